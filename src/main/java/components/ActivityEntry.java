package components;

import dagger.hilt.android.components.ActivityComponent;

/** The activity component's entry points: Hilt's ActivityComponent and the view-model factory's. */
public interface ActivityEntry extends ActivityComponent, u9.a_2 {
}
