package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;

import java.util.HashSet;

import app.canvas.ViewerState;

public final class ViewerViewModel extends AndroidViewModel {
    /**
     * The given state is passed to pending at construction. callbacks starts with an empty
     * HashSet.
     */
    public final c0_2 pending = new c0_2(1);
    public final e0_2 callbacks = new e0_2(new HashSet());

    public ViewerViewModel(Application application, ViewerState state) {
        super(application);
        this.pending.n(state);
    }
}
