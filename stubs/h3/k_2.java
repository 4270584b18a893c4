package h3;

/** Stand-in for Google Mobile Ads' LoadAdError: x the code, y the message. */
public final class k_2 {
    public final int x;
    public final String y;

    public k_2(int code, String message) {
        this.x = code;
        this.y = message;
    }

    /** The error every load of the stand-in ends with: no ad to show. */
    public static k_2 noFill() {
        return new k_2(3, "No ad config (ads stand-in)");
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + x + ", message=" + y + ")";
    }
}
