/*
 * Packs many small deferred jobs into one Runnable. An integer kind picks the branch that run()
 * executes, and three untyped slots (target, payload, owner) carry that branch's inputs, which are
 * cast to the types the branch expects. The branches cover constraint tracking and worker results
 * for WorkManager, fragment transition cleanup, measurement events, properties and app instance
 * ids, ad settings loading, header fling animation, page-turn taps in a document viewer,
 * recent-file lookup and badge placement. Because each case casts its inputs, a task built with
 * objects that don't fit its kind throws ClassCastException when run. Some branches schedule more
 * work: kind 2 posts a kind 1 task to a Handler, and kind 21 reposts itself each animation frame
 * until the fling ends.
 */
package app.background2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.qw;
import com.google.android.gms.internal.ads.zg1;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.material.appbar.AppBarLayout;
import com.dradano.allfilesreader.persistent.AppDatabase;
import com.dradano.allfilesreader.persistent.RecentFile;
import com.dradano.allfilesreader.persistent.RecentFileInfo;
import com.dradano.allfilesreader.persistent.ServiceContextHolder;
import com.soldebex.pdf.controls.ReflowControl;

import compat.NetworkPolicyCompat;

import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.ConfigStore;
import measurement.EventConverter;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.IdentityStore;
import measurement.JobFinisher;
import measurement.LogChannel;
import measurement.MeasurementConfig;
import measurement.MeasurementDatabase;
import measurement.MeasurementEngine;
import measurement.MeasurementLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementScheduler;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.ReferrerClient;
import measurement.ReferrerConnection;
import measurement.RemoteMeasurementService;
import measurement.SafeLogValue;
import measurement.ServiceClient;
import measurement.ServiceHandler;
import measurement.UserProperty;

import app.bookmark.AnnotToolContext;
import app.bookmark.DocumentFragment;
import app.bookmark.PageListener;
import app.bookmark.PageOverlay;
import app.bookmark.TapListener;
import app.files3.HomeFragment;
import app.schema.ResultDispatcher;
import app.schema.WorkExecutionListener;
import app.schema.WorkerRunner;
import app.signature.ui.AdPreferences;

import annot.AnnotUtils;
import behavior.HeaderScrollBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.material.badge.BadgeDrawable;
import font.FontLoadRequest;
import androidx.core.util.Consumer;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.model.WorkSpec;
import scheduler.ConstraintScheduler;
import common.ThemeAttributes;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.work.ListenableWorker;
import androidx.work.Logger;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Each value from 0 to 24 has its own case, and any other value
     * falls to default, which shows a text message.
     */
    public final int kind;
    /**
     * First input, whose type depends on kind: for example the WorkDatabase for kind 8, the
     * Callable for kind 2, or the tapped WebView for kind 24.
     */
    public final Object target;
    /**
     * Second input, whose type depends on kind: for example the work spec id for kind 8, the value
     * handed to the Consumer for kind 1, or the MotionEvent for kind 24.
     */
    public final Object payload;
    /**
     * Third input, often the object whose state the task changes, such as the ConstraintScheduler
     * for kind 8, the Handler for kind 2 or the AnnotToolContext for kind 24.
     */
    public final Object owner;

    /**
     * Copies the "admob" preferences into the AdPreferences fields while holding its lock. Each
     * read passes the field's current value as the default, so a key missing from the file leaves
     * that field as it was. The preferences and their editor are stored on settings, and
     * onSettingsLoaded runs at the end while the lock is still held.
     */
    private final void loadAdSettings() {
        AdPreferences settings = (AdPreferences) this.target;
        Context context = (Context) this.payload;
        settings.getClass();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Because the field updates and onSettingsLoaded share one synchronized block, other code
        // that locks settings.lock sees them as one step.
        synchronized (settings.lock) {
            settings.preferences = sharedPreferences;
            settings.editor = editor;
            // NetworkSecurityPolicy exists only from API 23, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= 23) {
                NetworkPolicyCompat.checkCleartextPolicy(NetworkSecurityPolicy.getInstance());
            }
            settings.useHttps = settings.preferences.getBoolean("use_https", settings.useHttps);
            settings.contentUrlOptedOut = settings.preferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
            settings.contentUrlHashes = settings.preferences.getString("content_url_hashes", settings.contentUrlHashes);
            settings.gadIdless = settings.preferences.getBoolean("gad_idless", settings.gadIdless);
            settings.contentVerticalOptedOut = settings.preferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
            settings.contentVerticalHashes = settings.preferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
            settings.versionCode = settings.preferences.getInt("version_code", settings.versionCode);
            // The stored JSON and timestamp fall back to e and f of the current appSettings, and a
            // new qw is built from the two values read here.
            String appSettingsJson = settings.preferences.getString("app_settings_json", settings.appSettings.e);
            long appSettingsLastUpdate = settings.preferences.getLong("app_settings_last_update_ms", settings.appSettings.f);
            settings.appSettings = new qw(appSettingsLastUpdate, appSettingsJson);
            settings.appLastBackgroundTimeMs = settings.preferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs);
            settings.requestInSessionCount = settings.preferences.getInt("request_in_session_count", settings.requestInSessionCount);
            settings.firstAdRequestTimeMs = settings.preferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
            settings.neverPoolSlots = settings.preferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
            settings.displayCutout = settings.preferences.getString("display_cutout", settings.displayCutout);
            settings.appMeasurementNpa = settings.preferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
            settings.sdAppMeasureNpa = settings.preferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
            settings.sdAppMeasureNpaTimestamp = settings.preferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTimestamp);
            settings.inspectorInfo = settings.preferences.getString("inspector_info", settings.inspectorInfo);
            settings.linkedDevice = settings.preferences.getBoolean("linked_device", settings.linkedDevice);
            settings.linkedAdUnit = settings.preferences.getString("linked_ad_unit", settings.linkedAdUnit);
            // The default "{}" gives an empty object when nothing is stored. Malformed stored text
            // is logged, and nativeAdvancedSettings keeps its previous value.
            try {
                settings.nativeAdvancedSettings = new JSONObject(settings.preferences.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                AnnotUtils.logError("Could not convert native advanced settings to json object", e);
            }
            settings.onSettingsLoaded();
        }
    }

    /**
     * Fills the shared AtomicReference with the app instance id while holding its monitor, for a
     * thread that waits on it. With consent, the id comes from the remote service and is cached in
     * the identity store and the preferences. Without consent, both caches and the result are
     * cleared to null. A missing remote service or a RemoteException leaves the result unchanged,
     * and the finally block still wakes the waiter.
     */
    private final void fetchAppInstanceId() {
        AtomicReference result = (AtomicReference) this.target;
        // notify() may only be called while holding the monitor, so the whole body runs inside
        // this synchronized block.
        synchronized (result) {
            ServiceClient client = (ServiceClient) this.owner;
            try {
                MeasurementPreferences preferences = ((MeasurementService) client.service).preferences;
                MeasurementService.ensureInitialized(preferences);
                // When analytics storage is not allowed, control skips this block and goes to the
                // clearing path below.
                if (preferences.getConsent().isAnalyticsStorageAllowed()) {
                    RemoteMeasurementService remote = client.remoteService;
                    // With no bound service, the error is logged and the early return still passes
                    // through finally.
                    if (remote == null) {
                        MeasurementLogger logger = ((MeasurementService) client.service).logger;
                        MeasurementService.ensureActive(logger);
                        logger.error.log("Failed to get app instance id");
                        return;
                    }
                    ThemeAttributes.checkNotNull((AppMetadata) this.payload);
                    result.set(remote.getAppInstanceId((AppMetadata) this.payload));
                    String appInstanceId = (String) result.get();
                    // A null id is still placed in the result but is not written to either cache.
                    if (appInstanceId != null) {
                        IdentityStore identity = ((MeasurementService) client.service).identityStore;
                        MeasurementService.ensureStarted(identity);
                        identity.appInstanceId.set(appInstanceId);
                        MeasurementPreferences currentPreferences = ((MeasurementService) client.service).preferences;
                        MeasurementService.ensureInitialized(currentPreferences);
                        currentPreferences.appInstanceId.save(appInstanceId);
                    }
                    // Runs only after the remote call returns, not on the consent-denied or
                    // exception paths.
                    client.onRemoteCallDone();
                    return;
                }
                MeasurementLogger logger = ((MeasurementService) client.service).logger;
                MeasurementService.ensureActive(logger);
                logger.debug.log("Analytics storage consent denied; will not get app instance id");
                IdentityStore identity = ((MeasurementService) client.service).identityStore;
                MeasurementService.ensureStarted(identity);
                identity.appInstanceId.set(null);
                MeasurementPreferences currentPreferences = ((MeasurementService) client.service).preferences;
                MeasurementService.ensureInitialized(currentPreferences);
                currentPreferences.appInstanceId.save(null);
                result.set(null);
            } catch (RemoteException e) {
                MeasurementLogger logger = ((MeasurementService) client.service).logger;
                MeasurementService.ensureActive(logger);
                logger.error.logWithArg("Failed to get app instance id", e);
            } finally {
                // Wakes the thread waiting for the id
                result.notify();
            }
        }
    }

    /**
     * Dispatches on kind and runs exactly one case per call. Each case casts target, payload and
     * owner to its own types, so the constructor arguments must match the kind chosen.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 8 loads the WorkSpec whose id is in payload. Only a spec that exists and has
            // constraints is registered with the scheduler's constraint tracking; otherwise
            // nothing changes.
            case 8: {
                WorkSpec workSpec = ((WorkDatabase) this.target).workSpecDao().getWorkSpec((String) this.payload);
                if (workSpec != null && workSpec.hasConstraints()) {
                    ConstraintScheduler scheduler = (ConstraintScheduler) this.owner;
                    // The map, the list and the tracker are updated under scheduler.lock, so other
                    // code that takes that lock never sees the spec in one collection but not the
                    // others.
                    synchronized (scheduler.lock) {
                        scheduler.workSpecsById.put((String) this.payload, workSpec);
                        scheduler.constrainedWorkSpecs.add(workSpec);
                        // The tracker is given the whole constrained list each time, not just the
                        // new spec.
                        scheduler.constraintsTracker.replace(scheduler.constrainedWorkSpecs);
                    }
                }
                return;
            }
            // Kind 0 hands the loaded Typeface to the request's callback. If the request has no
            // callback, the typeface is dropped.
            case 0: {
                FontLoadRequest request = (FontLoadRequest) this.target;
                Typeface typeface = (Typeface) this.payload;
                AnnotUtils callback = (AnnotUtils) request.callback;
                if (callback != null) {
                    callback.onFontLoaded(typeface);
                }
                return;
            }
            // Kind 1 passes payload to the Consumer in target. Kind 2 builds tasks of this kind to
            // deliver its results on the Handler's thread.
            case 1:
                ((Consumer) this.target).accept(this.payload);
                return;
            // Kind 2 runs the Callable on the current thread and posts its result to the Consumer
            // through the Handler in owner. Any Exception from call() is swallowed, and the
            // Consumer then receives null. An Error is not caught, so in that case nothing is
            // posted.
            case 2: {
                Object result = null;
                try {
                    result = ((Callable) this.target).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.owner).post(new BackgroundTask(this, (Consumer) this.payload, result, 1));
                return;
            }
            // Kind 3 applies the operation's final state to its fragment's view. The contains
            // check and the removal make sure that a second run for the same operation changes
            // nothing.
            case 3: {
                List operations = (List) this.target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.payload;
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    ((DefaultSpecialEffectsController) this.owner).getClass();
                    View view = operation.getFragment().getView();
                    operation.getFinalState().applyState(view);
                }
                return;
            }
            // Kind 5 tells the listener whether the work in payload needs rescheduling. If reading
            // the Boolean from the future is interrupted or fails, the default of true is
            // reported.
            case 5: {
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((ListenableFuture) this.owner).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((WorkExecutionListener) this.target).onExecuted((String) this.payload, needsReschedule);
                return;
            }
            // Kind 7 reads the worker's result from the settable future and stores it on the
            // runner. The outer finally calls onWorkFinished on every path: success, null result,
            // cancellation and failure.
            case 7: {
                String workDescription = (String) this.payload;
                WorkerRunner runner = (WorkerRunner) this.owner;
                try {
                    try {
                        ListenableWorker.Result result = (ListenableWorker.Result) ((SettableFuture) this.target).get();
                        // A null result is only logged, and runner.result keeps whatever value it
                        // already held.
                        if (result == null) {
                            Logger.get().error(WorkerRunner.TAG, String.format("%s returned a null result. "
                                    + "Treating it as a failure.", runner.workSpec.workerClassName));
                            return;
                        }
                        Logger.get().debug(WorkerRunner.TAG, String.format("%s returned a %s result.", runner.workSpec.workerClassName, result));
                        runner.result = result;
                        return;
                    } catch (CancellationException e) {
                        Logger.get().info(WorkerRunner.TAG, String.format("%s was cancelled", workDescription), e);
                        return;
                    } catch (InterruptedException | ExecutionException e) {
                        Logger.get().error(WorkerRunner.TAG, String.format("%s failed because " + "it threw an exception/error", workDescription), e);
                    }
                } finally {
                    runner.onWorkFinished();
                }
                return;
            }
            // Kind 6 waits for the target future, then starts the worker and links the worker's
            // future into the settable future in payload. Any Throwable, whether from the wait or
            // from startWork, is set on that future instead.
            case 6: {
                SettableFuture future = (SettableFuture) this.payload;
                WorkerRunner runner = (WorkerRunner) this.owner;
                try {
                    ((ListenableFuture) this.target).get();
                    Logger.get().debug(WorkerRunner.TAG, String.format("Starting work for %s", runner.workSpec.workerClassName));
                    // innerFuture is stored on the runner before it is linked, so the runner keeps
                    // its own handle to the running work.
                    runner.innerFuture = runner.worker.startWork();
                    future.setFuture(runner.innerFuture);
                } catch (Throwable throwable) {
                    future.setException(throwable);
                }
                return;
            }
            // Kind 9 passes the key in payload and the value in owner to the dispatcher's
            // callbacks.
            case 9:
                ((ResultDispatcher) this.target).callbacks.deliver((String) this.payload, (androidx.activity.result.c_2) this.owner);
                return;
            // Kind 4 calls c() on the target, then logs that the transition has completed when
            // FragmentManager logging is enabled at level 2, which is Log.VERBOSE.
            case 4: {
                ((androidx.fragment.app.k_2) this.target).c();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + this.payload + "has completed");
                }
                return;
            }
            // Kind 11 checks that it is on the measurement scheduler's worker thread, then builds
            // a request Bundle holding connection.packageName and sends it through the referrer
            // service binder in target. A null response or any exception is logged and does not
            // stop the branch.
            case 11: {
                ReferrerConnection connection = (ReferrerConnection) this.owner;
                ReferrerClient client = connection.client;
                c0_2 referrerService = (c0_2) this.target;
                MeasurementService service = client.service;
                MeasurementScheduler scheduler = service.scheduler;
                MeasurementService.ensureActive(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle request = new Bundle();
                request.putString("package_name", connection.packageName);
                try {
                    zg1 binder = (a0_2) referrerService;
                    Parcel data = binder.f1();
                    z_2.b(data, request);
                    Parcel reply = binder.p1(data, 1);
                    Bundle response = (Bundle) z_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.ensureActive(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLogger logger = service.logger;
                    MeasurementService.ensureActive(logger);
                    String message = e.getMessage();
                    logger.error.logWithArg("Exception occurred while retrieving the Install Referrer", message);
                }

                MeasurementScheduler currentScheduler = service.scheduler;
                MeasurementService.ensureActive(currentScheduler);
                currentScheduler.checkOnWorkerThread();
                MeasurementService.fail();
                throw null;
            }
            // Kind 12 stores default event parameters for the appId in payload, taken from the
            // Bundle in owner. Parameters are normalized in a copy, encoded together with their
            // names into bytes, and written to the default_event_params table along with the app
            // id.
            case 12: {
                ServiceHandler handler = (ServiceHandler) this.target;
                String appId = (String) this.payload;
                Bundle defaults = (Bundle) this.owner;
                MeasurementDatabase database = handler.engine.database;
                MeasurementEngine.checkInitialized(database);
                database.checkOnWorkerThread();
                database.checkInitialized();
                MeasurementService service = (MeasurementService) database.service;
                ThemeAttributes.checkNotEmpty(appId);
                ThemeAttributes.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                EventParams params;
                // A null or empty Bundle gives an empty parameter set, which is still encoded and
                // saved.
                if (defaults != null && !defaults.isEmpty()) {
                    // Working on a copy leaves the caller's Bundle unchanged while keys are
                    // rewritten or removed.
                    Bundle bundle = new Bundle(defaults);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key == null) {
                            MeasurementLogger nameLogger = service.logger;
                            MeasurementService.ensureActive(nameLogger);
                            nameLogger.error.log("Param name can't be null");
                        } else {
                            MeasurementUtils utils = service.utils;
                            MeasurementService.ensureInitialized(utils);
                            // A null return from normalizeParamValue marks the value as rejected.
                            // The warning below logs the name through formatParamName.
                            Object value = utils.normalizeParamValue(key, bundle.get(key));
                            if (value != null) {
                                MeasurementUtils currentUtils = service.utils;
                                MeasurementService.ensureInitialized(currentUtils);
                                currentUtils.putParam(bundle, key, value);
                                // continue skips the iterator.remove below, so only accepted
                                // parameters stay in the copy.
                                continue;
                            }
                            MeasurementLogger valueLogger = service.logger;
                            MeasurementService.ensureActive(valueLogger);
                            String safeKey = service.nameFormatter.formatParamName(key);
                            valueLogger.warning.logWithArg("Param value can't be null", safeKey);
                        }
                        // Drops params whose name or value was rejected
                        iterator.remove();
                    }
                    params = new EventParams(bundle);
                } else {
                    params = new EventParams(new Bundle());
                }
                EventConverter converter = database.engine.converter;
                MeasurementEngine.checkInitialized(converter);
                g2_2 builder = com.google.android.gms.internal.measurement.h2_2.r();
                if (builder.y) {
                    builder.c();
                    builder.y = false;
                }
                com.google.android.gms.internal.measurement.h2_2.D(0L, (com.google.android.gms.internal.measurement.h2_2) builder.x);
                // Each remaining parameter becomes one entry in the builder, with its value set by
                // the converter.
                for (String key : params.bundle.keySet()) {
                    k2_2 param = l2_2.r();
                    param.i(key);
                    Object value = params.bundle.get(key);
                    ThemeAttributes.checkNotNull(value);
                    converter.setParamValue(param, value);
                    builder.i(param);
                }

                byte[] data = ((com.google.android.gms.internal.measurement.h2_2) builder.a()).d();
                MeasurementLogger logger = service.logger;
                MeasurementService.ensureActive(logger);
                String safeAppId = service.nameFormatter.formatAppId(appId);
                Integer size = data.length;
                // The log reports the formatted app id and the encoded size in bytes, for example
                // 0 for an empty parameter set.
                logger.verbose.logWithArgs(safeAppId, size, "Saving default event parameters, appId, data size");
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on
                    // a unique constraint is replaced. A return of -1 means the insert failed, and
                    // it is logged; an SQLiteException is also caught and logged, so neither one
                    // stops the task.
                    if (database.getDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        MeasurementLogger insertLogger = service.logger;
                        MeasurementService.ensureActive(insertLogger);
                        insertLogger.error.logWithArg("Failed to insert default event parameters (got -1). appId", MeasurementLogger.safeAppId(appId));
                    }
                } catch (SQLiteException e) {
                    MeasurementLogger errorLogger = service.logger;
                    MeasurementService.ensureActive(errorLogger);
                    SafeLogValue loggedAppId = MeasurementLogger.safeAppId(appId);
                    errorLogger.error.logWithArgs(loggedAppId, e, "Error storing default event parameters. appId");
                }

                return;
            }
            // Kind 13 runs after the worker-thread check. If the conditional property's inner
            // value is null, the property is removed; otherwise it is set for the app described in
            // payload.
            case 13: {
                ServiceHandler handler = (ServiceHandler) this.owner;
                handler.engine.ensureWorkerThread();
                ConditionalProperty property = (ConditionalProperty) this.target;
                Object value = property.property.getValue();
                if (value == null) {
                    handler.engine.removeConditionalProperty(property, (AppMetadata) this.payload);
                } else {
                    handler.engine.setConditionalProperty(property, (AppMetadata) this.payload);
                }
                return;
            }
            // Kind 14 processes the event in target for the app in payload, optionally sending it
            // through an EES configuration first. On every path the main event goes to
            // processEvent exactly once, and an applied EES pass may also process extra created
            // events.
            case 14: {
                ServiceHandler handler = (ServiceHandler) this.owner;
                EventRecord event = (EventRecord) this.target;
                handler.getClass();
                // A _cmp event whose _cis is "referrer broadcast" or "referrer API" is renamed to
                // _cmpx, keeping its params, origin and timestamp. For example, a _cmp event with
                // _cis "referrer API" is processed as _cmpx.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        String source = params.bundle.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            MeasurementLogger logger = handler.engine.getLogger();
                            String description = event.toString();
                            logger.info.logWithArg("Event has been filtered ", description);
                            event = new EventRecord("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }

                String eventName = event.name;
                z8_2.b();
                MeasurementConfig config = handler.engine.getConfig();
                ConfigFlag eesFlag = ConfigFlags.EES_ENABLED;
                boolean eesEnabled = config.isEnabled(null, eesFlag);
                AppMetadata metadata = (AppMetadata) this.payload;
                // When the EES flag is off, the else branch below processes the event without any
                // EES step.
                if (eesEnabled) {
                    MeasurementEngine engine = handler.engine;
                    ConfigStore configStore = engine.configStore;
                    EventConverter converter = engine.converter;
                    MeasurementEngine.checkInitialized(configStore);
                    if (configStore.hasEesConfig(metadata.packageName)) {
                        LogChannel verbose = engine.getLogger().verbose;
                        String packageName = metadata.packageName;
                        verbose.logWithArg("EES config found for", packageName);
                        ConfigStore store = engine.configStore;
                        MeasurementEngine.checkInitialized(store);
                        z8_2.b();
                        g0_2 ees = null;
                        // The cache is read only when the flag is still enabled and the package
                        // name is not empty; otherwise ees stays null.
                        if (((MeasurementService) store.service).config.isEnabled(null, eesFlag) && !TextUtils.isEmpty(packageName)) {
                            ees = (g0_2) store.eesCache.lookup(packageName);
                        }
                        if (ees != null) {
                            androidx.activity.result.c_2 eesEvent = ees.c;
                            boolean applied = false;
                            try {
                                MeasurementEngine.checkInitialized(converter);
                                HashMap paramMap = converter.toParamMap(event.params.copyBundle(), true);
                                // The event name is mapped through the two name tables, and the
                                // original name is used when mapName returns null.
                                String mappedName = ThemeAttributes.mapName(eventName, ThemeAttributes.originalNames, ThemeAttributes.mappedNames);
                                String eesName = mappedName == null ? eventName : mappedName;
                                applied = ees.b(new com.google.android.gms.internal.measurement.b_2(eesName, event.timestamp, paramMap));
                            } catch (w0_2 e) {
                                engine.getLogger().error.logWithArgs(metadata.appId, eventName, "EES error. appId, eventName");
                            }
                            if (applied) {
                                androidx.activity.result.c_2 current = ees.c;
                                // When y differs from x, the event is replaced by the conversion
                                // of eesEvent.y before it is processed.
                                if (!((com.google.android.gms.internal.measurement.b_2) current.y)
                                        .equals((com.google.android.gms.internal.measurement.b_2) current.x)) {
                                    engine.getLogger().verbose.logWithArg("EES edited event", eventName);
                                    MeasurementEngine.checkInitialized(converter);
                                    event = converter.toEvent((com.google.android.gms.internal.measurement.b_2) eesEvent.y);
                                }
                                MeasurementEngine editedEngine = handler.engine;
                                editedEngine.ensureWorkerThread();
                                editedEngine.processEvent(event, metadata);
                                // Each created event is converted and processed with the same
                                // metadata, after the main event.
                                if (!((List) ees.c.z).isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.b_2 created : (List<com.google.android.gms.internal.measurement.b_2>) eesEvent.z) {
                                        MeasurementLogger logger = engine.getLogger();
                                        String createdName = created.a;
                                        logger.verbose.logWithArg("EES logging created event", createdName);
                                        MeasurementEngine.checkInitialized(converter);
                                        EventRecord createdEvent = converter.toEvent(created);
                                        MeasurementEngine createdEngine = handler.engine;
                                        createdEngine.ensureWorkerThread();
                                        createdEngine.processEvent(createdEvent, metadata);
                                    }
                                }
                                // Returning here skips the default processing below, so the main
                                // event is not processed twice.
                                return;
                            }
                            engine.getLogger().verbose.logWithArg("EES was not applied to event", eventName);
                        } else {
                            engine.getLogger().verbose.logWithArg("EES not loaded for", packageName);
                        }
                    }

                    // This is reached when there is no EES config for the package, no loaded EES,
                    // or an EES pass that was not applied.
                    MeasurementEngine defaultEngine = handler.engine;
                    defaultEngine.ensureWorkerThread();
                    defaultEngine.processEvent(event, metadata);
                } else {
                    MeasurementEngine engine = handler.engine;
                    engine.ensureWorkerThread();
                    engine.processEvent(event, metadata);
                }
                return;
            }
            // Kind 15 processes the event in target for the app named by the string in payload,
            // after the worker-thread check.
            case 15: {
                ServiceHandler handler = (ServiceHandler) this.owner;
                handler.engine.ensureWorkerThread();
                handler.engine.processEventForApp((EventRecord) this.target, (String) this.payload);
                return;
            }
            // Kind 16 works like kind 13 but for a plain user property: a null value removes it,
            // and any other value sets it.
            case 16: {
                ServiceHandler handler = (ServiceHandler) this.owner;
                handler.engine.ensureWorkerThread();
                UserProperty property = (UserProperty) this.target;
                Object value = property.getValue();
                if (value == null) {
                    handler.engine.removeUserProperty(property, (AppMetadata) this.payload);
                } else {
                    handler.engine.setUserProperty(property, (AppMetadata) this.payload);
                }
                return;
            }
            // Kind 17 fills the AtomicReference in target; see fetchAppInstanceId.
            case 17:
                fetchAppInstanceId();
                return;
            // Kind 21 is one animation-frame step of a header fling. If the child is null or there
            // is no scroller, the loop ends without reposting.
            case 21: {
                View child = (View) this.payload;
                if (child != null) {
                    HeaderScrollBehavior headerBehavior = (HeaderScrollBehavior) this.owner;
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        // computeScrollOffset advances the scroller and returns true while the
                        // fling is still moving.
                        boolean scrolling = scroller.computeScrollOffset();
                        CoordinatorLayout parent = (CoordinatorLayout) this.target;
                        if (scrolling) {
                            headerBehavior.scrollTo(parent, child, headerBehavior.scroller.getCurrY());
                            // Reposting this same task for the next animation frame keeps the
                            // fling going until the scroller stops.
                            ViewCompat.postOnAnimation(child, this);
                        } else {
                            AppBarLayout layout = (AppBarLayout) child;
                            // As a fling's end: snaps to a child and updates the lifted state
                            headerBehavior.onStopNestedScroll(parent, layout, layout, ViewCompat.TYPE_NON_TOUCH);
                        }
                    }
                }
                return;
            }
            // Kind 18 uses the same consent and remote-service logic as fetchAppInstanceId, but
            // hands the id to the receiver in payload instead of filling an AtomicReference.
            case 18: {
                Object metadata = this.target;
                Object receiver = this.payload;
                ServiceClient client = (ServiceClient) this.owner;
                // This stays null after a consent denial, a missing service or a RemoteException,
                // so in those cases the receiver gets null.
                String appInstanceId = null;
                try {
                    MeasurementPreferences preferences = ((MeasurementService) client.service).preferences;
                    MeasurementService.ensureInitialized(preferences);
                    if (!preferences.getConsent().isAnalyticsStorageAllowed()) {
                        MeasurementLogger logger = ((MeasurementService) client.service).logger;
                        MeasurementService.ensureActive(logger);
                        logger.debug.log("Analytics storage consent denied; will not get app instance id");
                        IdentityStore identity = ((MeasurementService) client.service).identityStore;
                        MeasurementService.ensureStarted(identity);
                        identity.appInstanceId.set(null);
                        MeasurementPreferences currentPreferences = ((MeasurementService) client.service).preferences;
                        MeasurementService.ensureInitialized(currentPreferences);
                        currentPreferences.appInstanceId.save(null);
                    } else {
                        RemoteMeasurementService remote = client.remoteService;
                        if (remote == null) {
                            MeasurementLogger logger = ((MeasurementService) client.service).logger;
                            MeasurementService.ensureActive(logger);
                            logger.error.log("Failed to get app instance id");
                        } else {
                            ThemeAttributes.checkNotNull((AppMetadata) metadata);
                            appInstanceId = remote.getAppInstanceId((AppMetadata) metadata);
                            if (appInstanceId != null) {
                                IdentityStore identity = ((MeasurementService) client.service).identityStore;
                                MeasurementService.ensureStarted(identity);
                                identity.appInstanceId.set(appInstanceId);
                                MeasurementPreferences currentPreferences = ((MeasurementService) client.service).preferences;
                                MeasurementService.ensureInitialized(currentPreferences);
                                currentPreferences.appInstanceId.save(appInstanceId);
                            }
                            client.onRemoteCallDone();
                        }
                    }
                } catch (RemoteException e) {
                    MeasurementLogger logger = ((MeasurementService) client.service).logger;
                    MeasurementService.ensureActive(logger);
                    logger.error.logWithArg("Failed to get app instance id", e);
                } finally {
                    // Because delivery is in finally, the receiver is answered on every path,
                    // including after a RemoteException.
                    MeasurementUtils utils = ((MeasurementService) client.service).utils;
                    MeasurementService.ensureInitialized(utils);
                    utils.deliverString(appInstanceId, (l0_2) receiver);
                }
                return;
            }
            // Kind 10 loads ad settings; the AdPreferences constructor builds tasks of this kind.
            case 10:
                loadAdSettings();
                return;
            // Kind 24 handles a tap on the document pager; see handlePageSwipe.
            case 24:
                handlePageSwipe();
                return;
            // Kind 23 looks up the recent file's info by id on the current thread, then hands the
            // info to the UI thread. If P() returns null, the info is dropped.
            case 23: {
                HomeFragment homeFragment = (HomeFragment) this.owner;
                RecentFileInfo info = AppDatabase.getInstance(homeFragment.appContext).recentFileDao()
                        .find(((RecentFile) this.target).id);
                if (homeFragment.P() != null) {
                    homeFragment.P().runOnUiThread(new androidx.appcompat.widget.j_2(this, 29, info));
                }
                return;
            }
            // Kind 19 sends the default parameters Bundle in payload to the remote service for the
            // app in target. A missing service or a RemoteException is only logged.
            case 19: {
                Object metadata = this.target;
                ServiceClient client = (ServiceClient) this.owner;
                RemoteMeasurementService remote = client.remoteService;
                if (remote == null) {
                    MeasurementLogger logger = ((MeasurementService) client.service).logger;
                    MeasurementService.ensureActive(logger);
                    logger.error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        ThemeAttributes.checkNotNull((AppMetadata) metadata);
                        remote.setDefaultEventParameters((Bundle) this.payload, (AppMetadata) metadata);
                    } catch (RemoteException e) {
                        MeasurementLogger logger = ((MeasurementService) client.service).logger;
                        MeasurementService.ensureActive(logger);
                        logger.error.logWithArg("Failed to send default event parameters to service", e);
                    }
                }
                return;
            }
            // Kind 20 logs that the last upload request was processed, then finishes the job with
            // the JobParameters in owner. holder.context must implement JobFinisher.
            case 20: {
                ServiceContextHolder holder = (ServiceContextHolder) this.target;
                MeasurementLogger logger = (MeasurementLogger) this.payload;
                JobParameters parameters = (JobParameters) this.owner;
                holder.getClass();
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) (Context) holder.context).finishJob(parameters);
                return;
            }
            // Kind 22 positions the badge against the anchor view in target, inside the
            // FrameLayout in payload.
            case 22:
                ((BadgeDrawable) this.owner).updateBadgeCoordinates((View) this.target, (FrameLayout) this.payload);
                return;
            // Any kind outside 0 to 24 shows a text message.
            default:
                showTextMessage();
                return;
        }
    }

    /**
     * Handles a tap on the document pager. A set skip flag consumes exactly one tap, and an active
     * gesture swallows the tap. Otherwise, with tap-to-turn on, a tap near either side edge
     * schedules a delayed page-turn message. Every other tap toggles the overlay of each
     * registered listener.
     */
    private void handlePageSwipe() {
        AnnotToolContext context = (AnnotToolContext) this.owner;

        // Clearing the flag here limits the skip to a single tap.
        if (context.skipNextTap) {
            context.skipNextTap = false;
            return;
        }
        if (context.activeGesture != null) {
            return;
        }
        if (context.tapToTurnPages) {
            WebView view = (WebView) this.target;
            // For an o1_2 view whose y is 1, the edge check is skipped and the tap goes straight
            // to the overlay toggle.
            if (!(view instanceof com.soldebex.pdf.utils.o1_2 && ((com.soldebex.pdf.utils.o1_2) view).y == 1)) {
                // A tap in the left or right seventh of the pager turns the page
                final float TOUCH_INSET_RATIO = 0.14285715f;
                double touchX = ((MotionEvent) this.payload).getX();
                float width = context.pager.getWidth();
                float inset = TOUCH_INSET_RATIO * width;
                int currentItem = context.pager.getCurrentItem();
                // Adding 0.5 and truncating rounds a non-negative x to the nearest pixel. For
                // example, a width of 700 gives an inset of 100, so x = 100.4 rounds to 100 and
                // counts as the left edge, while x = 600.2 rounds to 600 and counts as the right
                // edge.
                float roundedX = (int) (touchX + 0.5);
                // A left-edge tap sends message 2 after 200 ms when there is an earlier page. On
                // the first page, the tap falls through to the overlay toggle.
                if (roundedX <= inset) {
                    if (currentItem > 0) {
                        context.handler.sendEmptyMessageDelayed(2, 200L);
                        return;
                    }
                } else if (roundedX >= width - inset) {
                    // A right-edge tap sends message 1 unless the current page is the last. For
                    // example, with pageCount 5, a tap on page index 4 falls through to the
                    // overlay toggle.
                    if (currentItem < context.pageCount - 1) {
                        context.handler.sendEmptyMessageDelayed(1, 200L);
                        return;
                    }
                }
            }
        }
        // Reached by middle taps and by edge taps with no page to turn. The casts assume the
        // listener is a ReflowControl and each entry in G0 is a DocumentFragment.
        TapListener tapListener = context.tapListener;
        if (tapListener != null) {
            ArrayList listeners = ((ReflowControl) tapListener).G0;
            if (listeners != null) {
                for (PageListener listener : (ArrayList<PageListener>) listeners) {
                    PageOverlay overlay = ((DocumentFragment) listener).overlay;
                    if (overlay != null) {
                        overlay.toggle();
                    }
                }
            }
        }
    }

    /**
     * Stores the inputs for the given kind. The first argument here is owner, unlike the
     * five-argument form, which takes target first.
     */
    public BackgroundTask(Object owner, Object target, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shows the text in payload, with owner as the second argument, on the activity behind the
     * weak reference. The reference may already be cleared, giving null, and R0 runs only when d1
     * returns true.
     */
    private void showTextMessage() {
        Activity activity = (Activity) ((WeakReference) this.target).get();
        if (com.soldebex.pdf.utils.g2_2.d1(activity)) {
            com.soldebex.pdf.utils.g2_2.R0(activity, (CharSequence) this.payload, (String) this.owner);
        }
    }

    /**
     * Builds a kind 10 task that loads ad settings. owner is set to "admob", a value that
     * loadAdSettings never reads.
     */
    public BackgroundTask(AdPreferences preferences, Context context) {
        this.kind = 10;
        this.target = preferences;
        this.payload = context;
        this.owner = "admob";
    }

    // Same fields as the four-argument constructor, taken in target, payload, owner order
    public BackgroundTask(Object target, Object payload, Object owner, int kind, int ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.owner = owner;
    }
}
