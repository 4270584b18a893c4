package continuation;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under another name. */
public interface ResumeHandle extends Continuation<Object> {
}
