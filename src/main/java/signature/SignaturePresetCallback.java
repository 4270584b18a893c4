/*
 * Links the signature tool to the presets. When a signature file is made, its path goes into the
 * first style of the preset entry at index in the group under key, and the view model is updated.
 * Every callback is then passed on to the current tool if that tool is a Signature. The preset
 * changes only when the path is non-null, the group exists, index is below the entry count and the
 * entry has a style. The tool is told in every case.
 */
package signature;

import android.graphics.PointF;

import com.soldebex.pdf.tools.Signature;
import com.soldebex.pdf.tools.ToolManager;

import app.bookmark.AnnotFragment;
import app.listeners.AnnotationToolListener;
import preset.component.PresetButtonClickHandler;
import preset.model.PresetGroup;

/**
 * The signature made for the preset at index of the group under key: the preset keeps its file
 * (its style's F), and the signature tool places it.
 */
public class SignaturePresetCallback implements AnnotationToolListener {
    public final PresetButtonClickHandler handler;
    public final ToolManager toolManager;
    public final String key;
    public final int index;

    public SignaturePresetCallback(PresetButtonClickHandler handler, ToolManager toolManager, String key, int index) {
        this.handler = handler;
        this.toolManager = toolManager;
        this.key = key;
        this.index = index;
    }

    @Override
    public void onSignatureCreated(String signatureFilePath, boolean update) {
        PresetGroup group = handler.presenter.viewModel.groups.get(key);
        if (signatureFilePath != null && group != null && index < group.entries.size() && !group.getEntry(index).styles.isEmpty()) {
            group.getEntry(index).styles.get(0).F = signatureFilePath;
            handler.presenter.viewModel.update(key);
        }
        // The current tool is looked up anew on each call. When it is not a Signature, the event
        // goes nowhere.
        if (toolManager.getTool() instanceof Signature) {
            ((Signature) toolManager.getTool()).onSignatureCreated(signatureFilePath, update);
        }
    }

    @Override
    public void onSignatureFromImage(PointF startPoint, int pageNum, Long annotType) {
        if (toolManager.getTool() instanceof Signature) {
            ((Signature) toolManager.getTool()).onSignatureFromImage(startPoint, pageNum, annotType);
        }
    }

    @Override
    public void onAnnotStyleDialogFragmentDismissed(AnnotFragment dialogFragment) {
        if (toolManager.getTool() instanceof Signature) {
            ((Signature) toolManager.getTool()).onAnnotStyleDialogFragmentDismissed(dialogFragment);
        }
    }
}
