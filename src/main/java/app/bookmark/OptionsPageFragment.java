package app.bookmark;

import androidx.fragment.app.Fragment;

/**
 * A page of a TabbedOptionsDialog; hasInvalidInput keeps the dialog from applying.
 */
public class OptionsPageFragment extends Fragment {
    public boolean hasInvalidInput() {
        return false;
    }
}
