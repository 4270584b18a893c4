package u;

import androidx.constraintlayout.solver.SolverVariable;

/** The solver's SolverVariable under its short name. */
public class i_2 extends SolverVariable {
    public i_2(String name, Type type) {
        super(name, type);
    }
}
