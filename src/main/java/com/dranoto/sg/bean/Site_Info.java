/*
 * Place record with id, area, type, name and position, then the same five-field group repeated for
 * east, west, south, north and qm, plus building.
 */
package com.dranoto.sg.bean;

/* 地点信息 */
public class Site_Info {
    public int id;
    public short area_id;
    public int type;
    public byte[] name;
    public String discr;
    public int img;
    public short y;
    public short x;

    /**
     * Each direction group follows one pattern: an int target, short x and y, a byte-array name
     * and an int type.
     */
    public int east;
    public short east_x;
    public short east_y;
    public byte[] east_name;
    public int east_type;

    public int west;
    public short west_x;
    public short west_y;
    public byte[] west_name;
    public int west_type;

    public int south;
    public short south_x;
    public short south_y;
    public byte[] south_name;
    public int south_type;

    public int north;
    public short north_x;
    public short north_y;
    public byte[] north_name;
    public int north_type;

    public int qm;
    public short qm_x;
    public short qm_y;
    public byte[] qm_name;
    public int qm_type;
    
    public int building;


}
