/*
 * Tracks its progress in label. On the first call it runs findAllFiles on the current dispatcher,
 * wraps the result or any exception in the coroutine to run next, and switches to the main
 * dispatcher with withContext. If that suspends, it returns COROUTINE_SUSPENDED and is later
 * resumed with label 1, which goes straight to returning UnitValue.
 */
package files;

import com.dradano.allfilesreader.GetAllFilesViewModel;

import app.files.ErrorCoroutine;
import app.files.FindFilesCoroutine;
import continuation.ResumeHandle;
import coroutine.SuspendBody;
import function.BinaryFunction;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import result.UnitValue;
import support.TaskScope;

/**
 * Scans storage on the dispatcher it is launched on, then hands the files (FindFilesCoroutine) or
 * the failure (ErrorCoroutine) to the main thread.
 */
public final class FileScanCoroutine extends SuspendBody implements BinaryFunction {
    public final GetAllFilesViewModel viewModel;
    public int label;

    public FileScanCoroutine(GetAllFilesViewModel viewModel, ResumeHandle completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public ResumeHandle create(Object value, ResumeHandle completion) {
        return new FileScanCoroutine(viewModel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh instance on each call, so every launch has its own label.
        return ((FileScanCoroutine) create((TaskScope) scope, (ResumeHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure coming back from withContext is thrown here, before label is checked.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the scan, so a resume after suspending does not scan again.
            label = 1;
            BinaryFunction next;
            try {
                next = new FindFilesCoroutine(viewModel.repository.findAllFiles(), viewModel, null);
            } catch (Exception e) {
                next = new ErrorCoroutine(viewModel, e, null);
            }
            Object done = BuildersKt.withContext(Dispatchers.getMain(), next, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return UnitValue.INSTANCE;
    }
}
