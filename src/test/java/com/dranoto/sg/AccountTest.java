package com.dranoto.sg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Account jobs of the main menu, through the real HttpConnectManager and GameParser and the stand-in. */
public class AccountTest extends GameCase {

    void menu() throws Exception {
        tap(120, 160);
        assertEquals(20, state());
    }

    @Test
    public void quickRegisterThenConfirmLogsInToTheAreaList() throws Exception {
        menu();
        tap(120, 220);      // a. 默认账号登录, 无保存账号: 快速注册
        assertEquals(7, state());
        tap(120, 160);      // 确认: 登录
        assertEquals(30, state());
    }

    @Test
    public void wrongPasswordGetsTheServersMessageBox() throws Exception {
        menu();
        tap(120, 240);      // b. 切换账号登录
        assertEquals(2, state());
        tap(100, 45);
        type("13800000000");
        tap(100, 60);
        type("bad");
        tap(120, 220);      // 登录
        assertEquals(2, state());
        assertEquals("账号或密码错误", msg());
    }
}
