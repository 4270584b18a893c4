package flags;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase measurement's flag list. */
public final class FlagRegistry {
    public static final List FLAGS = new ArrayList();
}
