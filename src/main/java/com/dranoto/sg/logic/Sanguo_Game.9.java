package com.dranoto.sg.logic;

import com.dranoto.sg.bean.keyboard_list_item;
import com.dranoto.sg.util.Util;

public class Sanguo_Game {

	public String sg_sid;
	public String sg_user_phone = "";
	public String sg_user_password = "";
	public int sg_localEditHandle = 0;
	public String sg_user_new_password = "";
	/** Saved account slots (phone numbers) */
	public String sg_user_phone1 = null;
	public String sg_user_phone2 = null;
	public String sg_user_phone3 = null;
	/** Saved account slots (passwords) */
	public String sg_user_password1 = null;
	public String sg_user_password2 = null;
	public String sg_user_password3 = null;
	/** Current chat channel type */
	public byte sg_site_chat_type;
	public short sg_sel_index;
    public int sg_game_timex = 0;
	public byte sg_gn_sel;
	public boolean sg_gn_need_fl;
	public int sg_Logon_game_index;
	public int sg_Select_Accounts_index;
	public int sg_change_password_index;
    public boolean sg_chat_need_fl;
    public short sg_chat_list_h;
	public short sg_tit_msg_state;
	public int sg_keyboard_index;
	public int sg_400_group_index = 1;
	public byte sg_dialog_draw_ok;
	
	
	/** Network connection of the game */
	public Game_Connect connect_net;
	/** Game canvas */
	private Game_Canvas canvas;
	/** Keyboard function buttons */
	public keyboard_list_item[] keyboard_gn_list = new keyboard_list_item[12];
	
	
	/**
	 * Touch handling of the main menu
	 */
	public void sg_MENU_mouse(int _x, int _y) {
		if (Util.gameHeight >=400&&_y<=50&&_x>130) {
			sg_MENU_To_hd();
		}
		
		if (_y <= 232) {
			sg_gn_sel = 0;
			sg_gn_need_fl = true;
			sg_MENU_Sel();
		} else if (_y <= 253) {
			sg_gn_sel = 1;
			sg_gn_need_fl = true;
			sg_MENU_Sel();

		} else if (_y <= 274) {
			sg_gn_sel = 2;
			sg_gn_need_fl = true;
			sg_MENU_Sel();

		} else if (_y <= 295) {
			sg_gn_sel = 3;
			sg_gn_need_fl = true;
			sg_MENU_Sel();
		}
	}
	
	void sg_quick_register_do(){
		connect_net.sendSanguo(2, "", 0, 0, 0, 0, Sanguo_h.cid,
				sg_user_phone, sg_user_password, "",1);
	}
	
	/**
	 * Touch handling of the change password screen
	 */
	void sg_change_password_mouse1(int _x, int _y) {
		if (((_x >= 64) && (_x <= 211))
				&& ((_y >= 38) && (_y <= 54))) {
			// account field
			sg_localEditHandle = 6;
			sanguo_showLocalInput("\u8d26\u53f7", "", 1, 16);
			sg_change_password_index = 0;
		}
		if (((_x >= 64) && (_x <= 211))
				&& ((_y >= 55) && (_y <= 71))) {
			// password field
			sg_localEditHandle = 7;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
			sg_change_password_index = 1;
		}
		if (((_x >= 64) && (_x <= 211))
				&& ((_y >= 72) && (_y <= 88))) {
			// new password field
			sg_localEditHandle = 5;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
			sg_change_password_index = 2;
		}
		
		if (_x >= 75
				&& _x < 169 && _y >= 230 && _y <= 254) {
			// submit
			sg_change_password_index = 3;
			connect_net.sendSanguo(9, "", 0, 0, 0, 0, 0,
					sg_user_phone, sg_user_password, sg_user_new_password,1);

		}
		
		if (_x >= 10
				&& _x <= 75 && _y >= 290 && _y <= 314) {
			// back
			sg_change_password_index = 4;
			change_GameState(2);
			sg_change_password_index = 0;
		}

	}
	
	/** Touch handling of the register screen */
	void sg_User_register_mouse(int _x, int _y) {
		
		if (((_x >= 88) && (_x <= 235))
				&& ((_y >= 38) && (_y <= 54))) {
			// account field
			sg_localEditHandle = 6;
			sanguo_showLocalInput("\u8d26\u53f7", "", 1, 16);
			sg_gn_sel = 0;
		}
		if (((_x >= 88) && (_x <= 235))
				&& ((_y >= 55) && (_y <= 71))) {
			// password field
			sg_localEditHandle = 7;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
			sg_gn_sel=1;
		}
		
		if ( _x >= 75
				&& _x < 169 && _y >= 230 && _y <= 254) {
			// register

			int tmem = (int) (Runtime.getRuntime().totalMemory() / 1024L);
			connect_net.sendSanguo(6, "", 0, 0, 0,
					 tmem, Sanguo_h.cid, sg_user_phone,
					sg_user_password, "",1);
			sg_gn_sel = 2;
			sg_game_timex = 0;
			sg_gn_need_fl = true;
		}
		
		if (_x >= 10
				&& _x < 75 && _y >= 290 && _y <= 314) {
			// back
			sg_gn_need_fl = true;
			change_GameState(20);
			sg_gn_sel = 0;
			sg_game_timex = 0;
		}
	
	}
	
	/** Touch handling of the logon screen */
	void sg_Logon_game_mouse(int _x, int _y) {
		
		if (((_x >= 44) && (_x < 175))
				&& ((_y >= 38) && (_y <= 54))) {
			// account field
			sg_localEditHandle = 6;
			sanguo_showLocalInput("\u8d26\u53f7", "", 1, 16);
			sg_Logon_game_index = 0;
		}
		
		if (((_x >= 175) && (_x <= 191))
				&& ((_y >= 38) && (_y <= 54))) {
			// saved accounts drop-down
			sg_Select_Accounts_index = 0;
			sg_Logon_game_index = 1;
			change_GameState(12);
		}
		
		if (((_x >= 44) && (_x <= 191))
				&& ((_y >= 55) && (_y <= 71))) {
			// password field
			sg_localEditHandle = 7;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
			sg_Logon_game_index = 2;
		}
		

		if (_x > 75
				&& _x < 170 && _y >= 210 && _y <= 234) {
			// logon
			 sg_gn_need_fl = true;
			 sg_Logon_game_index = 3;
			connect_net.sendSanguo(2, "", 0, 0, 0, 0, Sanguo_h.cid,
					                                                        sg_user_phone, sg_user_password, "",1);
		} 
		
		if (_x > 160
				&& _x < 235 && _y >= 290 && _y <= 314) {
			// change password
			sg_gn_need_fl = true;
			sg_change_password_index = 0;
			change_GameState(9);
		}
		
		if (_x > 10
				&& _x < 75 && _y >= 290 && _y <= 314) {
			// back
			sg_gn_need_fl = true;
			change_GameState(20);
		}

	}
	
	/** Touch handling of the saved accounts list */
	void sg_Select_Accounts_mouse(int _x, int _y) {
		
		if(sg_user_phone3!=null){
			
			if (((_x >= 44) && (_x < 191))
					&& ((_y >= 44) && (_y <= 60))) {
				sg_Select_Accounts_index = 0;
				sg_gn_need_fl = true;
				
				sg_user_phone = sg_user_phone3;
				sg_user_password = sg_user_password3;
			}
			else if (((_x >= 44) && (_x <= 191))
					&& ((_y >= 60) && (_y <= 76))) {
				sg_Select_Accounts_index = 1;
				sg_gn_need_fl = true;
				
				sg_user_phone = sg_user_phone2;
				sg_user_password = sg_user_password2;
			}
			else if (((_x >= 44) && (_x <= 191))
					&& ((_y >= 76) && (_y <= 91))) {
				sg_Select_Accounts_index = 2;
				sg_gn_need_fl = true;
				
				sg_user_phone = sg_user_phone1;
				sg_user_password = sg_user_password1;
			}
			
		}
		else if(sg_user_password2!=null){
			
			if (((_x >= 44) && (_x < 191))
					&& ((_y >= 44) && (_y <= 60))) {
				sg_Select_Accounts_index = 0;
				sg_gn_need_fl = true;
				
				sg_user_phone = sg_user_phone2;
				sg_user_password = sg_user_password2;
			}
			else if (((_x >= 44) && (_x <= 191))
					&& ((_y >= 60) && (_y <= 76))) {
				sg_Select_Accounts_index = 1;
				sg_gn_need_fl = true;
				
				sg_user_phone = sg_user_phone1;
				sg_user_password = sg_user_password1;
			}
		
		}
		else if(sg_user_password1!=null){
			
			if (((_x >= 44) && (_x < 191))
					&& ((_y >= 44) && (_y <= 60))) {
				sg_Select_Accounts_index = 0;
				sg_gn_need_fl = true;
				
				sg_user_phone = sg_user_phone1;
				sg_user_password = sg_user_password1;
			}
			 
		}
		
		change_GameState(2);
	}
	

	/** Key handling of the logon screen */
	void sg_Logon_game_key() {
		
		if (sg_Logon_game_index==0) {
			sg_localEditHandle = 6;
			sanguo_showLocalInput("\u8d26\u53f7", "", 1, 16);
		}
		
		if (sg_Logon_game_index==1) {
			sg_Select_Accounts_index = 0;
			change_GameState(12);
		}
		
		if (sg_Logon_game_index==2) {
			sg_localEditHandle = 7;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
		}
		if (sg_Logon_game_index==3) {
			 sg_gn_need_fl = true;
			connect_net.sendSanguo(2, "", 0, 0, 0, 0, Sanguo_h.cid,
					sg_user_phone, sg_user_password, "",1);
		}
	}
	
	/** Key handling of the change password screen */
	void sg_change_password_key1() {
		if (sg_change_password_index==0) {
			sg_localEditHandle = 6;
			sanguo_showLocalInput("\u8d26\u53f7", "", 1, 16);
		}
		
		if (sg_change_password_index==1) {
			sg_localEditHandle = 7;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
		}
		
		if (sg_change_password_index==2) {
			sg_localEditHandle = 5;
			sanguo_showLocalInput("\u5bc6\u7801", "", 1, 16);
		}
		if (sg_change_password_index==3) {
			connect_net.sendSanguo(9, "", 0, 0, 0, 0, 0,
					sg_user_phone, sg_user_password, sg_user_new_password,1);
		}
	}
	
	/**
	 * Key handling of the saved accounts list
	 */
	void sg_Select_Accounts_key() {
		
		if(sg_user_phone3!=null){
			if (sg_Select_Accounts_index==0) {
					sg_gn_need_fl = true;
					sg_user_phone = sg_user_phone3;
					sg_user_password = sg_user_password3;
			}
			else if (sg_Select_Accounts_index==1) {
					sg_gn_need_fl = true;
					sg_user_phone = sg_user_phone2;
					sg_user_password = sg_user_password2;
				
			}
			else if (sg_Select_Accounts_index==2) {
					sg_gn_need_fl = true;
					sg_user_phone = sg_user_phone1;
					sg_user_password = sg_user_password1;
				
			}
		}
		else if(sg_user_password2!=null){
			if (sg_Select_Accounts_index==0) {
					sg_gn_need_fl = true;
					sg_user_phone = sg_user_phone2;
					sg_user_password = sg_user_password2;
				
			}
			else if (sg_Select_Accounts_index==1) {
					sg_gn_need_fl = true;
					sg_user_phone = sg_user_phone1;
					sg_user_password = sg_user_password1;
				
			}
		}
		else if(sg_user_password1!=null){
			if (sg_Select_Accounts_index==0) {
					sg_gn_need_fl = true;
					sg_user_phone = sg_user_phone1;
					sg_user_password = sg_user_password1;
				
			}
		}
		
		change_GameState(2);
	}

	/**
	 * Focus movement on the logon screen
	 */
	void sg_Logon_game_UP() {
		if (sg_Logon_game_index > 0) {
			sg_Logon_game_index--;
			sg_gn_need_fl = true;
		}
	}

	void sg_Logon_game_DOWN() {
		if (sg_Logon_game_index < 3) {
			sg_Logon_game_index++;
			sg_gn_need_fl = true;
		}
	}

	/** Focus movement on the change password screen */
	void sg_Change_Password1_UP() {
		if (sg_change_password_index > 0) {
			sg_change_password_index--;
			sg_gn_need_fl = true;
		}
	}

	void sg_Change_Password1_DOWN() {
		if (sg_change_password_index < 3) {
			sg_change_password_index++;
			sg_gn_need_fl = true;
		}
	}

	/** Focus movement in the saved accounts list */
	void sg_Select_Accounts_UP() {
		if (sg_Select_Accounts_index > 0) {
			sg_Select_Accounts_index--;
			sg_gn_need_fl = true;
		}
	}

	void sg_Select_Accounts_DOWN() {
		if(sg_user_password3!=null){
			if (sg_Select_Accounts_index < 2) {
				sg_Select_Accounts_index ++;
				sg_gn_need_fl = true;
			}
		}	
		else if(sg_user_password2!=null){
			if (sg_Select_Accounts_index < 1) {
				sg_Select_Accounts_index ++;
				sg_gn_need_fl = true;
			}	
		}
		else if (sg_Select_Accounts_index == 0) {
			sg_Select_Accounts_index = 0;
			sg_gn_need_fl = true;
		}
		
	}

	
	/** Focus movement on the register screen */
	void sg_register_UP(){
		if (sg_gn_sel>0) {
			sg_gn_sel--;
			sg_gn_need_fl = true;
		}
		
	}
	
	void sg_register_DOWN(){
		if (sg_gn_sel<2) {
			sg_gn_sel++;
			sg_gn_need_fl = true;
		}
		
	}
	
	
	
	/**
	 * Touch handling of the bottom tool bar; the action ids depend on the current group
	 */
	public void sg_400Tool_mouse(int _x, int _y) {
		int actid1 = 1000 , actid2 = 1192 , actid3 = 1160 , actid4 = 1521 , actid5 = 1120  ;
		
		if(sg_400_group_index == 1){
			actid1 = 1000;
			actid2 = 1192;
			actid3 = 1160;
			actid4 = 1521;
			actid5 = 1120;
		}
		else if(sg_400_group_index == 2){
			actid1 = 1055;
			actid2 = 2072;
			actid3 = 4199;
			actid4 = 1170;
			actid5 = 1150;
		}
		else if(sg_400_group_index == 3){
			actid1 = 1204;
			actid2 = 1227;
			actid3 = 90;
			actid4 = 96;
			actid5 = 1;
		}
		
		
		
		if (_x <= 48) {
			connect_net.sendSanguo(actid1, sg_sid, 0, 0, 0, 0, 0,
					"", "", "",1);
			
			
			sg_sel_index = -1*41;
			sg_gn_sel = -1;
		} else if (_x < 96) {
			connect_net.sendSanguo(actid2, sg_sid, 0, 0, 0, 0, 0,
					"", "", "",1);

			
			sg_sel_index = -1*42;
			sg_gn_sel = -1;
		} else if (_x < 144) {
			connect_net.sendSanguo(actid3, sg_sid, 0, 0, 0, 0, 0,
					"", "", "",1);
			sg_sel_index = -1*43;
			sg_gn_sel = -1;
		} else if (_x < 192) {
			connect_net.sendSanguo(actid4, sg_sid, 0, 0, 0, 0, 0,
					"", "", "",1);

			

			sg_sel_index = -1*44;
			sg_gn_sel = -1;
		} else {
			// action id 1 means "exit": ask for confirmation instead of sending
			if(actid5 == 1 ){
				show_MSG_SEL_Box(Sanguo_h.STR_SG_UI_EXIT, Sanguo_h.STR_SG_UI_EXIT_DC, 9090, 0, 0, 0, 0, 1);
			}
			else{
				connect_net.sendSanguo(actid5, sg_sid, 0, 0, 0, 0, 0,
						"", "", "",1);

				sg_sel_index = -1*45;
				sg_gn_sel = -1;
			}
		}
		
		canvas.draw_400_tool_sel();

	}
	
	/***********
	 * 
	 * Keyboard functions
	 * 
	 *************/
	
	void sg_KeyBoard_UP() {
		if (sg_keyboard_index > 0) {
			sg_keyboard_index--;
		} else if(sg_keyboard_index == 0){
			sg_keyboard_index = 11;
		}

		sg_gn_need_fl = true;
		
	}
	
	void sg_KeyBoard_DOWN() {
		if(sg_keyboard_index<-1){
			sg_keyboard_index=-1;
		}
		if (sg_keyboard_index < 11) {
			sg_keyboard_index++;
		} else {
			sg_keyboard_index = 0;
		}

		sg_gn_need_fl = true;
	}
	
	void sg_KeyBoard_Sel() {
		if (sg_keyboard_index == 11) {
			// speak in chat
			if (keyboard_gn_list[sg_keyboard_index].act_id > 0) {
				connect_net.sendSanguo(keyboard_gn_list[sg_keyboard_index].act_id, sg_sid, keyboard_gn_list[sg_keyboard_index].p1, keyboard_gn_list[sg_keyboard_index].p2, keyboard_gn_list[sg_keyboard_index].p3, keyboard_gn_list[sg_keyboard_index].p4, keyboard_gn_list[sg_keyboard_index].p5,
						"", "", "",1);
			} else {
				if(sg_site_chat_type != 0 ){
					sanguo_showLocalInput("\u53d1\u8a00", "", 1, 100);
				}
				else{
					show_MSG_Box(Sanguo_h.STR_SG_BNFY);
				}
			}
		} else if (sg_keyboard_index == 10) {
			// switch chat channel
			if (keyboard_gn_list[sg_keyboard_index].act_id > 0) {
				connect_net.sendSanguo(keyboard_gn_list[sg_keyboard_index].act_id, sg_sid, keyboard_gn_list[sg_keyboard_index].p1, keyboard_gn_list[sg_keyboard_index].p2, keyboard_gn_list[sg_keyboard_index].p3, keyboard_gn_list[sg_keyboard_index].p4, keyboard_gn_list[sg_keyboard_index].p5,
						"", "", "",1);
			} else {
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
				change_GameState(1);
			}
		} else if (sg_keyboard_index == 2) {
			// messages
			if (keyboard_gn_list[sg_keyboard_index].act_id > 0) {
				connect_net.sendSanguo(keyboard_gn_list[sg_keyboard_index].act_id, sg_sid, keyboard_gn_list[sg_keyboard_index].p1, keyboard_gn_list[sg_keyboard_index].p2, keyboard_gn_list[sg_keyboard_index].p3, keyboard_gn_list[sg_keyboard_index].p4, keyboard_gn_list[sg_keyboard_index].p5,
						"", "", "",1);
			} else {
				if (sg_tit_msg_state > 0) {
					sg_Open_tit_msg();
				} else {
					show_MSG_Box(Sanguo_h.STR_SG_ZWXX);
				} 
			}
		} else if (sg_keyboard_index == 9) {
			// chat log
			if (keyboard_gn_list[sg_keyboard_index].act_id > 0) {
				connect_net.sendSanguo(keyboard_gn_list[sg_keyboard_index].act_id, sg_sid, keyboard_gn_list[sg_keyboard_index].p1, keyboard_gn_list[sg_keyboard_index].p2, keyboard_gn_list[sg_keyboard_index].p3, keyboard_gn_list[sg_keyboard_index].p4, keyboard_gn_list[sg_keyboard_index].p5,
						"", "", "",1);
			} else {
				sg_chat_list_h = 235;
				sg_dialog_draw_ok = 0;
				change_GameState(65);
			}
		} else {
			// other keys send their configured action
			connect_net.sendSanguo(keyboard_gn_list[sg_keyboard_index].act_id, sg_sid, keyboard_gn_list[sg_keyboard_index].p1, keyboard_gn_list[sg_keyboard_index].p2, keyboard_gn_list[sg_keyboard_index].p3, keyboard_gn_list[sg_keyboard_index].p4, keyboard_gn_list[sg_keyboard_index].p5,
					"", "", "",1);

		}
	}

	
	/**
	 * Touch handling of the keyboard buttons (3 columns, 4 rows)
	 */
	void sg_KeyBoard_mouse_down(int _x, int _y) {
		if (_x >= 35
				&& _x <= 85) {
			if (_y >= 87 && _y <= 107) {
				sg_keyboard_index = 0;
				sg_KeyBoard_Sel();
			} else if (_y >= 117 && _y <= 137) {
				sg_keyboard_index = 3;
				sg_KeyBoard_Sel();
			} else if (_y >= 147 && _y <= 167) {
				sg_keyboard_index = 6;
				sg_KeyBoard_Sel();
			} else if (_y >= 177 && _y <= 197) {
				sg_keyboard_index = 9;
				sg_KeyBoard_Sel();
			}
		} else if (_x >= 95
				&& _x <= 145) {
			if (_y >= 87 && _y <= 107) {
				sg_keyboard_index = 1;
				sg_KeyBoard_Sel();
			} else if (_y >= 117 && _y <= 137) {
				sg_keyboard_index = 4;
				sg_KeyBoard_Sel();
			} else if (_y >= 147 && _y <= 167) {
				sg_keyboard_index = 7;
				sg_KeyBoard_Sel();
			} else if (_y >= 177 && _y <= 197) {
				sg_keyboard_index = 10;
				sg_KeyBoard_Sel();
			}
		} else if (_x >= 155
				&& _x <= 205) {
			if (_y >= 87 && _y <= 107) {
				sg_keyboard_index = 2;
				sg_KeyBoard_Sel();
			} else if (_y >= 117 && _y <= 137) {
				sg_keyboard_index = 5;
				sg_KeyBoard_Sel();
			} else if (_y >= 147 && _y <= 167) {
					sg_keyboard_index = 8;
				sg_KeyBoard_Sel();
			} else if (_y >= 177 && _y <= 197) {
				sg_keyboard_index = 11;
				sg_KeyBoard_Sel();
			}
		}
			if (_x>=24 && _x<=91 
		    		&&	_y>=210&&_y<=236) {
		    	// back to chat
		    	change_GameState(1);
		    }	
	}

}
