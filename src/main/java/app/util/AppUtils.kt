@file:JvmName("AppUtils")

package app.util

import accessibility.AccessibilityRoles
import ai.misato.R
import ai.misato.navigation.NavigationContext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import anim.LazyLists
import anim.ShadowSpec
import anim.TweenSpec
import app.album.AlbumViewModel
import app.compose.ComposeSentinels
import app.compose.ComposeUtils
import app.compose.MutableState
import app.download2.AnalyticsProviders
import app.flow.FlowBuilders
import app.flow.FlowWrapper
import app.flow.ThrottleLambda
import app.http.pipeline.AppIcon
import app.http.pipeline.AppText
import app.http.pipeline.AppTheme
import app.http.pipeline.AppTypography
import app.http.pipeline.ColorSchemeLocal
import app.http.pipeline.LocalAppTypography
import app.http.pipeline.ThemeColors
import app.navigation.NavigationHelpers
import buffers.BufferUtils
import camera.DeferrableSurface
import cameracompat.CameraCharacteristicsCompat
import cameraimpl.CameraCharacteristicsImpl
import checks.Preconditions
import chunk.ChunkBuffer
import com.android.volley.toolbox.DiskBasedCache
import com.facebook.react.common.mapbuffer.MapBuffer
import common.CommonHelpers
import composable.ComposableLambda
import composable.ComposableLambdas
import concurrent.CallbackToFutureAdapter
import content.NullBody
import emoji.FontRequestEmojiCompatConfig
import emoji.FontRequestMetadataLoader
import encoding.ValueEncoder
import errors.DataException
import executors.HandlerScheduledExecutor
import executors.SequentialExecutor
import firestoremodel.ResourcePath
import firestoremodel.Values
import fonts.FontRequest
import functions.Functions
import future.SafeFuture
import futures.Futures
import futures.ListFuture
import geometry.Offsets
import geometry.Rect
import graphics.Brush
import graphics.SolidColor
import helpers.AppHelpers
import http.HttpProtocolVersion
import imagecompose.ImageLoaderLocals
import imageloading.ImageLoader
import imageloading.ImageLoaders

import io.sentry.U1_2
import io.sentry.b2_2
import io.sentry.y2_2

import java.io.UnsupportedEncodingException
import java.nio.BufferUnderflowException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.util.Collections

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

import kotlinx.coroutines.flow.Flow

import layout.Arrangement
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.ColumnScopeInstance
import layout.PaddingValuesImpl
import layout.RowLayouts
import lazylist.LazyListState
import lazylist.LazyListStates
import logging.FLog
import mapbuffer.MapBufferEntry
import mapping.ValueTypes
import network.BasicNetwork
import node.ComposeUiNode
import packet.BytePacketBuilder
import packet.ByteReadPacket
import pixels.PixelUtil
import proto.Spec
import proto.Value
import quirks.DeviceQuirks
import ranges.RangePacking
import typeinfo.TypeInfo
import saveable.RememberSaveable
import savedstate.SavedStateRegistryOwner
import shape.RoundedCornerShapes
import shared.Strings
import shared.ViewConfiguration
import state.ScreenState
import state.Texts
import storage.CacheDirSupplier
import textfield.TextLayoutState
import textlayout.MultiParagraph
import textlayout.TextInclusionStrategies
import textlayout.TextLayoutResult
import textlayout.TextRanges
import textprops.TextAttributeProps
import textprops.TextTransform
import theme.ExtendedColorLocals
import theme.ExtendedColors
import theme.GradientLocals
import theme.Gradients
import tls.TlsException
import tls.TlsHandshakeType
import tls.TlsRecord
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import uilayout.ContentScale
import viewtree.ViewTrees
import volley.CacheDispatcher
import volley.NetworkDispatcher
import volley.RequestQueue
import webkit.ApiFeature
import webkit.ConditionallySupportedFeature

/**
 * The scaled difference is rounded to the nearest integer, e.g. lerp(0.5, 0, 3) = 0 + round(1.5) =
 * 2.
 */
fun lerp(fraction: Float, start: Int, stop: Int): Int {
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

fun newRequestQueue(context: Context): RequestQueue {
    val network = BasicNetwork(io.sentry.hints.i_2(9))
    val applicationContext = context.applicationContext
    val cacheDirSupplier = CacheDirSupplier(applicationContext)
    val queue = RequestQueue(DiskBasedCache(cacheDirSupplier), network)
    // Stops any running dispatchers before starting fresh ones.
    val oldCacheDispatcher = queue.mCacheDispatcher
    if (oldCacheDispatcher != null) {
        oldCacheDispatcher.mQuit = true
        oldCacheDispatcher.interrupt()
    }
    // Null slots are skipped here. The loop below fills every slot, so the pool size is fixed by
    // the queue's dispatcher array.
    for (dispatcher in queue.mDispatchers) {
        if (dispatcher != null) {
            dispatcher.mQuit = true
            dispatcher.interrupt()
        }
    }
    val cacheDispatcher = CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache, queue.mDelivery)
    queue.mCacheDispatcher = cacheDispatcher
    cacheDispatcher.start()
    for (index in 0 until queue.mDispatchers.size) {
        val dispatcher = NetworkDispatcher(queue.mNetworkQueue, queue.mNetwork, queue.mCache, queue.mDelivery)
        queue.mDispatchers[index] = dispatcher
        dispatcher.start()
    }
    return queue
}

fun parseHttpProtocolVersion(value: CharSequence): HttpProtocolVersion {
    // Splits on both "/" and ".", so "HTTP/1.1" gives three parts. Any other part count fails, and
    // a non-numeric version throws NumberFormatException.
    val list = value.split("/", ".")
    if (list.size != 3) {
        error("Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $value")
    }
    val (name, major, minor) = list
    val majorNumber = Integer.parseInt(major)
    val minorNumber = Integer.parseInt(minor)

    return when {
        // HTTP/1.1 and HTTP/2.0 reuse the shared constants; every other version gets a new
        // instance.
        name == "HTTP" && majorNumber == 1 && minorNumber == 1 -> HttpProtocolVersion.HTTP_1_1
        name == "HTTP" && majorNumber == 2 && minorNumber == 0 -> HttpProtocolVersion.HTTP_2_0
        else -> HttpProtocolVersion(name, majorNumber, minorNumber)
    }
}

fun preview(builder: BytePacketBuilder): ByteReadPacket {
    var head = builder.head
    // A null head is treated the same as an empty builder.
    if (head == null) {
        head = ChunkBuffer.Empty
    }
    if (head === ChunkBuffer.Empty) {
        return ByteReadPacket.Empty
    }
    // Copies the whole chunk chain so the builder keeps its own buffers.
    val copy = head.duplicate()
    var source = head.next
    var current = copy
    while (source != null) {
        val nextCopy = source.duplicate()
        current.next = nextCopy
        current = nextCopy
        source = source.next
    }
    val pool = builder.pool
    // Counts the remaining bytes across the whole copied chain, not just the first chunk.
    val remaining = BufferUtils.remainingAll(copy)
    return ByteReadPacket(copy, remaining, pool)
}

fun setViewTreeSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
    // Passing null clears the owner tag.
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * An empty pattern always matches.
 */
fun startsWith(byteArray: ByteArray, pattern: ByteArray): Boolean {
    return matchesAt(byteArray, 0, pattern)
}

// Waits for all surfaces, giving up after five seconds.
fun surfaceListWithTimeout(
    surfaces: ArrayList<DeferrableSurface>,
    executor: SequentialExecutor,
    scheduledExecutor: HandlerScheduledExecutor
): SafeFuture {
    val surfaceFutures = ArrayList<Any?>()
    for (deferrableSurface in surfaces) {
        // Cancelling the combined future does not cancel the individual surface futures.
        surfaceFutures.add(Futures.nonCancellationPropagating(deferrableSurface.surface))
    }
    val listFuture = ListFuture(ArrayList(surfaceFutures), false, CommonHelpers.directExecutor())
    val timeoutFuture = CallbackToFutureAdapter.getFuture(F8.i_2(listFuture, scheduledExecutor, 5000L, 2))
    return CallbackToFutureAdapter.getFuture(E8.b_2(timeoutFuture, executor, surfaces, 5))
}

fun <T> Flow<T>.throttle(periodMillis: Long, latest: Boolean): FlowWrapper {
    val throttleLambda = ThrottleLambda(this, periodMillis, latest, null)
    return FlowWrapper(throttleLambda)
}

fun truncateStackFrames(event: U1_2, options: y2_2) {
    val exceptionValues = event.m0
    val exceptions = if (exceptionValues == null) null else exceptionValues.values
    if (exceptions != null) {
        for (exception in exceptions) {
            val stacktrace = exception.e
            if (stacktrace != null) {
                truncateFrames(stacktrace, event, options, "Truncated exception stack frames of event %s")
            }
        }
    }
    val threadValues = event.l0
    val threads = if (threadValues == null) null else threadValues.values
    if (threads != null) {
        for (thread in threads) {
            val stacktrace = thread.Z
            if (stacktrace != null) {
                truncateFrames(stacktrace, event, options, "Truncated thread stack frames for event %s")
            }
        }
    }
}

// Keeps the first and last 250 frames of overly long stack traces.
fun truncateFrames(stacktrace: io.sentry.protocol.A_2, event: U1_2, options: y2_2, message: String) {
    val frames = stacktrace.a
    // Only traces longer than 500 frames are cut, and the middle is dropped. For example, 800
    // frames keep indexes 0..249 and 550..799.
    if (frames != null && frames.size > 500) {
        val truncated = ArrayList<Any?>(500)
        truncated.addAll(frames.subList(0, 250))
        truncated.addAll(frames.subList(frames.size - 250, frames.size))
        stacktrace.a = truncated
        options.logger.r(b2_2.DEBUG, message, event.a_3)
    }
}

// Pads the value with leading zeros to the byte length of the field.
fun writeAligned(
    out: BytePacketBuilder,
    bytes: ByteArray,
    fieldSize: Int
) {
    // Rounds the field size in bits up to whole bytes, e.g. a 521-bit field gives (521 + 7) / 8 =
    // 66 bytes.
    val expectedLength = (fieldSize + 7) ushr 3
    // BigInteger.toByteArray can prepend a zero sign byte, so leading zero bytes are skipped
    // before padding back to the field length.
    val startIndex = bytes.indexOfFirst { it != 0.toByte() }
    // Zero bytes needed so the value comes out exactly expectedLength bytes long, e.g. 31
    // significant bytes in a 256-bit field give 32 - 31 = 1 padding byte.
    val paddingBytes = expectedLength - (bytes.size - startIndex)
    if (paddingBytes > 0) {
        Functions.writeFully(out, ByteArray(paddingBytes), 0, paddingBytes)
    }
    Functions.writeFully(out, bytes, startIndex, bytes.size - startIndex)
}

fun writeECPoint(out: BytePacketBuilder, point: ECPoint, fieldSize: Int) {
    val pointBuilder = BytePacketBuilder()
    val packet: ByteReadPacket
    try {
        // 4 marks an uncompressed point, so both coordinates follow in full, each padded to the
        // field length.
        pointBuilder.writeByte(4.toByte())
        writeAligned(pointBuilder, point.affineX.toByteArray(), fieldSize)
        writeAligned(pointBuilder, point.affineY.toByteArray(), fieldSize)
        packet = pointBuilder.build()
    } catch (e: Throwable) {
        pointBuilder.close()
        throw e
    }
    // A single length byte precedes the point, so the encoding must stay under 256 bytes; a
    // 256-bit curve gives 1 + 32 + 32 = 65.
    out.writeByte(packet.remaining.toInt().toByte())
    out.writePacket(packet)
}

@Throws(TlsException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
fun encryptPreMasterSecret(
    out: BytePacketBuilder,
    preMasterSecret: ByteArray,
    serverKey: PublicKey,
    random: SecureRandom
) {
    // The premaster secret must be exactly 48 bytes; any other size throws
    // IllegalArgumentException before any encryption.
    require(preMasterSecret.size == 48)
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    // Mode 1 is Cipher.ENCRYPT_MODE.
    cipher.init(1, serverKey, random)
    val encrypted = cipher.doFinal(preMasterSecret)
    // The ciphertext length is sent as a 16-bit prefix, so more than 65535 bytes cannot be
    // represented.
    if (encrypted.size > 65535) {
        throw TlsException("Encrypted premaster secret is too long", 0)
    }
    // toShort keeps the low 16 bits, so sizes from 32768 to 65535 look negative as a Short but are
    // written as the right unsigned bytes.
    ValueEncoder.writeShort(out, encrypted.size.toShort())
    Functions.writeFully(out, encrypted, 0, encrypted.size)
}

fun encodeValue(value: Value, out: ValueEncoder) {
    when (ValueTypes.ordinal(value.valueTypeCase)) {
        1 -> {
            out.writeLong(10)
            out.writeLong(if (value.booleanValue) 1 else 0)
        }
        8 -> {
            val point = value.geoPointValue

            out.writeLong(45)
            out.writeDouble(point.latitude)
            out.writeDouble(point.longitude)
        }
        0 -> {
            out.writeLong(5)
        }
        2 -> {
            out.writeLong(15)
            // Integers use the same marker 15 as doubles, so equal numeric values encode the same
            // way.
            out.writeDouble(value.integerValue)
        }
        3 -> {
            val double = value.doubleValue
            // NaN gets its own marker and writes no number, so every NaN encodes identically.
            if (double.isNaN()) {
                out.writeLong(13)
                return
            } else {
                out.writeLong(15)
                // -0.0 becomes 0.0 so both zeros encode the same way.
                out.writeDouble(if (double == -0.0) 0.0 else double)
            }
        }
        4 -> {
            val timestamp = value.timestampValue
            out.writeLong(20)
            out.writeLong(timestamp.x())
            out.writeLong(timestamp.w().toLong())
        }
        5 -> {
            val string = value.stringValue

            out.writeLong(25)
            out.writeString(string)
            // Marker 2 closes strings, bytes, arrays and maps, so a value that is a prefix of
            // another ends before it.
            out.writeLong(2)
        }
        6 -> {
            val bytes = value.bytesValue

            out.writeLong(30)
            out.writeBytes(bytes)
            out.writeLong(2)
        }
        7 -> {
            val string = value.referenceValue
            out.writeLong(37)
            val path = ResourcePath.fromString(string)
            val size = path.segments.size
            // Skips the project and database prefix of the reference.
            for (index in 5 until size) {
                val segment = path.getSegment(index)
                out.writeLong(60)
                out.writeString(segment)
            }
        }
        9 -> {
            val array = value.arrayValue

            out.writeLong(50)

            for (element in array.valuesList) {
                encodeValue(element, out)
            }

            out.writeLong(2)
        }
        10 -> {
            if (Values.MAX_VALUE_TYPE == value.mapValue.fieldsMap["__type__"]) {
                // A max-value marker map encodes as the largest possible marker and writes nothing
                // else.
                out.writeLong(Int.MAX_VALUE.toLong())
                return
            } else if (Values.isVectorValue(value)) {
                val map = value.mapValue.fieldsMap

                out.writeLong(53)

                // A vector writes its element count before its contents, so its encoding begins
                // with the size.
                val count = map["value"]!!.arrayValue.valuesCount

                out.writeLong(15)
                out.writeLong(count.toLong())
                out.writeLong(25)
                out.writeString("value")
                encodeValue(map["value"]!!, out)
            } else {
                val map = value.mapValue
                out.writeLong(55)
                // Fields are encoded in the iteration order of fieldsMap, each as a key followed
                // by its value.
                for ((key, fieldValue) in map.fieldsMap.entries) {
                    out.writeLong(25)
                    out.writeString(key)

                    encodeValue(fieldValue, out)
                }
                out.writeLong(2)
            }
        }
        else -> throw IllegalArgumentException("unknown index value type ".plus(Strings.valueTypeName(value.valueTypeCase)))
    }
}

@Throws(TlsException::class)
fun writeECPublicKey(out: BytePacketBuilder, publicKey: PublicKey) {
    if (publicKey is ECPublicKey) {
        val fieldSize = publicKey.params.curve.field.fieldSize
        writeECPoint(
            out,
            publicKey.w,
            fieldSize
        )
    } else {
        throw TlsException("Unsupported public key type: $publicKey", 0)
    }
}

suspend fun writeRecord(output: io.ktor.utils.io.N_2, record: TlsRecord) {
    (output as io.ktor.utils.io.F_2).n0(record.type.code.toByte())
    output.n0(3.toByte())
    output.n0(record.version.code.toByte())
    output.v0(record.packet.remaining.toInt().toShort())
    output.t0(record.packet)
    output.s(1)
}

fun writeHandshakeHeader(out: BytePacketBuilder, type: TlsHandshakeType, length: Int) {
    // The handshake length field is 24 bits wide, and 16777215 is 2^24 - 1.
    if (length > 16777215) {
        throw TlsException(Texts.withNumber(length, "TLS handshake size limit exceeded: "), 0)
    }
    // The type goes in the top byte and the length in the low 24 bits, e.g. type 1 with length 300
    // gives 0x0100012C.
    val header = type.code shl 24 or length
    val position = out.tailPosition
    // Fast path: the header goes straight into the tail chunk when more than 4 bytes are free.
    // Otherwise a head chunk with room for 4 bytes is prepared.
    if (out.tailEndExclusive - position > 4) {
        out.tailPosition = position + 4
        out.tailMemory.putInt(position, header)
        return
    }
    val buffer = out.prepareWriteHead(4)
    val memory = buffer.memory
    val writePosition = buffer.writePosition
    val available = buffer.limit - writePosition
    if (available < 4) {
        throw DataException("regular integer", 4, available)
    }
    memory.putInt(writePosition, header)
    buffer.commitWritten(4)
    // Must follow commitWritten so the builder counts the 4 new bytes.
    out.afterHeadWrite()
}

fun AlbumScreen(album: AlbumViewModel, navigationContext: NavigationContext?, context: Context?, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(1711314704)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(album)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    val resolvedNavigation: NavigationContext?
    val resolvedContext: Context?
    if (((if ((changed and 0x180) == 0) dirty or 0x80 else dirty) and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedNavigation = navigationContext
        resolvedContext = context
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedNavigation = navigationContext
            resolvedContext = context
        } else {
            resolvedNavigation = NavigationHelpers.currentNavigationContext(composerImpl)
            resolvedContext = composerImpl.consume(LocalContext) as Context
        }
        composerImpl.endDefaults()
        val analytics = AnalyticsProviders.getAnalytics(resolvedContext)
        val albumId = album.albumId
        // Logs album_opened every time this body runs, that is, on every recomposition that is not
        // skipped.
        analytics.logEvent("album_opened", mapOf("album_id" to albumId))
        val inputs = arrayOf<Any?>(album)
        composerImpl.startReplaceGroup(5004770)
        val albumChanged = composerImpl.changedInstance(album)
        var remembered = composerImpl.rememberedValue()
        // The state factory is rebuilt only when the album instance changes.
        if (albumChanged || remembered === ComposeSentinels.Empty) {
            remembered = J.z_2(album, 14)
            composerImpl.updateRememberedValue(remembered)
        }
        val stateFactory = remembered as Function0<*>
        composerImpl.end(false)
        val screenState = RememberSaveable.rememberSaveable(inputs, stateFactory, composerImpl) as ScreenState
        val enterSpec = TweenSpec(100)
        val exitSpec = TweenSpec(100)
        val background = (composerImpl.consume(ColorSchemeLocal.colors) as ThemeColors).background
        com.facebook.imagepipeline.nativecode.b_2.e(null, null, 0, null, null, null, enterSpec, null, exitSpec, null,
            SolidColor(background), null, null, null, null, false,
            ComposableLambdas.rememberComposableLambda(-1057142600, F.d_2(screenState, album, resolvedNavigation), composerImpl),
            composerImpl, 100663296, 6, 3072, 8370943)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = L.m_2(changed, 3, album, resolvedNavigation, resolvedContext)
    }
}

fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-941517612)
    val maskedChanged = changed and 0x8fffe3ff.toInt()
    val localLoader = composerImpl.consume(ImageLoaderLocals.LocalImageLoader) as ImageLoader?
    val imageLoader = localLoader ?: ImageLoaders.imageLoader(composerImpl.consume(LocalContext) as Context)
    val shiftedChanged = maskedChanged shl 3
    Functions.asyncImage(model, contentDescription, imageLoader, modifier, contentScale, composerImpl,
        (changed and 0x70) or 0x208 or (shiftedChanged and 0x1c00) or (0x70000 and shiftedChanged) or (0x380000 and shiftedChanged)
            or (0x1c00000 and shiftedChanged) or (0xe000000 and shiftedChanged) or (shiftedChanged and 0x70000000), 0)
    val scope = composerImpl.endRestartGroup() ?: return
    scope.block = C4.e_2(model, contentDescription, modifier, contentScale, changed, 1)
}

fun ScreenScaffold(
    titleRes: Int,
    content: ComposableLambda,
    onBack: Function0<Unit>?,
    bottomBar: Function3<ColumnScopeInstance, Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer.startRestartGroup(-58956414)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(titleRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    val modifierChanged = changed and 0x180
    val modifier = Modifier.Companion
    if (modifierChanged == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBack)) 2048 else 1024)
    }
    val bottomBarDefault = defaults and 0x10
    var resolvedBottomBar: Function3<ColumnScopeInstance, Composer, Int, Unit>?
    if (bottomBarDefault != 0) {
        dirty = dirty or 0x6000
        resolvedBottomBar = bottomBar
    } else if ((changed and 0x6000) == 0) {
        resolvedBottomBar = bottomBar
        dirty = dirty or (if (composerImpl.changedInstance(bottomBar)) 16384 else 8192)
    } else {
        resolvedBottomBar = bottomBar
    }
    // The body is skipped only when every parameter is unchanged and the composer allows skipping.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The default bottom bar is null, which leaves out the bottom section.
        resolvedBottomBar = if (bottomBarDefault != 0) null else resolvedBottomBar
        val rootModifier = modifier.fillMaxSize(1.0F)
        val colorsLocal = ColorSchemeLocal.colors
        val background = (composerImpl.consume(colorsLocal) as ThemeColors).background
        val rectangleShape = Brush.rectangleShape
        val columnModifier = rootModifier.background(background, rectangleShape)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        val columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnMaterialized = ComposedModifiers.materializeModifier(composerImpl, columnModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeUtils.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeUtils.set(composerImpl, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            androidx.lifecycle.V_2.l(columnHash, composerImpl, columnHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        ComposeUtils.set(composerImpl, columnMaterialized, setModifier)

        val headerModifier = modifier.fillMaxWidth(1.0F)
        val spacing = 16.dp
        val rowModifier = headerModifier.padding(spacing).padding(vertical = 8.dp)
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composerImpl, 54)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = ComposedModifiers.materializeModifier(composerImpl, rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(composerImpl, rowPolicy, setMeasurePolicy)
        ComposeUtils.set(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            androidx.lifecycle.V_2.l(rowHash, composerImpl, rowHash, setKeyHash)
        }
        ComposeUtils.set(composerImpl, rowMaterialized, setModifier)
        if (onBack != null) {
            composerImpl.startReplaceGroup(-1203868361)
            val painter = CommonHelpers.painterResource(R.drawable.icon_chevron_left_16, composerImpl, 0)
            val backLabel = AppHelpers.stringResource(composerImpl, R.string.Back)
            val tint = (composerImpl.consume(colorsLocal) as ThemeColors).content
            AppIcon.icon(painter, backLabel, modifier.clickable(onClick = onBack), tint, composerImpl, 0, 0)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1203518898)
            BoxLayouts.spacer(modifier.fillMaxWidth(0.06F), composerImpl, 6)
            composerImpl.end(false)
        }
        if (!(1.0F > 0.0)) {
            val message = StringBuilder("invalid weight ").append(1.0F).append("; must be greater than zero")
                .toString()
            throw IllegalArgumentException(message.toString())
        }
        val titleModifier = LayoutWeightElement(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F, true)
            .padding(horizontal = spacing)
        val titlePolicy = BoxLayouts.boxMeasurePolicy(Alignment.Center, false)
        val titleHash = composerImpl.compoundKeyHash
        val titleLocals = composerImpl.currentCompositionLocalMap
        val titleMaterialized = ComposedModifiers.materializeModifier(composerImpl, titleModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(composerImpl, titlePolicy, setMeasurePolicy)
        ComposeUtils.set(composerImpl, titleLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != titleHash) {
            androidx.lifecycle.V_2.l(titleHash, composerImpl, titleHash, setKeyHash)
        }
        ComposeUtils.set(composerImpl, titleMaterialized, setModifier)
        val title = AppHelpers.stringResource(composerImpl, titleRes)
        val titleStyle = (composerImpl.consume(LocalAppTypography.typography) as AppTypography).body
        AppText.text(title, null, (composerImpl.consume(colorsLocal) as ThemeColors).content, 0L, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composerImpl, 0, 0, 65530)
        composerImpl.end(true)
        composerImpl.end(true)

        val columnScope = ColumnScopeInstance.instance
        val bodyModifier = ColumnScopeInstance.weight(columnScope, modifier).fillMaxWidth(1.0F)
        val bodyPolicy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, false)
        val bodyHash = composerImpl.compoundKeyHash
        val bodyLocals = composerImpl.currentCompositionLocalMap
        val bodyMaterialized = ComposedModifiers.materializeModifier(composerImpl, bodyModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeUtils.set(composerImpl, bodyPolicy, setMeasurePolicy)
        ComposeUtils.set(composerImpl, bodyLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != bodyHash) {
            androidx.lifecycle.V_2.l(bodyHash, composerImpl, bodyHash, setKeyHash)
        }
        ComposeUtils.set(composerImpl, bodyMaterialized, setModifier)
        content.invoke(modifier.fillMaxSize(1.0F).padding(horizontal = spacing), composerImpl, (dirty and 0x70) or 6)
        composerImpl.end(true)
        composerImpl.startReplaceGroup(-1976112326)
        // The bottom bar column is emitted only when a bottom bar exists.
        if (resolvedBottomBar != null) {
            val bottomModifier = modifier.fillMaxWidth(1.0F)
                .background((composerImpl.consume(colorsLocal) as ThemeColors).background, rectangleShape)
                .padding(spacing)
            val bottomPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val bottomHash = composerImpl.compoundKeyHash
            val bottomLocals = composerImpl.currentCompositionLocalMap
            val bottomMaterialized = ComposedModifiers.materializeModifier(composerImpl, bottomModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.set(composerImpl, bottomPolicy, setMeasurePolicy)
            ComposeUtils.set(composerImpl, bottomLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != bottomHash) {
                androidx.lifecycle.V_2.l(bottomHash, composerImpl, bottomHash, setKeyHash)
            }
            ComposeUtils.set(composerImpl, bottomMaterialized, setModifier)
            resolvedBottomBar.invoke(columnScope, composerImpl, 6 or ((dirty shr 9) and 0x70))
            composerImpl.end(true)
        }
        composerImpl.end(false)
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = t.a_2(titleRes, content, onBack, resolvedBottomBar, changed, defaults)
    }
}

fun LazyContentList(
    state: LazyListState?,
    verticalAlignment: Alignment.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    spec: Spec?,
    secondSpec: Spec?,
    onDismiss: Function0<Unit>?,
    enabled: Boolean,
    content: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer.startRestartGroup(-166789722)
    val stateChanged: Int
    var resolvedState: LazyListState?
    if ((defaults and 1) == 0) {
        resolvedState = state
        stateChanged = if (composerImpl.changed(state)) 4 else 2
    } else {
        resolvedState = state
        stateChanged = 2
    }
    val dirty = changed or stateChanged or 0x6db6db0
    val onDismissDefault = defaults and 0x100000
    val dirty1: Int
    var resolvedOnDismiss: Function0<Unit>?
    if (onDismissDefault != 0) {
        dirty1 = changed1 or 6
        resolvedOnDismiss = onDismiss
    } else {
        resolvedOnDismiss = onDismiss
        dirty1 = (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed1
    }
    val dirtyWithDefaults = dirty1 or 0xdb0
    val dirtyContent = if ((changed1 and 0x6000) == 0) {
        dirtyWithDefaults or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    } else {
        dirtyWithDefaults
    }
    val resolvedVertical: Alignment.Vertical?
    val resolvedHorizontal: Alignment.Horizontal?
    var resolvedEnabled = enabled
    if ((0x12492493 and dirty) == 306783378 && (dirtyContent and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedVertical = verticalAlignment
        resolvedHorizontal = horizontalAlignment
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedVertical = verticalAlignment
            resolvedHorizontal = horizontalAlignment
        } else {
            // Defaults apply only when the caller left the parameter out: a remembered list state
            // and a null dismiss handler.
            resolvedState = if ((defaults and 1) != 0) LazyListStates.rememberLazyListState(composerImpl) else resolvedState
            resolvedOnDismiss = if (onDismissDefault != 0) null else resolvedOnDismiss
            resolvedVertical = Alignment.CenterVertically
            resolvedHorizontal = Alignment.Start
            resolvedEnabled = true
        }
        composerImpl.endDefaults()
        LazyLists.lazyList(null, null, null, null, null, spec, secondSpec, null, null, null, null, null, null, null, null, null,
            resolvedOnDismiss, null, resolvedEnabled, null,
            ComposableLambdas.rememberComposableLambda(-334110650, F.f_2(resolvedHorizontal, resolvedState, resolvedVertical, content, 7), composerImpl),
            composerImpl, 920350134, ((dirtyContent shl 18) and 0x380000) or 0x36c36db6)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = app.ui3.D_2(resolvedState, resolvedVertical, resolvedHorizontal, spec, secondSpec, resolvedOnDismiss, resolvedEnabled,
            content, changed, changed1, defaults)
    }
}

fun CreateCaptureFab(iconRes: Int, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-400694018)
    val dirty = changed or (if (composerImpl.changed(iconRes)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(1849434622)
        var remembered = composerImpl.rememberedValue()
        val empty = ComposeSentinels.Empty
        // The pressed state is created once and kept across recompositions.
        if (remembered === empty) {
            remembered = ComposeUtils.mutableStateOf(false)
            composerImpl.updateRememberedValue(remembered)
        }
        val pressedState: State<*> = remembered as MutableState<*>
        composerImpl.end(false)
        val brush = (composerImpl.consume(GradientLocals.LocalGradients) as Gradients).fabBrush
        val shape = RoundedCornerShapes.roundedCornerShape(32)
        val shadow = ShadowSpec((composerImpl.consume(ExtendedColorLocals.LocalExtendedColors) as ExtendedColors).shadow, 6, 2, 4)
        val innerPadding = 12.dp
        val contentPadding = PaddingValuesImpl(innerPadding, innerPadding, innerPadding, innerPadding)
        val labelPadding = PaddingValuesImpl(innerPadding, innerPadding, innerPadding, innerPadding)
        val label = AppHelpers.stringResource(composerImpl, R.string.CreateCapture)
        val labelColor = AppTheme.colors(composerImpl).fabContent
        // Dims the button while it is pressed.
        val alpha = if (pressedState.value as Boolean) 0.2F else 1.0F
        val labelBrush = SolidColor(labelColor)
        composerImpl.startReplaceGroup(-1633490746)
        val onClickChanged = (dirty and 0x70) == 32
        var pressHandler = composerImpl.rememberedValue()
        // The press handler is recreated when onClick changes, so it never calls a stale callback.
        if (onClickChanged || pressHandler === empty) {
            pressHandler = Tc.c(onClick, pressedState, null, 19)
            composerImpl.updateRememberedValue(pressHandler)
        }
        val onPress = pressHandler as Function2<*, *, *>
        composerImpl.end(false)
        Functions.gradientFab(iconRes, labelBrush, 64, shape, contentPadding, shadow, null, brush, alpha, labelPadding, onClick, onPress,
            false, "gradientFab", label, composerImpl, (dirty and 0xe) or 0x30c00, (0x70000 and (dirty shl 12)) or 0x6006000, 136644)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = g.b_2(iconRes, onClick, changed)
    }
}

fun getRangeForScreenRects(layoutState: TextLayoutState, startRect: Rect, endRect: Rect, granularity: Int): Long {
    val startRange = getRangeForScreenRect(layoutState, startRect, granularity)
    // If either rectangle covers no text, the zero range is returned.
    if (TextRanges.isZero(startRange)) {
        return TextRanges.ZERO
    }
    val endRange = getRangeForScreenRect(layoutState, endRect, granularity)
    if (TextRanges.isZero(endRange)) {
        return TextRanges.ZERO
    }
    // Packed ranges hold the start in the high 32 bits and the end in the low 32 bits.
    val start = (startRange shr 32).toInt()
    val min = Math.min(start, start)
    val end = (endRange and 0xffffffffL).toInt()
    return RangePacking.packRange(min, Math.max(end, end))
}

fun isBiDiBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
    val line = layoutResult.getLineForOffset(offset)
    // Inside a line, a boundary is where the run direction of adjacent characters differs. At a
    // line start or end, it is where the run direction differs from the paragraph direction, so
    // offset - 1 is never read at a line start.
    if (if (offset != layoutResult.getLineStart(line) && offset != layoutResult.getLineEnd(line, false)) {
            layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
        } else {
            layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
        }
    ) {
        return true
    }
    return false
}

fun asciiBytes(value: String): ByteArray {
    try {
        val charset = Charset.forName("ASCII")
        return value.toByteArray(charset)
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException("ASCII not found!", e)
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid element indexes run from 0 to size - 1.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(Strings.joinNumbers("index: ", index, size, ", size: "))
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // Position indexes may equal size, which means the slot after the last element.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(Strings.joinNumbers("index: ", index, size, ", size: "))
    }
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are checked before order, so a range that is both out of bounds and reversed throws
    // IndexOutOfBoundsException.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(Strings.numbersBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
            .toString())
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(Strings.joinNumbers("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
    }
}

fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
    val packageManager = context.packageManager
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
    var info: ProviderInfo?
    // Looks for a font provider that is part of the system image.
    while (true) {
        if (!iterator.hasNext()) {
            info = null
            break
        }
        info = iterator.next().providerInfo
        if (info == null) {
            continue
        }
        val applicationInfo = info.applicationInfo
        // Flag 1 is ApplicationInfo.FLAG_SYSTEM, so only providers that ship with the system image
        // qualify.
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            break
        }
    }
    val fontRequest: FontRequest?
    if (info != null) {
        fontRequest = try {
            val authority = info.authority
            val packageName = info.packageName
            // Flag 64 is PackageManager.GET_SIGNATURES.
            val signatures = packageManager.getPackageInfo(packageName, 64).signatures!!
            val list = ArrayList<ByteArray>()
            for (signature in signatures) {
                list.add(signature.toByteArray())
            }
            // A single certificate set that holds every signature of the provider package.
            val certificates = Collections.singletonList(list)
            FontRequest(authority, packageName, "emojicompat-emoji-font", certificates)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        fontRequest = null
    }
    // Returns null when no system provider exists or its package lookup fails.
    return if (fontRequest != null) FontRequestEmojiCompatConfig(FontRequestMetadataLoader(context, fontRequest)) else null
}

suspend fun deserialize(converters: ArrayList<*>, body: io.ktor.utils.io.K_2, typeInfo: TypeInfo, charset: Charset): Any {
    val convertedFlow = Pc.b_2(Ed.m_2(converters, 0), charset, typeInfo, body)
    val result = FlowBuilders.firstOrNull(convertedFlow, Bd.v0_2(body, null, 9))
    if (result == null) {
        val channel = body as io.ktor.utils.io.F_2
        if (!channel.v()) {
            return channel
        }
        if (!typeInfo.kotlinType.isMarkedNullable) {
            throw DataException("No suitable converter found for $typeInfo", null)
        }
        return NullBody.INSTANCE
    }
    return result
}

// Fast cube root approximation refined by two Newton steps.
fun cubeRoot(value: Float): Float {
    // Dividing the raw bit pattern by 3 and adding a constant gives only a rough first estimate,
    // so the two refinement steps below are needed.
    val estimate = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
    )
    // Each step applies x - (x - v / x²) / 3, the Newton update for x³ = v. With v = 8 and x = 2.1
    // this gives about 2.005.
    val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F
    return refined - (refined - value / (refined * refined)) * 0.33333334F
}

fun textAttributePropsFromMapBuffer(props: MapBuffer): TextAttributeProps {
    val result = TextAttributeProps()
    // NaN and -1 mark the values that the props did not set.
    result.mLineHeight = Float.NaN
    result.mAllowFontScaling = true
    result.mMaxFontSizeMultiplier = Float.NaN
    result.mOpacity = Float.NaN
    result.mNumberOfLines = -1
    result.mFontSizeInput = -1.0F
    result.mLineHeightInput = -1.0F
    result.mLetterSpacingInput = Float.NaN
    result.mTextTransform = TextTransform.NONE
    result.mFontStyle = -1
    result.mFontWeight = -1
    result.mBackgroundColor = 0
    result.mTextShadowColor = 1426063360
    // Keys that are not listed are ignored.
    for (entry in props as Iterable<MapBufferEntry>) {
        when (entry.key) {
            0 -> {
                val color = entry.intValue
                result.mIsColorSet = true
                result.mColor = color
            }
            1 -> {
                val color = entry.intValue
                result.mIsBackgroundColorSet = true
                result.mBackgroundColor = color
            }
            2 -> result.mOpacity = entry.doubleValue.toFloat()
            3 -> result.mFontFamily = entry.stringValue
            4 -> result.setFontSize(entry.doubleValue.toFloat())
            6 -> result.mFontWeight = ValueEncoder.parseFontWeight(entry.stringValue)
            7 -> result.mFontStyle = ValueEncoder.parseFontStyle(entry.stringValue)
            8 -> {
                val buffer = entry.mapBufferValue
                // An empty feature list clears the setting instead of storing an empty string.
                if (buffer.count == 0) {
                    result.mFontFeatureSettings = null
                } else {
                    val list = ArrayList<String>()
                    val iterator = buffer.iterator()
                    while (iterator.hasNext()) {
                        // Unknown feature names are dropped silently. Known ones become quoted
                        // four-letter tags joined with ", ".
                        when ((iterator.next() as MapBufferEntry).stringValue) {
                            "stylistic-thirteen" -> list.add("'ss13'")
                            "stylistic-fifteen" -> list.add("'ss15'")
                            "stylistic-eighteen" -> list.add("'ss18'")
                            "proportional-nums" -> list.add("'pnum'")
                            "lining-nums" -> list.add("'lnum'")
                            "tabular-nums" -> list.add("'tnum'")
                            "oldstyle-nums" -> list.add("'onum'")
                            "stylistic-eight" -> list.add("'ss08'")
                            "stylistic-seven" -> list.add("'ss07'")
                            "stylistic-three" -> list.add("'ss03'")
                            "stylistic-eleven" -> list.add("'ss11'")
                            "stylistic-five" -> list.add("'ss05'")
                            "stylistic-four" -> list.add("'ss04'")
                            "stylistic-nine" -> list.add("'ss09'")
                            "stylistic-one" -> list.add("'ss01'")
                            "stylistic-six" -> list.add("'ss06'")
                            "stylistic-ten" -> list.add("'ss10'")
                            "stylistic-two" -> list.add("'ss02'")
                            "stylistic-sixteen" -> list.add("'ss16'")
                            "stylistic-twelve" -> list.add("'ss12'")
                            "stylistic-twenty" -> list.add("'ss20'")
                            "small-caps" -> list.add("'smcp'")
                            "stylistic-nineteen" -> list.add("'ss19'")
                            "stylistic-fourteen" -> list.add("'ss14'")
                            "stylistic-seventeen" -> list.add("'ss17'")
                            else -> {}
                        }
                    }
                    result.mFontFeatureSettings = TextUtils.join(", ", list)
                }
            }
            9 -> {
                val allowFontScaling = entry.booleanValue
                // Font size and line height depend on font scaling, so both are recomputed from
                // their stored inputs when the flag changes.
                if (allowFontScaling != result.mAllowFontScaling) {
                    result.mAllowFontScaling = allowFontScaling
                    result.setFontSize(result.mFontSizeInput)
                    result.setLineHeight(result.mLineHeightInput)
                }
            }
            10 -> result.mLetterSpacingInput = entry.doubleValue.toFloat()
            11 -> result.setLineHeight(entry.doubleValue.toFloat())
            15 -> {
                val decorationLine = entry.stringValue
                result.mIsUnderlineTextDecorationSet = false
                result.mIsLineThroughTextDecorationSet = false
                // Splits a value such as "underline-strikethrough" on hyphens. Parts other than
                // the two known ones are ignored.
                val list = Regex("-").split(decorationLine)
                // Drops trailing empty parts.
                var parts: Collection<String> = emptyList()
                if (!list.isEmpty()) {
                    val iterator = list.listIterator(list.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().length != 0) {
                            // Keeps everything up to the last non-empty part. If every part is
                            // empty, parts stays empty and no decoration is set.
                            parts = list.take(iterator.nextIndex() + 1)
                            break
                        }
                    }
                }
                for (part in parts.toTypedArray()) {
                    if ("underline" == part) {
                        result.mIsUnderlineTextDecorationSet = true
                    } else if ("strikethrough" == part) {
                        result.mIsLineThroughTextDecorationSet = true
                    }
                }
            }
            18 -> {
                val radius = entry.doubleValue.toFloat()
                if (radius != result.mTextShadowRadius) {
                    result.mTextShadowRadius = radius
                }
            }
            19 -> {
                val shadowColor = entry.intValue
                if (shadowColor != result.mTextShadowColor) {
                    result.mTextShadowColor = shadowColor
                }
            }
            20 -> result.mTextShadowOffsetDx = PixelUtil.toPixelFromDIP(entry.doubleValue.toFloat())
            21 -> result.mTextShadowOffsetDy = PixelUtil.toPixelFromDIP(entry.doubleValue.toFloat())
            23 -> {
                val layoutDirection = entry.stringValue
                // The layout direction is only checked here and never stored.
                when (layoutDirection) {
                    "rtl", "ltr", "undefined" -> {}
                    else -> FLog.w("ReactNative", "Invalid layoutDirection: ".plus(layoutDirection))
                }
            }
            24 -> {
                val role = entry.stringValue
                result.mAccessibilityRole = AccessibilityRoles.fromValue(role)
            }
            26 -> result.mRole = com.facebook.react.uimanager.s_2.d.get(entry.intValue) as com.facebook.react.uimanager.s_2
            27 -> {
                val transform = entry.stringValue
                val textTransform = when (transform) {
                    "capitalize" -> TextTransform.CAPITALIZE
                    "lowercase" -> TextTransform.LOWERCASE
                    "none" -> TextTransform.NONE
                    "uppercase" -> TextTransform.UPPERCASE
                    else -> {
                        FLog.w("ReactNative", "Invalid textTransform: ".plus(transform))
                        TextTransform.NONE
                    }
                }
                result.mTextTransform = textTransform
            }
            29 -> {
                val multiplier = entry.doubleValue.toFloat()
                // The multiplier caps scaled sizes, so font size and line height are recomputed
                // when it changes.
                if (multiplier != result.mMaxFontSizeMultiplier) {
                    result.mMaxFontSizeMultiplier = multiplier
                    result.setFontSize(result.mFontSizeInput)
                    result.setLineHeight(result.mLineHeightInput)
                }
            }
            else -> {}
        }
    }
    return result
}

fun findViewTreeSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? {
    var current: View? = view
    while (current != null) {
        val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
        // The first view carrying the tag wins, starting with the view itself and then walking up
        // parents or disjoint parents.
        val owner = if (tag is SavedStateRegistryOwner) tag else null
        if (owner != null) {
            return owner
        }
        val parent = ViewTrees.parentOrDisjointParent(current)
        current = if (parent is View) parent else null
    }
    return null
}

fun getLineForHandwritingGesture(multiParagraph: MultiParagraph, offset: Long, viewConfiguration: ViewConfiguration?): Int {
    // Without a view configuration the margin is zero.
    val lineMargin = if (viewConfiguration != null) viewConfiguration.handwritingGestureLineMargin else 0.0F
    val line = multiParagraph.getLineForVerticalPosition(Offsets.y(offset))
    // A point belongs to a line only if it lies within the line's top and bottom and within the
    // paragraph width, each widened by the margin. Otherwise the result is -1.
    if (!(Offsets.y(offset) < multiParagraph.getLineTop(line) - lineMargin)
        && !(Offsets.y(offset) > multiParagraph.getLineBottom(line) + lineMargin)
        && !(Offsets.x(offset) < -lineMargin)
        && !(Offsets.x(offset) > multiParagraph.width + lineMargin)
    ) {
        return line
    }
    return -1
}

fun getRangeForScreenRect(layoutState: TextLayoutState, rect: Rect, granularity: Int): Long {
    val layoutResult = layoutState.layoutResult
    val multiParagraph = if (layoutResult != null) layoutResult.value.multiParagraph else null
    val coordinates = layoutState.textLayoutNodeCoordinates
    if (multiParagraph != null && coordinates != null) {
        // Moves the screen rectangle into layout-local coordinates before the hit test.
        return multiParagraph.getRangeForRect(rect.translate(coordinates.screenToLocal(0L)), granularity, TextInclusionStrategies.ContainsCenter)
    }
    return TextRanges.ZERO
}

fun matchesAt(byteArray: ByteArray, offset: Int, pattern: ByteArray): Boolean {
    // The bounds check comes first so the indexed reads never pass the end. An empty pattern
    // matches at any offset up to the array size.
    if (pattern.size + offset <= byteArray.size) {
        return pattern.indices.all { byteArray[offset + it] == pattern[it] }
    }
    return false
}

fun isFeatureSupported(name: String): Boolean {
    val features: Collection<ConditionallySupportedFeature> = Collections.unmodifiableSet(ApiFeature.values)
    val matching = HashSet<ConditionallySupportedFeature>()
    for (feature in features) {
        if ((feature as ApiFeature).featureName == name) {
            matching.add(feature)
        }
    }
    // An unknown feature name throws instead of returning false.
    if (matching.isEmpty()) {
        throw RuntimeException("Unknown feature ".plus(name))
    }
    for (feature in matching) {
        val apiFeature = feature as ApiFeature
        val supportedByFramework = when (apiFeature.frameworkSupport) {
            0, 1, 3, 4, 5, 6 -> true
            2 -> false
            else -> Build.VERSION.SDK_INT >= 33
        }
        // True as soon as any matching feature is supported by either the framework or the
        // WebView.
        if (supportedByFramework || apiFeature.isSupportedByWebView()) {
            return true
        }
    }
    return false
}

fun isFlashAvailable(characteristics: CameraCharacteristicsCompat): Boolean {
    var available: Boolean?
    try {
        val key = CameraCharacteristics.FLASH_INFO_AVAILABLE
        // Some devices throw BufferUnderflowException when this key is read; that case is treated
        // as having no flash.
        available = (characteristics.impl as CameraCharacteristicsImpl).get(key) as Boolean?
    } catch (e: BufferUnderflowException) {
        if (DeviceQuirks.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            AppHelpers.logWarning("FlashAvailability",
                String.format("Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, Integer.valueOf(Build.VERSION.SDK_INT)))
        } else {
            AppHelpers.logError("FlashAvailability",
                String.format("Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, Integer.valueOf(Build.VERSION.SDK_INT)), e)
        }
        available = false
    }
    // A missing key is logged and also treated as having no flash.
    if (available == null) {
        AppHelpers.logDebug("FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
    }
    return available ?: false
}

fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    // These are Character types 20 to 24, 29 and 30: dash, start, end, connector and other
    // punctuation, plus initial and final quotes.
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun isWithinSizeLimit(event: U1_2, options: y2_2): Boolean {
    val serializer = options.serializer
    val logger = options.logger
    val size: Long = try {
        val counter = io.sentry.util.b_2()
        serializer.a(event, counter)
        counter.a
    } catch (e: Throwable) {
        logger.l(b2_2.ERROR, "Could not calculate size of serializable", e)
        0L
    }
    // The limit is 1048576 bytes (1 MiB). If the size cannot be computed, it counts as 0 and the
    // event passes.
    return size <= 1048576L
}

fun isWhitespace(codePoint: Int): Boolean {
    // 160 is the no-break space, which Character.isWhitespace does not count.
    return Character.isWhitespace(codePoint) || codePoint == 160
}

fun isWhitespaceExceptNewline(codePoint: Int): Boolean {
    if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        // Types 13 and 14 are LINE_SEPARATOR and PARAGRAPH_SEPARATOR; 10 is the line feed.
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // Start is weighted by (1 - fraction) and stop by fraction, so 0 returns start and 1 returns
    // stop. Fractions outside 0..1 extrapolate.
    return fraction * stop + (1 - fraction) * start
}
