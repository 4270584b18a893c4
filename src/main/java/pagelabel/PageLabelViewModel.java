package pagelabel;

import androidx.lifecycle.ViewModel;

/** Keeps the page-label form's settings. */
public class PageLabelViewModel extends ViewModel {
    public PageLabelSettings settings;
}
