/*
 * 游戏服务器的替身 (stand-in): the game's server is not rebuilt. This small HTTP server on this
 * machine answers each request the client sends with the packets its screens read, built
 * exactly as GameParser's unpack_* methods read them, computed from the request. It keeps only
 * what the game's screens need: the accounts registered with it, their roles, one small world
 * (one area, two neighbouring sites, an NPC with a dialog and pages, a keyboard list) and its chat.
 */
package sgserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class GameServer implements HttpHandler {
    static final Charset GB = Charset.forName("GB2312");
    HttpServer http;
    final Random rnd = new Random();
    final Map<String, String> accounts = new HashMap<>();   // 账号 -> 密码
    final Map<String, Integer> userIds = new HashMap<>();   // 账号 -> 用户 id
    final Map<Integer, Role> roles = new HashMap<>();       // 用户 id -> 角色
    final List<String[]> chat = new ArrayList<>();          // {名字, 内容}
    int waits;                                              // 等待页刷新的次数
    int orders;                                             // 充值订单数

    final Map<Integer, Fight> fights = new HashMap<>();     // 用户 id -> 当前战斗
    final Map<Integer, Fight> records = new HashMap<>();    // 战斗 id -> 录像
    int fightIds = 100;

    /** A fight: the role at index 6 (and, once summoned, a companion at 7) against the enemies at 0 and 1; each round's log is kept for the replay. */
    static class Fight {
        int id, npc, limit, pending;    // pending: 选择的动作, 0 为没有
        int target, goods;
        int[] hp = new int[10], maxHp = new int[10];
        String[] names = new String[10];
        List<byte[]> rounds = new ArrayList<>();
        boolean over;
    }

    /** A player's role and where it stands. */
    static class Role {
        int id, sex, type, site = 1, bout;
        int guide;      // 新手引导: 0 未发, 1 进行中, 2 已结束
        String name;
    }

    // 两个相邻的地点: {id, 名称, 东, 西}
    static final Object[][] SITES = {{1, "洛阳", 2, 0}, {2, "许昌", 0, 1}};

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

    /** Listens again on the same port, with the same accounts and world. */
    public void resume() throws IOException {
        http = HttpServer.create(http.getAddress(), 0);
        http.createContext("/", this);
        http.start();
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
        int[] p = new int[6];   // p[1]..p[5]
        String ps1, ps2, ps3;
    }

    public void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] answer;
        if ("GET".equals(ex.getRequestMethod())) {     // 下载图片: 名字里的 WxH 是它的大小
            Matcher m = Pattern.compile("(\\d+)x(\\d+)").matcher(ex.getRequestURI().getPath());
            BufferedImage img = m.find() ? new BufferedImage(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    BufferedImage.TYPE_INT_ARGB) : new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
            int[] fill = new int[img.getWidth() * img.getHeight()];    // 一块实色, 颜色随名字不同, 白字可读
            Arrays.fill(fill, 0xff202020 + (ex.getRequestURI().getPath().hashCode() & 0x5f5f5f));
            img.setRGB(0, 0, img.getWidth(), img.getHeight(), fill, 0, img.getWidth());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            answer = png.toByteArray();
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
        case 3: // 选区: 会话与角色列表
            out.add(3, roleList(r.uid));
            break;
        case 390: { // 创建角色: 名字不能为空
            if (r.ps1.isEmpty()) {
                out.add(15, msgBox("请输入角色名字"));
                break;
            }
            Role role = new Role();
            role.id = r.uid;
            role.sex = r.p[1];
            role.type = r.p[2];
            role.name = r.ps1;
            roles.put(r.uid, role);
            out.add(3, roleList(r.uid));
            break;
        }
        case 5: // 进入游戏: 新角色第一次进入时, 引导它点自己的名字 (人物)
        case 100: { // 回到地点
            Role role = roles.get(r.uid);
            site(out, role);
            if (r.act == 5 && role.guide == 0) {
                role.guide = 1;
                out.add(128, new Payload().b(2).b(2).h(2).h(26).h(96).h(33).s("点这里看人物").h(1000).i(0).i(0).i(0));
            }
            break;
        }
        case 201: { // 移动: 1 东 3 西
            Role role = roles.get(r.uid);
            int to = r.p[1] == 1 || r.p[1] == 3 ? (Integer) SITES[role.site - 1][r.p[1] == 1 ? 2 : 3] : 0;
            if (to == 0) {
                out.add(15, msgBox("此路不通"));
            } else {
                role.site = to;
                site(out, role);
            }
            break;
        }
        case 205: // NPC 对话: p2 为 -1 时打开, 否则为选项
            if (r.p[2] == 0) {
                out.add(20, new Payload());
                out.add(600, page(1201, 1, "告示", 0, new Object[][] {
                        {0, 1, "城中告示: 黄巾作乱, 各位小心.", 0, 0},
                        {50, 1, "[留言]", 1300, 0},
                        {30, 1, "", 0, 16},
                        {35, 1, "", 0, 6},
                        {50, 1, "[提交]", 1300, 1}}));
            } else if (r.p[2] == 1) {
                out.add(11, new Payload().h(1));
            } else {
                out.add(205, new Payload().h(r.p[1]).s(npcName(r.p[1])).s("n_" + r.p[1] + "_50x50.png").s("").b(2)
                        .h2("壮士, 有何贵干?").h2("").s("看看告示").s("告辞"));
            }
            break;
        case 713: // 战斗 NPC 的介绍
        case 715: // 对话 NPC 的介绍
            out.add(15, msgBox(npcName(r.p[1]) + ": " + (r.act == 713 ? "来者何人!" : "欢迎来到此地.")));
            break;
        case 210: // 城中建筑
            out.add(600, page(1210, 1, "建筑" + r.p[1], 0, new Object[][] {{0, 1, "此处暂无买卖.", 0, 0}}));
            break;
        case 1000: { // 人物; 引导中则结束引导
            Role role = roles.get(r.uid);
            if (role.guide == 1) {
                role.guide = 2;
                out.add(128, new Payload().b(0).b(0).h(0).h(0).h(0).h(0).s("").h(0).i(0).i(0).i(0));
            }
            out.add(600, page(1000, 1, role.name, 0, new Object[][] {{0, 1, "等级 1", 0, 0}, {0, 1, "银两 100", 0, 0}}));
            break;
        }
        case 1200: { // 长告示: 多页
            Object[][] lines = new Object[40][];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = new Object[] {0, 1, "第" + (i + 1) + "条", 0, 0};
            }
            out.add(600, page(1200, 1, "长告示", 0, lines));
            break;
        }
        case 1202: // 等待页: 刷新三次后结束
            if (++waits % 4 != 0) {
                out.add(600, page(1202, 2, "排队中", 0, new Object[][] {{0, 1, "请稍候... " + waits % 4, 0, 0}}));
            } else {
                out.add(600, page(1203, 1, "排队结束", 0, new Object[][] {{0, 1, "轮到你了.", 0, 0}}));
            }
            break;
        case 1100: // 充值页
            out.add(600, page(1100, 1, "充值", 100, new Object[][] {
                    {50, 1, "充值卡 10元", 690, 10}, {50, 1, "充值 500元", 690, 500}, {50, 1, "官网", 1400, 0}}));
            break;
        case 690: // 充值: 单笔 100 元以内开充值卡订单, 否则失败
            if (r.p[1] <= 100) {
                out.add(692, new Payload().s("SG" + r.uid + "-" + (++orders)).h(2).s(r.p[1] + ".00").s("元宝")
                        .s(base() + "pay_cb").s("sanguo"));
            } else {
                out.add(15, msgBox("单笔超过限额"));
                out.add(691, new Payload().i(r.p[1]).h(0).h(0));
            }
            break;
        case 1400: // 打开网址
            out.add(22, new Payload().s(base() + "home"));
            break;
        case 1300: // 页面链接: 回显输入的文字
            out.add(600, page(1300, 1, "留言", 100, new Object[][] {{0, 1, "你写下: " + r.ps1 + " " + r.ps2, 0, 0}}));
            break;
        case 717: { // 在线玩家列表
            List<Object[]> items = new ArrayList<>();
            for (Role role : roles.values()) {
                items.add(new Object[] {0, 1, role.name, 0, 0});
            }
            out.add(600, page(717, 1, "在线玩家", 0, items.toArray(new Object[0][])));
            break;
        }
        case 1023: // 世界喊话
        case 1171:
        case 91:
            out.add(15, msgBox("世界喊话: 天下大乱."));
            break;
        case 260: { // 发言
            Role role = roles.get(r.uid);
            chat.add(new String[] {role == null ? "?" : role.name, r.ps1});
            out.add(r.p[2] == 0 ? 65 : 60, chatList(r.p[2] == 0, r.p[1]));
            break;
        }
        case 66: // 聊天刷新
            out.add(66, chatList(false, 1));
            if (r.p[1] != 0) {
                out.add(65, chatList(true, r.p[1]));
            }
            break;
        case 500: // 开始战斗: p1 为 NPC 或战队 id
            startFight(out, roles.get(r.uid), r.p[1]);
            break;
        case 508: { // 选择动作: p1 目标, p2 动作, p4 技能或物品
            Fight f = fights.get(r.uid);
            if (f != null && !f.over) {
                f.pending = r.p[2];
                f.target = r.p[1];
                f.goods = r.p[4];
                out.add(505, new Payload().b(2).h(3));
            }
            break;
        }
        case 505: { // 等待中的查询: 结算这一回合
            Fight f = fights.get(r.uid);
            if (f != null && f.pending != 0) {
                round(out, f, roles.get(r.uid));
            } else if (f != null && !f.over) {
                out.add(505, new Payload().b(2).h(3));
            }
            break;
        }
        case 700: // 物品
            out.add(600, page(700, 1, "物品", 0, new Object[][] {{50, 1, "金疮药", 0, 1}}));
            break;
        case 705: // 宝具
            out.add(600, page(705, 1, "宝具", 0, new Object[][] {{50, 1, "青龙刀", 0, 9}}));
            break;
        case 4168: // 快速恢复
            out.add(15, msgBox("快速恢复: 气血已满"));
            out.add(11, new Payload().h(2));
            break;
        case 595: // 观看录像
        case 559: // 录像的一回合: p1 战斗 id, p2 回合
        case 560: // 回合复位
        case 561: // 上一回合
        case 562: // 下一回合
        case 563: // 最后一回合
        case 596: { // 跳到回合: p1 回合, p2 战斗 id
            Fight f = records.get(r.act == 596 ? r.p[2] : r.p[1]);
            if (f == null) {
                out.add(15, msgBox("没有这场录像"));
                break;
            }
            Role role = roles.get(r.uid);
            int bout = role.bout;
            bout = r.act == 595 || r.act == 560 ? 1 : r.act == 559 || r.act == 596 ? r.p[r.act == 559 ? 2 : 1]
                    : r.act == 561 ? bout - 1 : r.act == 562 ? bout + 1 : f.rounds.size();
            role.bout = bout = Math.max(1, Math.min(bout, f.rounds.size()));
            if (r.act == 595) {
                out.add(500, fightInit(f, role, true));
            }
            Payload replay = new Payload().b(1).b(bout).b(f.rounds.size()).i(f.id);
            out.add(530, replay);
            if (r.act != 595) {
                out.add(510, new Payload().raw(f.rounds.get(bout - 1)));
            }
            break;
        }
        case 564: // 离开录像
            site(out, roles.get(r.uid));
            break;
        case 1020: // 聊天中的玩家
            out.add(15, msgBox("玩家 " + r.p[1]));
            break;
        default: // 替身没有的功能: 说出动作号
            out.add(15, msgBox("动作 " + r.act + ": 替身服务器没有这项功能"));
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
                .b(1).s("一区").b(1).b(0).s(base() + "sanguo_main/area1").b(255).b(200).b(0).s("替身服务器");
    }

    void startFight(Packets out, Role role, int npc) {
        Fight f = new Fight();
        f.id = ++fightIds;
        f.npc = npc;
        f.limit = npc == 22 ? 0x42 : 0;     // 山贼: 不能用技能, 不能逃跑
        f.names[0] = npc == 22 ? "山贼" : "黄巾贼";
        f.names[1] = npc == 22 ? "山贼头目" : "黄巾头目";
        f.names[6] = role.name;
        f.maxHp[0] = f.hp[0] = 30;
        f.maxHp[1] = f.hp[1] = 60;
        f.maxHp[6] = f.hp[6] = 100;
        fights.put(role.id, f);
        records.put(f.id, f);
        out.add(500, fightInit(f, role, false));
        out.add(501, new Payload().h(f.limit));
        out.add(502, new Payload().b(0).b(0));
        out.add(503, new Payload().b(0));
        out.add(535, new Payload().b(1));
        out.add(530, new Payload().b(0).b(0).b(0).i(f.id));     // 录像的战斗 id
        out.add(572, new Payload().b(0));
        out.add(505, new Payload().b(0).h(10));  // 选择动作的时限 (秒)
    }

    /** Packet 500: the players; the replay starts from full HP. */
    Payload fightInit(Fight f, Role role, boolean replay) {
        return fighters(new Payload().b(1).b(0).s(f.names[0] + "等"), f, role, replay);
    }

    /** The fighters' indexes: the enemies, the role and the companion once it is summoned. */
    static int[] lineUp(Fight f) {
        return f.names[7] == null ? new int[] {0, 1, 6} : new int[] {0, 1, 6, 7};
    }

    /** Each fighter as packets 500 and 520 list it. */
    Payload fighters(Payload p, Fight f, Role role, boolean replay) {
        for (int i : lineUp(f)) {
            int hp = replay ? f.maxHp[i] : f.hp[i];
            p.b(i).h(i == 6 ? role.type : 1).b(i == 6 ? role.sex : 1).h(0).s(f.names[i]).i(f.maxHp[i]).i(50).i(hp).i(50)
                    .s("").s("").s("").b(i == 6 ? 1 : 0).b(i == 6 ? 7 : 0).b(0).b(0).b(i == 6 ? 1 : 2).i(i + 1).s("速度 10");
        }
        return p;
    }

    /** Resolves a round from the chosen action; the enemies answer; sends its log and, at the end, the results. */
    void round(Packets out, Fight f, Role role) {
        Payload acts = new Payload();
        int count = 0, action = f.pending, target = f.target - 1;
        f.pending = 0;
        if (action == 4 && f.names[7] == null) {    // 召唤: 同伴加入己方, 整个阵容 (520)
            f.names[7] = "关平";
            f.maxHp[7] = f.hp[7] = 80;
            out.add(520, fighters(new Payload(), f, role, false));
        }
        if (action == 5) {                          // 逃跑
            f.over = true;
            acts.b(6).b(6).b(5).h(0).s("逃跑").b(0);
            count++;
        } else {
            int who = target >= 0 && target < 10 && f.hp[target] > 0 ? target : f.hp[0] > 0 ? 0 : 1;
            int hurt = action == 1 ? 30 : action == 2 || action == 7 ? 45 : 0;
            if (action == 2 && who >= 6 || action == 3) {   // 治疗己方
                who = 6;
                hurt = -40;
            }
            if (hurt != 0) {
                int before = f.hp[who];
                f.hp[who] = Math.max(0, Math.min(f.maxHp[who], f.hp[who] - hurt));
                acts.b(6).b(who).b(action).h(0).s(hurt > 0 ? "攻击" : "治疗").b(1).b(who).i(f.hp[who] - before).i(0);
                count++;
            }
            for (int e = 0; e < 2 && f.hp[6] > 0; e++) {
                if (f.hp[e] > 0) {
                    int before = f.hp[6];
                    f.hp[6] = Math.max(0, f.hp[6] - (action == 6 ? 5 : 10));
                    acts.b(e).b(6).b(1).h(0).s("攻击").b(1).b(6).i(f.hp[6] - before).i(0);
                    count++;
                }
            }
            f.over = f.hp[6] == 0 || f.hp[0] == 0 && f.hp[1] == 0;
        }
        Payload log = new Payload().b(count).raw(acts.o.toByteArray()).b(lineUp(f).length);
        for (int i : lineUp(f)) {
            log.b(i).h(0).i(f.hp[i]).i(50);
        }
        byte[] bytes = log.o.toByteArray();
        f.rounds.add(bytes);
        out.add(510, new Payload().raw(bytes));
        if (f.over) {
            boolean win = f.hp[6] > 0 && action != 5;
            Payload result = new Payload().b(win ? 1 : 0).b(1).b(6).s(win ? "经验+10" : "经验+0");
            if (win) {  // 消息 "1": 看录像, "2": 快速恢复
                result.b(3).h2("战斗胜利!").h2("1").h2("2");
            } else {
                result.b(1).h2("2");
            }
            out.add(590, result);
            if (win) {  // 升级信息: 一条
                out.add(531, new Payload().s(role.name).s("升到 2 级").s("气血 +10").s("攻击 +2").s(""));
            }
            out.add(591, new Payload().i(f.npc).b(1).b(1));
            fights.remove(role.id);
        } else {
            out.add(505, new Payload().b(0).h(10));
        }
    }

    Payload roleList(int uid) {
        String sid = "S" + uid;
        Payload p = new Payload().h(sid.length()).raw(sid.getBytes()).b(0).s("在线 " + roles.size());
        Role role = roles.get(uid);
        if (role != null) {
            p.i(role.id).s("R" + role.id).s(role.name).s(role.type == 1 ? "武士" : role.type == 2 ? "文人" : "游侠").s("").b(0);
        }
        return p;
    }

    static String npcName(int id) {
        return id == 11 ? "张飞" : id == 12 ? "黄巾贼" : id == 22 ? "山贼" : "商人";
    }

    /** The packets of the site a role stands on. */
    void site(Packets out, Role role) {
        Object[] site = SITES[role.site - 1];
        out.add(300, new Payload().i(role.id).h(role.type).b(role.sex).s(role.name)
                .i(100).i(0).i(0).h(1).i(100).i(50).i(100).i(50).s("平民"));
        out.add(80, new Payload().h(1).s("人物").h(1000).h(2).s("告示").h(1200)
                .h(3).s("排队").h(1202).h(4).s("充值").h(1100).h(5).s("退出").h(1));
        Payload npcs = new Payload();
        if (role.site == 1) {
            npcs.h(11).s("张飞").h(2).h(0).h(12).s("黄巾贼").h(1).h(0);
        } else {
            npcs.h(21).s("商人").h(2).h(0).h(22).s("山贼").h(1).h(0);
        }
        out.add(200, npcs);
        Payload users = new Payload().h(roles.size());
        for (Role o : roles.values()) {
            if (users.o.size() < 200) {
                users.i(o.id).h(o.sex).h(o.type).s(o.name).s("平民").b(1);
            }
        }
        out.add(110, users);
        Payload keys = new Payload();
        String[] names = {"人物", "告示", "消息", "排队", "", "", "", "", "", "聊天记录", "频道", "发言"};
        int[] acts = {1000, 1200, 0, 1202, 0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < names.length; i++) {
            keys.h(i + 1).s(names[i]).h(acts[i]).i(0).i(0).i(0).i(0).i(0);
        }
        out.add(82, keys);
        Payload info = new Payload().h(role.site).h(role.site == 1 ? 1 : 2).s((String) site[1]).h(role.site == 1 ? 8 : 0);
        for (int d = 0; d < 5; d++) {   // 东 西 南 北 其他
            int to = d < 2 ? (Integer) site[2 + d] : 0;
            info.h(to).h(to == 0 ? 0 : 1).s(to == 0 ? "" : (String) SITES[to - 1][1]).b(0).b(0);
        }
        out.add(100, info.b(1).b(10).b(10));
        if (role.site == 2) {
            out.add(104, new Payload().b(1));   // 许昌: 打开 NPC 面板
        }
        out.add(102, new Payload().b(1).b(10).b(10).b(30).b(10));
        out.add(103, new Payload().b(1).b(10).b(10));
        out.add(105, new Payload().b(role.site == 1 ? 1 : 2));
        out.add(60, chatList(false, 1));
        out.add(10, new Payload().b(1).i(7));
        out.add(131, new Payload().h(10).s("欢迎来到" + site[1] + ", 点此看告示").h(1200).i(0).i(0).i(0).i(0).i(0));
    }

    /** Chat packets 60/66 (short, all) or 65 (a chat type's list). */
    Payload chatList(boolean list, int type) {
        Payload p = new Payload().b(0);
        if (list) {
            p.h(type).h(0);
        }
        for (int i = Math.max(0, chat.size() - 10); i < chat.size(); i++) {
            if (!list) {
                p.h(type);
            }
            p.i(i + 1).s(chat.get(i)[0]).s("12:00").h2(chat.get(i)[1]);
        }
        return p;
    }

    /** Packet 600: a page; items are {type, new line, text, act, p1}. */
    static Payload page(int id, int type, String title, int rtnAct, Object[][] items) {
        Payload p = new Payload().h(id).b(type).s(title).s("").b(0).h(rtnAct);
        for (int i = 0; i < 5; i++) {
            p.i(0);
        }
        for (Object[] item : items) {
            p.b((Integer) item[0]).b((Integer) item[1]).h2((String) item[2]).h((Integer) item[3])
                    .i((Integer) item[4]).i(0).i(0).i(0).i(0);
        }
        return p;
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
