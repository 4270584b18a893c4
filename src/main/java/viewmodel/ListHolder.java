/*
 * Keeps a type number and two lists, items and listeners, each created empty for every instance.
 */
package viewmodel;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList<>();
    public final ArrayList listeners = new ArrayList<>();
    public final int type;

    public ListHolder(int type) {
        this.type = type;
    }
}
