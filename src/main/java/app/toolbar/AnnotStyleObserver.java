/*
 * Applies an annotation style group to the toolbar whenever it changes. The code looks for the
 * entry flagged as selected and hands its whole style list to the tool manager. It then uses that
 * entry's first style, with the group item's id as the tool, to set that tool's look in the
 * toolbar view.
 */
package app.toolbar;

import androidx.lifecycle.Observer;

import annotstyles.AnnotStyleGroup;
import com.soldebex.pdf.model.c_2;
import com.soldebex.pdf.widget.toolbar.component.view.ActionButton;
import toolbarview.ToolbarView;

import java.util.ArrayList;

public final class AnnotStyleObserver implements Observer< AnnotStyleGroup > {

    public final ToolbarController host;

    public AnnotStyleObserver(ToolbarController host) {
        this.host = host;
    }

    @Override
    public final void onChanged(AnnotStyleGroup annotStyleGroup) {
        // Only the first selected entry is applied.
        for (int i = 0; i < annotStyleGroup.entries.size(); i += 1) {
            if (annotStyleGroup.getEntry(i).selected) {
                ArrayList<c_2> annotStyles = annotStyleGroup.getEntry(i).styles;
                if (annotStyles != null && !annotStyles.isEmpty()) {
                    if (host.getToolManager() != null) {
                        host.annotStyleController.getToolManager().setupAnnotStyles(annotStyles);
                    }
                    // The last setStyle argument is 255 times h, truncated by the int cast, so an
                    // h of 0.5 gives 127.
                    c_2 textAnnotStyle = annotStyles.get(0);
                    int tool = annotStyleGroup.item.id;
                    ((ToolbarView) host.toolbar.holder).setStyle(tool, ActionButton.d(textAnnotStyle),
                            (int) (255 * textAnnotStyle.h));
                }
                // This breaks even when the selected entry's list was null or empty, so a later
                // selected entry is never used in its place.
                break;
            }
        }
    }
}
