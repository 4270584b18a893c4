package h;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** AppCompatActivity under its short name: h addOnContextAvailableListener, s getDefaultViewModelProviderFactory. */
public class s_2 extends AppCompatActivity {
    public final void h(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public ViewModelProvider.Factory s() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return s();
    }
}
