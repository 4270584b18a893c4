package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * One step of folding a parent context into a child's (kotlinx-coroutines' foldCopies): a copyable
 * element the added context (leftover) also holds is merged with that one, which leaves leftover;
 * any other copyable element is copied for a new coroutine.
 */
public final class ContextCopyFold implements kotlin.jvm.functions.Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    private final Ref.ObjectRef leftover;
    private final boolean isNewCoroutine;

    public ContextCopyFold(Ref.ObjectRef leftover, boolean isNewCoroutine) {
        this.leftover = leftover;
        this.isNewCoroutine = isNewCoroutine;
    }

    @Override
    public CoroutineContext invoke(CoroutineContext result, CoroutineContext.Element element) {
        if (!(element instanceof CopyableThreadContextElement)) {
            return result.plus(element);
        }
        CopyableThreadContextElement copyable = (CopyableThreadContextElement) element;
        CoroutineContext added = (CoroutineContext) leftover.element;
        CoroutineContext.Element newElement = added.get(element.getKey());
        if (newElement == null) {
            return result.plus(isNewCoroutine ? copyable.copyForChild() : element);
        }
        leftover.element = added.minusKey(element.getKey());
        return result.plus(copyable.mergeForChild(newElement));
    }
}
