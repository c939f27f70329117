package com.dranoto.sg.logic;
import com.dranoto.sg.bean.Page_nr_Item;
import com.dranoto.sg.bean.keyboard_list_item;

public class Sanguo_Game
{
    public Game_Connect connect_net;
    public String sg_sid;
    public int sg_game_state;
    public byte netProcPrase;
    public int msgBox_h = 0;
    public boolean sg_chat_need_fl;
    public byte sg_msg_box_type;
    public byte sg_msg_box_sel_index;
    public short sg_msg_box_size;
    public byte sg_helpmsg_type = 0;
    public int sg_helpmsg_act_id = 0;
    public byte sg_msg_box_net_cls;
    public short sg_page_id;
    public byte sg_page_style;
    public Page_nr_Item[] sg_page_items = new Page_nr_Item[300];
    public keyboard_list_item[] key_gn_list = new keyboard_list_item[12];
    public short sg_msg_box_act_id;
    public int sg_msg_box_act_P1;
    public int sg_msg_box_act_P2;
    public int sg_msg_box_act_P3;
    public int sg_msg_box_act_P4;
    public int sg_msg_box_act_P5;
    public short sg_msg_box_act_cancel_id;
    public int sg_msg_box_act_cancel_P1;
    public int sg_msg_box_act_cancel_P2;
    public int sg_msg_box_act_cancel_P3;
    public int sg_msg_box_act_cancel_P4;
    public int sg_msg_box_act_cancel_P5;
    public int sg_helper_box_act_id;
    public int sg_helper_box_act_P1;
    public int sg_helper_box_act_P2;
    public int sg_helper_box_act_P3;
    public int sg_helper_box_act_P4;
    public int sg_helper_box_act_P5;
    public short sg_tit_msg_state;
    public byte sg_site_chat_type;
    public byte[] sg_helpmsg_txt;

    void sg_Key_Sel(int sg_key_index)
    {
        if(sg_key_index == 11) {
            if(key_gn_list[sg_key_index].act_id > 0) {
                connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
            } else {
                if(sg_site_chat_type != 0) {
                    sanguo_showLocalInput("发言", "", 1, 100);
                } else {
                    show_MSG_Box(Sanguo_h.STR_SG_BNFY);
                }
            }
        } else if(sg_key_index == 10) {
            if(key_gn_list[sg_key_index].act_id > 0) {
                connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
            } else {
                // cycle through the chat channels
                switch(sg_site_chat_type){
                    case 0:
                        sg_site_chat_type = 1;break;
                    case 1:
                        sg_site_chat_type = 4;break;
                    case 4:
                        sg_site_chat_type = 5;break;
                    case 5:
                        sg_site_chat_type = 0;break;
                    default:
                        break;
                }
                sg_chat_need_fl = true;
                change_GameState(1);
            }
        } else if(sg_key_index == 2) {
            if(key_gn_list[sg_key_index].act_id > 0) {
                connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
            } else {
                if(sg_tit_msg_state > 0) {
                    sg_Open_tit_msg();
                } else {
                    show_MSG_Box(Sanguo_h.STR_SG_ZWXX);
                }
            }
        } else {
            connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
        }
    }

    void sg_page1411_Sel(int index)
    {
        if(sg_page_id == 1411 && sg_page_style == 3 && sg_page_items[index].type >= 50) {
            connect_net.sendSanguo(sg_page_items[index].act_id, sg_sid, sg_page_items[index].p1, sg_page_items[index].p2, sg_page_items[index].p3, sg_page_items[index].p4, sg_page_items[index].p5, "", "", "", 1);
        }
    }

    // Handles a touch release on the message box: left button (40..105), right button (136..201), single centre button (89..154).
    public void sg_MsgBox_UP(int x,int y)
    {
        int box_y = 150-msgBox_h/2+sg_msg_box_size-35;

            if(y>=box_y&&y<box_y+26)
            {
                if(sg_msg_box_type == 9)
                {
                    if(x>=40&&x<=105) {
                        close_MSG_Box();
                    } else if(x>136&&x<201) {
                        connect_net.sendSanguo(sg_helper_box_act_id, sg_sid, sg_helper_box_act_P1,sg_helper_box_act_P2,sg_helper_box_act_P3,sg_helper_box_act_P4,sg_helper_box_act_P5, "", "", "", 1);
                        sg_msg_box_net_cls = 1;
                        sg_msg_box_sel_index = 1;
                    }
                } else if(sg_msg_box_type == 1) {
                    if(x>=89&&x<=154) {
                        close_MSG_Box();
                    }
                } else if(sg_msg_box_type == 5) {
                    if(x>=89&&x<=154) {
                        if(sg_msg_box_act_id > 0) {
                            connect_net.sendSanguo(sg_msg_box_act_id, sg_sid, sg_msg_box_act_P1,sg_msg_box_act_P2,sg_msg_box_act_P3,sg_msg_box_act_P4,sg_msg_box_act_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 1;
                        } else {
                            close_MSG_Box();
                            }
                    }
                } else {
                    if(sg_msg_box_type == 2) {
                        if(x>=40&&x<=105) {
                            close_MSG_Box();
                            sg_msg_box_sel_index = 0;
                        } else if(x>136&&x<201) {
                            if(sg_helpmsg_type == 2) {
                                sg_helpmsg_txt = Sanguo_h.STR_NULL;
                                sg_helpmsg_type = 0;
                                sg_helpmsg_act_id = 0;
                            }
                            connect_net.sendSanguo(sg_msg_box_act_id, sg_sid, sg_msg_box_act_P1,sg_msg_box_act_P2,sg_msg_box_act_P3,sg_msg_box_act_P4,sg_msg_box_act_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 1;
                        }
                    } else if(sg_msg_box_type == 3) {
                        if(x>=40&&x<=105) {
                            connect_net.sendSanguo(sg_msg_box_act_cancel_id, sg_sid, sg_msg_box_act_cancel_P1,sg_msg_box_act_cancel_P2,sg_msg_box_act_cancel_P3,sg_msg_box_act_cancel_P4,sg_msg_box_act_cancel_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 0;
                        } else if(x>136&&x<201) {
                            connect_net.sendSanguo(sg_msg_box_act_id, sg_sid, sg_msg_box_act_P1,sg_msg_box_act_P2,sg_msg_box_act_P3,sg_msg_box_act_P4,sg_msg_box_act_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 1;
                        }
                    }
                }
            }
            else
            {
                if(sg_game_state == 1 || sg_game_state == 95) {
                    if(sg_msg_box_type < 3) {
                        close_MSG_Box();
                    }
                }
            }

    }

    void sg_send_GetWChat()
    {
        if(sg_game_state == 1 && netProcPrase == 2 && sg_msg_box_type == 0) {
            connect_net.sendSanguo(66, sg_sid, 0, 0, 0, 0, 0, "", "", "", 0);
        }
    }

    void sg_send_pay_do(int pay_KB)
    {
        connect_net.sendSanguo(690, sg_sid, pay_KB, 0, 0, 0, 0, "", "", "", 1);
    }
}
