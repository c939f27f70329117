package com.dranoto.sg;

import static org.junit.Assert.assertEquals;

import com.dranoto.sg.logic.Game_Canvas;
import com.dranoto.sgnew14.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LwsgActivityTest {
    Game_Canvas canvas;

    @Before
    public void start() {
        canvas = Robolectric.buildActivity(LwsgActivity.class).setup().get().findViewById(R.id.sanguo);
    }

    @After
    public void stop() {
        canvas.gameout = true;
    }

    @Test
    public void startsOnTheLogoAndATapOpensTheMenu() throws Exception {
        assertEquals(0, canvas.sg.sg_game_state);
        Play.tap(canvas, 120, 160);
        Play.settle(canvas);
        assertEquals(20, canvas.sg.sg_game_state);
    }
}
