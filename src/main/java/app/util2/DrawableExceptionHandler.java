/*
 * Wraps another uncaught-exception handler and passes every exception on to it. A
 * Resources.NotFoundException whose message mentions "drawable" or "Drawable" is first replaced by
 * a copy with a vector-resource hint appended.
 */
package app.util2;

import android.content.res.Resources;

public final class DrawableExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public DrawableExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        boolean isDrawableError;
        String message;
        if ((throwable instanceof Resources.NotFoundException) && (message = throwable.getMessage()) != null
                && (message.contains("drawable") || message.contains("Drawable"))) {
            isDrawableError = true;
        } else {
            isDrawableError = false;
        }

        if (isDrawableError) {
            Resources.NotFoundException notFoundException = new Resources.NotFoundException(throwable.getMessage() + ". If the resource you are trying to use is a vector resource, you may be referencing it in an unsupported way. See AppCompatDelegate.setCompatVectorFromResourcesEnabled() for more info.");
            // The replacement takes the original's cause and stack trace, not the original itself,
            // so the report looks as if it had been thrown at the same place.
            notFoundException.initCause(throwable.getCause());
            notFoundException.setStackTrace(throwable.getStackTrace());
            throwable = notFoundException;
        }
        defaultHandler.uncaughtException(thread, throwable);
    }
}
