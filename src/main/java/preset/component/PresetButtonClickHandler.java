package preset.component;

import androidx.fragment.app.FragmentManager;

/** A tap on the single preset button opens the editor of the selected preset in fragmentManager. */
public class PresetButtonClickHandler {
    public final PresetPresenter presenter;
    public final FragmentManager fragmentManager;

    public PresetButtonClickHandler(PresetPresenter presenter, FragmentManager fragmentManager) {
        this.presenter = presenter;
        this.fragmentManager = fragmentManager;
    }
}
