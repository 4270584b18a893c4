package gmsclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for a Google Play services client (no Play services here: it never has a broker).
 */
public class ServiceClient {

    public static final Object[] DEFAULT_FEATURES = new Object[0];

    public final Context context;
    public final int serviceId;
    public final Object serviceBrokerLock = new Object();
    public ServiceBroker serviceBroker;
    public final AtomicInteger disconnectCount = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ConnectionFailedListener connectionFailedListener;

    public ServiceClient(Context context, int serviceId) {
        this.context = context;
        this.serviceId = serviceId;
    }

    public Object[] getApiFeatures() {
        return DEFAULT_FEATURES;
    }
}
