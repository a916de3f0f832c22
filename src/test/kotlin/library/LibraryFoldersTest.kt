/*
 * Checks that a folder shows in the library's root listing beside the captures, and that opening
 * it shows only what it holds, with the rbac_folders gate forced on. The gate rule is outermost,
 * so the override is set before the backend and activity rules start and is removed after they
 * end. The create-folder screen runs on the React Native side. The test therefore starts JsSide,
 * reads the parent folder that the screen was opened with, creates the folder itself through the
 * client and backs out. The rest drives the Compose UI, waiting for texts to appear or vanish.
 */
package library

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.R
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.backToTheWorkspace
import ai.misato.react.JsSide
import ai.misato.schema.FolderInfo
import ai.misato.waitForText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.schema.CaptureSession
import app.schema.UserAccountType
import app.schema.WorkspaceId
import com.statsig.androidsdk.Statsig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryFoldersTest {
    // The folders gate (Statsig's rbac_folders) is on for the user that signs in.
    private val gate = object : ExternalResource() {
        // removeAllOverrides in after() clears every Statsig override, not only this gate.
        override fun before() = Statsig.overrideGate("rbac_folders", true)
        override fun after() = Statsig.removeAllOverrides()
    }
    private val backend = ReturningUser()
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(gate).around(backend).around(compose)

    /**
     * A getter, since the activity exists only once the compose rule has started.
     */
    private val backText get() = compose.activity.getString(R.string.Back)

    private fun back() {
        compose.onNodeWithContentDescription(backText).performClick()
        // Waits until no Back arrow is left, which means the root listing shows, and then for
        // Trips to be listed in it.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(backText).fetchSemanticsNodes().isEmpty() }
        compose.waitForText("Trips")
    }

    /**
     * Waits up to 10 s until no node shows the text.
     */
    private fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun aFolderMadeAtTheRootShowsBesideTheCapturesAndOpensWithItsName_WhatItHoldsShowsOnlyInside() {
        val client = backend.client(compose.activity)
        val uid = backend.uid
        // Started before the New folder press, so the opened surface gets recorded.
        JsSide.start((compose.activity.application as MainApplication).reactHost)
        compose.backToTheWorkspace()
        await { client.createCapture("c1", "Chair", CaptureSession()) }
        compose.waitForText("Chair")

        // New folder at the root opens the create-folder screen (React Native's) in the user's root folder.
        compose.onNodeWithText(compose.activity.getString(R.string.NewFolder)).performClick()
        // Polls, letting Compose settle each time, until a createFolder surface has been opened.
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "createFolder" } }
        @Suppress("UNCHECKED_CAST")
        val parent = FolderInfo.fromMap(JsSide.surfaces().last { it.first == "createFolder" }.second["parentFolder"] as Map<String, Any?>)
        // The parent's id is the uid, because the root folder's id is the user's id.
        assertEquals(uid, parent.toMap()["id"])
        // The screen makes the folder there, as JS does through the user's client, and closes.
        await { client.createFolder("f1", "Trips", null, parent, WorkspaceId(uid, UserAccountType.USER)) }
        // Back from the activity's dispatcher stands in for the screen closing.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // My captures lists it beside the capture; opened, it is empty and its name is the top bar's title.
        compose.waitForText("Trips")
        compose.onNodeWithText("Chair").assertExists()
        compose.onNodeWithText("Trips").performClick()
        // Inside Trips, the capture filed at the root is no longer shown.
        gone("Chair")
        // Trips is still on screen, now as the top bar's title.
        compose.onNodeWithText("Trips").assertExists()
        // Back goes up to the root (the top bar's arrow goes): the folder and the capture again.
        back()
        compose.onNodeWithText("Chair").assertExists()

        // A capture put into the folder, and a folder made in it, leave the root (the folder stays) and show inside it.
        val trips = FolderInfo.fromMap(mapOf("type" to "sub", "id" to "f1", "namePath" to "Trips", "idPath" to "f1"))
        // Only the last argument, the folder reference, is given; the other fields are passed as
        // null.
        await { client.updateCapture("c1", null, null, null, null, null, null, null, null, trips) }
        await { client.createFolder("f2", "Kyoto", null, trips, WorkspaceId(uid, UserAccountType.USER)) }
        gone("Chair")
        compose.onNodeWithText("Trips").assertExists()
        compose.onNodeWithText("Kyoto").assertDoesNotExist()
        compose.onNodeWithText("Trips").performClick()
        // The Back arrow appearing marks that the folder is open, because Trips is visible either
        // way.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(backText).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForText("Chair")
        compose.waitForText("Kyoto")
        back()
        gone("Chair")
        // At the root, the folder made inside Trips stays hidden.
        compose.onNodeWithText("Kyoto").assertDoesNotExist()

        compose.runOnUiThread { compose.activity.setContent {} }
        compose.waitForIdle()
    }
}
