package tasks;

/** Stand-in for Google Mobile Ads' action that an ad event runs. */
public interface TaskAction {
    void run();
}
