package gmsclient;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

/**
 * Stands in for Google Play services' request for a service (no Play services here).
 */
public final class ServiceRequest {

    public final int serviceId;
    public String callingPackage;
    public Bundle extraArgs;
    public Scope[] scopes;
    public Object[] defaultFeatures;
    public Object[] apiFeatures;

    public ServiceRequest(int serviceId) {
        this.serviceId = serviceId;
    }
}
