package app.bookmark;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;

import java.util.ArrayList;

/** The SDK's viewer: hosts the document tab (a DocumentFragment) for the Uri in its arguments. */
public class ViewerFragment extends Fragment implements ViewerHost {
    public static final String ARG_URI = "uri";

    public ArrayList<ViewerListener> viewerListeners = new ArrayList<>();

    public static ViewerFragment newInstance(Uri uri, viewer.ViewerConfig config) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        args.putSerializable(com.soldebex.pdf.controls.DocumentActivity.EXTRA_CONFIG, config);
        ViewerFragment fragment = new ViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_doc_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getPdfViewFragment() == null) {
            DocumentFragment tab = new DocumentFragment();
            tab.setArguments(requireArguments());
            tab.viewer = this;
            getChildFragmentManager().beginTransaction().replace(R.id.viewer_tab_container, tab).commitNow();
        }
        getPdfViewFragment().viewer = this;
        androidx.appcompat.widget.Toolbar toolbar = view.findViewById(R.id.viewer_toolbar);
        toolbar.inflateMenu(R.menu.viewer_menu);
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
    }

    /** The viewer's menu: each item runs its job on the document tab shown now. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.viewer_fit_width) {
            DocumentFragment tab = getPdfViewFragment();
            tab.settings.pageFitPrimary = tab.settings.pageFitPrimary == com.soldebex.pdf.PageRefViewMode.FIT_WIDTH ? com.soldebex.pdf.PageRefViewMode.FIT_PAGE : com.soldebex.pdf.PageRefViewMode.FIT_WIDTH;
            tab.applySettings(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The document tab shown now. */
    public DocumentFragment getPdfViewFragment() {
        return (DocumentFragment) getChildFragmentManager().findFragmentById(R.id.viewer_tab_container);
    }

    /** Text for the user (BackgroundTask kind 1) shows as a short toast. */
    public void handleText(String text) {
        com.soldebex.pdf.utils.d0_2.a(android.widget.Toast.LENGTH_SHORT, requireContext(), text).c();
    }
}
