/*
 * Option pairing a name with a text value and a required flag; the constructor also sets the
 * inherited enabled flag.
 */
package values;

public final class NamedText extends Option {
    public final String name;
    public final boolean required;
    public final String value;

    public NamedText(String name, String value, boolean required, boolean enabled) {
        this.name = name;
        this.value = value;
        this.required = required;
        this.enabled = enabled;
    }
}
