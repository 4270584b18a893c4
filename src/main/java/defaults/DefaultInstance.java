package defaults;

/** The shared default object AppUtils.DEFAULT_INSTANCE holds. */
public final class DefaultInstance {
}
