// Stand-in for Google Mobile Ads' internal flags: a tells whether the flags are read in-process.
package v3;

public final class g_2 {
    public static boolean a;
}
