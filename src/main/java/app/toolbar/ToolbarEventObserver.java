/*
 * Handles two toolbar events in one observer, picked by the branch given at construction. Branch 0
 * treats the value as a ResetEvent and forces the toolbar config to be applied again; any other
 * value treats it as a VisibilityEvent and hides items by group.
 */
package app.toolbar;

import androidx.lifecycle.Observer;

import toolbaritems.ToolbarItem;
import toolbarview.ToolbarView;

import java.util.Collection;

public final class ToolbarEventObserver implements Observer {

    public final int branch;
    public final ToolbarController host;

    public ToolbarEventObserver(ToolbarController host, int branch) {
        this.host = host;
        this.branch = branch;
    }

    @Override public final void onChanged(Object object) {
        switch (branch) {
            case 0: {
                ResetEvent event = (ResetEvent)object;
                // Dropping the cached config makes the config check in ToolbarStateObserver fail,
                // so applyConfig runs even though the config is the same.
                host.toolbar.config = null;
                androidx.lifecycle.MutableLiveData<toolbarconfig.ToolbarConfig> resetState = host.toolbarModel.config;
                // LiveData.setValue notifies active observers even when the value is unchanged, so
                // this replays the current config to them.
                resetState.setValue(resetState.getValue());
                return;
            }

            default: {
                VisibilityEvent event = (VisibilityEvent) object;
                for (ToolbarItem item : (Collection<ToolbarItem>) host.toolItems.values()) {
                    // An item is hidden when its group is not among the event's visible keys, and
                    // shown otherwise.
                    boolean invisible = !event.visibleKeys.contains(item.group);
                    ((ToolbarView) host.toolbar.holder).setItemHidden(item.id, invisible);
                }
                return;
            }
        }
    }
}
