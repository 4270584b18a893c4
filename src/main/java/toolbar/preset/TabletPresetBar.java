/*
 * Variant of the preset bar that changes the finished base bar: the close control is hidden,
 * ToolbarTheme's background is used, and tablet icon sizes are read from resources. The four
 * action buttons also get the tablet background width, while the preset button gets only the icon
 * size.
 */
package toolbar.preset;

import android.view.View;
import android.widget.FrameLayout;

import com.soldebex.pdf.tools.R;

import app.toolbar.ToolbarTheme;

import java.util.ArrayList;

import app.bookmark.ToolbarPosition;

public final class TabletPresetBar extends PresetBar {

    public TabletPresetBar(FrameLayout layout, ToolbarPosition config) {
        super(layout, config);
        // isTablet is not set here, so PresetBar's later layout and colour code treats this bar as
        // tablet only when g2_2.J0 returns true.
        this.closeContainer.setVisibility(View.GONE);
        ToolbarTheme colors = ToolbarTheme.fromContext(this.getContext());
        this.barLayout.setBackgroundColor(colors.backgroundColor);

        int iconSize = layout.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_icon_tablet_size);
        int backgroundWidth = layout.getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_icon_tablet_background_width);

        for (PresetActionButton button : (ArrayList<PresetActionButton>) this.buttons) {
            button.setIconSize(iconSize);
            button.setBackgroundWidth(backgroundWidth);
        }
        this.presetButton.setIconSize(iconSize);
    }
}
