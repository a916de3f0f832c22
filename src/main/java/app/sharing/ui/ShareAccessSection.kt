/*
 * Builds the share sheet and its rows. ShareSheet keeps the loading flag, error, input text and
 * chosen level in remembered state and reads members and invited addresses from the host's state.
 * It sends row changes through AddAccessAction and the invite button through GrantAccessAction,
 * both bound to the ShareViewModel it remembers. Member and address rows pass through AccessRow to
 * AccessLevelRow, whose menu reports a view, edit or removal choice to callbacks. SharingPanel and
 * openShareSheet open the sheet as a share route chosen by the host's type.
 */
@file:JvmName("SharingComposablesKt")

package app.sharing.ui

import ai.misato.R
import ai.misato.library.CaptureEditor
import ai.misato.navigation.NavigationContext
import ai.misato.user.UserContext
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.album.AlbumViewModel
import app.album.AlbumsComposablesD
import app.capture.actions.draw
import app.comparators.EntryComparator
import app.misato.form.rememberUserContext
import app.navigation.NavigationMode
import app.navigation.ShareAlbumRoute
import app.navigation.ShareCaptureRoute
import app.navigation.currentNavigationContext
import app.navigation.navigateRouteTo
import app.schema.AccessLevel
import app.schema.EditAction
import app.schema.PublicProfileInfo
import app.schema.ViewAccessLevel
import client.FlowSink
import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.imagepipeline.nativecode.insets
import controls.ControlSize

/**
 * A member's row in the share sheet: the account of [profile] with its access [level], which the
 * row's menu changes ([onChange]: view or edit) or removes ([onRemove]), both unless [disabled] (an
 * owner, a sheet at work, a viewer's row of another member). [viewer] is the signed-in user's own
 * level. The trailing ints are Compose's changed flags.
 */
fun ShareAccessSection(
    profile: PublicProfileInfo?,
    level: AccessLevel,
    viewer: AccessLevel?,
    disabled: Boolean,
    onChange: (AccessLevel?) -> Unit,
    onRemove: () -> Unit,
    navigation: NavigationContext?,
    composer: Composer,
    changed: Int,
) = composer.draw {
    // The name falls back from display name to username to id, and a null profile yields an empty
    // name; a profile with only id "u1" shows "u1".
    AccessRow(profile?.displayName ?: profile?.username ?: profile?.id.orEmpty(), level, disabled, onChange, onRemove)
}

/** An invited address's row in the share sheet: as [ShareAccessSection], for the address [email]. */
fun TeamAccessRow(
    email: String,
    level: AccessLevel,
    viewer: AccessLevel?,
    disabled: Boolean,
    onChange: (AccessLevel?) -> Unit,
    onRemove: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.draw {
    // The address itself is the row's name; otherwise the row draws exactly like a member row.
    AccessRow(email, level, disabled, onChange, onRemove)
}

/** The order of the invited addresses in the share sheet: editors first, then viewers, each by address. */
@JvmField
val emptyValue: Comparator<Any?> = EntryComparator(27)

/** A name, and its level's button ([AccessLevelRow], labelled by SharingComposables' level labels). */
@Composable
private fun AccessRow(name: String, level: AccessLevel, disabled: Boolean, onChange: (AccessLevel?) -> Unit, onRemove: () -> Unit) {
    // weight(1f) gives the name all the width the level button leaves, so a long name wraps
    // instead of pushing the button off the row.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(name, Modifier.weight(1f))
        // The label is chosen by the level's raw string: "edit" and "view" get their own labels,
        // and any other value, such as "owner", gets the third. AccessLevelRow replaces an owner's
        // label with the level's text anyway.
        val label = when (level.value) {
            "edit" -> EditorLambdas.toolbarLambda
            "view" -> EditorLambdas.headerLambda
            else -> EditorLambdas.footerLambda
        }
        AccessLevelRow(level, null, disabled, onChange, onRemove, label, currentComposer, 0)
    }
}

/**
 * An access level's button: [content] (the level's label; an owner's level in words) that opens the
 * level menu, which picks view or edit ([onChange]) or removes the access ([onRemove]); off while
 * [disabled]. [viewer] is the signed-in user's own level. The trailing ints are Compose's changed
 * flags.
 */
fun AccessLevelRow(
    level: AccessLevel,
    viewer: AccessLevel?,
    disabled: Boolean,
    onChange: (AccessLevel?) -> Unit,
    onRemove: () -> Unit,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) = composer.draw {
    // Each row remembers its own menu state, starting closed; it is not saved, so the menu closes
    // if the composition is recreated.
    var open by remember { mutableStateOf(false) }
    Box {
        // While disabled the button cannot open the menu, and the menu is this row's only way to
        // change or remove the level.
        TextButton({ open = true }, enabled = !disabled) {
            // An owner shows the level's toString text instead of the caller's label; every other
            // level draws content in the button's row scope.
            if (level.value == "owner") Text(level.toString()) else content.invoke(this, currentComposer, 0)
        }
        // Dismissing by tapping outside only closes the menu, and no callback runs.
        DropdownMenu(open, { open = false }) {
            // Each item closes the menu before calling back, so the menu is closed even if the
            // callback throws. Picking the level already held still calls onChange.
            DropdownMenuItem({ Text(stringResource(R.string.CanView)) }, { open = false; onChange(ViewAccessLevel.view) })
            DropdownMenuItem({ Text(stringResource(R.string.CanEdit)) }, { open = false; onChange(EditAction.EDIT) })
            DropdownMenuItem({ Text(stringResource(R.string.Remove)) }, { open = false; onRemove() })
        }
    }
}

/**
 * The share sheet of [host]'s item (an album or a capture): its header (close, "Share"), the members
 * and invited addresses with their levels (AccessListContent; a change or removal through
 * AddAccessAction), and an invite by username or email with a level (GrantAccessAction). The changes
 * go through the host's editor, which writes the item through the user's client.
 */
@Composable
fun ShareSheet(host: EditorHost) {
    val user = rememberUserContext()
    // Throws ClassCastException when the user's client is not a FlowSink.
    val client = user.firebaseClient.value as FlowSink
    // This scope is cancelled when the sheet leaves composition; the view model is built with it.
    val scope = rememberCoroutineScope()
    val navigation = currentNavigationContext()
    // Rebuilt only when host or client changes, so one view model serves every recomposition of a
    // given sheet.
    val viewModel = remember(host, client) { ShareViewModel(host, client, scope) }
    // These are plain remembered state, so they reset if the sheet leaves and re-enters
    // composition; the action lambdas below write loading and error.
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var input by remember { mutableStateOf("") }
    // A new invite starts at view level; the picker below replaces it only with a non-null choice.
    var level by remember { mutableStateOf<AccessLevel>(ViewAccessLevel.view) }
    // members and invited are recomputed from this state on every recomposition rather than
    // remembered. FilterStateProvider kinds 0 and 1 pick the two lists, and the casts expect pairs
    // of a string key and its level.
    val config = host.state
    @Suppress("UNCHECKED_CAST")
    val members = FilterStateProvider(config, 0).invoke() as List<Pair<String, AccessLevel>>
    @Suppress("UNCHECKED_CAST")
    val invited = FilterStateProvider(config, 1).invoke() as List<Pair<String, AccessLevel>>
    // Remembered on the view model and navigation only. Its lambdas write the remembered states,
    // so they stay valid across recompositions.
    val onAccessChanged = remember(viewModel, navigation) {
        AddAccessAction({ error = null }, { loading = it }, viewModel, {}, { error = it.message }, client, host, navigation)
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            ToolbarLambdas.titleLambda.invoke(this, currentComposer, 0)
        }
        // Only capture hosts get the publish row; an album host skips it.
        if (host is CaptureEditor) PublishRow(host, navigation)
        // Row changes and removals go to onAccessChanged, and loading is passed in so the rows can
        // switch off while a change runs.
        AccessListContent(config, client, members, invited, loading, onAccessChanged, host).invoke(this, currentComposer, 0)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(input, { input = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.TypeAUsernameOrEmail)) }, singleLine = true)
            // The member row is reused here as the invite level picker: it has an empty name, its
            // button is off while loading, and Remove does nothing.
            AccessRow("", level, loading, { level = it ?: level }, {})
        }
        // Rebuilt on each recomposition with the current input and level, so a click sends exactly
        // what the field and the picker show. The button is enabled only when idle and the input
        // is not blank, so a whitespace-only entry cannot be sent, and grant trims the input
        // again.
        Button(
            GrantAccessAction({ error = null }, { loading = it }, viewModel, input, level, { input = "" }, { error = it.message }),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            enabled = !loading && input.isNotBlank(),
        ) { ToolbarLambdas.subtitleLambda.invoke(this, currentComposer, 0) }
        // Only the latest failure message shows; a failure whose exception has no message shows
        // nothing.
        error?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
    }
}

/**
 * The share button of [host]'s editor (the album screen's header): the share icon
 * (AlbumsComposablesD's card lambda) as a button that opens the item's share sheet. [user] and
 * [navigation] default to the current ones, [padding] to none and [size] to medium; [zIndex] is the
 * kit button's. The trailing ints are Compose's changed flags.
 */
fun SharingPanel(
    host: EditorHost,
    user: UserContext?,
    navigation: NavigationContext?,
    padding: PaddingValues?,
    size: ControlSize?,
    zIndex: Int,
    composer: Composer,
    changed: Int,
) = composer.draw {
    // A null navigation falls back to the composition's current context.
    val context = navigation ?: currentNavigationContext()
    // Remembered per context and host, so the click lambda keeps its identity across
    // recompositions.
    val onClick = remember(context, host) { { openShareSheet(context, host) } }
    // The Share string becomes the button's content description, read by accessibility services.
    val label = stringResource(R.string.Share)
    // A missing size falls back to ControlSize.Medium, and missing padding falls back to zero
    // insets on all four sides.
    b_2.a(
        null, size ?: ControlSize.Medium, zIndex, null, true, onClick, null, null, null, null,
        Modifier.semantics { contentDescription = label }, null, null,
        padding ?: insets(0f, 0f, 0f, 0f), null, AlbumsComposablesD.cardLambda, currentComposer, 0, 0, 0, 0,
    )
}

/** Presents the share sheet of [host]'s item (its share route) over [navigation]. */
internal fun openShareSheet(navigation: NavigationContext, host: EditorHost) {
    // Only album view models and capture editors open a sheet; any other EditorHost matches
    // neither branch, and nothing happens.
    when (host) {
        is AlbumViewModel -> navigation.navigateRouteTo(ShareAlbumRoute(host), NavigationMode.Sheet)
        is CaptureEditor -> navigation.navigateRouteTo(ShareCaptureRoute(host), NavigationMode.Sheet)
    }
}
