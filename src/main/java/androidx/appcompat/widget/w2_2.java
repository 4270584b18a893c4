package androidx.appcompat.widget;

/**
 * PopupMenu.OnMenuItemClickListener under its short name.
 */
public interface w2_2 extends PopupMenu.OnMenuItemClickListener {
}
