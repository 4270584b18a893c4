package preset.model;

import annotstyles.AnnotStyleEntry;

/** One preset of the preset bar: its styles (the first is the one a tool takes). */
public class PresetEntry extends AnnotStyleEntry {
}
