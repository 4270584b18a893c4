package annotutil;

/**
 * The target DeferredCall runs in mode 0: it takes the deferred int argument.
 */
public interface AnnotUtils {
    void applyDeferred(int argument);
}
