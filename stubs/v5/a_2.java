// Stand-in for Firebase analytics' connector rules: b the events, c the origins and d the parameters it refuses.
package v5;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public static final Set<String> b = new HashSet<>(Arrays.asList("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
    public static final Set<String> c = new HashSet<>(Arrays.asList("fcm", "fiam"));
    public static final Set<String> d = new HashSet<>(Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd"));
}
