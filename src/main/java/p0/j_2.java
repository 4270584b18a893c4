package p0;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** AccessibilityNodeInfoCompat under its short name. */
public class j_2 extends AccessibilityNodeInfoCompat {
    public j_2(Object info) { super(info); }
}
