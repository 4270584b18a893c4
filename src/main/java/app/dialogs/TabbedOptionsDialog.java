package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * A dialog of option pages in tabs; its apply button (ButtonClickListener, action 2) tells listener.
 */
public class TabbedOptionsDialog extends q_2 {
    public OptionsListener listener;
    public Tabs tabLayout;

    /** The tabs and the page fragment of each. */
    public static final class Tabs extends TabLayout {
        public final ArrayList<Fragment> pages = new ArrayList<>();

        public Tabs(android.content.Context context) {
            super(context);
        }

        public Fragment getCurrentFragment() {
            int position = getSelectedTabPosition();
            return position >= 0 && position < pages.size() ? pages.get(position) : null;
        }
    }
}
