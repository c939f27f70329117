/*
 * 游戏服务器的替身 (stand-in): the game's server is not rebuilt. This small HTTP server on this
 * machine answers each request the client's jobs send with the packets its screens read, built
 * exactly as GameParser's unpack_* methods read them, computed from the request. It keeps only
 * what lets a job reach its end: the accounts registered with it.
 */
package sgserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class GameServer implements HttpHandler {
    static final Charset GB = Charset.forName("GB2312");
    final HttpServer http;
    final Random rnd = new Random();
    final Map<String, String> accounts = new HashMap<>();   // 账号 -> 密码
    final Map<String, Integer> userIds = new HashMap<>();   // 账号 -> 用户 id

    private GameServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on the loopback address, on the given port (0: any free one). */
    public static GameServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GameServer server = new GameServer(http);
        http.createContext("/", server);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Base address of this server: "http://127.0.0.1:PORT/". */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String url() {
        return base() + "sanguo_main/StartSF";
    }

    public String downloadUrl() {
        return base() + "sanguo_main/dl_file/";
    }

    /** One decoded request: the head's fields and the three strings. */
    static class Request {
        int act, uid;
        String sid;
        int[] p = new int[6];   // p[1]..p[5]
        String ps1, ps2, ps3;
    }

    public void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] answer;
        if ("GET".equals(ex.getRequestMethod())) {
            answer = new byte[0];
        } else {
            Request r = decode(body, ex.getRequestHeaders().getFirst("Content-Size"),
                    Integer.parseInt(ex.getRequestHeaders().getFirst("Content-Sizes")));
            answer = answer(r);
        }
        ex.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Undoes HttpConnectManager's scrambling (in reverse order) and splits the head and strings. */
    static Request decode(byte[] b, String key, int headLen) {
        for (int i = 0; i + 10 < b.length; i += 10) {
            for (int j = key.length() - 1; j >= 0; j--) {
                int k = key.charAt(j) - '0';
                if (k != 0) {
                    byte t = b[i];
                    b[i] = b[i + k];
                    b[i + k] = t;
                }
            }
        }
        for (int i = 0; i + 1 < b.length; i += 2) {
            byte t = (byte) (255 - b[i]);
            b[i] = (byte) (255 - b[i + 1]);
            b[i + 1] = t;
        }
        String s = new String(b, StandardCharsets.UTF_8);
        String[] head = s.substring(0, headLen).split(",");
        Request r = new Request();
        r.uid = Integer.parseInt(head[0]);
        r.sid = head[1];
        r.act = Integer.parseInt(head[2]);
        for (int i = 1; i <= 5; i++) {
            r.p[i] = Integer.parseInt(head[2 + i]);
        }
        int a = headLen, l1 = Integer.parseInt(head[8]), l2 = Integer.parseInt(head[9]), l3 = Integer.parseInt(head[10]);
        r.ps1 = s.substring(a, a + l1);
        r.ps2 = s.substring(a + l1, a + l1 + l2);
        r.ps3 = s.substring(a + l1 + l2, a + l1 + l2 + l3);
        return r;
    }

    /** The packets answering one request. */
    synchronized byte[] answer(Request r) {
        Packets out = new Packets();
        switch (r.act) {
        case 7: { // 快速注册: 新账号与密码
            String phone;
            do {
                phone = "138" + (10000000 + rnd.nextInt(90000000));
            } while (accounts.containsKey(phone));
            String password = String.valueOf(100000 + rnd.nextInt(900000));
            accounts.put(phone, password);
            out.add(7, new Payload().s(phone).s(password));
            break;
        }
        case 2: // 登录: 保存账号, 区服列表
            if (r.ps1.length() > 0 && r.ps2.equals(accounts.get(r.ps1))) {
                out.add(4, new Payload().s(r.ps1).s(r.ps2));
                out.add(1, areaList(r.ps1));
            } else {
                out.add(15, msgBox("账号或密码错误"));
            }
            break;
        case 6: // 注册: 记住账号, 回到登录界面
            if (r.ps1.isEmpty() || r.ps2.isEmpty() || accounts.containsKey(r.ps1)) {
                out.add(15, msgBox(r.ps1.isEmpty() || r.ps2.isEmpty() ? "请输入账号和密码" : "账号已存在"));
            } else {
                accounts.put(r.ps1, r.ps2);
                out.add(2, new Payload().s(r.ps1).s(r.ps2));
                out.add(15, msgBox("注册成功"));
            }
            break;
        case 9: // 修改密码
            if (r.ps1.length() > 0 && r.ps2.equals(accounts.get(r.ps1)) && !r.ps3.isEmpty()) {
                accounts.put(r.ps1, r.ps3);
                out.add(9, new Payload().s(r.ps1).s(r.ps3));
                out.add(15, msgBox("密码修改成功"));
            } else {
                out.add(15, msgBox("账号或密码错误"));
            }
            break;
        default:
            break;
        }
        return out.toByteArray();
    }

    Payload areaList(String phone) {
        Integer uid = userIds.get(phone);
        if (uid == null) {
            uid = 1000 + userIds.size() + 1;
            userIds.put(phone, uid);
        }
        return new Payload().i(uid)
                .b(1).s("一区").b(0).b(0).s(url()).b(255).b(200).b(0).s("替身服务器");
    }

    /** Packet 15: a message box with one button. */
    static Payload msgBox(String text) {
        Payload p = new Payload().b(1).h2(text).s("确定").h(0);
        for (int i = 0; i < 5; i++) {
            p.i(0);
        }
        p.s("").h(0);
        for (int i = 0; i < 5; i++) {
            p.i(0);
        }
        return p;
    }

    /** A payload as GameParser reads it: big-endian numbers, GB2312 text behind its length. */
    static class Payload {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();

        Payload b(int v) {
            o.write(v);
            return this;
        }

        Payload h(int v) {
            return b(v >> 8).b(v);
        }

        Payload i(int v) {
            return h(v >> 16).h(v);
        }

        Payload raw(byte[] v) {
            o.write(v, 0, v.length);
            return this;
        }

        /** Text behind a one-byte length. */
        Payload s(String v) {
            byte[] t = v.getBytes(GB);
            return b(t.length).raw(t);
        }

        /** Text behind a two-byte length. */
        Payload h2(String v) {
            byte[] t = v.getBytes(GB);
            return h(t.length).raw(t);
        }
    }

    /** Packets [act:2][len:4][payload]. */
    static class Packets {
        final Payload all = new Payload();

        void add(int act, Payload p) {
            all.h(act).i(p.o.size()).raw(p.o.toByteArray());
        }

        byte[] toByteArray() {
            return all.o.toByteArray();
        }
    }
}
