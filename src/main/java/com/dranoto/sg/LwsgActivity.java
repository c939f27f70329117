/*
 * Sets up the game at launch: it fills Util's static globals from the display metrics, asset
 * manager and files directory, then shows the layout holding the game canvas. A static main-looper
 * Handler takes messages: what 1 passes order fields to Billing.pay and, on false, switches the
 * canvas to state 110; what 80 passes credentials to SignIn.handOff.
 */
package com.dranoto.sg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import com.dranoto.sg.logic.Game_Canvas;
import com.dranoto.sg.util.Util;
import com.dranoto.sgnew14.R;

import sgstub.Billing;
import sgstub.SignIn;

//启动界面：设定全局参数，载入游戏画布
public class LwsgActivity extends Activity {
    public static Handler mHandler;
    Game_Canvas game_canvas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Util.am = getAssets();
        Util.s_sDataPath = getFilesDir().getAbsolutePath();
        Util.screenWidth = dm.widthPixels;
        Util.screenHeight = dm.heightPixels;
        // Game height scales to a 240-wide frame, with 320 as the minimum: 480x800 gives
        // 800*240/480 = 400, and 480x640 gives 320.
        Util.gameHeight = Math.max(320, Util.screenHeight * 240 / Util.screenWidth);
        Util.highPixScreen = Util.screenWidth >= 480;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();
                if (msg.what == 1) {            // 充值卡订单: 交给计费服务, 未付款时回到页面
                    if (!Billing.pay(b.getString("order_id"), b.getString("product_name"), b.getString("rmb"),
                            b.getString("callbackurl"), b.getString("seller"))) {
                        game_canvas.sg.change_GameState(110);
                    }
                } else if (msg.what == 80) {    // 账号转交
                    SignIn.handOff(b.getString("username"), b.getString("userpass"));
                }
            }
        };
        setContentView(R.layout.main);
        // The handler reads game_canvas, which is assigned only here, after the layout is set.
        game_canvas = (Game_Canvas) findViewById(R.id.sanguo);
    }
}
