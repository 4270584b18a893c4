/*
 * Holds the version tags that head baseline profile files and their metadata, plus two
 * pass-throughs to the coroutine thread-context calls. A caller keeps the object that
 * updateThreadContext returns and hands it to restoreThreadContext, with the same context, once
 * its code has run.
 */
package runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * R8 merged the baseline profile version tags and the coroutine thread-context calls into this
 * class.
 */
public final class RuntimeSupport {

    public static final byte[] VERSION_SECTIONED = {'0', '1', '5', 0};
    public static final byte[] VERSION_COMPRESSED = {'0', '1', '0', 0};
    public static final byte[] VERSION_COMPRESSED_INTERLEAVED = {'0', '0', '9', 0};
    public static final byte[] VERSION_LEGACY_INLINE = {'0', '0', '5', 0};
    public static final byte[] VERSION_LEGACY = {'0', '0', '1', 0};
    /**
     * These are the same four bytes as VERSION_LEGACY, so a tag alone does not tell a profile from
     * metadata.
     */
    public static final byte[] METADATA_VERSION_1 = {'0', '0', '1', 0};
    public static final byte[] METADATA_VERSION_2 = {'0', '0', '2', 0};

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
