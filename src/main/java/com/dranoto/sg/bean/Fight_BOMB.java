/*
 * Three short fields, at_index, rc_index and state, with no behaviour attached.
 */
package com.dranoto.sg.bean;

public class Fight_BOMB {
    public short at_index;
    public short rc_index;
    public short state;
}
