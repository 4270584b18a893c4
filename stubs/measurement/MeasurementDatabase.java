package measurement;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Firebase measurement's database: an in-memory SQLite database with the default event parameters table. */
public class MeasurementDatabase {
    public final MeasurementEngine engine;
    public final MeasurementService service;
    private SQLiteDatabase database;

    public MeasurementDatabase(MeasurementEngine engine, MeasurementService service) {
        this.engine = engine;
        this.service = service;
    }

    public void checkOnWorkerThread() {
        service.scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        MeasurementRuntime.checkInitialized(engine);
    }

    /**
     * Kept in memory, unlike Firebase measurement's database file, so rows vanish with the
     * process.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE default_event_params (app_id TEXT NOT NULL PRIMARY KEY, parameters BLOB NOT NULL)");
        }
        return database;
    }
}
