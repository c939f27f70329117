package com.dranoto.sg.util;

import android.content.res.AssetManager;

//全局参数：由 LwsgActivity 启动时设定
public class Util {
    public static AssetManager am;        // 资源文件 (assets)
    public static String s_sDataPath;     // 数据目录 (rms.db 所在)
    public static String input_str;       // 系统输入框的内容
    public static int need_CurtainEffect; // 拖动后的翻页效果
    public static int screenWidth;        // 屏幕宽 (像素)
    public static int screenHeight;       // 屏幕高 (像素)
    public static int gameHeight;         // 游戏高 (游戏坐标, 320 或以上)
    public static boolean highPixScreen;  // 高分辨率屏幕
}
