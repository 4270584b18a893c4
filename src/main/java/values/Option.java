/*
 * Base for the option value types, giving each one a mutable enabled flag that the other
 * subclasses set in their constructors and Label leaves false.
 */
package values;

public abstract class Option {
    public boolean enabled;
}
