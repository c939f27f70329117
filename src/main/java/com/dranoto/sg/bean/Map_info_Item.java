/*
 * Two int coordinate pairs, x,y and x1,y1, with no behaviour.
 */
package com.dranoto.sg.bean;

public class Map_info_Item {
    /* 路线坐标 */
    public int x;
    public int y;
    public int x1;
    public int y1;
}
