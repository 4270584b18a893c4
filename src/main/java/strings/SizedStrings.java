package strings;

/** Joins text and numbers in a builder presized to capacity (the size never changes the text). */
public final class SizedStrings {
    public static String join(int capacity, String first, int firstNumber, String second, int secondNumber) {
        return new StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString();
    }
}
