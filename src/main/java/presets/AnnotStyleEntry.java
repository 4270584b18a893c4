package presets;

import java.util.ArrayList;

import com.soldebex.pdf.model.c_2;

/**
 * The preset styles of one annotation tool.
 */
public final class AnnotStyleEntry {

    public final ArrayList<c_2> styles = new ArrayList<>();
}
