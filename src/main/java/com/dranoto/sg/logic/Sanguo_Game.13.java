package com.dranoto.sg.logic;
import com.dranoto.sg.util.RecordStore;
import com.dranoto.sg.util.Util;

public class Sanguo_Game {

    // 是否使用代理服务器
    public static boolean isUseProxy = false;
    public boolean first_net = true;
    // 手机
    public String sg_user_phone = "";// 当前
    public String sg_user_password = "";// 当前

    public String sg_user_new_password = "";// 当前
    public String sg_user_phone1 = null;
    public String sg_user_phone2 = null;
    public String sg_user_phone3 = null;
    public String sg_user_password1 = null;
    public String sg_user_password2 = null;
    public String sg_user_password3 = null;

    public int sg_Logon_game_index;
    public int sg_change_password_index;
    public byte sg_gn_sel = 0;
    public int input_box_type = 0;

    void save_phone_password() {

        if (sg_user_phone3 != null) {
            if (!sg_user_phone3.equals(sg_user_phone)) {
                if (sg_user_phone2.equals(sg_user_phone)) {
                    sg_user_phone2 = sg_user_phone3;
                    sg_user_password2 = sg_user_password3;

                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;
                } else if (sg_user_phone1.equals(sg_user_phone)) {
                    sg_user_phone1 = sg_user_phone2;
                    sg_user_password1 = sg_user_password2;

                    sg_user_phone2 = sg_user_phone3;
                    sg_user_password2 = sg_user_password3;

                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;
                } else {
                    sg_user_phone1 = sg_user_phone2;
                    sg_user_password1 = sg_user_password2;

                    sg_user_phone2 = sg_user_phone3;
                    sg_user_password2 = sg_user_password3;

                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;

                }
            }
        } else if (sg_user_phone2 != null) {
            if (!sg_user_phone2.equals(sg_user_phone)) {
                if (sg_user_phone1.equals(sg_user_phone)) {
                    sg_user_phone1 = sg_user_phone2;
                    sg_user_password1 = sg_user_password2;

                    sg_user_phone2 = sg_user_phone;
                    sg_user_password2 = sg_user_password;
                } else {
                    sg_user_phone3 = sg_user_phone;
                    sg_user_password3 = sg_user_password;
                }
            }
        } else if (sg_user_phone1 != null) {
            if (!sg_user_phone1.equals(sg_user_phone)) {
                sg_user_phone2 = sg_user_phone;
                sg_user_password2 = sg_user_password;
            }
        } else {
            sg_user_phone1 = sg_user_phone;
            sg_user_password1 = sg_user_password;
        }


        try {
            RecordStore.deleteRecordStore("sg_user");
            RecordStore rms = RecordStore.openRecordStore("sg_user", true);

            if (sg_user_phone1 != null) {
                rms.addRecord(sg_user_phone1.getBytes(), 0, sg_user_phone1
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_password1 != null) {
                rms.addRecord(sg_user_password1.getBytes(), 0,
                        sg_user_password1.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_phone2 != null) {
                rms.addRecord(sg_user_phone2.getBytes(), 0, sg_user_phone2
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password2 != null) {
                rms.addRecord(sg_user_password2.getBytes(), 0,
                        sg_user_password2.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_phone3 != null) {
                rms.addRecord(sg_user_phone3.getBytes(), 0, sg_user_phone3
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password3 != null) {
                rms.addRecord(sg_user_password3.getBytes(), 0,
                        sg_user_password3.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            rms.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void change_phone_password() {
        debug_print("  change_phone_password()");
        if (sg_user_phone3 != null && sg_user_phone3.equals(sg_user_phone)) {
            sg_user_password3 = sg_user_password;
        } else if (sg_user_phone2 != null
                && sg_user_phone2.equals(sg_user_phone)) {
            sg_user_password2 = sg_user_password;
        } else if (sg_user_phone1 != null
                && sg_user_phone1.equals(sg_user_phone)) {
            sg_user_password1 = sg_user_password;
        }

        if (sg_user_phone1 == null) {
            return;
        }

        try {
            RecordStore.deleteRecordStore("sg_user");
            RecordStore rms = RecordStore.openRecordStore("sg_user", true);

            if (sg_user_phone1 != null) {
                rms.addRecord(sg_user_phone1.getBytes(), 0, sg_user_phone1
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_password1 != null) {
                rms.addRecord(sg_user_password1.getBytes(), 0,
                        sg_user_password1.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }
            if (sg_user_phone2 != null) {
                rms.addRecord(sg_user_phone2.getBytes(), 0, sg_user_phone2
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password2 != null) {
                rms.addRecord(sg_user_password2.getBytes(), 0,
                        sg_user_password2.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_phone3 != null) {
                rms.addRecord(sg_user_phone3.getBytes(), 0, sg_user_phone3
                        .getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            if (sg_user_password3 != null) {
                rms.addRecord(sg_user_password3.getBytes(), 0,
                        sg_user_password3.getBytes().length);
            } else {
                rms.addRecord(" ".getBytes(), 0, " ".getBytes().length);
            }

            rms.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void load_phone_password() {

        try {
            RecordStore rms = null;
            rms = RecordStore.openRecordStore("sg_user", true);

            int num = rms.getNumRecords();

            // 记录不足6条时不读取
            if (num < 6) {
                rms.closeRecordStore();
                return;
            }

            byte[] tmp = rms.getRecord(1);

            if (tmp != null) {
                debug_print("  sg_user_phone1 not null");
                sg_user_phone1 = new String(tmp);
                if (sg_user_phone1.equals(" ")) {
                    sg_user_phone1 = null;
                }
            } else {
                sg_user_phone1 = null;
            }
            tmp = rms.getRecord(2);
            if (tmp != null) {
                sg_user_password1 = new String(tmp);
                if (sg_user_password1.equals(" ")) {
                    sg_user_password1 = null;
                }
            } else {
                sg_user_password1 = null;
            }

            tmp = rms.getRecord(3);
            if (tmp != null) {
                sg_user_phone2 = new String(tmp);
                if (sg_user_phone2.equals(" ")) {
                    sg_user_phone2 = null;
                }
            } else {
                sg_user_phone2 = null;
            }

            tmp = rms.getRecord(4);
            if (tmp != null) {
                sg_user_password2 = new String(tmp);
                if (sg_user_password2.equals(" ")) {
                    sg_user_password2 = null;
                }
            } else {

                sg_user_password2 = null;
            }

            tmp = rms.getRecord(5);
            if (tmp != null) {
                sg_user_phone3 = new String(tmp);
                if (sg_user_phone3.equals(" ")) {
                    sg_user_phone3 = null;
                }
            } else {
                debug_print("  sg_user_phone3 is null");
                sg_user_phone3 = null;
            }

            tmp = rms.getRecord(6);
            if (tmp != null) {
                sg_user_password3 = new String(tmp);
                if (sg_user_password3.equals(" ")) {
                    sg_user_password3 = null;
                }
            } else {

                sg_user_password3 = null;
            }
            rms.closeRecordStore();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String err = "";

    public void commandAction(String pText) {
        if (pText != null) {
            pText = pText.trim();
            if (pText.length() >= 0) {
                if (sg_game_state == 110
                        || sg_game_state == 310) {
                    boolean err = false;
                    if (input_box_type == 2) {
                        try {
                            if (pText.length() > 10) {
                                Long.parseLong(pText
                                        .substring(10));
                                Long.parseLong(pText.substring(0, 10));
                            } else {
                                Long.parseLong(pText);
                            }
                        } catch (Exception e) {
                            show_MSG_Box(Sanguo_h.STR_INPUT_SZ_MSG);
                            Util.input_str = "";
                            err = true;
                        }
                    }
                    if (!err) {
                        sg_gln_page_update_input(pText);
                    }
                } else if (sg_game_state == 65
                        || sg_game_state == 1) {
                    send_Chat_Pub(pText);
                } else if (sg_game_state == 198) {
                    send_Chat_Pub(pText);
                    change_GameState(1);
                } else if (sg_game_state == 2) {
                    if (check_str_has_ZH(pText)) {
                        show_MSG_Box(Sanguo_h.STR_ZC_HAS_ZH_MSG);
                        Util.input_str = "";
                    } else {
                        if (sg_Logon_game_index == 0) {
                            sg_user_phone = pText;
                        } else if (sg_Logon_game_index == 2) {
                            sg_user_password = pText;
                        }
                    }
                } else if (sg_game_state == 9) {
                    if (check_str_has_ZH(pText)) {
                        show_MSG_Box(Sanguo_h.STR_ZC_HAS_ZH_MSG);
                        Util.input_str = "";
                    } else {
                        if (sg_change_password_index == 0) {
                            sg_user_phone = pText;
                        } else if (sg_change_password_index == 1) {
                            sg_user_password = pText;
                        } else if (sg_change_password_index == 2) {
                            sg_user_new_password = pText;
                        }
                    }
                } else if (6 == sg_game_state) {
                    if (check_str_has_ZH(pText)) {
                        show_MSG_Box(Sanguo_h.STR_ZC_HAS_ZH_MSG);
                        Util.input_str = "";
                    } else {
                        if (sg_gn_sel == 0) {
                            sg_user_phone = pText;
                        } else if (sg_gn_sel == 1) {
                            sg_user_password = pText;
                        }
                    }
                }
            }
        }
        sg_gn_need_fl = true;
        sg_chat_need_fl = true;
    }

    public static int copy_byte_arr(byte[] t, byte[] s, int offl, int len) {
        int i = 0;
        try {
            for (i = 0; i < len && i < s.length; i++) {
                t[offl + i] = s[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;

    }

    public static byte[] add_byte_arr(byte[] t, byte[] s) {
        byte[] rtn = new byte[t.length + s.length];
        int i = 0;

        i += copy_byte_arr(rtn, t, i, t.length);
        i += copy_byte_arr(rtn, s, i, s.length);

        return rtn;

    }

    // 判断字符串是否含有非ASCII字符（如中文）
    public static boolean check_str_has_ZH(String str) {
        boolean rtn = false;
        if (str == null) {
            return rtn;
        } else if (str.equals(""))
            return rtn;
        else {
            try {
                if (str.getBytes("UTF-8").length != str.length()) {
                    rtn = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rtn;

    }

    // 保存代理设置："1" 使用代理，"0" 不使用
    public void save_config() {
        try {
            RecordStore.deleteRecordStore("sg_config");
        } catch (Exception e) {
        }
        try {
            RecordStore rms = RecordStore.openRecordStore("sg_config", true);
            String constr = "";
            if (isUseProxy) {
                constr += "1";
            } else {
                constr += "0";
            }
            rms.addRecord(constr.getBytes(), 0, constr.getBytes().length);
            rms.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load_config() {
        RecordStore rms = null;
        try {
            rms = RecordStore.openRecordStore("sg_config", true);
            byte[] tmp = rms.getRecord(1);
            if (tmp != null) {
                first_net = false;
                if (new String(tmp).equals("1")) {
                    isUseProxy = true;
                } else {
                    isUseProxy = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                rms.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    static public void debug_print(String pStr) {
    }

    public int sg_game_state;
    public boolean sg_gn_need_fl;
    public boolean sg_chat_need_fl;

    static public byte[] strtobyte(String str) {
        byte[] bytes;
        try {
            bytes = str.getBytes("GB2312");
        } catch (Exception e) {
            bytes = new byte[] {};
        }

        return bytes;
    }
}
