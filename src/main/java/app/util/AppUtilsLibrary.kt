// Out of the build: library bodies that R8 merged into the AppUtils file class (moved here from
// AppUtils.kt, with the imports that name their classes under renamed or minified packages; nothing
// in the tree calls them): Volley's request queue, Ktor's HTTP version parser, packet builders and
// TLS record writers, Sentry's frame truncation, Firestore's value encoder, CameraX surfaces and
// quirks, Compose text layout and handwriting helpers, emoji font config, React Native text
// attributes, WebView features, stdlib index checks, and a flow throttle over a missing wrapper.
package app.util

import accessibility.AccessibilityRoles
import androidx.compose.foundation.layout.LayoutWeightElement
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
import app.http.pipeline.AppIcon
import app.http.pipeline.AppText
import app.http.pipeline.AppTypography
import app.http.pipeline.LocalAppTypography
import app.navigation.NavigationHelpers
import buffers.BufferUtils
import camera.DeferrableSurface
import cameracompat.CameraCharacteristicsCompat
import cameraimpl.CameraCharacteristicsImpl
import checks.Preconditions
import chunk.ChunkBuffer
import com.android.volley.toolbox.DiskBasedCache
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
import saveable.RememberSaveable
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
import volley.CacheDispatcher
import volley.NetworkDispatcher
import volley.RequestQueue
import webkit.ApiFeature
import webkit.ConditionallySupportedFeature
/**
 * Builds a Volley request queue with a disk cache under the application's cache directory and
 * starts its worker threads. It starts one cache dispatcher, plus one network dispatcher for every
 * slot of the queue's dispatcher array. All of them share the queue's cache queue, network queue,
 * cache and delivery.
 */
fun newRequestQueue(context: Context): RequestQueue {
    val network = BasicNetwork(io.sentry.hints.i_2(9))
    // Only the application context reaches the cache supplier, so the queue keeps no reference to
    // the context passed in.
    val applicationContext = context.applicationContext
    val cacheDirSupplier = CacheDirSupplier(applicationContext)
    // DiskBasedCache finds its directory through the supplier instead of receiving a fixed path.
    val queue = RequestQueue(DiskBasedCache(cacheDirSupplier), network)
    // Stops any running dispatchers before starting fresh ones.
    val oldCacheDispatcher = queue.mCacheDispatcher
    // mQuit is set before interrupt so that a dispatcher blocked waiting for a request wakes up
    // and sees that it must stop.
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
    // The cache dispatcher reads the cache queue and passes requests it cannot answer from the
    // cache to the network queue that the network dispatchers share.
    val cacheDispatcher = CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache, queue.mDelivery)
    queue.mCacheDispatcher = cacheDispatcher
    cacheDispatcher.start()
    // Each slot gets its own thread, and all of them take from the same network queue, so the
    // array's size sets how many requests run at once; for example, a four-slot array starts four
    // network threads.
    for (index in 0 until queue.mDispatchers.size) {
        val dispatcher = NetworkDispatcher(queue.mNetworkQueue, queue.mNetwork, queue.mCache, queue.mDelivery)
        queue.mDispatchers[index] = dispatcher
        dispatcher.start()
    }
    // The queue comes back already running, so callers only add requests.
    return queue
}

/**
 * Parses a status-line version such as HTTP/2.0 into an HttpProtocolVersion, reusing the shared
 * constants where they match.
 */
fun parseHttpProtocolVersion(value: CharSequence): HttpProtocolVersion {
    // Splits on both "/" and ".", so "HTTP/1.1" gives three parts. Any other part count fails, and
    // a non-numeric version throws NumberFormatException.
    val list = value.split("/", ".")
    // HTTP/2 splits into two parts and HTTP/1.1.1 into four, so both fail here; any protocol name
    // is accepted, so RTSP/1.0 gives a new instance named RTSP.
    if (list.size != 3) {
        // error throws IllegalStateException, with the raw input in its message.
        error("Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: $value")
    }
    // Destructuring takes the three parts in order: name, major, minor.
    val (name, major, minor) = list
    // parseInt drops leading zeros, so HTTP/01.1 also ends up as major 1 and returns HTTP_1_1.
    val majorNumber = Integer.parseInt(major)
    val minorNumber = Integer.parseInt(minor)

    // Only exact numbers reuse a constant; HTTP/1.0 or HTTP/3.0 each build a fresh instance.
    return when {
        // HTTP/1.1 and HTTP/2.0 reuse the shared constants; every other version gets a new
        // instance.
        name == "HTTP" && majorNumber == 1 && minorNumber == 1 -> HttpProtocolVersion.HTTP_1_1
        name == "HTTP" && majorNumber == 2 && minorNumber == 0 -> HttpProtocolVersion.HTTP_2_0
        else -> HttpProtocolVersion(name, majorNumber, minorNumber)
    }
}

/**
 * Gives a read packet over the bytes written to the builder so far, while the builder can go on
 * writing; an empty builder gives ByteReadPacket.Empty.
 */
fun preview(builder: BytePacketBuilder): ByteReadPacket {
    var head = builder.head
    // A null head is treated the same as an empty builder.
    if (head == null) {
        head = ChunkBuffer.Empty
    }
    // This is an identity check against the shared empty chunk, so a builder whose own chunk holds
    // no bytes is still copied.
    if (head === ChunkBuffer.Empty) {
        return ByteReadPacket.Empty
    }
    // Copies the whole chunk chain so the builder keeps its own buffers.
    val copy = head.duplicate()
    // The loop walks the source chain and links each duplicate after the previous one, so the copy
    // keeps the chunks in their original order.
    var source = head.next
    var current = copy
    while (source != null) {
        val nextCopy = source.duplicate()
        current.next = nextCopy
        current = nextCopy
        source = source.next
    }
    // The packet is given the builder's pool for its chunks.
    val pool = builder.pool
    // Counts the remaining bytes across the whole copied chain, not just the first chunk.
    val remaining = BufferUtils.remainingAll(copy)
    return ByteReadPacket(copy, remaining, pool)
}

// Waits for all surfaces, giving up after five seconds.
fun surfaceListWithTimeout(
    surfaces: ArrayList<DeferrableSurface>,
    executor: SequentialExecutor,
    scheduledExecutor: HandlerScheduledExecutor
): SafeFuture {
    // Surface futures are collected in the same order as surfaces.
    val surfaceFutures = ArrayList<Any?>()
    for (deferrableSurface in surfaces) {
        // Cancelling the combined future does not cancel the individual surface futures.
        surfaceFutures.add(Futures.nonCancellationPropagating(deferrableSurface.surface))
    }
    // The wrapped futures are combined over a fresh copy of the list, and the direct executor runs
    // the combining step on whichever thread completes the last one.
    val listFuture = ListFuture(ArrayList(surfaceFutures), false, CommonHelpers.directExecutor())
    // 5000L is the five-second limit in milliseconds, passed together with the combined future and
    // scheduledExecutor.
    val timeoutFuture = CallbackToFutureAdapter.getFuture(F8.i_2(listFuture, scheduledExecutor, 5000L, 2))
    // The returned future is built from the timed future, the sequential executor and the original
    // surface list.
    return CallbackToFutureAdapter.getFuture(E8.b_2(timeoutFuture, executor, surfaces, 5))
}

fun <T> Flow<T>.throttle(periodMillis: Long, latest: Boolean): FlowWrapper {
    val throttleLambda = ThrottleLambda(this, periodMillis, latest, null)
    return FlowWrapper(throttleLambda)
}

/**
 * Cuts long stack traces in both the exception list and the thread list of one event, giving each
 * pass its own log message; a null list or a null trace is skipped.
 */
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
        // A capacity of 500 matches the two 250-frame halves that are copied in.
        val truncated = ArrayList<Any?>(500)
        truncated.addAll(frames.subList(0, 250))
        truncated.addAll(frames.subList(frames.size - 250, frames.size))
        // The trace's frame list is replaced rather than edited, so the old list object keeps all
        // its frames.
        stacktrace.a = truncated
        // The debug log runs only when a cut happened, and it uses the given message as its
        // format.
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
    // A value that is already as long as the field, or longer, gets no padding; a longer one is
    // then written whole.
    if (paddingBytes > 0) {
        Functions.writeFully(out, ByteArray(paddingBytes), 0, paddingBytes)
    }
    // Only the bytes from the first non-zero byte onward are written, so a leading sign byte never
    // reaches the output.
    Functions.writeFully(out, bytes, startIndex, bytes.size - startIndex)
}

/**
 * Writes an elliptic-curve point in uncompressed form, preceded by one byte that holds the encoded
 * length.
 */
fun writeECPoint(out: BytePacketBuilder, point: ECPoint, fieldSize: Int) {
    // The point goes to a separate builder first, so its total length is known before the length
    // byte is written to out.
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
        // On failure the temporary builder is closed before the error is rethrown, and nothing has
        // been written to out yet.
        pointBuilder.close()
        throw e
    }
    // A single length byte precedes the point, so the encoding must stay under 256 bytes; a
    // 256-bit curve gives 1 + 32 + 32 = 65.
    out.writeByte(packet.remaining.toInt().toByte())
    // The built packet is appended to out right after its length byte.
    out.writePacket(packet)
}

/**
 * Encrypts the 48-byte TLS premaster secret with the server's RSA key and writes it behind a
 * 16-bit length prefix.
 */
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
    // PKCS#1 v1.5 padding adds at least 11 bytes, so the secret needs a single RSA block of 48 +
    // 11 = 59 bytes, which any key of 512 bits or more provides.
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    // Mode 1 is Cipher.ENCRYPT_MODE.
    cipher.init(1, serverKey, random)
    // The RSA ciphertext is as long as the key's modulus, for example 256 bytes for a 2048-bit
    // key.
    val encrypted = cipher.doFinal(preMasterSecret)
    // The ciphertext length is sent as a 16-bit prefix, so more than 65535 bytes cannot be
    // represented.
    if (encrypted.size > 65535) {
        throw TlsException("Encrypted premaster secret is too long", 0)
    }
    // toShort keeps the low 16 bits, so sizes from 32768 to 65535 look negative as a Short but are
    // written as the right unsigned bytes.
    ValueEncoder.writeShort(out, encrypted.size.toShort())
    // The ciphertext follows directly after its length.
    Functions.writeFully(out, encrypted, 0, encrypted.size)
}

/**
 * Writes a value into an index encoding: a numeric type marker, then the value's content. Arrays
 * and maps are encoded recursively and closed by marker 2. The branch is picked by the ordinal
 * that ValueTypes gives the value's type case.
 */
fun encodeValue(value: Value, out: ValueEncoder) {
    when (ValueTypes.ordinal(value.valueTypeCase)) {
        1 -> {
            out.writeLong(10)
            // A boolean writes its marker, then 1 for true or 0 for false.
            out.writeLong(if (value.booleanValue) 1 else 0)
        }
        8 -> {
            val point = value.geoPointValue

            // A geo point writes latitude before longitude, each as a double.
            out.writeLong(45)
            out.writeDouble(point.latitude)
            out.writeDouble(point.longitude)
        }
        0 -> {
            // This case writes only its marker and no content.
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
                // The method returns right after the NaN marker, so no content follows it.
                return
            } else {
                out.writeLong(15)
                // -0.0 becomes 0.0 so both zeros encode the same way.
                out.writeDouble(if (double == -0.0) 0.0 else double)
            }
        }
        4 -> {
            val timestamp = value.timestampValue
            // The timestamp's two parts are written in order, with the second widened from Int to
            // Long.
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
            // Bytes end with the same closing marker as strings.
            out.writeBytes(bytes)
            out.writeLong(2)
        }
        7 -> {
            val string = value.referenceValue
            out.writeLong(37)
            // For example, projects/p/databases/d/documents/c/doc has seven segments, so the loop
            // writes c and then doc, each after marker 60.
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

            // Each element recurses through this method, so nested arrays and maps close
            // themselves before the array's own closing marker.
            for (element in array.valuesList) {
                encodeValue(element, out)
            }

            out.writeLong(2)
        }
        10 -> {
            // A map without a __type__ field gives null here, which cannot equal MAX_VALUE_TYPE,
            // so ordinary maps fall through to the later branches.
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

                // The count is written as a number: marker 15 followed by the count.
                out.writeLong(15)
                out.writeLong(count.toLong())
                out.writeLong(25)
                out.writeString("value")
                // The value field is then encoded through the array branch, closing marker
                // included.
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
                // A map closes with marker 2 after its last field, so an empty map writes just 55
                // and then 2.
                out.writeLong(2)
            }
        }
        else -> throw IllegalArgumentException("unknown index value type ".plus(Strings.valueTypeName(value.valueTypeCase)))
    }
}

/**
 * Writes an EC public key's point, sized by its curve's field; any other key type throws
 * TlsException.
 */
@Throws(TlsException::class)
fun writeECPublicKey(out: BytePacketBuilder, publicKey: PublicKey) {
    if (publicKey is ECPublicKey) {
        // fieldSize is in bits, for example 256 for a 256-bit curve, which writeAligned rounds up
        // to 32 bytes per coordinate.
        val fieldSize = publicKey.params.curve.field.fieldSize
        writeECPoint(
            out,
            publicKey.w,
            fieldSize
        )
    } else {
        // The key's toString goes into the message, and nothing has been written to out when this
        // throws.
        throw TlsException("Unsupported public key type: $publicKey", 0)
    }
}

/**
 * Writes one TLS record in this order: the content type, a version whose first byte is 3 followed
 * by the record's version code, the payload length as 16 bits, and then the payload.
 */
suspend fun writeRecord(output: io.ktor.utils.io.N_2, record: TlsRecord) {
    (output as io.ktor.utils.io.F_2).n0(record.type.code.toByte())
    output.n0(3.toByte())
    output.n0(record.version.code.toByte())
    // remaining is cut to a Short, so only the low 16 bits of the length are written.
    output.v0(record.packet.remaining.toInt().toShort())
    output.t0(record.packet)
    output.s(1)
}

/**
 * Writes the four-byte handshake header directly into the builder's memory, without a temporary
 * buffer.
 */
fun writeHandshakeHeader(out: BytePacketBuilder, type: TlsHandshakeType, length: Int) {
    // The handshake length field is 24 bits wide, and 16777215 is 2^24 - 1.
    if (length > 16777215) {
        // A length of 16777216 throws here, and 16777215 is the largest length accepted.
        throw TlsException(Texts.withNumber(length, "TLS handshake size limit exceeded: "), 0)
    }
    // The type goes in the top byte and the length in the low 24 bits, e.g. type 1 with length 300
    // gives 0x0100012C.
    val header = type.code shl 24 or length
    // tailPosition is where the next byte of the tail chunk goes, and tailEndExclusive is the end
    // of its space.
    val position = out.tailPosition
    // Fast path: the header goes straight into the tail chunk when more than 4 bytes are free.
    // Otherwise a head chunk with room for 4 bytes is prepared.
    if (out.tailEndExclusive - position > 4) {
        // The position was saved before tailPosition is moved past the 4 bytes, so putInt writes
        // at the old position.
        out.tailPosition = position + 4
        out.tailMemory.putInt(position, header)
        return
    }
    val buffer = out.prepareWriteHead(4)
    val memory = buffer.memory
    val writePosition = buffer.writePosition
    val available = buffer.limit - writePosition
    // The prepared chunk is checked again, and DataException reports the 4 bytes wanted against
    // what is available.
    if (available < 4) {
        throw DataException("regular integer", 4, available)
    }
    memory.putInt(writePosition, header)
    buffer.commitWritten(4)
    // Must follow commitWritten so the builder counts the 4 new bytes.
    out.afterHeadWrite()
}

/**
 * Returns the text range that runs from the start rectangle to the end rectangle, both given in
 * screen coordinates.
 */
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
    // For example, a start range of 10..15 and an end range of 3..8 give 3..15, the lowest start
    // and the highest end, whichever rectangle comes first.
    val min = Math.min(start, (endRange shr 32).toInt())
    val end = (endRange and 0xffffffffL).toInt()
    return RangePacking.packRange(min, Math.max(end, (startRange and 0xffffffffL).toInt()))
}

/**
 * Tells whether a cursor offset sits where the text direction changes.
 */
fun isBiDiBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
    // The line is needed for its start and end offsets in the check below.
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

/**
 * With size 3, indexes 0 to 2 pass, and 3 or -1 throw IndexOutOfBoundsException.
 */
fun checkElementIndex(index: Int, size: Int) {
    // Valid element indexes run from 0 to size - 1.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(Strings.joinNumbers("index: ", index, size, ", size: "))
    }
}

/**
 * With size 3, index 3 passes here but 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    // Position indexes may equal size, which means the slot after the last element.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(Strings.joinNumbers("index: ", index, size, ", size: "))
    }
}

/**
 * With size 5, 2 to 2 passes as an empty range, 3 to 1 throws IllegalArgumentException, and 0 to 6
 * throws IndexOutOfBoundsException.
 */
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

/**
 * Finds an emoji font provider installed with the system and builds an EmojiCompat config that
 * loads its font, or returns null when there is none.
 */
fun createEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
    val packageManager = context.packageManager
    // Throws when the context has no package manager, before any query runs.
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Flags 0 ask for no extra query options, the providers are visited in the order the package
    // manager returns them, and the first system provider wins.
    val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
    var info: ProviderInfo?
    // Looks for a font provider that is part of the system image.
    while (true) {
        if (!iterator.hasNext()) {
            info = null
            break
        }
        // A provider from a system package ends the loop with info set, while running out of
        // entries sets info to null.
        info = iterator.next().providerInfo
        // Entries without provider info are skipped rather than ending the search.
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
            // The query string names the font asked of the provider, and the certificates let the
            // font request check the provider package's signatures.
            FontRequest(authority, packageName, "emojicompat-emoji-font", certificates)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that cannot be found is logged with Log.wtf and gives a null request, so
            // the method returns null.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        fontRequest = null
    }
    // Returns null when no system provider exists or its package lookup fails.
    return if (fontRequest != null) FontRequestEmojiCompatConfig(FontRequestMetadataLoader(context, fontRequest)) else null
}

/**
 * Asks the converters for a value of typeInfo from the body and takes the first result that the
 * converted flow yields; when there is none, it falls back as described below.
 */
suspend fun deserialize(converters: ArrayList<*>, body: io.ktor.utils.io.K_2, typeInfo: TypeInfo, charset: Charset): Any {
    val convertedFlow = Pc.b_2(Ed.m_2(converters, 0), charset, typeInfo, body)
    val result = FlowBuilders.firstOrNull(convertedFlow, Bd.v0_2(body, null, 9))
    // With no converted result there are three outcomes: the channel itself when its check fails,
    // NullBody for a nullable type, and DataException otherwise.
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

/**
 * Builds React Native text attributes from a props map buffer: every field starts at its unset
 * default, then each known key overwrites its own field.
 */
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
    // The default text shadow colour is fixed and applies until key 19 changes it.
    result.mTextShadowColor = 1426063360
    // Keys that are not listed are ignored.
    for (entry in props as Iterable<MapBufferEntry>) {
        when (entry.key) {
            0 -> {
                // Setting the colour also raises mIsColorSet, so an explicit colour can be told
                // apart from the unset default; key 1 does the same for the background.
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
            // Font size goes through setFontSize, the same call that keys 9 and 29 repeat with
            // mFontSizeInput.
            4 -> result.setFontSize(entry.doubleValue.toFloat())
            // ValueEncoder parses the weight and style strings into the int fields that start at
            // -1.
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
                    // For example, small-caps and tabular-nums give 'smcp', 'tnum'.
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
            // Line height also goes through its setter, which keys 9 and 29 call again with the
            // stored input.
            11 -> result.setLineHeight(entry.doubleValue.toFloat())
            15 -> {
                val decorationLine = entry.stringValue
                // Both flags are reset first, so each value replaces earlier decorations rather
                // than adding to them.
                result.mIsUnderlineTextDecorationSet = false
                result.mIsLineThroughTextDecorationSet = false
                // Splits a value such as "underline-strikethrough" on hyphens. Parts other than
                // the two known ones are ignored.
                val list = Regex("-").split(decorationLine)
                // Drops trailing empty parts.
                var parts: Collection<String> = emptyList()
                if (!list.isEmpty()) {
                    // For example, underline- splits into underline and an empty part; the
                    // backward walk stops at index 0 and keeps one part.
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
                // A part written as line-through is split into line and through, and neither of
                // these sets a flag.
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
            // Shadow offsets arrive in density-independent units and are stored in pixels.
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
                // An unknown transform is logged and falls back to NONE instead of keeping the
                // earlier value.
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

/**
 * Finds the line that a handwriting gesture point falls on, or returns -1 when the point lies
 * outside that line's area widened by the margin.
 */
fun getLineForHandwritingGesture(multiParagraph: MultiParagraph, offset: Long, viewConfiguration: ViewConfiguration?): Int {
    // Without a view configuration the margin is zero.
    val lineMargin = if (viewConfiguration != null) viewConfiguration.handwritingGestureLineMargin else 0.0F
    // The nearest line for the y position is picked first, and the bounds checks then decide
    // whether the point is close enough; with a margin of 8 and a line from 100 to 120, y = 126
    // keeps the line and y = 130 gives -1.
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

/**
 * Maps a screen rectangle to the packed text range it covers, or to the zero range when either the
 * layout result or the layout node coordinates are null.
 */
fun getRangeForScreenRect(layoutState: TextLayoutState, rect: Rect, granularity: Int): Long {
    val layoutResult = layoutState.layoutResult
    val multiParagraph = if (layoutResult != null) layoutResult.value.multiParagraph else null
    val coordinates = layoutState.textLayoutNodeCoordinates
    // ContainsCenter takes a character only if the centre of its bounding box lies inside the
    // rectangle.
    if (multiParagraph != null && coordinates != null) {
        // Moves the screen rectangle into layout-local coordinates before the hit test.
        return multiParagraph.getRangeForRect(rect.translate(coordinates.screenToLocal(0L)), granularity, TextInclusionStrategies.ContainsCenter)
    }
    return TextRanges.ZERO
}

/**
 * Tells whether a named WebView feature is available through either the framework or the WebView
 * package.
 */
fun isFeatureSupported(name: String): Boolean {
    // Every known ApiFeature is scanned and all those whose name matches are kept, since more than
    // one may share a name.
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
        // Support codes 0, 1 and 3 to 6 count as supported by the framework, 2 never does, and any
        // other code counts only on SDK 33 or later.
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
    // The result is false only when no matching feature is supported either way.
    return false
}

/**
 * Reads whether the camera reports a flash unit, treating any failure to read the key as no flash.
 */
fun isFlashAvailable(characteristics: CameraCharacteristicsCompat): Boolean {
    var available: Boolean?
    try {
        val key = CameraCharacteristics.FLASH_INFO_AVAILABLE
        // Some devices throw BufferUnderflowException when this key is read; that case is treated
        // as having no flash.
        available = (characteristics.impl as CameraCharacteristicsImpl).get(key) as Boolean?
    } catch (e: BufferUnderflowException) {
        // A device listed with the buffer-underflow quirk gets a warning, and any other device
        // logs an error together with the exception.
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

/**
 * Measures an event by running the serializer over it into a counter, then compares the counter's
 * total with the limit.
 */
fun isWithinSizeLimit(event: U1_2, options: y2_2): Boolean {
    val serializer = options.serializer
    val logger = options.logger
    // For example, a size of 1048576 passes and 1048577 fails.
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

