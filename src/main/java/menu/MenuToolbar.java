package menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;

/**
 * A toolbar that keeps its menu view, the callback told of its menu and the providers that
 * prepare the menu.
 */
public class MenuToolbar extends Toolbar {

    public ActionMenuView menuView;
    public MenuBuilder.Callback menuBuilderCallback;
    private final MenuHostHelper menuHostHelper = new MenuHostHelper(this::invalidateMenu);

    public MenuToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuHostHelper getMenuHostHelper() {
        return menuHostHelper;
    }
}
