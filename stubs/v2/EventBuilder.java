package v2;

/** Stand-in for the Firebase transport's (cct) value class of Event. */
public final class EventBuilder extends Event {
}
