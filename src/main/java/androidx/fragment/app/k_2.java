package androidx.fragment.app;

import androidx.core.os.CancellationSignal;

/** fragment's special-effect info (an operation and its signal): c ends the effect on the real Operation. */
public class k_2 {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public k_2(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    public void c() {
        operation.completeSpecialEffect(signal);
    }
}
