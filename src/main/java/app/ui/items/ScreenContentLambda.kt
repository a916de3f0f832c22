package app.ui.items

import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.capture.ui.CaptureContentLambda
import app.capture.ui.CaptureSession
import app.capture.ui.CaptureSettings
import app.compose.hash.KeyHashHelper
import app.compose.layout.Arrangements
import app.compose.layout.ColumnPolicies
import app.compose.layout.Spacers
import app.compose.layout.VStackScope
import app.compose.node.NodeSetters
import app.compose.padding.PaddingDefaults
import androidx.compose.runtime.MutableState
import app.compose.runtime.ComposerDefaults
import app.compose.runtime.Updaters
import app.compose.ui.Alignments
import app.compose.ui.BaseModifier
import app.compose.ui.ModifierMaterializer
import app.compose.util.ComposeHelpers
import library.LibraryUiState
import app.permissions.PermissionRegistry
import app.ui.buttons.ButtonStyles
import app.ui.filters.FilterTab
import app.ui.filters.FilterTabs
import app.ui.graphics.ColorUtils
import app.util2.AppHelpers
import app.ui.hints.HintComponents
import app.ui.icons.IconComponents
import app.ui.labels.LabelComponents
import app.ui.lists.ErrorLogger
import app.ui.res.ResourceHelpers
import app.ui.rows.ScopedContentLambda
import app.ui.settings.SettingsContentLambda
import app.ui.settings.SettingsModel
import app.ui.sort.SortComponents
import app.ui.strings.StringResources
import app.ui.theme.ColorLocals
import app.ui.theme.ColorPalette
import app.ui.theme.ThemedIcon
import app.ui.theme.ThemedText
import app.ui.theme.TypographyLocals
import app.ui.theme.TypographySet
import app.compose.NavigationAction
import app.ui.util.NavigationCallback
import app.ui3.ButtonSize
import app.ui3.IconOption
import app.ui3.Percent
import app.ui3.TabItem
import app.ui3.TextVariant

class ScreenContentLambda(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The arguments are reordered so the context is stored as first and the other value as second.
     */
    constructor(second: Any?, context: NavigationContext, caseIndex: Int) : this(caseIndex, context, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val empty = Composer.Empty
        val modifier = BaseModifier.empty
        val first = this.first
        val second = this.second
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val context = first as NavigationContext
                // Bits 0-1 equal to 2 mean no parameter changed; only then may the previous output
                // be kept.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = second as MutableState<Any?>
                    val sessionTabs = LibraryScreens.sessionTabs
                    // A locked current folder shows the empty-folder icon and message; otherwise a
                    // first-capture prompt with a button is shown.
                    if ((state.value as LibraryUiState).isCurrentFolderLocked()) {
                        // Each branch starts its own group with a distinct key so the composer
                        // never mixes their slots; the matching end comes before leaving the
                        // branch.
                        composer.startReplaceGroup(-498778797)
                        val padded = androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 60f, 1)
                        val measurePolicy = ColumnPolicies.create(
                            Arrangements.center,
                            Alignments.centerHorizontally,
                            composer,
                            48,
                        )
                        // Emits the column node that holds the empty-folder icon and message.
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ModifierMaterializer.materialize(composer, padded)
                        val factory = NodeSetters.nodeFactory
                        // A node can be emitted only when an applier is present; without one this
                        // fails before any node work begins.
                        if (composer.applier == null) {
                            Updaters.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        // While inserting, a new node is created from the factory; otherwise the
                        // existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updaters.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                        Updaters.set(composer, localMap, NodeSetters.setLocalMap)
                        val keyHashSetter = NodeSetters.setKeyHash
                        // The key hash is written for a new node or whenever it differs from the
                        // stored one, so unchanged nodes are not updated again.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
                        }
                        Updaters.set(composer, materialized, NodeSetters.setModifier)
                        val icon = ResourceHelpers.painterFor(R.drawable.icon_folder, composer, 0)
                        val description = StringResources.text(composer, R.string.empty_folder)
                        val iconSize = androidx.compose.foundation.layout.c.h(modifier, 120f)
                        val colors = ColorLocals.localColors
                        ThemedIcon.render(
                            icon,
                            description,
                            iconSize,
                            ColorUtils.withAlpha((composer.consume(colors) as ColorPalette).contentColor, 0.5f),
                            composer,
                            384,
                            0,
                        )
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 16f))
                        val message = StringResources.text(composer, R.string.empty_folder)
                        val style = (composer.consume(TypographyLocals.localTypography) as TypographySet).body
                        ThemedText.render(
                            message, null, (composer.consume(colors) as ColorPalette).contentColor, 0L, 0L, null, 0L, 0,
                            false, 0, 0, style, composer, 0, 0, 65530,
                        )
                        // Closes the node first and then the group opened by the locked-folder
                        // branch; this order must match the calls that opened them.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-497746528)
                        LabelComponents.ResourceText(
                            R.string.CreateYourFirstCapture, null, TextVariant.headline, null, null,
                            PaddingDefaults.symmetricPadding(0f, 60f, 1), null, null, null, false, composer,
                            384, 48, 0, 134215674,
                        )
                        val buttonStyle = ButtonStyles.Filled
                        val buttonSize = ButtonSize.Medium
                        composer.startReplaceGroup(5004770)
                        // The click action is rebuilt only when the context changed or nothing is
                        // stored yet, so recompositions keep the same instance.
                        val contextChanged = composer.changedInstance(context)
                        var action = composer.rememberedValue()
                        if (contextChanged || action === empty) {
                            action = NavigationAction(context, 4)
                            composer.updateRememberedValue(action)
                        }
                        val onClick = action as Function0<*>
                        composer.endReplaceGroup()
                        com.facebook.imagepipeline.nativecode.b_2.a(
                            buttonStyle, buttonSize, 0, null, null, onClick,
                            null, null, null, null, null, null, null, null, null,
                            LibraryLambdas.buttonLabel, composer, 54, 0, 48, 2097084,
                        )
                        // Ends the group opened for the unlocked branch.
                        composer.endReplaceGroup()
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComponents.IconGrid(first as ArrayList<*>?, second as ArrayList<*>?, null, null, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LabelComponents.ActionRow(first as String?, second as NavigationAction?, composer, 0)
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    com.facebook.imagepipeline.nativecode.b_2.b(first as String?, second as Function0<*>?, composer, 0)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    com.facebook.react.uimanager.C_2.g(first as String?, second as NavigationCallback?, composer, 0)
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ErrorLogger.ItemList(
                        (first as UserContext).captures().items.value as List<*>?,
                        null,
                        composableLambda(composer, -1857616919, true, ScopedContentLambda(second as VStackScope, 5)),
                        composer,
                        384,
                    )
                    // The divider is emitted after the item list inside the same VStack scope
                    // passed as second.
                    ResourceHelpers.StackDivider(
                        second as VStackScope,
                        (composer.consume(ColorLocals.localColors) as ColorPalette).separatorColor,
                        0,
                        null,
                        composer,
                        0,
                        6,
                    )
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 0, null, null, null, Percent(100),
                        null, null, null, null, null, null, null, null,
                        false,
                        LambdaFactory.remember(
                            -281875045,
                            CaptureContentLambda(first as CaptureSession, second as CaptureSettings, 1),
                            composer,
                        ),
                        composer, 100663296, 0, 3072, 8388351,
                    )
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val context = first as NavigationContext
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppHelpers.PermissionStatus(PermissionRegistry.from(second as Context).location, null, composer, 48)
                    val icon: Int? = R.drawable.icon_location_pin
                    composer.startReplaceGroup(5004770)
                    val contextChanged = composer.changedInstance(context)
                    var action = composer.rememberedValue()
                    // Same caching rule as case 0: a new location action only for a new context or
                    // an empty slot.
                    if (contextChanged || action === empty) {
                        action = NavigationAction(context, 14)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.endReplaceGroup()
                    HintComponents.HintIcon(icon, "Location access", null, null, null, null, onClick, composer, 48, 60)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 4,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        false,
                        LambdaFactory.remember(
                            1092110317,
                            SettingsContentLambda(second as SettingsModel, first as NavigationContext, 0),
                            composer,
                        ),
                        composer, 384, 0, 3072, 8388603,
                    )
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SortComponents.SortOptions(
                        (first as State<*>).value as List<*>?,
                        (second as State<*>).value as List<*>?,
                        composer,
                        0,
                    )
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    ComposeHelpers.FilterBar(
                        FilterTabs.all as Array<TabItem>,
                        first as FilterTab?,
                        second as Function1<*, *>?,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val iconFor = first as Function1<Any?, Any?>
                    ThemedIcon.render(
                        ResourceHelpers.painterFor(
                            (iconFor.invoke((second as IconOption).value) as Number).toInt(),
                            composer,
                            0,
                        ),
                        null,
                        androidx.compose.foundation.layout.c.h(modifier, 28f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                }
            }
        }
        return Unit
    }
}
