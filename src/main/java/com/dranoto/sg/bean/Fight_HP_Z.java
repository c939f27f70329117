/*
 * Record with position, hp, state and a six-element short array tmp.
 */
package com.dranoto.sg.bean;

public class Fight_HP_Z {
    public short[] tmp = new short[6];
    public short x;
    public short y;
    public int hp;
    public short state;

}
