/*
 * Static helpers, mostly in the companion and reachable from Java: native library loading through
 * one shared delegate, React Native matrix and length string conversion, pointer event filtering,
 * Bundle building, Json format checks, and Compose UI for an upload folder picker and a ruler
 * button. initDelegate must set the delegate before loadNativeLibrary runs, and both touch it only
 * under the lock on the AppHelpers class. drawFolderSelector shows drawFolderList, drawFolderLabel
 * or a spinner depending on load state, and drawRulerButton goes through drawScaffoldLayout to
 * TabRowHost.Toolbar. Functions taking a Composer and changed ints follow Compose's convention of
 * three state bits per parameter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import com.facebook.common.internal.Predicate
import ai.misato.R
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
import com.facebook.react.bridge.ReadableArray
import java.io.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import androidx.core.graphics.ColorUtils
import com.facebook.react.uimanager.events.PointerEventHelper
import com.facebook.soloader.nativeloader.NativeLoaderDelegate
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config.ConfigFailed
import app.config.ConfigLoaded
import app.config.PlanLoading
import app.upload.folder.FolderRowUi
import app.upload.folder.UploadFolderSelectorUiState
import app.util.ScreenScaffold
import androidx.compose.foundation.layout.PaddingValues
import app.capture.actions.draw
import app.bridge.BridgeLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import tasks.TaskAwaiter
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import app.ui.theme.BorderStroke
import app.ui3.AppIcons
import app.ui3.ComposableInvokerI
import app.ui3.EmptyScopeContent
import app.ui3.FlexStyle
import app.ui3.Shadow
import app.ui3.StackContent2
import app.ui3.TabRowHost
import ai.misato.navigation.NavigationContext
import androidx.compose.runtime.InternalComposeApi
import app.misato.overlay.OpenValueAction
import app.misato.overlay.RulerRestart
import app.navigation.navigationContextLocal
import app.runtime.Snapshots
import app.ui.items.SwitchableRowContent
import app.ui3.Pixel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An abstract Predicate over any value whose subclasses must also supply an int and a boolean
 * reading; the useful code sits in the companion, exposed as Java statics through JvmStatic and
 * JvmField.
 */
abstract class AppHelpers : Predicate<Any?> {

    abstract fun intValue(): Int

    abstract fun booleanValue(): Boolean

    companion object {

        /**
         * The delegate that loadNativeLibrary forwards to; it is null until initDelegate stores
         * one, and every shown read and write of it holds the lock on the AppHelpers class object.
         */
        @JvmField
        var delegate: NativeLoaderDelegate? = null
        const val NONE: Int = 0
        @JvmField
        var loadingThread: Thread? = null

        // Applies the alpha factor to the color and composites it over the second color.
        @JvmStatic
        fun blendColorAlpha(alphaFactor: Float, overlay: Int, color: Int): Int {
            // Example: a colour with alpha 200 and alphaFactor 0.5 gets alpha round(100.0) = 100
            // before compositing, and a factor of 0 makes it fully transparent, so the result is
            // just the overlay colour.
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaFactor)), overlay)
        }

        /**
         * Throws IllegalStateException until initDelegate has stored a delegate. The lock is held
         * only to read the reference, so the library load itself runs outside it and concurrent
         * loads do not wait on each other.
         */
        @JvmStatic
        fun loadNativeLibrary(name: String): Boolean {
            val loader = synchronized(AppHelpers::class.java) {
                delegate ?: throw IllegalStateException(
                    "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate())."
                )
            }
            return loader.loadLibrary(name, 0)
        }

        /**
         * Converts a six-entry React Native transform array into the row-major 2x3 layout of
         * android.graphics.Matrix values, scaling the two translations by the display density, and
         * returns how many entries the array had.
         */
        @JvmStatic
        fun readMatrixFromArray(
            array: ReadableArray,
            dest: FloatArray,
            density: Float
        ): Int {
            val length = array.size()
            // Any length other than 6 leaves dest untouched and returns that length, so the caller
            // tells success by comparing the result to 6; dest must hold at least six floats.
            if (length != 6) {
                return length
            }

            // The source is read column by column: [a, b, c, d, tx, ty] becomes [a, c, tx*density,
            // b, d, ty*density]; for example [1, 0, 0, 1, 10, 20] with density 2 gives [1, 0, 20,
            // 0, 1, 40].
            dest[0] = array.getDouble(0).toFloat()
            dest[1] = array.getDouble(2).toFloat()
            dest[2] = array.getDouble(4).toFloat() * density
            dest[3] = array.getDouble(1).toFloat()
            dest[4] = array.getDouble(3).toFloat()
            dest[5] = array.getDouble(5).toFloat() * density
            return 6
        }

        /** A short text on the error container colours, as wide as its parent. */
        @Composable
        @JvmStatic
        fun drawFolderLabel(label: String?, modifier: Modifier?) {
            val colors = MaterialTheme.colorScheme
            Column(
                (modifier ?: Modifier).fillMaxWidth().background(colors.errorContainer, MaterialTheme.shapes.medium).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A null label renders as empty text rather than hiding the box.
                Text(label ?: "", color = colors.onErrorContainer, style = MaterialTheme.typography.bodySmall)
            }
        }

        /**
         * Renders the folders as a LazyColumn in Compose's calling convention: changed carries the
         * caller's knowledge of each parameter in 3-bit slots, with label in slot 0, folders in
         * slot 1, selectedFolderId in slot 2 and onFolderClick in slot 3.
         */
        @JvmStatic
        fun drawFolderList(
            label: Modifier?,
            folders: List<*>?,
            selectedFolderId: String?,
            onFolderClick: Function1<*, *>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer.startRestartGroup(1656299301)
            // Each slot is filled with Same (1 at the slot's low bit) or Different (2): folders
            // gives 16 or 32, selectedFolderId 128 or 256, onFolderClick 1024 or 2048.
            val dirty = changed or (if (composerImpl.changed(folders)) 32 else 16) or
                (if (composerImpl.changed(selectedFolderId)) 256 else 128) or
                (if (composerImpl.changed(onFolderClick)) 2048 else 1024)
            // Mask 0x493 keeps bit 0, the forced-recompose flag, and the low bit of slots 0 to 3;
            // equality with 1170 means no force and every slot Same or Static, so the whole group
            // can be skipped.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceGroup(-1746271574)
                // The list content is rebuilt when folders changed or when slot 2 or slot 3 reads
                // exactly Different (256 or 2048).
                val invalid = composerImpl.changed(folders) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var content = composerImpl.rememberedValue()
                if (invalid || content === Composer.Empty) {
                    // The remembered BridgeLambda captures the folders, selection and click
                    // handler and serves as the LazyColumn's content, so it is replaced whenever
                    // any of the three changes and kept across recompositions otherwise.
                    content = BridgeLambda(folders, selectedFolderId, onFolderClick, 13)
                    composerImpl.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composerImpl.endReplaceGroup()
                composerImpl.draw { LazyColumn(label ?: Modifier, content = listContent as LazyListScope.() -> Unit) }
            }
            // The restart lambda calls this function again with the same arguments and changed
            // with bit 0 set, forcing the next run past the skip check.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> drawFolderList(label, folders, selectedFolderId, onFolderClick, c, changed or 1) }
        }

        /**
         * One folder row: hollow folder icon and name, full width, with the whole padded area
         * clickable and clipped to the medium shape so the ripple and tint share its corners.
         */
        @Composable
        @JvmStatic
        fun drawFolderItem(folder: FolderRowUi, isSelected: Boolean, onClick: (FolderRowUi) -> Unit) {
            val colors = MaterialTheme.colorScheme
            val shape = MaterialTheme.shapes.medium
            // Only a selected item is tinted; the click handler depends on folder and onClick only.
            Row(
                Modifier.fillMaxWidth().padding(vertical = 8.dp).clip(shape)
                    .background(if (isSelected) colors.surfaceContainer else androidx.compose.ui.graphics.Color.Transparent, shape)
                    .clickable { onClick(folder) }.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Null content description makes the icon decorative for accessibility, since the
                // folder name beside it already carries the meaning.
                Icon(painterResource(R.drawable.icon_folder_hollow), null, Modifier.padding(end = 12.dp), tint = colors.onSurface)
                // Long folder names stay on one line and end with an ellipsis instead of wrapping.
                Text(folder.name, color = colors.onSurface, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }

        /**
         * A configurable container that resolves omitted arguments to defaults, then draws through
         * TabRowHost.Toolbar with its children laid out by StackContent2. The slot state for
         * parameters 0 to 9 sits in changed, 10 to 19 in changed1 and the rest in changed2, and
         * bit i of defaults means argument i was omitted.
         */
        @JvmStatic
        fun drawScaffoldLayout(
            backgroundColor: Long?,
            icon: AppIcons?,
            isActive: Boolean?,
            verticalAlignment: Alignment.Vertical?,
            horizontalAlignment: Alignment.Horizontal?,
            spacing: Int,
            shape: Shape?,
            margin: PaddingValues?,
            width: TaskAwaiter?,
            height: TaskAwaiter?,
            border: FlexStyle?,
            shadow: Shadow?,
            contentColor: Long?,
            brush: Brush?,
            cornerShape: BorderStroke?,
            alpha: Float?,
            padding: PaddingValues?,
            onClick: Function0<*>?,
            enabled: Boolean,
            content: Function3<*, *, *, *>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            val composerImpl = composer.startRestartGroup(1192135238)
            // Each parameter's defaults bit marks its slot Static, since a default never changes;
            // otherwise, if the caller left the slot Uncertain, the composer is asked whether the
            // argument changed.
            val backgroundDefault = defaults and 1
            var dirty: Int
            var backgroundValue = backgroundColor
            if (backgroundDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(backgroundColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val iconDefault = defaults and 2
            if (iconDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                // The icon is compared by its enum ordinal, with null mapped to -1, so two calls
                // with the same icon entry read as unchanged.
                dirty = dirty or (if (composerImpl.changed(icon?.ordinal ?: -1)) 32 else 16)
            }
            val activeDefault = defaults and 4
            var activeValue = isActive
            if (activeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(isActive)) 256 else 128)
            }
            val verticalDefault = defaults and 8
            var verticalValue = verticalAlignment
            if (verticalDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(verticalAlignment)) 2048 else 1024)
            }
            val horizontalDefault = defaults and 0x10
            var horizontalValue = horizontalAlignment
            if (horizontalDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            var spacingValue = spacing
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(spacing)) 131072 else 65536)
            }
            val shapeDefault = defaults and 0x40
            var shapeValue = shape
            if (shapeDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 1048576 else 524288)
            }
            val marginDefault = defaults and 0x80
            if (marginDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(margin)) 8388608 else 4194304)
            }
            val widthDefault = defaults and 0x100
            if (widthDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(width)) 67108864 else 33554432)
            }
            val heightDefault = defaults and 0x200
            if (heightDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(height)) 536870912 else 268435456)
            }
            var dirty1: Int
            // The first and third slots of changed1, like the third slot of changed2, have no
            // parameter in this signature; each is marked Static under its defaults bit or judged
            // by whether null changed.
            if ((defaults and 0x400) != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.changed(null)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val borderDefault = defaults and 0x800
            if (borderDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(border)) 32 else 16)
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(null)) 256 else 128)
            }
            val shadowDefault = defaults and 0x2000
            if (shadowDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(shadow)) 2048 else 1024)
            }
            val contentColorDefault = defaults and 0x4000
            if (contentColorDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(contentColor)) 16384 else 8192)
            }
            val brushDefault = defaults and 0x8000
            if (brushDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(brush)) 131072 else 65536)
            }
            val cornerDefault = defaults and 0x10000
            if (cornerDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (!composerImpl.changed(cornerShape)) 524288 else 1048576)
            }
            val alphaDefault = defaults and 0x20000
            if (alphaDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(alpha)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x40000
            if (paddingDefault != 0) {
                dirty1 = dirty1 or 0x6000000
            } else if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(padding)) 67108864 else 33554432)
            }
            val onClickDefault = defaults and 0x80000
            if (onClickDefault != 0) {
                dirty1 = dirty1 or 0x30000000
            } else if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 536870912 else 268435456)
            }
            // Slot 0 of changed2 is always forced Static (6); enabled occupies slot 1 and content
            // slot 3.
            var dirty2 = changed2 or 6
            val enabledDefault = defaults and 0x200000
            if (enabledDefault != 0) {
                dirty2 = changed2 or 0x36
            } else if ((changed2 and 0x30) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(enabled)) 32 else 16)
            }
            if ((defaults and 0x400000) != 0) {
                dirty2 = dirty2 or 0x180
            } else if ((changed2 and 0x180) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(null)) 256 else 128)
            }
            val contentDefault = defaults and 0x800000
            if (contentDefault != 0) {
                dirty2 = dirty2 or 0xc00
            } else if ((changed2 and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changedInstance(content)) 2048 else 1024)
            }
            // Omitted enabled resolves to true, overriding whatever value was passed.
            var isEnabled = enabled
            val iconValue: AppIcons?
            val widthValue: TaskAwaiter?
            val heightValue: TaskAwaiter?
            val contentColorValue: Long?
            val cornerValue: BorderStroke?
            val alphaValue: Float?
            val paddingValue: PaddingValues?
            val onClickValue: Function0<*>?
            val contentValue: Function3<*, *, *, *>?
            val marginValue: PaddingValues?
            val borderValue: FlexStyle?
            val shadowValue: Shadow?
            val brushValue: Brush?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
                (dirty2 and 0x493) == 1170 && composerImpl.skipping
            ) {
                // Reached only when bit 0 is clear and every slot of all three ints is Same or
                // Static: 0x12492493 keeps bit 0 and each slot's low bit across ten slots, and
                // 306783378 is the same pattern without bit 0. The arguments are kept as they are
                // so the restart lambda gets them.
                composerImpl.skipToGroupEnd()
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
                // Defaults when omitted: alignments become CenterVertically and Start, spacing 0,
                // enabled true, content an empty scope, and every other parameter null.
                if (backgroundDefault != 0) {
                    backgroundValue = null
                }
                iconValue = if (iconDefault != 0) null else icon
                if (activeDefault != 0) {
                    activeValue = null
                }
                if (verticalDefault != 0) {
                    verticalValue = Alignment.CenterVertically
                }
                if (horizontalDefault != 0) {
                    horizontalValue = Alignment.Start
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
                contentValue = if (contentDefault != 0) EmptyScopeContent(0) else content
                // Vertical and horizontal alignment must be non-null here, whether passed or
                // defaulted, or the non-null assertion throws; they go only to the row content,
                // not to Toolbar.
                val rowContent = composableLambda(
                    composerImpl, 1551567782, true, StackContent2(spacingValue, horizontalValue!!, verticalValue!!, unchecked(contentValue))
                )
                // The dirty bits are repacked because TabRowHost.Toolbar takes its parameters in a
                // different order, and Compose keeps 3 state bits per parameter. Each shift moves
                // a parameter's 3-bit group from its slot here to its slot there. The order of
                // drawScaffoldLayout's parameters or of TabRowHost.Toolbar's parameters must not change
                // unless these masks change with them.
                val shifted = dirty shr 9
                val shifted1 = dirty1 shl 21
                val shifted2 = dirty1 shr 9
                val shifted3 = dirty2 shl 21
                // Worked example for the repacking: shape is slot 6 here, bits 19 to 21
                // (0x380000); shifting right by 9 lands it in bits 10 to 12 (0x1c00), slot 3,
                // where Toolbar takes shapeValue. Likewise border in slot 1 of changed1 moves left
                // by 21 into Toolbar's slot 8.
                TabRowHost.Toolbar(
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
            // The restart lambda carries the resolved values but the caller's original changed
            // ints and defaults mask, so a restart resolves the same defaults again.
            composerImpl.endRestartGroup()?.updateScope(ComposableInvokerI(
                backgroundValue, iconValue, activeValue, verticalValue, horizontalValue, spacingValue, shapeValue,
                marginValue, widthValue, heightValue, borderValue, shadowValue, contentColorValue, brushValue,
                cornerValue, alphaValue, paddingValue, onClickValue, isEnabled, contentValue,
                changed, changed1, changed2, defaults
            ) as (Composer, Int) -> Unit)
        }

        /**
         * The upload folder picker: the account's folders under a titled header, and a select
         * button that is enabled only when a folder is selected and nothing is loading or running.
         * The modifier is not used.
         */
        @Composable
        @JvmStatic
        fun drawFolderSelector(
            state: UploadFolderSelectorUiState,
            onBackClick: () -> Unit,
            onFolderClick: (FolderRowUi) -> Unit,
            onSelectClick: () -> Unit,
            modifier: Modifier?,
        ) {
            val loadState = state.foldersLoadable
            val isLoading = loadState is PlanLoading
            // For example a selected folder with nothing updating or moving still gives a disabled
            // button while the folders are in PlanLoading.
            val canSelect = !(state.isUpdating || state.isMoving) && !isLoading && state.selectedFolderId != null
            // The content slot shows the list once folders are loaded, the error message if
            // loading failed, and a centered spinner for any other load state; drawFolderList
            // receives changed 0, so it compares every argument itself.
            ScreenScaffold(
                R.string.upload_folder_selector_header,
                { contentModifier ->
                    when (loadState) {
                        is ConfigLoaded<*> -> drawFolderList(contentModifier, loadState.value as List<*>, state.selectedFolderId, onFolderClick, currentComposer, 0)
                        is ConfigFailed -> drawFolderLabel(loadState.error.message, contentModifier)
                        else -> Box(contentModifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    }
                },
                onBackClick,
            ) {
                // The button sits below the content with 16dp padding and stretches to the full
                // width.
                Button(onSelectClick, Modifier.fillMaxWidth().padding(16.dp), enabled = canSelect) {
                    Text(stringResource(R.string.Select))
                }
            }
        }

        /**
         * A 40-pixel-tall toolbar button showing the current value of a state flow, whose click
         * runs an OpenValueAction built from the navigation context and that flow. context behaves
         * as a default parameter: normally it is read from navigationContextLocal.
         */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun drawRulerButton(value: MutableStateFlow<*>, context: NavigationContext?, composer: Composer, changed: Int) {
            val composerImpl = composer.startRestartGroup(-1448125200)
            // Slot 0 tracks whether the ruler icon id changed, slot 2 whether the flow instance
            // changed, and slot 3 (0x400) starts marked Same for context.
            val dirty = (if (composerImpl.changed(R.drawable.icon_ruler_32)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(value)) 256 else 128) or 0x400
            val contextValue: NavigationContext?
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                contextValue = context
            } else {
                composerImpl.startDefaults()
                val dirtyDefaults: Int
                // The caller's context is kept only on a forced restart, bit 0 of changed, while
                // stored defaults are still valid; every other run reads it from
                // navigationContextLocal. Either way slot 3, bits 10 to 12 (0x1c00), is cleared,
                // since that value has no known state.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    dirtyDefaults = dirty and 0x1c00.inv()
                    contextValue = context
                } else {
                    contextValue = composerImpl.consume(navigationContextLocal)
                    dirtyDefaults = dirty and 0x1c00.inv()
                }
                composerImpl.endDefaults()
                // Shifting right by 6 and masking 0xe moves the flow's slot 2 (bits 7 to 9) into
                // slot 0 of collectState's changed argument; the flow's current value is the
                // initial value passed.
                val collectedState = Snapshots.collectState(value, value.value, null, composerImpl, (dirtyDefaults shr 6) and 0xe, 0)
                val height = Pixel(40)
                val spacing = 8f
                val contentPadding = PaddingValues(spacing.dp, spacing.dp, spacing.dp, spacing.dp)
                composerImpl.startReplaceGroup(-1746271574)
                // The click handler is remembered and rebuilt only when the context or the flow
                // instance differs, so recompositions triggered by new flow values reuse it.
                val invalid = composerImpl.changedInstance(contextValue) or composerImpl.changedInstance(value)
                var clickHandler = composerImpl.rememberedValue()
                if (invalid || clickHandler === Composer.Empty) {
                    clickHandler = OpenValueAction(23, contextValue, value)
                    composerImpl.updateRememberedValue(clickHandler)
                }
                val onClick = clickHandler as Function0<*>
                composerImpl.endReplaceGroup()
                // In the defaults mask 7601631 the clear bits are those of spacing, height,
                // padding, onClick and content, so only those arguments are used and every other
                // one, enabled included, resolves to drawScaffoldLayout's default.
                drawScaffoldLayout(
                    null, null, null, null, null, 8, null, null, null, height, null, null, null, null, null, null,
                    contentPadding, onClick, false,
                    composableLambda(composerImpl, -2105956910, true, SwitchableRowContent(unchecked(collectedState), 1)),
                    composerImpl, 805502976, 100663296, 3072, 7601631
                )
            }
            // Restarting reruns drawRulerButton with the same flow, the resolved context and the
            // original changed value.
            composerImpl.endRestartGroup()?.updateScope(RulerRestart(value, contextValue, changed, 1) as (Composer, Int) -> Unit)
        }

        /**
         * Guards a serializer that needs Json-specific features: returns normally only for a
         * JsonEncoder and otherwise throws IllegalStateException naming the encoder's class.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if (encoder !is JsonEncoder) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}"
                )
            }
        }

        /**
         * Maps value against a band of width offset at the start (or, when reverse, the end) of a
         * range of size. Non-reverse, size 10 and offset 3: value 5 gives 2, value 1 stays 1; with
         * offset 6, value 5 gives 0. Reverse, size 10 and offset 3: value 5 stays 5, value 8 gives
         * 5; with offset 6, value 5 gives 4.
         */
        @JvmStatic
        fun computeOffset(value: Int, offset: Int, size: Int, reverse: Boolean): Int {
            // An offset as large as the range collapses everything: reverse gives 0, otherwise
            // size - offset, which is zero or negative.
            if (offset >= size) {
                if (reverse) {
                    return 0
                }
                return size - offset
            }
            // Non-reverse asks whether value has reached offset, and if so returns value - offset;
            // reverse asks whether value lies before size - offset, and if so falls through to
            // return it unchanged.
            if (if (!reverse) offset <= value else size - offset > value) {
                if (!reverse) {
                    return value - offset
                }
            } else {
                // The second test catches values between the two bounds: non-reverse returns 0
                // when value is under offset but at or past size - offset, and reverse returns
                // size - offset when value is at or past size - offset but under offset.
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

        /**
         * The decoding counterpart of requireJsonEncoder: returns the decoder cast to JsonDecoder,
         * or throws IllegalStateException naming its class.
         */
        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            return decoder as? JsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        /**
         * Builds a Bundle sized to the pair count, storing each value with the put method for its
         * runtime type; a repeated key keeps the later value, and an unsupported type throws
         * IllegalArgumentException naming the key.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // Branch order matters: a Bundle must match before Parcelable, which it also is,
                // and boxed numbers and every array kind must match before the Serializable case,
                // which they would also satisfy.
                when (value) {
                    // Null is stored as a null String under the key, so the key still exists in
                    // the Bundle.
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
                        // An object array is typed by its declared component type, not its
                        // contents: Array<String> becomes a string array, Array<Int> goes in whole
                        // as Serializable, and Array<Any> throws.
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
                        // Reached for values such as plain objects that are neither Serializable,
                        // Parcelable, IBinder nor Size or SizeF.
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        /**
         * Throws NullPointerException carrying message when value is null, and returns nothing
         * otherwise.
         */
        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun resolveLengthString(text: String, relative: Double, scale: Double, fontSize: Double): Double {
            // Trims every character up to and including space, so control characters go as well as
            // blanks.
            val trimmed = text.trim { it <= ' ' }
            var length = trimmed.length
            val lastIndex = length - 1
            if (length != 0 && trimmed != "normal") {
                // A trailing percent sign (code point 37) returns early without scale: "50%" with
                // relative 200 gives 100.
                if (trimmed.codePointAt(lastIndex) == 37) {
                    return trimmed.substring(0, lastIndex).toDouble() / 100.0 * relative
                }
                val suffixStart = length - 2
                val result: Double
                // Suffixes are tested only when at least three characters remain, so a bare "px"
                // or "em" is parsed whole and throws.
                if (suffixStart > 0) {
                    // Units are converted at 90 per inch: cm 90/2.54, mm a tenth of that, pt
                    // 90/72, pc 90/6, px 1, and em uses fontSize; an unknown suffix leaves the
                    // whole string to parse with factor 1. For example "12pt" with scale 2 gives
                    // 12 x 1.25 x 2 = 30, and "2em" with fontSize 16 and scale 1 gives 32.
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

        /**
         * Stores the delegate that loadNativeLibrary uses. A call made while one is already stored
         * returns without changing it; the re-initialisation exception fires only if another
         * thread stores one between the two locked blocks.
         */
        @JvmStatic
        fun initDelegate(newDelegate: NativeLoaderDelegate?) {
            val initialized = synchronized(AppHelpers::class.java) {
                delegate != null
            }
            if (!initialized) {
                synchronized(AppHelpers::class.java) {
                    if (delegate != null) {
                        throw IllegalStateException("Cannot re-initialize NativeLoader.")
                    }
                    // A null argument leaves the delegate unset, so a later call can still store
                    // one.
                    delegate = newDelegate
                }
            }
        }

        /**
         * True only for the three pointer leave, up and out event names; null or any other name
         * gives false.
         */
        @JvmStatic
        fun isPointerEndEvent(name: String?): Boolean {
            if (name != null) {
                when (name) {
                    "topPointerLeave", "topPointerUp", "topPointerOut" -> return true
                }
            }
            return false
        }

        /**
         * A null view always yields true. With a view, type must be non-null or the assertion
         * throws, and ordinals 0 to 5, 12 and 13 are always enabled.
         */
        @JvmStatic
        fun isPointerEventEnabled(view: View?, type: PointerEventHelper.EVENT?): Boolean {
            if (view != null) {
                val ordinal = type!!.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5 &&
                    ordinal != 12 && ordinal != 13
                ) {
                    // Other types depend on an Int stored under the pointer_events tag, with bit n
                    // enabling ordinal n; for ordinal 7 the tag must include 1 shl 7 = 128, and a
                    // missing or non-Int tag disables them.
                    val tag = view.getTag(R.id.pointer_events)
                    val flags = tag as? Int
                    if (flags == null || (flags and (1 shl type.ordinal)) == 0) {
                        return false
                    }
                }
            }
            return true
        }

        // A cast that Kotlin doesn't check: a composable lambda passes as the plain Function3 that it
        // is (Kotlin's checked cast to a function type reads a ComposableLambda's arity as 2), as
        // StackContent2 takes the container's content.
        @Suppress("UNCHECKED_CAST")
        private fun <T> unchecked(value: Any?): T = value as T

        /** Whether a permission is granted, in words (settings' PermissionStatus). */
        @JvmStatic
        fun PermissionStatus(granted: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
            composer.draw { app.permissions.PermissionStatus(granted) }
    }
}
