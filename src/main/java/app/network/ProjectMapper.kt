/*
 * Groups unrelated top-level helpers: a one-time native library load, TLS setup over an existing
 * socket connection, URL copying, parsing and formatting, mapping error strings to Status values,
 * walking, listing and deleting file trees, image-size and float-packing math, and Compose helpers
 * that keep values in composer slots. The only file-level state is fabricLoaded, which
 * loadFabricSoLibrary reads and sets. The Compose helpers must run inside a composition and read
 * their remembered slots in a fixed order, so reordering those reads changes which slot each value
 * comes from.
 */
@file:JvmName("ProjectMapper")

package app.network

import ai.misato.library.CaptureEditor
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.text.TextUtils
import androidx.compose.runtime.Composer
import assets.Asset
import borders.BorderSpec
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.soloader.SoLoader
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import containers.ContainerShape
import containers.Containers
import contents.ContentLambda
import decor.Decoration
import defaults.PaddingDefaults
import entries.AssetEntry
import entries.EditorEntry
import entries.Entry
import entries.FolderEntry
import filestats.FileStat
import folders.Folder
import fonts.LoadedFont
import fonts.Weight
import imaging.ImageData
import imaging.TargetSize
import io.ktor.utils.io.F_2
import io.sentry.Z1_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.CoroutineContext
import lambdas.ComposableContent
import lambdas.ComposableContents
import layout.ContentPadding
import motion.DecaySpec
import params.DecodedParameters
import parcels.ParcelModel
import pathutil.EncodedPaths
import paths.PathName
import paths.PathSegment
import physics.DensityDecay
import platform.CompositionLocals
import projects.ActionLambda
import projects.ProjectRequest
import projects.ProjectSource
import query.QueryStrings
import resources.DrawableCache
import runtime.NodeApplier
import runtime.SlotEditor
import runtime.SlotSentinels
import scaling.ScaleModes
import scrolling.FlingHandler
import scrolling.ScrollAxis
import security.TlsSettings
import sockets.SocketConnection
import sockets.TcpSocket
import styles.SheetStyle
import tags.ClassTag
import tls.TlsSettingsBuilder
import tracing.TraceSections
import units.ScreenDensity
import urls.ParametersBuilder
import urls.Url
import urls.UrlBuilder
import urls.UrlParsing
import walking.FileVisitor

@Volatile
var fabricLoaded = false

/**
 * Loads the fabric JNI library once, under a `FabricSoLoader` trace span.
 */
fun loadFabricSoLibrary() {
  // Every call after a completed load returns here; if loadLibrary throws, the flag stays false
  // and a later call tries again.
  if (fabricLoaded) return
  TraceSections.beginSection("FabricSoLoader")
  // The start and end markers bracket only the loadLibrary call, inside the trace section.
  ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_START)
  SoLoader.loadLibrary("fabricjni")
  ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_END)
  Trace.endSection()
  // Set last, so the flag is true only once loadLibrary has returned without throwing.
  fabricLoaded = true
}

/** Builds TLS settings with the platform's default X509 trust manager and opens a TLS session. */
suspend fun SocketConnection.startTls(context: CoroutineContext, configure: (TlsSettingsBuilder) -> Unit): TcpSocket {
  // configure runs first, so the certificates, cipher suites and server name it sets on the
  // builder are the ones copied into TlsSettings.
  val builder = TlsSettingsBuilder()
  configure(builder)
  val random = SecureRandom()
  val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())!!
  // Passing a null KeyStore makes the factory use the platform's default trust store.
  factory.init(null as KeyStore?)
  val trustManagers = factory.trustManagers!!
  // first() throws NoSuchElementException if the factory returns no X509TrustManager.
  val trustManager = trustManagers.filterIsInstance<X509TrustManager>().first()
  return openTls(this, context, TlsSettings(random, builder.certificates, trustManager, builder.cipherSuites, builder.serverName))
}

/** Opens a TLS session over [connection]; on failure both channels and the socket are closed. */
@Throws(IOException::class)
suspend fun openTls(connection: SocketConnection, context: CoroutineContext, settings: TlsSettings): TcpSocket {
  try {
    // Any Throwable from opening the session, cancellation included, goes to the catch block.
    return TlsSessions.open(connection.socket, connection.input, connection.output, settings, context)
  } catch (e: Throwable) {
    // Input and output are both given the same cause before the socket closes, and the original
    // exception is then rethrown, so the caller still sees it.
    connection.input.a(e)
    connection.output.a(e)
    connection.socket.close()
    throw e
  }
}

/** Builds a path segment from a string. */
fun String.toPathSegment(): PathSegment {
  return PathSegment(this)
}

/** Builds a path name from a string. */
fun String.toPathName(): PathName {
  return PathName(this)
}

/**
 * Carries over environment, projectId and cacheDir; mode and ioDispatcher are left null in the new
 * request.
 */
internal fun copyForRequest(source: ProjectSource) = ProjectRequest(
  environment = source.environment,
  mode = null,
  projectId = source.projectId,
  cacheDir = source.cacheDir,
  ioDispatcher = null,
)

/** Tags an object with its class's simple name. */
fun classTagOf(obj: Any): ClassTag {
  return ClassTag(obj.javaClass.simpleName)
}

/** Walks [file] depth-first, reporting directories on entry and exit and files in between. */
fun walkFiles(file: File, visitor: FileVisitor) {
  // enterDirectory is called even when the starting file is a plain file; listFiles then returns
  // null, so that file gets an enter and a leave with nothing in between.
  visitor.enterDirectory(file)
  // listFiles returns null for a non-directory or on an I/O error, and both cases are treated as
  // an empty directory.
  val children = file.listFiles()
  if (children != null) {
    for (child in children) {
      if (child.isDirectory) {
        // A subdirectory is walked completely before its next sibling, so its enter and leave
        // calls nest inside the parent's pair.
        walkFiles(child, visitor)
      } else {
        visitor.visitFile(child)
      }
    }
  }
  visitor.leaveDirectory(file)
}

/** Parses an error of the form `CODE` or `CODE:message` into a [Status]. */
fun statusForError(error: String?): Status {
  // A null or empty error gives status 17499 with no message.
  if (TextUtils.isEmpty(error)) {
    return Status(17499, null, null, null)
  }
  // With limit 2, any further colons stay in the message: "A: b:c" gives code "A" and message
  // "b:c", both trimmed; "TIMEOUT" gives a single part and a null message.
  val parts = error!!.split(":", limit = 2).map { it.trim() }
  if (parts.size > 1) {
    return statusForErrorCode(parts[0], parts[1])
  }
  return statusForErrorCode(parts[0], null)
}

/** Maps an error code to its status code; unknown codes keep the code in the message. */
fun statusForErrorCode(code: String, message: String?): Status {
  // Several codes share one status, for example INVALID_EMAIL and INVALID_IDENTIFIER both give
  // 17008; any code not listed falls to 17499.
  val statusCode = when (code) {
    "USER_CANCELLED" -> 18001
    "INVALID_RECIPIENT_EMAIL" -> 17033
    "WEB_CONTEXT_ALREADY_PRESENTED" -> 17057
    "INTERNAL_SUCCESS_SIGN_OUT" -> 17091
    "INVALID_IDP_RESPONSE", "INVALID_LOGIN_CREDENTIALS", "INVALID_PENDING_TOKEN" -> 17004
    "DYNAMIC_LINK_NOT_ACTIVATED" -> 17068
    "QUOTA_EXCEEDED" -> 17052
    "WEB_NETWORK_REQUEST_FAILED" -> 17061
    "INVALID_RECAPTCHA_VERSION" -> 17206
    "RECAPTCHA_NOT_ENABLED" -> 17200
    "EXPIRED_OOB_CODE" -> 17029
    "UNAUTHORIZED_DOMAIN" -> 17038
    "INVALID_OOB_CODE" -> 17030
    "MISSING_EMAIL" -> 17034
    "INVALID_CODE" -> 17044
    "INVALID_HOSTING_LINK_DOMAIN" -> 17214
    "TOKEN_EXPIRED" -> 17021
    "INVALID_TENANT_ID" -> 17079
    "ALTERNATE_CLIENT_IDENTIFIER_REQUIRED" -> 18002
    "INVALID_SESSION_INFO" -> 17046
    "SECOND_FACTOR_EXISTS" -> 17087
    "INVALID_EMAIL", "INVALID_IDENTIFIER" -> 17008
    "ADMIN_ONLY_OPERATION" -> 17085
    "MISSING_OR_INVALID_NONCE" -> 17094
    "INVALID_CERT_HASH" -> 17064
    "NO_SUCH_PROVIDER" -> 17016
    "MFA_ENROLLMENT_NOT_FOUND" -> 17084
    "MISSING_PASSWORD" -> 17035
    "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> 17014
    "TIMEOUT", "<<Network Error>>" -> 17020
    "INVALID_REQ_TYPE" -> 17207
    "INVALID_RECAPTCHA_ACTION" -> 17203
    "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> 17006
    "WEB_INTERNAL_ERROR" -> 17062
    "SECOND_FACTOR_LIMIT_EXCEEDED" -> 17088
    "MISSING_MFA_ENROLLMENT_ID" -> 17082
    "USER_NOT_FOUND", "EMAIL_NOT_FOUND" -> 17011
    "CAPTCHA_CHECK_FAILED" -> 17056
    "WEAK_PASSWORD" -> 17026
    "UNSUPPORTED_FIRST_FACTOR" -> 17089
    "INVALID_SENDER" -> 17032
    "MISSING_PHONE_NUMBER" -> 17041
    "INVALID_DYNAMIC_LINK_DOMAIN" -> 17074
    "MISSING_MFA_PENDING_CREDENTIAL" -> 17081
    "UNSUPPORTED_PASSTHROUGH_OPERATION" -> 17095
    "EMAIL_EXISTS" -> 17007
    "INVALID_ID_TOKEN" -> 17017
    "WEB_STORAGE_UNSUPPORTED" -> 17065
    "MISSING_CLIENT_TYPE" -> 17204
    "MISSING_RECAPTCHA_VERSION" -> 17205
    "UNVERIFIED_EMAIL" -> 17086
    "REJECTED_CREDENTIAL" -> 17075
    "INVALID_MFA_PENDING_CREDENTIAL" -> 17083
    "INVALID_VERIFICATION_PROOF" -> 17049
    "INVALID_PROVIDER_ID" -> 17071
    "CREDENTIAL_MISMATCH" -> 17002
    "WEB_CONTEXT_CANCELED" -> 17058
    "REQUIRES_SECOND_FACTOR_AUTH" -> 17078
    "MISSING_CLIENT_IDENTIFIER" -> 17093
    "INVALID_MESSAGE_PAYLOAD" -> 17031
    "RESET_PASSWORD_EXCEED_LIMIT", "TOO_MANY_ATTEMPTS_TRY_LATER" -> 17010
    "INVALID_CUSTOM_TOKEN" -> 17000
    "INVALID_PASSWORD" -> 17009
    "INVALID_RECAPTCHA_TOKEN" -> 17202
    "SESSION_EXPIRED" -> 17051
    "MISSING_CODE" -> 17043
    "FEDERATED_USER_ID_ALREADY_LINKED" -> 17025
    "MISSING_RECAPTCHA_TOKEN" -> 17201
    "USER_DISABLED" -> 17005
    "INVALID_PHONE_NUMBER" -> 17042
    "INVALID_APP_CREDENTIAL" -> 17028
    "MISSING_CONTINUE_URI" -> 17040
    "MISSING_SESSION_INFO" -> 17045
    "EMAIL_CHANGE_NEEDS_VERIFICATION" -> 17090
    "UNSUPPORTED_TENANT_OPERATION" -> 17073
    else -> 17499
  }
  // For an unknown code the message keeps the code: ("FOO", "bar") gives "FOO:bar", and ("FOO",
  // null) gives "FOO". A known code keeps only the message part.
  if (statusCode == 17499) {
    if (message != null) {
      return Status(statusCode, "$code:$message", null, null)
    }
    return Status(statusCode, code, null, null)
  }
  return Status(statusCode, message, null, null)
}

/**
 * Wraps a byte array in a channel for streaming read operations.
 */
fun toReadBuffer(content: ByteArray): F_2 {
  // ByteBuffer.wrap shares the array rather than copying it, covering every byte from index 0.
  val buffer = ByteBuffer.wrap(content, 0, content.size)
  return F_2(buffer)
}

/** Packs two floats' raw bits into one long, the first in the high half. */
fun packFloats(first: Float, second: Float): Long {
  // Raw bits keep NaN payloads exactly as they are; packFloats(1f, 2f) gives 0x3F80000040000000.
  val high = java.lang.Float.floatToRawIntBits(first).toLong()
  // The mask stops a negative second value's sign, widened to Long, from filling the high half.
  return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Lays out [content] in a container along [axis]. The trailing ints are the composer's
 * change and default masks.
 */
fun OrientedLayout(
  padding: ContentPadding?,
  axis: ScrollAxis?,
  decoration: Decoration?,
  style: SheetStyle?,
  shape: ContainerShape?,
  border: BorderSpec?,
  overlay: Decoration?,
  content: ComposableContent,
  composer: Composer,
  changed: Int,
  changed1: Int,
  defaults: Int,
) {
  // The composer returned by q is used for every later slot call in this function.
  val group = composer.q(849435003)
  // For each parameter that is not defaulted and whose caller bits are clear, group.changed
  // chooses between two adjacent bits, such as 32 or 16 for axis and 67108864 or 33554432 for
  // decoration; a defaulted parameter gets fixed bits instead.
  var flags = changed or 2
  val axisDefault = defaults and 2
  if (axisDefault != 0) {
    flags = changed or 0x32
  } else if ((changed and 0x30) == 0) {
    // axis is compared by ordinal, with -1 for null, so passing null twice in a row counts as
    // unchanged.
    flags = flags or if (group.changed(axis?.ordinal ?: -1)) 32 else 16
  }
  // 0xdb6d80 sets fixed bits for parameter positions that are not compared here.
  var flags1 = 0xdb6d80 or flags
  val decorationDefault = defaults and 0x100
  var decorationValue: Decoration?
  if (decorationDefault != 0) {
    flags1 = 0x6db6d80 or flags
    decorationValue = decoration
  } else if ((changed and 0x6000000) == 0) {
    decorationValue = decoration
    flags1 = flags1 or if (group.changed(decoration)) 67108864 else 33554432
  } else {
    decorationValue = decoration
  }
  val styleDefault = defaults and 0x200
  var styleValue: SheetStyle?
  if (styleDefault != 0) {
    flags1 = flags1 or 0x30000000
    styleValue = style
  } else if ((changed and 0x30000000) == 0) {
    styleValue = style
    flags1 = flags1 or if (group.changed(style)) 536870912 else 268435456
  } else {
    styleValue = style
  }
  val shapeDefault = defaults and 0x1000
  val flags2: Int
  var shapeValue: ContainerShape?
  if (shapeDefault != 0) {
    flags2 = changed1 or 0x1b6
    shapeValue = shape
  } else {
    shapeValue = shape
    // shape is compared whenever it is not defaulted, without first checking the caller's bits.
    flags2 = (changed1 or 0x36) or if (group.changed(shape)) 256 else 128
  }
  val borderDefault = defaults and 0x8000
  val flags3: Int
  var borderValue: BorderSpec?
  if (borderDefault != 0) {
    flags3 = flags2 or 0x36c00
    borderValue = border
  } else {
    borderValue = border
    // border, like shape, is compared whenever it is not defaulted.
    flags3 = (flags2 or 0x6c00) or if (group.changed(border)) 131072 else 65536
  }
  var flags4 = flags3 or 0x6d80000
  val overlayDefault = defaults and 0x80000
  var overlayValue: Decoration?
  if (overlayDefault != 0) {
    flags4 = flags3 or 0x36d80000
    overlayValue = overlay
  } else if ((changed1 and 0x30000000) == 0) {
    overlayValue = overlay
    flags4 = flags4 or if (group.changed(overlay)) 536870912 else 268435456
  } else {
    overlayValue = overlay
  }
  val axisValue: ScrollAxis?
  val paddingValue: ContentPadding?
  if ((flags1 and 0x12492493) == 306783378 && (flags4 and 0x12492493) == 306783378 && group.skipping) {
    group.skipToGroupEnd()
    axisValue = axis
    paddingValue = padding
  } else {
    group.startDefaults()
    val argFlags: Int
    // Bit 1 of changed is set by the restart lambda below; when it is set and the defaults are
    // still valid, the values passed in are kept instead of recomputing defaults.
    if ((changed and 1) != 0 && !group.defaultsInvalid) {
      group.skipToGroupEnd()
      paddingValue = padding
      argFlags = flags1 and 0xe.inv()
      axisValue = axis
    } else {
      paddingValue = PaddingDefaults.padding(group)
      argFlags = flags1 and 0xe.inv()
      // A defaulted axis becomes Vertical, and each other defaulted parameter becomes null.
      axisValue = if (axisDefault != 0) ScrollAxis.Vertical else axis
      if (decorationDefault != 0) {
        decorationValue = null
      }
      if (styleDefault != 0) {
        styleValue = null
      }
      if (shapeDefault != 0) {
        shapeValue = null
      }
      if (borderDefault != 0) {
        borderValue = null
      }
      if (overlayDefault != 0) {
        overlayValue = null
      }
    }
    group.endDefaults()
    group.startReplaceGroup(1849434622)
    // The action lambda is created on the first pass only; after that the slot returns the stored
    // instance.
    var action = group.rememberedValue()
    if (action === SlotSentinels.Empty) {
      action = ActionLambda(29)
      group.updateRememberedValue(action)
    }
    val onAction = action as Function0<*>
    group.endGroup(false)
    // The body lambda captures the resolved axis, padding and content.
    val body = ComposableContents.remember(-285115365, ContentLambda(axisValue, paddingValue, content, 13), group)
    val shifted = argFlags shr 12
    // Container's last two ints are assembled from bit slices of argFlags and flags4 together with
    // fixed bits.
    Containers.Container(
      null, null, null, null, decorationValue, styleValue, null, null, shapeValue, null, null, borderValue, null,
      null, overlayValue, null, onAction, null, false, null, body, group,
      (shifted and 0x70000) or (0xdb6 or (shifted and 0xe000)) or 0xd80000 or ((flags4 shl 18) and 0xe000000) or 0x30000000,
      ((flags4 shr 15) and 0xe000) or (((flags4 shr 12) and 0x70) or 0x6d80d86) or 0x30030000,
    )
  }
  // When a scope is returned, its block repeats this call with the resolved values and changed or
  // 1, so the repeat takes the keep-as-passed branch.
  val scope = group.endRestartGroup()
  if (scope != null) {
    scope.block = { nextComposer: Composer, _: Int ->
      OrientedLayout(
        paddingValue, axisValue, decorationValue, styleValue, shapeValue, borderValue, overlayValue, content,
        nextComposer, changed or 1, changed1, defaults,
      )
    }
  }
}

/**
 * Creates a builder holding a copy of [source]'s parts.
 */
fun copyRequestBuilder(source: Url): UrlBuilder {
  // Copies each part in turn; the query is parsed again from encodedQuery into a new
  // ParametersBuilder.
  val b = UrlBuilder()
  b.protocol = source.protocol
  b.host = source.host
  b.port = source.port
  EncodedPaths.setEncodedPath(b, source.encodedPath)
  b.encodedUser = source.encodedUser
  b.encodedPassword = source.encodedPassword
  val h = ParametersBuilder(2)
  h.appendAll(QueryStrings.parse(source.encodedQuery))
  b.encodedParameters = h
  // parameters is built over the same builder h that is stored as encodedParameters.
  b.parameters = DecodedParameters(h)
  b.encodedFragment = source.encodedFragment
  b.trailingQuery = source.trailingQuery
  return b
}

/**
 * Parses a URL string into a [Url].
 */
fun parseUrl(value: String): Url {
  // A fresh builder is used for every call, so nothing carries over between calls.
  val builder = UrlBuilder()
  UrlParsing.parseInto(builder, value)
  return builder.build()
}

fun recordMessage(message: String) {
  Z1_2.d().a(message)
}

/** Ratio that scales the source size to the destination: the larger one for mode 0, the smaller for mode 1. */
fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: Int): Double {
  // Ratios are destination over source on each axis: 200x100 into 100x100 gives 0.5 and 1.0, so
  // ordinal 0 returns 1.0 and ordinal 1 returns 0.5. A zero source side gives Infinity, or NaN
  // when the destination side is also 0.
  val widthRatio = dstWidth.toDouble() / srcWidth
  val heightRatio = dstHeight.toDouble() / srcHeight
  val ordinal = ScaleModes.ordinal(mode)
  if (ordinal != 0) {
    if (ordinal != 1) {
      // Any ordinal other than 0 or 1 throws.
      throw NoWhenBranchMatchedException()
    }
    return Math.min(widthRatio, heightRatio)
  }
  return Math.max(widthRatio, heightRatio)
}

@Throws(IOException::class)
fun ensureDirectory(file: File) {
  // mkdirs returns false when another process or thread has just created the directory; the
  // isDirectory check accepts that case instead of throwing.
  if (!file.exists() && !file.mkdirs() && !file.isDirectory) {
    throw IOException("Could not create directory at $file")
  }
}

/** Deletes [file] and, for a directory, everything below it; returns whether [file] itself was deleted. */
fun deleteTree(file: File): Boolean {
  // Children are deleted first so that the directory is empty when delete runs; child failures are
  // ignored, and a leftover child makes the final delete return false.
  if (file.isDirectory) {
    val children = file.listFiles()
    if (children != null) {
      for (child in children) {
        deleteTree(child)
      }
    }
  }
  // For a plain file, or when the listing fails, this is a plain delete.
  return file.delete()
}

fun parcelFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): ParcelModel {
  // checkNotNull throws NullPointerException when creator is null.
  Preconditions.checkNotNull(creator)
  val parcel = Parcel.obtain()
  // The whole array is unmarshalled, then the position is rewound to 0 so that createFromParcel
  // reads from the start.
  parcel.unmarshall(bytes, 0, bytes.size)
  parcel.setDataPosition(0)
  // A creator that produces some other type fails here with ClassCastException.
  val model = creator.createFromParcel(parcel) as ParcelModel
  parcel.recycle()
  return model
}

/** Maps the names of the files directly in this directory to their stats. */
fun File.listFileStats(): Map<String, FileStat> {
  // A missing path or a plain file gives an empty map, and so does a null listing.
  if (!exists() || !isDirectory) return emptyMap()
  return this
    .listFiles()
    ?.filter(File::isFile)
    ?.associate { it.name to FileStat(it.length(), it.lastModified()) } ?: emptyMap()
}

/**
 * Uses two remembered slots in order: a DecaySpec built from the current density, then a
 * FlingHandler built from that spec.
 */
fun rememberFlingHandler(composer: Composer): FlingHandler {
  val screen = composer.consume(CompositionLocals.LocalDensity) as ScreenDensity
  val densityChanged = composer.changed(screen.density)
  var decay = composer.rememberedValue()
  val empty = SlotSentinels.Empty
  // A changed density or a first composition creates a new spec.
  if (densityChanged || decay === empty) {
    decay = DecaySpec(DensityDecay(screen))
    composer.updateRememberedValue(decay)
  }
  val decaySpec = decay as DecaySpec
  // A new spec counts as changed, so the handler is rebuilt in the same pass.
  val decayChanged = composer.changed(decaySpec)
  var handler = composer.rememberedValue()
  if (decayChanged || handler === empty) {
    handler = FlingHandler(decaySpec)
    composer.updateRememberedValue(handler)
  }
  return handler as FlingHandler
}

/**
 * Keeps the assets of AssetEntry items in list order; other entries and null assets are skipped,
 * and an empty list gives an empty result.
 */
fun List<Entry>.assets(): ArrayList<Asset> {
  val result = ArrayList<Asset>()
  for (entry in this) {
    val asset = if (entry is AssetEntry) entry.asset else null
    if (asset != null) {
      result.add(asset)
    }
  }
  return result
}

/**
 * Keeps the editors of EditorEntry items in list order and skips other entries and null editors.
 */
fun List<Entry>.editors(): ArrayList<CaptureEditor> {
  val result = ArrayList<CaptureEditor>()
  for (entry in this) {
    val editor = if (entry is EditorEntry) entry.editor else null
    if (editor != null) {
      result.add(editor)
    }
  }
  return result
}

fun getDrawable(context: Context, resId: Int): Drawable? {
  // Returns whatever the shared DrawableCache instance returns, which may be null.
  return DrawableCache.instance().getDrawable(context, resId)
}

/** Encoded path, prefixed with '/' when needed, followed by the query. */
fun encodedPathAndQuery(url: Url): String {
  val builder = StringBuilder()
  val encodedPath = url.encodedPath
  val encodedQuery = url.encodedQuery
  val trailingQuery = url.trailingQuery
  // "a/b" becomes "/a/b"; a blank path gets no slash.
  if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
    builder.append('/')
  }
  builder.append(encodedPath)
  // '?' is added when the query is non-empty or trailingQuery is set, so path "/a" with an empty
  // query and trailingQuery true gives "/a?".
  if (encodedQuery.length > 0 || trailingQuery) {
    builder.append("?")
  }
  builder.append(encodedQuery)
  return builder.toString()
}

fun hostAndPort(url: Url): String {
  // No scheme is included and the port is always appended, for example "host:8080".
  return url.host + ":" + url.port
}

/**
 * Keeps the folders of FolderEntry items in list order and skips other entries and null folders.
 */
fun List<Entry>.folders(): ArrayList<Folder> {
  val result = ArrayList<Folder>()
  for (entry in this) {
    val folder = if (entry is FolderEntry) entry.folder else null
    if (folder != null) {
      result.add(folder)
    }
  }
  return result
}

/** Whether the size, scaled by 4/3, reaches the target (2048 on both sides when there is none). */
fun isSizeBigEnough(width: Int, height: Int, target: TargetSize?): Boolean {
  // The scaled size is truncated to an int before comparing: a width of 1536 scales to 2048 and
  // passes, while 1535 gives 2046 and fails. Both sides must pass.
  if (if (target == null) (width * 1.3333334f).toInt() >= 2048.0f && (height * 1.3333334f).toInt() >= 2048
      else (width * 1.3333334f).toInt() >= target.width && (height * 1.3333334f).toInt() >= target.height) {
    return true
  }
  return false
}

/** Like [isSizeBigEnough], with width and height swapped for images rotated by 90 or 270 degrees. */
fun isImageBigEnough(image: ImageData?, target: TargetSize?): Boolean {
  if (image == null) {
    return false
  }
  // ensureMetadata is called before each read of rotation, width or height.
  image.ensureMetadata()
  val rotation = image.rotation
  // Only exactly 90 or 270 swaps the sides; 180 or any other value uses width and height as
  // stored.
  if (rotation != 90 && rotation != 270) {
    image.ensureMetadata()
    val width = image.width
    image.ensureMetadata()
    return isSizeBigEnough(width, image.height, target)
  }
  image.ensureMetadata()
  val height = image.height
  image.ensureMetadata()
  // With sides swapped, a 3000x1500 image rotated by 90 is checked as 1500 wide and 3000 high.
  return isSizeBigEnough(height, image.width, target)
}

/** True unless the byte is a UTF-8 continuation byte. */
fun isNotContinuationByte(b: Byte): Boolean {
  // As signed bytes, continuation bytes 0x80 to 0xBF are -128 to -65, so any value above -65 is
  // ASCII (0 to 127) or a lead byte (0xC0 to 0xFF, which is -64 to -1).
  return b > -65
}

/** Packs two floats' raw bits into one long, the first in the high half. */
fun packFloatBits(first: Float, second: Float): Long {
  // Gives the same result as packFloats for every input.
  val high = java.lang.Float.floatToRawIntBits(first)
  return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high.toLong() shl 32)
}

/** Closes groups until [index] lies inside the current parent group or the root is reached. */
fun unwindTo(writer: SlotEditor, applier: NodeApplier, index: Int) {
  // Each pass closes one group; the loop stops once index lies strictly inside the parent's range,
  // or when parent and index are both 0.
  while (true) {
    val parent = writer.parent
    if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
      return
    }
    writer.skipToGroupEnd()
    // applier.up runs only when the group being closed is a node, which keeps the applier's
    // position in step with the writer.
    if (writer.isNode(writer.parent)) {
      applier.up()
    }
    writer.endGroup()
  }
}

/** Recreates a typeface with synthetic weight (flag bit 1) and/or italic style (flag bit 2) when needed. */
fun synthesizeTypeface(flags: Int, typeface: Any?, font: LoadedFont, requestedWeight: Weight, requestedStyle: Int): Any? {
  // A value that is not a Typeface is returned unchanged.
  if (typeface !is Typeface) {
    return typeface
  }
  var italic = false
  val synthesizeWeight: Int
  // Weight is synthesized only when flag bit 1 is set, the weights differ, the requested weight is
  // at least BoldMinimum and the font is lighter than BoldMinimum.
  if ((flags and 1) != 0 && font.weight != requestedWeight) {
    val boldMinimum = Weight.BoldMinimum
    if (requestedWeight.compareTo(boldMinimum) >= 0 && font.weight.value < boldMinimum.value) {
      synthesizeWeight = 1
    } else {
      synthesizeWeight = 0
    }
  } else {
    synthesizeWeight = 0
  }
  val synthesizeStyle: Int
  if ((flags and 2) != 0) {
    // Any non-zero style triggers synthesis, but only style 1 makes it italic: style 2 with flag
    // bit 2 recreates a non-italic typeface at the font's own weight.
    if (requestedStyle != 0) {
      synthesizeStyle = 1
    } else {
      synthesizeStyle = 0
    }
  } else {
    synthesizeStyle = 0
  }
  if (synthesizeStyle == 0 && synthesizeWeight == 0) {
    return typeface
  }
  // When only the style is synthesized, the font's own weight is kept.
  val weight = if (synthesizeWeight != 0) requestedWeight.value else font.weight.value
  if (synthesizeStyle != 0) {
    if (requestedStyle == 1) {
      italic = true
    }
  }
  // This three-argument Typeface.create is available from API level 28.
  return Typeface.create(typeface, weight, italic)
}

/** Copies every part of [url] into this builder. */
fun UrlBuilder.copyFrom(url: UrlBuilder) {
  protocol = url.protocol
  host = url.host
  port = url.port
  // Path segments are assigned directly from the source builder.
  encodedPathSegments = url.encodedPathSegments
  encodedUser = url.encodedUser
  encodedPassword = url.encodedPassword
  // A new ParametersBuilder is filled from the source's encoded parameters, and both
  // encodedParameters and parameters are set over it rather than over the source's builder.
  val h = ParametersBuilder(2)
  b_2.h(h, url.encodedParameters)
  encodedParameters = h
  parameters = DecodedParameters(h)
  encodedFragment = url.encodedFragment
  trailingQuery = url.trailingQuery
}
