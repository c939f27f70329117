/*
 * Mutable per-combatant record holding maxima, current hp, mp and sp, position with its initial
 * copy, and state flags.
 */
package com.dranoto.sg.bean;

public class Fight_PlayerUI_Info {
    /* 战斗人物界面信息 */
    public int hp_max;
    public int mp_max;
    /**
     * Fixed at four slots; skill_count is stored apart from the array length.
     */
    public short[] skill_id = new short[4];
    public short skill_count;
    public short frame_index;
    public short x;
    public short y;
    public short init_x;
    public short init_y;
    public short obj_type;
    public short state;
    public short motive_state;
    public short isAlly;
    public int role_id;
    public int roletype;

    public int time;
    public int hp;
    public int mp;
    public int sp;

    public byte sex;
    public byte name[];
    public byte[] speed_str;
}
