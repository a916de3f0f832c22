/*
 * Serves a 100,000-byte file from a local HTTP server and downloads it through the platform
 * module. Progress and results come through the onDownloadProgress events that JsSide records. A
 * download is finished when its latest event for the id has done set to true. That event carries
 * either the saved file's path or an error.
 */
package ai.misato.react

import ai.misato.MainApplication
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The platform module's downloads, which report through onDownloadProgress events. */
@RunWith(RobolectricTestRunner::class)
class NativePlatformModuleTest {
    private val body = ByteArray(100_000) { (it % 251).toByte() }
    /**
     * Port 0 lets the system pick a free port, which is read back to build url; the server is
     * stopped after each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/model.glb") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/model.glb"
    private val platform by lazy {
        val context = JsSide.start(ApplicationProvider.getApplicationContext<MainApplication>().reactHost)
        JsSide.module<NativePlatformModule>(context, "NativePlatformModule")
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Keeps only this id's events and returns the latest, or null before the first one arrives.
     */
    private fun lastEvent(id: String): Map<*, *>? =
        JsSide.events.filter { it.first == "onDownloadProgress" }.map { it.second as Map<*, *> }.lastOrNull { it["id"] == id }

    @Test
    fun downloadSavesTheFileAndReportsProgress() {
        platform.download(url, "d1", "10", 0.0)
        JsSide.waitFor { lastEvent("d1")?.get("done") == true }
        val done = lastEvent("d1")!!
        assertTrue(File(done["path"] as String).readBytes().contentEquals(body))
        assertTrue(JsSide.events.any { it.first == "onDownloadProgress" && (it.second as Map<*, *>)["progress"] != null })
    }

    @Test
    fun downloadOverTheSizeLimitFails() {
        // The last argument is the size cap. 1000 is below the body's 100,000 bytes, so the
        // download ends with "File too large"; with 0.0 in the other test it completes.
        platform.download(url, "d2", "10", 1000.0)
        JsSide.waitFor { lastEvent("d2")?.get("done") == true }
        assertEquals("File too large", lastEvent("d2")!!["error"])
    }
}
