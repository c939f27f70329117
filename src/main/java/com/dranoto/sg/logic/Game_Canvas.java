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

    // 替代画面：底色, 界面状态, 当前界面的文字
    void sg_draw() {
        synchronized (mSCBitmap) {
            Canvas c = new Canvas(mSCBitmap);
            c.scale(scaleWidth, scaleHeight);
            c.drawColor(Color.rgb(40, 30, 20));
            paint.setColor(Color.WHITE);
            paint.setTextSize(12);
            int y = 14;
            c.drawText("state " + sg.sg_game_state, 4, y, paint);
            y += 18;
            if (sg.sg_game_state == 20) {
                byte[][] menu = {Sanguo_h.STR_SG_MENU_KSJR, Sanguo_h.STR_SG_MENU_DLYX, Sanguo_h.STR_SG_MENU_ZCZH, Sanguo_h.STR_SG_MENU_TC};
                for (int i = 0; i < menu.length; i++) {
                    c.drawText((sg.sg_gn_sel == i ? "> " : "  ") + (char) ('a' + i) + ". " + gb(menu[i]), 60, 222 + i * 21, paint);
                }
            }
            if (sg.sg_msg_box_type != 0 && sg.sg_msg_box_text != null) {
                paint.setColor(Color.rgb(90, 60, 30));
                c.drawRect(20, 110, 220, 210, paint);
                paint.setColor(Color.WHITE);
                c.drawText(gb(sg.sg_msg_box_text), 26, 150, paint);
            }
        }
    }

    static String gb(byte[] b) {
        try {
            return b == null ? "" : new String(b, "GB2312");
        } catch (Exception e) {
            return "";
        }
    }
}
