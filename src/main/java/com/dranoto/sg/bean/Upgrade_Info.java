/*
 * Five byte-array fields: name, three info fields and icon.
 */
package com.dranoto.sg.bean;

/*
 * 升级信息
 */
public class Upgrade_Info {
    public byte[] name;
    public byte[] info1;
    public byte[] info2;
    public byte[] info3;
    public byte[] icon;
}
