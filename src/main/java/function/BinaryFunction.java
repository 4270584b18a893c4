package function;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under another name. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
