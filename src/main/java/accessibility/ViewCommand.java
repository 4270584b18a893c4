package accessibility;

import android.view.View;

/**
 * An accessibility action on a view: closing the drawer it is.
 */
public interface ViewCommand {

    boolean closeDrawer(View view);
}
