package annotstyles;

import com.soldebex.pdf.model.c_2;

import java.util.ArrayList;

/** One preset of a toolbar button: its styles, and whether it is the one selected. */
public class AnnotStyleEntry {
    public final ArrayList<c_2> styles = new ArrayList<>();
    public boolean selected;
}
