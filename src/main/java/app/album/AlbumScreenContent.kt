/*
 * Builds the add-to-album screen as a composable of scope, Composer and change bits. The picker
 * body draws a header whose row content is a second instance of this class, then an item list over
 * the filtered state's current albums with AlbumPickerRow rows. The header row lays out a close
 * button, the AddToAlbum title between two spacers and a button that runs a remembered
 * LoadAlbumsAction. Both instances carry the same coroutine scope, user context, list state,
 * editors, items and navigation context.
 */
package app.album

import androidx.compose.runtime.internal.composableLambda

import ai.misato.R
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import androidx.compose.runtime.Composer
import app.location.FilteredListViewModel
import app.ui.controls.HeaderControls
import app.ui.controls.TextStyles
import app.ui.header.Headers
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import app.ui.list.ItemLists
import spacers.Spacers
import app.ui.text.Labels
import com.facebook.imagepipeline.nativecode.b_2
import kotlinx.coroutines.CoroutineScope

// Kind 0 draws the "add to album" header row, any other kind the album picker list.
class AlbumScreenContent private constructor(
    @JvmField val kind: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val userContext: UserContext,
    @JvmField val state: FilteredListViewModel,
    @JvmField val editors: ArrayList<*>,
    @JvmField val items: ArrayList<*>,
    @JvmField val navigation: NavigationContext,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both public constructors take the same types and differ only in order: scope first gives
     * kind 0.
     */
    constructor(
        scope: CoroutineScope,
        userContext: UserContext,
        state: FilteredListViewModel,
        editors: ArrayList<*>,
        items: ArrayList<*>,
        navigation: NavigationContext,
    ) : this(0, scope, userContext, state, editors, items, navigation)

    /**
     * State first gives kind 1.
     */
    constructor(
        state: FilteredListViewModel,
        scope: CoroutineScope,
        userContext: UserContext,
        editors: ArrayList<*>,
        items: ArrayList<*>,
        navigation: NavigationContext,
    ) : this(1, scope, userContext, state, editors, items, navigation)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val headerScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Bits 2 and 4 describe the scope; when the caller sent neither, the scope is
                // compared here.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(headerScope)) 4 else 2) else changed
                // The row is skipped only when the masked bits equal 18 and the composer allows
                // skipping.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    HeaderControls.closeButton(null, 0, null, 0, null, null, null, null, null, composer, 0, 32767)
                    // Only the scope's bits are forwarded to each spacer.
                    val scopeFlags = flags and 0xe
                    Spacers.spacer(headerScope, null, composer, scopeFlags, 1)
                    Labels.label(
                        R.string.AddToAlbum, null, TextStyles.Headline, null, null, null, null, null, null,
                        false, composer, 384, 0, 0, 134217722,
                    )
                    Spacers.spacer(headerScope, null, composer, scopeFlags, 1)
                    composer.startReplaceGroup(-1224400529)
                    // The action is rebuilt when any of its six captured instances changed, or
                    // when nothing is remembered yet.
                    val scopeChanged = composer.changedInstance(scope)
                    val userContext = this.userContext
                    val contextChanged = scopeChanged or composer.changedInstance(userContext) or composer.changedInstance(state)
                    val editors = this.editors
                    val editorsChanged = contextChanged or composer.changedInstance(editors)
                    val items = this.items
                    val invalid = editorsChanged or composer.changedInstance(items) or composer.changedInstance(navigation)
                    var action = composer.rememberedValue()
                    if (invalid || action === Composer.Empty) {
                        action = LoadAlbumsAction(scope, userContext, state, editors, items, navigation)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.endReplaceGroup()
                    // The button's click runs the remembered action;
                    // AddToAlbumLambdas.buttonContent supplies what it shows.
                    b_2.a(
                        null, null, 0, null, null, onClick, null, null,
                        null, null, null, null, null, null, null, AddToAlbumLambdas.buttonContent, composer, 0, 0, 48, 2097087,
                    )
                }
                // Each branch returns Unit as the Function3 result.
                return Unit
            }
            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                // Here changed is a var and is updated in place, unlike the row branch.
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(columnScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = this.items
                    val context = navigation
                    // composableLambda keeps one lambda per key in the composition and updates its
                    // block, so the row instance made on each pass takes effect without a new
                    // slot.
                    Headers.header(
                        null, null, null, null, null, 0,
                        composableLambda(composer, -2050078212, true, AlbumScreenContent(scope, this.userContext, state, editors, items, context)),
                        composer, 1572864, 63,
                    )
                    // changed and 0xe passes the column scope's bits on; the list reads
                    // state.getState() each time this body composes.
                    ItemLists.itemList(
                        columnScope, state.getState(), 0, 0, AddToAlbumLambdas.listHeader, null,
                        composableLambda(composer, 824519626, true, AlbumPickerRow(navigation, 0)), AddToAlbumLambdas.listFooter,
                        composer, (changed and 0xe) or 0xd86000, 22,
                    )
                }
                return Unit
            }
        }
    }
}
