/*
 * Tests deep links into MainActivity for a returning user whose album exists in the test backend.
 * start launches the activity with an intent, creates the album through the backend client, runs
 * the test's block and then empties the content. A block either sends a VIEW intent through
 * onNewIntent or launches with one, then waits for JsSide to report an album surface carrying that
 * album's id. The analytics lines the app logs count how many navigation targets were handed on
 * from each source, which shows each link is handled exactly once.
 */
package app.album

import ai.misato.MainActivity
import ai.misato.MainApplication
import ai.misato.R
import ai.misato.ReturningUser
import ai.misato.await
import ai.misato.react.JsSide
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.targetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** A link given to the running MainActivity (a VIEW intent) opens what it names. */
@RunWith(RobolectricTestRunner::class)
class AlbumLinkTest {
    /**
     * The backend rule; the RuleChain below puts it outside the compose rule, so it is set up
     * first and torn down last.
     */
    private val backend = ReturningUser()

    /**
     * Not annotated as a rule; it runs only through the chain.
     */
    val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /**
     * An explicit intent to MainActivity that carries the link as its data.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainActivity::class.java)

    /** Starts MainActivity with [intent], as the returning user, with their album [albumId] made. */
    private fun start(intent: Intent, albumId: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        // The React host is started before launch, so surfaces the activity opens get recorded by
        // JsSide.
        JsSide.start(app.reactHost)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            lateinit var activity: MainActivity
            // onActivity runs on the main thread; the activity is captured to get a backend client
            // for it.
            scenario.onActivity { activity = it }
            val client = backend.client(activity)
            // await blocks until the album exists, before the test's block runs.
            await { client.createAlbum(albumId, "Trip", "") }
            block(scenario)
            // Empties the content so compositions and their surfaces end before the scenario
            // closes.
            scenario.onActivity { it.setContent {} }
            compose.waitForIdle()
        }
    }

    /**
     * Idles Compose on each poll and stops once some album surface carries albumId.
     */
    private fun waitForTheAlbum(albumId: String) =
        JsSide.waitFor { compose.waitForIdle(); JsSide.surfaces().any { it.first == "album" && it.second["albumId"] == albumId } }

    /** How often the workspace handed on a navigation target from [source] (the app's log of its analytics). */
    private fun handedOn(source: String) =
        ShadowLog.getLogsForTag(app.packageName).count { it.msg.startsWith("track navigate_to_app_target") && "source=$source" in it.msg }

    @Test
    fun anAlbumsShareLinkOpensThatAlbumInTheRunningApp() {
        start(Intent(app, MainActivity::class.java), "a1") { scenario ->
            // The start opens the capture session; back closes it.
            compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.OnboardingSession_01)).fetchSemanticsNodes().isNotEmpty() }
            // Back closes the capture session, so the workspace is showing when the link arrives.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()

            // The link in the form of the album's own share URL (AlbumViewModel.shareUrl).
            scenario.onActivity {
                // onNewIntent is protected, so it is called through ReflectionHelpers, the way a
                // running activity receives a new intent.
                ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ClassParameter.from(Intent::class.java, view("https://gallery.example/album/a1")))
            }
            waitForTheAlbum("a1")
            assertEquals("a1", JsSide.surfaces().last { it.first == "album" }.second["albumId"])
            // The target was consumed once handled, so targetState is back to null.
            assertNull(targetState.value)
            // Opened once: the link handed on once, the launch target once before it.
            assertEquals(1, handedOn("webLink"))
            assertEquals(1, handedOn("appLaunch"))
        }
    }

    @Test
    fun anAlbumsShareLinkThatStartsTheAppOpensThatAlbum() {
        // The app started by the link (a cold start): the album opens, not the capture session.
        start(view("https://gallery.example/album/a2"), "a2") {
            waitForTheAlbum("a2")
            compose.waitForIdle()
            assertEquals("album", JsSide.surfaces().last().first)
            // No onboarding session text on screen: the link's target took the place of the
            // session start.
            assertTrue(compose.onAllNodesWithText(app.getString(R.string.OnboardingSession_01)).fetchSemanticsNodes().isEmpty())
            assertNull(targetState.value)
            // Opened once: the link handed on once, and no app-launch target was posted beside it.
            assertEquals(1, handedOn("webLink"))
            assertEquals(0, handedOn("appLaunch"))
        }
    }

    @Test
    fun aLinkToNothingTheAppOpensSetsNoTarget() {
        start(Intent(app, MainActivity::class.java), "a3") { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.OnboardingSession_01)).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity {
                // Neither link names anything the app opens.
                for (link in listOf("https://gallery.example/about", "https://gallery.example/folder/f1")) {
                    ReflectionHelpers.callInstanceMethod<Unit>(it, "onNewIntent", ClassParameter.from(Intent::class.java, view(link)))
                }
            }
            // Neither link set a target, so nothing is left pending.
            assertNull(targetState.value)
        }
    }
}
