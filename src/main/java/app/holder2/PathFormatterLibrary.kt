// Out of the build: the library roles that R8 merged into PathFormatter (moved here from
// PathFormatter.kt; the served libraries do their work and nothing in the build calls them):
// Firestore's document change merge, Sentry's exception chain and JSON writer, core-splashscreen's
// theme switch, Fresco's decoder and cache sizes, Firebase measurement's event logging, Crashlytics'
// settings continuation, Firebase token refresh back-off, Compose popup positions and spring
// animations, SVG path data parsing and content-info wrapping. The app's own role (kind 15, the
// folder names) is in PathFormatter.kt.
package app.holder2

import ai.misato.MainActivity
import ai.misato.R
import android.content.ClipData
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import animation.AnimationLookup
import animation.FloatAnimation
import animation.SpringAnimation
import auth.RefreshOwner
import bitmaps.BitmapHandler
import app.react.bridge.CacheEntry
import cache.SizeCalculator
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import common.Assert
import common.RetryableException
import compat.ActivityDelegate
import config.AppSettings
import content.ContentInfoView
import crash.CrashController
import dates.DateFormats
import decoders.DecoderSet
import decoding.DecodeException
import decoding.Decoder
import encoding.Codec
import fido.RequestOptions
import fling.FlingConfig
import formats.ImageFormat
import formats.KnownFormats
import geometry.Direction
import geometry.IntBounds
import geometry.ScreenDensity
import http.HttpClientStream
import http.HttpTransportState
import imageoptions.DecodeOptions
import imaging.BaseDecodedImage
import imaging.DecodedImage
import imaging.EncodedData
import imaging.ImageQuality
import imaging.StaticBitmapImage
import io.sentry.B0_2
import io.sentry.E0_2
import io.sentry.ILogger
import io.sentry.N0_2
import io.sentry.android.core.H_2
import io.sentry.b1_2
import io.sentry.b2_2
import java.net.InetAddress
import java.net.URI
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import json.StreamObjectWriter
import links.ControllerLink
import measurement.EventLogger
import measurement.EventService
import measurement.MeasurementHost
import menu.MenuCallback
import menu.MenuModel
import menu.PendingCall
import observable.MutableValue
import observable.ReadableValue
import observable.ValueSource
import physics.ScrollFriction
import placement.Placement
import placement.Placements
import platform.PlatformDecoder
import popup.PositionProvider
import refs.CloseableRef
import refs.Releaser
import relay.TaskCallback
import serial.ReflectionSerializer
import strings.Concat
import stream.Counter
import stream.StreamHandle
import stream.StreamSink
import token.TokenRefresher
import trace.Tracing
import transport.Headers
import vector.ArcCommand
import vector.CloseCommand
import vector.CurveCommand
import vector.FloatTables
import vector.HorizontalCommand
import vector.LineCommand
import vector.MoveCommand
import vector.QuadCommand
import vector.RelativeArcCommand
import vector.RelativeCurveCommand
import vector.RelativeHorizontalCommand
import vector.RelativeLineCommand
import vector.RelativeMoveCommand
import vector.RelativeQuadCommand
import vector.RelativeSmoothCurveCommand
import vector.RelativeSmoothQuadCommand
import vector.RelativeVerticalCommand
import vector.SmoothCurveCommand
import vector.SmoothQuadCommand
import vector.VerticalCommand
import view.ChangeType
import view.DocumentChange

/**
 * Each instance holds one object in value, and kind says which role it plays. Every method casts
 * value to the type it expects, so a method only works on an instance built for it, and a mismatch
 * fails with ClassCastException. Kinds shown here are 3 (ReflectionSerializer), 5 (H_2), 7
 * (ArrayDeque stack), 8 (AtomicLong), 17 (FlingConfig), 18 (SpringAnimation), 22 (EventLogger), 24
 * (ContentInfo); other kinds take value from the caller. value is a var, so parsePathData can swap
 * in a larger buffer while it parses.
 */
open class PathFormatter(@JvmField var value: Any?, @JvmField val kind: Int) : ValueSource, b1_2, Counter, StreamSink, v_2, PositionProvider, SizeCalculator, OnFailureListener, AnimationLookup, Decoder, ContentInfoView, Releaser, SuccessContinuation<Any?, Any?>, MenuCallback {
    /**
     * The char is ignored and value starts as null, so the caller must set value before calling
     * any method that casts it.
     */
    constructor(c: Char, kind: Int) : this(null, kind)

    /**
     * extra is ignored, and the arguments come in a different order from the primary constructor,
     * with kind first and value last.
     */
    constructor(kind: Int, extra: Any?, value: Any?) : this(value, kind)

    /**
     * Kind 17 holds a FlingConfig whose friction is read once from ScrollFriction.value when this
     * is built, and whose coefficient grows in step with the screen density.
     */
    constructor(screenDensity: ScreenDensity) : this(null, 17) {
        val friction = ScrollFriction.value
        val config = FlingConfig(0)
        config.friction = friction
        val density = screenDensity.density
        // For density 2.0 the coefficient is 2.0 × 386.0878 × 160 × 0.84 ≈ 103,780.
        config.coefficient = density * 386.0878f * 160.0f * 0.84f
        // value is assigned only after both fields are set, so the config is complete by the time
        // it is reachable through this instance.
        this.value = config
    }

    // The held object depends on the kind
    constructor(kind: Int, marker: Byte) : this(null, kind) {
        // Kind 5 holds H_2, kind 8 holds the counter used by increment(), and any other kind holds
        // the TreeMap used by addChange.
        when (kind) {
            5 -> this.value = H_2(N0_2.a)
            // The counter starts at 0, so after n calls to increment it reads n.
            8 -> this.value = AtomicLong()
            else -> this.value = TreeMap<Any?, Any?>()
        }
    }

    /**
     * Kind 3 holds the ReflectionSerializer that serializeValue uses for unknown objects.
     */
    constructor(maxDepth: Int) : this(null, 3) {
        // One serializer is made per instance, so every unknown object that serializeValue meets
        // on this instance goes through the same serializer.
        this.value = ReflectionSerializer(maxDepth, 1)
    }

    /**
     * Kind 7 builds a tree of maps and lists on a stack, with valueIn as the root map at the
     * bottom.
     */
    constructor(valueIn: HashMap<*, *>) : this(null, 7) {
        // The root is the caller's own map rather than a copy, so names and values posted at the
        // bottom level are written into valueIn, and the caller reads the finished tree from it.
        this.value = ArrayDeque<Any?>().apply { addLast(valueIn) }
    }

    /**
     * Kind 24 wraps a ContentInfo, which getFlags, getSource, getClip, getWrapped and toString
     * read back.
     */
    constructor(contentInfo: ContentInfo) : this(contentInfo, 24)

    /**
     * Kind 18 holds one SpringAnimation built from f1 and f2, and get returns it for any index.
     */
    constructor(f1: Float, f2: Float) : this(SpringAnimation(f1, f2, 0.01f), 18)

    /**
     * Merges a change into the pending change for the same document key, in the TreeMap held in
     * value.
     */
    fun addChange(change: DocumentChange) {
        // The document key is the map key, so the map holds at most one pending change per
        // document, and the TreeMap keeps the pending changes sorted by key.
        val document = change.document
        val key = document.key
        val changes = value as TreeMap<Any?, Any?>
        // Null means no change is pending yet for this key, either because it is the first one or
        // because an ADDED and a REMOVED cancelled each other earlier.
        val oldChange = changes.get(key) as DocumentChange?
        if (oldChange == null) {
            // The first change for a key is stored as it came, with no merging.
            changes.put(key, change)
            return
        }
        val oldType = oldChange.type
        val newType = change.type
        val metadata = ChangeType.METADATA
        // ADDED after METADATA also enters the block below. It matches none of the branches there,
        // so it reaches the failure at the end.
        val added = ChangeType.ADDED
        // A change other than ADDED that follows METADATA replaces it outright.
        if (newType == added || oldType != metadata) {
            // METADATA keeps the earlier type and takes the newer document.
            if (newType == metadata && oldType != ChangeType.REMOVED) {
                // METADATA after METADATA never reaches here, because the outer test sends that
                // pair to the outright replace at the end of the method.
                changes.put(key, DocumentChange(oldType, document))
                return
            }
            if (newType == ChangeType.MODIFIED && oldType == ChangeType.MODIFIED) {
                // Two modifications in a row collapse into one, which keeps only the newer
                // document.
                changes.put(key, DocumentChange(newType, document))
                return
            }
            // A document added and then modified is still reported as added.
            if (newType == ChangeType.MODIFIED && oldType == added) {
                changes.put(key, DocumentChange(added, document))
                return
            }
            // Added then removed cancels out, leaving no entry for the key.
            if (newType == ChangeType.REMOVED && oldType == added) {
                changes.remove(key)
                return
            }
            if (newType == ChangeType.REMOVED && oldType == ChangeType.MODIFIED) {
                // The older document is kept.
                changes.put(key, DocumentChange(newType, oldChange.document))
                return
            }
            // Removed and then added again is reported as modified.
            if (newType == added && oldType == ChangeType.REMOVED) {
                changes.put(key, DocumentChange(ChangeType.MODIFIED, document))
                return
            } else {
                // Any other pair, such as ADDED after ADDED or METADATA after REMOVED, fails here.
                Assert.fail("Unsupported combination of changes %s after %s", newType, oldType)
                throw NullPointerException()
            }
        }
        // Reached only when the pending change is METADATA and the new one is not ADDED.
        changes.put(key, change)
    }

    /**
     * Flattens a throwable, its causes and its suppressed throwables into exceptions. Each gets an
     * id from counter and the id of the throwable it hangs off.
     */
    fun collectExceptions(throwable: Throwable?, counter: AtomicInteger, seen: HashSet<Throwable>, exceptions: ArrayDeque<io.sentry.protocol.u_2>, mechanismType: String?) {
        // Causes are followed with a loop, and recursion is used only for suppressed throwables.
        // Every call shares counter, seen and exceptions, so ids stay unique across the whole tree
        // and each throwable is reported at most once.
        var current = throwable
        var type = mechanismType
        // In a recursive call for a suppressed throwable, the counter still holds the id just
        // given to the throwable that suppressed it, so that throwable becomes the parent.
        var parentId = counter.get()
        // seen stops cycles, so a throwable already visited ends the walk.
        while (current != null && seen.add(current)) {
            // Only a null type is replaced, so an explicit mechanismType such as "suppressed"
            // survives for the first throwable of the walk.
            if (type == null) {
                type = "chained"
            }
            val mechanism: io.sentry.protocol.m_2
            val thread: Thread
            val snapshot: Boolean
            // A wrapper contributes its mechanism, thread and snapshot flag, and the throwable it
            // wraps is reported in its place.
            if (current is io.sentry.exception.a_2) {
                mechanism = current.a
                val cause = current.b
                thread = current.c_2
                snapshot = current.d
                current = cause
            } else {
                mechanism = io.sentry.protocol.m_2()
                // A plain throwable is tied to the thread running this walk, which need not be the
                // thread that threw it.
                thread = Thread.currentThread()
                snapshot = false
            }
            // Frames get true only when d equals false.
            val unhandled = false == mechanism.d
            // value must hold the E0_2 here, and its a() turns the stack trace and the unhandled
            // flag into the frame list.
            val frames = (value as E0_2).a(current!!.stackTrace, unhandled)
            // addFirst puts each cause ahead of the throwable it came from, so the outermost ends
            // up last.
            exceptions.addFirst(createExceptionInfo(current, mechanism, thread.id, frames, snapshot))
            // The record built above holds this same mechanism object, so setting a here still
            // shows in the record. An a that is already set, for example one carried by a wrapper,
            // is kept.
            if (mechanism.a == null) {
                mechanism.a = type
            }
            // If counter starts at -1, the first throwable gets no parent and id 0; its cause then
            // gets parent 0 and id 1.
            if (counter.get() >= 0) {
                // Z gets the id of the throwable this one hangs off. With a negative counter the
                // first throwable gets no parent link.
                mechanism.Z = parentId
            }
            // parentId now holds this throwable's id. The next pass uses it as the parent of the
            // cause, and suppressed calls read it from counter.
            parentId = counter.incrementAndGet()
            mechanism.Y = parentId
            val suppressed = current.suppressed
            // An empty suppressed array skips the loop, so the walk goes straight on to the cause.
            if (suppressed != null && suppressed.size > 0) {
                for (item in suppressed) {
                    // Suppressed throwables, with their own causes, are walked before this
                    // throwable's cause.
                    collectExceptions(item, counter, seen, exceptions, "suppressed")
                }
            }
            // The loop ends when the cause is null or has already been visited.
            current = current.cause
            // Only the first throwable uses mechanismType; causes fall back to "chained".
            type = null
        }
    }

    fun applySplashTheme() {
        // A single TypedValue serves every lookup below, so each resolveAttribute overwrites the
        // result of the one before.
        val typedValue = TypedValue()
        // value must be the MainActivity, and the theme resolved here is the activity's current
        // one.
        val theme = (value as MainActivity).theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        // The same TypedValue is reused, and applyPostSplashTheme overwrites it with the
        // post-splash theme.
        applyPostSplashTheme(theme, typedValue)
    }

    // Adds a value to the open list, or to the open map under the pending name
    fun postValue(o: Any?) {
        // Finished containers are removed from the stack before they are posted, so top is always
        // the container they belong in.
        val stack = value as ArrayDeque<Any?>
        // peekLast returns null on an empty stack. Null fails the String test below, so posting
        // with nothing open throws.
        val top = stack.peekLast()
        // Inside an open list no name is needed, and values are appended in call order.
        if (top is List<*>) {
            (top as MutableList<Any?>).add(o)
            return
        }
        if (top !is String) {
            throw IllegalStateException("Invalid stack state, expected array or string on top")
        }
        // The pending name pushed by P() is popped, so each name pairs with exactly one value.
        val name = stack.removeLast() as String
        // Once the name is popped, a map must lie beneath it. A name pushed onto an otherwise
        // empty stack ends here.
        val parent = stack.peekLast() ?: throw IllegalStateException("Stack is empty.")
        if (parent !is Map<*, *>) {
            throw IllegalStateException("Stack element is not a Map.")
        }
        (parent as MutableMap<Any?, Any?>).put(name, o)
    }

    /**
     * Writes o straight into the JSON writer, testing types in much the same order that writeValue
     * uses to build its tree. Only this method has branches for primitive arrays, and only this
     * method falls back to the ReflectionSerializer for unknown types.
     */
    fun serializeValue(writer: StreamObjectWriter, logger: ILogger, o: Any?) {
        if (o == null) {
            // Null becomes a JSON null, so a named slot or an array element still gets a value.
            writer.writeNull()
            return
        }
        // A Char is written as a one-character string.
        if (o is Char) {
            writer.p(o.toString())
            return
        }
        if (o is String) {
            writer.p(o)
            return
        }
        if (o is Boolean) {
            // Boolean is tested before Number, and goes through w as a boolean.
            writer.w(o)
            return
        }
        if (o is Number) {
            // Any Number, including atomic counters and big numbers, goes through E.
            writer.E(o)
            return
        }
        if (o is Date) {
            try {
                // A formatting failure is logged and written as null, so the slot still receives a
                // value.
                writer.p(DateFormats.toIsoString(o))
            } catch (e: Exception) {
                logger.l(b2_2.ERROR, "Error when serializing Date", e)
                writer.writeNull()
            }
            return
        }
        if (o is TimeZone) {
            try {
                writer.p(o.id)
            } catch (e: Exception) {
                logger.l(b2_2.ERROR, "Error when serializing TimeZone", e)
                writer.writeNull()
            }
            return
        }
        if (o is B0_2) {
            // A B0_2 writes itself into the same writer with the same logger, so its nested values
            // come back through this method.
            o.serialize(writer, logger)
            return
        }
        // Collections are tested before arrays and maps, so the order of these checks decides
        // which form a value takes.
        if (o is Collection<*>) {
            serializeCollection(writer, logger, o)
            return
        }
        // Primitive arrays are boxed into lists first, because the later isArray branch casts to
        // Array<*>, which only object arrays satisfy.
        if (o is BooleanArray) {
            // Each element is boxed into the list, so [true, false] is written as an array of two
            // booleans.
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is ByteArray) {
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is ShortArray) {
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is CharArray) {
            // The elements become Chars, which serializeValue writes as one-character strings, so
            // ['a', 'b'] gives two strings.
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is IntArray) {
            // For example, IntArray [1, 2] becomes a list of two boxed Ints and is written as an
            // array of two numbers.
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is LongArray) {
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is FloatArray) {
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        if (o is DoubleArray) {
            val list = ArrayList<Any?>(o.size)
            for (item in o) {
                list.add(item)
            }
            serializeCollection(writer, logger, list)
            return
        }
        // Only object arrays reach here. Each element goes back through serializeValue, so nested
        // arrays and maps are written in full.
        if (o.javaClass.isArray) {
            serializeCollection(writer, logger, (o as Array<*>).asList())
            return
        }
        if (o is Map<*, *>) {
            // serializeMap writes only String keys, so the entries of a map keyed by Int are all
            // skipped.
            serializeMap(writer, logger, o)
            return
        }
        if (o is Locale) {
            writer.p(o.toString())
            return
        }
        if (o is AtomicIntegerArray) {
            serializeCollection(writer, logger, io.sentry.util.c.a(o))
            return
        }
        if (o is AtomicBoolean) {
            // AtomicInteger and AtomicLong are Numbers and take the Number branch earlier.
            // AtomicBoolean is not, so it needs this branch, which writes its current value.
            writer.w(o.get())
            return
        }
        if (o is URI) {
            writer.p(o.toString())
            return
        }
        if (o is InetAddress) {
            writer.p(o.toString())
            return
        }
        if (o is UUID) {
            writer.p(o.toString())
            return
        }
        if (o is Currency) {
            writer.p(o.toString())
            return
        }
        if (o is Calendar) {
            serializeMap(writer, logger, io.sentry.util.c.c(o))
            return
        }
        if (o.javaClass.isEnum) {
            // Enums are tested after every other type and written with toString, which gives the
            // constant name unless the enum overrides it.
            writer.p(o.toString())
            return
        }
        try {
            // Unrecognised types go through the ReflectionSerializer held in value, and its result
            // is serialized again. Any failure writes "[OBJECT]" in place of the value.
            serializeValue(writer, logger, (value as ReflectionSerializer).serialize(logger, o))
        } catch (e: Exception) {
            // The failure is logged, and a string is still written, so the slot never stays empty.
            logger.l(b2_2.ERROR, "Failed serializing unknown object.", e)
            writer.p("[OBJECT]")
        }
    }

    /**
     * Builds a List of the elements on the stack, then hands it to the container beneath, as y()
     * does for maps.
     */
    fun writeCollection(logger: ILogger, collection: Collection<*>) {
        val stack = value as ArrayDeque<Any?>
        // The new list goes on top, so the postValue calls made for the elements append to it.
        stack.add(ArrayList<Any?>())
        for (o in collection) {
            writeValue(logger, o)
        }
        // The list is popped before it is posted, so postValue sees the container below it, either
        // an open list or a pending name.
        postValue(stack.removeLast())
    }

    fun serializeCollection(writer: StreamObjectWriter, logger: ILogger, collection: Collection<*>) {
        // Writes an array straight into the writer's state: it pushes scope 1 and writes '[', then
        // closes with k(1, 2, ']').
        val jsonWriter = writer.writer as io.sentry.vendor.gson.stream.c
        jsonWriter.v()
        jsonWriter.j()
        val size = jsonWriter.c
        val scopes = jsonWriter.b
        // When c has reached the length of b, b is copied into an array twice as long, so the
        // store below stays in bounds; length 32 becomes 64.
        if (size == scopes.size) {
            jsonWriter.b = Arrays.copyOf(scopes, size * 2)
        }
        jsonWriter.b[jsonWriter.c++] = 1
        // 91 is the character code of '['.
        jsonWriter.a.write(91)
        // Each element goes through serializeValue on the same writer, so a nested collection
        // pushes its own scope on top of this one and writes its own bracket.
        for (o in collection) {
            serializeValue(writer, logger, o)
        }
        jsonWriter.k(1, 2, ']')
    }

    fun writeMap(logger: ILogger, map: Map<*, *>) {
        val stack = value as ArrayDeque<Any?>
        // addLast here and add in the loop both append at the tail, which is the end that peekLast
        // and removeLast read.
        stack.addLast(HashMap<Any?, Any?>())
        for (key in map.keys) {
            // Only String keys are copied; other entries are skipped.
            if (key is String) {
                // The key is pushed as the pending name, and the postValue reached from writeValue
                // pops it, so each key is paired with its own value.
                stack.add(key)
                writeValue(logger, map[key])
            }
        }
        // As in writeCollection, the finished map is popped before it is posted, so it lands in
        // the container below.
        postValue(stack.removeLast())
    }

    fun serializeMap(writer: StreamObjectWriter, logger: ILogger, map: Map<*, *>) {
        writer.I()
        // Non-String keys are skipped, as in writeMap, so a map keyed only by Ints writes none of
        // its entries.
        for (key in map.keys) {
            if (key is String) {
                writer.P(key)
                serializeValue(writer, logger, map[key])
            }
        }
        writer.y()
    }

    /**
     * The parameter named value shadows the field, so the activity is reached through this.value.
     * The TypedValue is the one applySplashTheme already used.
     */
    fun applyPostSplashTheme(resources: Resources.Theme, value: TypedValue) {
        // If the theme does not define the attribute, nothing changes.
        if (resources.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val postSplashScreenTheme = value.resourceId
            // Resource id 0 means no resource, so the current theme is kept.
            if (postSplashScreenTheme != 0) {
                val this_activity = this.value as MainActivity
                this_activity.setTheme(postSplashScreenTheme)
            }
        }
    }

    fun updateEnabled(z: Boolean) {
        // value must be a StreamHandle. The flag is applied only to the handle's own entry,
        // through its owner.
        val handle = value as StreamHandle
        handle.owner.update(handle.entry, z)
    }

    /**
     * Mirrors serializeValue, but builds a tree of maps and lists through postValue instead of
     * writing text.
     */
    fun writeValue(logger: ILogger, o: Any?) {
        if (o == null) {
            // Null is still posted, so a pending name gets a null entry in its map instead of
            // staying on the stack.
            postValue(null)
            return
        }
        if (o is Char) {
            // A Char is posted as a one-character String, so the tree never holds Char values.
            postValue(o.toString())
            return
        }
        if (o is String) {
            postValue(o)
            return
        }
        if (o is Boolean) {
            postValue(o)
            return
        }
        if (o is Number) {
            postValue(o)
            return
        }
        if (o is Date) {
            try {
                // As in serializeValue, a Date that fails to format becomes null.
                postValue(DateFormats.toIsoString(o))
            } catch (e: Exception) {
                logger.l(b2_2.ERROR, "Error when serializing Date", e)
                postValue(null)
            }
            return
        }
        if (o is TimeZone) {
            try {
                postValue(o.id)
            } catch (e: Exception) {
                logger.l(b2_2.ERROR, "Error when serializing TimeZone", e)
                postValue(null)
            }
            return
        }
        if (o is B0_2) {
            // The object writes itself through this builder's I, P and y calls.
            o.serialize(this, logger)
            return
        }
        if (o is Collection<*>) {
            // Collections are tested before arrays and maps, so a collection that is also a Map
            // subtype is built as a list.
            writeCollection(logger, o)
            return
        }
        if (o.javaClass.isArray) {
            writeCollection(logger, (o as Array<*>).asList())
            return
        }
        if (o is Map<*, *>) {
            // Only String keys are copied into the new map, as writeMap shows.
            writeMap(logger, o)
            return
        }
        if (o is Locale) {
            postValue(o.toString())
            return
        }
        if (o is AtomicIntegerArray) {
            writeCollection(logger, io.sentry.util.c.a(o))
            return
        }
        if (o is AtomicBoolean) {
            postValue(o.get())
            return
        }
        if (o is URI) {
            postValue(o.toString())
            return
        }
        if (o is InetAddress) {
            postValue(o.toString())
            return
        }
        if (o is UUID) {
            postValue(o.toString())
            return
        }
        if (o is Currency) {
            postValue(o.toString())
            return
        }
        if (o is Calendar) {
            writeMap(logger, io.sentry.util.c.c(o))
            return
        }
        if (o.javaClass.isEnum) {
            // Enums are posted as their toString text, which is the constant name unless the enum
            // overrides it.
            postValue(o.toString())
            return
        }
        // Unrecognised types are only logged, and nothing is posted.
        logger.r(b2_2.WARNING, "Failed serializing unknown object.", o)
    }

    fun writeHeaders(headers: Headers, payload: ByteArray?) {
        // The tracing span starts before any work, so a failure in building the path or in
        // starting the stream still passes through the error path below.
        Tracing.start()
        try {
            // The path is "/" followed by the method's full name, for example "/pkg.Service/Call"
            // for a full name of "pkg.Service/Call".
            var path = "/" + ((value as HttpClientStream).method.fullName as String)
            // With a payload the call switches to GET, and the encoded payload goes into the query
            // after the method path.
            if (payload != null) {
                (value as HttpClientStream).useGet = true
                // The payload bytes are encoded by Codec.instance, and whatever text it produces
                // is appended after the "?" unchanged.
                path = path + "?" + Codec.instance.encode(payload)
            }
            // The transport state lock is held while the stream starts.
            synchronized((value as HttpClientStream).state.lock) {
                // startStream gets the final path and headers, and useGet has already been set, so
                // the stream starts with the GET choice and the query in place.
                HttpTransportState.startStream((value as HttpClientStream).state, headers, path)
            }
        } catch (e: Throwable) {
            // An error while ending the trace is attached as suppressed, so the original throwable
            // is the one rethrown.
            try {
                Tracing.impl.javaClass
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        Tracing.impl.javaClass
    }

    fun logEvent(appId: String?, name: String?, params: Bundle?) {
        // kind decides what value holds: kind 22 an EventLogger on the client side, and any other
        // kind an EventService.
        when (kind) {
            22 -> {
                val logger = value as EventLogger
                // Kind 22 serves the client side, where an app id is not accepted. Events are
                // logged as "_err" with origin "auto".
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                (logger.host as MeasurementHost).clock.javaClass
                // The name argument is not passed on. The event is always "_err" with origin
                // "auto", stamped with the current wall-clock time.
                logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
                return
            }
            else -> {
                val service = value as EventService
                // An empty app id is only reported, and only when a host exists; the event itself
                // is dropped.
                if (TextUtils.isEmpty(appId)) {
                    val host = service.host
                    if (host != null) {
                        val log = host.log
                        // checkInitialized runs on the log before the log is used.
                        MeasurementHost.checkInitialized(log)
                        // The event name goes to the error log with the message, so the dropped
                        // event can still be identified.
                        log.error.log(name, "AppId not known when logging event")
                    }
                } else {
                    // The event is not logged on this thread. A PendingCall carrying this
                    // instance, the app id, the name and the params is posted to the service's
                    // scheduler to run later.
                    service.scheduler().post(PendingCall(this, appId, name, params, 16))
                }
                return
            }
        }
    }

    /**
     * Posts a number to the open container and returns this, so calls chain the way they would on
     * a writer.
     */
    override fun E(value: Number?): b1_2 {
        postValue(value)
        return this
    }

    /**
     * Returns this and leaves the stack unchanged.
     */
    override fun F(): b1_2 {
        return this
    }

    /**
     * Chooses a decoder by the encoded format. JPEG goes through the platform decoder into a
     * static bitmap image, GIF and animated WebP go to decodeOther, binary XML goes to the
     * optional custom decoder, unknown formats are rejected, and any other known format goes to
     * decodeOther.
     */
    override fun decode(encoded: EncodedData, length: Int, quality: ImageQuality, decodeOptions: DecodeOptions): DecodedImage? {
        // parseMetadata is called before each metadata read in this method, so format, size and
        // orientation are always read after parsing.
        encoded.parseMetadata()
        val format = encoded.format
        val decoderSet = value as DecoderSet
        val rounded = false
        val colorSpace: ColorSpace?
        if (rounded) {
            encoded.parseMetadata()
            colorSpace = encoded.colorSpace
        } else {
            colorSpace = null
        }
        if (format === KnownFormats.jpeg) {
            // bitmapRef is closed on both paths: closeSafely if building the image throws, and
            // close once it is built.
            val bitmapRef = (decoderSet.platformDecoder as PlatformDecoder).decode(encoded, decodeOptions.bitmapConfig, length, colorSpace)
            val decoded: BaseDecodedImage = try {
                encoded.parseMetadata()
                val rotation = encoded.rotation
                encoded.parseMetadata()
                val exifOrientation = encoded.exifOrientation
                // The image gets the quality passed in, together with the rotation and EXIF
                // orientation read just above.
                val image = StaticBitmapImage(bitmapRef, quality, rotation, exifOrientation)
                // The flag is added only when "is_rounded" is among the supported extras, so
                // images without that key carry no such entry.
                if (BaseDecodedImage.supportedExtras.contains("is_rounded")) {
                    image.extras.put("is_rounded", rounded)
                }
                image
            } catch (e: Throwable) {
                CloseableRef.closeSafely(bitmapRef)
                throw e
            }
            bitmapRef.close()
            return decoded
        }
        if (format === KnownFormats.gif) {
            encoded.parseMetadata()
            // A GIF needs both width and height to be other than -1, or decoding stops with
            // DecodeException.
            if (encoded.width != -1) {
                encoded.parseMetadata()
                if (encoded.height != -1) {
                    // With both sizes known, the GIF goes to decodeOther along with the decode
                    // options.
                    return decoderSet.decodeOther(encoded, decodeOptions)
                }
            }
            throw DecodeException("image width or height is incorrect", encoded)
        }
        if (format === KnownFormats.animatedWebp) {
            // Animated WebP needs no size check and goes straight to decodeOther.
            return decoderSet.decodeOther(encoded, decodeOptions)
        }
        if (format === KnownFormats.binaryXml) {
            // Returns null when no custom decoder is set.
            val customDecoder = decoderSet.customDecoder as Decoder?
            return customDecoder?.decode(encoded, length, quality, decodeOptions)
        }
        if (format === ImageFormat.unknown) {
            // An unknown format fails with DecodeException instead of falling through. Only known
            // formats not listed above reach decodeOther.
            throw DecodeException("unknown image format", encoded)
        }
        return decoderSet.decodeOther(encoded, decodeOptions)
    }

    /**
     * Opens a map. y() later pops it and posts it to whatever lies below.
     */
    override fun I(): b1_2 {
        (value as ArrayDeque<Any?>).addLast(HashMap<Any?, Any?>())
        return this
    }

    /**
     * Sends any value through writeValue, so B0_2 objects, maps and collections become nested
     * containers instead of single values.
     */
    override fun J(iLogger: ILogger, any: Any?): b1_2 {
        writeValue(iLogger, any)
        return this
    }

    /**
     * Posts a nullable Boolean. A null is posted as null, which still fills a pending name.
     */
    override fun L(value: Boolean?): b1_2 {
        postValue(value)
        return this
    }

    /**
     * Reads the flags of the ContentInfo this kind-24 instance wraps.
     */
    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * Returns the same ContentInfo object this instance was built with.
     */
    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Reads the source of the wrapped ContentInfo.
     */
    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Must be followed by exactly one value or container, which postValue pairs with this name.
     */
    override fun P(name: String?): b1_2 {
        (value as ArrayDeque<Any?>).add(name)
        return this
    }

    override fun accept(p0: Any?, p1: Any?) {
        val client: com.google.android.gms.common.internal.f_2 = p0 as zzp
        val taskCompletionSource = p1 as TaskCompletionSource<*>
        // The callback wraps the completion source that was passed in, so the service's reply
        // completes that task.
        val callback = TaskCallback(taskCompletionSource)
        (client.getService() as zzs).zzc(callback, value as RequestOptions)
    }

    override fun release(resource: Any?) {
        // The resource must be a Bitmap. Any other type fails the cast before the handler runs, so
        // neither the handler nor recycle is reached.
        val bitmap = resource as Bitmap
        try {
            (value as BitmapHandler).handle(bitmap)
        } finally {
            // recycle runs in finally, so the bitmap is freed even if the handler throws, and it
            // cannot be drawn afterwards.
            bitmap.recycle()
        }
    }

    /**
     * The flag is ignored, and the delegate closes the action menu for the given model.
     */
    override fun onCloseMenu(menuModel: MenuModel, flag: Boolean) {
        (value as ActivityDelegate).closeActionMenu(menuModel)
    }

    /**
     * The index is ignored, and every index gets the one SpringAnimation set up by the two-float
     * constructor.
     */
    override fun get(intValue: Int): FloatAnimation {
        return value as SpringAnimation
    }

    /**
     * Returns the clip of the wrapped ContentInfo.
     */
    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    // Places the popup next to the anchor; offsets and sizes are packed as x in the high and y in the low 32 bits
    override fun calculatePosition(anchorBounds: IntBounds, longValue: Long, layoutDirection: Direction, longValue2: Long): Long {
        // longValue2 carries the popup size, with width in the high and height in the low 32 bits.
        val right = anchorBounds.right
        val bottom = anchorBounds.bottom
        val top = anchorBounds.top
        val left = anchorBounds.left
        // The Placement in value picks the branch. == calls equals, so a Placement equal to one of
        // the constants also matches.
        val alignment = value as Placement
        if (alignment == Placements.aboveCenter) {
            // Packs the top-center point of the anchor. The y half is masked so a negative value
            // does not spill into x, and toInt recovers its sign.
            val anchor = ((anchorBounds.width() / 2 + left).toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL)
            // Example: anchor left 100, top 200 and width 80 with a 40 × 30 popup give x = 140 -
            // 20 = 120 and y = 200 - 30 = 170.
            return (((anchor shr 32).toInt() - (longValue2 shr 32).toInt() / 2).toLong() shl 32) or
                (((anchor and 0xFFFFFFFFL).toInt() - (longValue2 and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
        }
        // Below center: x is centered as in aboveCenter, and the popup's top meets the anchor's
        // bottom. Example: left 100, width 80, bottom 260 and a popup 40 wide give 120 and 260.
        // The halves use integer division, so an anchor 81 wide gives a half of 40.
        if (alignment == Placements.belowCenter) {
            val anchor = ((anchorBounds.width() / 2 + left).toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL)
            return (((anchor shr 32).toInt() - (longValue2 shr 32).toInt() / 2).toLong() shl 32) or
                ((anchor and 0xFFFFFFFFL).toInt().toLong() and 0xFFFFFFFFL)
        }
        if (alignment == Placements.startCenter) {
            // Example: left 100, top 200 and height 60 give an anchor point of 100, 230. A 40 × 30
            // popup is then placed at x = 100 - 40 = 60 and y = 230 - 15 = 215.
            val anchor = (left.toLong() shl 32) or ((anchorBounds.height() / 2 + top).toLong() and 0xFFFFFFFFL)
            // The popup's right edge meets the anchor's left edge, centered vertically.
            return (((anchor shr 32).toInt() - (longValue2 shr 32).toInt()).toLong() shl 32) or
                (((anchor and 0xFFFFFFFFL).toInt() - (longValue2 and 0xFFFFFFFFL).toInt() / 2).toLong() and 0xFFFFFFFFL)
        }
        // End center: the popup's left edge meets the anchor's right edge, centered vertically.
        // Right 180, top 200, height 60 and a popup 30 high give 180 and 215.
        if (alignment == Placements.endCenter) {
            val anchor = (right.toLong() shl 32) or ((anchorBounds.height() / 2 + top).toLong() and 0xFFFFFFFFL)
            return ((anchor shr 32).toInt().toLong() shl 32) or
                (((anchor and 0xFFFFFFFFL).toInt() - (longValue2 and 0xFFFFFFFFL).toInt() / 2).toLong() and 0xFFFFFFFFL)
        }
        // topLeft() already returns a packed pair, so it is split in the same way. The popup's
        // bottom-left corner sits on the anchor's top-left corner, so y is top minus the popup
        // height.
        if (alignment == Placements.aboveStart) {
            val topLeft = anchorBounds.topLeft()
            return ((topLeft shr 32).toInt().toLong() shl 32) or
                (((topLeft and 0xFFFFFFFFL).toInt() - (longValue2 and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
        }
        // Above end: the right edges line up and the popup's bottom meets the anchor's top. Right
        // 180, top 200 and a 40 × 30 popup give 140 and 170.
        if (alignment == Placements.aboveEnd) {
            val anchor = (right.toLong() shl 32) or (top.toLong() and 0xFFFFFFFFL)
            return (((anchor shr 32).toInt() - (longValue2 shr 32).toInt()).toLong() shl 32) or
                (((anchor and 0xFFFFFFFFL).toInt() - (longValue2 and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
        }
        // Below end: the right edges line up and the popup's top meets the anchor's bottom. Right
        // 180, bottom 260 and a popup 40 wide give 140 and 260.
        if (alignment == Placements.belowEnd) {
            val anchor = (right.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL)
            return (((anchor shr 32).toInt() - (longValue2 shr 32).toInt()).toLong() shl 32) or
                ((anchor and 0xFFFFFFFFL).toInt().toLong() and 0xFFFFFFFFL)
        }
        if (alignment == Placements.belowStart) {
            // The popup's top-left corner sits at the anchor's bottom-left corner.
            return (left.toLong() shl 32) or (bottom.toLong() and 0xFFFFFFFFL)
        }
        // Placements not listed put the popup at 0,0.
        return 0L
    }

    /**
     * Posts a Long to the open container, boxed, and returns this for chaining.
     */
    override fun m(longValue: Long): b1_2 {
        postValue(longValue)
        return this
    }

    /**
     * Posts a Double to the open container, boxed, and returns this for chaining.
     */
    override fun n(value: Double): b1_2 {
        postValue(value)
        return this
    }

    /**
     * Returns the MutableValue itself behind its read-only type. It is the same object, so writes
     * made through a mutable reference are seen by readers.
     */
    override fun state(): ReadableValue {
        return value as MutableValue
    }

    override fun onFailure(exceptionIn: Exception) {
        // Only retryable failures reschedule; all other failures are ignored here.
        if (exceptionIn is RetryableException) {
            val log = TokenRefresher.log
            log.debug("Failure to refresh token; scheduling refresh after failure")
            val refresher = (value as RefreshOwner).refresher as TokenRefresher
            // The Long is truncated to an Int for the comparisons below, while the doubling reads
            // the Long itself.
            val current = refresher.delaySeconds.toInt()
            // Doubles the delay up to 960 seconds, otherwise starts again at 30
            refresher.delaySeconds = if (current != 30 && current != 60 && current != 120 && current != 240 && current != 480) {
                // 240 becomes 480, 480 becomes 960, 960 stays 960, and any other value, such as
                // 45, restarts at 30.
                if (current != 960) 30L else 960L
            } else {
                // One of the known steps, so 30 becomes 60, 60 becomes 120, and so on, and the
                // product is written back as a Long.
                2L * refresher.delaySeconds
            }
            val currentTimeMillis = System.currentTimeMillis()
            // At a delay of 60 the next refresh is now + 60,000 ms, and postDelayed uses the same
            // span.
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis
            log.debug(Concat.of("Scheduling refresh for ", refresher.nextRefreshMillis))
            // The handler runs refreshTask once the delay has passed, and the same delay in
            // milliseconds set nextRefreshMillis above.
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L)
        }
    }

    /**
     * Posts a string, or null, to the open container and returns this for chaining.
     */
    override fun p(text: String?): b1_2 {
        postValue(text)
        return this
    }

    override fun sizeOf(entry: Any?): Int {
        val cacheEntry = entry as CacheEntry
        // The size of a cache entry is the size of the object its ref holds.
        return (value as SizeCalculator).sizeOf(cacheEntry.ref.get())
    }

    /**
     * Takes the flag and does nothing with it, so the stack stays as it was.
     */
    override fun s(flag: Boolean) {
    }

    /**
     * Kind 8's counter. getAndAdd adds one atomically, so callers on different threads do not lose
     * counts.
     */
    override fun increment() {
        (value as AtomicLong).getAndAdd(1L)
    }

    /**
     * Continuation on the settings task. Once settings arrive, it sends cached crash reports on
     * the controller's worker executor and marks reportsSent as done.
     */
    override fun then(task: Any?): Task<Any?> {
        val appSettings = task as AppSettings?
        val link = value as ControllerLink
        // Without settings no cached reports are sent, but the task still succeeds with null.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = link.controller as CrashController
        val current = link.controller as CrashController
        // prepare runs on the controller before any report is sent.
        CrashController.prepare(controller)
        current.reports.send(current.worker.executor, null)
        // trySetResult leaves an already completed task as it is instead of throwing.
        current.reportsSent.trySetResult(null)
        // Both paths return a task already completed with null, so continuations chained after
        // this one run whether or not settings arrived.
        return Tasks.forResult(null)
    }

    /**
     * Only kind 24 prints its content, as "ContentInfoCompat{" plus the wrapped ContentInfo's own
     * text plus "}". Every other kind uses Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            24 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Always returns null.
     */
    override fun v(): String? {
        return null
    }

    /**
     * Posts a Boolean to the open container and returns this for chaining.
     */
    override fun w(value: Boolean): b1_2 {
        postValue(value)
        return this
    }

    override fun onOpenSubMenu(menuModel: MenuModel): Boolean {
        // value must be the ActivityDelegate, and the menu is reported through its window's
        // callback.
        val delegate = value as ActivityDelegate
        val window = delegate.window
        val callback = window.callback
        // Returns true even when the window has no callback.
        callback?.onMenuOpened(108, menuModel)
        return true
    }

    /**
     * Closes the container opened last. Closing the root finds an empty stack and throws.
     */
    override fun y(): b1_2 {
        postValue((value as ArrayDeque<Any?>).removeLast())
        return this
    }

    /**
     * Takes the string and does nothing with it, so the stack stays as it was.
     */
    override fun z(flag: String?) {
    }

    companion object {
        @JvmField
        var sharedInstance: PathFormatter? = null

        @JvmStatic
        fun createExceptionInfo(exceptionInfo: Throwable, mechanism: io.sentry.protocol.m_2?, threadId: Long?, frames: List<*>?, boolean: Boolean): io.sentry.protocol.u_2 {
            // package can be null, for example for a class in the default package. The full class
            // name is then kept and packageName stays null.
            val packageInfo = exceptionInfo.javaClass.`package`
            var name = exceptionInfo.javaClass.name
            val exception = io.sentry.protocol.u_2()
            val message = exceptionInfo.message
            if (packageInfo != null) {
                // Strips the package from the class name, so "java.lang.IllegalStateException"
                // becomes "IllegalStateException"; the package name is stored separately.
                name = name.replace(packageInfo.name + ".", "")
            }
            val packageName = if (packageInfo != null) packageInfo.name else null
            // Null or empty frames leave the stack trace unset.
            if (frames != null && !frames.isEmpty()) {
                // The frames are wrapped only when there is at least one, so an exception record
                // never carries an empty stack trace.
                val stackTrace = io.sentry.protocol.A_2(frames)
                if (boolean) {
                    stackTrace.c = true
                }
                exception.e = stackTrace
            }
            // threadId may be null, and is then stored as null.
            exception.d = threadId
            exception.a = name
            exception.f = mechanism
            exception.c = packageName
            exception.b = message
            return exception
        }

        // Parses SVG path data; the numbers are collected in the formatter's float buffer
        @JvmStatic
        fun parsePathData(pathformatter: PathFormatter, str: String): ArrayList<Any?> {
            // Commands are added in text order, one object per command, and an M or m with extra
            // pairs adds several.
            val list = ArrayList<Any?>()
            // The raw bits of NaN, masked to the low half, mark "no number read" in the packed
            // results of the number parser.
            val nanBits = Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL
            var end = str.length
            var index = 0
            // Chars with codes up to 32 (space and control chars) are trimmed from both ends.
            while (index < end && str[index].code <= 32) {
                index++
            }
            while (end > index && str[end - 1].code <= 32) {
                end--
            }
            // count is how many numbers of the current command are in the buffer. It is reset at
            // each command that takes numbers.
            var count = 0
            // Each pass handles one command letter and the numbers after it, then moves index to
            // where number reading stopped.
            while (index < end) {
                var command = '\u0000'
                var cursor = index + 1
                // Skips ahead to the next command letter
                while (true) {
                    cursor = index + 1
                    command = str[index]
                    // Setting the 0x20 bit folds upper case onto lower case, so 'M' (77) becomes
                    // 109, which is 'm'. Chars outside the letters land outside 'a'..'z'.
                    val lower = command.code or 0x20
                    // A product of 0 or less means lower lies in 'a'..'z', upper case included
                    // through the 0x20 bit. 'e' is excluded because it appears only as an exponent
                    // marker.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // With no command letter before the end, the rest of the text is dropped and
                    // the outer loop ends.
                    if (cursor >= end) {
                        command = '\u0000'
                        break
                    }
                    // The char is not a command letter, for example a stray digit or a comma, so
                    // the search skips it.
                    index = cursor
                }
                if (command != '\u0000') {
                    // Z and z take no numbers, so number reading is skipped; numbers written after
                    // them are passed over by the letter search.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            // Whitespace between numbers is skipped before each number is parsed.
                            if (cursor < end && str[cursor].code <= 32) {
                                cursor++
                                continue
                            }
                            // filled is the count before this number, which is also the buffer
                            // slot it goes into.
                            val filled = count
                            // Parses one number; the end index is packed in the high and the float bits in the low 32 bits
                            val packed: Long = run parse@{
                                // At the end of the text there is no number, and the position
                                // stays where it is.
                                if (cursor == end) {
                                    return@parse (cursor.toLong() shl 32) or nanBits
                                }
                                var ch = str[cursor]
                                val negative = ch == '-'
                                var numberStart: Int
                                if (negative) {
                                    numberStart = cursor + 1
                                    // A lone '-' at the end reads nothing, and the position moves
                                    // past the sign.
                                    if (numberStart == end) {
                                        return@parse (numberStart.toLong() shl 32) or nanBits
                                    }
                                    ch = str[numberStart]
                                    // After '-' a digit or '.' must follow. Otherwise NaN is
                                    // returned with the position just after the sign.
                                    if ((ch.code - 48).toChar() >= '\n' && ch != '.') {
                                        return@parse (numberStart.toLong() shl 32) or nanBits
                                    }
                                } else {
                                    numberStart = cursor
                                }
                                // textLength is the full string length. It guards each read past
                                // the current char, since the trimmed end can lie before it.
                                val textLength = str.length
                                var signBit = 0L
                                var position = numberStart
                                var mantissa = 0L
                                // Reads the integer digits into mantissa. For "125" the mantissa
                                // is 125 and position ends three chars past numberStart.
                                while (position != end) {
                                    val digit = ch.code - 48
                                    // Subtracting '0' and comparing as a char tests for 0..9 in
                                    // one step, because codes below '0' go negative and wrap to
                                    // large char values.
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    ch = if (++position < textLength) str[position] else '\u0000'
                                }
                                // digitCount counts the integer digits, for example 3 for "-125".
                                // A '-' is not counted because numberStart is after it.
                                var digitCount = position - numberStart
                                var fractionEnd: Int
                                val fractionStart: Int
                                var exponent: Int
                                // A point starts the fraction. Its digits are added to the same
                                // mantissa, and the exponent scales them back later.
                                if (position != end && ch == '.') {
                                    fractionStart = position + 1
                                    fractionEnd = fractionStart
                                    // Reads four fraction digits at a time
                                    while (end - fractionEnd >= 4) {
                                        // Four chars fill the 16-bit lanes of one Long. A chunk
                                        // that yields -1 ends the four-at-a-time loop, and the
                                        // remaining digits are read one by one below.
                                        val chunk = str[fractionEnd].code.toLong() or
                                            (str[fractionEnd + 1].code.toLong() shl 16) or
                                            (str[fractionEnd + 2].code.toLong() shl 32) or
                                            (str[fractionEnd + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits = if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        // Four digits shift the mantissa by 10^4 at once, so a
                                        // mantissa of 12 followed by "3456" becomes 123456.
                                        mantissa = mantissa * 10000L + fourDigits
                                        fractionEnd += 4
                                    }
                                    // ch is read again at the first unread char, because the
                                    // four-at-a-time loop does not keep it up to date.
                                    ch = if (fractionEnd < textLength) str[fractionEnd] else '\u0000'
                                    while (fractionEnd != end) {
                                        val digit = ch.code - 48
                                        if (digit.toChar() >= '\n') {
                                            break
                                        }
                                        mantissa = mantissa * 10L + digit
                                        ch = if (++fractionEnd < textLength) str[fractionEnd] else '\u0000'
                                    }
                                    // For "1.5e-3" the mantissa is 15, and the one fraction digit
                                    // gives exponent -1 and digitCount 2. The explicit -3 below
                                    // makes the exponent -4, and 15 / 10^4 = 0.0015.
                                    exponent = fractionStart - fractionEnd
                                    // exponent is minus the number of fraction digits, so
                                    // subtracting it adds those digits to digitCount.
                                    digitCount -= exponent
                                } else {
                                    // With no point the fraction is empty, so both fraction
                                    // indexes sit at the end of the integer digits.
                                    fractionEnd = position
                                    fractionStart = fractionEnd
                                    exponent = 0
                                }
                                // No digits at all, as in "." or "-.", yields NaN, which ends the
                                // number list of the current command.
                                if (digitCount == 0) {
                                    // The position moves past the rejected text, so scanning goes
                                    // on from there.
                                    return@parse (fractionEnd.toLong() shl 32) or nanBits
                                }
                                var numberEnd: Int
                                var explicitExponent: Int
                                // An 'e' or 'E' right after the digits starts a written exponent.
                                if ((ch.code or 0x20) == 101) {
                                    numberEnd = fractionEnd + 1
                                    val sign = if (numberEnd < textLength) str[numberEnd] else '\u0000'
                                    val exponentNegative = sign == '-'
                                    if (exponentNegative || sign == '+') {
                                        // A sign takes one more char, so for "e-3" numberEnd lands
                                        // on the '3'.
                                        numberEnd = fractionEnd + 2
                                    }
                                    var exponentChar = str[numberEnd].code
                                    explicitExponent = 0
                                    while (numberEnd != end) {
                                        exponentChar -= 48
                                        if (exponentChar.toChar() >= '\n') {
                                            break
                                        }
                                        // Accumulation stops once 1024 is passed, so long
                                        // exponents cannot overflow Int. "1e99999" stops at 9999
                                        // and is left to toFloat below.
                                        if (explicitExponent < 1024) {
                                            explicitExponent = explicitExponent * 10 + exponentChar
                                        }
                                        exponentChar = if (++numberEnd < textLength) str[numberEnd].code else 0
                                    }
                                    if (exponentNegative) {
                                        explicitExponent = -explicitExponent
                                    }
                                    exponent += explicitExponent
                                } else {
                                    // Without an exponent the number ends right after its last
                                    // digit.
                                    numberEnd = fractionEnd
                                    explicitExponent = 0
                                }
                                var truncated = false
                                // More than 19 significant digits: keep only as many as fit
                                if (digitCount > 19) {
                                    var leading = str[numberStart]
                                    var scan = numberStart
                                    // Leading zeros and the point are not significant, so they are
                                    // taken off digitCount before deciding to truncate.
                                    while (numberEnd != end && (leading == '0' || leading == '.')) {
                                        if (leading == '0') {
                                            digitCount--
                                        }
                                        scan++
                                        leading = if (scan < textLength) str[scan] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // The mantissa is rebuilt from the start. Leading zeros
                                        // add nothing, and the loop stops once the mantissa
                                        // reaches 10^18, which is after 19 significant digits.
                                        var digitChar = str[numberStart].code
                                        mantissa = 0L
                                        while (numberStart != position) {
                                            // The compare is unsigned because the mantissa may
                                            // hold 19 digits, and 19 nines exceed Long.MAX_VALUE.
                                            if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                                break
                                            }
                                            digitChar -= 48
                                            mantissa = mantissa * 10L + digitChar
                                            digitChar = if (++numberStart < textLength) str[numberStart].code else 0
                                        }
                                        if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                            // Integer digits that are not read raise the exponent.
                                            // With 25 integer digits, 19 are kept and 6 are added
                                            // to the exponent.
                                            exponent = position - numberStart + explicitExponent
                                        } else {
                                            // All the integer digits fit, so fraction digits keep
                                            // filling the mantissa until it reaches 10^18 or the
                                            // fraction ends.
                                            var fractionChar = str[fractionStart].code
                                            var fractionIndex = fractionStart
                                            while (fractionIndex != fractionEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                fractionChar -= 48
                                                mantissa = mantissa * 10L + fractionChar
                                                fractionChar = if (++fractionIndex < textLength) str[fractionIndex].code else 0
                                            }
                                            // The exponent counts only the fraction digits that
                                            // were taken into the mantissa.
                                            exponent = fractionStart - fractionIndex + explicitExponent
                                        }
                                        // A truncated mantissa is inexact, so the one-rounding
                                        // fast path below is skipped.
                                        truncated = true
                                    }
                                }
                                // The number's end, including any exponent, becomes the high half
                                // of every result built below.
                                val positionBits = numberEnd.toLong() shl 32
                                // Exact when both the mantissa and the power of ten fit in a float
                                if (-10 <= exponent && exponent < 11 && !truncated &&
                                    java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                                ) {
                                    // Example: "1.5" gives mantissa 15 and exponent -1, so the
                                    // result is 15f / 10f = 1.5f after a single rounding.
                                    val base = mantissa.toFloat()
                                    val powers = FloatTables.powersOfTen
                                    // The powers table is indexed by the absolute exponent, 0..10.
                                    var result = if (exponent < 0) base / powers[-exponent] else base * powers[exponent]
                                    if (negative) {
                                        result = -result
                                    }
                                    // The float's raw bits fill the low half, masked so that a
                                    // negative float's sign does not spill into the position.
                                    return@parse positionBits or (result.toRawBits().toLong() and 0xFFFFFFFFL)
                                }
                                val valueBits: Int
                                if (mantissa == 0L) {
                                    // Zero needs no table lookup and keeps its sign, so "-0" gives
                                    // -0.0f.
                                    valueBits = (if (negative) -0.0f else 0.0f).toRawBits()
                                } else if (-126 <= exponent && exponent < 128) {
                                    // Multiplies by a 64-bit power of ten; ambiguous roundings fall back to parseFloat
                                    val power = FloatTables.mantissas[exponent + 325]
                                    // shift counts the mantissa's leading zero bits, so a mantissa
                                    // of 1 gives 63.
                                    val shift = java.lang.Long.numberOfLeadingZeros(mantissa)
                                    // Shifting left until the top bit is set keeps the full 64
                                    // bits of precision for the multiply.
                                    val normalized = mantissa shl shift
                                    // Both operands are split into 32-bit halves, so each partial
                                    // product fits in an unsigned 64-bit result.
                                    val lowBits = normalized and 0xFFFFFFFFL
                                    val highBits = normalized ushr 32
                                    val powerLow = power and 0xFFFFFFFFL
                                    val powerHigh = power ushr 32
                                    val cross = powerHigh * lowBits
                                    // This is the high 64 bits of the 128-bit product, built from
                                    // four 32-bit partial products.
                                    val product = highBits * powerHigh +
                                        ((highBits * powerLow + ((lowBits * powerLow) ushr 32) + (cross and 0xFFFFFFFFL)) ushr 32) +
                                        (cross ushr 32)
                                    // upperBit is the product's top bit, 0 or 1, and it decides
                                    // one extra bit of shift for the significand and the binary
                                    // exponent.
                                    val upperBit = (product ushr 63).toInt()
                                    val significand = product ushr (upperBit + 9)
                                    var binaryShift = shift + (upperBit xor 1)
                                    val lowNine = product and 0x1ffL
                                    // Low bits that are all ones, or all zero with this
                                    // significand pattern, leave the rounding undecided, so the
                                    // text goes to toFloat instead.
                                    if (lowNine != 511L && (lowNine != 0L || (3L and significand) != 1L)) {
                                        // Adding one and then halving rounds the significand on
                                        // its lowest bit.
                                        var rounded = (significand + 1L) ushr 1
                                        // Rounding carried into one more bit. The exponent grows
                                        // by one and the significand becomes the bare leading bit.
                                        if (rounded >= 9007199254740992L) {
                                            binaryShift--
                                            rounded = 4503599627370496L
                                        }
                                        // Clears the implicit leading bit, which a double's bit
                                        // layout does not store.
                                        val fraction = rounded and 0x10000000000000L.inv()
                                        // The binary exponent comes from the decimal exponent and
                                        // the two shifts above.
                                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                        // Outside 1..2046 the result is not a normal double, so
                                        // parsing falls back to toFloat.
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            // The exponent goes above bit 52 and the fraction
                                            // below it, which gives a positive double. The sign is
                                            // added next.
                                            val doubleBits = (biasedExponent shl 52) or fraction
                                            if (negative) {
                                                // signBit sets only the top bit, so a negative
                                                // number differs from its positive value in that one
                                                // bit.
                                                signBit = Long.MIN_VALUE
                                            }
                                            // The value is built as a double and then rounded to
                                            // float by toFloat.
                                            valueBits = java.lang.Double.longBitsToDouble(doubleBits or signBit).toFloat().toRawBits()
                                        } else {
                                            // The substring starts at cursor, so a leading '-' is
                                            // included.
                                            valueBits = str.substring(cursor, numberEnd).toFloat().toRawBits()
                                        }
                                    } else {
                                        valueBits = str.substring(cursor, numberEnd).toFloat().toRawBits()
                                    }
                                } else {
                                    // Exponents outside -126..127 skip the fast path and parse the
                                    // text itself.
                                    valueBits = str.substring(cursor, numberEnd).toFloat().toRawBits()
                                }
                                positionBits or (valueBits.toLong() and 0xFFFFFFFFL)
                            }
                            // Scanning resumes at the high half even after NaN, so the comma skip
                            // below starts past the rejected text.
                            cursor = (packed ushr 32).toInt()
                            val number = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                            // NaN means no number was read. It is not stored, and it ends this
                            // command's list.
                            if (!number.isNaN()) {
                                // The buffer is read from the formatter each time, because growing
                                // replaces it.
                                val buffer = pathformatter.value as FloatArray
                                count = filled + 1
                                buffer[filled] = number
                                // The buffer grows as soon as it is full, so the next store always
                                // has a free slot; 8 numbers in a size-8 buffer make it 16. The
                                // buffer passed in must have length 1 or more.
                                if (count >= buffer.size) {
                                    // The old contents are copied into the doubled array, so the
                                    // numbers already stored survive the swap.
                                    val grown = FloatArray(count * 2)
                                    pathformatter.value = grown
                                    System.arraycopy(buffer, 0, grown, 0, buffer.size)
                                }
                            } else {
                                // A NaN leaves count as it was, so the slot at filled stays free.
                                count = filled
                            }
                            // Commas, and whitespace at the top of the loop, separate numbers.
                            // "10-5" needs neither, because the parse stops at '-'.
                            while (cursor < end && str[cursor] == ',') {
                                // Any run of commas is skipped, so "1,,2" still reads two numbers.
                                cursor++
                            }
                            // A NaN or the end of the text ends this command's numbers, and the
                            // letter search then starts at cursor.
                            if (cursor >= end || number.isNaN()) {
                                break
                            }
                        }
                    }
                    index = cursor
                    // The field is read again because growing may have replaced the array during
                    // parsing.
                    val values = pathformatter.value as FloatArray
                    // Each letter maps to one command class, and lower case gives the relative
                    // form with the same group size. Any other letter, such as 'B' or 'x', throws
                    // IllegalArgumentException after its numbers have been read.
                    when (command) {
                        'A' -> {
                            // Each command takes a fixed group of values (A takes 7). Leftovers
                            // that do not fill a group are dropped, so 9 values give one arc.
                            val last = count - 7
                            // A stepped range is empty when last is negative, so fewer than 7
                            // values add no arc.
                            for (p in 0..last step 7) {
                                // Arc flags are true for any value that compares unequal to 0.0.
                                list.add(ArcCommand(values[p], values[p + 1], values[p + 2],
                                    values[p + 3].compareTo(0.0f) != 0, values[p + 4].compareTo(0.0f) != 0,
                                    values[p + 5], values[p + 6]))
                            }
                        }
                        'C' -> {
                            // C takes groups of 6 values, so 12 values give two curves and 11 give
                            // one.
                            val last = count - 6
                            for (p in 0..last step 6) {
                                list.add(CurveCommand(values[p], values[p + 1], values[p + 2], values[p + 3], values[p + 4], values[p + 5]))
                            }
                        }
                        'H' -> {
                            // H takes one value per command, so every value read gives one
                            // horizontal line.
                            val last = count - 1
                            for (p in 0..last) {
                                list.add(HorizontalCommand(values[p]))
                            }
                        }
                        'L' -> {
                            // L takes pairs, so 5 values give two lines and the fifth is dropped.
                            val last = count - 2
                            for (p in 0..last step 2) {
                                list.add(LineCommand(values[p], values[p + 1]))
                            }
                        }
                        'M' -> {
                            // With fewer than two values, M adds nothing at all.
                            val last = count - 2
                            if (last >= 0) {
                                // Only the first pair is a move. Further pairs become lines, as
                                // SVG specifies for M.
                                list.add(MoveCommand(values[0], values[1]))
                                // pair starts at 2, because the first pair has already become the
                                // move.
                                var pair = 2
                                while (pair <= last) {
                                    list.add(LineCommand(values[pair], values[pair + 1]))
                                    pair += 2
                                }
                            }
                        }
                        'Q' -> {
                            // Q takes groups of 4 values, so 6 values give one quadratic curve.
                            val last = count - 4
                            for (p in 0..last step 4) {
                                list.add(QuadCommand(values[p], values[p + 1], values[p + 2], values[p + 3]))
                            }
                        }
                        'S' -> {
                            // S takes groups of 4 values, as Q does.
                            val last = count - 4
                            for (p in 0..last step 4) {
                                list.add(SmoothCurveCommand(values[p], values[p + 1], values[p + 2], values[p + 3]))
                            }
                        }
                        'T' -> {
                            // T takes pairs, as L does.
                            val last = count - 2
                            for (p in 0..last step 2) {
                                list.add(SmoothQuadCommand(values[p], values[p + 1]))
                            }
                        }
                        'V' -> {
                            // V takes one value per command, as H does.
                            val last = count - 1
                            for (p in 0..last) {
                                list.add(VerticalCommand(values[p]))
                            }
                        }
                        'Z', 'z' -> {
                            // One shared close command is added per Z or z, and no numbers are
                            // read for it.
                            list.add(CloseCommand.instance)
                        }
                        'a' -> {
                            // The relative arc uses the same group of 7 and the same flag rule as
                            // A.
                            val last = count - 7
                            for (p in 0..last step 7) {
                                list.add(RelativeArcCommand(values[p], values[p + 1], values[p + 2],
                                    values[p + 3].compareTo(0.0f) != 0, values[p + 4].compareTo(0.0f) != 0,
                                    values[p + 5], values[p + 6]))
                            }
                        }
                        'c' -> {
                            // The relative curve uses groups of 6, as C does.
                            val last = count - 6
                            for (p in 0..last step 6) {
                                list.add(RelativeCurveCommand(values[p], values[p + 1], values[p + 2], values[p + 3], values[p + 4], values[p + 5]))
                            }
                        }
                        'h' -> {
                            // The relative horizontal line uses one value per command, as H does.
                            val last = count - 1
                            for (p in 0..last) {
                                list.add(RelativeHorizontalCommand(values[p]))
                            }
                        }
                        'l' -> {
                            // The relative line uses pairs, as L does.
                            val last = count - 2
                            for (p in 0..last step 2) {
                                list.add(RelativeLineCommand(values[p], values[p + 1]))
                            }
                        }
                        'm' -> {
                            // As with M, only the first pair moves, and the later pairs become
                            // relative lines.
                            val last = count - 2
                            if (last >= 0) {
                                list.add(RelativeMoveCommand(values[0], values[1]))
                                var pair = 2
                                while (pair <= last) {
                                    list.add(RelativeLineCommand(values[pair], values[pair + 1]))
                                    pair += 2
                                }
                            }
                        }
                        'q' -> {
                            // The relative quadratic curve uses groups of 4, as Q does.
                            val last = count - 4
                            for (p in 0..last step 4) {
                                list.add(RelativeQuadCommand(values[p], values[p + 1], values[p + 2], values[p + 3]))
                            }
                        }
                        's' -> {
                            // The relative smooth curve uses groups of 4, as S does.
                            val last = count - 4
                            for (p in 0..last step 4) {
                                list.add(RelativeSmoothCurveCommand(values[p], values[p + 1], values[p + 2], values[p + 3]))
                            }
                        }
                        't' -> {
                            // The relative smooth quadratic curve uses pairs, as T does.
                            val last = count - 2
                            for (p in 0..last step 2) {
                                list.add(RelativeSmoothQuadCommand(values[p], values[p + 1]))
                            }
                        }
                        'v' -> {
                            // The relative vertical line uses one value per command, as V does.
                            val last = count - 1
                            for (p in 0..last) {
                                list.add(RelativeVerticalCommand(values[p]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // No letter remained, so cursor is at the end, and setting index to it ends
                    // the outer loop.
                    index = cursor
                }
            }
            // Empty or all-whitespace text gives an empty list.
            return list
        }
    }
}
