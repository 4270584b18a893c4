package scheduler;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Schedules work that waits for constraints: the specs by id, the set being watched and its
 * tracker, guarded by lock.
 */
public final class ConstraintScheduler {

    public final Object lock = new Object();
    public final Map<String, WorkSpec> workSpecsById = new HashMap<>();
    public final Set<WorkSpec> constrainedWorkSpecs = new HashSet<>();
    public final ConstraintsTracker constraintsTracker = new ConstraintsTracker();
}
