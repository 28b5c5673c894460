/*
 * Runs DiyResDownloader.downloadFile against a JDK HttpServer on an ephemeral loopback port, which
 * serves three bytes only at /bg.png. The success case writes into a bg subdirectory that doesn't
 * exist yet. Each failing case uses its own target file.
 */
package diy.res

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files

/** A DIY background is downloaded into its file; an empty, unreachable or missing address reports false. */
@RunWith(RobolectricTestRunner::class)
class DiyResDownloaderTest {
    @Test
    fun downloadsAndFails() = runBlocking {
        // Port 0 picks a free port, which the URLs read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/bg.png") { it.sendResponseHeaders(200, 3); it.responseBody.use { o -> o.write(byteArrayOf(1, 2, 3)) } }
        server.start()
        try {
            val target = File(Files.createTempDirectory("diy").toFile(), "bg/bg.png")
            assertTrue(DiyResDownloader.downloadFile("http://127.0.0.1:${server.address.port}/bg.png", target))
            assertEquals(3, target.length().toInt())
            assertFalse(DiyResDownloader.downloadFile("", target))
            // Nothing listens on port 1, so the connection is refused. /none.png does reach the
            // server, which has no context matching it and answers 404.
            assertFalse(DiyResDownloader.downloadFile("http://127.0.0.1:1/none.png", File(target.parentFile, "x.png")))
            assertFalse(DiyResDownloader.downloadFile("http://127.0.0.1:${server.address.port}/none.png", File(target.parentFile, "y.png")))
        } finally {
            server.stop(0)
        }
    }
}
