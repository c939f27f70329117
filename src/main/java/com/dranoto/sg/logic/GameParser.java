/*
 * Decodes a server response buffer into game state. The buffer is a run of packets, each a 2-byte
 * big-endian action id, a 4-byte big-endian length and a payload. read walks these packets and
 * hands each payload to an unpack_ method chosen by id. Each unpack_ method reads its payload from
 * offset 0 with unpack_H, unpack_i and length-prefixed strings via copyArray. It writes the
 * results straight into fields of sc.sg and often calls change_GameState. During a parse read
 * raises sc.isPause and sc.parser_working, and it clears them on both of its return paths.
 */
package com.dranoto.sg.logic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.dranoto.sg.LwsgActivity;
import com.dranoto.sg.bean.Arealist_Item;
import com.dranoto.sg.bean.Ct_Info;
import com.dranoto.sg.bean.Fight_ACT_Info;
import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Fight_USER_Info_TMP;
import com.dranoto.sg.bean.Fight_USER_Result;
import com.dranoto.sg.bean.Fight_replay_role_item_point;
import com.dranoto.sg.bean.Gn_list_item;
import com.dranoto.sg.bean.Login_Role_Info;
import com.dranoto.sg.bean.Map_info_Item;
import com.dranoto.sg.bean.Page_nr_Item;
import com.dranoto.sg.bean.Site_User_Info;
import com.dranoto.sg.bean.Upgrade_Info;
import com.dranoto.sg.bean.keyboard_list_item;

import java.io.DataInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class GameParser {

	/**
	 * Canvas whose sg object receives every decoded value; read also toggles this canvas's isPause
	 * and parser_working flags around each parse.
	 */
	private Game_Canvas sc;

	/**
	 * Stores the canvas and asks the runtime for a garbage collection; an exception from that
	 * request is printed and otherwise ignored.
	 */
	public GameParser(Game_Canvas sc) {
		this.sc = sc;
		try {
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void read(DataInputStream dis) {
		
	}
	
	/**
	 * @param temp
	 *            收到的数据
	 * @return 读取包的结果
	 */
	public int read(final byte[] temp) {
		// Caps loop passes at 50, counting the zero-id entries skipped below, so a buffer full of
		// zero ids cannot keep the loop going.
		int run_count = 0;
		// Stays 1 on every path that reaches the end of the method, including when a handler
		// threw; only the bad-length path returns something else.
		int rtn_result = 1;
		// act_count counts non-zero packets, and act_count_dis counts only the types that bump it
		// in the switch; both feed the wait test after the loop.
		byte act_count = 0 , act_count_dis = 0;
		byte[] pSanguo = null ;
		
		int r_act_id = 0 , r_act_len = 0 ;
		
		// Pause and busy flags are raised before any packet is applied; both the -7 return and the
		// normal end lower them again.
		sc.isPause =true;
		int allLen = 0 ;
		try {
			sc.parser_working = true;
			
			// Needs more than two bytes left for another id. Example: bytes 00 05 00 00 00 03 41
			// 42 43 give id 5 and length 3, a 3-byte payload, and allLen 9, which ends the loop.
			while (temp.length-allLen > 2 && run_count<50) {
				run_count ++;
				
				r_act_id	= unpack_H(temp , allLen);
				allLen += 2;
				// 协议号为0时没有后续内容，直接读下一个
				if(r_act_id == 0){
				    continue;
				}
				act_count ++;
				// If fewer than four bytes follow the id, unpack_i reads past the array, and the
				// catch below ends the loop.
				r_act_len = unpack_i(temp , allLen);
				allLen += 4;
				
				//数据包异常！！
				if(r_act_len > temp.length-allLen ){
					sc.sg.sg_net_wait = false;
					sc.sg.netProcPhase = 2;
					
					sc.isPause =false;
					sc.parser_working = false;
					return -7;
				}
				
				// Copies the payload into its own array, so every handler can index from 0 and
				// receives its array length as len.
				pSanguo = new byte[r_act_len];
				System.arraycopy(temp , allLen , pSanguo , 0 , pSanguo.length);
				allLen += pSanguo.length;
				
				// Ids not listed fall through without effect, because allLen has already moved
				// past their payload.
				switch(r_act_id )
				{
				case Sanguo_h.SANGUO_ACTCODE_RPS_AREALIST:
					unpack_AreaList(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.ACTCODE_REQ_Logon:
					unpack_Logon_game(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_LOGIN:
					unpack_Login(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.ACTCODE_REQ_save_phone_password:
					unpack_save_phone_password(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.ACTCODE_REQ_QUICKREGISTER:
					unpack_QuickRegister(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.ACTCODE_REQ_Change_Password:
					unpack_change_phone_password(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_INFO:
					unpack_tit_msg(pSanguo , pSanguo.length);
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_CHANGE_STATE:
					unpack_Change_State(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_MSGBOX:
					// Zeroed before decoding, so an empty payload, which makes unpack_MSGBOX fail
					// on its first byte, leaves no box shown.
					sc.sg.sg_msg_box_type = 0;
					act_count_dis ++;
					unpack_MSGBOX(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_C_QRTN_SITE:
					unpack_C_Q_Rtn_Site(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_GOTO_URL:
					unpack_Go_Url(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_CHAT:
					unpack_SITE_Chat_Short(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_CHAT_LIST:
					unpack_Chat_List(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_CHAT_ALL:
					unpack_SITE_Chat_All(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_12GN:
					unpack_12GN(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_KeyboardGN:
					unpack_keyboard(pSanguo,pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_SITE:
					unpack_SITEINFO(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_MAP_Line:
					unpack_MAP_Line(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_MAP_Cont:
					unpack_MAP_Content(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_Main_Site_index:
					unpack_Main_Site_index(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_MOVE_Prompt:
					unpack_MOVE_Prompt(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_SITEUSER_MINI:
					unpack_Site_User_List(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_HELP_TXT:
					unpack_HELPER_TXT(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_HELP_TXT_Link:
					unpack_HELPER_TXT_Link(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_HELP_MSGBOX:
					unpack_HELPMSG_BOX_TXT(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_ATTENTION_TXT:
					unpack_ATTENTION_TXT(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_ATTENTION_TXT_link:
					unpack_ATTENTION_TXT_Link(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_NPCLIST:
					unpack_NPC_List(pSanguo , pSanguo.length);
					// Receiving an NPC list, like an NPC dialog below, dismisses any message box
					// after decoding.
					sc.sg.sg_msg_box_type = 0;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_NPC_DIALOG:
					unpack_NPC_DIALOG(pSanguo , pSanguo.length);
					sc.sg.sg_msg_box_type = 0;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_USERINFO:
					unpack_USERINFO(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_CT_INFO:
					unpack_Ct_info(pSanguo,pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_INIT_FIGHT:
					act_count_dis ++;
					// Moves to state 90 unless already there, then unpack_INIT_FIGHT decides
					// whether to move on to 95.
					if(sc.sg.sg_game_state != 90){
						sc.sg.change_GameState(90);
					}
					unpack_INIT_FIGHT(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_FIGHT_Operation_Limit:
					unpack_FIGHT_Player_Operation_Limit(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_FIGHT_HORSE:
					unpack_FIGHT_HORSE(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_FIGHT_ITEM_TYPE:
					unpack_FIGHT_item_type(pSanguo,pSanguo.length);
					break;	
				case Sanguo_h.SANGUO_ACTCODE_RPS_ROUND_WAIT_FIGHT:
					unpack_WAIT_FIGHT(pSanguo , pSanguo.length);
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_ROUND_FIGHT_LOGS:
					unpack_FIGHT_Logs(pSanguo , pSanguo.length);
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_ROUND_FIGHT_CHANGE_ROLE:
					unpack_FIGHT_change_role(pSanguo,pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_FIGHT_IS_REPLAY:
					unpack_FightIsReplay(pSanguo,pSanguo.length);
					// A replay packet clears the wait flag itself, whatever else the buffer
					// carries.
					sc.sg.sg_net_wait = false;
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_UPGRADE_INFO:
					unpack_sg_upgrade_info(pSanguo,pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_FIGHT_IS_RECORD:
					unpack_Fight_Is_record(pSanguo,pSanguo.length);
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_FIGHT_ARROW_PROMPT:
					unpack_FIGHT_ARROW_PROMPT(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_ROUND_FIGHT_RESULT:
					unpack_FIGHT_RESULT(pSanguo , pSanguo.length);
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_RESULT_PAR:
					unpack_FIGHT_RESULT_parameter(pSanguo , pSanguo.length);
					break;
				case Sanguo_h.SANGUO_ACTCODE_RPS_GEL_PAGE:
					// An open box is dismissed only once sg_msg_box_draw_OK is non-zero; a box
					// still being drawn survives the page.
					if(sc.sg.sg_msg_box_type > 0 &&
							sc.sg.sg_msg_box_draw_OK !=0){
							sc.sg.sg_msg_box_type = 0;
					}
					unpack_GLN_Page(pSanguo , pSanguo.length);
					act_count_dis ++;
					break;
				case Sanguo_h.SANGUO_ACTCODE_REQ_RECORD_PAY:
					unpack_RECORD_PAY(pSanguo,pSanguo.length);
					break;
				case Sanguo_h.ACTCODE_REQ_RECORD_CARDPAY:
					unpack_RECORD_CARDPAY(pSanguo,pSanguo.length);
					break;
				}
			}
			
		} catch (Exception e) {
			// Any exception in a handler lands here and drops the rest of the buffer, but the
			// cleanup below still runs and 1 is returned.
			e.printStackTrace();
		}
		
		// Each completed parse resets the network error counter.
		sc.sg.sg_net_error_count = 0 ;
		// A box marked to close on the next reply (net_cls 1) is closed here; unpack_MSGBOX sets
		// net_cls 0, so a box from this same buffer stays.
		if(sc.sg.sg_msg_box_net_cls == 1 && sc.sg.sg_msg_box_type > 0){
			sc.sg.sg_msg_box_type = 0;
		}
		// Title message states of 10 or more are cleared once handled, and a list refresh is
		// requested.
		if(sc.sg.sg_tit_msg_state >= 10){
			sc.sg.sg_tit_msg_state = 0;
			sc.sg.sg_gn_need_fl = true;
		}
		
		// Clears waiting only when every non-zero packet was of a counted type. Example: MSGBOX
		// plus USERINFO gives 2 - 1 = 1, so waiting stays; MSGBOX alone gives 0 and clears it. An
		// empty buffer also gives 0.
		if(act_count - act_count_dis == 0){
			sc.sg.sg_net_wait = false;
			sc.sg.sg_gn_need_fl = true;
		}
		
		sc.sg.netProcPhase = 2;
		sc.isPause =false;
		sc.parser_working = false;
		return rtn_result;
	}
	//充值结果
	void unpack_RECORD_PAY(byte[] data, int len){
		// Skips four leading bytes, then reads a 2-byte state; the second 2-byte field is read and
		// discarded.
		int allLen =0;
		
			allLen+=4;
			int state = unpack_H(data, allLen);
			allLen+=2;
			unpack_H(data, allLen);
			allLen+=2;
			// Only state 1 leaves the game state alone; any other state switches to 110.
			if(state != 1){
				sc.sg.change_GameState(110);
			}
	}
	
	//充值卡充值
	void unpack_RECORD_CARDPAY(byte[] data, int len){
		int allLen =0;
		
		  	// Order id is a one-byte length at offset 0, followed by its bytes.
		  	int s_len = data[allLen];	
		  	String order_id = new String(data,++allLen,s_len);
		  	allLen+=s_len;
			
			int state = unpack_H(data, allLen);
			// The +3 passes the 2-byte state and the rmb length byte, so data[allLen-1] is that
			// length. Example: a 3-byte order id puts the state at 4..5, the rmb length at 6 and
			// the rmb text from 7.
			allLen+=3;
		
			// rmb, callbackurl and seller are decoded with the platform default charset; only the
			// product name is decoded as GB2312.
			String rmb = new String(data,allLen,data[allLen-1]);
			allLen+=data[allLen-1]+1;
			
			byte[] product_name_byte=copyArray(data, allLen, data[allLen-1]);
			// This default survives only if GB2312 is unsupported; the exception is swallowed.
			String product_name="Exchange Gold";
			try {
				product_name=new String(product_name_byte,"gb2312");
				} catch (UnsupportedEncodingException e) {
				
				}
			// Each +1 moves past the next field's length byte, which is why every read uses
			// data[allLen-1] as its length.
			allLen+=data[allLen-1]+1;
	    
			String callbackurl = new String(data,allLen,data[allLen-1]);
			allLen+=data[allLen-1]+1;
			
			String seller = new String(data,allLen,data[allLen-1]);
			allLen+=data[allLen-1];
			
			// State 2 hands the five strings to LwsgActivity.mHandler as a Message with what 1;
			// any other state switches to 110.
			if(state == 2){
				Message msg = new Message();
				msg.what = 1;
				//传递参数
				Bundle b = new Bundle();
				b.putString("order_id", order_id);
				b.putString("product_name", product_name);
				b.putString("callbackurl", callbackurl);
				b.putString("rmb", rmb);
				b.putString("seller", seller);
				msg.setData(b);
				 //发消息
				LwsgActivity.mHandler.sendMessage(msg);
			}else{
				sc.sg.change_GameState(110);
			}
	}
	/**
	 * 加载用户手机与密码
	 * 
	 */
	void unpack_QuickRegister(byte[] data, int len){
		// Layout: phone length byte at 0, phone bytes, password length byte, then password bytes.
		int allLen =0;
		
		// Blanked first, so a payload that fails to decode leaves empty strings instead of the
		// previous values.
		sc.sg.sg_user_phone = "";
		sc.sg.sg_user_password = "";
		allLen ++;
		
		 // 手机号
	    sc.sg.sg_user_phone = new String(data , allLen ,  data[0]);
	    // Example: an 11-byte phone occupies 1..11, allLen becomes 13, and the password length
	    // sits at data[12].
	    allLen += data[0] + 1;
	    
	    // 密码
	    sc.sg.sg_user_password = new String(data, allLen ,  data[allLen - 1]);
	    allLen += data[allLen - 1];
	    
	   	// Unlike the three credential handlers below, this one only stores the pair and moves to
	   	// state 7.
	   	sc.sg.change_GameState(7);
	}
	/**
	 * 登录 游戏请求
	 * 
	 */
	void unpack_Logon_game(byte[] data, int len){
		// Same payload layout as unpack_QuickRegister.
		int allLen =0;
		sc.sg.sg_user_phone = "";
		sc.sg.sg_user_password = "";
		allLen ++;
		
		 // 手机号
	    sc.sg.sg_user_phone = new String(data , allLen ,  data[0]);
	    allLen += data[0] + 1;
	    
	    // 密码
	    sc.sg.sg_user_password = new String(data, allLen ,  data[allLen - 1]);
	    allLen += data[allLen - 1];
	    	
	    // After storing the pair it calls load_phone_password, then change_phone_password, then
	    // switches to state 2, in that order.
	    sc.sg.load_phone_password();
	    // 改密码
	    sc.sg.change_phone_password();
	    sc.sg.change_GameState(2);

	}
	
	/**
	 * 加载用户手机与密码
	 * 
	 */
	void unpack_save_phone_password(byte[] data, int len){
		// Same layout as unpack_QuickRegister; it then calls load_phone_password and
		// save_phone_password and leaves the game state alone.
		int allLen =0;
		
		sc.sg.sg_user_phone = "";
		sc.sg.sg_user_password = "";
		allLen ++;
		
		 // 手机号
	    sc.sg.sg_user_phone = new String(data , allLen ,  data[0]);
	    allLen += data[0] + 1;
	    
	    // 密码
	    sc.sg.sg_user_password = new String(data, allLen ,  data[allLen - 1]);
	    allLen += data[allLen - 1];
	    	
	    sc.sg.load_phone_password();
	    sc.sg.save_phone_password();
	}
	/**
	 * 更换用户手机与密码
	 * 
	 */
	void unpack_change_phone_password(byte[] data, int len){
		// Same layout as unpack_QuickRegister; it resets sg_change_password_index to 0 before
		// load_phone_password and change_phone_password, with no state change.
		int allLen =0;
		
		sc.sg.sg_user_phone = "";
		sc.sg.sg_user_password = "";
		allLen ++;
		
		 // 手机号
	    sc.sg.sg_user_phone = new String(data , allLen ,  data[0]);
	    allLen += data[0] + 1;
	    
	    // 密码
	    sc.sg.sg_user_password = new String(data, allLen ,  data[allLen - 1]);
	    allLen += data[allLen - 1];
	    
	   	sc.sg.sg_change_password_index = 0;
	    sc.sg.load_phone_password();
	    sc.sg.change_phone_password();
	    
	}
	
	/**
	 * 区服列表
	 * 
	 */
	void unpack_AreaList(byte[] data, int len){
		Sanguo_Game.debug_print("unpack_AreaList -----------------------");
		int allLen =0;
		int areaLen = 30;

		short arealitIndex = 0;
		// Previous sub-area data is freed before the list is rebuilt.
		sc.sg.free_SubArea_data();
		// The first four bytes are the user id; area entries follow.
		sc.sg.sg_user_id = unpack_i(data, allLen) ;
		allLen += 4;
		// Scratch array is sized 80, but the loop stops at areaLen (30); an exact-size copy is
		// made afterwards.
		Arealist_Item[] tmp_area_list = new Arealist_Item[areaLen*2+20];
		// Entry layout: id byte, name length byte, name, style, state, url length byte, url, r, g,
		// b, descr length byte, descr. That is 10 + name + url + descr bytes; for example 4, 0 and
		// 6 give 20.
		while(len - allLen > 0 && arealitIndex < areaLen){
		
			tmp_area_list[arealitIndex] = new Arealist_Item();
			tmp_area_list[arealitIndex].id = data[allLen];
			// +2 passes the id and the name length byte.
			allLen = allLen + 2;

			tmp_area_list[arealitIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];

			tmp_area_list[arealitIndex].style = data[allLen];
			allLen = allLen + 1;
			tmp_area_list[arealitIndex].state = data[allLen];
			// +1 + 1 passes state and the url length byte.
			allLen = allLen + 1 + 1;
			tmp_area_list[arealitIndex].smod_url = new String(data ,  allLen , data[allLen - 1]);
			allLen = allLen + data[allLen - 1];
			tmp_area_list[arealitIndex].r = data[allLen];
			allLen ++;
			tmp_area_list[arealitIndex].g = data[allLen];
			allLen ++;
			tmp_area_list[arealitIndex].b = data[allLen];
			// +2 passes b and the descr length byte.
			allLen = allLen + 2;
	
			tmp_area_list[arealitIndex].descr = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			arealitIndex ++;

		}
		
		// The item count doubles as the area list size before the switch to state 30.
		sc.sg.sg_page_item_count = arealitIndex;
		sc.sg.area_list = new Arealist_Item[arealitIndex];
		for(int k = 0; k < arealitIndex; k ++){
			sc.sg.area_list[k] = tmp_area_list[k];
		}
		tmp_area_list = null;
		System.gc();
		sc.sg.change_GameState(30);
		
	}
	
	/**
	 * 登录后的角色列表
	 * 
	 */
	void unpack_Login(byte[] data, int len){
		Sanguo_Game.debug_print("---------------- unpack_Login()");
		int allLen =0;
		int index = 0;
		Login_Role_Info[] login_list_info;
		
		// Three role slots are always allocated and published before parsing, so slots with no
		// data stay default objects.
		login_list_info = new Login_Role_Info[3];
		for(int i=0;i<3;i++){
			login_list_info[i] = new Login_Role_Info();
		}
		sc.sg.login_role_list = login_list_info;
		sc.sg.free_img_data();
		
		allLen  += 2;
		// The sid length is the 2-byte value at offset 0 and the sid starts at 2. Example: length
		// 32 puts the page style at 34, the user-count length byte at 35 and its text from 36.
		sc.sg.sg_sid = new String(data , allLen ,  unpack_H(data , 0));
		allLen = unpack_H(data , 0) + 2;
		
		sc.sg.sg_page_style = data[allLen];
		allLen += 2;
		Sanguo_Game.debug_print("---------------- sg_page_style : " + sc.sg.sg_page_style);
		sc.sg.sg_site_user_num = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		Sanguo_Game.debug_print("---------------- sg_site_user_num : " + sc.sg.sg_site_user_num);
		Sanguo_Game.debug_print("---------------- sg_sid : " + sc.sg.sg_sid);
		Sanguo_Game.debug_print("---------------- len : " + len + " pos:" + allLen);
		
		// Role record: 4-byte id, then length-prefixed id_str, name, role and head, then one state
		// byte.
		while(len - allLen > 0 && index < 3){
			Sanguo_Game.debug_print("---------------- rr");
			sc.sg.login_role_list[index].id = unpack_i(data, allLen);
			allLen += 4;
			
			// Skips the id_str length byte.
			allLen += 1;
			sc.sg.login_role_list[index].id_str = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			
			sc.sg.login_role_list[index].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			
			sc.sg.login_role_list[index].role = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			
			sc.sg.login_role_list[index].head = new String(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			sc.sg.login_role_list[index].state = data[allLen];
			allLen += 1;
			
			// Each head image is loaded at 50x50 into a slot-specific field: slot 0 into
			// sg_page_img_bmp, 1 into user_head_bmp, 2 into tmp_img_bmp.
			if(sc.sg.login_role_list[index].head != null){
				if(index == 0){
					sc.sg.sg_page_img_bmp = sc.sg.readLocImg(sc.sg.login_role_list[index].head, 50, 50);
				}else if(index == 1){
					sc.sg.user_head_bmp = sc.sg.readLocImg(sc.sg.login_role_list[index].head, 50, 50);
				}else if(index == 2){
					sc.sg.tmp_img_bmp = sc.sg.readLocImg(sc.sg.login_role_list[index].head, 50, 50);
				}
			}
			index++;
		}
		
		// No roles received selects state 50; one or more selects 60.
		if(index == 0){
			sc.sg.change_GameState(50);
		}
		else{
			sc.sg.change_GameState(60);		
		}
		
	}
	
	/**
	 * 消息提示框
	 * 
	 */
	void unpack_MSGBOX(byte[] data, int len){
		int allLen =0;
		
		// Header: box type byte, then the text length as 2 bytes at offsets 1..2; the text starts
		// at 3.
		sc.sg.sg_msg_box_type = data[allLen];
		allLen +=3;
		
		sc.sg.sg_msg_box_text = copyArray(data , allLen ,  unpack_H(data , 1));
		
		// Recomputed from the header: text length plus 3 header bytes plus 1 for the button-name
		// length byte. Example: 40-byte text puts that length at data[43] and the name from 44.
		allLen =unpack_H(data , 1) + 3 + 1;
		// 确定选项描述
		sc.sg.sg_msg_box_but_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];

		// 确定demo表id
		sc.sg.sg_msg_box_act_id = (short) unpack_H(data , allLen);
		allLen += 2;

		// 确定功能参数
		sc.sg.sg_msg_box_act_P1 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_msg_box_act_P2 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_msg_box_act_P3 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_msg_box_act_P4 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_msg_box_act_P5 = unpack_i(data, allLen);
		// The extra 1 passes the cancel-name length byte.
		allLen += 4 + 1;

		// 取消选项描述
		sc.sg.sg_msg_box_but_cancel_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];

		// 取消demo表id
		sc.sg.sg_msg_box_act_cancel_id = (short) unpack_H(data , allLen);
		allLen += 2;

		// 取消功能参数
		sc.sg.sg_msg_box_act_cancel_P1 = unpack_i(data, allLen);
		allLen += 4;

		// 取消功能参数
		sc.sg.sg_msg_box_act_cancel_P2 = unpack_i(data, allLen);
		allLen += 4;

		// 取消功能参数
		sc.sg.sg_msg_box_act_cancel_P3 = unpack_i(data, allLen);
		allLen += 4;

		// 取消功能参数
		sc.sg.sg_msg_box_act_cancel_P4 = unpack_i(data, allLen);
		allLen += 4;

		// 取消功能参数
		sc.sg.sg_msg_box_act_cancel_P5 = unpack_i(data, allLen);
		allLen += 4;
		// Box height is 70 plus 14 per row of the text wrapped at width 170; three rows give 112.
		sc.sg.sg_msg_box_size = (short)(70+ (Sanguo_Game.unicodeTextRow(sc.sg.sg_msg_box_text , 170, 0)*14));
		// Resets drawing progress, height and the close-on-reply flag, and stamps the time, so
		// each new box starts from scratch.
		sc.sg.sg_msg_box_draw_OK = 0;
		sc.sg.msgBox_h  = 0;
		sc.sg.sg_msg_box_net_cls = 0;
		sc.sg.sg_msg_box_time = System.currentTimeMillis();
	}
	
	/**
	 * 剧情地点npc
	 * 
	 */
	void unpack_NPC_List(byte[] data, int len){
		int allLen =0;
		byte errIndex = 0;
		// Reset first, then set true by any entry with a non-zero act_type.
		sc.sg.sg_has_dh_npc = false;
		// Twelve fresh items replace the previous list on each call.
		sc.sg.gn_npc_list = new Gn_list_item[12];
		for(int i=0;i<12;i++){
			sc.sg.gn_npc_list[i] = new Gn_list_item();
		}
		
		// Entry layout: id (2 bytes), name length byte, name, type (2 bytes), act_type (2 bytes),
		// which is 7 + name bytes.
		while(len - allLen > 0 && errIndex < 12){
			
			sc.sg.gn_npc_list[errIndex].id = unpack_H(data,allLen);
			allLen += 2;
			
			allLen ++;
			
			sc.sg.gn_npc_list[errIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			sc.sg.gn_npc_list[errIndex].type = unpack_H(data,allLen);
			allLen += 2;
			
			sc.sg.gn_npc_list[errIndex].act_type = unpack_H(data,allLen);
			allLen += 2;
			
			if(sc.sg.gn_npc_list[errIndex].act_type !=0){
				sc.sg.sg_has_dh_npc =true;
			}
			
			errIndex ++;
		}
	
		sc.sg.gn_npc_list_size = errIndex;
		
	}
	
	/**
	 * 地图坐标点
	 * 
	 */
	void unpack_MAP_Line(byte[] data, int len){
		int allLen =0;
		
		byte arrayIndex = 0;
		sc.sg.map_info_Item = new Map_info_Item[20];
		
			for(int i=0;i<20;i++){
				sc.sg.map_info_Item[i] = new Map_info_Item();
			}
		// The first byte is a state; the rest is groups of four single-byte coordinates.
		sc.sg.map_info_state = data[allLen];
		allLen++;
		System.out.println("sc.sg.map_info_state="+sc.sg.map_info_state);
		// Up to 20 groups are read; a trailing group shorter than four bytes makes the read fail.
		while(len - allLen > 0 && arrayIndex < 20){
			
				sc.sg.map_info_Item[arrayIndex].x = data[allLen];
				allLen++;
				System.out.println("sc.sg.map_info_Item[i].x="+sc.sg.map_info_Item[arrayIndex].x);
				
				sc.sg.map_info_Item[arrayIndex].y = data[allLen];
				allLen++;
				System.out.println("sc.sg.map_info_Item[i].y="+sc.sg.map_info_Item[arrayIndex].y);
				
				sc.sg.map_info_Item[arrayIndex].x1 = data[allLen];
				allLen++;
				System.out.println("sc.sg.map_info_Item[i].x1="+sc.sg.map_info_Item[arrayIndex].x1);
				
				sc.sg.map_info_Item[arrayIndex].y1 = data[allLen];
				allLen++;
				System.out.println("sc.sg.map_info_Item[i].y1="+sc.sg.map_info_Item[arrayIndex].y1);
				
				arrayIndex++;

		}
		sc.sg.map_info_Item_size = arrayIndex;
		System.out.println("sc.sg.map_info_Item_size="+sc.sg.map_info_Item_size);
	}	
	
	/**
	 * 主地点功能索引，大于0时由服务器初始化地点功能
	 */
	void unpack_Main_Site_index(byte[] data, int len){
		int allLen =0;
		
		// A single byte; since it is signed, only values 1..127 trigger the server-driven site
		// setup.
		sc.sg.sg_main_site_gn_index = data[allLen];
		
		if(sc.sg.sg_main_site_gn_index > 0){
			sc.sg.chang_GN_For_SiteInit_byServer();
		}
	}
	
	/**
	 * 地图内容
	 * 
	 */
	void unpack_MAP_Content(byte[] data, int len){
		int allLen =0;
		
		byte arrayIndex_C = 0;
		// Three parallel arrays of 10 are replaced each time and filled with (type, x, y) byte
		// triples.
		sc.sg.map_info_type = new byte[10];
		sc.sg.map_info_x = new byte[10];
		sc.sg.map_info_y = new byte[10];
		System.out.println("sc.sg.map_info_type="+sc.sg.map_info_type);
		while(len - allLen > 0 && arrayIndex_C < 10){
			
			sc.sg.map_info_type[arrayIndex_C] = data[allLen];
			allLen++;
			sc.sg.map_info_x[arrayIndex_C] = data[allLen];
			allLen++;
			sc.sg.map_info_y[arrayIndex_C] = data[allLen];
			allLen++;
			arrayIndex_C++;

		}
		sc.sg.map_info_Cont_size = arrayIndex_C;
		System.out.println("999999999999999999999999="+arrayIndex_C);
	}	
	
	/**
	 * 按提示的方向选中移动项
	 * 
	 */
	void unpack_MOVE_Prompt(byte[] data, int len){
		int allLen =0;
		// Starts at -1 so that the first available exit counted becomes index 0.
		sc.sg.sg_yd_sel = -1;
		
		sc.sg.move_prompt = data[allLen];
		allLen++;
		 // Direction codes are 4 north, 2 west, 1 east, 3 south. Available exits are counted in
		 // that order until the prompted one, giving its index. Example: west and south open with
		 // prompt 3 give west 0, then south 1, and break. A gn_yd_list_size of 0 leaves -1.
		 for (byte i = 0; i < sc.sg.gn_yd_list_size ; i++) {
			if(sc.sg.sg_site_info.north >0){
				sc.sg.sg_yd_sel ++;
				if(sc.sg.move_prompt==4){
					break;
				}
			}
			if(sc.sg.sg_site_info.west >0){
				sc.sg.sg_yd_sel ++;
				if(sc.sg.move_prompt==2){
					break;
				}
			}
			if(sc.sg.sg_site_info.east >0){
				sc.sg.sg_yd_sel ++;
				if(sc.sg.move_prompt==1){
					break;
				}
			}
			if(sc.sg.sg_site_info.south >0){
				sc.sg.sg_yd_sel ++;
				if(sc.sg.move_prompt==3){
					break;
				}
			}
		 }
	}	

	/**
	 * 剧情地点动作
	 * 
	 */
	void unpack_12GN(byte[] data, int len){
		int allLen =0;
		
		byte Gn_sum = 0;

		// Fifteen fresh items replace the list. Entry layout: id (2 bytes), name length byte,
		// name, act_id (2 bytes), which is 5 + name bytes.
		sc.sg.gn_gn_list = new Gn_list_item[15];
		
		for(int i=0;i<15;i++){
			sc.sg.gn_gn_list[i] = new Gn_list_item();
		}
		while(len - allLen > 0 && Gn_sum < 15){
			
			sc.sg.gn_gn_list[Gn_sum] = new Gn_list_item();
			sc.sg.gn_gn_list[Gn_sum].id = unpack_H(data,allLen);
			allLen += 2;
			
			allLen ++;
			
			sc.sg.gn_gn_list[Gn_sum].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			sc.sg.gn_gn_list[Gn_sum].act_id = unpack_H(data,allLen);
			allLen += 2;
			
			Gn_sum++;
		}
		
		sc.sg.gn_gn_list_size = Gn_sum;
		
	}

	/**
	 * 多功能提示框
	 * 
	 */
	void unpack_HELPMSG_BOX_TXT(byte[] data, int len){
		int allLen =0;
		
		// Header: help type byte, position type byte, then x, y, w, h as 2-byte values.
		sc.sg.sg_helpmsg_type = data[allLen];
		allLen +=1;
		byte pos_type = data[allLen];
		allLen +=1;
		
		sc.sg.sg_helpmsg_x = (short) unpack_H(data, allLen);
		allLen +=2;
		
		sc.sg.sg_helpmsg_y = (short) unpack_H(data, allLen);
		allLen +=2;
		
		sc.sg.sg_helpmsg_w = (short) unpack_H(data, allLen);
		allLen +=2;
		
		sc.sg.sg_helpmsg_h = (short) unpack_H(data, allLen);
		// +3 passes h and the text length byte, which always sits at offset 10.
		allLen +=3;
		
		sc.sg.sg_helpmsg_txt = copyArray(data , allLen ,  data[10]);
		// The text starts at 11, so the action id follows at length + 11; a 20-byte text puts it
		// at 31.
		allLen =data[10] + 11;
		
		sc.sg.sg_helpmsg_act_id = unpack_H(data , allLen);
		allLen += 2;
		
		sc.sg.sg_helpmsg_p1 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_helpmsg_p2 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_helpmsg_p3 = unpack_i(data, allLen);
		allLen += 4;
		
		// Position types 1..4 are copied; any other value keeps the previous sg_helpmsg_site_type,
		// which the next chain then applies again.
		if(pos_type == 1){
			sc.sg.sg_helpmsg_site_type = 1;
		}else if(pos_type == 2){
			sc.sg.sg_helpmsg_site_type = 2;
		}else if(pos_type == 3){
			sc.sg.sg_helpmsg_site_type = 3;
		}else if(pos_type == 4){
			sc.sg.sg_helpmsg_site_type = 4;
		}
		
		
		if(sc.sg.sg_helpmsg_site_type == 1){
			sc.sg.change_GameSITE_GN_State(1);
		}else if(sc.sg.sg_helpmsg_site_type == 3){
			sc.sg.change_GameSITE_GN_State(3);
		}else if(sc.sg.sg_helpmsg_site_type == 2){
			sc.sg.change_GameSITE_GN_State(2);
		}else if(sc.sg.sg_helpmsg_site_type == 4){
			sc.sg.change_GameSITE_GN_State(4);
		}
		
	}

	/**
	 * 右侧提示部分（仅文字）
	 * 
	 */
	void unpack_ATTENTION_TXT(byte[] data, int len){
		int allLen =0;
		
		// Display time is 2 bytes, the text length byte is at offset 2, and the text starts at 3.
		sc.sg.sg_attention_time = (short) unpack_H(data, allLen);
		allLen +=3;
		
		sc.sg.sg_attention_txt = copyArray(data , allLen ,  data[2]);
		allLen = data[2] + 3;
	}

	/**
	 * 右侧提示部分
	 * 
	 */
	void unpack_ATTENTION_TXT_Link(byte[] data, int len){
		int allLen =0;
		
		// Same header as unpack_ATTENTION_TXT, followed by a 2-byte action id and five 4-byte
		// parameters.
		sc.sg.sg_attention_time = (short) unpack_H(data, allLen);
		allLen +=3;
		
		sc.sg.sg_attention_txt = copyArray(data , allLen ,  data[2]);
		allLen = data[2] + 3;
		
		sc.sg.sg_attention_act_id = (short) unpack_H(data , allLen);
		allLen += 2;
		
		sc.sg.sg_attention_act_P1 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_attention_act_P2 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_attention_act_P3 = unpack_i(data, allLen);
		allLen += 4;
		
		// 确定功能参数
		sc.sg.sg_attention_act_P4 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_attention_act_P5 = unpack_i(data, allLen);
		allLen += 4;
			
	}
	
	void unpack_FIGHT_ARROW_PROMPT(byte[] data,int len){
		int allLen =0;
		// Single-byte payload.
		sc.sg.sg_fight_arrow_prompt = data[allLen];
		allLen +=1;
	}
	/**
	 * 地点详细信息
	 * 
	 */
	void unpack_SITEINFO(byte[] data, int len)
	{
		int allLen =0;
		// The image of the previous site is released before the new site overwrites img.
		if(sc.sg.sg_site_info.img > 0){
			sc.sg.rm_resFreeBmp(sc.sg.sg_site_info.img , 0);
		}
		
		if(sc.sg.sg_site_info.discr != null){
			sc.sg.sg_site_info.discr = null;
		}
		
		sc.sg.sg_site_info.id = unpack_H(data , allLen);
		allLen += 2;
		
		sc.sg.sg_site_info.type = unpack_H(data , allLen);
		// +3 passes the type and the name length byte at offset 4; the name starts at 5.
		allLen +=3;
		
		sc.sg.sg_site_info.name = copyArray(data , allLen ,  data[4]);
		allLen = data[4] + 5;
		
		sc.sg.sg_site_info.building = unpack_H(data , allLen);
		allLen +=2;

		// Each exit record holds id (2 bytes), type (2 bytes), name length byte, name, x byte and
		// y byte. Records come in the order east, west, south, north, then qm.
		sc.sg.sg_site_info.east = unpack_H(data , allLen);
		allLen +=2;		
		
		sc.sg.sg_site_info.east_type = unpack_H(data , allLen);
		allLen +=3;
		
		sc.sg.sg_site_info.east_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		
		sc.sg.sg_site_info.east_x = data[allLen];
		allLen += 1;

		sc.sg.sg_site_info.east_y = data[allLen];
		allLen += 1;
		
		sc.sg.sg_site_info.west = unpack_H(data , allLen);
		allLen +=2;
		
		sc.sg.sg_site_info.west_type = unpack_H(data , allLen);
		allLen +=3;

		sc.sg.sg_site_info.west_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		
		sc.sg.sg_site_info.west_x = data[allLen];
		allLen += 1;

		sc.sg.sg_site_info.west_y = data[allLen];
		allLen += 1;
	
		sc.sg.sg_site_info.south = unpack_H(data , allLen);
		allLen +=2;		
		
		sc.sg.sg_site_info.south_type = unpack_H(data , allLen);
		allLen +=3;		
		
		sc.sg.sg_site_info.south_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		
		sc.sg.sg_site_info.south_x = data[allLen];
		allLen += 1;

		sc.sg.sg_site_info.south_y = data[allLen];
		allLen += 1;

		sc.sg.sg_site_info.north = unpack_H(data , allLen);
		allLen +=2;		
		
		sc.sg.sg_site_info.north_type = unpack_H(data , allLen);
		allLen +=3;		
		
		sc.sg.sg_site_info.north_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		
		sc.sg.sg_site_info.north_x = data[allLen];
		allLen += 1;

		sc.sg.sg_site_info.north_y = data[allLen];
		allLen += 1;
		
		sc.sg.sg_site_info.qm = unpack_H(data , allLen);
		allLen +=2;		
		
		sc.sg.sg_site_info.qm_type = unpack_H(data , allLen);
		allLen +=3;		
		
		sc.sg.sg_site_info.qm_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		
		sc.sg.sg_site_info.qm_x = data[allLen];
		allLen += 1;

		sc.sg.sg_site_info.qm_y = data[allLen];
		allLen += 1;
		
		// The record ends with area id, x and y as single bytes.
		sc.sg.sg_site_info.area_id = data[allLen];
		allLen +=1;
		
		sc.sg.sg_site_info.x = data[allLen];
		allLen +=1;
		
		sc.sg.sg_site_info.y = data[allLen];
		allLen +=1;
		// 按地点类型选择地图图片
		switch(sc.sg.sg_site_info.type){
		case 1:
			sc.sg.sg_site_info.img = 14;
			break;
		case 2:
			sc.sg.sg_site_info.img = 15;
			break;
		case 3:
			sc.sg.sg_site_info.img = 16;
			break;
		case 4:
			sc.sg.sg_site_info.img = 17;
			break;
		case 5:
			sc.sg.sg_site_info.img = 18;
			break;
		case 6:
			sc.sg.sg_site_info.img = 19;
			break;
		case 7:
			sc.sg.sg_site_info.img = 20;
			break;
		case 8:
			sc.sg.sg_site_info.img = 21;
			break;
		case 9:
			sc.sg.sg_site_info.img = 22;
			break;
		case 10:
			sc.sg.sg_site_info.img = 23;
			break;
		case 11:
			sc.sg.sg_site_info.img = 24;
			break;
		case 12:
			sc.sg.sg_site_info.img = 25;
			break;
		case 13:
			sc.sg.sg_site_info.img = 26;
			break;
		case 14:
			sc.sg.sg_site_info.img = 27;
			break;
		case 15:
			sc.sg.sg_site_info.img = 28;
			break;
		case 16:
			sc.sg.sg_site_info.img = 29;
			break;
		case 17:
			sc.sg.sg_site_info.img = 30;
			break;
		default:
			sc.sg.sg_site_info.img = 16;
		break;
		}
		
		// Runs only after every field is filled: the site lists are rebuilt, any pending chat load
		// is cleared, and the state switches to 1.
		sc.sg.update_Site_SS_List();
		sc.sg.update_Site_YD_List_Size();
		
		if(sc.sg.sg_chat_list_loading !=0){
			sc.sg.sg_chat_list_loading = 0;
		}
		
		sc.sg.change_GameState(1);
	}
	
	/**
	 * 提示信息
	 * 
	 */
	void unpack_HELPER_TXT(byte[] data, int len){
		int allLen =0;
		
		// State byte, then the text length byte at offset 1, with the text from 2.
		sc.sg.sg_helper_state = data[allLen];
		allLen +=2;
		
		sc.sg.sg_helper_txt = copyArray(data , allLen ,  data[1]);
		allLen = data[1] + 2;
		
	}
	
	/**
	 *  带提示框的温馨提示
	 * 
	 */
	void unpack_HELPER_TXT_Link(byte[] data, int len){
		int allLen =0;
		
		sc.sg.sg_helper_state = data[allLen];
		allLen +=2;
		
		sc.sg.sg_helper_txt = copyArray(data , allLen ,  data[1]);
		allLen = data[1] + 2;
		
		System.out.println("9999999sc.sg.sg_helper_state="+sc.sg.sg_helper_state);
		System.out.println("999999sc.sg.sg_helper_txt="+sc.sg.sg_helper_txt);
		// 确定选项描述
		allLen ++;
		sc.sg.sg_helper_but_name = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];

		// 确定demo表id
		sc.sg.sg_helper_box_act_id = (short) unpack_H(data , allLen);
		allLen += 2;

		// 确定功能参数
		sc.sg.sg_helper_box_act_P1 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_helper_box_act_P2 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_helper_box_act_P3 = unpack_i(data, allLen);
		allLen += 4;
		
		// 确定功能参数
		sc.sg.sg_helper_box_act_P4 = unpack_i(data, allLen);
		allLen += 4;

		// 确定功能参数
		sc.sg.sg_helper_box_act_P5 = unpack_i(data, allLen);
		allLen += 4;
			
	}
	
	/**
	 * 角色信息
	 * 
	 */
	void unpack_USERINFO(byte[] data, int len){
		int allLen =0;
		// Fixed offsets: id 0..3, roletype 4..5, sex 6, name length byte 7, name from 8.
		sc.sg.sg_user_info.id = unpack_i(data , allLen);
		allLen += 4;
		
		sc.sg.sg_user_info.roletype = (short)unpack_H(data , allLen);
		allLen += 2;
		
		sc.sg.sg_user_info.sex = data[allLen];
		allLen += 2;
		
		sc.sg.sg_user_info.name = copyArray(data , allLen ,  data[7]);
		allLen = data[7] + 8;
		
		// Then come silver, gold and exp as ints, lvl as 2 bytes, and hp, mp, hp_max and mp_max as
		// ints, 30 bytes in all, followed by the type_str length byte.
		sc.sg.sg_user_info.silver = unpack_i(data , allLen);
		allLen += 4;
		
		sc.sg.sg_user_info.gold = unpack_i(data , allLen);
		allLen += 4;
		sc.sg.sg_user_info.exp = unpack_i(data , allLen);
		allLen += 4;
		
		sc.sg.sg_user_info.lvl = (short)unpack_H(data , allLen);
		allLen += 2;
		
		sc.sg.sg_user_info.hp = unpack_i(data , allLen);
		allLen += 4;
		
		sc.sg.sg_user_info.mp = unpack_i(data , allLen);
		allLen += 4;
		
		sc.sg.sg_user_info.hp_max = unpack_i(data , allLen);
		allLen += 4;
		
		sc.sg.sg_user_info.mp_max = unpack_i(data , allLen);
		allLen += 4 + 1;
		
		sc.sg.sg_user_info.type_str = copyArray(data , allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		// Quick pay is offered only on touch devices with level above 10 and zero gold; level 12
		// with gold 0 gives 1, level 10 gives 0.
		if(sc.sg.sg_has_touch != 0){
			if(sc.sg.sg_user_info.lvl > 10 && sc.sg.sg_user_info.gold == 0){
				sc.sg.sg_site_quk_pay = 1;
			}else{
				sc.sg.sg_site_quk_pay = 0;
			}
		}else{
			sc.sg.sg_site_quk_pay = 0;
		}
	}
	
	/**
	 * 出现在副本里面的好友或者对手的数据。
	 * 
	 */
	void unpack_Ct_info(byte[] data, int len) {
		int allLen =0;
		byte CT_MAX = 3;
		byte ct_count = 0;
		byte ct_index = 0;
		// Three fresh slots replace the previous entries.
		sc.sg.sg_ct_info = new Ct_Info[3];
		for(int i=0;i<3;i++){
			sc.sg.sg_ct_info[i] = new Ct_Info();
		}
		// Clears head bitmaps 0..4; the entries below refill slots 0..2.
		for(int i=0;i<5;i++){
			if(sc.sg.sg_bmp_fight_head[i] != null){
				sc.sg.sg_bmp_fight_head[i] = null;
			}
		}
		
		// Entry count byte; reading stops at that count, at 3, or at the end of the payload.
		ct_count =  data[allLen];
		allLen += 1;
		while(len - allLen > 0 && ct_index < CT_MAX && ct_index < ct_count){
			// Entry layout: id (4 bytes), roletype byte, sex byte, image-name length byte, image
			// name, which is 7 + name bytes.
			sc.sg.sg_ct_info[ct_index].id = unpack_i(data , allLen);
			allLen += 4;
			
			sc.sg.sg_ct_info[ct_index].roletype = data[allLen];
			allLen += 1;
			
			sc.sg.sg_ct_info[ct_index].sex = data[allLen];
			allLen += 1;
			
			byte img_len = data[allLen];
			allLen += 1;
			sc.sg.sg_ct_info[ct_index].img = new String(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			// A head image is loaded at 21x21 only when the name is non-empty.
			if(img_len > 0)
				sc.sg.sg_bmp_fight_head[ct_index] = sc.sg.readLocImg(sc.sg.sg_ct_info[ct_index].img, 21, 21);
			
			if(img_len == 0 || sc.sg.sg_bmp_fight_head[ct_index] == null){
				switch(sc.sg.sg_ct_info[ct_index].roletype % 10){
				case 1:
					if(sc.sg.sg_ct_info[ct_index].sex == 1){
					}
					break;
				case 2:
					if(sc.sg.sg_ct_info[ct_index].sex == 1){
					}
					break;
				case 3:
					if(sc.sg.sg_ct_info[ct_index].sex == 1){
					}
					break;
				}
			}
			
			ct_index ++;
		}
	}
	
	/**
	 * 清除快速返回地点标志
	 * 
	 */
	void unpack_C_Q_Rtn_Site(byte[] data, int len){
		// Payload is ignored; this packet only clears the quick-return flag.
		sc.sg.sg_site_q_rtn = false;
	}
	
	/**
	 * 世界喊话信息
	 * 
	 */
	void unpack_tit_msg(byte[] data, int len){
		int allLen =0;

		// State byte and a 4-byte info id; read resets states of 10 or more after the buffer is
		// processed.
		sc.sg.sg_tit_msg_state = data[allLen];
		allLen += 1;
		
		sc.sg.sg_tit_msg_info_id = unpack_i(data , allLen);
		allLen += 4;
	}
	
	/**
	 * 状态改变(主要为客户端使用)
	 * 
	 */
	void unpack_Change_State(byte[] data, int len){
		int allLen =0;
		
		int state = unpack_H(data , allLen);
		allLen +=2;
		
		// 1 returns to the site, 2 first sets the quick-return flag and then returns, and any
		// other value is passed to change_GameState, so 30 goes to state 30.
		if(state == 1){
			sc.sg.sg_qrtn_site();
		}else if(state == 2){
			sc.sg.sg_site_q_rtn = true;
			sc.sg.sg_qrtn_site();
			
		}else{
			sc.sg.change_GameState(state);
		}
	}
	
	
	/**
	 * 所有聊天信息
	 * 
	 */
	void unpack_SITE_Chat_All(byte[] data, int len){
		int allLen =0;
		byte cIndex = 0;

		// Chat data is freed before the list is rebuilt from the payload.
		sc.sg.free_chat_data();  
		byte tmp_flag = data[allLen];
		allLen ++;
		// The flag is OR-ed in, so bits from earlier packets stay set.
		sc.sg.sg_site_chat_new_flag |= tmp_flag;
		// Entry layout: type (2), r_id (4), name length byte, name, time length byte, time,
		// content length (2), content. That is 10 + name + time + content bytes; for example 4, 5
		// and 12 give 31.
		while(len - allLen > 0 && cIndex < 40 ){
			sc.sg.sg_site_chat[cIndex].type = unpack_H(data,allLen);
			allLen += 2;
			sc.sg.sg_site_chat[cIndex].r_id = unpack_i(data,allLen);
			allLen += 4 + 1;
			sc.sg.sg_site_chat[cIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1]+ 1;

			sc.sg.sg_site_chat[cIndex].time = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1] + 2;

			// The content length is read back from the two bytes just passed, once to copy and
			// once to advance.
			sc.sg.sg_site_chat[cIndex].content = copyArray(data , allLen ,  unpack_H(data,allLen - 2));
			allLen += unpack_H(data,allLen - 2);

			cIndex ++;
		}
		sc.sg.sg_site_chat_size = cIndex;

		sc.sg.sg_chat_need_fl = true;
		sc.sg.sg_chat_list_loading = 0;
		
	}
	
	/**
	 * 所有聊天信息(简)
	 * 
	 */
	void unpack_SITE_Chat_Short(byte[] data, int len){
		int allLen =0;
		byte cIndex = 0;
		// The whole packet is ignored in state 65, where unpack_Chat_List fills the same
		// sg_site_chat list; otherwise it works like the full list but keeps at most 16 entries.
		if(sc.sg.sg_game_state != 65){
			sc.sg.free_chat_data();  
			byte tmp_flag = data[allLen];
			allLen ++;
			sc.sg.sg_site_chat_new_flag |= tmp_flag;
			while(len - allLen > 0 && cIndex < 16){
				
				sc.sg.sg_site_chat[cIndex].type = unpack_H(data,allLen);
				allLen += 2;
				sc.sg.sg_site_chat[cIndex].r_id = unpack_i(data,allLen);
				allLen += 4 + 1;
				sc.sg.sg_site_chat[cIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
				allLen += data[allLen - 1]+ 1;

				sc.sg.sg_site_chat[cIndex].time = copyArray(data , allLen ,  data[allLen - 1]);
				allLen += data[allLen - 1] + 2;
							
				sc.sg.sg_site_chat[cIndex].content = copyArray(data , allLen ,  unpack_H(data,allLen - 2));
				allLen += unpack_H(data,allLen - 2);
				
				cIndex ++;
			}

			sc.sg.sg_site_chat_size = cIndex;
			sc.sg.sg_chat_need_fl = true;
			sc.sg.sg_chat_list_loading = 0;
		}
		
	}
	
	/**
	 * 聊天信息
	 * 
	 */
	void unpack_Chat_List(byte[] data, int len){
		int allLen =0;
		byte cIndex = 0;

		// A pending load is cleared and a refresh requested even when the state is not 65.
		if(sc.sg.sg_chat_list_loading !=0){
			sc.sg.sg_chat_list_loading = 0;
			sc.sg.sg_chat_need_fl = true;
		}
		// Header: flag byte, chat type (2 bytes), page (2 bytes).
		if(sc.sg.sg_game_state == 65){
			byte tmp_flag = data[allLen];
			allLen ++;		
			
			int type = unpack_H(data,allLen);
			allLen +=2;
			short tmp_page = (short) unpack_H(data,allLen);
			allLen +=2;
			
			sc.sg.sg_site_chat_new_flag |= tmp_flag;
			// The list is replaced only when the type matches the selected sg_site_chat_type;
			// otherwise only the flag is kept.
			if(type == sc.sg.sg_site_chat_type){
				sc.sg.free_chat_data();  
				while(len - allLen > 0 && cIndex < 16){
					
					// Entries carry no type field, so the header type is stamped into each one.
					sc.sg.sg_site_chat[cIndex].r_id= unpack_i(data,allLen);
					allLen += 4 + 1;
					sc.sg.sg_site_chat[cIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
					allLen += data[allLen - 1]+ 1;

					sc.sg.sg_site_chat[cIndex].time = copyArray(data , allLen ,  data[allLen - 1]);
					allLen += data[allLen - 1] + 2;

					sc.sg.sg_site_chat[cIndex].content = copyArray(data , allLen ,  unpack_H(data,allLen - 2));
					allLen += unpack_H(data,allLen - 2);
					sc.sg.sg_site_chat[cIndex].type= type;
					cIndex ++;
				}

				sc.sg.sg_site_chat_size = cIndex;

				sc.sg.sg_chat_need_fl = true;
				sc.sg.sg_chat_list_page = tmp_page;
			}		
		}
		
	}
	
	
	
	/**
	 * 地点用户列表
	 * 
	 */
	void unpack_Site_User_List(byte[] data, int len){
		int allLen =0;
		int index = 0;
		// Eight slots are allocated but at most seven are filled.
		sc.sg.sg_site_user_info = new Site_User_Info[8];
		for(int i=0;i<8;i++){
			sc.sg.sg_site_user_info[i] = new Site_User_Info();
		}
		// This 2-byte total may exceed the entries that follow.
		sc.sg.sg_site_user_count = (short)unpack_H(data , allLen);
		allLen += 2;
		// Entry layout: id (4), sex (2), roletype (2), name length byte, name, role length byte,
		// role, level byte. That is 12 + name + role bytes.
		while(len - allLen > 0 && index < 7){
			sc.sg.sg_site_user_info[index].id = unpack_i(data , allLen);

			allLen += 4;

			sc.sg.sg_site_user_info[index].sex = (short)unpack_H(data , allLen);
			allLen += 2;

			sc.sg.sg_site_user_info[index].roletype = (short)unpack_H(data , allLen);
			allLen += 2 + 1;

			sc.sg.sg_site_user_info[index].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			sc.sg.sg_site_user_info[index].role = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];

			sc.sg.sg_site_user_info[index].lvl = data[allLen];
			allLen = allLen + 1;

			index ++;
		}
		// The label is built as STR_CDWJ, the count's decimal digits, then STR_CDWJ2, so 25 gives
		// "25" between them; a zero count keeps the previous label.
		if(sc.sg.sg_site_user_count > 0){
			sc.sg.sg_site_user_num = Sanguo_Game.add_byte_arr(Sanguo_h.STR_CDWJ , (sc.sg.sg_site_user_count+"").getBytes());
			sc.sg.sg_site_user_num = Sanguo_Game.add_byte_arr(sc.sg.sg_site_user_num,Sanguo_h.STR_CDWJ2);
		}
		
	}
	
	/**
	 * 通用文本框
	 * 
	 */
	void unpack_GLN_Page(byte[] data, int len){
		// Exceptions are swallowed here, so a malformed page does not end read's loop; fields set
		// before the failure remain, and the state does not change.
		try{
		int allLen =0;
		short nr_index = 0;
		
		sc.sg.init_Page();
		sc.sg.free_img_data();
		
		// 页面ID
		sc.sg.sg_page_id = (short)unpack_H(data , allLen);
		allLen += 2;

		// 页面类型
		sc.sg.sg_page_type = data[allLen];
		// +1 + 1 passes the page type and the title length byte at offset 3.
		allLen = allLen + 1 + 1;

		// 标题
		sc.sg.sg_page_title = copyArray(data , allLen ,  data[3]);
		// The title starts at 4, so the image-name length byte sits at title length + 4. A 10-byte
		// title puts it at 14, with the name from 15.
		allLen = data[3] + 4 + 1;
		
		// 页面图片
		sc.sg.sg_page_img = new String(data, allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		
		// 页面风格
		sc.sg.sg_page_style = data[allLen];
		allLen++;

		// 返回页面时需要动作Demo ID
		sc.sg.sg_page_rtn_act = (short) unpack_H(data, allLen);
		allLen += 2;
		
		// 返回页面时需要动作参数1
		sc.sg.sg_page_rtn_p1 = unpack_i(data, allLen);
		allLen += 4;
		
		// 返回页面时需要动作参数2
		sc.sg.sg_page_rtn_p2 = unpack_i(data, allLen);
		allLen += 4;
		
		// 返回页面时需要动作参数3
		sc.sg.sg_page_rtn_p3 = unpack_i(data, allLen);
		allLen += 4;
		
		// 返回页面时需要动作参数4
		sc.sg.sg_page_rtn_p4 = unpack_i(data, allLen);
		allLen += 4;
		
		// 返回页面时需要动作参数5
		sc.sg.sg_page_rtn_p5 = unpack_i(data, allLen);
		allLen += 4;
		
		// 收取页面项目
		while(len - allLen > 0 && nr_index < 300){
			sc.sg.sg_page_items[nr_index] = new Page_nr_Item();
			
			sc.sg.sg_page_items[nr_index].type = data[allLen];
			allLen++;
			
			sc.sg.sg_page_items[nr_index].is_NewLine = data[allLen];
			allLen = allLen + 1 + 2;
			// A zero-length item keeps the content of the freshly created Page_nr_Item.
			if((unpack_H(data, allLen - 2)) != 0){
				sc.sg.sg_page_items[nr_index].content = copyArray(data , allLen ,  unpack_H(data,allLen - 2));
			}
			allLen += unpack_H(data,allLen - 2);
			// 条目动作Demo ID
			sc.sg.sg_page_items[nr_index].act_id  = unpack_H(data, allLen);
			allLen += 2;
			sc.sg.sg_page_items[nr_index].p1  =  unpack_i(data, allLen);
			allLen += 4;
			
			sc.sg.sg_page_items[nr_index].p2  =  unpack_i(data, allLen);
			allLen += 4;
			
			sc.sg.sg_page_items[nr_index].p3  =  unpack_i(data, allLen);
			allLen += 4;
			
			sc.sg.sg_page_items[nr_index].p4  =  unpack_i(data, allLen);
			allLen += 4;
			
			sc.sg.sg_page_items[nr_index].p5  =  unpack_i(data, allLen);
			allLen += 4;
			
			
			nr_index ++;
		}
			sc.sg.sg_page_item_count = nr_index;
			
			// 加载显示的图片
			if (sc.sg.sg_page_img != null && sc.sg.sg_page_img.length() > 0) {
				sc.sg.sg_page_img_bmp = sc.sg.readLocImg(sc.sg.sg_page_img, 50, 50);
			}
			
			// Page type 1 goes to state 110 and 2 goes to 310; other types keep the current state.
			if(sc.sg.sg_page_type == 1){
				sc.sg.change_GameState(110);
			}else if(sc.sg.sg_page_type == 2){
				sc.sg.change_GameState(310);
			}
			
		}catch (Exception e) {
			}
		}
	
	/**
	 * 地区与NPC剧情对话框
	 * 
	 */
	void unpack_NPC_DIALOG(byte[] data, int len){
		Sanguo_Game.debug_print("---------------unpack_NPC_DIALOG()");
		int allLen =0;
		byte nSel = 0;
		
		// Dialog and image data are freed before the new dialog is decoded.
		sc.sg.free_dialog_data();
		sc.sg.free_img_data();
		// 对话NPC id
		sc.sg.sg_dialog_npc_id = (short) unpack_H(data, allLen);
		// The NPC id takes 2 bytes; the name length byte is at offset 2, so the name starts at 3.
		allLen = allLen + 2 + 1;
		
		// 对话NPC 名称
		sc.sg.sg_dialog_npc_name = copyArray(data, allLen, data[2]);
		// Skips the name and the image-name length byte: name length + 3 + 1.
		allLen = data[2] + 3 + 1;
		
		// 页面图片
		sc.sg.sg_page_img = new String(data, allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1] + 1;
		
		sc.sg.user_head = new String(data, allLen ,  data[allLen - 1]);
		allLen += data[allLen - 1];
		// 对话框类型
		sc.sg.sg_dialog_type = data[allLen];
		// +1 + 2 passes the dialog type and the 2-byte content length, so allLen - 2 points at
		// that length.
		allLen = allLen + 1 + 2;
		
		// 对话内容
		sc.sg.sg_dialog_content = copyArray(data, allLen, unpack_H(data, allLen - 2));
		// The trailing +2 passes the prize length field in the same way.
		allLen = allLen + unpack_H(data, allLen - 2) + 2;
		
		// 奖励内容
		sc.sg.sg_dialog_prize = copyArray(data, allLen, unpack_H(data, allLen - 2));
		allLen += unpack_H(data, allLen - 2);

		// 选项内容
		while(len - allLen > 0 && nSel < 8){
			allLen += 1;
			sc.sg.sg_dialog_sel_item[nSel] = copyArray(data, allLen, data[allLen - 1]);
			allLen += data[allLen - 1];
			nSel ++;
		}
		sc.sg.sg_dialog_sel_count = nSel;
		
		// For NPC 2403 a bundled resource is shown, 258 when img_buf[258] is empty and otherwise
		// 259, and the received image names are not loaded.
		if(sc.sg.sg_dialog_npc_id == 2403)
		{
			if(sc.sg.img_buf[258] == null)
				sc.sg.sg_page_img_bmp = sc.sg.rm_resLoadBmp(sc,258);
			else
				sc.sg.sg_page_img_bmp = sc.sg.rm_resLoadBmp(sc,259);
		}
		else
		{
			 // 加载页面图片
			if (sc.sg.sg_page_img != null) {
				sc.sg.sg_page_img_bmp = sc.sg.readLocImg(sc.sg.sg_page_img, 50, 50);
			}
			if (sc.sg.user_head != null) {
				sc.sg.user_head_bmp = sc.sg.readLocImg(sc.sg.user_head, 50, 50);
			}
		}
		// Every dialog ends in state 205.
		sc.sg.change_GameState(205);
	}
	
	/**
	 *  选择得到的道具
	 * 
	 */
	void unpack_FIGHT_item_type(byte[] data, int len){
		int allLen =0;
		// If the payload is empty, the read below fails and -1 remains.
		sc.sg.sg_fight_item_type = -1;
		sc.sg.sg_fight_item_type = data[allLen];
		allLen +=1;
	}	
	
	/**
	 * 初始化战斗信息
	 * 
	 */
	void unpack_INIT_FIGHT(byte[] data, int len){
		int allLen =0;
		short indexID =0;
		short roleNum = 0;
		sc.sg.init_Fight();

		//功能将原有的角色替换掉
		sc.sg.sg_fight_Players = new Fight_PlayerUI_Info[10];
		for(int i=0;i<10;i++){
			sc.sg.sg_fight_Players[i] = new Fight_PlayerUI_Info();
		}
		
		sc.sg.sg_fight_horse_1 = 0;
		sc.sg.sg_fight_horse_2 = 0;

		sc.sg.sg_fight_Team1_count = 0;
		sc.sg.sg_fight_Team2_count = 0;

		// All 10 slots are marked state -1, so slots missing from the payload keep -1.
		for(indexID = 0; indexID < 10; indexID ++){
			sc.sg.sg_fight_Players[indexID] = new Fight_PlayerUI_Info();
			sc.sg.sg_fight_Players[indexID].state = -1;
		}

		sc.sg.sg_fight_type = data[allLen];
		allLen += 1;

		sc.sg.sg_fight_site_type = data[allLen];
		allLen = allLen + 1 + 1;

		// The team-name length byte is at offset 2, with the name from 3.
		sc.sg.sg_fight_Team_Name = copyArray(data , allLen ,  data[2]);
		allLen = data[2] + 3;
		
		// The small type comes from the current site id mod 3, so site 10 gives 1; site type 20
		// forces 0 below.
		sc.sg.sg_fight_site_small_type = (short)(sc.sg.sg_site_info.id % 3);
		//根据战场来进行背景绘制
		switch(sc.sg.sg_fight_site_type){
		case 2:
			sc.sg.sg_fight_bg_1 = 153;
			sc.sg.sg_fight_bg_2 = 154;
			sc.sg.sg_fight_bg_3 = 155;
			sc.sg.sg_fight_bg_4 = 156;
			sc.sg.sg_fight_bg_5 = 157;
			sc.sg.sg_fight_bg_6 = 158;

			sc.sg.sg_fight_bg_c1 = 152;
			sc.sg.sg_fight_bg_c2 = 150;
			
			sc.sg.sg_fight_bg_c_r = 214;
			sc.sg.sg_fight_bg_c_g = 189;
			sc.sg.sg_fight_bg_c_b = 132;

			break;
		case 5:
			sc.sg.sg_fight_bg_1 = 165;
			sc.sg.sg_fight_bg_2 = 166;
			sc.sg.sg_fight_bg_3 = 167;
			sc.sg.sg_fight_bg_4 = 168;
			sc.sg.sg_fight_bg_5 = 169;
			sc.sg.sg_fight_bg_6 = 170;

			sc.sg.sg_fight_bg_c1 = 149;
			sc.sg.sg_fight_bg_c2 = 150;
			
			sc.sg.sg_fight_bg_c_r = 173;
			sc.sg.sg_fight_bg_c_g = 197;
			sc.sg.sg_fight_bg_c_b = 115;

			break;
		case 6:
		case 12:
			sc.sg.sg_fight_bg_1 = 171;
			sc.sg.sg_fight_bg_2 = 172;
			sc.sg.sg_fight_bg_3 = 173;
			sc.sg.sg_fight_bg_4 = 174;
			sc.sg.sg_fight_bg_5 = 175;
			sc.sg.sg_fight_bg_6 = 176;
			
			sc.sg.sg_fight_bg_c1 = 149;
			sc.sg.sg_fight_bg_c2 = 151;
			
			sc.sg.sg_fight_bg_c_r = 165;
			sc.sg.sg_fight_bg_c_g = 123;
			sc.sg.sg_fight_bg_c_b = 58;

			break;
		case 7:
			sc.sg.sg_fight_bg_1 = 177;
			sc.sg.sg_fight_bg_2 = 178;
			sc.sg.sg_fight_bg_3 = 179;
			sc.sg.sg_fight_bg_4 = 180;
			sc.sg.sg_fight_bg_5 = 181;
			sc.sg.sg_fight_bg_6 = 182;

			sc.sg.sg_fight_bg_c1 = 149;
			sc.sg.sg_fight_bg_c2 = 151;
				
			sc.sg.sg_fight_bg_c_r = 206;
			sc.sg.sg_fight_bg_c_g = 173;
			sc.sg.sg_fight_bg_c_b = 123;

			break;
		case 8:
			sc.sg.sg_fight_bg_1 = 183;
			sc.sg.sg_fight_bg_2 = 184;
			sc.sg.sg_fight_bg_3 = 185;
			sc.sg.sg_fight_bg_4 = 186;
			sc.sg.sg_fight_bg_5 = 187;
			sc.sg.sg_fight_bg_6 = 188;
		
			sc.sg.sg_fight_bg_c1 = 150;
			sc.sg.sg_fight_bg_c2 = 152;

			sc.sg.sg_fight_bg_c_r = 181;
			sc.sg.sg_fight_bg_c_g = 197;
			sc.sg.sg_fight_bg_c_b = 58;

			break;
		case 9:
			sc.sg.sg_fight_bg_1 = 189;
			sc.sg.sg_fight_bg_2 = 190;
			sc.sg.sg_fight_bg_3 = 191;
			sc.sg.sg_fight_bg_4 = 192;
			sc.sg.sg_fight_bg_5 = 193;
			sc.sg.sg_fight_bg_6 = 194;
			
			sc.sg.sg_fight_bg_c1 = 150;
			sc.sg.sg_fight_bg_c2 = 149;
			
			sc.sg.sg_fight_bg_c_r = 107;
			sc.sg.sg_fight_bg_c_g = 132;
			sc.sg.sg_fight_bg_c_b = 115;

			break;
		case 20:
			sc.sg.sg_fight_bg_1 = 195;
			sc.sg.sg_fight_bg_2 = 196;
			sc.sg.sg_fight_bg_3 = 197;
			sc.sg.sg_fight_bg_4 = 198;
			sc.sg.sg_fight_bg_5 = 199;
			sc.sg.sg_fight_bg_6 = 200;

			sc.sg.sg_fight_bg_c1 = 151;
			sc.sg.sg_fight_bg_c2 = 152;
			
			sc.sg.sg_fight_bg_c_r = 148;
			sc.sg.sg_fight_bg_c_g = 33;
			sc.sg.sg_fight_bg_c_b = 8;
			
			sc.sg.sg_fight_site_small_type = 0;
			break;
			
		default:
			sc.sg.sg_fight_bg_1 = 159;
			sc.sg.sg_fight_bg_2 = 160;
			sc.sg.sg_fight_bg_3 = 161;
			sc.sg.sg_fight_bg_4 = 162;
			sc.sg.sg_fight_bg_5 = 163;
			sc.sg.sg_fight_bg_6 = 164;

			sc.sg.sg_fight_bg_c1 = 149;
			sc.sg.sg_fight_bg_c2 = 150;
			
			sc.sg.sg_fight_bg_c_r = 173;
			sc.sg.sg_fight_bg_c_g = 156;
			sc.sg.sg_fight_bg_c_b = 82;
		
			break;
		}
		while (len - allLen > 0 && roleNum < 10) {
			// The slot byte selects the player: 0..5 are team 1 and 6..9 are team 2, and it must
			// be 0..9.
			indexID = data[allLen];
			allLen += 1;
			
			sc.sg.sg_fight_Players[indexID].roletype = unpack_H(data , allLen);
			allLen = allLen + 2;
			sc.sg.sg_fight_Players[indexID].sex = data[allLen];
			allLen = allLen + 1;
			
			sc.sg.sg_fight_Players[indexID].state = (short)unpack_H(data, allLen);
			// +2 + 1 passes the state and the name length byte.
			allLen = allLen + 2 + 1;
			sc.sg.sg_fight_Players[indexID].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			sc.sg.sg_fight_Players[indexID].hp_max = unpack_i(data, allLen);
			allLen += 4;
			sc.sg.sg_fight_Players[indexID].mp_max =   unpack_i(data, allLen);
			allLen += 4;
			
			sc.sg.sg_fight_Players[indexID].hp =  unpack_i(data, allLen);
			allLen += 4;
			
			sc.sg.sg_fight_Players[indexID].mp =  unpack_i(data, allLen);
			allLen += 4;
			// Each image-name length is kept so that the loads below skip names of 0 or 1 bytes.
			short img_h_len =  data[allLen];
			allLen ++;
			
			String img_h =  new String(data , allLen , data[allLen - 1]);
			allLen += data[allLen - 1];
			short img_b_len =  data[allLen];
			allLen ++;
			
			String img_b =  new String(data , allLen , data[allLen - 1]);
			allLen += data[allLen - 1];
			short img_f_len =  data[allLen];
			allLen ++;
			
			String img_f =  new String(data , allLen , data[allLen - 1]);
			allLen += data[allLen - 1];
			sc.sg.sg_fight_Players[indexID].skill_id[0] = data[allLen];
			allLen++;
			
			sc.sg.sg_fight_Players[indexID].skill_id[1] = data[allLen];
			allLen++;
			
			sc.sg.sg_fight_Players[indexID].skill_id[2] = data[allLen];
			allLen++;
			
			sc.sg.sg_fight_Players[indexID].skill_id[3] = data[allLen];
			allLen++;
			
			sc.sg.sg_fight_Players[indexID].obj_type = data[allLen];
			allLen++;
			sc.sg.sg_fight_Players[indexID].role_id = unpack_i(data, allLen);
			// +4 + 1 passes the role id and the speed-text length byte.
			allLen += 4 + 1;
			sc.sg.sg_fight_Players[indexID].speed_str = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			// Counts the positive skill ids of this fresh player object.
			for(short k = 0; k < 4; k ++){
				if( sc.sg.sg_fight_Players[indexID].skill_id[k] > 0){
					sc.sg.sg_fight_Players[indexID]. skill_count ++;
				}
			}

			if(indexID < 6){
				sc.sg.sg_fight_Team1_count ++;
				sc.sg.sg_fight_Players[indexID]. isAlly = 0;
			}else{
				sc.sg.sg_fight_Team2_count ++;
				sc.sg.sg_fight_Players[indexID]. isAlly = 1;
			}
			// 类型处理 
			sc.sg.sg_fight_Players[indexID].roletype =  sc.sg.sg_fight_Players[indexID].roletype  % 10;
			sc.sg.sg_fight_Players[indexID].motive_state = 1;
			// Bitmaps load only outside fight state 95, so an init re-sent during a fight keeps
			// the existing images.
			if(sc.sg.sg_game_state != 95){

				if(img_h_len > 1){
					sc.sg.sg_bmp_fight_head[indexID] = sc.sg.readLocImg(img_h , 21 , 21);
				}
				
				if(img_b_len > 1){
					sc.sg.sg_bmp_fight_body[indexID] = sc.sg.readLocImg(img_b,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].b_img_w ,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].b_img_h);
								
				}
				
				if(img_f_len > 1){
					sc.sg.sg_bmp_fight_foot[indexID] = sc.sg.readLocImg(img_f ,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].f_img_w,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].f_img_h );
				}
			}
			roleNum ++;
		}
		
		
		
		// Team 1 with more than four players uses a fixed table by slot. With 2..4 players it
		// zigzags: x = slot % 2 * 40 + 5 and y = slot * 20 + 100, so slot 3 gets 45,160. A lone
		// player sits at 38,124. Team-1 slots are assumed filled from 0 without gaps.
		if(sc.sg.sg_fight_Team1_count > 4){
		for(indexID = 0;indexID < sc.sg.sg_fight_Team1_count; indexID ++){
			switch(indexID){
			case 0:
					sc.sg.sg_fight_Players[indexID].init_x = 14;
					sc.sg.sg_fight_Players[indexID].init_y = 91;
											
					sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
					sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
				break;
			case 1:
				sc.sg.sg_fight_Players[indexID].init_x = 47;
				sc.sg.sg_fight_Players[indexID].init_y = 95;
									
				sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
				break;
			case 2:
				sc.sg.sg_fight_Players[indexID].init_x = 4;
				sc.sg.sg_fight_Players[indexID].init_y = 123;
									
				sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
				break;
			case 3:
				sc.sg.sg_fight_Players[indexID].init_x = 41;
				sc.sg.sg_fight_Players[indexID].init_y = 127;
									
				sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
				break;
			case 4:
				sc.sg.sg_fight_Players[indexID].init_x = 14;
				sc.sg.sg_fight_Players[indexID].init_y = 157;
									
				sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
				break;
			case 5:
				sc.sg.sg_fight_Players[indexID].init_x = 47;
				sc.sg.sg_fight_Players[indexID].init_y = 160;
									
				sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
				break;
			}		
		}
		}else{
		if(sc.sg.sg_fight_Team1_count > 1){
			for(indexID = 0;indexID < sc.sg.sg_fight_Team1_count; indexID ++){
				sc.sg.sg_fight_Players[indexID].init_x =(short) (indexID % 2 * 40 + 5);
				sc.sg.sg_fight_Players[indexID].init_y = (short)(indexID * 20 + 100);
										
				sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
			}
		}else{
			sc.sg.sg_fight_Players[0].init_x = 38;
			sc.sg.sg_fight_Players[0].init_y = 124;
									
			sc.sg.sg_fight_Players[0].x = sc.sg.sg_fight_Players[0].init_x;
			sc.sg.sg_fight_Players[0].y = sc.sg.sg_fight_Players[0].init_y;
		}
	}
		
		// Team 2 from slot 6 uses x = slot % 2 * 40 + 170 (6 gives 170, 7 gives 210) and y = (slot
		// - 6) * 20 + 100. Its drawn x starts 50 right of init_x; a single enemy is placed in slot
		// 6 at 192,124.
		if(sc.sg.sg_fight_Team2_count > 1){
			for(indexID = 6 ;indexID <  sc.sg.sg_fight_Team2_count + 6; indexID ++){
				sc.sg.sg_fight_Players[indexID].init_x =(short) (indexID % 2 * 40 + 170);
				sc.sg.sg_fight_Players[indexID].init_y = (short)((indexID - 6) * 20 + 100);
										
				sc.sg.sg_fight_Players[indexID].x = (short)(sc.sg.sg_fight_Players[indexID].init_x + 50);
				sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
			}
		}else{
			sc.sg.sg_fight_Players[6].init_x = 192;
			sc.sg.sg_fight_Players[6].init_y = 124;
									
			sc.sg.sg_fight_Players[6].x =(short)( sc.sg.sg_fight_Players[6].init_x + 50);
			sc.sg.sg_fight_Players[6].y = sc.sg.sg_fight_Players[6].init_y;
		}
		
		// On first entry to state 95 the sub state becomes 1, the selection resets and the
		// selected role becomes slot 6.
		if(sc.sg.sg_game_state != 95){
			sc.sg.change_GameState(95);
			sc.sg.sg_fight_sub_state = 1;
			sc.sg.sg_fight_sel_item_need_rf = 1;
			sc.sg.sg_fight_sel_item_index = 0;
			sc.sg.sg_fight_sel_role = 6;
			sc.sg.sg_fight_sel_item_index = 0;
			sc.sg.sg_fight_info_bg_h = 0;
			sc.sg.sg_FTG_init_act_sel();
		}

		// The 50 offset for team 2 is applied again after the state change and action-selection
		// setup have run.
		for(indexID = 6 ;indexID <  sc.sg.sg_fight_Team2_count + 6; indexID ++){
			sc.sg.sg_fight_Players[indexID].x = (short)(sc.sg.sg_fight_Players[indexID].init_x + 50);
		}
		
		
		// Auto-fight is turned off and the round timer starts now.
		sc.sg.sg_fight_auto = 0;
		sc.sg.sg_fight_round_time = System.currentTimeMillis();
	}
	
	/**
	 * 战马信息
	 * 
	 */
	void unpack_FIGHT_HORSE(byte[] data, int len){
		int allLen =0;
		sc.sg.sg_fight_horse_1 = 0;
		sc.sg.sg_fight_horse_2 = 0;
		
		// Two single-byte horse values, one per side.
		sc.sg.sg_fight_horse_1 = data[allLen];
		allLen +=1;
		
		sc.sg.sg_fight_horse_2 = data[allLen];
		allLen +=1;
		
	}
	
	/**
	 * 等待战斗
	 * 
	 */
	void unpack_WAIT_FIGHT(byte[] data, int len){
		int allLen =0;
		
		// State byte, then the remaining time as 2 bytes.
		short state = data[allLen];
		allLen +=1;
		
		sc.sg.sg_fight_sub_left_time = (short)unpack_H(data, allLen);
		allLen +=2;

		// 进入等待状态
		if(state == 2 && sc.sg.sg_fight_sub_state != 2 ){
			sc.sg.change_FightSubState(2);
			sc.sg.sg_fight_round_time = System.currentTimeMillis();
			sc.sg.sg_fight_round_time_wait =  System.currentTimeMillis();
			sc.sg.sg_fight_sel_item_need_rf  =1;
		}else if(state == 1){
			sc.sg.sg_FTG_next_act_role();
		}
		
	}
	
	/**
	 * 战斗回放
	 * 
	 */
	void unpack_FightIsReplay(byte[] data, int len){
		int allLen =0;
		short indexID = 0;
		byte roleNum = 0;
		
		// Ten fresh point objects are created; this method does not fill them.
		sc.sg.sg_fight_replay_role_item_points = new Fight_replay_role_item_point[10];
		for(int i =0;i<10;i++){
			sc.sg.sg_fight_replay_role_item_points[i] = new  Fight_replay_role_item_point();
		}
		
		// Header: result byte, bout index byte, bout count byte, 4-byte replay fight id.
		int ret = data[allLen];
		allLen +=1;
		
		sc.sg.sg_fight_bout_index = data[allLen];
		allLen +=1;
		
		sc.sg.sg_fight_bout_count = data[allLen];
		allLen +=1;
		
		sc.sg.sg_Replay_fight_id = unpack_i(data , allLen);
		allLen += 4;
		
		if(ret != 0){
			sc.sg.sg_fight_is_replay = 1;
			// The video request is sent only while the replay state is 0; setting it to 1 stops
			// later replay packets from sending it again.
			if(sc.sg.sg_fight_replay_state == 0){
				sc.sg.connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FitVideo,sc.sg.sg_sid,
						sc.sg.sg_Replay_fight_id,
						sc.sg.sg_fight_bout_index,
						0 ,
						0 ,
						0 ,
						"" ,
						"",
						"",
						1);
				sc.sg.sg_fight_replay_state = 1;
				sc.sg.sg_fight_replay_attention_time = 30;
			}
			sc.sg.change_FightSubState(2);
				// Pairs of slot byte and 4-byte sp value follow, up to 10; slots must be 0..9 in
				// the player array built by the fight init.
				for(roleNum = 0; len - allLen > 0 && roleNum < 10 ;roleNum ++){
					indexID = data[allLen];
					allLen +=1;
					sc.sg.sg_fight_Players[indexID].sp = unpack_i(data, allLen);
					allLen += 4;		
				}
			
		}else if(ret == 0){
			sc.sg.sg_fight_is_replay = 0;
		}
		// Both branches request a list and selection refresh.
		sc.sg.sg_gn_need_fl = true;
		sc.sg.sg_fight_sel_item_need_rf  =1;
	}

	/**
	 * 该战斗是否能录像
	 * 
	 */
	void unpack_Fight_Is_record(byte[] data, int len){
		int allLen =0;
			
		// Single-byte flag.
		sc.sg.sg_fight_record_state = data[allLen];
		allLen +=1;
	}
	
	/**
	 * 战斗日志
	 * 
	 */
	void unpack_FIGHT_Logs(byte[] data, int len){
		int allLen =0;

		short indexID = 0 , Acr_sum = 0 , Tps_sum = 0;

		// Twenty action slots and ten temporary player slots are rebuilt each round, so the action
		// count byte must not exceed 20.
		sc.sg.sg_fight_round_act = new Fight_ACT_Info[20];
		sc.sg.sg_fight_Players_tmp = new Fight_USER_Info_TMP[10];
		for(int i=0;i<20;i++){
			sc.sg.sg_fight_round_act[i] = new Fight_ACT_Info();
		}
		for(int i=0;i<10;i++){
			sc.sg.sg_fight_Players_tmp[i] = new Fight_USER_Info_TMP();
		}

		sc.sg.sg_fight_round_acr_count = data[allLen];
		allLen += 1;

		// Action record: actor, target and type bytes, 2-byte animation id, name length byte,
		// name, change count byte, which is 7 + name bytes. Each change adds 9 bytes.
		while(Acr_sum < sc.sg.sg_fight_round_acr_count && (len - allLen) > 0){
			Tps_sum = 0;

			//出手者位置
			sc.sg.sg_fight_round_act[Acr_sum].indexID_1 = data[allLen];
			allLen += 1;

			//接收者位置
			sc.sg.sg_fight_round_act[Acr_sum].indexID_2 = data[allLen];
			allLen += 1;

			//行动状态
			sc.sg.sg_fight_round_act[Acr_sum].act_type = data[allLen];
			allLen += 1;

			//动画ID
			sc.sg.sg_fight_round_act[Acr_sum].act_att = unpack_H(data,allLen);
			allLen += 2 + 1;

			//行动信息
			sc.sg.sg_fight_round_act[Acr_sum].act_name = copyArray(data,allLen,data[allLen - 1]);
			allLen = allLen + data[allLen - 1];

			//发生改变的二级目录条数
			sc.sg.sg_fight_round_act[Acr_sum].tps_count = data[allLen];
			allLen += 1;

			while(Tps_sum < sc.sg.sg_fight_round_act[Acr_sum].tps_count && (len - allLen) > 0){
				//改变位置
				sc.sg.sg_fight_round_act[Acr_sum].user_tps[Tps_sum].indexID = data[allLen];
				allLen += 1;

				//改变HP
				sc.sg.sg_fight_round_act[Acr_sum].user_tps[Tps_sum].c_hp = unpack_i(data,allLen);
				allLen += 4;

				//改变MP
				sc.sg.sg_fight_round_act[Acr_sum].user_tps[Tps_sum].c_mp = unpack_i(data,allLen);
				allLen += 4;

				Tps_sum ++;
			}

			Acr_sum ++;
		}

		//发生改变的人数
		short nr_count = data[allLen];
		allLen ++;

		for(short i = 0; i < nr_count && (len - allLen) > 0; i ++){
				//位置
				indexID = data[allLen];
				allLen = allLen + 1;

				//状态state
				sc.sg.sg_fight_Players_tmp[indexID].state = (short)unpack_H(data,allLen);
				allLen = allLen + 2;

				//当前生命
				sc.sg.sg_fight_Players_tmp[indexID].hp = unpack_i(data, allLen);
				allLen = allLen + 4;

				//当前法术
				sc.sg.sg_fight_Players_tmp[indexID].mp = unpack_i(data, allLen);
				allLen = allLen + 4;

				// abl marks which temporary slots received data.
				sc.sg.sg_fight_Players_tmp[indexID].abl = 1;
		}

		// Playback restarts from the first action with a zero timer in sub state 3, and the
		// selection returns to slot 6.
		sc.sg.sg_fight_round_acr_index = 0;
		sc.sg.sg_fight_round_acr_timer = 0;
		sc.sg.sg_fight_sub_state = 3;
		sc.sg.sg_fight_sel_item_need_rf = 1;
		sc.sg.sg_fight_sel_role = 6;
        sc.sg.sg_fight_auto = 0;
        sc.sg.sg_fight_round_time = System.currentTimeMillis();
	}
	
	/**
	 * 战斗结果
	 * 
	 */
	void unpack_FIGHT_RESULT(byte[] data, int len){
		int allLen =0;
		short indexID = 0;
		
		// Four fresh result slots; the old result data is freed and the fight is marked over.
		sc.sg.sg_fight_result_infos = new Fight_USER_Result[4];
		for(int i=0;i<4;i++){
			sc.sg.sg_fight_result_infos[i] = new Fight_USER_Result();
		}
		
		sc.sg.free_FightResultData();
		sc.sg.sg_fight_over = 1;
		
		sc.sg.sg_fight_is_win = data[allLen];
		allLen += 1;
		
		short Exp_Count = data[allLen];
		allLen += 1;

		// Experience entries: slot byte, length byte, text, up to 4.
		for(indexID = 0; indexID < Exp_Count && indexID < 4 && len - allLen > 0; indexID ++){
			//位置
			sc.sg.sg_fight_result_infos[indexID].indexID = data[allLen];
			allLen += 1;

			allLen += 1;
			//经验文字
			sc.sg.sg_fight_result_infos[indexID].exp = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
		}

		indexID = 0;
		sc.sg.sg_fight_result_msg_count = data[allLen];
		allLen += 1;

		// Twelve message slots exist, so the message count must not exceed 12.
		sc.sg.sg_fight_result_MSGs = new byte[12][];

		while(indexID < sc.sg.sg_fight_result_msg_count && len - allLen > 0){
			// Passes the 2-byte length first, so allLen - 2 points at it.
			allLen += 2;
			sc.sg.sg_fight_result_MSGs[indexID] = copyArray(data , allLen ,  unpack_H(data , allLen - 2));
			allLen += unpack_H(data , allLen - 2);

			indexID ++;
		}
	}
	
	/**
	 *  换人
	 * 
	 */
	void unpack_FIGHT_change_role(byte[] data, int len){
		int allLen =0;
		short indexID = 0;
		short roleNum = 0;
		sc.sg.sg_fight_Team1_count = 0;
		sc.sg.sg_fight_Team2_count = 0;
		
		// Every slot is reset to state -1 with cleared bitmaps and an STR_NULL name before the new
		// line-up is read.
		for(indexID = 0; indexID < 10; indexID ++){
			sc.sg.sg_fight_Players[indexID].state = (short)-1;
		}
		
		for(indexID =0;indexID<10;indexID++){
			if(sc.sg.sg_bmp_fight_head[indexID] != null){
				sc.sg.sg_bmp_fight_head[indexID] = null;
			}
			if(sc.sg.sg_bmp_fight_body[indexID] != null){
				sc.sg.sg_bmp_fight_body[indexID] = null;
			}
			if(sc.sg.sg_bmp_fight_foot[indexID] != null){
				sc.sg.sg_bmp_fight_foot[indexID] = null;
			}
			sc.sg.sg_fight_Players[indexID]. name = Sanguo_h.STR_NULL;
		}
		

		// Same player record and roletype rules as unpack_INIT_FIGHT, but images always load here,
		// whatever the game state.
		while(len - allLen > 0 && roleNum < 10){
			indexID = data[allLen];
			allLen = allLen + 1;

			sc.sg.sg_fight_Players[indexID].roletype = unpack_H(data , allLen);
			allLen = allLen + 2;

			sc.sg.sg_fight_Players[indexID].sex = data[allLen];
			allLen = allLen + 1;

			sc.sg.sg_fight_Players[indexID].state = (short)unpack_H(data , allLen);
			allLen = allLen + 2 + 1;

			sc.sg.sg_fight_Players[indexID].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];

			sc.sg.sg_fight_Players[indexID].hp_max = unpack_i(data , allLen);
			allLen = allLen + 4;

			sc.sg.sg_fight_Players[indexID].mp_max = unpack_i(data , allLen);
			allLen = allLen + 4;

			sc.sg.sg_fight_Players[indexID].hp = unpack_i(data , allLen);
			allLen = allLen + 4;

			sc.sg.sg_fight_Players[indexID].mp = unpack_i(data , allLen);
			allLen = allLen + 4;

			short img_h_len =  data[allLen];
			allLen ++;
			String img_h =  new String(data , allLen , data[allLen - 1]);
			allLen += data[allLen - 1];

			short img_b_len =  data[allLen];
			allLen ++;
			String img_b =  new String(data , allLen , data[allLen - 1]);
			allLen += data[allLen - 1];

			short img_f_len =  data[allLen];
			allLen ++;
			String img_f =  new String(data , allLen , data[allLen - 1]);
			allLen += data[allLen - 1];

			sc.sg.sg_fight_Players[indexID].skill_id[0] = data[allLen];
			allLen ++;

			sc.sg.sg_fight_Players[indexID].skill_id[1] = data[allLen];
			allLen ++;

			sc.sg.sg_fight_Players[indexID].skill_id[2] = data[allLen];
			allLen ++;
			
			sc.sg.sg_fight_Players[indexID].skill_id[3] = data[allLen];
			allLen ++;

			sc.sg.sg_fight_Players[indexID].obj_type = data[allLen];
			allLen ++;

			sc.sg.sg_fight_Players[indexID].role_id = unpack_i(data, allLen);
			allLen += 4 + 1;

			sc.sg.sg_fight_Players[indexID].speed_str = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			for(short k = 0; k < 4; k ++){
				if( sc.sg.sg_fight_Players[indexID].skill_id[k] > 0){
					sc.sg.sg_fight_Players[indexID]. skill_count ++;
				}
			}

			if(indexID < 6){
				sc.sg.sg_fight_Team1_count ++;
				sc.sg.sg_fight_Players[indexID]. isAlly = 0;
			}else{
				sc.sg.sg_fight_Team2_count ++;
				sc.sg.sg_fight_Players[indexID]. isAlly = 1;
			}

			sc.sg.sg_fight_Players[indexID].roletype = sc.sg.sg_fight_Players[indexID].roletype % 10;
			sc.sg.sg_fight_Players[indexID].motive_state = 1;
			if(img_h_len > 1){
				sc.sg.sg_bmp_fight_head[indexID] = sc.sg.readLocImg(img_h , 21 , 21);
			}
			if(img_b_len > 1){
				sc.sg.sg_bmp_fight_body[indexID] = sc.sg.readLocImg(img_b,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].b_img_w ,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].b_img_h);
			}
			if(img_f_len > 1){
				sc.sg.sg_bmp_fight_foot[indexID] = sc.sg.readLocImg(img_f,Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].f_img_w, Sanguo_Game.sg_fight_img_size[sc.sg.sg_fight_Players[indexID].roletype-1].f_img_h);
			}
			roleNum ++;
		}
		// Layout follows unpack_INIT_FIGHT, except that table slots 1 and 5 use x 50 and team-2
		// drawn x starts at init_x.
		if(sc.sg.sg_fight_Team1_count > 4){
				for(indexID = 0;indexID < sc.sg.sg_fight_Team1_count; indexID ++){
					switch(indexID){
					case 0:
							sc.sg.sg_fight_Players[indexID].init_x = 14;
							sc.sg.sg_fight_Players[indexID].init_y = 91;
													
							sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
							sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						break;
					case 1:
						sc.sg.sg_fight_Players[indexID].init_x = 50;
						sc.sg.sg_fight_Players[indexID].init_y = 95;
											
						sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
						sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						break;
					case 2:
						sc.sg.sg_fight_Players[indexID].init_x = 4;
						sc.sg.sg_fight_Players[indexID].init_y = 123;
											
						sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
						sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						break;
					case 3:
						sc.sg.sg_fight_Players[indexID].init_x = 41;
						sc.sg.sg_fight_Players[indexID].init_y = 127;
											
						sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
						sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						break;
					case 4:
						sc.sg.sg_fight_Players[indexID].init_x = 14;
						sc.sg.sg_fight_Players[indexID].init_y = 157;
											
						sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
						sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						break;
					case 5:
						sc.sg.sg_fight_Players[indexID].init_x = 50;
						sc.sg.sg_fight_Players[indexID].init_y = 160;
											
						sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
						sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						break;
					}		
				}
			}else{
					if(sc.sg.sg_fight_Team1_count > 1){
						for(indexID = 0;indexID < sc.sg.sg_fight_Team1_count; indexID ++){
							sc.sg.sg_fight_Players[indexID].init_x =(short) (indexID % 2 * 40 + 5);
							sc.sg.sg_fight_Players[indexID].init_y = (short)(indexID * 20 + 100);
													
							sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
							sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;
						}
					}else{
						sc.sg.sg_fight_Players[0].init_x = 38;
						sc.sg.sg_fight_Players[0].init_y = 124;
												
						sc.sg.sg_fight_Players[0].x = sc.sg.sg_fight_Players[0].init_x;
						sc.sg.sg_fight_Players[0].y = sc.sg.sg_fight_Players[0].init_y;
					}
				}
				if(sc.sg.sg_fight_Team2_count > 1){
					for(indexID = 6;indexID < sc.sg.sg_fight_Team2_count + 6; indexID ++){
						sc.sg.sg_fight_Players[indexID].init_x =(short) (indexID % 2 * 40 + 170);
						sc.sg.sg_fight_Players[indexID].init_y = (short)((indexID - 6) * 20 + 100);
												
						sc.sg.sg_fight_Players[indexID].x = sc.sg.sg_fight_Players[indexID].init_x;
						sc.sg.sg_fight_Players[indexID].y = sc.sg.sg_fight_Players[indexID].init_y;

					}
					// 非回放时，最后一名敌方角色向后偏移
					if(sc.sg.sg_fight_is_replay != 1){
						sc.sg.sg_fight_Players[sc.sg.sg_fight_Team2_count + 6 - 1].x += 50;
					}
				}else{
					sc.sg.sg_fight_Players[6].init_x = 192;
					sc.sg.sg_fight_Players[6].init_y = 124;
											
					sc.sg.sg_fight_Players[6].x = sc.sg.sg_fight_Players[6].init_x;
					sc.sg.sg_fight_Players[6].y = sc.sg.sg_fight_Players[6].init_y;
				}
				
	}
	
	/**
	 *  设置对手有没有操作限制
	 * 
	 */
	void unpack_FIGHT_Player_Operation_Limit(byte[] data, int len){
		int allLen =0;
		// Two-byte limit value.
		sc.sg.sg_player_operation_limit = unpack_H(data, allLen);
		allLen +=2;
	}
	
	void unpack_Go_Url(byte[] data, int len){
		// URL length byte at offset 0, URL text from 1, decoded with the default charset.
		int allLen=1;
		String url = new String(copyArray(data, allLen, data[0]));
		try {
			Uri uri = Uri.parse(url);//指定网址
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);//指定Action 
			// The process is killed only after startActivity returns; if starting the activity
			// throws, the trace is printed and the app keeps running.
			sc.getContext().startActivity(intent);//启动Activity
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 *战斗结束后需要传到服务器的数据
	 * 
	 */
	void unpack_FIGHT_RESULT_parameter(byte[] data, int len){
		int alen = 0;

		// 战队 ID
		sc.sg.sg_fight_teamid = unpack_i(data, alen);
		alen += 4;

		// 是否看开始战斗的对话
		sc.sg.sg_fight_is_kshf = data[alen];
		alen += 1;

		// 是否能进行减血战斗
		sc.sg.sg_fight_is_jxzd = data[alen];
		alen += 1;
		
	}
	
	/**
	 * 角色职业分化提示
	 * 
	 */
	
	void unpack_sg_upgrade_info(byte[] data, int len){
		int allLen =0;
		byte arealitIndex = 0;
		sc.sg.sg_role_upgrade_info = new Upgrade_Info[10];
		for(int i=0;i<10;i++){
			sc.sg.sg_role_upgrade_info[i] = new Upgrade_Info();
		}
		
		// Up to 10 entries of five length-prefixed strings: name, info1, info2, info3, icon.
		while(len - allLen > 0 && arealitIndex < 10 ){
			
			// Passes the name length byte.
			allLen = allLen+1;
			sc.sg.sg_role_upgrade_info[arealitIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			sc.sg.sg_role_upgrade_info[arealitIndex].info1 = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			sc.sg.sg_role_upgrade_info[arealitIndex].info2 = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			sc.sg.sg_role_upgrade_info[arealitIndex].info3 = copyArray(data , allLen ,  data[allLen - 1]);
			allLen = allLen + data[allLen - 1] + 1;
			sc.sg.sg_role_upgrade_info[arealitIndex].icon = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			arealitIndex ++;
		}
		sc.sg.sg_role_upgrade_info_size = arealitIndex;
		sc.sg.upgrade_info_box_h = 0;
		// Box height is count * 15 + 100, so 4 entries give 160; the static flag on Sanguo_h marks
		// the box for display.
		sc.sg.sg_upgrade_info_box_size = sc.sg.sg_role_upgrade_info_size*15+100;
		Sanguo_h.sg_UPGRADE_INFO = 1;
		
	}
	
	/**
	 * 键盘版显示列表选项
	 * 
	 */
	void unpack_keyboard(byte[] data, int len){
		int allLen =0;
		byte errIndex = 0;
		
		sc.sg.keyboard_gn_list = new keyboard_list_item[12];
		sc.sg.key_gn_list=new keyboard_list_item[12];
		for(int i=0;i<12;i++){
			sc.sg.keyboard_gn_list[i] = new keyboard_list_item();
		}
		for(int i=0;i<12;i++){
			sc.sg.key_gn_list[i] = new keyboard_list_item();
		}
		
		// Entry layout: id (2), name length byte, name, act_id (2), p1..p5, which is 25 + name
		// bytes.
		while(len - allLen > 0 && errIndex < 12){
			sc.sg.keyboard_gn_list[errIndex].id = (short)unpack_H(data,allLen);
			allLen += 2;
			
			allLen ++;
			
			sc.sg.keyboard_gn_list[errIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
			allLen += data[allLen - 1];
			
			sc.sg.keyboard_gn_list[errIndex].act_id = (short)unpack_H(data,allLen);
			allLen += 2;
			
			sc.sg.keyboard_gn_list[errIndex].p1 =unpack_i(data,allLen);
			allLen += 4;
			
			sc.sg.keyboard_gn_list[errIndex].p2 = unpack_i(data,allLen);
			allLen += 4;
			
			sc.sg.keyboard_gn_list[errIndex].p3 =unpack_i(data,allLen);
			allLen += 4;
			
			sc.sg.keyboard_gn_list[errIndex].p4 =unpack_i(data,allLen);
			allLen += 4;
			
			sc.sg.keyboard_gn_list[errIndex].p5 =unpack_i(data,allLen);
			allLen += 4;
			
			errIndex++;
		}
	
		
		sc.sg.keyboard_gn_list_size = errIndex;
		errIndex=0;
		// The second list starts where the first stopped. The first takes entries until 12 are
		// read or the payload ends, so key_gn_list only gets entries from the 13th on.
		while(len - allLen > 0 && errIndex < 12){
				sc.sg.key_gn_list[errIndex].id = (short)unpack_H(data,allLen);
				allLen += 2;
				
				allLen ++;
				
				sc.sg.key_gn_list[errIndex].name = copyArray(data , allLen ,  data[allLen - 1]);
				allLen += data[allLen - 1];
				
				sc.sg.key_gn_list[errIndex].act_id = (short)unpack_H(data,allLen);
				allLen += 2;
				
				sc.sg.key_gn_list[errIndex].p1 =unpack_i(data,allLen);
				allLen += 4;
				
				sc.sg.key_gn_list[errIndex].p2 = unpack_i(data,allLen);
				allLen += 4;
				
				sc.sg.key_gn_list[errIndex].p3 =unpack_i(data,allLen);
				allLen += 4;
				
				sc.sg.key_gn_list[errIndex].p4 =unpack_i(data,allLen);
				allLen += 4;
				
				sc.sg.key_gn_list[errIndex].p5 =unpack_i(data,allLen);
				allLen += 4;
				
				errIndex++;
			}
		 sc.sg.key_gn_list_size = errIndex;	
		
	}

	/**
	 * Reads a big-endian unsigned 16-bit value (0..65535); on any exception it prints the trace
	 * and returns 0, the same as a real 0.
	 */
	int unpack_H_stream(DataInputStream dis) {
		int value = 0;
		try {
			value = dis.readUnsignedShort();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	/**
	 * Reads a big-endian signed 32-bit value; on failure it prints the trace and returns 0.
	 */
	int unpack_i_stream(DataInputStream dis) {
		int value = 0;
		try {
			value = dis.readInt();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	/**
	 * Big-endian unsigned 16-bit read at pos and pos + 1; negative bytes gain 256. Example: 01 F4
	 * gives 1 * 256 + 244 = 500.
	 */
	public static int unpack_H(final byte[] temp, int pos) {
		int value = 0;
		if (temp[pos] < 0) {
			value = (temp[pos] + 256) * 256;
		} else {
			value = (temp[pos]) * 256;
		}
		if (temp[pos+1] < 0) {
			value += temp[pos+1] + 256;
		} else {
			value += temp[pos+1];
		}
		return value;
	}

	/**
	 * Big-endian 32-bit read of four bytes. A high byte of 128 or more wraps the int, so the
	 * result equals the signed value: FF FF FF FF gives -1, and 00 00 01 2C gives 300.
	 */
	int unpack_i(final byte[] temp, int pos) {
		int value = 0;
		if (temp[pos] < 0) {
			value = (temp[pos] + 256) * 256 * 256 * 256;
		} else {
			value = (temp[pos]) * 256 * 256 * 256;
		}
		if (temp[pos+1] < 0) {
			value += (temp[pos+1] + 256) * 256 * 256;
		} else {
			value += (temp[pos+1]) * 256 * 256;
		}
		if (temp[pos+2] < 0) {
			value += (temp[pos+2] + 256) * 256;
		} else {
			value += (temp[pos+2]) * 256;
		}
		if (temp[pos+3] < 0) {
			value += temp[pos+3] + 256;
		} else {
			value += temp[pos+3];
		}
		return value;
	}

	/**
	 * 把一个字符串按照指定的分隔符分割成字符数组
	 * 
	 * @param original
	 *            要分割的字符串
	 * @param regex
	 *            分隔字符串
	 * @return 分割后的字符串数组
	 */
	public static String[] split(String original, String regex) {

		// Splits on a literal substring found with indexOf, not a regular expression. Example:
		// "a,,b" on "," gives a, "", b; "a," gives a, "".
		Vector v = new Vector();
		String str;
		int index = 0;
		int startIndex = original.indexOf(regex);

		while (startIndex < original.length() && startIndex != -1) {

			str = original.substring(index, startIndex);
			v.addElement(str);

			index = startIndex + regex.length();
			startIndex = original.indexOf(regex, startIndex + regex.length());
		}
		// The text after the last separator is always appended, so n separators give n + 1
		// elements, and no match returns the whole string.
		v.addElement(original.substring(index));

		String[] rlt = new String[v.size()];

		for (int i = 0; i < v.size(); i++) {
			rlt[i] = (String) v.elementAt(i);
		}

		return rlt;
	}

	/**
	 * 拷贝数组
	 * 
	 * @param rSource 源数组
	 * @param off 起始位置
	 * @param len 长度
	 * @return 拷贝出的新数组
	 */
	public static byte[] copyArray(final byte[] rSource, int off, int len) {
		// Returns a new array of len bytes. Zero gives an empty array, and a negative len throws
		// NegativeArraySizeException; callers pass signed length bytes, so lengths of 128 or more
		// arrive negative.
		byte[] aResult = new byte[len];
		System.arraycopy(rSource, off, aResult, 0, len);
		return aResult;

	}

}
