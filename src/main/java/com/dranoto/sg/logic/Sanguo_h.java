/*
 * Holds the game's shared constants as static members of one class: version and debug flags, store
 * names, request and reply operation codes, site and function codes, screen-state ids, key codes,
 * image slot numbers with the drawable table they index, two lookup arrays from small ids to image
 * slots, and pre-encoded text as byte arrays. No method runs here; other classes read these
 * values. The only shared mutable state is the three non-final statics (cid, sg_UPGRADE_INFO,
 * sg_UPGRADE_INFO_flash) and the contents of the arrays, which final does not freeze. Image
 * lookups go id, then slot number, then R.drawable id, so img_names and the BMP_ slot constants
 * must stay aligned position for position. Request and reply codes reuse the same numbers, so the
 * direction of a message, not the number alone, tells them apart.
 */
package com.dranoto.sg.logic;

import com.dranoto.sg.util.Sprite;
import com.dranoto.sgnew14.R;

/**
 * Every member is static, so values are read as Sanguo_h.NAME and no instance is needed. The final
 * primitive and String fields with literal values are compile-time constants, which Java inlines
 * into the classes that read them. Changing one here therefore requires those classes to be
 * rebuilt, or they keep the old value. Arrays and the non-final fields are read at run time
 * instead.
 */
public class Sanguo_h {

	/**
	 * As a compile-time constant set to false, code guarded by if (SG_DEBUG) is treated by Java as
	 * conditional compilation and left out of the build. Switching it on affects only classes
	 * recompiled after the change.
	 */
	public final static boolean SG_DEBUG = false;

	
	/**
	 * Holds the digits of the 1.1.2 shown in ver_s. The two are separate literals, so a version
	 * bump must edit both, or the number and the label will disagree.
	 */
	public static final int ver = 112;
	
	/**
	 * A Java String like ver_s can be drawn without choosing a charset. The STR_ byte arrays
	 * further down cannot.
	 */
	public final static String	ver_s	= "版本:1.1.2";

	/**
	 * Ends with an underscore separator. Nothing in this class joins it to any other name, so how
	 * it is combined is up to its readers.
	 */
	public final static String	APP_NAME	= "sg_";

	/**
	 * One of the three non-final statics in the class, with sg_UPGRADE_INFO and
	 * sg_UPGRADE_INFO_flash. It starts at 100, and a write from any class is seen by every later
	 * reader. Because it is not a compile-time constant, it is not inlined, so readers always see
	 * the current value rather than 100.
	 */
	public static int cid = 100;

	/**
	 * The four store-name strings all differ from one another. A new name added beside them should
	 * differ too, because two equal names would address the same store.
	 */
	public final static String FIGHT_RMS_NAME = "fight";
	public final static String HEAD_RMS_NAME = "head";
	public final static String ITEM_RMS_NAME = "item";
	public final static String OTHER_RMS_NAME = "other";

	/**
	 * An int speed of 8, kept apart from the two values of 20 below. The two 20s are independent
	 * constants, so editing one leaves the other unchanged.
	 */
	public final static int FIGHT_MOVE_SPEED = 8;
	public final static int SANGUO_FTG_MOVE_SPEED = 20;
	/**
	 * Declared short while the speed above it is int. Reading it into an int widens without loss.
	 * Storing a computed int back into a short needs a cast, and that cast truncates anything
	 * above 32767.
	 */
	public final static short SANGUO_FTG_DIS_SPEED = 20;
	public final static int IS_AUTO_NEWLINE = 90;
	/**
	 * ZI_HEI is 12 while Font_Height further down is 14. They are separate literals, and neither
	 * is derived from the other.
	 */
	public final static short ZI_HEI = 12;

	/**
	 * The two edit modes are 1 and 2, with no mode defined as 0. A mode field left at Java's
	 * default of 0 therefore matches neither value.
	 */
	public final static int MR_EDIT_ANY = 1;
	public final static int MR_EDIT_NUMERIC = 2;

	/**
	 * Both flip values are copied from Sprite's transform constants rather than written as
	 * literals, so they follow whatever numbers Sprite defines. They count as compile-time
	 * constants here only if Sprite's fields are.
	 */
	public final static int FLIP_HORI = Sprite.TRANS_MIRROR;
	public final static int FLIP_VERT = Sprite.TRANS_MIRROR_ROT180;

	/** 请求操作码 */
	public final static short ACTCODE_REQ_AREALIST = 1;
	/**
	 * Request codes are unique within the request group, across both the ACTCODE_REQ_ and
	 * SANGUO_ACTCODE_REQ_ prefixes, but they overlap the reply group. For example, 1 is both the
	 * area-list request and the area-list reply, and 500 is both the NPC fight request and the
	 * fight-init reply.
	 */
	public final static short ACTCODE_REQ_Logon = 2;
	public final static short ACTCODE_REQ_LOGIN = 3;
	public final static short ACTCODE_REQ_save_phone_password = 4;
	public final static short ACTCODE_REQ_ENTERGAME = 5;
	/**
	 * Shares its number 7 with GAME_STATE_QUICKREG. In the same way, Logon (2) and Change_Password
	 * (9) share their numbers with GAME_STATE_Logon_game and GAME_STATE_Change_Password1. Code
	 * that switches on one kind of id must not assume a number belongs only to that kind.
	 */
	public final static short ACTCODE_REQ_QUICKREGISTER = 7;
	public final static short ACTCODE_REQ_Change_Password = 9;
	/**
	 * Uses 66, the same number as SANGUO_ACTCODE_RPS_CHAT_ALL. The request and its reply share a
	 * code, so a handler needs to know the message's direction.
	 */
	public final static short ACTCODE_REQ_CHAT_ALL = 66;
	public final static short ACTCODE_REQ_CHAT_ALL_INFO = 68;
	/**
	 * Its 692 follows 690 and 691 in the SANGUO_ group below. The two name prefixes draw on one
	 * number range, so a new code in either group must be checked against both.
	 */
	public final static short ACTCODE_REQ_RECORD_CARDPAY = 692;

	/**
	 * Also 80 in the reply group (SANGUO_ACTCODE_RPS_12GN), so this request and that reply are
	 * told apart only by direction.
	 */
	public final static short SANGUO_ACTCODE_REQ_12GN = 80;
	/**
	 * 100 here is a request. In the reply group, 100 is SANGUO_ACTCODE_RPS_SITE and 101 has no
	 * reply constant, so a lookup table indexed by code number cannot serve both groups.
	 */
	public final static short SANGUO_ACTCODE_REQ_SITEINFO = 100;
	public final static short SANGUO_ACTCODE_REQ_USERINFO = 101;
	/**
	 * 105 is also SANGUO_ACTCODE_RPS_MOVE_Prompt in the reply group, which has a different name
	 * and meaning despite the same number.
	 */
	public final static short SANGUO_ACTCODE_REQ_PLAYERINFO = 105;
	public final static short SANGUO_ACTCODE_REQ_MOVE = 201;
	public final static short SANGUO_ACTCODE_REQ_SS = 210;
	public final static short SANGUO_ACTCODE_REQ_GN = 220;
	public final static short SANGUO_ACTCODE_REQ_SEND_PUB_MSG = 260;
	public final static short SANGUO_ACTCODE_REQ_CREATE_ROLE = 390;
	public final static short SANGUO_ACTCODE_REQ_NPC_FIGHT = 500;
	public final static short SANGUO_ACTCODE_REQ_FIGHT_ACT = 508;
	/**
	 * The six fight-video codes run 559 to 564 without gaps. Inserting another between them would
	 * require renumbering, so new codes fit after 564. Within this class, 565 is taken by neither
	 * group.
	 */
	public final static short SANGUO_ACTCODE_REQ_FitVideo = 559;
	public final static short SANGUO_ACTCODE_REQ_FitVideoRecommend = 560;
	public final static short SANGUO_ACTCODE_REQ_FitVideoShare = 561;
	public final static short SANGUO_ACTCODE_REQ_FitVideoReview = 562;
	public final static short SANGUO_ACTCODE_REQ_FitVideoCollect = 563;
	public final static short SANGUO_ACTCODE_REQ_FitVideoBack = 564;
	/**
	 * 596 sits next to the reply code SANGUO_ACTCODE_RPS_FIGHT_Repeat_Play at 595. Adjacent
	 * numbers in the two groups are unrelated unless their handlers say otherwise.
	 */
	public final static short SANGUO_ACTCODE_REQ_FIGHT_FF = 596;
	/**
	 * The three payment-related request codes 690, 691 and 692 (the last one under the
	 * ACTCODE_REQ_ prefix) are consecutive.
	 */
	public final static short SANGUO_ACTCODE_REQ_Z_PAY = 690;
	public final static short SANGUO_ACTCODE_REQ_RECORD_PAY = 691;
	public final static short SANGUO_ACTCODE_REQ_FIGHT_GOODS = 700;
	public final static short SANGUO_ACTCODE_REQ_FIGHT_CALLFJ = 705;
	/**
	 * 3000 is the largest request code. It and every other value here fit a short, whose maximum
	 * is 32767.
	 */
	public final static short SANGUO_ACTCODE_REQ_PAY_PAGE = 3000;

	/** 应答操作码 */
	public final static short SANGUO_ACTCODE_RPS_AREALIST = 1;
	/**
	 * Reply codes share their range with request codes. LOGIN is 3 in both groups, just as
	 * AREALIST is 1 in both, so a dispatcher must know whether a number came in or went out before
	 * mapping it to a name.
	 */
	public final static short SANGUO_ACTCODE_RPS_LOGIN = 3;
	/**
	 * 5 here is a reply, while 5 in the request group is ACTCODE_REQ_ENTERGAME. The same number
	 * means different things depending on direction.
	 */
	public final static short SANGUO_ACTCODE_RPS_SET_TMP_DISCODE = 5;
	/**
	 * 9 is also ACTCODE_REQ_Change_Password and GAME_STATE_Change_Password1, which shows that
	 * three groups of ids reuse this number.
	 */
	public final static short SANGUO_ACTCODE_RPS_SET_SID = 9;
	public final static short SANGUO_ACTCODE_RPS_INFO = 10;
	public final static short SANGUO_ACTCODE_RPS_CHANGE_STATE = 11;
	/**
	 * Reply codes below 100 are scattered (10, 11, 15, 20, 22, 50, 60, 65, 66, 80, 82), so a range
	 * test such as code < 100 picks them all but says nothing about which one.
	 */
	public final static short SANGUO_ACTCODE_RPS_MSGBOX = 15;
	public final static short SANGUO_ACTCODE_RPS_C_QRTN_SITE = 20;
	public final static short SANGUO_ACTCODE_RPS_GOTO_URL = 22;
	public final static short SANGUO_ACTCODE_RPS_LOC_MSG = 50;
	public final static short SANGUO_ACTCODE_RPS_CHAT = 60;
	public final static short SANGUO_ACTCODE_RPS_CHAT_LIST = 65;
	public final static short SANGUO_ACTCODE_RPS_CHAT_ALL = 66;
	public final static short SANGUO_ACTCODE_RPS_12GN = 80;
	public final static short SANGUO_ACTCODE_RPS_KeyboardGN = 82;
	/**
	 * 100 equals SANGUO_ACTCODE_REQ_SITEINFO. Replies from 100 to 105 are consecutive, while 101
	 * and 105 also appear as request codes.
	 */
	public final static short SANGUO_ACTCODE_RPS_SITE = 100;
	public final static short SANGUO_ACTCODE_RPS_MAP_Line = 102;
	public final static short SANGUO_ACTCODE_RPS_MAP_Cont = 103;
	public final static short SANGUO_ACTCODE_RPS_Main_Site_index = 104;
	/**
	 * 105 equals SANGUO_ACTCODE_REQ_PLAYERINFO, whose name points to a different topic. The
	 * numbers match by value, not by meaning.
	 */
	public final static short SANGUO_ACTCODE_RPS_MOVE_Prompt = 105;
	public final static short SANGUO_ACTCODE_RPS_SITEUSER_MINI = 110;
	public final static short SANGUO_ACTCODE_RPS_HELP_TXT = 120;
	public final static short SANGUO_ACTCODE_RPS_HELP_TXT_Link = 121;
	public final static short SANGUO_ACTCODE_RPS_HELP_MSGBOX = 128;
	public final static short SANGUO_ACTCODE_RPS_ATTENTION_TXT = 130;
	public final static short SANGUO_ACTCODE_RPS_ATTENTION_TXT_link = 131;
	/**
	 * 200 starts the NPC replies. The dialog reply just below is 205, the same value as
	 * GAME_STATE_NPC_DIALOG.
	 */
	public final static short SANGUO_ACTCODE_RPS_NPCLIST = 200;
	public final static short SANGUO_ACTCODE_RPS_NPC_DIALOG = 205;
	public final static short SANGUO_ACTCODE_RPS_USERINFO = 300;
	public final static short SANGUO_ACTCODE_RPS_CT_INFO = 320;
	public final static short SANGUO_ACTCODE_RPS_PLAYERINFO = 350;
	/**
	 * 500 is both this reply and SANGUO_ACTCODE_REQ_NPC_FIGHT. The fight replies then fill 501 to
	 * 503, 505, 510, 520, 530, 531, 535, 572 and 590 to 595.
	 */
	public final static short SANGUO_ACTCODE_RPS_INIT_FIGHT = 500;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_Operation_Limit = 501;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_HORSE = 502;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_ITEM_TYPE = 503;
	public final static short SANGUO_ACTCODE_RPS_ROUND_WAIT_FIGHT = 505;
	public final static short SANGUO_ACTCODE_RPS_ROUND_FIGHT_LOGS = 510;
	public final static short SANGUO_ACTCODE_RPS_ROUND_FIGHT_CHANGE_ROLE = 520;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_IS_REPLAY = 530;
	/**
	 * 531 is the upgrade-info reply, while the matching screen state GAME_STATE_UPGRADE_INFO is
	 * 31. The reply code and the screen id are different numbers and are not interchangeable.
	 */
	public final static short SANGUO_ACTCODE_RPS_UPGRADE_INFO = 531;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_IS_RECORD = 535;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_ARROW_PROMPT = 572;
	public final static short SANGUO_ACTCODE_RPS_ROUND_FIGHT_RESULT = 590;
	public final static short SANGUO_ACTCODE_RPS_RESULT_PAR = 591;
	public final static short SANGUO_ACTCODE_RPS_FIGHT_Repeat_Play = 595;
	public final static short SANGUO_ACTCODE_RPS_GEL_PAGE = 600;
	/**
	 * 662 is the largest reply code declared. Request code 692 is a different number despite the
	 * similar name.
	 */
	public final static short SANGUO_ACTCODE_RPS_CARD_PAY = 662;

	/**
	 * 2403 falls outside both operation-code groups and matches no other constant in this class.
	 */
	public final static short SANGUO_OPEN_FJ = 2403;

	/** 场所标识 */
	public final static short SANGUO_SITE_CODE_MEDICNE = 8;
	/**
	 * Site codes reuse the bit values of the SG_SS_CODE set below: MEDICNE 8, MINE 64 and YAMEN
	 * 512 equal SG_SS_CODE_MEDICNE, _MINE and _YAMEN. A site code can therefore be tested against
	 * a mask of SS codes with &. HOME (4096) and PLUNDER (8192) continue the doubling past SCHOOL
	 * (2048).
	 */
	public final static short SANGUO_SITE_CODE_MINE = 64;
	public final static short SANGUO_SITE_CODE_YAMEN = 512;
	public final static short SANGUO_SITE_CODE_HOME = 4096;
	/**
	 * 8192 is 2 to the 13th power. The next doubling, 16384, still fits a short, but 32768 would
	 * wrap to -32768. The short type therefore allows bits 0 to 14 for this family.
	 */
	public final static short SANGUO_SITE_CODE_PLUNDER = 8192;

	/**
	 * Twelve single-bit values from 1 (bit 0) to 2048 (bit 11), so several can share one int as a
	 * mask. For example, ARM | SKILL | INN is 1 + 4 + 16 = 21, and (21 & SG_SS_CODE_SKILL) != 0 is
	 * true while (21 & SG_SS_CODE_FORGE) is 0.
	 */
	public final static short SG_SS_CODE_ARM = 1;
	public final static short SG_SS_CODE_FORGE = 2;
	public final static short SG_SS_CODE_SKILL = 4;
	public final static short SG_SS_CODE_MEDICNE = 8;
	public final static short SG_SS_CODE_INN = 16;
	public final static short SG_SS_CODE_PUB = 32;
	public final static short SG_SS_CODE_MINE = 64;
	/**
	 * 128 is positive in a short. Narrowed into a byte, it would become -128, so masks that
	 * include BANK or higher bits need a short or int to hold them.
	 */
	public final static short SG_SS_CODE_BANK = 128;
	public final static short SG_SS_CODE_SHOP = 256;
	public final static short SG_SS_CODE_YAMEN = 512;
	public final static short SG_SS_CODE_TY = 1024;
	/**
	 * 2048 is the highest SS bit. The full set ORed together is 4095, twelve one-bits.
	 */
	public final static short SG_SS_CODE_SCHOOL = 2048;

	/** 默认头像文件 */
	public final static String SG_DEF_HEAD_WS_1 = "ws1.sgp";
	/**
	 * Default head files come in three families of six (ws, wr, yr), numbered 1 to 6 and all
	 * ending in .sgp. The family letters are the same WS, WR and YR suffixes used by the
	 * STR_SG_UI_CR_RT_ byte arrays.
	 */
	public final static String SG_DEF_HEAD_WS_2 = "ws2.sgp";
	public final static String SG_DEF_HEAD_WS_3 = "ws3.sgp";
	public final static String SG_DEF_HEAD_WS_4 = "ws4.sgp";
	public final static String SG_DEF_HEAD_WS_5 = "ws5.sgp";
	public final static String SG_DEF_HEAD_WS_6 = "ws6.sgp";
	public final static String SG_DEF_HEAD_WR_1 = "wr1.sgp";
	public final static String SG_DEF_HEAD_WR_2 = "wr2.sgp";
	public final static String SG_DEF_HEAD_WR_3 = "wr3.sgp";
	public final static String SG_DEF_HEAD_WR_4 = "wr4.sgp";
	public final static String SG_DEF_HEAD_WR_5 = "wr5.sgp";
	public final static String SG_DEF_HEAD_WR_6 = "wr6.sgp";
	/**
	 * The yr family follows the same 1 to 6 numbering as ws and wr. A file name for family f and
	 * number n follows the pattern f + n + ".sgp", but these constants are literals, not built
	 * from that pattern.
	 */
	public final static String SG_DEF_HEAD_YR_1 = "yr1.sgp";
	public final static String SG_DEF_HEAD_YR_2 = "yr2.sgp";
	public final static String SG_DEF_HEAD_YR_3 = "yr3.sgp";
	public final static String SG_DEF_HEAD_YR_4 = "yr4.sgp";
	public final static String SG_DEF_HEAD_YR_5 = "yr5.sgp";
	public final static String SG_DEF_HEAD_YR_6 = "yr6.sgp";
	/**
	 * Its base name matches R.drawable.h_5, which is slot 244 (BMP_SANGUO_HORSE_5). This constant
	 * is a .sgp file name, though, and is separate from that drawable.
	 */
	public final static String SG_DEF_NPC_H_5 = "h_5.sgp";
	
	/** 模块操作标识
	 * 
	 */
	public final static short 	GAME_SITE_GN_RW = 1;
	/**
	 * Function codes run 1 to 4 without gaps. They are plain ordinals, not bits, so unlike the SS
	 * codes they cannot be ORed together: RW | SS gives 3, which reads as YD.
	 */
	public final static short 	GAME_SITE_GN_SS = 2;
	public final static short 	GAME_SITE_GN_YD = 3;
	public final static short 	GAME_SITE_GN_GN = 4;
	
	/** 界面API指向 */
	public final static short 	GAME_STATE_MAIN 			= 0;
		/**
		 * Indented among the screen states but named differently. 14 collides with no GAME_STATE
		 * value, so it can share a switch with them.
		 */
		public final static short GAME_NET_CONFIG 			= 14;
	/**
	 * Screen states begin at GAME_STATE_MAIN 0 and GAME_STATE_1 1, then jump in uneven steps (2,
	 * 6, 7, 9, 10, 12, 20, 30, 31, 50, 60). Values are ids, not positions in a list.
	 */
	public final static short 	GAME_STATE_1 = 1;
	public final static short 	GAME_STATE_Logon_game 		= 2;
	public final static short 	GAME_STATE_User_register	= 6;
	public final static short 	GAME_STATE_QUICKREG			= 7;
	public final static short 	GAME_STATE_Change_Password1 = 9;
	/**
	 * 10 is also the reply code SANGUO_ACTCODE_RPS_INFO, which is another overlap between screen
	 * ids and message codes.
	 */
	public final static short 	GAME_STATE_TITLE					= 10;
	public final static short 	GAME_STATE_Select_Accounts	= 12;
	public final static short 	GAME_STATE_MENU						= 20;
	public final static short 	GAME_STATE_SEL_AREA				= 30;
	/**
	 * The upgrade-info screen is 31. The two mutable statics below sit beside it in the file but
	 * are not part of the state numbering.
	 */
	public final static short 	GAME_STATE_UPGRADE_INFO		= 31;
	
		/**
		 * Mutable shared state among constants. It starts at 0, and any class may change it. The
		 * field is neither final nor volatile, so a write made on one thread becomes visible to
		 * another only through some other synchronization.
		 */
		public static short	sg_UPGRADE_INFO						= 0;
		/**
		 * Starts false and has the same sharing rules as sg_UPGRADE_INFO: any class may set it,
		 * and every reader sees the change.
		 */
		public static boolean sg_UPGRADE_INFO_flash	= false;
	/**
	 * Role creation is 50 and role selection is 60, ten apart like several other state steps, but
	 * nothing here computes one state from another.
	 */
	public final static short 	GAME_STATE_CREATE_ROLE		= 50;
	public final static short 	GAME_STATE_SEL_ROLE=60;
	
	/** 在线功能标示
	 */
	public final static short 	GAME_STATE_CHAT_LIST			= 65;
		
	/**
	 * State values are not in declaration order: 110 is declared before FIGHT_LOAD 90 and FIGHT
	 * 95. A comparison like state < 100 groups states by number, not by where they appear here.
	 */
	public final static short 	GAME_STATE_GLN_INFO		= 110;
	
	/**
	 * The fight load state (90) and the fight state (95) are five apart. They are the only states
	 * between 65 and 110.
	 */
	public final static short 	GAME_STATE_FIGHT_LOAD	= 90;
	public final static short 	GAME_STATE_FIGHT			= 95;
	
	/**
	 * 310 is the largest screen state. Its sibling GAME_STATE_GLN_INFO is 110, so the two GLN
	 * states are not adjacent.
	 */
	public final static short 	GAME_STATE_GLN_LIST	= 310;
	/**
	 * 205 equals SANGUO_ACTCODE_RPS_NPC_DIALOG. The screen id and the reply code have the same
	 * value.
	 */
	public final static short 	GAME_STATE_NPC_DIALOG		= 205;			

	/**
	 * The keyboard state is 198, while the keyboard reply code SANGUO_ACTCODE_RPS_KeyboardGN is
	 * 82. The two are unrelated numbers.
	 */
	public final static short 	GAME_STATE_Keyboard=198; 
	
		/**
		 * These two are Java Strings, while similarly named byte arrays (STR_FY,
		 * STR_SG_UI_CR_NAME) exist lower down. They are separate constants, so changing one text
		 * leaves the other unchanged.
		 */
		public static final String STRISO_FY="发言";
		public static final String STRISO_SG_UI_CR_NAME = "名称";
		
	/**
	 * The leading slash means that, if the path is passed to Class.getResourceAsStream, it
	 * resolves from the class-path root rather than from this class's package.
	 */
	public final static String Font_url = "/HZK12";
	/**
	 * 14 here and ZI_HEI (12) above are independent. A layout that mixes them has to pick one
	 * explicitly.
	 */
	public final static int Font_Height = 14;


	/*
	 * ++++++移植 keyMap 功能 +++++++
	 */
	public final static int KEY_SOFTRIGHT = 2;
	public final static int KEY_SOFTLEFT = 1;
	public final static int KEY_SOFTMENU = 82;

	/**
	 * STAR 17 and POUND 18 are Android's KEYCODE_STAR and KEYCODE_POUND. UP, DOWN, LEFT and RIGHT
	 * (19 to 22) are the DPAD codes, and SELECT 23 is KEYCODE_DPAD_CENTER.
	 */
	public final static int KEY_STAR = 17;
	public final static int KEY_POUND = 18;
	public final static int KEY_UP = 19;
	public final static int KEY_DOWN = 20;
	public final static int KEY_LEFT = 21;
	public final static int KEY_RIGHT = 22;
	public final static int KEY_SELECT = 23;
	/**
	 * Digits are contiguous from 7 to 16, so a digit key maps to its value as code - KEY_0. For
	 * example, KEY_5 gives 12 - 7 = 5, and KEY_0 <= code && code <= KEY_9 detects any digit.
	 */
	public final static int KEY_0 = 7;
	public final static int KEY_1 = 8;
	public final static int KEY_2 = 9;
	public final static int KEY_3 = 10;
	public final static int KEY_4 = 11;
	public final static int KEY_5 = 12;
	public final static int KEY_6 = 13;
	public final static int KEY_7 = 14;
	public final static int KEY_8 = 15;
	public final static int KEY_9 = 16;

	/**
	 * RightSoftKey 7 equals KEY_0, and LeftSoftKey2 and RightSoftKey2 (21, 22) equal KEY_LEFT and
	 * KEY_RIGHT. Because these are constants, naming both members of such a pair as case labels in
	 * one switch is a compile error for duplicate labels, and in an if-chain the first test wins.
	 * In Android's numbering, 6 is KEYCODE_ENDCALL.
	 */
	public final static int LeftSoftKey = 6;
	public final static int RightSoftKey = 7;
	public final static int LeftSoftKey2 = 21;
	public final static int RightSoftKey2 = 22;

	/**
	 * Image slot numbers: each value is the index of its drawable in img_names. For example,
	 * BMP_SANGUO_SC_BG_1 = 1 selects R.drawable.sc_bg_1 because index 0 holds 999. Values rise by
	 * one per line from 1 to TOHD 290, and only 57 has no constant. A new image must therefore be
	 * added at the same position in both lists.
	 */
	public static final short	BMP_SANGUO_SC_BG_1       =1;               
	public static final short	BMP_SANGUO_SC_BG_2       =2;             
	public static final short	BMP_SANGUO_SC_BG_3       =3;              
	public static final short	BMP_SANGUO_SC_BG_4       =4;             
	public static final short	BMP_SANGUO_SC_BG_5       =5;           
	public static final short	BMP_SANGUO_SC_BG_6       =6;             
	public static final short	BMP_SANGUO_SC_BG_7       =7;              
	public static final short	BMP_SANGUO_SC_BG_8       =8;              
  public static final short	BMP_SANGUO_SC_BG_9       =9;               
  /**
   * Slot 10 holds R.drawable.sc_fjbg, so the nine SC_BG slots are 1 to 9 and the n-th background
   * is slot n.
   */
  public static final short	BMP_SANGUO_SC_FJ_BG      =10; 
  public static final short	BMP_SANGUO_SC_XT         =11;               
  public static final short	BMP_SANGUO_SC_HELPER     =12;                   
  public static final short	BMP_SANGUO_TITLE_BG      =13;   
  /**
   * The seventeen title images take slots 14 to 30, so title image n is BMP_SANGUO_TITLE_IMG_1 + n
   * - 1. For example, n = 5 gives 18, which is R.drawable.t_img5.
   */
  public static final short	BMP_SANGUO_TITLE_IMG_1   =14;                       
	public static final short	BMP_SANGUO_TITLE_IMG_2   =15;  
	public static final short	BMP_SANGUO_TITLE_IMG_3   =16;          
	public static final short	BMP_SANGUO_TITLE_IMG_4   =17;          
	public static final short	BMP_SANGUO_TITLE_IMG_5   =18;         
	public static final short	BMP_SANGUO_TITLE_IMG_6   =19;         
	public static final short	BMP_SANGUO_TITLE_IMG_7   =20;         
	public static final short	BMP_SANGUO_TITLE_IMG_8   =21;         
	public static final short	BMP_SANGUO_TITLE_IMG_9   =22;        
	public static final short	BMP_SANGUO_TITLE_IMG_10  =23;        
	public static final short	BMP_SANGUO_TITLE_IMG_11  =24;       
	public static final short	BMP_SANGUO_TITLE_IMG_12  =25;     
	public static final short	BMP_SANGUO_TITLE_IMG_13  =26;      
	public static final short	BMP_SANGUO_TITLE_IMG_14  =27;     
	public static final short	BMP_SANGUO_TITLE_IMG_15  =28;      
	public static final short	BMP_SANGUO_TITLE_IMG_16  =29;    
	public static final short	BMP_SANGUO_TITLE_IMG_17  =30;       
	public static final short	BMP_SANGUO_TITLE_MSG     =31; 
  /**
   * The site images take slots 32 to 48, and sg_site_mini_img stores these slot numbers. Its
   * entries 0 and 1 are both 32, and entry i for i from 1 to 17 is 31 + i. So sg_site_mini_img[11]
   * is 42, the SITE_M_11 slot.
   */
  public static final short	BMP_SANGUO_SITE_M_1      =32;              
  public static final short	BMP_SANGUO_SITE_M_2      =33;              
  public static final short	BMP_SANGUO_SITE_M_3      =34;         
  public static final short	BMP_SANGUO_SITE_M_4      =35;         
  public static final short	BMP_SANGUO_SITE_M_5      =36;              
  public static final short	BMP_SANGUO_SITE_M_6      =37;             
  public static final short	BMP_SANGUO_SITE_M_7      =38;              
  public static final short	BMP_SANGUO_SITE_M_8      =39;               
  public static final short	BMP_SANGUO_SITE_M_9      =40;                
  public static final short	BMP_SANGUO_SITE_M_10     =41;   
  /**
   * img_names[42] holds 999 rather than an R.drawable reference, unlike its neighbours 41
   * (site_m10) and 43 (site_m12). Code that loads slot 42 receives that number as its id.
   */
  public static final short	BMP_SANGUO_SITE_M_11     =42;              
  public static final short	BMP_SANGUO_SITE_M_12     =43;              
  public static final short	BMP_SANGUO_SITE_M_13     =44;   
  public static final short	BMP_SANGUO_SITE_M_14     =45;                    
  public static final short	BMP_SANGUO_SITE_M_15     =46;               
  public static final short	BMP_SANGUO_SITE_M_16     =47;   
	public static final short	BMP_SANGUO_SITE_M_17     =48;             
  public static final short	BMP_SANGUO_SITE_GN_SEL   =49;        
  public static final short	BMP_SANGUO_SC_GN_1       =50;                  
  public static final short	BMP_SANGUO_SC_GN_2       =51;                
  public static final short	BMP_SANGUO_SC_GN_3       =52;                 
  public static final short	BMP_SANGUO_SC_GN_4       =53;                
  public static final short	BMP_SANGUO_SC_FX_1       =54;                
  public static final short	BMP_SANGUO_SC_FX_2       =55;             
  /**
   * The chat background is slot 56 and the next constant is 58. img_names[57] holds 999, and no
   * constant in this class names that slot.
   */
  public static final short	BMP_SANGUO_CHAT_BG1      =56;         
  public static final short	BMP_SANGUO_CHAT_tit      =58;                     
  public static final short	BMP_SANGUO_CHAT_tit_s    =59;                         
  public static final short	BMP_SANGUO_CHAT_FY       =60;                   
  public static final short	BMP_SANGUO_SC_GN_I       =61;                    
  public static final short	BMP_SANGUO_SC_GNK_1      =62;                  
  public static final short	BMP_SANGUO_SC_GNK_N      =63;                     
  public static final short	BMP_SANGUO_SC_GNK_S1     =64;                    
  public static final short	BMP_SANGUO_SC_GNK_S      =65;                   
  public static final short	BMP_SANGUO_SC_GNK_L1     =66;                      
  public static final short	BMP_SANGUO_SC_GNK_L2     =67;                     
  public static final short	BMP_SANGUO_SC_GNK_L3     =68;                  
  public static final short	BMP_SANGUO_SC_TH         =69;          
	public static final	short	BMP_SANGUO_SC_NPC_JT     =70;    
	public static final short	BMP_SANGUO_SC_NPC_ICO    =71;             
	/**
	 * The SS images take slots 72 to 88, and sg_ss_mini_img stores these numbers. Entry i for i
	 * from 1 to 17 is 71 + i, and entry 0 repeats 72. Entries 18 to 22 reuse slots 78, 81, 84 and
	 * 85, then 43, which is BMP_SANGUO_SITE_M_12 from the site block.
	 */
	public static final short	BMP_SANGUO_SS_M_1        =72;            
	public static final short	BMP_SANGUO_SS_M_2        =73;            
	public static final short	BMP_SANGUO_SS_M_3        =74;    
	public static final short	BMP_SANGUO_SS_M_4        =75;        
	public static final short	BMP_SANGUO_SS_M_5        =76;       
	public static final short	BMP_SANGUO_SS_M_6        =77;            
	public static final short	BMP_SANGUO_SS_M_7        =78;         
	public static final short	BMP_SANGUO_SS_M_8        =79;       
	public static final short	BMP_SANGUO_SS_M_9        =80;     
	public static final short	BMP_SANGUO_SS_M_10       =81;     
	public static final short	BMP_SANGUO_SS_M_11       =82;     
	public static final short	BMP_SANGUO_SS_M_12       =83; 
	public static final short	BMP_SANGUO_SS_M_13       =84;              
  public static final short	BMP_SANGUO_SS_M_14       =85;             
  public static final short	BMP_SANGUO_SS_M_15       =86;    
	public static final short	BMP_SANGUO_SS_M_16       =87;         
	public static final short	BMP_SANGUO_SS_M_17       =88;              
	/**
	 * Slots 89 to 91 hold the drawables gnl_bk, gln_b_jt and gln_but. Note gnl in the first
	 * drawable name against GLN in the constant: a constant's name need not match its drawable's
	 * name.
	 */
	public static final short	BMP_SANGUO_GLN_BK        =89;                  
  public static final short	BMP_SANGUO_GLN_BUT_JT    =90;                      
  public static final short	BMP_SANGUO_GLN_BUT       =91;                 
  /**
   * 24 role slots (92 to 115) form four groups of six (_H, _H50, _B, _F). Each group is ordered 1,
   * 2, 3, then 1N, 2N, 3N, so the N form of role k is three slots after its plain form. For
   * example, ROLE_2_H 93 + 3 = ROLE_2N_H 96, and each group starts six after the previous one.
   */
  public static final short	BMP_SANGUO_ROLE_1_H      =92;                   
  public static final short	BMP_SANGUO_ROLE_2_H      =93;               
	public static final short	BMP_SANGUO_ROLE_3_H      =94;      
	public static final short	BMP_SANGUO_ROLE_1N_H     =95;           
	public static final short	BMP_SANGUO_ROLE_2N_H     =96;         
	public static final short	BMP_SANGUO_ROLE_3N_H     =97;            
	/**
	 * The H50 group starts at 98, six after ROLE_1_H at 92. Role k's H50 slot is 97 + k, and its N
	 * form is 100 + k.
	 */
	public static final short	BMP_SANGUO_ROLE_1_H50    =98;                
	public static final short	BMP_SANGUO_ROLE_2_H50    =99;               
	public static final short	BMP_SANGUO_ROLE_3_H50    =100;                
	public static final short	BMP_SANGUO_ROLE_1N_H50   =101;               
	public static final short	BMP_SANGUO_ROLE_2N_H50   =102;                 
	public static final short	BMP_SANGUO_ROLE_3N_H50   =103;                 
	public static final short	BMP_SANGUO_ROLE_1_B      =104;               
	public static final short	BMP_SANGUO_ROLE_2_B      =105;               
	public static final short	BMP_SANGUO_ROLE_3_B      =106;              
	public static final short	BMP_SANGUO_ROLE_1N_B     =107;                 
	public static final short	BMP_SANGUO_ROLE_2N_B     =108;               
	public static final short	BMP_SANGUO_ROLE_3N_B     =109;                
	public static final short	BMP_SANGUO_ROLE_1_F      =110;                 
	public static final short	BMP_SANGUO_ROLE_2_F      =111;                
	public static final short	BMP_SANGUO_ROLE_3_F      =112;              
	public static final short	BMP_SANGUO_ROLE_1N_F     =113;                  
	public static final short	BMP_SANGUO_ROLE_2N_F     =114;              
	public static final short	BMP_SANGUO_ROLE_3N_F     =115;                
	/**
	 * NPC slots 116 to 133 repeat the role pattern in three groups (_H, _B, _F) of six. NPC k's H
	 * slot is 115 + k, its B slot 121 + k and its F slot 127 + k, with each N form three higher.
	 */
	public static final short	BMP_SANGUO_NPC_1_H       =116;               
	public static final short	BMP_SANGUO_NPC_2_H       =117;              
	public static final short	BMP_SANGUO_NPC_3_H       =118;                
	public static final short	BMP_SANGUO_NPC_1N_H      =119;             
	public static final short	BMP_SANGUO_NPC_2N_H      =120;           
	public static final short	BMP_SANGUO_NPC_3N_H      =121;                
	public static final short	BMP_SANGUO_NPC_1_B       =122;              
	public static final short	BMP_SANGUO_NPC_2_B       =123;         
	public static final short	BMP_SANGUO_NPC_3_B       =124;            
	public static final short	BMP_SANGUO_NPC_1N_B      =125;         
	public static final short	BMP_SANGUO_NPC_2N_B      =126;         
	public static final short	BMP_SANGUO_NPC_3N_B      =127;            
  public static final short	BMP_SANGUO_NPC_1_F       =128;              
  public static final short BMP_SANGUO_NPC_2_F       =129;
  public static final short BMP_SANGUO_NPC_3_F       =130;                
  public static final short BMP_SANGUO_NPC_1N_F      =131;               
  public static final short BMP_SANGUO_NPC_2N_F      =132;                
  public static final short	BMP_SANGUO_NPC_3N_F      =133;              
  /**
   * 134 and 135 close the NPC range with the drawables npc_hgln and img_gln. The creation-screen
   * titles follow from 136.
   */
  public static final short	BMP_SANGUO_NPC_H_GLN     =134; 
  public static final short	BMP_SANGUO_IMG_GLN       =135;        
  public static final short	BMP_SANGUO_CR_TIT        =136;   
  public static final short	BMP_SANGUO_CR_TIT_M      =137;                   
  public static final short	BMP_SANGUO_SR_TIT_M      =138;               
  public static final short	BMP_SANGUO_SA_TIT_M      =139;                
 	public static final short	BMP_SANGUO_SR_ITEM_1     =140;                   
  public static final short	BMP_SANGUO_SR_ITEM_2     =141;           
  public static final short	BMP_SANGUO_SR_ITEM_3     =142;             
  public static final short	BMP_SANGUO_SR_ITEM_JIN   =143;            
  public static final short	BMP_SANGUO_SR_ITEM_WH    =144;              
  /**
   * The map slots 145 to 148 hold map_tit, map_zz, map_zzn and map_wh. The late slot 283
   * (BMP_SANGUO_Map_Ico) is a further map image outside this run.
   */
  public static final short	BMP_SANGUO_MAP_TIT       =145; 
  public static final short	BMP_SANGUO_MAP_ZZ        =146;               
  public static final short	BMP_SANGUO_MAP_ZZN       =147;              
  public static final short	BMP_SANGUO_MAP_WH        =148; 
  /**
   * Slot 149 holds R.drawable.f_bg_c, without the 1 that appears in this constant's name. c2 to c4
   * then follow at 150 to 152.
   */
  public static final short	BMP_SANGUO_F_BG_c1       =149;    
  public static final short BMP_SANGUO_F_BG_c2       =150;             
  public static final short	BMP_SANGUO_F_BG_c3       =151;            
  public static final short BMP_SANGUO_F_BG_c4       =152;                
  /**
   * Fight backgrounds come in sets of six at consecutive slots, with sets starting at 153 (BG2),
   * 159 (BG4), 165, 171, 177, 183, 189 (BG9) and 195 (BG20). The set number in a name cannot be
   * turned into a slot by arithmetic, so use the constants. Within a set, picture j is the set
   * start + j - 1.
   */
  public static final short BMP_SANGUO_F_BG2_1       =153;               
  public static final short BMP_SANGUO_F_BG2_2       =154;              
  public static final short	BMP_SANGUO_F_BG2_3       =155;               
	public static final short BMP_SANGUO_F_BG2_4       =156;               
  public static final short BMP_SANGUO_F_BG2_5       =157;              
  public static final short BMP_SANGUO_F_BG2_6       =158;               
  public static final short BMP_SANGUO_F_BG4_1       =159;               
  public static final short BMP_SANGUO_F_BG4_2       =160;               
  public static final short BMP_SANGUO_F_BG4_3       =161;               
  public static final short BMP_SANGUO_F_BG4_4       =162;               
	public static final short BMP_SANGUO_F_BG4_5       =163;               
  public static final short BMP_SANGUO_F_BG4_6       =164;  
  public static final short BMP_SANGUO_F_BG5_1       =165;      
  public static final short BMP_SANGUO_F_BG5_2       =166;        
  public static final short BMP_SANGUO_F_BG5_3       =167;         
  public static final short BMP_SANGUO_F_BG5_4       =168;            
  public static final short BMP_SANGUO_F_BG5_5       =169;             
  public static final short BMP_SANGUO_F_BG5_6       =170;               
  public static final short BMP_SANGUO_F_BG6_1       =171;               
  public static final short BMP_SANGUO_F_BG6_2       =172;              
  public static final short BMP_SANGUO_F_BG6_3       =173;              
  public static final short	BMP_SANGUO_F_BG6_4       =174;              
  public static final short	BMP_SANGUO_F_BG6_5       =175;               
  public static final short BMP_SANGUO_F_BG6_6       =176;       
	public static final short BMP_SANGUO_F_BG7_1       =177;         
  public static final short BMP_SANGUO_F_BG7_2       =178;              
  public static final short BMP_SANGUO_F_BG7_3       =179;               
  public static final short BMP_SANGUO_F_BG7_4       =180;                
  public static final short BMP_SANGUO_F_BG7_5       =181;              
  public static final short BMP_SANGUO_F_BG7_6       =182;               
  public static final short BMP_SANGUO_F_BG8_1       =183;             
	public static final short BMP_SANGUO_F_BG8_2       =184;           
	public static final short BMP_SANGUO_F_BG8_3       =185;         
	public static final short BMP_SANGUO_F_BG8_4       =186;           
	public static final short	BMP_SANGUO_F_BG8_5       =187;           
	public static final short	BMP_SANGUO_F_BG8_6       =188;           
	public static final short	BMP_SANGUO_F_BG9_1       =189;           
	public static final short	BMP_SANGUO_F_BG9_2       =190;           
	public static final short	BMP_SANGUO_F_BG9_3       =191;        
	public static final short	BMP_SANGUO_F_BG9_4       =192; 
	public static final short	BMP_SANGUO_F_BG9_5       =193;            
	public static final short	BMP_SANGUO_F_BG9_6       =194;              
	public static final short	BMP_SANGUO_F_BG20_1      =195;                
	public static final short	BMP_SANGUO_F_BG20_2      =196;
	public static final short	BMP_SANGUO_F_BG20_3      =197;              
	public static final short	BMP_SANGUO_F_BG20_4      =198;             
	public static final short	BMP_SANGUO_F_BG20_5      =199;              
	public static final short	BMP_SANGUO_F_BG20_6      =200;   
	/**
	 * Slots 201 to 209 are fight screen parts; BLOOD is 204 (R.drawable.blood) and SD is 205
	 * (R.drawable.f_sd).
	 */
	public static final short	BMP_SANGUO_FIGHT_TIT     =201;               
  public static final short	BMP_SANGUO_FIGHT_INFO_BG =202;                     
  public static final short	BMP_SANGUO_FIGHT_ACT_TIT_BG  =203;                           
  public static final short	BMP_SANGUO_FIGHT_BLOOD   =204;               
  public static final short	BMP_SANGUO_FIGHT_SD      =205;                    
  public static final short	BMP_SANGUO_FIGHT_R_SL    =206;                  
  public static final short	BMP_SANGUO_FIGHT_R_BB    =207;                
  public static final short	BMP_SANGUO_FIGHT_R_ZGZJ  =208;                   
  public static final short	BMP_SANGUO_FIGHT_WZ      =209;                   
  /**
   * NUM (210) and NUM2 (211) hold the drawables num and num2, two separate images in adjacent
   * slots.
   */
  public static final short	BMP_SANGUO_NUM           =210;  
  public static final short	BMP_SANGUO_NUM2          =211;              
  public static final short	BMP_SANGUO_FIGHT_DEAD_1  =212;               
  public static final short	BMP_SANGUO_FIGHT_DEAD_2  =213;              
  public static final short	BMP_SANGUO_FIGHT_DEAD_FLASH  =214;              
  /**
   * The flash slots are not all named FLASH in their drawables: 215 is R.drawable.fg, 216 fg2, 217
   * smoke, 218 fg3 and 225 pi_fl.
   */
  public static final short	BMP_SANGUO_FIGHT_SKILL_FLASH=215; 
  public static final short	BMP_SANGUO_FIGHT_GOODS_FLASH  =216;   
  public static final short	BMP_SANGUO_FIGHT_SMOKE_FLASH  =217;  
  public static final short	BMP_SANGUO_FIGHT_SKILL2_FLASH =218;   
  public static final short	BMP_SANGUO_FIGHT_YZ           =219; 
  public static final short	BMP_SANGUO_FIGHT_JT           =220;
	public static final short	BMP_SANGUO_FIGHT_FIRE         =221;
	public static final short	BMP_SANGUO_FIGHT_CHAT         =222;
	public static final short	BMP_SANGUO_FIGHT_QIANG        =223; 
		public static final short	BMP_SANGUO_FIGHT_LEI          =224;      
  public static final short	BMP_SANGUO_FIGHT_LPHS_FLASH   =225;    
  public static final short	BMP_SANGUO_FIGHT_STATE        =226;          
  /**
   * LOGO_1 to LOGO_12 are slots 227 to 238 and hold R.drawable.ma_1 to ma_12. LOGO_13 to 15 jump
   * to 270 to 272, so a loop over all logos needs two ranges: 227 to 238, then 270 to 272.
   */
  public static final short	BMP_SANGUO_LOGO_1             =227;          
  public static final short	BMP_SANGUO_LOGO_2             =228;          
  public static final short	BMP_SANGUO_LOGO_3             =229; 
	public static final short	BMP_SANGUO_LOGO_4             =230;          
  public static final short	BMP_SANGUO_LOGO_5             =231;          
  public static final short	BMP_SANGUO_LOGO_6             =232;    
  public static final short	BMP_SANGUO_LOGO_7             =233;    
  public static final short	BMP_SANGUO_LOGO_8             =234;  
  public static final short	BMP_SANGUO_LOGO_9             =235;          
  public static final short	BMP_SANGUO_LOGO_10            =236;          
  public static final short	BMP_SANGUO_LOGO_11            =237; 
  public static final short	BMP_SANGUO_LOGO_12            =238; 
  public static final short	BMP_SANGUO_HELPA              =239;  
  /**
   * The nine horse slots 240 to 248 hold R.drawable.h_1 to h_9, so horse n is 239 + n.
   */
  public static final short	BMP_SANGUO_HORSE_1            =240; 
	public static final short	BMP_SANGUO_HORSE_2            =241;
	public static final short	BMP_SANGUO_HORSE_3            =242; 
	public static final short	BMP_SANGUO_HORSE_4            =243; 
	public static final short	BMP_SANGUO_HORSE_5            =244;         
  public static final short	BMP_SANGUO_HORSE_6            =245;  
  public static final short	BMP_SANGUO_HORSE_7            =246;  
	public static final short	BMP_SANGUO_HORSE_8            =247;
	public static final short	BMP_SANGUO_HORSE_9            =248;         
  /**
   * Slot 249 is the sg4b_bg drawable. Items i1 to i5 follow at 250 to 254, but i6 to i15 resume at
   * 260 to 269 after the droplist, title-background, button and option slots.
   */
  public static final short	BMP_SANGUO_400_BG             =249; 
  public static final short	BMP_SANGUO_400_i1             =250; 
  public static final short	BMP_SANGUO_400_i2             =251; 
	public static final short	BMP_SANGUO_400_i3             =252;        
	public static final short	BMP_SANGUO_400_i4             =253; 
	public static final short	BMP_SANGUO_400_i5             =254;   
	public static final short	BMP_SANGUO_droplist           =255;  
	public static final short	BMP_SANGUO_ZC_TIT_BG          =256; 
	public static final short	BMP_SANGUO_HY_BUT             =257;                
  public static final short	BMP_SANGUO_OP_1               =258;         
  public static final short	BMP_SANGUO_OP_2               =259;       
  /**
   * i6 is 260 rather than 255. Item n for n from 6 to 15 is 254 + n, while for n from 1 to 5 it is
   * 249 + n.
   */
  public static final short	BMP_SANGUO_400_i6             =260;       
  public static final short	BMP_SANGUO_400_i7             =261;           
  public static final short	BMP_SANGUO_400_i8             =262;
  public static final short	BMP_SANGUO_400_i9             =263;                 
	public static final short	BMP_SANGUO_400_i10            =264;         
	public static final short	BMP_SANGUO_400_i11            =265;         
	public static final short	BMP_SANGUO_400_i12            =266; 
	public static final short	BMP_SANGUO_400_i13            =267; 
	public static final short	BMP_SANGUO_400_i14            =268;          
  public static final short	BMP_SANGUO_400_i15            =269;      
	public static final short	BMP_SANGUO_LOGO_13            =270;               
  public static final short	BMP_SANGUO_LOGO_14            =271;             
  public static final short	BMP_SANGUO_LOGO_15            =272; 
  /**
   * BG_1 and BG_2 drop the BMP_SANGUO_ prefix but still index img_names, at 273 (bg_1) and 274
   * (bg_2).
   */
  public static final short BG_1                          =273;
  public static final short BG_2                          =274;           
  public static final short	BMP_SANGUO_CHAT_BQ            =275;
  public static final short	BMP_SANGUO_FIGHT_AN           =276;      
  /**
   * Slot 277 holds R.drawable.tb. The constant's name and the drawable's name differ here as well.
   */
  public static final short	BMP_SANGUO_UPP_INFO_TB1       =277;         
	public static final short	BMP_SANGUO_ZD_BG              =278; 
	/**
	 * The replay slots run 279 to 282 in a row and hold fig_rep1, fig_rep3, fig_rep4 and fig_rep5.
	 * The numbers in the names are not offsets from the first slot.
	 */
	public static final short	BMP_SANGUO_fig_Replay_1       =279; 
	public static final short	BMP_SANGUO_fig_Replay_3       =280;  
	public static final short	BMP_SANGUO_fig_Replay_4       =281; 
	public static final short	BMP_SANGUO_fig_Replay_5       =282;          
  public static final short	BMP_SANGUO_Map_Ico            =283; 
  /**
   * The Z head slots mirror the earlier head pattern: ROLE_kZ_H is 283 + k and ROLE_kZN_H is 286 +
   * k, covering 284 to 289.
   */
  public static final short BMP_SANGUO_ROLE_1Z_H          =284;
 	public static final short	BMP_SANGUO_ROLE_2Z_H          =285;         
	public static final short	BMP_SANGUO_ROLE_3Z_H          =286;         
  public static final short	BMP_SANGUO_ROLE_1ZN_H         =287;  
	public static final short	BMP_SANGUO_ROLE_2ZN_H         =288;          
	public static final short	BMP_SANGUO_ROLE_3ZN_H         =289;      
  /**
   * The highest slot and the last entry of img_names, which therefore has 291 entries (0 to 290).
   * An image added after it takes 291 in both places.
   */
  public static final short	TOHD              =290;
 
  
  	// 开头图片关联
 	public static final int[] img_names = {
 		999
 		,R.drawable.sc_bg_1    ,R.drawable.sc_bg_2      ,R.drawable.sc_bg_3      ,R.drawable.sc_bg_4
 		,R.drawable.sc_bg_5    ,R.drawable.sc_bg_6      ,R.drawable.sc_bg_7      ,R.drawable.sc_bg_8
 		,R.drawable.sc_bg_9    ,R.drawable.sc_fjbg      ,R.drawable.site_xt      ,R.drawable.help
 		,R.drawable.tit_bg
 		,R.drawable.t_img1     ,R.drawable.t_img2       ,R.drawable.t_img3       ,R.drawable.t_img4
 		,R.drawable.t_img5     ,R.drawable.t_img6       ,R.drawable.t_img7       ,R.drawable.t_img8
 		,R.drawable.t_img9     ,R.drawable.t_img10      ,R.drawable.t_img11      ,R.drawable.t_img12
 		,R.drawable.t_img13    ,R.drawable.t_img14      ,R.drawable.t_img15      ,R.drawable.t_img16
  	,R.drawable.t_img17    ,R.drawable.tit_m        ,R.drawable.site_m1      ,R.drawable.site_m2
  	,R.drawable.site_m3    ,R.drawable.site_m4      ,R.drawable.site_m5      ,R.drawable.site_m6
  	,R.drawable.site_m7    ,R.drawable.site_m8      ,R.drawable.site_m9      ,R.drawable.site_m10
  	,999    							 										,R.drawable.site_m12     ,R.drawable.site_m13     ,R.drawable.site_m14
  	,R.drawable.site_m15   ,R.drawable.site_m16     ,R.drawable.site_m17     ,R.drawable.gn_sel
  	,R.drawable.sc_gn_1    ,R.drawable.sc_gn_2      ,R.drawable.sc_gn_3      ,R.drawable.sc_gn_4
 		,R.drawable.sc_gx_1    ,R.drawable.sc_gx_2      ,R.drawable.chat_bg1     //56
 		
 		,999								 //57
 		,R.drawable.chat_t     ,R.drawable.chat_ts      ,R.drawable.chat_fy      ,R.drawable.sc_gn_i
 		
 		,R.drawable.gnk_1      ,R.drawable.gnk_n        ,R.drawable.gnk_s1       ,R.drawable.gnk_s
 		,R.drawable.gnk_l1     ,R.drawable.gnk_l2       ,R.drawable.gnk_l3       ,R.drawable.th
 		
 		,R.drawable.npc_jt     ,R.drawable.npc_ico      ,R.drawable.ss_m_1       ,R.drawable.ss_m_2
 		,R.drawable.ss_m_3      ,R.drawable.ss_m_4      ,R.drawable.ss_m_5       ,R.drawable.ss_m_6
 		,R.drawable.ss_m_7      ,R.drawable.ss_m_8      ,R.drawable.ss_m_9       ,R.drawable.ss_m_10
 		,R.drawable.ss_m_11     ,R.drawable.ss_m_12     ,R.drawable.ss_m_13      ,R.drawable.ss_m_14
 		,R.drawable.ss_m_15     ,R.drawable.ss_m_16     ,R.drawable.ss_m_17      ,R.drawable.gnl_bk
 		,R.drawable.gln_b_jt    ,R.drawable.gln_but     ,R.drawable.r1_h         ,R.drawable.r2_h
 		,R.drawable.r3_h        ,R.drawable.r1n_h       ,R.drawable.r2n_h        ,R.drawable.r3n_h
 		,R.drawable.r1_h50      ,R.drawable.r2_h50      ,R.drawable.r3_h50       ,R.drawable.r1n_h50
 		,R.drawable.r2n_h50     ,R.drawable.r3n_h50     ,R.drawable.r1_b         ,R.drawable.r2_b
 		,R.drawable.r3_b        ,R.drawable.r1n_b       ,R.drawable.r2n_b        ,R.drawable.r3n_b
 		,R.drawable.r1_f        ,R.drawable.r2_f        ,R.drawable.r3_f         ,R.drawable.r1n_f
 		,R.drawable.r2n_f       ,R.drawable.r3n_f       ,R.drawable.n1_h         ,R.drawable.n2_h
 		,R.drawable.n3_h        ,R.drawable.n1n_h       ,R.drawable.n2n_h        ,R.drawable.n3n_h
 		,R.drawable.n1_b        ,R.drawable.n2_b        ,R.drawable.n3_b         ,R.drawable.n1n_b
 		,R.drawable.n2n_b       ,R.drawable.n3n_b       ,R.drawable.n1_f         ,R.drawable.n2_f
 		,R.drawable.n3_f        ,R.drawable.n1n_f       ,R.drawable.n2n_f        ,R.drawable.n3n_f
 		,R.drawable.npc_hgln    ,R.drawable.img_gln     ,R.drawable.cr_tit       ,R.drawable.cr_tit_m
		,R.drawable.sr_tit_m    ,R.drawable.sa_tit_m    ,R.drawable.sr_i_1       ,R.drawable.sr_i_2
 		,R.drawable.sr_i_3      ,R.drawable.sr_i_j      ,R.drawable.sr_i_wh      ,R.drawable.map_tit
 		,R.drawable.map_zz      ,R.drawable.map_zzn     ,R.drawable.map_wh       ,R.drawable.f_bg_c
 		,R.drawable.f_bg_c2     ,R.drawable.f_bg_c3     ,R.drawable.f_bg_c4      ,R.drawable.f_bg2_1
 		,R.drawable.f_bg2_2     ,R.drawable.f_bg2_3     ,R.drawable.f_bg2_4      ,R.drawable.f_bg2_5
 		,R.drawable.f_bg2_6     ,R.drawable.f_bg4_1     ,R.drawable.f_bg4_2      ,R.drawable.f_bg4_3
 		,R.drawable.f_bg4_4     ,R.drawable.f_bg4_5     ,R.drawable.f_bg4_6      ,R.drawable.f_bg5_1
 		,R.drawable.f_bg5_2     ,R.drawable.f_bg5_3     ,R.drawable.f_bg5_4      ,R.drawable.f_bg5_5
 		,R.drawable.f_bg5_6     ,R.drawable.f_bg6_1     ,R.drawable.f_bg6_2      ,R.drawable.f_bg6_3
 		,R.drawable.f_bg6_4     ,R.drawable.f_bg6_5     ,R.drawable.f_bg6_6      ,R.drawable.f_bg7_1
 		,R.drawable.f_bg7_2     ,R.drawable.f_bg7_3     ,R.drawable.f_bg7_4      ,R.drawable.f_bg7_5
 		,R.drawable.f_bg7_6     ,R.drawable.f_bg8_1     ,R.drawable.f_bg8_2      ,R.drawable.f_bg8_3
 		,R.drawable.f_bg8_4     ,R.drawable.f_bg8_5     ,R.drawable.f_bg8_6      ,R.drawable.f_bg9_1
 		,R.drawable.f_bg9_2     ,R.drawable.f_bg9_3     ,R.drawable.f_bg9_4      ,R.drawable.f_bg9_5
 		,R.drawable.f_bg9_6     ,R.drawable.f_bg20_1    ,R.drawable.f_bg20_2     ,R.drawable.f_bg20_3
 		,R.drawable.f_bg20_4    ,R.drawable.f_bg20_5    ,R.drawable.f_bg20_6     ,R.drawable.fig_tit
 		,R.drawable.ftg_ibg     ,R.drawable.fig_acb     ,R.drawable.blood        ,R.drawable.f_sd
 		,R.drawable.f_sl        ,R.drawable.f_bb        ,R.drawable.zgzj         ,R.drawable.wz
 		,R.drawable.num         ,R.drawable.num2        ,R.drawable.dead_1       ,R.drawable.dead_2
 		,R.drawable.dead_fl     ,R.drawable.fg          ,R.drawable.fg2          ,R.drawable.smoke
 		,R.drawable.fg3         ,R.drawable.yz          ,R.drawable.f_jt         ,R.drawable.fire
 		,R.drawable.chat        ,R.drawable.qiang       ,R.drawable.lei          ,R.drawable.pi_fl
 		,R.drawable.f_stat      ,R.drawable.ma_1        ,R.drawable.ma_2         ,R.drawable.ma_3
 		,R.drawable.ma_4        ,R.drawable.ma_5        ,R.drawable.ma_6         ,R.drawable.ma_7
 		,R.drawable.ma_8        ,R.drawable.ma_9        ,R.drawable.ma_10        ,R.drawable.ma_11
 		,R.drawable.ma_12       ,R.drawable.helpa       ,R.drawable.h_1          ,R.drawable.h_2
 		,R.drawable.h_3         ,R.drawable.h_4         ,R.drawable.h_5          ,R.drawable.h_6
 		,R.drawable.h_7         ,R.drawable.h_8         ,R.drawable.h_9          ,R.drawable.sg4b_bg
 		,R.drawable.sg4b_item1  ,R.drawable.sg4b_item2  ,R.drawable.sg4b_item3   ,R.drawable.sg4b_item4
 		,R.drawable.sg4b_item5  ,R.drawable.droplist    ,R.drawable.zc_tit_bg    ,R.drawable.hy_but
 		,R.drawable.op_1        ,R.drawable.op_2        ,R.drawable.sg4b_item6   ,R.drawable.sg4b_item7
 		,R.drawable.sg4b_item8  ,R.drawable.sg4b_item9  ,R.drawable.sg4b_item10  ,R.drawable.sg4b_item11
 		,R.drawable.sg4b_item12 ,R.drawable.sg4b_item13 ,R.drawable.sg4b_item14  ,R.drawable.sg4b_item15
 		,R.drawable.ma_13       ,R.drawable.ma_14       ,R.drawable.ma_15        ,R.drawable.bg_1
 		,R.drawable.bg_2        ,R.drawable.chat_bq     ,R.drawable.fight_an     ,R.drawable.tb
 		,R.drawable.zd_bg       ,R.drawable.fig_rep1    ,R.drawable.fig_rep3     ,R.drawable.fig_rep4
 		,R.drawable.fig_rep5    ,R.drawable.map_ico     ,R.drawable.r1z_h        ,R.drawable.r2z_h
 		,R.drawable.r3z_h       ,R.drawable.r1zn_h      ,R.drawable.r2zn_h       ,R.drawable.r3zn_h
 		,R.drawable.tohd        
 	};
 	
	/** 军师 关联sg_s
	 * 说明:0 不对应
	 */
	public final static short[] sg_ss_mini_img = {
			72, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81
			, 82, 83, 84, 85, 86, 87, 88, 78, 81, 84
			, 85, 43
	};

	/** 地点关联
	 * 说明:0 不对应
	 *      		 1,   2,  3,  4,  5,   6,  7,    8,   9,   10,  11,  12, 13,  14,  15,  16,  17
	 */
	public final static short[] sg_site_mini_img = {
			32, 32,  33, 34,   35, 36,  37,  38,  39,  40,  41,  42,  43, 44,  45,  46, 47, 48
	};


		/**
		 * The only String among the text constants from here on; everything after it is a byte
		 * array. Byte arrays carry no charset, so the code that turns one into text must use the
		 * same charset that produced the bytes.
		 */
		public static final String	STR_SG_GOLD				= "金砖";
		/**
		 * final fixes only the array reference; the elements stay writable. A caller that writes
		 * into any of these arrays changes the text for every other reader, so copy with clone()
		 * before editing.
		 */
		public static final byte[] STR_NULL={};
		/**
		 * The (byte) casts are needed because literals above 0x7F do not fit Java's signed byte
		 * range of -128 to 127. For example, (byte)0xbd stores -67, and code that needs the
		 * unsigned value must use & 0xFF. Values up to 0x7F, such as the last byte here, need no
		 * cast.
		 */
		public static final byte[]		STR_SG_JIN				={(byte)0xbd,(byte)0xf0,0x3a};
		public static final byte[]		STR_SG_YIN				={(byte)0xd2,(byte)0xf8,0x3a};
		/**
		 * STR_SG_PAGE_D and STR_SG_PAGE_Y are two bytes each. STR_SG_FQPAGE further down begins
		 * with PAGE_D's bytes and ends with PAGE_Y's, but it is a separate array and does not
		 * follow edits to them.
		 */
		public static final byte[]		STR_SG_PAGE_D				={(byte)0xb5,(byte)0xda};
		public static final byte[]		STR_SG_PAGE_Y				={(byte)0xd2,(byte)0xb3};
		public static final byte[]		STR_SX						={(byte)0xcb,(byte)0xa2,(byte)0xd0,(byte)0xc2};
		
		/**
		 * The four help-box arrays are 34 bytes each and identical except for bytes 24 to 27. An
		 * edit to the shared part must be made in all four.
		 */
		public static final byte[]		STR_SG_HELPBOX_1	={(byte)0xd7,(byte)0xf3,(byte)0xd3,(byte)0xd2,(byte)0xbc,(byte)0xfc,(byte)0xbb,(byte)0xf2,(byte)0xb5,(byte)0xe3,(byte)0xbb,(byte)0xf7,(byte)0xb4,(byte)0xcb,(byte)0xb4,(byte)0xa6,0x2c,(byte)0xc7,(byte)0xd0,(byte)0xbb,(byte)0xbb,(byte)0xb5,(byte)0xbd,0x3c,(byte)0xc8,(byte)0xcb,(byte)0xce,(byte)0xef,0x3e,(byte)0xd7,(byte)0xb4,(byte)0xcc,(byte)0xac,0x2e};
		public static final byte[]		STR_SG_HELPBOX_2	={(byte)0xd7,(byte)0xf3,(byte)0xd3,(byte)0xd2,(byte)0xbc,(byte)0xfc,(byte)0xbb,(byte)0xf2,(byte)0xb5,(byte)0xe3,(byte)0xbb,(byte)0xf7,(byte)0xb4,(byte)0xcb,(byte)0xb4,(byte)0xa6,0x2c,(byte)0xc7,(byte)0xd0,(byte)0xbb,(byte)0xbb,(byte)0xb5,(byte)0xbd,0x3c,(byte)0xc9,(byte)0xe8,(byte)0xca,(byte)0xa9,0x3e,(byte)0xd7,(byte)0xb4,(byte)0xcc,(byte)0xac,0x2e};
		public static final byte[]		STR_SG_HELPBOX_3	={(byte)0xd7,(byte)0xf3,(byte)0xd3,(byte)0xd2,(byte)0xbc,(byte)0xfc,(byte)0xbb,(byte)0xf2,(byte)0xb5,(byte)0xe3,(byte)0xbb,(byte)0xf7,(byte)0xb4,(byte)0xcb,(byte)0xb4,(byte)0xa6,0x2c,(byte)0xc7,(byte)0xd0,(byte)0xbb,(byte)0xbb,(byte)0xb5,(byte)0xbd,0x3c,(byte)0xd2,(byte)0xc6,(byte)0xb6,(byte)0xaf,0x3e,(byte)0xd7,(byte)0xb4,(byte)0xcc,(byte)0xac,0x2e};
		public static final byte[]		STR_SG_HELPBOX_4	={(byte)0xd7,(byte)0xf3,(byte)0xd3,(byte)0xd2,(byte)0xbc,(byte)0xfc,(byte)0xbb,(byte)0xf2,(byte)0xb5,(byte)0xe3,(byte)0xbb,(byte)0xf7,(byte)0xb4,(byte)0xcb,(byte)0xb4,(byte)0xa6,0x2c,(byte)0xc7,(byte)0xd0,(byte)0xbb,(byte)0xbb,(byte)0xb5,(byte)0xbd,0x3c,(byte)0xb9,(byte)0xa6,(byte)0xc4,(byte)0xdc,0x3e,(byte)0xd7,(byte)0xb4,(byte)0xcc,(byte)0xac,0x2e};
	
		/**
		 * STR_SG_ARYJJRYX and STR_SG_DJPMJRYX end with the same eight bytes as STR_SG_UI_JRYX. All
		 * three hold those bytes independently.
		 */
		public static final byte[]		STR_SG_ARYJJX			={(byte)0xb0,(byte)0xb4,(byte)0xd6,(byte)0xd0,(byte)0xbc,(byte)0xe4,(byte)0xbc,(byte)0xfc,(byte)0xb7,(byte)0xb5,(byte)0xbb,(byte)0xd8};
		public static final byte[]		STR_SG_ARYJJRYX		={(byte)0xb0,(byte)0xb4,(byte)0xc8,(byte)0xce,(byte)0xd2,(byte)0xe2,(byte)0xbc,(byte)0xfc,(byte)0xbd,(byte)0xf8,(byte)0xc8,(byte)0xeb,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7};
		public static final byte[]		STR_SG_DJPMJRYX		={(byte)0xb5,(byte)0xe3,(byte)0xbb,(byte)0xf7,(byte)0xc6,(byte)0xc1,(byte)0xc4,(byte)0xbb,(byte)0xbd,(byte)0xf8,(byte)0xc8,(byte)0xeb,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7};
		/**
		 * Same bytes as STR_SG_KSJR further down, and STR_SG_MENU_DLYX matches STR_SG_DLYX. Equal
		 * content in separate arrays makes Arrays.equals true but == false.
		 */
		public static final byte[]		STR_SG_MENU_KSJR	={(byte)0xbf,(byte)0xec,(byte)0xcb,(byte)0xd9,(byte)0xbd,(byte)0xf8,(byte)0xc8,(byte)0xeb};
		public static final byte[]		STR_SG_MENU_DLYX	={(byte)0xb5,(byte)0xc7,(byte)0xc2,(byte)0xbc,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7};
		public static final byte[]		STR_SG_MENU_ZCZH	={(byte)0xd7,(byte)0xa2,(byte)0xb2,(byte)0xe1,(byte)0xd5,(byte)0xca,(byte)0xba,(byte)0xc5};
		/**
		 * These four bytes are the first four of STR_SG_TCYX, and STR_SG_TCYX1 holds the first
		 * two.
		 */
		public static final byte[]		STR_SG_MENU_TC		={(byte)0xcd,(byte)0xcb,(byte)0xb3,(byte)0xf6};

		/**
		 * STR_FT_X_WH begins with the three bytes of STR_FT_X and adds four more; STR_FT_J_WH
		 * relates to STR_FT_J the same way. They are separate arrays, so changing STR_FT_X does
		 * not change X_WH.
		 */
		public static final byte[]    STR_FT_X_WH				={(byte)0xd1,(byte)0xaa,(byte)0x3a,0x3f,0x3f,0x3f,0x3f};
		public static final byte[]    STR_FT_J_WH				={(byte)0xbe,(byte)0xab,(byte)0x3a,0x3f,0x3f,0x3f,0x3f};
		/**
		 * Shares its first four bytes with STR_FT_SD (6 bytes), but it is 8 bytes long and has its
		 * own tail.
		 */
		public static final byte[]    STR_FT_SD_WH			={(byte)0xcb,(byte)0xd9,(byte)0xb6,(byte)0xc8,(byte)0xce,(byte)0xb4,(byte)0xd6,(byte)0xaa};
		
		/**
		 * Nine bytes: the two of STR_SG_PAGE_D, five single-byte values, then the two of
		 * STR_SG_PAGE_Y.
		 */
		public static final byte[]    STR_SG_FQPAGE		={(byte)0xb5,(byte)0xda,0x25,0x64,0x2f,0x25,0x64,(byte)0xd2,(byte)0xb3};
		public static final byte[]    STR_SG_JY				={(byte)0xbe,(byte)0xad,(byte)0xd1,(byte)0xe9};
		/**
		 * Item labels are mostly four bytes. ZHP, TJP, WQD, ZXG and JJC are six, and TZSC and JNXX
		 * are eight. Code that lays them out must use .length rather than assume four.
		 */
		public static final byte[]    STR_SG_ITEM_GJ	={(byte)0xb9,(byte)0xdc,(byte)0xbc,(byte)0xd2};
		public static final byte[]    STR_SG_ITEM_YG	={(byte)0xd2,(byte)0xbd,(byte)0xb9,(byte)0xdd};
		public static final byte[]    STR_SG_ITEM_GY	={(byte)0xb9,(byte)0xdd,(byte)0xe6,(byte)0xe4};
		public static final byte[]    STR_SG_ITEM_QZ	={(byte)0xc7,(byte)0xae,(byte)0xd7,(byte)0xaf};
		
		/**
		 * STR_SG_ITEM_TZSC ends with these same four bytes. GC, ZC, DC and JJC all end with the
		 * same last two bytes as this one.
		 */
		public static final byte[]    STR_SG_ITEM_SC	={(byte)0xca,(byte)0xd0,(byte)0xb3,(byte)0xa1};
		
		public static final byte[]    STR_SG_ITEM_GC	={(byte)0xb9,(byte)0xe3,(byte)0xb3,(byte)0xa1};
		public static final byte[]    STR_SG_ITEM_ZC	={(byte)0xd5,(byte)0xbd,(byte)0xb3,(byte)0xa1};
		public static final byte[]    STR_SG_ITEM_GF	={(byte)0xb9,(byte)0xd9,(byte)0xb8,(byte)0xae};
		public static final byte[]    STR_SG_ITEM_ZHP	={(byte)0xd4,(byte)0xd3,(byte)0xbb,(byte)0xf5,(byte)0xc6,(byte)0xcc};
		public static final byte[]    STR_SG_ITEM_TJP	={(byte)0xcc,(byte)0xfa,(byte)0xbd,(byte)0xb3,(byte)0xc6,(byte)0xcc};
		public static final byte[]    STR_SG_ITEM_WQD	={(byte)0xce,(byte)0xe4,(byte)0xc6,(byte)0xf7,(byte)0xb5,(byte)0xea};
		public static final byte[]    STR_SG_ITEM_TZSC	={(byte)0xcc,(byte)0xf8,(byte)0xd4,(byte)0xe9,(byte)0xca,(byte)0xd0,(byte)0xb3,(byte)0xa1};
		public static final byte[]    STR_SG_ITEM_DP	={(byte)0xb5,(byte)0xb1,(byte)0xc6,(byte)0xcc};
		public static final byte[]    STR_SG_ITEM_SM	={(byte)0xcb,(byte)0xc2,(byte)0xc3,(byte)0xed};
		public static final byte[]    STR_SG_ITEM_DC	={(byte)0xb6,(byte)0xc4,(byte)0xb3,(byte)0xa1};
		public static final byte[]    STR_SG_ITEM_TY	={(byte)0xcc,(byte)0xd2,(byte)0xd4,(byte)0xb0};
		public static final byte[]    STR_SG_ITEM_KM	={(byte)0xbf,(byte)0xd7,(byte)0xc3,(byte)0xed};
		public static final byte[]    STR_SG_ITEM_XF	={(byte)0xcf,(byte)0xd8,(byte)0xb8,(byte)0xae};
		public static final byte[]    STR_SG_ITEM_ZXG	={(byte)0xd5,(byte)0xd0,(byte)0xcf,(byte)0xcd,(byte)0xb9,(byte)0xdd};
		public static final byte[]    STR_SG_ITEM_JNXX	={(byte)0xbc,(byte)0xbc,(byte)0xc4,(byte)0xdc,(byte)0xd1,(byte)0xa7,(byte)0xd0,(byte)0xa3};
		public static final byte[]    STR_SG_ITEM_JJC	={(byte)0xbd,(byte)0xcc,(byte)0xbe,(byte)0xfc,(byte)0xb3,(byte)0xa1};
		public static final byte[]    STR_SG_ITEM_BSKD	={(byte)0xcd,(byte)0xda,(byte)0xb1,(byte)0xa6};
		public static final byte[]    STR_SG_ITEM_BZ	={(byte)0xb1,(byte)0xa6,(byte)0xb2,(byte)0xd8};
		
 		/**
 		 * Nine bytes. STR_SG_HELPER_BUT below ends with the first eight of them, after four bytes
 		 * of its own, for 12 in all.
 		 */
 		public static final byte[]    STR_SG_HELPER_CHAT	={(byte)0xb0,(byte)0xef,(byte)0xd6,(byte)0xfa,(byte)0xca,(byte)0xb9,(byte)0xd5,(byte)0xdf,0x3a};
		public static final byte[]    STR_SG_HQJZ	={(byte)0xbb,(byte)0xf1,(byte)0xc8,(byte)0xa1,(byte)0xbd,(byte)0xf0,(byte)0xd7,(byte)0xa9};
		public static final byte[]    STR_SG_HELPER_BUT	={(byte)0xc8,(byte)0xce,(byte)0xce,(byte)0xf1,(byte)0xb0,(byte)0xef,(byte)0xd6,(byte)0xfa,(byte)0xca,(byte)0xb9,(byte)0xd5,(byte)0xdf};
		
		/**
		 * The byte form beside the String STRISO_SG_UI_CR_NAME. It is five bytes, and the two are
		 * kept separately.
		 */
		public static final byte[]    STR_SG_UI_CR_NAME	={(byte)0xc3,(byte)0xfb,(byte)0xb3,(byte)0xc6,0x3a};
		public static final byte[]    STR_SG_UI_CR_SEX	={(byte)0xd0,(byte)0xd4,(byte)0xb1,(byte)0xf0,0x3a};
		/**
		 * STR_SG_UI_CR_SEX_DES, RT_DES and HEAD_DES share their first 18 bytes. Each ends with the
		 * first four bytes of STR_SG_UI_CR_SEX, _RT or _HEAD in turn, giving lengths of 24, 24 and
		 * 28.
		 */
		public static final byte[]    STR_SG_UI_CR_SEX_DES	={(byte)0xc7,(byte)0xeb,(byte)0xd1,(byte)0xa1,(byte)0xd4,(byte)0xf1,(byte)0xd4,(byte)0xda,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7,(byte)0xd6,(byte)0xd0,(byte)0xbd,(byte)0xc7,(byte)0xc9,(byte)0xab,(byte)0xb5,(byte)0xc4,(byte)0xd0,(byte)0xd4,(byte)0xb1,(byte)0xf0};
		/**
		 * SEX_M and SEX_W are two bytes each, the shortest labels in the creation-screen group.
		 */
		public static final byte[]    STR_SG_UI_CR_SEX_M	={(byte)0xc4,(byte)0xd0};
		public static final byte[]    STR_SG_UI_CR_SEX_W	={(byte)0xc5,(byte)0xae};
		public static final byte[]    STR_SG_UI_CR_RT	={(byte)0xd6,(byte)0xb0,(byte)0xd2,(byte)0xb5,0x3a};
		public static final byte[]    STR_SG_UI_CR_RT_DES	={(byte)0xc7,(byte)0xeb,(byte)0xd1,(byte)0xa1,(byte)0xd4,(byte)0xf1,(byte)0xd4,(byte)0xda,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7,(byte)0xd6,(byte)0xd0,(byte)0xbd,(byte)0xc7,(byte)0xc9,(byte)0xab,(byte)0xb5,(byte)0xc4,(byte)0xd6,(byte)0xb0,(byte)0xd2,(byte)0xb5};
		/**
		 * The three job labels are four bytes each. WR and YR share their last two bytes, and WS
		 * differs in both halves.
		 */
		public static final byte[]    STR_SG_UI_CR_RT_WS	={(byte)0xce,(byte)0xe4,(byte)0xca,(byte)0xbf};
		public static final byte[]    STR_SG_UI_CR_RT_WR	={(byte)0xce,(byte)0xc4,(byte)0xc8,(byte)0xcb};
		public static final byte[]    STR_SG_UI_CR_RT_YR	={(byte)0xd2,(byte)0xec,(byte)0xc8,(byte)0xcb};
		public static final byte[]    STR_SG_UI_CR_HEAD	={(byte)0xcd,(byte)0xb7,(byte)0xcf,(byte)0xf1,0x3a};
		public static final byte[]    STR_SG_UI_CR_HEAD_DES	={(byte)0xc7,(byte)0xeb,(byte)0xd1,(byte)0xa1,(byte)0xd4,(byte)0xf1,(byte)0xd4,(byte)0xda,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7,(byte)0xd6,(byte)0xd0,(byte)0xbd,(byte)0xc7,(byte)0xc9,(byte)0xab,(byte)0xca,(byte)0xb9,(byte)0xd3,(byte)0xc3,(byte)0xb5,(byte)0xc4,(byte)0xcd,(byte)0xb7,(byte)0xcf,(byte)0xf1};
		public static final byte[]    STR_SG_UI_CR_JRYX_DES	={(byte)0xb4,(byte)0xb4,(byte)0xbd,(byte)0xa8,(byte)0xbd,(byte)0xc7,(byte)0xc9,(byte)0xab,(byte)0xbd,(byte)0xf8,(byte)0xc8,(byte)0xeb,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7};
		public static final byte[]    STR_SG_UI_EXIT	={(byte)0xd2,(byte)0xaa,(byte)0xb5,(byte)0xc7,(byte)0xb3,(byte)0xf6,(byte)0xb5,(byte)0xb1,(byte)0xc7,(byte)0xb0,(byte)0xbd,(byte)0xc7,(byte)0xc9,(byte)0xab,(byte)0xc2,(byte)0xf0,0x3f};
		public static final byte[]    STR_SG_UI_EXIT_DC	={(byte)0xb5,(byte)0xc7,(byte)0xb3,(byte)0xf6};
		public static final byte[]    STR_SG_UI_EXP_SJ	={(byte)0xc9,(byte)0xfd,(byte)0xbc,(byte)0xb6,(byte)0xbb,(byte)0xb9,(byte)0xd0,(byte)0xe8,(byte)0xbe,(byte)0xad,(byte)0xd1,(byte)0xe9,0x3a};
		/**
		 * STR_SG_UT_Gold begins with the three bytes of STR_SG_JIN, and STR_SG_UT_Silver begins
		 * with those of STR_SG_YIN. Both end with the same two-byte tail as STR_FT_HPZ.
		 */
		public static final byte[]    STR_SG_UT_Gold	={(byte)0xbd,(byte)0xf0,0x3a,0x25,0x64};
		public static final byte[]    STR_SG_UT_Silver	={(byte)0xd2,(byte)0xf8,0x3a,0x25,0x64};
		public static final byte[]    STR_SG_HELP_DEF	={(byte)0xb5,(byte)0xe3,(byte)0xbb,(byte)0xf7,0x27,(byte)0xb9,(byte)0xa6,(byte)0xc4,(byte)0xdc,0x27,(byte)0xd6,(byte)0xd0,(byte)0xb5,(byte)0xc4,0x27,(byte)0xc8,(byte)0xce,(byte)0xce,(byte)0xf1,0x27,(byte)0xbf,(byte)0xc9,(byte)0xd2,(byte)0xd4,(byte)0xb2,(byte)0xe9,(byte)0xd1,(byte)0xaf,(byte)0xb5,(byte)0xb1,(byte)0xc7,(byte)0xb0,(byte)0xc8,(byte)0xce,(byte)0xce,(byte)0xf1,(byte)0xcc,(byte)0xe1,(byte)0xca,(byte)0xbe,(byte)0xc5,(byte)0xb6,0x2e};
		/**
		 * Every byte is below 0x80, so none needs a (byte) cast. The same holds for STR_FT_TEST
		 * and STR_GAME_TITLE2.
		 */
		public static final byte[]    STR_SG_DEBUG_MEM	={0x6d,0x65,0x6d,0x3a,0x25,0x64};
		
		/**
		 * The comma before the closing brace is allowed in Java array initializers and adds no
		 * element. Many arrays below use the same form.
		 */
		public static final byte[]    STR_SG_PAY_BUSY	={(byte)0xc9,(byte)0xcf,(byte)0xd2,(byte)0xbb,(byte)0xb8,(byte)0xf6,(byte)0xb3,(byte)0xe4,(byte)0xd6,(byte)0xb5,(byte)0xc7,(byte)0xeb,(byte)0xc7,(byte)0xf3,(byte)0xd5,(byte)0xfd,(byte)0xd4,(byte)0xda,(byte)0xb4,(byte)0xa6,(byte)0xc0,(byte)0xed,(byte)0xd6,(byte)0xd0,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xc9,(byte)0xd4,(byte)0xba,(byte)0xf3,(byte)0xd4,(byte)0xd9,(byte)0xca,(byte)0xd4,0x2e,};
 		public static final byte[]    STR_SG_PAY_FAULT	={(byte)0xb9,(byte)0xba,(byte)0xc2,(byte)0xf2,(byte)0xbd,(byte)0xf0,(byte)0xd7,(byte)0xa9,(byte)0xca,(byte)0xa7,(byte)0xb0,(byte)0xdc,0x21};
 		/**
 		 * Identical to the last eight bytes of STR_SG_ARYJJRYX and STR_SG_DJPMJRYX, held as its
 		 * own array.
 		 */
 		public static final byte[]		STR_SG_UI_JRYX			={(byte)0xbd,(byte)0xf8,(byte)0xc8,(byte)0xeb,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7};
 		public static final byte[]		STR_SG_UL_ZXWJ			={(byte)0xd4,(byte)0xda,(byte)0xcf,(byte)0xdf,(byte)0xcd,(byte)0xe6,(byte)0xbc,(byte)0xd2,0x3a};
		
 		/**
 		 * The four chat tab labels are two bytes each. Any drawing code that gives each label a
 		 * fixed width relies on that equal length.
 		 */
 		public static final byte[]		STR_SG_CHAT_T1	={(byte)0xc7,(byte)0xf8,};
 		public static final byte[]		STR_SG_CHAT_T2	={(byte)0xc5,(byte)0xc9,};
 		public static final byte[]		STR_SG_CHAT_T3	={(byte)0xc9,(byte)0xcc,};
 		public static final byte[]		STR_SG_CHAT_T4	={(byte)0xca,(byte)0xc0,};
 		
 		/**
 		 * STR_NET_TEST and STR_NET_ERROR share their first four bytes. STR_NET_TEST is 12 bytes,
 		 * while STR_NET_ERROR is 23 and contains a single-byte value at position 6.
 		 */
 		public static final byte[]		STR_NET_TEST	={(byte)0xcd,(byte)0xf8,(byte)0xc2,(byte)0xe7,(byte)0xbd,(byte)0xbb,(byte)0xbb,(byte)0xa5,(byte)0xb2,(byte)0xe2,(byte)0xca,(byte)0xd4};
 		public static final byte[]		STR_NET_TEST_TIMEOUT	={(byte)0xb7,(byte)0xfe,(byte)0xce,(byte)0xf1,(byte)0xc6,(byte)0xf7,(byte)0xc3,(byte)0xbb,(byte)0xd3,(byte)0xd0,(byte)0xcf,(byte)0xec,(byte)0xd3,(byte)0xa6,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xc9,(byte)0xd4,(byte)0xba,(byte)0xf3,(byte)0xd6,(byte)0xd8,(byte)0xca,(byte)0xd4,0x21};
 		public static final byte[]		STR_NET_ERROR	={(byte)0xcd,(byte)0xf8,(byte)0xc2,(byte)0xe7,(byte)0xd2,(byte)0xec,(byte)0xb3,(byte)0xa3,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xb2,(byte)0xe9,(byte)0xbf,(byte)0xb4,(byte)0xcd,(byte)0xf8,(byte)0xc2,(byte)0xe7,(byte)0xc7,(byte)0xe9,(byte)0xbf,(byte)0xf6};
 		
 		/**
 		 * Same four bytes as STR_SG_FH at the end of the account section. STR_SG_FHZ also begins
 		 * with these four.
 		 */
 		public static final byte[]		STR_BACK	={(byte)0xb7,(byte)0xb5,(byte)0xbb,(byte)0xd8,};
 		public static final byte[]		STR_CANCEL	={(byte)0xc8,(byte)0xa1,(byte)0xcf,(byte)0xfb,};
 		public static final byte[]		STR_QD	={(byte)0xc8,(byte)0xb7,(byte)0xb6,(byte)0xa8,};
 		public static final byte[]		STR_XXZL	={(byte)0xcf,(byte)0xea,(byte)0xcf,(byte)0xb8,(byte)0xd7,(byte)0xca,(byte)0xc1,(byte)0xcf,};
 		/**
 		 * The first four bytes equal STR_GD, followed by one single-byte value. STR_CDWJ2 is a
 		 * one-byte array.
 		 */
 		public static final byte[]		STR_CDWJ	={(byte)0xb8,(byte)0xfc,(byte)0xb6,(byte)0xe0,0x28,};
 		public static final byte[]		STR_CDWJ2	={0x29,};
 		/**
 		 * These four bytes also end STR_JXZD and STR_FIGHT_ZDZD. STR_JX is the first four bytes of
 		 * STR_JXZD and of STR_FT_REPLAY_JXYX.
 		 */
 		public static final byte[]		STR_ZD	={(byte)0xd5,(byte)0xbd,(byte)0xb6,(byte)0xb7,};
 		public static final byte[]		STR_DH	={(byte)0xb6,(byte)0xd4,(byte)0xbb,(byte)0xb0,};
 		
 		public static final byte[]		STR_JX	={(byte)0xbc,(byte)0xcc,(byte)0xd0,(byte)0xf8,};
 		/**
 		 * STR_NET_WAIT, STR_NEW_ZBZ and STR_CHAT_WAIT are 16 bytes each and share their last 12.
 		 * Only their first four bytes differ.
 		 */
 		public static final byte[]		STR_NET_WAIT	={(byte)0xb4,(byte)0xa6,(byte)0xc0,(byte)0xed,(byte)0xd6,(byte)0xd0,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xc9,(byte)0xd4,(byte)0xba,(byte)0xf2,0x2e,0x2e,0x2e,};
 		public static final byte[]		STR_NEW_ZBZ	={(byte)0xd7,(byte)0xbc,(byte)0xb1,(byte)0xb8,(byte)0xd6,(byte)0xd0,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xc9,(byte)0xd4,(byte)0xba,(byte)0xf2,0x2e,0x2e,0x2e,};
 		public static final byte[]		STR_FY	={(byte)0xb7,(byte)0xa2,(byte)0xd1,(byte)0xd4,};
 		public static final byte[]		STR_GD	={(byte)0xb8,(byte)0xfc,(byte)0xb6,(byte)0xe0,};
 		
 		public static final byte[]		STR_CHAT_WAIT	={(byte)0xb6,(byte)0xc1,(byte)0xc8,(byte)0xa1,(byte)0xd6,(byte)0xd0,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xc9,(byte)0xd4,(byte)0xba,(byte)0xf2,0x2e,0x2e,0x2e,};
 		public static final byte[]		STR_KONG	={(byte)0xbf,(byte)0xd5,};
 		public static final byte[]		STR_XJJS	={(byte)0xd0,(byte)0xc2,(byte)0xbd,(byte)0xa8,(byte)0xbd,(byte)0xc7,(byte)0xc9,(byte)0xab,};
 		
 		/**
 		 * The fight command labels are four bytes each, except STR_FT_CZ (five bytes, starting
 		 * with a single-byte value) and STR_FT_CZTIME (four single-byte values).
 		 */
 		public static final byte[]		STR_FT_DZ	={(byte)0xb6,(byte)0xd4,(byte)0xd5,(byte)0xf3,};
 		public static final byte[]		STR_FT_GJ	={(byte)0xb9,(byte)0xa5,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_JN	={(byte)0xbc,(byte)0xbc,(byte)0xc4,(byte)0xdc,};
 		public static final byte[]		STR_FT_ZX	={(byte)0xd5,(byte)0xd0,(byte)0xbd,(byte)0xb5,};
 		public static final byte[]		STR_FT_WP	={(byte)0xce,(byte)0xef,(byte)0xc6,(byte)0xb7,};
 		public static final byte[]		STR_FT_ZJ	={(byte)0xd5,(byte)0xd0,(byte)0xbd,(byte)0xab,};
 		public static final byte[]		STR_FT_TP	={(byte)0xcc,(byte)0xd3,(byte)0xc5,(byte)0xdc,};
 		public static final byte[]		STR_FT_FY	={(byte)0xb7,(byte)0xc0,(byte)0xd3,(byte)0xf9,};
 		public static final byte[]		STR_FT_CZ	={0x2d,(byte)0xb3,(byte)0xf6,(byte)0xd5,(byte)0xd0,};
 		public static final byte[]		STR_FT_CZTIME	={0x28,0x25,0x64,0x29,};

 		/**
 		 * STR_FT_X and STR_FT_J are three bytes each and form the heads of STR_FT_X_WH and
 		 * STR_FT_J_WH.
 		 */
 		public static final byte[]		STR_FT_X	={(byte)0xd1,(byte)0xaa,0x3a,};
 		public static final byte[]		STR_FT_J	={(byte)0xbe,(byte)0xab,0x3a,};
 		public static final byte[]		STR_FT_SD	={(byte)0xcb,(byte)0xd9,(byte)0xb6,(byte)0xc8,(byte)0xb5,(byte)0xda,};
 		
 		/**
 		 * STR_FT_ZDGJ is the first four bytes of STR_FIGHT_ZDZD, and STR_FT_SDGJ is the first four
 		 * of STR_FIGHT_SDCZ.
 		 */
 		public static final byte[]		STR_FT_ZDGJ	={(byte)0xd7,(byte)0xd4,(byte)0xb6,(byte)0xaf,};
 		public static final byte[]		STR_FT_SDGJ	={(byte)0xca,(byte)0xd6,(byte)0xb6,(byte)0xaf,};
 		
 		/**
 		 * All 24 action-name arrays from here to STR_FT_ACT_ADCC are exactly eight bytes. PTGJ,
 		 * BJGJ, ZMGJ and FZGJ end with the four bytes of STR_FT_GJ.
 		 */
 		public static final byte[]		STR_FT_ACT_PTGJ	={(byte)0xc6,(byte)0xd5,(byte)0xcd,(byte)0xa8,(byte)0xb9,(byte)0xa5,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_BJGJ	={(byte)0xb1,(byte)0xa9,(byte)0xbb,(byte)0xf7,(byte)0xb9,(byte)0xa5,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_ZMGJ	={(byte)0xd6,(byte)0xc2,(byte)0xc3,(byte)0xfc,(byte)0xb9,(byte)0xa5,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_FDFJ	={(byte)0xb7,(byte)0xa2,(byte)0xb6,(byte)0xaf,(byte)0xb7,(byte)0xb4,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_FZGJ	={(byte)0xb7,(byte)0xb4,(byte)0xd5,(byte)0xf0,(byte)0xb9,(byte)0xa5,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_DXFZ	={(byte)0xb6,(byte)0xbe,(byte)0xd0,(byte)0xd4,(byte)0xb7,(byte)0xa2,(byte)0xd7,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_SYWP	={(byte)0xca,(byte)0xb9,(byte)0xd3,(byte)0xc3,(byte)0xd2,(byte)0xa9,(byte)0xc6,(byte)0xb7,};
 		public static final byte[]		STR_FT_ACT_SMYJ	={(byte)0xc9,(byte)0xe1,(byte)0xc3,(byte)0xfc,(byte)0xd2,(byte)0xbb,(byte)0xbb,(byte)0xf7,};
 		public static final byte[]		STR_FT_ACT_HFHY	={(byte)0xba,(byte)0xf4,(byte)0xb7,(byte)0xe7,(byte)0xbb,(byte)0xbd,(byte)0xd3,(byte)0xea,};
 		public static final byte[]		STR_FT_ACT_HDWL	={(byte)0xbb,(byte)0xad,(byte)0xb5,(byte)0xd8,(byte)0xce,(byte)0xaa,(byte)0xc0,(byte)0xce,};
 		public static final byte[]		STR_FT_ACT_MSHC	={(byte)0xc3,(byte)0xee,(byte)0xca,(byte)0xd6,(byte)0xbb,(byte)0xd8,(byte)0xb4,(byte)0xba,};
 		public static final byte[]		STR_FT_ACT_QCDN	={(byte)0xc6,(byte)0xf8,(byte)0xb3,(byte)0xe5,(byte)0xb6,(byte)0xb7,(byte)0xc5,(byte)0xa3,};
 		public static final byte[]		STR_FT_ACT_YHLY	={(byte)0xd1,(byte)0xfd,(byte)0xbb,(byte)0xf0,(byte)0xc1,(byte)0xc7,(byte)0xd4,(byte)0xad,};
 		public static final byte[]		STR_FT_ACT_LPHC	={(byte)0xc1,(byte)0xa6,(byte)0xc5,(byte)0xfc,(byte)0xbb,(byte)0xaa,(byte)0xc9,(byte)0xbd,};
 		public static final byte[]		STR_FT_ACT_PSDH	={(byte)0xc5,(byte)0xc5,(byte)0xc9,(byte)0xbd,(byte)0xb5,(byte)0xb9,(byte)0xba,(byte)0xa3,};
 		public static final byte[]		STR_FT_ACT_CHDJ	={(byte)0xb3,(byte)0xc3,(byte)0xbb,(byte)0xf0,(byte)0xb4,(byte)0xf2,(byte)0xbd,(byte)0xd9,};
 		public static final byte[]		STR_FT_ACT_SMCG	={(byte)0xcb,(byte)0xc4,(byte)0xc3,(byte)0xe6,(byte)0xb3,(byte)0xfe,(byte)0xb8,(byte)0xe8,};
 		public static final byte[]		STR_FT_ACT_WLHD	={(byte)0xce,(byte)0xe5,(byte)0xc0,(byte)0xd7,(byte)0xba,(byte)0xe4,(byte)0xb6,(byte)0xa5,};
 		public static final byte[]		STR_FT_ACT_WGJD	={(byte)0xce,(byte)0xd7,(byte)0xb9,(byte)0xc6,(byte)0xbc,(byte)0xab,(byte)0xb6,(byte)0xbe,};
 		public static final byte[]		STR_FT_ACT_GRJT	={(byte)0xb9,(byte)0xcc,(byte)0xc8,(byte)0xf4,(byte)0xbd,(byte)0xf0,(byte)0xcc,(byte)0xc0,};
 		public static final byte[]		STR_FT_ACT_JCTQ	={(byte)0xbd,(byte)0xf0,(byte)0xb2,(byte)0xf5,(byte)0xcd,(byte)0xd1,(byte)0xbf,(byte)0xc7,};
 		public static final byte[]		STR_FT_ACT_HTMD	={(byte)0xbb,(byte)0xd9,(byte)0xcc,(byte)0xec,(byte)0xc3,(byte)0xf0,(byte)0xb5,(byte)0xd8,};
 		public static final byte[]		STR_FT_ACT_LBWB	={(byte)0xc1,(byte)0xe8,(byte)0xb2,(byte)0xa8,(byte)0xce,(byte)0xa2,(byte)0xb2,(byte)0xbd,};
 		public static final byte[]		STR_FT_ACT_ADCC	={(byte)0xb0,(byte)0xb5,(byte)0xb6,(byte)0xc8,(byte)0xb3,(byte)0xc2,(byte)0xb2,(byte)0xd6,};
 		
 		/**
 		 * A two-byte array of single-byte values. The same two bytes end STR_FT_SDZ,
 		 * STR_SG_UT_Gold and STR_SG_UT_Silver.
 		 */
 		public static final byte[]		STR_FT_HPZ	={0x25,0x64,};
 		public static final byte[]		STR_FT_WZ	={(byte)0xce,(byte)0xb4,(byte)0xd6,(byte)0xd0,};
 		
 		/**
 		 * The last four bytes equal STR_FT_JN; the first four are its own.
 		 */
 		public static final byte[]		STR_FT_SEL_SKILL	={(byte)0xd1,(byte)0xa1,(byte)0xd4,(byte)0xf1,(byte)0xbc,(byte)0xbc,(byte)0xc4,(byte)0xdc,};
 		
 		public static final byte[]		STR_FT_TEST	={0x61,0x63,0x74,0x3a,0x25,0x64,0x2c,0x74,0x3a,0x25,0x64,};
 		
 		/**
 		 * Twelve bytes, all above 0x7F, so every element carries a (byte) cast.
 		 */
 		public static final byte[]		STR_FT_WAIT_DF	={(byte)0xb5,(byte)0xc8,(byte)0xb4,(byte)0xfd,(byte)0xb6,(byte)0xd4,(byte)0xb7,(byte)0xbd,(byte)0xb3,(byte)0xf6,(byte)0xd5,(byte)0xd0,};
 		
 		public static final byte[]		STR_MAP_WH	={(byte)0xce,(byte)0xb4,(byte)0xd6,(byte)0xaa,};
 		
 		/**
 		 * STR_MAP_NEW and STR_MAP_NEW2 are six bytes each and share their last two.
 		 */
 		public static final byte[]		STR_MAP_NEW	={(byte)0xd0,(byte)0xc2,(byte)0xca,(byte)0xd6,(byte)0xb4,(byte)0xe5,};

 		public static final byte[]		STR_MAP_NEW2	={(byte)0xcb,(byte)0xef,(byte)0xbc,(byte)0xd2,(byte)0xb4,(byte)0xe5,};

 		/**
 		 * Named by suffix: 23, then 39 to 54 without gaps. The numbers exist only in the names; no
 		 * array here maps a number to these arrays, so a lookup by number needs its own switch or
 		 * table.
 		 */
 		public static final byte[]		STR_MAP_23	={(byte)0xd0,(byte)0xec,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_39	={(byte)0xd1,(byte)0xef,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_40	={(byte)0xc7,(byte)0xe0,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_41	={(byte)0xbc,(byte)0xbd,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_42	={(byte)0xd9,(byte)0xf0,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_43	={(byte)0xd4,(byte)0xa5,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_44	={(byte)0xb2,(byte)0xa2,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_45	={(byte)0xd3,(byte)0xc4,(byte)0xd6,(byte)0xdd,};
 		/**
 		 * Four bytes like its neighbours, but its last two differ from the common tail shared by
 		 * most of the MAP_ arrays around it.
 		 */
 		public static final byte[]		STR_MAP_46	={(byte)0xcb,(byte)0xbe,(byte)0xc1,(byte)0xa5,};
 		public static final byte[]		STR_MAP_47	={(byte)0xd3,(byte)0xba,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_48	={(byte)0xc1,(byte)0xb9,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_49	={(byte)0xbd,(byte)0xbb,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_50	={(byte)0xd2,(byte)0xe6,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_51	={(byte)0xbe,(byte)0xa3,(byte)0xd6,(byte)0xdd,};
 		public static final byte[]		STR_MAP_52	={(byte)0xbb,(byte)0xb4,(byte)0xc4,(byte)0xcf,};
 		public static final byte[]		STR_MAP_53	={(byte)0xbe,(byte)0xa3,(byte)0xb1,(byte)0xb1,};
 		public static final byte[]		STR_MAP_54	={(byte)0xc4,(byte)0xcf,(byte)0xd6,(byte)0xd0,};
 		
		/**
		 * Byte-for-byte equal to STR_SG_MENU_KSJR. STR_SG_KSJR1 holds its first two bytes.
		 */
		public static final byte[]		STR_SG_KSJR	={(byte)0xbf,(byte)0xec,(byte)0xcb,(byte)0xd9,(byte)0xbd,(byte)0xf8,(byte)0xc8,(byte)0xeb,};
		public static final byte[]		STR_SG_SQZH	={(byte)0xc9,(byte)0xea,(byte)0xc7,(byte)0xeb,(byte)0xd5,(byte)0xca,(byte)0xba,(byte)0xc5,};
		public static final byte[]		STR_SG_DLYX	={(byte)0xb5,(byte)0xc7,(byte)0xc2,(byte)0xbc,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7,};
		public static final byte[]		STR_SG_TCYX	={(byte)0xcd,(byte)0xcb,(byte)0xb3,(byte)0xf6,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7,};
		public static final byte[]		STR_SG_WLSZ	={(byte)0xcd,(byte)0xf8,(byte)0xc2,(byte)0xe7,(byte)0xc9,(byte)0xe8,(byte)0xd6,(byte)0xc3,};
		
 		/**
 		 * The one-letter forms KSJR1, SQZH1, DLYX1 and TCYX1 are the first two bytes of
 		 * STR_SG_KSJR, SQZH, DLYX and TCYX respectively.
 		 */
 		public static final byte[]		STR_SG_KSJR1	={(byte)0xbf,(byte)0xec,};

 		public static final byte[]		STR_SG_SQZH1	={(byte)0xc9,(byte)0xea,};
 		public static final byte[]		STR_SG_DLYX1	={(byte)0xb5,(byte)0xc7,};
 		public static final byte[]		STR_SG_TCYX1	={(byte)0xcd,(byte)0xcb,};
 		
		/**
		 * Begins with the same four bytes as STR_SG_KSJR and ends with four of its own.
		 */
		public static final byte[]		STR_SG_KSZC	={(byte)0xbf,(byte)0xec,(byte)0xcb,(byte)0xd9,(byte)0xd7,(byte)0xa2,(byte)0xb2,(byte)0xe1,};
 		
 		/**
 		 * The first four bytes are the last four of STR_SG_SQZH, followed by one single-byte
 		 * value.
 		 */
 		public static final byte[]		STR_SG_ZH	={(byte)0xd5,(byte)0xca,(byte)0xba,(byte)0xc5,0x3a,};
 		public static final byte[]		STR_SG_MM	={(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,0x3a,};
 		/**
 		 * STR_SG_YQTS and STR_SG_YQTS1 share their first eight bytes. After that, YQTS uses
 		 * two-byte values where YQTS1 uses single bytes, so their lengths differ.
 		 */
 		public static final byte[]		STR_SG_YQTS	={(byte)0xd3,(byte)0xd1,(byte)0xc7,(byte)0xe9,(byte)0xcc,(byte)0xe1,(byte)0xca,(byte)0xbe,(byte)0xa3,(byte)0xba,0x28,(byte)0xc7,(byte)0xeb,(byte)0xc0,(byte)0xce,(byte)0xbc,(byte)0xc7,(byte)0xd5,(byte)0xca,(byte)0xba,(byte)0xc5,(byte)0xa3,(byte)0xac,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,(byte)0xa3,(byte)0xac,(byte)0xb5,(byte)0xda,(byte)0xd2,(byte)0xbb,(byte)0xb4,(byte)0xce,(byte)0xb5,(byte)0xc7,(byte)0xc2,(byte)0xbc,(byte)0xbd,(byte)0xa8,(byte)0xd2,(byte)0xe9,(byte)0xd0,(byte)0xde,(byte)0xb8,(byte)0xc4,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,0x29,};
 		public static final byte[]		STR_SG_XGMM	={(byte)0xd0,(byte)0xde,(byte)0xb8,(byte)0xc4,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,};
 		public static final byte[]		STR_SG_FH	={(byte)0xb7,(byte)0xb5,(byte)0xbb,(byte)0xd8,};

 		public static final byte[]		STR_SG_YQTS1	={(byte)0xd3,(byte)0xd1,(byte)0xc7,(byte)0xe9,(byte)0xcc,(byte)0xe1,(byte)0xca,(byte)0xbe,0x3a,0x28,(byte)0xc7,(byte)0xeb,(byte)0xc0,(byte)0xce,(byte)0xbc,(byte)0xc7,(byte)0xd5,(byte)0xca,(byte)0xba,(byte)0xc5,0x2c,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,0x29,};
 		/**
 		 * The last five bytes equal STR_SG_MM in full. The first two bytes are its own.
 		 */
 		public static final byte[]		STR_SG_XMM	={(byte)0xd0,(byte)0xc2,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,0x3a,};
 		public static final byte[]		STR_SG_CJXZH	={(byte)0xb4,(byte)0xb4,(byte)0xbd,(byte)0xa8,(byte)0xd0,(byte)0xc2,(byte)0xd5,(byte)0xca,(byte)0xba,(byte)0xc5,0x3a,};
 		public static final byte[]		STR_SG_QSRMM	={(byte)0xc7,(byte)0xeb,(byte)0xca,(byte)0xe4,(byte)0xc8,(byte)0xeb,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,0x3a,};
 		
 		/**
 		 * A long mixed array where two single-byte values appear among the two-byte ones.
 		 * Splitting it by a fixed two-byte step would misalign after those bytes.
 		 */
 		public static final byte[]		STR_SG_BZ	={(byte)0xb1,(byte)0xb8,(byte)0xd7,(byte)0xa2,0x3a,0x28,(byte)0xd7,(byte)0xd6,(byte)0xc4,(byte)0xb8,(byte)0xbb,(byte)0xf2,(byte)0xca,(byte)0xfd,(byte)0xd7,(byte)0xd6,0x2c,(byte)0xbd,(byte)0xa8,(byte)0xd2,(byte)0xe9,(byte)0xca,(byte)0xb9,(byte)0xd3,(byte)0xc3,(byte)0xb1,(byte)0xbe,(byte)0xc8,(byte)0xcb,(byte)0xca,(byte)0xd6,(byte)0xbb,(byte)0xfa,(byte)0xba,(byte)0xc5,(byte)0xc2,(byte)0xeb,(byte)0xbb,(byte)0xf2,0x71,0x71,(byte)0xba,(byte)0xc5,0x2c,(byte)0xbd,(byte)0xf6,(byte)0xd3,(byte)0xc3,(byte)0xd3,(byte)0xda,(byte)0xd5,(byte)0xd2,(byte)0xbb,(byte)0xd8,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,(byte)0xba,(byte)0xcd,(byte)0xb3,(byte)0xe9,(byte)0xbd,(byte)0xb1,(byte)0xd3,(byte)0xc3,0x29,};
 		public static final byte[]		STR_SG_SQ	={(byte)0xc9,(byte)0xea,(byte)0xc7,(byte)0xeb,};
 		
 		/**
 		 * Eight bytes. STR_GAME_TITLE2 beside it uses only values below 0x80.
 		 */
 		public static final byte[]		STR_GAME_TITLE	={(byte)0xbb,(byte)0xc3,(byte)0xcf,(byte)0xeb,(byte)0xc8,(byte)0xfd,(byte)0xb9,(byte)0xfa,};
 		public static final byte[]		STR_GAME_TITLE2	={0x4f,0x4e,0x4c,0x49,0x4e,0x45,};
  	
 		
 		/**
 		 * The five 400_I labels are four bytes each. They are separate from the slot constants
 		 * BMP_SANGUO_400_i1 to _i5, and nothing here pairs them.
 		 */
 		public static final byte[]		STR_400_I1	={(byte)0xd7,(byte)0xb4,(byte)0xcc,(byte)0xac,};
 		public static final byte[]		STR_400_I2	={(byte)0xc5,(byte)0xc5,(byte)0xd0,(byte)0xd0,};
 		public static final byte[]		STR_400_I3	={(byte)0xba,(byte)0xc3,(byte)0xd3,(byte)0xd1,};
 		public static final byte[]		STR_400_I4	={(byte)0xc0,(byte)0xde,(byte)0xcc,(byte)0xa8,};
 		public static final byte[]		STR_400_I5	={(byte)0xb1,(byte)0xa6,(byte)0xbf,(byte)0xe2,};
 		
 		public static final byte[]		STR_SG_QSD	={(byte)0xc7,(byte)0xeb,(byte)0xc9,(byte)0xd4,(byte)0xb5,(byte)0xc8,0x2e,0x2e,0x2e,};
 		/**
 		 * Begins with the four bytes of STR_BACK. Like STR_SG_QSD, it ends with the same three
 		 * bytes that end STR_NET_WAIT.
 		 */
 		public static final byte[]		STR_SG_FHZ	={(byte)0xb7,(byte)0xb5,(byte)0xbb,(byte)0xd8,(byte)0xd6,(byte)0xd0,0x2e,0x2e,0x2e,};
 		
 		public static final byte[]		STR_ZC_HAS_ZH_MSG	={(byte)0xd5,(byte)0xcb,(byte)0xba,(byte)0xc5,(byte)0xc3,(byte)0xdc,(byte)0xc2,(byte)0xeb,(byte)0xd6,(byte)0xbb,(byte)0xc4,(byte)0xdc,(byte)0xca,(byte)0xb9,(byte)0xd3,(byte)0xc3,(byte)0xd3,(byte)0xa2,(byte)0xce,(byte)0xc4,(byte)0xba,(byte)0xcd,(byte)0xca,(byte)0xfd,(byte)0xd7,(byte)0xd6,0x2c,(byte)0xc7,(byte)0xeb,(byte)0xd6,(byte)0xd8,(byte)0xd0,(byte)0xc2,(byte)0xca,(byte)0xe4,(byte)0xc8,(byte)0xeb,0x2e,};
 		public static final byte[]		STR_INPUT_SZ_MSG	={(byte)0xc7,(byte)0xeb,(byte)0xca,(byte)0xe4,(byte)0xc8,(byte)0xeb,(byte)0xd5,(byte)0xfd,(byte)0xc8,(byte)0xb7,(byte)0xb5,(byte)0xc4,(byte)0xca,(byte)0xfd,(byte)0xd7,(byte)0xd6,0x2e,};
 		
 		public static final byte[]		STR_KSHF		={(byte)0xbf,(byte)0xec,(byte)0xcb,(byte)0xd9,(byte)0xbb,(byte)0xd6,(byte)0xb8,(byte)0xb4,};
 		/**
 		 * The first four bytes are STR_JX and the last four are STR_ZD, held as one array rather
 		 * than joined from them.
 		 */
 		public static final byte[]		STR_JXZD		={(byte)0xbc,(byte)0xcc,(byte)0xd0,(byte)0xf8,(byte)0xd5,(byte)0xbd,(byte)0xb6,(byte)0xb7,};
 		public static final byte[]		STR_FIGHT_ZDZD={(byte)0xd7,(byte)0xd4,(byte)0xb6,(byte)0xaf,(byte)0xd5,(byte)0xbd,(byte)0xb6,(byte)0xb7,};
 		public static final byte[]		STR_FIGHT_SDCZ={(byte)0xca,(byte)0xd6,(byte)0xb6,(byte)0xaf,(byte)0xb2,(byte)0xd9,(byte)0xd7,(byte)0xf7,};
 		
 		public static final byte[]		STR_FT_REPLAY_InfoTip	={(byte)0xc9,(byte)0xcf,(byte)0xcf,(byte)0xc2,(byte)0xbc,(byte)0xfc,(byte)0xb2,(byte)0xe9,(byte)0xbf,(byte)0xb4,(byte)0xd0,(byte)0xc5,(byte)0xcf,(byte)0xa2,0x2c,0x2a,(byte)0xba,(byte)0xc5,(byte)0xd6,(byte)0xd8,(byte)0xb2,(byte)0xa5,(byte)0xa3,(byte)0xac,0x23,(byte)0xc7,(byte)0xd0,(byte)0xbb,(byte)0xbb,(byte)0xc4,(byte)0xa3,(byte)0xca,(byte)0xbd,};
 		
 		/**
 		 * STR_SG_XSMS and STR_SG_YJMS are eight bytes each and share their last four.
 		 */
 		public static final byte[]		STR_SG_XSMS	={(byte)0xd0,(byte)0xc0,(byte)0xc9,(byte)0xcd,(byte)0xc4,(byte)0xa3,(byte)0xca,(byte)0xbd,};
 		public static final byte[]		STR_SG_YJMS	={(byte)0xd1,(byte)0xd0,(byte)0xbe,(byte)0xbf,(byte)0xc4,(byte)0xa3,(byte)0xca,(byte)0xbd,};
  	
 		public static final byte[]		STR_FT_SDZ	={(byte)0xcb,(byte)0xd9,0x3a,0x25,0x64,};
 		
 		/**
 		 * STR_FT_REPLAY_TJ, FX, PL and SC are six bytes each. Each ends with the same single-byte
 		 * value followed by 0x31, 0x32, 0x33 and 0x34 in turn, while LX and GKLX share their last
 		 * four bytes.
 		 */
 		public static final byte[]		STR_FT_REPLAY_LX		={(byte)0xc2,(byte)0xbc,(byte)0xcf,(byte)0xf1,};
 		public static final byte[]		STR_FT_REPLAY_TJ		={(byte)0xcd,(byte)0xc6,(byte)0xbc,(byte)0xf6,0x2d,0x31,};
 		public static final byte[]		STR_FT_REPLAY_FX		={(byte)0xb7,(byte)0xd6,(byte)0xcf,(byte)0xed,0x2d,0x32,};
 		public static final byte[]		STR_FT_REPLAY_PL		={(byte)0xc6,(byte)0xc0,(byte)0xc2,(byte)0xdb,(byte)0x2d,0x33,};
 		public static final byte[]		STR_FT_REPLAY_SC		={(byte)0xca,(byte)0xd5,(byte)0xb2,(byte)0xd8,(byte)0x2d,0x34,};
 		public static final byte[]		STR_FT_REPLAY_GKLX	={(byte)0xb9,(byte)0xdb,(byte)0xbf,(byte)0xb4,(byte)0xc2,(byte)0xbc,(byte)0xcf,(byte)0xf1,};
 		public static final byte[]		STR_FT_REPLAY_JXYX	={(byte)0xbc,(byte)0xcc,(byte)0xd0,(byte)0xf8,(byte)0xd3,(byte)0xce,(byte)0xcf,(byte)0xb7,};

		public static final byte[]		STR_SG_KJJLB	={(byte)0xbf,(byte)0xec,(byte)0xbd,(byte)0xdd,(byte)0xbc,(byte)0xfc,(byte)0xc1,(byte)0xd0,(byte)0xb1,(byte)0xed,};
 		/**
 		 * Before its last byte, it ends with the eight bytes of STR_KSHF, kept as a copy inside
 		 * this array.
 		 */
 		public static final byte[]		STR_SG_KSCY		={(byte)0xc6,(byte)0xf8,(byte)0xd1,(byte)0xaa,(byte)0xb2,(byte)0xbb,(byte)0xd7,(byte)0xe3,(byte)0xd2,(byte)0xbb,(byte)0xb0,(byte)0xeb,(byte)0xa3,(byte)0xac,(byte)0xc7,(byte)0xeb,(byte)0xbf,(byte)0xec,(byte)0xcb,(byte)0xd9,(byte)0xbb,(byte)0xd6,(byte)0xb8,(byte)0xb4,0x21,};
 		public static final byte[]		STR_SG_BNFY		={(byte)0xb4,(byte)0xcb,(byte)0xc6,(byte)0xb5,(byte)0xb5,(byte)0xc0,(byte)0xb2,(byte)0xbb,(byte)0xc4,(byte)0xdc,(byte)0xb7,(byte)0xa2,(byte)0xd1,(byte)0xd4,0x21,};
 		/**
 		 * The final text constant: nine bytes, eight of them two-byte values followed by one
 		 * single-byte value.
 		 */
 		public static final byte[]		STR_SG_ZWXX		={(byte)0xd4,(byte)0xdd,(byte)0xce,(byte)0xde,(byte)0xcf,(byte)0xfb,(byte)0xcf,(byte)0xa2,0x21,};

}
