package compat;

import android.security.NetworkSecurityPolicy;

/**
 * Network security policy checks.
 */
public final class NetworkPolicyCompat {

    /**
     * Whether the policy lets the app send cleartext (HTTP) traffic.
     */
    public static boolean checkCleartextPolicy(NetworkSecurityPolicy policy) {
        return policy.isCleartextTrafficPermitted();
    }
}
