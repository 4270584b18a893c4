package app.edittoolbar;

import androidx.fragment.app.Fragment;

import app.bookmark.ToolModeSessionBase;

/** The edit toolbar shown while a tool mode is edited; its undo/redo items act on toolSession. */
public class EditToolbarFragment extends Fragment {
    public ToolModeSessionBase toolSession;
}
