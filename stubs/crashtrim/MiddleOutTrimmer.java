// Stand-in for Crashlytics' middle-out trimming (crash reporting): keeps the first and last frames.
package crashtrim;

public final class MiddleOutTrimmer implements crash.StackTraceTrimmer {
    public final int maxFrames;

    public MiddleOutTrimmer(int maxFrames, int unused, int unused2) {
        this.maxFrames = maxFrames;
    }

    /** The first half of maxFrames and the last frames up to maxFrames; a shorter trace as it is. */
    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxFrames) {
            return stackTrace;
        }
        int head = maxFrames / 2;
        StackTraceElement[] result = new StackTraceElement[maxFrames];
        System.arraycopy(stackTrace, 0, result, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - (maxFrames - head), result, head, maxFrames - head);
        return result;
    }
}
