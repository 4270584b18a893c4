package locks;

/**
 * A monitor that threads synchronize on.
 */
public final class SharedLock {
}
