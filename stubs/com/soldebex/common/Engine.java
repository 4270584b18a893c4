// Stands in for the PDF SDK's native engine: its handles. The engine's wrapper types hold a long that
// names a Java object here (a PDFBox document, page, COS object, a view's layout ...), as the native
// layer's pointers did.
package com.soldebex.common;

import java.util.HashMap;
import java.util.IdentityHashMap;

public final class Engine {
    private static final HashMap<Long, Object> objects = new HashMap<>();
    private static final IdentityHashMap<Object, Long> handles = new IdentityHashMap<>();
    private static long next = 1;

    private Engine() {
    }

    /** The handle of o (0 for null); the same object always gets the same handle. */
    public static synchronized long put(Object o) {
        if (o == null) {
            return 0L;
        }
        Long h = handles.get(o);
        if (h == null) {
            h = next++;
            handles.put(o, h);
            objects.put(h, o);
        }
        return h;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long handle) {
        return (T) objects.get(handle);
    }

    public static synchronized void free(long handle) {
        Object o = objects.remove(handle);
        if (o != null) {
            handles.remove(o);
        }
    }

    public static PDFNetException error(String function, Exception cause) {
        return new PDFNetException("", 0L, "Engine", function, String.valueOf(cause.getMessage()));
    }
}
