/*
 * Lays out an old folder structure in the app's cache and files directories, then builds a
 * LocalStorageContext over them and checks what building it did. Capture folders move from the
 * cache's captures into myCaptures and replace what was there, while other folders under files
 * stay. A new capture gets its folder and keyframe folders. The plain Application keeps the
 * program's own application class from starting around these folders.
 */
package app.misato.files

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val root = context.filesDir
    private val oldCache = context.cacheDir

    @Test
    fun capturesMoveFromTheOldCacheAndOldFoldersGo() {
        File(oldCache, "captures/c1/keyframes").mkdirs()
        File(oldCache, "captures/c1/capture.json").writeText("{}")
        // stale.json sits in the destination before the move; its absence afterwards shows that
        // the moved folder replaces the old one rather than merging with it.
        File(root, "myCaptures/c1/stale.json").apply { parentFile!!.mkdirs() }.writeText("old")
        File(root, "explore/e1").mkdirs()

        // The constructor alone does the move; nothing else is called before the checks.
        val storage = LocalStorageContext(root.path, oldCache.path)

        assertEquals("{}", File(root, "myCaptures/c1/capture.json").readText())
        assertFalse(File(root, "myCaptures/c1/stale.json").exists())
        assertFalse(File(oldCache, "captures/c1").exists())
        assertTrue(File(root, "explore/e1").exists())
        // A new capture's folder gets its keyframe folders on first use.
        val capture = storage.captureCache.getOrCreate("c2") as ImageSpec
        // The new capture's folder is named by its id under myCaptures.
        assertEquals(File(root, "myCaptures/c2"), capture.file)
        assertTrue(File(capture.file, "keyframes/images").isDirectory)
        assertTrue(File(capture.file, "keyframes/gravity").isDirectory)
    }
}
