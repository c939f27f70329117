package com.dranoto.sg;

import android.graphics.Color;

import com.dranoto.sg.logic.Game_Canvas;
import com.dranoto.sg.logic.Sanguo_h;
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
        // Play.serve starts GameServer only once per process but always resets the client's
        // addresses, so a test that repointed them begins at the server again.
        server = Play.serve();
        Sanguo_h.sg_UPGRADE_INFO = 0;   // static: as in a new process
        canvas = Robolectric.buildActivity(LwsgActivity.class).setup().get().findViewById(R.id.sanguo);
    }

    @After
    public void stop() throws Exception {
        // Stops this canvas's game loop and time-out thread before the next test builds a new
        // activity.
        Play.end(canvas);
    }

    /** A new account on the area list. */
    void areaList() throws Exception {
        tap(120, 160);
        tap(120, 220);
        tap(120, 160);
        assertEquals(30, state());
    }

    /** A new account with a role named 关羽, on the map, where the stand-in's guide is on. */
    void enterGuided() throws Exception {
        areaList();
        tap(120, 45);       // 一区
        tap(100, 45);       // 名字
        type("关羽");
        tap(100, 290);      // 创建
        tap(100, 60);       // 选中的角色: 进入
        assertEquals(1, state());
    }

    /** As enterGuided, then the guided tap (the role's name: 人物) and back to the map. */
    void enterWorld() throws Exception {
        enterGuided();
        tap(50, 40);
        tap(200, 300);
        assertEquals(1, state());
    }

    /** Whether the picture holds anything but its background between the given game coordinates. */
    boolean drawn(int x1, int y1, int x2, int y2) {
        // Locks the bitmap as Play.shot does, so a frame being drawn into it is not read half-way.
        synchronized (canvas.mSCBitmap) {
            for (int x = x1; x < x2; x++) {
                for (int y = y1; y < y2; y++) {
                    // Game coordinates are scaled to bitmap pixels. x2 and y2 are exclusive, and
                    // the first pixel unlike the background ends the scan.
                    if (canvas.mSCBitmap.getPixel((int) (x * Game_Canvas.scaleWidth), (int) (y * Game_Canvas.scaleHeight)) != Color.rgb(40, 30, 20)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    int state() {
        return canvas.sg.sg_game_state;
    }

    String msg() throws Exception {
        // Null when no box is open. The box text is GB2312 bytes.
        return canvas.sg.sg_msg_box_type == 0 ? null : Play.gb(canvas.sg.sg_msg_box_text);
    }

    /**
     * Every helper settles after the input, so the next assertion sees the screen after any
     * request it sent.
     */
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
