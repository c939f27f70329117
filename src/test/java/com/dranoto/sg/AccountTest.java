/*
 * Drives the main menu's account screens by tapping game coordinates, typing into input dialogs
 * and pressing keys, then checks the game state, the message box and the account fields on
 * canvas.sg. The helpers menu, login, register and quickRegister each start from the logo screen.
 * A test that uses them a second time first calls Play.restart, which builds a fresh activity on
 * the same data folder. Accounts and saved logins written in one run are then found by the next.
 */
package com.dranoto.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The main menu's account screens, through the real HttpConnectManager and GameParser and the stand-in. */
public class AccountTest extends GameCase {

    /**
     * Taps the logo and expects state 20; every account helper calls this first, so each needs a
     * game still on the logo screen.
     */
    void menu() throws Exception {
        tap(120, 160);
        assertEquals(20, state());
    }

    /** Menu "b", account and password typed, login. */
    void login(String phone, String password) throws Exception {
        menu();
        tap(120, 240);
        assertEquals(2, state());
        tap(100, 45);
        type(phone);
        tap(100, 60);
        type(password);
        // The final login tap leaves the result to the caller: a good login reaches 30, a refused
        // one stays on 2 with a message.
        tap(120, 220);
    }

    /** Menu "c": the stand-in remembers the account and the login screen opens with it. */
    void register(String phone, String password) throws Exception {
        menu();
        tap(120, 260);
        assertEquals(6, state());
        tap(100, 45);
        type(phone);
        tap(100, 60);
        type(password);
        tap(120, 240);
        // The success box must be dismissed with key 23 (DPAD_CENTER) before the login screen,
        // state 2, appears.
        assertEquals("注册成功", msg());
        key(23);
        assertEquals(2, state());
        assertEquals(phone, canvas.sg.sg_user_phone);
    }

    /** Menu "a" with no saved account: quick register, confirm; returns the new account. */
    String quickRegister() throws Exception {
        menu();
        tap(120, 220);
        assertEquals(7, state());
        String phone = canvas.sg.sg_user_phone;
        tap(120, 160);
        assertEquals(30, state());
        return phone;
    }

    @Test
    public void menuKeysMoveTheSelectionAndExitEndsTheActivity() throws Exception {
        menu();
        // From entry 0, down, down, up leaves index 1; two more downs reach the fourth entry,
        // which the center key picks, finishing the activity.
        key(20);
        key(20);
        key(19);
        assertEquals(1, canvas.sg.sg_gn_sel);
        key(20);
        key(20);
        key(23);            // d. 游戏退出
        assertTrue(((Activity) canvas.getContext()).isFinishing());
    }

    @Test
    public void defaultLoginQuickRegistersThenLogsTheSavedAccountIn() throws Exception {
        String phone = quickRegister();
        // A restart shows the quick-registered account was kept, since the default login brings it
        // back without typing.
        canvas = Play.restart(canvas);
        menu();
        tap(120, 220);      // a. 默认账号登录: 保存的账号
        assertEquals(30, state());
        assertEquals(phone, canvas.sg.sg_user_phone);
    }

    @Test
    public void switchAccountRefusesChineseAndLogsTheTypedAccountIn() throws Exception {
        register("dave", "pw");
        canvas = Play.restart(canvas);
        menu();
        tap(120, 240);
        tap(100, 45);
        // Chinese input is refused and the phone field stays empty; the box is dismissed and the
        // game restarted before the real login.
        type("大卫");
        assertEquals("账号密码只能使用英文和数字,请重新输入.", msg());
        assertEquals("", canvas.sg.sg_user_phone);
        key(23);
        canvas = Play.restart(canvas);
        login("dave", "pw");
        assertEquals(30, state());
    }

    @Test
    public void wrongPasswordGetsTheServersMessageBox() throws Exception {
        register("erin", "pw");
        canvas = Play.restart(canvas);
        login("erin", "bad");
        assertEquals(2, state());
        assertEquals("账号或密码错误", msg());
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        register("bob", "pw");
        tap(120, 220);
        assertEquals(30, state());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneDoesNot() throws Exception {
        register("carol", "old");
        tap(200, 300);      // 修改密码
        assertEquals(9, state());
        tap(100, 60);
        type("old");
        tap(100, 80);
        type("new");
        tap(120, 240);
        assertEquals("密码修改成功", msg());
        key(23);
        // Two restarts check both passwords: the old one gets the refusal message and the new one
        // logs in.
        canvas = Play.restart(canvas);
        login("carol", "old");
        assertEquals("账号或密码错误", msg());
        canvas = Play.restart(canvas);
        login("carol", "new");
        assertEquals(30, state());
    }

    @Test
    public void theLastThreeAccountsAreSavedAndOneIsChosenAfterARestart() throws Exception {
        String[] phones = {"saved0", "saved1", "saved2", "saved3"};
        for (String phone : phones) {
            register(phone, "pw");
            tap(120, 220);  // 登录: 保存账号
            assertEquals(30, state());
            canvas = Play.restart(canvas);
        }
        menu();
        tap(120, 240);
        tap(183, 45);       // 保存的账号
        assertEquals(12, state());
        // Only three slots are shown, newest in slot 3; saved0, registered first, is gone, so
        // saved1 is the earliest kept.
        assertEquals(phones[3], canvas.sg.sg_user_phone3);
        assertEquals(phones[2], canvas.sg.sg_user_phone2);
        assertEquals(phones[1], canvas.sg.sg_user_phone1);
        tap(100, 85);       // 第三行: 最早的账号
        assertEquals(2, state());
        assertEquals(phones[1], canvas.sg.sg_user_phone);
        tap(120, 220);
        assertEquals(30, state());
        assertNull(msg());
    }
}
