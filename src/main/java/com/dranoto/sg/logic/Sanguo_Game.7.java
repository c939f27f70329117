package com.dranoto.sg.logic;

import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Page_Item_Point;

public class Sanguo_Game {
	public String sg_sid;

	public short sg_fight_sel_item_need_rf;

	public short sg_fight_sel_state;

	public short sg_fight_sel_role;
	public Page_Item_Point[] sg_page_points = new Page_Item_Point[200]; 
	public int sg_player_operation_limit = 0;

	public short sg_fight_sel_skill_index;
	public int sg_fight_bout_index;

	public short sg_fight_Team1_count;
	public short sg_fight_Team2_count;
	public short sg_fight_type;
	public Fight_PlayerUI_Info[] sg_fight_Players = new Fight_PlayerUI_Info[10];

	public int sg_game_timex;
	
	/* 判断有无可以选择的攻击技能和捉宵 */
	public short sg_fight_sel_has_skill;
	public short sg_fight_sel_has_zx;

	public short sg_fight_sel_tg_id;

	public short sg_fight_item_type;
	public short sg_fight_sel_item_index;
	public short sg_fight_sub_state;

	public int sg_fight_sel_goodsID;
	public int sg_fight_auto;
	public int sg_fight_is_replay;
	public int sg_fight_replay_model;
	public int sg_fight_replay_flash;
	public int sg_fight_replay_sel_role_index;
	public int sg_Replay_fight_id;

	public short sg_fight_sel_skillid; // 当前选中的技能

	// 切换到下一个可行动的角色，并统计其技能和捉宵
	public void sg_FTG_next_act_role() {
		short i;
		if (sg_fight_sel_role <= sg_fight_Team2_count + 5) {
			short has_sel_role = 0;
			for (i = (short) (sg_fight_sel_role + 1); i <= sg_fight_Team2_count + 5; i++) {
				if (sg_FTG_role_Alive(i) != 0 && sg_fight_Players[i].state >= 0) {
					sg_fight_sel_role = i;
					has_sel_role = 1;
					break;
				}
			}
			if (has_sel_role == 0) {
				sg_fight_sel_role = 6;
			}
			sg_FTG_init_act_sel();
		}
		sg_fight_sel_has_skill = 0;
		for (i = 0; i < 4; i++) {
			if (sg_fight_Players[sg_fight_sel_role].skill_id[i] > 0) {
				sg_fight_sel_has_skill++;
			}
		}
		if (sg_fight_type == 1) {
			int al_count = 0;
			for (i = 0; i < 6; i++) {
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
		sg_page_points = new Page_Item_Point[200];
		sg_fight_sub_state = 1;
		sg_fight_sel_item_need_rf = 1;
	}

	private int sg_FTG_Is_Sel(int itype) {
		int index = 0;

		{
			if( itype == 1 )
			{
				if( sg_fight_sel_has_skill != 0 && (sg_player_operation_limit & 0x02) <= 0 )
				{
					index++;
				}
				else
					itype = 2;
			}
			if( itype == 2 )
			{
				if( sg_fight_sel_has_zx != 0 && (sg_player_operation_limit & 0x04) <= 0 )
				{	
					index++;
				}
				else
					itype = 3;
			}
			if( itype == 3 )
			{
				if(  (sg_player_operation_limit & 0x08) > 0 )
					itype = 4;
				else
				{	
					index++;
				}
			}
			if( itype == 4 )
			{	
				if( (sg_fight_sel_role != 6 || (sg_player_operation_limit & 0x10) > 0))
					itype = 5;
				else
				{	
					index++;
				}
					
			}
			if( itype == 5 )
			{
				if( (sg_fight_sel_role != 6 || (sg_player_operation_limit & 0x20) > 0))
					itype = 6;
				else
				{	
					index++;
				}
					
			}
			if(  itype == 6 )
			{
				if( (sg_player_operation_limit & 0x40) <= 0 )
				{	
					index++;
				}
			}
		}
		if(index<=0)
			index = 0;
		return index;
	}

	// 战斗的方向键控制
	public void sg_FTG_sel_UP() {
		// 选择大类
		switch (sg_fight_item_type) {
		case 0:

			if (sg_fight_sel_item_index > 0) {
				sg_fight_sel_item_index--;
			}

			if (sg_fight_sel_item_index == 5
					&& (sg_fight_sel_role != 6 || (sg_player_operation_limit & 0x20) > 0))
				sg_fight_sel_item_index -= 1;
			if (sg_fight_sel_item_index == 4
					&& (sg_fight_sel_role != 6 || (sg_player_operation_limit & 0x10) > 0))
				sg_fight_sel_item_index -= 1;

			if (sg_fight_sel_item_index == 3
					&& (sg_player_operation_limit & 0x08) > 0)
				sg_fight_sel_item_index -= 1;

			if (sg_fight_sel_item_index == 2
					&& (sg_fight_sel_has_zx == 0 || (sg_player_operation_limit & 0x04) > 0))
				sg_fight_sel_item_index -= 1;
			if (sg_fight_sel_item_index == 1
					&& (sg_fight_sel_has_skill == 0 || (sg_player_operation_limit & 0x02) > 0))
				sg_fight_sel_item_index -= 1;
			break;
		case 1: {
			if (sg_fight_sel_item_index > 0) {
				sg_fight_sel_item_index--;
			}
			if (sg_fight_sel_item_index <= 0) {
				sg_fight_sel_item_index = 0;
			}
		}
			break;
		}
	}

	// 战斗的方向键控制
	public void sg_FTG_sel_down() {
		// 选择大类
		switch (sg_fight_item_type) {
		case 0: {
			if (sg_fight_sel_item_index < 6) {
				sg_fight_sel_item_index++;
			}

			if (sg_fight_sel_item_index == 1
					&& (sg_fight_sel_has_skill == 0 || (sg_player_operation_limit & 0x02) > 0)) {
				sg_fight_sel_item_index += 1;

				if (sg_FTG_Is_Sel(sg_fight_sel_item_index-1) <= 0)
					sg_fight_sel_item_index = 0;
			}

			if (sg_fight_sel_item_index == 2
					&& (sg_fight_sel_has_zx == 0 || (sg_player_operation_limit & 0x04) > 0)) {
				sg_fight_sel_item_index += 1;

				if (sg_FTG_Is_Sel(sg_fight_sel_item_index-1) <= 0)
					sg_fight_sel_item_index = 1;
			}

			if (sg_fight_sel_item_index == 3
					&& (sg_player_operation_limit & 0x08) > 0) {
				sg_fight_sel_item_index += 1;

				if (sg_FTG_Is_Sel(sg_fight_sel_item_index-1) <= 0)
					sg_fight_sel_item_index = 2;
			}

			if (sg_fight_sel_item_index == 4
					&& (sg_fight_sel_role != 6 || (sg_player_operation_limit & 0x10) > 0)) {
				sg_fight_sel_item_index += 1;

				if (sg_FTG_Is_Sel(sg_fight_sel_item_index -1) <= 0)
					sg_fight_sel_item_index = 3;
			}
			if (sg_fight_sel_item_index == 5
					&& (sg_fight_sel_role != 6 || (sg_player_operation_limit & 0x20) > 0)) {
				sg_fight_sel_item_index += 1;
				if (sg_FTG_Is_Sel(sg_fight_sel_item_index - 1) <= 0)
					sg_fight_sel_item_index = 4;
			}
			if (sg_fight_sel_item_index == 6
					&& (sg_player_operation_limit & 0x40) > 0)
			{
				sg_fight_sel_item_index -= 1;
			}
		}
			break;
		case 1: {
			if (sg_fight_sel_item_index < 6) {
				sg_fight_sel_item_index++;
			}
			if (sg_fight_sel_item_index > 1) {
				sg_fight_sel_item_index = 1;
			}
		}
			break;
		}
	}

	// 攻击列表 选择目标 上
	public void sg_FTG_TG_UP(int sf_cnt) {
		if (sf_cnt < sg_fight_Team1_count) {
			if (sg_fight_sel_tg_id > 0) {
				sg_fight_sel_tg_id--;
				if (sg_FTG_role_Alive(sg_fight_sel_tg_id) == 0)
					sg_FTG_TG_UP(sf_cnt + 1);
			} else {
				if (sf_cnt != 0)
					sg_FTG_TG_DOWN(0);
			}
			sg_fight_sel_item_need_rf = 1;
		}
	}

	// 攻击列表 选择目标 下
	public void sg_FTG_TG_DOWN(int sf_cnt) {
		if (sf_cnt < sg_fight_Team1_count) {
			if (sg_fight_sel_tg_id < (sg_fight_Team1_count - 1)) {
				sg_fight_sel_tg_id++;
				if (sg_FTG_role_Alive(sg_fight_sel_tg_id) == 0)
					sg_FTG_TG_DOWN(sf_cnt + 1);
			} else {
				if (sf_cnt != 0)
					sg_FTG_TG_UP(0);
			}
			sg_fight_sel_item_need_rf = 1;
		}
	}

	// 技能选择
	public void sg_FTG_SKILL_UP() {
		if (sg_fight_sel_skill_index > 0) {
			sg_fight_sel_skill_index--;
		}
	}

	public void sg_FTG_SKILL_DOWN() {
		if (sg_fight_sel_skill_index < sg_fight_sel_has_skill) {
			sg_fight_sel_skill_index++;
		}
	}

	// 己方列表
	public void sg_FTG_TG_OUR_UP(int sf_cnt) {
		if (sf_cnt < sg_fight_Team2_count) {
			if (sg_fight_sel_tg_id > 6) {
				sg_fight_sel_tg_id--;
				if (sg_FTG_role_Alive(sg_fight_sel_tg_id) == 0
						&& sg_fight_sel_tg_id != 6)
					sg_FTG_TG_OUR_UP(sf_cnt + 1);
			} else {
				if (sf_cnt != 0)
					sg_FTG_TG_OUR_DOWN(0);
			}
			sg_fight_sel_item_need_rf = 1;
		}
	}

	public void sg_FTG_TG_OUR_DOWN(int sf_cnt) {
		if (sf_cnt < sg_fight_Team2_count) {
			if (sg_fight_sel_tg_id < (sg_fight_Team2_count - 1 + 6)) {
				sg_fight_sel_tg_id++;
				if (sg_FTG_role_Alive(sg_fight_sel_tg_id) == 0
						&& sg_fight_sel_tg_id != 6)
					sg_FTG_TG_OUR_DOWN(sf_cnt + 1);
			} else {
				if (sf_cnt != 0)
					sg_FTG_TG_OUR_UP(0);
			}
			sg_fight_sel_item_need_rf = 1;
		}
	}

	void sg_FTG_Replay_Sel_Role_down() {
		if (sg_fight_replay_sel_role_index < (sg_fight_Team2_count + 6 - 1)) {
			sg_fight_replay_sel_role_index++;
			if (sg_fight_replay_sel_role_index == sg_fight_Team1_count)
				sg_fight_replay_sel_role_index = 6; // 直接跳到己方第一个
		}
		sg_fight_replay_flash = 1;
	}

	void sg_FTG_Replay_Sel_Role_up() {
		if (sg_fight_replay_sel_role_index > 0) {
			sg_fight_replay_sel_role_index--;
			if (sg_fight_replay_sel_role_index == 5)
				sg_fight_replay_sel_role_index = sg_fight_Team1_count - 1; // 跳到敌人边的最后一个
		}
		sg_fight_replay_flash = 1;
	}

	public void sg_FTG_UP() {
		if (sg_fight_sub_state == 1
				&& sg_game_timex > 10) {
			switch (sg_fight_sel_state) {
			case 0:
				sg_FTG_sel_UP();
				sg_fight_sel_item_need_rf = 1;
				break;
			case 1:
			case 3:
				sg_FTG_TG_UP(0);
				break;
			case 2:
				sg_FTG_SKILL_UP();
				break;
			case 4:
			case 5:
				sg_FTG_TG_OUR_UP(0);
				break;
			}
		} else if (sg_fight_sub_state == 2 && sg_fight_is_replay == 1
				&& sg_fight_replay_model == 1)// 上下进行切换行动
			sg_FTG_Replay_Sel_Role_up();
	}

	public void sg_FTG_Down() {
		if (sg_fight_sub_state == 1
				&& sg_game_timex > 10) {
			switch (sg_fight_sel_state) {
			case 0:
				sg_FTG_sel_down();
				sg_fight_sel_item_need_rf = 1;
				break;
			case 1:
			case 3:
				sg_FTG_TG_DOWN(0);
				break;
			case 2:
				sg_FTG_SKILL_DOWN();
				break;
			case 4:
			case 5:
				sg_FTG_TG_OUR_DOWN(0);
				break;
			}
		} else if (sg_fight_sub_state == 2 && sg_fight_is_replay == 1
				&& sg_fight_replay_model == 1)// 上下进行切换行动
			sg_FTG_Replay_Sel_Role_down();
	}

	public Game_Connect connect_net;
	
	public void sg_FTG_rtn() {
		// 返回
		switch (sg_fight_sel_state) {
		case 1:
			sg_fight_sel_state = 0;
			sg_fight_sel_tg_id = 0;
			for (int i = 0; i < 6; i++) {
				if (sg_FTG_role_Alive(i) != 0) {
					sg_fight_sel_tg_id = (short) i;
					break;
				}
			}
			sg_fight_sel_item_need_rf = 1;
			break;
		case 2:
			sg_fight_sel_state = 0;
			sg_fight_sel_tg_id = 0;
			for (int i = 0; i < 6; i++) {
				if (sg_FTG_role_Alive(i) != 0) {
					sg_fight_sel_tg_id = (short) i;
					break;
				}
			}
			sg_fight_sel_item_need_rf = 1;
			break;
		case 3:
			sg_fight_sel_state = 2;
			sg_fight_sel_tg_id = 0;
			for (int i = 0; i < 6; i++) {
				if (sg_FTG_role_Alive(i) != 0) {
					sg_fight_sel_tg_id = (short) i;
					break;
				}
			}
			sg_fight_sel_item_need_rf = 1;
			break;
		case 4:
			sg_fight_sel_state = 0;
			sg_fight_sel_tg_id = 0;
			for (int i = 0; i < 6; i++) {
				if (sg_FTG_role_Alive(i) != 0) {
					sg_fight_sel_tg_id = (short) i;
					break;
				}
			}
			sg_fight_sel_item_need_rf = 1;
			break;
		case 5:
			sg_fight_sel_state = 2;
			sg_fight_sel_tg_id = 0;
			for (int i = 0; i < 6; i++) {
				if (sg_FTG_role_Alive(i) != 0) {
					sg_fight_sel_tg_id = (short) i;
					break;
				}
			}
			sg_fight_sel_item_need_rf = 1;
			break;
		}

	}

	public void sg_FTG_rf_now_log() {
		connect_net.sendSanguo(505, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 0, 0, 0, 0, "", "", "", 1);
	}

	void sg_FTG_video_rf_now_log() {
		connect_net.sendSanguo(559, sg_sid, sg_Replay_fight_id, sg_fight_bout_index + 1, 0, 0, 0, "", "", "", 1);
	}

	public void sg_FTG_Sel() {
		if (sg_fight_sub_state == 1
				&& sg_game_timex > 10) {
			if (sg_fight_item_type == 0 || sg_fight_item_type == -1) {
				switch (sg_fight_sel_state) {
				// 一级菜单确定
				case 0:
					switch (sg_fight_sel_item_index) {
					case 0:
						sg_fight_sel_state = 1;
						break;
					case 1:
						if (sg_fight_sel_has_skill != 0) {
							sg_fight_sel_state = 2;
						}
						break;
					case 2:
						connect_net.sendSanguo(508, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 6, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
								0, 0, "", "", "", 1);
						sg_fight_sel_item_need_rf = 1;
						break;
					case 3: {
						sg_fight_sel_goodsID = 0;
						connect_net.sendSanguo(700, sg_sid, 0, 0, 0, 0, 0, "",
								"", "", 1);
						sg_fight_sel_item_need_rf = 1;
					}
						break;
					case 4: {
						if (sg_fight_sel_role == 6) {
							sg_fight_sel_item_index = 4;
							connect_net.sendSanguo(705, sg_sid, 0, 0, 0, 0, 0,
									"", "", "", 1);
							sg_fight_sel_item_need_rf = 1;
						}
					}
						break;
					case 5:
						connect_net.sendSanguo(508, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 4, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
								0, 0, "", "", "", 1);
						sg_fight_sel_item_need_rf = 1;
						break;
					case 6:
						connect_net.sendSanguo(508, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 5, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
								0, 0, "", "", "", 1);
						sg_fight_sel_item_need_rf = 1;
						break;
					}
					break;
				// 目标选择
				case 1:
					connect_net.sendSanguo(508, sg_sid,
							sg_fight_Players[sg_fight_sel_tg_id].role_id, 1, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
							0, 0, "", "", "", 1);
					break;
				case 2: {
					// 技能选择
					if (sg_fight_sel_skill_index >= sg_fight_sel_has_skill) {
						sg_fight_sel_state = 0;
						sg_fight_sel_skill_index = 0;
					} else {
						// 当前选中的技能
						sg_fight_sel_skillid = sg_fight_Players[sg_fight_sel_role].skill_id[sg_fight_sel_skill_index];

						if (sg_fight_sel_skillid == 6
								|| sg_fight_sel_skillid == 7
								|| sg_fight_sel_skillid == 15
								|| sg_fight_sel_skillid == 16
								|| sg_fight_sel_skillid == 18
								|| sg_fight_sel_skillid == 19) {
							sg_fight_sel_state = 5;
							sg_fight_sel_tg_id = 6;
						} else
							sg_fight_sel_state = 3;
					}
				}
					break;
				// 技能目标选择
				case 3:
					connect_net.sendSanguo(508, sg_sid,
							sg_fight_Players[sg_fight_sel_tg_id].role_id, 2, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
							sg_fight_sel_skillid, 0, "", "", "", 1);
					break;
				case 5:
					connect_net.sendSanguo(508, sg_sid,
							sg_fight_Players[sg_fight_sel_tg_id].role_id, 2, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
							sg_fight_sel_skillid, 0, "", "", "", 1);

					sg_fight_sel_item_need_rf = 1;
					break;
				case 4: {
					// 道具
					
					if (sg_fight_sel_goodsID > 0) {
						connect_net.sendSanguo(508, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 3,
								sg_fight_Players[sg_fight_sel_tg_id].obj_type, sg_fight_sel_goodsID, 0, "", "",
								"", 1);
					}
					sg_fight_sel_item_need_rf = 1;
				}
					break;
				}

			} else if (sg_fight_item_type == 1)
			{
				switch (sg_fight_sel_item_index) {
				case 0:
					if (sg_fight_sub_state == 1 && sg_fight_sel_state == 0) {
						sg_fight_auto = 1;
						sg_fight_item_type = 2;
					}
					break;

				case 1:
					sg_fight_item_type = 0;
					sg_fight_sel_item_index = 0;
					break;
				}
			} else if (sg_fight_item_type == 2 || sg_fight_item_type == 4)
			{

				if (sg_fight_sub_state == 1 && sg_fight_sel_state == 0) {
					sg_fight_auto = 1;
				}
			}

			sg_fight_sel_item_need_rf = 1;
		}
	}

	public void sg_FTG_Def_ATK()
	{
		sg_fight_sel_tg_id = 0;
		for (int i = 0; i < 6; i++) {
			if (sg_FTG_role_Alive(i) != 0) {
				sg_fight_sel_tg_id = (short) i;
				break;
			}
		}
		sg_fight_sel_state = 0;
		sg_fight_sel_item_index = 0;
		sg_fight_sel_item_need_rf = 1;
		connect_net.sendSanguo(508, sg_sid,
				sg_fight_Players[sg_fight_sel_tg_id].role_id, 1, sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0,
				sg_fight_item_type, "", "", "", 1);
	}

	public void sg_FTG_Def_ATK_Fast() {
		sg_fight_sel_item_index = 0;
		sg_fight_sel_item_need_rf = 1;
	}

}
