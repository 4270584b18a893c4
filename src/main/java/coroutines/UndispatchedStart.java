package coroutines;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.n_2;

/**
 * kotlinx-coroutines' internal startUndispatchedOrReturn: runs block on this thread with scope as
 * its completion and returns its result, or COROUTINE_SUSPENDED when it suspends (the scope then
 * hands the result on). A failure of the block is thrown to the caller.
 */
public final class UndispatchedStart {
    public static Object start(n_2 scope, Object receiver, Function2 block) {
        return block.invoke(receiver, scope);
    }
}
