/*
 * BaseInputConnection subclass that stores the target View and a Sanguo_Game reference but
 * overrides nothing, so all input handling is inherited.
 */
package com.dranoto.sg.logic;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public class MyInputConnection extends BaseInputConnection {
    View sc; // 当前的游戏View
    Sanguo_Game sg;

    public MyInputConnection(View targetView, boolean fullEditor,
            Sanguo_Game _sg) {
        super(targetView, fullEditor);
        sc = targetView;
        sg = _sg;
    }

}
