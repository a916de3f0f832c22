/*
 * Packs many unrelated two-argument callbacks into one Function2 whose selector, fixed at
 * construction, picks the branch. Every branch first casts both arguments to the types it needs,
 * so a wrong type throws ClassCastException. The branches cover boolean combinations, building
 * serializers for generic types, invoking composables with a fresh changed-flags value,
 * comparators for sorting, reads from a ReadableMap by key, and applying window insets to a view.
 * Any selector without its own branch, including negative ones, compares Files by path.
 */
package app.ui.items

import account.QuotaBanner
import account.QuotaDetails
import account.QuotaEmptyState
import account.QuotaFooter
import account.QuotaHeader
import account.QuotaSummary
import ai.misato.library.CaptureEditor
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.core.view.WindowInsetsCompat
import billing.QuotaBadge
import builtins.nullableSerializer
import com.facebook.imagepipeline.nativecode.d
import com.facebook.react.bridge.DynamicFromMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.r0_2
import java.io.File
import kotlin.reflect.KClass
import kotlin.reflect.KType
import model.ExpiringEntry
import modules.emptyModule
import onboarding.OnboardingFooter
import onboarding.OnboardingHeader
import preview.PreviewPlaceholder
import serialization.parametrizedSerializer
import serialization.serializersFor
import typeargs.SerializerLambdas

/** Shared implementation of several two-argument lambdas, chosen by [selector]. */
class LambdaDispatcher(val selector: Int) : Function2<Any?, Any?, Any?> {

    /** The first argument is ignored. */
    constructor(unused: Int, selector: Int) : this(selector)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            // True only for (true, false); (true, true) gives false.
            0 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                first && !second
            }
            1 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                first && second
            }
            // The second argument is cast only as a type check; the result is just the negation of
            // the first.
            2 -> {
                val first = p1 as Boolean
                p2 as Boolean;
                !first
            }
            3 -> {
                val kClass = p1 as KClass<*>
                val types = p2 as List<KType>
                // The !! throws NullPointerException when serializersFor returns null.
                val serializers = serializersFor(emptyModule, types, true)!!
                parametrizedSerializer(kClass, serializers, SerializerLambdas(0, types))
            }
            4 -> {
                val kClass = p1 as KClass<*>
                val types = p2 as List<KType>
                val serializers = serializersFor(emptyModule, types, true)!!
                val serializer = parametrizedSerializer(kClass, serializers, SerializerLambdas(1, types))
                // Same as selector 3, but wraps the result in nullableSerializer; a null result
                // stays null.
                serializer?.let { nullableSerializer(it) }
            }
            5 -> {
                // In every composable branch the incoming Int is cast but unused;
                // updateChangedFlags(1) is passed instead, and Unit is returned because the
                // Function2 contract needs a value.
                val composer = p1 as Composer
                p2 as Int
                d(composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                OnboardingHeader(composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                val first = p1 as ExpiringEntry
                val second = p2 as ExpiringEntry
                // Sorts ascending by expiresAt, so the entry expiring sooner comes first.
                first.expiresAt.compareTo(second.expiresAt)
            }
            8 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaSummary(composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaDetails(composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaBanner(composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaFooter(composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaHeader(composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaEmptyState(composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                OnboardingFooter(composer, updateChangedFlags(1))
                Unit
            }
            // Selectors 15 to 22 each pass the map and the key string to a different member of
            // DynamicFromMap.
            15 -> DynamicFromMap.b(p1 as ReadableMap, p2 as String)
            16 -> DynamicFromMap.g(p1 as ReadableMap, p2 as String)
            17 -> DynamicFromMap.c(p1 as ReadableMap, p2 as String)
            18 -> DynamicFromMap.f(p1 as ReadableMap, p2 as String)
            19 -> DynamicFromMap.d(p1 as ReadableMap, p2 as String)
            20 -> DynamicFromMap.e(p1 as ReadableMap, p2 as String)
            21 -> DynamicFromMap.a(p1 as ReadableMap, p2 as String)
            22 -> DynamicFromMap.h(p1 as ReadableMap, p2 as String)
            23 -> {
                // Applies the system bar, cutout and overlay insets as margins and consumes them.
                val view = p1 as View
                val windowInsets = p2 as WindowInsetsCompat
                // The layout params cast requires a FrameLayout parent, and returning CONSUMED
                // keeps these insets from reaching child views.
                val insets = windowInsets.getInsets(647)
                (view.layoutParams as FrameLayout.LayoutParams)
                    .setMargins(insets.left, insets.top, insets.right, insets.bottom)
                WindowInsetsCompat.CONSUMED
            }
            24 -> {
                val view = p1 as View
                val other = p2 as View
                // A null value for either view counts as 0, so 3 against null gives 3, and the
                // first view sorts after the second.
                val zIndex = r0_2.a(view) ?: 0
                zIndex - (r0_2.a(other) ?: 0)
            }
            25 -> {
                // Newest first.
                val editor = p1 as CaptureEditor
                (p2 as CaptureEditor).metadata.timestamp.compareTo(editor.metadata.timestamp)
            }
            // Comparing the second timestamp to the first reverses the natural order.
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                QuotaBadge(composer, updateChangedFlags(1))
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                p2 as Int
                PreviewPlaceholder(composer, updateChangedFlags(1))
                Unit
            }
            // Behaves exactly like selector 27.
            28 -> {
                val composer = p1 as Composer
                p2 as Int
                PreviewPlaceholder(composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // Plain lexicographic comparison of path strings, so "a/b" sorts before "a/c".
                val file = p1 as File
                val other = p2 as File
                file.path.compareTo(other.path)
            }
        }
    }
}
