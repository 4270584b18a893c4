/*
 * The replace method clears the list and then copies in the given specs in their iteration order,
 * so any spec not passed is dropped.
 */
package scheduler;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The work specs whose constraints are watched.
 */
public final class ConstraintsTracker {

    public final List<WorkSpec> tracked = new ArrayList<>();

    public void replace(Collection<WorkSpec> workSpecs) {
        tracked.clear();
        tracked.addAll(workSpecs);
    }
}
