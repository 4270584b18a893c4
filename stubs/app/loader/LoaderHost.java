package app.loader;

/**
 * Stand-in for a Google Mobile Ads loader: metrics takes its load timings. No ad loads here, so
 * nothing is timed.
 */
public final class LoaderHost {
    public final Metrics metrics = new Metrics();

    /** Stand-in for the ads' timing recorder: keeps nothing. */
    public static final class Metrics {
        public void record(long elapsed, int code) {
        }

        public void log(int code, long elapsed, Object extra, Object details, String message) {
        }
    }
}
