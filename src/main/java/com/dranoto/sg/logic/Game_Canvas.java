package com.dranoto.sg.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.dranoto.sg.bean.Fight_ACT_Info;
import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.bean.Fight_USER_Info_TMP;
import com.dranoto.sg.bean.Page_Item_Point;
import com.dranoto.sg.bean.Page_nr_Item;
import com.dranoto.sg.bean.Upgrade_Info;
import com.dranoto.sg.util.Util;

//游戏画布：触屏与按键输入, 游戏主循环, 画面 (美术未重建, 只画各界面的文字)
public class Game_Canvas extends View implements Runnable {
    /**
     * Screen pixels per game unit, static and overwritten by each new view. Game x runs 0..240, so
     * a 480-pixel-wide screen gives 2 and a touch at pixel 300 lands on game x 150.
     */
    public static float scaleWidth = 1, scaleHeight = 1;   // 屏幕像素 / 游戏坐标 (240 宽)
    public Sanguo_Game sg;
    public boolean isPause = false;
    public boolean gameout = false;
    public boolean parser_working = false;
    public Bitmap mSCBitmap;            // 游戏画面
    public Bitmap mSCBitmap_clip_old;   // 翻页前的页面截图
    public int height;                  // 游戏高 (游戏坐标)
    private final PointF downPoint = new PointF();
    private final Paint paint = new Paint();

    public Game_Canvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        height = Util.gameHeight;
        scaleWidth = Util.screenWidth / 240f;
        // Height scales by the game height, not 240. A 320-high game on 640 pixels gives 2.
        scaleHeight = Util.screenHeight / (float) height;
        // The bitmap is in screen pixels. sg_draw scales its canvas so drawing in game units fills
        // it.
        mSCBitmap = Bitmap.createBitmap(Util.screenWidth, Util.screenHeight, Bitmap.Config.ARGB_8888);
        Game_Connect connect = new Game_Connect(this);
        sg = new Sanguo_Game(connect, this);
        sg.load_phone_password();   // 保存的账号
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The loop thread starts here and reads sg and mSCBitmap at once, so both must be set
        // before this line.
        new Thread(this).start();
    }

    // 游戏主循环
    public void run() {
        // Counts every 50 ms pass, paused or not, so frame % 20 is about one second and frame %
        // 100 about five.
        long frame = 0;
        while (!gameout) {
            if (!isPause) {
                // sg_game_timex advances only while unpaused. % 200 is about ten seconds and % 60
                // about three.
                sg.sg_game_timex++;
                if (sg.sg_msg_box_type != 0 && sg.msgBox_h < sg.sg_msg_box_size) {
                    // The message box grows 40 units a frame and stops at its full size. For size
                    // 100 it goes 40, 80, 100.
                    sg.msgBox_h = Math.min(sg.msgBox_h + 40, sg.sg_msg_box_size);
                }
                Util.need_CurtainEffect = 0;
                try {
                    // At most one of these per frame. The chat refresh is skipped while
                    // sg_helpmsg_type is 2.
                    if (sg.sg_game_state == 1 && sg.sg_game_timex % 200 == 0 && sg.sg_helpmsg_type != 2) {
                        sg.sg_send_GetWChat();     // 地图上的聊天刷新 (引导中只发引导的动作)
                    } else if (sg.sg_game_state == 310 && sg.sg_game_timex % 60 == 0 && !sg.sg_net_wait) {
                        sg.gln_WaitPage_RF();      // 等待页自动刷新
                    } else if (sg.sg_game_state == 95 && sg.sg_fight_Players != null) {
                        sg_fight_frame();
                    }
                    // Drawing follows the logic step so the frame shows its changes. An exception
                    // from either drops only this frame; the loop and postInvalidate go on.
                    sg_draw();
                } catch (RuntimeException e) {
                    // 画面与逻辑线程同时改动数据时, 这一帧跳过
                }
                postInvalidate();
            }
            // The increment sits here so it happens on paused passes too. Both second counters
            // keep running while paused.
            if (++frame % 20 == 0 && sg.sg_attention_time > 0) {
                sg.sg_attention_time--;        // 提示文字的秒数
            }
            if (frame % 20 == 0 && sg.sg_helpmsg_warning > 0) {
                sg.sg_helpmsg_warning--;       // 引导中点错的警告
            }
            if (frame % 100 == 0) {
                Sanguo_Game.closeOverdueRmsDb();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the loop the same way gameout does.
                break;
            }
        }
        // finish is posted so it runs on the UI thread, not on this loop thread.
        post(new Runnable() {
            public void run() {
                ((Activity) getContext()).finish();
            }
        });
    }

    // 战斗: 选择时限, 等待时查询, 回合播放, 录像的下一回合
    void sg_fight_frame() {
        long now = System.currentTimeMillis();
        for (Fight_PlayerUI_Info p : sg.sg_fight_Players) {
            // Runs every frame, so any other change to x lasts only until the next frame.
            p.x = p.init_x;     // 入场: 从右侧偏移处回到原位 (无动画)
        }
        switch (sg.sg_fight_sub_state) {
        case 1:
            // Not during a replay or while waiting. Fires when auto is on, or when the time limit
            // has passed. A limit of 30 means 30000 ms after sg_fight_round_time; a limit of 0
            // never fires unless auto is on.
            if (!sg.sg_net_wait && sg.sg_fight_is_replay == 0 && (sg.sg_fight_auto == 1
                    || sg.sg_fight_sub_left_time > 0 && now - sg.sg_fight_round_time > sg.sg_fight_sub_left_time * 1000L)) {
                // Reset before the call so the next frame does not fire again.
                sg.sg_fight_round_time = now;
                sg.sg_FTG_Def_ATK();
            }
            break;
        case 2:
            // Polls every 20 ticks, about once a second. A replay advances only in model 2, not
            // suspended, and while bouts remain.
            if (!sg.sg_net_wait && sg.sg_game_timex % 20 == 0) {
                if (sg.sg_fight_is_replay == 0) {
                    sg.sg_FTG_rf_now_log();
                } else if (sg.sg_fight_replay_model == 2 && sg.sg_fight_replay_is_suspend == 0
                        && sg.sg_fight_bout_index < sg.sg_fight_bout_count) {
                    sg.sg_FTG_video_rf_now_log();
                }
            }
            break;
        case 3:
            // One action is played every 10 frames, about half a second.
            if (++sg.sg_fight_round_acr_timer < 10) {
                break;
            }
            sg.sg_fight_round_acr_timer = 0;
            if (sg.sg_fight_round_acr_index < sg.sg_fight_round_acr_count) {
                Fight_ACT_Info act = sg.sg_fight_round_act[sg.sg_fight_round_acr_index++];
                for (int i = 0; i < act.tps_count; i++) {
                    Fight_PlayerUI_Info p = sg.sg_fight_Players[act.user_tps[i].indexID];
                    // Clamped to 0..max. hp 90 of 100 with +40 gives 100, and -120 gives 0.
                    p.hp = Math.max(0, Math.min(p.hp_max, p.hp + act.user_tps[i].c_hp));
                    p.mp = Math.max(0, Math.min(p.mp_max, p.mp + act.user_tps[i].c_mp));
                }
                break;
            }
            // After the last action, the snapshot overrides every slot whose abl is 1. Final hp,
            // mp and state come from it, not from the summed changes. Both arrays need 10 entries.
            for (int i = 0; i < 10; i++) {
                Fight_USER_Info_TMP t = sg.sg_fight_Players_tmp[i];
                if (t.abl == 1) {
                    sg.sg_fight_Players[i].hp = t.hp;
                    sg.sg_fight_Players[i].mp = t.mp;
                    sg.sg_fight_Players[i].state = t.state;
                }
            }
            // Order matters: a finished fight wins over replay, and only a live fight opens a new
            // choice.
            if (sg.sg_fight_over == 1) {
                sg.change_FightSubState(9);
            } else if (sg.sg_fight_is_replay == 1) {
                sg.change_FightSubState(2);
            } else {
                sg.sg_FTG_init_act_sel();   // 下一回合由主角 (6) 先选
                sg.change_FightSubState(1);
            }
            break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are turned into game units before any game code sees them.
        float x = event.getX() / scaleWidth, y = event.getY() / scaleHeight;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(x, y);
            sg.sg_MouseDOWN((int) x, (int) y);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The move, as a delta from the down point, is given before the release. Only DOWN and
            // UP are handled; MOVE events are ignored.
            sg.sg_MouseMove(new PointF(x - downPoint.x, y - downPoint.y), new PointF(x, y), downPoint);
            sg.sg_MouseUP((int) x, (int) y);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed, so none reaches the default handling.
        sg.sg_KeyPressed(keyCode);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        sg.sg_KeyReleased(keyCode);
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new MyInputConnection(this, false, sg);
    }

    // 从二级页面返回时刷新画面
    public void sg_draw_page_back_flash() {
        postInvalidate();
    }

    // 400 高屏幕底部工具栏的选中项
    public void draw_400_tool_sel() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shares the lock with sg_draw, so the copy never interleaves with a redraw.
        synchronized (mSCBitmap) {
            canvas.drawBitmap(mSCBitmap, 0, 0, null);
        }
    }

    // 替代画面：底色, 界面状态, 当前界面的文字与可点的框
    void sg_draw() {
        synchronized (mSCBitmap) {
            // A fresh canvas each frame. The scale lets every coordinate below be in game units.
            Canvas c = new Canvas(mSCBitmap);
            c.scale(scaleWidth, scaleHeight);
            c.drawColor(Color.rgb(40, 30, 20));
            paint.setColor(Color.WHITE);
            paint.setTextSize(12);
            c.drawText("state " + sg.sg_game_state, 4, 14, paint);
            // The picture is drawn before the screen's own content, so text drawn later lands on
            // top of it.
            if ((sg.sg_game_state == 205 || sg.sg_game_state == 110 || sg.sg_game_state == 310) && sg.sg_page_img_bmp != null) {
                c.drawBitmap(sg.sg_page_img_bmp, 180, 24, null);   // 下载的图片, 先画, 文字在它之上
                box(c, 180, 24, 180 + sg.sg_page_img_bmp.getWidth(), 24 + sg.sg_page_img_bmp.getHeight(), "图", false);
            }
            switch (sg.sg_game_state) {
            case 20:
                byte[][] menu = {Sanguo_h.STR_SG_MENU_KSJR, Sanguo_h.STR_SG_MENU_DLYX, Sanguo_h.STR_SG_MENU_ZCZH, Sanguo_h.STR_SG_MENU_TC};
                for (int i = 0; i < menu.length; i++) {
                    // Rows are 21 apart from y 212: a is 212..232, b 233..253, c 254..274.
                    box(c, 60, 212 + i * 21, 180, 232 + i * 21, (char) ('a' + i) + ". " + gb(menu[i]), sg.sg_gn_sel == i);
                }
                break;
            case 7:
                c.drawText("账号 " + sg.sg_user_phone, 40, 120, paint);
                c.drawText("密码 " + sg.sg_user_password, 40, 140, paint);
                break;
            case 2:
                box(c, 44, 38, 175, 54, "账号 " + sg.sg_user_phone, sg.sg_Logon_game_index == 0);
                box(c, 175, 38, 191, 54, "v", sg.sg_Logon_game_index == 1);
                box(c, 44, 55, 191, 71, "密码 " + sg.sg_user_password, sg.sg_Logon_game_index == 2);
                box(c, 75, 210, 170, 234, "登录", sg.sg_Logon_game_index == 3);
                box(c, 160, 290, 235, 314, "修改密码", false);
                box(c, 10, 290, 75, 314, "返回", false);
                break;
            case 6:
                box(c, 88, 38, 235, 54, "账号 " + sg.sg_user_phone, sg.sg_gn_sel == 0);
                box(c, 88, 55, 235, 71, "密码 " + sg.sg_user_password, sg.sg_gn_sel == 1);
                box(c, 75, 230, 169, 254, "注册", sg.sg_gn_sel == 2);
                box(c, 10, 290, 75, 314, "返回", false);
                break;
            case 9:
                box(c, 64, 38, 211, 54, "账号 " + sg.sg_user_phone, sg.sg_change_password_index == 0);
                box(c, 64, 55, 211, 71, "密码 " + sg.sg_user_password, sg.sg_change_password_index == 1);
                box(c, 64, 72, 211, 88, "新密码 " + sg.sg_user_new_password, sg.sg_change_password_index == 2);
                box(c, 75, 230, 169, 254, "确定", sg.sg_change_password_index == 3);
                box(c, 10, 290, 75, 314, "返回", false);
                break;
            case 12:
                // Newest first. Empty slots are skipped without a gap, so the selection index
                // counts shown rows, not slots.
                String[] saved = {sg.sg_user_phone3, sg.sg_user_phone2, sg.sg_user_phone1};
                for (int i = 0, row = 0; i < saved.length; i++) {
                    if (saved[i] != null) {
                        box(c, 44, 44 + row * 16, 191, 60 + row * 16, saved[i], sg.sg_Select_Accounts_index == row++);
                    }
                }
                break;
            case 30:
                for (int i = 0; i < 5 && sg.area_list != null && sg.sg_page_id * 5 + i < sg.area_list.length; i++) {
                    // Five areas per page. k is the index in the whole list, and the selection is
                    // compared with it.
                    int k = sg.sg_page_id * 5 + i;
                    box(c, 20, 37 + i * 32, 220, 62 + i * 32, gb(sg.area_list[k].name), sg.sg_page_display_index == k);
                }
                box(c, 25, 200, 89, 223, "上页", false);
                box(c, 150, 200, 214, 223, "下页", false);
                box(c, 75, 284, 159, 313, "进入", false);
                box(c, 161, 298, 235, 319, "返回", false);
                break;
            case 60:
                for (int i = 0; i < 3; i++) {
                    // A slot holds a role only when it is non-null with an id above 0.
                    boolean has = sg.login_role_list[i] != null && sg.login_role_list[i].id > 0;
                    box(c, 20, 38 + i * 75, 220, 103 + i * 75, has ? gb(sg.login_role_list[i].name) + " "
                            + gb(sg.login_role_list[i].role) : "创建角色", sg.sg_page_display_index == i);
                }
                box(c, 75, 270, 159, 296, "进入", false);
                box(c, 161, 298, 235, 319, "返回", false);
                break;
            case 50:
                box(c, 40, 38, 200, 62, "名字 " + sg.input_name, false);
                box(c, 105, 70, 139, 95, "男", sg.sg_user_info.sex == 1);
                box(c, 148, 70, 179, 95, "女", sg.sg_user_info.sex == 0);
                for (int i = 0; i < 3; i++) {
                    box(c, 83 + i * 42, 103, 118 + i * 42, 128, "类" + (i + 1), sg.sg_user_info.roletype == i + 1);
                    box(c, 40 + i * 60, 163, 90 + i * 60, 213, "体" + (i + 1), sg.sg_user_info.hp == i + 1);
                }
                box(c, 73, 280, 159, 296, "创建", sg.sg_page_display_index == 5);
                box(c, 161, 298, 235, 319, "返回", false);
                break;
            case 1:
                draw_site(c);
                break;
            case 110:
            case 310:
                draw_page(c);
                break;
            case 205:
                c.drawText(gb(sg.sg_dialog_npc_name), 8, 40, paint);
                int y = text(c, gb(sg.sg_dialog_content), 8, 90, 224);
                for (int i = 0; i < sg.sg_dialog_sel_count && sg.sg_dialog_type == 2; i++) {
                    // Choices start no higher than y 175 and sit 2 apart. Each rectangle is
                    // recorded so touches can find it.
                    y = Math.max(y, 175) + (i == 0 ? 0 : 2);
                    point(i, i, 20, y, 220, y + 18);
                    box(c, 20, y, 220, y + 18, gb(sg.sg_dialog_sel_item[i]), sg.sg_sel_index == i);
                    y += 18;
                }
                box(c, 167, 291, 233, 315, "返回", false);
                break;
            case 198:
                // Twelve keys in three columns, stopping at the first empty slot.
                for (int i = 0; i < 12 && sg.keyboard_gn_list[i] != null; i++) {
                    box(c, 35 + i % 3 * 60, 87 + i / 3 * 30, 85 + i % 3 * 60, 107 + i / 3 * 30,
                            gb(sg.keyboard_gn_list[i].name), sg.sg_keyboard_index == i);
                }
                box(c, 24, 210, 91, 236, "返回", false);
                break;
            case 95:
                if (sg.sg_fight_Players != null) {
                    draw_fight(c);
                }
                break;
            case 65:
                draw_chat_types(c, 21);
                for (int i = 0; i < sg.sg_site_chat_size && i < 12; i++) {
                    point(i, i, 8, 50 + i * 20, 232, 68 + i * 20);
                    c.drawText(gb(sg.sg_site_chat[i].name) + ": " + gb(sg.sg_site_chat[i].content), 8, 64 + i * 20, paint);
                }
                // An entry with x1 0 ends the list of touchable rows.
                point(Math.min(sg.sg_site_chat_size, 12), 0, 0, 0, 0, 0);
                box(c, 8, 291, 75, 315, "刷新", false);
                box(c, 88, 291, 153, 315, "发言", false);
                box(c, 167, 291, 233, 315, "返回", false);
                sg.sg_dialog_draw_ok = 1;
                break;
            }
            if (height >= 400 && (sg.sg_game_state == 1 || sg.sg_game_state == 110 || sg.sg_game_state == 310 || sg.sg_game_state == 65)) {
                c.drawText("工具 " + sg.sg_400_group_index + "/3", 96, 332, paint);   // 400 高屏幕的工具栏 (图标为美术, 未重建)
                for (int i = 0; i < 5; i++) {
                    // The five toolbar slots are selected as sg_sel_index -41 to -45.
                    box(c, i * 48, 336, i * 48 + 47, 398, String.valueOf(i + 1), sg.sg_sel_index == -41 - i);
                }
            }
            if (Sanguo_h.sg_UPGRADE_INFO == 1) {     // 升级信息, 点击或按键关闭
                // Centered on y 150. Size 100 spans 100..200, and the text starts at 120.
                int top = 150 - sg.sg_upgrade_info_box_size / 2, y = top + 20;
                paint.setColor(Color.rgb(30, 60, 90));
                c.drawRect(30, top, 210, top + sg.sg_upgrade_info_box_size, paint);
                paint.setColor(Color.WHITE);
                for (int i = 0; i < sg.sg_role_upgrade_info_size; i++) {
                    Upgrade_Info u = sg.sg_role_upgrade_info[i];
                    y = text(c, gb(u.name) + " " + gb(u.info1) + " " + gb(u.info2) + " " + gb(u.info3), 36, y, 168);
                }
            }
            if (sg.sg_msg_box_type != 0) {
                // The box grows from y 150, but the buttons are placed by the full size. With size
                // 100 and fully grown, the box is 100..200 and the buttons 165..191.
                int top = 150 - sg.msgBox_h / 2, y = top + sg.sg_msg_box_size - 35;
                paint.setColor(Color.rgb(90, 60, 30));
                c.drawRect(20, top, 220, 150 + sg.msgBox_h / 2, paint);
                paint.setColor(Color.WHITE);
                text(c, gb(sg.sg_msg_box_text), 26, top + 24, 188);
                // Types 1 and 5 have one button. Type 3 names its cancel button, and type 9 puts
                // help on the right.
                if (sg.sg_msg_box_type == 1 || sg.sg_msg_box_type == 5) {
                    box(c, 89, y, 154, y + 26, "确定", false);
                } else {
                    box(c, 40, y, 105, y + 26, sg.sg_msg_box_type == 3 ? gb(sg.sg_msg_box_but_cancel_name) : "取消", false);
                    box(c, 136, y, 201, y + 26, sg.sg_msg_box_type == 9 ? "帮助" : gb(sg.sg_msg_box_but_name), false);
                }
            }
        }
    }

    // 地图: 人物, 功能面板, 面板标签, 在线玩家, 聊天
    private void draw_site(Canvas c) {
        c.drawText(gb(sg.sg_site_info.name), 60, 14, paint);
        if (sg.sg_tit_msg_state > 0) {
            box(c, 180, 2, 238, 19, "喊话", false);
        }
        box(c, 2, 25, 99, 60, gb(sg.sg_user_info.name), false);
        c.drawText("HP " + sg.sg_user_info.hp + "/" + sg.sg_user_info.hp_max, 4, 80, paint);
        int n = 0;
        switch (sg.sg_game_GN_State) {
        case 1:
            for (int i = 0; i < sg.gn_npc_list_size; i++) {
                int y = 25 + i * 17;
                box(c, 110, y, 169, y + 17, gb(sg.gn_npc_list[i].name), sg.sg_gn_sel == i);
                // The fight or talk button alternates between x 170 and 198 by row. It is selected
                // as sg_gn_sel == i + 10.
                box(c, i % 2 == 0 ? 170 : 198, y, (i % 2 == 0 ? 170 : 198) + 40, y + 17,
                        sg.gn_npc_list[i].type == 1 ? "战斗" : "对话", sg.sg_gn_sel == i + 10);
            }
            break;
        case 2:
            for (int i = 0; i < sg.gn_ss_list_size; i++) {
                box(c, i % 2 == 0 ? 110 : 172, 25 + i / 2 * 24, i % 2 == 0 ? 171 : 237, 49 + i / 2 * 24,
                        gb(sg.gn_ss_list[i].name), sg.sg_gn_sel == i);
            }
            break;
        case 3:     // 移动列表: 北 西 东 南 其他
            int[] ids = {4, 3, 1, 2, 9};
            int[] to = {sg.sg_site_info.north, sg.sg_site_info.west, sg.sg_site_info.east, sg.sg_site_info.south, sg.sg_site_info.qm};
            byte[][] names = {sg.sg_site_info.north_name, sg.sg_site_info.west_name, sg.sg_site_info.east_name,
                    sg.sg_site_info.south_name, sg.sg_site_info.qm_name};
            String dirs = "北西东南去";
            for (int i = 0; i < ids.length; i++) {
                if (to[i] > 0) {
                    box(c, 110, 25 + n * 24, 237, 49 + n * 24, dirs.charAt(i) + " " + gb(names[i]), sg.sg_gn_sel == n);
                    // Row n moves by sg_yd_id_list[n]. Only exits with a target above 0 get a row,
                    // and the table is rebuilt every frame.
                    sg.sg_yd_id_list[n++] = (byte) ids[i];
                }
            }
            // Zeroing the unused slots keeps a row from a previous site from still moving.
            for (; n < sg.sg_yd_id_list.length; n++) {
                sg.sg_yd_id_list[n] = 0;
            }
            break;
        case 4:
            for (int i = 0; i < sg.gn_gn_list_size; i++) {
                int x = i % 3 == 0 ? 110 : i % 3 == 1 ? 150 : 193;
                box(c, x, 25 + i / 3 * 24, x + 42, 49 + i / 3 * 24, gb(sg.gn_gn_list[i].name), sg.sg_gn_sel == i);
            }
            break;
        }
        String[] tabs = {"NPC", "建筑", "移动", "功能"};
        for (int i = 0; i < 4; i++) {
            box(c, i * 60, 177, i * 60 + 59, 209, tabs[i], sg.sg_game_GN_State == i + 1);
        }
        if (sg.sg_attention_time > 1) {     // 提示文字占用在线玩家一栏
            box(c, 2, 211, 238, 234, gb(sg.sg_attention_txt), false);
        }
        // Up to seven players, stopping at the first empty slot. They are hidden while the notice
        // shows.
        for (int i = 0; i < 7 && sg.sg_attention_time <= 1 && sg.sg_site_user_info[i] != null && sg.sg_site_user_info[i].id > 0; i++) {
            box(c, 8 + i * 25, 211, 29 + i * 25, 234, gb(sg.sg_site_user_info[i].name), false);
        }
        box(c, 179, 211, 238, 234, "列表", false);
        box(c, 2, 236, 79, 259, "键盘", false);
        draw_chat_types(c, 236);
        for (int i = 0; i < sg.sg_site_chat_size && i < 3; i++) {
            c.drawText(gb(sg.sg_site_chat[i].name) + ": " + gb(sg.sg_site_chat[i].content), 4, 278 + i * 14, paint);
        }
        box(c, 205, 298, 238, 318, "发言", false);
        if (sg.sg_helpmsg_type != 0) {      // 引导: 要点的框与它的文字
            box(c, sg.sg_helpmsg_x, sg.sg_helpmsg_y, sg.sg_helpmsg_x + sg.sg_helpmsg_w, sg.sg_helpmsg_y + sg.sg_helpmsg_h, "", true);
            text(c, gb(sg.sg_helpmsg_txt), sg.sg_helpmsg_x + 3, sg.sg_helpmsg_y + 14, sg.sg_helpmsg_w - 6);
        }
        if (sg.sg_helpmsg_warning > 0) {
            c.drawText("请按提示操作", 84, 170, paint);
        }
    }

    // 战斗: 双方人物与血量, 动作菜单, 技能列表, 结果, 录像按钮
    private void draw_fight(Canvas c) {
        for (int i = 0; i < 10; i++) {
            Fight_PlayerUI_Info p = sg.sg_fight_Players[i];
            if (p.state >= 0) {
                // The target is marked only in selection states 1 and 3 upward.
                boolean sel = (sg.sg_fight_sel_state == 1 || sg.sg_fight_sel_state >= 3) && sg.sg_fight_sel_tg_id == i;
                box(c, p.x, p.y, p.x + 30, p.y + 35, gb(p.name), sel);
                c.drawText(p.hp + "/" + p.hp_max, p.x, p.y + 48, paint);
            }
        }
        if (sg.sg_fight_is_replay == 1) {
            c.drawText("录像 " + sg.sg_fight_bout_index + "/" + sg.sg_fight_bout_count, 80, 40, paint);
            String[] steps = {"复位", "上回", "下回", "末回"};
            for (int i = 0; i < 4; i++) {
                box(c, 20 + i * 52, 240, 44 + i * 52, 252, steps[i], false);
            }
            int[] x = {23, 60, 98, 142, 180};
            String[] buttons = {"第一", "上步", sg.sg_fight_replay_model == 2 ? "暂停" : "播放", "单步", "模式"};
            for (int i = 0; i < 5; i++) {
                box(c, x[i], 261, x[i] + 26, 287, buttons[i], false);
            }
            box(c, 167, 291, 232, 315, "离开", false);
        } else if (sg.sg_fight_sub_state == 1 && sg.sg_fight_sel_state == 0) {
            String[] acts = {"攻击", "技能", "防御", "物品", "宝具", "召唤", "逃跑"};
            for (int i = 0; i < 7; i++) {
                int x = i % 2 == 0 ? 80 : 117, y = 84 + i * 16;
                box(c, x, y, x + 36, y + 25, acts[i], sg.sg_fight_sel_item_index == i);
            }
            box(c, 199, 215, 239, 236, "自动", false);
        } else if (sg.sg_fight_sub_state == 1 && sg.sg_fight_sel_state == 2) {
            int n = 0;
            for (int i = 0; i < 4; i++) {
                // Only nonzero skills get rows, packed upward. Each row's point carries the skill
                // id, not the slot.
                if (sg.sg_fight_Players[sg.sg_fight_sel_role].skill_id[i] > 0) {
                    int skill = sg.sg_fight_Players[sg.sg_fight_sel_role].skill_id[i];
                    point(n, skill, 82, 107 + n * 20, 156, 125 + n * 20);
                    box(c, 82, 107 + n * 20, 156, 125 + n * 20, "技能" + skill, sg.sg_fight_sel_skill_index == n++);
                }
            }
            point(n, 0, 82, 107 + n * 20, 156, 125 + n * 20);
            box(c, 82, 107 + n * 20, 156, 125 + n * 20, "返回", false);
            // Back is recorded with index 0. The next entry, with x1 0, ends the list.
            point(n + 1, 0, 0, 0, 0, 0);
        } else if (sg.sg_fight_sub_state == 2) {
            c.drawText("等待对手...", 90, 150, paint);
        } else if (sg.sg_fight_sub_state == 3 && sg.sg_fight_round_acr_index > 0) {
            // The index was already advanced when the action played, hence -1.
            c.drawText(gb(sg.sg_fight_round_act[sg.sg_fight_round_acr_index - 1].act_name), 100, 150, paint);
        } else if (sg.sg_fight_sub_state == 9) {
            c.drawText(sg.sg_fight_is_win == 1 ? "胜利" : "战斗结束", 100, 150, paint);
            if (sg.sg_fight_is_kshf == 1) {
                box(c, 0, 291, 76, 319, "快速战斗", false);
            }
            if (sg.sg_fight_is_jxzd == 1) {
                box(c, 164, 291, 239, 319, "再战", false);
            }
        }
        if (sg.sg_fight_sub_state == 1 && sg.sg_fight_sel_state > 0) {
            box(c, 0, 210, 49, 235, "返回", false);
        }
    }

    // 聊天类型标签
    private void draw_chat_types(Canvas c, int y) {
        // Tab order 公私帮系 maps to chat types 1, 4, 5, 0.
        int[] types = {1, 4, 5, 0};
        String names = "公私帮系";
        for (int i = 0; i < 4; i++) {
            box(c, 118 + i * 29, y, 146 + i * 29, y + 24, names.substring(i, i + 1), sg.sg_site_chat_type == types[i]);
        }
    }

    // 页面: 标题, 从 sg_page_display_index 起排列条目 (链接与输入框可点), 翻页与返回
    private void draw_page(Canvas c) {
        c.drawText(gb(sg.sg_page_title), 60, 14, paint);
        int input = 0, k = 0, x = 22, y = 37;
        for (int i = 0; i < sg.sg_page_item_count; i++) {
            Page_nr_Item item = sg.sg_page_items[i];
            boolean field = item.type == 30 || item.type == 35;
            // Counted over all items, scrolled past or not, so ps1 to ps3 are always the page's
            // first three fields. Later fields get none.
            if (field && input < 3) {   // 输入框依次对应 ps1 ps2 ps3
                if (input == 0) sg.sg_page_input_index_1 = (short) i;
                if (input == 1) sg.sg_page_input_index_2 = (short) i;
                if (input == 2) sg.sg_page_input_index_3 = (short) i;
                input++;
            }
            // Once past y 275 nothing more is drawn, but the loop goes on so the fields above are
            // still counted.
            if (i < sg.sg_page_display_index || y > 275) {
                continue;
            }
            // Breaks only when the line already has something on it.
            if (item.is_NewLine == 1 && x > 22) {
                x = 22;
                y += 22;
            }
            if (y > 275) {
                // Records the first item that no longer fits. Later items are skipped by the check
                // above.
                sg.sg_page_display_end_index = (short) i;
                continue;
            }
            String t = gb(item.content) + (field ? "____" : "");
            // The width is capped at what is left of the line, ending at x 218.
            int w = Math.min((int) paint.measureText(t) + 6, 218 - x);
            // Fields and types 50..79 are touchable. Other text is cut at the line end.
            if (field || item.type >= 50 && item.type < 80) {
                point(k, i, x, y, x + w, y + 20);
                box(c, x, y, x + w, y + 20, t, sg.sg_sel_index == k++);
            } else {
                c.drawText(t, 0, paint.breakText(t, true, 218 - x, null), x, y + 15, paint);
            }
            x += w;
        }
        // The page ended only if the last item still fitted above 275.
        sg.sg_page_display_is_end = y <= 275;
        if (sg.sg_page_display_is_end) {
            sg.sg_page_display_end_index = sg.sg_page_item_count;
        }
        point(k, 0, 0, 0, 0, 0);
        box(c, 8, 291, 75, 315, "上页", false);
        box(c, 88, 291, 153, 315, "下页", false);
        box(c, 167, 291, 233, 315, "返回", false);
    }

    // 可点的条目位置 (sg_page_points); x1 为 0 的点结束列表
    private void point(int k, int index, int x1, int y1, int x2, int y2) {
        Page_Item_Point p = sg.sg_page_points[k];
        if (p == null) {
            // Entries are created on first use and then reused. k must stay within the array.
            p = sg.sg_page_points[k] = new Page_Item_Point();
        }
        p.index = index;
        p.x1 = x1;
        p.y1 = y1;
        p.x2 = x2;
        p.y2 = y2;
    }

    // 折行的文字, 返回下一行的 y
    private int text(Canvas c, String t, int x, int y, int width) {
        for (int n; t.length() > 0; t = t.substring(n), y += 14) {
            // Always at least one character a line, so a width too narrow for any character still
            // ends the loop.
            n = Math.max(1, paint.breakText(t, true, width, null));
            c.drawText(t, 0, n, x, y, paint);
        }
        // y after the last line: three lines from 90 return 132, and empty text returns y
        // unchanged.
        return y;
    }

    // 一个可点的框与它的文字 (选中项为黄色)
    private void box(Canvas c, int x1, int y1, int x2, int y2, String text, boolean sel) {
        paint.setColor(sel ? Color.YELLOW : Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(x1, y1, x2, y2, paint);
        paint.setStyle(Paint.Style.FILL);
        // The baseline sits 4 above the bottom edge.
        c.drawText(text, x1 + 3, y2 - 4, paint);
        // Resets to white so later plain drawText calls are not yellow.
        paint.setColor(Color.WHITE);
    }

    static String gb(byte[] b) {
        try {
            // Null or text that fails to decode both give an empty string.
            return b == null ? "" : new String(b, "GB2312");
        } catch (Exception e) {
            return "";
        }
    }
}
