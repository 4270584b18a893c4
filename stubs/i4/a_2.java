package i4;

/** Stand-in for Google Play services' Continuation (com.google.android.gms.tasks): a runs after a task ends. */
public interface a_2 {
    Object a(g_2 task) throws Exception;
}
