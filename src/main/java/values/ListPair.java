/*
 * Option holding two lists, stored by reference as passed, with the inherited enabled flag set
 * from the constructor.
 */
package values;

import java.util.ArrayList;

public final class ListPair extends Option {
    public final ArrayList keys;
    public final ArrayList values;

    public ListPair(ArrayList keys, ArrayList values, boolean enabled) {
        this.keys = keys;
        this.values = values;
        this.enabled = enabled;
    }
}
