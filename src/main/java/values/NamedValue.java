/*
 * Option holding a name, a string value and a required flag, with enabled set from the constructor
 * as well.
 */
package values;

public final class NamedValue extends Option {
    public final String name;
    public final boolean required;
    public final String value;

    public NamedValue(String name, String value, boolean required, boolean enabled) {
        this.name = name;
        this.value = value;
        this.required = required;
        this.enabled = enabled;
    }
}
