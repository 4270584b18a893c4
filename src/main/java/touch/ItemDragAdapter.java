package touch;

/**
 * An adapter whose items can be dragged: told of each step of a move, of the drop and of a swipe.
 */
public interface ItemDragAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDrop(int fromPosition, int toPosition);

    void onItemDismiss();
}
