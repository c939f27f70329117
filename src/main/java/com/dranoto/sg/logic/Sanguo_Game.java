/*
 * Holds the client state of the whole game as public fields: login, accounts, site screen, text
 * pages, NPC dialogs, chat, fights, replays and message boxes. Key presses, taps and swipes enter
 * through sg_KeyPressed, sg_MouseDOWN and sg_MouseMove, which first honour sg_net_wait and any
 * open message box, then dispatch on sg_game_state to per-screen handlers. Those handlers change
 * fields and send requests through connect_net.sendSanguo; change_GameState switches screens and
 * drops cached bitmaps from img_buf by id. Handlers set sg_gn_need_fl, sg_chat_need_fl or
 * sg_fight_sel_item_need_rf to ask for a redraw. Images come from img_buf, or from RmsDb tables
 * kept open in a static cache, and missing files are queued for download; three saved accounts
 * persist in the "sg_user" record store.
 */
package com.dranoto.sg.logic;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;
import com.dranoto.sg.LwsgActivity;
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
import com.dranoto.sg.util.HttpConnectManager;
import com.dranoto.sg.util.RecordStore;
import com.dranoto.sg.util.RmsDb;
import com.dranoto.sg.util.Util;
import com.dranoto.sgnew14.R;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class Sanguo_Game {


    /**
     * Age limit in milliseconds for cached RmsDb tables: closeOverdueRmsDb closes and drops any
     * table whose last access is more than 15000 ms old.
     */
    private static final long CLOSE_TIME = 15000L;
    public static boolean hasCON_Save = false;
    // 是否使用代理服务器
    public static boolean isUseProxy = false;
    /**
     * Static, so the value is shared by every instance and survives a screen reset; nothing in
     * this class changes it after start-up.
     */
    public static boolean changeConnectType = true;
    public static String platform = "";
    public static Bitmap img_btm = null;
    public static String net_SMOD_dst_URL_df = "http://sg.example/sanguo_main/StartSF";
    /**
     * Starts as the default URL and is put back to it by change_GameState(0); sg_SA_Key_sel
     * overwrites it with the chosen area's smod_url just before it sends the login request.
     */
    public static String net_SMOD_dst_URL = Sanguo_Game.net_SMOD_dst_URL_df;
    /**
     * Cleared to null by sanguoGameInit and by change_GameState(0).
     */
    public static String net_SMOD_dst_URL_tmp = null;
    public static String net_download_URL = "http://sg.example/sanguo_main/dl_file/";
    public static String net_proxy_URL = "http://10.0.0.172:80/";	//代理 (连接失败后切换)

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
    /**
     * Same layout as sg_fight_frame_roletype_1 and sg_fight_frame_roletype_3: each of the three
     * tables holds nine Fight_PLAYER_FRAMES entries, so an index that is valid in one of them is
     * valid in all three.
     */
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

    /**
     * An action id and five parameters, zeroed together with need_cnt_tmp_dst by sanguoGameInit
     * and by the full reset in change_GameState(0).
     */
    public int dst_id_tmp_act;
    public int dst_id_tmp_p1;
    public int dst_id_tmp_p2;
    public int dst_id_tmp_p3;
    public int dst_id_tmp_p4;
    public int dst_id_tmp_p5;
    public byte sg_create_role_need_code;	//用于创建角色界面确定用的计数器 0:等待 1:允许 2:防止多次点击
    /**
     * Zeroed by sanguoGameInit; no handler in this class changes it afterwards.
     */
    public int downHandle;
    /**
     * sg_Site_MouseUP sends action 3001 from its pay button only while this is nonzero.
     */
    public byte sg_site_quk_pay;//快充
    public int pay_id;

    /**
     * Compared with 2 before the chat-all request is sent (sg_send_GetWChat, the chat list refresh
     * button, keys 2 and 17 on the chat screen); this class only reads it.
     */
    public byte netProcPhase;
    public byte need_cnt_tmp_dst;
    public int move_prompt;
    /**
     * The three map_info arrays are replaced by fresh ten-byte arrays each time
     * change_GameState(1) enters the site screen, so earlier event markers do not survive a return
     * to the map.
     */
    public byte[] map_info_x;	//地图上事件信息
    public byte[] map_info_y;	//地图上事件信息
    public byte[] map_info_type;	//地图上事件信息
    public int map_info_Item_size;
    public int map_info_Cont_size;
    public int map_info_state;
    /**
     * Twenty slots; the array is created empty, so each element must be filled before it is
     * dereferenced.
     */
    public Map_info_Item[] map_info_Item = new Map_info_Item[20];
    public int keyboard_gn_list_size;
    public int key_gn_list_size;
    /** Keyboard function buttons */
    public keyboard_list_item[] keyboard_gn_list = new keyboard_list_item[12];
    /**
     * Also twelve slots, read by sg_Key_Sel from shortcut keys on the site screen; must be filled
     * before use.
     */
    public keyboard_list_item[] key_gn_list = new keyboard_list_item[12];
    /**
     * Count of NPC entries; sg_Site_GN_LEFT, sg_Site_GN_RIGHT and the tab bar refuse tab 1 while
     * it is 0.
     */
    public byte gn_npc_list_size;
    /**
     * Set by update_Site_SS_List (0, 1, 6, 7 or 8); tab 2 is reachable only while it is above 0.
     */
    public byte gn_ss_list_size;
    /**
     * Upper bound for moving down the tab 4 list in sg_Site_GN_DOWN.
     */
    public byte gn_gn_list_size;

    /**
     * Set by update_Site_YD_List_Size to the number of open exits; tab 3 is reachable only while
     * it is above 0.
     */
    public byte gn_yd_list_size;
    /**
     * Scans over this list stop at the first entry whose id is 0, so every slot must hold an
     * object and the used entries must come first.
     */
    public Gn_list_item[] gn_npc_list = new Gn_list_item[12];//NPC列表
    /**
     * Rebuilt with twelve new items by update_Site_SS_List; list touch and key handlers read id
     * and type from it.
     */
    public Gn_list_item[] gn_ss_list = new Gn_list_item[12];// 地图功能按钮列表
    /**
     * Fifteen slots; sg_Site_GN_UP scans up to the first id 0 to find the last used entry.
     */
    public Gn_list_item[] gn_gn_list = new Gn_list_item[15];//功能列表
    /**
     * Six exit codes for tab 3, ending at the first 0. Code 1 is checked against
     * sg_site_info.east, 2 south, 3 west, 4 north and 9 qm before a move request is sent.
     */
    public byte[] sg_yd_id_list = new byte[6];
    public byte sg_yd_sel;
    /**
     * Set to 1 by sanguoGameInit and by every sg_MouseDOWN call.
     */
    public byte sg_has_touch;// 触屏按下
    public byte sg_checked_di;
    /**
     * Site-panel selection. -1 means nothing selected; in tab 1, values 0..9 pick NPC i through
     * its first entry, values 10 and above pick NPC (value-10) through its second entry, and -9 is
     * the helper button. Taps also store -5 and -8 here to mark which button was used.
     */
    public byte sg_gn_sel;	//主菜单选中项
    /**
     * Selected row of the current text page, -1 for none. Other negative values (-2, -3, -6, -8,
     * -41..-45) are written by button handlers to mark which control sent the last request.
     */
    public short sg_sel_index;// 选项
    public short sg_gn_x;
    /**
     * Set to -30 by most screen changes, 44 when entering role creation and 0 after leaving the
     * chat list or the logo screen.
     */
    public short sg_top_x;		//分界面顶部动画位置
    public short sanguo_x;
    public short sanguo_y;
    /**
     * General redraw request; almost every handler sets it after changing visible state.
     */
    public boolean sg_gn_need_fl; // 是否需要读取/刷新 页面
    /**
     * Set instead of sg_gn_need_fl when only the site-panel selection moved by key.
     */
    public boolean sg_gn_need_only_fl;
    /**
     * When true, chang_GN_For_SiteInit opens tab 1 ahead of the other tabs.
     */
    public boolean sg_has_dh_npc;	//是否有丢花事件NPC
    public short sg_act_id;

    /**
     * Action and five parameters sent by sg_Site_User_List_MouseUP instead of normal user-list
     * handling while sg_attention_time is above 1 or sg_helpmsg_type is 3.
     */
    public int sg_attention_act_id;
    public int sg_attention_act_P1;
    public int sg_attention_act_P2;
    public int sg_attention_act_P3;
    public int sg_attention_act_P4;
    public int sg_attention_act_P5;

    /**
     * Reset to 0 by sanguoGameInit and by change_GameState(0).
     */
    public short sg_attention_time;
    public byte[] sg_attention_txt;
    public static final String sg_send_null_String = "";
    public short sg_net_error_count;
    public int sg_net_timex;
    /**
     * While true, sg_KeyPressed, sg_MouseDOWN and sg_MouseMove ignore all input.
     */
    public boolean sg_net_wait; // 网络等待标志
    public boolean sg_downloading;
    /**
     * Starts true; load_config clears it once a saved config record exists.
     */
    public boolean first_net = true;

    // ////////////////////////////////////////////////////////////
    // 用户信息
    // ////////////////////////////////////////////////////////////
    public String sg_sid;

    /**
     * Second session field; this class never reads or writes it apart from declaring it.
     */
    public String sg_sid_backup;
    public int sg_user_id;
    /**
     * Set to 1..4 to choose the tab chang_GN_For_SiteInit_byServer opens; that method resets it to
     * 0 afterwards.
     */
    public byte sg_main_site_gn_index;
    /**
    * 保存当前设备手机号和登录密码
    */
    public String sg_user_phone = "";
    public String sg_user_password = "";// 当前
    /**
     * Filled from the third field on the change-password screen and sent as the new password by
     * ACTCODE_REQ_Change_Password.
     */
    public String sg_user_new_password = "";// 当前
    /** Saved account slots (phone numbers) */
    public String sg_user_phone1 = null;
    /**
     * Slots are filled from 1 upwards and slot 3 holds the most recently used account; sg_MENU_Sel
     * tries slot 3, then 2, then 1.
     */
    public String sg_user_phone2 = null;
    public String sg_user_phone3 = null;
    /** Saved account slots (passwords) */
    public String sg_user_password1 = null;
    /**
     * Passwords pair with the phone slots of the same number; load_phone_password turns a stored
     * single space into null.
     */
    public String sg_user_password2 = null;
    public String sg_user_password3 = null;
    /**
     * Last text entered into page input fields 1..3; gln_sel sends these as the three string
     * parameters, and init_Page clears them.
     */
    public String ps1_bak = "";
    public String ps2_bak = "";
    public String ps3_bak = "";
    public String user_head;
    public Bitmap user_head_bmp;
    public Bitmap tmp_img_bmp;
    public User_Info sg_user_info = new User_Info();	//角色信息--登陆后的用户角色信息
    /**
     * Three role slots indexed by sg_page_display_index 0..2 on the role selection screen;
     * change_GameState(1) swaps in a fresh array of nulls once slot 0 is set.
     */
    public Login_Role_Info login_role_list[]=new Login_Role_Info[3];	//角色列表 //三个角色列表的信息
    /**
     * Indexed by the area selection handlers with sg_page_display_index; free_SubArea_data sets it
     * back to null.
     */
    public Arealist_Item[] area_list = null;
    /**
     * Current tool-bar group, kept in 1..3 by every place that changes it; sg_400Tool_mouse picks
     * one of three action-id sets by it.
     */
    public int sg_400_group_index = 1; // 电话号码组标记
    /**
     * Set to 6 for the account field, 7 for the password field and 5 for the new-password field
     * just before the input dialog opens.
     */
    public int sg_localEditHandle = 0;

    // ////////////////////////////////////////////////////////////
    // 场景信息
    // ////////////////////////////////////////////////////////////
    public Site_Info sg_site_info = new Site_Info();
    /**
     * Three slots, created empty.
     */
    public Ct_Info[] sg_ct_info = new Ct_Info[3];
    /**
     * Eight user slots; sg_Site_User_List_MouseUP walks them until the first id of 0, so every
     * slot must hold an object.
     */
    public Site_User_Info[] sg_site_user_info = new Site_User_Info[8];
    public short sg_site_user_count;
    public byte[] sg_site_user_num;
    /**
     * Forty chat entries; free_chat_data refills every slot with a new Chat_Item, and
     * sg_Chat_List_MouseUP maps any index of 40 or more to 0 before reading it.
     */
    Chat_Item[] sg_site_chat = new Chat_Item[40];
    public short sg_site_chat_size;
    //sg_chat_type
    public byte sg_site_chat_type;
    public byte sg_site_chat_new_flag;
    /**
     * When true sg_qrtn_site returns to the site screen locally; when false it asks the server for
     * site info instead. Opening a dialog with an NPC whose act_type is nonzero sets it false.
     */
    public boolean sg_site_q_rtn=false;		//有没有移动下载Q币的icon
    //网络与邮件 聊天栏控制
    public boolean sg_chat_need_fl;
    public String sg_text_content;

    // 初始化页面参数
    public byte sg_page_type;
    ///////////////////page//////////////////////////
    public short sg_page_id;
    /**
     * File name passed to readLocImg; reload_img_By_state re-reads it after a download.
     */
    public String sg_page_img;	// 刷界面时
    public byte[] sg_page_title;
    public byte sg_page_style;
    // 用于页面还原
    public short sg_page_rtn_act;
    /**
     * Return action and parameters sent by sg_GLN_RTN; when sg_page_rtn_act is 0 it returns to the
     * site instead.
     */
    public int sg_page_rtn_p1;
    public int sg_page_rtn_p2;
    public int sg_page_rtn_p3;
    public int sg_page_rtn_p4;
    public int sg_page_rtn_p5;
    public short sg_page_item_count;
    public short sg_page_display_end_index;
    /**
     * Reused by several screens: first visible item on text pages, highlighted area on area
     * selection, role slot 0..2 on role selection and focused row 2..5 on role creation.
     */
    public short sg_page_display_index;		// 文本框 当前第几页
    public short sg_page_display_scroll_y;
    public short sg_page_display_scroll_hei;
    public short sg_page_display_bk_x;
    public int sg_page_display_mean_x;
    /**
     * When true gln_page_down does nothing and a swipe up on a page is ignored.
     */
    public boolean sg_page_display_is_end;		// 文本框 当前是否最后一页
    //-----------------输入框-
    public short sg_page_input_index_1;
    public short sg_page_input_index_2;
    public short sg_page_input_index_3;
    public Bitmap sg_page_img_bmp;// 刷界面时
    /**
     * Three hundred page items; free_page_data replaces every one with a new empty Page_nr_Item,
     * so handlers can read any slot.
     */
    public Page_nr_Item[] sg_page_items = new Page_nr_Item[300];
    /**
     * Hit rectangles of the current screen. Scans stop at the first null slot or at x1 equal to 0;
     * init_Page, init_Fight and sg_FTG_next_act_role each swap in a fresh array of 200 nulls.
     */
    public Page_Item_Point[] sg_page_points = new Page_Item_Point[200];//page的大小尺寸

    // ////////////////////////////////////////////////////////////
    // 按键记录
    // ////////////////////////////////////////////////////////////
    public int sg_keyboard_index;
    /**
     * Row height used by sg_GN_MouseUP: 17 for tab 1 and 24 for tabs 2..4, set by
     * change_GameSITE_GN_State.
     */
    public short sg_list_hei;
    /**
     * Set to 0 for tabs 1 and 3, 1 for tab 2 and 2 for tab 4 by change_GameSITE_GN_State.
     */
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
    // 6:游戏异常结束-确定.7:离开草丛入城堡：（是否立刻离开，或是等待3分钟安全离开）.8:退出
    // 9:登录提示 (提示正在登录...)
    public short sg_msg_box_size;
    /**
     * Reset to 0 each time a box opens or closes.
     */
    public int msgBox_h = 0;
    public byte sg_msg_box_sel_index; // 消息框选择
    /**
     * As used in this class: 0 no box, 1 single OK, 2 cancel plus action, 3 separate cancel and
     * confirm actions, 5 single button that sends its action, 9 help box.
     */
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
    /**
     * Time stamp set by show_MSG_Box.
     */
    public long sg_msg_box_time;
    /**
     * Set to 1 after a box button has sent its request and reset to 0 whenever a box opens.
     */
    public byte sg_msg_box_net_cls;
    public byte sg_msg_box_draw_OK;

    // ////////////////////////////////////////////////////////////
    // 帮助信息对话框
    // ////////////////////////////////////////////////////////////
    public int sg_helper_but;

    public byte[] sg_helper_but_name;

    /**
     * Action sent by the right button of a help box (type 9).
     */
    public int sg_helper_box_act_id;
    public int sg_helper_box_act_P1;

    public int sg_helper_box_act_P2;
    public int sg_helper_box_act_P3;

    public int sg_helper_box_act_P4;
    public int sg_helper_box_act_P5;

    /**
     * When 1 show_Help_Box shows sg_helper_txt; otherwise it shows the default help text.
     */
    public int sg_helper_state;
    public byte[] sg_helper_txt;//沙城帮助按钮的提示

    public byte[] sg_helpmsg_txt;
    //帮助文本框相关
    public byte sg_helpmsg_type;	//帮助文本框类型
    /**
     * Site tab (1..4) that guide mode expects.
     */
    public short sg_helpmsg_site_type;	//分界面相关帮助文本类型
    public short sg_helpmsg_dis_h;	//帮助文本框水平位移距离
    /**
     * Set to 10 whenever guide mode rejects an input.
     */
    public byte sg_helpmsg_warning = 0;		// 错误提示
    /**
     * Rectangle, in screen coordinates, that taps must fall inside while guide mode waits on the
     * expected tab.
     */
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
    /**
     * Number of used slots on the side held in slots 0..5, the side that attacks target; selection
     * wraps within 0..count-1.
     */
    public short sg_fight_Team1_count;
    /**
     * Number of used slots on the side held from slot 6 upwards, so that side spans slots
     * 6..5+count.
     */
    public short sg_fight_Team2_count;
    ///////////////// fight ////////////////////////
    public int sg_fight_teamid;

    public short sg_fight_type;
    public short sg_fight_site_type;
    public short sg_fight_site_small_type;
    public short sg_fight_is_win;
    public boolean sg_win_fl;
    /**
     * Ten player slots; init_Fight sets the array to null, so a fight must be loaded before any
     * fight handler runs.
     */
    public Fight_PlayerUI_Info[] sg_fight_Players = new Fight_PlayerUI_Info[10];
    public Bitmap[] sg_bmp_fight_head = new Bitmap[10];
    public Bitmap[] sg_bmp_fight_body = new Bitmap[10];
    public Bitmap[] sg_bmp_fight_foot = new Bitmap[10];
    public Fight_FX[] sg_fight_fx = new Fight_FX[10];
    public Fight_HP_Z[] sg_fight_hp_z = new Fight_HP_Z[10];
    /**
     * Twenty slots, refilled with new objects by sanguoGameInit and init_Fight.
     */
    public Fight_BOMB[] sg_fight_bomb = new Fight_BOMB[20];
    public Fight_ACT_Info[] sg_fight_round_act = new Fight_ACT_Info[20];

    public short sg_fight_item_type;
    public short sg_fight_over;
    /*参加作战界面相关字段*/
    public int sg_player_operation_limit;	//玩家操作限制 0:没有限制 十进制的三个数字 第一位为交易栏操作 1:确定 2:选择交易角色 3:选择交易物品 4个数确定
    // 战斗界面 箭头提示
    public int sg_fight_arrow_prompt;// 箭头态 0:不提示 1：点攻击 2：点队友


    public long sg_fight_round_time;
    public long sg_fight_round_time_wait;
    public short sg_fight_round_dis_time;
    /**
     * Fight input stage: 0 main menu, 1 attack target, 2 skill list, 3 enemy target for a skill, 4
     * own-side target for an item, 5 own-side target for a skill.
     */
    public short sg_fight_sel_state;// 选择状态
    /**
     * Index into sg_fight_Players; 0..5 target the opposing side, 6 and above the own side.
     */
    public short sg_fight_sel_tg_id;//选择的攻击目标id
    public short sg_fight_sel_skillid; // 当前选中的技能
    /**
     * Acting player slot; rows 4 and 5 of the fight menu are enabled only when it is 6.
     */
    public short sg_fight_sel_role;
    public int sg_fight_sel_goodsID;
    /**
     * 1 when exactly one of slots 0..5 is alive, which enables menu row 2; computed by
     * sg_FTG_init_act_sel and sg_FTG_next_act_role.
     */
    public short sg_fight_sel_has_zx;// 材料
    public short sg_fight_sel_has_skill;// 技能
    /**
     * Highlighted fight menu row: 0..6 while sg_fight_item_type is 0 and 0..1 while it is 1.
     */
    public short sg_fight_sel_item_index;
    // 0方块底部选择, 1攻击选择, 2技能选择, 3技能攻击目标选择, 4物品选择, 5技能己方目标选择
    public short sg_fight_sel_skill_index;
    /**
     * Fight redraw request, set to 1 after each change of selection or request.
     */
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
    /**
     * Replay mode 1 or 2, toggled by the mode button and key 18; init_Fight starts it at 2.
     */
    public int sg_fight_replay_model;//1.自动记录播放，2.自动播放
    public int sg_Replay_fight_id;
    //录像状态下的倒计时计时器
    public int sg_fight_replay_attention_time;



    // 是否快速回合
    public int sg_fight_is_kshf;
    // 已选定的快速回合设置
    public int sg_fight_sel_kshf;
    // 已选定角色信息
    public Fight_USER_Info_TMP[] sg_fight_Players_tmp = new Fight_USER_Info_TMP[10];


    /**
     * Set to 0 by init_Fight and by every replay jump request.
     */
    public short sg_fight_bg_state = 0;//根据bg_state确定是什么游戏界面
    public short sg_fight_bg_flash;

    /**
     * Fight sub state: 1 choosing actions, 2 replay playing, 3 set while a replay jump is pending,
     * 9 showing results.
     */
    public short sg_fight_sub_state;//在战斗状态中的小状态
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
    /**
     * Next result message to show; messages remain while it is below sg_fight_result_msg_count.
     */
    public short sg_fight_result_msg_index;
    // 是否精修战斗
    public int sg_fight_is_jxzd;
    // 已选定的精修设置状态
    public int sg_fight_sel_jxzd;

    public short sg_fight_bg_c_r;
    public short sg_fight_bg_c_g;
    public short sg_fight_bg_c_b;
    /**
     * Image ids of the fight background; free_FightTmpImg and free_FightData pass them to
     * rm_resFreeBmp.
     */
    public int sg_fight_bg_1;
    public int sg_fight_bg_2;

    public int sg_fight_bg_3;
    public int sg_fight_bg_4;

    public int sg_fight_bg_5;
    public int sg_fight_bg_6;
    public int sg_fight_bg_c1;	//c1:左侧背景， c2：右侧背景
    public int sg_fight_bg_c2;	//c1:左侧背景， c2：右侧背景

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
    /**
     * Ten upgrade-info slots, created empty.
     */
    public Upgrade_Info[] sg_role_upgrade_info = new Upgrade_Info[10];

    // ////////////////////////////////////////////////////////////
    // 游戏成就提示
    // ////////////////////////////////////////////////////////////
    public int sg_tit_msg_info_id;
    /**
     * 1, 2, 3 and 5 each choose a request in sg_Open_tit_msg; after sending, the value is
     * multiplied by 10 so a second tap does nothing.
     */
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

    /**
     * Current site tab 1..4; change_GameSITE_GN_State is the method that changes it.
     */
    public int sg_game_GN_State;// 需要处理的事情
    /**
     * Screen number. Handlers use 0 logo, 1 site, 2 logon, 6 register, 7 quick register, 9 change
     * password, 12 saved accounts, 20 menu, 30 area selection, 50 role creation, 60 role
     * selection, 65 chat list, 95 fight, 110 and 310 text page, 198 keyboard and 205 NPC dialog.
     */
    public int sg_game_state;	//游戏当前界面状态
    public int sg_game_state_old;
    /**
     * Frame counter; fight input waits until it is above 10 and result input until it is above 20;
     * screen changes set it back to 0.
     */
    public int sg_game_timex;	//游戏刷帧的计数变量
    /**
     * When 1, close_MSG_Box returns the game to screen 0.
     */
    public byte sg_game_need_to_main;	//用来暂定是否要执行MAIN_0	//0:正常 1:暂时暂停
    public boolean sg_game_draw_all_ok;
    /**
     * Set to 0 by every change_GameState call.
     */
    public byte sg_load_init;	//是否依然在载入界面数据
    /**
     * Table name to open RmsDb; static, so every instance shares the same open tables.
     */
    private static Hashtable cacheRmsDb = new Hashtable(1);

    //------------------------
    public static boolean has_CODE_GB2312 = false;
    /**
     * Set by check_code_gb2312 from the encoded length of a two-character test string.
     */
    public static boolean need_CODE_GB2312_big = false;

    /**
     * Name typed on the role creation screen, sent with the create request.
     */
    public String input_name = "";
    /**
     * Kind of the last input dialog: 2 makes commandAction check the text as a number, other
     * values accept any text.
     */
    public int input_box_type = 0;

    public int sg_upgrade_info_box_size;
    public int upgrade_info_box_h;

    // 检测是否支持gb2312编码及其每个汉字所占字节数
    public void check_code_gb2312() {
        // Encodes a two-character string as GB2312: 4 bytes sets need_CODE_GB2312_big false, 2
        // bytes sets it true, any other length leaves it as it was. An exception, such as an
        // unsupported charset, marks GB2312 as unavailable.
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

    /** Network connection of the game */
    public Game_Connect connect_net;
    /** Game canvas */
    private Game_Canvas canvas;
    /**
     * Stores the connection and canvas first, because sanguoGameInit decodes a bitmap through
     * canvas.getResources(); check_code_gb2312 then sets the static encoding flags.
     */
    public Sanguo_Game(Game_Connect _connect_net, Game_Canvas _canvas) {
        connect_net = _connect_net;
        canvas = _canvas;
        sanguoGameInit();
        check_code_gb2312();
    }
    /**
     * Bitmap cache of 303 slots indexed by image id; rm_resLoadBmp fills a slot lazily from
     * Sanguo_h.img_names and rm_resFreeBmp empties it, and both ignore ids of 303 or more.
     */
    public Bitmap[] img_buf = new Bitmap[303];					// 图片内存缓存
    public void sanguoGameInit() {
        // Resets screen state, creates the fight effect objects, decodes btm into the static
        // img_btm, then reads the proxy setting, builds the platform string, copies bundled images
        // into the sg_other table and reads the channel id. A failed bitmap decode is printed and
        // start-up continues.
        sg_checked_di = 0;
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
        sg_helpmsg_warning = 0;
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

        // Ten Fight_FX, ten Fight_HP_Z and twenty Fight_BOMB objects; init_Fight recreates the
        // same sets for each new fight.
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
        // Reads the proxy flag and first_net before any request can be sent.
        load_config();

        // Model, SDK and release joined as "model;SDK=..;OS=..", cut to at most 80 characters; a
        // 95-character result keeps its first 80. It is sent as the last string of the login,
        // enter-game and create-role requests.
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
        // Runs before the role creation screen can be opened, so its head images are found in
        // sg_other instead of being queued for download.
        save_res_loc();
        Sanguo_h.cid = get_cid_from_file();
    }

	
	private int get_cid_from_file(){
		// Reads the whole "c" asset and unpacks an int at offset 0 with GameParser.unpack_H; any
		// failure, such as a missing asset, leaves the result 0.
		int rcid=0;
		try {
			InputStream mr_dat_stream = Util.am.open("c");
			byte byData[] = HttpConnectManager.getByteByInputStream(mr_dat_stream);
			rcid=GameParser.unpack_H(byData, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rcid;
	}
	
	private void save_res_loc(){
		// Copies the eighteen bundled head images into the sg_other table once.
		try{
			String r_name[]={"wr1.sgp","wr2.sgp","wr3.sgp","wr4.sgp","wr5.sgp","wr6.sgp","ws1.sgp","ws2.sgp","ws3.sgp","ws4.sgp","ws5.sgp","ws6.sgp","yr1.sgp","yr2.sgp","yr3.sgp","yr4.sgp","yr5.sgp","yr6.sgp"};
			RmsDb rms = open("sg_other");
			InputStream rs_dat_stream;
			byte byData[];
			// "yr6.sgp" is the last name in the list, so finding it means an earlier run copied
			// every file; if a run stopped part way, the next start copies all eighteen again in
			// order.
			byData=rms.getByKey("yr6.sgp");
			if(byData==null){
				for(int i=0;i<r_name.length;i++){
					rs_dat_stream = Util.am.open(r_name[i]);
					byData = HttpConnectManager.getByteByInputStream(rs_dat_stream);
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
		// Returns to the site screen without change_GameState, so the current tab, fight data and
		// other screen images stay as they are. Only when coming from a text page (110 or 310)
		// does it drop the page items and image 89, then it reloads the map image; sg_game_timex
		// stays at -5 until that work is done.
		sg_game_timex =-5;
		sg_top_x = -30;
		sg_gn_x = 0;
		sg_site_q_rtn=true;
		sg_gn_sel = -1;
		if(sg_game_state==110||sg_game_state == 310){
			free_page_data();	
			rm_resFreeBmp(89, 0);	//头像
		}
		sg_game_state = 1;
		sg_helpmsg_dis_h = 0;
		load_site_YD_MAP_img();
		sg_game_timex = 0;
	}
	
	public void change_GameState(int new_State){
		// Raised for the whole switch and lowered at the end. Every test of sg_game_state in this
		// method reads the screen being left, because the new value is stored only near the end.
		canvas.isPause=true;
		// The logo background images (227..238) are dropped only when leaving screen 0 or 20 for a
		// screen other than those two.
		if((sg_game_state == 0 || sg_game_state ==20) && new_State!=20 && new_State!=0){
			freeLogoBG();
		}
		// Images 258 and 259 are kept only when the target is the NPC dialog screen 205.
		if(new_State!=205){
			
			rm_resFreeBmp(258, 0);
			rm_resFreeBmp(259, 0);

		}
		// Full reset back to the logo: restores the default server URL, clears pending actions and
		// frees every image group, chat entries, page items, dialog text, fight data and guide
		// state.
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
			free_img_data();
			free_chat_data();
			free_page_data();
			free_dialog_data();
			free_other_data();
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
			// A nonzero team count means fight data was loaded, so it is freed here and the
			// operation limits are cleared.
			if(sg_fight_Team1_count>0){
				free_FightData();
				sg_player_operation_limit = 0;
			}
			// The chat list (65) keeps its data; page screens drop page items and image 89, the
			// role screens drop their images.
			if(sg_game_state!=65){
				if(sg_game_state == 110 || sg_game_state == 310){
					free_page_data();
					rm_resFreeBmp(89, 0);	//头像	
				}else if(sg_game_state==60||sg_game_state==50){
					//释放子功能界面的其他图片
					free_img_data();
				}
			}
			
			rm_resFreeBmp(134, 0);
			rm_resFreeBmp(135, 0);
			rm_resFreeBmp(12, 0); //键盘

			// Swaps in a fresh array of nulls rather than clearing entries, so role data from the
			// last login is gone once the site is reached.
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
			free_SubArea_data();	
			sg_game_timex = 0;
			sg_chat_need_fl = true;
			freeSiteImp();
			
			sg_page_display_index = 0;
		}else if(new_State==50){
			free_SubArea_data();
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
		// The menu starts with row 0 selected; every other screen except the site starts with
		// nothing selected (-1).
		if(new_State == 20){	//进入MENU
			sg_gn_sel = 0;
		}else if(new_State != 1){	//都默认有选中项 惟独游戏主界面没有
			sg_gn_sel = -1;
		}
		// The dialog image height is set to 70 only when entering screen 205 from another screen.
		if(new_State==205&&sg_game_state!=205){
			sg_dialog_img_h=70;
		}else if((sg_game_state==60||sg_game_state==50)&&new_State==1){	//在有登陆详情的界面退回
			sg_site_user_num = Sanguo_h.STR_NULL;
			freeLoginImp();
		}
		sg_dialog_draw_ok = 0;
		sg_msg_box_draw_OK = 0;
		// Only here does the new screen number replace the old one.
		sg_game_state = new_State;
		sg_load_init=0;
		// Loaded after the new screen number is stored, once the site tab work above is done.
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
		// Stores the fight sub state; see the field for the values in use.
		sg_fight_sub_state = (short)new_SubState;
	}

	public void freeSiteImp(){
		// Drops the site screen images by id; ids beyond img_buf or already empty are skipped by
		// rm_resFreeBmp.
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
		// Drops the chat list background, image 56.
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
	public void free_FightResultData(){
		// Clears all twelve result messages.
		for(int i=0;i<12;i++){
			if(sg_fight_result_MSGs[i]!=null){
				sg_fight_result_MSGs[i]= null;
			}
		}
	}
	public void free_FightTmpImg(){
		// Drops the temporary fight images, including the background ids held in
		// sg_fight_bg_1..sg_fight_bg_c2.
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
		
		// Drops images 14..30.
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
	public void free_FightData(){
		// Clears result messages and the per-player head, body and foot bitmaps, zeroes both team
		// counts and drops the fight image ids. The zero Team1 count is what later stops
		// change_GameState(1) from calling this again.
		free_FightResultData();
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
		// Runs each image free group in turn and then asks for garbage collection.
		free_FightTmpImg();
		free_FightData();
		freeLoginImp();
		freeChatListBG();
		freeSiteImp();
		System.gc();
	}

	public void load_site_YD_MAP_img() {
		// Picks the map image by sg_site_info.area_id: areas 1, 56 and 58 share map_new.sgp, areas
		// 23 and 39..54 have their own file, and any other area leaves no image. readLocImg
		// expects 99x75; when the file is missing it queues a download and returns null, and
		// reload_img_By_state reads it again later.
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
		// Opens the tab chosen by sg_main_site_gn_index (1..4) and then clears the index; any
		// other value leaves the current tab unchanged.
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
		// Chooses the first tab with content: tab 1 when sg_has_dh_npc is set, tab 2 when there
		// are site entries, otherwise tab 3.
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
		// Resets selection and scroll, sets the row height and column mode for the new tab, then
		// calls sg_Site_GN_DOWN. From -1 that call selects entry 0 on tabs 2..4, and on tab 1
		// selects the first NPC only if one exists, otherwise keeps -1.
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
		// Returns locally when sg_site_q_rtn is set; otherwise it asks the server for site info
		// and leaves the screen change to the response.
		if (sg_site_q_rtn) {
			change_GameState_To_Site_For_Return();
		} else {
			connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO, sg_sid, 0,
					0, 0, 0, 0, "", "",
					"", 1);
		}
	}

	public void update_Site_SS_List() {
		// Rebuilds the twelve-slot list with fresh items, then fills it from bits of
		// sg_site_info.building, tested in order: 8 first, then 0x40, then 0x2000. With bit 8 and
		// bit 0x200 set there are 7 entries, or 8 when 0x1000 is also set; with bit 8 alone there
		// are 6. Example: 0x1208 gives 8 entries, while 0x48 takes the bit-8 branch and ignores
		// 0x40.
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
				// The masked value is either 0 or 0x1000, so comparing it with 1 works as a
				// nonzero test.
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
		// Counts the nonzero exits among east, west, south, north and qm; a site with only east
		// and qm set gives 2.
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
		// Opens a single-button box, stamps the time and ends guide mode by clearing
		// sg_helpmsg_type.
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
		// Closes the box and asks for a redraw; a pending return to the logo (sg_game_need_to_main
		// == 1) switches screens first.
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
				// Only messages under 5 bytes are turned into a string, and the special cases
				// below also need under 3 bytes; a longer message keeps temp empty and is shown as
				// plain text.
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
					connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO,
							sg_sid, 0, 0, 0, 0, 0, "",
							"", "", 1);
				}
			}
			sg_fight_sel_item_need_rf = 1;
		}
	}

	public void init_Page() {
		// Resets page identity, input bindings, saved input text, return action and selection,
		// gives sg_page_points a fresh array and then refills the page items.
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

		free_page_data();

	}

	public void free_page_data() {
		// Puts a new empty item in each of the 300 slots rather than leaving nulls, so code that
		// indexes sg_page_items by position never meets a null.
		for (int i = 0; i < sg_page_items.length; i++) {
			sg_page_items[i] = null;
			sg_page_items[i] = new Page_nr_Item();
		}
		System.gc();
	}

	public void free_chat_data() {
		// Refills all forty chat slots with empty Chat_Item objects.
		for (short i = 0; i < sg_site_chat.length; i++) {
			sg_site_chat[i] = null;
			sg_site_chat[i] = new Chat_Item();
		}
	}

	public void free_SubArea_data() {
		area_list = null;
	}

	public void free_dialog_data() {
		// Clears the NPC id, option count and texts, and sets the selection to 0.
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

	public void free_img_data() {
		// Drops the head, page and temporary bitmaps and the page image name.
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

	public void free_other_data() {
		// Resets fight state and frees fight images, then drops page images and clears the helper
		// text and button name.
		init_Fight();
		free_FightData();
		free_img_data();
		sg_helper_txt = Sanguo_h.STR_NULL;
		sg_helper_but_name = Sanguo_h.STR_NULL;
		sg_helper_state = 0;
	}
	
	public void init_Fight(){
		// Starts a fight from clean state: clears result messages and player bitmaps, sets
		// sg_fight_Players and the team name to null, recreates the effect objects and the
		// hit-point arrays, and resets every replay field. The replay mode returns to 2 and the
		// target and item type to -1.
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
	
	public void gln_page_up(){
		// Scrolls a text page back; items with is_NewLine == 1 start lines. If at least 11 lines
		// lie before the current item and the index is above 11, it walks back from the current
		// item until 11 line starts are counted and moves back by the number of items passed.
		// Otherwise it steps back 10 items, clamps at 0, then moves on back to the nearest line
		// start. Example: index 8 with 3 lines before it goes to -2, then 0.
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
		// Scrolls forward only when not at the end and tmp_i is above 3. tmp_i = count - end + 5,
		// capped at 18; with 50 items and end 40 it is 15. The new first item is the line start at
		// or before the item just before the old end, and that walk needs such an item to exist
		// below sg_page_item_count.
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
		// Moves the selection one hit rectangle up; it stops at 0.
		if (sg_sel_index>0) {
			sg_sel_index--;
			sg_gn_need_fl = true;
		}
	}
	public void gln_sel_down(){
		// Any negative code is treated as -1 first, so pressing down from no selection picks
		// rectangle 0; the move happens only when the next rectangle exists with x1 above 0.
		if (sg_sel_index<-1) 	sg_sel_index = -1;
		if (sg_page_points[sg_sel_index + 1] != null
				&& sg_page_points[sg_sel_index + 1].x1 > 0) {
			sg_sel_index++;
			sg_gn_need_fl = true;
		}
	}
	public void gln_sel(){
		// Acts on the selected hit rectangle through the page item it points to; an index out of
		// range, an empty rectangle or an empty item does nothing.
		if (sg_sel_index < 0 || sg_sel_index > sg_page_points.length)
			return;
		if (sg_page_points[sg_sel_index] == null)
			return;
		if (sg_page_items[sg_page_points[sg_sel_index].index] == null)
			return;
		// Both tests together cover item types 50..79, the action items.
		if ((sg_page_items[sg_page_points[sg_sel_index].index].type >= 50 && sg_page_items[sg_page_points[sg_sel_index].index].type < 70) || (sg_page_items[sg_page_points[sg_sel_index].index].type >= 70 && sg_page_items[sg_page_points[sg_sel_index].index].type < 80)) {
			
			// action items: pages 700 and 705 pick an item for the fight,
			// other pages send the item's action with the input texts
			String ps3 = "";
			String ps1 = "";
			String ps2 = "";
			try {
				// An input that is absent on this page (index -1) sends an empty string instead of
				// its saved text.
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
				// Page 700 stores the item as the fight goods id and returns to the fight in stage
				// 4 to choose an own-side target; page 705 returns to the fight and sends action
				// kind 7 for the current target at once.
				if (sg_page_id == 700) {
					sg_fight_sel_goodsID = sg_page_items[sg_page_points[sg_sel_index].index].p1;
					sg_fight_sel_tg_id = sg_fight_sel_role;
					sg_game_state = 95;
					sg_fight_sel_state = 4;
					sg_gn_need_fl = true;
					free_page_data();
				} else if (sg_page_id == 705) {
					sg_game_state = 95;
					sg_fight_sel_state = 0;
					sg_gn_need_fl = true;
					connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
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
				// The dialog is pre-filled with the saved text of whichever input field this item
				// is bound to.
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
		// Top bar (y under 20): the left part returns to the site except on the fight-linked pages
		// 700, 705, 561 and 562, and x of 180 or more opens the title message. The bottom bar (y
		// 291..315) holds page up, page down and back. Anything else in x 21..219 is hit-tested
		// against the page rectangles.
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
				// A rectangle with x1 of 0 marks the end of the used rectangles, so the scan stops
				// there.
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
		// Stores the typed text into the selected item, as GB2312 bytes when that charset is
		// available and otherwise in the default charset, and copies it to ps1_bak..ps3_bak for
		// the bound input. gln_sel later sends those copies. A failed encoding leaves content
		// null.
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
		// Reloads the current page by sending the page id itself as the action, with zero
		// parameters.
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
		// Rows start at y 25; each tab lays out its list differently and hit-tests against it.
		int line_y = 25;
		int i = 0;
		switch (sg_game_GN_State) {
		case 1:
			// Tab 1: the helper button is checked first. Each NPC i has a row 17 px tall starting
			// at y 25+17i; for x of 170 and above, even rows sit at x 170 and odd rows at 198,
			// with a 42-px box plus a narrow taller strip. Example: NPC 3 sits at x 198..240, y
			// 76..93.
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
						// In that right-hand area, type 2 opens the NPC dialog (screen 205,
						// request 205 with option -1) and type 1 sends the NPC fight request and
						// moves to screen 90.
						if (gn_npc_list[i].type == 2) {
							free_dialog_data();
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
									Sanguo_h.SANGUO_ACTCODE_REQ_NPC_FIGHT, sg_sid, gn_npc_list[i].id, 0, 0, 0, 0, "", "", "", 1);
							if(sg_game_state!=90){
								change_GameState(90);
							}
						}
						break;
					}
				}
			} else {
				// Left of x 170 the same rows send request 715 for type 2 (except NPC 2403) or 713
				// for type 1, and select the NPC's first entry.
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
			// Tab 2 holds two entries per row, split at x 172; rows are sg_list_hei tall and the
			// loop ends once the next row would reach y 160. Example with 24-px rows: y 60 falls
			// in the second row (49..72), giving entry 2 left of 172 and entry 3 at or right of
			// it.
			while (true) {
				if (sg_list_hei == 0 || (sg_list_hei + line_y) >= 160) {
					break;
				}
				line_y += sg_list_hei;
				if (y < line_y) {
					if (x < 172) {
						if (gn_ss_list[i].id > 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_SS, sg_sid,
									gn_ss_list[i].type, 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
					} else {
						if (gn_ss_list[i + 1].id > 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_SS, sg_sid,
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
			// Tab 3 holds one exit per row; the exit code chooses which sg_site_info field must be
			// nonzero before the move request is sent, and code 9 also sends qm.
			while (true) {
				if (sg_list_hei == 0 || (sg_list_hei + line_y) >= 160)
					break;
				line_y += sg_list_hei;
				if (y < line_y) {
					switch (sg_yd_id_list[i]) {
					case 1:
						if (sg_site_info.east != 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 2:
						if (sg_site_info.south != 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 3:
						if (sg_site_info.west != 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 4:
						if (sg_site_info.north != 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid,
									sg_yd_id_list[i], 0, 0, 0, 0, "", "", "", 1);
							sg_gn_sel = (byte) i;
							sg_gn_need_fl = true;
						}
						break;
					case 9:
						if (sg_site_info.qm != 0) {
							connect_net.sendSanguo(
									Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid,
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
			// Tab 4 holds three entries per row, split at x 150 and 193.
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
		
		// An act_id of 1 asks for exit confirmation with action 9090; any other value sends act_id
		// with the entry type.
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

	public void sg_Site_User_List_MouseUP(int mx, int my) {
		
        // While an attention prompt is active, a tap anywhere on the user list only sends the
        // attention action, if one is set.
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
        // Avatars start at x 8 and are 21 px wide, 25 px apart, so user 2 is hit at x 58..79. The
        // scan stops at the first empty slot.
        short img_x = 8;
        for (byte i = 0; i < 8; ++i) {
            if (sg_site_user_info[i].id > 0) {
            	if ( mx >= img_x && mx <= img_x + 21) {
            		// The buffer holds the header, name and role plus four bytes for the CR LF and
            		// the two spaces written between them.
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
        // Goes to the previous tab, skipping empty ones. Tab 4 is always allowed, so from tab 1 it
        // moves to 4. From tab 4 the fall-through tries 3, then 2, then 1, and lands on 4 again if
        // all three are empty.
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
        // Goes to the next tab, wrapping from 4 to 1; the fall-through tries 1, 2 and 3 in order
        // and otherwise lands on tab 4.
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
        // Tab 1 gives each NPC two positions, i and i+10, in the order 0, 10, 1, 11, 2, 12 and so
        // on, with the helper (-9) after the last. Up moves back through that order: 10 goes to 0,
        // 1 goes to 10, and 0 goes to the helper if shown, otherwise to the last NPC's second
        // position.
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
                // Tabs 2..4 move up one entry and wrap from 0 to the last used entry; tab 2 wraps
                // only when it has at least two entries.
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
        // Down follows the same order as sg_Site_GN_UP in reverse: -1 goes to 0, i goes to i+10,
        // i+10 goes to i+1 if that NPC exists, otherwise to the helper or back to 0, and the
        // helper goes to 0.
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
                // Tabs 2..4 move down while a next entry exists and otherwise wrap to 0; a
                // selection of -1 also becomes 0.
                if (sg_gn_sel >= 0 && sg_gn_sel < 11 && gn_ss_list[sg_gn_sel + 1].id != 0) {
                    ++sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else {
                	sg_gn_sel =0;
            		sg_gn_need_only_fl = true;
                }
                break;
            }
            case 3: {
                if (sg_gn_sel >= 0 && sg_gn_sel < 4 && sg_yd_id_list[sg_gn_sel + 1] != 0) {
                    ++sg_gn_sel;
                    sg_gn_need_only_fl = true;
                } else {
                	sg_gn_sel =0;
            		sg_gn_need_only_fl = true;
                }
                break;
            }
            case 4: {
                if (sg_gn_sel >= 0 && sg_gn_sel < gn_gn_list_size - 1 && gn_gn_list[sg_gn_sel + 1].id != 0) {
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
        // Key confirm on the site tab. It repeats the touch actions for the selected entry: first
        // positions send 715 or 713, second positions open the dialog or start an NPC fight, and
        // the helper opens help unless guide mode 2 is active, in which case a warning is flagged.
        int i;
        switch (sg_game_GN_State) {
            case 1: {
                if (sg_gn_sel == -9) {
                    if (sg_helpmsg_type != 2) {
                        show_Help_Box(sg_helper_txt);
                    } else {
                        sg_helpmsg_warning = 10;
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
                        free_dialog_data();
                        change_GameState(205);
                        connect_net.sendSanguo(205, sg_sid, gn_npc_list[i].id,-1,0,0,0,"","","",1);
                    if (gn_npc_list[i].type == 2
                            && gn_npc_list[i].act_type != 0)
                    {
                        sg_site_q_rtn = false;
                    }
                    } else if (gn_npc_list[i].type == 1) {
                        connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_NPC_FIGHT, sg_sid, gn_npc_list[i].id,0,0,0,0,"","","",1);
                        if (sg_game_state != 90) {
                            change_GameState(90);
                        }
                    }
                }

                break;
            }
            case 2: {
                if (sg_gn_sel >= 0 && gn_ss_list[sg_gn_sel].id > 0) {
                    connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SS, sg_sid,gn_ss_list[sg_gn_sel].type,0,0,0,0,"","","",1);
                }

                break;
            }
            case 3: {
                if (sg_gn_sel >= 0 ) {
                    switch (sg_yd_id_list[sg_gn_sel]) {
                        case 1: {
                            if (sg_site_info.east != 0) {
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid, sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 2: {
                            if (sg_site_info.south != 0) {
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_MOVE, sg_sid, sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 3: {
                            if (sg_site_info.west != 0) {
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_MOVE,sg_sid,sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 4: {
                            if (sg_site_info.north != 0) {
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_MOVE,sg_sid,sg_yd_id_list[sg_gn_sel],0,0,0,0,"","","",1);
                            }
                            break;
                        }
                        case 9: {
                            if (sg_site_info.qm != 0) {
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_MOVE,sg_sid,sg_yd_id_list[sg_gn_sel],sg_site_info.qm,0,0,0,"","","",1);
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
        // Sends the request for the current message kind (1023 for 1 and 2, 1171 for 3, 91 for 5)
        // and clears selections.
        switch (sg_tit_msg_state) {
            case 1: {
                connect_net.sendSanguo(1023, sg_sid, sg_tit_msg_info_id,0,0,0,0,"","","",1);;
                // 1 becomes 10, 2 becomes 20 and so on, values no case matches, so repeated taps
                // send nothing until the state is set again.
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
		    // Opens the chat list screen with the list height reset to 235 and the dialog drawing
		    // flag cleared.
		    sg_chat_list_h = 235;    
	        sg_dialog_draw_ok = 0;
	        change_GameState(65);//聊天界面
	}     
	public void sg_Site_MouseUP(int mx,int my) {
		// Site screen taps by region. The title bar opens messages. In the left column (x under
		// 100), y 26..59 sends 1000, y 61..94 sends 2072, and the pay button sends 3001; 2072 and
		// the pay button are off on tab 3. The panel goes to sg_GN_MouseUP, the tab bar is split
		// every 60 px, then come the user list and the chat area.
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
	     	// Tab bar, x split at 60, 120 and 180; a tab with no entries is not opened, tab 4
	     	// always is. Example: a tap at x 150 opens tab 3 only when gn_yd_list_size is above 0.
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
	    	// Channel buttons on the chat bar: x above 205 selects 0, above 176 selects 5, above
	    	// 147 selects 4, otherwise 1.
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
	    // Leaves a text page. Pages 700 and 705 return to the fight menu and drop the picked goods
	    // id; replay pages 561 and 562 return to the fight with replay on. Other pages send their
	    // return action, or return to the site when there is none.
	    sg_sel_index = -2;
	    if(sg_page_id == 700 || sg_page_id == 705) {
	        sg_game_state = 95;
	        sg_fight_sel_state = 0;
	        free_page_data();
	        sg_fight_sel_goodsID = 0;
	        sg_gn_need_fl = true;
	    } else if(sg_page_id == 561 || sg_page_id == 562) {
	        sg_game_state = 95;
	        free_page_data();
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
		// Sends the text on the current channel; the second parameter is 0 from the chat list
		// screen and 1 elsewhere.
		int type = 1;
		 sg_chat_need_fl = true;
		     if(sg_game_state == 65) {//聊天界面
		    	 type = 0;
		     }
		     connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SEND_PUB_MSG, sg_sid,sg_site_chat_type,type,0,0,0,pText,"","",0);        
	}
	public void sg_Chat_List_Left() {
        // Moves one channel to the left, 1 to 0 to 5 to 4 to 1, but only while no chat refresh is
        // loading.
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
        // Moves one channel to the right, 0 to 1 to 4 to 5 to 0, but only while no chat refresh is
        // loading.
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
	
public void sg_Chat_List_MouseUP(int x, int y) {// CHATLIST
		
		// Taps are ignored until the list has been drawn once.
		if (sg_dialog_draw_ok == 0) {
			return;
		}
		
		if (y < 20) {
			if (x >= 200 && sg_tit_msg_state > 0) {
				sg_Open_tit_msg();
			}
		} else if (y >= 291 && y <= 315) {
			// Bottom bar: the right button refreshes the chat (only when netProcPhase is 2) and
			// returns to the site, the left button refreshes and marks loading, the middle button
			// opens an input of up to 100 characters unless the channel is 0.
			if (x >= 167 && x <= 233) {
				
				if (netProcPhase == 2) {// 复位
																// 请求信息
					connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid, 0, 0, 0, 0, 0, "", "", "",
							0);
				}
				sg_ChatList_Down();
				
			} else if (x >= 8 && x <= 75) {
				
				connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid, 0, 0, 0, 0, 0, "", "", "",0);
				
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
			
			// Only the first 20 rectangles are tested; each maps to a chat entry index, and a hit
			// sends request 1020 with that entry's r_id.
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
		
		// NPC 2403 hides both back controls, so its dialog can only be left through its options.
		if (y < 20 && x < 150 && sg_dialog_npc_id != 2403) {
			sg_qrtn_site();
		} else if (y < 20 && x >= 200 && sg_tit_msg_state > 0) {
			sg_Open_tit_msg();
		} else if (x >= 165 && y >= 291 && y <= 315 && sg_dialog_npc_id != 2403) {
			sg_NPC_Dialog_RTN();
		} else if (y >= 80 && y <= 255) {
			
			// Dialog type 0 returns to the site on any tap in y 80..255, type 1 re-requests the
			// dialog, and type 2 sends the option whose rectangle was hit, for taps at y 175 or
			// more.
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
		// Next option, wrapping to 0; with no options the selection stays 0.
		sg_sel_index++;
		if (sg_sel_index >= sg_dialog_sel_count) {
			sg_sel_index = 0;
		}
	}
	
	public  void sg_NPC_Dialog_Key_up() {
		// Previous option, wrapping to the last one, and to 0 when there are none.
		sg_sel_index--;
		if (sg_sel_index < 0) {
			sg_sel_index = (short) (sg_dialog_sel_count - 1);
			if (sg_sel_index < 0) {
				sg_sel_index = 0;
			}
		}
	}
	
	public  void sg_NPC_Dialog_Key_left() {
		// Options form two columns of four (0..3 and 4..7); left moves from the right column to
		// the same row on the left.
		if (sg_dialog_sel_count > 4 && sg_sel_index > 3) {
			sg_sel_index -= 4;
		}
	}
	
	public  void sg_NPC_Dialog_Key_right() {
		// Right moves into the right column only when the target exists: with 6 options, option 1
		// goes to 5 while option 3 stays, since 7 is missing.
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
		// Area list, five rows per page, with sg_page_id reused as the page number. Moving down
		// from index 4 on page 0 gives 5, and 5 - 0 > 4 flips to page 1 at index 5; at the last
		// area the index steps back and nothing changes.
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
		// Moving up from index 5 on page 1 gives 4, and 4 - 5 < 0 flips to page 0 at index 4; on
		// page 0 the first row does not move.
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
		// Previous page, placing the selection on its first row.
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
		// Next page only when it has at least one area: with 12 areas, page 1 can move to page 2
		// (10 < 12) but page 2 cannot move on (15 is not below 12).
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
		// Only areas with style above 0 can be entered. The area's URL becomes the server URL,
		// then the login request carries the area id, version, screen size, channel id and
		// platform.
		if (sg_page_display_index < area_list.length && area_list[sg_page_display_index].style > 0) {
			
			net_SMOD_dst_URL = area_list[sg_page_display_index].smod_url;
			connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_LOGIN, sg_sid,
					area_list[sg_page_display_index].id,
					Sanguo_h.ver, Util.screenWidth,
					Util.screenHeight, Sanguo_h.cid, "", "", platform,1);// 返回角色
		}
	}
	
	public  void sg_SA_mouse_UP(int x, int y) {
		
		try {
			
			if (x > 160 && y > 297 && y < 320) {
				
				change_GameState(0);
			} else {
				
				// Rows are 32 px apart from y 37 and 26 px tall; on page 1 a tap at y 75 hits row
				// 1 (69..94), index 6. The first tap on a row highlights it, a second tap on the
				// same row enters it.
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
				
				// The confirm button enters the highlighted area; the two buttons at y 200..223
				// turn the page back or forward.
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
		// Role slot up, wrapping from 0 to 2.
		sg_page_display_index--;
		if (sg_page_display_index < 0) {
			sg_page_display_index = 2;
		}
		sg_gn_need_fl = true;
	}
	
	public  void sg_SR_Key_sel() {
		
		// A slot with a role id above 0 enters the game with that role; an empty slot opens role
		// creation.
		if (login_role_list[sg_page_display_index].id > 0) {// 选中
			connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_ENTERGAME, sg_sid,
					login_role_list[sg_page_display_index].id, 0, 0, 0, 0,
					Sanguo_h.ver + "", "", platform, 1);
		} else {
			change_GameState(50);
		}
	}
	
	public  void sg_SR_mouse_UP(int x, int y) {
		
		// Three slots 65 px tall at y 38, 113 and 188: the first tap highlights, a second tap on
		// the same slot acts, and the button at y 270..305 acts on the highlighted slot.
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
		
		// Stores the typed role name and asks for both redraws.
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
		// Focus down over rows 2..5, wrapping from 5 to 2.
		sg_page_display_index++;
		if (sg_page_display_index > 5) {
			sg_page_display_index = 2;
		}
		sg_gn_need_fl = true;
	}
	
	public  void sg_CR_Key_up() {
		// Focus up over rows 2..5, wrapping from 2 to 5.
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
			connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_CREATE_ROLE, sg_sid,
					sg_user_info.sex, sg_user_info.roletype, sg_user_info.hp,
					0,Sanguo_h.cid, input_name, Sanguo_h.ver + "", platform,1);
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
		} else if (y >= 38 && y < 70) {// name
			sanguo_showLocalInput("名字", input_name, 1, 16);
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
			
			connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_CREATE_ROLE,
					sg_sid, sg_user_info.sex, sg_user_info.roletype, sg_user_info.hp,
					0, Sanguo_h.cid, input_name, Sanguo_h.ver + "", platform, 1);
			sg_page_display_index = 5;
			sg_gn_need_fl = true;
		}
	}
	
	public  int sg_FTG_role_Alive(int role) {
		// Alive means hp above 0 and a state of 0 or more.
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

	// 切换到下一个可行动的角色，并统计其技能和捉宵
	public void sg_FTG_next_act_role() {
		// Moves to the next live player after the current one up to the last own slot,
		// Team2_count+5; with Team2_count 3 that is slots 6, 7 and 8. If none is left it goes back
		// to 6, then recounts skills and, for fight type 1 only, redoes the single-survivor test.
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
		// Returns 1 when menu row itype or any row after it, up to 6, is enabled, otherwise 0;
		// each disabled row passes the test on to the next. Example: limit 0x06 with skills
		// present makes rows 1 and 2 disabled, row 3 enabled, so sg_FTG_Is_Sel(1) returns 1. Row
		// numbers outside 1..6 return 0.
		int index = 0;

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
		if(index<=0)
			index = 0;
		return index;
	}

	// 战斗的方向键控制
	public void sg_FTG_sel_UP() {
		// 选择大类
		switch (sg_fight_item_type) {
		// Main menu up: steps one row and then skips disabled rows downwards; the checks run from
		// row 5 down to row 1, so a whole run of disabled rows is skipped in one press. Example
		// with limit 0x08 and no single survivor: row 4 goes to 3, which is skipped to 2, then to
		// 1.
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
		// The auto-fight menu has two rows, 0 and 1.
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
		// Main menu down: a disabled row is passed to the next row, and when sg_FTG_Is_Sel finds
		// nothing enabled from there on, the selection falls back to the row just above. Row 6
		// returns to row 5 when flee is blocked.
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
		// The auto-fight menu stops at row 1.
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
		// Moves the enemy target up, skipping dead slots by recursion; sf_cnt counts the skips so
		// the recursion ends within Team1_count steps. At slot 0 after a skip, it bounces down to
		// the nearest live slot. Example with slots 0 and 2 alive: up from 2 passes dead 1 and
		// lands on 0.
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
		// Moves the enemy target down within 0..Team1_count-1, skipping dead slots the same way
		// and bouncing up from the end after a skip.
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
		// Moves the skill cursor up, stopping at 0.
		if (sg_fight_sel_skill_index > 0) {
			sg_fight_sel_skill_index--;
		}
	}

	public void sg_FTG_SKILL_DOWN() {
		// The cursor may reach sg_fight_sel_has_skill itself, one past the last skill; sg_FTG_Sel
		// treats that row as "back".
		if (sg_fight_sel_skill_index < sg_fight_sel_has_skill) {
			sg_fight_sel_skill_index++;
		}
	}

	// 己方列表
	public void sg_FTG_TG_OUR_UP(int sf_cnt) {
		// Own-side target up within slots 6 and above; slot 6 is accepted even when dead, so the
		// walk always ends there.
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
		// Own-side target down up to slot Team2_count+5, skipping dead slots except 6.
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
		// Replay role down: the opposing side runs 0..Team1_count-1 and then jumps to 6. With
		// Team1_count 3, slot 2 goes to 3, which equals the count and so becomes 6.
		if (sg_fight_replay_sel_role_index < (sg_fight_Team2_count + 6 - 1)) {
			sg_fight_replay_sel_role_index++;
			if (sg_fight_replay_sel_role_index == sg_fight_Team1_count)
				sg_fight_replay_sel_role_index = 6; // 直接跳到己方第一个
		}
		sg_fight_replay_flash = 1;
	}

	void sg_FTG_Replay_Sel_Role_up() {
		// Replay role up: from 6 the index becomes 5 and then jumps to the opposing side's last
		// slot.
		if (sg_fight_replay_sel_role_index > 0) {
			sg_fight_replay_sel_role_index--;
			if (sg_fight_replay_sel_role_index == 5)
				sg_fight_replay_sel_role_index = sg_fight_Team1_count - 1; // 跳到敌人边的最后一个
		}
		sg_fight_replay_flash = 1;
	}

	public void sg_FTG_UP() {
		// Fight input waits until sg_game_timex is above 10; the stage decides whether up moves
		// the menu, an enemy target, the skill list or an own-side target. During replay mode 1 it
		// moves the replay role selection instead.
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
		// Same dispatch as sg_FTG_UP for the down key.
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
		// Requests action 505 for the role in the selected target slot.
		connect_net.sendSanguo(505, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 0, 0, 0, 0, "", "", "", 1);
	}

	void sg_FTG_video_rf_now_log() {
		// Requests replay data for the bout after the current one.
		connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FitVideo, sg_sid, sg_Replay_fight_id, sg_fight_bout_index + 1, 0, 0, 0, "", "", "", 1);
	}

	public void sg_FTG_Sel() {
		// Confirm in the fight. The request carries the target's role id, an action kind, the
		// target's object type and, for skills and items, the skill or goods id. Kinds used: 1
		// attack, 2 skill, 3 item, 4 menu row 5, 5 menu row 6, 6 menu row 2.
		if (sg_fight_sub_state == 1
				&& sg_game_timex > 10) {
			if (sg_fight_item_type == 0 || sg_fight_item_type == -1) {
				switch (sg_fight_sel_state) {
				// 一级菜单确定
				case 0:
					switch (sg_fight_sel_item_index) {
					// Row 0 opens enemy target selection; row 1 opens the skill list only when the
					// player has skills; row 3 asks for the goods list; row 4 works only for
					// player slot 6.
					case 0:
						sg_fight_sel_state = 1;
						break;
					case 1:
						if (sg_fight_sel_has_skill != 0) {
							sg_fight_sel_state = 2;
						}
						break;
					case 2:
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 6, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
								0, 0, "", "", "", 1);
						sg_fight_sel_item_need_rf = 1;
						break;
					case 3: {
						sg_fight_sel_goodsID = 0;
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_GOODS, sg_sid, 0, 0, 0, 0, 0, "",
								"", "", 1);
						sg_fight_sel_item_need_rf = 1;
					}
						break;
					case 4: {
						if (sg_fight_sel_role == 6) {
							sg_fight_sel_item_index = 4;
							connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_CALLFJ, sg_sid, 0, 0, 0, 0, 0,
									"", "", "", 1);
							sg_fight_sel_item_need_rf = 1;
						}
					}
						break;
					case 5:
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 4, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
								0, 0, "", "", "", 1);
						sg_fight_sel_item_need_rf = 1;
						break;
					case 6:
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
								sg_fight_Players[sg_fight_sel_tg_id].role_id, 5, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
								0, 0, "", "", "", 1);
						sg_fight_sel_item_need_rf = 1;
						break;
					}
					break;
				// 目标选择
				case 1:
					connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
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

						// These skill ids aim at the own side, so selection starts at slot 6 in
						// stage 5; every other skill goes to enemy selection in stage 3.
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
					connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
							sg_fight_Players[sg_fight_sel_tg_id].role_id, 2, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
							sg_fight_sel_skillid, 0, "", "", "", 1);
					break;
				case 5:
					connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
							sg_fight_Players[sg_fight_sel_tg_id].role_id, 2, sg_fight_Players[sg_fight_sel_tg_id].obj_type,
							sg_fight_sel_skillid, 0, "", "", "", 1);

					sg_fight_sel_item_need_rf = 1;
					break;
				case 4: {
					// 道具
					
					if (sg_fight_sel_goodsID > 0) {
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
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
				// In the auto-fight menu, row 0 switches auto-fight on and moves to item type 2,
				// row 1 returns to the normal menu.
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
		connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid,
				sg_fight_Players[sg_fight_sel_tg_id].role_id, 1, sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0,
				sg_fight_item_type, "", "", "", 1);
	}

	public void sg_FTG_Def_ATK_Fast() {
		// Only resets the menu row and asks for a redraw.
		sg_fight_sel_item_index = 0;
		sg_fight_sel_item_need_rf = 1;
	}
    // 0.综合 1.当前 2.组队 3.帮派 4.贸易 5.私聊

    /**
     * 点击战斗和录像中的一些button
     */

    void sg_FTG_Replay(int nX, int nY) {
        // Top row of replay buttons, each 25 px wide at y 240..252, sends requests 560..563 with
        // the fight id.
        if (nX >= 20 && nX <= 44 && nY >= 240 && nY <= 252) {
            //回合复位
            connect_net.sendSanguo(560, sg_sid, sg_Replay_fight_id, 0, 0, 0, 0, "", "", "", 1);
        } else if (nX >= 72 && nX <= 96 && nY >= 240 && nY <= 252) {
            //上一回合
            connect_net.sendSanguo(561, sg_sid, sg_Replay_fight_id, 0, 0, 0, 0, "", "", "", 1);
        } else if (nX >= 124 && nX <= 148 && nY >= 240 && nY <= 252) {
            //下一回合
            connect_net.sendSanguo(562, sg_sid, sg_Replay_fight_id, 0, 0, 0, 0, "", "", "", 1);
        } else if (nX >= 176 && nX <= 200 && nY >= 240 && nY <= 252) {
            //回合跳转
            connect_net.sendSanguo(563, sg_sid, sg_Replay_fight_id, 0, 0, 0, 0, "", "", "", 1);
        }

        // Bottom row: first bout, previous bout (never below 1, so bout 1 asks for bout 1 again),
        // pause, next bout and mode toggle. The jumps set sub state 3 while the request is
        // pending.
        if (nX > 23 && nX < 50 && nY > 261 && nY < 287) {//跳到第一回合
            sg_fight_bg_state = 0;
            sg_fight_sub_state = 3;
            connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF, sg_sid, 1, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
        } else if (nX > 60 && nX < 78 && nY > 261 && nY < 287) {
            //上一步
            sg_fight_bg_state = 0;
            sg_fight_sub_state = 3;
            connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF, sg_sid,
                    sg_fight_bout_index - 1 > 0 ? sg_fight_bout_index - 1 : 1, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
        } else if (nX > 98 && nX < 121 && nY > 258 && nY < 293) {
            switch (sg_fight_replay_model) {
                case 1:
                    if (sg_fight_sub_state == 2) {
                        sg_fight_replay_is_suspend = 1;
                        sg_FTG_video_rf_now_log();
                        sg_chat_need_fl = true;
                    }
                    break;
                case 2:
                    sg_fight_replay_is_suspend = 1;
                    break;
            }
        } else if (nX > 142 && nX < 160 && nY > 261 && nY < 287) {//单步播放
            sg_fight_bg_state = 0;
            sg_fight_sub_state = 3;
            connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF, sg_sid, sg_fight_bout_index + 1, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
        } else if (nX > 180 && nX < 207 && nY > 261 && nY < 287) {//选择录像回放做哪类
            sg_fight_bg_state = 0;
            sg_fight_sub_state = 3;

            if (sg_fight_replay_model == 1) {
                sg_fight_replay_model = 2;
            } else {
                sg_fight_replay_model = 1;
            }
            sg_gn_need_fl = true;
        }
        // The exit button leaves the replay; it is tested separately, so a tap can match it as
        // well as a button above.
        if (nX >= 167 && nX <= 232 && nY >= 291 && nY <= 315) {
            //退出战斗
            connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FitVideoBack, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
        }
    }

    public void sg_FTG_mouse(int nX, int nY) {
        int i;
        // Below y 235, outside the results stage, taps go to the replay buttons or, in a live
        // fight, to the chat channel buttons.
        if (nY > 235 && sg_fight_sub_state != 9) {//聊天系统
            if (sg_fight_is_replay == 1) {
                /**
                 * 当前可以进行录像播放
                 sg_fight_sub_state 当前为2的时候，就表示正处在播放录像的时候
                 */
                sg_FTG_Replay(nX, nY);
            } else {
                if (nX >= 118 && nY >= 235 && nY <= 265) {
                    if (nX > 205) {//综合
                        if (sg_site_chat_type != 0) {
                            sg_site_chat_type = 0;
                            sg_chat_need_fl = true;
                        }
                    } else if (nX > 176) {//私聊
                        if (sg_site_chat_type != 5) {
                            sg_site_chat_type = 5;
                            sg_chat_need_fl = true;
                        }
                    } else if (nX > 147) {//贸易
                        if (sg_site_chat_type != 4) {
                            sg_site_chat_type = 4;
                            sg_chat_need_fl = true;
                        }
                    } else {//当前
                        if (sg_site_chat_type != 1) {
                            sg_site_chat_type = 1;
                            sg_chat_need_fl = true;
                        }
                    }
                }
            }
        } else if (sg_fight_sub_state == 1 && sg_game_timex > 10) {
            //返回
            if ((sg_fight_sel_state == 1 || sg_fight_sel_state == 2 || sg_fight_sel_state == 3 || sg_fight_sel_state == 4 || sg_fight_sel_state == 5)
                    && nX < 50 && nY >= 210 && nY <= 235) {
                sg_FTG_rtn();
            } else if (sg_fight_item_type != 0 && sg_fight_item_type != -1) {
                if (sg_fight_item_type == 1) {
                    if (nX >= 89 && nX <= 154 && nY >= 105 && nY <= 130) {
                        if (sg_fight_sub_state == 1 && sg_fight_sel_state == 0) {
                            sg_fight_auto = 1;
                            sg_fight_item_type = 2;
                        }
                    } else if (nX >= 91 && nX <= 152 && nY >= 144 && nY <= 167) {
                        sg_fight_item_type = 0;
                        sg_fight_sel_item_index = 0;
                        sg_fight_sel_item_need_rf = 1;
                    }
                } else if (sg_fight_item_type == 2) {
                    if (nX >= 197 && nX <= 236 && nY >= 212 && nY <= 236) {
                        sg_fight_item_type = 1;
                        sg_fight_sel_item_index = 0;
                        sg_fight_sel_item_need_rf = 1;
                    } else if (sg_fight_sub_state == 1 && sg_fight_sel_state == 0) {
                        sg_fight_auto = 1;
                    }
                } else if (sg_fight_sub_state == 1 && sg_fight_sel_state == 0) {
                    sg_fight_auto = 1;
                }
            } else {
                switch (sg_fight_sel_state) {
                    case 0:
                        // Menu buttons sit in two staggered columns of 25-px rows: x 80..115 at y
                        // 84, 116, 148 and 180 for rows 0, 2, 4 and 6, and x 117..154 at y 100,
                        // 132 and 164 for rows 1, 3 and 5. Each works only when its limit bit is
                        // clear.
                        if (nX >= 80 && nX < 116 && nY >= 84 && nY <= 109) {//攻击
                            if ((sg_player_operation_limit & 1) <= 0) {
                                sg_fight_sel_item_index = 0;
                                sg_fight_sel_state = 1;
                                sg_fight_sel_item_need_rf = 1;
                            }

                        } else if (nX > 116 && nX < 155 && nY >= 100 && nY <= 125) {//技能
                            if ((sg_player_operation_limit & 2) <= 0 && sg_fight_sel_has_skill != 0) {
                                sg_fight_sel_item_index = 1;
                                sg_fight_sel_state = 2;
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX >= 80 && nX < 116 && nY >= 116 && nY <= 141) {//防御
                            if ((sg_player_operation_limit & 4) <= 0 && sg_fight_sel_has_zx != 0) {
                                sg_fight_sel_item_index = 2;
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 6,
                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX > 116 && nX < 155 && nY >= 132 && nY <= 157) {//物品
                            if ((sg_player_operation_limit & 8) <= 0) {
                                sg_fight_sel_item_index = 3;
                                sg_fight_sel_goodsID = 0;
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_GOODS, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX >= 80 && nX < 116 && nY >= 148 && nY <= 173) {//宝具
                            if (((sg_player_operation_limit & 0x10) <= 0) && (sg_fight_sel_role == 6)) {
                                sg_fight_sel_item_index = 4;
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_CALLFJ, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX > 116 && nX < 155 && nY >= 164 && nY <= 189) {//召唤
                            if (((sg_player_operation_limit & 0x20) <= 0) && (sg_fight_sel_role == 6)) {
                                sg_fight_sel_item_index = 5;
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 4,
                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX >= 80 && nX < 116 && nY >= 180 && nY <= 205) {//逃跑
                            if ((sg_player_operation_limit & 0x40) <= 0) {
                                sg_fight_sel_item_index = 6;
                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 5,
                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX >= 199 && nX < 240 && nY >= 215 && nY <= 236) {//移动
                            if (sg_fight_item_type == -1) {
                                sg_fight_auto = 1;
                            } else if (sg_fight_item_type == 0) {
                                sg_fight_item_type = 1;
                                sg_fight_sel_item_index = 0;
                                sg_fight_sel_item_need_rf = 1;
                            }
                        }
                        break;
                    case 1://选择目标
                    case 3:
                        // A tap in the centre confirms the current target; a tap on a live enemy's
                        // 30x35 box selects it, and a second tap on the same one sends the attack
                        // or the skill.
                        if (nX > 90 && nY > 110 && nX < 150 && nY < 190) {
                            sg_FTG_Sel();
                        } else {
                            for (i = 0; i < 6; i++) {
                                if (sg_fight_Players[i].state >= 0 && sg_fight_Players[i].hp > 0) {
                                    if (nX >= sg_fight_Players[i].x && nX <= sg_fight_Players[i].x + 30
                                            && nY >= sg_fight_Players[i].y && nY <= sg_fight_Players[i].y + 35) {
                                        if (sg_fight_sel_tg_id != i) {
                                            sg_fight_sel_tg_id = (short) i;
                                        } else {
                                            if (sg_fight_sel_state == 1) {
                                                sg_fight_sel_tg_id = (short) i;
                                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 1,
                                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                            } else {
                                                sg_fight_sel_tg_id = (short) i;
                                                connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 2,
                                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, sg_fight_sel_skillid, 0, "", "", "", 1);
                                            }
                                        }
                                        sg_fight_sel_item_need_rf = 1;
                                    }
                                }

                            }
                        }
                        break;
                    case 2://选择技能
                        if (nX >= 82 && nX <= 156 && nY >= 107 && nY <= 198) {
                            // The hit rectangles hold skill ids in index; index 0 is the "back"
                            // entry.
                            for (i = 0; i < sg_fight_sel_has_skill + 1 && sg_page_points[i] != null && sg_page_points[i].x1 != 0; i++) {
                                if (nX >= sg_page_points[i].x1 && nX <= sg_page_points[i].x2) {
                                    if (nY >= sg_page_points[i].y1 && nY <= sg_page_points[i].y2) {
                                        if (sg_page_points[i].index == 0) {
                                            sg_fight_sel_state = 0;
                                            sg_fight_sel_skill_index = 0;
                                        } else {
                                            sg_fight_sel_skillid = (short) sg_page_points[i].index;
                                            if (sg_fight_sel_skillid != 6 && sg_fight_sel_skillid != 7
                                                    && sg_fight_sel_skillid != 15 && sg_fight_sel_skillid != 16 && sg_fight_sel_skillid != 18 && sg_fight_sel_skillid != 19) {
                                                sg_fight_sel_state = 3;
                                            } else {
                                                sg_fight_sel_state = 5;
                                                //己方目标id
                                                sg_fight_sel_tg_id = 6;
                                            }

                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 4://选择物品
                    case 5:
                        if (nX > 90 && nY > 110 && nX < 150 && nY < 190) {
                            sg_FTG_Sel();
                        } else {
                            // Own-side boxes are slots 6..9; slot 6 accepts taps even when dead.
                            for (i = 6; i < 10; i++) {
                                if (sg_fight_Players[i].state >= 0 && (sg_FTG_role_Alive(i) != 0 || i == 6)) {
                                    if (nX >= sg_fight_Players[i].x && nX <= sg_fight_Players[i].x + 30
                                            && nY >= sg_fight_Players[i].y && nY <= sg_fight_Players[i].y + 35) {
                                        if (sg_fight_sel_state == 4 && sg_fight_sel_goodsID > 0) {
                                            sg_fight_sel_tg_id = (short) i;
                                            connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 3,
                                                    sg_fight_Players[sg_fight_sel_tg_id].obj_type, sg_fight_sel_goodsID, 0, "", "", "", 1);
                                        } else if (sg_fight_sel_state == 5) {
                                            sg_fight_sel_tg_id = (short) i;
                                            connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_ACT, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 2,
                                                    sg_fight_Players[sg_fight_sel_tg_id].obj_type, sg_fight_sel_skillid, 0, "", "", "", 1);
                                        }
                                        sg_fight_sel_item_need_rf = 1;
                                    }
                                }

                            }
                        }
                        break;
                }
            }
        } else if (sg_fight_sub_state == 2 && sg_fight_replay_model == 1 && sg_fight_is_replay == 1) {
            /**
             * 动画播放的时候，点击信息按钮
             */
            for (int n = 0; n < 10; n++) {
                if (nX > sg_fight_replay_role_item_points[n].x1 && nX < sg_fight_replay_role_item_points[n].x2
                        && nY > sg_fight_replay_role_item_points[n].y1 && nY < sg_fight_replay_role_item_points[n].y2) {
                    sg_fight_replay_sel_role_index = sg_fight_replay_role_item_points[n].index;
                    sg_fight_replay_flash = 1;
                }
            }
        } else if (sg_fight_sub_state == 9 && sg_game_timex > 20) {
            if (sg_fight_result_msg_index < sg_fight_result_msg_count) {
                int bb = sg_fight_result_MSGs[sg_fight_result_msg_index].length;
                String temp = "";
                if (bb < 3) {
                    temp = new String(sg_fight_result_MSGs[sg_fight_result_msg_index]);
                }
                if (sg_fight_record_state != 0 && bb < 3 && temp.equals("1")) {
                    show_MSG_SEL_Box(Sanguo_h.STR_FT_REPLAY_GKLX,
                            Sanguo_h.STR_FT_REPLAY_GKLX, 595, sg_Replay_fight_id, 0, 0, 0, 1);
                    sg_fight_result_msg_index++;
                    sg_gn_need_fl = true;
                } else if (bb < 3 && temp.equals("2")) {
                    //显示扫荡框
                    show_MSG_SEL_Box(Sanguo_h.STR_SG_KSCY, Sanguo_h.STR_QD, 4168, 0, 0, 0, 0, 0);
                    sg_fight_result_msg_index++;
                    sg_gn_need_fl = true;
                } else {
                    if (nX >= 0 && nX <= 76 && nY >= 291 && nY <= 320 && sg_fight_is_kshf == 1) {
                        sg_fight_sel_kshf = 1;
                    } else if (nX >= 164 && nX <= 240 && nY >= 291 && nY <= 320 && sg_fight_teamid > 0 && sg_fight_is_jxzd == 1) {
                        sg_fight_sel_jxzd = 1;
                    }
                    show_MSG_Box(sg_fight_result_MSGs[sg_fight_result_msg_index]);
                    sg_fight_result_msg_index++;
                }
            } else {
                //back or next
                if ((nX >= 0 && nX <= 76 && nY >= 291 && nY <= 320 && sg_fight_is_kshf == 1) || sg_fight_sel_kshf == 1) {
                    sg_gn_sel = 1;
                    connect_net.sendSanguo(4168, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                    sg_fight_sel_kshf = 2;
                } else if ((nX >= 164 && nX <= 240 && nY >= 291 && nY <= 320 && sg_fight_teamid > 0 && sg_fight_is_jxzd == 1) || sg_fight_sel_jxzd == 1) {
                    sg_gn_sel = 3;
                    connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_NPC_FIGHT, sg_sid, sg_fight_teamid, 0, 0, 0, 0, "", "", "", 1);
                    sg_fight_sel_jxzd = 2;
                } else if (sg_fight_sel_jxzd == 2 || sg_fight_sel_kshf == 2) {
                    sg_fight_sel_jxzd = -1;
                    sg_fight_sel_kshf = -1;
                } else {
                    sg_gn_sel = 2;
                    connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                }
                sg_fight_sel_item_need_rf = 1;
            }
        }
    }

    /**
     * 在版本说明里得点击升级按钮
     */
    public void sg_upgrade_info_mouse(int nX, int nY) {
        // Any tap on the upgrade notes requests site info.
        connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
    }

    public void sg_MENU_UP() {
        // Menu up over rows 0..3, wrapping from 0 to 3.
        if (sg_gn_sel > 0) {
            sg_gn_sel--;
        } else {
            sg_gn_sel = 3;
        }
        sg_gn_need_fl = true;
    }

    public void sg_MENU_DOWN() {
        // Menu down over rows 0..3, wrapping from 3 to 0.
        if (sg_gn_sel < 3) {
            sg_gn_sel++;
        } else {
            sg_gn_sel = 0;
        }
        sg_gn_need_fl = true;
    }

    public void sg_MENU_Sel() {
        // Row 0 logs in with the newest saved account (slot 3, then 2, then 1). With none saved it
        // sends a quick register request carrying the heap size in KB, so an 8 MiB heap sends
        // 8192. Row 1 opens the logon screen, row 2 registration, row 3 ends the game.
        if (sg_gn_sel == 0) {//a.默认账号登录
            load_phone_password();
            sg_user_phone = "";
            sg_user_password = "";
            if (sg_user_phone3 != null) {//load user last play
                sg_user_phone = sg_user_phone3;
                sg_user_password = sg_user_password3;
            } else if (sg_user_phone2 != null) {
                sg_user_phone = sg_user_phone2;
                sg_user_password = sg_user_password2;
            } else if (sg_user_phone1 != null) {
                sg_user_phone = sg_user_phone1;
                sg_user_password = sg_user_password1;
            } else {//没有默认账户跳到注册
                int tmem = (int) (Runtime.getRuntime().totalMemory() / 1024);
                connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_QUICKREGISTER, "", 0, 0, 0, tmem, Sanguo_h.cid, "",
                        "", "", 1);
                return;
            }
            connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_Logon, "", 0, 0, 0, 0, Sanguo_h.cid, sg_user_phone, sg_user_password, "",
                    1);
            sg_page_display_bk_x = 0;
        } else if (sg_gn_sel == 1) {//b.切换账号登录
            change_GameState(2);
        } else if (sg_gn_sel == 2) {//c.注册账号
            sg_user_phone = "";
            sg_user_password = "";
            change_GameState(6);
        } else if (sg_gn_sel == 3) {//d.游戏退出
            canvas.gameout = true;
        }
    }

    void sg_MENU_To_hd() {
        // Posts message 80 with the current user name and password to LwsgActivity.mHandler; what
        // happens next is up to that handler.
        Message msg = new Message();
        msg.what = 80;
        Bundle bb = new Bundle();
        bb.putString("username", sg_user_phone);
        bb.putString("userpass", sg_user_password);
        msg.setData(bb);
        LwsgActivity.mHandler.sendMessage(msg);
    }
	
	
	/**
	 * Touch handling of the main menu
	 */
	public void sg_MENU_mouse(int _x, int _y) {
		// On screens 400 px or taller, a tap in the top right (y up to 50, x above 130) posts the
		// account message and nothing else.
		if (Util.gameHeight >=400&&_y<=50&&_x>130) {
			sg_MENU_To_hd();
			return;
		}
		
		// Rows end at y 232, 253, 274 and 295; a tap selects that row and acts on it at once, and
		// taps lower down do nothing.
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
		// Logs in with whatever account and password are currently set.
		connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_Logon, "", 0, 0, 0, 0, Sanguo_h.cid,
				sg_user_phone, sg_user_password, "",1);
	}
	
	/**
	 * Touch handling of the change password screen
	 */
	void sg_change_password_mouse1(int _x, int _y) {
		// Fields are 17-px rows at y 38, 55 and 72 for account, password and new password; each
		// opens an input of up to 16 characters, and the typed text reaches commandAction with
		// sg_change_password_index showing which field it fills.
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
			// Sends the account, old password and new password as the three strings.
			connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_Change_Password, "", 0, 0, 0, 0, 0,
					sg_user_phone, sg_user_password, sg_user_new_password,1);

		}
		
		if (_x >= 10
				&& _x <= 75 && _y >= 290 && _y <= 314) {
			// back
			sg_change_password_index = 4;
			// The index is set to 4 before the switch and back to 0 after it.
			change_GameState(2);
			sg_change_password_index = 0;
		}

	}
	
	/** Touch handling of the register screen */
	void sg_User_register_mouse(int _x, int _y) {
		
		// Account and password fields open inputs of up to 16 characters and record the field in
		// sg_gn_sel, which commandAction uses to store the text.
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
			// The register request sends the heap size in KB as the fourth parameter.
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
		
		// Logon screen taps: account field, saved-account drop-down (opens screen 12), password
		// field, logon button, change-password screen and back to the menu.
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
			connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_Logon, "", 0, 0, 0, 0, Sanguo_h.cid,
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
		
		// The saved list shows the newest account first: with three saved, rows at y 44, 60 and 76
		// give slots 3, 2 and 1. Whichever branch runs, any tap returns to the logon screen, with
		// or without a choice.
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
		
		// Acts on the focused logon row: opens an input for rows 0 and 2, the saved list for row
		// 1, or sends the login for row 3.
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
			connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_Logon, "", 0, 0, 0, 0, Sanguo_h.cid,
					sg_user_phone, sg_user_password, "",1);
		}
	}
	
	/** Key handling of the change password screen */
	void sg_change_password_key1() {
		// Acts on the focused change-password row: inputs for rows 0..2 and the change request for
		// row 3.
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
			connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_Change_Password, "", 0, 0, 0, 0, 0,
					sg_user_phone, sg_user_password, sg_user_new_password,1);
		}
	}
	
	/**
	 * Key handling of the saved accounts list
	 */
	void sg_Select_Accounts_key() {
		
		// Applies the highlighted saved account with the same newest-first order as the touch
		// list, then returns to the logon screen.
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
		// Focus up on the logon screen, stopping at row 0.
		if (sg_Logon_game_index > 0) {
			sg_Logon_game_index--;
			sg_gn_need_fl = true;
		}
	}

	void sg_Logon_game_DOWN() {
		// Focus down on the logon screen, stopping at row 3.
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
		// The last row depends on how many accounts are saved: 2 with three, 1 with two; with one
		// or none the index stays at 0.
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
		// Five 48-px buttons with a group-dependent action each; group 3's last action id is 1,
		// which asks for exit confirmation instead of sending. Example: group 2 and x 100 falls in
		// the third button, action 4199. The buttons store -41..-45 in sg_sel_index, and the
		// canvas tool-bar highlight is redrawn after every tap.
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
		// Keyboard up over 0..11, wrapping from 0 to 11.
		if (sg_keyboard_index > 0) {
			sg_keyboard_index--;
		} else if(sg_keyboard_index == 0){
			sg_keyboard_index = 11;
		}

		sg_gn_need_fl = true;
		
	}
	
	void sg_KeyBoard_DOWN() {
		// Values below -1 are treated as -1 first; down then wraps from 11 to 0.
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
		// Buttons 11, 10, 2 and 9 send their configured action when act_id is above 0 and
		// otherwise fall back to built-in behaviour: speak, next channel, messages and chat list.
		// All other buttons send their configured action as is.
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
		// Three columns at x 35..85, 95..145 and 155..205 and four rows 20 px tall at y 87, 117,
		// 147 and 177; the button index is row*3+column, so a tap at (120, 150) gives 7. The back
		// button is tested after the grid and returns to the site.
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

    void sg_Key_Sel(int sg_key_index)
    {
        // Like sg_KeyBoard_Sel but reads key_gn_list, and only slots 11, 10 and 2 have built-in
        // fallbacks.
        if(sg_key_index == 11) {
            if(key_gn_list[sg_key_index].act_id > 0) {
                connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
            } else {
                if(sg_site_chat_type != 0) {
                    sanguo_showLocalInput("发言", "", 1, 100);
                } else {
                    show_MSG_Box(Sanguo_h.STR_SG_BNFY);
                }
            }
        } else if(sg_key_index == 10) {
            if(key_gn_list[sg_key_index].act_id > 0) {
                connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
            } else {
                // cycle through the chat channels
                switch(sg_site_chat_type){
                    case 0:
                        sg_site_chat_type = 1;break;
                    case 1:
                        sg_site_chat_type = 4;break;
                    case 4:
                        sg_site_chat_type = 5;break;
                    case 5:
                        sg_site_chat_type = 0;break;
                    default:
                        break;
                }
                sg_chat_need_fl = true;
                change_GameState(1);
            }
        } else if(sg_key_index == 2) {
            if(key_gn_list[sg_key_index].act_id > 0) {
                connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
            } else {
                if(sg_tit_msg_state > 0) {
                    sg_Open_tit_msg();
                } else {
                    show_MSG_Box(Sanguo_h.STR_SG_ZWXX);
                }
            }
        } else {
            connect_net.sendSanguo(key_gn_list[sg_key_index].act_id, sg_sid, key_gn_list[sg_key_index].p1, key_gn_list[sg_key_index].p2, key_gn_list[sg_key_index].p3, key_gn_list[sg_key_index].p4, key_gn_list[sg_key_index].p5, "", "", "", 1);
        }
    }

    void sg_page1411_Sel(int index)
    {
        // Sends an item's action only on page 1411 in style 3, and only for items of type 50 or
        // above.
        if(sg_page_id == 1411 && sg_page_style == 3 && sg_page_items[index].type >= 50) {
            connect_net.sendSanguo(sg_page_items[index].act_id, sg_sid, sg_page_items[index].p1, sg_page_items[index].p2, sg_page_items[index].p3, sg_page_items[index].p4, sg_page_items[index].p5, "", "", "", 1);
        }
    }

    // Handles a touch release on the message box: left button (40..105), right button (136..201), single centre button (89..154).
    public void sg_MsgBox_UP(int x,int y)
    {
        // The button row starts at 150 - msgBox_h/2 + size - 35 and is 26 px tall; a fully opened
        // box of size 112 puts it at y 171..196. Left buttons span x 40..105, right ones x
        // 137..200, single ones x 89..154.
        int box_y = 150-msgBox_h/2+sg_msg_box_size-35;

            if(y>=box_y&&y<box_y+26)
            {
                if(sg_msg_box_type == 9)
                {
                    if(x>=40&&x<=105) {
                        close_MSG_Box();
                    } else if(x>136&&x<201) {
                        connect_net.sendSanguo(sg_helper_box_act_id, sg_sid, sg_helper_box_act_P1,sg_helper_box_act_P2,sg_helper_box_act_P3,sg_helper_box_act_P4,sg_helper_box_act_P5, "", "", "", 1);
                        sg_msg_box_net_cls = 1;
                        sg_msg_box_sel_index = 1;
                    }
                } else if(sg_msg_box_type == 1) {
                    if(x>=89&&x<=154) {
                        close_MSG_Box();
                    }
                } else if(sg_msg_box_type == 5) {
                    if(x>=89&&x<=154) {
                        if(sg_msg_box_act_id > 0) {
                            connect_net.sendSanguo(sg_msg_box_act_id, sg_sid, sg_msg_box_act_P1,sg_msg_box_act_P2,sg_msg_box_act_P3,sg_msg_box_act_P4,sg_msg_box_act_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 1;
                        } else {
                            close_MSG_Box();
                            }
                    }
                } else {
                    if(sg_msg_box_type == 2) {
                        if(x>=40&&x<=105) {
                            close_MSG_Box();
                            sg_msg_box_sel_index = 0;
                        } else if(x>136&&x<201) {
                            // Confirming while guide mode 2 is active ends it before the action is
                            // sent.
                            if(sg_helpmsg_type == 2) {
                                sg_helpmsg_txt = Sanguo_h.STR_NULL;
                                sg_helpmsg_type = 0;
                                sg_helpmsg_act_id = 0;
                            }
                            connect_net.sendSanguo(sg_msg_box_act_id, sg_sid, sg_msg_box_act_P1,sg_msg_box_act_P2,sg_msg_box_act_P3,sg_msg_box_act_P4,sg_msg_box_act_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 1;
                        }
                    } else if(sg_msg_box_type == 3) {
                        if(x>=40&&x<=105) {
                            connect_net.sendSanguo(sg_msg_box_act_cancel_id, sg_sid, sg_msg_box_act_cancel_P1,sg_msg_box_act_cancel_P2,sg_msg_box_act_cancel_P3,sg_msg_box_act_cancel_P4,sg_msg_box_act_cancel_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 0;
                        } else if(x>136&&x<201) {
                            connect_net.sendSanguo(sg_msg_box_act_id, sg_sid, sg_msg_box_act_P1,sg_msg_box_act_P2,sg_msg_box_act_P3,sg_msg_box_act_P4,sg_msg_box_act_P5, "", "", "", 1);
                            sg_msg_box_net_cls = 1;
                            sg_msg_box_sel_index = 1;
                        }
                    }
                }
            }
            else
            {
                // A tap outside the button row closes box types 1 and 2 on the site and fight
                // screens; other types, and other screens, keep the box open.
                if(sg_game_state == 1 || sg_game_state == 95) {
                    if(sg_msg_box_type < 3) {
                        close_MSG_Box();
                    }
                }
            }

    }

    void sg_send_GetWChat()
    {
        // Requests all chat only on the site screen, with netProcPhase at 2 and no box open.
        if(sg_game_state == 1 && netProcPhase == 2 && sg_msg_box_type == 0) {
            connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid, 0, 0, 0, 0, 0, "", "", "", 0);
        }
    }

    void sg_send_pay_do(int pay_KB)
    {
        // Sends the pay request with the amount as the first parameter.
        connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_Z_PAY, sg_sid, pay_KB, 0, 0, 0, 0, "", "", "", 1);
    }

	// ================================================================================
	// 全局 按键
	// 功能: 按键接收
	// ================================================================================
	void sg_KeyPressed(int keyCode) {
		// Input order: ignored while waiting on the network; an open box takes the key; then the
		// upgrade notes, the login screens and the results stage; then the shared key switch.
		// Codes 19..23 drive the up, down, left, right and confirm handlers of each screen.
		if (sg_net_wait == true) {
			return;
		}
		// Keys reach a box only once it has fully opened. Types 1 and 9 close on any key;
		// otherwise key 1 picks the left button and acts, key 2 the right one, 21 and 22 only move
		// the choice, and 23 acts on the current choice. Example: on a type-3 box, 22 then 23
		// sends the confirm action.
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
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO, sg_sid,
								0, 0, 0, 0, 0, "", "", "", 1);
					}
					break;
				case 2:
					if (((sg_fight_teamid > 0) && (sg_fight_is_jxzd == 1))
							|| (sg_fight_sel_jxzd == 1)) {
						sg_gn_sel = 3;
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_NPC_FIGHT, sg_sid,
								sg_fight_teamid, 0, 0, 0, 0, "", "", "", 1);
						sg_fight_sel_jxzd = 2;
					} else if ((sg_fight_sel_jxzd == 2)
							|| (sg_fight_sel_kshf == 2)) {
						sg_fight_sel_jxzd = -1;
						sg_fight_sel_kshf = -1;
					} else {
						sg_gn_sel = 2;
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO, sg_sid,
								0, 0, 0, 0, 0, "", "", "", 1);
					}
					break;
				default:
					sg_gn_sel = 2;
					connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_SITEINFO, sg_sid, 0, 0,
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
						sg_helpmsg_warning = 10;
						return;
					}

				} else {
					if (keyCode != 19 && keyCode != 20 && keyCode != 23) {
						sg_helpmsg_warning = 10;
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
			// Key 1: site opens the keyboard screen, the chat list refreshes the current channel,
			// a fight goes back one stage and the keyboard returns to the site.
			case 1:
				if (sg_game_state == 1) {
					change_GameState(198);
				} else if (sg_game_state == 65) {
					if (sg_game_state == 65) {
						connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid,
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
			// Key 2: speak on the site, back to the logo from the area and role screens, leave the
			// chat list, leave a replay or open the auto-fight menu in a fight, leave a page, and
			// leave a dialog except with NPC 2403.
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
					if (netProcPhase == 2) {
						connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid, 0,
								0, 0, 0, 0, "", "", "", 0);
					}
					sg_ChatList_Down();
				} else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FitVideoBack, sg_sid, 0,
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
			// Keys 7 to 18 act as shortcuts: on the site they run sg_Key_Sel slots, on the
			// keyboard screen they pick buttons, in a replay they move between bouts, and on page
			// 1411 they pick fixed items.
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
					connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid,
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
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF, sg_sid, v_index, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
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
										Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF,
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
					if (netProcPhase == 2) {
						connect_net.sendSanguo(Sanguo_h.ACTCODE_REQ_CHAT_ALL, sg_sid, 0,
								0, 0, 0, 0, "", "", "", 0);
					}
					change_GameState(1);
					sg_top_x = 0;
				}

				else if (sg_game_state == 95) {
					if (sg_fight_is_replay == 1) {
						sg_fight_bg_state = 0;
						sg_fight_sub_state = 3;
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF,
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
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF, sg_sid, v_index, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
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
						connect_net.sendSanguo(Sanguo_h.SANGUO_ACTCODE_REQ_FIGHT_FF,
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
			// Key 82 cycles the tool-bar group 1..3 on the four screens that show it; on the menu,
			// area and role screens it works as down.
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
	
	// <------------------------------====-------------------------------->
	// <---- REGION ［游戏全局方法］ ---->
	// <------------------------------____-------------------------------->
	void sg_KeyReleased(int key){
		// Reads the key only inside empty checks, so releases change nothing.
		if(!sg_net_wait){
			if(sg_msg_box_type==0){
				if(key==23){
				}
			}			
		}
	}
	
	// 切换 ▁ ▂ ▃ 图标 显示内容 (向前切换)
	public void Change_LeftChatType(int curr_type){
		// Same cycle as sg_Chat_List_Left but without the loading check; an unknown channel stays
		// as it is, yet a redraw is still requested.
		if(curr_type == 0)
			sg_site_chat_type = 5;  	// 0 -》 5 情况 
		else if(curr_type == 5)
			sg_site_chat_type = 4; 		// 5 -》 4
		else if(curr_type == 4)
			sg_site_chat_type = 1; 		// 4 -》 1
		else if(curr_type == 1)
			sg_site_chat_type = 0; 		// 1 -》 0
		sg_chat_need_fl = true;
	}
	// 切换 ▁ ▂ ▃ 图标 显示内容 (向后切换)
	public void Change_RightChatType(int curr_type){
		// Same cycle as sg_Chat_List_Right without the loading check.
		if(curr_type == 0)
			sg_site_chat_type = 1;   	// 0 -》 1 情况 
		else if(curr_type == 5)
			sg_site_chat_type = 0; 		// 5 -》 0
		else if(curr_type == 4)
			sg_site_chat_type = 5; 		// 4 -》 5
		else if(curr_type == 1)
			sg_site_chat_type = 4; 		// 1 -》 4
		sg_chat_need_fl = true;
	}

	void sg_MouseMove(PointF offsetSize,PointF currPoint,PointF downPoint){ 
		// Swipes count when the main axis moves over 50 px sideways or 80 px up or down and beats
		// the other axis. On the site screen, a right swipe in the upper part (start y up to 208)
		// acts as left key 21 and opens the previous tab; in the chat area it moves the channel
		// left; on the bottom bar it moves the group back. A swipe up opens the chat list.
		if(!sg_net_wait){
			if(sg_msg_box_type!=0){ //消息提示框-提示
			}else{
				if(sg_game_state==1){		
					if(offsetSize.x > 50 && Math.abs(offsetSize.y)< offsetSize.x){
						if(downPoint.y<= 208){//头部画面.右移
							sg_KeyPressed(21);
							Util.need_CurtainEffect = 1;
						}
						if(downPoint.y>= 235 && downPoint.y<320){ //聊天area.右移
							Change_LeftChatType(sg_site_chat_type);
							Util.need_CurtainEffect = 11;
						}
						if(downPoint.y>= 320){ //底部400专用广告工具组.左移
							sg_400_group_index--;
							if(sg_400_group_index<1)
								sg_400_group_index	= 3;
							Util.need_CurtainEffect = 12;
						}
					}
					if(offsetSize.x < -50 && Math.abs(offsetSize.y)< Math.abs(offsetSize.x) ){
						if(downPoint.y<= 208){//头部画面.左移
							sg_KeyPressed(22);
							Util.need_CurtainEffect = 2;
						}
						if(downPoint.y>= 235 && downPoint.y<320){ //聊天area.左移
							Change_RightChatType(sg_site_chat_type);
							Util.need_CurtainEffect = 21;
						}
						if(downPoint.y>= 320){ //底部400专用广告工具组.右移
							sg_400_group_index++;
							if(sg_400_group_index>3)
								sg_400_group_index	= 1;
							Util.need_CurtainEffect = 22;
						}							
					}
					if(offsetSize.y < -80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){ //上推打开聊天
						sg_Site_Open_Chat();
					}						
				}else if(sg_game_state==65){		
					// On the chat list a swipe down returns to the site; sideways swipes change
					// the tool-bar group at the bottom, or act as the left and right keys
					// elsewhere.
					if(offsetSize.y >= 80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){
						sg_ChatList_Down();
					}
					if(offsetSize.x > 50 && Math.abs(offsetSize.y)< offsetSize.x){
						if(downPoint.y>= 320){ //底部400专用广告工具组.左移
							sg_400_group_index--;
							if(sg_400_group_index<1)
								sg_400_group_index	= 3;
							Util.need_CurtainEffect = 12;
						}else{
							sg_KeyPressed(21);
							Util.need_CurtainEffect = 1;
						}
					}
					if(offsetSize.x < -50 && Math.abs(offsetSize.y)< Math.abs(offsetSize.x) ){
						if(downPoint.y>= 320){ //底部400专用广告工具组.右移
							sg_400_group_index++;
							if(sg_400_group_index>3)
								sg_400_group_index	= 1;
							Util.need_CurtainEffect = 22;
						}else{
							sg_KeyPressed(22);
							Util.need_CurtainEffect = 2;
						}
					}
				}else if(sg_game_state == 110 || sg_game_state == 310 ){
					if(offsetSize.y < -80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){
						// Before paging, a region of canvas.mSCBitmap is copied into
						// canvas.mSCBitmap_clip_old: starting at (20, 37) scaled, screenWidth
						// minus 47 scaled wide and 253 scaled tall. Swipe up pages forward through
						// key 22 only when not at the end, swipe down pages back through key 21
						// only when not at the top.
						if(!sg_page_display_is_end){
						canvas.mSCBitmap_clip_old = Bitmap.createBitmap(canvas.mSCBitmap,(int)(20*Game_Canvas.scaleWidth),(int)(37*Game_Canvas.scaleHeight),
								Util.screenWidth - (int)(47*Game_Canvas.scaleWidth),(int)(253*Game_Canvas.scaleHeight));
							sg_KeyPressed(22);
							Util.need_CurtainEffect = 4;
						}
					}			
					if(offsetSize.y >= 80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){
						if(sg_page_display_index>0){
						canvas.mSCBitmap_clip_old = Bitmap.createBitmap(canvas.mSCBitmap,(int)(20*Game_Canvas.scaleWidth),(int)(37*Game_Canvas.scaleHeight),
								Util.screenWidth - (int)(47*Game_Canvas.scaleWidth),(int)(253*Game_Canvas.scaleHeight));
							sg_KeyPressed(21);
							Util.need_CurtainEffect = 3;
						}
					}			
					if(offsetSize.x < -50 && Math.abs(offsetSize.y)< Math.abs(offsetSize.x) ){
						if(downPoint.y>= 320){ //底部400专用广告工具组.右移
							sg_400_group_index++;
							if(sg_400_group_index>3)
								sg_400_group_index	= 1;
							Util.need_CurtainEffect = 22;
						}
					}	
					else if(offsetSize.x > 50 && Math.abs(offsetSize.y)< offsetSize.x){
						if(downPoint.y>= 320){ //底部400专用广告工具组.左移
							sg_400_group_index--;
							if(sg_400_group_index<1)
								sg_400_group_index	= 3;
							Util.need_CurtainEffect = 12;
						}
					}
				}			
			}			
		}
	}
    private void sg_ChatList_Down(){
    	// Returns to the site screen with the top offset at 0.
    	change_GameState(1);
		sg_top_x=0;
	}
    /**
     * Taps are handled on press in sg_MouseDOWN, so release does nothing.
     */
    void sg_MouseUP(int x, int y) {
    }

	void sg_MouseDOWN(int x, int y){    	
    	// Taps act on press. Order: waiting on the network drops the tap; an open box takes it
    	// once fully shown; the upgrade notes are dismissed; guide mode can reject it; then the
    	// tool bar or the per-screen handler runs.
    	if(sg_has_touch==0){
    		sg_has_touch=1; 
    	}
    	if(!sg_net_wait){
    		if(sg_msg_box_type!=0){
    			if(msgBox_h>=sg_msg_box_size){ // 文字未全就继续显示
    				sg_MsgBox_UP(x, y);
    			}
    		}else{
    			if(Sanguo_h.sg_UPGRADE_INFO == 1){ // 跑马灯的Upgrade_info 
    				Sanguo_h.sg_UPGRADE_INFO = 0;
    				sg_gn_need_fl = true;
    				sg_chat_need_fl =true;
    			}
    			else{
    				// Guide mode 2 on a different tab lets through only the tab-bar button of the
    				// guided tab; on the guided tab only taps inside the guide rectangle pass,
    				// with the bottom edge itself excluded.
    				if(sg_game_state==1&&sg_helpmsg_type==2){ //★★★若 摇杆是引导状态. 只能用摇杆
						if(sg_game_GN_State!=sg_helpmsg_site_type){ //本地信息位 ！=引导状态位置
							if(y>176 && y<210){
								if(x<60 
									&& sg_helpmsg_site_type == 1){
								}else if(x>=60
								        && x<120
								        && sg_helpmsg_site_type == 2){								
								}else if(x>=120&&x<180
								        && sg_helpmsg_site_type == 3){		
								}else if(x>=180
								         && sg_helpmsg_site_type == 4){	
								}else{
									sg_helpmsg_warning= 10;
									return ;
								}
							}else{
								sg_helpmsg_warning= 10; 
								return ;
							}
						}else if(x<sg_helpmsg_x ||(y<sg_helpmsg_y)|| (x>sg_helpmsg_x+sg_helpmsg_w ) ||(y>= sg_helpmsg_y+sg_helpmsg_h)){//本地信息位 ！=服务器状态 ,必须点引导设定的
							sg_helpmsg_warning= 10; 
							return ;
						}
					}else if(sg_game_state==1 &&sg_helpmsg_type==1){ //★★★点人物头，才能显示摇杆
						if(sg_game_GN_State==sg_helpmsg_site_type){ //submit state
							sg_helpmsg_type = 0;
							sg_gn_need_fl = true;
						}
					}
    			    // On screens 400 px or taller, every tap below y 320 is kept for the tool bar,
    			    // which acts only below y 335 on the four screens that show it; such taps
    			    // never reach the screen handlers.
    			    if(canvas.height>=400 && y>320){
    			    	if((sg_game_state==1 || sg_game_state==110
    			    			|| sg_game_state==310 || sg_game_state==65)
    			    			&& y>335 ){
    			    		sg_400Tool_mouse( x, y);
    			    	}
    			    }else{
		    			switch (sg_game_state) {
		    			case 0:
		    				change_GameState(20);
		    				sg_gn_sel = 0;
		    				sg_game_timex = 0;
		    				sg_top_x = 0;
		    				break;
		    			case 2:
		    				sg_Logon_game_mouse(x, y);
		    				break;
		    			case 6:
		    				sg_User_register_mouse(x, y);
		    				break;
		    			case 9:
		    				sg_change_password_mouse1(x, y);
		    				break;
		    			case 7:
		    				 sg_quick_register_do() ;
		    				 break;
		    			case 20:
		    				sg_MENU_mouse(x, y);
		    				break;	
		    			case 12:
		    				sg_Select_Accounts_mouse(x,y);
		    				break;
		    			case 30:
		    				sg_SA_mouse_UP(x, y);
		    				break;
		    			case 60:
		    				sg_SR_mouse_UP(x, y);
		    				break;
		    			case 50:
		    				sg_CR_mouse_UP(x, y);
		    				break;	
		    			case 65:
		    				sg_Chat_List_MouseUP(x, y);
		    				break;
		    			case 1:
		    				sg_Site_MouseUP( x, y);
		    				break;
		    			case 110:
		    			case 310:
		    				gln_MouseUP(x, y);
		    				break;
		    			case 205: //★★★
		    				sg_NPC_Dialog_MouseUP(x, y);
		    				break;
		    			case 198:
		    				sg_KeyBoard_mouse_down(x,y); 
		    				break;
		    			case 95:
		    				sg_FTG_mouse(x, y);
		    				break;			    					    			
		    			}  
    				}   
    	    	}
    		}
		}
    }
       
       /**
        * Drops the cached bitmap so it can be collected; the next rm_resLoadBmp decodes it again.
        * Ids at or past the array length are ignored.
        */
       public void rm_resFreeBmp(int img_id,int state){
    	   if(img_id<img_buf.length && img_buf[img_id] != null){ 
    	       	img_buf[img_id] =null;   	    	       	
    	   }
       }	
       
       public void rm_resFreeBmp_ALL(){
    	   // Clears all 303 slots and then asks for garbage collection.
    	   for(int index_=0;index_<img_buf.length;index_++){ 
    		   if(img_buf[index_] != null){
    		       	img_buf[index_] =null;    		       	
    		   }
    	   }
    	   System.gc();
       }
       
		public static int unicodeTextWidth(byte[] txt){
		    // Width in pixels under the same byte rules as Font_GetWidth.
		    return Font_GetWidth(txt);
		}
		  
		  public static int Font_GetWidth(byte[] tmpB) { // 返回可打印字符串的宽度
				// A byte with the top bit set starts a two-byte character 12 px wide; any other
				// byte is one character 8 px wide, on both screen types. Example: two two-byte
				// characters followed by "ab" take 6 bytes and give 12+12+8+8 = 40.
				int total_width = 0;
				if (tmpB == null || tmpB.length == 0)
					return 0;				

				for (int i = 0, temp_char, char_width; tmpB.length > i;) { // 判断是否显示完整字符串
					temp_char = tmpB[i];
					if ((temp_char & 0x80) != 0) { // 双字节 增加2
						i = i + 2;
						if (Util.highPixScreen)
							char_width = 12;
						else
							char_width = 12;
					} else { // 单字节 增加1
						i = i + 1;
						if (Util.highPixScreen)
							char_width = 8;
						else
							char_width = 8;
					}
					total_width += char_width;
				}
				return total_width;				
		}
		
		public static int Font_GetWidth_Android(byte[] tmpB) {
			// Empty or null input gives 0; otherwise the result equals Font_GetWidth.
			if (tmpB == null || tmpB.length == 0)
				return 0;
			return Font_GetWidth(tmpB);
		}
		
		public static int unicodeTextRow(byte[] str, int width, int offset_N){
            // A null text counts as one row; offset_N asks for room for a tail of offset_N*3 px
            // after the last row.
            if (str == null)
                return 1;
            return draw_line_count(str, width, offset_N);
        }
        
        public static int unicodeTextRow(byte[] str, int width)
        {
            if (str == null)
                return 1;
            return draw_line_count(str, width, 0);
        }
        public static int draw_line_count(byte[] tmpB, int width, int offset_N) { 
			// Counts rows as the text would wrap at width, using 12 px for two-byte and 8 px for
			// one-byte characters. CR CR LF and LF CR force a new row; CR LF, tab followed by
			// space and a lone CR are skipped without a break. A character that does not fit
			// starts a new row and is then measured again. Any exception returns the rows counted
			// so far.
			int init_x = 0;
			int max_char_width = 0;
			int m_x = init_x;
			int m_row = 1;
			int n = 0;
			try{
			// The loop runs while n is below length-2, which keeps the lookahead at n+1 and n+2
			// inside the array. Example: 20 plain ASCII bytes at width 170 measure 18 characters,
			// 144 px, one row.
			int temp_end = tmpB.length-2;
			while (temp_end > n) {
			    if (tmpB[n] == (byte)'\r' && tmpB[n+1] == (byte)'\r' && tmpB[n+2] == (byte)'\n')
			    {
			        n+=3;
			        m_row++;
			        m_x = init_x;
			        continue;
			    }
			    else if (tmpB[n] == (byte)'\r' && tmpB[n+1] == (byte)'\n')
			    {
			        n+=2;
			        continue;
			    }
			    else if (tmpB[n] == (byte)'\n' && tmpB[n+1] == (byte)'\r')
			    {
			        n+=2;
			        m_x = init_x;
			        m_row++;
			        continue;
			    }
			    else if (tmpB[n] == (byte)'\t' && tmpB[n+1] == ' ')
			    {
			        n+=2;
			        continue;
			    }			
			   else if (tmpB[n] == (byte)'\r')
			    {
			        n+=1;
			        continue;
			    }
			    int temp_char1 = tmpB[n];
			    if((temp_char1 & 0x80)!=0) { // 双字节 
			        max_char_width = 12;
			        if(m_x+max_char_width<=width){
			            n += 2;
			            m_x = m_x+max_char_width;
			            continue;
			        }else{
			             m_x = init_x;
			             m_row++;
			             continue;			            
			        }
			    }
			    else { //单字节 
			        max_char_width = 8;
			        if(m_x+max_char_width<=width){
			            n += 1;
			            m_x = m_x+max_char_width;
			            continue;
			        }else{
			             m_x = init_x;
			             m_row++;
			             continue;			            
			        }
			    }
			}
			// Adds a row when the tail of offset_N*3 px would no longer fit after the last row.
			if((offset_N*3+m_x)>width){ 	
				m_row++;
			}
			return m_row;
			}catch(Exception ex){
			return m_row;
			}
		}
        
        
        // 读RMS图片  
		public Bitmap readLocImg(String rms_img_path,int w,int h){
			// Reads an image file from the local tables. The first two letters choose the table:
			// a_ and i_ read sg_item; b_, h_ and f_ read sg_fight; n_ and names starting with nz_
			// read sg_head; anything else reads sg_other. Names shorter than 4 characters give
			// null.
			Bitmap img_rtn=null;
			if(rms_img_path==null || rms_img_path.length()<4)
				return img_rtn;
			
			String rms_table="sg_other";
			
			//取一下前2个字母，判断是哪个table: a_otf:装备 i_cy:道具  b_1: n_: 头子文件夹h_:
			String h_str=rms_img_path.substring(0, 2);
			if(h_str.equals("a_") || h_str.equals("i_")){
				rms_table="sg_item";
			}else if(h_str.equals("b_")||h_str.equals("h_")||h_str.equals("f_")){
				rms_table="sg_fight";
			}else if(h_str.equals("n_")||rms_img_path.startsWith("nz_")){
				rms_table="sg_head";
			}
			
			//如果本地有图片,则读出.没读到，则加入图片下载列表（取里面对方图片）.
			RmsDb rms=open(rms_table);
			byte[] data=rms.getByKey(rms_img_path);
			// A missing file is queued for download and null is returned; the caller reads it
			// again later, as reload_img_By_state does.
			if(data==null){//没读到，则加入图片下载列表（取里面对方图片）.
				connect_net.add_download_file(rms_img_path);
			}else{
				img_rtn= BitmapFactory.decodeByteArray(data,0,data.length);
			}
			
			//如果读到
			if(img_rtn!=null){//如果读的出图.判断长款是否正常. 不正常则.delete..	
				// A stored image whose size differs from w x h is deleted and null returned, so
				// the next call finds nothing and queues a fresh download.
				if(img_rtn.getWidth()!=w||img_rtn.getHeight()!=h) {//-长宽不同，则删除
					try{
						 rms.delete(rms_img_path);
						}catch(Exception e){
							e.printStackTrace();
						}
					img_rtn=null;
				}
			}
			
			return img_rtn;
		}

		public void reload_img_By_state(){
			// Re-reads the images of the current screen, such as after a download: the site uses
			// 99x75, pages and dialogs 50x50, and role creation reloads its three heads.
			switch(sg_game_state){
				case 1:{
					// 更新npc头像等等
					if(sg_page_img!=null)
						sg_page_img_bmp = readLocImg(sg_page_img,99,75);
					if( sg_game_GN_State==3)
						sg_gn_need_fl=true;
				}break;
				case 110:
				case 310:
				{
					if(sg_page_img!=null&&sg_page_img.length()>0){
						sg_page_img_bmp = readLocImg(sg_page_img,50,50);
						sg_gn_need_fl=true;
						} 
				}break;
				case 205:{
						// 更新npc头像等等
						if(sg_page_img!=null&& sg_dialog_npc_id!=2403){
							sg_page_img_bmp = readLocImg(sg_page_img,50,50);
							sg_gn_need_fl=true;
						} 
						if(user_head!=null){
							user_head_bmp = readLocImg(user_head,50,50);
							sg_gn_need_fl=true;
						}
				}break;
			case 50 : //创建人物
				sg_CR_reload_head();		
				sg_gn_need_fl=true;
				sg_chat_need_fl=true;
				break;		
			} 
		}
        
     // <-- method 缓存部分! -->
    	/**
    	 * 定时关闭长时间没有操作的rmsDB.
    	 */
    	public static void closeOverdueRmsDb(){
    		// Closes and drops every cached table not used for more than CLOSE_TIME; tables used
    		// more recently stay open.
    		Enumeration e = cacheRmsDb.keys();
    		while(e.hasMoreElements()) {
    			String key =  (String)e.nextElement();
    			RmsDb rms = (RmsDb)cacheRmsDb.get(key);
    			if (rms != null && (System.currentTimeMillis() - rms.getLastAccessTime()) > CLOSE_TIME){
    				rms.close();
    				cacheRmsDb.remove(key);
    			}
    		}
    	 }
    	/**
    	 * 关闭指定rms文件.
    	 * @param tableName
    	 */
       	public static void closeRmsDb(String tableName){
       		// Closes and drops the table if it is cached; otherwise does nothing.
       		if(cacheRmsDb.containsKey(tableName)){
       			((RmsDb)cacheRmsDb.get(tableName)).close();
       			cacheRmsDb.remove(tableName);
       		} 
       	}
       	/**
       	 * 打开RMS文件，并缓存.
       	 */
       	public static RmsDb open(String tableName){ //后需要，关闭...
    		// Returns the cached table after refreshing its access time, or opens it without
    		// creating it. A table that cannot be opened gives null and is not cached, so the next
    		// call tries again.
    		if(cacheRmsDb.containsKey(tableName)){
    			((RmsDb)cacheRmsDb.get(tableName)).setLastAccess();
    			return (RmsDb)cacheRmsDb.get(tableName);
    		}else{
    			RmsDb db = RmsDb.open(tableName, false);
    			if(db!=null){
    				cacheRmsDb.put(tableName, db);
    			}
    			return db;
    		}
    	} 
    	//文件名: 见Sanguo_h.img_names[]..
    	private Bitmap decodeResource(Resources resources, int id){
	        // Opens the raw resource only to learn its density, then decodes with inTargetDensity
	        // equal to that density, so BitmapFactory does not scale the image to the screen
	        // density.
	        TypedValue value = new TypedValue();  
	        resources.openRawResource(id, value);
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inTargetDensity = value.density;
	        return BitmapFactory.decodeResource(resources, id, opts);
	    }
    	// 根据imgID 图片序列号读图片 .
    	public Bitmap rm_resLoadBmp(Game_Canvas sc,int img_id){
            // Decodes an image on first use and keeps it; a failed decode leaves the slot empty so
            // the next call tries again. Ids at or past 303 give null.
            if (img_id >= img_buf.length)
                return null;
            if (img_buf[img_id] == null){
                 try{
	                 img_buf[img_id] = decodeResource(sc.getResources(),Sanguo_h.img_names[img_id]);
				} catch (Exception e){
					e.printStackTrace();
				}
            } 
            return img_buf[img_id];
        }
    	
    	
    	/** 弹出系统输入框@param tit:标题 @param txt:默认文本 */
    	 public void sanguo_showLocalInput( String tit,String txt,int type,int len){
 		 // Shows a modal dialog with an edit field limited to len characters. OK passes text that
 		 // is not empty after trimming to commandAction; empty or blank text and Cancel do
 		 // nothing. input_box_type is stored first so commandAction knows whether to check for a
 		 // number.
 		 input_box_type = type;
         
         AlertDialog.Builder builder = new AlertDialog.Builder(canvas.getContext()); 
         
         final TextView textEntryView = new EditText(canvas.getContext());
         builder.setIcon(android.R.drawable.ic_dialog_info);
         builder.setTitle(tit);  
         textEntryView.setTextSize(14);
         textEntryView.setMinLines(2);
         textEntryView.setMaxLines(4);
         textEntryView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(len)});
         textEntryView.setText(txt);
         builder.setView(textEntryView);  
         builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
             public void onClick(DialogInterface dialog, int whichButton){
            		 Util.input_str =  textEntryView.getText().toString();
            		 if(Util.input_str!=null&&Util.input_str.trim().length()>0){
            			 commandAction(Util.input_str);
            		 }
             }
         });
         builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
             public void onClick(DialogInterface dialog, int whichButton){
             }
         });
         AlertDialog dialog = builder.create();  
         dialog.show();
    	}

    	/** 弹出系统输入框@param tit:标题 @param txt:默认文本 */
   	 public void sanguo_showLocalInput2( String tit,String txt,int type,int len){
	}    	

    /**
     * Keeps the three slots in most-recently-used order, with slot 3 newest. Example: slots A, B,
     * C and a login with B gives A, C, B; a new account D gives B, C, D and A is dropped. Slots
     * fill from 1 upwards, so when slot 3 is set, slots 1 and 2 are set too, which the equals
     * calls rely on.
     */
    void save_phone_password() {

        if (sg_user_phone3 != null) {
            if (!sg_user_phone3.equals(sg_user_phone)) {
                if (sg_user_phone2.equals(sg_user_phone)) {
                    sg_user_phone2 = sg_user_phone3;
                    sg_user_password2 = sg_user_password3;

                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;
                } else if (sg_user_phone1.equals(sg_user_phone)) {
                    sg_user_phone1 = sg_user_phone2;
                    sg_user_password1 = sg_user_password2;

                    sg_user_phone2 = sg_user_phone3;
                    sg_user_password2 = sg_user_password3;

                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;
                } else {
                    sg_user_phone1 = sg_user_phone2;
                    sg_user_password1 = sg_user_password2;

                    sg_user_phone2 = sg_user_phone3;
                    sg_user_password2 = sg_user_password3;

                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;

                }
            }
        } else if (sg_user_phone2 != null) {
            if (!sg_user_phone2.equals(sg_user_phone)) {
                if (sg_user_phone1.equals(sg_user_phone)) {
                    sg_user_phone1 = sg_user_phone2;
                    sg_user_password1 = sg_user_password2;

                    sg_user_phone2 = sg_user_phone;
                    sg_user_password2 = sg_user_password;
                } else {
                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;
                }
            }
        } else if (sg_user_phone1 != null) {
            if (!sg_user_phone1.equals(sg_user_phone)) {
                sg_user_phone2 = sg_user_phone;
                sg_user_password2 = sg_user_password;
            }
        } else {
            sg_user_phone1 = sg_user_phone;
            sg_user_password1 = sg_user_password;
        }


        // Deletes and rewrites the store as six records in the order phone 1, password 1, phone 2,
        // password 2, phone 3, password 3. An empty slot is written as a single space, which
        // load_phone_password reads back as null.
        try {
            RecordStore.deleteRecordStore("sg_user");
            RecordStore rms = RecordStore.openRecordStore("sg_user", true);

            if (sg_user_phone1 != null) {
                rms.addRecord(sg_user_phone1.getBytes(), 0, sg_user_phone1
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_password1 != null) {
                rms.addRecord(sg_user_password1.getBytes(), 0,
                        sg_user_password1.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_phone2 != null) {
                rms.addRecord(sg_user_phone2.getBytes(), 0, sg_user_phone2
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password2 != null) {
                rms.addRecord(sg_user_password2.getBytes(), 0,
                        sg_user_password2.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_phone3 != null) {
                rms.addRecord(sg_user_phone3.getBytes(), 0, sg_user_phone3
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password3 != null) {
                rms.addRecord(sg_user_password3.getBytes(), 0,
                        sg_user_password3.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            rms.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void change_phone_password() {
        // Updates the password of the slot whose phone matches the current one, newest slot first,
        // then rewrites the store in the same six-record layout; with slot 1 empty nothing is
        // written.
        debug_print("  change_phone_password()");
        if (sg_user_phone3 != null && sg_user_phone3.equals(sg_user_phone)) {
            sg_user_password3 = sg_user_password;
        } else if (sg_user_phone2 != null
                && sg_user_phone2.equals(sg_user_phone)) {
            sg_user_password2 = sg_user_password;
        } else if (sg_user_phone1 != null
                && sg_user_phone1.equals(sg_user_phone)) {
            sg_user_password1 = sg_user_password;
        }

        if (sg_user_phone1 == null) {
            return;
        }

        try {
            RecordStore.deleteRecordStore("sg_user");
            RecordStore rms = RecordStore.openRecordStore("sg_user", true);

            if (sg_user_phone1 != null) {
                rms.addRecord(sg_user_phone1.getBytes(), 0, sg_user_phone1
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_password1 != null) {
                rms.addRecord(sg_user_password1.getBytes(), 0,
                        sg_user_password1.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_phone2 != null) {
                rms.addRecord(sg_user_phone2.getBytes(), 0, sg_user_phone2
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password2 != null) {
                rms.addRecord(sg_user_password2.getBytes(), 0,
                        sg_user_password2.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_phone3 != null) {
                rms.addRecord(sg_user_phone3.getBytes(), 0, sg_user_phone3
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password3 != null) {
                rms.addRecord(sg_user_password3.getBytes(), 0,
                        sg_user_password3.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            rms.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void load_phone_password() {

        try {
            RecordStore rms = null;
            rms = RecordStore.openRecordStore("sg_user", true);

            int num = rms.getNumRecords();

            // 记录不足6条时不读取
            if (num < 6) {
                rms.closeRecordStore();
                return;
            }

            byte[] tmp = rms.getRecord(1);

            if (tmp != null) {
                debug_print("  sg_user_phone1 not null");
                sg_user_phone1 = new String(tmp);
                if (sg_user_phone1.equals(" ")) {
                    sg_user_phone1 = null;
                }
            } else {
                sg_user_phone1 = null;
            }
            tmp = rms.getRecord(2);
            if (tmp != null) {
                sg_user_password1 = new String(tmp);
                if (sg_user_password1.equals(" ")) {
                    sg_user_password1 = null;
                }
            } else {
                sg_user_password1 = null;
            }

            tmp = rms.getRecord(3);
            if (tmp != null) {
                sg_user_phone2 = new String(tmp);
                if (sg_user_phone2.equals(" ")) {
                    sg_user_phone2 = null;
                }
            } else {
                sg_user_phone2 = null;
            }

            tmp = rms.getRecord(4);
            if (tmp != null) {
                sg_user_password2 = new String(tmp);
                if (sg_user_password2.equals(" ")) {
                    sg_user_password2 = null;
                }
            } else {

                sg_user_password2 = null;
            }

            tmp = rms.getRecord(5);
            if (tmp != null) {
                sg_user_phone3 = new String(tmp);
                if (sg_user_phone3.equals(" ")) {
                    sg_user_phone3 = null;
                }
            } else {
                debug_print("  sg_user_phone3 is null");
                sg_user_phone3 = null;
            }

            tmp = rms.getRecord(6);
            if (tmp != null) {
                sg_user_password3 = new String(tmp);
                if (sg_user_password3.equals(" ")) {
                    sg_user_password3 = null;
                }
            } else {

                sg_user_password3 = null;
            }
            rms.closeRecordStore();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commandAction(String pText) {
        // Routes dialog text by screen: page inputs (number check for kind 2), chat on the site,
        // chat list and keyboard screens, account fields on the login screens, where non-ASCII
        // text is refused, and the role name. Redraws are requested in every case.
        if (pText != null) {
            pText = pText.trim();
            if (pText.length() >= 0) {
                if (sg_game_state == 110
                        || sg_game_state == 310) {
                    boolean err = false;
                    if (input_box_type == 2) {
                        try {
                            // Numbers longer than 10 characters are checked in two parts, so
                            // "123456789012" passes as "1234567890" and "12". Text that fails to
                            // parse shows the number message and is not stored.
                            if (pText.length() > 10) {
                                Long.parseLong(pText
                                        .substring(10));
                                Long.parseLong(pText.substring(0, 10));
                            } else {
                                Long.parseLong(pText);
                            }
                        } catch (Exception e) {
                            show_MSG_Box(Sanguo_h.STR_INPUT_SZ_MSG);
                            Util.input_str = "";
                            err = true;
                        }
                    }
                    if (!err) {
                        sg_gln_page_update_input(pText);
                    }
                } else if (sg_game_state == 65
                        || sg_game_state == 1) {
                    send_Chat_Pub(pText);
                } else if (sg_game_state == 198) {
                    send_Chat_Pub(pText);
                    change_GameState(1);
                } else if (sg_game_state == 2) {
                    if (check_str_has_ZH(pText)) {
                        show_MSG_Box(Sanguo_h.STR_ZC_HAS_ZH_MSG);
                        Util.input_str = "";
                    } else {
                        if (sg_Logon_game_index == 0) {
                            sg_user_phone = pText;
                        } else if (sg_Logon_game_index == 2) {
                            sg_user_password = pText;
                        }
                    }
                } else if (sg_game_state == 9) {
                    if (check_str_has_ZH(pText)) {
                        show_MSG_Box(Sanguo_h.STR_ZC_HAS_ZH_MSG);
                        Util.input_str = "";
                    } else {
                        if (sg_change_password_index == 0) {
                            sg_user_phone = pText;
                        } else if (sg_change_password_index == 1) {
                            sg_user_password = pText;
                        } else if (sg_change_password_index == 2) {
                            sg_user_new_password = pText;
                        }
                    }
                } else if (sg_game_state == 50) {
                    sg_CR_update_input(pText);
                } else if (6 == sg_game_state) {
                    if (check_str_has_ZH(pText)) {
                        show_MSG_Box(Sanguo_h.STR_ZC_HAS_ZH_MSG);
                        Util.input_str = "";
                    } else {
                        if (sg_gn_sel == 0) {
                            sg_user_phone = pText;
                        } else if (sg_gn_sel == 1) {
                            sg_user_password = pText;
                        }
                    }
                }
            }
        }
        sg_gn_need_fl = true;
        sg_chat_need_fl = true;
    }

    public static int copy_byte_arr(byte[] t, byte[] s, int offl, int len) {
        // Copies up to len bytes, stopping early when s is shorter, and returns how many were
        // copied; an index past the end of t is caught and the count reached so far is returned.
        int i = 0;
        try {
            for (i = 0; i < len && i < s.length; i++) {
                t[offl + i] = s[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;

    }

    public static byte[] add_byte_arr(byte[] t, byte[] s) {
        // Returns a new array holding t followed by s.
        byte[] rtn = new byte[t.length + s.length];
        int i = 0;

        i += copy_byte_arr(rtn, t, i, t.length);
        i += copy_byte_arr(rtn, s, i, s.length);

        return rtn;

    }

    // 判断字符串是否含有非ASCII字符（如中文）
    public static boolean check_str_has_ZH(String str) {
        // A character that UTF-8 encodes in more than one byte makes the byte count exceed the
        // character count: "ab1" gives 3 against 3 and false, "a中" gives 4 against 2 and true.
        // Null and empty strings give false.
        boolean rtn = false;
        if (str == null) {
            return rtn;
        } else if (str.equals(""))
            return rtn;
        else {
            try {
                if (str.getBytes("UTF-8").length != str.length()) {
                    rtn = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rtn;

    }

    // 保存代理设置："1" 使用代理，"0" 不使用
    public void save_config() {
        // Replaces the config store with one record, "1" when the proxy is used and "0" otherwise.
        try {
            RecordStore.deleteRecordStore("sg_config");
        } catch (Exception e) {
        }
        try {
            RecordStore rms = RecordStore.openRecordStore("sg_config", true);
            String constr = "";
            if (isUseProxy) {
                constr += "1";
            } else {
                constr += "0";
            }
            rms.addRecord(constr.getBytes(), 0, constr.getBytes().length);
            rms.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load_config() {
        // A record 1 present means config was saved before, so first_net is cleared and "1" turns
        // the proxy on. Without it, the exception from getRecord is printed and both flags keep
        // their values.
        RecordStore rms = null;
        try {
            rms = RecordStore.openRecordStore("sg_config", true);
            byte[] tmp = rms.getRecord(1);
            if (tmp != null) {
                first_net = false;
                if (new String(tmp).equals("1")) {
                    isUseProxy = true;
                } else {
                    isUseProxy = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                rms.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Takes a message and discards it.
     */
    static public void debug_print(String pStr) {
    }

    static public byte[] strtobyte(String str) {
        // Encodes as GB2312; any failure, a null string included, gives an empty array.
        byte[] bytes;
        try {
            bytes = str.getBytes("GB2312");
        } catch (Exception e) {
            bytes = new byte[] {};
        }

        return bytes;
    }
}
