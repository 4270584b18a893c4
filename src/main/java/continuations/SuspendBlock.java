package continuations;

import kotlin.coroutines.Continuation;

/**
 * A suspend block that makes its own coroutine (kotlin-stdlib's internal BaseContinuationImpl):
 * create binds receiver and completion to a fresh instance of the block.
 */
public interface SuspendBlock {
    Continuation create(Object receiver, Continuation completion);
}
