/*
 * Compact record of eight signed bytes, built from int arguments so callers can pass plain
 * literals.
 */
package com.dranoto.sg.bean;

public class Fight_PLAYER_FRAMES {
    public byte h_x;
    public byte h_y;
    public byte b_id;
    public byte b_x;
    public byte b_y;
    public byte f_id;
    public byte f_x;
    public byte f_y;

    /**
     * Each argument is narrowed by a byte cast that keeps only its low 8 bits, so 130 is stored as
     * -126 and 255 as -1.
     */
    public Fight_PLAYER_FRAMES(int h_x, int h_y, int b_id, int b_x, int b_y,
            int f_id, int f_x, int f_y) {
        this.h_x = (byte) h_x;
        this.h_y = (byte) h_y;
        this.b_id = (byte) b_id;
        this.b_x = (byte) b_x;
        this.b_y = (byte) b_y;
        this.f_id = (byte) f_id;
        this.f_x = (byte) f_x;
        this.f_y = (byte) f_y;
    }
}
