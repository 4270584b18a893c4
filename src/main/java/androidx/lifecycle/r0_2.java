/*
 * Gathers several unrelated entry points behind four shared instances that hold no state. b()
 * builds an ad request zg from a wj and the global RequestConfiguration; it also looks for the
 * class that called loadAd and keeps it only when it lies outside the app's own package. c()
 * accepts an APK only if it has exactly one signer whose certificate hash matches a stored digest.
 * configure() registers the JSON encoders for the v2 log types, zza_2() reads a long flag value,
 * and f() returns two extractor objects for any input.
 */
package androidx.lifecycle;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.qc1;
import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.ads.xw;
import com.google.android.gms.internal.ads.zf1;
import com.google.android.gms.internal.ads.zg;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.z6_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import config.RequestConfiguration;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;
import flags.FlagRegistry;
import flags.FlagSupplier;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import v2.BatchLog;
import v2.BatchLogBuilder;
import v2.BatchLogEncoder;
import v2.ClientInfo;
import v2.ClientInfoBuilder;
import v2.ClientInfoEncoder;
import v2.Event;
import v2.EventBuilder;
import v2.EventEncoder;
import v2.LogRequest;
import v2.LogRequestBuilder;
import v2.LogRequestEncoder;
import v2.NetworkInfo;
import v2.NetworkInfoBuilder;
import v2.NetworkInfoEncoder;
import v2.Trace;
import v2.TraceBuilder;
import v2.TraceEncoder;

public final class r0_2 implements Configurator, cj1, FlagSupplier {
    public static final r0_2 w = new r0_2();
    public static final r0_2 x = new r0_2();
    /**
     * SHA-256 digest that c() accepts on every build type.
     */
    public static final byte[] y = {61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74};
    /**
     * Second SHA-256 digest, which c() accepts only when Build.TYPE is not "user".
     */
    public static final byte[] z = {16, 57, 56, -18, 69, 55, -27, -98, -114, -25, -110, -10, 84, 80, 79, -72, 52, 111, -58, -77, 70, -48, -69, -60, 65, 95, -61, 57, -4, -4, -114, -63};
    public static final r0_2 A = new r0_2();
    public static final r0_2 B = new r0_2();

    public static zg b(Context applicationContext, wj adData) {
        // Stays -1 when the request carries no date.
        long time = -1;
        Date d = adData.a;
        if (d != null) {
            time = d.getTime();
        }
        int code = adData.c;
        Set entries = adData.d;
        // An empty set gives null rather than an empty list.
        List entryList = !entries.isEmpty() ? Collections.unmodifiableList(new ArrayList(entries)) : null;
        RequestConfiguration settings = (RequestConfiguration) ak.c().g;
        xw adClient = qh.f.a;
        String deviceId = xw.f(applicationContext);
        // The device counts as a test device if its id is in the request's own list or in the
        // global testDeviceIds.
        boolean isTestDevice = adData.i.contains(deviceId);
        if (!isTestDevice) {
            isTestDevice = new ArrayList(settings.testDeviceIds).contains(deviceId);
        }
        Location location = adData.e;
        Bundle adMobBundle = adData.f.getBundle(AdMobAdapter.class.getName());
        Context appContext = applicationContext.getApplicationContext();
        String callerClassName = null;
        if (appContext != null) {
            String packageName = appContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;
            int elementIndex = 0;
            // Finds the class that called loadAd on one of the known ad classes.
            while (true) {
                // The loop stops one element before the end so that stackTrace[nextIndex] is
                // always in bounds; with no matching frame the caller is null.
                if (elementIndex + 1 >= length) {
                    callerClassName = null;
                    break;
                }
                StackTraceElement element = stackTrace[elementIndex];
                int nextIndex = elementIndex + 1;
                String className = element.getClassName();
                String methodName = element.getMethodName();
                if ("loadAd".equalsIgnoreCase(methodName) && (xw.c.equalsIgnoreCase(className) || xw.d.equalsIgnoreCase(className) || xw.e.equalsIgnoreCase(className) || xw.f.equalsIgnoreCase(className) || xw.g.equalsIgnoreCase(className) || xw.h.equalsIgnoreCase(className))) {
                    callerClassName = stackTrace[nextIndex].getClassName();
                    break;
                }
                elementIndex = nextIndex;
            }
            if (packageName != null) {
                // Keeps at most the first three parts of the package name.
                StringTokenizer tokens = new StringTokenizer(packageName, ".");
                StringBuilder builder = new StringBuilder();
                if (tokens.hasMoreElements()) {
                    builder.append(tokens.nextToken());
                    // At most two more parts are appended after the first, so "a.b.c.d" becomes
                    // "a.b.c" and "a.b" stays as it is.
                    int remaining = 2;
                    while (remaining > 0 && tokens.hasMoreElements()) {
                        builder.append(".");
                        builder.append(tokens.nextToken());
                        remaining--;
                    }
                    packageName = builder.toString();
                }
                // A caller inside the app's shortened package is dropped: with "a.b.c", a caller
                // "a.b.c.Main" gives null and "x.y.Wrapper" is kept.
                if (callerClassName == null || callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                // Without a package name the caller is never reported.
                callerClassName = null;
            }
        }
        boolean isDesignMode = adData.l;
        RequestConfiguration config = (RequestConfiguration) ak.c().g;
        int childDirectedTag = config.childDirectedTag;
        // The larger of the request and global values wins, so an unset -1 on one side yields to a
        // set value on the other: request -1 with global 1 gives 1.
        int childDirected = Math.max(adData.h, childDirectedTag);
        // Any global value below -1 is raised to -1.
        int underAge = Math.max(-1, config.underAgeTag);
        String configMaxRating = config.maxAdContentRating;
        // A null rating becomes "", so the list passed to Collections.max holds one null and one
        // string.
        if (configMaxRating == null) {
            configMaxRating = "";
        }
        String maxRating = Collections.max(Arrays.asList(new String[]{null, configMaxRating}), ch.w);
        ArrayList categoryExclusions = new ArrayList(adData.b);
        boolean adDataFlag = adData.m;
        zg request = new zg(8, time, adMobBundle, code, entryList, isTestDevice, childDirected, false, null, null, location, null, adData.f, adData.j, Collections.unmodifiableList(new ArrayList(adData.k)), null, callerClassName, isDesignMode, null, underAge, maxRating, categoryExclusions, adDataFlag, null);
        return request;
    }

    @Override
    public Object zza_2() {
        List flagList = FlagRegistry.FLAGS;
        ((b7_2) z6_2.x.zza()).getClass();
        return ((Long) b7_2.a.b()).longValue();
    }

    public static boolean c(File file) throws GeneralSecurityException {
        String absolutePath = file.getAbsolutePath();
        X509Certificate[][] certChains;
        try {
            // qc1 means no signature was found; I/O and runtime failures are wrapped separately,
            // so every failure reaches the caller as GeneralSecurityException.
            certChains = kt0.z(absolutePath);
        } catch (qc1 e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e) {
            throw new GeneralSecurityException("Failed to verify signatures", e);
        }
        // Any count of signers other than one, including zero, throws the same exception.
        boolean singleSigner = certChains.length == 1;
        if (!singleSigner) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of the single chain is hashed, using its DER encoding.
        X509Certificate certificate = certChains[0][0];
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] encoded = certificate.getEncoded();
        byte[] hash = digest.digest(encoded);
        boolean matchesRelease = Arrays.equals(y, hash);
        boolean verified = true;
        // The second hash is only accepted on builds that are not of type "user".
        if (!matchesRelease) {
            if (!"user".equals(Build.TYPE)) {
                if (!Arrays.equals(z, hash)) {
                    return false;
                }
            } else {
                verified = false;
            }
        }
        return verified;
    }

    /**
     * Each encoder is registered for both the value class and its builder class, so either object
     * is written the same way.
     */
    public void configure(EncoderConfig registry) {
        JsonDataEncoderBuilder builder = (JsonDataEncoderBuilder) registry;
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        builder.registerEncoder(LogRequest.class, logRequestEncoder);
        builder.registerEncoder(LogRequestBuilder.class, logRequestEncoder);
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        builder.registerEncoder(ClientInfo.class, clientInfoEncoder);
        builder.registerEncoder(ClientInfoBuilder.class, clientInfoEncoder);
        NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        builder.registerEncoder(NetworkInfo.class, networkInfoEncoder);
        builder.registerEncoder(NetworkInfoBuilder.class, networkInfoEncoder);
        BatchLogEncoder batchLogEncoder = BatchLogEncoder.INSTANCE;
        builder.registerEncoder(BatchLog.class, batchLogEncoder);
        builder.registerEncoder(BatchLogBuilder.class, batchLogEncoder);
        TraceEncoder traceEncoder = TraceEncoder.INSTANCE;
        builder.registerEncoder(Trace.class, traceEncoder);
        builder.registerEncoder(TraceBuilder.class, traceEncoder);
        EventEncoder eventEncoder = EventEncoder.INSTANCE;
        builder.registerEncoder(Event.class, eventEncoder);
        builder.registerEncoder(EventBuilder.class, eventEncoder);
    }

    @Override
    public zf1[] f(Uri uri, Map map) {
        int ignored = a00.R;
        return new zf1[]{new i80(), new ds()};
    }
}
