package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * The scope a block runs in under its own context (kotlinx-coroutines' internal ScopeCoroutine):
 * the block's result is handed to the caller's continuation uCont, the scope's caller frame.
 */
public class n_2 implements Continuation<Object>, CoroutineStackFrame {
    public final Continuation uCont;
    private final CoroutineContext context;

    public n_2(Continuation uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return uCont instanceof CoroutineStackFrame ? (CoroutineStackFrame) uCont : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
