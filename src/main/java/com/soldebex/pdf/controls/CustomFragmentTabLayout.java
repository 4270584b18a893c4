/*
 * Keeps fragments in step with the tabs, so the tab at position i shows fragments.get(i), and
 * selecting a tab commits a replace in containerId. setup must run before any tab is selected,
 * because the listener uses fragmentManager and containerId.
 */
package com.soldebex.pdf.controls;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/** Tabs that each show a fragment in a container: the selected tab's fragment replaces the one shown. */
public class CustomFragmentTabLayout extends TabLayout {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;
    public int containerId;

    public CustomFragmentTabLayout(Context context) {
        super(context);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs added through the inherited addTab overloads have no fragment, so positions
                // would no longer match fragments.
                fragmentManager.beginTransaction().replace(containerId, fragments.get(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setup(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void addTab(CharSequence title, Fragment fragment) {
        fragments.add(fragment);
        // The tab is added unselected, so adding a tab never commits a fragment by itself.
        addTab(newTab().setText(title), false);
    }

    /** The fragment of the selected tab (null when none is). */
    public Fragment getCurrentFragment() {
        int position = getSelectedTabPosition();
        // getSelectedTabPosition gives -1 when no tab is selected.
        return position < 0 ? null : fragments.get(position);
    }
}
