package events;

/**
 * A listener of state changes, kept in a set.
 */
public class StateListener {
}
