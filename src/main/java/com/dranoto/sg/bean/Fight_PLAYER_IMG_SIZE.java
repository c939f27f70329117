/*
 * Four byte fields for b and f image width and height, narrowed from int arguments, so values over
 * 127 read back negative.
 */
package com.dranoto.sg.bean;

public class Fight_PLAYER_IMG_SIZE {
    public byte b_img_w;
    public byte b_img_h;
    public byte f_img_w;
    public byte f_img_h;

    public Fight_PLAYER_IMG_SIZE(int b_img_w, int b_img_h, int f_img_w,
            int f_img_h) {
        this.b_img_w = (byte) b_img_w;
        this.b_img_h = (byte) b_img_h;
        this.f_img_w = (byte) f_img_w;
        this.f_img_h = (byte) f_img_h;
    }
}
