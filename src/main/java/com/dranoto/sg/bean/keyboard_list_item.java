/*
 * Entry of id, act_id, five int parameters and a byte-array name.
 */
package com.dranoto.sg.bean;

/* 键盘列表项 */
public class keyboard_list_item {
    public int id;
    public int act_id;
    public int p1;
    public int p2;
    public int p3;
    public int p4;
    public int p5;
    public byte[] name;
}
