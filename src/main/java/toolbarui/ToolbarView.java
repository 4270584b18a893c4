package toolbarui;

import android.content.Context;
import android.widget.FrameLayout;

import app.bookmark.ToolbarOptions;

/** A toolbar laid over the viewer, with a container for the current tool's presets. */
public class ToolbarView extends FrameLayout {
    public final ToolbarOptions options;
    public final boolean z;
    public final boolean z10;
    public final FrameLayout presetContainer;

    public ToolbarView(Context context, ToolbarOptions options, boolean z, boolean z10) {
        super(context);
        this.options = options;
        this.z = z;
        this.z10 = z10;
        presetContainer = new FrameLayout(context);
        addView(presetContainer);
    }

    public FrameLayout getPresetContainer() {
        return presetContainer;
    }
}
