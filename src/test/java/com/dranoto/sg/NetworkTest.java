/*
 * Points the client's addresses at a closed port or at a local HttpServer that answers late or
 * with an error page, then checks the message boxes and states that follow. Each test opens the
 * menu and sends a quick-register request from it. The static address and proxy fields are changed
 * directly. The After method therefore stops the extra server and clears the proxy flag, and
 * Play.serve sets the addresses again before the next test.
 */
package com.dranoto.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranoto.sg.logic.Sanguo_Game;
import com.dranoto.sg.logic.Sanguo_h;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;

/** A server that is down, answers an error page or does not answer in time. */
public class NetworkTest extends GameCase {
    HttpServer bad;

    @After
    public void stopBadServer() {
        if (bad != null) {
            bad.stop(0);
        }
        // isUseProxy is static and is set by a failed request, so without this it would carry into
        // later tests in the same process.
        Sanguo_Game.isUseProxy = false;
    }

    /** Points all the client's addresses at http://127.0.0.1:PORT/. */
    static void pointAt(int port) {
        String base = "http://127.0.0.1:" + port + "/";
        Sanguo_Game.net_SMOD_dst_URL_df = Sanguo_Game.net_SMOD_dst_URL = base + "sanguo_main/StartSF";
        Sanguo_Game.net_proxy_URL = base;
    }

    static int closedPort() throws Exception {
        // Binding port 0 takes a free loopback port; closing the socket leaves nothing listening
        // there, so connects to it are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** A local server whose every answer waits the given seconds, then is the given body. */
    int badServer(int seconds, String body) throws Exception {
        bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        bad.createContext("/", ex -> {
            try {
                Thread.sleep(seconds * 1000L);
            } catch (InterruptedException e) {
                // An interrupted wait gives up without writing any response.
                return;
            }
            byte[] b = body.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        bad.start();
        return bad.getAddress().getPort();
    }

    String text(byte[] b) throws Exception {
        return Play.gb(b);
    }

    @Test
    public void aServerThatIsDownFailsThreeTimesThenTheGameReturnsToTheLogo() throws Exception {
        tap(120, 160);
        pointAt(closedPort());
        tap(120, 220);      // a: 快速注册
        assertEquals(text(Sanguo_h.STR_NET_TEST_TIMEOUT), msg());
        key(23);
        tap(120, 220);
        assertEquals(text(Sanguo_h.STR_NET_TEST_TIMEOUT), msg());
        key(23);
        tap(120, 220);
        // The third failure brings a different message, and dismissing it returns the game to
        // state 0.
        assertEquals(text(Sanguo_h.STR_NET_ERROR), msg());
        key(23);
        assertEquals(0, state());
    }

    @Test
    public void anErrorPageIsTriedOnceMoreThenReported() throws Exception {
        tap(120, 160);
        pointAt(badServer(0, "<?xml version=\"1.0\"?><error/>"));
        tap(120, 220);
        assertEquals(text(Sanguo_h.STR_NET_TEST_TIMEOUT), msg());
        assertEquals(20, state());
    }

    @Test
    public void aServerThatDoesNotAnswerInTimeIsReported() throws Exception {
        tap(120, 160);
        pointAt(badServer(40, ""));
        // The raw Play.tap skips settle, which would wait on the pending request; the loop polls
        // up to 80 half-seconds, 40 seconds, for the box.
        Play.tap(canvas, 120, 220);
        for (int i = 0; i < 80 && canvas.sg.sg_msg_box_type == 0; i++) {
            Thread.sleep(500);
        }
        assertEquals(text(Sanguo_h.STR_NET_TEST_TIMEOUT), msg());
    }

    @Test
    public void afterAFailureTheProxySettingIsUsed() throws Exception {
        Sanguo_Game.hasCON_Save = false;
        tap(120, 160);
        // Only the main address goes to the closed port; the proxy address still leads to the
        // GameServer set by serve, so the retry through the proxy succeeds.
        Sanguo_Game.net_SMOD_dst_URL = "http://127.0.0.1:" + closedPort() + "/sanguo_main/StartSF";
        tap(120, 220);
        assertEquals(text(Sanguo_h.STR_NET_TEST_TIMEOUT), msg());
        assertTrue(Sanguo_Game.isUseProxy);
        key(23);
        tap(120, 220);      // 经代理: 替身服务器
        assertEquals(7, state());
    }
}
