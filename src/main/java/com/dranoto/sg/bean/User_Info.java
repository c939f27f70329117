/*
 * Player state record: ids, sex, role, name, gold and silver, level, exp, and current and maximum
 * hp and mp.
 */
package com.dranoto.sg.bean;

public class User_Info {

    public int id;
    public int user_id;

    public byte sex;
    public byte[] type_str;
    public short roletype;
    public byte[] name;
    public int gold;
    public short lvl;

    public int exp;
    public int hp;
    public int mp;
    public int hp_max;
    public int mp_max;

    public int silver;

}
