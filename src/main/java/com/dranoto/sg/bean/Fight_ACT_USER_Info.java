/*
 * Participant entry used inside Fight_ACT_Info: an index id with c_hp and c_mp.
 */
package com.dranoto.sg.bean;

public class Fight_ACT_USER_Info {
    public short indexID;
    public int c_hp;
    public int c_mp;
}
