/*
 * Base activity that lazily builds its dependency-injection component and supplies a view-model
 * factory for one named view model. The constructor registers a listener for when the context
 * becomes available. a() creates the ActivityComponentManager at most once using double-checked
 * locking, and the volatile field lets other threads see the finished manager.
 * getDefaultViewModelProviderFactory wraps the default factory together with that single-name set
 * and a builder made from the entry point's components.
 */
package app.adlisteners;

import androidx.lifecycle.ViewModelProvider;

import app.files.ViewModelComponent;
import app.hilt.HiltFactoryBuilder;
import app.support.AppUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity implements v9.b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean hiltInjected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new h.r_2(this, 1));
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        ViewModelComponent entryPoint = (ViewModelComponent) (u9.a_2) AppUtils.getComponent(this, u9.a_2.class);
        entryPoint.getClass();
        Set set = Collections.singleton("com.dradano.allfilesreader.GetAllFilesViewModel");
        HiltFactoryBuilder builder = new HiltFactoryBuilder(entryPoint.applicationComponent, entryPoint.activityComponent);
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        // requireNonNull fails fast with a NullPointerException if the superclass returns no
        // default factory.
        return new u9.e_2(set, Objects.requireNonNull(delegate), builder);
    }
}
