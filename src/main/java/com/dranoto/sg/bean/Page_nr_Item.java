/*
 * Page content record whose content begins as an empty byte array rather than null, plus position,
 * type and parameters.
 */
package com.dranoto.sg.bean;

/* 页内容信息 */
public class Page_nr_Item {
    public byte[] content = new byte[0];
    public int display_x;
    public int display_y;
    public byte type;
    public int act_id;
    public int p1;
    public int p2;
    public int p3;
    public int p4;
    public int p5;
    public byte is_NewLine;

}
