package app.text;

/** Tells a text's direction from its first index characters: 0 right-to-left, 1 left-to-right, 2 unknown. */
public interface DirectionAlgorithm {
    int checkRtl(CharSequence txt, int index);
}
