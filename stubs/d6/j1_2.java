package d6;

/**
 * Stand-in for one of Crashlytics' report model types (the report's JSON encoder registers it with
 * s_2): it holds none of the report's fields, as nothing here makes a report.
 */
public abstract class j1_2 {
}
