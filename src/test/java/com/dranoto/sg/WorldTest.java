/*
 * Drives the game client under Robolectric from the area list into the world map, and checks
 * screen states, panel indexes and page contents after taps, key presses, drags and typed text.
 * Each test starts from a GameCase helper such as areaList, enterWorld or enterGuided. It then
 * acts through the inherited tap, key and type calls and the local drag, and reads the client's
 * fields on canvas.sg directly. The tests treat state 1 as the map, with 50 and 60 around area and
 * role choice and other numbers for dialogs, pages and the keyboard list. Where the client reacts
 * later, the tests poll with Thread.sleep.
 */
package com.dranoto.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dranoto.sg.bean.Chat_Item;
import com.dranoto.sg.logic.Sanguo_Game;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** From the area list into the game world, through the stand-in. */
public class WorldTest extends GameCase {

    /**
     * On the map (state 1) the title is the current site's name, and on any other screen it is the
     * page title, so one helper serves both kinds of check.
     */
    String title() throws Exception {
        return Play.gb(state() == 1 ? canvas.sg.sg_site_info.name : canvas.sg.sg_page_title);
    }

    @Test
    public void choosingAnAreaUsesItsServer() throws Exception {
        areaList();
        key(23);            // 选中的区
        assertEquals(50, state());
        // Passes only if choosing the area pointed the client's main request address at that
        // area's path.
        assertTrue(Sanguo_Game.net_SMOD_dst_URL.endsWith("/sanguo_main/area1"));
    }

    @Test
    public void aCreatedRoleIsListedAndEntersTheMap() throws Exception {
        areaList();
        tap(120, 45);
        assertEquals(50, state());
        // Creating a role with an empty name keeps the client on state 50 and shows the refusal,
        // and key 23 then dismisses the box before the name is typed.
        tap(100, 290);      // 创建, 没有名字: 服务器拒绝
        assertEquals("请输入角色名字", msg());
        key(23);
        assertEquals(50, state());
        tap(100, 45);
        type("张辽");
        tap(180, 115);      // 类3
        tap(100, 290);
        assertEquals(60, state());
        // Once state 60 is reached, slot 0 of the role list holds the new role.
        assertEquals("张辽", Play.gb(canvas.sg.login_role_list[0].name));
        tap(100, 60);
        assertEquals(1, state());
        assertEquals("洛阳", title());
        // roletype 3 is the class picked by the tap at (180, 115).
        assertEquals(3, canvas.sg.sg_user_info.roletype);
    }

    @Test
    public void theMoveListGoesToTheNeighbourAndKeysAndDragsSwitchPanels() throws Exception {
        enterWorld();
        assertEquals(2, canvas.sg.sg_game_GN_State);    // 城池: 建筑
        key(16);            // 选中在线玩家一栏 (-5), 键盘第 9 项
        key(23);
        key(20);            // 下: 建筑的第一项
        assertEquals(0, canvas.sg.sg_gn_sel);
        key(22);
        assertEquals(3, canvas.sg.sg_game_GN_State);    // 移动
        // A rightward drag of 80 pixels (60 to 140) goes back one panel, from 3 to 2.
        drag(60, 100, 140, 100);                        // 右移: 回到建筑
        assertEquals(2, canvas.sg.sg_game_GN_State);
        tap(150, 190);
        // The tap at (150, 190) opens the move list, and (150, 30) then picks east; on arrival the
        // panel is 1, not the 2 kept before.
        tap(150, 30);       // 东: 许昌
        assertEquals("许昌", title());
        assertEquals(1, canvas.sg.sg_game_GN_State);    // 服务器指定的面板: NPC
        tap(150, 190);
        tap(150, 30);       // 西: 洛阳
        assertEquals("洛阳", title());
    }

    @Test
    public void functionButtonsUserListAndTitleMessageOpenTheirScreens() throws Exception {
        enterWorld();
        tap(200, 190);      // 功能
        tap(120, 30);       // 人物
        assertEquals("关羽", title());
        tap(200, 300);      // 返回
        // Polls every 200 ms until the attention timer is 1 or less, so the tap at (200, 220)
        // reaches the online-player row and not the welcome line.
        while (canvas.sg.sg_attention_time > 1) {
            Thread.sleep(200);  // 欢迎词占着在线玩家一栏
        }
        tap(200, 220);      // 在线玩家
        assertEquals("在线玩家", title());
        tap(200, 300);
        tap(210, 10);       // 喊话
        assertEquals("世界喊话: 天下大乱.", msg());
    }

    @Test
    public void theGuideTakesOnlyItsOwnTapKeyAndActAndEndsOnIt() throws Exception {
        enterGuided();
        assertEquals(2, canvas.sg.sg_helpmsg_type);
        tap(150, 190);      // 移动: 不在引导的框里
        assertEquals(2, canvas.sg.sg_game_GN_State);
        assertTrue(canvas.sg.sg_helpmsg_warning > 0);
        // Cleared before each forbidden action so that every later assertion proves a fresh
        // warning and not a leftover one.
        canvas.sg.sg_helpmsg_warning = 0;
        key(22);            // 换面板: 不许
        assertEquals(2, canvas.sg.sg_game_GN_State);
        assertTrue(canvas.sg.sg_helpmsg_warning > 0);
        canvas.sg.sg_helpmsg_warning = 0;
        key(20);
        key(23);            // 建筑: 不是引导的动作
        assertEquals(1, state());
        assertTrue(canvas.sg.sg_helpmsg_warning > 0);
        tap(50, 40);        // 名字: 人物, 引导结束
        assertEquals("关羽", title());
        assertEquals(0, canvas.sg.sg_helpmsg_type);
    }

    @Test
    public void theToolRowIsDrawnSwitchesGroupsByDragAndLeavesTheGame() throws Exception {
        enterWorld();
        assertTrue(drawn(0, 336, 240, 398));
        // One drag both taps the first group's item and, once its answer has arrived, moves the
        // group index to 3.
        drag(20, 360, 120, 360);    // 第一组的人物; 等它的回应后右移: 第三组
        assertEquals("关羽", title());
        assertEquals(3, canvas.sg.sg_400_group_index);
        tap(200, 300);
        tap(220, 360);      // 第三组的末项: 登出的确认
        assertEquals("要登出当前角色吗?", msg());
        tap(170, 170);
        assertEquals(0, state());
    }

    @Test
    public void theNpcDialogOffersItsChoicesAndReturns() throws Exception {
        enterWorld();
        tap(30, 190);       // NPC
        tap(180, 30);       // 张飞: 对话
        assertEquals(205, state());
        assertEquals(2, canvas.sg.sg_dialog_sel_count);
        tap(100, 197);      // 告辞
        assertEquals(1, state());
    }

    @Test
    public void pageLinksSendTheTypedFieldsAndNumbersAreChecked() throws Exception {
        enterWorld();
        tap(30, 190);
        tap(180, 30);
        tap(100, 180);      // 看看告示
        assertEquals(110, state());
        tap(30, 92);
        type("hello");
        tap(30, 92);        // 再次编辑: 框里是已写的字
        // Reads the text field of the newest AlertDialog through its Robolectric shadow, which
        // proves the second edit opens with the text already typed.
        assertEquals("hello", ((TextView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getText().toString());
        type("hello");
        tap(30, 114);       // 数字输入框
        // "12ab" is refused by the numeric field, and the 42 typed next is what the submit sends,
        // giving "hello 42".
        type("12ab");
        assertEquals("请输入正确的数字.", msg());
        key(23);
        tap(30, 114);
        type("42");
        tap(30, 136);       // 提交
        assertEquals("你写下: hello 42", Play.gb(canvas.sg.sg_page_items[0].content));
        tap(200, 300);      // 返回: 页面的返回动作
        assertEquals(1, state());
    }

    @Test
    public void theWelcomeLineOpensTheLongNoticeThatPagesDownAndUp() throws Exception {
        enterWorld();
        tap(100, 220);      // 欢迎词的链接: 告示
        assertEquals("长告示", title());
        assertEquals(0, canvas.sg.sg_page_display_index);
        tap(120, 300);      // 下页
        // One page down moves the display index by at least 10 lines, and a downward drag of 110
        // pixels (150 to 260) brings it back to 0.
        assertTrue(canvas.sg.sg_page_display_index >= 10);
        drag(120, 150, 120, 260);   // 下拉: 上页
        assertEquals(0, canvas.sg.sg_page_display_index);
    }

    @Test
    public void theWaitPageRefreshesItselfUntilItEnds() throws Exception {
        enterWorld();
        tap(200, 190);
        tap(210, 30);       // 排队
        assertEquals(310, state());
        // Polls at most 60 times, 500 ms apart (30 seconds in all), and stops as soon as the state
        // leaves 310.
        for (int i = 0; i < 60 && state() == 310; i++) {
            Thread.sleep(500);
            Play.settle(canvas);
        }
        assertEquals("排队结束", title());
    }

    @Test
    public void keyboardEntriesSendTheirActAndSpeak() throws Exception {
        enterWorld();
        tap(40, 245);       // 键盘
        assertEquals(198, state());
        tap(120, 95);       // 告示
        assertEquals("长告示", title());
        tap(200, 300);
        tap(40, 245);
        tap(180, 185);      // 发言
        type("键盘发言");
        assertEquals(1, state());
        // sg_site_chat_size - 1 indexes the newest chat line.
        assertEquals("键盘发言", chat(canvas.sg.sg_site_chat_size - 1));
        // Sixty characters, within the 100-character limit.
        String line = "大家好".repeat(20);  // 发言可到 100 字
        tap(220, 305);
        type(line);
        assertEquals(line, chat(canvas.sg.sg_site_chat_size - 1));
    }

    @Test
    public void chatIsSentListedSwitchedAndPolledOnTheMap() throws Exception {
        enterWorld();
        tap(220, 305);      // 发言
        type("大家好");
        assertEquals("大家好", chat(0));
        tap(60, 290);       // 聊天列表
        assertEquals(65, state());
        tap(160, 30);       // 帮
        assertEquals(4, canvas.sg.sg_site_chat_type);
        drag(120, 150, 60, 150);
        assertEquals(5, canvas.sg.sg_site_chat_type);
        drag(120, 100, 120, 200);   // 下拉: 回到地图
        assertEquals(1, state());
        // Clearing the count and then waiting up to 30 × 500 ms (15 seconds) shows that the map
        // refills the chat list on its own, with exactly one line.
        canvas.sg.sg_site_chat_size = 0;
        for (int i = 0; i < 30 && canvas.sg.sg_site_chat_size == 0; i++) {
            Thread.sleep(500);
        }
        assertEquals(1, canvas.sg.sg_site_chat_size);   // 地图上的聊天刷新
    }

    /** The text of a chat line (sg_site_chat is package-private). */
    String chat(int i) throws Exception {
        // getDeclaredField finds the field only on Sanguo_Game itself, and setAccessible lifts the
        // access check; an index past the array's end throws.
        Field f = Sanguo_Game.class.getDeclaredField("sg_site_chat");
        f.setAccessible(true);
        return Play.gb(((Chat_Item[]) f.get(canvas.sg))[i].content);
    }

    void drag(int x1, int y1, int x2, int y2) throws Exception {
        // Each drag is followed by Play.settle before control returns, as in the wait-page polling
        // loop.
        Play.drag(canvas, x1, y1, x2, y2);
        Play.settle(canvas);
    }
}
