package d6;

/** A value holding its required content (ComponentDelegate.build makes it). */
public final class n0_2 {
    public final String content;

    public n0_2(String content) {
        this.content = content;
    }
}
