/*
 * Holds free-standing helpers for the folder UI and the code around it: a vector path-data parser,
 * an encoder that turns bytes into 6-bit alphabet indices, small float, bit-packing and matrix
 * helpers, and suspend helpers that move bytes between pooled chunks and channels. The composable
 * helpers build labels, a dialog card with action buttons, and a folder bottom sheet. That sheet
 * resolves a FolderViewModel from the current ViewModelStoreOwner, loads it for a folder id and
 * keeps its position across recreation. The overlay functions on NavigationContext wrap a title
 * and message in DialogCard and present it, with actions running on a TitledScreen bound to the
 * context's dismiss. ComposeHelpers is an abstract Hooks whose start and stop do nothing.
 */
package app.ui.folder

import ai.misato.navigation.NavigationContext
import android.opengl.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import back.BackHandling
import bufferbase.BufferView
import bufferpool.PooledChunk
import checks.ArgumentChecks
import com.facebook.react.uimanager.C_2
import decoding.CompositeReader
import extras.EmptyExtras
import extras.ExtrasBundle
import flows.FlowStates
import folderlist.FolderDisplay
import folders.FolderViewModel
import fonts.Family
import fonts.Slant
import fonts.Weight
import futures.PendingResult
import futures.ResultListener
import app.background.tasks.Waiter
import graphics.ColorValue
import hooks.Hooks
import io.ktor.utils.io.F_2
import io.ktor.utils.io.K_2
import io.ktor.utils.io.V_2
import io.ktor.utils.io.internal.h_2
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encoding.Encoder
import labels.LabelOption
import labels.Labels
import labels.TextKind
import layout.Boxes
import layout.Dimension
import layout.Insets
import lifecycleawait.StartedObserver
import material.BottomSheets
import material.ColorLocals
import material.ContentLocals
import material.ModalSheetState
import material.SheetPosition
import owners.OwnerLocals
import packets.PacketReader
import platform.PlatformLocals
import polymorphic.PolymorphicBase
import polymorphic.PolymorphicErrors
import richtext.AnnotatedText
import richtext.AnnotationRange
import richtext.LinkSpan
import richtext.Ranges
import app.compose.Effects
import saveable.Saveables
import saving.StateSaver
import screens.NavigationLocals
import screens.PresentationStyle
import app.navigation.TitledScreen
import shapes.CornerShapes
import strategies.ReadStrategy
import strategies.WriteStrategy
import strings.StringFunctions
import support.SupportFunctions
import text.Concat
import textstyle.TextOption
import theme.BorderSpec
import theme.ThemeLocals
import ui.UiModifier
import vector.PathDataNode
import viewmodels.Providers

/**
 * Returns a new array of exactly `size` elements holding the first min(size, values.size) values,
 * and any extra slots stay 0f. For example, size 2 of [1,2,3] gives [1,2] and size 4 gives
 * [1,2,3,0]. A negative size throws IllegalArgumentException.
 */
fun resizeFloats(size: Int, values: FloatArray): FloatArray {
    if (size < 0) {
        throw IllegalArgumentException()
    }
    val length = values.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val copyLength = Math.min(size, length)
    val resized = FloatArray(size)
    System.arraycopy(values, 0, resized, 0, copyLength)
    return resized
}

/**
 * Splits path data into one PathDataNode per command letter. Each segment runs from a letter up
 * to, but not including, the next letter; its first character becomes the command and the numbers
 * after it become the values. Trace: "M1,2L3-4z" gives M[1,2], L[3,-4] and z[]. Scanning starts at
 * index 1, so the first character always opens the first segment.
 */
fun parsePathData(s: String): Array<PathDataNode> {
    val list = ArrayList<PathDataNode>()
    var start = 0
    var end = 1
    while (end < s.length) {
        // Advance to the next command letter; 'e' and 'E' belong to exponents.
        while (end < s.length) {
            val ch = s[end]
            // The product of the two distances is zero or negative only when the code lies between
            // 'A' and 'Z', or between 'a' and 'z', inclusive.
            if (((ch.code - 90) * (ch.code - 65) <= 0 || (ch.code - 122) * (ch.code - 97) <= 0) && ch != 'e' &&
                ch != 'E'
            ) {
                break
            }
            end++
        }
        val token = s.substring(start, end).trim()
        if (token.isNotEmpty()) {
            // Close-path commands carry no numbers, so 'z' and 'Z' tokens get an empty array
            // without being parsed.
            val values: FloatArray = if (token[0] != 'z' && token[0] != 'Z') {
                try {
                    // The token length is an upper bound on how many numbers the token can hold;
                    // resizeFloats trims the array to `count` afterwards.
                    val parsed = FloatArray(token.length)
                    val length = token.length
                    var count = 0
                    // Starting at 1 skips the command letter at index 0.
                    var position = 1
                    while (position < length) {
                        var afterExponent = false
                        var seenDot = false
                        var endOfNumber = false
                        var startsNextNumber = false
                        var cursor = position
                        // Scans one number. A space or comma ends it and is consumed. A '-' that
                        // is not at the number's start and not right after an exponent ends it, as
                        // does a second '.', but that character stays for the next number. So
                        // ".5.5" yields 0.5 and 0.5, while "1e-3" stays one number because its '-'
                        // follows 'e'.
                        while (cursor < token.length) {
                            val ch = token[cursor]
                            if (ch != ' ') {
                                if (ch != 'E' && ch != 'e') {
                                    when (ch) {
                                        ',' -> {
                                            afterExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            if (cursor != position && !afterExponent) {
                                                afterExponent = false
                                                endOfNumber = true
                                                startsNextNumber = true
                                            } else {
                                                afterExponent = false
                                            }
                                        }
                                        '.' -> {
                                            if (!seenDot) {
                                                afterExponent = false
                                                seenDot = true
                                            } else {
                                                afterExponent = false
                                                endOfNumber = true
                                                startsNextNumber = true
                                            }
                                        }
                                        else -> afterExponent = false
                                    }
                                } else {
                                    afterExponent = true
                                }
                            } else {
                                afterExponent = false
                                endOfNumber = true
                            }
                            if (endOfNumber) {
                                break
                            }
                            cursor++
                        }
                        // An empty slice, such as a space after a comma or a trailing space, adds
                        // no value.
                        if (position < cursor) {
                            parsed[count] = token.substring(position, cursor).toFloat()
                            count++
                        }
                        // A sign or a second dot already starts the next number.
                        position = if (startsNextNumber) cursor else cursor + 1
                    }
                    resizeFloats(count, parsed)
                } catch (e: NumberFormatException) {
                    // A malformed number is rethrown as a RuntimeException whose message quotes
                    // the whole token, with the NumberFormatException kept as the cause.
                    throw RuntimeException(Concat.of("error in parsing \"", token, "\""), e)
                }
            } else {
                FloatArray(0)
            }
            list.add(PathDataNode(token[0], values))
        }
        // The next segment begins at the command letter just found, and `end` moves one past it so
        // that letter is not matched again as a boundary.
        start = end
        end++
    }
    // When the string ends in a lone command letter, such as a final "z", the loop stops before
    // handling it, so it is added here with no values.
    if (end - start == 1 && start < s.length) {
        list.add(PathDataNode(s[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

/**
 * Puts `high` in the upper 32 bits and `low` in the lower 32. The mask keeps a negative `low` from
 * sign-extending over the upper half, so packInts(1, -1) is 0x00000001FFFFFFFF.
 */
fun packInts(high: Int, low: Int): Long {
    return (low.toLong() and 4294967295L) or (high.toLong() shl 32)
}

/**
 * Builds a same-length array whose element i is a PathDataNode constructed from nodes[i].
 */
fun copyPathSegments(nodes: Array<PathDataNode>): Array<PathDataNode> {
    val copies = Array(nodes.size) { i ->
        PathDataNode(nodes[i])
    }
    return copies
}

/**
 * Packs each group of 3 input bytes into four 6-bit indices into `alphabet`. A trailing 1 or 2
 * bytes produce 2 or 3 output bytes, and no padding bytes are appended. For example, 5 input bytes
 * give 4 + 3 = 7 output bytes, and 4 input bytes give 4 + 2 = 6.
 */
fun base64Encode(bytes: ByteArray): ByteArray {
    val length = bytes.size
    val alphabet = io.sentry.vendor.a_2.e
    var encodedLength = length / 3 * 4
    val extra = length % 3
    if (extra != 1) {
        if (extra == 2) {
            encodedLength += 3
        }
    } else {
        encodedLength += 2
    }
    val encoded = ByteArray(encodedLength)
    var byteOffset = 0
    var encodedOffset = 0
    // Starts below zero and only counts down, so no line breaks are written.
    var lineCountdown = -1

    while (true) {
        val nextOffset = byteOffset + 3
        if (nextOffset > length) {
            break
        }
        // Each byte is masked with 0xff so a negative byte adds its unsigned value instead of
        // sign-extended ones. `triple` is b0<<16 | b1<<8 | b2, and its 24 bits are read as four
        // 6-bit fields from the top.
        val high = ((bytes[byteOffset].toInt() and 0xff) shl 16) or ((bytes[byteOffset + 1].toInt() and 0xff) shl 8)
        byteOffset += 2
        val triple = (bytes[byteOffset].toInt() and 0xff) or high

        encoded[encodedOffset] = alphabet[(triple shr 18) and 0x3f]
        encoded[encodedOffset + 1] = alphabet[(triple shr 12) and 0x3f]
        encoded[encodedOffset + 2] = alphabet[(triple shr 6) and 0x3f]
        encoded[encodedOffset + 3] = alphabet[triple and 0x3f]

        val groupEnd = encodedOffset + 4
        if (--lineCountdown == 0) {
            encodedOffset += 5
            encoded[groupEnd] = 10
            lineCountdown = 19
        } else {
            encodedOffset = groupEnd
        }
        byteOffset = nextOffset
    }

    // With one byte left, shifting it left by 4 makes 12 bits, which become two indices. For
    // example, 0xFF becomes 0xFF0, which gives indices 63 and 48.
    if (byteOffset == length - 1) {
        val b3 = (bytes[byteOffset].toInt() and 0xff) shl 4
        encoded[encodedOffset] = alphabet[(b3 shr 6) and 0x3f]
        encoded[encodedOffset + 1] = alphabet[b3 and 0x3f]
        return encoded
    }
    // With two bytes left, b0<<10 | b1<<2 makes 18 bits, which are read as three 6-bit indices.
    if (byteOffset == length - 2) {
        val b3 = (bytes[byteOffset].toInt() and 0xff) shl 10
        val b5 = ((bytes[byteOffset + 1].toInt() and 0xff) shl 2) or b3
        encoded[encodedOffset] = alphabet[(b5 shr 12) and 0x3f]
        encoded[encodedOffset + 1] = alphabet[(b5 shr 6) and 0x3f]
        encoded[encodedOffset + 2] = alphabet[b5 and 0x3f]
    }

    return encoded
}

fun base64EncodeToString(bytes: ByteArray): String {
    return try {
        // Each output byte becomes one character via US-ASCII, and an UnsupportedEncodingException
        // is rethrown as an AssertionError.
        String(base64Encode(bytes), charset("US-ASCII"))
    } catch (e: UnsupportedEncodingException) {
        throw AssertionError(e)
    }
}

/**
 * Returns whatever readStrategyOrNull finds for klassName. When it finds nothing, the result comes
 * from PolymorphicErrors.subtypeNotRegistered, which gets the name and baseClass.
 */
fun PolymorphicBase.findDeserializer(decoder: CompositeReader, klassName: String?): ReadStrategy {
    return readStrategyOrNull(decoder, klassName)
        ?: PolymorphicErrors.subtypeNotRegistered(klassName, baseClass)
}

/**
 * Works like findDeserializer for writing. The missing subtype is named by the value's simpleName,
 * or by the KClass's toString when simpleName is null, as it is for anonymous classes.
 */
fun PolymorphicBase.findSerializer(encoder: Encoder, value: Any): WriteStrategy {
    return writeStrategyOrNull(encoder, value) ?: run {
        val valueClass = value::class
        val base = baseClass
        PolymorphicErrors.subtypeNotRegistered(valueClass.simpleName ?: valueClass.toString(), base)
    }
}

/**
 * Two NaNs count as equal, and a NaN never equals a number. Otherwise the values are equal when
 * they differ by less than 0.00001: 1.0f and 1.000005f match, while 1.0f and 1.00002f do not.
 */
fun floatNearlyEqual(f: Float, f2: Float): Boolean {
    return if (java.lang.Float.isNaN(f) || java.lang.Float.isNaN(f2)) {
        java.lang.Float.isNaN(f) && java.lang.Float.isNaN(f2)
    } else {
        Math.abs(f2 - f) < 0.00001f
    }
}

/**
 * Returns true at the first annotation whose item is a LinkSpan and whose range Ranges.intersects
 * reports against 0 to the text length. A null annotation list yields false.
 */
fun containsLinkSpan(annotatedString: AnnotatedText): Boolean {
    val length = annotatedString.text.length
    val list = annotatedString.annotations
    if (list != null) {
        for (i in 0 until list.size) {
            // Each annotation entry is cast to AnnotationRange before its item and bounds are
            // read.
            val range = list[i] as AnnotationRange
            if (range.item is LinkSpan && Ranges.intersects(0, length, range.start, range.end)) {
                return true
            }
        }
    }
    return false
}

/**
 * Only builds the exception, worded for a copy of `length` elements from offset 0 of an array of
 * `arrayLength`; the caller decides whether to throw it.
 */
fun offsetLengthOutOfBounds(length: Int, arrayLength: Int): IndexOutOfBoundsException {
    return IndexOutOfBoundsException("0 (offset) + $length (length) > $arrayLength (array.length)")
}

/**
 * The message shows the code point in lowercase hex without leading zeros, so 0xD800 appears as
 * "d800".
 */
fun throwMalformedCodePoint(codePoint: Int) {
    throw IllegalArgumentException("Malformed code-point ${Integer.toHexString(codePoint)} found")
}

/**
 * Matrix.translateM, rotateM and scaleM each post-multiply, so a point is first shifted by -0.5,
 * then rotated about z, then shifted back. This keeps the point (0.5, 0.5) fixed. With 90 degrees,
 * (1, 0.5) maps to (0.5, 1). Swapping the order of the calls would rotate around the origin
 * instead.
 */
fun rotateAroundCenter(degrees: Float, matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
    Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
}

/**
 * By the same post-multiplication, y becomes 1 - y and x is unchanged, so (0.2, 0.1) maps to (0.2,
 * 0.9).
 */
fun flipVertically(matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}

/**
 * Borrows a chunk from PooledChunk.POOL and hands the channel call the chunk's memory, its write
 * position, `max`, and the free space between the write position and its limit. The count that
 * comes back is committed as written. The chunk is returned to the caller and is not released
 * here.
 */
suspend fun readAvailableChunk(channel: F_2, max: Int): BufferView {
    val chunk = PooledChunk.POOL.borrow()
    val memory = chunk.memory
    val start = chunk.writePosition
    val space = (chunk.limit - start).toLong()
    val read = F_2.y(channel, memory, start, max, space)
    val buffer: BufferView = chunk
    buffer.commitWritten(read.toInt())
    return buffer
}

/**
 * Sets the session's chunk to EMPTY and makes two calls on it with `min` and with 1; if the second
 * yields null, the function returns null. Otherwise the buffer is wrapped as a chunk marked
 * entirely written, with no start gap, read position 0 and write position at capacity, and that
 * chunk is set back on the session.
 */
suspend fun requestWriteChunk(session: h_2, min: Int): PooledChunk? {
    session.a(PooledChunk.EMPTY)
    session.a.c(min)
    val buffer = session.a.b(1) ?: return null
    val chunk = SupportFunctions.chunkOf(buffer)
    chunk.startGap = 0
    chunk.readPosition = 0
    chunk.writePosition = chunk.capacity
    session.a(chunk)
    return chunk
}

fun setFontLineHeight(textView: TextView, lineHeight: Int) {
    ArgumentChecks.checkLineHeight(lineHeight)
    // With a null argument, Paint.getFontMetricsInt returns the font's recommended line spacing in
    // pixels.
    val fm = textView.paint.getFontMetricsInt(null)
    // Line spacing is added on top of the font's own line height, so the extra is the requested
    // height minus the natural one. For example, 24 against 19 adds 5 px with multiplier 1. When
    // they are equal, the current spacing is left as it is.
    if (lineHeight != fm) {
        textView.setLineSpacing((lineHeight - fm).toFloat(), 1.0f)
    }
}

@Composable
fun TitledScreen.TextAction(text: String, onClick: () -> Unit) {
    // The button always uses the theme's action color.
    ActionButton(text, ThemeLocals.colors.current.actionColor, onClick)
}

@Composable
fun TitledScreen.Action(
    textRes: Int,
    color: Long = ThemeLocals.colors.current.actionColor,
    onClick: (() -> Unit)? = null,
) {
    // The string resource is resolved first, and with the default null onClick the button gets no
    // click handler.
    ActionButton(SupportFunctions.stringFor(textRes), color, onClick)
}

/**
 * Reads everything left in the channel into a packet, then returns that packet's bytes.
 */
suspend fun readRemainingBytes(channel: K_2): Serializable {
    val packet = TextOption.readRemaining(channel)
    return PacketReader.readBytes(packet)
}

@Composable
fun DialogCard(
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    context: NavigationContext = NavigationLocals.currentContext(),
    actions: @Composable TitledScreen.() -> Unit,
) {
    // Both values are remembered per context, so a new NavigationContext gets a new TitledScreen
    // and dismiss lambda, while recompositions reuse the old ones. A back press dismisses the same
    // context the action buttons use.
    val screen = remember(context) { TitledScreen(context::dismiss) }
    val dismiss: () -> Unit = remember(context) { context::dismiss }
    BackHandling.handleBack(onBack = dismiss)
    val inset = 16f
    val padding = Insets(inset, inset, inset, inset)
    val background = ColorLocals.palette.current.background
    // Passes rounded corners of 8, the palette background, a zero-width BorderSpec and 16 padding
    // on every side. The content runs title, message and then the actions on `screen`.
    com.facebook.imagepipeline.nativecode.b_2.e(
        null, null, 16, null, CornerShapes.rounded(8), null, null, null, null, null,
        ColorValue(background), null, BorderSpec(0, ColorValue.NONE), padding, null, false,
    ) {
        title()
        message()
        screen.actions()
    }
}

fun throwUnsupportedByteCode(firstByte: Byte) {
    val hex = (firstByte.toInt() and 0xff).toString(16)
    // Masking prints the byte unsigned, so -1 gives "ff" rather than "-1", and the hex is then
    // padded to width 2.
    throw IllegalStateException("Unsupported byte code, first byte is 0x" + StringFunctions.padToWidth(2, hex))
}

@Composable
fun TitledScreen.Cancel(color: Long = ThemeLocals.colors.current.actionColor) {
    // Passing a null onClick gives the button no handler of its own.
    ActionButton("Cancel", color, null)
}

@Composable
fun DrawArea(modifier: UiModifier, onDraw: (Any?) -> Unit) {
    // Wraps the modifier with onDraw and gives it to an empty box, so the area shows only what
    // onDraw paints.
    Boxes.EmptyBox(androidx.compose.ui.draw.a_2.a(modifier, onDraw))
}

@Composable
fun resolveViewModel(
    modelClass: KClass<out ViewModel>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: ExtrasBundle,
): ViewModel {
    // The provider is chosen in this order: an explicit factory, then the owner's default factory,
    // then Providers.create(owner). The extras reach only the first two.
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        val store = owner.viewModelStore
        ViewModelProvider(store, owner.defaultViewModelProviderFactory, extras)
    } else {
        Providers.create(owner)
    }
    val core = provider.impl
    if (key != null) {
        // An explicit key stores the view model under that key, so different keys give separate
        // instances of the same class.
        return core.getViewModel(modelClass, key)
    }
    // qualifiedName is null for local and anonymous classes, which therefore throw here.
    val qualifiedName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // Without an explicit key the view model is stored under its class name.
    return core.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
}

@Composable
fun FolderSheet(folderId: String, onDismiss: () -> Unit) {
    val context = NavigationLocals.currentContext()
    // The sheet needs a ViewModelStoreOwner and throws when none is provided.
    val owner = OwnerLocals.currentOwner()
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        EmptyExtras
    }
    // Without a key, every FolderSheet under the same owner resolves the same FolderViewModel
    // instance by its class name.
    val viewModel = resolveViewModel(FolderViewModel::class, owner, null, null, extras) as FolderViewModel
    val state = FlowStates.collectState(viewModel.state)

    // Sheet state that skips the partially expanded position and is kept across recreation.
    val skipPartiallyExpanded = true
    // Every sheet position change is accepted.
    val confirmValueChange: (SheetPosition) -> Boolean = { true }
    val density = PlatformLocals.density.current
    // Only the current SheetPosition is saved. Restoring builds a new ModalSheetState at that
    // position with the same density, skip flag and confirm function.
    val sheetSaver = StateSaver(
        19,
        { _: Any?, sheet: ModalSheetState -> sheet.currentValue },
        { position: SheetPosition ->
            ModalSheetState(skipPartiallyExpanded, density, position, confirmValueChange)
        },
        false,
    )
    // A freshly created sheet starts Hidden.
    val createSheetState = remember(skipPartiallyExpanded, density, confirmValueChange, false) {
        { ModalSheetState(skipPartiallyExpanded, density, SheetPosition.Hidden, confirmValueChange) }
    }
    val sheetState = Saveables.rememberSaved(
        skipPartiallyExpanded,
        confirmValueChange,
        saver = sheetSaver,
        init = createSheetState,
    ) as ModalSheetState

    // The load is keyed on folderId, while the event observer below is keyed on Unit and so is not
    // restarted by a new id.
    Effects.launchKeyed(folderId) {
        viewModel.load(folderId)
    }
    Effects.launchKeyed(Unit) {
        // onDismiss reaches only the event observer; closing the sheet itself dismisses the
        // navigation context.
        observeFolderEvents(viewModel, context, onDismiss)
    }
    val background = ColorLocals.palette.current.background
    val dismiss: () -> Unit = remember(context) { { context.dismiss() } }
    BottomSheets.ModalSheet(dismiss, null, sheetState, 0.0f, null, background, 0L, 0.0f, 0L, null, null, null) {
        FolderSheetContent(viewModel, context, state)
    }
}

fun packUniform(value: Float): Long {
    // The same raw float bits fill both halves, so 1f, with bits 0x3F800000, gives
    // 0x3F8000003F800000. The mask keeps a negative bit pattern from overwriting the upper half.
    return (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)
}

@Composable
fun TitledScreen.Exit(onClick: () -> Unit) {
    // Uses the theme's exit color rather than the action color.
    ActionButton("Exit", ThemeLocals.colors.current.exitColor, onClick)
}

@Composable
fun FolderRow(
    folderDisplay: FolderDisplay,
    selectionEnabled: Boolean,
    selected: Boolean,
    toggleSelection: () -> Unit,
    onOpenFolder: (FolderDisplay) -> Unit,
    onAction: () -> Unit,
    context: NavigationContext = NavigationLocals.currentContext(),
) {
    // Both lambdas are remembered against their inputs, so the row gets the same callbacks until
    // the folder, context or handlers change.
    val openFolder: () -> Unit = remember(folderDisplay, onOpenFolder) { { onOpenFolder(folderDisplay) } }
    val openOptions: () -> Unit = remember(folderDisplay, context, onAction) {
        { openFolderOptions(context, folderDisplay, onAction) }
    }
    C_2.c(
        selectionEnabled, selected, toggleSelection, openFolder, openOptions,
        { FolderTitle(folderDisplay) },
        { FolderSubtitle(folderDisplay) },
        { FolderIcon() },
        { FolderChevron() },
        null, 0.0f,
    )
}

@Composable
fun ResourceLabel(
    textRes: Int,
    color: ColorValue = ContentLocals.color.current,
    kind: TextKind? = null,
    maxLines: Int? = null,
    weight: Weight? = null,
    fontSize: Dimension? = null,
    option: TextOption? = null,
    labelOption: LabelOption? = null,
    lineHeight: Dimension? = null,
    softWrap: Boolean = true,
) {
    // Passes no highlight, slant, family, click handler or tag.
    AnnotatedLabel(
        AnnotatedText(SupportFunctions.stringFor(textRes)), color, kind, null, maxLines, null, null, weight,
        fontSize, option, labelOption, lineHeight, null, softWrap, null,
    )
}

@Composable
fun AnnotatedLabel(
    text: AnnotatedText,
    color: ColorValue,
    kind: TextKind?,
    highlighted: Boolean? = null,
    maxLines: Int?,
    slant: Slant? = null,
    family: Family? = null,
    weight: Weight?,
    fontSize: Dimension? = null,
    option: TextOption? = null,
    labelOption: LabelOption? = null,
    lineHeight: Dimension? = null,
    onClick: (() -> Unit)?,
    softWrap: Boolean = true,
    tag: String? = null,
) {
    // Styling and the click go to Labels.Label, while maxLines, slant, family and weight go to the
    // inner LabelText that draws the text.
    Labels.Label(
        color, kind, highlighted, null, fontSize, option, null, null, labelOption, null, null, null, null, null,
        lineHeight, null, onClick, null, softWrap, tag,
    ) {
        Labels.LabelText(text, maxLines, slant, family, weight)
    }
}

@Composable
fun Label(
    text: String,
    color: ColorValue = ContentLocals.color.current,
    kind: TextKind? = null,
    highlighted: Boolean? = null,
    maxLines: Int? = null,
    slant: Slant? = null,
    family: Family? = null,
    weight: Weight? = null,
    fontSize: Dimension? = null,
    option: TextOption? = null,
    labelOption: LabelOption? = null,
    lineHeight: Dimension? = null,
    softWrap: Boolean = true,
    tag: String? = null,
) {
    // A plain string label is never clickable, because onClick is passed as null.
    AnnotatedLabel(
        AnnotatedText(text), color, kind, highlighted, maxLines, slant, family, weight, fontSize, option,
        labelOption, lineHeight, null, softWrap, tag,
    )
}

fun NavigationContext.showResourceOverlay(
    titleRes: Int,
    messageRes: Int?,
    actions: @Composable TitledScreen.() -> Unit,
) {
    val title: @Composable () -> Unit = { ResourceLabel(titleRes) }
    val messageId = messageRes
    // When messageRes is null, the message slot composes nothing, and the card shows just the
    // title and the actions.
    showOverlay(title, { if (messageId != null) ResourceLabel(messageId) }, actions)
}

fun NavigationContext.showTextOverlay(
    title: String,
    message: String,
    actions: @Composable TitledScreen.() -> Unit,
) {
    showOverlay({ Label(title) }, { Label(message) }, actions)
}

fun NavigationContext.showOverlay(
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    actions: @Composable TitledScreen.() -> Unit,
) {
    // Inside the presented content, DialogCard takes its NavigationContext from NavigationLocals
    // by default.
    present(PresentationStyle.Overlay, true, null) {
        DialogCard(title, message, actions = actions)
    }
}

suspend fun awaitStarted(lifecycle: Lifecycle) {
    // Returns at once when the lifecycle is already STARTED or RESUMED, without adding an
    // observer.
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }
    // The observer is kept outside the suspend block so the finally clause can remove it whether
    // the coroutine resumes or is cancelled; otherwise the lifecycle would keep the observer and
    // its continuation.
    var observer: StartedObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val started = StartedObserver(continuation)
            observer = started
            lifecycle.addObserver(started)
        }
    } finally {
        observer?.let { lifecycle.removeObserver(it) }
    }
}

fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
    // A null handler gives null instead of a proxy.
    if (handler == null) {
        return null
    }
    // The proxy implements only `type`, uses the class loader of ComposeHelpers, and is cast back
    // to T.
    return type.cast(Proxy.newProxyInstance(ComposeHelpers::class.java.classLoader, arrayOf<Class<*>>(type), handler))
}

suspend fun completeRead(channel: K_2, buffer: BufferView, bytesRead: Int) {
    // A negative count throws before any chunk or channel state is touched.
    if (bytesRead < 0) {
        throw IllegalStateException("bytesRead shouldn't be negative: $bytesRead")
    }
    val hasSession = channel is V_2
    val session: h_2? = if (hasSession) (channel as F_2).g else null
    // When the channel carries a session, that session's chunk is set to EMPTY and the function
    // returns after the calls on it; the `buffer` argument is not used on this path.
    if (session != null) {
        session.a(PooledChunk.EMPTY)
        val target = session.a
        target.d(Math.min(target.t(), bytesRead))
        if (hasSession) {
            (channel as F_2).r()
        }
        return
    }
    // On the other path, the buffer goes back to PooledChunk.POOL only if it is a pooled chunk
    // other than the shared EMPTY, which is never released.
    if (buffer is PooledChunk && buffer !== PooledChunk.EMPTY) {
        buffer.release(PooledChunk.POOL)
        (channel as F_2).p(bytesRead)
    }
}

/**
 * Its start and stop are empty overrides, so subclasses implement only the abstract members.
 */
abstract class ComposeHelpers : Hooks {
    abstract fun innerEdge(): Int

    abstract fun outerEdge(): Int

    abstract fun minOffset(): Int

    abstract fun maxOffset(): Int

    abstract fun viewEdge(view: View): Int

    abstract fun parentEdge(parent: CoordinatorLayout): Int

    abstract fun direction(): Int

    abstract fun shouldSettle(velocity: Float): Boolean

    abstract fun isBeyondEdge(view: View): Boolean

    abstract fun isSwipe(dx: Float, dy: Float): Boolean

    abstract fun setNextWaiter(waiter: Waiter, next: Waiter?)

    abstract fun setWaiterThread(waiter: Waiter, thread: Thread?)

    override fun start() {}

    override fun stop() {}

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun marginOf(params: ViewGroup.MarginLayoutParams): Int

    abstract fun offsetFraction(position: Int): Float

    abstract fun compareAndSetListener(
        future: PendingResult,
        expect: ResultListener?,
        update: ResultListener?,
    ): Boolean

    abstract fun compareAndSetValue(future: PendingResult, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(future: PendingResult, expect: Waiter?, update: Waiter?): Boolean

    /**
     * NONE and UNSET both equal 0.
     */
    companion object {
        const val NONE = 0
        const val UNSET = 0
    }
}
