/*
 * Plain record for one chat message, keeping text fields as raw byte arrays.
 */
package com.dranoto.sg.bean;

public class Chat_Item {
    /* 聊天信息 */
    public byte[] content;
    public byte[] name;
    public int type;
    public int r_id;
    public byte[] time;
}
