/*
 * Runs LwsgActivity under Robolectric as a JUnit test and drives it from standard input, printing
 * a one-line report of the game after each command. main runs that test through JUnitCore and
 * exits with 0 or 1. Its static helpers are shared with GameCase: serve starts one GameServer per
 * process and points the client's static URLs at it. tap, drag, key and text turn game coordinates
 * and words into Android events, and settle waits for requests, parsing, message boxes and fight
 * playback to finish. end and restart stop the game's threads by setting fields through
 * reflection.
 */
package com.dranoto.sg;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dranoto.sg.logic.Game_Canvas;
import com.dranoto.sg.logic.Sanguo_Game;
import com.dranoto.sg.logic.Sanguo_h;
import com.dranoto.sg.util.HttpConnectManager;
import com.dranoto.sg.util.TimeOutThread;
import com.dranoto.sgnew14.R;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sgserver.GameServer;

/**
 * The start: runs LwsgActivity in Robolectric (its host) and reads commands from standard input:
 * tap X Y, drag X1 Y1 X2 Y2 (game coordinates), key CODE, text WORDS, shot FILE.png, restart,
 * server off, server on (stops and starts the stand-in), quit.
 * The methods below also serve the tests as the host's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    public static void main(String[] args) {
        // Running the class through JUnitCore lets RobolectricTestRunner set up the Android
        // environment play() needs; each failure prints its trace, and the exit code reports
        // success.
        Result result = JUnitCore.runClasses(Play.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static GameServer server;

    /** Starts the game server stand-in (once) and points the client's addresses at it. */
    public static GameServer serve() throws Exception {
        // The server is kept in a static field and started once per process on port 0, so the
        // system picks a free port; later calls only point the URLs back at it after a test
        // changed them.
        if (server == null) {
            server = GameServer.start(0);
        }
        Sanguo_Game.net_SMOD_dst_URL_df = Sanguo_Game.net_SMOD_dst_URL = server.url();
        Sanguo_Game.net_download_URL = server.downloadUrl();
        Sanguo_Game.net_proxy_URL = server.base();
        return server;
    }

    @Test
    public void play() throws Exception {
        serve();
        LwsgActivity activity = Robolectric.buildActivity(LwsgActivity.class).setup().get();
        Game_Canvas canvas = activity.findViewById(R.id.sanguo);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        settle(canvas);
        report(canvas);
        // The loop ends when the activity finishes, as after the menu's exit entry, at the end of
        // input, or on quit.
        for (String line; !activity.isFinishing() && (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("quit")) {
                break;
            } else if (w[0].equals("restart")) {
                canvas = restart(canvas);
                activity = (LwsgActivity) canvas.getContext();
            } else if (w[0].equals("tap")) {
                tap(canvas, Integer.parseInt(w[1]), Integer.parseInt(w[2]));
            } else if (w[0].equals("drag")) {
                drag(canvas, Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            } else if (w[0].equals("key")) {
                key(canvas, Integer.parseInt(w[1]));
            } else if (w[0].equals("text")) {
                // The words are cut from the trimmed line after the four letters of text, so their
                // own spacing is kept: "text 关 羽" types "关 羽".
                text(line.trim().substring(4).trim());
            } else if (w[0].equals("shot")) {
                shot(canvas, w[1]);
            } else if (line.trim().equals("server off")) {
                // server off and server on are matched on the whole trimmed line because each is
                // two words.
                server.stop();
            } else if (line.trim().equals("server on")) {
                server.resume();
            } else if (!w[0].isEmpty()) {
                System.out.println("? tap X Y | drag X1 Y1 X2 Y2 | key CODE | text WORDS | shot FILE.png | restart | server off | server on | quit");
                // Unknown commands print the usage and skip settle and report; a blank line falls
                // through and only settles and reports again.
                continue;
            }
            settle(canvas);
            report(canvas);
        }
        end(canvas);
    }

    /** Ends the game: its loop, its connection thread and its time-out thread. */
    public static void end(Game_Canvas canvas) throws Exception {
        // gameout ends the game loop; the connection manager's private time-out thread is reached
        // through reflection and its live flag cleared, so no thread of an old game keeps running
        // into the next test or restart.
        canvas.gameout = true;
        Field tot = HttpConnectManager.class.getDeclaredField("tot");
        tot.setAccessible(true);
        Field live = TimeOutThread.class.getDeclaredField("live");
        live.setAccessible(true);
        live.setBoolean(tot.get(canvas.sg.connect_net.hcm), false);
    }

    /** Ends the game and starts it again on the same data folder. */
    public static Game_Canvas restart(Game_Canvas canvas) throws Exception {
        end(canvas);
        // Settling lets the old game's pending work finish before a new activity is built on the
        // same data folder.
        settle(canvas);
        return Robolectric.buildActivity(LwsgActivity.class).setup().get().findViewById(R.id.sanguo);
    }

    static void report(Game_Canvas canvas) throws Exception {
        Sanguo_Game sg = canvas.sg;
        // The title shown depends on the state: the site name in 1, the NPC name in 205, the page
        // title in 110 and 310, none otherwise.
        byte[] title = sg.sg_game_state == 1 ? sg.sg_site_info.name : sg.sg_game_state == 205 ? sg.sg_dialog_npc_name
                : sg.sg_game_state == 110 || sg.sg_game_state == 310 ? sg.sg_page_title : null;
        String out = activityGone(canvas) ? "finished" : "state " + sg.sg_game_state + (title == null ? "" : " " + gb(title));
        if (sg.sg_game_state == 95 && sg.sg_fight_Players != null) {
            out += " sub " + sg.sg_fight_sub_state + (sg.sg_fight_is_replay == 1 ? " replay " + sg.sg_fight_bout_index + "/" + sg.sg_fight_bout_count : "");
            // All ten player slots are scanned; only those with state 0 or above are printed, each
            // as name hp/hp_max.
            for (int i = 0; i < 10; i++) {
                if (sg.sg_fight_Players[i].state >= 0) {
                    out += " " + gb(sg.sg_fight_Players[i].name) + " " + sg.sg_fight_Players[i].hp + "/" + sg.sg_fight_Players[i].hp_max;
                }
            }
        }
        // The tool group index is printed only on canvases at least 400 tall, and only in four
        // states.
        if (canvas.height >= 400 && (sg.sg_game_state == 1 || sg.sg_game_state == 110 || sg.sg_game_state == 310 || sg.sg_game_state == 65)) {
            out += " tools " + sg.sg_400_group_index;
        }
        if (sg.sg_game_state == 1 && sg.sg_attention_time > 1) {
            out += "  notice: " + gb(sg.sg_attention_txt);
        }
        if (sg.sg_game_state == 1 && sg.sg_helpmsg_type != 0) {
            out += "  guide: " + gb(sg.sg_helpmsg_txt) + (sg.sg_helpmsg_warning > 0 ? " (refused)" : "");
        }
        if (Sanguo_h.sg_UPGRADE_INFO == 1) {
            out += "  upgrade: " + gb(sg.sg_role_upgrade_info[0].name) + " " + gb(sg.sg_role_upgrade_info[0].info1);
        }
        if (canvas.sg.sg_msg_box_type != 0 && canvas.sg.sg_msg_box_text != null) {
            out += "  msg: " + gb(canvas.sg.sg_msg_box_text);
        }
        System.out.println(out);
        // An activity the game started, such as a link it opened, is printed with its action and
        // data.
        Intent opened = shadowOf((android.app.Activity) canvas.getContext()).getNextStartedActivity();
        if (opened != null) {
            System.out.println("opens " + opened.getAction() + " " + opened.getData());
        }
    }

    static boolean activityGone(Game_Canvas canvas) {
        return ((android.app.Activity) canvas.getContext()).isFinishing();
    }

    public static void tap(Game_Canvas canvas, int x, int y) {
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_UP, x, y);
    }

    /** As a finger: when the touch-down sends a request, it moves on once that is answered. */
    public static void drag(Game_Canvas canvas, int x1, int y1, int x2, int y2) throws Exception {
        touch(canvas, MotionEvent.ACTION_DOWN, x1, y1);
        // If the touch-down sent a request, settle waits for its answer before the move, so the
        // move lands on the screen that answer brings.
        if (canvas.sg.sg_net_wait) {
            settle(canvas);
        }
        touch(canvas, MotionEvent.ACTION_MOVE, x2, y2);
        touch(canvas, MotionEvent.ACTION_UP, x2, y2);
    }

    static void touch(Game_Canvas canvas, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Game coordinates are multiplied by the canvas scale to get pixels: with a scale of 2.0,
        // game point 120,160 becomes 240,320.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                x * Game_Canvas.scaleWidth, y * Game_Canvas.scaleHeight, 0));
    }

    public static void key(Game_Canvas canvas, int code) {
        // Both down and up are sent, so the game sees one full key press.
        canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Types into the open input dialog and presses its OK. */
    public static void text(String words) {
        // Idling the main looper first lets a dialog the game has just posted appear before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            System.out.println("no input dialog is open");
            return;
        }
        ((TextView) shadowOf(dialog).getView()).setText(words);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void shot(Game_Canvas canvas, String file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Locking the bitmap keeps the compress apart from other code that synchronizes on it,
            // such as drawn() in GameCase.
            synchronized (canvas.mSCBitmap) {
                canvas.mSCBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Waits until no request is waiting or being read, an open message box has grown to take input and the screen is drawn. */
    public static void settle(Game_Canvas canvas) throws Exception {
        HttpConnectManager hcm = canvas.sg.connect_net.hcm;
        Field waiting = HttpConnectManager.class.getDeclaredField("hasWaitLC");
        waiting.setAccessible(true);
        // A 60-second deadline ends the wait even if a condition never clears, so a stuck request
        // fails an assertion instead of hanging.
        long end = System.currentTimeMillis() + 60000;
        // Each pass idles the main looper and sleeps 200 ms. It repeats while the private
        // hasWaitLC flag, a connection, parsing, a download list, a message box still growing or
        // fight playback is pending.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        } while ((waiting.getBoolean(hcm) || hcm.isConnecting || canvas.parser_working
                || !hcm.dl_File_list.isEmpty() || canvas.sg.msgBox_h < canvas.sg.sg_msg_box_size && canvas.sg.sg_msg_box_type != 0
                || fighting(canvas.sg))
                && System.currentTimeMillis() < end);
        Thread.sleep(150);  // a few frames, so the screen that came is laid out
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fight's screen does not take taps yet, a round is waited for or played, or a replay plays on by itself. */
    static boolean fighting(Sanguo_Game sg) {
        int sub = sg.sg_fight_sub_state;
        // Sub states 1 and 9 are waited on only while sg_game_timex is at most 10 and 20. Sub 3 is
        // always waited on, and sub 2 in a live fight or in an automatic replay that is not paused
        // and has bouts left.
        return sg.sg_game_state == 95 && (sub == 1 && sg.sg_game_timex <= 10 || sub == 9 && sg.sg_game_timex <= 20
                || sub == 3 || sub == 2 && (sg.sg_fight_is_replay == 0
                || sg.sg_fight_replay_model == 2 && sg.sg_fight_replay_is_suspend == 0 && sg.sg_fight_bout_index < sg.sg_fight_bout_count));
    }

    static String gb(byte[] b) throws Exception {
        // Game texts are held as GB2312 bytes, so they are decoded with that charset.
        return new String(b, "GB2312");
    }
}
