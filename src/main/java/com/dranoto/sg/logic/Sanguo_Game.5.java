package com.dranoto.sg.logic;

import com.dranoto.sg.bean.Gn_list_item;
import com.dranoto.sg.bean.Site_Info;
import com.dranoto.sg.bean.Site_User_Info;
import com.dranoto.sg.util.Util;

// This file shows one part of the Sanguo_Game class: the site screen's input handling,
// the GN side-panel navigation and selection, the title message opening, and the chat list
// controls. The other parts of the class are not shown here.
// Members used here, declared elsewhere in the class:
//   public void change_GameState(int new_State)
//   public void change_GameSITE_GN_State(int new_GN_State)
//   public void sg_qrtn_site()
//   public void show_MSG_SEL_Box(byte[] text, byte[] but_name, int act_id, int p1, int p2, int p3, int p4, int p5)
//   public void show_Help_Box(byte[] text)
//   public void free_page_date()
//   public void free_dialog_date()
//   public void sg_GN_MouseUP(int x, int y)
//   public void sanguo_showLocalInput(String tit, String txt, int type, int len)
//   public static int copy_byte_arr(byte[] t, byte[] s, int offl, int len)
public class Sanguo_Game {

	public Game_Connect connect_net;
	public String sg_sid;
	public boolean sg_site_q_rtn = false;

	public int sg_game_state;
	public short sg_tit_msg_state;
	public int sg_tit_msg_info_id;
	public short sg_chat_list_h;

	public byte sg_dialog_draw_ok;

	public byte sg_helpmsg_type = 0;
	public byte sg_helpmsg_warring = 0;

	public short sg_attention_time; 
	public int sg_attention_act_id, sg_attention_act_P1,sg_attention_act_P2,sg_attention_act_P3,sg_attention_act_P4,sg_attention_act_P5; 
	// 用于页面还原 
	public short sg_page_rtn_act;
	public int sg_page_rtn_p1,sg_page_rtn_p2,sg_page_rtn_p3,sg_page_rtn_p4,sg_page_rtn_p5; 

	public byte sg_site_chat_type;
	public byte sg_chat_list_loading;
	public boolean sg_chat_need_fl; // 是否需要读取/刷新 聊天消息窗口	

	public int sg_game_GN_State;//沙城主界面 菜

	public byte[] sg_helper_txt;//沙城帮助按钮的提示
	public byte sg_gn_sel; 
	public int sg_helper_but;
	public boolean sg_gn_need_fl; // 是否需要读取/刷新 页面


	public byte gn_npc_list_size;
	public byte gn_ss_list_size;
	public byte gn_gn_list_size;
	public byte gn_yd_list_size;
	public boolean sg_gn_need_only_fl;
	public short sg_sel_index;
	public Gn_list_item[] gn_npc_list = new Gn_list_item[12];//NPC列表
	public Gn_list_item[] gn_ss_list = new Gn_list_item[12];
	public Gn_list_item[] gn_gn_list = new Gn_list_item[15];//功能列表
	public byte[] sg_yd_id_list = new byte[6];
	public Site_Info sg_site_info = new Site_Info();
	public Site_User_Info[] sg_site_user_info = new Site_User_Info[8];
	public byte sg_site_quk_pay;//快充


	public int sg_fight_sel_goodsID, sg_fight_is_replay; 
	public short sg_fight_sel_state, sg_page_id;

	public void sg_Site_User_List_MouseUP(int mx, int my) {
		
        if (sg_attention_time > 1 || sg_helpmsg_type == 3) {
        	if (sg_attention_act_id > 0) {
        		connect_net.sendSanguo(sg_attention_act_id, sg_sid, sg_attention_act_P1,sg_attention_act_P2,sg_attention_act_P3,sg_attention_act_P4,sg_attention_act_P5,"","","",1);;
            }
        
        	return;
        }
        
        if (mx > 178) {
            sg_gn_sel = -5;
            connect_net.sendSanguo(717, sg_sid, 0,0,0,0,0,"","","",1);
        }
        short img_x = 8;
        for (byte i = 0; i < 8; ++i) {
            if (sg_site_user_info[i].id > 0) {
            	if ( mx >= img_x && mx <= img_x + 21) {
            		byte[] p = new byte[Sanguo_h.STR_SG_UL_ZXWJ.length + sg_site_user_info[i].name.length+sg_site_user_info[i].role.length+4];
            		int idx = 0;
            		idx += copy_byte_arr(p, Sanguo_h.STR_SG_UL_ZXWJ, idx, Sanguo_h.STR_SG_UL_ZXWJ.length);
            		p[idx]=13;idx++;p[idx]=10;idx++;
            		idx += copy_byte_arr(p, sg_site_user_info[i].name, idx, sg_site_user_info[i].name.length);
            		p[idx]=' ';idx++;p[idx]=' ';idx++;
            		idx += copy_byte_arr(p, sg_site_user_info[i].role, idx, sg_site_user_info[i].role.length);
            	 
                    show_MSG_SEL_Box(p, Sanguo_h.STR_XXZL, 1020, sg_site_user_info[i].id, 0, 0, 0, 0);
                    break;
            	}
                img_x += 25;
            } else {
                break;
            }
        }
	}
	
	public void sg_Site_GN_LEFT() {
        int tmp_State = sg_game_GN_State - 1;
        if (tmp_State < 1) tmp_State = 4;
        switch (tmp_State) {
            case 4: {
                break;
            }
            case 3: {
                if (gn_yd_list_size > 0) {
                    break;
                }
            }
            case 2: {
                if (gn_ss_list_size > 0) {
                    tmp_State = 2;
                    break;
                }
            }
            case 1: {
                if (gn_npc_list_size > 0) {
                    tmp_State = 1;
                } else {
                    tmp_State = 4;
                }
                break;
            }
            default: {
                tmp_State = 4;
                break;
            }
        }
        if (tmp_State != sg_game_GN_State) {
            change_GameSITE_GN_State(tmp_State);
        }
    }

    public void sg_Site_GN_RIGHT() {
        int tmp_State = sg_game_GN_State + 1;
        if (tmp_State > 4) tmp_State = 1;
        switch (tmp_State) {
            case 1: {
                if (gn_npc_list_size > 0) {
                    tmp_State = 1;
                    break;
                }
            }
            case 2: {
                if (gn_ss_list_size > 0) {
                    tmp_State = 2;
                    break;
                }
            }
            case 3: {
                if (gn_yd_list_size > 0) {
                    tmp_State = 3;
                    break;
                }
            }
            case 4: {
                tmp_State = 4;
                break;
            }
            default: {
                break;
            }

        }
        if (tmp_State != sg_game_GN_State) {
            change_GameSITE_GN_State(tmp_State);
        }
    }

    public void sg_Site_GN_UP() {
        switch (sg_game_GN_State) {
            case 1: {
                if (sg_gn_sel >= 10) {
                    sg_gn_sel -= 10;
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel > 0) {
                    sg_gn_sel -= 1;
                    sg_gn_sel += 10;
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel == -9) {
                    for (byte i = 10; i >=0; --i) {
                    	if(gn_npc_list[i].id !=0)
                        {
                        	 sg_gn_sel = (byte) (i + 10);
                        	 break;
                        }                  
                    }
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel == 0) {
                	if(sg_helper_but !=0)
                    {
                        sg_gn_sel = -9;
                        sg_gn_need_only_fl = true;
                        break;
                    }
                    byte i = 0;
                    for (; i < 7; ++i) {
                        if (gn_npc_list[i].id == 0) {
                            break;
                        }
                    }
                    sg_gn_sel = (byte) (i + 9);
                    sg_gn_need_only_fl = true;
                }
                break;
            }
            case 2: {
                if (sg_gn_sel > 0) {
                    --sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel == 0) {
                    if (gn_ss_list_size > 1) {
                        sg_gn_sel = (byte) (gn_ss_list_size - 1);
                        sg_gn_need_only_fl = true;
                    }
                }
                break;
            }
            case 3: {
                if (sg_gn_sel > 0) {
                    --sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel == 0) {
                    byte i = 0;
                    for (; i < 6; ++i) {
                        if (sg_yd_id_list[i] == 0) {
                            break;
                        }
                    }
                    sg_gn_sel = (byte) (i - 1);
                    sg_gn_need_only_fl = true;
                }
                break;
            }
            case 4: {
                if (sg_gn_sel > 0) {
                    --sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel == 0) {
                    byte i = 0;
                    for (; i < 15; ++i) {
                        if ((gn_gn_list[i].id == 0)) {
                            break;
                        }
                    }
                    sg_gn_sel = (byte) (i - 1);
                    sg_gn_need_only_fl = true;
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    public void sg_Site_GN_DOWN() {
        switch (sg_game_GN_State) {
            case 1: {
                if (sg_gn_sel == -1 && gn_npc_list[0].id != 0) { 
                	sg_gn_sel =0;
                	sg_gn_need_only_fl = true;
                } else if (sg_gn_sel >= 0 && sg_gn_sel < 10 && gn_npc_list[sg_gn_sel].id != 0) {
                    sg_gn_sel += 10;
                    sg_gn_need_only_fl = true;
                } else if (sg_gn_sel >= 10) {
                    if (gn_npc_list[sg_gn_sel - 9].id != 0) {
                        sg_gn_sel -= 9;
                        sg_gn_need_only_fl = true;
                    }else{ 
                        if(sg_helper_but !=0)
                        {
                            sg_gn_sel = -9;
                            sg_gn_need_only_fl = true;
                        }else{
                        	sg_gn_sel =0;
                        	sg_gn_need_only_fl = true;
                        }
                    }
                }else if (sg_gn_sel == -9) {
                	sg_gn_sel =0;
            		sg_gn_need_only_fl = true;
                }
                break;
            }
            case 2: {
                if (sg_gn_sel < 11 && gn_ss_list[sg_gn_sel + 1].id != 0) {
                    ++sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else {
                	sg_gn_sel =0;
            		sg_gn_need_only_fl = true;
                }
                break;
            }
            case 3: {
                if (sg_gn_sel < 4 && sg_yd_id_list[sg_gn_sel + 1] != 0) {
                    ++sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else {
                	sg_gn_sel =0;
            		sg_gn_need_only_fl = true;
                }
                break;
            }
            case 4: {
                if (sg_gn_sel < gn_gn_list_size - 1 && gn_gn_list[sg_gn_sel + 1].id != 0) {
                    ++sg_gn_sel;
                    sg_gn_need_only_fl = true;
                }else {
                	sg_gn_sel =0;
            		sg_gn_need_only_fl = true;
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    public void sg_Site_GN_SEL() {
        int i;
        switch (sg_game_GN_State) {
            case 1: {
                if (sg_gn_sel == -9) {
                    if (sg_helpmsg_type != 2) {
                        show_Help_Box(sg_helper_txt);
                    } else {
                        sg_helpmsg_warring = 10;
                    }
                } else if (sg_gn_sel >= 0 && sg_gn_sel < 10) {
                    if (gn_npc_list[sg_gn_sel].type == 2) {
						if(gn_npc_list[sg_gn_sel].id == 2403) {
							break;
						}
						i = sg_gn_sel-0;
                        connect_net.sendSanguo(715, sg_sid, gn_npc_list[i].id,-1,0,0,0,"","","",1);
                        break;
                    }
                    if (gn_npc_list[sg_gn_sel].type == 1) {
                        connect_net.sendSanguo(713,sg_sid,gn_npc_list[sg_gn_sel].id,0,0,0,0,"","","",1);
                    }
                } else if (sg_gn_sel >= 10) {
                    i = sg_gn_sel - 10;
                    if (gn_npc_list[i].type == 2) {
                        free_dialog_date();
                        change_GameState(205);
                        connect_net.sendSanguo(205, sg_sid, gn_npc_list[i].id,-1,0,0,0,"","","",1);
                    if (gn_npc_list[i].type == 2
                            && gn_npc_list[i].act_type != 0)
                    {
                        sg_site_q_rtn = false;
                    }
                    } else if (gn_npc_list[i].type == 1) {
                        connect_net.sendSanguo(500, sg_sid, gn_npc_list[i].id,0,0,0,0,"","","",1);
                        if (sg_game_state != 90) {
                            change_GameState(90);
                        }
                    }
                }

                break;
            }
            case 2: {
                if (sg_gn_sel >= 0 && gn_ss_list[sg_gn_sel].id > 0) {
                    connect_net.sendSanguo(210, sg_sid,gn_ss_list[sg_gn_sel].type,0,0,0,0,"","","",1);
                }

                break;
            }
            case 3: {
                if (sg_gn_sel >= 0 ) {
                    switch (sg_yd_id_list[sg_gn_sel]) {
                        case 1: {
                            if (sg_site_info.east != 0) {
                                connect_net.sendSanguo(201, sg_sid, sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 2: {
                            if (sg_site_info.south != 0) {
                                connect_net.sendSanguo(201, sg_sid, sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 3: {
                            if (sg_site_info.west != 0) {
                                connect_net.sendSanguo(201,sg_sid,sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 4: {
                            if (sg_site_info.north != 0) {
                                connect_net.sendSanguo(201,sg_sid,sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 9: {
                            if (sg_site_info.qm != 0) {
                                connect_net.sendSanguo(201,sg_sid,sg_yd_id_list[sg_gn_sel],sg_site_info.qm,0,0,0,"","","",1);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            }
            case 4: {
                if (sg_gn_sel < 0) {
                    break;
                }
                if(gn_gn_list[sg_gn_sel].act_id ==1) 
                {
                    //退出
                    show_MSG_SEL_Box(Sanguo_h.STR_SG_UI_EXIT,
                            Sanguo_h.STR_SG_UI_EXIT_DC, 9090, 0, 0,0,0,1);
                }else if (gn_gn_list[sg_gn_sel].id > 0) {
                    connect_net.sendSanguo(gn_gn_list[sg_gn_sel].act_id, sg_sid, gn_gn_list[sg_gn_sel].type,0,0,0,0,"","","",1);;
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    public void sg_Open_tit_msg() {
        switch (sg_tit_msg_state) {
            case 1: {
                connect_net.sendSanguo(1023, sg_sid, sg_tit_msg_info_id,0,0,0,0,"","","",1);;
                sg_tit_msg_state *= 10;
                sg_sel_index = -1;
                sg_gn_sel = -1;
                break;
            }
            case 2: {
                connect_net.sendSanguo(1023, sg_sid, sg_tit_msg_info_id,0,0,0,0,"","","",1);;
                sg_tit_msg_state *= 10;
                sg_sel_index = -1;
                sg_gn_sel = -1;
                break;
            }
            case 3: {
                connect_net.sendSanguo(1171, sg_sid, 0,0,0,0,0,"","","",1);;
                sg_tit_msg_state *= 10;
                sg_sel_index = -1;
                sg_gn_sel = -1;
                break;
            }
            case 5: {
                connect_net.sendSanguo(91, sg_sid, sg_tit_msg_info_id,0,0,0,0,"","","",1);;
                sg_tit_msg_state *= 10;
                sg_sel_index = -1;
                sg_gn_sel = -1;
                break;
            }
            default: {
                break;
            }
        }
    }
	public void sg_Site_Open_Chat() {
		    sg_chat_list_h = 235;    
	        sg_dialog_draw_ok = 0;
	        change_GameState(65);//聊天界面
	}     
	public void sg_Site_MouseUP(int mx,int my) {
		if(my < 20) {
			if(mx >= 180){
				if(sg_tit_msg_state > 0)
				{
					sg_Open_tit_msg();	
				}
			}
	        return ;
	    }    
	    if(mx < 100 && my > 25 && my < 60) {
	        connect_net.sendSanguo(1000, sg_sid, 0,0,0,0,0,"","","",1);
	    	sg_sel_index = -3;
	    	sg_gn_sel = -1;
	    }else if(mx < 100&& my > 60 && my < 95 && sg_game_GN_State != 3) {
	       	connect_net.sendSanguo(2072,sg_sid,0,0,0,0,0,"","","",1);
	        sg_sel_index = -6;
	    	sg_gn_sel = -1;
	    }else if(sg_site_quk_pay !=0 
	    		&& mx >= 43 && my >= 130
	            && mx <= 95 && my <= 144 && sg_game_GN_State != 3) {
	        connect_net.sendSanguo(3001,sg_sid,0,0,0,0,0,"","","",1);;
	        sg_sel_index = -8;
	    	sg_gn_sel = -1;
	    }else if(mx > 109 && mx < 237 && my > 27 && my < 177)//菜单
	    {
	        sg_GN_MouseUP(mx, my);
	    }else if(my > 176 && my < 210) {
	     	if(mx < 60) {	
	        	if(sg_game_GN_State != 1 && gn_npc_list_size >0) {
	                change_GameSITE_GN_State(1);
	            }
	     	}else if(mx < 120) {
	        	if(sg_game_GN_State != 2 && gn_ss_list_size >0) {
	                change_GameSITE_GN_State(2);
	            }
	     	}else if(mx < 180){
	        	if(sg_game_GN_State != 3 && gn_yd_list_size >0) {
	                change_GameSITE_GN_State(3);
	            }
	     	}else {
	         	if(sg_game_GN_State != 4) {
	                change_GameSITE_GN_State(4);
	            }
	     	}          
	    }else if(my > 210 && my < 235)//在线玩家
	    {
	        sg_Site_User_List_MouseUP(mx, my);
	    }else if (my > 235) {
	    	if(mx >= 118 && my >= 235 && my <= 265) {//改变聊天模式
	            if(mx > 205) {
	                if (sg_site_chat_type != 0) {
	                	sg_site_chat_type = 0;
	                	sg_chat_need_fl = true;
	                }
	            }
	            else if(mx > 176) {
	                if (sg_site_chat_type != 5) {
	                	sg_site_chat_type = 5;
	                	sg_chat_need_fl = true;
	                }
	            } else if(mx > 147) {
	                if (sg_site_chat_type != 4) {
	                	sg_site_chat_type = 4;
	                	sg_chat_need_fl = true;
	                }
	            } else {
	                if (sg_site_chat_type != 1) {
	                	sg_site_chat_type = 1;
	                	sg_chat_need_fl = true;
	                }
	            }
	            Util.need_CurtainEffect = 11;
	    	}else if(mx < 80 && my >= 235 && my <= 260) {//聊天返回按钮
	    		sg_gn_sel = -8;
	    		change_GameState(198);
	        }else if(mx >= 205 && my >= 275 && sg_site_chat_type != 0){
	            sanguo_showLocalInput("发言", "", 1,100);
	        }else {//进入聊天界面
	        	sg_Site_Open_Chat();
	        }
	    }
	}
	//从页面返回
	public void sg_GLN_RTN() {
	    sg_sel_index = -2;
	    if(sg_page_id == 700 || sg_page_id == 705) {
	        sg_game_state = 95;
	        sg_fight_sel_state = 0;
	        free_page_date();
	        sg_fight_sel_goodsID = 0;
	        sg_gn_need_fl = true;
	    } else if(sg_page_id == 561 || sg_page_id == 562) {
	        sg_game_state = 95;
	        free_page_date();
	        sg_gn_need_fl = true;
	        sg_fight_is_replay = 1;
	    } else {
	        sg_gn_need_fl = true;
	        if (sg_page_rtn_act != 0) {
	            connect_net.sendSanguo(sg_page_rtn_act, sg_sid, sg_page_rtn_p1,sg_page_rtn_p2,sg_page_rtn_p3,sg_page_rtn_p4,sg_page_rtn_p5,"","","",1);;
	        } else {
	            sg_qrtn_site();
	        }
	    }
	}
	public void send_Chat_Pub(String pText) {
		int type = 1;
		 sg_chat_need_fl = true;
		     if(sg_game_state == 65) {//聊天界面
		    	 type = 0;
		     }
		     connect_net.sendSanguo(260, sg_sid,sg_site_chat_type,type,0,0,0,pText,"","",0);        
	}
	public void sg_Chat_List_Left() {
        boolean has_chg = false;
        if (sg_chat_list_loading == 0) {
        	switch (sg_site_chat_type) {
	            case 0: {
	            	sg_site_chat_type = 5;
	                has_chg = true;
	                break;
	            }
	            case 1: {
	            	sg_site_chat_type = 0;
	                has_chg = true;
	                break;
	            }
	            case 4: {
	            	sg_site_chat_type = 1;
	                has_chg = true;
	                break;
	            }
	            case 5: {
	            	sg_site_chat_type = 4;
	                has_chg = true;
	                break;
	            }
        	}
        }
        if (has_chg) {
            sg_chat_need_fl = true;
        }
    }

    public void sg_Chat_List_Right() {
        boolean has_chg = false;
        if (sg_chat_list_loading == 0) {
        	switch (sg_site_chat_type) {
	            case 0: {
	            	sg_site_chat_type = 1;
	                has_chg = true;
	                break;
	            }
	            case 1: {
	            	sg_site_chat_type = 4;
	                has_chg = true;
	                break;
	            }
	            case 4: {
	            	sg_site_chat_type = 5;
	                has_chg = true;
	                break;
	            }
	            case 5: {
	            	sg_site_chat_type = 0;
	                has_chg = true;
	                break;
	            }
        	}
        }
        if (has_chg) {
            sg_chat_need_fl = true;
        }
    }

}
