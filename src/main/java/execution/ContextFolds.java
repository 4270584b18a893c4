package execution;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/** The folds kotlinx-coroutines runs over a context when a child coroutine's context is made. */
public final class ContextFolds {
    /** True once any element is a CopyableThreadContextElement. */
    public static final Function2<Boolean, CoroutineContext.Element, Boolean> HAS_COPYABLE = (result, element) -> result || element instanceof CopyableThreadContextElement;
    /** Adds each element, a copyable one as its copy for the child. */
    public static final Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> COPY_ADDED = (result, element) -> result.plus(element instanceof CopyableThreadContextElement ? ((CopyableThreadContextElement) element).copyForChild() : element);
}
