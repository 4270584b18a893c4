package tasks;

/** Stand-in for Google Play services' Continuation: then runs after a task ends. */
public interface TaskContinuation {
    Object then(TaskResult task);
}
