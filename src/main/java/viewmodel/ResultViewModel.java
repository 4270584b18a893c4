/*
 * Combines two LiveData sources into output. publish reads an o_2 from source and a LookupTable
 * from input. Once both are assigned and both values are non-null, it sets output to a new e_2
 * built from table.lookup(item.a).
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.model.o_2;

import tables.LookupTable;

public final class ResultViewModel extends AndroidViewModel {
    public LiveData<Object> input = null;
    /**
     * Holds 0 until the first successful publish; a publish that lacks a source or a value leaves
     * the previous output in place.
     */
    public final MutableLiveData<Object> output = new MutableLiveData<Object>(0);
    public LiveData<Object> source = null;

    /**
     * Must run on the main thread because of setValue; values of the wrong type fail the casts
     * with ClassCastException.
     */
    public static void publish(ResultViewModel resultViewModel) {
        if (resultViewModel.input != null && resultViewModel.source != null) {
            o_2 item = (o_2) resultViewModel.source.getValue();
            LookupTable table = (LookupTable) resultViewModel.input.getValue();
            if (table != null && item != null) {
                resultViewModel.output.setValue(new com.soldebex.pdf.model.e_2(table.lookup(item.a)));
            }
        }
    }

    public ResultViewModel(Application application) {
        super(application);
    }
}
