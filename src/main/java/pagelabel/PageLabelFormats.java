package pagelabel;

/** Page numbers written as letters (A..Z, AA..ZZ, AAA..) or roman numerals, in upper case. */
public final class PageLabelFormats {
    private PageLabelFormats() {
    }

    public static String toLetters(int number) {
        StringBuilder sb = new StringBuilder();
        char letter = (char) ('A' + (number - 1) % 26);
        for (int i = 0; i <= (number - 1) / 26; i++) {
            sb.append(letter);
        }
        return sb.toString();
    }

    public static String toRoman(int number) {
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] digits = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            for (; number >= values[i]; number -= values[i]) {
                sb.append(digits[i]);
            }
        }
        return sb.toString();
    }
}
