/*
 * Plain record of five short fields: type, state, x, y and fz.
 */
package com.dranoto.sg.bean;

public class Fight_FX {
    public short type;
    public short state;
    public short x;
    public short y;
    public short fz;

}
