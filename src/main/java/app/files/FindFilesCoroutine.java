/*
 * Coroutine body that reports a finished scan to the view model. A non-null list becomes a
 * SuccessState and a null list becomes an ErrorState reading "No files found". invoke builds a
 * fresh copy for the given completion through create, runs its body once and returns unit.
 */
package app.files;

import com.dradano.allfilesreader.GetAllFilesViewModel;
import com.soldebex.pdf.utils.p0_2;

import java.util.ArrayList;

import continuation.ResumeHandle;
import coroutine.SuspendBody;
import function.BinaryFunction;
import result.UnitValue;
import support.TaskScope;

public final class FindFilesCoroutine extends SuspendBody implements BinaryFunction {
        public final ArrayList files;
        public final GetAllFilesViewModel viewModel;

        public FindFilesCoroutine(ArrayList arrayList, GetAllFilesViewModel getAllFilesViewModel, ResumeHandle continuation) {
            super(continuation);
            this.files = arrayList;
            this.viewModel = getAllFilesViewModel;
        }

        @Override
        public final ResumeHandle create(Object value, ResumeHandle continuation) {
            // The value argument is ignored; the list and the view model are shared with the new
            // instance.
            return new FindFilesCoroutine(this.files, this.viewModel, continuation);
        }

        @Override
        public final Object invoke(Object newParameter, Object newParameter2) {
            FindFilesCoroutine coroutine = (FindFilesCoroutine) create((TaskScope) newParameter, (ResumeHandle) newParameter2);
            UnitValue unit = UnitValue.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            p0_2.m0(obj);
            ArrayList arrayList = this.files;
            // An empty list still counts as success; only null produces the error state.
            if (arrayList != null) {
                // filesLiveData is updated with setValue, so this body must run on the main
                // thread.
                this.viewModel.filesLiveData.setValue(new SuccessState(arrayList));
            } else {
                this.viewModel.filesLiveData.setValue(new ErrorState("No files found"));
            }
            return UnitValue.INSTANCE;
        }
    }
