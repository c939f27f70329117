/*
 * Public-field record for one area-list entry; numbers default to zero, the string to null.
 */
package com.dranoto.sg.bean;

/**
 *
 * 区域列表
 */
public class Arealist_Item {
    public short id = 0;
    public short style = 0;
    public short state = 0;
    public byte name[];
    public byte descr[];
    public String smod_url = null;
    public short r = 0;
    public short g = 0;
    public short b = 0;
}
