/*
 * Wraps one object and implements several unrelated callback and builder interfaces, with each
 * method casting value to the one type it needs and forwarding to it. The constructors and
 * obtainCollectionItem fix both the stored object and kind, so callers must only invoke the
 * methods that match that object. Any other call fails with a ClassCastException.
 */
package app.analytics

import D0.DeviceInfo
import D0.MenuCallback
import E0.PlanInfoHolder
import Fa.AppSettings
import app.holder2.PathFormatter
import ka.AnalyticsImpl
import la.AnalyticsRules
import p5.ClientConfig
import w2.Assertions
import w9.AreaUnit
import w9.EventLogger
import x3.AuthException
import x3.ContentInfoBuilder
import x5.KeyframeCompanion
import xa.ContactInfo
import xa.ReportHolder
import y0.SettingsCompanion
import z2.ComposeHelper
import z2.DepthSortedSet
import z2.SortableNode
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * Holds one delegate object and dispatches to it by [kind]:
 * 2 = ContentInfo builder, 3 = client configuration, 4 = report holder,
 * 7 = collection item info, 8 = depth sorted set; other kinds are chosen by the caller.
 */
open class DelegatingHolder(value: Any, kind: Int) : EventReceiver, AreaUnit, ContentInfoBuilder,
    SuccessContinuation<AppSettings?, Void?>, PlanInfoHolder, MenuCallback {

    /**
     * Only toString reads this; the other methods rely on the cast of value alone.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val value: Any = value

    constructor(configuration: ClientConfig) : this(configuration, 3)

    constructor() : this(DepthSortedSet(ComposeHelper.comparator), 8)

    /**
     * The tag argument is neither stored nor used; only the holder is kept, as kind 4.
     */
    constructor(reportHolder: ReportHolder, tag: String) : this(reportHolder, 4)

    constructor(data: ClipData, source: Int) : this(ContentInfo.Builder(data, source), 2)

    override fun setLinkUri(uri: Uri?) {
        (value as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setFlags(flags: Int) {
        (value as ContentInfo.Builder).setFlags(flags)
    }

    override fun build(): AuthException {
        return AuthException(PathFormatter((value as ContentInfo.Builder).build()))
    }

    override fun onMenuItemSelected(menu: DeviceInfo, item: MenuItem): Boolean {
        return false
    }

    override fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (value as EventLogger).onResponse(url, status, error, body, headers)
    }

    override fun onEvent(bundle: Bundle) {
        val analytics = value as AnalyticsImpl
        // Nothing is logged when the origin or the event name is on its blocked list; otherwise
        // the bundle is checked against every blocked parameter key before logging.
        if (!AnalyticsRules.blockedOrigins.contains("clx") && !AnalyticsRules.blockedEvents.contains("_ae")) {
            val params = AnalyticsRules.blockedParams
            val count = params.count
            for (i in 0 until count) {
                // a bundle carrying any of these keys is not logged
                if (bundle.containsKey(params.get(i) as String)) {
                    return
                }
            }
            // The marker is added only after all checks pass, so a dropped bundle is left
            // unchanged.
            bundle.putLong("_r", 1L)
            analytics.connector.sdk.logEvent("clx", "_ae", bundle)
        }
    }

    fun add(node: SortableNode) {
        if (!node.isAttached()) {
            Assertions.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as DepthSortedSet).add(node)
    }

    fun remove(node: SortableNode): Boolean {
        if (!node.isAttached()) {
            Assertions.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as DepthSortedSet).remove(node)
    }

    fun applyForceDarkBehavior() {
        (value as WebSettingsBoundaryInterface).setForceDarkBehavior(2)
    }

    fun setPaymentRequestEnabled(enabled: Boolean) {
        (value as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    @Throws(IOException::class)
    fun createConnection(): KeyframeCompanion {
        // The server zone alone picks between the two fixed endpoints: zone 2 gets the first and
        // any other value gets the second.
        val configuration = value as ClientConfig
        // server zone 2 uses the EU endpoint
        val address = if (configuration.serverZone == 2) {
            "https://api.eu.amplitude.com/2/httpapi"
        } else {
            "https://api2.amplitude.com/2/httpapi"
        }
        // A malformed address surfaces as IOException with the original exception as its cause,
        // matching the declared @Throws.
        val url = try {
            URL(address)
        } catch (e: MalformedURLException) {
            throw IOException("Attempted to use malformed url: $address", e)
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Accept", "application/json")
        connection.doOutput = true
        connection.doInput = true
        // Timeouts are in milliseconds: 15 s to connect and 201 s to read.
        connection.connectTimeout = 15000
        connection.readTimeout = 201000
        // Asking for the output stream opens the connection, so a connection failure is thrown
        // here as IOException before any object is returned.
        val outputStream = connection.outputStream
        return KeyframeCompanion(this, connection, outputStream)
    }

    override fun onMenuModeChange(menu: DeviceInfo) {
        val settings = value as SettingsCompanion
        val windowCallback = settings.windowCallback
        // When the toolbar's overflow menu is showing, the change is reported as a panel close and
        // nothing is opened.
        if (settings.decorToolbar.toolbar.isOverflowMenuShowing()) {
            windowCallback.onPanelClosed(108, menu)
            return
        }
        // The panel is reported open only when the window callback agrees to prepare it.
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    override fun setExtras(extras: Bundle?) {
        (value as ContentInfo.Builder).setExtras(extras)
    }

    override fun then(settings: AppSettings?): Task<Void?> {
        val controller = (value as ReportHolder).controller
        // A null settings value yields an already completed task, so the continuation finishes
        // without sending anything.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        // The returned task completes once both the pending-event logging and the report sending
        // have finished, and it fails if either one fails.
        return Tasks.whenAll(
            ContactInfo.logPendingEvents(controller),
            controller.reportCoordinator.sendReports(controller.worker.executor, null)
        )
    }

    override fun toString(): String {
        return when (kind) {
            8 -> (value as DepthSortedSet).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun obtainCollectionItem(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int
        ): DelegatingHolder {
            // Wraps a platform collection item as kind 7, marked as not a heading and carrying the
            // given row and column position, spans and selection state.
            return DelegatingHolder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                7
            )
        }
    }
}
