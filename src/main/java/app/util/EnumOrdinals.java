package app.util;

/**
 * The values of an int-coded enum of n constants: 1 to n (0 stands for none).
 */
public final class EnumOrdinals {

    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
