/*
 * Record of sp, index, a two-dimensional speed_str byte table, act fields and two coordinate
 * pairs.
 */
package com.dranoto.sg.bean;

public class Fight_replay_role_item_point {
    public int sp;
    public int index;
    public byte[][] speed_str;

    public int act_type;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int act_att;
    
}
