package browser;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import app.filelist.FileAdapter;
import listeners.FileOpenListener;
import selection.SelectionHelper;

/**
 * A list of files: a tap opens the file through the listener, or toggles it while selecting.
 */
public class FileListFragment extends Fragment {
    // Set while items are being selected.
    public ActionMode actionMode;
    public FileAdapter adapter;
    public FileOpenListener fileListener;
    public SelectionHelper selection;
}
