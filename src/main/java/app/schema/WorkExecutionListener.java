package app.schema;

/** Told when a work item has run: its id and whether it must be scheduled again. */
public interface WorkExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
