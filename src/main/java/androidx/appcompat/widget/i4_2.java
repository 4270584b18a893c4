package androidx.appcompat.widget;

/**
 * Toolbar.OnMenuItemClickListener under its short name.
 */
public interface i4_2 extends Toolbar.OnMenuItemClickListener {
}
