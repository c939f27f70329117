/*
 * Checks that the game starts in state 0, the canvas as tall as Util.screenHeight, and that one
 * tap opens state 20.
 */
package com.dranoto.sg;

import static org.junit.Assert.assertEquals;

import com.dranoto.sg.util.Util;

import org.junit.Test;

public class LwsgActivityTest extends GameCase {

    @Test
    public void startsOnTheLogoAndATapOpensTheMenu() throws Exception {
        assertEquals(0, state());
        assertEquals(Util.screenHeight, canvas.getHeight());
        tap(120, 160);
        assertEquals(20, state());
    }
}
