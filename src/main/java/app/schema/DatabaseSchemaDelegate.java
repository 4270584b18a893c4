/*
 * Creates, drops, opens and checks one of four SQLite schemas, chosen by the databaseIndex fixed
 * at construction: 0 selects the work-scheduling tables (WorkSpec and its dependants), 1 selects
 * RecentFile and Favourite, 2 selects measure_count_tool, and any other value selects the two
 * toolbar tables. Method a sends CREATE statements plus a room_master_table row, and b sends DROP
 * statements. Method d stores the connection on the database, turns foreign keys on, calls l and
 * runs onOpen per list entry. Method g rebuilds the expected layout of every table and compares it
 * with what e_2.a returns, stopping at the first difference. Methods b, c and d cast database to a
 * concrete type per index, so index and database object must match.
 */
package app.schema;

import androidx.work.impl.WorkDatabase_Impl;

import com.dradano.allfilesreader.persistent.AppDatabase_Impl;
import com.soldebex.pdf.dialog.measurecount.MeasureCountToolDb_Impl;
import com.soldebex.pdf.widget.toolbar.data.ToolbarDatabase_Impl;

import b4.AnnotUtils;
import k1.x_2;
import k1.y_2;
import k1.z_2;
import m1.a_2;
import m1.b_2;
import m1.d_2;
import m1.e_2;
import p1.c_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema delegate shared by several databases; databaseIndex selects which schema it handles.
 */
public final class DatabaseSchemaDelegate extends y_2 {

    /**
     * Database object this delegate serves; b, c and d read its list g, and d writes its field a,
     * so it must be the concrete type the index implies (AppDatabase_Impl for 1,
     * MeasureCountToolDb_Impl for 2, ToolbarDatabase_Impl for any other value except 0).
     */
    public final x_2 database;
    /**
     * Selects the schema in every switch: 0, 1 and 2 each have their own branch, and every other
     * value, negative ones included, falls to default and the toolbar schema.
     */
    public final int databaseIndex;

    /**
     * The version is forwarded to the superclass together with a fixed 0; db and index are only
     * stored, so a mismatch between them shows up later as a ClassCastException in b, c or d
     * rather than here.
     */
    public DatabaseSchemaDelegate(x_2 db, int version, int index) {
        super(version, 0);
        this.database = db;
        this.databaseIndex = index;
    }

    /**
     * Sends the creation script for the selected schema. Every table and index uses IF NOT EXISTS,
     * so running this again over an existing database leaves present objects as they are instead
     * of failing.
     */
    @Override
    public final void a(c_2 connection) {
        // One script per index; nothing is shared between branches except the closing
        // room_master_table statements.
        switch (databaseIndex) {
            case 0:
                // Dependency references WorkSpec before WorkSpec is created; SQLite only resolves
                // foreign-key parents when rows change, so this order is accepted at CREATE time.
                connection.i("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.i("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                connection.i("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Column list and nullability here must stay in step with the _columnsWorkSpec map
                // in g; any drift makes g report WorkSpec as mismatched.
                connection.i("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                connection.i("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                connection.i("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                connection.i("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.i("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                connection.i("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.i("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.i("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                connection.i("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                connection.i("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // The master table is created last, after all data tables, and the same two
                // statements close every branch.
                connection.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the primary key id keeps a single row: running the script
                // twice replaces row 42 rather than adding a second one. The quoted string differs
                // per branch and is written as given.
                connection.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;

            // File-list schema: Favourite rows point at RecentFile rows.
            case 1:
                // id has AUTOINCREMENT but no NOT NULL, which is why g expects this column with
                // its final a_2 flag false.
                connection.i("CREATE TABLE IF NOT EXISTS `RecentFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `is_file` INTEGER NOT NULL, `file_name` TEXT)");
                connection.i("CREATE INDEX IF NOT EXISTS `index_RecentFile_id` ON `RecentFile` (`id`)");
                connection.i("CREATE TABLE IF NOT EXISTS `Favourite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `recent_file_id` INTEGER, FOREIGN KEY(`recent_file_id`) REFERENCES `RecentFile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                connection.i("CREATE INDEX IF NOT EXISTS `index_Favourite_recent_file_id` ON `Favourite` (`recent_file_id`)");
                connection.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb28861bfa9d24a98090585a292bb6a3')");
                break;

            case 2:
                // Column names here are camel-case (annotStyleJson, annotCount) and g looks them
                // up with exactly these spellings, so renaming one side alone breaks the check.
                connection.i("CREATE TABLE IF NOT EXISTS `measure_count_tool` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `annotStyleJson` TEXT, `annotCount` INTEGER NOT NULL)");
                connection.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72f04b924ab4bd93c1ce7304051402e0')");
                break;

            // Reached for any index other than 0, 1 or 2.
            default:
                // ToolbarEntity must exist for ToolbarItemEntity's foreign key to have a parent at
                // insert time, though SQLite does not require the creation order shown.
                connection.i("CREATE TABLE IF NOT EXISTS `ToolbarEntity` (`id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
                // order is quoted with backticks because it is an SQL keyword; g expects a column
                // named order without quotes.
                connection.i("CREATE TABLE IF NOT EXISTS `ToolbarItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `buttonId` INTEGER NOT NULL, `toolbarId` TEXT, `order` INTEGER NOT NULL, `buttonType` INTEGER NOT NULL, FOREIGN KEY(`toolbarId`) REFERENCES `ToolbarEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                connection.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                connection.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6440f9fc50aa580efa8d15d9a1b4382e')");
                break;
        }
    }

    /**
     * Drops every table of the selected schema, then walks the database's list g. DROP TABLE IF
     * EXISTS makes each statement harmless when the table is already gone, so a partly created
     * schema can still be cleared.
     */
    @Override
    public final void b(c_2 connection) {
        // room_master_table is not dropped in any branch.
        switch (databaseIndex) {
            case 0:
                // Child tables such as Dependency go before WorkSpec, the table their foreign keys
                // point at.
                connection.i("DROP TABLE IF EXISTS `Dependency`");
                connection.i("DROP TABLE IF EXISTS `WorkSpec`");
                connection.i("DROP TABLE IF EXISTS `WorkTag`");
                connection.i("DROP TABLE IF EXISTS `SystemIdInfo`");
                connection.i("DROP TABLE IF EXISTS `WorkName`");
                connection.i("DROP TABLE IF EXISTS `WorkProgress`");
                connection.i("DROP TABLE IF EXISTS `Preference`");

                // Index 0 works through the x_2 type directly; the other branches cast to their
                // concrete class first.
                x_2 db0 = database;

                // A null list skips the loop entirely; a non-null empty list runs zero iterations.
                if (database.g != null) {
                    for (int i = 0; i < (db0).g.size(); ++i) {
                        // the callbacks have nothing to do here; each entry is only cast and null-checked
                        ((DatabaseCallback) (db0).g.get(i)).getClass();
                    }
                }
                // break keeps control from falling into case 1, whose cast to AppDatabase_Impl
                // would fail for this database.
                break;

            // Index 1 requires database to be an AppDatabase_Impl; anything else throws
            // ClassCastException at the cast below, after the two DROP statements have already
            // been sent.
            case 1:
                connection.i("DROP TABLE IF EXISTS `RecentFile`");
                connection.i("DROP TABLE IF EXISTS `Favourite`");

                // The cast happens before the null test on g, so a wrong database type fails even
                // when g is null.
                AppDatabase_Impl db1 = (AppDatabase_Impl) database;
                if (((AppDatabase_Impl) database).g != null) {
                    for (int i = 0; i < db1.g.size(); ++i) {

                        ((DatabaseCallback) db1.g.get(i)).getClass();
                    }
                }
                break;

            // Index 2 drops its single table; the cast to MeasureCountToolDb_Impl comes after the
            // DROP, so the table is already gone if the cast fails.
            case 2:
                connection.i("DROP TABLE IF EXISTS `measure_count_tool`");

                // The local typed copy lets the loop read g without repeating the cast on each
                // pass.
                MeasureCountToolDb_Impl db2 = (MeasureCountToolDb_Impl) database;

                if (db2.g != null) {
                    for (int i = 0; i < db2.g.size(); ++i) {

                        ((DatabaseCallback) db2.g.get(i)).getClass();
                    }
                }
                break;

            // Any index not matched above drops the toolbar tables and requires a
            // ToolbarDatabase_Impl.
            default:
                connection.i("DROP TABLE IF EXISTS `ToolbarEntity`");
                connection.i("DROP TABLE IF EXISTS `ToolbarItemEntity`");

                // Cast failure here throws ClassCastException after both DROP statements have run.
                ToolbarDatabase_Impl db3 = (ToolbarDatabase_Impl) database;

                if (db3.g != null) {
                    for (int i = 0; i < db3.g.size(); ++i) {

                        ((DatabaseCallback) db3.g.get(i)).getClass();
                    }
                }
                break;
        }
    }

    /**
     * Touches no SQL: each branch only casts database for its index and walks g. Apart from the
     * exception on a wrong database type or a bad list entry, the index does not change the
     * outcome.
     */
    @Override
    public final void c(c_2 connection) {
        // Same four-way dispatch as a and b; the default branch again covers every index beyond 2.
        switch (databaseIndex) {
            case 0:
                x_2 db0 = database;

                if (db0.g != null) {
                    for (int i = 0; i < db0.g.size(); ++i) {

                        ((DatabaseCallback) db0.g.get(i)).getClass();
                    }
                }
                break;

            case 1:
                AppDatabase_Impl db1 = (AppDatabase_Impl) database;

                if (db1.g != null) {
                    for (int i = 0; i < db1.g.size(); ++i) {

                        ((DatabaseCallback) db1.g.get(i)).getClass();
                    }
                }
                break;

            case 2:
                MeasureCountToolDb_Impl db2 = (MeasureCountToolDb_Impl) database;

                if (db2.g != null) {
                    for (int i = 0; i < db2.g.size(); ++i) {

                        ((DatabaseCallback) db2.g.get(i)).getClass();
                    }
                }
                break;

            default:
                ToolbarDatabase_Impl db3 = (ToolbarDatabase_Impl) database;

                if (db3.g != null) {
                    for (int i = 0; i < db3.g.size(); ++i) {

                        ((DatabaseCallback) db3.g.get(i)).getClass();
                    }
                }
                break;
        }
    }

    /**
     * Stores the connection on the database, enables foreign keys where the schema has them, calls
     * l, then runs onOpen once per list entry. The assignment to database.a comes before l in
     * every branch, so l sees the new connection already stored.
     */
    @Override
    public final void d(c_2 connection) {
        switch (databaseIndex) {
            case 0:
                x_2 db0 = database;
                // The field is written through the x_2 reference, so this assignment does not
                // depend on the concrete type.
                database.a = connection;

                // Must come before any row changes for the CASCADE clauses declared in a to take
                // effect on this connection.
                connection.i("PRAGMA foreign_keys = ON");
                database.l(connection);

                if (database.g != null) {
                    for (int i = 0; i < (db0).g.size(); ++i) {

                        ((DatabaseCallback) (db0).g.get(i)).getClass();
                        // onOpen is called on the class, not on the entry: with three entries in g
                        // it runs three times with the same connection, and the entries themselves
                        // are never passed to it.
                        DatabaseCallback.onOpen(connection);
                    }
                }
                break;

            // Same steps as case 0, but database must be an AppDatabase_Impl or the cast on the
            // next line throws before anything is stored.
            case 1:
                AppDatabase_Impl db1 = (AppDatabase_Impl) database;
                database.a = connection;

                connection.i("PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) database).l(connection);

                if (((AppDatabase_Impl) this.database).g != null) {
                    for (int i = 0; i < db1.g.size(); ++i) {

                        ((DatabaseCallback) db1.g.get(i)).getClass();
                        // Runs once per element of g, for example twice for a two-entry list, each
                        // time with the same connection.
                        DatabaseCallback.onOpen(connection);
                    }
                }
                break;

            case 2:
                MeasureCountToolDb_Impl db2 = (MeasureCountToolDb_Impl) database;
                database.a = connection;

                db2.l(connection);

                if (db2.g != null) {
                    for (int i = 0; i < db2.g.size(); ++i) {

                        ((DatabaseCallback) db2.g.get(i)).getClass();
                        DatabaseCallback.onOpen(connection);
                    }
                }
                break;

            default:
                ToolbarDatabase_Impl db3 = (ToolbarDatabase_Impl) database;
                database.a = connection;

                connection.i("PRAGMA foreign_keys = ON");
                db3.l(connection);

                if (db3.g != null) {
                    for (int i = 0; i < db3.g.size(); ++i) {

                        ((DatabaseCallback) db3.g.get(i)).getClass();
                        DatabaseCallback.onOpen(connection);
                    }
                }
                break;
        }
    }

    /**
     * Every branch makes the same call with the same argument, so databaseIndex has no effect on
     * what this method does.
     */
    @Override
    public final void f(c_2 connection) {
        // The switch keeps the shape of the other methods even though all four cases are
        // identical.
        switch (databaseIndex) {
            case 0: {
                AnnotUtils.resetState(connection);
            }
            break;

            case 1: {

                AnnotUtils.resetState(connection);
            }
            break;

            case 2: {
                AnnotUtils.resetState(connection);
            }
            break;

            default: {
                AnnotUtils.resetState(connection);
            }
            break;

        }
    }

    /**
     * Intentionally empty for every index.
     */
    @Override
    public final void e() {

    }

    /**
     * Checks the live schema against the expected one, table by table in a fixed order. For each
     * table it fills a column map, a foreign-key set and an index set, wraps them in an e_2, and
     * compares that with e_2.a(connection, tableName) via equals. The first unequal table ends the
     * check with z_2(message, false); z_2(null, true) is returned only when all tables of the
     * branch match.
     */
    @Override
    public final z_2 g(c_2 connection) {
        // Each case returns from within its own block, so no break is needed and no branch falls
        // through.
        switch (databaseIndex) {
            case 0: {
                // The capacity argument only sizes the map; it puts no limit on how many columns
                // are added.
                final HashMap _columnsDependency = new HashMap(2);
                // The values mirror the CREATE statement in a: the first argument is 1 and 2 for
                // the two PRIMARY KEY columns in declaration order and 0 for the rest, and the
                // last is true exactly where the column is NOT NULL.
                _columnsDependency.put("work_spec_id", new a_2(1, 1, "work_spec_id", "TEXT", null, true));
                _columnsDependency.put("prerequisite_id", new a_2(2, 1, "prerequisite_id", "TEXT", null, true));
                final HashSet _foreignKeysDependency = new HashSet(2);
                // Argument order is parent table, then the ON DELETE action, then ON UPDATE, as
                // the Favourite key further down shows with CASCADE and NO ACTION.
                _foreignKeysDependency.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet _indicesDependency = new HashSet(2);
                _indicesDependency.add(new d_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                _indicesDependency.add(new d_2("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                // Expected description of Dependency, built entirely from the literals above.
                final e_2 _infoDependency = new e_2("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
                // Passes the connection and the table name; the resulting object is compared with
                // equals on the next line and printed after "Found:" in the message on failure.
                final e_2 _existingDependency = e_2.a(connection, "Dependency");
                // On a difference the method returns at once, so in the example of a mismatch in
                // WorkTag (the third table) SystemIdInfo, WorkName, WorkProgress and Preference
                // are never examined.
                if (!_infoDependency.equals(_existingDependency)) {
                    // Message layout: table name, the class name in parentheses, then "Expected:"
                    // and "Found:" each followed by the two descriptions on their own lines.
                    return new z_2("Dependency(androidx.work.impl.model.Dependency).\n"
                            + " Expected:\n" + _infoDependency + "\n"
                            + " Found:\n" + _existingDependency, false);
                }
                // Capacity 25 equals the 25 columns put below; only id is marked as a key column,
                // matching PRIMARY KEY(id).
                final HashMap _columnsWorkSpec = new HashMap(25);
                _columnsWorkSpec.put("id", new a_2(1, 1, "id", "TEXT", null, true));
                _columnsWorkSpec.put("state", new a_2(0, 1, "state", "INTEGER", null, true));
                _columnsWorkSpec.put("worker_class_name", new a_2(0, 1, "worker_class_name", "TEXT", null, true));
                _columnsWorkSpec.put("input_merger_class_name", new a_2(0, 1, "input_merger_class_name", "TEXT", null, false));
                _columnsWorkSpec.put("input", new a_2(0, 1, "input", "BLOB", null, true));
                _columnsWorkSpec.put("output", new a_2(0, 1, "output", "BLOB", null, true));
                _columnsWorkSpec.put("initial_delay", new a_2(0, 1, "initial_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("interval_duration", new a_2(0, 1, "interval_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("flex_duration", new a_2(0, 1, "flex_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("run_attempt_count", new a_2(0, 1, "run_attempt_count", "INTEGER", null, true));
                _columnsWorkSpec.put("backoff_policy", new a_2(0, 1, "backoff_policy", "INTEGER", null, true));
                _columnsWorkSpec.put("backoff_delay_duration", new a_2(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("period_start_time", new a_2(0, 1, "period_start_time", "INTEGER", null, true));
                _columnsWorkSpec.put("minimum_retention_duration", new a_2(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("schedule_requested_at", new a_2(0, 1, "schedule_requested_at", "INTEGER", null, true));
                _columnsWorkSpec.put("run_in_foreground", new a_2(0, 1, "run_in_foreground", "INTEGER", null, true));
                _columnsWorkSpec.put("out_of_quota_policy", new a_2(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                _columnsWorkSpec.put("required_network_type", new a_2(0, 1, "required_network_type", "INTEGER", null, false));
                _columnsWorkSpec.put("requires_charging", new a_2(0, 1, "requires_charging", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_device_idle", new a_2(0, 1, "requires_device_idle", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_battery_not_low", new a_2(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_storage_not_low", new a_2(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                _columnsWorkSpec.put("trigger_content_update_delay", new a_2(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("trigger_max_content_delay", new a_2(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("content_uri_triggers", new a_2(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec declares no foreign keys of its own, so an empty set is expected; the
                // tables that reference it carry the keys.
                final HashSet _foreignKeysWorkSpec = new HashSet(0);
                final HashSet _indicesWorkSpec = new HashSet(2);
                _indicesWorkSpec.add(new d_2("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new d_2("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                final e_2 _infoWorkSpec = new e_2("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
                final e_2 _existingWorkSpec = e_2.a(connection, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new z_2("WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                            + " Expected:\n" + _infoWorkSpec + "\n"
                            + " Found:\n" + _existingWorkSpec, false);
                }
                // Composite key: tag gets 1 and work_spec_id gets 2, following PRIMARY KEY(tag,
                // work_spec_id) in a.
                final HashMap _columnsWorkTag = new HashMap(2);
                _columnsWorkTag.put("tag", new a_2(1, 1, "tag", "TEXT", null, true));
                _columnsWorkTag.put("work_spec_id", new a_2(2, 1, "work_spec_id", "TEXT", null, true));
                final HashSet _foreignKeysWorkTag = new HashSet(1);
                _foreignKeysWorkTag.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet _indicesWorkTag = new HashSet(1);
                _indicesWorkTag.add(new d_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                final e_2 _infoWorkTag = new e_2("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
                final e_2 _existingWorkTag = e_2.a(connection, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new z_2("WorkTag(androidx.work.impl.model.WorkTag).\n"
                            + " Expected:\n" + _infoWorkTag + "\n"
                            + " Found:\n" + _existingWorkTag, false);
                }
                // work_spec_id is the only key column here, so system_id carries 0, and no indices
                // are expected.
                final HashMap _columnsSystemIdInfo = new HashMap(2);
                _columnsSystemIdInfo.put("work_spec_id", new a_2(1, 1, "work_spec_id", "TEXT", null, true));
                _columnsSystemIdInfo.put("system_id", new a_2(0, 1, "system_id", "INTEGER", null, true));
                final HashSet _foreignKeysSystemIdInfo = new HashSet(1);
                _foreignKeysSystemIdInfo.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet _indicesSystemIdInfo = new HashSet(0);
                final e_2 _infoSystemIdInfo = new e_2("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final e_2 _existingSystemIdInfo = e_2.a(connection, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new z_2("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n"
                            + " Found:\n" + _existingSystemIdInfo, false);
                }
                // Same shape as WorkTag: two-column key, one cascading foreign key to WorkSpec,
                // one index on work_spec_id.
                final HashMap _columnsWorkName = new HashMap(2);
                _columnsWorkName.put("name", new a_2(1, 1, "name", "TEXT", null, true));
                _columnsWorkName.put("work_spec_id", new a_2(2, 1, "work_spec_id", "TEXT", null, true));
                final HashSet _foreignKeysWorkName = new HashSet(1);
                _foreignKeysWorkName.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet _indicesWorkName = new HashSet(1);
                _indicesWorkName.add(new d_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                final e_2 _infoWorkName = new e_2("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
                final e_2 _existingWorkName = e_2.a(connection, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new z_2("WorkName(androidx.work.impl.model.WorkName).\n"
                            + " Expected:\n" + _infoWorkName + "\n"
                            + " Found:\n" + _existingWorkName, false);
                }
                // progress is BLOB NOT NULL in a, hence the BLOB type and true flag below.
                final HashMap _columnsWorkProgress = new HashMap(2);
                _columnsWorkProgress.put("work_spec_id", new a_2(1, 1, "work_spec_id", "TEXT", null, true));
                _columnsWorkProgress.put("progress", new a_2(0, 1, "progress", "BLOB", null, true));
                final HashSet _foreignKeysWorkProgress = new HashSet(1);
                _foreignKeysWorkProgress.add(new b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet _indicesWorkProgress = new HashSet(0);
                final e_2 _infoWorkProgress = new e_2("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final e_2 _existingWorkProgress = e_2.a(connection, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new z_2("WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n"
                            + " Found:\n" + _existingWorkProgress, false);
                }
                // Last table of the work schema; long_value may be null, matching its missing NOT
                // NULL in a.
                final HashMap _columnsPreference = new HashMap(2);
                _columnsPreference.put("key", new a_2(1, 1, "key", "TEXT", null, true));
                _columnsPreference.put("long_value", new a_2(0, 1, "long_value", "INTEGER", null, false));
                final HashSet _foreignKeysPreference = new HashSet(0);
                final HashSet _indicesPreference = new HashSet(0);
                final e_2 _infoPreference = new e_2("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
                final e_2 _existingPreference = e_2.a(connection, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new z_2("Preference(androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoPreference + "\n"
                            + " Found:\n" + _existingPreference, false);
                }
                // Reached only after all seven tables matched; the message is null on success.
                return new z_2(null, true);
            }

            // Checks RecentFile, then Favourite; a mismatch in RecentFile returns before Favourite
            // is looked at.
            case 1: {
                final HashMap _columnsRecentFile = new HashMap(4);
                // false because id is declared without NOT NULL in a, even though it is the
                // primary key.
                _columnsRecentFile.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
                _columnsRecentFile.put("path", new a_2(0, 1, "path", "TEXT", null, false));
                _columnsRecentFile.put("is_file", new a_2(0, 1, "is_file", "INTEGER", null, true));
                _columnsRecentFile.put("file_name", new a_2(0, 1, "file_name", "TEXT", null, false));
                final HashSet _foreignKeysRecentFile = new HashSet(0);
                final HashSet _indicesRecentFile = new HashSet(1);
                // This index uses the four-argument d_2 form with an explicit ASC order list,
                // unlike the two-argument form used for the work schema.
                _indicesRecentFile.add(new d_2("index_RecentFile_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                final e_2 _infoRecentFile = new e_2("RecentFile", _columnsRecentFile, _foreignKeysRecentFile, _indicesRecentFile);
                final e_2 _existingRecentFile = e_2.a(connection, "RecentFile");
                if (!_infoRecentFile.equals(_existingRecentFile)) {
                    return new z_2("RecentFile(com.dradano.allfilesreader.persistent.RecentFile).\n"
                            + " Expected:\n" + _infoRecentFile + "\n"
                            + " Found:\n" + _existingRecentFile, false);
                }
                final HashMap _columnsFavourite = new HashMap(2);
                _columnsFavourite.put("id", new a_2(1, 1, "id", "INTEGER", null, false));
                _columnsFavourite.put("recent_file_id", new a_2(0, 1, "recent_file_id", "INTEGER", null, false));
                final HashSet _foreignKeysFavourite = new HashSet(1);
                // CASCADE in the ON DELETE position and NO ACTION in the ON UPDATE position,
                // matching the Favourite statement in a.
                _foreignKeysFavourite.add(new b_2("RecentFile", "CASCADE", "NO ACTION", Arrays.asList("recent_file_id"), Arrays.asList("id")));
                final HashSet _indicesFavourite = new HashSet(1);
                _indicesFavourite.add(new d_2("index_Favourite_recent_file_id", false, Arrays.asList("recent_file_id"), Arrays.asList("ASC")));
                final e_2 _infoFavourite = new e_2("Favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
                final e_2 _existingFavourite = e_2.a(connection, "Favourite");
                if (!_infoFavourite.equals(_existingFavourite)) {
                    return new z_2("Favourite(com.dradano.allfilesreader.persistent.Favourite).\n"
                            + " Expected:\n" + _infoFavourite + "\n"
                            + " Found:\n" + _existingFavourite, false);
                }
                // Both file tables matched.
                return new z_2(null, true);
            }

            // One table, no foreign keys and no indices expected.
            case 2: {
                final HashMap _columnsMeasureCountTool = new HashMap(4);
                // true here because this id is declared NOT NULL in a, unlike RecentFile's id.
                _columnsMeasureCountTool.put("id", new a_2(1, 1, "id", "INTEGER", null, true));
                _columnsMeasureCountTool.put("label", new a_2(0, 1, "label", "TEXT", null, true));
                _columnsMeasureCountTool.put("annotStyleJson", new a_2(0, 1, "annotStyleJson", "TEXT", null, false));
                _columnsMeasureCountTool.put("annotCount", new a_2(0, 1, "annotCount", "INTEGER", null, true));
                final HashSet _foreignKeysMeasureCountTool = new HashSet(0);
                final HashSet _indicesMeasureCountTool = new HashSet(0);
                final e_2 _infoMeasureCountTool = new e_2("measure_count_tool", _columnsMeasureCountTool, _foreignKeysMeasureCountTool, _indicesMeasureCountTool);
                final e_2 _existingMeasureCountTool = e_2.a(connection, "measure_count_tool");
                if (!_infoMeasureCountTool.equals(_existingMeasureCountTool)) {
                    return new z_2("measure_count_tool(com.soldebex.pdf.dialog.measurecount.MeasureCountTool).\n"
                            + " Expected:\n" + _infoMeasureCountTool + "\n"
                            + " Found:\n" + _existingMeasureCountTool, false);
                }
                // measure_count_tool matched, so the whole schema is reported valid.
                return new z_2(null, true);
            }

            // Checks ToolbarEntity first, then ToolbarItemEntity, for every index other than 0, 1
            // and 2.
            default: {
                final HashMap _columnsToolbarEntity = new HashMap(2);
                _columnsToolbarEntity.put("id", new a_2(1, 1, "id", "TEXT", null, true));
                _columnsToolbarEntity.put("title", new a_2(0, 1, "title", "TEXT", null, false));
                final HashSet _foreignKeysToolbarEntity = new HashSet(0);
                final HashSet _indicesToolbarEntity = new HashSet(0);
                final e_2 _infoToolbarEntity = new e_2("ToolbarEntity", _columnsToolbarEntity, _foreignKeysToolbarEntity, _indicesToolbarEntity);
                final e_2 _existingToolbarEntity = e_2.a(connection, "ToolbarEntity");
                if (!_infoToolbarEntity.equals(_existingToolbarEntity)) {
                    return new z_2("ToolbarEntity(com.soldebex.pdf.widget.toolbar.data.ToolbarEntity).\n"
                            + " Expected:\n" + _infoToolbarEntity + "\n"
                            + " Found:\n" + _existingToolbarEntity, false);
                }
                // Five columns, only id among them marked as key; toolbarId is the one nullable
                // column, matching a.
                final HashMap _columnsToolbarItemEntity = new HashMap(5);
                _columnsToolbarItemEntity.put("id", new a_2(1, 1, "id", "INTEGER", null, true));
                _columnsToolbarItemEntity.put("buttonId", new a_2(0, 1, "buttonId", "INTEGER", null, true));
                _columnsToolbarItemEntity.put("toolbarId", new a_2(0, 1, "toolbarId", "TEXT", null, false));
                _columnsToolbarItemEntity.put("order", new a_2(0, 1, "order", "INTEGER", null, true));
                _columnsToolbarItemEntity.put("buttonType", new a_2(0, 1, "buttonType", "INTEGER", null, true));
                final HashSet _foreignKeysToolbarItemEntity = new HashSet(1);
                // ON DELETE CASCADE and ON UPDATE NO ACTION, as in the ToolbarItemEntity statement
                // in a.
                _foreignKeysToolbarItemEntity.add(new b_2("ToolbarEntity", "CASCADE", "NO ACTION", Arrays.asList("toolbarId"), Arrays.asList("id")));
                final HashSet _indicesToolbarItemEntity = new HashSet(0);
                final e_2 _infoToolbarItemEntity = new e_2("ToolbarItemEntity", _columnsToolbarItemEntity, _foreignKeysToolbarItemEntity, _indicesToolbarItemEntity);
                final e_2 _existingToolbarItemEntity = e_2.a(connection, "ToolbarItemEntity");
                if (!_infoToolbarItemEntity.equals(_existingToolbarItemEntity)) {
                    return new z_2("ToolbarItemEntity(com.soldebex.pdf.widget.toolbar.data.ToolbarItemEntity).\n"
                            + " Expected:\n" + _infoToolbarItemEntity + "\n"
                            + " Found:\n" + _existingToolbarItemEntity, false);
                }
                // Both toolbar tables matched.
                return new z_2(null, true);
            }
        }
    }
}
