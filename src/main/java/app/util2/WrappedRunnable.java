/*
 * Packs a deferred action as a mode number plus an owner and a value, which each case casts to the
 * types it expects. Modes 0 and 6 run a queued task and then, even on failure, tell the owning
 * SerialExecutor to start its next task. Other modes deliver a retrieved font, rethrow a fragment
 * policy violation, schedule a profile install, notify Room observers of changed tables, finish a
 * scheduler job, or hand a provider to a deferred or lazy provider holder.
 */
package app.util2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import com.soldebex.pdf.utils.p0_2;

import androidx.core.content.res.ResourcesCompat;

import inject.ProviderHandler;
import inject.ValueProvider;

import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;

import profileinstall.ProfileInstallTask;

import providers.DeferredProvider;
import providers.LazyProviderSet;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

// Runs one of several deferred actions, chosen by mode.
public final class WrappedRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object value;

    /**
     * This constructor always selects mode 6, the variant SerialExecutor uses outside mode 0.
     */
    public WrappedRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        mode = 6;
        this.value = runnable;
        this.owner = serialExecutor;
    }

    public WrappedRunnable(Object owner, int mode, Object value) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SerialExecutor serialExecutor = (SerialExecutor) owner;
                Runnable runnable = (Runnable) value;
                try {
                    runnable.run();
                    return;
                } finally {
                    // Calling scheduleNext in finally keeps the queue moving when the task throws;
                    // otherwise active would stay set and every later task would stall.
                    serialExecutor.scheduleNext();
                }
            case 1:
                ((ResourcesCompat.FontCallback) this.owner).onFontRetrieved((Typeface) this.value);
                return;
            case 3:
                String source = (String) this.owner;
                Violation violation = (Violation) this.value;
                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                p0_2.k("$violation", violation);
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + source, violation);
                // The violation is logged with the source name and then thrown, so this run ends
                // its thread with that violation.
                throw violation;
            case 4:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) owner;
                Context context = (Context) value;
                profileInstallerInitializer.getClass();
                // Posts to the main looper; from API 28 an async handler is used, whose messages
                // are not held back by sync barriers.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Random jitter on top of a fixed 5 second delay
                int jitter = new Random().nextInt(Math.max(1000, 1));
                // nextInt(1000) yields 0 to 999, so the install runs 5000 to 5999 ms later.
                handler.postDelayed(new ProfileInstallTask(context, 0), jitter + 5000);
                return;
            case 5:
                MultiInstanceInvalidationClient dispatcher = (MultiInstanceInvalidationClient) owner;
                String[] tables = (String[]) value;
                p0_2.k("this$0", dispatcher);
                p0_2.k("$tables", tables);
                InvalidationTracker registry = dispatcher.getInvalidationTracker();
                // Observers receive a copy of the table names, never the caller's array.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                p0_2.k("tables", tablesCopy);
                // Iteration holds the observer map's lock, so concurrent adds or removes cannot
                // disturb it. Remote observers are skipped, so only local ones are notified.
                synchronized (registry.getObserverMap$room_runtime_release()) {
                    Iterator it = registry.getObserverMap$room_runtime_release().iterator();
                    while (true) {
                        Iterator safeIterator = it;
                        if (safeIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) safeIterator.next();
                            p0_2.j("(observer, wrapper)", entry);
                            InvalidationTracker.Observer observer = (InvalidationTracker.Observer) entry.getKey();
                            InvalidationTracker.ObserverWrapper wrapper = (InvalidationTracker.ObserverWrapper) entry.getValue();
                            if (!observer.isRemote$room_runtime_release()) {
                                wrapper.notifyByTableNames$room_runtime_release(tablesCopy);
                            }
                        } else {
                            return;
                        }
                    }
                }
            case 6:
                Runnable command = (Runnable) value;
                p0_2.k("$command", command);
                SerialExecutor commandExecutor = (SerialExecutor) owner;
                p0_2.k("this$0", commandExecutor);
                try {
                    command.run();
                    return;
                } finally {
                    commandExecutor.scheduleNext();
                }
            case 7:
                JobService jobService = (JobInfoSchedulerService) owner;
                JobParameters jobParameters = (JobParameters) value;
                int schedulerFlag = JobInfoSchedulerService.w;
                // Reports the job as done without asking for a reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            case 8:
                DeferredProvider deferredProvider = (DeferredProvider) owner;
                ValueProvider provider = (ValueProvider) value;
                // A second call fails before touching any state, since delegate no longer equals
                // EMPTY after the first.
                if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler pendingHandler;
                // The pending handler is taken and cleared together with setting delegate under
                // the provider's lock, then invoked outside the lock with the new provider.
                synchronized (deferredProvider) {
                    pendingHandler = deferredProvider.pendingHandler;
                    deferredProvider.pendingHandler = null;
                    deferredProvider.delegate = provider;
                }
                pendingHandler.handle(provider);
                return;
            default:
                LazyProviderSet providerSet = (LazyProviderSet) owner;
                ValueProvider lazyProvider = (ValueProvider) value;
                synchronized (providerSet) {
                    (providerSet.resolvedValues == null ? providerSet.pendingProviders : providerSet.resolvedValues).add(providerSet.resolvedValues == null ? lazyProvider : lazyProvider.get());
                }
                return;
        }
    }
}
