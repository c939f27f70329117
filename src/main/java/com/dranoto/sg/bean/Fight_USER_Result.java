/*
 * Pairs an index id with exp held as a raw byte array.
 */
package com.dranoto.sg.bean;

/* 用户结果 */
public class Fight_USER_Result {
    public short indexID;
    public byte[] exp;
}
