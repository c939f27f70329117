/*
 * Plain record of an index id with abl, hp, mp and state.
 */
package com.dranoto.sg.bean;

public class Fight_USER_Info_TMP {
    public short indexID;
    public short abl;
    public int hp;
    public int mp;
    public short state;
}
