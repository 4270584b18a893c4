package app.util3;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.tabs.TabLayout;
import com.soldebex.pdf.tools.R;

import app.anim.Interpolation;
import app.functions.Function;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.preference.SummaryProvider;
import app.tabs.TabItemView;
import app.theme.ThemeAttributes;

public class TabIndicatorHelper implements MenuCallback, SummaryProvider, Function
{
    public static TabIndicatorHelper identityInstance;
    public static TabIndicatorHelper indicatorInstance;
    /**
     * The no-argument constructor sets mode to 8 and the Object constructor sets it to 0. Only
     * mode 9 changes toString.
     */
    public int mode;

    public TabIndicatorHelper() {
        this.mode = 8;
    }

    public TabIndicatorHelper(int mode) {
        this.mode = mode;
    }

    public TabIndicatorHelper(Object source) {
        this(0);
    }

    @Override
    public final Object apply(Object value) {
        // Returns its input unchanged.
        return value;
    }

    /**
     * The horizontal edges come from Interpolation.lerp of both tabs' edges by fraction. The top
     * and bottom keep the drawable's current values.
     */
    public void drawIndicator(TabLayout tabLayout, View view, View view1, float fraction, Drawable drawable) {
        RectF startBounds = computeTabBounds(tabLayout, view);
        RectF endBounds = computeTabBounds(tabLayout, view1);
        drawable.setBounds(Interpolation.lerp(fraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top,
                Interpolation.lerp(fraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference)preference;
        Object text = null;
        return TextUtils.isEmpty((CharSequence)text) ? listPreference.w.getString(R.string.not_set) : (String)text;
    }

    @Override
    public final boolean onOpen(MenuModel menu) {
        return false;
    }

    @Override
    public final void onClose(MenuModel menu, boolean b) {

    }

    public static RectF computeTabBounds(TabLayout tabLayout, View tabView) {
        // A null tab gives an empty rectangle.
        if (tabView == null) {
            return new RectF();
        }
        // The bounds are content-sized only when d0_3 is false and the view is a TabItemView.
        if (!tabLayout.d0_3 && tabView instanceof TabItemView) {
            TabItemView ctv = (TabItemView) tabView;
            int tabTextWidth = ctv.getContentWidth();
            int tabTextHeight = ctv.getContentHeight();
            int minWidth = (int) ThemeAttributes.dpToPx(ctv.getContext(), 24);
            // The content width is never narrower than 24dp.
            if (tabTextWidth < minWidth) {
                tabTextWidth = minWidth;
            }
            int left = ctv.getLeft();
            int right = ctv.getRight();
            // The content is centred on the view's horizontal midpoint. With left 0, right 200 and
            // width 40, the edges are 80 and 120.
            int tabViewContentLeft = (left + right) / 2;
            int top = ctv.getTop();
            int bottom = ctv.getBottom();
            int tabViewContentBottom = (top + bottom) / 2;
            return new RectF(tabViewContentLeft - tabTextWidth / 2, tabViewContentBottom - tabTextHeight / 2,
                    tabViewContentLeft + tabTextWidth / 2, tabViewContentLeft / 2 + tabViewContentBottom);
        }
        // Otherwise the bounds are the whole view frame.
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    @Override
    public final String toString() {
        // Mode 9 reports "IdentityFunction". Every other mode uses the default Object text.
        switch (mode) {

            case 9:
                return "IdentityFunction";
        }

        return super.toString();
    }
}
