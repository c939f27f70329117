package com.dranoto.sg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.dranoto.sg.logic.Game_Canvas;
import com.dranoto.sg.util.Util;
import com.dranoto.sgnew14.R;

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
        Util.gameHeight = Math.max(320, Util.screenHeight * 240 / Util.screenWidth);
        Util.highPixScreen = Util.screenWidth >= 480;
        mHandler = new Handler();
        setContentView(R.layout.main);
        game_canvas = (Game_Canvas) findViewById(R.id.sanguo);
    }
}
