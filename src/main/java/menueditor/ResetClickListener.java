/*
 * Toolbar handler for the reset fragment. action_reset posts a ResetRequest on the shared
 * resetEvent and starts observing menuItems for this fragment's view lifecycle. Other items return
 * false and are left to other handlers.
 */
package menueditor;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.soldebex.pdf.tools.R;

import app.adlisteners.LiveDataObserver;

public final class ResetClickListener implements Toolbar.OnMenuItemClickListener {

    public final ResetFragment fragment;

    public ResetClickListener(ResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_reset) {
            fragment.viewModel.resetEvent.postValue(new ResetRequest());
            fragment.viewModel.menuItems.observe(fragment.getViewLifecycleOwner(), new LiveDataObserver(this, 2));
            return true;
        }
        return false;
    }
}
