package com.zallafen.tongtongtong;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int banner_0=0x7f020001;
        public static final int btn_help=0x7f020002;
        public static final int btn_main_help=0x7f020003;
        public static final int btn_main_help_on=0x7f020004;
        public static final int btn_main_play=0x7f020005;
        public static final int btn_main_play_on=0x7f020006;
        public static final int btn_main_rank=0x7f020007;
        public static final int btn_main_rank_on=0x7f020008;
        public static final int btn_play=0x7f020009;
        public static final int btn_rank=0x7f02000a;
        public static final int btn_sound=0x7f02000b;
        public static final int btn_sound_off=0x7f02000c;
        public static final int btn_sound_on=0x7f02000d;
        public static final int i_helpbg=0x7f02000e;
        public static final int i_menubg=0x7f02000f;
        public static final int i_rankbg=0x7f020010;
        public static final int icon=0x7f020011;
    }
    public static final class id {
        public static final int adview=0x7f06000c;
        public static final int menu_help_btn=0x7f060005;
        public static final int menu_play_btn=0x7f060003;
        public static final int menu_rank_btn=0x7f060004;
        public static final int menu_sound_btn=0x7f060006;
        public static final int popup_edittext=0x7f060001;
        public static final int popup_ok_btn=0x7f060002;
        public static final int popup_text=0x7f060000;
        public static final int rank_list=0x7f060008;
        public static final int rank_mainlayout=0x7f060007;
        public static final int rankitem_nametext=0x7f06000b;
        public static final int rankitem_ranktext=0x7f060009;
        public static final int rankitem_timetext=0x7f06000a;
    }
    public static final class layout {
        public static final int gameover_popup=0x7f030000;
        public static final int help=0x7f030001;
        public static final int menu=0x7f030002;
        public static final int rank=0x7f030003;
        public static final int rankitem=0x7f030004;
        public static final int tab=0x7f030005;
    }
    public static final class raw {
        public static final int click=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
