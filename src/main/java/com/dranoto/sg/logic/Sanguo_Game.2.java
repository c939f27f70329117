package com.dranoto.sg.logic;

import android.graphics.Bitmap;

import com.dranoto.sg.bean.Login_Role_Info;
import com.dranoto.sg.bean.User_Info;
import com.dranoto.sg.util.HttpConnectManager;
import com.dranoto.sg.util.RmsDb;
import com.dranoto.sg.util.Util;

import java.io.InputStream;

public class Sanguo_Game {

	public static String net_SMOD_dst_URL_df = "http://game-server.example/sanguo_main/StartSF";
	public static String net_SMOD_dst_URL = net_SMOD_dst_URL_df;
	public static String net_SMOD_dst_URL_tmp = null;
	
	public int dst_id_tmp_act,dst_id_tmp_p1,dst_id_tmp_p2,dst_id_tmp_p3,dst_id_tmp_p4,dst_id_tmp_p5;
	public byte need_cnt_tmp_dst;
	
	public byte sg_create_role_need_code;	//用于创建角色界面确定用的计数器 0:等待 1:允许 2:防止多次点击
	public byte sg_game_need_to_main;	//用来暂定是否要执行MAIN_0	//0:正常 1:暂时暂停
	
	public byte sg_attention_txt[];
	public short sg_attention_time;
	
	public boolean sg_site_q_rtn=false;		//有没有移动下载Q币的icon
	
	public int sg_game_state;	//游戏当前界面状态
	public byte sg_load_init;	//是否依然在载入界面数据
	public int sg_game_timex;	//游戏刷帧的计数变量
	public int sg_game_GN_State;	//游戏当前功能分界面状态
	public short sg_page_id, sg_page_display_index;
	public byte sg_gn_sel;	//主菜单选中项
	public short sg_page_display_bk_x;
	public short sg_gn_x;
	
	public short sanguo_x;
	public short sanguo_y;
	public short sg_top_x;		//分界面顶部动画位置
	
	//帮助文本框相关
	public byte sg_helpmsg_type;	//帮助文本框类型
	public short sg_helpmsg_site_type;	//分界面相关帮助文本类型
	public short sg_helpmsg_dis_h;	//帮助文本框水平位移距离
	public short sg_helpmsg_x, sg_helpmsg_y, sg_helpmsg_w, sg_helpmsg_h;
	public int sg_helpmsg_act_id;
	public int sg_helpmsg_p1, sg_helpmsg_p2, sg_helpmsg_p3;

	public Login_Role_Info login_role_list[]=new Login_Role_Info[3];	//角色列表 //三个角色列表的信息
	public User_Info sg_user_info = new User_Info();	//角色信息--登陆后的用户角色信息
	public byte sg_site_user_num[];
	public byte gn_ss_list_size;
	public boolean sg_has_dh_npc;	//是否有丢花事件NPC
	public byte map_info_type[],map_info_x[],map_info_y[];	//地图上事件信息
	/*参加作战界面相关字段*/
	public int sg_player_operation_limit;	//玩家操作限制 0:没有限制 十进制的三个数字 第一位为交易栏操作 1:确定 2:选择交易角色 3:选择交易物品 4个数确定
	
	//网络与邮件 聊天栏控制
	public boolean sg_chat_need_fl;
	
	public byte sg_dialog_draw_ok,sg_msg_box_draw_OK;
	public short sg_dialog_img_h;
	public byte sg_msg_box_type;	//Dialog 弹出 是否confirm
	
	//战斗界面用到的变量
	public short sg_fight_Team1_count, sg_fight_Team2_count;
	public short sg_fight_sub_state;
	public byte sg_fight_result_MSGs[][]=new byte[12][];
	public short sg_fight_result_msg_count;
	
	public Bitmap sg_bmp_fight_head[]=new Bitmap[10];
	public Bitmap sg_bmp_fight_body[]=new Bitmap[10];
	public Bitmap sg_bmp_fight_foot[]=new Bitmap[10];
	// 战斗界面 箭头提示
	public int sg_fight_arrow_prompt;// 箭头态 0:不提示 1：点攻击 2：点队友
	/*战斗界面用到的背景资源id*/
	public int sg_fight_bg_1,sg_fight_bg_2,sg_fight_bg_3,sg_fight_bg_4,sg_fight_bg_5,sg_fight_bg_6;
	public int sg_fight_bg_c1,sg_fight_bg_c2;	//c1:左侧背景， c2：右侧背景
	
	private int get_cid_from_file(){
		int rcid=0;
		try {
			InputStream mr_dat_stream = Util.am.open("c");
			byte byData[] = HttpConnectManager.getByteByInputStrean(mr_dat_stream);
			rcid=GameParser.unpack_H(byData, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rcid;
	}
	
	private Game_Canvas canvas;
	
	private void save_res_loc(){
		try{
			String r_name[]={"wr1.sgp","wr2.sgp","wr3.sgp","wr4.sgp","wr5.sgp","wr6.sgp","ws1.sgp","ws2.sgp","ws3.sgp","ws4.sgp","ws5.sgp","ws6.sgp","yr1.sgp","yr2.sgp","yr3.sgp","yr4.sgp","yr5.sgp","yr6.sgp"};
			RmsDb rms = open("sg_other");
			InputStream rs_dat_stream;
			byte byData[];
			byData=rms.getByKey("yr6.sgp");
			if(byData==null){
				for(int i=0;i<r_name.length;i++){
					rs_dat_stream = Util.am.open(r_name[i]);
					byData = HttpConnectManager.getByteByInputStrean(rs_dat_stream);
					rms.save(r_name[i], byData);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 返回主界面并重新载入地图图片
	 */
	public void change_GameState_To_Site_For_Return(){
		sg_game_timex =-5;
		sg_top_x = -30;
		sg_gn_x = 0;
		sg_site_q_rtn=true;
		sg_gn_sel = -1;
		if(sg_game_state==110||sg_game_state == 310){
			free_page_date();	
			rm_resFreeBmp(89, 0);	//头像
		}
		sg_game_state = 1;
		sg_helpmsg_dis_h = 0;
		load_site_YD_MAP_img();
		sg_game_timex = 0;
	}
	
	public void change_GameState(int new_State){
		canvas.isPause=true;
		if((sg_game_state == 0 || sg_game_state ==20) && new_State!=20 && new_State!=0){
			freeLogoBG();
		}
		if(new_State!=205){
			
			rm_resFreeBmp(258, 0);
			rm_resFreeBmp(259, 0);

		}
		if(new_State==0){	//回到logogame界面（完全清除界面）
			
			net_SMOD_dst_URL = net_SMOD_dst_URL_df;
			net_SMOD_dst_URL_tmp = null;
			
			need_cnt_tmp_dst = 0;
			dst_id_tmp_act = dst_id_tmp_p1 = dst_id_tmp_p2 = dst_id_tmp_p3 = dst_id_tmp_p4 = dst_id_tmp_p5 = 0;
			
			sg_create_role_need_code = 0;
			sg_game_need_to_main = 0;
			sg_msg_box_type = 0;
			
			//释放所有需要释放的资源
			free_site_bmp_for_exit();
			free_img_date();
			free_chat_date();
			free_page_date();
			free_dialog_date();
			free_other_date();
			free_SiteTit_img();
			sg_helpmsg_type = 0; sg_helpmsg_site_type = 0; sg_helpmsg_x = sg_helpmsg_y = sg_helpmsg_w = sg_helpmsg_h = 0;
			sg_helpmsg_act_id = sg_helpmsg_p1 = sg_helpmsg_p2 = sg_helpmsg_p3 = 0;
			sg_attention_txt = Sanguo_h.STR_NULL;
			sg_attention_time=0;
		}else if(new_State==1){	//进入主界面（地图）
			sg_game_timex = 0;
			sg_top_x=-30;
			sg_gn_x=0;
			sg_site_q_rtn=true;
			sg_fight_arrow_prompt = 0;

			map_info_type = new byte[10];
			map_info_x = new byte[10];
			map_info_y = new byte[10];
			sg_helpmsg_dis_h = 0; sg_helpmsg_type = 0;
			if(sg_game_state!=95){
				if(sg_game_state == 110 || sg_game_state == 310){
					if(sg_page_id==1152) {
						chang_GN_For_SiteInit();
					}
					else{
						if(
							(!sg_has_dh_npc && sg_game_GN_State == 1) || 		//战役
							(gn_ss_list_size == 0 && sg_game_GN_State == 2) 	//任务
						){
							chang_GN_For_SiteInit();
						}
					}
				}else{
					chang_GN_For_SiteInit();
				}
			}
			if(sg_fight_Team1_count>0){
				free_FightDate();
				sg_player_operation_limit = 0;
			}
			if(sg_game_state!=65){
				if(sg_game_state == 110 || sg_game_state == 310){
					free_page_date();
					rm_resFreeBmp(89, 0);	//头像	
				}else if(sg_game_state==60||sg_game_state==50){
					//释放子功能界面的其他图片
					free_img_date();
				}
			}
			
			rm_resFreeBmp(134, 0);
			rm_resFreeBmp(135, 0);
			rm_resFreeBmp(12, 0); //键盘

			if(login_role_list[0]!=null){//清空角色列表
				login_role_list = new Login_Role_Info[3];
			}
		}else if(new_State==30){	//回到容错界面
			sg_game_timex = 0;
			sg_chat_need_fl = true;
			freeSiteImp();
			
			
			sg_page_id=0; 
			sg_page_display_index = 0; sg_page_display_bk_x = 0;
			sg_top_x=-30;
		}else if(new_State==60){//回到功能选择界面
			free_SubArea_date();	
			sg_game_timex = 0;
			sg_chat_need_fl = true;
			freeSiteImp();
			
			sg_page_display_index = 0;
		}else if(new_State==50){
			free_SubArea_date();
			sg_page_display_index = 2;	sg_page_display_bk_x = 0;
			
			//创建角色，默认为钟无艳
			sg_user_info.sex = 1;
			sg_user_info.roletype = 1;
			sg_user_info.name = Sanguo_h.STR_NULL;
			sg_user_info.hp = 1;
			
			sg_game_timex = 0;
			sg_top_x = 44;
			sg_chat_need_fl = true;

			sg_CR_reload_head();
		}else{
			sg_game_timex = 0;
			sanguo_x=50;
			sanguo_y=50;
			sg_gn_x = 0;
		}
		if(new_State == 20){	//进入MENU
			sg_gn_sel = 0;
		}else if(new_State != 1){	//都默认有选中项 惟独游戏主界面没有
			sg_gn_sel = -1;
		}
		if(new_State==205&&sg_game_state!=205){
			sg_dialog_img_h=70;
		}else if((sg_game_state==60||sg_game_state==50)&&new_State==1){	//在有登陆详情的界面退回
			sg_site_user_num = Sanguo_h.STR_NULL;
			freeLoginImp();
		}
		sg_dialog_draw_ok = 0;
		sg_msg_box_draw_OK = 0;
		sg_game_state = new_State;
		sg_load_init=0;
		if (new_State == 1) {
			load_site_YD_MAP_img();
		}
		if (new_State == 95) {
			freeSiteImp();
		}
		System.gc();
		canvas.isPause = false;
	}
	public void change_FightSubState(int new_SubState){
		sg_fight_sub_state = (short)new_SubState;
	}

	public void freeSiteImp(){
		rm_resFreeBmp(1, 0);
		rm_resFreeBmp(2, 0);
		rm_resFreeBmp(3, 0);
		rm_resFreeBmp(4, 0);
		rm_resFreeBmp(5, 0);
		rm_resFreeBmp(6, 0);
		rm_resFreeBmp(7, 0);
		rm_resFreeBmp(8, 0);
		rm_resFreeBmp(9, 0);
		rm_resFreeBmp(50, 0);
		rm_resFreeBmp(51, 0);
		rm_resFreeBmp(52, 0);
		rm_resFreeBmp(53, 0);
		rm_resFreeBmp(62, 0);
		rm_resFreeBmp(63, 0);
		rm_resFreeBmp(64, 0);
		rm_resFreeBmp(65, 0);
		rm_resFreeBmp(66, 0);
		rm_resFreeBmp(67, 0);
		rm_resFreeBmp(68, 0);
		rm_resFreeBmp(91, 0);
		rm_resFreeBmp(90, 0);
		rm_resFreeBmp(49, 0);
		rm_resFreeBmp(71, 0);
		rm_resFreeBmp(61, 0);
		rm_resFreeBmp(89, 0);
		rm_resFreeBmp(145, 0);
		rm_resFreeBmp(146, 0);
		rm_resFreeBmp(148, 0);
		rm_resFreeBmp(134, 0);
		rm_resFreeBmp(135, 0);
		rm_resFreeBmp(12, 0); 
		System.gc();
	}
	
	/**
	 * 释放登录界面背景素材
	 */
	public void freeLogoBG(){
		rm_resFreeBmp(227, 0);
		rm_resFreeBmp(228, 0);
		rm_resFreeBmp(229, 0);
		rm_resFreeBmp(230, 0);
		rm_resFreeBmp(231, 0);
		rm_resFreeBmp(232, 0);
		rm_resFreeBmp(233, 0);
		rm_resFreeBmp(234, 0);
		rm_resFreeBmp(235, 0);
		rm_resFreeBmp(236, 0);
		rm_resFreeBmp(237, 0);
		rm_resFreeBmp(238, 0);
		System.gc();
		
	}
	
	public void freeChatListBG(){
		rm_resFreeBmp(56, 0);
		
		System.gc();
	}
	
	/**
	 * 释放登陆系统相关资源（角色括选择界面//创建角色界面）
	 */
	public void freeLoginImp(){
		rm_resFreeBmp(136, 0);
		rm_resFreeBmp(137, 0);
		rm_resFreeBmp(138, 0);
		rm_resFreeBmp(140, 0);
		rm_resFreeBmp(141, 0);
		rm_resFreeBmp(142, 0);
		rm_resFreeBmp(143, 0);
		rm_resFreeBmp(144, 0);
		System.gc();
	}
	
//战斗界面 素材清除函数
	public void free_FightResultDate(){
		for(int i=0;i<12;i++){
			if(sg_fight_result_MSGs[i]!=null){
				sg_fight_result_MSGs[i]= null;
			}
		}
	}
	public void free_FightTmpImg(){
		rm_resFreeBmp(201, 0);
		
		rm_resFreeBmp(203, 0);
		
		rm_resFreeBmp(sg_fight_bg_1, 0);
		rm_resFreeBmp(sg_fight_bg_2, 0);
		rm_resFreeBmp(sg_fight_bg_3, 0);
		rm_resFreeBmp(sg_fight_bg_4, 0);
		rm_resFreeBmp(sg_fight_bg_5, 0);
		rm_resFreeBmp(sg_fight_bg_6, 0);
		rm_resFreeBmp(sg_fight_bg_c1, 0);
		rm_resFreeBmp(sg_fight_bg_c2, 0);
		
		rm_resFreeBmp(205, 0);
		rm_resFreeBmp(204, 0);
		
		rm_resFreeBmp(212, 0);
		rm_resFreeBmp(213, 0);
		rm_resFreeBmp(214, 0);
		rm_resFreeBmp(215, 0);
		rm_resFreeBmp(218, 0);
		rm_resFreeBmp(216, 0);
		rm_resFreeBmp(217, 0);
		rm_resFreeBmp(219, 0);
		
		rm_resFreeBmp(220, 0);
		rm_resFreeBmp(221, 0);
		rm_resFreeBmp(222, 0);
		rm_resFreeBmp(223, 0);
		rm_resFreeBmp(224, 0);
		rm_resFreeBmp(225, 0);
		rm_resFreeBmp(226, 0);
		System.gc();
	}
	public void free_SiteTit_img(){
		
		rm_resFreeBmp(14, 0);
		rm_resFreeBmp(15, 0);
		rm_resFreeBmp(16, 0);
		rm_resFreeBmp(17, 0);
		rm_resFreeBmp(18, 0);
		rm_resFreeBmp(19, 0);
		rm_resFreeBmp(20, 0);
		rm_resFreeBmp(21, 0);
		rm_resFreeBmp(22, 0);
		rm_resFreeBmp(23, 0);
		rm_resFreeBmp(24, 0);
		rm_resFreeBmp(25, 0);
		rm_resFreeBmp(26, 0);
		rm_resFreeBmp(27, 0);
		rm_resFreeBmp(28, 0);
		rm_resFreeBmp(29, 0);
		rm_resFreeBmp(30, 0);
		System.gc();
	}
	public void free_FightDate(){
		free_FightResultDate();
		sg_fight_result_msg_count = 0;
		for(int i=0;i<10;i++){
			if(sg_bmp_fight_head[i]!=null){
				sg_bmp_fight_head[i]= null;
			}
			if(sg_bmp_fight_body[i]!=null){
				sg_bmp_fight_body[i]= null;
			}
			if(sg_bmp_fight_foot[i]!=null){
				sg_bmp_fight_foot[i]= null;
			}
		}
		sg_fight_Team1_count = 0; sg_fight_Team2_count = 0;
		
		rm_resFreeBmp(201, 0);
		
		rm_resFreeBmp(153, 0);
		rm_resFreeBmp(154, 0);
		
		rm_resFreeBmp(155, 0);
		rm_resFreeBmp(156, 0);
		rm_resFreeBmp(157, 0);
		rm_resFreeBmp(158, 0);
		rm_resFreeBmp(159, 0);
		rm_resFreeBmp(160, 0);
		rm_resFreeBmp(161, 0);
		rm_resFreeBmp(162, 0);
		rm_resFreeBmp(163, 0);
		rm_resFreeBmp(164, 0);
		rm_resFreeBmp(165, 0);
		rm_resFreeBmp(166, 0);
		rm_resFreeBmp(167, 0);
		rm_resFreeBmp(168, 0);
		rm_resFreeBmp(169, 0);
		rm_resFreeBmp(170, 0);
		rm_resFreeBmp(171, 0);
		rm_resFreeBmp(172, 0);
		rm_resFreeBmp(173, 0);
		rm_resFreeBmp(174, 0);
		rm_resFreeBmp(175, 0);
		rm_resFreeBmp(176, 0);
		rm_resFreeBmp(177, 0);
		rm_resFreeBmp(178, 0);
		rm_resFreeBmp(179, 0);
		rm_resFreeBmp(180, 0);
		rm_resFreeBmp(181, 0);
		rm_resFreeBmp(182, 0);
		rm_resFreeBmp(183, 0);
		rm_resFreeBmp(184, 0);
		rm_resFreeBmp(185, 0);
		rm_resFreeBmp(186, 0);
		rm_resFreeBmp(187, 0);
		rm_resFreeBmp(188, 0);
		rm_resFreeBmp(189, 0);
		rm_resFreeBmp(190, 0);
		rm_resFreeBmp(191, 0);
		rm_resFreeBmp(192, 0);
		rm_resFreeBmp(193, 0);
		rm_resFreeBmp(194, 0);
		rm_resFreeBmp(195, 0);
		rm_resFreeBmp(196, 0);
		rm_resFreeBmp(197, 0);
		rm_resFreeBmp(198, 0);
		rm_resFreeBmp(199, 0);
		rm_resFreeBmp(200, 0);
		
		
		rm_resFreeBmp(149, 0);
		rm_resFreeBmp(150, 0);
		rm_resFreeBmp(151, 0);
		rm_resFreeBmp(152, 0);
		
		rm_resFreeBmp(210, 0);
		rm_resFreeBmp(207, 0);
		rm_resFreeBmp(206, 0);
		rm_resFreeBmp(208, 0);
		rm_resFreeBmp(136, 0);
		
		rm_resFreeBmp(205, 0);
		rm_resFreeBmp(204, 0);
		
		rm_resFreeBmp(202, 0);
		rm_resFreeBmp(212, 0);
		rm_resFreeBmp(213, 0);
		rm_resFreeBmp(214, 0);
		rm_resFreeBmp(215, 0);
		rm_resFreeBmp(218, 0);
		rm_resFreeBmp(216, 0);
		rm_resFreeBmp(217, 0);
		rm_resFreeBmp(219, 0);
		
		rm_resFreeBmp(220, 0);
		rm_resFreeBmp(221, 0);
		rm_resFreeBmp(222, 0);
		rm_resFreeBmp(223, 0);
		rm_resFreeBmp(224, 0);
		rm_resFreeBmp(225, 0);
		rm_resFreeBmp(226, 0);
		
		rm_resFreeBmp(116, 0);
		rm_resFreeBmp(117, 0);
		rm_resFreeBmp(118, 0);
		rm_resFreeBmp(119, 0);
		rm_resFreeBmp(120, 0);
		rm_resFreeBmp(121, 0);
		rm_resFreeBmp(122, 0);
		rm_resFreeBmp(123, 0);
		rm_resFreeBmp(124, 0);
		rm_resFreeBmp(125, 0);
		rm_resFreeBmp(126, 0);
		rm_resFreeBmp(127, 0);
		rm_resFreeBmp(128, 0);
		rm_resFreeBmp(129, 0);
		rm_resFreeBmp(130, 0);
		rm_resFreeBmp(131, 0);
		rm_resFreeBmp(132, 0);
		rm_resFreeBmp(133, 0);
		
		
		rm_resFreeBmp(92, 0);
		rm_resFreeBmp(93, 0);
		rm_resFreeBmp(94, 0);
		rm_resFreeBmp(95, 0);
		rm_resFreeBmp(96, 0);
		rm_resFreeBmp(97, 0);
		
		rm_resFreeBmp(104, 0);
		rm_resFreeBmp(105, 0);
		rm_resFreeBmp(106, 0);
		rm_resFreeBmp(107, 0);
		rm_resFreeBmp(108, 0);
		rm_resFreeBmp(109, 0);
		rm_resFreeBmp(110, 0);
		rm_resFreeBmp(111, 0);
		rm_resFreeBmp(112, 0);
		rm_resFreeBmp(113, 0);
		rm_resFreeBmp(114, 0);
		rm_resFreeBmp(115, 0);
		
		rm_resFreeBmp(240, 0);
		rm_resFreeBmp(241, 0);
		rm_resFreeBmp(242, 0);
		rm_resFreeBmp(243, 0);
		rm_resFreeBmp(244, 0);
		rm_resFreeBmp(245, 0);
		rm_resFreeBmp(246, 0);
		rm_resFreeBmp(247, 0);
		rm_resFreeBmp(248, 0);
		
		
		rm_resFreeBmp(sg_fight_bg_1, 0);
		rm_resFreeBmp(sg_fight_bg_2, 0);
		rm_resFreeBmp(sg_fight_bg_3, 0);
		rm_resFreeBmp(sg_fight_bg_4, 0);
		rm_resFreeBmp(sg_fight_bg_5, 0);
		rm_resFreeBmp(sg_fight_bg_6, 0);
		rm_resFreeBmp(sg_fight_bg_c1, 0);
		rm_resFreeBmp(sg_fight_bg_c2, 0);
		System.gc();
	}

	
	public void free_site_bmp_for_exit(){
		free_FightTmpImg();
		free_FightDate();
		freeLoginImp();
		freeChatListBG();
		freeSiteImp();
		System.gc();
	}
}
