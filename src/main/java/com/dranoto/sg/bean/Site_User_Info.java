/*
 * Player entry with id, roletype, lvl, sex and byte-array name and role.
 */
package com.dranoto.sg.bean;

/* 地点玩家信息 */
public class Site_User_Info {
    public int id;
    public short roletype;
    public byte[] name;
    public byte[] role;
    public short lvl;
    public short sex;
}
