package i9;

/** A toolbar view whose items are shown or hidden by id. */
public interface a_2 {
    void t(int itemId, boolean visible);
}
