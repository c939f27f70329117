/*
 * Record of one fight action; the constructor fills every one of the seven user_tps slots, so no
 * slot starts null.
 */
package com.dranoto.sg.bean;

public class Fight_ACT_Info {
    public Fight_ACT_Info() {
        for (int i = 0; i < user_tps.length; i++) {
            user_tps[i] = new Fight_ACT_USER_Info();
        }
    }

    public short act_type;
    public short indexID_1;
    public short indexID_2;
    public byte[] act_name;
    public int act_att;
    public short tps_count;
    public Fight_ACT_USER_Info[] user_tps = new Fight_ACT_USER_Info[7];
}
