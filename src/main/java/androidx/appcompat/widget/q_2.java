package androidx.appcompat.widget;

/**
 * ActionMenuView.OnMenuItemClickListener under its short name.
 */
public interface q_2 extends ActionMenuView.OnMenuItemClickListener {
}
