/*
 * Acts as a network watchdog: initTimeOutThread arms it with a 30-tick countdown and the
 * connection to watch, and the thread launched by start ticks once a second. When the count
 * reaches 0 while armed, it closes the connection and both streams of gConnect.hcm, shows the
 * timeout message if the game is still waiting, clears that flag and disarms; stop disarms without
 * closing anything. running is static, so arming or stopping one instance affects all.
 */
package com.dranoto.sg.util;

import com.dranoto.sg.logic.Game_Connect;
import com.dranoto.sg.logic.Sanguo_h;

//网络操作超时线程类
public class TimeOutThread implements Runnable {
	public static volatile boolean running = false;
	volatile boolean live = true;
	Thread thread;
	volatile int time;
	Game_Connect gConnect;

	public TimeOutThread() {
		if (thread == null) {
			thread = new Thread(this);
		}
		running = false;
		time = 0;
	}

	public void initTimeOutThread(Game_Connect gConnect) {
		running = true;
		time = 30;
		live = true;
		this.gConnect = gConnect;
	}

	public void start() {
		try {
			thread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		running = false;
	}

	@Override
	public void run() {
		try {
			while (live) {
				if (running) {
					if (time <= 0) {
						try {
							gConnect.hcm.connect.disconnect();
							gConnect.hcm.connect = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							gConnect.hcm.dis.close();
							gConnect.hcm.dis = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							gConnect.hcm.dos.close();
							gConnect.hcm.dos = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (gConnect.game_canvas.sg.sg_net_wait)
							gConnect.game_canvas.sg
									.show_MSG_Box(Sanguo_h.STR_NET_TEST_TIMEOUT);
						gConnect.game_canvas.sg.sg_net_wait = false;
						running = false;
					}
				}
				// Decrementing after the check means an armed count of 1 fires on the following
				// tick.
				if (time > 0 && running) {
					time--;
				}
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
