/*
 * Entry of id, act_type, act_id, type and a byte-array name.
 */
package com.dranoto.sg.bean;

/* 功能入口列表 */
public class Gn_list_item {
    public int id;
    public int act_type;
    public int act_id;
    public int type;
    public byte[] name;
}
