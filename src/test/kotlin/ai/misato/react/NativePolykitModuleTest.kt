package ai.misato.react

import ai.misato.MainApplication
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 3D engine's module, as JS uses it through the app's host: objects held as refs. */
@RunWith(RobolectricTestRunner::class)
class NativePolykitModuleTest {
    @Test
    fun aMeshLoadsIntoASceneUntilTheSceneIsDisposed() {
        val context = JsSide.start(ApplicationProvider.getApplicationContext<MainApplication>().reactHost)
        val polykit = JsSide.module<NativePolykitModule>(context, "NativePolykitModule")
        val scene = JsSide.sync { polykit.PolyScene_create() }
        assertFalse(JsSide.sync { polykit.PolyScene_hasMesh(scene) })

        JsSide.call { polykit.PolyScene_loadMesh(scene, "model.glb", 0.0, it) }
        assertTrue(JsSide.sync { polykit.PolyScene_hasMesh(scene) })

        // A disposed scene's ref resolves no more: its loads fail and it has no mesh.
        JsSide.sync { polykit.PolyScene_dispose(scene) }
        assertFalse(JsSide.sync { polykit.PolyScene_hasMesh(scene) })
        val failed = runCatching { JsSide.call { polykit.PolyScene_loadMesh(scene, "model.glb", 0.0, it) } }
        assertEquals(true, failed.exceptionOrNull()?.message?.contains("LOAD_MESH_FAILED"))
    }
}
