package de.pelvaza.tictactoe.paid;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int cross_or_circle=0x7f050000;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int background=0x7f060000;
        public static final int ttt_background=0x7f060001;
        public static final int grid=0x7f060002;
        public static final int circle=0x7f060003;
        public static final int cross=0x7f060004;
        public static final int selected=0x7f060005;
        public static final int zero_opacity=0x7f060006;
        public static final int opacity=0x7f060007;
        public static final int stroke=0x7f060008;
    }
    public static final class drawable {
        public static final int android_button=0x7f020000;
        public static final int background=0x7f020001;
        public static final int background2=0x7f020002;
        public static final int background_2=0x7f020003;
        public static final int background_3=0x7f020004;
        public static final int background_six=0x7f020005;
        public static final int background_six_2=0x7f020006;
        public static final int background_six_3=0x7f020007;
        public static final int bunny=0x7f020008;
        public static final int bunny_button=0x7f020009;
        public static final int bunny_button2=0x7f02000a;
        public static final int button_large=0x7f02000b;
        public static final int button_large_normal=0x7f02000c;
        public static final int button_large_pressed=0x7f02000d;
        public static final int button_small=0x7f02000e;
        public static final int button_small_normal=0x7f02000f;
        public static final int button_small_pressed=0x7f020010;
        public static final int christmas_ball=0x7f020011;
        public static final int christmas_ball_2=0x7f020012;
        public static final int christmas_ball_3=0x7f020013;
        public static final int christmas_star=0x7f020014;
        public static final int christmas_star_2=0x7f020015;
        public static final int christmas_star_3=0x7f020016;
        public static final int circle_button=0x7f020017;
        public static final int circle_button2=0x7f020018;
        public static final int circle_button2_2=0x7f020019;
        public static final int circle_button2_3=0x7f02001a;
        public static final int circle_button_2=0x7f02001b;
        public static final int circle_button_3=0x7f02001c;
        public static final int circle_won_icon=0x7f02001d;
        public static final int cross_button=0x7f02001e;
        public static final int cross_button2=0x7f02001f;
        public static final int cross_button2_2=0x7f020020;
        public static final int cross_button2_3=0x7f020021;
        public static final int cross_button_2=0x7f020022;
        public static final int cross_button_3=0x7f020023;
        public static final int cross_or_circle_icon=0x7f020024;
        public static final int cross_won_icon=0x7f020025;
        public static final int diagonal_1=0x7f020026;
        public static final int diagonal_2=0x7f020027;
        public static final int dialog_bg=0x7f020028;
        public static final int egg=0x7f020029;
        public static final int egg_button=0x7f02002a;
        public static final int egg_button2=0x7f02002b;
        public static final int facebook_icon=0x7f02002c;
        public static final int for_all=0x7f02002d;
        public static final int grb_all=0x7f02002e;
        public static final int human_button=0x7f02002f;
        public static final int ic_menu_help=0x7f020030;
        public static final int ic_menu_info=0x7f020031;
        public static final int ic_menu_more=0x7f020032;
        public static final int ic_menu_share=0x7f020033;
        public static final int icon=0x7f020034;
        public static final int menu_bg=0x7f020035;
        public static final int picker_a=0x7f020036;
        public static final int picker_b=0x7f020037;
        public static final int picker_c=0x7f020038;
        public static final int picker_easter=0x7f020039;
        public static final int score=0x7f02003a;
        public static final int score_bunny=0x7f02003b;
        public static final int score_bunny_glow=0x7f02003c;
        public static final int score_circle=0x7f02003d;
        public static final int score_circle_2=0x7f02003e;
        public static final int score_circle_3=0x7f02003f;
        public static final int score_circle_glow=0x7f020040;
        public static final int score_circle_glow_2=0x7f020041;
        public static final int score_circle_glow_3=0x7f020042;
        public static final int score_cross=0x7f020043;
        public static final int score_cross_2=0x7f020044;
        public static final int score_cross_3=0x7f020045;
        public static final int score_cross_glow=0x7f020046;
        public static final int score_cross_glow_2=0x7f020047;
        public static final int score_cross_glow_3=0x7f020048;
        public static final int score_egg=0x7f020049;
        public static final int score_egg_glow=0x7f02004a;
        public static final int scorebg=0x7f02004b;
        public static final int splash=0x7f02004c;
        public static final int splash_korea=0x7f02004d;
        public static final int stroke_horizontal=0x7f02004e;
        public static final int stroke_vertical=0x7f02004f;
        public static final int title=0x7f020050;
        public static final int twitter_icon=0x7f020051;
        public static final int unlock_button=0x7f020052;
        public static final int unlock_button_test=0x7f020053;
    }
    public static final class id {
        public static final int relativeLayout=0x7f0a0000;
        public static final int tttView=0x7f0a0001;
        public static final int adwhirl_layout=0x7f0a0002;
        public static final int optionOk=0x7f0a000d;
        public static final int color_scheme1=0x7f0a0009;
        public static final int color_scheme2=0x7f0a000a;
        public static final int color_scheme3=0x7f0a000b;
        public static final int color_scheme4=0x7f0a000c;
        public static final int new_game_button=0x7f0a0004;
        public static final int unlock_button=0x7f0a0003;
        public static final int player_selection=0x7f0a0005;
        public static final int id_share=0x7f0a0006;
        public static final int id_spielfeldoptionen=0x7f0a0007;
        public static final int id_mehr=0x7f0a0008;
        public static final int id_three=0x7f0a000e;
        public static final int id_six=0x7f0a000f;
        public static final int id_window_player1=0x7f0a0010;
        public static final int ed_player1=0x7f0a0011;
        public static final int id_player_one_name_ok=0x7f0a0012;
        public static final int id_window_player2=0x7f0a0013;
        public static final int ed_player2=0x7f0a0014;
        public static final int id_player_two_name_ok=0x7f0a0015;
        public static final int id_unlock_layout=0x7f0a0016;
        public static final int unlockCode=0x7f0a0017;
        public static final int idUnlockOk=0x7f0a0018;
        public static final int unlock_cancel=0x7f0a0019;
        public static final int id_window_whobegins=0x7f0a001a;
        public static final int circle_wins=0x7f0a001c;
        public static final int id_cross_button_won=0x7f0a001d;
        public static final int id_circle_button_won=0x7f0a001b;
        public static final int cross_win=0x7f0a0020;
        public static final int circle_begins=0x7f0a0021;
        public static final int id_cross_won_okay=0x7f0a0022;
        public static final int cross_begins=0x7f0a001e;
        public static final int id_circle_won_okay=0x7f0a001f;
        public static final int id_window_playerselection=0x7f0a0026;
        public static final int id_circle_button2=0x7f0a0025;
        public static final int id_cross_button2=0x7f0a0024;
        public static final int TextView01=0x7f0a0023;
        public static final int ps_cross=0x7f0a0027;
        public static final int radio_human_1=0x7f0a0028;
        public static final int radio_android_1=0x7f0a0029;
        public static final int ps_circle=0x7f0a002a;
        public static final int radio_human_2=0x7f0a002b;
        public static final int radio_android_2=0x7f0a002c;
        public static final int radio_dif_easy=0x7f0a002d;
        public static final int radio_dif_normal=0x7f0a002e;
        public static final int radio_dif_hard=0x7f0a002f;
        public static final int id_player_selection_okay=0x7f0a0030;
        public static final int id_facebook=0x7f0a0031;
        public static final int id_twitter=0x7f0a0032;
        public static final int id_cross_button=0x7f0a0033;
        public static final int id_circle_button=0x7f0a0034;
        public static final int menu_hilfe=0x7f0a0035;
        public static final int menu_info=0x7f0a0036;
    }
    public static final class layout {
        public static final int admob=0x7f030000;
        public static final int admob_easy=0x7f030001;
        public static final int admob_hard=0x7f030002;
        public static final int admob_middle=0x7f030003;
        public static final int main=0x7f030004;
        public static final int main_android=0x7f030005;
        public static final int option=0x7f030006;
        public static final int option_unlock=0x7f030007;
        public static final int player1=0x7f030008;
        public static final int player2=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int splash_korea=0x7f03000b;
        public static final int ttt_no_ads=0x7f03000c;
        public static final int tttsix=0x7f03000d;
        public static final int tttsix_no_ads=0x7f03000e;
        public static final int unlock=0x7f03000f;
        public static final int window_circle_won=0x7f030010;
        public static final int window_cross_won=0x7f030011;
        public static final int window_draw_whobegins=0x7f030012;
        public static final int window_playerselection=0x7f030013;
        public static final int window_share=0x7f030014;
        public static final int window_whobegins=0x7f030015;
    }
    public static final class menu {
        public static final int game_menu=0x7f090000;
    }
    public static final class raw {
        public static final int crowd=0x7f040000;
        public static final int silence=0x7f040001;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int game_title=0x7f070002;
        public static final int main_title=0x7f070001;
        public static final int about_title=0x7f070003;
        public static final int easter_scheme_available=0x7f070004;
        public static final int new_game_label=0x7f070005;
        public static final int hilfe_string=0x7f070006;
        public static final int info_string=0x7f070007;
        public static final int string_spielfeldoptionen=0x7f070008;
        public static final int mehr_string=0x7f070009;
        public static final int share_string=0x7f07000a;
        public static final int facebook_string=0x7f07000b;
        public static final int twitter_string=0x7f07000c;
        public static final int share_text=0x7f07000d;
        public static final int help_message=0x7f07000e;
        public static final int info_message=0x7f07000f;
        public static final int okay=0x7f070010;
        public static final int cross_or_circle_title=0x7f070011;
        public static final int cross_or_circle_title_unentschieden=0x7f070012;
        public static final int cross_label=0x7f070013;
        public static final int circle_label=0x7f070014;
        public static final int cross_wins=0x7f070015;
        public static final int circle_wins=0x7f070016;
        public static final int cross_starts=0x7f070017;
        public static final int bunny_starts=0x7f07001b;
        public static final int circle_starts=0x7f070018;
        public static final int egg_starts=0x7f07001c;
        public static final int bunny_wins=0x7f070019;
        public static final int egg_wins=0x7f07001a;
        public static final int player_selection=0x7f07001e;
        public static final int string_or=0x7f07001d;
        public static final int difficulty=0x7f07001f;
        public static final int easy_mode=0x7f070020;
        public static final int normal_mode=0x7f070021;
        public static final int hard_mode=0x7f070022;
        public static final int toast_no_player_selected=0x7f070023;
        public static final int toast_no_difficulty_selected=0x7f070024;
        public static final int string_color_schemes=0x7f070025;
        public static final int player_android=0x7f070026;
        public static final int ed_player_one_default=0x7f070027;
        public static final int ed_player_two_default=0x7f070028;
        public static final int ed_player_one_easter_default=0x7f070029;
        public static final int ed_player_two_easter_default=0x7f07002a;
        public static final int insert_name=0x7f07002b;
        public static final int insert_name2=0x7f07002c;
        public static final int insert_cpu_name=0x7f07002d;
        public static final int string_facebook_message=0x7f07002e;
        public static final int string_facebook_description=0x7f07002f;
        public static final int string_facebook_link=0x7f070030;
        public static final int string_facebook_picture=0x7f070031;
        public static final int string_unlock=0x7f070032;
        public static final int unlock_title=0x7f070033;
        public static final int unlock_edText=0x7f070034;
        public static final int unlock_text=0x7f070035;
        public static final int unlock_features_label=0x7f070036;
        public static final int unlock_features_one=0x7f070037;
        public static final int unlock_features_two=0x7f070038;
        public static final int unlock_info=0x7f070039;
        public static final int valid_code=0x7f07003b;
        public static final int invalid_code=0x7f07003a;
        public static final int unlock_activate=0x7f07003c;
        public static final int unlock_cancel=0x7f07003d;
    }
    public static final class style {
        public static final int Score=0x7f080000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.admob.android.ads:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.admob.android.ads:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.admob.android.ads:primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.admob.android.ads:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.admob.android.ads:secondaryTextColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
        */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /** <p>This symbol is the offset where the AdView's
           attribute's value can be found in the {@link #com_admob_android_ads_AdView}
           array.
           @attr name com.admob.android.ads:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /** <p>This symbol is the offset where the AdView's
           attribute's value can be found in the {@link #com_admob_android_ads_AdView}
           array.
           @attr name com.admob.android.ads:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /** <p>This symbol is the offset where the AdView's
           attribute's value can be found in the {@link #com_admob_android_ads_AdView}
           array.
           @attr name com.admob.android.ads:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /** <p>This symbol is the offset where the AdView's
           attribute's value can be found in the {@link #com_admob_android_ads_AdView}
           array.
           @attr name com.admob.android.ads:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /** <p>This symbol is the offset where the AdView's
           attribute's value can be found in the {@link #com_admob_android_ads_AdView}
           array.
           @attr name com.admob.android.ads:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    }
}
