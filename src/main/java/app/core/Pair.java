package app.core;

/** androidx's Pair under the SDK's name (a page's crop rect first, its page box second). */
public class Pair<F, S> extends androidx.core.util.Pair<F, S> {
    public Pair(F first, S second) {
        super(first, second);
    }
}
