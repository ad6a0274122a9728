/*
 * Drives the request helper of a BaseViewModel against an in-process HTTP server on a random
 * loopback port. The tests cover a success reply, a failure code and a dropped connection. Each
 * test sets reply and then calls userInfo, which starts the request and runs Robolectric's main
 * looper until one of the two callbacks has filled the result pair. The server's handler reads
 * reply on every request, so a test can set it after the server has started.
 */
package com.bellelin.arch

import android.os.Looper
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.AppException
import com.bellelin.arch.http.RetrofitManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** request() through BaseRequest and the ApiService against a local server. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * The handler reads this on each request, so a test sets it before calling userInfo.
     */
    private var reply: String? = null // null: the server drops the connection
    /**
     * Port 0 lets the OS pick a free port, and a backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun start() {
        server.createContext("/user/info") { ex ->
            val body = reply?.toByteArray()
            // Closing the exchange before any headers are sent ends the connection with no
            // response. The dropped-connection test expects this to arrive as error code -1.
            if (body == null) ex.close() else {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
        }
        server.start()
        // Points the app's HTTP layer at the port this server was given.
        RetrofitManager.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stop() = server.stop(0)

    private fun userInfo(): Pair<UserBean?, AppException?> {
        val vm = BaseViewModel()
        var result: Pair<UserBean?, AppException?>? = null
        // The success callback pairs the data with a null error and the failure callback does the
        // reverse, so result stays null until one of them runs.
        vm.request({ vm.baseRequest.getUserInfo() }, { result = it to null }, { result = null to it })
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper lets posted callbacks run, and the sleep gives the network thread
        // time. After 10 s the loop stops and the !! below throws.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun successCodeDeliversTheData() {
        reply = """{"code":200,"errMsg":"ok","data":{"userId":7,"token":"t7"}}"""
        val (user, error) = userInfo()
        assertEquals(7, user!!.userId)
        assertNull(error)
    }

    @Test
    fun failureCodeDeliversTheServersMessage() {
        reply = """{"code":401,"errMsg":"unknown token","data":null}"""
        val (user, error) = userInfo()
        assertNull(user)
        assertEquals("unknown token", error!!.errorMsg)
    }

    @Test
    fun droppedConnectionReachesTheError() {
        reply = null
        val (user, error) = userInfo()
        assertNull(user)
        assertEquals(-1, error!!.errCode)
    }
}
