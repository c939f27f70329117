package com.dranoto.sg.logic;

import android.graphics.Bitmap;
import com.dranoto.sg.bean.Arealist_Item;
import com.dranoto.sg.bean.Chat_Item;
import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Login_Role_Info;
import com.dranoto.sg.bean.Page_Item_Point;
import com.dranoto.sg.bean.User_Info;
import com.dranoto.sg.util.Util;

public class Sanguo_Game{
	
	public String sg_sid;
	
	public Login_Role_Info[] login_role_list = new Login_Role_Info[3];
	
	public byte netProcPrase;
	
	public short sg_tit_msg_state;
	
	public byte sg_dialog_type;
	
	public byte sg_dialog_sel_count;
	
	public byte sg_site_chat_type;
	
	public short sg_page_id;
	
	public short sg_page_display_index;
	
	public boolean sg_chat_need_fl;
	
	public boolean sg_gn_need_fl;
	
	public short sg_page_display_bk_x;
	
	public short sg_page_item_count;
	
	public short sg_dialog_npc_id;
	
	public byte sg_chat_list_loading;
	
	public byte sg_dialog_draw_ok;
	
	public short sg_sel_index;
	
	
	public Bitmap sg_page_img_bmp;
	
	public Bitmap user_head_bmp;
	
	public Bitmap tmp_img_bmp;
	
	public String input_name = "";
	
	public Arealist_Item[] area_list = null;
	
	
	public Page_Item_Point[] sg_page_points = new Page_Item_Point[200];
	
	Chat_Item[] sg_site_chat = new Chat_Item[40];
	
	public User_Info sg_user_info = new User_Info();
	
	public Fight_PlayerUI_Info[] sg_fight_Players = new Fight_PlayerUI_Info[10];
	
	public short sg_fight_type;
	
	public short sg_fight_sel_role;
	
	public short sg_fight_sel_has_skill;
	
	public short sg_fight_sel_has_zx;
	
	public short sg_fight_sel_item_index;
	
	public short sg_fight_sel_item_need_rf;
	
	public short sg_fight_sel_state;
	
	public short sg_fight_sel_skillid;
	
	public short sg_fight_sel_skill_index;
	
	public short sg_fight_sel_tg_id;
	
	public short sg_fight_FX_cam_X;
	
	public short sg_fight_FX_cam_Y;
	
	public byte sg_fight_FX_ZD_state;
	
	public Game_Connect connect_net;
	
	private Game_Canvas canvas;
	
	public static String platform = "";
	
	public static String net_SMOD_dst_URL = Sanguo_Game.net_SMOD_dst_URL_df;
	
public void sg_Chat_List_MouseUP(int x, int y) {// CHATLIST
		
		if (sg_dialog_draw_ok == 0) {
			return;
		}
		
		if (y < 20) {
			if (x >= 200 && sg_tit_msg_state > 0) {
				sg_Open_tit_msg();
			}
		} else if (y >= 291 && y <= 315) {
			if (x >= 167 && x <= 233) {
				
				if (netProcPrase == 2) {// 复位
																// 请求信息
					connect_net.sendSanguo(66, sg_sid, 0, 0, 0, 0, 0, "", "", "",
							0);
				}
				sg_ChatList_Down();
				
			} else if (x >= 8 && x <= 75) {
				
				connect_net.sendSanguo(66, sg_sid, 0, 0, 0, 0, 0, "", "", "",0);
				
				sg_chat_list_loading = 1;
				
			} else if (x >= 88 && x <= 153) {
				
				if (sg_site_chat_type == 0) {
					return;
				}
				sanguo_showLocalInput("发言", "", 1, 100);
			}
		} else {
			
			if (y >= 21 && y <= 45 && x >= 118) {
				if (x > 205) {
			
					if (sg_site_chat_type != 0) {
						sg_site_chat_type = 0;
						sg_chat_need_fl = true;
					}
					
				} else if (x > 176) {
					
						if (sg_site_chat_type != 5) {
							sg_site_chat_type = 5;
							sg_chat_need_fl = true;
						}
						
				} else if (x > 147) {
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
				return;
			}
			
			for (int i = 0; i < 20; i++) {
				if (sg_page_points[i] == null || sg_page_points[i].x1 == 0) {
					break;
				}
				
				if (x >= sg_page_points[i].x1 && x <= sg_page_points[i].x2 &&
						y >= sg_page_points[i].y1 && y <= sg_page_points[i].y2) {
					
					sg_sel_index = (short) sg_page_points[i].index;
					if (sg_sel_index >= 40) {// sg_site_chat holds 40 entries
						sg_sel_index = 0;
					}
					connect_net.sendSanguo(1020,sg_sid, sg_site_chat[sg_sel_index].r_id,0,0,0,0,"","","",1);
					break;
				}
			}
		}
	}
	
	public void sg_NPC_Dialog_RTN() {
		
		sg_sel_index = -1;
		
		canvas.sg_draw_page_back_flash();
		
		sg_qrtn_site();
	}
	
	public  void sg_NPC_Dialog_MouseUP(int x, int y) {// sg_dialog_npc_state
		
		if (y < 20 && x < 150 && sg_dialog_npc_id != 2403) {
			sg_qrtn_site();
		} else if (y < 20 && x >= 200 && sg_tit_msg_state > 0) {
			sg_Open_tit_msg();
		} else if (x >= 165 && y >= 291 && y <= 315 && sg_dialog_npc_id != 2403) {
			sg_NPC_Dialog_RTN();
		} else if (y >= 80 && y <= 255) {
			
			if (sg_dialog_type == 0) {// 消息
				sg_sel_index = 0;
				sg_qrtn_site();
			} else if (sg_dialog_type == 1) {// 大菜单
				sg_sel_index = 0;
				connect_net.sendSanguo(205, sg_sid,sg_dialog_npc_id, -1, 0, 0, 0, "", "", "",1);
			} else if (sg_dialog_type == 2) {// 列表
				if (y >= 175) {
					for (int i = 0; i < sg_dialog_sel_count; i++) {
						if (sg_page_points[i] == null) {
							continue;
						}
						
						if (x >= sg_page_points[i].x1 && x <= sg_page_points[i].x2 &&
								y >= sg_page_points[i].y1 && y <= sg_page_points[i].y2) {
							sg_sel_index = (byte) i;
							connect_net.sendSanguo(205, sg_sid,
									sg_dialog_npc_id, i, 0, 0, 0, "", "", "", 1);
							break;
						}
					}
				}
			}
		}
	}
	
	public  void sg_NPC_Dialog_Key_down() {
		sg_sel_index++;
		if (sg_sel_index >= sg_dialog_sel_count) {
			sg_sel_index = 0;
		}
	}
	
	public  void sg_NPC_Dialog_Key_up() {
		sg_sel_index--;
		if (sg_sel_index < 0) {
			sg_sel_index = (short) (sg_dialog_sel_count - 1);
			if (sg_sel_index < 0) {
				sg_sel_index = 0;
			}
		}
	}
	
	public  void sg_NPC_Dialog_Key_left() {
		if (sg_dialog_sel_count > 4 && sg_sel_index > 3) {
			sg_sel_index -= 4;
		}
	}
	
	public  void sg_NPC_Dialog_Key_right() {
		if (sg_dialog_sel_count > sg_sel_index + 4 && sg_sel_index < 4) {
			
			sg_sel_index += 4;
		}
	}
	
	public  void sg_NPC_Dialog_Key_sel() {
		
		if (sg_dialog_type == 0) {// 消息
			sg_sel_index = 0;
			sg_qrtn_site();
		} else {
			
			connect_net.sendSanguo(205, sg_sid,
					sg_dialog_npc_id, sg_sel_index, 0, 0, 0, "", "", "", 1);
		}
	}
	
	public  void sg_SA_Key_down() { // SELECT_AREA
		boolean has_f = true;
		
		sg_page_display_index++;
		if (sg_page_display_index >= sg_page_item_count) {
			has_f = false;
			sg_page_display_index--;
		} else {
			
			if (sg_page_display_index - sg_page_id * 5 > 4) {
				sg_page_id++;
				sg_page_display_index = (short) (sg_page_id * 5);
				sg_chat_need_fl = true;// 需要更新
			}
		}
		if (has_f) {// 说明有更新
			
			sg_gn_need_fl = true;
			sg_page_display_bk_x = 0;
		}
	}
	
	public  void sg_SA_Key_up() {
		boolean has_f = true;
		sg_page_display_index--;
		if (sg_page_display_index - sg_page_id * 5 < 0) {
			if (sg_page_id > 0) {
				sg_page_id--;
				sg_page_display_index = (short) (sg_page_id * 5 + 4);
				sg_chat_need_fl = true;// 需要更新
			} else {
				sg_page_display_index++;
				has_f = false;
			}
		}
		if (has_f) {// 说明有更新
			
			sg_gn_need_fl = true;
			sg_page_display_bk_x = 0;
		}
	}
	
	public  void sg_SA_Key_left() {
		boolean has_f = false;
		
		if (sg_page_id > 0) {
			sg_page_id--;
			sg_page_display_index = (short) (sg_page_id * 5);
			sg_chat_need_fl = true;// 需要更新
			has_f = true;
		}
		
		if (has_f) {// 说明有更新
			
			sg_gn_need_fl = true;
			sg_page_display_bk_x = 0;
		}
	}
	
	public  void sg_SA_Key_right() {
		boolean has_f = false;
		if (sg_page_id * 5 + 5 < sg_page_item_count) {
			sg_page_id++;
			sg_page_display_index = (short) (sg_page_id * 5);
			sg_chat_need_fl = true;// 需要更新
			has_f = true;
		}
		
		if (has_f) {// 说明有更新
			
			sg_gn_need_fl = true;
			sg_page_display_bk_x = 0;
		}
	}
	
	public  void sg_SA_Key_sel() {
		if (sg_page_display_index < area_list.length && area_list[sg_page_display_index].style > 0) {
			
			net_SMOD_dst_URL = area_list[sg_page_display_index].smod_url;
			connect_net.sendSanguo(3, sg_sid,
					area_list[sg_page_display_index].id,
					112, Util.screenWidth,
					Util.screenHeight, Sanguo_h.cid, "", "", platform,1);// 返回角色
		}
	}
	
	public  void sg_SA_mouse_UP(int x, int y) {
		
		try {
			
			if (x > 160 && y > 297 && y < 320) {
				
				change_GameState(0);
			} else {
				
				for (int i = 0; i < 5; i++) {
					if (sg_page_id * 5 + i >= sg_page_item_count) {
						break;
					}
					int index = sg_page_id * 5 + i;
					int d_y = i * 32;
					
					if (index >= area_list.length || area_list[index].style <= 0) {
						continue;
					}
					else if (y >= d_y + 37 && y <= d_y + 62) {
						if (sg_page_display_index != index) {
							
							sg_page_display_index = (short) index;
							sg_gn_need_fl = true;
							sg_page_display_bk_x = 0;
						} else {
							sg_SA_Key_sel();
						}
					}
				}
				
				if (x >= 75 && x <= 169 && y >= 284 && y <= 313) {
					
					sg_SA_Key_sel();
				} else if (x >= 25 && x <= 89 && y >= 200 && y <= 223) {
					
					if (sg_page_id > 0) {
						sg_page_id--;
						sg_page_display_index = (short) (sg_page_id * 5);
						sg_chat_need_fl = true;// 需要更新
						
						sg_page_display_bk_x = 0;
					}
				} else if (x >= 150 && x <= 214 && y >= 200 && y <= 223) {
					
					if (sg_page_id * 5 + 5 < sg_page_item_count) {
						sg_page_id++;
						sg_page_display_index = (short) (sg_page_id * 5);
						sg_chat_need_fl = true;// 需要更新
						
						sg_page_display_bk_x = 0;
					}
				}
			}
		} catch (Exception ex) {}
	}
	
	public  void sg_SR_Key_down() {// SELECT_ROLE
		
		sg_page_display_index++;
		if (sg_page_display_index > 2) {
			sg_page_display_index = 0;
		}
		sg_gn_need_fl = true;
	}
	
	public  void sg_SR_Key_up() {
		sg_page_display_index--;
		if (sg_page_display_index < 0) {
			sg_page_display_index = 2;
		}
		sg_gn_need_fl = true;
	}
	
	public  void sg_SR_Key_sel() {
		
		if (login_role_list[sg_page_display_index].id > 0) {// 选中
			connect_net.sendSanguo(5, sg_sid,
					login_role_list[sg_page_display_index].id, 0, 0, 0, 0,
					"112", "", platform, 1);
		} else {
			change_GameState(50);
		}
	}
	
	public  void sg_SR_mouse_UP(int x, int y) {
		
		if (x > 160 && y > 297 && y < 320) {
			
			change_GameState(0);
		} else {
			if (y >= 38 && y <= 103) {
				if (sg_page_display_index != 0) {
					sg_page_display_index = 0;
					sg_gn_need_fl = true;
				} else {
					sg_SR_Key_sel();
				}
			} else if (y >= 113 && y <= 178) {
				if (sg_page_display_index != 1) {
					sg_page_display_index = 1;
					sg_gn_need_fl = true;
				} else {
					sg_SR_Key_sel();
				}
			} else if (y >= 188 && y <= 253) {
				if (sg_page_display_index != 2) {
					sg_page_display_index = 2;
					sg_gn_need_fl = true;
				} else {
					sg_SR_Key_sel();
				}
			} else if (x >= 75 && x <= 169 && y >= 270 && y <= 305) {
				
				sg_SR_Key_sel();
			}
		}
	}
	
	public  void sg_CR_update_input(String s) {
		
		input_name = s;
		
		sg_gn_need_fl = true;
		sg_chat_need_fl = true;
	}
	
	public  void sg_CR_reload_head() { // CREATE_ROLE
		
		if (sg_page_img_bmp != null) {
			sg_page_img_bmp = null;
		}
		if (user_head_bmp != null) {
			user_head_bmp = null;
		}
		if (tmp_img_bmp != null) {
			tmp_img_bmp = null;
		}
		
		if (sg_user_info.sex == 1) {
			switch (sg_user_info.roletype) {
			case 1:
					sg_page_img_bmp = Sanguo_Game.this.readLocImg(
							"ws1.sgp", 50, 50);
					user_head_bmp = Sanguo_Game.this.readLocImg(
							"ws2.sgp", 50, 50);
					tmp_img_bmp = Sanguo_Game.this.readLocImg(
							"ws3.sgp", 50, 50);
				break;
			case 2:
					sg_page_img_bmp = Sanguo_Game.this.readLocImg(
							"wr1.sgp", 50, 50);
					user_head_bmp = Sanguo_Game.this.readLocImg(
							"wr2.sgp", 50, 50);
					tmp_img_bmp = Sanguo_Game.this.readLocImg(
							"wr3.sgp", 50, 50);
				break;
			case 3:
					sg_page_img_bmp = Sanguo_Game.this.readLocImg(
							"yr1.sgp", 50, 50);
					user_head_bmp = Sanguo_Game.this.readLocImg(
							"yr2.sgp", 50, 50);
					tmp_img_bmp = Sanguo_Game.this.readLocImg(
							"yr3.sgp", 50, 50);
				
				break;
			}
		} else {
			switch (sg_user_info.roletype) {
			case 1:
					
					sg_page_img_bmp = Sanguo_Game.this.readLocImg(
							"ws4.sgp", 50, 50);
					user_head_bmp = Sanguo_Game.this.readLocImg(
							"ws5.sgp", 50, 50);
					tmp_img_bmp = Sanguo_Game.this.readLocImg(
							"ws6.sgp", 50, 50);
				
				break;
			case 2:
					
					sg_page_img_bmp = Sanguo_Game.this.readLocImg(
							"wr4.sgp", 50, 50);
					user_head_bmp = Sanguo_Game.this.readLocImg(
							"wr5.sgp", 50, 50);
					tmp_img_bmp = Sanguo_Game.this.readLocImg(
							"wr6.sgp", 50, 50);
				
				break;
			case 3:
					
					sg_page_img_bmp = Sanguo_Game.this.readLocImg(
							"yr4.sgp", 50, 50);
					user_head_bmp = Sanguo_Game.this.readLocImg(
							"yr5.sgp", 50, 50);
					tmp_img_bmp = Sanguo_Game.this.readLocImg(
							"yr6.sgp", 50, 50);
				
				break;
			}
		}
	}
	
	public   void sg_CR_Key_down() {
		sg_page_display_index++;
		if (sg_page_display_index > 5) {
			sg_page_display_index = 2;
		}
		sg_gn_need_fl = true;
	}
	
	public  void sg_CR_Key_up() {
		sg_page_display_index--;
		if (sg_page_display_index < 2) {
			sg_page_display_index = 5;
		}
		
		sg_gn_need_fl = true;
	}
	
	public  void sg_CR_Key_left() {
		
		switch (sg_page_display_index) {
		case 2:// sex
			sg_user_info.sex++;
			if (sg_user_info.sex > 1) {
				sg_user_info.sex = 0;
			}
			sg_CR_reload_head();
			break;
		case 3:// role type
			sg_user_info.roletype--;
			if (sg_user_info.roletype < 1) {
				sg_user_info.roletype = 3;
			}
			sg_CR_reload_head();
			break;
		case 4:// HP
			sg_user_info.hp--;
			if (sg_user_info.hp < 1) {
				sg_user_info.hp = 3;
			}
			break;
		 
		}
		sg_gn_need_fl = true;
		sg_chat_need_fl = true;// 即时更新
	}
	
	public  void sg_CR_Key_right() {
		
		switch (sg_page_display_index) {
		case 2:// sex
			sg_user_info.sex++;
			if (sg_user_info.sex > 1) {
				sg_user_info.sex = 0;
			}
			sg_CR_reload_head();
			break;
		case 3:// role type
			sg_user_info.roletype++;
			if (sg_user_info.roletype > 3) {
				sg_user_info.roletype = 1;
			}
			sg_CR_reload_head();
			break;
		case 4:// HP
			sg_user_info.hp++;
			if (sg_user_info.hp > 3) {
				sg_user_info.hp = 1;
			}
			break;
		
		}
		sg_gn_need_fl = true;
		
		sg_chat_need_fl = true;// 即时更新
		
	}
	
	public  void sg_CR_Key_sel() {
		
		switch (sg_page_display_index) {
		case 2:// sex
			sg_user_info.sex++;
			if (sg_user_info.sex > 1) {
				sg_user_info.sex = 0;
			}
			sg_CR_reload_head();
			break;
		case 3:// role type
			sg_user_info.roletype++;
			if (sg_user_info.roletype > 3) {
				sg_user_info.roletype = 1;
			}
			sg_CR_reload_head();
			break;
		case 4:// HP
			sg_user_info.hp++;
			if (sg_user_info.hp > 3) {
				sg_user_info.hp = 1;
			}
			break;
		
		case 5:// sel
			connect_net.sendSanguo(390, sg_sid,
					sg_user_info.sex, sg_user_info.roletype, sg_user_info.hp,
					0,Sanguo_h.cid, input_name, "112", platform,1);
			// 创建
			sg_page_display_index = 5;
			sg_gn_need_fl = true;
			break;
		}
		sg_gn_need_fl = true;
		sg_chat_need_fl = true;// 即时更新
	}
	
	public  void sg_CR_mouse_UP(int x, int y) {// CREATE_ROLE
		
		if (x > 160 && y > 297 && y < 320) {
			
			change_GameState(0);
		} else if (y >= 70 && y <= 95) {
			sg_page_display_index = 2;
			if (x >= 105 && x <= 139) {
				
				if (sg_user_info.sex != 1) {
					sg_user_info.sex = 1;
					sg_CR_reload_head();
				}
				sg_chat_need_fl = true;// 即时更新
			} else if (x >= 148 && x <= 179) {
				if (sg_user_info.sex != 0) {
					sg_user_info.sex = 0;
					sg_CR_reload_head();
				}
				sg_chat_need_fl = true;// 即时更新
			}
			sg_gn_need_fl = true;
		} else if (y >= 103 && y <= 128) {
			sg_page_display_index = 3;
			
			if (x >= 83 && x <= 118) {
				if (sg_user_info.roletype != 1) {
					sg_user_info.roletype = 1;
					sg_CR_reload_head();
				}
				
				sg_chat_need_fl = true;// 即时更新
			} else if (x >= 126 && x <= 160) {
				
				if (sg_user_info.roletype != 2) {
					sg_user_info.roletype = 2;
					sg_CR_reload_head();
				}
				
				sg_chat_need_fl = true;// 即时更新
			} else if (x >= 167 && x <= 202) {
				if (sg_user_info.roletype != 3) {
					sg_user_info.roletype = 3;
					sg_CR_reload_head();
				}
				
				sg_chat_need_fl = true;// 即时更新
			}
			
			sg_gn_need_fl = true;
		} else if (y >= 136 && y <= 213) {// HP
			sg_page_display_index = 4;
			
			if (y >= 163 && x >= 40 && x <= 90) {
				
				sg_user_info.hp = 1;
				sg_chat_need_fl = true;// 即时更新
			} else if (y >= 163 && x >= 100 && x <= 150) {
				
				sg_user_info.hp = 2;
				sg_chat_need_fl = true;// 即时更新
			} else if (y >= 163 && x >= 160 && x <= 210) {
				
				sg_user_info.hp = 3;
				sg_chat_need_fl = true;// 即时更新
			}
			
			sg_gn_need_fl = true;
		} else if (x >= 73 && x < 171 && y >= 280 && y <= 308) {// create
			
			connect_net.sendSanguo(390,
					sg_sid, sg_user_info.sex, sg_user_info.roletype, sg_user_info.hp,
					0, 0, input_name, "112", platform, 1);
			sg_page_display_index = 5;
			sg_gn_need_fl = true;
		}
	}
	
	public  int sg_FTG_role_Alive(int role) {
		if (sg_fight_Players[role].hp > 0 && sg_fight_Players[role].state >= 0) {
			return 1;
		} else {
			return 0;
		}
	}
	
	public  void sg_FTG_init_act_sel() {// 初始化选择技能
		
		for (int i = 0; i < 10; i++) {
			if (sg_fight_Players[i].state >= 0) {
				sg_fight_Players[i].motive_state = 1;
				sg_fight_Players[i].x = sg_fight_Players[i].init_x;
				sg_fight_Players[i].y = sg_fight_Players[i].init_y;
			}
		}
		
		sg_fight_sel_has_skill = 0;
		int al_count;
		for (int i = 0; i < 4; i++) {
			if (sg_fight_Players[sg_fight_sel_role].skill_id[i] > 0) {
				sg_fight_sel_has_skill++;
			}
		}
		
		if (sg_fight_type == 1 ||
				sg_fight_type == 0 ||
				sg_fight_type == 10) {// 需要检测是否需要显示组雄
			al_count = 0;
			for (int i = 0; i < 6; i++) {
				if (sg_fight_Players[i].state >= 0 && sg_fight_Players[i].hp > 0) {
					al_count++;
				}
			}
			if (al_count == 1) {
				sg_fight_sel_has_zx = 1;
			} else {
				sg_fight_sel_has_zx = 0;
			}
		}
		
		sg_fight_sel_item_index = 0;
		sg_fight_sel_state = 0;
		sg_fight_sel_skillid = 0;
		sg_fight_sel_skill_index = 0;
		sg_fight_sel_tg_id = 0;
		sg_fight_sel_tg_id = 0;
		sg_fight_FX_cam_X = 0;
		sg_fight_FX_cam_Y = 0;
		sg_fight_FX_ZD_state = 0;
		
		sg_fight_sel_tg_id = 0;
		for (int i = 0; i < 6; i++) {
			if (sg_FTG_role_Alive(i)!=0) {
				sg_fight_sel_tg_id = (short) i;
				break;
			}
		}
		sg_fight_sel_item_need_rf = 1;
	}
}
