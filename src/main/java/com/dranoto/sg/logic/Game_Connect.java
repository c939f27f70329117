/*
 * Routes game requests to the network: the constructor builds a GameParser and an
 * HttpConnectManager bound to this object. sendSanguo handles two act ids locally, enforces help
 * guidance, then forwards to the manager. It also caps the download queue and exposes the
 * manager's cc and cc2 values.
 */
package com.dranoto.sg.logic;

import com.dranoto.sg.util.HttpConnectManager;

public class Game_Connect {
    public Game_Canvas game_canvas;
    public HttpConnectManager hcm;
    private GameParser parser;

    public Game_Connect(Game_Canvas sc) {

        game_canvas = sc;
        parser = new GameParser(game_canvas);
        hcm = new HttpConnectManager(this, parser);
    }

    public int now_content_type = 0;
    public long time_jm = 0;
    public long time_net = 0;
    public long time_jx = 0;
    public long time_jx2 = 0;
    private String new_debug_code = "";

    public void add_download_file(String str) {
        // A path is queued only while fewer than five entries are held; the path is both key and
        // value, so repeating a path adds nothing.
        if (hcm.dl_File_list.size() < 5)
            hcm.dl_File_list.put(str, str);

    }

    public int sendSanguo(int act_id, String sid, int p1, int p2, int p3,
            int p4, int p5, String ps1, String ps2, String ps3,
            int need_wait) {
        // Both ids pause, reset the game state to 0 and resume, returning 0 without sending
        // anything.
        if (act_id == 9090) {
            game_canvas.isPause = true;
            game_canvas.sg.change_GameState(0);
            game_canvas.isPause = false;
            return 0;
        } else if (act_id == 9091) {
            game_canvas.isPause = true;
            game_canvas.sg.change_GameState(0);
            game_canvas.isPause = false;
            return 0;
        }
        // 帮助引导中只允许执行指定的操作
        if (game_canvas.sg.sg_game_state == 1
                && game_canvas.sg.sg_helpmsg_type == 2
                && game_canvas.sg.sg_helpmsg_act_id != 0) {
            // A p value only restricts when its guidance counterpart is positive; any mismatch
            // sets the warning to 10 and drops the request.
            if (act_id != game_canvas.sg.sg_helpmsg_act_id
                    || (p1 != game_canvas.sg.sg_helpmsg_p1 && game_canvas.sg.sg_helpmsg_p1 > 0)
                    || (p2 != game_canvas.sg.sg_helpmsg_p2 && game_canvas.sg.sg_helpmsg_p2 > 0)
                    || (p3 != game_canvas.sg.sg_helpmsg_p3 && game_canvas.sg.sg_helpmsg_p3 > 0)) {
                game_canvas.sg.sg_helpmsg_warning = 10;
                return 0;
            }
        }
        // A zero need_wait leaves sg_net_wait unchanged rather than clearing it.
        if (need_wait != 0) {
            game_canvas.sg.sg_net_wait = (need_wait != 0);
        }
        return hcm.sendSanguo(act_id, sid, p1, p2, p3, p4, p5, ps1, ps2, ps3);
    }

    public boolean isAct() {
        if (game_canvas.gameout) {
            return false;
        }
        return true;
    }

    /**
     * Both getters return 0 when hcm is null.
     */
    public int getHCM_State1() {
        return hcm != null ? hcm.cc : 0;
    }

    public int getHCM_State2() {
        return hcm != null ? hcm.cc2 : 0;
    }

}
