package x8;

import com.soldebex.pdf.widget.preset.component.view.PresetSingleButton;

/** A preset bar with one preset button (l). */
public class f_2 {
    public final PresetSingleButton l;

    public f_2(PresetSingleButton l) {
        this.l = l;
    }
}
