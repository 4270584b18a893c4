/*
 * Holds one Android Context in the public context field and builds services on it. It provides a
 * SQLite open-helper factory pinned to the no-backup directory, an object factory that finds the
 * Application and wraps a new ApplicationComponentImpl, Crashlytics directory and Unity version
 * lookups, package-manager queries, a check on the Binder caller, and a reader of hermetic flag
 * overrides on debug builds. Every method reads context, so it must be set before use; the shared
 * instance starts with it null. The Unity version is cached in static fields under the class lock,
 * so all instances share it.
 */
package app.crashlytics;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.z0_2;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.gms.internal.ads.z60;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.soldebex.pdf.utils.p0_2;

import app.files.ApplicationComponentImpl;
import app.files.SingletonComponentImpl;

import app.support.AppUtils;

import annot.AnnotUtils;

import extras.ModelExtras;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import res.ResourceHelper;

import theme.ThemeAttributes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;


public final class AppContextHelper implements ContextService, z80, b1_2, u3_2, SupportSQLiteOpenHelper.Factory {

	/**
	 * Built with the no-argument constructor, so context is null until something assigns the
	 * field.
	 */
	public static final AppContextHelper instance = new AppContextHelper();

	public Context context;

	/**
	 * Set only after the resource is found, so a missing resource is looked up again on every
	 * call.
	 */
	public static boolean unityVersionLoaded;
	public static String unityVersion;

	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
		Context context = this.context;
		p0_2.k("context", context);
		SupportSQLiteOpenHelper.Callback callback = configuration.callback;
		p0_2.k("callback", callback);
		String str = configuration.name;
		// The ternary yields 1 for a null or empty name, so a name of "" or null throws here,
		// before any helper is built.
		if ((str != null && str.length() != 0 ? 0 : 1) != 0) {
			throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
		}

		// Forces useNoBackupDirectory to true and allowDataLossOnRecovery to false, whatever the
		// incoming configuration asked for.
		SupportSQLiteOpenHelper.Configuration noBackupConfig = new SupportSQLiteOpenHelper.Configuration(context, str, callback, true, false);
		return new FrameworkSQLiteOpenHelper(noBackupConfig.context, noBackupConfig.name, noBackupConfig.callback, noBackupConfig.useNoBackupDirectory, noBackupConfig.allowDataLossOnRecovery);
	}

	/**
	 * Returns null when the directory neither exists nor can be made, so callers must check for
	 * null.
	 */
	public File getCrashlyticsDir() {
		File file = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
		if (!file.exists() && !file.mkdirs()) {
			Log.w("FirebaseCrashlytics", "Couldn't create file", null);
			return null;
		}
		return file;
	}

	@Override
	public z0_2 d(Class modelClass) {
		Context context = this.context;
		p0_2.k("context", context);
		Context applicationContext = context.getApplicationContext();
		Application application;
		if (applicationContext instanceof Application) {
			application = (Application) applicationContext;
		} else {
			Context context2 = applicationContext;
			while (true) {
				// Unwraps base contexts one level at a time; a chain that ends in a context that
				// is not a ContextWrapper, without reaching an Application, throws.
				if ((context2 instanceof ContextWrapper)) {
					Context baseContext = ((ContextWrapper) context2).getBaseContext();
					if ((baseContext instanceof Application)) {
						application = (Application) baseContext;
						break;
					}
					context2 = baseContext;
				} else {
					throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
				}
			}
		}
		SingletonComponentImpl singletonComponentImpl = ((SingletonComponentImpl) (dagger.hilt.android.internal.managers.c_2) AppUtils.getComponent(application,
				dagger.hilt.android.internal.managers.c_2.class)).self;

		ApplicationComponentImpl applicationComponentImpl = new ApplicationComponentImpl(singletonComponentImpl);
		return new dagger.hilt.android.internal.managers.d_2(applicationComponentImpl);
	}

	public String getUnityVersion() {
		String str;
		Context context2 = this.context;
		synchronized (AppContextHelper.class) {
			if (!unityVersionLoaded) {
				int resId = ResourceHelper.getResourceId(context2, "com.google.firebase.crashlytics.unity_version", "string");
				// A resource id of 0 means the string is absent; the cached value then stays null
				// and is returned as null.
				if (resId != 0) {
					unityVersion = context2.getResources().getString(resId);
					unityVersionLoaded = true;
					String str2 = "Unity Editor version is: " + unityVersion;
					// Level 2 is Log.VERBOSE, so the message is written only when verbose logging
					// is enabled for this tag.
					if (Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", str2, null);
					}
				}
			}
			str = unityVersion;
			return str;
		}
	}

	public boolean canResolveIntent(Intent intent) {
		if (intent != null) {
			return !this.context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
		}
		throw new NullPointerException("Intent can not be null");
	}

	/**
	 * Takes flags before packageName, the reverse of PackageManager's order; an unknown package
	 * throws NameNotFoundException.
	 */
	public ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
		return this.context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	public PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
		return this.context.getPackageManager().getPackageInfo(packageName, flags);
	}

	/**
	 * A non-z60 argument throws ClassCastException.
	 */
	@Override public void g(Object obj) {
		Context appctx = this.context;
		z60 z60 = (z60) obj;
		z60.o(appctx);
	}

	/**
	 * When the caller is this process, returns AnnotUtils.isDebuggable instead of an instant-app
	 * answer; a caller whose uid has no name gives false.
	 */
	public boolean isCallingAppInstant() {
		int callingUid = Binder.getCallingUid();
		int myUid = android.os.Process.myUid();
		Context context = this.context;
		if (callingUid == myUid) return AnnotUtils.isDebuggable(context);
		if (ThemeAttributes.isAtLeastO()) {
			String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
			if (nameForUid != null) return context.getPackageManager().isInstantApp(nameForUid);
		}
		return false;
	}

	@Override
	public z0_2 j(Class modelClass, ModelExtras extras) {
		return d(modelClass);
	}

	@Override
	public Object zza() {
		Context context = this.context;
		// Reading the field makes sure p3_2 is initialized first.
		Object staticState = p3_2.f;
		String str = Build.TYPE;
		String str2 = Build.TAGS;
		s3_2 result = r3_2.w;
		// Overrides are read only on eng or userdebug builds signed with dev-keys or test-keys; on
		// all other builds r3_2.w is returned unread.
		if ((str.equals("eng") || str.equals("userdebug")) && (str2.contains("dev-keys") || str2.contains("test-keys"))) {
			// On API 24 and later the file is looked up in device-protected storage.
			if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
				context = context.createDeviceProtectedStorageContext();
			}
			// Disk access is allowed for this thread only while the file is read; the finally
			// block restores the saved policy even when parsing throws.
			StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
			try {
				StrictMode.allowThreadDiskWrites();
				s3_2 overridesFile = result;
				File file = null;
				try {
					file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
				} catch (RuntimeException e) {
					Log.e("HermeticFileOverrides", "no data dir", e);
				}
				if (file != null && file.exists()) {
					overridesFile = new t3_2(file);
				}
				if (overridesFile.b()) {
					File file3 = (File) overridesFile.a();
					k3_2 overrides;
					try {
						BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file3)));
						try {
							// Each line: "<package> <flag> <value>", flag and value URI-encoded
							HashMap<String, Map<String, String>> flagsByPackage = new HashMap<>();
							HashMap<String, String> decodedValues = new HashMap<>();
							String line;
							while ((line = reader.readLine()) != null) {
								// The limit of 3 keeps any spaces after the second separator
								// inside the value, so "pkg flag a b" yields the value "a b".
								String[] parts = line.split(" ", 3);
								if (parts.length != 3) {
									Log.e("HermeticFileOverrides",
											line.length() != 0 ? "Invalid: ".concat(line) : new String("Invalid: "));
									continue;
								}
								String packageName = new String(parts[0]);
								String flagName = Uri.decode(new String(parts[1]));
								// Decoded values are cached by raw token so a value repeated on
								// many lines is decoded once; long decoded values that differ from
								// their raw token are not cached.
								String value = decodedValues.get(parts[2]);
								if (value == null) {
									String rawValue = new String(parts[2]);
									value = Uri.decode(rawValue);
									if (value.length() < 1024 || value == rawValue) {
										decodedValues.put(rawValue, value);
									}
								}
								// Flags are grouped by package; a later line with the same package
								// and flag replaces the earlier value.
								if (!flagsByPackage.containsKey(packageName)) {
									flagsByPackage.put(packageName, new HashMap<>());
								}
								flagsByPackage.get(packageName).put(flagName, value);
							}
							String path = file3.toString();
							Log.i("HermeticFileOverrides",
									new StringBuilder(path.length() + 7).append("Parsed ").append(path).toString());
							overrides = new k3_2(flagsByPackage);
						} catch (Throwable e) {
							// Closes the reader on any failure but rethrows the original error,
							// discarding any error from close.
							try {
								reader.close();
							} catch (Throwable closeError) {}
							throw e;
						}
						reader.close();
					} catch (IOException e2) {
						// A read failure becomes an unchecked exception instead of falling back to
						// no overrides.
						throw new RuntimeException(e2);
					}
					result = new t3_2(overrides);
				}
			} finally {
				StrictMode.setThreadPolicy(threadPolicy);
			}
		}
		return result;
	}

	public AppContextHelper(Context context) {
		this.context = context;
	}

	public AppContextHelper(Context context, int i) {
		// Only i == 1 accepts a null context; any other value rejects null up front.
		if (i != 1) {
			if (context == null) {
				throw new NullPointerException("Context can not be null");
			}
			this.context = context;
		} else {
			this.context = context;
		}
	}

	public AppContextHelper() {
	}
}
