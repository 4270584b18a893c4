package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** Hilt's ActivityRetainedComponent under another name. */
public interface RetainedComponent extends ActivityRetainedComponent {
}
