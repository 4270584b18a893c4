package providers;

import java.util.ArrayList;
import java.util.List;

/**
 * The flags' registry list.
 */
public final class ListHolder {

    public static final List entries = new ArrayList();
}
