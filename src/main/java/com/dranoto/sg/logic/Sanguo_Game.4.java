package com.dranoto.sg.logic;
import android.graphics.Bitmap;
import com.dranoto.sg.bean.Fight_BOMB;
import com.dranoto.sg.bean.Fight_FX;
import com.dranoto.sg.bean.Fight_HP_Z;
import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Fight_replay_role_item_point;
import com.dranoto.sg.bean.Gn_list_item;
import com.dranoto.sg.bean.Page_Item_Point;
import com.dranoto.sg.bean.Page_nr_Item;
import com.dranoto.sg.bean.Site_Info;

public class Sanguo_Game {
	
	
	
	///////////////// fight ////////////////////////
	public int sg_fight_teamid;
	public int sg_fight_is_kshf;
	public int sg_fight_is_jxzd;
	public Page_Item_Point[] sg_page_points = new Page_Item_Point[200];
	public Fight_PlayerUI_Info[] sg_fight_Players = new Fight_PlayerUI_Info[10];
	public byte[] sg_fight_Team_Name;
	public short sg_fight_over;
	public short sg_fight_result_msg_index;
	public byte[][] sg_fight_result_MSGs = new byte[12][];
	public Fight_FX[] sg_fight_fx = new Fight_FX[10];
	public Fight_HP_Z[] sg_fight_hp_z = new Fight_HP_Z[10];
	public Fight_BOMB[] sg_fight_bomb = new Fight_BOMB[20];
	public short sg_fight_FX_cam_X; 
	public short sg_fight_FX_cam_Y; 
	public byte sg_fight_FX_ZD_state; 
	public Bitmap[] sg_bmp_fight_head = new Bitmap[10]; 
	public Bitmap[] sg_bmp_fight_body = new Bitmap[10]; 
	public Bitmap[] sg_bmp_fight_foot = new Bitmap[10];
	
	public int sg_fight_is_replay;
	public int sg_fight_bout_index;
	public int sg_fight_bout_count;
	public int sg_fight_record_state;
	public int sg_fight_replay_is_suspend;
	public int sg_fight_replay_attention_time;
	public int sg_fight_replay_state;
	public int sg_fight_replay_sel_role_index;
	public Fight_replay_role_item_point[] sg_fight_replay_role_item_points = new Fight_replay_role_item_point[10];
	public int sg_fight_replay_model;
	public int sg_fight_replay_flash;
	public short sg_fight_round_acr_count;
	public short sg_fight_bg_state;
	public short sg_fight_item_type;
	public int sg_fight_sel_goodsID;
	public short sg_fight_sel_tg_id;
	public short sg_fight_sel_role;
	public short sg_fight_sel_state;
	public short sg_fight_sel_item_need_rf;
	
	public void init_Fight(){
		for(int i=0; i<12; i++){
			if(sg_fight_result_MSGs[i]!=null)
				sg_fight_result_MSGs[i] = null;
		}
		for(int i=0; i<10; i++){
			if(sg_bmp_fight_head[i]!=null)
				sg_bmp_fight_head[i] = null;
			if(sg_bmp_fight_body[i]!=null)
				sg_bmp_fight_body[i] = null;
			if(sg_bmp_fight_foot[i]!=null)
				sg_bmp_fight_foot[i] = null;
		}
		
		sg_fight_Players = null;
		sg_fight_Team_Name = null;

		// init fight fx
		for (int i = 0; i < 10; i++) {
			sg_fight_fx[i] = new Fight_FX();
		}
		for (int i = 0; i < 10; i++) {
			sg_fight_hp_z[i] = new Fight_HP_Z();
		}
		
		for (int i = 0; i < 20; i++) {
			sg_fight_bomb[i] = new Fight_BOMB();
		}

		sg_page_points = new Page_Item_Point[200];
		sg_fight_replay_role_item_points = new Fight_replay_role_item_point[10];
		
		sg_fight_teamid = -1;
		sg_fight_is_kshf = -1;
		sg_fight_is_jxzd = -1;
		sg_fight_over = 0;
		sg_fight_result_msg_index = 0;
		sg_fight_FX_cam_X = 0;
		sg_fight_FX_cam_Y = 0;
		sg_fight_FX_ZD_state = 0;
		
		 sg_fight_is_replay = 0;
		 sg_fight_bout_index = 0;
		 sg_fight_bout_count = 0;
		 sg_fight_record_state = 0;
		 sg_fight_replay_is_suspend = 0;
		 sg_fight_replay_attention_time = 0;
		 sg_fight_replay_state = 0;
		 sg_fight_replay_sel_role_index = -1;
		 
		 sg_fight_replay_model = 2;
		
		 sg_fight_replay_flash = 1;
		
		 sg_fight_round_acr_count = 0;
		
		 sg_fight_bg_state = 0;
		 sg_fight_item_type = -1;
	}
	///////////////////page//////////////////////////
	public short sg_page_id;
	public byte[] sg_page_title;
	public short sg_tit_msg_state;
	public short sg_page_item_count;
	public int sg_game_state;
	//-----------------输入框-
	public short sg_page_input_index_1;
	public short sg_page_input_index_2;
	public short sg_page_input_index_3;
	public String ps1_bak = "";
	public String ps2_bak = "";
	public String ps3_bak = "";
	//------------------------
	public static boolean has_CODE_GB2312 = false;
	public short sg_list_hei;
	public int sg_game_GN_State;
	public boolean sg_site_q_rtn = false;
	public byte sg_helpmsg_type = 0;
	public Gn_list_item[] gn_npc_list = new Gn_list_item[12];
	public Gn_list_item[] gn_ss_list = new Gn_list_item[12];
	public Gn_list_item[] gn_gn_list = new Gn_list_item[15];
	public byte[] sg_yd_id_list = new byte[6];
	public Site_Info sg_site_info = new Site_Info();
	public Page_nr_Item[] sg_page_items = new Page_nr_Item[300];
	//-------------------page-
	public int sg_helper_but;
	public byte[] sg_helper_txt;
	public short sg_page_display_index;
	public short sg_page_display_end_index;
	public boolean sg_page_display_is_end;
	public short sg_sel_index;
	public boolean sg_gn_need_fl;
	public byte sg_gn_sel;
	
	public Game_Connect connect_net;
	public String sg_sid;
	
	public void gln_page_up(){
		if (sg_page_display_index>0) {
			int line = 0;
			int i = 0;
			for (i = 0; i < sg_page_display_index; i++) {
				if (sg_page_items[i].is_NewLine == 1) {
					line++;
				}
			}
			if (line >= 11 && sg_page_display_index > 11) {
				line = 0;
				int i_temp = 0;
				i = sg_page_display_index;
				
				while(line<11){
					if (sg_page_items[i].is_NewLine == 1) {
						line++;
					}
					i_temp++;
					i--;
				}
				
				sg_page_display_index -= i_temp;
			} else {
				sg_page_display_index -= 10;
				if (sg_page_display_index < 0) {
					sg_page_display_index = 0;
				}
				while (sg_page_display_index != 0) {
					if (sg_page_items[sg_page_display_index].is_NewLine == 1) {
						break;
					}
					sg_page_display_index--;
				}
			}
			if (sg_page_display_index < 0)
				sg_page_display_index = 0;
			sg_gn_need_fl = true;
				
			if (sg_sel_index > -1)
				sg_sel_index = 0;
		}
	}
	public void gln_page_down(){
		if (!sg_page_display_is_end) {
			int tmp_i = sg_page_item_count - sg_page_display_end_index + 5;
			if (tmp_i > 18) tmp_i = 18;
			if (tmp_i > 3) {
				sg_page_display_index = (short) (sg_page_display_end_index - 1);
				while (true) {
					if (sg_page_display_index < sg_page_item_count) {
						if (sg_page_items[sg_page_display_index].is_NewLine == 1) {
							break;
						}
					}					
					sg_page_display_index--;
				}
				sg_gn_need_fl = true;

				if (sg_sel_index > -1)
					sg_sel_index = 0;
			}
		}
	}
	public void gln_sel_up(){
		if (sg_sel_index>0) {
			sg_sel_index--;
			sg_gn_need_fl = true;
		}
	}
	public void gln_sel_down(){
		if (sg_sel_index<-1) 	sg_sel_index = -1;
		if (sg_page_points[sg_sel_index + 1] != null
				&& sg_page_points[sg_sel_index + 1].x1 > 0) {
			sg_sel_index++;
			sg_gn_need_fl = true;
		}
	}
	public void gln_sel(){
		if (sg_sel_index < 0 || sg_sel_index > sg_page_points.length)
			return;
		if (sg_page_points[sg_sel_index] == null)
			return;
		if (sg_page_items[sg_page_points[sg_sel_index].index] == null)
			return;
		if ((sg_page_items[sg_page_points[sg_sel_index].index].type >= 50 && sg_page_items[sg_page_points[sg_sel_index].index].type < 70) || (sg_page_items[sg_page_points[sg_sel_index].index].type >= 70 && sg_page_items[sg_page_points[sg_sel_index].index].type < 80)) {
			
			// action items: pages 700 and 705 pick an item for the fight,
			// other pages send the item's action with the input texts
			String ps3 = "";
			String ps1 = "";
			String ps2 = "";
			try {
				if (sg_page_input_index_1>=0) {
					ps1 = ps1_bak;
				} else {
					ps1 = "";
				}
				if (sg_page_input_index_2>=0) {
					ps2 = ps2_bak;
				} else {
					ps2 = "";
				}
				if (sg_page_input_index_3>=0) {
					ps3 = ps3_bak;
				} else {
					ps3 = "";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
				if (sg_page_id == 700) {
					sg_fight_sel_goodsID = sg_page_items[sg_page_points[sg_sel_index].index].p1;
					sg_fight_sel_tg_id = sg_fight_sel_role;
					sg_game_state = 95;
					sg_fight_sel_state = 4;
					sg_gn_need_fl = true;
					free_page_date();
				} else if (sg_page_id == 705) {
					sg_game_state = 95;
					sg_fight_sel_state = 0;
					sg_gn_need_fl = true;
					connect_net.sendSanguo(508, sg_sid,
						sg_fight_Players[sg_fight_sel_tg_id].role_id,
						7,
						sg_fight_Players[sg_fight_sel_tg_id].obj_type,
						sg_page_items[sg_page_points[sg_sel_index].index].p1,
						0, "", "", "", 1);
					sg_fight_sel_item_need_rf = 1;
				} else {
					connect_net.sendSanguo(
							sg_page_items[sg_page_points[sg_sel_index].index].act_id, sg_sid,
							sg_page_items[sg_page_points[sg_sel_index].index].p1,
							sg_page_items[sg_page_points[sg_sel_index].index].p2,
							sg_page_items[sg_page_points[sg_sel_index].index].p3,
							sg_page_items[sg_page_points[sg_sel_index].index].p4,
							sg_page_items[sg_page_points[sg_sel_index].index].p5,
							ps1, ps2, ps3, 1);
				}
		} else if (sg_page_items[sg_page_points[sg_sel_index].index].type == 30) {
			if (sg_page_items[sg_page_points[sg_sel_index].index].p1 > 0) {
				String tmp = "";
				String tmp_c = "";
				if (has_CODE_GB2312) {
					try {
						tmp = new String(sg_page_title, "GB2312");
					} catch (Exception e) {
					}
				}
				if (sg_page_input_index_1 == sg_page_points[sg_sel_index].index) {
					tmp_c = ps1_bak;
				} else if (sg_page_input_index_2 == sg_page_points[sg_sel_index].index) {
					tmp_c = ps2_bak;
				} else if (sg_page_input_index_3 == sg_page_points[sg_sel_index].index) {
					tmp_c = ps3_bak;
				}
				sanguo_showLocalInput(
						tmp,
						tmp_c, 1,
						sg_page_items[sg_page_points[sg_sel_index].index].p1);
			}
		} else if (sg_page_items[sg_page_points[sg_sel_index].index].type == 35) {
			if (sg_page_items[sg_page_points[sg_sel_index].index].p1 > 0) {
				String tmp = "";
				String tmp_c = new String(
						sg_page_items[sg_page_points[sg_sel_index].index].content);
				if (has_CODE_GB2312) {
					try {
						tmp = new String(sg_page_title, "GB2312");
					} catch (Exception e) {
					}
				}
				sanguo_showLocalInput(
						tmp,
						tmp_c, 2,
						sg_page_items[sg_page_points[sg_sel_index].index].p1);
			}
		}
	}	
	public void gln_MouseUP(int x, int y){
		if (y < 20) {
			if (x < 150) {
				if (sg_page_id == 700 || sg_page_id == 705 || sg_page_id == 561 || sg_page_id == 562) {
					
				} else {
					sg_qrtn_site();
					sg_sel_index = -1;
				}
			} else {
				if (x >= 180) {				
					if (sg_tit_msg_state>0) {
						sg_Open_tit_msg();
						sg_sel_index = -1;
					}
				}
			}
		} else if (y >= 291 && y <= 315) {
			if (x >= 8 && x <= 75) {
				gln_page_up();
			} else if (x >= 88 && x <= 153) {
				gln_page_down();
			} else if (x >= 167 && x <= 233) {
				sg_GLN_RTN();
			}
		} else if (x > 20 && x < 220) {
			for (short i = 0; i < 200; i++) {
				if (sg_page_points[i] == null)
					break;
				if (sg_page_points[i].x1 == 0) {
					return;
				}
				if (x >= sg_page_points[i].x1 && x <= sg_page_points[i].x2
						&& y >= sg_page_points[i].y1 && y <= sg_page_points[i].y2) {

					sg_sel_index = i;
					gln_sel();
					return;
				}
			}
		}
	}
	public void sg_gln_page_update_input(String text){
		if (sg_page_items[sg_page_points[sg_sel_index].index].content != null) {
			sg_page_items[sg_page_points[sg_sel_index].index].content = null;
		}
		if(has_CODE_GB2312){
			try {
				sg_page_items[sg_page_points[sg_sel_index].index].content = text
						.getBytes("GB2312");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (sg_page_input_index_1 == sg_page_points[sg_sel_index].index) {
				ps1_bak = text;
			} else if (sg_page_input_index_2 == sg_page_points[sg_sel_index].index) {
				ps2_bak = text;
			} else if (sg_page_input_index_3 == sg_page_points[sg_sel_index].index) {
				ps3_bak = text;
			}
		}else {
			sg_page_items[sg_page_points[sg_sel_index].index].content = text.getBytes();
			if (sg_page_input_index_1 == sg_page_points[sg_sel_index].index) {
				ps1_bak = text;
			} else if (sg_page_input_index_2 == sg_page_points[sg_sel_index].index) {
				ps2_bak = text;
			} else if (sg_page_input_index_3 == sg_page_points[sg_sel_index].index) {
				ps3_bak = text;
			}
		}
		sg_gn_need_fl = true;
	}
	public void gln_WaitPage_RF(){
		sg_sel_index = -1;
		connect_net.sendSanguo(
				sg_page_id, sg_sid,
				0,
				0,
				0,
				0,
				0,
				"", "", "", 1);
	}
	
	/////////////////gn/////////////////
	
	public void sg_GN_MouseUP(int x, int y) {
		int line_y = 25;
		int i = 0;
		switch (sg_game_GN_State) {
		case 1:
			if (sg_helper_but != 0) {
				if ((x > 124 && x < 224) && (y > 115 && y < 139)) {
					if (sg_helpmsg_type != 2) {
						show_Help_Box(sg_helper_txt);
					}
					break;
				}
			}
			if (x >= 170) {
				for (i = 0; i < gn_npc_list.length; i++) {
					if (gn_npc_list[i].id == 0) {
						break;
					}
					int item_x = 170;
					if (i % 2 != 0) {
						item_x = 198;
					}
					if (((x >= item_x && x <= item_x + 42) &&
							(y >= i * 17 + line_y && y < i * 17 + line_y + 18))
							|| ((x >= item_x + 13 && x <= item_x + 29) &&
									(y >= i * 17 + line_y - 5 && y < i * 17
											+ line_y + 23))) {
						if (gn_npc_list[i].type == 2) {
							free_dialog_date();
							change_GameState(205);
							connect_net.sendSanguo(
									205, sg_sid,
									gn_npc_list[i].id,
									-1, 0, 0, 0, "", "", "", 1);
							
							sg_gn_sel = (byte) (i+10);
							if (gn_npc_list[i].type == 2
									&& gn_npc_list[i].act_type != 0) {
								sg_site_q_rtn = false;
							}
						} else if (gn_npc_list[i].type == 1) {
							connect_net.sendSanguo(
									500, sg_sid, gn_npc_list[i].id, 0, 0, 0, 0, "", "", "", 1);
							if(sg_game_state!=90){
								change_GameState(90);
							}
						}
						break;
					}
				}
			} else {
				for (i = 0; i < gn_npc_list.length; i++) {
					if (gn_npc_list[i].id == 0) {
						break;
					}
					if (i % 2 != 0) {
					}
					if (y >= i * 17 + line_y && y < i * 17 + line_y + 18) {
						if (gn_npc_list[i].type == 2) {
							if (gn_npc_list[i].id != 2403) {
								connect_net.sendSanguo(
										715, sg_sid, gn_npc_list[i].id,
										-1, 0, 0, 0, "", "", "", 1);
								sg_gn_sel = (byte) (i);
								sg_gn_need_fl = true;
							}
						} else if (gn_npc_list[i].type == 1) {
							connect_net.sendSanguo(
									713, sg_sid,
									gn_npc_list[i].id, 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) (i);
							sg_gn_need_fl = true;
						}
						break;
					}
				}
			}
			break;
		case 2:
			while (true) {
				if (sg_list_hei == 0 || (sg_list_hei + line_y) >= 160) {
					break;
				}
				line_y += sg_list_hei;
				if (y < line_y) {
					if (x < 172) {
						if (gn_ss_list[i].id > 0) {
							connect_net.sendSanguo(
									210, sg_sid,
									gn_ss_list[i].type, 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
					} else {
						if (gn_ss_list[i + 1].id > 0) {
							connect_net.sendSanguo(
									210, sg_sid,
									gn_ss_list[i + 1].type, 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) (i + 1);
							sg_gn_need_fl = true;
						}
					}
					break;
				}
				i += 2;
			}
			break;
		case 3:
			while (true) {
				if (sg_list_hei == 0 || (sg_list_hei + line_y) >= 160)
					break;
				line_y += sg_list_hei;
				if (y < line_y) {
					switch (sg_yd_id_list[i]) {
					case 1:
						if (sg_site_info.east != 0) {
							connect_net.sendSanguo(
									201, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 2:
						if (sg_site_info.south != 0) {
							connect_net.sendSanguo(
									201, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 3:
						if (sg_site_info.west != 0) {
							connect_net.sendSanguo(
									201, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 4:
						if (sg_site_info.north != 0) {
							connect_net.sendSanguo(
									201, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 9:
						if (sg_site_info.qm != 0) {
							connect_net.sendSanguo(
									201, sg_sid,
									sg_yd_id_list[i], sg_site_info.qm, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					default:
						break;
					}
					break;
				}
				i++;
			}
			break;
		case 4:
			while (!(sg_list_hei == 0 || (sg_list_hei + line_y) >= 160)) {
				line_y += sg_list_hei;
				if (y < line_y) {
					if (x < 150) {
						if (gn_gn_list[i].id > 0) {
							sg_Site_GN_do(i);
						}
					} else if (x < 193) {
						if (gn_gn_list[i + 1].id > 0) {
							sg_Site_GN_do(i + 1);
						}
					} else {
						if (gn_gn_list[i + 2].id > 0) {
							sg_Site_GN_do(i + 2);
						}
					}
					break;
				}
				i += 3;
			}
			break;
		}
	}
	public void sg_Site_GN_do(int i){
		
		if (gn_gn_list[i].act_id==1) {
			
			show_MSG_SEL_Box(Sanguo_h.STR_SG_UI_EXIT,
					Sanguo_h.STR_SG_UI_EXIT_DC, 9090,
					0, 0, 0, 0, 1);
		} else {
			connect_net.sendSanguo(
					gn_gn_list[i].act_id, sg_sid,
					gn_gn_list[i].type, 0, 0, 0,
					0, "", "", "", 1);
			sg_gn_sel = (byte) (i);
			sg_gn_need_fl = true;
		}
	}
}
