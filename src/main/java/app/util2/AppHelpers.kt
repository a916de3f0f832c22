@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import A2.ComposableRestart
import B3.EncoderCallback
import F.StripeInfo
import F7.BridgeLambda
import J.SwitchableRowContent
import W.LinearDisplayUnits
import W.SharedAccess
import W.Visibility
import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.schema.FolderInfo
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Layout
import android.text.TextPaint
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.compose.runtime.Composer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMapBuilder
import com.facebook.react.bridge.WritableArray
import com.horcrux.svg.SVGLength.UnitType
import java.io.EOFException
import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.firebase.FirebaseClient
import app.ui3.AppIcons
import app.ui3.ComposableInvokerI
import app.ui3.Pixel
import app.ui3.StackContent2
import app.ui3.TabRowHost

abstract class AppHelpers : EncoderCallback {

    abstract fun intValue(): Int

    abstract fun booleanValue(): Boolean

    companion object {

        @JvmField
        var delegate: NativeLoaderDelegate? = null
        const val NONE: Int = 0
        @JvmField
        var loadingThread: Thread? = null

        // Applies the alpha factor to the color and composites it over the second color.
        @JvmStatic
        fun blendColorAlpha(alphaFactor: Float, overlay: Int, color: Int): Int {
            return n3.a_2.c(n3.a_2.e(color, Math.round(Color.alpha(color) * alphaFactor)), overlay)
        }

        @JvmStatic
        fun loadNativeLibrary(name: String): Boolean {
            // The delegate is read under the class lock, but loading happens outside it, so a slow
            // load does not block other callers.
            val loader = synchronized(AppHelpers::class.java) {
                delegate ?: throw IllegalStateException(
                    "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate())."
                )
            }
            return loader.loadLibrary(name)
        }

        /**
         * Parses a Content-Type header value.
         *
         * @param header content type header text
         * @return the parsed content type
         * @throws A9.e_2 if the header is malformed
         */
        @JvmStatic
        fun parseContentType(header: String): Fc.g_2 {
            // A blank header yields the default content type instead of an error.
            if (zd.j_2.g0(header)) {
                return Fc.g_2.f
            }
            val headerValue = hd.f_2.A0(r9.c.y(header)) as Fc.k_2
            val value = headerValue.a
            val params = headerValue.b
            var slashIndex = zd.j_2.d0(value, '/', 0, 6)
            if (slashIndex == -1) {
                // A value without a slash is accepted only when it is exactly "*", which is
                // treated as the default type. Anything else is malformed.
                if (zd.j_2.B0(value).toString() != "*") {
                    throw A9.e_2("Bad Content-Type format: $header", 1, false)
                }
                return Fc.g_2.f
            }
            val type = zd.j_2.B0(value.substring(0, slashIndex)).toString()
            if (type.length == 0) {
                throw A9.e_2("Bad Content-Type format: $header", 1, false)
            }
            slashIndex++
            val subtype = zd.j_2.B0(value.substring(slashIndex)).toString()
            // Spaces inside type or subtype are rejected after trimming. A second slash in the
            // subtype is also malformed. For example, "text/html/x" throws.
            if (zd.j_2.X(type, ' ') || zd.j_2.X(subtype, ' ')) {
                throw A9.e_2("Bad Content-Type format: $header", 1, false)
            }
            if (subtype.length == 0 || zd.j_2.X(subtype, '/')) {
                throw A9.e_2("Bad Content-Type format: $header", 1, false)
            }
            return Fc.g_2(type, subtype, params)
        }

        // Reads from the current chunk when it has room, otherwise from a prepared chunk.
        @JvmStatic
        fun readShort(input: ad.d_2): Short {
            val limit = input.e
            val position = input.d
            // The fast path needs strictly more than 2 bytes left. When exactly 2 remain, the
            // slower prepared-chunk path is used, which also advances to the next chunk.
            if (limit - position > 2) {
                input.d = position + 2
                return input.c_2.getShort(position)
            }
            val buffer = bd.c.d(input, 2)
            if (buffer == null) {
                B6.a_2.o0(2)
                throw NullPointerException()
            }
            val data = buffer.a
            val readPosition = buffer.b
            if (buffer.c - readPosition < 2) {
                throw EOFException("Not enough bytes to read a short integer of size 2.")
            }
            val value = data.getShort(readPosition)
            // Consumes the 2 bytes from the prepared buffer, then hands the buffer back so the
            // input's position stays consistent.
            buffer.c(2)
            bd.c.a(input, buffer)
            return value
        }

        // Sums the elevation of all parent views and stores it on the drawable.
        @JvmStatic
        fun syncViewOffset(view: View, drawable: V9.g_2) {
            val overlayProvider = drawable.a.b
            if (overlayProvider != null && overlayProvider.a) {
                var parent = view.parent
                var elevation = 0.0f
                // Walks up through every View ancestor until it reaches a non-View parent, such as
                // the view root.
                while (parent is View) {
                    val parentView = parent
                    x3.N_2.a
                    elevation += x3.G_2.e(parentView)
                    parent = parentView.parent
                }
                val state = drawable.a
                // The drawable is refreshed only when the summed elevation actually changed, to
                // avoid redundant invalidation.
                if (state.l != elevation) {
                    state.l = elevation
                    drawable.l()
                }
            }
        }

        // Moves the range start past leading whitespace.
        @JvmStatic
        fun skipWhitespace(text: Hc.e_2, range: Hc.k_2) {
            var index = range.a
            val end = range.b
            // If the range already starts on a non-whitespace character or is empty, range.a is
            // left untouched.
            if (index < end && kotlin.text.a_2.b(text[index])) {
                while (++index < end && kotlin.text.a_2.b(text[index])) {
                }
                range.a = index
            }
        }

        @JvmStatic
        fun readMatrixFromArray(
            array: ReadableArray,
            dest: FloatArray,
            density: Float
        ): Int {
            val length = array.size()
            // Any size other than 6 is rejected by returning that size, and dest is not modified.
            if (length != 6) {
                return length
            }

            // The input is column-major [a, b, c, d, tx, ty] and is written as the row-major [a,
            // c, tx, b, d, ty]. Only the translations are scaled by density. For example, tx = 10
            // at density 2 becomes 20.
            dest[0] = array.getDouble(0).toFloat()
            dest[1] = array.getDouble(2).toFloat()
            dest[2] = array.getDouble(4).toFloat() * density
            dest[3] = array.getDouble(1).toFloat()
            dest[4] = array.getDouble(3).toFloat()
            dest[5] = array.getDouble(5).toFloat() * density
            return 6
        }

        @JvmStatic
        fun updateItemWithDefaults(
            client: l.ApiClient,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?,
            units: LinearDisplayUnits?,
            flag: Boolean?,
            continuation: SuspendLambda,
            mask: Int
        ): Any? {
            // Each mask bit replaces its argument with null, the parameter's default. Bits 0x20 to
            // 0x200 are not tested because those parameters are not passed through.
            val firstValue = if ((mask and 1) != 0) null else first
            val secondValue = if ((mask and 2) != 0) null else second
            val thirdValue = if ((mask and 4) != 0) null else third
            val fourthValue = if ((mask and 8) != 0) null else fourth
            val unitsValue = if ((mask and 0x10) != 0) null else units
            val flagValue = if ((mask and 0x400) != 0) null else flag
            return (client as FirebaseClient).updateItem(
                firstValue, secondValue, thirdValue, fourthValue, unitsValue, flagValue, continuation
            )
        }

        @JvmStatic
        fun updateFolderWithDefaults(
            client: l.ApiClient,
            first: String?,
            second: String?,
            third: String?,
            info: FolderInfo?,
            continuation: ContinuationImpl,
            mask: Int
        ): Any? {
            // Bit 1 is not checked, so first is always passed as given.
            val secondValue = if ((mask and 2) != 0) null else second
            val thirdValue = if ((mask and 4) != 0) null else third
            val infoValue = if ((mask and 8) != 0) null else info
            return (client as FirebaseClient).updateFolder(first, secondValue, thirdValue, infoValue, continuation)
        }

        @JvmStatic
        fun updateSharingWithDefaults(
            client: l.ApiClient,
            id: String?,
            visibility: Visibility?,
            accessLevel: W.AccessLevel?,
            values: Map<*, *>?,
            sharedAccess: SharedAccess?,
            continuation: SuspendLambda,
            mask: Int
        ): Any? {
            // Mask bits 1 to 4 are unused here, so id is passed through unchanged.
            val visibilityValue = if ((mask and 8) != 0) null else visibility
            val accessLevelValue = if ((mask and 0x10) != 0) null else accessLevel
            val valuesValue = if ((mask and 0x20) != 0) null else values
            val sharedAccessValue = if ((mask and 0x40) != 0) null else sharedAccess
            return (client as FirebaseClient).updateSharing(
                id, visibilityValue, accessLevelValue, valuesValue, sharedAccessValue, continuation
            )
        }

        @JvmStatic
        fun drawFolderLabel(label: String?, modifier: b2.q_2?, composer: Composer, changed: Int) {
            val composerImpl = composer.q(-1788568720)
            // Bit 4 or 2 records whether label changed. (dirty and 0x13) == 18 means label is
            // unchanged and no forced recomposition is set, so the body may be skipped.
            val dirty = changed or (if (composerImpl.K(label)) 4 else 2)
            if ((dirty and 0x13) == 18 && composerImpl.t()) {
                composerImpl.y()
            } else {
                val fillModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                val colorSchemeLocal = N1.F_2.a
                val backgroundModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(
                        fillModifier,
                        composerImpl.m(colorSchemeLocal).y,
                        composerImpl.m(N1.h1_2.a).c
                    ),
                    12f
                )
                val measurePolicy = z1.u_2.a(z1.k_2.g(4f), b2.c.m, composerImpl, 6)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.Q()
                val materialized = b2.a_2.c(composerImpl, backgroundModifier)
                val nodeFactory = z2.j_2.b
                composerImpl.s()
                if (composerImpl.O) {
                    composerImpl.v(nodeFactory)
                } else {
                    composerImpl.B()
                }
                P1.c.m(composerImpl, measurePolicy, z2.j_2.f)
                P1.c.m(composerImpl, localMap, z2.j_2.e)
                val setKeyHash = z2.j_2.i
                // The compound key hash is written when inserting a new node or when the stored
                // hash differs. This keeps saved state keys stable across recomposition.
                if (composerImpl.O || composerImpl.g() != compoundKeyHash) {
                    androidx.lifecycle.V_2.l(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                P1.c.m(composerImpl, materialized, z2.j_2.c)
                val textStyle = composerImpl.m(N1.I1_2.a).l
                N1.G1_2.b(
                    label, null, composerImpl.m(colorSchemeLocal).z, 0L, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composerImpl, dirty and 0xe, 0, 65530
                )
                composerImpl.T(true)
            }
            composerImpl.V()?.d = StripeInfo(label, modifier, changed, 1)
        }

        @JvmStatic
        fun drawFolderList(
            label: b2.q_2?,
            folders: List<*>?,
            selectedFolderId: String?,
            onFolderClick: Function1<*, *>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer.q(1656299301)
            val dirty = changed or (if (composerImpl.l(folders)) 32 else 16) or
                (if (composerImpl.K(selectedFolderId)) 256 else 128) or
                (if (composerImpl.l(onFolderClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composerImpl.t()) {
                composerImpl.y()
            } else {
                composerImpl.L(-1746271574)
                // The folder list content lambda is recreated when folders, the selected id, or
                // the click callback change. The bit tests read those parameters' "changed" state
                // from dirty.
                val invalid = composerImpl.l(folders) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var content = composerImpl.g()
                if (invalid || content === P1.m_2.a) {
                    content = BridgeLambda(folders, selectedFolderId, onFolderClick, 13)
                    composerImpl.E(content)
                }
                val listContent = content as Function1<*, *>
                composerImpl.T(false)
                B6.a_2.L(label, null, null, null, null, null, false, listContent, composerImpl, 6)
            }
            composerImpl.V()?.d = F.FolderListRestart(label, folders, selectedFolderId, onFolderClick, changed)
        }

        @JvmStatic
        fun drawFolderItem(
            folder: app.upload.folder.FolderItem, isSelected: Boolean, onClick: Function1<*, *>?, composer: Composer, changed: Int
        ) {
            val composerImpl = composer.q(-551366049)
            val dirty = (if (composerImpl.K(folder)) 4 else 2) or changed or
                (if (composerImpl.c(isSelected)) 32 else 16) or
                (if (composerImpl.l(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.t()) {
                composerImpl.y()
            } else {
                val companion = b2.n_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c.d(companion, 1.0f), 0.0f, 8f, 1
                )
                val shapesLocal = N1.h1_2.a
                val clippedModifier = i9.f_2.k(paddedModifier, composerImpl.m(shapesLocal).c)
                composerImpl.L(-1581783200)
                // Only a selected item is tinted. Unselected items use the transparent-style
                // constant, so the row background is not visible.
                val backgroundColor = if (isSelected) composerImpl.m(N1.F_2.a).F else i2.n_2.f
                composerImpl.T(false)
                val backgroundModifier =
                    androidx.compose.foundation.a_2.b(clippedModifier, backgroundColor, composerImpl.m(shapesLocal).c)
                composerImpl.L(-1633490746)
                // The remembered click lambda depends only on folder and onClick. A change in
                // isSelected affects only the background, not the handler.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var clickAction = composerImpl.g()
                if (invalid || clickAction === P1.m_2.a) {
                    clickAction = app.sharing.ui.ClickAction(9, onClick, folder)
                    composerImpl.E(clickAction)
                }
                val onItemClick = clickAction as Function0<*>
                composerImpl.T(false)
                val clickableModifier =
                    androidx.compose.foundation.c.b(backgroundModifier, false, null, onItemClick, 7)
                val padding = 12f
                val innerModifier = androidx.compose.foundation.layout.a_2.j(clickableModifier, padding, padding)
                val verticalAlignment = b2.c.k
                val measurePolicy = z1.X_2.a(z1.k_2.a, verticalAlignment, composerImpl, 48)
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.Q()
                val materialized = b2.a_2.c(composerImpl, innerModifier)
                val nodeFactory = z2.j_2.b
                composerImpl.s()
                if (composerImpl.O) {
                    composerImpl.v(nodeFactory)
                } else {
                    composerImpl.B()
                }
                P1.c.m(composerImpl, measurePolicy, z2.j_2.f)
                P1.c.m(composerImpl, localMap, z2.j_2.e)
                val setKeyHash = z2.j_2.i
                if (composerImpl.O || composerImpl.g() != compoundKeyHash) {
                    androidx.lifecycle.V_2.l(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                P1.c.m(composerImpl, materialized, z2.j_2.c)
                val icon = g9.b_2.z(R.drawable.icon_folder_hollow, composerImpl, 0)
                val colorSchemeLocal = N1.F_2.a
                val iconTint = composerImpl.m(colorSchemeLocal).q
                N1.Q_2.a(
                    icon, null,
                    androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 0.0f, padding, 0.0f, 11),
                    iconTint, composerImpl, 432, 0
                )
                val name = folder.name
                val textStyle = composerImpl.m(N1.I1_2.a).l
                N1.G1_2.b(
                    name, null, composerImpl.m(colorSchemeLocal).q, 0L, 0L, null, 0L, 2, false, 1, 0,
                    textStyle, composerImpl, 0, 3120, 55290
                )
                composerImpl.T(true)
            }
            composerImpl.V()?.d = i0.FolderItemRestart(folder, isSelected, onClick, changed)
        }

        @JvmStatic
        fun drawContainer(
            backgroundColor: i2.n_2?,
            icon: AppIcons?,
            isActive: Boolean?,
            verticalAlignment: b2.g_2?,
            horizontalAlignment: b2.f_2?,
            spacing: Int,
            shape: i2.G_2?,
            margin: z1.P_2?,
            width: Gb.u_2?,
            height: Gb.u_2?,
            border: app.ui3.BorderStyle?,
            shadow: app.ui3.ShadowStyle?,
            contentColor: i2.n_2?,
            brush: i2.k_2?,
            cornerShape: y.a_2?,
            alpha: Float?,
            padding: z1.P_2?,
            onClick: Function0<*>?,
            enabled: Boolean,
            content: Function3<*, *, *, *>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            val composerImpl = composer.q(1192135238)
            // Each bit in defaults marks a parameter the caller left out. A defaulted parameter is
            // marked static in its dirty slot, so it is never compared, and its default is applied
            // in the else branch below.
            val backgroundDefault = defaults and 1
            var dirty: Int
            var backgroundValue = backgroundColor
            if (backgroundDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.K(backgroundColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val iconDefault = defaults and 2
            if (iconDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(icon?.ordinal ?: -1)) 32 else 16)
            }
            val activeDefault = defaults and 4
            var activeValue = isActive
            if (activeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.K(isActive)) 256 else 128)
            }
            val verticalDefault = defaults and 8
            var verticalValue = verticalAlignment
            if (verticalDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.K(verticalAlignment)) 2048 else 1024)
            }
            val horizontalDefault = defaults and 0x10
            var horizontalValue = horizontalAlignment
            if (horizontalDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.K(horizontalAlignment)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            var spacingValue = spacing
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.i(spacing)) 131072 else 65536)
            }
            val shapeDefault = defaults and 0x40
            var shapeValue = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.K(shape)) 1048576 else 524288)
            }
            val marginDefault = defaults and 0x80
            if (marginDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.K(margin)) 8388608 else 4194304)
            }
            val widthDefault = defaults and 0x100
            if (widthDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.K(width)) 67108864 else 33554432)
            }
            val heightDefault = defaults and 0x200
            if (heightDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.K(height)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((defaults and 0x400) != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                // These slots belong to parameters always passed as null to TabRowHost. They are
                // still compared, so the slot layout stays aligned with the masks used later.
                dirty1 = changed1 or (if (composerImpl.K(null)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val borderDefault = defaults and 0x800
            if (borderDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(border)) 32 else 16)
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(null)) 256 else 128)
            }
            val shadowDefault = defaults and 0x2000
            if (shadowDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(shadow)) 2048 else 1024)
            }
            val contentColorDefault = defaults and 0x4000
            if (contentColorDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(contentColor)) 16384 else 8192)
            }
            val brushDefault = defaults and 0x8000
            if (brushDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(brush)) 131072 else 65536)
            }
            val cornerDefault = defaults and 0x10000
            if (cornerDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (!composerImpl.K(cornerShape)) 524288 else 1048576)
            }
            val alphaDefault = defaults and 0x20000
            if (alphaDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(alpha)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x40000
            if (paddingDefault != 0) {
                dirty1 = dirty1 or 0x6000000
            } else if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.K(padding)) 67108864 else 33554432)
            }
            val onClickDefault = defaults and 0x80000
            if (onClickDefault != 0) {
                dirty1 = dirty1 or 0x30000000
            } else if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.l(onClick)) 536870912 else 268435456)
            }
            // Slot 0 of dirty2 is always marked static (6) because its parameter is not an
            // argument of this function.
            var dirty2 = changed2 or 6
            val enabledDefault = defaults and 0x200000
            if (enabledDefault != 0) {
                dirty2 = changed2 or 0x36
            } else if ((changed2 and 0x30) == 0) {
                dirty2 = dirty2 or (if (composerImpl.c(enabled)) 32 else 16)
            }
            if ((defaults and 0x400000) != 0) {
                dirty2 = dirty2 or 0x180
            } else if ((changed2 and 0x180) == 0) {
                dirty2 = dirty2 or (if (composerImpl.K(null)) 256 else 128)
            }
            val contentDefault = defaults and 0x800000
            if (contentDefault != 0) {
                dirty2 = dirty2 or 0xc00
            } else if ((changed2 and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composerImpl.l(content)) 2048 else 1024)
            }
            var isEnabled = enabled
            val iconValue: AppIcons?
            val widthValue: Gb.u_2?
            val heightValue: Gb.u_2?
            val contentColorValue: i2.n_2?
            val cornerValue: y.a_2?
            val alphaValue: Float?
            val paddingValue: z1.P_2?
            val onClickValue: Function0<*>?
            val contentValue: Function3<*, *, *, *>?
            val marginValue: z1.P_2?
            val borderValue: app.ui3.BorderStyle?
            val shadowValue: app.ui3.ShadowStyle?
            val brushValue: i2.k_2?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
                (dirty2 and 0x493) == 1170 && composerImpl.t()
            ) {
                composerImpl.y()
                iconValue = icon
                widthValue = width
                heightValue = height
                contentColorValue = contentColor
                cornerValue = cornerShape
                alphaValue = alpha
                paddingValue = padding
                onClickValue = onClick
                contentValue = content
                marginValue = margin
                borderValue = border
                shadowValue = shadow
                brushValue = brush
            } else {
                // Default values are applied only when the body actually runs. On the skip path
                // the incoming values are kept, so the restart lambda receives them unchanged.
                if (backgroundDefault != 0) {
                    backgroundValue = null
                }
                iconValue = if (iconDefault != 0) null else icon
                if (activeDefault != 0) {
                    activeValue = null
                }
                if (verticalDefault != 0) {
                    verticalValue = b2.c.k
                }
                if (horizontalDefault != 0) {
                    horizontalValue = b2.c.m
                }
                if (spacingDefault != 0) {
                    spacingValue = 0
                }
                if (shapeDefault != 0) {
                    shapeValue = null
                }
                marginValue = if (marginDefault != 0) null else margin
                widthValue = if (widthDefault != 0) null else width
                heightValue = if (heightDefault != 0) null else height
                borderValue = if (borderDefault != 0) null else border
                shadowValue = if (shadowDefault != 0) null else shadow
                contentColorValue = if (contentColorDefault != 0) null else contentColor
                brushValue = if (brushDefault != 0) null else brush
                cornerValue = if (cornerDefault != 0) null else cornerShape
                alphaValue = if (alphaDefault != 0) null else alpha
                paddingValue = if (paddingDefault != 0) null else padding
                onClickValue = if (onClickDefault != 0) null else onClick
                isEnabled = if (enabledDefault != 0) true else enabled
                // Leaving out content gives an empty default content rather than null, so
                // StackContent2 always receives a lambda.
                contentValue = if (contentDefault != 0) app.ui3.DefaultContainerContent.INSTANCE else content
                val rowContent = X1.d_2.e(
                    1551567782, StackContent2(spacingValue, horizontalValue, verticalValue, contentValue), composerImpl
                )
                // The dirty bits are repacked because TabRowHost.draw takes its parameters in a
                // different order, and Compose keeps 3 state bits per parameter. Each shift moves
                // a parameter's 3-bit group from its slot here to its slot there. The order of
                // drawContainer's parameters or of TabRowHost.draw's parameters must not change
                // unless these masks change with them.
                val shifted = dirty shr 9
                val shifted1 = dirty1 shl 21
                val shifted2 = dirty1 shr 9
                val shifted3 = dirty2 shl 21
                TabRowHost.draw(
                    backgroundValue, iconValue, activeValue, shapeValue, marginValue, widthValue, heightValue, null,
                    borderValue, null, shadowValue, contentColorValue, brushValue, cornerValue, paddingValue,
                    alphaValue, onClickValue, null, isEnabled, null, rowContent, composerImpl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                        (shifted and 0x380000) or (shifted1 and 0x1c00000) or (shifted1 and 0xe000000) or
                        (shifted1 and 0x70000000),
                    (shifted2 and 0x380000) or
                        ((shifted2 and 0x1ffe) or ((dirty1 shr 12) and 0xe000) or ((dirty1 shr 6) and 0x70000)) or
                        (shifted3 and 0x1c00000) or (shifted3 and 0xe000000) or (shifted3 and 0x70000000)
                )
            }
            // Registers a restart with the original changed and defaults masks, so recomposition
            // calls this function again with the same default handling.
            composerImpl.V()?.d = ComposableInvokerI(
                backgroundValue, iconValue, activeValue, verticalValue, horizontalValue, spacingValue, shapeValue,
                marginValue, widthValue, heightValue, borderValue, shadowValue, contentColorValue, brushValue,
                cornerValue, alphaValue, paddingValue, onClickValue, isEnabled, contentValue,
                changed, changed1, changed2, defaults
            )
        }

        @JvmStatic
        fun drawLayoutWrapper(modifier: b2.q_2?, content: X1.c, composer: Composer, changed: Int) {
            val composerImpl = composer.q(-2105228848)
            if ((((if (composerImpl.K(modifier)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.t()) {
                composerImpl.y()
            } else {
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.Q()
                val materialized = b2.a_2.c(composerImpl, modifier)
                val nodeFactory = z2.j_2.b
                composerImpl.s()
                if (composerImpl.O) {
                    composerImpl.v(nodeFactory)
                } else {
                    composerImpl.B()
                }
                val setMeasurePolicy = z2.j_2.f
                P1.c.m(composerImpl, K1.G_2.a, setMeasurePolicy)
                P1.c.m(composerImpl, localMap, z2.j_2.e)
                val setKeyHash = z2.j_2.i
                if (composerImpl.O || composerImpl.g() != compoundKeyHash) {
                    androidx.lifecycle.V_2.l(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                P1.c.m(composerImpl, materialized, z2.j_2.c)
                content.invoke(composerImpl, 6)
                composerImpl.T(true)
            }
            composerImpl.V()?.d = ComposableRestart(modifier, changed, 5, content)
        }

        @JvmStatic
        fun drawFolderSelector(
            state: app.upload.folder.FolderSelectorState,
            onBackClick: Function0<*>,
            onFolderClick: Function1<*, *>,
            onSelectClick: Function0<*>,
            modifier: b2.q_2?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer.q(1322784262)
            val dirty = (if (composerImpl.l(state)) 4 else 2) or changed or
                (if (composerImpl.l(onBackClick)) 32 else 16) or
                (if (composerImpl.l(onFolderClick)) 256 else 128) or
                (if (composerImpl.l(onSelectClick)) 2048 else 1024) or 0x6000
            val modifierValue: b2.q_2?
            if ((dirty and 0x2493) == 9362 && composerImpl.t()) {
                composerImpl.y()
                modifierValue = modifier
            } else {
                val loadState = state.loadState
                // Selection is disabled while loading, while refreshing, while busy, or when
                // nothing is selected.
                val isLoading = loadState is n.Loading || loadState is n.Refreshing
                val canSelect = !state.isBusy && !isLoading && state.selection != null
                Aa.ScreenScaffold.draw(
                    R.string.upload_folder_selector_header,
                    X1.d_2.e(1435097449, F.FolderListContent(16, state, onFolderClick), composerImpl),
                    onBackClick,
                    X1.d_2.e(2127507539, I.SelectButtonContent(2, state, onSelectClick, canSelect), composerImpl),
                    composerImpl,
                    0x61b0 or ((dirty shl 6) and 0x1c00),
                    0
                )
                // The modifier argument is replaced by the empty modifier in the restart data, so
                // later restarts ignore the value the caller passed.
                modifierValue = b2.n_2.a
            }
            composerImpl.V()?.d =
                app.sharing.ui.SelectorRestart(state, onBackClick, onFolderClick, onSelectClick, modifierValue, changed, 1)
        }

        @JvmStatic
        fun drawRulerButton(value: MutableStateFlow<*>, context: NavigationContext?, composer: Composer, changed: Int) {
            val composerImpl = composer.q(-1448125200)
            val dirty = (if (composerImpl.i(R.drawable.icon_ruler_32)) 4 else 2) or changed or
                (if (composerImpl.l(value)) 256 else 128) or 0x400
            val contextValue: NavigationContext?
            if ((dirty and 0x493) == 1170 && composerImpl.t()) {
                composerImpl.y()
                contextValue = context
            } else {
                composerImpl.p0()
                val dirtyDefaults: Int
                // When called for a restart with defaults already resolved and nothing invalid,
                // the caller's context is reused. Otherwise the context is read from the
                // navigation local.
                if ((changed and 1) != 0 && !composerImpl.a0()) {
                    composerImpl.y()
                    dirtyDefaults = dirty and 0x1c00.inv()
                    contextValue = context
                } else {
                    contextValue = P.NavigationLocals.current(composerImpl)
                    dirtyDefaults = dirty and 0x1c00.inv()
                }
                composerImpl.U()
                val collectedState = P1.c.f(value, composerImpl, (dirtyDefaults shr 6) and 0xe)
                val height = Pixel(40)
                val spacing = 8f
                val contentPadding = z1.Q_2(spacing, spacing, spacing, spacing)
                composerImpl.L(-1746271574)
                // The click handler is rebuilt only when the context or the flow instance changes.
                // Otherwise the remembered lambda is reused across recompositions.
                val invalid = composerImpl.l(contextValue) or composerImpl.l(value)
                var clickHandler = composerImpl.g()
                if (invalid || clickHandler === P1.m_2.a) {
                    clickHandler = F.OpenValueAction(23, contextValue, value)
                    composerImpl.E(clickHandler)
                }
                val onClick = clickHandler as Function0<*>
                composerImpl.T(false)
                // A fixed height of 40 and a spacing of 8 are passed. The changed and defaults
                // masks are hand-built to mark exactly the omitted parameters as defaults. If any
                // argument position changes, these masks must change too.
                drawContainer(
                    null, null, null, null, null, 8, null, null, null, height, null, null, null, null, null, null,
                    contentPadding, onClick, false,
                    X1.d_2.e(-2105956910, SwitchableRowContent(collectedState, 1), composerImpl),
                    composerImpl, 805502976, 100663296, 3072, 7601631
                )
            }
            composerImpl.V()?.d = Y.RulerRestart(value, contextValue, changed, 1)
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if (encoder !is Rd.m_2) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}"
                )
            }
        }

        @JvmStatic
        fun computeOffset(value: Int, offset: Int, size: Int, reverse: Boolean): Int {
            if (offset >= size) {
                if (reverse) {
                    return 0
                }
                return size - offset
            }
            // The branches depend on offset, size and the reverse flag together. Any branch that
            // has no return falls through and returns value unchanged. If offset >= size, the
            // result is 0 when reversing, otherwise size - offset, which is zero or negative.
            if (if (!reverse) offset <= value else size - offset > value) {
                if (!reverse) {
                    return value - offset
                }
            } else {
                // Reached only when the first range test failed. This second test decides whether
                // to clamp to the edge (0, or size - offset when reversing) or to shift by offset.
                if (if (reverse) offset > value else size - offset <= value) {
                    if (!reverse) {
                        return 0
                    }
                    return size - offset
                }
                if (reverse) {
                    return value - offset
                }
            }
            return value
        }

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): Rd.i_2 {
            return decoder as? Rd.i_2 ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            // Passing null stores a null String under the key. Arrays are put by element type:
            // Parcelable first, then String, then CharSequence, then Serializable. Any other
            // element type throws.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // componentType cannot be null here, because value is known to be an
                        // array.
                        val componentType = value.javaClass.componentType!!
                        @Suppress("UNCHECKED_CAST")
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                            bundle.putSerializable(key, value)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun createUnitState(): P1.b0_2 {
            val policy = P1.d0_2.b
            return P1.k0_2(Unit, policy)
        }

        @JvmStatic
        fun createCornerTreatment(type: Int): o.d_2 {
            // Type 1 gives the d_2 treatment. Any other value, including 0, gives i_2.
            if (type != 0) {
                if (type != 1) {
                    return V9.i_2()
                }
                return V9.d_2()
            }
            return V9.i_2()
        }

        // Returns the index of the first whitespace character in the range.
        @JvmStatic
        fun skipNonWhitespace(text: Hc.e_2, range: Hc.k_2): Int {
            var index = range.a
            val end = range.b
            if (index < end && !kotlin.text.a_2.b(text[index])) {
                while (++index < end && !kotlin.text.a_2.b(text[index])) {
                }
            }
            return index
        }

        @JvmStatic
        fun resolveLength(length: com.horcrux.svg.Q_2?, relative: Double, scale: Double, fontSize: Double): Double {
            if (length == null) {
                return 0.0
            }
            val unit = length.b
            val value = length.a
            val result = when (unit) {
                // Absolute units are converted at 90 units per inch: 1in = 90, 1cm = 35.43307, 1mm
                // = 3.543307, 1pt = 1.25, 1pc = 15. An ex is taken as half the font size.
                // Percentages use relative and are not scaled.
                UnitType.NUMBER, UnitType.PX -> value * 1.0 * scale
                UnitType.PERCENTAGE -> value / 100.0 * relative
                UnitType.EMS -> value * fontSize * scale
                UnitType.EXS -> value * (fontSize / 2.0) * scale
                UnitType.CM -> value * 35.43307 * scale
                UnitType.MM -> value * 3.543307 * scale
                UnitType.IN -> value * 90.0 * scale
                UnitType.PT -> value * 1.25 * scale
                UnitType.PC -> value * 15.0 * scale
                else -> value * scale
            }
            return result + 0.0
        }

        @JvmStatic
        fun resolveLengthString(text: String, relative: Double, scale: Double, fontSize: Double): Double {
            val trimmed = text.trim { it <= ' ' }
            var length = trimmed.length
            val lastIndex = length - 1
            // Empty text and "normal" resolve to 0.
            if (length != 0 && trimmed != "normal") {
                // Code point 37 is '%'. A percentage is taken relative to relative and is not
                // multiplied by scale. For example, "50%" with relative 200 gives 100.
                if (trimmed.codePointAt(lastIndex) == 37) {
                    return trimmed.substring(0, lastIndex).toDouble() / 100.0 * relative
                }
                val suffixStart = length - 2
                val result: Double
                // Only a string longer than two characters is checked for a unit suffix. An
                // unrecognised suffix keeps the full string, with a factor of 1, so the number
                // parse may throw. For example, "12em" with fontSize 16 gives 192 before scale.
                if (suffixStart > 0) {
                    var factor = fontSize
                    when (trimmed.substring(suffixStart)) {
                        "cm" -> {
                            factor = 35.43307
                            length = suffixStart
                        }
                        "em" -> length = suffixStart
                        "in" -> {
                            factor = 90.0
                            length = suffixStart
                        }
                        "mm" -> {
                            factor = 3.543307
                            length = suffixStart
                        }
                        "pc" -> {
                            factor = 15.0
                            length = suffixStart
                        }
                        "pt" -> {
                            factor = 1.25
                            length = suffixStart
                        }
                        "px" -> {
                            length = suffixStart
                            factor = 1.0
                        }
                        else -> factor = 1.0
                    }
                    result = trimmed.substring(0, length).toDouble() * factor
                } else {
                    result = trimmed.toDouble()
                }
                return result * scale
            }
            return 0.0
        }

        @JvmStatic
        fun getColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            val value = Gb.u_2.D(context, attr)
            val color: Int? = if (value != null) {
                val resourceId = value.resourceId
                if (resourceId != 0) l3.a_2.getColor(context, resourceId) else value.data
            } else {
                null
            }
            // Returns defaultColor when the attribute does not resolve.
            if (color != null) {
                return color
            }
            return defaultColor
        }

        @JvmStatic
        fun getColor(view: View, attr: Int): Int {
            val context = view.context
            val value = Gb.u_2.F(attr, view.context, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            // A resource reference is resolved through the context. Otherwise the attribute holds
            // the color inline.
            if (resourceId != 0) {
                return l3.a_2.getColor(context, resourceId)
            }
            return value.data
        }

        // Describes each laid out line in density-independent units.
        @JvmStatic
        fun getLinesArray(text: CharSequence, layout: Layout, context: Context): WritableArray {
            val displayMetrics = context.resources.displayMetrics
            val array = Arguments.createArray()
            val paint: Paint = TextPaint(layout.paint)
            // Text is measured at 100 times the size and divided back, so integer Rect bounds do
            // not lose precision on small fonts.
            paint.textSize = paint.textSize * 100.0f
            val rect = Rect()
            paint.getTextBounds("T", 0, 1, rect)
            val capHeight = rect.height() / 100.0f / displayMetrics.density
            val rect1 = Rect()
            paint.getTextBounds("x", 0, 1, rect1)
            val xHeight = rect1.height() / 100.0f / displayMetrics.density
            val lineCount = layout.lineCount
            for (line in 0 until lineCount) {
                // A line ending in a newline uses getLineMax, which leaves out the trailing
                // newline's width. Other lines use getLineWidth.
                val width = if (text.length > 0 && text[layout.getLineEnd(line) - 1] == '\n') {
                    layout.getLineMax(line)
                } else {
                    layout.getLineWidth(line)
                }
                val bounds = Rect()
                layout.getLineBounds(line, bounds)
                val map = Arguments.createMap()
                val builder = ReadableMapBuilder(map)
                builder.put("x", layout.getLineLeft(line) / displayMetrics.density)
                builder.put("y", bounds.top / displayMetrics.density)
                builder.put("width", width / displayMetrics.density)
                builder.put("height", bounds.height() / displayMetrics.density)
                builder.put("descender", layout.getLineDescent(line) / displayMetrics.density)
                builder.put("ascender", -layout.getLineAscent(line) / displayMetrics.density)
                builder.put("baseline", layout.getLineBaseline(line) / displayMetrics.density)
                builder.put("capHeight", capHeight)
                builder.put("xHeight", xHeight)
                builder.put("text", text.subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString())
                array.pushMap(map)
            }
            return array
        }

        @JvmStatic
        fun initDelegate(newDelegate: NativeLoaderDelegate?) {
            // A first, locked check returns quietly when a delegate is already set. The second
            // locked block re-checks and throws only when another thread set it in between.
            val initialized = synchronized(AppHelpers::class.java) {
                delegate != null
            }
            if (!initialized) {
                synchronized(AppHelpers::class.java) {
                    if (delegate != null) {
                        throw IllegalStateException("Cannot re-initialize NativeLoader.")
                    }
                    delegate = newDelegate
                }
            }
        }

        // Computes the XYZ color into the cached array and checks whether its luminance exceeds half.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color of 0 (fully transparent black) returns false without touching the cache.
            // Alpha is ignored for every other color.
            if (color != 0) {
                val cache = n3.a_2.a
                // The DoubleArray(3) is reused per cache slot so repeated calls do not allocate.
                // The size check below guards against a differently sized array having been stored
                // in the same slot.
                var xyz = cache.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val sr = red / 255.0
                val linearRed = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
                val sg = green / 255.0
                val linearGreen = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
                val sb = blue / 255.0
                val linearBlue = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
                // Converts sRGB channels to linear light first: values below 0.04045 are divided
                // by 12.92, the rest use ((c + 0.055) / 1.055)^2.4. XYZ is then scaled to 0..100,
                // so xyz[1] is relative luminance times 100. For example, mid grey 0x808080 gives
                // about 21.6, which is below 50, so it counts as dark.
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                val luminance = xyz[1]
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // The threshold is on linear luminance, not on perceived lightness. Colors that
                // look light, such as mid grey, still return false. The cached array is only
                // written here and never read back for the result.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isPointerEndEvent(name: String?): Boolean {
            if (name != null) {
                // Only the leave, up and out pointer events end a pointer. All other names, and
                // null, return false.
                when (name) {
                    "topPointerLeave", "topPointerUp", "topPointerOut" -> return true
                }
            }
            return false
        }

        @JvmStatic
        fun isPointerEventEnabled(view: View?, type: N7.n_2?): Boolean {
            if (view != null) {
                // The type must be non-null whenever view is non-null. Ordinals 0 to 5, 12 and 13
                // are always enabled. Any other type needs its bit (1 shl ordinal) set in the
                // view's pointer_events tag.
                val ordinal = type!!.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5 &&
                    ordinal != 12 && ordinal != 13
                ) {
                    val tag = view.getTag(R.id.pointer_events)
                    val flags = tag as? Int
                    if (flags == null || (flags and (1 shl type.ordinal)) == 0) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
