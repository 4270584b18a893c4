package annotedit;

import java.util.ArrayList;

/** Gives the selected annotations the style at an index of the edit's styles. */
public interface StyleHandler {
    void applyStyle(int styleIndex, ArrayList annots);
}
