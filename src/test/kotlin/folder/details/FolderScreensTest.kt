package folder.details

import ai.misato.MainActivity
import ai.misato.R
import ai.misato.navigation.NavigationContext
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.capture.actions.ActionLambda
import app.navigation.FolderDetailsRoute
import app.navigation.MoveFolderRoute
import app.navigation.navigateFullScreen
import app.navigation.navigateRouteTo
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertFalse
import app.navigation.NavigationMode
import app.navigation.currentNavigationContext
import app.root.WithNavigationContext
import app.schema.RootFolderInfo
import app.schema.RootNode
import app.schema.UserAccountType
import app.schema.WorkspaceId
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.library.CaptureEditor
import ai.misato.schema.FolderInfo
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dispatch.ActionDispatcher
import app.config.ConfigLoaded
import app.misato.form.asUserContext
import app.misato.form.userContextManager
import app.schema.CaptureSession
import app.upload.folder.CaptureUpload
import app.upload.folder.FolderRowUi
import app.upload.folder.InitMove
import app.upload.folder.InitSource
import app.upload.folder.PrimaryFolderEvent
import app.upload.folder.SecondaryFolderEvent
import app.upload.folder.SelectFolder
import app.upload.folder.UploadFolderSelectorViewModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FolderScreensTest {
    private val backend = ReturningUser()
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val db get() = FirebaseFirestore.getInstance()

    /** The folder selector's rows, once its folders are loaded and [done] holds for them. */
    private fun UploadFolderSelectorViewModel.rows(done: (List<FolderRowUi>) -> Boolean): List<FolderRowUi> = await {
        @Suppress("UNCHECKED_CAST")
        uiState.first { val l = it.foldersLoadable; l is ConfigLoaded<*> && done(l.value as List<FolderRowUi>) }
            .foldersLoadable.let { (it as ConfigLoaded<*>).value as List<FolderRowUi> }
    }

    @Test
    fun aFolderIsMadeRenamedFilledMovedAndDeletedThroughTheFolderViewModels() {
        val client = backend.client(compose.activity)
        val uid = backend.uid
        compose.backToTheWorkspace()
        // The account's root folder, as the backend makes it with the account.
        db.document("folder/$uid").set(mapOf(
            "id" to uid, "type" to "root", "createdAt" to 1.0, "createdBy" to mapOf("id" to uid), "updatedAt" to 1.0,
            "updatedBy" to mapOf("id" to uid), "account" to mapOf("id" to uid, "type" to "user"), "visibility" to "private",
            "workspace" to mapOf("id" to uid, "type" to "user"),
        )).result
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        val userContext = compose.activity.userContextManager.state.value.asUserContext()!!
        val editor = await { userContext.captures().items.first { it.isNotEmpty() } }.single() as CaptureEditor

        // The view models come from the activity's factory, as the folder screens get them.
        val models = ViewModelProvider(compose.activity)
        val selector = models[UploadFolderSelectorViewModel::class.java]

        // The selector's second button makes a folder in the capture's account.
        selector.dispatch(InitSource(CaptureUpload(editor)))
        selector.dispatch(SecondaryFolderEvent)
        val folder = selector.rows { it.size == 2 }.single { it.folderInfo is FolderInfo.Sub }
        assertEquals("Untitled Folder", folder.name)

        // Its details rename it.
        val details = models[FolderDetailsViewModel::class.java]
        details.onIntent(Init(folder.id))
        await { details.uiState.first { !it.isLoading && it.folderName == "Untitled Folder" } }
        details.onIntent(EditName)
        details.onIntent(CommitName("Trips"))
        await { details.uiState.first { it.folderName == "Trips" && !it.isSaving } }
        assertEquals("Trips", db.document("folder/${folder.id}").get().result.get("name"))

        // The capture goes into the folder picked in the selector, and back out to the root.
        val trips = selector.rows { rows -> rows.any { it.name == "Trips" } }.single { it.name == "Trips" }
        selector.dispatch(SelectFolder(trips))
        // The selector's events are not replayed: the test listens before the button is pressed.
        val selected = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) { selector.eventFlow.first() }
        selector.dispatch(PrimaryFolderEvent)
        await { selected.await() }
        val captureFolder = { (db.document("capture/c1").get().result.get("folder") as Map<*, *>)["id"] }
        assertEquals(folder.id, captureFolder())

        // Move folder: the folder goes under another new folder, which it is not offered as.
        selector.dispatch(SecondaryFolderEvent)
        val other = selector.rows { it.size == 3 }.single { it.folderInfo is FolderInfo.Sub && it.id != folder.id }
        selector.dispatch(InitMove(folder.id, uid))
        val targets = selector.rows { rows -> rows.none { it.id == folder.id } }
        selector.dispatch(SelectFolder(targets.single { it.id == other.id }))
        selector.dispatch(PrimaryFolderEvent)
        await { selector.uiState.first { !it.isMoving && db.document("folder/${folder.id}").get().result.get("folder") != null } }
        val moved = db.document("folder/${folder.id}").get().result.get("folder") as Map<*, *>
        assertEquals(other.id, moved["id"])
        assertEquals("Untitled Folder", moved["namePath"])

        // Listed again, the moved folder's path runs through its new parent, after the root.
        selector.dispatch(InitSource(CaptureUpload(editor)))
        val listed = selector.rows { rows -> rows.any { it.id == folder.id } }
        assertTrue(listed.first().folderInfo is FolderInfo.Root)
        assertEquals("Untitled Folder/Trips", (listed.single { it.id == folder.id }.folderInfo as FolderInfo.Sub).value.namePath)

        // The root folder's details refuse a new name.
        val root = ViewModelProvider(compose.activity)[FolderDetailsViewModel::class.java]
        root.onIntent(Init(uid))
        await { root.uiState.first { !it.isLoading && it.isRoot } }
        root.onIntent(CommitName("Mine"))
        assertEquals("Cannot edit root folders", root.uiState.value.errorMessage)

        // The delete loads the folder, and its confirmation deletes it.
        val delete = models[FolderDetailsViewModel2::class.java]
        delete.viewModelScope.launch { delete.loadFolder(folder.id) }
        await { while (delete.folder == null) delay(10) }
        delete._uiState.update { it.copy(textFieldValue = "Trips", isConfirmEnabled = true) }
        ActionDispatcher(0, delete, FolderDetailsViewModel2::class.java, "onConfirmDelete", "onConfirmDelete()V", 0, 3).invoke()
        await { while (db.document("folder/${folder.id}").get().result.exists()) delay(10) }
        await { delete.state.first { !it.isDeleting && it.errorMessage == null } }

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    /** The account's root folder, as the backend makes it with the account, and two folders in it. */
    private fun twoFolders() {
        val client = backend.client(compose.activity)
        val uid = backend.uid
        compose.backToTheWorkspace()
        db.document("folder/$uid").set(mapOf(
            "id" to uid, "type" to "root", "createdAt" to 1.0, "createdBy" to mapOf("id" to uid), "updatedAt" to 1.0,
            "updatedBy" to mapOf("id" to uid), "account" to mapOf("id" to uid, "type" to "user"), "visibility" to "private",
            "workspace" to mapOf("id" to uid, "type" to "user"),
        )).result
        val root = FolderInfo.Root(RootFolderInfo(uid, RootNode.INSTANCE))
        await { client.createFolder("f1", "Trips", null, root, WorkspaceId(uid, UserAccountType.USER)) }
        await { client.createFolder("f2", "Archive", null, root, WorkspaceId(uid, UserAccountType.USER)) }
    }

    /** The navigation context of a fresh navigation host set as the activity's content. */
    private fun navigation(): NavigationContext {
        lateinit var navigation: NavigationContext
        compose.runOnUiThread { compose.activity.setContent { WithNavigationContext { navigation = currentNavigationContext() } } }
        compose.waitForIdle()
        return navigation
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun theMoveFolderRoutePutsTheFolderInTheOnePickedOnIt() {
        twoFolders()
        val navigation = navigation()

        // The move folder route, pushed full-screen as the session's move-folder action pushes it.
        var moved = false
        compose.runOnUiThread { navigation.navigateRouteTo(MoveFolderRoute("f1") { moved = true }, NavigationMode.FullScreen) }

        // The folder being moved is not offered; picking Archive and Select moves it there.
        waitForText("Archive")
        compose.onNodeWithText("Trips").assertDoesNotExist()
        compose.onNodeWithText("Archive").performClick()
        compose.onNodeWithText(text(R.string.Select)).performClick()
        compose.waitUntil(10_000) { moved }
        assertEquals("f2", (db.document("folder/f1").get().result.get("folder") as Map<*, *>)["id"])

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    @Test
    fun theFolderDetailsRouteRenamesTheFolderAndDeletesItOnceDeleteIsTyped() {
        twoFolders()
        val navigation = navigation()
        var closed = false
        compose.runOnUiThread { navigation.navigateFullScreen(FolderDetailsRoute("f1") { closed = true }) }

        // Rename: the name's editor opens on the folder's name, and Save writes the new one.
        waitForText("Trips")
        compose.onNodeWithText(text(R.string.folder_details_rename)).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Journeys")
        compose.onNodeWithText(text(R.string.Save)).performClick()
        compose.waitUntil(10_000) { db.document("folder/f1").get().result.get("name") == "Journeys" }
        waitForText("Journeys")

        // Delete: confirm stays off until "delete" is typed; then the folder goes and the screen closes.
        compose.onNodeWithText(text(R.string.folder_details_delete)).performClick()
        val confirm = hasText(text(R.string.folder_details_delete)) and hasClickAction() and hasAnyAncestor(isDialog())
        compose.waitUntil(10_000) { compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(confirm).assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Delete")
        compose.onNode(confirm).assertIsEnabled().performClick()
        compose.waitUntil(10_000) { closed }
        assertFalse(db.document("folder/f1").get().result.exists())

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    @Test
    fun theDeleteConfirmationSaysWhatTheFolderHolds() {
        twoFolders()
        val navigation = navigation()
        compose.runOnUiThread { navigation.navigateFullScreen(FolderDetailsRoute("f1") {}) }
        waitForText("Trips")

        // Trips holds nothing, so once its contents are counted the dialog says it is empty.
        compose.onNodeWithText(text(R.string.folder_details_delete)).performClick()
        val description = hasText(text(R.string.delete_confirmation_folder_description_empty)) and hasAnyAncestor(isDialog())
        compose.waitUntil(10_000) { compose.onAllNodes(description).fetchSemanticsNodes().isNotEmpty() }

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }

    @Test
    fun theEditorsUploadFolderActionPutsTheCaptureInTheFolderPickedInTheSelector() {
        twoFolders()
        val client = backend.client(compose.activity)
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        val userContext = compose.activity.userContextManager.state.value.asUserContext()!!
        val editor = await { userContext.captures().items.first { it.isNotEmpty() } }.single() as CaptureEditor
        val navigation = navigation()

        // The editor's folder row runs ActionLambda kind 7 with its navigation and editor.
        compose.runOnUiThread { ActionLambda(7, navigation, editor).invoke() }
        waitForText("Archive")
        // The selector lists the account's folders (drawFolderList's items, BridgeLambda kind 13).
        compose.onNodeWithText("Trips").assertExists()
        compose.onNodeWithText("Archive").performClick()
        compose.onNodeWithText(text(R.string.Select)).performClick()
        compose.waitUntil(10_000) {
            (db.document("capture/c1").get().result.get("folder") as Map<*, *>?)?.get("id") == "f2"
        }
        // Once the capture is in the folder the selector closes.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(R.string.Select)).fetchSemanticsNodes().isEmpty() }

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
