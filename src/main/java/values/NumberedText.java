/*
 * Option carrying a numeric code, a label and a required flag; the constructor takes the code
 * before the label and also sets enabled.
 */
package values;

public final class NumberedText extends Option {
    public final int code;
    public final String label;
    public final boolean required;

    public NumberedText(int code, String label, boolean required, boolean enabled) {
        this.label = label;
        this.code = code;
        this.required = required;
        this.enabled = enabled;
    }
}
