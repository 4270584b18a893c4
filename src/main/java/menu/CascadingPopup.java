package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup that shows submenus next to their menu: the menus showing, outermost first, and the
 * handler hover actions are posted on.
 */
public final class CascadingPopup {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<PopupInfo> showingMenus = new ArrayList<>();
}
