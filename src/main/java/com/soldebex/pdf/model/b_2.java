/*
 * Callbacks the annotation style picker makes, one for each property the user changes: colours,
 * thickness, opacity, snapping, border and line styles, line endings, font, text size and
 * alignment, date format, overlay text, icon and ruler scale.
 */
package com.soldebex.pdf.model;

/**
 * Told of each change made in the annotation style picker.
 */
public interface b_2 {
    void onChangeAnnotStrokeColor(int color);

    void onChangeAnnotThickness(float thickness, boolean applyToSelection);

    void onChangeAnnotOpacity(float opacity, boolean applyToSelection);

    void onChangeSnapping(boolean enable);

    void onChangeAnnotBorderStyle(r_2 borderStyle);

    void onChangeAnnotFillColor(int color);

    void onChangeRichContentEnabled(boolean richContentEnabled);

    void onChangeAnnotFont(h_2 font);

    void onChangeAnnotTextSize(float size, boolean applyToSelection);

    void onChangeAnnotTextColor(int color);

    void onChangeDateFormat(String dateFormat);

    void onChangeOverlayText(String text);

    /**
     * Alignment and justification arrive together as two ints in one call.
     */
    void onChangeTextAlignment(int textAlignment, int textJustification);

    void onChangeAnnotLineStyle(l_2 lineStyle);

    /**
     * A line's start and end endings are reported separately, both as k_2 values.
     */
    void onChangeAnnotLineStartStyle(k_2 lineStartStyle);

    void onChangeAnnotLineEndStyle(k_2 lineEndStyle);

    void onChangeAnnotIcon(String iconName);

    void onChangeRulerProperty(q_2 rulerProperty);
}
