/*
 * Checks the game's hand-offs to outside services. Card orders reach sgstub Billing, a link packet
 * opens an ACTION_VIEW activity, the menu's corner hands the account to sgstub SignIn, missing
 * head images are fetched and stored, and record stores keep data across a reopen. The sgstub
 * classes keep their last call in static fields, which each test clears before the tap it checks.
 */
package com.dranoto.sg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dranoto.sg.logic.Sanguo_Game;
import com.dranoto.sg.util.RecordStore;
import com.dranoto.sg.util.RmsDb;

import org.junit.Test;

import sgstub.Billing;
import sgstub.SignIn;

/** Payment, links, the account hand-off and image downloads. */
public class ServicesTest extends GameCase {

    void rechargePage() throws Exception {
        enterWorld();
        tap(200, 190);      // 功能
        tap(130, 60);       // 充值
        assertEquals("充值", Play.gb(canvas.sg.sg_page_title));
    }

    @Test
    public void aCardOrderGoesToBillingAndUnpaidReturnsToThePage() throws Exception {
        rechargePage();
        Billing.lastOrder = null;
        tap(60, 48);        // 充值卡 10元: 订单
        assertNotNull(Billing.lastOrder);
        assertEquals(110, state());
        tap(60, 70);        // 500元: 失败
        // The large order is refused with the billing message, and the game stays on the recharge
        // page, state 110.
        assertEquals("单笔超过限额", msg());
        assertEquals(110, state());
    }

    @Test
    public void aGoUrlPacketOpensTheLinkAndTheGameGoesOn() throws Exception {
        rechargePage();
        tap(35, 92);        // 官网
        Intent opened = shadowOf((Activity) canvas.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link is the GameServer base address plus "home", and the activity does not finish.
        assertEquals(server.base() + "home", opened.getDataString());
        assertFalse(((Activity) canvas.getContext()).isFinishing());
    }

    @Test
    public void theMenusTopRightHandsTheAccountOffAndTheMenuStays() throws Exception {
        tap(120, 160);
        SignIn.lastAccount = null;
        tap(200, 20);
        assertNotNull(SignIn.lastAccount);
        assertEquals(20, state());
    }

    @Test
    public void aMissingImageIsDownloadedSavedAndShown() throws Exception {
        enterWorld();
        tap(30, 190);
        tap(180, 30);       // 张飞的对话: 头像 n_11_50x50.png
        assertEquals(205, state());
        assertNotNull(canvas.sg.sg_page_img_bmp);
        assertEquals(50, canvas.sg.sg_page_img_bmp.getWidth());
        // The downloaded image is saved under its file name in the sg_head store, so a later read
        // can find it there.
        assertNotNull(Sanguo_Game.open("sg_head").getByKey("n_11_50x50.png"));
        // Called directly, readLocImg fetches and stores another head file too; settle waits until
        // the download list is empty.
        canvas.sg.readLocImg("nz_11_50x50.png", 50, 50);    // nz_: 也是头像
        Play.settle(canvas);
        assertNotNull(Sanguo_Game.open("sg_head").getByKey("nz_11_50x50.png"));
    }

    @Test
    public void storedRecordsKeepTheirKeysAndBytesAcrossAReopen() throws Exception {
        RmsDb db = RmsDb.open("sg_test");
        db.add("k", new byte[] {1, 2});
        db.close();
        // Bytes added before close are found by key after the store is opened again by name.
        assertArrayEquals(new byte[] {1, 2}, RmsDb.open("sg_test").getByKey("k"));
        RecordStore rs = RecordStore.openRecordStore("sg_test2", true);
        int id = rs.addRecord(new byte[] {1}, 0, 1);
        // setRecord copies two bytes from offset 1 of the array, so the stored record becomes 8,
        // 9.
        rs.setRecord(id, new byte[] {7, 8, 9}, 1, 2);
        assertArrayEquals(new byte[] {8, 9}, rs.getRecord(id));
    }
}
