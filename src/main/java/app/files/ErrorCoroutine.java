/*
 * Coroutine body that publishes an ErrorState to the view model's filesLiveData, carrying the
 * message of the exception it captured. create copies the view model and the exception into a new
 * instance bound to the given completion. invoke casts its two arguments to a scope and a
 * completion, builds that copy, runs its body once and returns unit.
 */
package app.files;

import com.dradano.allfilesreader.GetAllFilesViewModel;
import com.soldebex.pdf.utils.p0_2;

import continuation.ResumeHandle;
import coroutine.SuspendBody;
import function.BinaryFunction;
import result.UnitValue;
import support.TaskScope;

public final class ErrorCoroutine extends SuspendBody implements BinaryFunction {
        public final GetAllFilesViewModel viewModel;
        public final Exception exception;

        public ErrorCoroutine(GetAllFilesViewModel getAllFilesViewModel, Exception exc, ResumeHandle continuation) {
            super(continuation);
            this.viewModel = getAllFilesViewModel;
            this.exception = exc;
        }

        @Override
        public final ResumeHandle create(Object obj, ResumeHandle completion) {
            // The first argument is ignored; only the completion differs from this instance.
            return new ErrorCoroutine(this.viewModel, this.exception, completion);
        }

        @Override
        public final Object invoke(Object newParameter, Object newParameter2) {
            ErrorCoroutine coroutine = (ErrorCoroutine) create((TaskScope) newParameter, (ResumeHandle) newParameter2);
            UnitValue unit = UnitValue.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            p0_2.m0(result);
            // getMessage may return null, in which case the published ErrorState holds a null
            // message.
            this.viewModel.filesLiveData.setValue(new ErrorState(this.exception.getMessage()));
            return UnitValue.INSTANCE;
        }
    }
