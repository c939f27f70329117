/*
 * Plain record pairing an int id with an image string, role type and sex.
 */
package com.dranoto.sg.bean;

public class Ct_Info {
    public int id;
    public String img;
    public short roletype;
    public byte sex;
}
