/*
 * Checks that the create-folder form's view model, pointed at the user's root folder, writes a new
 * folder document there. The rule chain sets up the ReturningUser rule before the activity rule
 * and tears it down after. The test fills the form's workspace, target folder and fields. It
 * starts listening for the form's first event, presses create on the UI thread, and then reads
 * back the folder document that the event names.
 */
package folder.details

import ai.misato.MainActivity
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.schema.FolderInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.schema.RootFolderInfo
import app.schema.RootNode
import app.schema.UserAccountType
import app.schema.WorkspaceId
import app.ui.items.AdSupport
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateFolderTest {
    private val backend = ReturningUser()
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun theCreateFolderFormMakesItsFolderInTheFolderItWasOpenedIn() {
        val uid = backend.uid
        backend.client(compose.activity)
        compose.backToTheWorkspace()
        // The form's view model from the activity's factory, as the folder screen gets it, opened in the root folder.
        val form = ViewModelProvider(compose.activity)[CreateFolderViewModel::class.java]
        form.workspaceSource = WorkspaceId(uid, UserAccountType.USER)
        form.folder = FolderInfo.Root(RootFolderInfo(uid, RootNode.INSTANCE))
        form.uiState.update { it.copy(name = "  ", description = "Holiday pictures") }
        // Started undispatched, so the collector is already subscribed when the create button
        // runs, rather than starting later on a Default thread.
        val created = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) { form.eventsFlow.first() }

        // The form's create button (AdSupport kind 0: CoroutineStateMachine kind 5); a blank name makes an untitled folder.
        compose.runOnUiThread { AdSupport(form, 0).invoke() }
        // The event carries the new folder's id, which is its document id under folder/.
        val folder = FirebaseFirestore.getInstance().document("folder/${await { created.await() }.folderId}").get().result
        // A name of two spaces counts as blank, so whitespace-only input also gets the default
        // name.
        assertEquals("Untitled Folder", folder.get("name"))
        // The description passes through exactly as it was set.
        assertEquals("Holiday pictures", folder.get("description"))
        // The parent reference is a map whose id is the uid, because the root folder's id is the
        // user's uid.
        assertEquals(uid, (folder.get("folder") as Map<*, *>)["id"])
        // The loading flag must be cleared again once the create has finished.
        assertFalse(form.uiState.value.isLoading)
    }
}
