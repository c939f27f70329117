package com.dranoto.sg.logic;
import android.graphics.Bitmap;
import android.os.Build;
import com.dranoto.sg.bean.Arealist_Item;
import com.dranoto.sg.bean.Chat_Item;
import com.dranoto.sg.bean.Ct_Info;
import com.dranoto.sg.bean.Fight_ACT_Info;
import com.dranoto.sg.bean.Fight_BOMB;
import com.dranoto.sg.bean.Fight_FX;
import com.dranoto.sg.bean.Fight_HP_Z;
import com.dranoto.sg.bean.Fight_PLAYER_FRAMES;
import com.dranoto.sg.bean.Fight_PLAYER_IMG_MAP;
import com.dranoto.sg.bean.Fight_PLAYER_IMG_SIZE;
import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Fight_USER_Info_TMP;
import com.dranoto.sg.bean.Fight_USER_Result;
import com.dranoto.sg.bean.Fight_replay_role_item_point;
import com.dranoto.sg.bean.Gn_list_item;
import com.dranoto.sg.bean.Login_Role_Info;
import com.dranoto.sg.bean.Map_info_Item;
import com.dranoto.sg.bean.Page_Item_Point;
import com.dranoto.sg.bean.Page_nr_Item;
import com.dranoto.sg.bean.Site_Info;
import com.dranoto.sg.bean.Site_User_Info;
import com.dranoto.sg.bean.Upgrade_Info;
import com.dranoto.sg.bean.User_Info;
import com.dranoto.sg.bean.keyboard_list_item;
import com.dranoto.sgnew14.R;
import java.util.Hashtable;

public class Sanguo_Game {

    private static final long CLOSE_TIME = 15000L;
    public static boolean hasCON_Save = false;
    public static boolean isUseProxy = false;
    public static boolean changeConnectType = true;
    public static String platform = "";
    public static Bitmap img_btm = null;
    public static String net_SMOD_dst_URL_df = "http://sg.example/sanguo_main/StartSF";
    public static String net_SMOD_dst_URL = Sanguo_Game.net_SMOD_dst_URL_df;
    public static String net_SMOD_dst_URL_tmp = null;
    public static String net_download_URL = "http://sg.example/sanguo_main/dl_file/";

    // 战斗人物图片尺寸
    public static final Fight_PLAYER_IMG_SIZE[] sg_fight_img_size = {new Fight_PLAYER_IMG_SIZE(60, 15, 37, 10),
            new Fight_PLAYER_IMG_SIZE(61, 16, 28, 9), new Fight_PLAYER_IMG_SIZE(67, 15, 28, 8)};
    // 战斗人物图片切块
    public static final Fight_PLAYER_IMG_MAP[] sg_fight_img_map = {new Fight_PLAYER_IMG_MAP(0, 0, 21, 15, 21, 0, 39, 10,
            0, 0, 17, 10, 17, 0, 20, 10),
            new Fight_PLAYER_IMG_MAP(0, 0, 23, 16, 23, 0, 38, 13, 0, 0, 13, 9, 13, 0, 15, 9),
            new Fight_PLAYER_IMG_MAP(0, 0, 31, 15, 31, 0, 36, 15, 0, 0, 13, 8, 13, 0, 15, 8)};
    // 各角色类型的战斗动作帧
    public static final Fight_PLAYER_FRAMES[] sg_fight_frame_roletype_1 = {new Fight_PLAYER_FRAMES(2, 0, 1, 0, 20, 1, 5,
            27), new Fight_PLAYER_FRAMES(2, 0, 1, 0, 19, 1, 5, 27), new Fight_PLAYER_FRAMES(2, 0, 1, 0, 20, 2, 2, 27),
            new Fight_PLAYER_FRAMES(2, 1, 1, 0, 21, 2, 2, 27), new Fight_PLAYER_FRAMES(5, 1, 2, 4, 21, 2, 0, 27),
            new Fight_PLAYER_FRAMES(5, 1, 2, 5, 21, 2, 0, 27), new Fight_PLAYER_FRAMES(0, 0, 1, 0, 20, 1, 5, 27),
            new Fight_PLAYER_FRAMES(3, 0, 1, -3, 20, 1, 5, 27), new Fight_PLAYER_FRAMES(2, 0, 1, 0, 20, 1, 5, 27)};
    public static final Fight_PLAYER_FRAMES[] sg_fight_frame_roletype_2 = {new Fight_PLAYER_FRAMES(-1, 0, 1, 1, 19, 1,
            5, 27), new Fight_PLAYER_FRAMES(-1, 0, 1, 1, 18, 1, 5, 27),
            new Fight_PLAYER_FRAMES(0, 0, 1, 1, 19, 2, 3, 27), new Fight_PLAYER_FRAMES(0, 0, 1, 1, 19, 2, 3, 27),
            new Fight_PLAYER_FRAMES(0, 2, 2, 2, 20, 2, 1, 28), new Fight_PLAYER_FRAMES(0, 2, 2, 3, 20, 2, 1, 28),
            new Fight_PLAYER_FRAMES(-3, 0, 1, -1, 19, 1, 5, 27), new Fight_PLAYER_FRAMES(1, 0, 1, 0, 19, 1, 5, 27),
            new Fight_PLAYER_FRAMES(0, 0, 1, 1, 19, 1, 5, 27)};
    public static final Fight_PLAYER_FRAMES[] sg_fight_frame_roletype_3 = {new Fight_PLAYER_FRAMES(0, 0, 1, 3, 17, 1, 6,
            28), new Fight_PLAYER_FRAMES(0, 0, 1, 3, 16, 1, 6, 28), new Fight_PLAYER_FRAMES(0, 0, 1, 3, 17, 2, 6, 28),
            new Fight_PLAYER_FRAMES(0, 1, 1, 3, 18, 2, 6, 28), new Fight_PLAYER_FRAMES(0, 0, 2, 3, 14, 2, 6, 28),
            new Fight_PLAYER_FRAMES(0, 0, 2, 4, 14, 2, 6, 28), new Fight_PLAYER_FRAMES(-5, 0, 1, 0, 17, 1, 6, 28),
            new Fight_PLAYER_FRAMES(1, 0, 1, 3, 17, 1, 3, 28), new Fight_PLAYER_FRAMES(0, 0, 2, 3, 14, 1, 6, 28)};

    public int dst_id_tmp_act;
    public int dst_id_tmp_p1;
    public int dst_id_tmp_p2;
    public int dst_id_tmp_p3;
    public int dst_id_tmp_p4;
    public int dst_id_tmp_p5;
    public byte sg_create_role_need_code;
    public int downHandle;
    public byte sg_site_quk_pay;
    public int pay_id;

    public byte netProcPrase;
    public byte need_cnt_tmp_dst;
    public int move_prompt;
    public byte[] map_info_x;
    public byte[] map_info_y;
    public byte[] map_info_type;
    public int map_info_Item_size;
    public int map_info_Cont_size;
    public int map_info_state;
    public Map_info_Item[] map_info_Item = new Map_info_Item[20];
    public int keyboard_gn_list_size;
    public int key_gn_list_size;
    public keyboard_list_item[] keyboard_gn_list = new keyboard_list_item[12];
    public keyboard_list_item[] key_gn_list = new keyboard_list_item[12];
    public byte gn_npc_list_size;
    public byte gn_ss_list_size;
    public byte gn_gn_list_size;

    public byte gn_yd_list_size;
    public Gn_list_item[] gn_npc_list = new Gn_list_item[12];
    public Gn_list_item[] gn_ss_list = new Gn_list_item[12];
    public Gn_list_item[] gn_gn_list = new Gn_list_item[15];
    public byte[] sg_yd_id_list = new byte[6];
    public byte sg_yd_sel;
    public byte sg_has_touch;// 触屏按下
    public byte sg_checked_di;
    public byte sg_gn_sel;
    public short sg_sel_index;// 选项
    public short sg_gn_x;
    public short sg_top_x;
    public short sanguo_x;
    public short sanguo_y;
    public boolean sg_gn_need_fl;
    public boolean sg_gn_need_only_fl;
    public boolean sg_has_dh_npc;
    public short sg_act_id;

    public int sg_attention_act_id;
    public int sg_attention_act_P1;
    public int sg_attention_act_P2;
    public int sg_attention_act_P3;
    public int sg_attention_act_P4;
    public int sg_attention_act_P5;

    public short sg_attention_time;
    public byte[] sg_attention_txt;
    public static final String sg_send_null_String = "";
    public short sg_net_error_count;
    public int sg_net_timex;
    public boolean sg_net_wait;
    public boolean sg_downloading;
    public boolean first_net = true;

    // ////////////////////////////////////////////////////////////
    // 用户信息
    // ////////////////////////////////////////////////////////////
    public String sg_sid;

    public String sg_sid_backup;
    public int sg_user_id;
    public byte sg_main_site_gn_index;
    public String sg_user_phone = "";
    public String sg_user_password = "";
    public String sg_user_new_password = "";
    public String sg_user_phone1 = null;
    public String sg_user_phone2 = null;
    public String sg_user_phone3 = null;
    public String sg_user_password1 = null;
    public String sg_user_password2 = null;
    public String sg_user_password3 = null;
    public String ps1_bak = "";
    public String ps2_bak = "";
    public String ps3_bak = "";
    public String user_head;
    public Bitmap user_head_bmp;
    public Bitmap tmp_img_bmp;
    public User_Info sg_user_info = new User_Info();
    public Login_Role_Info[] login_role_list = new Login_Role_Info[3];
    public Arealist_Item[] area_list = null;
    public int sg_400_group_index = 1;
    public int sg_localEditHandle = 0;

    // ////////////////////////////////////////////////////////////
    // 场景信息
    // ////////////////////////////////////////////////////////////
    public Site_Info sg_site_info = new Site_Info();
    public Ct_Info[] sg_ct_info = new Ct_Info[3];
    public Site_User_Info[] sg_site_user_info = new Site_User_Info[8];
    public short sg_site_user_count;
    public byte[] sg_site_user_num;
    Chat_Item[] sg_site_chat = new Chat_Item[40];
    public short sg_site_chat_size;
    public byte sg_site_chat_type;
    public byte sg_site_chat_new_flag;
    public boolean sg_site_q_rtn = false;
    public boolean sg_chat_need_fl;
    public String sg_text_content;

    // 初始化页面参数
    public byte sg_page_type;
    public short sg_page_id;
    public String sg_page_img;
    public byte[] sg_page_title;
    public byte sg_page_style;
    public short sg_page_rtn_act;
    public int sg_page_rtn_p1;
    public int sg_page_rtn_p2;
    public int sg_page_rtn_p3;
    public int sg_page_rtn_p4;
    public int sg_page_rtn_p5;
    public short sg_page_item_count;
    public short sg_page_display_end_index;
    public short sg_page_display_index;
    public short sg_page_display_scroll_y;
    public short sg_page_display_scroll_hei;
    public short sg_page_display_bk_x;
    public int sg_page_display_mean_x;
    public boolean sg_page_display_is_end;
    public short sg_page_input_index_1;
    public short sg_page_input_index_2;
    public short sg_page_input_index_3;
    public Bitmap sg_page_img_bmp;
    public Page_nr_Item[] sg_page_items = new Page_nr_Item[300];
    public Page_Item_Point[] sg_page_points = new Page_Item_Point[200];

    // ////////////////////////////////////////////////////////////
    // 按键记录
    // ////////////////////////////////////////////////////////////
    public int sg_keyboard_index;
    public short sg_list_hei;
    public byte sg_list_is_multi;

    // ////////////////////////////////////////////////////////////
    // 右侧滑动列表参数
    // ////////////////////////////////////////////////////////////
    public byte sg_chat_list_loading;
    public short sg_chat_list_page;
    public short sg_chat_list_h;

    // ////////////////////////////////////////////////////////////
    // 通用提示对话框
    // ////////////////////////////////////////////////////////////
    public byte[] sg_msg_box_text;
    public short sg_msg_box_size;
    public int msgBox_h = 0;
    public byte sg_msg_box_sel_index;
    public byte sg_msg_box_type;// 0确认取消 1确定
    public byte sg_msg_box_but_name[];
    public byte sg_msg_box_but_cancel_name[];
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
    public long sg_msg_box_time;
    public byte sg_msg_box_net_cls;
    public byte sg_msg_box_draw_OK;

    // ////////////////////////////////////////////////////////////
    // 帮助信息对话框
    // ////////////////////////////////////////////////////////////
    public int sg_helper_but;

    public byte[] sg_helper_but_name;

    public int sg_helper_box_act_id;
    public int sg_helper_box_act_P1;

    public int sg_helper_box_act_P2;
    public int sg_helper_box_act_P3;

    public int sg_helper_box_act_P4;
    public int sg_helper_box_act_P5;

    public int sg_helper_state;
    public byte[] sg_helper_txt;

    public byte[] sg_helpmsg_txt;
    public byte sg_helpmsg_type = 0;
    public short sg_helpmsg_site_type = 0;
    public short sg_helpmsg_dis_h = 0;
    public byte sg_helpmsg_warring = 0;
    public short sg_helpmsg_x = 0;
    public short sg_helpmsg_y = 0;
    public short sg_helpmsg_w = 0;
    public short sg_helpmsg_h = 0;
    public int sg_helpmsg_act_id = 0;
    public int sg_helpmsg_p1 = 0;
    public int sg_helpmsg_p2 = 0;
    public int sg_helpmsg_p3 = 0;

    // ////////////////////////////////////////////////////////////
    // 战斗界面数据
    // ////////////////////////////////////////////////////////////

    public byte[] sg_fight_Team_Name;
    public short sg_fight_Team1_count;
    public short sg_fight_Team2_count;
    public int sg_fight_teamid;

    public short sg_fight_type;
    public short sg_fight_site_type;
    public short sg_fight_site_small_type;
    public short sg_fight_is_win;
    public boolean sg_win_fl;
    public Fight_PlayerUI_Info[] sg_fight_Players = new Fight_PlayerUI_Info[10];
    public Bitmap[] sg_bmp_fight_head = new Bitmap[10];
    public Bitmap[] sg_bmp_fight_body = new Bitmap[10];
    public Bitmap[] sg_bmp_fight_foot = new Bitmap[10];
    public Fight_FX[] sg_fight_fx = new Fight_FX[10];
    public Fight_HP_Z[] sg_fight_hp_z = new Fight_HP_Z[10];
    public Fight_BOMB[] sg_fight_bomb = new Fight_BOMB[20];
    public Fight_ACT_Info[] sg_fight_round_act = new Fight_ACT_Info[20];

    public short sg_fight_item_type;
    public short sg_fight_over;
    public int sg_player_operation_limit = 0;
    public int sg_fight_arrow_prompt;


    public long sg_fight_round_time;
    public long sg_fight_round_time_wait;
    public short sg_fight_round_dis_time;
    public short sg_fight_sel_state;
    public short sg_fight_sel_tg_id;
    public short sg_fight_sel_skillid;
    public short sg_fight_sel_role;
    public int sg_fight_sel_goodsID;
    public short sg_fight_sel_has_zx;// 材料
    public short sg_fight_sel_has_skill;// 技能
    public short sg_fight_sel_item_index;
    public short sg_fight_sel_skill_index;
    public short sg_fight_sel_item_need_rf;// 需要人物对象 0需要对方 1需要自已
    // 战斗文字提示信息
    public byte[][] sg_fight_result_MSGs = new byte[12][];
    // 战斗结果
    public Fight_USER_Result[] sg_fight_result_infos = new Fight_USER_Result[4];

    // 当前是否自动战斗
    public int sg_fight_auto;
    // 是否看战斗录像
    public int sg_fight_is_replay;
    // 当前是否正在录像
    public int sg_fight_record_state;
    // 录像当前回合
    public int sg_fight_bout_index;
    // 录像战斗回合数
    public int sg_fight_bout_count;
    // 点选录像中的人物信息
    public int sg_fight_replay_sel_role_index;
    // 点选录像中角色信息
    public Fight_replay_role_item_point[] sg_fight_replay_role_item_points = new Fight_replay_role_item_point[10];

    // 录像是否暂停
    public int sg_fight_replay_is_suspend;
    // 录像闪光
    public int sg_fight_replay_flash;
    // 录像状态
    public int sg_fight_replay_state;
    public int sg_fight_replay_model;
    public int sg_Replay_fight_id;
    //录像状态下的倒计时计时器
    public int sg_fight_replay_attention_time;



    // 是否快速回合
    public int sg_fight_is_kshf;
    // 已选定的快速回合设置
    public int sg_fight_sel_kshf;
    // 已选定角色信息
    public Fight_USER_Info_TMP[] sg_fight_Players_tmp = new Fight_USER_Info_TMP[10];


    public short sg_fight_bg_state;
    public short sg_fight_bg_flash;

    public short sg_fight_sub_state;
    public short sg_fight_sub_left_time;

    public byte sg_dialog_type;
    public byte[] sg_dialog_content;
    public short sg_dialog_npc_id;
    public byte[] sg_dialog_npc_name;
    public short sg_dialog_img_h;
    public byte sg_dialog_draw_ok;
    public byte sg_dialog_sel_count;
    public byte[][] sg_dialog_sel_item = new byte[8][];
    public byte sg_dialog_prize[];
    public byte sg_fight_FX_ZD_state;
    public short sg_fight_FX_cam_X;
    public short sg_fight_FX_cam_Y;
    // 结果提示消息数量
    public short sg_fight_result_msg_count;
    public short sg_fight_result_msg_index;
    // 是否精修战斗
    public int sg_fight_is_jxzd;
    // 已选定的精修设置状态
    public int sg_fight_sel_jxzd;

    public short sg_fight_bg_c_r;
    public short sg_fight_bg_c_g;
    public short sg_fight_bg_c_b;
    public int sg_fight_bg_1;
    public int sg_fight_bg_2;

    public int sg_fight_bg_3;
    public int sg_fight_bg_4;

    public int sg_fight_bg_5;
    public int sg_fight_bg_6;
    public int sg_fight_bg_c1;
    public int sg_fight_bg_c2;

    public short sg_fight_horse_1;
    public short sg_fight_horse_2;
    public short sg_fight_info_bg_h;
    public short sg_fight_round_acr_index;
    public short sg_fight_round_acr_count;
    public int sg_fight_round_acr_timer;
    public short sg_fight_wgjd_bg_color;

    public static String err = "";
    public static String err2 = "";

    // ////////////////////////////////////////////////////////////
    // 游戏初始化参数
    // ////////////////////////////////////////////////////////////
    public int sg_role_upgrade_info_size;
    public Upgrade_Info[] sg_role_upgrade_info = new Upgrade_Info[10];

    // ////////////////////////////////////////////////////////////
    // 游戏成就提示
    // ////////////////////////////////////////////////////////////
    public int sg_tit_msg_info_id;
    public short sg_tit_msg_state;

    // ////////////////////////////////////////////////////////////
    // 登录游戏ID
    // ////////////////////////////////////////////////////////////
    public int sg_Logon_game_index;

    // ////////////////////////////////////////////////////////////
    // 密码修改ID
    // ////////////////////////////////////////////////////////////
    public int sg_change_password_index;

    // ////////////////////////////////////////////////////////////
    // 选择账号ID
    // ////////////////////////////////////////////////////////////
    public int sg_Select_Accounts_index;

    public int sg_game_GN_State;// 需要处理的事情
    public int sg_game_state;
    public int sg_game_state_old;
    public int sg_game_timex;
    public byte sg_game_need_to_main;
    public boolean sg_game_draw_all_ok;
    public byte sg_load_init;
    private static Hashtable cacheRmsDb = new Hashtable(1);

    public static boolean has_CODE_GB2312 = false;
    public static boolean need_CODE_GB2312_big = false;

    public String input_name = "";
    public int input_box_type = 0;

    public int sg_upgrade_info_box_size;
    public int upgrade_info_box_h;

    // 检测是否支持gb2312编码及其每个汉字所占字节数
    public void check_code_gb2312() {
        has_CODE_GB2312 = true;
        try {
            String CODE_GB2312 = "测试";
            int tmpCODE_GB2312 = CODE_GB2312.getBytes("gb2312").length;
            if (tmpCODE_GB2312 == 4) {
                need_CODE_GB2312_big = false;
            } else if (tmpCODE_GB2312 == 2) {
                need_CODE_GB2312_big = true;
            }
        } catch (Exception e) {
            has_CODE_GB2312 = false;
        }
    }

    public Game_Connect connect_net;
    private Game_Canvas canvas;
    public Sanguo_Game(Game_Connect _connect_net, Game_Canvas _canvas) {
        connect_net = _connect_net;
        canvas = _canvas;
        sanguoGameInit();
        check_code_gb2312();
    }
    public Bitmap[] img_buf = new Bitmap[303];
    public void sanguoGameInit() {
        sg_checked_di = 0;
        sg_has_touch = 0;
        sg_has_touch = 1;
        net_SMOD_dst_URL_tmp = null;
        need_cnt_tmp_dst = 0;
        dst_id_tmp_act = 0;
        dst_id_tmp_p1 = 0;
        dst_id_tmp_p2 = 0;
        dst_id_tmp_p3 = 0;
        dst_id_tmp_p4 = 0;
        dst_id_tmp_p5 = 0;
        sg_create_role_need_code = 0;
        downHandle = 0;
        sg_site_quk_pay = 0;
        sg_game_need_to_main = 0;
        sg_game_state = 0;
        sg_game_GN_State = 1;

        sg_game_timex = 0;
        sg_gn_need_only_fl = false;
        sg_load_init = 0;
        sg_net_error_count = 0;
        sg_net_wait = false;
        sg_downloading = false;
        sanguo_x = 50;
        sanguo_y = 50;

        sg_top_x = -30;
        sg_gn_x = 0;
        sg_site_chat_new_flag = 0;
        sg_site_user_count = 0;
        sg_site_chat_size = 0;
        sg_site_chat_type = 1;
        sg_page_display_index = 0;
        sg_chat_list_loading = 0;
        user_head_bmp = null;
        sg_page_img_bmp = null;
        tmp_img_bmp = null;



        sg_chat_list_h = 235;
        sg_helper_state = 0;
        sg_helpmsg_type = 0;
        sg_helpmsg_site_type = 0;
        sg_helpmsg_warring = 0;
        sg_helpmsg_x = 0;
        sg_helpmsg_y = 0;
        sg_helpmsg_w = 0;
        sg_helpmsg_h = 0;
        sg_helpmsg_act_id = 0;
        sg_helpmsg_p1 = 0;
        sg_helpmsg_p2 = 0;
        sg_helpmsg_p3 = 0;

        sg_fight_horse_1 = 0;
        sg_fight_horse_2 = 0;
        sg_attention_time = 0;

        for (int i = 0; i < 10; i++) {
            sg_fight_fx[i] = new Fight_FX();

        }

        for (int i = 0; i < 10; i++) {
            sg_fight_hp_z[i] = new Fight_HP_Z();

        }

        for (int i = 0; i < 20; i++) {
            sg_fight_bomb[i] = new Fight_BOMB();
        }
        try {
            img_btm = decodeResource(canvas.getResources(), R.drawable.btm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        load_config();

        platform = "" + android.os.Build.MODEL + ";SDK="
                + android.os.Build.VERSION.SDK + ";OS="
                + android.os.Build.VERSION.RELEASE;
        if (platform.length() > 80) {
            platform = platform.substring(0, 80);
        }
        sg_main_site_gn_index = 0;
        sg_fight_is_replay = 0;
        sg_fight_bout_index = 0;
        sg_fight_bout_count = 0;
        sg_fight_record_state = 0;
        sg_fight_replay_is_suspend = 0;
        sg_fight_replay_state = 0;
        save_res_loc();
        Sanguo_h.cid = get_cid_from_file();
    }
}
