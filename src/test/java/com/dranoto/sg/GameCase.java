package com.dranoto.sg;

import com.dranoto.sg.logic.Game_Canvas;
import com.dranoto.sgnew14.R;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sgserver.GameServer;

/** The game started as the start command starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase {
    GameServer server;
    Game_Canvas canvas;

    @Before
    public void start() throws Exception {
        server = Play.serve();
        canvas = Robolectric.buildActivity(LwsgActivity.class).setup().get().findViewById(R.id.sanguo);
    }

    @After
    public void stop() throws Exception {
        Play.end(canvas);
    }

    /** A new account on the area list. */
    void areaList() throws Exception {
        tap(120, 160);
        tap(120, 220);
        tap(120, 160);
        assertEquals(30, state());
    }

    /** A new account with a role named 关羽, on the map. */
    void enterWorld() throws Exception {
        areaList();
        tap(120, 45);       // 一区
        tap(100, 45);       // 名字
        type("关羽");
        tap(100, 290);      // 创建
        tap(100, 60);       // 选中的角色: 进入
        assertEquals(1, state());
    }

    int state() {
        return canvas.sg.sg_game_state;
    }

    String msg() throws Exception {
        return canvas.sg.sg_msg_box_type == 0 ? null : Play.gb(canvas.sg.sg_msg_box_text);
    }

    void tap(int x, int y) throws Exception {
        Play.tap(canvas, x, y);
        Play.settle(canvas);
    }

    void key(int code) throws Exception {
        Play.key(canvas, code);
        Play.settle(canvas);
    }

    void type(String words) throws Exception {
        Play.text(words);
        Play.settle(canvas);
    }
}
