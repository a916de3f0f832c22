/*
 * Computes a child's scale factors from a parent rect and a child size and hands them to a
 * subclass. The companion holds static helpers that are called directly. Some parse and format UTC
 * timestamps, turn motion-easing theme attributes into interpolators, look up kotlinx serializers
 * through caches, or do small bit, byte-buffer and array copies. Most of the companion is Compose
 * UI for scanning, delete confirmation, popups and tooltips. Each of these opens a restart group,
 * folds parameter changes into a dirty mask, either skips or emits nodes, and finally stores a
 * restart block so it can rerun alone.
 */
package app.ui.util

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.react.ReactCallback
import ai.misato.react.ReactNativeRoute
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.U_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.V_2
import appbuttons.AppButtons
import arrange.Boxes
import arrange.ColumnMeasures
import arrange.PaddingInsets
import arrange.PaddingSpec
import arrange.RowMeasures
import arrange.RowScopeImpl
import arrange.Spacing
import borders.BorderModifiers
import builtins.BuiltinSerializers
import buttonstyle.ButtonStyle
import camera.CameraAction
import camera.PreviewViewFactory
import cameracore.RememberUtils
import camerapreview.CameraPreviewRestart
import cameraview.CameraPreviewView
import capture.CameraControllerFactory
import capture.CaptureIcons
import capture.ContentLambda
import capture.PermissionResultHandler
import capture.ToggleAction
import collect.LifecycleCollector
import collection.MutableVector
import com.facebook.imagepipeline.nativecode.b_2
import compat.ComposeCompat
import components.ComposableAction
import components.DialogRestart
import components.InputFieldRestart
import components.KeyboardDoneAction
import components.ScreenRestart
import components.SelectorAction
import controls.IconButtons
import descriptions.ContentDescriptionSetter
import dialog.DeleteConfirmationState
import flows.HotFlow
import geometry.Density
import geometry.LayoutDirection
import imagebox.EmptyBoxMeasure
import imagebox.ImageRestart
import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import lambdas.ComposableLambdaImpl
import lambdas.ComposableLambdas
import launchers.Launchers
import layoutmath.LayoutMath
import lifecycleowner.LifecycleLocals
import limits.LimitsProvider
import lookup.SerializerLookup
import node.NodeOps
import paint.ColorFilter
import paint.ColorValue
import paint.PaintShapes
import paint.SolidColorBrush
import painting.ImagePainter
import pathdata.PathDataParser
import popup.PopupDefaults
import popup.PopupDisposeEffect
import popup.PopupLayout
import popup.PopupMeasurePolicy
import popup.PopupProperties
import popup.Popups
import popupcontent.PopupContentLambda
import positioning.PopupPositionProvider
import previews.PreviewUpdate
import reactnodes.ShadowNode
import reactnodes.ViewShadowNode
import request.RequestBuilder
import restarts.ContainerRestart
import routing.BindCameraEffect
import routing.CaptureButtonRestart
import routing.CaptureTracker
import routing.NavigationLocals
import routing.SurfaceRestart
import app.compose.ComposerEmpty
import app.compose.Effects
import runtime.MutableValueState
import runtime.StateProducer
import runtime.Updater
import saveable.Saveables
import scaling.ScaleType
import scan.CameraController
import scan.CaptureButtonContent
import scan.CaptureMode
import scan.PermissionEffect
import scan.ScanContentLambda
import scan.ScanLambda
import scan.ScanLimits
import scan.ScanPanelLambda
import scan.ScanScaffold
import scan.ScanScreenState
import scan.ScanViewModel
import scan.ShutterContent
import scrolling.ScrollableNodeCallback
import scrolling.ScrollableNodeInfo
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsModifiers
import semantics.SemanticsNode
import semantics.SemanticsProperties
import sensors.ComposeHelpers
import sensors.SensorState
import sensors.SensorType
import serialinternal.ClassChecks
import serialinternal.TypeReflection
import serializer.FirstArgumentClassifier
import serializer.InterfaceSerializer
import serializer.SerializerCaches
import serialmodule.SerialModule
import shape.RoundedCorners
import style.BorderLine
import style.StyleLocals
import text.TextStyle
import textfield.KeyboardActionsSpec
import textfield.KeyboardOptionsSpec
import textfield.PopupUpdate
import textfield.TextFields
import app.http.pipeline.AppTheme
import theme.ColorPalette
import theme.PopupRestart
import theme.ShapeLocals
import theme.ShapeSet
import theme.TextComposables
import theme.ThemeLocals
import theme.TypographyLocals
import theme.TypographySet
import tooltip.AutoHideEffect
import tooltipshape.PointerShape
import ui.Alignments
import ui.BiasAlignment
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiAlignment
import ui.UiModifier
import uilayout.ContentScales
import uilayout.ContentScaling
import uilayout.CoordinatesUtil
import uiplatform.CompositionLocals
import uiplatform.SemanticsChecks
import urls.UrlParsing
import vectorpath.PathDataNode
import widgets.ArrowRestart
import widgets.ButtonSize
import widgets.SizeSpec
import widgets.Strokes
import widgets.TooltipContent
import widgets.TooltipRestart

/**
 * Scale type that derives its x and y scale factors from the parent rect and the child size.
 * The companion also hosts shared helpers for timestamps, easing, serialization and Compose UI.
 */
abstract class AbstractScaleType : ScaleType {

    /**
     * Divides the parent rect's size by the child's size on each axis and passes both factors to
     * getTransformImpl. Example: a 200x100 rect over a 50x50 child gives scaleX 4 and scaleY 2.
     * The division is in Float, so a zero child size gives Infinity, or NaN when the rect side is
     * also 0, rather than an exception.
     */
    override fun getTransform(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
    ): Matrix {
        getTransformImpl(
            outTransform,
            parentRect,
            childWidth,
            childHeight,
            focusX,
            focusY,
            parentRect.width().toFloat() / childWidth,
            parentRect.height().toFloat() / childHeight,
        )
        // The caller's matrix is returned as it was handed in, holding whatever getTransformImpl
        // wrote into it; no new Matrix is created here.
        return outTransform
    }

    /**
     * Subclasses write their transform into outTransform. scaleX and scaleY arrive as parent size
     * over child size, and focusX and focusY are passed through without change.
     */
    abstract fun getTransformImpl(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float,
        scaleX: Float,
        scaleY: Float,
    )

    companion object {

        const val NONE = 0

        @JvmStatic
        fun parseIsoTimestamp(timestamp: String): Date {
            try {
                // A fresh ParsePosition at 0 is used on each call, so parsing always starts at the
                // first character and no position is shared between calls.
                return ISO8601Utils.parse(timestamp, ParsePosition(0))
            } catch (e: ParseException) {
                // A ParseException is rethrown as IllegalArgumentException carrying the input
                // text, so callers see a single exception type for bad timestamps.
                throw IllegalArgumentException("timestamp is not ISO format $timestamp")
            }
        }

        @JvmStatic
        fun parseMillisTimestamp(timestamp: String): Date {
            try {
                // The text is read as seconds with a fraction. It keeps three decimals, truncating
                // toward zero, and the point moves three places to give milliseconds. Example:
                // "1.23456" becomes 1.234 and then 1234 ms, and "-1.2349" becomes -1.234 and then
                // -1234.
                val ts = BigDecimal(timestamp)
                    .setScale(3, RoundingMode.DOWN)
                    .movePointRight(3)
                    .toLong()
                // The whole-millisecond value becomes a Date through the UTC calendar in
                // fromMillis.
                return fromMillis(ts)
            } catch (e: NumberFormatException) {
                // Text that BigDecimal cannot read, such as an empty string or "abc", throws
                // NumberFormatException, which is rethrown here with the input.
                throw IllegalArgumentException("timestamp is not millis format $timestamp")
            }
        }

        // Reads one control point of a cubic-bezier list and enforces the inclusive range 0 to 1
        // for x and y alike. Curves whose y values leave that range are therefore rejected. A
        // value that is not a number makes toFloat throw NumberFormatException, which is not
        // caught here.
        @JvmStatic
        fun parseEasingControlPoint(
            controlPoints: Array<String>,
            index: Int,
        ): Float {
            // toFloat tolerates surrounding whitespace, so lists written with a space after each
            // comma still parse.
            val value = controlPoints[index].toFloat()
            if (value < 0f || value > 1f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value"
                )
            }

            return value
        }

        /** Formats [date] as an ISO 8601 timestamp with milliseconds in UTC. */
        @JvmStatic
        fun formatIsoTimestamp(date: Date): String {
            val tz = ISO8601Utils.TIMEZONE_UTC
            // The output zone is fixed to UTC, so the same instant always prints the same text
            // whatever zone the device is in.
            val calendar = GregorianCalendar(tz, Locale.US)
            calendar.time = date

            // Presizes the builder: 17 digits and 6 separators make 23, plus 1 for 'Z' or 6 for
            // '+hh:mm'. UTC has raw offset 0, giving 24, which is exactly the length of a UTC
            // result.
            val timestamp = StringBuilder(
                4 + // year
                        2 + // month
                        2 + // day
                        2 + // hour
                        2 + // minute
                        2 + // second
                        3 + // millis
                        6 + // sep chars
                        (if (tz.rawOffset == 0) 1 else 6)
            )
            ISO8601Utils.padInt(timestamp, calendar[Calendar.YEAR], 4)
            timestamp.append('-')
            // Calendar months count from 0, so 1 is added and the first month prints as 01.
            ISO8601Utils.padInt(timestamp, calendar[Calendar.MONTH] + 1, 2)
            timestamp.append('-')
            ISO8601Utils.padInt(timestamp, calendar[Calendar.DAY_OF_MONTH], 2)
            timestamp.append('T')
            ISO8601Utils.padInt(timestamp, calendar[Calendar.HOUR_OF_DAY], 2)
            timestamp.append(':')
            ISO8601Utils.padInt(timestamp, calendar[Calendar.MINUTE], 2)
            timestamp.append(':')
            ISO8601Utils.padInt(timestamp, calendar[Calendar.SECOND], 2)
            timestamp.append('.')
            // Milliseconds are padded to three digits, so 5 ms prints as .005 and 45 ms as .045.
            ISO8601Utils.padInt(timestamp, calendar[Calendar.MILLISECOND], 3)

            // getOffset accounts for daylight saving at that instant, unlike the rawOffset used
            // for the capacity. For UTC it is 0, so the 'Z' branch is taken.
            val offset = tz.getOffset(calendar.timeInMillis)
            if (offset != 0) {
                // The offset is in milliseconds, and integer division truncates toward zero, so
                // abs comes after dividing. Example: 19800000 ms is 330 minutes, giving 05 and 30
                // and "+05:30". -12600000 ms is -210 minutes, giving -3 and -30, printed as
                // "-03:30".
                val hours = abs((offset / (60 * 1000)) / 60)
                val minutes = abs((offset / (60 * 1000)) % 60)
                timestamp.append(if (offset >= 0) '+' else '-')
                ISO8601Utils.padInt(timestamp, hours, 2)
                timestamp.append(':')
                ISO8601Utils.padInt(timestamp, minutes, 2)
            } else {
                timestamp.append('Z')
            }

            return timestamp.toString()
        }

        /** Maps a single-bit type flag to the index of that bit. */
        @JvmStatic
        fun flagToIndex(flag: Int): Int {
            // Only exact powers of two from 1 to 512 are accepted, mapping to 0 through 9. Zero,
            // negative values, 1024 and combined flags such as 3 or 6 all throw
            // IllegalArgumentException.
            return when (flag) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$flag")
            }
        }

        // Extracts the 5-bit field that starts at the given bit offset
        @JvmStatic
        fun extractBitField(bits: Int, offset: Int): Int = (bits shr offset) and 0x1f

        // Checks the prefix "name(" and a closing ")" only, and nothing in between is validated.
        // Example: "path(M0,0 L1,1)" matches "path", "path" alone or "path(x" does not, and
        // "cubic-bezier()" matches with empty arguments.
        @JvmStatic
        fun isCallOf(value: String, functionName: String): Boolean =
            value.startsWith("$functionName(") && value.endsWith(")")

        /** Whether a packed pair of floats differs from the packed unspecified (NaN) marker. */
        @JvmStatic
        fun isSpecified(packed: Long): Boolean =
            (packed and 0x7fffffff7fffffffL) != 9205357640488583168L

        // Copies at most byteCount bytes from this buffer's position into destination, bounded by
        // both buffers' remaining space, and returns the count moved. Both positions advance by
        // that count. Example: source remaining 10, destination remaining 4 and byteCount 8 give
        // 4.
        @JvmStatic
        fun ByteBuffer.transferBytes(destination: ByteBuffer, byteCount: Int): Int {
            val effectiveCount = min(byteCount, min(remaining(), destination.remaining()))
            // When every remaining source byte fits, put(ByteBuffer) copies them all and the limit
            // is never touched.
            if (effectiveCount == remaining()) {
                destination.put(this)
            } else {
                // Otherwise the limit is shrunk to position plus count so put stops there, and the
                // old limit is restored afterwards. Without the restore, the source bytes after
                // the window would stay hidden from later reads.
                val originalLimit: Int = limit()
                limit(position() + effectiveCount)
                destination.put(this)
                limit(originalLimit)
            }
            return effectiveCount
        }

        /**
         * Resolves an integer-typed theme attribute, falling back to [default] if the
         * attribute is not present or not of integer type.
         */
        @JvmStatic
        fun resolveIntAttr(context: Context, attr: Int, default: Int): Int {
            // Only a decimal integer value (TYPE_INT_DEC) is used. A null result, a hex integer, a
            // boolean or any other type falls back to default.
            val tv = MaterialAttributes.resolve(context, attr)
            return if (tv != null && tv.type == TypedValue.TYPE_INT_DEC) tv.data else default
        }

        /**
         * Resolves a motion-easing theme attribute, returning [default] if the attribute is not set.
         *
         * String values can define easing as `cubic-bezier(x1,y1,x2,y2)` or `path(...)`, where `path`
         * reuses SVG path-data parsing; other strings are loaded as interpolator resources.
         */
        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            easingAttr: Int,
            default: TimeInterpolator,
        ): TimeInterpolator {
            // resolveAttribute follows references here (resolveRefs true), so a chain of
            // attributes ends at its final value. An attribute that the theme does not set returns
            // default.
            val tv = TypedValue()
            if (!context.theme.resolveAttribute(easingAttr, tv, true)) {
                return default
            }

            // A value that resolved to anything but a string, such as an integer or a colour,
            // throws rather than falling back to default.
            if (tv.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for " +
                        "?attr/motionEasing*Interpolator attributes or a string " +
                        "for ?attr/motionEasing* attributes."
                )
            }

            // The raw string is matched against the two function forms. Any other string goes to
            // AnimationUtils.loadInterpolator with the value's resourceId.
            val easingValue = tv.string.toString()
            if (!isCallOf(easingValue, "cubic-bezier") && !isCallOf(easingValue, "path")) {
                return AnimationUtils.loadInterpolator(context, tv.resourceId)
            }

            if (isCallOf(easingValue, "cubic-bezier")) {
                // The prefix and the final ')' are cut off and the rest is split on commas.
                // dropLastWhile removes trailing empty pieces, so "0.4,0,0.2,1," still yields 4
                // points. Example: "cubic-bezier(0.4,0,0.2,1)" becomes 0.4, 0, 0.2 and 1.
                val controlPoints = easingValue.substring(
                    "cubic-bezier(".length,
                    easingValue.length - 1,
                ).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // Exactly four points are required. "cubic-bezier(0.4,0,0.2)" has 3 and throws,
                // and "cubic-bezier()" leaves 0 after the empty piece is dropped, so it throws as
                // well.
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve " +
                            "format; instead got: ${controlPoints.size}"
                    )
                }

                val x1 = parseEasingControlPoint(controlPoints, 0)
                val y1 = parseEasingControlPoint(controlPoints, 1)
                val x2 = parseEasingControlPoint(controlPoints, 2)
                val y2 = parseEasingControlPoint(controlPoints, 3)
                // The points are x1, y1, x2, y2 of one cubic from (0,0) to (1,1), which is the
                // form PathInterpolator's four-float constructor takes.
                return PathInterpolator(x1, y1, x2, y2)
            }

            if (isCallOf(easingValue, "path")) {
                // The text between "path(" and the final ')' is parsed outside the try, so a
                // failure in createNodes propagates as it is. Only errors raised while replaying
                // the nodes into easingPath are rewrapped with the path text.
                val path = easingValue.substring("path(".length, easingValue.length - 1)
                val easingPath = Path()
                val segments = PathDataParser.createNodes(path)

                try {
                    PathDataNode.nodesToPath(segments, easingPath)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing $path", e)
                }

                // Android's PathInterpolator requires the path to start at (0,0) and end at (1,1)
                // and throws IllegalArgumentException otherwise, so a path that parses can still
                // be rejected here.
                return PathInterpolator(easingPath)
            }

            throw IllegalArgumentException("Invalid motion easing type: $easingValue")
        }

        /** Looks up a serializer for [type], checking the caches before building one. */
        @JvmStatic
        fun serializerForType(
            module: SerialModule,
            type: KType,
            failOnMissingTypeArgSerializer: Boolean,
        ): KSerializer<*>? {
            // The class, the nullability mark and the type arguments of type drive both the cache
            // keys and the fallback lookups below.
            val rootClass = TypeReflection.kclass(type)
            val isNullable = type.isMarkedNullable
            val typeArguments = type.arguments
            val argumentTypes = ArrayList<KType>()
            val iterator = typeArguments.iterator()
            // Each type argument is collected. A star projection has no type and makes this throw.
            while (iterator.hasNext()) {
                val argumentType = iterator.next().type
                    ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had null")
                argumentTypes.add(argumentType)
            }
            val serializer: KSerializer<*>?
            if (argumentTypes.isEmpty()) {
                // For an interface with a contextual serializer the caches are skipped, so the
                // lookup below finds the contextual one.
                // The cache hit path returns before any lookup or building.
                serializer = if (ClassChecks.isInterface(rootClass) && SerialModule.getContextual(module, rootClass) != null) {
                    null
                } else if (!isNullable) {
                    // Non-generic types use a class-keyed cache, one for non-null use and one for
                    // nullable use. Example: String? reads nullableCache with String's class.
                    SerializerCaches.cache.get(rootClass)
                } else {
                    SerializerCaches.nullableCache.get(rootClass)
                }
            } else {
                val result = if (!isNullable) {
                    // Generic types key the cache on the class plus the list of argument types.
                    // getOrNull turns the result into a serializer or null, and null counts as a
                    // miss.
                    SerializerCaches.parametrizedCache.getParametrized(rootClass, argumentTypes)
                } else {
                    SerializerCaches.nullableParametrizedCache.getParametrized(rootClass, argumentTypes)
                }
                serializer = result.getOrNull() as KSerializer<*>?
            }
            // A cache hit is returned as it is. The nullable wrapping below applies only to
            // serializers resolved on this call, and nothing resolved here is written back into
            // the caches.
            if (serializer != null) {
                return serializer
            }
            var resolved: KSerializer<*>?
            if (argumentTypes.isEmpty()) {
                // On a miss, a non-generic class tries its own serializer first, then a contextual
                // one registered in module, and finally an InterfaceSerializer if it is an
                // interface. A plain class with none of these yields null.
                resolved = SerializerLookup.serializerOrNull(rootClass)
                if (resolved == null) {
                    resolved = SerialModule.getContextual(module, rootClass)
                        ?: if (ClassChecks.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
                }
            } else {
                // Every argument type is resolved first, and a null from that step ends the whole
                // lookup with null before the generic class is tried. The argument serializers go
                // on together with a FirstArgumentClassifier built from the argument types.
                val argumentSerializers =
                    SerializerLookup.serializersForParameters(module, argumentTypes, failOnMissingTypeArgSerializer)
                        ?: return null
                resolved = SerializerLookup.parametrizedSerializerOrNull(
                    rootClass,
                    argumentSerializers,
                    FirstArgumentClassifier(0, argumentTypes),
                )
                // For generic classes no contextual serializer is consulted here; only the
                // interface fallback remains after the parametrized lookup fails.
                if (resolved == null) {
                    resolved = if (ClassChecks.isInterface(rootClass)) InterfaceSerializer(rootClass) else null
                }
            }
            if (resolved != null) {
                // For a nullable type the resolved serializer is wrapped by
                // BuiltinSerializers.nullable. Example: List<Int>? builds a List serializer over
                // Int and returns its nullable wrapper.
                if (isNullable) {
                    return BuiltinSerializers.nullable(resolved)
                }
                return resolved
            }
            return null
        }

        @JvmStatic
        fun url(builder: RequestBuilder, urlString: String) {
            // Hands builder.url and urlString to UrlParsing.takeFrom. Nothing is returned, so any
            // effect of the call lands on the builder's url object.
            UrlParsing.takeFrom(builder.url, urlString)
        }

        /**
         * Walks the semantics tree below [node] and reports every visible node that can scroll
         * vertically, together with its depth, bounds and coordinator.
         */
        @JvmStatic
        fun collectScrollableNodes(node: SemanticsNode, depth: Int, callback: ScrollableNodeCallback) {
            // An explicit stack stands in for recursion over non-scrollable nodes. It starts with
            // room for 16 entries and grows as children are pushed.
            val pending = MutableVector(arrayOfNulls<SemanticsNode>(16))
            var children = node.getChildren(false, false)
            while (true) {
                // Children are appended and then popped from the end, so siblings are visited last
                // to first.
                pending.addAll(pending.size, children)
                while (true) {
                    var size = pending.size
                    if (size == 0) {
                        return
                    }
                    size--
                    val child = pending.removeAt(size) as SemanticsNode
                    // A node that is hidden or carries InvisibleToUser is dropped together with
                    // its whole subtree, since its children are never pushed.
                    val hidden = SemanticsChecks.isHidden(child)
                    val config = child.config
                    val props = config.props
                    if (!hidden && !props.containsKey(SemanticsProperties.InvisibleToUser)) {
                        // A visible node without a coordinator stops the walk with an exception
                        // instead of being skipped.
                        val coordinator = child.findCoordinator()
                            ?: throw V_2.k("Expected semantics node to have a coordinator.")
                        val bounds = LayoutMath.roundToIntRect(CoordinatesUtil.boundsInRoot(coordinator))
                        // The rounded root bounds must have positive width and height. A node that
                        // rounds to zero size is dropped with its subtree. Example: left 10.2 and
                        // right 10.4 both round to 10 and fail.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollBy = config.props.get(SemanticsActions.ScrollBy) as Function2<*, *, *>?
                            val axisRange =
                                props.get(SemanticsProperties.VerticalScrollAxisRange) as ScrollAxisRange?
                            if (scrollBy != null && axisRange != null &&
                                ((axisRange.value as Function0<*>).invoke() as Number).toFloat() > 0f
                            ) {
                                // A node counts only if it has a ScrollBy action and a vertical
                                // axis range whose value function returns more than 0. It is
                                // reported at depth + 1, and its subtree is searched by a
                                // recursive call at that depth. So nested scrollables get deeper
                                // levels, while non-scrollable ancestors add no depth.
                                val childDepth = depth + 1
                                callback.invoke(ScrollableNodeInfo(child, childDepth, bounds, coordinator))
                                collectScrollableNodes(child, childDepth, callback)
                                // continue returns to popping the stack, because the recursive
                                // call has already covered this node's children.
                                continue
                            }
                            // A visible node that cannot scroll passes its children to the outer
                            // loop, which pushes them onto the same stack at the unchanged depth.
                            children = child.getChildren(false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun TooltipArrow(
            alignment: UiAlignment,
            size: Int,
            offset: Int,
            visible: Boolean,
            color: Long,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-254699213)
            // Each parameter has a 3-bit slot in the mask: 4 means its value differs from the last
            // composition and 2 means it is the same. ANDing with 0x2493 and comparing to 9362
            // holds only when all five slots hold 2 and bit 0 is clear. Together with skipping,
            // this reuses the previous output.
            if ((((if (composerImpl.changed(alignment)) 4 else 2) or changed or
                    (if (composerImpl.changed(size)) 32 else 16) or
                    (if (composerImpl.changed(offset)) 256 else 128) or
                    (if (composerImpl.changed(visible)) 2048 else 1024) or
                    (if (composerImpl.changed(color)) 16384 else 8192)) and 0x2493) == 9362 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                // Side arrows are twice as tall as they are wide, top and bottom ones the other way round
                val pair = if (alignment != Alignments.CenterStart && alignment != Alignments.CenterEnd) {
                    Pair(size * 2, size)
                } else {
                    Pair(size, size * 2)
                }
                val width = pair.first
                val height = pair.second
                // Only the four corner alignments use offset. Every other alignment, centred ones
                // included, gets 0, so offset has no effect for them.
                val horizontalPadding = if (alignment != Alignments.TopStart && alignment != Alignments.TopEnd &&
                    alignment != Alignments.BottomStart && alignment != Alignments.BottomEnd
                ) 0f else offset.toFloat()
                // visible only switches the fill colour, to Transparent when false. Width and
                // height are passed the same way in both cases.
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c.i(
                            androidx.compose.foundation.layout.a_2.k(ModifierRoot.INSTANCE, horizontalPadding, 0f, 2),
                            width.toFloat(),
                            height.toFloat(),
                        ),
                        if (visible) color else ColorValue.Transparent,
                        PointerShape(alignment),
                    ),
                    composerImpl,
                    0,
                )
            }
            // endRestartGroup returns a scope only when this call read state that can change. Its
            // block reruns the call with the same arguments, so only this function recomposes.
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ArrowRestart(alignment, size, offset, visible, color, changed)
            }
        }

        @JvmStatic
        fun ConfirmationInput(
            text: String,
            placeholder: String,
            onValueChange: Function1<*, *>,
            enabled: Boolean,
            onDone: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-469125082)
            var dirty: Int
            // A slot the caller already filled is trusted, and only a slot left at 0 is compared
            // here. Example: a caller passing 4 for text makes text count as changed without any
            // comparison.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(placeholder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Lambdas are compared with changedInstance, by identity, so a new lambda object
                // on each pass counts as a change every time.
                dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDone)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifier = ModifierRoot.INSTANCE
                val fillWidth = androidx.compose.foundation.layout.c.d(modifier, 1f)
                // The box gets a 1-unit border in the theme border colour and the surface colour
                // as background, both using the theme's small shape.
                val borderColor = (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).borderColor
                val shape = (composerImpl.consume(ShapeLocals.LocalShapes) as ShapeSet).small
                val boxModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(
                        BorderModifiers.border(fillWidth, 1f, SolidColorBrush(borderColor), shape),
                        (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).surfaceColor,
                        (composerImpl.consume(ShapeLocals.LocalShapes) as ShapeSet).small,
                    ),
                    16f,
                    12f,
                )
                // The placeholder and the text field share one box anchored TopStart. The
                // placeholder is emitted first, so it sits under the field at the same corner.
                val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false)
                val keyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
                val factory = NodeOps.Constructor
                // A layout node is created on first insertion and reused on later passes. The
                // measure policy, locals and modifier are then applied to whichever node is
                // current.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, measurePolicy, NodeOps.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeOps.SetCompositionLocals)
                val setKeyHash = NodeOps.SetCompositeKeyHash
                // The composite key hash is written only when inserting or when it differs from
                // the stored value, so unchanged passes skip the write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    V_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater.set(composerImpl, materialized, NodeOps.SetModifier)
                // The replace group brackets the optional placeholder so composition slots stay
                // aligned whether it is shown or not.
                composerImpl.startReplaceGroup(1475812958)
                // The placeholder appears only while text is empty, at 60% alpha of the content
                // colour. A single space already hides it.
                if (text.length == 0) {
                    val placeholderStyle =
                        (composerImpl.consume(TypographyLocals.LocalTypography) as TypographySet).inputText
                    TextComposables.text(
                        placeholder, null,
                        ColorValue.withAlpha(
                            (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).contentColor, 0.6f
                        ),
                        0L, 0L, null, 0L, 0, false, 0, 0, placeholderStyle, composerImpl,
                        (dirty shr 3) and 0xe, 0, 65530,
                    )
                }
                composerImpl.end(false)
                val fieldModifier = androidx.compose.foundation.layout.c.d(modifier, 1f)
                val fieldStyle = TextStyle.copy(
                    (composerImpl.consume(TypographyLocals.LocalTypography) as TypographySet).inputText,
                    (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).contentColor,
                    0L, null, null, null, 0L, 0L, null, null, 16777214,
                )
                val cursorBrush = SolidColorBrush((composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).contentColor)
                val keyboardOptions = KeyboardOptionsSpec(0, 118)
                composerImpl.startReplaceGroup(5004770)
                // The done handler is rebuilt only when onDone's slot says changed (16384) or
                // nothing is stored yet. Otherwise the same object is reused, so the text field
                // gets a stable handler.
                val invalid = (0xe000 and dirty) == 16384
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === ComposerEmpty.Empty) {
                    cached = KeyboardDoneAction(onDone, 0)
                    composerImpl.updateRememberedValue(cached)
                }
                val onImeAction = cached as Function1<*, *>
                composerImpl.end(false)
                // The caller's onValueChange goes to the field unchanged, so edits reach the
                // caller directly and the field shows whatever text was passed in.
                TextFields.basicTextField(
                    text, onValueChange, fieldModifier, enabled, fieldStyle, keyboardOptions,
                    KeyboardActionsSpec(onImeAction, 62), true, 0, 0, null, null, null, cursorBrush, null,
                    composerImpl,
                    (dirty and 0xe) or 0x6180180 or ((dirty shr 3) and 0x70) or (dirty and 0x1c00),
                    0, 48656,
                )
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                // The restart block receives the original changed mask rather than dirty, so a
                // rerun compares the unknown slots afresh.
                recomposeScope.block = InputFieldRestart(text, placeholder, onValueChange, enabled, onDone, changed)
            }
        }

        @JvmStatic
        fun ColoredSurface(
            color: Long,
            cornerRadius: Int,
            content: Function3<*, *, *, *>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(815108633)
            // The comparison results are ORed into changed without the per-slot guard used
            // elsewhere, so all three arguments are compared on every call.
            val dirty = changed or (if (composerImpl.changed(color)) 4 else 2) or
                (if (composerImpl.changed(cornerRadius)) 32 else 16) or
                (if (composerImpl.changedInstance(content)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // cornerRadius becomes a rounded shape and color a ColorValue before both go to
                // b_2.e. The two shifted masks forward the slots of color and content.
                b_2.e(
                    null, null, 0, null, RoundedCorners.rounded(cornerRadius), null, null, null, null, null,
                    ColorValue(color), null, null, null, null, false, content, composerImpl, 0,
                    (dirty shl 12) and 0xe000, (dirty shl 3) and 0x1c00, 8372159,
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = SurfaceRestart(color, cornerRadius, content, changed)
            }
        }

        @JvmStatic
        fun DeleteConfirmationContent(
            uiState: DeleteConfirmationState,
            onTextChanged: Function1<*, *>,
            onConfirmClick: Function0<*>,
            onDismissRequest: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            val isLoading = uiState.isLoading
            val details = uiState.details
            val composerImpl = composer.startRestartGroup(-1509643803)
            // All four arguments are compared by identity, so a new uiState object counts as
            // changed even when its fields are equal.
            val dirty = changed or (if (composerImpl.changedInstance(uiState)) 4 else 2) or
                (if (composerImpl.changedInstance(onTextChanged)) 32 else 16) or
                (if (composerImpl.changedInstance(onConfirmClick)) 256 else 128) or
                (if (composerImpl.changedInstance(onDismissRequest)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val modifier = ModifierRoot.INSTANCE
                // The column fills the width over the surface colour painted on a rectangle. The
                // same 16 is given to a_2.i and used as the column's gap, with children centred
                // horizontally.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c.d(modifier, 1f),
                    AppTheme.colors(composerImpl).surfaceColor,
                    PaintShapes.Rectangle,
                )
                val spacing = 16f
                val padded = androidx.compose.foundation.layout.a_2.i(background, spacing)
                val columnPolicy = ColumnMeasures.columnMeasurePolicy(
                    Spacing.spacedBy(spacing), Alignments.CenterHorizontally, composerImpl, 54
                )
                val keyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, padded)
                val factory = NodeOps.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.SetMeasurePolicy
                Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.SetCompositionLocals
                Updater.set(composerImpl, localMap, setLocals)
                val setKeyHash = NodeOps.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    V_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SetModifier
                Updater.set(composerImpl, materialized, setModifier)
                val title = uiState.title
                val titleStyle = StyleLocals.typography(composerImpl).titleText
                TextComposables.text(
                    title, null, AppTheme.colors(composerImpl).contentColor,
                    0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65530,
                )
                val message = uiState.message
                val messageStyle = AppTheme.typography(composerImpl).bodyText
                TextComposables.text(
                    message, null, AppTheme.colors(composerImpl).contentColor,
                    0L, 0L, null, 0L, 0, false, 0, 0, messageStyle, composerImpl, 0, 0, 65530,
                )
                composerImpl.startReplaceGroup(402017105)
                // The details column is emitted only for a non-empty list, full width with 4
                // between lines. An empty list leaves no node behind.
                if (!details.isEmpty()) {
                    val listModifier = androidx.compose.foundation.layout.c.d(modifier, 1f)
                    val listPolicy = ColumnMeasures.columnMeasurePolicy(
                        Spacing.spacedBy(4f), Alignments.Start, composerImpl, 6
                    )
                    val listKeyHash = composerImpl.compositeKeyHash
                    val listLocals = composerImpl.currentCompositionLocalMap()
                    val listMaterialized = ModifierMaterializer.materialize(composerImpl, listModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, listPolicy, setMeasurePolicy)
                    Updater.set(composerImpl, listLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
                        V_2.l(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, listMaterialized, setModifier)
                    composerImpl.startReplaceGroup(-1209715744)
                    // Each detail becomes a full-width line of body text in the content colour.
                    // The lines are not keyed, so they are matched by position across
                    // recompositions.
                    for (detail in details) {
                        val itemModifier = androidx.compose.foundation.layout.c.d(modifier, 1f)
                        val itemStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as TypographySet).bodyText
                        TextComposables.text(
                            detail, itemModifier,
                            (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).contentColor,
                            0L, 0L, null, 0L, 0, false, 0, 0, itemStyle, composerImpl, 48, 0, 65528,
                        )
                    }
                    composerImpl.end(false)
                    composerImpl.end(true)
                }
                composerImpl.end(false)
                val inputText = uiState.inputText
                composerImpl.startReplaceGroup(402039645)
                // A blank placeholder from state, whitespace only included, is replaced by the
                // string resource. Any other value is used as it is.
                var placeholder = uiState.placeholder
                if (placeholder.isBlank()) {
                    placeholder = ComposeCompat.stringResource(composerImpl, R.string.delete_confirmation_input_placeholder)
                }
                composerImpl.end(false)
                // The input is disabled while loading, so no edits can arrive during a pending
                // confirm.
                val inputEnabled = !isLoading
                composerImpl.startReplaceGroup(-1633490746)
                // The IME done handler is rebuilt when uiState's instance changes or
                // onConfirmClick's slot says changed (256). It wraps both in a SelectorAction
                // instead of passing onConfirmClick directly.
                val stateChanged = composerImpl.changedInstance(uiState)
                val confirmBits = dirty and 0x380
                val invalid = stateChanged or (confirmBits == 256)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === ComposerEmpty.Empty) {
                    cached = SelectorAction(0, uiState, onConfirmClick)
                    composerImpl.updateRememberedValue(cached)
                }
                val onInputDone = cached as Function0<*>
                composerImpl.end(false)
                // (dirty shl 3) and 0x380 moves onTextChanged's slot (16 or 32) into
                // ConfirmationInput's onValueChange slot (128 or 256). The other slots are left at
                // 0, so ConfirmationInput compares them itself.
                ConfirmationInput(inputText, placeholder, onTextChanged, inputEnabled, onInputDone, composerImpl, (dirty shl 3) and 0x380)
                var errorMessage = uiState.errorMessage
                // A null or blank error message hides the error line. Only a message with visible
                // characters is shown, in the error colour.
                if (errorMessage == null || errorMessage.isBlank()) {
                    errorMessage = null
                }
                composerImpl.startReplaceGroup(402053530)
                if (errorMessage != null) {
                    val errorStyle = (composerImpl.consume(TypographyLocals.LocalTypography) as TypographySet).errorText
                    TextComposables.text(
                        errorMessage, null,
                        (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).errorColor,
                        0L, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, 0, 0, 65530,
                    )
                }
                composerImpl.end(false)
                val rowModifier = androidx.compose.foundation.layout.c.d(modifier, 1f)
                // The row spaces its children 12 apart. Both buttons get weight 1, so Cancel and
                // confirm split the width equally.
                val rowPolicy = RowMeasures.rowMeasurePolicy(Spacing.spacedBy(12f), Alignments.Top, composerImpl, 6)
                val rowKeyHash = composerImpl.compositeKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val rowFactory = NodeOps.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, rowPolicy, NodeOps.SetMeasurePolicy)
                Updater.set(composerImpl, rowLocals, NodeOps.SetCompositionLocals)
                val rowSetKeyHash = NodeOps.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    V_2.l(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                }
                Updater.set(composerImpl, rowMaterialized, NodeOps.SetModifier)
                val rowScope = RowScopeImpl.INSTANCE
                val cancelModifier = rowScope.weight(modifier, 1f)
                // Cancel is wired to onDismissRequest. ((dirty shr 3) and 0x380) moves that
                // callback's slot from 1024/2048 down to 128/256 for the button.
                AppButtons.button(
                    ButtonStyle.Flat, ComposeCompat.stringResource(composerImpl, R.string.Cancel), onDismissRequest,
                    cancelModifier, null, false, composerImpl, ((dirty shr 3) and 0x380) or 6, 48,
                )
                val confirmModifier = rowScope.weight(modifier, 1f)
                val confirmStyle = ButtonStyle.DestructivePrimary
                composerImpl.startReplaceGroup(-1844454549)
                val confirmLabel = uiState.confirmLabel
                // A blank confirmLabel falls back to the resource string. Any other label is shown
                // as given.
                val label = if (confirmLabel.isBlank()) {
                    ComposeCompat.stringResource(composerImpl, R.string.delete_confirmation_confirm)
                } else {
                    confirmLabel
                }
                composerImpl.end(false)
                // Confirm is enabled only when the input is valid, nothing is loading and the
                // state is not blocked. confirmBits already sits at 0x380, so onConfirmClick's
                // slot passes through unshifted.
                AppButtons.button(
                    confirmStyle, label, onConfirmClick, confirmModifier, null,
                    uiState.isInputValid && !isLoading && !uiState.isBlocked, composerImpl, confirmBits or 6, 16,
                )
                // The two end(true) calls close the row node and then the outer column node, in
                // reverse of the order they were started.
                composerImpl.end(true)
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = DialogRestart(uiState, onTextChanged, onConfirmClick, onDismissRequest, changed, 0)
            }
        }

        @JvmStatic
        fun Popup(
            onDismissRequest: Function0<*>,
            properties: PopupProperties,
            content: ComposableLambdaImpl,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-2032877254)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(properties)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
            }
            // shouldExecute runs the body unless all three slots say unchanged and bit 0 is clear.
            // Otherwise skipToGroupEnd keeps the earlier output.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val view = composerImpl.consume(LocalView) as View
                val density = composerImpl.consume(CompositionLocals.LocalDensity) as Density
                val layoutDirection = composerImpl.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                val parentContext = composerImpl.buildContext()
                // content goes through rememberUpdatedState, so the popup's own composition reads
                // the newest content without the layout being rebuilt.
                val currentContent = Updater.rememberUpdatedState(content, composerImpl)
                // The id comes from rememberSaveable, so the same UUID survives saved-state
                // restoration, and a new one is made only when nothing was saved.
                val popupId = Saveables.rememberSaveable(
                    arrayOfNulls<Any>(0), null, PopupDefaults.newUuid, composerImpl, 3072, 6
                ) as UUID
                // The PopupLayout is recreated only when the host view or the density changes.
                // Changes to onDismissRequest, properties or layout direction reach the existing
                // layout through the update action below.
                val invalid = composerImpl.changed(view) or composerImpl.changed(density)
                var cached = composerImpl.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (invalid || cached === empty) {
                    val layout = PopupLayout(onDismissRequest, properties, view, layoutDirection, density, popupId)
                    cached = layout
                    val body = PopupContentLambda(currentContent, 1)
                    val popupContent = ComposableLambdaImpl(body, 488261145, true)
                    val composeView = layout.composeView
                    // The parent composition context is attached before createComposition, so the
                    // popup content composes as a child of this composition and sees its
                    // composition locals.
                    composeView.setParentCompositionContext(parentContext)
                    composeView.content.setValue(popupContent)
                    composeView.createOnAttach = true
                    composeView.createComposition()
                    composerImpl.updateRememberedValue(cached)
                }
                val popupLayout = cached as PopupLayout
                val layoutChanged = composerImpl.changedInstance(popupLayout)
                var disposeCached = composerImpl.rememberedValue()
                // The dispose effect is keyed on the layout instance. A new layout runs the old
                // effect's dispose and starts a fresh effect.
                if (layoutChanged || disposeCached === empty) {
                    disposeCached = PopupDisposeEffect(popupLayout, 0)
                    composerImpl.updateRememberedValue(disposeCached)
                }
                Effects.disposableEffect(popupLayout, disposeCached as Function1<*, *>, composerImpl)
                // The update action is rebuilt when the layout, onDismissRequest's slot (4),
                // properties' slot (32) or the layout direction changes. recordSideEffect runs it
                // after each applied composition.
                val updateInvalid = composerImpl.changedInstance(popupLayout) or ((dirty and 0xe) == 4) or
                    ((dirty and 0x70) == 32) or composerImpl.changed(layoutDirection)
                var updateCached = composerImpl.rememberedValue()
                if (updateInvalid || updateCached === empty) {
                    val update = PopupUpdate(popupLayout, onDismissRequest, properties, layoutDirection, 1)
                    composerImpl.updateRememberedValue(update)
                    updateCached = update
                }
                composerImpl.recordSideEffect(updateCached as Function0<*>)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = PopupRestart(onDismissRequest, properties, content, changed, 1)
            }
        }

        @JvmStatic
        fun DoneButton(
            captures: List<*>,
            onClick: Function0<*>,
            limits: ScanLimits,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-734304884)
            val dirty = (if (composerImpl.changedInstance(captures)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onClick)) 32 else 16) or
                (if (composerImpl.changed(limits)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // pressed is remembered as false at first. Its setter goes to both the click
                // handler and the content lambda.
                val pressedState = ComposeHelpers.rememberMutableState(false, composerImpl)
                val pressed = pressedState.value as Boolean
                val setPressed = pressedState.setter
                // enabled holds once the capture count reaches limits.maxCaptures. Example: with
                // maxCaptures 3, two captures give false and three give true.
                val enabled: Boolean = captures.size >= limits.maxCaptures
                // The tint is plain white when enabled and white at half alpha otherwise. It
                // colours both the hairline border and the content.
                val tint: Long = if (enabled) {
                    ColorValue.White
                } else {
                    ColorValue.withAlpha(ColorValue.White, 0.5f)
                }
                val size = SizeSpec(40)
                val padding = LayoutMath.paddingValues(12f, 0f, 2)
                val border = Strokes.hairline(tint)
                // Corner radius 20 is half of the 40 size.
                val shape = RoundedCorners.rounded(20)
                composerImpl.startReplaceGroup(-1746271574)
                // The click handler is rebuilt when onClick's slot says changed (32), enabled
                // flips or the pressed setter changes. enabled is captured inside it, so without
                // the rebuild it would keep the old value.
                val invalid = ((dirty and 0x70) == 32) or composerImpl.changed(enabled) or composerImpl.changed(setPressed)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === ComposerEmpty.Empty) {
                    cached = ToggleAction(1, onClick, setPressed, enabled)
                    composerImpl.updateRememberedValue(cached)
                }
                val handleClick = cached as Function0<*>
                composerImpl.end(false)
                b_2.a(
                    null, null, 0, null, null, handleClick, shape, null, null, size, null, null, border, padding, null,
                    ComposableLambdas.composableLambda(
                        -735473638, CaptureButtonContent(tint, pressed, setPressed, limits), composerImpl
                    ),
                    composerImpl, 12582912, 100663302, 48, 1702719,
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ScreenRestart(captures, onClick, limits, changed)
            }
        }

        @JvmStatic
        fun ImageBox(
            painter: ImagePainter,
            contentDescription: String?,
            modifier: UiModifier,
            alignment: UiAlignment,
            contentScale: ContentScaling,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer.startRestartGroup(1142754848)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changedInstance(painter)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            // flags sets fixed bits in the slots of alignment, contentScale and alpha instead of
            // comparing those arguments.
            var flags = 0x36c00 or dirty
            // Bit 0x40 of defaults means colorFilter was not supplied, and a full run then forces
            // the filter to null.
            val filterDefault = defaults and 0x40
            var filter: ColorFilter?
            if (filterDefault != 0) {
                flags = 0x1b6c00 or dirty
                filter = colorFilter
            } else if ((0x180000 and changed) == 0) {
                filter = colorFilter
                flags = flags or (if (composerImpl.changed(colorFilter)) 1048576 else 524288)
            } else {
                filter = colorFilter
            }
            val resolvedAlignment: UiAlignment
            val resolvedScale: ContentScaling
            var resolvedAlpha = alpha
            // Skipping keeps the previous output and passes alignment and contentScale on to the
            // restart block unchanged.
            if ((0x92493 and flags) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedAlignment = alignment
                resolvedScale = contentScale
            } else {
                if (filterDefault != 0) {
                    filter = null
                }
                var semanticsModifier: UiModifier = ModifierRoot.INSTANCE
                // A semantics modifier setting the description is added only for a non-null
                // description, and it is cached until the description's slot says changed (32).
                // The else branch opens an empty group with another key, so slots stay aligned
                // when the description toggles.
                if (contentDescription != null) {
                    composerImpl.startReplaceGroup(1040258775)
                    val invalid = (flags and 0x70) == 32
                    var cached = composerImpl.rememberedValue()
                    if (invalid || cached === ComposerEmpty.Empty) {
                        cached = ContentDescriptionSetter(contentDescription, 6)
                        composerImpl.updateRememberedValue(cached)
                    }
                    semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, cached as Function1<*, *>)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1040398089)
                    composerImpl.end(false)
                }
                // The caller's modifier comes first, then semantics, then clipping to bounds. The
                // painter, 1f and the resolved filter are passed on to a_2.d.
                val painted = androidx.compose.ui.draw.a_2.d(
                    ComposeCompat.clipToBounds(modifier.then(semanticsModifier)), painter, 1f, filter, 2
                )
                val keyHash = composerImpl.compositeKeyHash
                val materialized = ModifierMaterializer.materialize(composerImpl, painted)
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = NodeOps.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, EmptyBoxMeasure.POLICY, NodeOps.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeOps.SetCompositionLocals)
                Updater.set(composerImpl, materialized, NodeOps.SetModifier)
                val setKeyHash = NodeOps.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    V_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                composerImpl.end(true)
                // After a full run the restart block gets alpha 1, ContentScales.Fit and
                // Alignments.Center in place of the arguments.
                resolvedAlpha = 1f
                resolvedScale = ContentScales.Fit
                resolvedAlignment = Alignments.Center
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ImageRestart(
                    painter, contentDescription, modifier, resolvedAlignment, resolvedScale, resolvedAlpha, filter,
                    changed, defaults,
                )
            }
        }

        @JvmStatic
        fun FramesButton(
            mode: CaptureMode,
            viewModel: ScanViewModel,
            navigationContext: NavigationContext,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(1188689693)
            val context: NavigationContext
            // navigationContext's slot is fixed at 128 and never compared, so only mode's ordinal
            // and viewModel's identity decide skipping.
            if (((changed or (if (composerImpl.changed(mode.ordinal)) 4 else 2) or
                    (if (composerImpl.changedInstance(viewModel)) 32 else 16) or 0x80) and 0x93) == 146 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
                context = navigationContext
            } else {
                composerImpl.startDefaults()
                // If bit 0 of changed is set and the defaults are still valid, navigationContext
                // is used as passed. Otherwise the current value from NavigationLocals is read.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    context = navigationContext
                } else {
                    context = NavigationLocals.current(composerImpl)
                }
                composerImpl.endDefaults()
                // visible is true only in Snapping mode with at least one capture. Example: Ready
                // with five captures gives false, and Snapping with none gives false too.
                val visible = !viewModel.captures().isEmpty() && mode == CaptureMode.Snapping
                val width = SizeSpec(64)
                val height = SizeSpec(64)
                val border = Strokes.hairline(ColorValue.White)
                val shape = RoundedCorners.rounded(8)
                composerImpl.startReplaceGroup(-1633490746)
                // The click action is keyed on the view model and navigation context instances, so
                // a different context rebuilds it.
                val invalid = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === ComposerEmpty.Empty) {
                    cached = SelectorAction(20, viewModel, context)
                    composerImpl.updateRememberedValue(cached)
                }
                val onClick = cached as Function0<*>
                composerImpl.end(false)
                IconButtons.iconButton(
                    null, null, null, visible, shape, null, width, height, null, null, null, null, border, null, null,
                    1f, onClick, false, null,
                    ComposableLambdas.composableLambda(87601688, ScanLambda(viewModel, 1), composerImpl),
                    composerImpl, 14180352, 1575936, 48, 1892135,
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ScreenRestart(changed, 5, mode, viewModel, context)
            }
        }

        /** Packs [x] into the high half of a long, leaving the low half zero. */
        @JvmStatic
        fun horizontalOffset(x: Int): Long {
            // x is widened with sign extension and shifted into the high half, while the low half
            // stays 0. Example: 3 gives 0x0000000300000000 and -1 gives 0xFFFFFFFF00000000.
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun CaptureDetailButton(
            style: ButtonStyle,
            size: ButtonSize,
            detail: ReactNativeRoute.CaptureDetail,
            tracker: CaptureTracker,
            showLabel: Boolean,
            padding: PaddingSpec,
            composer: Composer,
            changed: Int,
        ) {
            val icon = CaptureIcons.icon
            val composerImpl = composer.startRestartGroup(-230310642)
            // Only detail is compared. The other slots get fixed bits, so style, size, tracker,
            // showLabel and padding never cause a rerun on their own.
            val dirty = changed or 0x36 or (if (composerImpl.changed(detail)) 256 else 128) or 0x186000
            val resolvedStyle: ButtonStyle
            val resolvedSize: ButtonSize
            var resolvedShowLabel = showLabel
            if ((0x492493 and dirty) == 4793490 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedStyle = style
                resolvedSize = size
            } else {
                // A full run uses Flat and Small whatever style and size were passed. Those
                // values, with showLabel true, are what the restart block stores.
                resolvedStyle = ButtonStyle.Flat
                resolvedSize = ButtonSize.Small
                val context = NavigationLocals.current(composerImpl)
                composerImpl.startReplaceGroup(-1224400529)
                // The click action captures context, tracker and detail. It is rebuilt when
                // detail's slot says changed (256) or the navigation context instance changes.
                val invalid = ((dirty and 0x380) == 256) or composerImpl.changedInstance(context)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === ComposerEmpty.Empty) {
                    cached = ComposableAction(4, context, tracker, detail)
                    composerImpl.updateRememberedValue(cached)
                }
                val onClick = cached as Function0<*>
                composerImpl.end(false)
                b_2.a(
                    resolvedStyle, resolvedSize, 0, null, null, onClick, null, null, null, null, null, null, null,
                    padding, null, icon, composerImpl, 196662, 100663296, 48, 1834908,
                )
                resolvedShowLabel = true
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = CaptureButtonRestart(
                    resolvedStyle, resolvedSize, detail, tracker, resolvedShowLabel, padding, changed
                )
            }
        }

        /** Packs the raw bits of two floats into one long, [x] in the high half. */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            // y's raw bits are masked to 32 before the OR. Without the mask, a negative float such
            // as -1f (0xBF800000) would sign-extend over x's half. Example: packFloats(1f, -1f)
            // gives 0x3F800000BF800000.
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun ScanScreen(
            state: ScanScreenState,
            sensor: SensorState,
            context: Context,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(223441335)
            // 0x90 marks the slots of sensor and context as unchanged without comparing them, so
            // only state's identity is checked.
            val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or 0x90
            val resolvedSensor: SensorState
            val resolvedContext: Context
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedSensor = sensor
                resolvedContext = context
            } else {
                composerImpl.startDefaults()
                val empty = ComposerEmpty.Empty
                val flags: Int
                // When the caller supplied the defaults (bit 0 set) and they are still valid,
                // sensor and context are used as passed. Otherwise a gravity sensor and
                // LocalContext are resolved.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Clearing 0x3f0 drops the slots of sensor and context from the mask passed on
                    // below.
                    flags = dirty and 0x3f0.inv()
                    resolvedSensor = sensor
                    resolvedContext = context
                } else {
                    composerImpl.startReplaceGroup(1974654595)
                    val sensorType = SensorType.Gravity
                    composerImpl.startReplaceGroup(1849434622)
                    var cached = composerImpl.rememberedValue()
                    // The reading callback is created once and never rebuilt, since it takes
                    // nothing from this call.
                    if (cached === empty) {
                        cached = ReactCallback(21)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val onReading = cached as Function1<*, *>
                    composerImpl.end(false)
                    resolvedSensor = ComposeHelpers.rememberSensor(null, sensorType, onReading, composerImpl, 5)
                    composerImpl.end(false)
                    resolvedContext = composerImpl.consume(LocalContext) as Context
                    flags = dirty and 0x3f0.inv()
                }
                composerImpl.endDefaults()
                val keys = arrayOfNulls<Any>(4)
                keys[0] = resolvedContext
                keys[1] = state
                keys[2] = resolvedSensor
                val limits = LimitsProvider.current(composerImpl)
                keys[3] = limits
                composerImpl.startReplaceGroup(-1224400529)
                // The factory is rebuilt when context, state or sensor change by identity or
                // limits by equality. The same four values form the keys handed to rememberWith
                // with it.
                val invalid = composerImpl.changedInstance(resolvedContext) or composerImpl.changedInstance(state) or
                    composerImpl.changedInstance(resolvedSensor) or composerImpl.changed(limits)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === empty) {
                    val factory = CameraAction(resolvedContext, state, resolvedSensor, limits, 2)
                    composerImpl.updateRememberedValue(factory)
                    cached = factory
                }
                val createViewModel = cached as Function0<*>
                composerImpl.end(false)
                val viewModel = RememberUtils.rememberWith(keys, createViewModel, composerImpl) as ScanViewModel
                // Six contents are wrapped as remembered composable lambdas, each with its own
                // key. They go to ScanScaffold.layout with state and the config's enabled flag.
                val headerContent = ComposableLambdas.composableLambda(2141155566, ScanContentLambda(viewModel, 0), composerImpl)
                val startPanel = ComposableLambdas.composableLambda(237695471, ScanPanelLambda(state, viewModel, limits), composerImpl)
                val endPanel = ComposableLambdas.composableLambda(-1665764624, ScanPanelLambda(viewModel, state, limits), composerImpl)
                val overlayContent = ComposableLambdas.composableLambda(725742577, ScanContentLambda(viewModel, state), composerImpl)
                val footerContent = ComposableLambdas.composableLambda(-1177717518, ScanContentLambda(viewModel, 2), composerImpl)
                val dialogContent = ComposableLambdas.composableLambda(1213789683, ContentLambda(6, viewModel, state), composerImpl)
                val enabled = state.config.enabled
                // (flags shl 18) and 0x380000 moves state's slot to the position of the layout
                // call's state argument, and the rest of the mask is fixed.
                ScanScaffold.INSTANCE.layout(
                    headerContent, startPanel, endPanel, overlayContent, footerContent, dialogContent, state, null,
                    enabled, composerImpl, ((flags shl 18) and 0x380000) or 0x30036db6,
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                // The restart block receives the resolved sensor and context rather than the
                // original arguments.
                recomposeScope.block = ScreenRestart(changed, 4, state, resolvedSensor, resolvedContext)
            }
        }

        @JvmStatic
        fun ShutterButton(
            mode: CaptureMode,
            captures: List<*>,
            onCapture: Function0<*>,
            limits: ScanLimits,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(1065275777)
            val dirty = changed or (if (composerImpl.changed(mode.ordinal)) 4 else 2) or
                (if (composerImpl.changedInstance(captures)) 32 else 16) or
                (if (composerImpl.changedInstance(onCapture)) 256 else 128) or
                (if (composerImpl.changed(limits)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // pressed starts false and lives in a remembered state. Both the click handler and
                // the shutter content get its setter.
                val pressedState = ComposeHelpers.rememberMutableState(false, composerImpl)
                val pressed = pressedState.value as Boolean
                val setPressed = pressedState.setter
                // The shutter is enabled only in Ready or Snapping mode, and every other mode
                // disables it.
                val enabled = mode == CaptureMode.Ready || mode == CaptureMode.Snapping
                val width = SizeSpec(72)
                val height = SizeSpec(72)
                val white = ColorValue.White
                val border = BorderLine(2f, white)
                // Corner radius 36 is half the 72 size. The button gets a 2-unit white border and
                // 8 of padding on each of its four sides.
                val shape = RoundedCorners.rounded(36)
                val inset = 8f
                val padding = PaddingInsets(inset, inset, inset, inset)
                composerImpl.startReplaceGroup(-1224400529)
                // The capture handler is rebuilt when onCapture's slot says changed (256), the
                // captures instance changes, limits' slot says changed (2048) or the pressed
                // setter changes.
                val invalid = ((dirty and 0x380) == 256) or (composerImpl.changedInstance(captures) or
                    ((dirty and 0x1c00) == 2048) or composerImpl.changed(setPressed))
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === ComposerEmpty.Empty) {
                    cached = CameraAction(captures, limits, setPressed, onCapture)
                    composerImpl.updateRememberedValue(cached)
                }
                val onClick = cached as Function0<*>
                composerImpl.end(false)
                IconButtons.iconButton(
                    null, null, null, enabled, shape, null, width, height, null, null, null, null, border, null,
                    padding, null, onClick, false, null,
                    ComposableLambdas.composableLambda(
                        467365990, ShutterContent(0, mode, setPressed, limits, pressed), composerImpl
                    ),
                    composerImpl, 14180352, 199680, 48, 1924903,
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = DialogRestart(mode, captures, onCapture, limits, changed, 4)
            }
        }

        @JvmStatic
        fun AutoHideTooltip(
            alignment: BiasAlignment,
            hide: Function0<*>,
            durationMillis: Long?,
            width: Int,
            height: Int,
            showArrow: Boolean,
            content: ComposableLambdaImpl,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-1131623779)
            // hide is compared in slot 1 (32 or 16). alignment's slot is never compared.
            val hideDirty = changed or (if (composerImpl.changedInstance(hide)) 32 else 16)
            // Bit 4 of defaults means durationMillis was omitted. Its slot then gets fixed bits,
            // and a full run sets 6000 ms. An explicit null passed by the caller stays null.
            val durationDefault = defaults and 4
            val dirty: Int
            var duration: Long?
            if (durationDefault != 0) {
                dirty = hideDirty or 0x180
                duration = durationMillis
            } else {
                duration = durationMillis
                dirty = hideDirty or (if (composerImpl.changed(durationMillis)) 256 else 128)
            }
            // 0x1b6c00 fixes the slots of width, height, showArrow and content, so they never
            // block skipping on their own.
            val flags = dirty or 0x1b6c00
            var resolvedWidth = width
            var resolvedHeight = height
            var resolvedShowArrow = showArrow
            if ((0x492493 and flags) == 4793490 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (durationDefault != 0) {
                    duration = 6000L
                }
                // The job state holds whatever job setJob last stored. Both the value and the
                // setter go to the effect below.
                val jobState = ComposeHelpers.rememberJob(composerImpl)
                val job = jobState.value as Job?
                val setJob = jobState.setter
                composerImpl.startReplaceGroup(-863714277)
                val background = (composerImpl.consume(ThemeLocals.LocalColors) as ColorPalette).overlayColor
                composerImpl.end(false)
                var cached = composerImpl.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (cached === empty) {
                    // The coroutine scope is created once with an empty context and reused on
                    // every later pass.
                    cached = Effects.createCompositionScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(cached)
                }
                val coroutineScope = cached as CoroutineScope
                // The effect is keyed on the current job and duration. Its body is rebuilt when
                // duration's slot says changed (256), the job, setJob or scope change, or hide's
                // slot says changed (32).
                val keys = arrayOf<Any?>(job, duration)
                composerImpl.startReplaceGroup(-1224400529)
                val invalid = ((flags and 0x380) == 256) or composerImpl.changedInstance(job) or
                    composerImpl.changed(setJob) or composerImpl.changedInstance(coroutineScope)
                val hideBits = flags and 0x70
                val invalidAll = (hideBits == 32) or invalid
                var effectCached = composerImpl.rememberedValue()
                if (invalidAll || effectCached === empty) {
                    val effect = AutoHideEffect(job, duration, setJob, coroutineScope, hide)
                    composerImpl.updateRememberedValue(effect)
                    effectCached = effect
                }
                val onStart = effectCached as Function1<*, *>
                composerImpl.end(false)
                ComposeHelpers.keyedDisposableEffect(keys, onStart, composerImpl, 0)
                // hide is the second argument of both calls, so hideBits passes its slot through
                // unshifted, and 0xc00 fixes another slot.
                Popups.popup(
                    PopupPositionProvider(alignment, 13), hide, null,
                    ComposableLambdas.composableLambda(-580591685, TooltipContent(alignment, background, content), composerImpl),
                    composerImpl, hideBits or 0xc00, 4,
                )
                // width, height and showArrow are not read in the body. After a full run the
                // restart block stores 8, 8 and true in their place.
                resolvedWidth = 8
                resolvedHeight = 8
                resolvedShowArrow = true
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = TooltipRestart(
                    alignment, hide, duration, resolvedWidth, resolvedHeight, resolvedShowArrow, content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun CameraPreview(
            viewModel: ScanViewModel,
            context: Context,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-1805262171)
            val resolvedContext: Context
            // Only viewModel is compared, and context's slot is fixed at 16.
            if (((changed or (if (composerImpl.changedInstance(viewModel)) 4 else 2) or 0x10) and 0x13) == 18 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
                resolvedContext = context
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    resolvedContext = context
                } else {
                    resolvedContext = composerImpl.consume(LocalContext) as Context
                }
                composerImpl.endDefaults()
                // Each permission flag is seeded from hasPermission at first composition only.
                // Afterwards it changes only through its setter, which the result handler holds.
                val cameraState = ComposeHelpers.rememberMutableState(
                    ComposeHelpers.hasPermission(resolvedContext, "android.permission.CAMERA"), composerImpl
                )
                val cameraGranted = cameraState.value as Boolean
                val setCamera = cameraState.setter
                val coarseState = ComposeHelpers.rememberMutableState(
                    ComposeHelpers.hasPermission(resolvedContext, "android.permission.ACCESS_COARSE_LOCATION"), composerImpl
                )
                val coarseGranted = coarseState.value as Boolean
                val setCoarse = coarseState.setter
                val fineState = ComposeHelpers.rememberMutableState(
                    ComposeHelpers.hasPermission(resolvedContext, "android.permission.ACCESS_FINE_LOCATION"), composerImpl
                )
                val fineGranted = fineState.value as Boolean
                val setFine = fineState.setter
                // requested starts false. It is passed with its setter to the permission effect
                // and is one of its keys.
                val requestedState = ComposeHelpers.rememberMutableState(false, composerImpl)
                val requested = requestedState.value as Boolean
                val setRequested = requestedState.setter
                val contract = U_2(3)
                composerImpl.startReplaceGroup(-1224400529)
                // The result handler gets all three setters and the context. It is rebuilt when
                // any setter or the context instance changes, then passed to rememberLauncher.
                val invalid = composerImpl.changed(setCoarse) or composerImpl.changed(setFine) or
                    composerImpl.changed(setCamera) or composerImpl.changedInstance(resolvedContext)
                var cached = composerImpl.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (invalid || cached === empty) {
                    cached = PermissionResultHandler(setCoarse, setFine, setCamera, resolvedContext, 3)
                    composerImpl.updateRememberedValue(cached)
                }
                val onResult = cached as Function1<*, *>
                composerImpl.end(false)
                val launcher = Launchers.rememberLauncher(contract, onResult, composerImpl)
                // The permission effect is keyed on the three grant flags and requested, so a
                // change in any of them disposes it and reruns it with fresh values.
                val permissionKeys = arrayOf<Any?>(cameraGranted, coarseGranted, fineGranted, requested)
                composerImpl.startReplaceGroup(-1224400529)
                val permissionsInvalid = composerImpl.changed(requested) or composerImpl.changed(cameraGranted) or
                    composerImpl.changed(coarseGranted) or composerImpl.changed(fineGranted) or
                    composerImpl.changedInstance(launcher) or composerImpl.changed(setRequested)
                var permissionCached = composerImpl.rememberedValue()
                if (permissionsInvalid || permissionCached === empty) {
                    val effect = PermissionEffect(requested, cameraGranted, coarseGranted, fineGranted, launcher, setRequested)
                    composerImpl.updateRememberedValue(effect)
                    permissionCached = effect
                }
                val onPermissions = permissionCached as Function1<*, *>
                composerImpl.end(false)
                ComposeHelpers.keyedDisposableEffect(permissionKeys, onPermissions, composerImpl, 0)
                // The preview is built only while camera permission is granted. The two location
                // flags play no part in this check.
                if (cameraGranted) {
                    composerImpl.startReplaceGroup(1880048383)
                    val viewKeys = arrayOfNulls<Any>(3)
                    val contextLocal = LocalContext
                    val viewContext = composerImpl.consume(contextLocal) as Context
                    val view = composerImpl.consume(LocalView) as View
                    // The runnable is keyed on the view model's sessionKey, the context and the
                    // host view, so a new session builds a new one.
                    viewKeys[0] = viewModel.sessionKey
                    viewKeys[1] = viewContext
                    viewKeys[2] = view
                    composerImpl.startReplaceGroup(-1746271574)
                    val viewInvalid = composerImpl.changedInstance(view) or composerImpl.changedInstance(viewContext) or
                        composerImpl.changedInstance(viewModel)
                    var runnableCached = composerImpl.rememberedValue()
                    if (viewInvalid || runnableCached === empty) {
                        runnableCached = ComposableAction(view, viewContext, viewModel, 10)
                        composerImpl.updateRememberedValue(runnableCached)
                    }
                    val createRunnable = runnableCached as Function0<*>
                    composerImpl.end(false)
                    val runnable = ComposeHelpers.rememberKeyed(viewKeys, createRunnable, composerImpl) as Runnable
                    composerImpl.end(false)
                    // The preview view is keyed on the resolved context only, so it survives
                    // recomposition and view model changes. Its surface provider is read on every
                    // pass.
                    val previewKeys = arrayOf<Any?>(resolvedContext)
                    composerImpl.startReplaceGroup(5004770)
                    val contextChanged = composerImpl.changedInstance(resolvedContext)
                    var previewCached = composerImpl.rememberedValue()
                    if (contextChanged || previewCached === empty) {
                        previewCached = PreviewViewFactory(resolvedContext, 1)
                        composerImpl.updateRememberedValue(previewCached)
                    }
                    val createPreview = previewCached as Function0<*>
                    composerImpl.end(false)
                    val previewView = ComposeHelpers.rememberKeyed(previewKeys, createPreview, composerImpl) as CameraPreviewView
                    val surfaceProvider = previewView.getSurfaceProvider()
                    composerImpl.startReplaceGroup(1752551579)
                    // The controller is keyed on the view model, runnable, context and lifecycle
                    // owner. Its factory also captures the surface provider and is rebuilt when
                    // that changes.
                    val controllerKeys = arrayOfNulls<Any>(4)
                    controllerKeys[0] = viewModel
                    controllerKeys[1] = runnable
                    val controllerContext = composerImpl.consume(contextLocal) as Context
                    controllerKeys[2] = controllerContext
                    val lifecycleOwner = composerImpl.consume(LifecycleLocals.LocalLifecycleOwner) as LifecycleOwner
                    controllerKeys[3] = lifecycleOwner
                    composerImpl.startReplaceGroup(-1224400529)
                    val controllerInvalid = composerImpl.changedInstance(viewModel) or
                        composerImpl.changedInstance(surfaceProvider) or composerImpl.changedInstance(runnable) or
                        composerImpl.changedInstance(controllerContext) or composerImpl.changedInstance(lifecycleOwner)
                    var controllerCached = composerImpl.rememberedValue()
                    if (controllerInvalid || controllerCached === empty) {
                        val factory = CameraControllerFactory(
                            viewModel, surfaceProvider, runnable, controllerContext, lifecycleOwner, 3
                        )
                        composerImpl.updateRememberedValue(factory)
                        controllerCached = factory
                    }
                    val bindKeys = arrayOfNulls<Any>(2)
                    val createController = controllerCached as Function0<*>
                    composerImpl.end(false)
                    val controller = RememberUtils.rememberWith(controllerKeys, createController, composerImpl) as CameraController
                    bindKeys[0] = controller
                    composerImpl.end(false)
                    // The bind effect is keyed on the controller and the current camera state
                    // value, so it reruns when either changes. Its handler is rebuilt only for a
                    // new controller or view model.
                    bindKeys[1] = viewModel.cameraState.current()
                    composerImpl.startReplaceGroup(-1633490746)
                    val bindInvalid = composerImpl.changedInstance(controller) or composerImpl.changedInstance(viewModel)
                    var bindCached = composerImpl.rememberedValue()
                    if (bindInvalid || bindCached === empty) {
                        bindCached = BindCameraEffect(1, controller, viewModel)
                        composerImpl.updateRememberedValue(bindCached)
                    }
                    val onBind = bindCached as Function1<*, *>
                    composerImpl.end(false)
                    ComposeHelpers.keyedDisposableEffect(bindKeys, onBind, composerImpl, 0)
                    composerImpl.startReplaceGroup(5004770)
                    val previewChanged = composerImpl.changedInstance(previewView)
                    var factoryCached = composerImpl.rememberedValue()
                    if (previewChanged || factoryCached === empty) {
                        factoryCached = PreviewUpdate(previewView, 15)
                        composerImpl.updateRememberedValue(factoryCached)
                    }
                    val viewFactory = factoryCached as Function1<*, *>
                    composerImpl.end(false)
                    // The remembered preview view reaches a_2.b through PreviewUpdate, so the same
                    // view instance is handed over on every pass.
                    androidx.compose.ui.viewinterop.a_2.b(
                        viewFactory, androidx.compose.foundation.layout.c.c(ModifierRoot.INSTANCE, 1f), null, composerImpl, 48
                    )
                }
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = CameraPreviewRestart(viewModel, changed, 4, resolvedContext)
            }
        }

        @JvmStatic
        fun PopupContainer(
            modifier: UiModifier,
            content: Function2<Composer, Int, Unit>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer.startRestartGroup(-1177876616)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            // Both slots must say unchanged and bit 0 must be clear for the body to be skipped.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val keyHash = composerImpl.compositeKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                val factory = NodeOps.Constructor
                // contentFlags carries content's slot from dirty back to the lowest slot. Example:
                // changed content (32) gives (32 shr 3) and 0xe = 4, which becomes 256 and then
                // 262, and (262 shr 6) and 0xe = 4 is passed to content. Unchanged content (16)
                // passes 2.
                val contentFlags =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The node always uses PopupMeasurePolicy.INSTANCE and the caller's modifier.
                // Content is composed into it before end(true) closes the node.
                Updater.set(composerImpl, PopupMeasurePolicy.INSTANCE, NodeOps.SetMeasurePolicy)
                Updater.set(composerImpl, localMap, NodeOps.SetCompositionLocals)
                val setKeyHash = NodeOps.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    V_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater.set(composerImpl, materialized, NodeOps.SetModifier)
                content.invoke(composerImpl, (contentFlags shr 6) and 0xe)
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ContainerRestart(modifier, changed, 8, content)
            }
        }

        /** Returns a copy of [array] with [key] and [value] inserted at [index]. */
        @JvmStatic
        fun insertPairAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Example: [a, b, c, d] with index 2, key k and value v gives [a, b, k, v, c, d].
            // index must lie between 0 and array.size or copyInto throws, and the input array is
            // not modified.
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /** Returns a copy of [array] without the two entries starting at [index]. */
        @JvmStatic
        fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Example: [a, b, k, v, c, d] with index 2 gives [a, b, c, d]. index + 2 must not pass
            // array.size, and an array of fewer than 2 entries makes the new size negative, which
            // throws.
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /** Returns a copy of [array] without the entry at [index]. */
        @JvmStatic
        fun removeElementAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Example: [a, b, c] with index 1 gives [a, c]. An empty array throws, since the new
            // size would be -1.
            val result = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun requireExplicitSize(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Mode 0 is MeasureSpec.UNSPECIFIED. Either dimension left unspecified throws, while
            // EXACTLY and AT_MOST both pass.
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            if (widthMode == 0 || heightMode == 0) {
                throw IllegalStateException("A catalyst view must have an explicit width and height given to it. This should normally happen as part of the standard catalyst UI framework.")
            }
        }

        @JvmStatic
        fun collectSharedAsState(flow: HotFlow, composer: Composer): MutableValueState {
            val owner = composer.consume(LifecycleLocals.LocalLifecycleOwner) as LifecycleOwner
            // A null initial value is used, so the state reads null until the first emission. The
            // lifecycle comes from the current LocalLifecycleOwner.
            return collectWithLifecycle(flow, null, owner.lifecycle, EmptyCoroutineContext, composer, 48)
        }

        /** Collects [flow] into a state while [lifecycle] is at least started. */
        @JvmStatic
        fun collectWithLifecycle(
            flow: Flow<*>,
            initial: Any?,
            lifecycle: Lifecycle,
            context: CoroutineContext,
            composer: Composer,
            changed: Int,
        ): MutableValueState {
            // The four keys are flow, lifecycle, STARTED and context. A change in any of them
            // restarts the collecting effect.
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            keys[1] = lifecycle
            val minState = Lifecycle.State.STARTED
            keys[2] = minState
            keys[3] = context
            val lifecycleChanged = composer.changedInstance(lifecycle)
            // The collector is rebuilt when the lifecycle, context or flow instance changes, or
            // when the min-state slot in changed calls for it. STARTED is fixed here, so that part
            // only reacts to the caller's bits.
            val invalid = ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(minState.ordinal)) ||
                (changed and 0xc00) == 2048) or lifecycleChanged or composer.changedInstance(context) or
                composer.changedInstance(flow)
            var cached = composer.rememberedValue()
            val empty = ComposerEmpty.Empty
            if (invalid || cached === empty) {
                cached = LifecycleCollector(lifecycle, context, flow, null)
                composer.updateRememberedValue(cached)
            }
            val producer = cached as Function2<*, *, *>
            var stateCached = composer.rememberedValue()
            // The state is created once with initial and never reset. After a key change it keeps
            // the last collected value until the new collection emits.
            if (stateCached === empty) {
                stateCached = Updater.mutableStateOf(initial)
                composer.updateRememberedValue(stateCached)
            }
            val state = stateCached as MutableValueState
            val effectKeys = keys.copyOf(4)
            val producerChanged = composer.changedInstance(producer)
            var effectCached = composer.rememberedValue()
            // The effect body is rebuilt only for a new collector object and is launched keyed on
            // a copy of the four keys.
            if (producerChanged || effectCached === empty) {
                effectCached = StateProducer(producer, state, null, 2)
                composer.updateRememberedValue(effectCached)
            }
            Effects.launchedEffect(effectKeys, effectCached as Function2<*, *, *>, composer)
            return state
        }

        @JvmStatic
        fun collectStateAsState(flow: StateFlow<*>, composer: Composer): MutableValueState {
            val owner = composer.consume(LifecycleLocals.LocalLifecycleOwner) as LifecycleOwner
            // The state is seeded with flow.value, so the first frame already shows the current
            // value instead of null.
            return collectWithLifecycle(flow, flow.value, owner.lifecycle, EmptyCoroutineContext, composer, 0)
        }

        /** Finds the context of the first view-backed node below [node], following the first child. */
        @JvmStatic
        fun findContext(node: ShadowNode): Context? {
            // Only the first child is looked at on each level. A view-backed child yields its
            // resolved view's context, and any other child is searched recursively. Example: root,
            // then a layout node, then a view node returns that view's context.
            val children = node.children
            val context: Context? = null
            if (children != null) {
                val iterator = children.iterator()
                if (iterator.hasNext()) {
                    val child = iterator.next() as ShadowNode
                    if (child is ViewShadowNode) {
                        // resolveView runs inside runCatching, so a throw or a missing view gives
                        // null. The search then ends with null rather than trying other children.
                        val result = runCatching {
                            val uiManager = child.uiManager
                            if (uiManager != null) {
                                uiManager.resolveView(child.reactTag)
                            } else {
                                null
                            }
                        }
                        val view = result.getOrNull() as View?
                        return if (view != null) view.context else context
                    }
                    return findContext(child)
                }
            }
            // A node with no children list, or an empty one, also ends the search with null.
            return null
        }

        @JvmStatic
        fun now(): Date {
            // A Date holds only an instant, so the UTC calendar does not change the value and the
            // result is the current system time.
            return Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).time
        }

        @JvmStatic
        fun fromMillis(source: Long): Date {
            // source is milliseconds since the epoch. The UTC calendar returns a Date for exactly
            // that instant, so the zone does not shift it.
            val calendar = Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC)
            calendar.timeInMillis = source
            return calendar.time
        }
    }
}
