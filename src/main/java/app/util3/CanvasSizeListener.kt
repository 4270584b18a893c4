/*
 * Gathers unrelated helpers in one class: a local-versus-remote module version comparison, a
 * parser that turns a settings JSON object into a settings snapshot, a consumer that does nothing,
 * and companion utilities for index bounds checks, moving or acquiring pooled connections,
 * rebuilding a SavedStateHandle from bundles, and launching an ad overlay. The instance methods
 * depend only on their arguments and on kind, which toString alone reads. The companion methods
 * are stateless and take everything from their parameters. No call order is required between any
 * of them.
 */
package app.util3

import app.signature.ui.SignatureUi as IntentStarter
import app.loader.LoaderHolder as AdsRegistry
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import connection.ConnectionAllocation
import io.reactivex.rxjava3.functions.Consumer as AnyConsumer
import http.ConnectionRegistry
import okhttp3.Address as HttpAddress
import okhttp3.Route as HttpRoute
import limits.LimitsConfig as SessionLimits
import versioning.CompareResult as ModuleSelection
import versioning.VersionSource as ModuleVersions
import versioning.VersionComparator as VersionSelector
import java.net.Socket
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import settings.AppInfo as AppSettings
import settings.FeatureConfig as FeatureFlags
import config.Settings as SettingsSnapshot
import providers.ValueResolver as SettingsTransform

/**
 * The kind value defaults to 10 and is read only by toString.
 */
open class CanvasSizeListener(@JvmField var kind:Int=10): VersionSelector, SettingsTransform, AnyConsumer<Any?>
{
    /**
     * The argument is discarded and kind becomes 0.
     */
    constructor(ignored: Any?) : this(0)

    final override fun compareVersions(context: Context?, moduleId: String?, versions: ModuleVersions): ModuleSelection
    {
        val selection = ModuleSelection()
        selection.localVersion = versions.getLocalVersion(context, moduleId)
        // The remote lookup is asked with true only when there is no local version (0), so local 0
        // calls getRemoteVersion(context, moduleId, true) and local 5 passes false.
        selection.remoteVersion = if(selection.localVersion != 0) versions.getRemoteVersion(context, moduleId, false) else versions.getRemoteVersion(context, moduleId, true)
        // 0: neither version is present, -1: prefer the local version, 1: prefer the remote version
        if(selection.localVersion == 0 && selection.remoteVersion == 0)
            selection.comparison = 0
        else if(selection.localVersion >= selection.remoteVersion)
            // Ties favour the local side: local 3 with remote 3 gives -1, while local 0 with
            // remote 2 gives 1.
            selection.comparison = -1
        else
            selection.comparison = 1
        return selection
    }

    @Throws(JSONException::class)
    final override fun parse(itemStyle: SettingsDefaults, json: JSONObject): SettingsSnapshot
    {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)

        // getJSONObject and getString throw JSONException when a key is missing, so the app object
        // and its four string keys must be present or parsing fails; the session and features
        // objects below are required the same way.
        val appJson = json.getJSONObject("app")
        appJson.getString("status")
        appJson.getString("url")
        appJson.getString("reports_url")
        appJson.getString("ndk_reports_url")
        appJson.optBoolean("update_required", false)

        val appSettings = AppSettings()

        // A missing max_custom_exception_events falls back to 8; the second limit argument is
        // fixed at 4.
        val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
        val sessionLimits = SessionLimits(maxEvents, 4)

        val featuresJson = json.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs)

        val cacheSeconds = cacheDuration.toLong()
        // An explicit expires_at is used unchanged; otherwise the default cache_duration of 3600
        // seconds becomes 3,600,000 ms added to the current time.
        val expiresAt = if(json.has("expires_at"))
            json.optLong("expires_at")
        else
            cacheSeconds * 1000L + System.currentTimeMillis()

        return SettingsSnapshot(expiresAt, appSettings, sessionLimits, featureFlags)
    }

    /**
     * Open so subclasses can override it; the base version accepts no spannable.
     */
    open fun checkSpannable(spannable: Spannable?): Boolean
    {
        return false
    }

    /**
     * Every value is ignored, so this consumer has no side effects.
     */
    final override fun accept(value: Any?) {}

    final override fun toString(): String
    {
        // Only kind 8 gives the fixed name "EmptyConsumer"; every other kind falls back to the
        // default Object string.
        return when(kind)
        {
            8 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    companion object
    {
        @JvmField
        var canvas:CanvasSizeListener?=null

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int)
        {
            // Valid element indexes run from 0 to size - 1, so index 3 with size 3 throws.
            if(index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int)
        {
            // Positions may equal size, so index 3 with size 3 passes while 4 throws.
            if(index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        // Moves the allocation onto a pooled multiplexed connection and returns the socket it released.
        @JvmStatic
        fun stealConnection(pool: ConnectionRegistry, address: HttpAddress?, allocation: ConnectionAllocation?): Socket?
        {
            val iterator = pool.connections.iterator()
            while(iterator.hasNext())
            {
                val connection = iterator.next()
                // The first connection that fits the address with no route, is multiplexed and is
                // not the allocation's current one is picked; allocation!! is only evaluated after
                // the first two tests pass, so a null allocation throws only when such a candidate
                // exists.
                if(connection.isEligible(address, null) && connection.multiplexer != null && connection !== allocation!!.currentConnection())
                {
                    // The allocation must have no codec, and its current connection must hold
                    // exactly one allocation reference, or IllegalStateException is thrown.
                    if(allocation.codec != null || 1 != allocation.connection.allocations.size)
                        throw IllegalStateException()
                    // The reference is read before deallocate runs and then added to the chosen
                    // connection after the allocation is repointed, so the same reference moves
                    // from the old connection to the new one.
                    val reference = allocation.connection.allocations[0]
                    val socket = allocation.deallocate(true, false, false)
                    allocation.connection = connection
                    connection.allocations.add(reference)
                    return socket
                }
            }
            return null
        }

        @JvmStatic
        fun acquireConnection(pool: ConnectionRegistry, address: HttpAddress, allocation: ConnectionAllocation?, route: HttpRoute?)
        {
            // The first eligible connection for this address and route is acquired and the loop
            // stops; if none fits, nothing changes.
            for(connection in pool.connections)
            {
                if(connection.isEligible(address, route))
                {
                    allocation!!.acquire(connection, true)
                    return
                }
            }
        }

        @JvmStatic
        fun fromBundles(restoredState: Bundle?, savedState: Bundle?): SavedStateHandle
        {
            // A null restored state copies every savedState entry into the handle, or gives an
            // empty handle when savedState is also null.
            if(restoredState == null)
            {
                return when(savedState)
                {
                    null -> SavedStateHandle()

                    else ->
                    {
                        // map savedState keys to values
                        val map = HashMap<String, Any?>()
                        for(key in savedState.keySet())
                        {
                            map[key] = savedState.get(key)
                        }
                        SavedStateHandle(map)
                    }
                }
            }
            else
            {
                // The restored state must carry parallel keys and values lists; a missing list or
                // a size mismatch, such as 2 keys and 1 value, throws IllegalStateException.
                val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
                val values = restoredState.getParcelableArrayList<Parcelable>("values")

                // validate size of keys and values
                return when
                {
                    keys != null && values != null &&
                            keys.size == values.size ->
                    {
                        // associate each key with corresponding value
                        val result = mutableMapOf<String, Any?>()
                        for(i in keys.indices)
                        {
                            // Each key is cast to String, so a key of another type throws
                            // ClassCastException.
                            result[keys[i] as String] = values[i]
                        }
                        SavedStateHandle(result)
                    }
                    else ->
                    {
                        throw IllegalStateException("Invalid bundle passed as restored state")
                    }
                }
            }
        }

        @JvmStatic
        fun openAdOverlay(context: Context, parcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean)
        {
            // This branch starts no AdActivity: it calls the parcel's non-null x and U fields,
            // skipping null ones, and then hands the launch to IntentLauncher.openFromGmsg.
            if(parcel.G == 4 && parcel.y == null)
            {
                val adListener = parcel.x
                if(adListener != null)
                    adListener.B()
                val overlayListener = parcel.U
                if(overlayListener != null)
                    overlayListener.a()
                val activity: Activity? = parcel.z.i()
                val launcherInfo = parcel.w
                // launch from the activity when the launcher info asks for it and one is available
                val launchContext: Context = if(launcherInfo != null && launcherInfo.preferActivityContext && activity != null) activity else context
                val launcher = AdsRegistry.instance.adLauncher
                // Without launcher info no listener is passed on.
                val listener = if(launcherInfo != null) launcherInfo.listener else null
                IntentLauncher.openFromGmsg(launchContext, launcherInfo, parcel.E, listener)
            }
            else
            {
                // The intent names AdActivity by class name and carries the client-jar value and
                // the shouldCallOnOverlayOpened flag.
                val intent = Intent()
                intent.apply {
                    setClassName(context, "com.google.android.gms.ads.AdActivity")
                    putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.I.z)
                    putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
                }
                // The parcel goes inside a one-entry Bundle, and that bundle is stored as the
                // extra under the same key.
                val bundle = Bundle(1)
                bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
                intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)

                // This flag is added only on API levels below 21.
                if(Build.VERSION.SDK_INT < 21)
                    intent.addFlags(524288)

                // This flag is added only when the context is not an Activity.
                if(context !is Activity)
                    intent.addFlags(268435456)

                val intentStarter = AdsRegistry.instance.signatureUi
                // The activity is started with the given context, not with launchContext from the
                // other branch.
                IntentStarter.startActivity(context, intent)
            }
        }
    }
}
