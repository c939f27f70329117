/*
 * Runs a background HTTP client for the game. Callers queue one pending game request through
 * sendSanguo or add file names to dl_File_list, and a worker thread polls every Connect_Sleep
 * milliseconds, always sending the request before any download. Game requests are POSTed with
 * metadata headers and a scrambled body and retried once on a bad reply; a successful reply goes
 * to the GameParser. Downloads use GET and are stored in an RmsDb table chosen by filename prefix.
 * Both paths share one connection and stream set held in fields, closed before and after each use,
 * and isConnecting keeps the loop from starting a second request while one runs.
 */
package com.dranoto.sg.util;

import com.dranoto.sg.logic.GameParser;
import com.dranoto.sg.logic.Game_Connect;
import com.dranoto.sg.logic.Sanguo_Game;
import com.dranoto.sg.logic.Sanguo_h;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

public class HttpConnectManager implements Runnable{
	/**
	 * Pending downloads keyed by file name. The worker takes one key per pass and removes it after
	 * the attempt, whether or not the attempt succeeded.
	 */
	public Hashtable dl_File_list = new Hashtable();
	public boolean isConnecting = false;
	/**
	 * cc counts finished attempts of both kinds. cc2 marks progress within the current attempt: 3
	 * after setup, 4 before connecting, 6 after sending, 7 before reading, 9 on completion and 10
	 * at exit.
	 */
	public int cc = 0,cc2 = 0;
	Game_Connect gConnect;
	public String rtn = "";
	/**
	 * Failed attempts for the current request. sendSanguo resets it to 0, and a retry is scheduled
	 * only while it is below 1.
	 */
	public int connect_times = 0;
	public int last_time = -10;
	private static final int ConnectTimes = 3;
	private static final int Time_out_time = 20;
	Thread thread;
	TimeOutThread tot;
	
	/**
	 * The worker thread is created here but only started by the first sendSanguo call, while the
	 * timeout thread starts at once.
	 */
	public HttpConnectManager(Game_Connect gConnect,GameParser parser) {
		this.gConnect = gConnect;
		this.parser = parser;
		if(thread == null){
			thread = new Thread(this);
		}
		if(tot == null){
			tot = new TimeOutThread();
			tot.start();
		}
	}
	
	Random rnd = new Random();
	
	public void run() {		
		while (gConnect.isAct()) {	
			// A queued game request wins over downloads, and nothing new starts while isConnecting
			// is set.
			if(hasWaitLC || dl_File_list.size()>0 ){
				if(!isConnecting){
					if(hasWaitLC){
						isLiveConnect=true;
						do_Connect();
					} else {
						do_Connect_download();
					}

				}
			}
			
			try {
				Thread.sleep(Connect_Sleep);
			} catch (Exception ex) {ex.printStackTrace();}
		}
	}
	
	int act_id, p1, p2, p3, p4, p5;
	String ps1, ps2, ps3;
	boolean isLiveConnect = false;
	boolean hasWaitLC = false;
	public int Connect_Sleep = 1000;
	public void do_Connect(){	
		if(!isConnecting){
			String do_dst_url = Sanguo_Game.net_SMOD_dst_URL;

			// A temporary destination longer than two characters overrides the default game URL
			// for this send.
			if(Sanguo_Game.net_SMOD_dst_URL_tmp!=null && Sanguo_Game.net_SMOD_dst_URL_tmp.length()>2){
				do_dst_url = Sanguo_Game.net_SMOD_dst_URL_tmp;
			}
			
			send_HttpConnect(act_id, p1, p2, p3, p4,p5,ps1,ps2,ps3,do_dst_url);
			isLiveConnect=false;
			Connect_Sleep = 1000;
		}
	}	  	
	public void do_Connect_download(){	
		// Hashtable key order is unspecified, so downloads run in no fixed order. run only calls
		// this when the table is non-empty, since nextElement on an empty enumeration throws.
		Enumeration keys = dl_File_list.keys();
		String filename = (String)keys.nextElement();
		send_HttpDownloadConnect(filename,Sanguo_Game.net_download_URL);
		dl_File_list.remove(filename);
		Connect_Sleep = 1000;		
	}
	
	int netProcPhase = 0;
	/**
	 * Stores the request in fields for the worker and returns 0 at once; the reply arrives later
	 * through the parser. A second call before the worker sends overwrites the stored parameters.
	 */
	public int sendSanguo(int act_id,String sid,
			int p1, int p2, int p3, int p4, int p5,
			String ps1, String ps2, String ps3) {
		
		this.act_id = act_id;

		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
		this.p5 = p5;
		
		this.ps1 = ps1;
		this.ps2 = ps2;
		this.ps3 = ps3;

		netProcPhase = 1;
		isLiveConnect = true;
		// Shortens the poll interval so the request is picked up sooner; do_Connect restores 1000
		// ms.
		Connect_Sleep = 500;
		
		hasWaitLC=true;
		if(!thread.isAlive()){
			thread.start();
		}
		connect_times = 0;
		return 0;
	}
	
	public HttpURLConnection connect = null;
	public DataInputStream dis = null;
	public DataOutputStream dos = null;
	private synchronized int send_HttpDownloadConnect(String filename,String http_url_str){
		URL url = null;
		
		try {
			if (dos != null) {
				dos.close();
				dos = null;
			}
			if (dis != null) {
				dis.close();
				dis = null;
			}
			if (connect != null) {
				connect.disconnect();
				connect = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			isConnecting=true;
			try {
				String add1 = http_url_str.substring(7,http_url_str.indexOf("/",10));
				String add2 = http_url_str.substring(http_url_str.indexOf("/",10)+1);
				// Through a proxy the path is appended to the proxy URL, and the X-Online-Host
				// header still names the real host.
				if (Sanguo_Game.isUseProxy) {
					url = new URL(Sanguo_Game.net_proxy_URL + add2
							+filename);
				} else {
					url = new URL("http://"
							+add1 + "/" + add2
							+filename);
				}

				connect = (HttpURLConnection) url.openConnection();
				connect.setRequestProperty("X-Online-Host",add1);
				connect.setRequestMethod("GET");
				cc2=3;
				connect.setRequestProperty("User-Agent",
						"Profile/MIDP-1.0 Configuration/CLDC-1.0");
				connect.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
				cc2=7;
				if(connect.getResponseCode()!= HttpURLConnection.HTTP_OK){
					throw new Exception("Other Response Code !!!" +connect.getResponseCode());
				}else{
					dis = new DataInputStream(connect.getInputStream());
					
					byte[] file_data = getByteByDataInputStream(dis);
					
					Sanguo_Game.debug_print(" ............ filename down size:"+file_data.length);
					
					
					// The table follows the first two characters of the name, so i_sword goes to
					// sg_item, h_x goes to sg_fight, and anything unmatched goes to sg_other. nz_
					// needs its own check because its first two characters are nz, not n_. A name
					// shorter than two characters throws, and the catch below handles it.
					String rms_table = "sg_other";
					String h_str = filename.substring(0, 2);
					if(h_str.equals("a_")|| h_str.equals("i_")){
						rms_table = "sg_item";
					} else if(h_str.equals("b_")|| h_str.equals("h_")|| h_str.equals("f_")){
						rms_table = "sg_fight";
					} else if(h_str.equals("n_")|| filename.startsWith("nz_")){
						rms_table = "sg_head";
					}
					
					RmsDb rms =  Sanguo_Game.open(rms_table);
					rms.save(filename, file_data);
					// Reloads images for the current state so the newly stored file is picked up.
					gConnect.game_canvas.sg.reload_img_By_state();
					System.gc();
				}
				cc2=9;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (dos != null)
						dos.close();
					if (dis != null)
						dis.close();
					if (connect != null)
						connect.disconnect();
				} catch (Exception e) {
					rtn = e.toString();
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		cc2=10;
		cc++;
		isConnecting = false;
		return 1;
	}
	
	private synchronized int send_HttpConnect(int act_id,
			int p1, int p2, int p3, int p4,int p5,
			String ps1, String ps2, String ps3,String http_url_str){
		isConnecting=true;
		URL url = null;
		boolean connect_succeed = false;
		boolean need_reconnect = false; 
		byte[] data = null; 
		
		tot.initTimeOutThread(gConnect);
		try {
			if (dos != null) {
				dos.close();
				dos = null;
			}
			if (dis != null) {
				dis.close();
				dis = null;
			}
			if (connect != null) {
				connect.disconnect();
				connect = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Five random digits from 0 to 9 make the key for the body permutation below. They are
			// sent as text in the Content-Size header, so digits 3,0,7,1,9 are sent as 30719.
			byte[] passw = new byte[5];
			String passw_s = "";
			for (int i = 0; i < passw.length; i++) {
				passw[i] = (byte) rnd.nextInt(10);
				passw_s += passw[i];
			}
			long first_time =System.currentTimeMillis();	
			long ti = first_time;
			last_time =Time_out_time;
			
			gConnect.time_jm = System.currentTimeMillis() - ti;			
			
			ti = System.currentTimeMillis();			
			try {
				String add1 = "";
				String add2 = "";
				Sanguo_Game.debug_print("......http_url_str:"+http_url_str);
				if(http_url_str != null){
					add1 = http_url_str.substring(7,http_url_str.indexOf("/",10));
					add2 = http_url_str.substring(http_url_str.indexOf("/",10)+1);
				}
				
				Sanguo_Game.debug_print("......add1:"+add1);
				Sanguo_Game.debug_print("......add2:"+add2);
				if (Sanguo_Game.isUseProxy) {
					url = new URL(Sanguo_Game.net_proxy_URL
							+add2);
				} else {
					url = new URL("http://"
							+add1 + "/"
							+add2);
				}

				connect = (HttpURLConnection) url.openConnection();
				
				connect.setRequestProperty("X-Online-Host",add1);
				
				connect.setDoOutput(true);
				connect.setUseCaches(false);

				connect.setRequestProperty("Connection", "Keep-Alive");
				connect.setRequestMethod("POST");
				cc2=3;
				connect.setRequestProperty("User-Agent",
						"Profile/MIDP-1.0 Configuration/CLDC-1.0");
				connect.setRequestProperty("Content-Type",
						"text/xml; charset=utf-8");
				connect.setRequestProperty("sg_userid",gConnect.game_canvas.sg.sg_user_id+"");
				connect.setRequestProperty("act_id",act_id+"");
				connect.setRequestProperty("cln_ver",Sanguo_h.ver+"");
				connect.setRequestProperty("Content-Size",passw_s);
				connect.setRequestProperty("https-session", gConnect.game_canvas.sg.sg_sid+"");
				connect.setRequestProperty("https-s", first_time+"");
				
				// The comma-separated part ends with the character lengths of ps1, ps2 and ps3.
				// This lets the receiver split the three strings that are appended raw after it.
				String con_str = gConnect.game_canvas.sg.sg_user_id+","+gConnect.game_canvas.sg.sg_sid+","
								+act_id+","+
								 p1+","+p2+","+p3+","+p4+","+p5+","+ps1.length()+","+ps2.length()+","+ps3.length()+",";

			
				// Gives the length of the comma-separated part, so the receiver can find where the
				// raw strings begin.
				connect.setRequestProperty("Content-Sizes", con_str.length() + "");
				con_str += ps1+ps2+ps3;
				Sanguo_Game.debug_print("...  con_str:"+con_str);
				byte[] con_str_b = con_str.getBytes("utf-8");
				
				// Scramble the payload: invert and swap byte pairs, then permute each 10-byte block by the random key
				for (int i = 0; i + 1 < con_str_b.length; i += 2) {
					byte temp = (byte) (255 - con_str_b[i]);
					con_str_b[i] = (byte) (255 - con_str_b[i + 1]);
					con_str_b[i + 1] = temp;
				}
				
				// With key 30719, each block swaps its first byte with offsets 3, 7, 1 and 9 in
				// that order, and skips the 0. A block is processed only while i+10 is below the
				// length, so a 20-byte body permutes bytes 0 to 9 only.
				for (int i = 0; i + 10 < con_str_b.length; i += 10) {
					for (int j = 0; j < passw.length; j++) {
						if(passw[j]!=0){
							byte temp = con_str_b[i];
							con_str_b[i] = con_str_b[passw[j] + i];
							con_str_b[passw[j] + i] = temp;
						}
					}
				}	
				cc2=4;				
				connect.connect();	
				dos = new DataOutputStream(connect.getOutputStream());
				if (dos != null) {
					try {
						dos.write(con_str_b);
						dos.flush();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				cc2=6;	
				if(gConnect.game_canvas.sg.sg_game_state == 20){
					gConnect.game_canvas.sg.sg_gn_need_fl = true;
				}
				int responseCode = 0;
				// A failure reading the code leaves it at 0, which takes the retry path like any
				// other non-200 reply.
				try{
					responseCode=connect.getResponseCode();
				}catch(Exception e){}
				gConnect.time_net=System.currentTimeMillis() - ti;
				
				if(responseCode==HttpURLConnection.HTTP_OK){
					dis = new DataInputStream(connect.getInputStream());
					
					data = getByteByInputStream(dis);
					// Response starting with "<?xml" is an error page, not game data
					if(data[0]==60&&data[1]==63&&data[2]==120&&data[3]==109&&data[4]==108){
						// connect_times++ < 1 holds only on the first failure of a request, so an
						// error page is retried once.
						need_reconnect = connect_times++ < 1;
						throw new Exception("ERROR PAGE !!!");
					}
					
										
					connect_succeed = true;
					// The config is saved on the first success only. After that, failures no
					// longer toggle the proxy setting.
					if(!gConnect.game_canvas.sg.hasCON_Save){
						gConnect.game_canvas.sg.save_config();
						gConnect.game_canvas.sg.hasCON_Save = true;
					}
					
					System.gc();
					Sanguo_Game.err="OK!";
				} else {
					if(connect_times<1){
						need_reconnect = true;
						connect_times++;
					} 
					throw new Exception("Other Response Code !!!" +connect.getResponseCode());
				}
				cc2=9;
			} catch (Exception e) {
				e.printStackTrace();
				Sanguo_Game.err="1"+e.toString();
				// Until a first successful save, each failure flips between proxy and direct, so
				// the retry uses the other route.
				if(Sanguo_Game.changeConnectType){
					if(!gConnect.game_canvas.sg.hasCON_Save){
						Sanguo_Game.isUseProxy = !Sanguo_Game.isUseProxy;
					}
				}
				last_time =-10;
			} finally {
				try {
					if (dos != null){
						dos.close();
						dos = null;
					}
					if (dis != null){
						dis.close();
						dis = null;
					}
					if (connect != null) {
						connect.disconnect();
						connect = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			Sanguo_Game.err="2"+e.toString();
			e.printStackTrace();
		}
		cc2=10;
		cc++;
		// The flags are cleared before the retry below, because sendSanguo sets hasWaitLC again
		// and clearing them afterwards would drop the retry.
		isLiveConnect = false;
		isConnecting = false;
		hasWaitLC=false;
		if(need_reconnect){
			sendSanguo(
					act_id,
					gConnect.game_canvas.sg.sg_sid,
					p1, p2, p3, p4,p5,
					ps1, ps2, ps3);
			connect_times = 1;	// 只重连一次 (sendSanguo 清零了计数)
		} else if(!connect_succeed){
			netProcPhase = 3;			
			gConnect.game_canvas.sg.sg_net_error_count++;
        	if(gConnect.game_canvas.sg.sg_net_wait){
        		if(gConnect.game_canvas.sg.sg_net_error_count<3){
        			gConnect.game_canvas.sg.show_MSG_Box(Sanguo_h.STR_NET_TEST_TIMEOUT);
        		}else{
        			gConnect.game_canvas.sg.show_MSG_Box(Sanguo_h.STR_NET_ERROR);
        			gConnect.game_canvas.sg.sg_game_need_to_main=1;
        		}
			}
			Sanguo_Game.debug_print("联网出现异常 ！！！");
		}
		gConnect.game_canvas.sg.sg_net_wait &= need_reconnect;	// 重连时仍在等待
		tot.stop();
		if(connect_succeed){
			// Parsing runs last, after the connection is closed and the flags are cleared, and it
			// still holds this object's lock.
			parser.read(data);
		}
		
		return 1;
	}
	private GameParser parser;
	/**
	 * Reads to end of stream in 1024-byte chunks. It returns null for a null stream or on any read
	 * error, because all exceptions are caught here.
	 */
	public static byte[] getByteByDataInputStream(DataInputStream dataStream)
			throws IOException {
		byte[] rtn = null;
		if (dataStream == null) {
			rtn = null;
		} else {
			try {

				int bufferSize = 1024;
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] temp = new byte[bufferSize];
				int size = 0;
				while ((size = dataStream.read(temp)) != -1) {
					out.write(temp, 0, size);
				}
				rtn = out.toByteArray();
				out.close();
			} catch (Exception e) {
				rtn = null;
			}
		}
		return rtn;
	}
	/**
	 * Reads one byte at a time into a buffer that grows by 4096 when full; reading the 4096th byte
	 * grows it to 8192. It returns null for a null stream or on error.
	 */
	public static byte[] getByteByInputStream(InputStream input) {
		byte[] rtn = null;
		if (input == null) {
			rtn = null;
		} else {
			int buffer;
			int count = 0;
			try {
				int bufferSize = 4 * 1024;
				rtn = new byte[bufferSize];
				while ((buffer = input.read()) != -1) {
					rtn[count++] = (byte) buffer;
					if(count==bufferSize){
						bufferSize+=4096;
						byte[] tmp = new byte[bufferSize];
						System.arraycopy(rtn,0,tmp,0,count);
						rtn = tmp;
					}
				}
			} catch (Exception e) {
				rtn = null;
			}
		}
		return rtn;
	}
	

}
