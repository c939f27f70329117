/*
 * Row of sixteen byte values in four groups of sx, sy, w and h, for b, b2, f and f2; the
 * constructor takes ints and narrows each one.
 */
package com.dranoto.sg.bean;

public class Fight_PLAYER_IMG_MAP {
    public byte b_sx;
    public byte b_sy;
    public byte b_w;
    public byte b_h;
    public byte b2_sx;
    public byte b2_sy;
    public byte b2_w;
    public byte b2_h;
    public byte f_sx;
    public byte f_sy;
    public byte f_w;
    public byte f_h;
    public byte f2_sx;
    public byte f2_sy;
    public byte f2_w;
    public byte f2_h;

    /**
     * Values above 127 wrap to negative after the cast: a width of 200 is stored as -56, and
     * reading it back as 0 to 255 takes b_w & 0xFF.
     */
    public Fight_PLAYER_IMG_MAP(int b_sx, int b_sy, int b_w, int b_h,
            int b2_sx, int b2_sy, int b2_w, int b2_h, int f_sx, int f_sy,
            int f_w, int f_h, int f2_sx, int f2_sy, int f2_w, int f2_h) {

        this.b_sx = (byte) b_sx;
        this.b_sy = (byte) b_sy;
        this.b_w = (byte) b_w;
        this.b_h = (byte) b_h;
        this.b2_sx = (byte) b2_sx;
        this.b2_sy = (byte) b2_sy;
        this.b2_w = (byte) b2_w;
        this.b2_h = (byte) b2_h;
        this.f_sx = (byte) f_sx;
        this.f_sy = (byte) f_sy;
        this.f_w = (byte) f_w;
        this.f_h = (byte) f_h;
        this.f2_sx = (byte) f2_sx;
        this.f2_sy = (byte) f2_sy;
        this.f2_w = (byte) f2_w;
        this.f2_h = (byte) f2_h;
    }
}
