package com.dranoto.sg.logic;

public class Sanguo_Game {

	public int sg_game_state; // 游戏状态标记
	public int sg_game_GN_State;

	public byte sg_msg_box_type; // 消息框类型 0 无消息
	public boolean sg_net_wait; // 网络等待标志

	public byte sg_gn_sel;
	public byte sg_site_chat_type; // 聊天方式

	public int sg_400_group_index = 1; // 电话号码组标记

	public byte netProcPrase;

	public int msgBox_h = 0;

	public boolean sg_gn_need_fl;
	public boolean sg_chat_need_fl;
	public byte sg_chat_list_loading;
	public short sg_chat_list_h;

	public short sg_top_x;
	public int sg_game_timex;
	public short sg_dialog_npc_id;
	public byte sg_dialog_draw_ok;
	public int sg_change_password_index;
	public String sg_user_phone = "";
	public String sg_user_password = "";
	public int sg_Logon_game_index;

	public short sg_msg_box_size;
	public byte sg_msg_box_draw_OK;

	public byte sg_helpmsg_type = 0;
	public short sg_helpmsg_site_type = 0;
	public byte sg_helpmsg_warring = 0;

	public byte sg_msg_box_sel_index; // 消息框选择
	public short sg_msg_box_act_id;
	public int sg_msg_box_act_P1;
	public int sg_msg_box_act_P2;
	public int sg_msg_box_act_P3;
	public int sg_msg_box_act_P4;
	public int sg_msg_box_act_P5;
	public byte sg_msg_box_net_cls;
	public short sg_msg_box_act_cancel_id;
	public int sg_msg_box_act_cancel_P1;
	public int sg_msg_box_act_cancel_P2;
	public int sg_msg_box_act_cancel_P3;
	public int sg_msg_box_act_cancel_P4;
	public int sg_msg_box_act_cancel_P5;

	// 键盘输入
	public int sg_keyboard_index;
	public short sg_page_id;
	public short sg_sel_index;
	public byte sg_page_style;
	public short sg_fight_bg_state; // 状态
	public short sg_fight_sub_state;
	public short sg_fight_sel_state;// 选择状态
	public short sg_fight_item_type;
	public String sg_sid;
	public short sg_fight_sel_item_index;
	public short sg_fight_sel_item_need_rf;
	public int sg_fight_sel_kshf; // 快速回复
	public int sg_fight_sel_jxzd; // 继续组队

	public byte[][] sg_fight_result_MSGs = new byte[12][];
	public int sg_fight_bout_index;
	public short sg_fight_result_msg_count;
	public short sg_fight_result_msg_index;
	public int sg_fight_is_replay; // 是否是录像战斗
	public int sg_fight_is_kshf; // 可否快速回复
	public int sg_fight_is_jxzd; // 可否继续自动组队
	public int sg_fight_auto; // 自动战斗
	public int sg_fight_record_state; // 是否处于录像状态
	public int sg_fight_teamid;
	public int sg_fight_replay_is_suspend;
	public int sg_fight_replay_model;
	public int sg_Replay_fight_id;

	public Game_Connect connect_net;

	// ================================================================================
	// 全局 按键
	// 功能: 按键接收
	// ================================================================================
	void sg_KeyPressed(int keyCode) {
		if (sg_net_wait == true) {
			return;
		}
		if (sg_msg_box_type != 0) {
			if (msgBox_h >= sg_msg_box_size) {
				if (sg_msg_box_type == 1 || sg_msg_box_type == 9) {
					close_MSG_Box();
					return;
				}
				switch (keyCode) {
				case 1:
					sg_msg_box_sel_index = 0;
					sg_msg_box_draw_OK = 0;

					if (sg_msg_box_type == 5) {
						if (sg_msg_box_act_id > 0) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						} else
							close_MSG_Box();

					} else if (sg_msg_box_type == 2) {
						if (sg_msg_box_sel_index == 0)
							close_MSG_Box();
						else if (sg_msg_box_sel_index == 1) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						}
					} else if (sg_msg_box_type == 3) {
						if (sg_msg_box_sel_index == 0) {
							connect_net.sendSanguo(
									sg_msg_box_act_cancel_id,
									sg_sid,
									sg_msg_box_act_cancel_P1,
									sg_msg_box_act_cancel_P2,
									sg_msg_box_act_cancel_P3,
									sg_msg_box_act_cancel_P4,
									sg_msg_box_act_cancel_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						} else if (sg_msg_box_sel_index == 1) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						}
					}
					break;
				case 2:
					sg_msg_box_sel_index = 1;
					sg_msg_box_draw_OK = 0;
					if (sg_msg_box_type == 5) {
						if (sg_msg_box_act_id > 0) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						} else
							close_MSG_Box();
					} else if (sg_msg_box_type == 2) {
						if (sg_msg_box_sel_index == 0)
							close_MSG_Box();
						else if (sg_msg_box_sel_index == 1) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						}
					} else if (sg_msg_box_type == 3) {
						if (sg_msg_box_sel_index == 0) {
							connect_net.sendSanguo(
									sg_msg_box_act_cancel_id,
									sg_sid,
									sg_msg_box_act_cancel_P1,
									sg_msg_box_act_cancel_P2,
									sg_msg_box_act_cancel_P3,
									sg_msg_box_act_cancel_P4,
									sg_msg_box_act_cancel_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						} else if (sg_msg_box_sel_index == 1) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						}
					}
					break;
				case 21:
					sg_msg_box_sel_index = 0;
					sg_msg_box_draw_OK = 0;
					break;
				case 22:
					sg_msg_box_sel_index = 1;
					sg_msg_box_draw_OK = 0;
					break;
				case 23:
					if (sg_msg_box_type == 5) {
						if (sg_msg_box_act_id > 0) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						} else
							close_MSG_Box();
					} else if (sg_msg_box_type == 2) {
						if (sg_msg_box_sel_index == 0)
							close_MSG_Box();
						else if (sg_msg_box_sel_index == 1) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						}
					} else if (sg_msg_box_type == 3) {
						if (sg_msg_box_sel_index == 0) {
							connect_net.sendSanguo(
									sg_msg_box_act_cancel_id,
									sg_sid,
									sg_msg_box_act_cancel_P1,
									sg_msg_box_act_cancel_P2,
									sg_msg_box_act_cancel_P3,
									sg_msg_box_act_cancel_P4,
									sg_msg_box_act_cancel_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						} else if (sg_msg_box_sel_index == 1) {
							connect_net.sendSanguo(
									sg_msg_box_act_id,
									sg_sid,
									sg_msg_box_act_P1,
									sg_msg_box_act_P2,
									sg_msg_box_act_P3,
									sg_msg_box_act_P4,
									sg_msg_box_act_P5, "", "", "", 1);
							sg_msg_box_net_cls = 1;
						}
					}
					break;
				default:
					break;
				}
			}
		} else if (Sanguo_h.sg_UPGRADE_INFO == 1) {
			Sanguo_h.sg_UPGRADE_INFO = 0;
			sg_gn_need_fl = true;
			sg_chat_need_fl = true;
		} else if (sg_game_state == 0) {
			change_GameState(20);
			sg_gn_sel = 0;
			sg_game_timex = 0;
			sg_top_x = 0;
		} else if (sg_game_state == 6) {
			switch (keyCode) {
			case 1:
				sg_gn_need_fl = true;
				change_GameState(20);
				break;
			case 12:
			case 23:
				if (sg_gn_sel == 0) {

					sanguo_showLocalInput("账号", "", 1, 16);
				}
				if (sg_gn_sel == 1)
					sanguo_showLocalInput("密码", "", 1, 16);
				if (sg_gn_sel == 2)
				{
					connect_net.sendSanguo(6, "", 0, 0, 0, 0,
							Sanguo_h.cid, sg_user_phone, sg_user_password, "",
							1);
				}
				sg_gn_need_fl = true;

				break;
			case 19:
				sg_register_UP();
				break;
			case 20:
				sg_register_DOWN();
				break;

			default:
				break;
			}
		} else if (sg_game_state == 7) {
			sg_quick_register_do();
		} else if (sg_game_state == 2) {
			switch (keyCode) {
			case 1:
				sg_gn_need_fl = true;
				change_GameState(20);
				break;
			case 2:
				sg_gn_need_fl = true;
				sg_change_password_index = 0;
				change_GameState(9);
				break;
			case 12:
			case 23:
				sg_Logon_game_key();
				break;
			case 19:
				sg_Logon_game_UP();
				break;
			case 20:
				sg_Logon_game_DOWN();
				break;
			default:
				break;
			}
		} else if (sg_game_state == 9) {
			switch (keyCode) {
			case 1:
				change_GameState(2);
				sg_Logon_game_index = 0;
				break;
			case 12:
			case 23:
				sg_change_password_key1();
				break;
			case 19:
				sg_Change_Password1_UP();
				break;
			case 20:
				sg_Change_Password1_DOWN();
				break;

			default:
				break;
			}

		} else if (sg_game_state == 12) {
			switch (keyCode) {
			case 12:
			case 23:
				sg_Select_Accounts_key();
				break;
			case 19:
				sg_Select_Accounts_UP();
				break;
			case 20:
				sg_Select_Accounts_DOWN();
				break;

			default:
				break;
			}

		} else if (sg_game_state == 95
				&& sg_fight_sub_state == 9 && sg_game_timex > 20) {
			if (sg_fight_result_msg_index < sg_fight_result_msg_count) {
				int bb = sg_fight_result_MSGs[sg_fight_result_msg_index].length;
				String temp = "";
				if (bb < 3) {
					temp = new String(
							sg_fight_result_MSGs[sg_fight_result_msg_index]);
				}
				if ((sg_fight_record_state != 0) && (bb < 3) && temp.equals("1")) {
					show_MSG_SEL_Box(Sanguo_h.STR_FT_REPLAY_GKLX,
							Sanguo_h.STR_FT_REPLAY_GKLX,
							595,
							sg_Replay_fight_id, 0, 0, 0, 1);
					sg_gn_need_fl = true;
					sg_fight_result_msg_index++;
				} else if ((bb < 3) && temp.equals("2")) {
					show_MSG_SEL_Box(Sanguo_h.STR_SG_KSCY,
							Sanguo_h.STR_QD,
							4168, 0, 0, 0, 0, 0);
					sg_gn_need_fl = true;
					sg_fight_result_msg_index++;

				} else {

					if ((1 == keyCode) && (sg_fight_is_kshf == 1))
						sg_fight_sel_kshf = 1;
					else if ((2 == keyCode) && (sg_fight_teamid > 0)
							&& (sg_fight_is_jxzd == 1))
						sg_fight_sel_jxzd = 1;
					show_MSG_Box(sg_fight_result_MSGs[sg_fight_result_msg_index]);
					sg_fight_result_msg_index++;
				}

			} else {
				switch (keyCode) {
				case 1:
					if ((sg_fight_is_kshf == 1) || (sg_fight_sel_kshf == 1))
					{
						sg_gn_sel = 1;
						connect_net.sendSanguo(4168, sg_sid, 0,
								0, 0, 0, 0, "", "", "", 1);
						sg_fight_sel_kshf = 2;
					} else if ((sg_fight_sel_jxzd == 2)
							|| (sg_fight_sel_kshf == 2)) {
						sg_fight_sel_jxzd = -1;
						sg_fight_sel_kshf = -1;
					} else {
						sg_gn_sel = 2;
						connect_net.sendSanguo(100, sg_sid,
								0, 0, 0, 0, 0, "", "", "", 1);
					}
					break;
				case 2:
					if (((sg_fight_teamid > 0) && (sg_fight_is_jxzd == 1))
							|| (sg_fight_sel_jxzd == 1)) {
						sg_gn_sel = 3;
						connect_net.sendSanguo(500, sg_sid,
								sg_fight_teamid, 0, 0, 0, 0, "", "", "", 1);
						sg_fight_sel_jxzd = 2;
					} else if ((sg_fight_sel_jxzd == 2)
							|| (sg_fight_sel_kshf == 2)) {
						sg_fight_sel_jxzd = -1;
						sg_fight_sel_kshf = -1;
					} else {
						sg_gn_sel = 2;
						connect_net.sendSanguo(100, sg_sid,
								0, 0, 0, 0, 0, "", "", "", 1);
					}
					break;
				default:
					sg_gn_sel = 2;
					connect_net.sendSanguo(100, sg_sid, 0, 0,
							0, 0, 0, "", "", "", 1);
					break;
				}
				sg_fight_sel_item_need_rf = 1;
			}
		} else {
			// 菜单状态

			if (sg_game_state == 1
					&& sg_helpmsg_type == 2) {
				if (sg_game_GN_State != sg_helpmsg_site_type) {
					if (keyCode != 21 && keyCode != 22) {
						sg_helpmsg_warring = 10;
						return;
					}

				} else {
					if (keyCode != 19 && keyCode != 20 && keyCode != 23) {
						sg_helpmsg_warring = 10;
						return;
					}

				}
			} else if (sg_game_state == 1
					&& sg_helpmsg_type == 1) {
				if (sg_game_GN_State == sg_helpmsg_site_type) {
					sg_helpmsg_type = 0;
					sg_gn_need_fl = true;
				}

			}

			switch (keyCode) {
			case 1:
				if (sg_game_state == 1) {
					change_GameState(198);
				} else if (sg_game_state == 65) {
					if (sg_game_state == 65) {
						connect_net.sendSanguo(66, sg_sid,
								sg_site_chat_type, 0, 0, 0, 0, "", "", "", 0);
						sg_chat_list_loading = 1;
						sg_chat_need_fl = true;
					}
				} else if (sg_game_state == 95) {
					sg_FTG_rtn();
				} else if (sg_game_state == 198) {
					change_GameState(1);
				}
				break;
			case 2:
				if (sg_game_state == 1) {
					if (sg_site_chat_type != 0)
						sanguo_showLocalInput("发言", "", 1, 100);
				} else if (sg_game_state == 30) {
					change_GameState(0);
				} else if (sg_game_state == 50) {
					change_GameState(0);
				} else if (sg_game_state == 60) {
					change_GameState(0);
				} else if (sg_game_state == 65) {
					if (netProcPrase == 2) {
						connect_net.sendSanguo(66, sg_sid, 0,
								0, 0, 0, 0, "", "", "", 0);
					}
					sg_ChatList_Down();
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						connect_net.sendSanguo(564, sg_sid, 0,
								0, 0, 0, 0, "", "", "", 1);
					} else if (sg_fight_sub_state == 1 && sg_fight_sel_state == 0
							&& (sg_fight_item_type == 0 || sg_fight_item_type == -1)
							|| sg_fight_item_type == 2) {
						if (sg_fight_item_type == 0) {
							sg_fight_item_type = 1;
							sg_fight_sel_item_index = 0;
							sg_fight_sel_item_need_rf = 1;
						} else if (sg_fight_item_type == -1) {
							sg_fight_auto = 1;
						}
					}
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_GLN_RTN();
				} else if (sg_game_state == 205) {
					if (sg_dialog_npc_id != 2403)
						sg_NPC_Dialog_RTN();
				}
				break;
			case 7:
				if (sg_game_state == 1) {
					switch (sg_site_chat_type) {
					case 0:
						sg_site_chat_type = 1;
						break;
					case 1:
						sg_site_chat_type = 4;
						break;
					case 4:
						sg_site_chat_type = 5;
						break;
					case 5:
						sg_site_chat_type = 0;
						break;
					}
					sg_chat_need_fl = true;
				} else if (sg_game_state == 65) {
					connect_net.sendSanguo(66, sg_sid,
							sg_site_chat_type, 0, 0, 0, 0, "", "", "", 0);
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 10;
					sg_KeyBoard_Sel();
				}
				break;
			case 8:
				if (sg_game_state == 1) {
					sg_gn_sel = -8;
					sg_Key_Sel(0);
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						connect_net
								.sendSanguo(560,
										sg_sid, sg_Replay_fight_id, 0, 0, 0, 0,
										"", "", "", 1);
					}
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 0;
					sg_KeyBoard_Sel();
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(4);
				}
				break;
			case 9:
				if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						connect_net.sendSanguo(561,
								sg_sid, sg_Replay_fight_id, 0, 0, 0, 0, "", "",
								"", 1);
					}
				} else if (sg_game_state == 1) {
					sg_Key_Sel(1);
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 1;
					sg_KeyBoard_Sel();
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(5);
				}
				break;
			case 10:
				if (sg_game_state == 1) {
					sg_Key_Sel(2);
				} else if ((sg_page_id == 1411)
						&& ((sg_game_state == 110) || (sg_game_state == 310))) {
					sg_page1411_Sel(6);
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_sel_index = -1;
					sg_Open_tit_msg();
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						connect_net
								.sendSanguo(562,
										sg_sid, sg_Replay_fight_id, 0, 0, 0, 0,
										"", "", "", 1);
					}
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 2;
					sg_KeyBoard_Sel();
				}
				break;
			case 11:
				if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						connect_net.sendSanguo(563,
								sg_sid, sg_Replay_fight_id, 0, 0, 0, 0, "", "",
								"", 1);
					}
				} else if (sg_game_state == 1) {
					sg_Key_Sel(3);
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 3;
					sg_KeyBoard_Sel();
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(8);
				}
				break;
			case 12:
				if (sg_game_state == 198) {
					sg_keyboard_index = 4;
					sg_KeyBoard_Sel();
				} else if (sg_game_state == 1) {
					sg_Key_Sel(4);
				} else if (sg_game_state == 95) {
					sg_fight_auto = 1;
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(9);
				}
				break;
			case 13:
				if (sg_game_state == 1) {
					sg_Key_Sel(5);
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 5;
					sg_KeyBoard_Sel();
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(10);
				}
				break;
			case 14:
				if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						int v_index = sg_fight_bout_index - 1;
						if (v_index <= 0)
							v_index = 1;
						connect_net.sendSanguo(596, sg_sid, v_index, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
						sg_gn_need_fl = true;
						sg_fight_sel_item_need_rf = 1;
					}
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 6;
					sg_KeyBoard_Sel();
				} else if (sg_game_state == 1) {
					sg_Key_Sel(6);
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(12);
				}
				break;
			case 15:
				if (sg_game_state == 198) {
					sg_keyboard_index = 7;
					sg_KeyBoard_Sel();
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					if ((sg_page_id == 1411) && (sg_page_style == 3))
						sg_page1411_Sel(13);
					else if ((sg_page_id != 700) && (sg_page_id != 705)
							&& (sg_page_id != 561) && (sg_page_id != 562)) {
						sg_qrtn_site();
						sg_sel_index = -1;
					}
				} else if (sg_game_state == 1) {
					sg_Key_Sel(7);
				}
				break;
			case 16:
				if (sg_game_state == 1) {
					sg_gn_sel = -5;
					sg_Key_Sel(8);
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						connect_net
								.sendSanguo(
										596,
										sg_sid,
										sg_fight_bout_index + 1,
										sg_Replay_fight_id, 0, 0, 0, "", "",
										"", 1);
						sg_gn_need_fl = true;
						sg_fight_sel_item_need_rf = 1;
					}
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 8;
					sg_KeyBoard_Sel();
				} else if ((sg_game_state == 110)
						|| (sg_game_state == 310)) {
					sg_page1411_Sel(14);
				}
				break;
			case 17:
				if (sg_game_state == 1) {
					sg_chat_list_h = 235;
					sg_dialog_draw_ok = 0;
					change_GameState(65);
				} else if (sg_game_state == 65) {
					if (netProcPrase == 2) {
						connect_net.sendSanguo(66, sg_sid, 0,
								0, 0, 0, 0, "", "", "", 0);
					}
					change_GameState(1);
					sg_top_x = 0;
				}

				else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						connect_net.sendSanguo(596,
								sg_sid, 1, sg_Replay_fight_id, 0, 0, 0, "", "",
								"", 1);
						sg_gn_need_fl = true;
						sg_fight_sel_item_need_rf = 1;
					}
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 9;
					sg_KeyBoard_Sel();
				}
				break;
			case 18:
				if (sg_game_state == 1
						|| sg_game_state == 65) {
					sg_Key_Sel(11);
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						if (sg_fight_replay_model == 1)
							sg_fight_replay_model = 2;
						else
							sg_fight_replay_model = 1;
						sg_gn_need_fl = true;
					}
				} else if (sg_game_state == 198) {
					sg_keyboard_index = 11;
					sg_KeyBoard_Sel();
				}
				break;
			case 19:
				if (sg_game_state == 1) {
					sg_Site_GN_UP();
				} else if (sg_game_state == 20) {
					sg_MENU_UP();
				} else if (sg_game_state == 30) {
					sg_SA_Key_up();
				} else if (sg_game_state == 50) {
					sg_CR_Key_up();
				} else if (sg_game_state == 60) {
					sg_SR_Key_up();
				} else if (sg_game_state == 95) {
					sg_FTG_UP();
				} else if (sg_game_state == 110) {
					gln_sel_up();
				} else if (sg_game_state == 310) {
					gln_sel_up();
				} else if (sg_game_state == 198) {
					sg_KeyBoard_UP();
				} else if (sg_game_state == 205) {
					sg_NPC_Dialog_Key_up();
				}
				break;
			case 20:
				if (sg_game_state == 1) {
					sg_Site_GN_DOWN();
				} else if (sg_game_state == 20) {
					sg_MENU_DOWN();
				} else if (sg_game_state == 30) {
					sg_SA_Key_down();
				} else if (sg_game_state == 50) {
					sg_CR_Key_down();
				} else if (sg_game_state == 60) {
					sg_SR_Key_down();
				} else if (sg_game_state == 95) {
					sg_FTG_Down();
				} else if (sg_game_state == 110) {
					gln_sel_down();
				} else if (sg_game_state == 310) {
					gln_sel_down();
				} else if (sg_game_state == 198) {
					sg_KeyBoard_DOWN();
				} else if (sg_game_state == 205) {
					sg_NPC_Dialog_Key_down();
				}
				break;
			case 21:
				if (sg_game_state == 1) {
					sg_Site_GN_LEFT();
				} else if (sg_game_state == 30) {
					sg_SA_Key_left();
				} else if (sg_game_state == 50) {
					sg_CR_Key_left();
				} else if (sg_game_state == 65) {
					sg_Chat_List_Left();
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						int v_index = sg_fight_bout_index - 1;
						if (v_index <= 0)
							v_index = 1;
						connect_net.sendSanguo(596, sg_sid, v_index, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
						sg_gn_need_fl = true;
						sg_fight_sel_item_need_rf = 1;
					}
				} else if (sg_game_state == 110) {
					gln_page_up();
				} else if (sg_game_state == 310) {
					gln_page_up();
				} else if (sg_game_state == 205) {
					sg_NPC_Dialog_Key_left();
				}
				break;
			case 22:
				if (sg_game_state == 1) {
					sg_Site_GN_RIGHT();
				} else if (sg_game_state == 30) {
					sg_SA_Key_right();
				} else if (sg_game_state == 50) {
					sg_CR_Key_right();
				} else if (sg_game_state == 65) {
					sg_Chat_List_Right();
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						connect_net.sendSanguo(596,
								sg_sid, sg_fight_bout_index + 1,
								sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
						sg_gn_need_fl = true;
						sg_fight_sel_item_need_rf = 1;
					}
				} else if (sg_game_state == 110) {
					gln_page_down();
				} else if (sg_game_state == 310) {
					gln_page_down();
				} else if (sg_game_state == 205) {
					sg_NPC_Dialog_Key_right();
				}
				break;
			case 23:
				if (sg_game_state == 1) {
					sg_Site_GN_SEL();
				} else if (sg_game_state == 20) {
					sg_MENU_Sel();
				} else if (sg_game_state == 30) {
					sg_SA_Key_sel();
				} else if (sg_game_state == 50) {
					sg_CR_Key_sel();
				} else if (sg_game_state == 60) {
					sg_SR_Key_sel();
				} else if (sg_game_state == 65) {
					if (sg_site_chat_type != 0)
						sanguo_showLocalInput("发言", "", 1, 100);
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						switch (sg_fight_replay_model) {
						case 1:
							if (sg_fight_sub_state == 2)
							// 自动播放
							{
								sg_fight_replay_is_suspend = 1;
								sg_FTG_video_rf_now_log();
								sg_chat_need_fl = true;
							}
							break;
						case 2:
							sg_fight_replay_is_suspend = 1;
							break;
						}

					} else
						sg_FTG_Sel();
				} else if (sg_game_state == 110) {
					gln_sel();
				} else if (sg_game_state == 310) {
					gln_sel();
				} else if (sg_game_state == 198) {
					sg_KeyBoard_Sel();
				} else if (sg_game_state == 205) {
					sg_NPC_Dialog_Key_sel();
				}
				break;
			case 82:
				if ((sg_game_state == 1 || sg_game_state == 110
						|| sg_game_state == 310 || sg_game_state == 65))
				{
					sg_400_group_index++;
					if (sg_400_group_index > 3) {
						sg_400_group_index = 1;
					}

				} else if (sg_game_state == 20) {
					sg_MENU_DOWN();
				} else if (sg_game_state == 30) {
					sg_SA_Key_down();
				} else if (sg_game_state == 60) {
					sg_SR_Key_down();
				}
				break;
			default:
				break;
			}
		}
	}

};
