/*
 * Gathers small callbacks that share no state. getTriggerTableName builds a quoted trigger name,
 * and e registers classes in pairs against shared handler objects on a p6.d_2 builder.
 * compareVersions looks only at the remote version. The remaining methods return constants, do
 * nothing, or forward a single call.
 */
package app.util3;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.ads.zf1;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.soldebex.pdf.utils.p0_2;

import app.util.CommonHelpers;
import d6.a0_2;
import d6.a1_2;
import d6.b0_2;
import d6.b1_2;
import d6.c0_2;
import d6.d0_2;
import d6.d1_2;
import d6.e0_2;
import d6.f0_2;
import d6.f1_2;
import d6.g0_2;
import d6.g1_2;
import d6.h0_2;
import d6.h1_2;
import d6.i0_2;
import d6.i1_2;
import d6.j0_2;
import d6.j1_2;
import d6.k0_2;
import d6.k1_2;
import d6.l0_2;
import d6.l1_2;
import d6.m0_2;
import d6.m1_2;
import d6.n0_2;
import d6.n1_2;
import d6.o0_2;
import d6.o1_2;
import d6.u0_2;
import d6.v0_2;
import d6.w0_2;
import d6.x0_2;
import d6.y0_2;
import d6.y_2;
import d6.z0_2;
import d6.z_2;

import h4.c1_2;
import h4.e1_2;

import java.util.List;
import java.util.Map;

public final class TriggerRegistry implements versioning.VersionComparator, c6.a_2, r9.s_2, kb.p_2, cj1, z80, c1_2, ua.h_2 {
    public static final TriggerRegistry INSTANCE = new TriggerRegistry();
    public static final TriggerRegistry DEFAULT = new TriggerRegistry();
    public static final TriggerRegistry SHARED = new TriggerRegistry();
    public static final TriggerRegistry COMMON = new TriggerRegistry();
    public static final TriggerRegistry STANDARD = new TriggerRegistry();
    public static final TriggerRegistry GLOBAL = new TriggerRegistry();

    public TriggerRegistry() {
    }

    /**
     * Both arguments are passed to p0_2.k under their parameter names before use. The result is
     * wrapped in backtick characters: tableName notes and triggerType INSERT give
     * room_table_modification_trigger_notes_INSERT inside backticks.
     */
    public static String getTriggerTableName(String tableName, String triggerType) {
        p0_2.k("tableName", tableName);
        p0_2.k("triggerType", triggerType);
        return "`room_table_modification_trigger_" + tableName + '_' + triggerType + '`';
    }

    @Override
    public void a() {
    }

    /**
     * Only the remote version is consulted, fetched with false. A value of 0 gives comparison 0
     * and any other value gives 1, while localVersion is never set. Example: remote 3 gives
     * remoteVersion 3 and comparison 1.
     */
    @Override
    public versioning.CompareResult compareVersions(Context context, final String str, versioning.VersionSource versionSource) {
        versioning.CompareResult result = new versioning.CompareResult();
        if ((result.remoteVersion = versionSource.getRemoteVersion(context, str, false)) == 0) {
            result.comparison = 0;
        } else {
            result.comparison = 1;
        }
        return result;
    }

    /**
     * Returns null on every call. The d override below ignores both of its arguments.
     */
    @Override
    public String c() {
        return null;
    }

    @Override
    public void d(long timestamp, String str) {
    }

    /**
     * Casts config to p6.d_2, so any other type throws ClassCastException. Each of the 21 handler
     * objects is registered for exactly two classes, which makes 42 calls, and no class is
     * registered twice.
     */
    public void e(o6.a_2 config) {
        p6.d_2 builder = (p6.d_2) config;
        builder.a(o1_2.class, d6.c_2.a);
        builder.a(d6.v.class, d6.c_2.a);
        builder.a(n1_2.class, d6.i_2.a);
        builder.a(a0_2.class, d6.i_2.a);
        builder.a(z0_2.class, d6.f_2.a);
        builder.a(b0_2.class, d6.f_2.a);
        builder.a(y0_2.class, d6.g_2.a_3);
        builder.a(c0_2.class, d6.g_2.a_3);
        builder.a(m1_2.class, d6.u_2.a);
        builder.a(d6.p0_2.class, d6.u_2.a);
        builder.a(l1_2.class, d6.t_2.a);
        builder.a(o0_2.class, d6.t_2.a);
        builder.a(a1_2.class, d6.h_2.a);
        builder.a(d0_2.class, d6.h_2.a);
        builder.a(k1_2.class, d6.r_2.a);
        builder.a(e0_2.class, d6.r_2.a);
        builder.a(h1_2.class, d6.j_2.a);
        builder.a(f0_2.class, d6.j_2.a);
        builder.a(g1_2.class, d6.l_2.a);
        builder.a(g0_2.class, d6.l_2.a);
        builder.a(f1_2.class, d6.o_2.a);
        builder.a(k0_2.class, d6.o_2.a);
        builder.a(d6.e1_2.class, d6.p_2.a);
        builder.a(l0_2.class, d6.p_2.a);
        builder.a(d6.c1_2.class, d6.m_2.a);
        builder.a(i0_2.class, d6.m_2.a);
        builder.a(u0_2.class, d6.a_2.a);
        builder.a(d6.w_2.class, d6.a_2.a);
        builder.a(d1_2.class, d6.n_2.a);
        builder.a(j0_2.class, d6.n_2.a);
        builder.a(b1_2.class, d6.k_2.a);
        builder.a(h0_2.class, d6.k_2.a);
        builder.a(v0_2.class, d6.b_2.a);
        builder.a(d6.x_2.class, d6.b_2.a);
        builder.a(i1_2.class, d6.q_2.a);
        builder.a(m0_2.class, d6.q_2.a);
        builder.a(j1_2.class, d6.s_2.a);
        builder.a(n0_2.class, d6.s_2.a);
        builder.a(x0_2.class, d6.d_2.a);
        builder.a(y_2.class, d6.d_2.a);
        builder.a(w0_2.class, d6.e_2.a);
        builder.a(z_2.class, d6.e_2.a);
    }

    /**
     * Builds a new two-element array on every call.
     */
    @Override
    public zf1[] f(Uri uri, Map map) {
        int ignored = yz.T;
        return new zf1[]{new i80(), new ds()};
    }

    /**
     * Casts to l60 and calls b(); an argument of any other type throws ClassCastException.
     */
    @Override
    public void g(Object obj) {
        ((l60) obj).b();
    }

    public TriggerRegistry(int i) {
    }

    public TriggerRegistry(CommonHelpers commonHelpers) {
    }

    /**
     * Runs z6_2.x.zza() before unboxing the Long read from b7_2.q.
     */
    @Override
    public Object zza_2() {
        List ignored = e1_2.a;
        z6_2.x.zza();
        return ((Long) b7_2.q.b()).longValue();
    }
}
