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

import com.dranoto.sg.util.Util;

//游戏画布：触屏与按键输入, 游戏主循环, 画面 (美术未重建, 只画各界面的文字)
public class Game_Canvas extends View implements Runnable {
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
        scaleHeight = Util.screenHeight / (float) height;
        mSCBitmap = Bitmap.createBitmap(Util.screenWidth, Util.screenHeight, Bitmap.Config.ARGB_8888);
        Game_Connect connect = new Game_Connect(this);
        sg = new Sanguo_Game(connect, this);
        sg.load_phone_password();   // 保存的账号
        setFocusable(true);
        setFocusableInTouchMode(true);
        new Thread(this).start();
    }

    // 游戏主循环
    public void run() {
        long frame = 0;
        while (!gameout) {
            if (!isPause) {
                sg.sg_game_timex++;
                if (sg.sg_msg_box_type != 0 && sg.msgBox_h < sg.sg_msg_box_size) {
                    sg.msgBox_h = Math.min(sg.msgBox_h + 40, sg.sg_msg_box_size);
                }
                Util.need_CurtainEffect = 0;
                sg_draw();
                postInvalidate();
            }
            if (++frame % 100 == 0) {
                Sanguo_Game.closeOverdueRmsDb();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        post(new Runnable() {
            public void run() {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() / scaleWidth, y = event.getY() / scaleHeight;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.set(x, y);
            sg.sg_MouseDOWN((int) x, (int) y);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            sg.sg_MouseMove(new PointF(x - downPoint.x, y - downPoint.y), new PointF(x, y), downPoint);
            sg.sg_MouseUP((int) x, (int) y);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        synchronized (mSCBitmap) {
            canvas.drawBitmap(mSCBitmap, 0, 0, null);
        }
    }

    // 替代画面：底色, 界面状态, 当前界面的文字与可点的框
    void sg_draw() {
        synchronized (mSCBitmap) {
            Canvas c = new Canvas(mSCBitmap);
            c.scale(scaleWidth, scaleHeight);
            c.drawColor(Color.rgb(40, 30, 20));
            paint.setColor(Color.WHITE);
            paint.setTextSize(12);
            c.drawText("state " + sg.sg_game_state, 4, 14, paint);
            switch (sg.sg_game_state) {
            case 20:
                byte[][] menu = {Sanguo_h.STR_SG_MENU_KSJR, Sanguo_h.STR_SG_MENU_DLYX, Sanguo_h.STR_SG_MENU_ZCZH, Sanguo_h.STR_SG_MENU_TC};
                for (int i = 0; i < menu.length; i++) {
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
                String[] saved = {sg.sg_user_phone3, sg.sg_user_phone2, sg.sg_user_phone1};
                for (int i = 0, row = 0; i < saved.length; i++) {
                    if (saved[i] != null) {
                        box(c, 44, 44 + row * 16, 191, 60 + row * 16, saved[i], sg.sg_Select_Accounts_index == row++);
                    }
                }
                break;
            }
            if (sg.sg_msg_box_type != 0) {
                int top = 150 - sg.msgBox_h / 2, y = top + sg.sg_msg_box_size - 35;
                paint.setColor(Color.rgb(90, 60, 30));
                c.drawRect(20, top, 220, 150 + sg.msgBox_h / 2, paint);
                paint.setColor(Color.WHITE);
                text(c, gb(sg.sg_msg_box_text), 26, top + 24, 188);
                if (sg.sg_msg_box_type == 1 || sg.sg_msg_box_type == 5) {
                    box(c, 89, y, 154, y + 26, "确定", false);
                } else {
                    box(c, 40, y, 105, y + 26, sg.sg_msg_box_type == 3 ? gb(sg.sg_msg_box_but_cancel_name) : "取消", false);
                    box(c, 136, y, 201, y + 26, sg.sg_msg_box_type == 9 ? "帮助" : gb(sg.sg_msg_box_but_name), false);
                }
            }
        }
    }

    // 折行的文字, 返回下一行的 y
    private int text(Canvas c, String t, int x, int y, int width) {
        for (int n; t.length() > 0; t = t.substring(n), y += 14) {
            n = Math.max(1, paint.breakText(t, true, width, null));
            c.drawText(t, 0, n, x, y, paint);
        }
        return y;
    }

    // 一个可点的框与它的文字 (选中项为黄色)
    private void box(Canvas c, int x1, int y1, int x2, int y2, String text, boolean sel) {
        paint.setColor(sel ? Color.YELLOW : Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(x1, y1, x2, y2, paint);
        paint.setStyle(Paint.Style.FILL);
        c.drawText(text, x1 + 3, y2 - 4, paint);
        paint.setColor(Color.WHITE);
    }

    static String gb(byte[] b) {
        try {
            return b == null ? "" : new String(b, "GB2312");
        } catch (Exception e) {
            return "";
        }
    }
}
