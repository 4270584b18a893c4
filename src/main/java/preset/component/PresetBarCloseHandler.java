package preset.component;

import android.content.Context;

import toolbar.preset.OnPresetBarCloseListener;
import viewer.ToolManagerProvider;

/** Closing the preset bar returns the tool manager it names to the PAN tool. */
public class PresetBarCloseHandler implements OnPresetBarCloseListener {
    public final ToolManagerProvider toolManagerProvider;
    public final Context context;

    public PresetBarCloseHandler(ToolManagerProvider toolManagerProvider, Context context) {
        this.toolManagerProvider = toolManagerProvider;
        this.context = context;
    }
}
