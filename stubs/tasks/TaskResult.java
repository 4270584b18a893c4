package tasks;

/** Stand-in for Google Play services' Task as a continuation reads it. */
public interface TaskResult {
    boolean isSuccessful();

    Exception getException();
}
