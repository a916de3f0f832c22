/*
 * Runs UploadTask directly against a local backend, without the activity: a plain Application, a
 * LocalBackend started for each test instance, and a UserContextManagerImpl built from the app's
 * services. draft() waits for the manager to publish a signed-in context, writes a photo-mode
 * capture document through that user's database, waits for its editor to appear among the user's
 * captures and writes three keyframe files into its folder. Each test then builds an UploadTask,
 * which starts the work with no further call, and watches its receipt callback, its finish
 * callback and its progress flow. Afterwards the user context, the manager, the auth session and
 * the backend are closed, in that order.
 */
package app.ui.items

import ai.misato.await
import ai.misato.backend.LocalBackend
import ai.misato.library.CaptureEditor
import ai.misato.user.UserContext
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.CompositeAnalytics
import app.datastore.dataStore
import app.location.HttpClients
import app.location.LocationTrackerHolder
import app.misato.files.LocalStorageContext
import app.misato.files.resolveArtifact
import app.misato.form.UserContextManagerImpl
import app.misato.form.UserContextState
import app.misato.form.asUserContext
import app.misato.overlay.userSettings
import app.misato.session.FirebaseAuthService
import app.renrevel.InitializationMonitor
import app.renrevel.StatsigUserManager
import app.renrevel.UpdatesMonitor
import app.schema.MediumQuality2
import app.schema.StoragePathKeyframeImages
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import component.Component
import device.deviceInfo
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A photo draft's processing: its keyframes zipped, uploaded to the server and sent to be processed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadTaskTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A field, so each test instance starts its own backend, and stop() ends it.
     */
    private val backend = LocalBackend.start()
    private val manager = UserContextManagerImpl(
        FirebaseAuthService(context),
        context.userSettings,
        CompositeAnalytics(context),
        LocalStorageContext(context.filesDir.path, context.cacheDir.path),
        context.deviceInfo,
        LocationTrackerHolder.getLocationTracker(context),
        StatsigUserManager(context.dataStore, context, InitializationMonitor(), UpdatesMonitor()),
    )

    @After
    fun stop() {
        (manager.state.value.asUserContext() as? Component)?.close()
        // Closed after the context it published. Signing out afterwards means the next test begins
        // with no signed-in user.
        manager.close()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }

    /**
     * Gives every await in this class a 30-second limit.
     */
    private fun <T> await(block: suspend () -> T): T = await(30_000, block)

    /** The signed-in user's context and the editor of one of the user's photo drafts, with keyframes. */
    private fun draft(): Pair<UserContext, CaptureEditor> {
        // Waits for the first Update state; !! fails the test if that state holds no user context.
        val userContext = await { manager.state.first { it is UserContextState.Update } }.asUserContext()!!
        // A photo draft, as the capture session saved it.
        val uid = userContext.authUser.value.id
        val user = mapOf("id" to uid)
        // The creator, updater and owning account are all the signed-in user, and session mode
        // "photo" makes it a photo draft.
        val draft = mapOf(
            "id" to "c1", "createdAt" to 1.0, "createdBy" to user, "updatedAt" to 1.0, "updatedBy" to user,
            "account" to mapOf("id" to uid, "type" to "user"), "visibility" to "private", "name" to "Chair",
            "session" to mapOf("mode" to "photo"), "privacy" to mapOf("hideLocation" to true, "savable" to true),
        )
        await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/c1").set(draft)) } }
        // single() fails if anything other than exactly one capture appears.
        val editor = await { userContext.captures().items.first { it.isNotEmpty() } }.single() as CaptureEditor
        // The keyframe directory inside the editor's folder is created if it is missing.
        val keyframes = editor.folder.resolveArtifact(StoragePathKeyframeImages.instance).apply { mkdirs() }
        // Three 500-byte files, frame0.jpg to frame2.jpg, whose paths the zip check below expects.
        repeat(3) { File(keyframes, "frame$it.jpg").writeBytes(ByteArray(500) { b -> (b * it).toByte() }) }
        return userContext to editor
    }

    @Test
    fun theDraftsKeyframesAreUploadedAndTheCaptureIsQueuedForProcessing() {
        val (userContext, editor) = draft()
        // Completed by the task's finish callback, the trailing lambda.
        val finished = CompletableDeferred<Unit>()
        var receipts = 0
        // The first callback counts receipts, and the trailing lambda signals that the task has
        // finished.
        val task = UploadTask(context, editor, { receipts++ }, MediumQuality2.INSTANCE, false) { finished.complete(Unit) }
        await { finished.await() }

        // The server holds the zip of the keyframes, named as in the capture's folder.
        val zip = await { HttpClients.client.get("${backend.url}/files/captures/c1/session.zip").readRawBytes() }
        val names = ZipInputStream(zip.inputStream()).use { generateSequence { it.nextEntry?.name }.toList() }
        // Sorted because the order of the zip's entries is not part of the check.
        assertEquals(listOf("keyframes/images/frame0.jpg", "keyframes/images/frame1.jpg", "keyframes/images/frame2.jpg"), names.sorted())
        // Processing was asked for, the receipt taken once, and the task is no longer in flight.
        val capture = await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/c1").get()) } }
        assertEquals("pending", capture.get("session.batchJob.status"))
        // The receipt is taken exactly once for a successful upload.
        assertEquals(1, receipts)
        // A null progress value means the task is no longer in flight.
        assertNull(task.getProgress().value)
    }

    @Test
    fun aRefusedUploadEndsFailedWithoutTakingAReceipt() {
        // The draft's document is gone by the time it is uploaded: the server refuses the upload.
        val (userContext, editor) = draft()
        // The document is deleted before the task exists, so the server refuses the upload.
        await { withContext(Dispatchers.IO) { Tasks.await(userContext.session.value.db.document("capture/c1").delete()) } }
        var receipts = 0
        var finished = false
        val task = UploadTask(context, editor, { receipts++ }, MediumQuality2.INSTANCE, false) { finished = true }
        // Waits for the progress flow to reach UploadFailed.
        await { task.getProgress().first { it is UploadFailed } }
        assertEquals(0, receipts)
        // A refused upload never runs the finish callback.
        assertTrue(!finished)
    }
}
