/*
 * An index plus two int coordinate pairs, x1,y1 and x2,y2.
 */
package com.dranoto.sg.bean;

/* 页内容信息 */
public class Page_Item_Point {
    public int index;// 索引
    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
