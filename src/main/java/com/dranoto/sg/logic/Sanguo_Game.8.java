package com.dranoto.sg.logic;

import android.os.Bundle;
import android.os.Message;

import com.dranoto.sg.LwsgActivity;
import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Fight_replay_role_item_point;
import com.dranoto.sg.bean.Page_Item_Point;

public class Sanguo_Game {
    public int sg_fight_is_replay = 0;//是否正在播放录像
    public int sg_fight_record_state;
    public int sg_fight_teamid;
    public int sg_fight_sel_kshf;
    public int sg_fight_is_kshf = 0;
    public int sg_fight_sel_jxzd;
    public int sg_fight_is_jxzd = 0;
    public int sg_fight_replay_flash = 0;
    public int sg_fight_replay_is_suspend = 0;//录像暂停
    public int sg_fight_replay_model;//1.自动记录播放，2.自动播放
    public int sg_fight_replay_sel_role_index = 0;
    public int sg_Replay_fight_id = 0;
    public int sg_fight_bout_index = 0;//回合
    public int sg_game_timex = 0;
    public String sg_sid = null;
    public short sg_page_display_bk_x = 0;
    public short sg_fight_bg_state = 0;//根据bg_state确定是什么游戏界面
    public short sg_fight_sub_state;//在战斗状态中的小状态

    public short sg_fight_sel_tg_id;//选择的攻击目标id
    public short sg_fight_sel_skillid;
    public short sg_fight_sel_has_skill;
    public short sg_fight_sel_state;
    // 0方块底部选择, 1攻击选择, 2技能选择, 3技能攻击目标选择, 4物品选择, 5技能己方目标选择
    public short sg_fight_sel_skill_index;
    public short sg_fight_sel_item_index;
    public short sg_fight_sel_item_need_rf;
    public short sg_fight_sel_role;
    public short sg_fight_sel_has_zx;
    public short sg_fight_item_type;
    // -1自动状态，0攻击状态，1是补给物品，2是移动货物

    public int sg_fight_auto;
    public int sg_player_operation_limit = 0;
    public int sg_fight_sel_goodsID;

    public short sg_fight_result_msg_count;
    public short sg_fight_result_msg_index;
    public byte[][] sg_fight_result_MSGs = new byte[12][];

    //sg_chat_type
    public byte sg_site_chat_type;
    // 0.综合 1.当前 2.组队 3.帮派 4.贸易 5.私聊

    /**
     * 点击战斗和录像中的一些button
     */

    void sg_FTG_Replay(int nX, int nY) {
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

        if (nX > 23 && nX < 50 && nY > 261 && nY < 287) {//跳到第一回合
            sg_fight_bg_state = 0;
            sg_fight_sub_state = 3;
            connect_net.sendSanguo(596, sg_sid, 1, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
        } else if (nX > 60 && nX < 78 && nY > 261 && nY < 287) {
            //上一步
            sg_fight_bg_state = 0;
            sg_fight_sub_state = 3;
            connect_net.sendSanguo(596, sg_sid,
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
            connect_net.sendSanguo(596, sg_sid, sg_fight_bout_index + 1, sg_Replay_fight_id, 0, 0, 0, "", "", "", 1);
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
        if (nX >= 167 && nX <= 232 && nY >= 291 && nY <= 315) {
            //退出战斗
            connect_net.sendSanguo(564, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
        }
    }

    public void sg_FTG_mouse(int nX, int nY) {
        int i;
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
                                connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 6,
                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX > 116 && nX < 155 && nY >= 132 && nY <= 157) {//物品
                            if ((sg_player_operation_limit & 8) <= 0) {
                                sg_fight_sel_item_index = 3;
                                sg_fight_sel_goodsID = 0;
                                connect_net.sendSanguo(700, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX >= 80 && nX < 116 && nY >= 148 && nY <= 173) {//宝具
                            if (((sg_player_operation_limit & 0x10) <= 0) && (sg_fight_sel_role == 6)) {
                                sg_fight_sel_item_index = 4;
                                connect_net.sendSanguo(705, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX > 116 && nX < 155 && nY >= 164 && nY <= 189) {//召唤
                            if (((sg_player_operation_limit & 0x20) <= 0) && (sg_fight_sel_role == 6)) {
                                sg_fight_sel_item_index = 5;
                                connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 4,
                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                sg_fight_sel_item_need_rf = 1;
                            }
                        } else if (nX >= 80 && nX < 116 && nY >= 180 && nY <= 205) {//逃跑
                            if ((sg_player_operation_limit & 0x40) <= 0) {
                                sg_fight_sel_item_index = 6;
                                connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 5,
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
                                                connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 1,
                                                        sg_fight_Players[sg_fight_sel_tg_id].obj_type, 0, 0, "", "", "", 1);
                                            } else {
                                                sg_fight_sel_tg_id = (short) i;
                                                connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 2,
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
                            for (i = 6; i < 10; i++) {
                                if (sg_fight_Players[i].state >= 0 && (sg_FTG_role_Alive(i) != 0 || i == 6)) {
                                    if (nX >= sg_fight_Players[i].x && nX <= sg_fight_Players[i].x + 30
                                            && nY >= sg_fight_Players[i].y && nY <= sg_fight_Players[i].y + 35) {
                                        if (sg_fight_sel_state == 4 && sg_fight_sel_goodsID > 0) {
                                            sg_fight_sel_tg_id = (short) i;
                                            connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 3,
                                                    sg_fight_Players[sg_fight_sel_tg_id].obj_type, sg_fight_sel_goodsID, 0, "", "", "", 1);
                                        } else if (sg_fight_sel_state == 5) {
                                            sg_fight_sel_tg_id = (short) i;
                                            connect_net.sendSanguo(508, sg_sid, sg_fight_Players[sg_fight_sel_tg_id].role_id, 2,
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
                } else if (bb < 3 && temp.equals("1")) {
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
                    connect_net.sendSanguo(500, sg_sid, sg_fight_teamid, 0, 0, 0, 0, "", "", "", 1);
                    sg_fight_sel_jxzd = 2;
                } else if (sg_fight_sel_jxzd == 2 || sg_fight_sel_kshf == 2) {
                    sg_fight_sel_jxzd = -1;
                    sg_fight_sel_kshf = -1;
                } else {
                    sg_gn_sel = 2;
                    connect_net.sendSanguo(100, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
                }
                sg_fight_sel_item_need_rf = 1;
            }
        }
    }

    /**
     * 在版本说明里得点击升级按钮
     */
    public void sg_upgrade_info_mouse(int nX, int nY) {
        connect_net.sendSanguo(100, sg_sid, 0, 0, 0, 0, 0, "", "", "", 1);
    }

    public void sg_MENU_UP() {
        if (sg_gn_sel > 0) {
            sg_gn_sel--;
        } else {
            sg_gn_sel = 3;
        }
        sg_gn_need_fl = true;
    }

    public void sg_MENU_DOWN() {
        if (sg_gn_sel < 3) {
            sg_gn_sel++;
        } else {
            sg_gn_sel = 0;
        }
        sg_gn_need_fl = true;
    }

    public void sg_MENU_Sel() {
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
                connect_net.sendSanguo(7, "", 0, 0, 0, tmem, Sanguo_h.cid, "",
                        "", "", 1);
                return;
            }
            connect_net.sendSanguo(2, "", 0, 0, 0, 0, Sanguo_h.cid, sg_user_phone, sg_user_password, "",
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
        Message msg = new Message();
        msg.what = 80;
        Bundle bb = new Bundle();
        bb.putString("username", sg_user_phone);
        bb.putString("userpass", sg_user_password);
        msg.setData(bb);
        LwsgActivity.mHandler.sendMessage(msg);
    }

    public boolean sg_chat_need_fl;
    public boolean sg_gn_need_fl;
    private Game_Canvas canvas;

    /**
     * 保存当前设备手机号和登录密码
     */
    public String sg_user_phone = "";
    public String sg_user_password = "";
    public String sg_user_phone1 = null;
    public String sg_user_phone2 = null;
    public String sg_user_phone3 = null;
    public String sg_user_password1 = null;
    public String sg_user_password2 = null;
    public String sg_user_password3 = null;
    public byte sg_gn_sel;
    public Page_Item_Point[] sg_page_points = new Page_Item_Point[200];//page的大小尺寸
    public Fight_PlayerUI_Info[] sg_fight_Players = new Fight_PlayerUI_Info[10];
    public Fight_replay_role_item_point[] sg_fight_replay_role_item_points = new Fight_replay_role_item_point[10];
    public Game_Connect connect_net;
}
