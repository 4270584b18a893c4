/*
 * Bundles small callbacks in one class: an identity Function, a summary provider for a
 * ListPreference, menu-presenter callbacks that do nothing, and the geometry for sliding a
 * TabLayout indicator between two tabs. drawIndicator gets both tabs' rectangles from
 * computeTabBounds and blends their horizontal edges. The mode field affects only toString.
 */
package app.util3;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.tabs.TabLayout;
import com.soldebex.pdf.tools.R;

import com.google.android.material.animation.AnimationUtils;
import androidx.arch.core.util.Function;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import app.tabs.TabItemView;
import com.google.android.material.internal.ViewUtils;

public class TabIndicatorHelper implements MenuPresenter.Callback, Preference.SummaryProvider, Function
{
    public static TabIndicatorHelper identityInstance;
    public static TabIndicatorHelper indicatorInstance;
    public int mode;

    public TabIndicatorHelper() {
        this.mode = 8;
    }

    public TabIndicatorHelper(int mode) {
        this.mode = mode;
    }

    public TabIndicatorHelper(Object source) {
        // The argument is not read; the instance gets mode 0.
        this(0);
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }

    /**
     * The horizontal edges come from AnimationUtils.lerp of both tabs' edges by fraction. The top
     * and bottom keep the drawable's current values.
     */
    public void drawIndicator(TabLayout tabLayout, View view, View view1, float fraction, Drawable drawable) {
        // A null view maps to an empty RectF at the origin, so the indicator then slides from or
        // to x 0. Float edges are truncated to int before blending; for example start edges
        // 0..100, end edges 200..300 and fraction 0.5 give left 100 and right 200.
        RectF startBounds = computeTabBounds(tabLayout, view);
        RectF endBounds = computeTabBounds(tabLayout, view1);
        drawable.setBounds(AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, fraction), drawable.getBounds().top,
                AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, fraction), drawable.getBounds().bottom);
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        // The cast throws ClassCastException for any other preference type, and a null or empty
        // entry shows the not_set string.
        ListPreference listPreference = (ListPreference)preference;
        Object text = listPreference.getEntry();
        return TextUtils.isEmpty((CharSequence)text) ? listPreference.getContext().getString(R.string.not_set) : (CharSequence)text;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean b) {

    }

    public static RectF computeTabBounds(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        // The bounds are content-sized only when the indicator is not full width and the view is a TabItemView.
        if (!tabLayout.isTabIndicatorFullWidth() && tabView instanceof TabItemView) {
            TabItemView ctv = (TabItemView) tabView;
            int tabTextWidth = ctv.getContentWidth();
            int tabTextHeight = ctv.getContentHeight();
            // Content narrower than 24 dp is widened to 24 dp.
            int minWidth = (int) ViewUtils.dpToPx(ctv.getContext(), 24);
            if (tabTextWidth < minWidth) {
                tabTextWidth = minWidth;
            }
            int left = ctv.getLeft();
            int right = ctv.getRight();
            // tabViewContentLeft and tabViewContentBottom hold the view's centre, and the box is
            // built around it with integer halves. Example: view 100..300 by 0..48, content 48 by
            // 20 gives RectF(176, 14, 224, 34); a width of 41 yields 40, since 41 / 2 is 20.
            int tabViewContentLeft = (left + right) / 2;
            int top = ctv.getTop();
            int bottom = ctv.getBottom();
            int tabViewContentBottom = (top + bottom) / 2;
            return new RectF(tabViewContentLeft - tabTextWidth / 2, tabViewContentBottom - tabTextHeight / 2,
                    tabViewContentLeft + tabTextWidth / 2, tabViewContentBottom + tabTextHeight / 2);
        }
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    @Override
    public final String toString() {
        // Only mode 9 has its own name; other modes, including the constructor defaults 8 and 0,
        // fall back to Object.toString.
        switch (mode) {

            case 9:
                return "IdentityFunction";
        }

        return super.toString();
    }
}
