package i4;

/** Stand-in for Google Play services' SuccessContinuation (com.google.android.gms.tasks): d turns a result into a task. */
public interface f_2 {
    n_2 d(Object result);
}
