/*
 * Combines unrelated callbacks and view utilities in one class whose preset instances carry no
 * state of their own. The reflective helpers look up a hidden View field or method once, cache it
 * in static fields, and become no-ops if the lookup failed. prepareMatrixFromRoot and
 * postParentMatrix walk the parent chain recursively and build opposite mappings between a view's
 * local coordinates and its topmost ancestor's. Other methods create framework SQLite open helpers
 * from their configuration, forward module version queries to ModuleVersions, log profile
 * installer results, and emit the system font list through an Rx emitter.
 */
package app.util3;

import android.content.Context;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.gk1;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.hu;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.y60;
import com.google.android.gms.internal.ads.y8_2;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.ads.z8_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.soldebex.pdf.PDFNet;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.utils.p0_2;

import dynamite.ModuleVersions;
import versioning.VersionSource;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import flags.FlagRegistry;
import flags.FlagSupplier;

import functions.ValueConsumer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

import profile.DiagnosticsListener;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

import setup.Dependencies;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public class ViewCompatHelper implements DiagnosticsListener, VersionSource, SingleOnSubscribe, ValueConsumer, com.google.android.gms.internal.ads.d_2, z8_2, z80, eq, j5_2, FlagSupplier, SupportSQLiteOpenHelper.Factory {

    /**
     * No instance fields exist, so every preset behaves identically. Only the static reflection
     * caches below are shared state.
     */
    public static final ViewCompatHelper shared = new ViewCompatHelper();
    public static final ViewCompatHelper fallback = new ViewCompatHelper();
    public static final ViewCompatHelper common = new ViewCompatHelper();
    public static final ViewCompatHelper standard = new ViewCompatHelper();
    public static final ViewCompatHelper base = new ViewCompatHelper();
    public static final ViewCompatHelper plain = new ViewCompatHelper();

    public ViewCompatHelper() {
    }

    /**
     * Both argument constructors ignore their argument.
     */
    public ViewCompatHelper(int value) {
    }

    public ViewCompatHelper(Dependencies dependencies) {
    }

    /**
     * Only casts a to gk1, so a value of another type fails with ClassCastException. b is not
     * read.
     */
    @Override
    public void t(Object a, e5_2 b) {
        gk1 item = (gk1) a;
    }

    @Override
    public void g(Object obj) {
        ((y60) obj).j0();
    }

    /**
     * Each call builds a new helper, passing every configuration field through unchanged.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    /**
     * A new array of three entries is built on each call, so callers may modify it.
     */
    @Override
    public y8_2[] zza() {
        int i = xy.S;
        return new y8_2[]{new w9_2(), new h9_2(), new t9_2()};
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId, boolean remoteFlag) {
        return ModuleVersions.getRemoteVersion(context, moduleId, remoteFlag);
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        return ModuleVersions.getLocalVersion(context, moduleId);
    }

    /**
     * Each call wraps the settings in a new hu.
     */
    @Override
    public Object B(JSONObject settings) {
        return new hu(settings);
    }

    /**
     * Each LookedUp flag is set after the first attempt whether or not it succeeded. A missing
     * member is therefore looked up once, and later calls skip the work.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsLookedUp;
    public static Method setFrameMethod;
    public static boolean setFrameLookedUp;

    // 리플렉션으로 View.mViewFlags의 가시성 비트(0x0C)만 바꾼다.
    public void setVisibilityFlag(View view, int visibility) {
        if (!viewFlagsLookedUp) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsLookedUp = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i = field.getInt(view);
                // -13 is ~0x0C, so only the two visibility bits are cleared before the new value
                // is ORed in. Example: flags 0x1D and GONE (0x08) give 0x11 | 0x08 = 0x19. A
                // visibility with bits outside 0x0C would also set those bits.
                viewFlagsField.setInt(view, visibility | (i & (-13)));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    // 루트부터 이 뷰까지의 변환을 Matrix 앞쪽에 누적한다.
    public void prepareMatrixFromRoot(View v, Matrix m) {
        // Recursing first means the topmost ancestor's terms are pre-multiplied before this
        // view's. A point in v's coordinates is thus mapped through v's matrix, its offset, and
        // each parent's scroll outward. Example: a child at left 10, top 20 in a root at 0,0
        // scrolled down by 5 maps 0,0 to 10,15. Because every step pre-multiplies, whatever m held
        // before is applied last.
        ViewParent viewParent = v.getParent();
        if (viewParent instanceof View) {
            View view = (View) viewParent;
            prepareMatrixFromRoot(view, m);
            m.preTranslate(-view.getScrollX(), -view.getScrollY());
        }
        m.preTranslate(v.getLeft(), v.getTop());
        Matrix matrix = v.getMatrix();
        if (!matrix.isIdentity()) {
            m.preConcat(matrix);
        }
    }

    // 숨겨진 View.setFrame을 리플렉션으로 호출한다.
    public void invokeSetFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameLookedUp) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", int.class, int.class, int.class, int.class);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameLookedUp = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // A failure inside setFrame is rethrown as a RuntimeException carrying its cause.
                // An access failure is ignored and nothing changes.
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    // prepareMatrixFromRoot의 역변환을 Matrix 뒤쪽에 누적한다.
    public void postParentMatrix(View v, Matrix m) {
        // Post-multiplying mirrors prepareMatrixFromRoot step by step, so with the same tree,
        // 10,15 maps back to 0,0. If v's matrix cannot be inverted, its term is skipped and the
        // result is not an exact inverse.
        ViewParent viewParent = v.getParent();
        if (viewParent instanceof View) {
            View view = (View) viewParent;
            postParentMatrix(view, m);
            m.postTranslate(view.getScrollX(), view.getScrollY());
        }
        m.postTranslate(-v.getLeft(), -v.getTop());
        Matrix matrix = v.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix matrix2 = new Matrix();
            if (matrix.invert(matrix2)) {
                m.postConcat(matrix2);
            }
        }
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must then be a
     * Throwable or null. Every other code logs at debug, and unlisted codes such as 9 log an empty
     * message.
     */
    @Override
    public void onResult(int i, Object data) {
        String str = "";
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        boolean isError = false;
        if (i != 6 && i != 7 && i != 8) {
            isError = false;
        } else {
            isError = true;
        }
        if (!isError) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
    }

    /**
     * The argument must be a Throwable. It is wrapped in OnErrorNotImplementedException before
     * being passed to p0_2.R.
     */
    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        p0_2.R(new OnErrorNotImplementedException(e));
    }

    /**
     * Each subscription calls the emitter exactly once: onSuccess with the list, or onError when
     * g2_2.C0 rejects it.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        String systemFontList = PDFNet.getSystemFontList();
        if (!g2_2.C0(systemFontList)) {
            emitter.onSuccess(systemFontList);
        } else {
            emitter.onError(new RuntimeException("Unable to get system fonts"));
        }
    }

    /**
     * Same pattern as AdsHelper.zza_2, but returns the long from b7_2.f.
     */
    @Override
    public Object zza_2() {
        List list = FlagRegistry.FLAGS;
        ((b7_2) z6_2.x.zza()).getClass();
        return ((Long) b7_2.f.b()).longValue();
    }
}
