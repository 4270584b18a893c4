package toolbar.preset;

/** Told when the preset bar's close control is tapped (PresetClickListener does the closing for each). */
public interface OnPresetBarCloseListener {
}
