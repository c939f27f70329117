/*
 * Role record mixing byte-array text fields, a head string, gold and state.
 */
package com.dranoto.sg.bean;

public class Login_Role_Info {
    /* 角色信息 */
    public int id;
    public byte[] role;
    public byte[] id_str;
    public String head;
    public int gold;
    public byte[] name;
    public short state;
}
