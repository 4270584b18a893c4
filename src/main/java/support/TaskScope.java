package support;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' CoroutineScope under another name. */
public interface TaskScope extends CoroutineScope {
}
