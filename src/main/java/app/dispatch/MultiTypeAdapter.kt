/*
 * Implements several unrelated single-method interfaces in one class, so each use needs only a
 * kind number. Every method switches on kind and falls back to an else branch for unlisted kinds.
 * apply encodes session events and crash reports to UTF-8 bytes, reads transport contexts from
 * SQLite, and gives fixed answers for capture results. createCollection returns a new empty
 * container of the type the kind names, and getComponents forwards to the Firebase registrars.
 * matchesCapture and getDefaultEventTypes give the same result for every kind.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeMap
import com.facebook.react.uimanager.UIConstantsProviderBinding
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.InstanceFactory
import core.CaptureResultCheck
import core.CaptureResults
import core.DependencyContainer
import encoding.ReportJson
import functions.Mapper
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.text.Charsets
import persistence.TransportContexts
import priority.Priorities
import reflect.DefaultConstructor
import reflect.OrderedTreeMap
import reports.CrashReport
import serialization.ReportSender
import sessions.ValueMapper
import shared.SessionEvent
import shared.SessionEventLogger
import shared.SessionEvents
import transport.Transformer

// Shared implementation of several single-method interfaces; kind selects the behaviour.
class MultiTypeAdapter(val kind: Int) : Transformer, ValueMapper, UIConstantsProviderBinding.DefaultEventTypesProvider, InstanceFactory, DefaultConstructor, Mapper, CaptureResultCheck {

    // Used as the session event transformer of the given logger.
    constructor(logger: SessionEventLogger) : this(1)

    override fun matchesCapture(result: TotalCaptureResult): Boolean = when (kind) {
        25 -> CaptureResults.matches(result, false)
        else -> CaptureResults.matches(result, false)
    }
    override fun apply(o: Any?): Any? = when (kind) {
        1 -> (o as SessionEvent).let {
            SessionEvents.SESSION_EVENT_ENCODER.encode(it).also { Log.d("EventGDTLogger", "Session Event Type: SESSION_START") }.toByteArray(Charsets.UTF_8)
        }
        10 -> (o as CrashReport).let { report ->
            ReportSender.reportTransform
            ReportJson.ENCODER.encode(report).toByteArray(Charset.forName("UTF-8"))
        }
        // Returns one built transport context for each distinct context that has at least one
        // event: the join with events keeps only contexts that are referenced, and distinct
        // removes repeats. use closes the cursor even when building throws.
        12 -> (o as SQLiteDatabase).let { db ->
            db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()).use { cursor ->
                mutableListOf<Any>().also { list ->
                    while (cursor.moveToNext()) {
                        list.add(TransportContexts.builder().apply {
                            setBackendName(cursor.getString(1))
                            priority = Priorities.fromValue(cursor.getInt(2))
                            // A null extras column stays null. Otherwise the value is decoded with
                            // flag 0, Base64.DEFAULT, and malformed text throws
                            // IllegalArgumentException.
                            extras = cursor.getString(3)?.let { Base64.decode(it, 0) }
                        }.build())
                    }
                }
            }
        }
        // Always answers TRUE. Void has no instances, so any non-null input throws
        // ClassCastException.
        23 -> {
            o as Void?
            java.lang.Boolean.TRUE
        }
        24 -> {
            // A TotalCaptureResult or null maps to null; any other type throws ClassCastException.
            o as TotalCaptureResult?
            null
        }
        // True when any element equals Boolean.TRUE, so [false, true] gives true and an empty list
        // gives false.
        26 -> (o as List<*>).contains(java.lang.Boolean.TRUE)
        28 -> {
            o as TotalCaptureResult?
            java.lang.Boolean.FALSE
        }
        else -> {
            // Kind 28 and every unlisted kind answer FALSE for a capture result or null.
            o as TotalCaptureResult?
            java.lang.Boolean.FALSE
        }
    }

    /**
     * Returns a new mutable container on each call. TreeMap, ConcurrentSkipListMap and TreeSet
     * sort by natural order, so their keys or elements must be mutually Comparable.
     * ConcurrentHashMap rejects null keys and values. Every kind outside 14 to 21 gets an
     * ArrayDeque.
     */
    override fun createCollection(): Any = when (kind) {
        14 -> OrderedTreeMap(true)
        15 -> LinkedHashMap<Any, Any>()
        16 -> TreeMap<Any, Any>()
        17 -> ConcurrentHashMap<Any, Any>()
        18 -> ConcurrentSkipListMap<Any, Any>()
        19 -> ArrayList<Any>()
        20 -> LinkedHashSet<Any>()
        21 -> TreeSet<Any>()
        else -> ArrayDeque<Any>()
    }

    /**
     * Kinds 2 and 3 use the sessions registrar; every other kind uses the database registrar.
     */
    override fun getComponents(container: DependencyContainer): Any = when (kind) {
        2 -> FirebaseSessionsRegistrar.b(container)
        3 -> FirebaseSessionsRegistrar.a(container)
        else -> DatabaseRegistrar.a(container)
    }

    /**
     * Wraps the two tables under the keys bubblingEventTypes and directEventTypes into a new
     * NativeMap on each call.
     */
    override fun getDefaultEventTypes(): NativeMap = mapOf(
        "bubblingEventTypes" to com.facebook.react.uimanager.V_2.a,
        "directEventTypes" to com.facebook.react.uimanager.V_2.b
    ).let { Arguments.makeNativeMap(it) }
}
