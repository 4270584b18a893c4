package app.toolbar;

import java.util.Set;

/** Which of the annotation toolbar's buttons show: those of the groups (ToolbarItem.group) named. */
public final class VisibilityEvent {
    public final Set<String> visibleKeys;

    public VisibilityEvent(Set<String> visibleKeys) {
        this.visibleKeys = visibleKeys;
    }
}
