/*
 * Builds three pieces of Compose UI behind one function of scope, composer and changed flags, and
 * kind picks which one. Kind 0 emits a scrollable column node by hand and fills it with the folder
 * name and description fields. For non-root folders it adds the action buttons, and it ends with a
 * weighted spacer. Kind 1 lays out two weighted cells in a row, with a header at the start and a
 * section at the end. Every other kind shows a create-album text button above a section padded on
 * all sides. The eight param slots hold whatever the constructors were given, and each branch
 * casts them back to the types it expects.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.capture.actions

import androidx.compose.runtime.internal.composableLambda

import ai.misato.navigation.NavigationContext
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.albums.AlbumDraft
import app.albums.CreateAlbumAction
import app.compose.ComposeUtils
import app.compose.StateHolder
import folder.details.FolderDetailsUiState
import app.ui.buttons.TextButtons
import app.ui.common.NodeKeys
import app.ui.components.CommonComponents
import app.ui.focus.FocusController
import app.ui.items.ItemRowContent
import app.ui.layout.Arrangements
import app.ui.layout.ColumnContainer
import app.ui.layout.ColumnPolicies
import app.ui.layout.Padding
import app.ui.layout.RowContainer
import app.ui.layout.Spacers
import app.ui.modifier.Alignments
import app.ui.modifier.Modifiers
import app.ui.modifier.UiModifier
import app.ui.node.NodeSetters
import app.ui.rows.RowWeights
import app.ui.scroll.ScrollPosition
import app.ui.sections.SectionActions
import app.ui.sections.SectionContent
import app.ui.sections.SectionHeader
import app.ui.sections.SectionModel
import app.ui.sections.SectionStyle

/**
 * Three-argument composable bodies selected by [kind]: 0 lays out the folder details
 * column, 1 fills a row with a header and a section, and other kinds show the
 * "create album" button followed by a padded album section.
 */
class ComposableSectionContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Chooses the branch of invoke. The first constructor always sets 2, which lands in the else
     * branch, while the second takes kind from its caller.
     */
    @JvmField
    val kind: Int

    /**
     * The param fields are untyped slots whose meaning depends on kind. Each branch casts them to
     * fixed types, so a slot filled with the wrong type fails with ClassCastException only when
     * that branch runs.
     */
    @JvmField
    val param0: Any?

    @JvmField
    val param1: Any?

    @JvmField
    val param3: Any?

    @JvmField
    val param4: Any?

    @JvmField
    val param5: Any?

    @JvmField
    val param2: Any?

    @JvmField
    val param6: Any?

    constructor(
        navigation: NavigationContext,
        focusController: FocusController,
        text: String,
        draft: AlbumDraft,
        label: String,
        onTextChange: Function1<*, *>,
        onLabelChange: Function1<*, *>,
    ) {
        kind = 2
        param0 = navigation
        param1 = focusController
        param3 = text
        param4 = draft
        param5 = label
        // The text callback goes into param2 and the label callback into param6, not in argument
        // order. The else branch of invoke reads them back from these same slots.
        param2 = onTextChange
        param6 = onLabelChange
    }

    /**
     * Generic constructor for kinds 0 and 1. p0 to p5 fill param0 to param5 in order, and state
     * fills param6, which kind 0 reads as the description holder and kind 1 as a State.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, state: StateHolder<*>, kind: Int) {
        this.kind = kind
        param0 = p0
        param1 = p1
        param2 = p2
        param3 = p3
        param4 = p4
        param5 = p5
        param6 = state
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val bodyModifier = p1 as UiModifier
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If (changed and 6) is 0, the modifier is compared through the composer and 4 or
                // 2 is or-ed in. The body is then skipped only when the masked value is 18 and the
                // composer is skipping. For example, changed 0 with an unchanged modifier becomes
                // 2, and 2 and 0x13 is 2, so the body runs. Changed 18 keeps its bits and gives
                // 18, so it is skipped.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(bodyModifier)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val weight = 1.0F
                    // Wraps bodyModifier and makes it scrollable with param0 as the scroll
                    // position. The result is the modifier materialized onto the column node
                    // below.
                    val contentModifier = CommonComponents.scrollable(
                        androidx.compose.foundation.layout.c.c(bodyModifier, 1.0F),
                        param0 as ScrollPosition,
                        true,
                        true
                    )
                    val state = param1 as FolderDetailsUiState
                    val onEvent = param2 as Function1<Any?, Unit>
                    val onFirst = param3 as Function0<Unit>
                    val onSecond = param4 as Function0<Unit>
                    val nameState = param5 as StateHolder<Any?>
                    val descriptionState = param6 as StateHolder<Any?>

                    // Column node set up by hand: measure policy, locals, key hash, modifier.
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localValues = composer.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(composer, contentModifier)
                    val factory = NodeSetters.create
                    // A node can only be emitted with an applier. Without one, the helper runs and
                    // the branch ends in NullPointerException before any node is started.
                    if (composer.applier == null) {
                        ComposeUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode must come before createNode or useNode, and the matching
                    // endNode must come after all children. A new node is created while inserting;
                    // otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, policy, NodeSetters.setPolicy)
                    ComposeUtils.updateNode(composer, localValues, NodeSetters.setValues)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current compound key hash. An unchanged hash costs no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, materialized, NodeSetters.setModifier)

                    val name = nameState.value as String
                    val description = descriptionState.value as String
                    // Each setter sits in its own replace group with one remembered slot. It is
                    // built only while that slot is still Empty and reused afterwards, so later
                    // recompositions keep the setter and the state holder it was first created
                    // with.
                    composer.startReplaceGroup(5004770)
                    var nameSetter = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (nameSetter === empty) {
                        nameSetter = StateSetterFunction(nameState, 0)
                        composer.updateRememberedValue(nameSetter)
                    }
                    val onNameChange = nameSetter as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    var descriptionSetter = composer.rememberedValue()
                    if (descriptionSetter === empty) {
                        // Kind 1 of StateSetterFunction stores the new text into the description
                        // holder, just as kind 0 does for the name.
                        descriptionSetter = StateSetterFunction(descriptionState, 1)
                        composer.updateRememberedValue(descriptionSetter)
                    }
                    val onDescriptionChange = descriptionSetter as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    CommonComponents.detailsFields(
                        state,
                        name,
                        description,
                        onNameChange,
                        onDescriptionChange,
                        onEvent,
                        null,
                        composer,
                        27648
                    )
                    // The buttons are conditional, so they get their own replace group. This keeps
                    // the slot layout of the spacer that follows the same whether the buttons are
                    // shown or not.
                    composer.startReplaceGroup(-1729348318)
                    if (!state.isRoot) {
                        CommonComponents.actionButtons(onFirst, onSecond, null, composer, 0)
                    }
                    composer.endReplaceGroup()
                    if (!(1.0F > 0.0)) {
                        val message = "invalid weight " + 1.0F + "; must be greater than zero"
                        throw IllegalArgumentException(message)
                    }
                    Spacers.spacer(
                        composer,
                        LayoutWeightElement(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    )
                    // Closes the column node started above. Every child emitted since
                    // startReusableNode, from the fields to the spacer, belongs to it.
                    composer.endNode()
                }
            }
            1 -> {
                val rowScope = p1 as RowContainer
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as kind 0, with the row scope as the compared value.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Both cells take their weight from RowWeights.fill on the same row scope and
                    // differ only in alignment and content.
                    val leadingWeight = RowWeights.fill(rowScope)
                    // ItemRowContent gets the header with kind 2. composableLambda with a fixed
                    // key keeps one lambda instance for this call site across recompositions.
                    val leadingContent = composableLambda(composer, -328078030, true, ItemRowContent(param0 as SectionHeader, 2))
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        Alignments.start, null, 8, null, null, null, null, null, null,
                        leadingWeight, null, null, null, null, null, false, leadingContent, composer, 390, 0, 3072, 8386554
                    )
                    val trailingWeight = RowWeights.fill(rowScope)
                    // SectionContent kind 0 receives the six remaining slots, param1 to param6,
                    // cast to model, actions, navigation, Android context, style and state.
                    val trailingContent = composableLambda(composer, 1632306971, true, SectionContent(
                            param1 as SectionModel,
                            param2 as SectionActions,
                            param3 as NavigationContext,
                            param4 as Context,
                            param5 as SectionStyle,
                            param6 as State<*>,
                            0
                        ))
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        Alignments.end, null, 8, null, null, null, null, null, null,
                        trailingWeight, null, null, null, null, null, false, trailingContent, composer, 390, 0, 3072, 8386554
                    )
                }
            }
            else -> {
                val columnScope = p1 as ColumnContainer
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val focusController = param1 as FocusController
                val navigation = param0 as NavigationContext
                // Only the bits of 0x11 are tested, and the column scope is never compared.
                // Changed 16 gives 16 and is skipped when the composer is skipping, while changed
                // 17 gives 17 and always composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1633490746)
                    // Both changedInstance calls must run, hence the non-short-circuit or. Each
                    // call records its value in the composer, and skipping the second would shift
                    // the slots read next.
                    val invalid = composer.changedInstance(navigation) or composer.changedInstance(focusController)
                    var onCreate = composer.rememberedValue()
                    // The action is rebuilt on first composition or when either instance changed,
                    // so it always holds the current navigation and focus controller.
                    if (invalid || onCreate === Composer.Empty) {
                        onCreate = CreateAlbumAction(navigation, focusController)
                        composer.updateRememberedValue(onCreate)
                    }
                    val onCreateAlbum = onCreate as Function0<Unit>
                    composer.endReplaceGroup()
                    TextButtons.textButton(ai.misato.R.string.CreateNewAlbum, onCreateAlbum, composer, 0, 6)
                    val padding = 16F
                    // Padding of 16 on every side. The content is SectionContent kind 1, built
                    // from the text, draft, label, focus controller and both change callbacks.
                    com.facebook.imagepipeline.nativecode.b_2.e(
                        null, null, 16, null, null, null, null, null, null,
                        null, null, null, null, Padding(padding, padding, padding, padding), null, false,
                        composableLambda(composer, 349916515, true, SectionContent(
                                param3 as String,
                                param4 as AlbumDraft,
                                param5 as String,
                                param1 as FocusController,
                                param2 as Function1<Any?, Unit>,
                                param6 as Function1<Any?, Unit>,
                                1
                            )),
                        composer, 384, 12582912, 3072, 8257531
                    )
                }
            }
        }
    }
}
