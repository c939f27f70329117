package com.dranoto.sg.logic;

import android.graphics.Bitmap;
import com.dranoto.sg.bean.Arealist_Item;
import com.dranoto.sg.bean.Chat_Item;
import com.dranoto.sg.bean.Gn_list_item;
import com.dranoto.sg.bean.Page_Item_Point;
import com.dranoto.sg.bean.Page_nr_Item;
import com.dranoto.sg.bean.Site_Info;

/**
 * Game state, with the logic for site lists, message boxes, pages and
 * releasing resources.
 */
public class Sanguo_Game {
	public Bitmap user_head_bmp;
	public short sg_page_id;
	public byte sg_page_type;
	public short sg_page_input_index_1, sg_page_input_index_2,
			sg_page_input_index_3;
	public String ps1_bak = "", ps2_bak = "", ps3_bak = "";
	public short sg_act_id, sg_page_rtn_act;
	public int sg_page_rtn_p1, sg_page_rtn_p2, sg_page_rtn_p3;
	public int sg_game_state;
	public int sg_game_GN_State;
	public boolean sg_has_dh_npc = false;
	public byte gn_yd_list_size = 0;
	public byte gn_ss_list_size = 0;
	public boolean sg_gn_need_fl = false;
	public boolean sg_chat_need_fl = false;
	public short sg_gn_x = 0;
	public byte sg_gn_sel;

	public String user_head, sg_sid;
	public String sg_page_img;
	public Bitmap sg_page_img_bmp;
	public Bitmap tmp_img_bmp;
	Chat_Item[] sg_site_chat = new Chat_Item[40];
	public short sg_page_display_bk_x;
	public short sg_sel_index;
	public short sg_page_display_index, sg_page_item_count = 0;

	public boolean sg_site_q_rtn = false;// 站点是否场景返回判断
	public Arealist_Item[] area_list = null;
	public int msgBox_h = 0;

	public byte sg_helpmsg_type = 0,
			sg_main_site_gn_index = 0;

	public short sg_helpmsg_dis_h = 0, sg_list_hei = 0;

	public byte sg_list_is_multi = 0;
	public byte sg_game_need_to_main;
	public Gn_list_item[] gn_ss_list = new Gn_list_item[12];// 地图功能按钮列表
	public Site_Info sg_site_info = new Site_Info();
	public Page_nr_Item[] sg_page_items = new Page_nr_Item[300];
	public Page_Item_Point[] sg_page_points = new Page_Item_Point[200];
	public byte[] sg_page_title, sg_helper_txt, sg_helper_but_name;
	public int sg_helper_state;
	public byte[] sg_msg_box_text, sg_msg_box_but_name,
			sg_msg_box_but_cancel_name;
	public short sg_msg_box_size;
	public byte sg_msg_box_type, sg_msg_box_sel_index, sg_msg_box_draw_OK,
			sg_msg_box_net_cls;
	public long sg_msg_box_time;

	public byte[] sg_dialog_npc_name, sg_dialog_content, sg_dialog_prize;
	public short sg_dialog_npc_id;
	public byte sg_dialog_sel_count;
	public byte[][] sg_dialog_sel_item = new byte[8][];

	public short sg_fight_result_msg_count, sg_fight_result_msg_index;
	public byte[][] sg_fight_result_MSGs = new byte[12][];

	public short sg_fight_sub_state, sg_fight_sel_item_need_rf;
	public int sg_fight_sel_kshf, sg_fight_sel_jxzd,
			sg_fight_record_state, sg_Replay_fight_id;
	public int sg_msg_box_act_P1, sg_msg_box_act_P2, sg_msg_box_act_P3,
			sg_msg_box_act_P4, sg_msg_box_act_P5;
	public int sg_msg_box_act_cancel_P1, sg_msg_box_act_cancel_P2,
			sg_msg_box_act_cancel_P3, sg_msg_box_act_cancel_P4,
			sg_msg_box_act_cancel_P5;
	public short sg_msg_box_act_id, sg_msg_box_act_cancel_id;
	public Game_Connect connect_net;

	public void load_site_YD_MAP_img() {
		String tmp_str = null;
		if (sg_page_img_bmp != null) {
			sg_page_img_bmp = null;
		}
		if (sg_page_img != null) {
			sg_page_img = null;
		}
		switch (sg_site_info.area_id) {
		case 1:
		case 56:
		case 58:
			tmp_str = "map_new.sgp";
			break;
		case 23:
			tmp_str = "map_23.sgp";
			break;
		case 39:
			tmp_str = "map_39.sgp";
			break;
		case 40:
			tmp_str = "map_40.sgp";
			break;
		case 41:
			tmp_str = "map_41.sgp";
			break;
		case 42:
			tmp_str = "map_42.sgp";
			break;
		case 43:
			tmp_str = "map_43.sgp";
			break;
		case 44:
			tmp_str = "map_44.sgp";
			break;
		case 45:
			tmp_str = "map_45.sgp";
			break;
		case 46:
			tmp_str = "map_46.sgp";
			break;
		case 47:
			tmp_str = "map_47.sgp";
			break;
		case 48:
			tmp_str = "map_48.sgp";
			break;
		case 49:
			tmp_str = "map_49.sgp";
			break;
		case 50:
			tmp_str = "map_50.sgp";
			break;
		case 51:
			tmp_str = "map_51.sgp";
			break;
		case 52:
			tmp_str = "map_52.sgp";
			break;
		case 53:
			tmp_str = "map_53.sgp";
			break;
		case 54:
			tmp_str = "map_54.sgp";
			break;
		}
		if (tmp_str != null) {
			sg_page_img = tmp_str;
			sg_page_img_bmp = readLocImg(sg_page_img, 99, 75);
		}
	}

	public void chang_GN_For_SiteInit_byServer() {
		if (sg_main_site_gn_index == 1) {
			// npc对话模式
			change_GameSITE_GN_State(1);
		} else if (sg_main_site_gn_index == 3) {
			// 野地探索功能area列表模式
			System.out.println("yidong");
			change_GameSITE_GN_State(3);
		} else if (sg_main_site_gn_index == 2) {
			// 城池子项列表模式
			change_GameSITE_GN_State(2);
		} else if (sg_main_site_gn_index == 4) {
			// 野战模式
			change_GameSITE_GN_State(4);
		}
		sg_gn_x = 0;
		sg_main_site_gn_index = 0;
	}

	public void chang_GN_For_SiteInit() {
		if (sg_has_dh_npc) {
			change_GameSITE_GN_State(1);
		} else if (gn_ss_list_size > 0) {
			change_GameSITE_GN_State(2);
		} else {
			change_GameSITE_GN_State(3);
		}
		sg_gn_x = 0;
	}

	public void change_GameSITE_GN_State(int new_GN_State) {
		this.sg_gn_x = -30;
		this.sg_game_GN_State = new_GN_State;
		sg_gn_need_fl = true;
		sg_gn_sel = -1;
		sg_sel_index = -1;
		sg_act_id = 0;
		sg_helpmsg_dis_h = 0;
		switch (new_GN_State) {
		case 1:
			sg_list_is_multi = 0;
			sg_list_hei = 17;
			break;
		case 2:
			sg_list_is_multi = 1;
			sg_list_hei = 24;
			break;
		case 3:
			sg_list_is_multi = 0;
			sg_list_hei = 24;
			break;
		case 4:
			sg_list_is_multi = 2;
			sg_list_hei = 24;
			break;
		default:
			sg_list_hei = 17;
			break;
		}
		sg_Site_GN_DOWN();
	}

	public void sg_qrtn_site() {
		if (sg_site_q_rtn) {
			change_GameState_To_Site_For_Return();
		} else {
			connect_net.sendSanguo(100, sg_sid, 0,
					0, 0, 0, 0, "", "",
					"", 1);
		}
	}

	public void update_Site_SS_List() {
		gn_ss_list = new Gn_list_item[12];
		int i;
		for (i = 0; i < gn_ss_list.length; i++) {
			gn_ss_list[i] = new Gn_list_item();
		}
		if ((sg_site_info.building & 8) > 0) {
			if ((sg_site_info.building & 0x200) > 0) {
				i = 0;
				gn_ss_list[i].id = 1;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 1;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_YG;
				i++;
				gn_ss_list[i].id = 3;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 3;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_QZ;
				i++;
				gn_ss_list[i].id = 2;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 2;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_GY;
				i++;
				gn_ss_list[i].id = 18;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 18;
				gn_ss_list[i].act_type = 0;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_SC;
				i++;
				gn_ss_list[i].id = 19;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 19;
				gn_ss_list[i].act_type = 0;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_GC;
				i++;
				gn_ss_list[i].id = 21;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 21;
				gn_ss_list[i].act_type = 0;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_GF;
				i++;
				gn_ss_list[i].id = 20;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 20;
				gn_ss_list[i].act_type = 0;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_ZC;
				i++;
				if ((sg_site_info.building & 0x1000) > 1) {
					gn_ss_list_size = 8;
					gn_ss_list[i].id = 8;
					gn_ss_list[i].act_id = 8;
					gn_ss_list[i].act_type = 1;
					gn_ss_list[i].type = 8;
					gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_GJ;
					i++;
				} else {
					gn_ss_list_size = 7;
				}
			} else {
				i = 0;
				gn_ss_list[i].id = 1;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 1;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_YG;
				i++;
				gn_ss_list[i].id = 6;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 6;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_WQD;
				i++;
				gn_ss_list[i].id = 4;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 4;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_KM;
				i++;
				gn_ss_list[i].id = 5;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 5;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_TJP;
				i++;
				gn_ss_list[i].id = 2;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 2;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_GY;
				i++;
				gn_ss_list[i].id = 3;
				gn_ss_list[i].act_id = 210;
				gn_ss_list[i].type = 3;
				gn_ss_list[i].act_type = 1;
				gn_ss_list[i].name = Sanguo_h.STR_SG_ITEM_QZ;
				i++;
				gn_ss_list_size = 6;
			}
		} else if ((sg_site_info.building & 0x40) > 0) {
			gn_ss_list_size = 1;
			gn_ss_list[0].id = 13;
			gn_ss_list[0].act_id = 210;
			gn_ss_list[0].type = 13;
			gn_ss_list[0].act_type = 1;
			gn_ss_list[0].name = Sanguo_h.STR_SG_ITEM_BSKD;
			gn_ss_list_size = 1;
		} else if ((sg_site_info.building & 0x2000) > 0) {
			gn_ss_list_size = 1;
			gn_ss_list[0].id = 22;
			gn_ss_list[0].act_id = 210;
			gn_ss_list[0].type = 22;
			gn_ss_list[0].act_type = 1;
			gn_ss_list[0].name = Sanguo_h.STR_SG_ITEM_BZ;
			gn_ss_list_size = 1;
		} else {
			gn_ss_list_size = 0;
		}
	}

	public void update_Site_YD_List_Size() {
		gn_yd_list_size = 0;
		if (sg_site_info.east > 0) {
			gn_yd_list_size++;
		}
		if (sg_site_info.west > 0) {
			gn_yd_list_size++;
		}
		if (sg_site_info.south > 0) {
			gn_yd_list_size++;
		}
		if (sg_site_info.north > 0) {
			gn_yd_list_size++;
		}
		if (sg_site_info.qm > 0) {
			gn_yd_list_size++;
		}
	}

	public void show_MSG_SEL_Box(byte[] text, byte[] but_name, int act_id,
			int p1, int p2, int p3, int p4, int p5) {
		sg_msg_box_text = text;
		sg_msg_box_but_name = but_name;
		sg_msg_box_act_id = (short) act_id;
		sg_msg_box_act_P1 = p1;
		sg_msg_box_act_P2 = p2;
		sg_msg_box_act_P3 = p3;
		sg_msg_box_act_P4 = p4;
		sg_msg_box_act_P5 = p5;
		sg_msg_box_sel_index = -1;
		sg_msg_box_type = 2;
		sg_msg_box_size = (short) (unicodeTextRow(text, 170) * 14 + 70);
		sg_msg_box_draw_OK = 0;
		msgBox_h = 0;
		sg_msg_box_net_cls = 0;
		sg_gn_sel = -1;
	}

	public void show_MSG_SEL_Box_Type3(byte[] text, byte[] but_name,
			int act_id, int p1, int p2, int p3, int p4, int p5,
			byte[] but_c_name, int act_c_id, int c_p1, int c_p2, int c_p3,
			int c_p4, int c_p5) {
		sg_msg_box_text = text;
		sg_msg_box_but_name = but_name;
		sg_msg_box_but_cancel_name = but_c_name;
		sg_msg_box_act_id = (short) act_id;
		sg_msg_box_act_P1 = p1;
		sg_msg_box_act_P2 = p2;
		sg_msg_box_act_P3 = p3;
		sg_msg_box_act_P4 = p4;
		sg_msg_box_act_P5 = p5;
		sg_msg_box_act_cancel_id = (short) act_c_id;
		sg_msg_box_act_cancel_P1 = c_p1;
		sg_msg_box_act_cancel_P2 = c_p2;
		sg_msg_box_act_cancel_P3 = c_p3;
		sg_msg_box_act_cancel_P4 = c_p4;
		sg_msg_box_act_cancel_P5 = c_p5;
		sg_msg_box_type = 3;
		sg_msg_box_sel_index = -1;
		sg_msg_box_size = (short) (unicodeTextRow(text, 170) * 14 + 70);
		sg_msg_box_draw_OK = 0;
		msgBox_h = 0;
		sg_msg_box_net_cls = 0;
		sg_gn_sel = -1;
	}

	public void show_MSG_Box(byte[] text) {
		sg_msg_box_text = text;
		sg_msg_box_type = 1;
		sg_msg_box_sel_index = -1;
		sg_msg_box_size = (short) (unicodeTextRow(text, 170) * 14 + 70);
		sg_msg_box_draw_OK = 0;
		msgBox_h = 0;
		sg_msg_box_net_cls = 0;
		sg_msg_box_time = System.currentTimeMillis();
		sg_helpmsg_type = 0;
	}

	public void show_Help_Box(byte[] text) {
		// without an active helper the default help text is shown
		if (sg_helper_state == 1) {
			sg_msg_box_text = text;
		} else {
			sg_msg_box_text = Sanguo_h.STR_SG_HELP_DEF;
		}
		sg_msg_box_type = 9;
		sg_msg_box_sel_index = -1;
		sg_msg_box_size = (short) (unicodeTextRow(sg_msg_box_text, 170) * 14 + 70 + 60);
		sg_msg_box_draw_OK = 0;
		msgBox_h = 0;
		sg_msg_box_net_cls = 0;
	}

	public void close_MSG_Box() {
		msgBox_h = 0;
		sg_msg_box_type = 0;
		sg_msg_box_text = null;
		sg_gn_need_fl = true;

		if (sg_game_need_to_main == 1) {
			change_GameState(0);
		}

		if (sg_game_state == 65
				|| sg_game_state == 50
				|| sg_game_state == 60
				|| sg_game_state == 30
				|| sg_game_state == 205) {
			sg_chat_need_fl = true;
		} else if (sg_game_state == 95) {
			if (sg_fight_result_msg_index < sg_fight_result_msg_count
					&& sg_fight_sub_state == 9) {
				// 加入回放
				int bb = sg_fight_result_MSGs[sg_fight_result_msg_index].length;
				String temp = "";
				if (bb < 5) // 长度限制不要过长
				{
					temp = new String(
							sg_fight_result_MSGs[sg_fight_result_msg_index]);
				}
				if (sg_fight_record_state != 0 && bb < 3 && temp.equals("1")) {
					show_MSG_SEL_Box(Sanguo_h.STR_FT_REPLAY_GKLX,
							Sanguo_h.STR_FT_REPLAY_GKLX,
							595, sg_Replay_fight_id, 0,
							0, 0, 1);
					sg_fight_result_msg_index++;
					sg_gn_need_fl = true;
				} else if (bb < 3 && temp.equals("2")) {
					show_MSG_SEL_Box(Sanguo_h.STR_SG_KSCY,
							Sanguo_h.STR_QD, 4168, 0, 0,
							0, 0, 0);
					sg_gn_need_fl = true;
					sg_fight_result_msg_index++;
				} else {
					show_MSG_Box(sg_fight_result_MSGs[sg_fight_result_msg_index]);
					sg_fight_result_msg_index++;
				}
			} else if (sg_fight_sub_state == 9) {
				if (sg_fight_sel_jxzd == 2
						|| sg_fight_sel_kshf == 2) {
					sg_fight_sel_jxzd = -1;
					sg_fight_sel_kshf = -1;
				} else {
					connect_net.sendSanguo(100,
							sg_sid, 0, 0, 0, 0, 0, "",
							"", "", 1);
				}
			}
			sg_fight_sel_item_need_rf = 1;
		}
	}

	public void init_Page() {
		sg_page_id = 0;
		sg_page_type = (0);
		sg_page_input_index_1 = -1;
		sg_page_input_index_2 = -1;
		sg_page_input_index_3 = -1;
		ps1_bak = "";
		ps2_bak = "";
		ps3_bak = "";
		sg_page_display_bk_x = 0;

		sg_page_rtn_act = 0;
		sg_page_rtn_p1 = 0;
		sg_page_rtn_p2 = 0;
		sg_page_rtn_p3 = 0;

		sg_page_item_count = 0;
		sg_page_display_index = 0;

		sg_sel_index = -1;
		sg_page_title = null;
		sg_page_points = null;
		sg_page_points = new Page_Item_Point[200];

		free_page_date();

	}

	public void free_page_date() {
		for (int i = 0; i < sg_page_items.length; i++) {
			sg_page_items[i] = null;
			sg_page_items[i] = new Page_nr_Item();
		}
		System.gc();
	}

	public void free_chat_date() {
		for (short i = 0; i < sg_site_chat.length; i++) {
			sg_site_chat[i] = null;
			sg_site_chat[i] = new Chat_Item();
		}
	}

	public void free_SubArea_date() {
		area_list = null;
	}

	public void free_dialog_date() {
		sg_dialog_npc_id = 0;
		sg_dialog_sel_count = 0;
		sg_sel_index = 0;
		sg_dialog_npc_name = null;
		sg_dialog_content = null;
		sg_dialog_prize = null;
		for (int i = 0; i < 8; i++) {
			if (sg_dialog_sel_item[i] != null) {
				sg_dialog_sel_item[i] = null;
			}
		}
	}

	public void free_img_date() {
		if (user_head != null) {
			user_head = null;
		}
		if (user_head_bmp != null) {
			user_head_bmp = null;

		}
		if (sg_page_img != null) {
			sg_page_img = null;

		}
		if (sg_page_img_bmp != null) {
			sg_page_img_bmp = null;
		}
		if (tmp_img_bmp != null) {
			tmp_img_bmp = null;
		}
		System.gc();
	}

	public void free_other_date() {
		init_Fight();
		free_FightDate();
		free_img_date();
		sg_helper_txt = Sanguo_h.STR_NULL;
		sg_helper_but_name = Sanguo_h.STR_NULL;
		sg_helper_state = 0;
	}

}
