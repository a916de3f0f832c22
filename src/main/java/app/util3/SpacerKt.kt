/*
 * Declares an abstract base whose subclasses supply callbacks for a value pair, a level, a
 * typeface with a flag, visibility and a fragment's view, with only the reset hook given a
 * default. The companion object holds stateless @JvmStatic helpers that none of those callbacks
 * call and that share no fields. The helpers cover splitting file paths into a root and segments,
 * null-tolerant string building and formatting, account-role checks over access lists, bitmap
 * memory sizing, channel construction by capacity, packing int pairs into a long, and Compose
 * spacers. Each helper works only on its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util3

import app.schema.Access
import app.schema.EditAction
import app.schema.InheritedAccess
import app.schema.OwnerRole
import app.schema.AccessLevel
import app.schema.ViewAccessLevel
import ai.misato.R
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.descriptors.ContextDescriptor
import java.io.File
import java.io.IOException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.io.FilePathComponents
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import kotlinx.serialization.internal.SerialDescriptorForNullable

abstract class SpacerKt {
    /**
     * No-op by default, so subclasses override it only when they hold state that needs clearing.
     */
    open fun onReset() {}
    abstract fun applyValue(
        first: Any?,
        second: Any?,
    )
    abstract fun setLevel(level: Int)
    abstract fun applyTypeface(typeface: Typeface, enabled: Boolean)
    abstract fun setVisible(visible: Boolean)
    abstract fun attachFragmentView(activity: FragmentActivity, fragmentView: View?)

    companion object {
        @JvmStatic
        fun File.toComponents(): FilePathComponents {
            val filePath = path
            val rootLength = getPathRootLength(filePath)
            val rootName = filePath.substring(0, rootLength)
            val subPath = filePath.substring(rootLength)
            val list = if (subPath.isEmpty()) {
                emptyList()
            } else {
                subPath.split(File.separatorChar).map { File(it) }
            }
            return FilePathComponents(File(rootName), list)
        }

        @JvmStatic
        fun getPathRootLength(absolutePath: String): Int {
            val separator = File.separatorChar
            val firstSepIndex = absolutePath.indexOf(separator, 0)
            if (firstSepIndex == 0) {
                // path starts with a separator
                if (absolutePath.length > 1 && absolutePath[1] == separator) {
                    // Searching from index 2 skips the two leading separators to find the end of
                    // the host name.
                    var nextSepIndex = absolutePath.indexOf(separator, 2)
                    if (nextSepIndex >= 0) {
                        // path is UNC path starting with two separators:
                        // root = "\\name\" or / in UNIX
                        // there must be a share name after start separator
                        nextSepIndex = absolutePath.indexOf(separator, nextSepIndex + 1)
                        // including next separator if any
                        return if (nextSepIndex >= 0) nextSepIndex + 1 else absolutePath.length
                    }
                }
                return 1 // Unix root or not absolute
            }
            if (firstSepIndex > 0 && absolutePath[firstSepIndex - 1] == ':') {
                // Windows root
                return firstSepIndex + 1
            }
            if (firstSepIndex == -1 && absolutePath.endsWith(':')) {
                // Windows drive is set without a separator ("C:" for example).
                return absolutePath.length
            }
            return 0
        }

        const val DEFAULT_VALUE = 0

        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(
            sb: StringBuilder,
            value: Any?,
            transform: ((Any?) -> CharSequence)?,
        ) {
            // A non-null transform wins for every value, including null and strings, so callers
            // can fully control the rendering.
            when {
                transform != null -> sb.append(transform(value))
                // A null value goes through the CharSequence overload, which appends the text
                // "null".
                value == null || value is CharSequence -> sb.append(value as CharSequence?)
                value is Char -> sb.append(value)
                else -> sb.append(value.toString())
            }
        }


        @JvmStatic
        fun isNullOrEmpty(string: String?): Boolean = string == null || string.length == 0

        @JvmStatic
        fun isPunctuation(char: Int) = when (Character.getType(char)) {
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.DASH_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            -> true

            else -> false
        }

        @JvmStatic
        fun isInUnitRangeOrDefault(value: Double?, defaultValue: Boolean): Boolean = value?.let {
            !it.isNaN() && it in 0.0..1.0
        } ?: defaultValue

        @JvmStatic
        fun hasRole(access: Access, role: AccessLevel, accountId: String): Boolean {
            val accountIds = when (role) {
                is OwnerRole -> access.owner
                is EditAction -> access.edit
                is ViewAccessLevel -> access.view
                else -> null
            }
            return accountIds?.contains(accountId) ?: false
        }

        @JvmStatic
        fun hasRole(access: InheritedAccess, role: AccessLevel, accountId: String): Boolean {
            val accountIds = when (role) {
                is OwnerRole -> access.owner
                is EditAction -> access.edit
                is ViewAccessLevel -> access.view
                else -> null
            }
            return accountIds?.contains(accountId) ?: false
        }

        @JvmStatic
        fun Bitmap.getByteSize(): Int {
            // A recycled bitmap has no pixel memory to measure, so this fails fast instead of
            // returning a stale size.
            return if (isRecycled) {
                throw IllegalStateException("Cannot obtain size for recycled bitmap: $this [${getWidth()} x ${getHeight()}] + ${getConfig()}")
            } else try {
                getAllocationByteCount()
            } catch (e: Exception) {
                // Fallback estimate of width times height times bytes per pixel; a 100 by 50
                // ARGB_8888 bitmap gives 100 * 50 * 4 = 20000.
                getWidth() * getHeight() * when (getConfig()) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
            }
        }

        @JvmStatic
        fun SerialDescriptor.capturedKClass(): KClass<*>? = when (this) {
            is ContextDescriptor -> kClass
            is SerialDescriptorForNullable -> original.capturedKClass()
            else -> null
        }

        @JvmStatic
        fun <E> createChannel(
            capacity: Int = Channel.RENDEZVOUS,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        ): BufferedChannel<E> = when (capacity) {
            // BUFFERED with a non-suspending overflow policy becomes a one-slot channel using that
            // policy instead of the default buffer size.
            Channel.BUFFERED -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
            Channel.CONFLATED -> {
                // CONFLATED already means keep only the newest element, so any other overflow
                // policy is rejected with IllegalArgumentException.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
            }
            // A rendezvous channel cannot drop elements, so a dropping policy turns it into a
            // one-slot buffer.
            Channel.RENDEZVOUS -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.RENDEZVOUS)
            } else {
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
            Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
            else -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity)
            } else {
                ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
        }

        // Converts two ints packed into a long into the raw bits of the same values as floats.
        @JvmStatic
        fun toFloatPair(packed: Long): Long {
            // The upper int is converted to a float value and its IEEE bits are moved back into
            // the upper half.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            // The mask keeps the low float's bits out of the upper half, because toLong
            // sign-extends; packed (3, -2) yields the bits of 3.0f above those of -2.0f.
            return (packed and 4294967295L).toInt().toFloat().toRawBits().toLong() and 4294967295L or (high shl 32)
        }

        @JvmStatic
        fun packIntPair(first: Int, second: Int): Long {
            // Masking the second value stops its sign extension from overwriting the first;
            // packIntPair(1, -1) gives 0x1FFFFFFFF rather than -1.
            return first.toLong() shl 32 or (
                second.toLong() and 4294967295L
            )
        }

        @Composable
        @JvmStatic
        fun ColumnScope.VerticalSpacer(size: Int? = null) {
            // With no size the spacer takes weight 1f and fills the column's remaining height,
            // shared with any other weighted children.
            Spacer(if (size != null) Modifier.height(size.dp) else Modifier.weight(1f))
        }

        @Composable
        @JvmStatic
        fun RowScope.HorizontalSpacer(size: Int? = null) {
            // Same as the vertical spacer, applied to the row's width.
            Spacer(if (size != null) Modifier.width(size.dp) else Modifier.weight(1f))
        }

        @JvmStatic
        fun checkStepIsPositive(isPositive: Boolean, step: Number) {
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // A null template becomes the text "null" rather than failing.
            val text = template.toString()
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val value = values[index]
                values[index] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        // A failing toString is logged and replaced by a class-and-identity
                        // marker, so formatting itself never throws for that argument.
                        val objectName = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectName", e)
                        "<$objectName threw ${e.javaClass.name}>"
                    }
                }
            }
            // Sized as a guess of 16 characters per argument plus the template to limit regrowth.
            val builder = StringBuilder(values.size * 16 + text.length)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // Each %s takes the next argument; surplus placeholders stay literal, so "%s + %s"
                // with one argument 1 gives "1 + %s".
                val placeholderStart = text.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(text, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(text, templateStart, text.length)
            // Arguments without a placeholder are appended in square brackets.
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun hasBlendModeChild(group: ViewGroup): Boolean {
            var index = 0
            while (index < group.childCount) {
                // A null child inside the reported count is treated as an index error instead of
                // being skipped.
                val child = group.getChildAt(index) ?: throw IndexOutOfBoundsException()
                index++
                if (child.getTag(R.id.mix_blend_mode) != null) {
                    return true
                }
            }
            return false
        }
    }
}
