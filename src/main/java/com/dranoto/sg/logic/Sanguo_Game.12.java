package com.dranoto.sg.logic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.text.InputFilter;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;
import com.dranoto.sg.util.RmsDb;
import com.dranoto.sg.util.Util;
import java.util.Enumeration;
import java.util.Hashtable;

public class Sanguo_Game {

	
	// <------------------------------====-------------------------------->
	// <---- REGION ［游戏全局数据 & 变量］ ---->
	// <------------------------------____-------------------------------->
	public int sg_game_state;
	public Game_Connect connect_net;			// 联网处理
	public int sg_game_timex;
	public byte sg_has_touch = 0;
	
	public int input_box_type = 0;
	public Bitmap[] img_buf = new Bitmap[303];					// 图片内存缓存
	public boolean sg_gn_need_fl;				// 游戏主屏幕刷新
	public byte sg_site_chat_type;	 			// 左下角说话的类型: 0:队，1:帮夫,2:私,3:阵营,4:国,5:世界,6: 系统消息 
	public int  sg_game_GN_State; 				// 游戏主屏幕 场景状态
	public String sg_page_img;	// 刷界面时  

	
	public Bitmap sg_page_img_bmp;// 刷界面时
	
	public String user_head;
	public Bitmap user_head_bmp;
	
	public short sg_dialog_npc_id;
	public byte sg_gn_sel; 		 				// 游戏主屏幕 选中
	public boolean sg_chat_need_fl;				// 游戏主屏幕 说话list refresh flag
	public short sg_top_x;
	public byte sg_msg_box_type;     			// 0: 不显示，1:显示提示，2：更新信息，3：迷雾公告 4：下载进度. 5:提示-确定（有动成）
												// 6:游戏异常结束-确定.7:离开草丛入城堡：（是否立刻离开，或是等待3分钟安全离开）.8:退出
												// 9:登录提示 (提示正在登录...) 
	public short sg_msg_box_size;
	public boolean sg_net_wait;					// 是否显示等待..
	public short sg_page_display_index;		// 文本框 当前第几页
	public boolean sg_page_display_is_end;		// 文本框 当前是否最后一页
	public int sg_400_group_index=1;				// 400*480广告工具组group_400_arrow_tool 图片展示定位index.
	static private Hashtable cacheRmsDb = new Hashtable(1);
	public int msgBox_h = 0;
	public byte sg_helpmsg_type = 0;	//  引导消息类型。1 摇晃玩家头提示，2：打开摇杆提示 ,3接头尖角。4，玩家点需掐动图.0 无.
	public short sg_helpmsg_site_type = 0; // 该引导信息的 站位.
	public byte sg_helpmsg_warring = 0;		// 错误提示
	public short sg_helpmsg_x = 0;
	public short sg_helpmsg_y = 0;
	public short sg_helpmsg_w = 0;
	public short sg_helpmsg_h = 0;
	
    private Game_Canvas canvas;
	
	// <------------------------------====-------------------------------->
	// <---- REGION ［游戏全局方法］ ---->
	// <------------------------------____-------------------------------->
	void sg_KeyReleased(int key){
		if(!sg_net_wait){
			if(sg_msg_box_type==0){
				if(key==23){
				}
			}			
		}
	}
	
	// 切换 ▁ ▂ ▃ 图标 显示内容 (向前切换)
	public void Change_LeftChatType(int curr_type){
		if(curr_type == 0)
			sg_site_chat_type = 5;  	// 0 -》 5 情况 
		else if(curr_type == 5)
			sg_site_chat_type = 4; 		// 5 -》 4
		else if(curr_type == 4)
			sg_site_chat_type = 1; 		// 4 -》 1
		else if(curr_type == 1)
			sg_site_chat_type = 0; 		// 1 -》 0
		sg_chat_need_fl = true;
	}
	// 切换 ▁ ▂ ▃ 图标 显示内容 (向后切换)
	public void Change_RightChatType(int curr_type){
		if(curr_type == 0)
			sg_site_chat_type = 1;   	// 0 -》 1 情况 
		else if(curr_type == 5)
			sg_site_chat_type = 0; 		// 5 -》 0
		else if(curr_type == 4)
			sg_site_chat_type = 5; 		// 4 -》 5
		else if(curr_type == 1)
			sg_site_chat_type = 4; 		// 1 -》 4
		sg_chat_need_fl = true;
	}

	void sg_MouseMove(PointF offsetSize,PointF currPoint,PointF downPoint){ 
		if(!sg_net_wait){
			if(sg_msg_box_type!=0){ //消息提示框-提示
			}else{
				if(sg_game_state==1){		
					if(offsetSize.x > 50 && Math.abs(offsetSize.y)< offsetSize.x){
						if(downPoint.y<= 208){//头部画面.右移
							sg_KeyPressed(21);
							Util.need_CurtainEffect = 1;
						}
						if(downPoint.y>= 235 && downPoint.y<320){ //聊天area.右移
							Change_LeftChatType(sg_site_chat_type);
							Util.need_CurtainEffect = 11;
						}
						if(downPoint.y>= 320){ //底部400专用广告工具组.左移
							sg_400_group_index--;
							if(sg_400_group_index<1)
								sg_400_group_index	= 3;
							Util.need_CurtainEffect = 12;
						}
					}
					if(offsetSize.x < -50 && Math.abs(offsetSize.y)< Math.abs(offsetSize.x) ){
						if(downPoint.y<= 208){//头部画面.左移
							sg_KeyPressed(22);
							Util.need_CurtainEffect = 2;
						}
						if(downPoint.y>= 235 && downPoint.y<320){ //聊天area.左移
							Change_RightChatType(sg_site_chat_type);
							Util.need_CurtainEffect = 21;
						}
						if(downPoint.y>= 320){ //底部400专用广告工具组.右移
							sg_400_group_index++;
							if(sg_400_group_index>3)
								sg_400_group_index	= 1;
							Util.need_CurtainEffect = 22;
						}							
					}
					if(offsetSize.y < -80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){ //上推打开聊天
						sg_Site_Open_Chat();
					}						
				}else if(sg_game_state==65){		
					if(offsetSize.y >= 80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){
						sg_ChatList_Down();
					}
					if(offsetSize.x > 50 && Math.abs(offsetSize.y)< offsetSize.x){
						if(downPoint.y>= 320){ //底部400专用广告工具组.左移
							sg_400_group_index--;
							if(sg_400_group_index<1)
								sg_400_group_index	= 3;
							Util.need_CurtainEffect = 12;
						}else{
							sg_KeyPressed(21);
							Util.need_CurtainEffect = 1;
						}
					}
					if(offsetSize.x < -50 && Math.abs(offsetSize.y)< Math.abs(offsetSize.x) ){
						if(downPoint.y>= 320){ //底部400专用广告工具组.右移
							sg_400_group_index++;
							if(sg_400_group_index>3)
								sg_400_group_index	= 1;
							Util.need_CurtainEffect = 22;
						}else{
							sg_KeyPressed(22);
							Util.need_CurtainEffect = 2;
						}
					}
				}else if(sg_game_state == 110 || sg_game_state == 310 ){
					if(offsetSize.y < -80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){
						if(!sg_page_display_is_end){
						canvas.mSCBitmap_clip_old = Bitmap.createBitmap(canvas.mSCBitmap,(int)(20*Game_Canvas.scaleWidth),(int)(37*Game_Canvas.scaleHeight),
								Util.screenWidth - (int)(47*Game_Canvas.scaleWidth),(int)(253*Game_Canvas.scaleHeight));
							sg_KeyPressed(22);
							Util.need_CurtainEffect = 4;
						}
					}			
					if(offsetSize.y >= 80  && Math.abs(offsetSize.y)> Math.abs(offsetSize.x) ){
						if(sg_page_display_index>0){
						canvas.mSCBitmap_clip_old = Bitmap.createBitmap(canvas.mSCBitmap,(int)(20*Game_Canvas.scaleWidth),(int)(37*Game_Canvas.scaleHeight),
								Util.screenWidth - (int)(47*Game_Canvas.scaleWidth),(int)(253*Game_Canvas.scaleHeight));
							sg_KeyPressed(21);
							Util.need_CurtainEffect = 3;
						}
					}			
					if(offsetSize.x < -50 && Math.abs(offsetSize.y)< Math.abs(offsetSize.x) ){
						if(downPoint.y>= 320){ //底部400专用广告工具组.右移
							sg_400_group_index++;
							if(sg_400_group_index>3)
								sg_400_group_index	= 1;
							Util.need_CurtainEffect = 22;
						}
					}	
					else if(offsetSize.x > 50 && Math.abs(offsetSize.y)< offsetSize.x){
						if(downPoint.y>= 320){ //底部400专用广告工具组.左移
							sg_400_group_index--;
							if(sg_400_group_index<1)
								sg_400_group_index	= 3;
							Util.need_CurtainEffect = 12;
						}
					}
				}			
			}			
		}
	}
    private void sg_ChatList_Down(){
    	change_GameState(1);
		sg_top_x=0;
	}
    void sg_MouseUP(int x, int y) {
    }

	void sg_MouseDOWN(int x, int y){    	
    	if(sg_has_touch==0){
    		sg_has_touch=1; 
    	}
    	if(!sg_net_wait){
    		if(sg_msg_box_type!=0){
    			if(msgBox_h>=sg_msg_box_size){ // 文字未全就继续显示
    				sg_MsgBox_UP(x, y);
    			}
    		}else{
    			if(Sanguo_h.sg_UPGRADE_INFO == 1){ // 跑马灯的Upgrade_info 
    				Sanguo_h.sg_UPGRADE_INFO = 0;
    				sg_gn_need_fl = true;
    				sg_chat_need_fl =true;
    			}
    			else{
    				if(sg_game_state==1&&sg_helpmsg_type==2){ //★★★若 摇杆是引导状态. 只能用摇杆
						if(sg_game_GN_State!=sg_helpmsg_site_type){ //本地信息位 ！=引导状态位置
							if(y>176 && y<210){
								if(x<60 
									&& sg_helpmsg_site_type == 1){
								}else if(x>=60
								        && x<120
								        && sg_helpmsg_site_type == 2){								
								}else if(x>=120&&x<180
								        && sg_helpmsg_site_type == 3){		
								}else if(x>=180
								         && sg_helpmsg_site_type == 4){	
								}else{
									sg_helpmsg_warring= 10;
									return ;
								}
							}else{
								sg_helpmsg_warring= 10; 
								return ;
							}
						}else if(x<sg_helpmsg_x ||(y<sg_helpmsg_y)|| (x>sg_helpmsg_x+sg_helpmsg_w ) ||(y>= sg_helpmsg_y+sg_helpmsg_h)){//本地信息位 ！=服务器状态 ,必须点引导设定的
							sg_helpmsg_warring= 10; 
							return ;
						}
					}else if(sg_game_state==1 &&sg_helpmsg_type==1){ //★★★点人物头，才能显示摇杆
						if(sg_game_GN_State==sg_helpmsg_site_type){ //submit state
							sg_helpmsg_type = 0;
							sg_gn_need_fl = true;
						}
					}
    			    if(canvas.height>=400 && y>320){
    			    	if((sg_game_state==1 || sg_game_state==110
    			    			|| sg_game_state==310 || sg_game_state==65)
    			    			&& y>335 ){
    			    		sg_400Tool_mouse( x, y);
    			    	}
    			    }else{
		    			switch (sg_game_state) {
		    			case 0:
		    				change_GameState(20);
		    				sg_gn_sel = 0;
		    				sg_game_timex = 0;
		    				sg_top_x = 0;
		    				break;
		    			case 2:
		    				sg_Logon_game_mouse(x, y);
		    				break;
		    			case 6:
		    				sg_User_register_mouse(x, y);
		    				break;
		    			case 9:
		    				sg_change_password_mouse1(x, y);
		    				break;
		    			case 7:
		    				 sg_quick_register_do() ;
		    				 break;
		    			case 20:
		    				sg_MENU_mouse(x, y);
		    				break;	
		    			case 12:
		    				sg_Select_Accounts_mouse(x,y);
		    				break;
		    			case 30:
		    				sg_SA_mouse_UP(x, y);
		    				break;
		    			case 60:
		    				sg_SR_mouse_UP(x, y);
		    				break;
		    			case 50:
		    				sg_CR_mouse_UP(x, y);
		    				break;	
		    			case 65:
		    				sg_Chat_List_MouseUP(x, y);
		    				break;
		    			case 1:
		    				sg_Site_MouseUP( x, y);
		    				break;
		    			case 110:
		    			case 310:
		    				gln_MouseUP(x, y);
		    				break;
		    			case 205: //★★★
		    				sg_NPC_Dialog_MouseUP(x, y);
		    				break;
		    			case 198:
		    				sg_KeyBoard_mouse_down(x,y); 
		    				break;
		    			case 95:
		    				sg_FTG_mouse(x, y);
		    				break;			    					    			
		    			}  
    				}   
    	    	}
    		}
		}
    }
       
       public void rm_resFreeBmp(int img_id,int state){
    	   if(img_id<img_buf.length && img_buf[img_id] != null){ 
    	       	img_buf[img_id] =null;   	    	       	
    	   }
       }	
       
       public void rm_resFreeBmp_ALL(){
    	   for(int index_=0;index_<img_buf.length;index_++){ 
    		   if(img_buf[index_] != null){
    		       	img_buf[index_] =null;    		       	
    		   }
    	   }
    	   System.gc();
       }
       
		public static int unicodeTextWidth(byte[] txt){
		    return Font_GetWidth(txt);
		}
		  
		  public static int Font_GetWidth(byte[] tmpB) { // 返回可打印字符串的宽度
				int total_width = 0;
				if (tmpB == null || tmpB.length == 0)
					return 0;				

				for (int i = 0, temp_char, char_width; tmpB.length > i;) { // 判断是否显示完整字符串
					temp_char = tmpB[i];
					if ((temp_char & 0x80) != 0) { // 双字节 增加2
						i = i + 2;
						if (Util.highPixScreen)
							char_width = 12;
						else
							char_width = 12;
					} else { // 单字节 增加1
						i = i + 1;
						if (Util.highPixScreen)
							char_width = 8;
						else
							char_width = 8;
					}
					total_width += char_width;
				}
				return total_width;				
		}
		
		public static int Font_GetWidth_Android(byte[] tmpB) {
			int total_width = 0;
			if (tmpB == null || tmpB.length == 0)
				return 0;
			total_width = Font_GetWidth(tmpB);
			return total_width;
		}
		
		public static int unicodeTextRow(byte[] str, int width, int offset_N){
            if (str == null)
                return 1;
            return draw_line_count(str, width, offset_N);
        }
        
        public static int unicodeTextRow(byte[] str, int width)
        {
            if (str == null)
                return 1;
            return draw_line_count(str, width, 0);
        }
        public static int draw_line_count(byte[] tmpB, int width, int offset_N) { 
			int init_x = 0;
			int max_char_width = 0;
			int m_x = init_x;
			int m_row = 1;
			int n = 0;
			try{
			int temp_end = tmpB.length-2;
			while (temp_end > n) {
			    if (tmpB[n] == (byte)'\r' && tmpB[n+1] == (byte)'\r' && tmpB[n+2] == (byte)'\n')
			    {
			        n+=3;
			        m_row++;
			        m_x = init_x;
			        continue;
			    }
			    else if (tmpB[n] == (byte)'\r' && tmpB[n+1] == (byte)'\n')
			    {
			        n+=2;
			        continue;
			    }
			    else if (tmpB[n] == (byte)'\n' && tmpB[n+1] == (byte)'\r')
			    {
			        n+=2;
			        m_x = init_x;
			        m_row++;
			        continue;
			    }
			    else if (tmpB[n] == (byte)'\t' && tmpB[n+1] == ' ')
			    {
			        n+=2;
			        continue;
			    }			
			   else if (tmpB[n] == (byte)'\r')
			    {
			        n+=1;
			        continue;
			    }
			    int temp_char1 = tmpB[n];
			    if((temp_char1 & 0x80)!=0) { // 双字节 
			        max_char_width = 12;
			        if(m_x+max_char_width<=width){
			            n += 2;
			            m_x = m_x+max_char_width;
			            continue;
			        }else{
			             m_x = init_x;
			             m_row++;
			             continue;			            
			        }
			    }
			    else { //单字节 
			        max_char_width = 8;
			        if(m_x+max_char_width<=width){
			            n += 1;
			            m_x = m_x+max_char_width;
			            continue;
			        }else{
			             m_x = init_x;
			             m_row++;
			             continue;			            
			        }
			    }
			}
			if((offset_N*3+m_x)>width){ 	
				m_row++;
			}
			return m_row;
			}catch(Exception ex){
			return m_row;
			}
		}
        
        
        // 读RMS图片  
		public Bitmap readLocImg(String rms_img_path,int w,int h){
			Bitmap img_rtn=null;
			if(rms_img_path==null || rms_img_path.length()<4)
				return img_rtn;
			
			String rms_table="sg_other";
			
			//取一下前2个字母，判断是哪个table: a_otf:装备 i_cy:道具  b_1: n_: 头子文件夹h_:
			String h_str=rms_img_path.substring(0, 2);
			if(h_str.equals("a_") || h_str.equals("i_")){
				rms_table="sg_item";
			}else if(h_str.equals("b_")||h_str.equals("h_")||h_str.equals("f_")){
				rms_table="sg_fight";
			}else if(h_str.equals("n_")||h_str.equals("nz_")){
				rms_table="sg_head";
			}
			
			//如果本地有图片,则读出.没读到，则加入图片下载列表（取里面对方图片）.
			RmsDb rms=open(rms_table);
			byte[] date=rms.getByKey(rms_img_path);
			if(date==null){//没读到，则加入图片下载列表（取里面对方图片）.
				connect_net.add_download_file(rms_img_path);
			}else{
				img_rtn= BitmapFactory.decodeByteArray(date,0,date.length);
			}
			
			//如果读到
			if(img_rtn!=null){//如果读的出图.判断长款是否正常. 不正常则.delete..	
				if(img_rtn.getWidth()!=w||img_rtn.getHeight()!=h) {//-长宽不同，则删除
					try{
						 rms.delete(rms_img_path);
						}catch(Exception e){
							e.printStackTrace();
						}
					img_rtn=null;
				}
			}
			
			return img_rtn;
		}

		public void reload_img_By_state(){
			switch(sg_game_state){
				case 1:{
					// 更新npc头像等等
					if(sg_page_img!=null)
						sg_page_img_bmp = readLocImg(sg_page_img,99,75);
					if( sg_game_GN_State==3)
						sg_gn_need_fl=true;
				}break;
				case 110:
				case 310:
				{
					if(sg_page_img!=null&&sg_page_img.length()>0){
						sg_page_img_bmp = readLocImg(sg_page_img,50,50);
						sg_gn_need_fl=true;
						} 
				}break;
				case 205:{
						// 更新npc头像等等
						if(sg_page_img!=null&& sg_dialog_npc_id!=2403){
							sg_page_img_bmp = readLocImg(sg_page_img,50,50);
							sg_gn_need_fl=true;
						} 
						if(user_head!=null){
							user_head_bmp = readLocImg(user_head,50,50);
							sg_gn_need_fl=true;
						}
				}break;
			case 50 : //创建人物
				sg_CR_reload_head();		
				sg_gn_need_fl=true;
				sg_chat_need_fl=true;
				break;		
			} 
		}
        
     // <-- method 缓存部分! -->
    	/**
    	 * 定时关闭长时间没有操作的rmsDB.
    	 */
    	public static void closeOverdueRmsDb(){
    		Enumeration e = cacheRmsDb.keys();
    		while(e.hasMoreElements()) {
    			String key =  (String)e.nextElement();
    			RmsDb rms = (RmsDb)cacheRmsDb.get(key);
    			if (rms != null && (System.currentTimeMillis() - rms.getLastAcccessTime()) > 15000){
    				rms.close();
    				cacheRmsDb.remove(key);
    			}
    		}
    	 }
    	/**
    	 * 关闭指定rms文件.
    	 * @param tableName
    	 */
       	public static void closeRmsDb(String tableName){
       		if(cacheRmsDb.containsKey(tableName)){
       			((RmsDb)cacheRmsDb.get(tableName)).close();
       			cacheRmsDb.remove(tableName);
       		} 
       	}
       	/**
       	 * 打开RMS文件，并缓存.
       	 */
       	public static RmsDb open(String tableName){ //后需要，关闭...
    		if(cacheRmsDb.containsKey(tableName)){
    			((RmsDb)cacheRmsDb.get(tableName)).setLastAccess();
    			return (RmsDb)cacheRmsDb.get(tableName);
    		}else{
    			RmsDb db = RmsDb.open(tableName, false);
    			if(db!=null){
    				cacheRmsDb.put(tableName, db);
    			}
    			return db;
    		}
    	} 
    	//文件名: 见Sanguo_h.img_names[]..
    	private Bitmap decodeResource(Resources resources, int id){
	        TypedValue value = new TypedValue();  
	        resources.openRawResource(id, value);
	        BitmapFactory.Options opts = new BitmapFactory.Options();
	        opts.inTargetDensity = value.density;
	        return BitmapFactory.decodeResource(resources, id, opts);
	    }
    	// 根据imgID 图片序列号读图片 .
    	public Bitmap rm_resLoadBmp(Game_Canvas sc,int img_id){
            if (img_id >= img_buf.length)
                return null;
            if (img_buf[img_id] == null){
                 try{
	                 img_buf[img_id] = decodeResource(sc.getResources(),Sanguo_h.img_names[img_id]);
				} catch (Exception e){
					e.printStackTrace();
				}
            } 
            return img_buf[img_id];
        }
    	
    	
    	/** 弹出系统输入框@param tit:标题 @param txt:默认文本 */
    	 public void sanguo_showLocalInput( String tit,String txt,int type,int len){
 		 input_box_type = type;
         
         AlertDialog.Builder builder = new AlertDialog.Builder(canvas.getContext()); 
         
         final TextView textEntryView = new EditText(canvas.getContext());
         builder.setIcon(android.R.drawable.ic_dialog_info);
         builder.setTitle(tit);  
         textEntryView.setTextSize(14);
         textEntryView.setMinLines(2);
         textEntryView.setMaxLines(4);
         textEntryView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(35)});
         builder.setView(textEntryView);  
         builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
             public void onClick(DialogInterface dialog, int whichButton){
            		 Util.input_str =  textEntryView.getText().toString();
            		 if(Util.input_str!=null&&Util.input_str.trim().length()>0){
            			 commandAction(Util.input_str);
            		 }
             }
         });
         builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
             public void onClick(DialogInterface dialog, int whichButton){
             }
         });
         AlertDialog dialog = builder.create();  
         dialog.show();
    	}

    	/** 弹出系统输入框@param tit:标题 @param txt:默认文本 */
   	 public void sanguo_showLocalInput2( String tit,String txt,int type,int len){
	}    	
}
