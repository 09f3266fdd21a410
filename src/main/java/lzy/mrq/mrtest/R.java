package lzy.mrq.mrtest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int ani_in=0x7f040000;
        public static final int ani_out=0x7f040001;
        public static final int umeng_fb_slide_in_from_left=0x7f040002;
        public static final int umeng_fb_slide_in_from_right=0x7f040003;
        public static final int umeng_fb_slide_out_from_left=0x7f040004;
        public static final int umeng_fb_slide_out_from_right=0x7f040005;
        public static final int umeng_socialize_fade_in=0x7f040006;
        public static final int umeng_socialize_fade_out=0x7f040007;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040008;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040009;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f04000a;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f04000b;
        public static final int umeng_xp_fade_in=0x7f04000c;
        public static final int umeng_xp_fade_out=0x7f04000d;
        public static final int umeng_xp_large_gallery_in=0x7f04000e;
        public static final int umeng_xp_progressbar=0x7f04000f;
        public static final int umeng_xp_push_down_out=0x7f040010;
        public static final int umeng_xp_push_up_in=0x7f040011;
        public static final int umeng_xp_push_up_out=0x7f040012;
        public static final int umeng_xp_slide_in_from_bottom=0x7f040013;
        public static final int umeng_xp_slide_in_from_left=0x7f040014;
        public static final int umeng_xp_slide_in_from_right=0x7f040015;
        public static final int umeng_xp_slide_in_from_top=0x7f040016;
        public static final int umeng_xp_slide_out_from_bottom=0x7f040017;
        public static final int umeng_xp_slide_out_from_left=0x7f040018;
        public static final int umeng_xp_slide_out_from_right=0x7f040019;
        public static final int umeng_xp_slide_out_from_top=0x7f04001a;
        public static final int umeng_xp_zoom_in=0x7f04001b;
        public static final int umeng_xp_zoom_out=0x7f04001c;
    }
    public static final class attr {
        /**  斜滑模式  
<p>必须是下列常量值之一：</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><td><code>left</code></td><td>0</td><td>左</td></tr>
<tr><td><code>right</code></td><td>1</td><td>右</td></tr>
<tr><td><code>left_right</code></td><td>2</td><td>左右</td></tr>
</table>
         */
        public static final int mode=0x7f010000;
        /**  斜滑菜单的layout  
         */
        public static final int viewAbove=0x7f010001;
        /**  滑动至背景的layout  
         */
        public static final int viewBehind=0x7f010002;
        /**  滑动至背景的屏幕偏移宽度  
         */
        public static final int behindOffset=0x7f010003;
        /**  滑动至背景layout的宽度  
         */
        public static final int behindWidth=0x7f010004;
        /**  滑动至背景时产生的背景透明度  
         */
        public static final int behindScrollScale=0x7f010005;
        /**  Above的触摸模式  
<p>必须是下列常量值之一：</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><td><code>margin</code></td><td>0</td><td>通过setSlidingMargin来抬升和降低Above</td></tr>
<tr><td><code>fullscreen</code></td><td>1</td><td>通过setSlidingEnable来启动和关闭</td></tr>
<tr><td><code>selected_view</code></td><td>2</td><td>启动setSelectedView的view来控制</td></tr>
</table>
         */
        public static final int touchModeAbove=0x7f010006;
        /**  稍微滑动至一定范围后才显示Behind  
<p>必须是下列常量值之一：</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><td><code>margin</code></td><td>0</td><td>触摸至滑动部分移动前区域来开闭</td></tr>
<tr><td><code>fullscreen</code></td><td>1</td><td>触摸至整个Above来开闭</td></tr>
</table>
         */
        public static final int touchModeBehind=0x7f010007;
        /**  背景的阴影drawable  
         */
        public static final int shadowDrawable=0x7f010008;
        /**  背景阴影的宽度  
         */
        public static final int shadowWidth=0x7f010009;
        /**  背景中Above的淡出  
         */
        public static final int fadeEnabled=0x7f01000a;
        /**  Above向规定大小的缩小程度  
         */
        public static final int fadeDegree=0x7f01000b;
        /**  是否选择滑动启点  
         */
        public static final int selectorEnabled=0x7f01000c;
        /**  用于选择滑动启点的drawable  
         */
        public static final int selectorDrawable=0x7f01000d;
    }
    public static final class color {
        /**  新浪系颜色红  
         */
        public static final int red=0x7f060000;
        public static final int red_=0x7f060001;
        public static final int blue=0x7f060002;
        public static final int blue_=0x7f060003;
        public static final int green=0x7f060004;
        public static final int green_=0x7f060005;
        public static final int yellow=0x7f060006;
        public static final int yellow_=0x7f060007;
        public static final int pink=0x7f060008;
        public static final int pink_=0x7f060009;
        public static final int purple=0x7f06000a;
        public static final int purple_=0x7f06000b;
        public static final int ltgray=0x7f06000c;
        public static final int umeng_fb_color_btn_pressed=0x7f06000d;
        public static final int umeng_fb_color_btn_normal=0x7f06000e;
        public static final int umeng_socialize_comments_bg=0x7f06000f;
        public static final int umeng_socialize_color_group=0x7f060010;
        public static final int umeng_socialize_list_item_textcolor=0x7f060011;
        public static final int umeng_socialize_list_item_bgcolor=0x7f060012;
        public static final int umeng_socialize_divider=0x7f060013;
        public static final int umeng_socialize_text_time=0x7f060014;
        public static final int umeng_socialize_text_title=0x7f060015;
        public static final int umeng_socialize_text_friends_list=0x7f060016;
        public static final int umeng_socialize_text_share_content=0x7f060017;
        public static final int umeng_socialize_ucenter_bg=0x7f060018;
        public static final int umeng_socialize_text_ucenter=0x7f060019;
        public static final int umeng_socialize_edit_bg=0x7f06001a;
        public static final int umeng_socialize_grid_divider_line=0x7f06001b;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int leftViewWidth=0x7f070002;
        public static final int float_margin=0x7f070003;
        public static final int float_default_margin=0x7f070004;
        /**  阴影宽度  
         */
        public static final int shadow_width=0x7f070005;
        /**  滑动后留出的屏幕大小  
         */
        public static final int slidingmenu_offset=0x7f070006;
        public static final int alphabet_size=0x7f070007;
        public static final int umeng_socialize_pad_window_height=0x7f070008;
        public static final int umeng_socialize_pad_window_width=0x7f070009;
    }
    public static final class drawable {
        public static final int adv_default=0x7f020000;
        public static final int biglogo=0x7f020001;
        public static final int blue_check=0x7f020002;
        public static final int blue_cicle=0x7f020003;
        public static final int blue_pen=0x7f020004;
        public static final int button_del=0x7f020005;
        public static final int button_del_press=0x7f020006;
        public static final int button_home=0x7f020007;
        public static final int button_home_press=0x7f020008;
        public static final int button_logout=0x7f020009;
        public static final int button_logout_press=0x7f02000a;
        public static final int button_set=0x7f02000b;
        public static final int button_set_press=0x7f02000c;
        public static final int button_share=0x7f02000d;
        public static final int button_share_press=0x7f02000e;
        public static final int button_undo=0x7f02000f;
        public static final int button_undo_press=0x7f020010;
        public static final int collect_button=0x7f020011;
        public static final int collect_pressed_button=0x7f020012;
        public static final int collect_set_button=0x7f020013;
        public static final int collected_button=0x7f020014;
        public static final int data_background=0x7f020015;
        public static final int data_background_blue=0x7f020016;
        public static final int data_background_green=0x7f020017;
        public static final int data_background_red=0x7f020018;
        public static final int data_background_yellow=0x7f020019;
        public static final int default_user=0x7f02001a;
        public static final int del_button=0x7f02001b;
        public static final int delete_notice=0x7f02001c;
        public static final int delete_notice_button=0x7f02001d;
        public static final int delete_notice_pressed=0x7f02001e;
        public static final int feedback_button=0x7f02001f;
        public static final int feedback_button_pressed=0x7f020020;
        public static final int float_blue=0x7f020021;
        public static final int float_green=0x7f020022;
        public static final int float_pink=0x7f020023;
        public static final int float_purple=0x7f020024;
        public static final int float_red=0x7f020025;
        public static final int float_yellow=0x7f020026;
        public static final int four_user_name=0x7f020027;
        public static final int gray_progress_bar=0x7f020028;
        public static final int green_check=0x7f020029;
        public static final int green_cicle=0x7f02002a;
        public static final int green_pen=0x7f02002b;
        public static final int head=0x7f02002c;
        public static final int history_button=0x7f02002d;
        public static final int history_green=0x7f02002e;
        public static final int history_job=0x7f02002f;
        public static final int history_life=0x7f020030;
        public static final int history_love=0x7f020031;
        public static final int history_other=0x7f020032;
        public static final int history_pressed_button=0x7f020033;
        public static final int history_purple=0x7f020034;
        public static final int history_red=0x7f020035;
        public static final int history_yellow=0x7f020036;
        public static final int home_button=0x7f020037;
        public static final int ic_launcher=0x7f020038;
        public static final int job=0x7f020039;
        public static final int life=0x7f02003a;
        public static final int line=0x7f02003b;
        public static final int loading=0x7f02003c;
        public static final int loading_background=0x7f02003d;
        public static final int loading_blue=0x7f02003e;
        public static final int loading_green=0x7f02003f;
        public static final int loading_image=0x7f020040;
        public static final int loading_pink=0x7f020041;
        public static final int loading_purple=0x7f020042;
        public static final int loading_red=0x7f020043;
        public static final int loading_yellow=0x7f020044;
        public static final int logout_button=0x7f020045;
        public static final int love=0x7f020046;
        public static final int main_background=0x7f020047;
        public static final int no_login=0x7f020048;
        public static final int no_notice_background=0x7f020049;
        public static final int notice_blue=0x7f02004a;
        public static final int notice_gray=0x7f02004b;
        public static final int notice_green=0x7f02004c;
        public static final int notice_red=0x7f02004d;
        public static final int notice_time_menu=0x7f02004e;
        public static final int notice_title=0x7f02004f;
        public static final int notice_yellow=0x7f020050;
        public static final int other=0x7f020051;
        public static final int out_logo=0x7f020052;
        public static final int pink_check=0x7f020053;
        public static final int pink_cicle=0x7f020054;
        public static final int pink_pen=0x7f020055;
        public static final int purple_check=0x7f020056;
        public static final int purple_cicle=0x7f020057;
        public static final int purple_pen=0x7f020058;
        public static final int push_off=0x7f020059;
        public static final int push_off_pressed=0x7f02005a;
        public static final int push_on=0x7f02005b;
        public static final int push_on_pressed=0x7f02005c;
        public static final int qq_login=0x7f02005d;
        public static final int red_check=0x7f02005e;
        public static final int red_cicle=0x7f02005f;
        public static final int red_pen=0x7f020060;
        public static final int refresh_button=0x7f020061;
        public static final int refresh_button_pressed=0x7f020062;
        public static final int refresh_notice_button=0x7f020063;
        public static final int restart=0x7f020064;
        public static final int restart_button=0x7f020065;
        public static final int restart_pressed=0x7f020066;
        public static final int set_background=0x7f020067;
        public static final int set_background_selected=0x7f020068;
        public static final int set_button=0x7f020069;
        public static final int set_button0=0x7f02006a;
        public static final int set_button1=0x7f02006b;
        public static final int set_button2=0x7f02006c;
        public static final int set_button3=0x7f02006d;
        public static final int set_button4=0x7f02006e;
        public static final int set_button5=0x7f02006f;
        public static final int set_collect_button=0x7f020070;
        public static final int set_feedback_button=0x7f020071;
        public static final int set_history_button=0x7f020072;
        public static final int set_item_background=0x7f020073;
        public static final int set_item_button0=0x7f020074;
        public static final int set_item_button0_pressed=0x7f020075;
        public static final int set_item_button1=0x7f020076;
        public static final int set_item_button1_pressed=0x7f020077;
        public static final int set_item_button2=0x7f020078;
        public static final int set_item_button2_pressed=0x7f020079;
        public static final int set_item_button3=0x7f02007a;
        public static final int set_item_button3_pressed=0x7f02007b;
        public static final int set_item_button4=0x7f02007c;
        public static final int set_item_button4_pressed=0x7f02007d;
        public static final int set_item_button5=0x7f02007e;
        public static final int set_item_button5_pressed=0x7f02007f;
        public static final int set_push_off_button=0x7f020080;
        public static final int set_push_on_button=0x7f020081;
        public static final int set_top_one=0x7f020082;
        public static final int set_top_two=0x7f020083;
        public static final int set_user_before_button=0x7f020084;
        public static final int set_user_button=0x7f020085;
        public static final int shadow=0x7f020086;
        public static final int shadowright=0x7f020087;
        public static final int share_answer_button=0x7f020088;
        public static final int share_before_button=0x7f020089;
        public static final int share_before_button_pressed=0x7f02008a;
        public static final int share_before_check=0x7f02008b;
        public static final int share_before_checked=0x7f02008c;
        public static final int share_button=0x7f02008d;
        public static final int share_button_answer=0x7f02008e;
        public static final int share_button_before=0x7f02008f;
        public static final int share_button_pressed=0x7f020090;
        public static final int share_friend=0x7f020091;
        public static final int share_user=0x7f020092;
        public static final int share_user_pressed=0x7f020093;
        public static final int share_wechat=0x7f020094;
        public static final int share_weibo=0x7f020095;
        public static final int share_weibo_button=0x7f020096;
        public static final int sina_login=0x7f020097;
        public static final int umeng_common_gradient_green=0x7f020098;
        public static final int umeng_common_gradient_orange=0x7f020099;
        public static final int umeng_common_gradient_red=0x7f02009a;
        public static final int umeng_fb_arrow_right=0x7f02009b;
        public static final int umeng_fb_back_normal=0x7f02009c;
        public static final int umeng_fb_back_selected=0x7f02009d;
        public static final int umeng_fb_back_selector=0x7f02009e;
        public static final int umeng_fb_bar_bg=0x7f02009f;
        public static final int umeng_fb_btn_bg_selector=0x7f0200a0;
        public static final int umeng_fb_conversation_bg=0x7f0200a1;
        public static final int umeng_fb_gradient_green=0x7f0200a2;
        public static final int umeng_fb_gradient_orange=0x7f0200a3;
        public static final int umeng_fb_gray_frame=0x7f0200a4;
        public static final int umeng_fb_list_item=0x7f0200a5;
        public static final int umeng_fb_list_item_pressed=0x7f0200a6;
        public static final int umeng_fb_list_item_selector=0x7f0200a7;
        public static final int umeng_fb_logo=0x7f0200a8;
        public static final int umeng_fb_point_new=0x7f0200a9;
        public static final int umeng_fb_point_normal=0x7f0200aa;
        public static final int umeng_fb_reply_left_bg=0x7f0200ab;
        public static final int umeng_fb_reply_right_bg=0x7f0200ac;
        public static final int umeng_fb_see_list_normal=0x7f0200ad;
        public static final int umeng_fb_see_list_pressed=0x7f0200ae;
        public static final int umeng_fb_see_list_selector=0x7f0200af;
        public static final int umeng_fb_statusbar_icon=0x7f0200b0;
        public static final int umeng_fb_submit_selector=0x7f0200b1;
        public static final int umeng_fb_tick_normal=0x7f0200b2;
        public static final int umeng_fb_tick_selected=0x7f0200b3;
        public static final int umeng_fb_tick_selector=0x7f0200b4;
        public static final int umeng_fb_top_banner=0x7f0200b5;
        public static final int umeng_fb_user_bubble=0x7f0200b6;
        public static final int umeng_fb_write_normal=0x7f0200b7;
        public static final int umeng_fb_write_pressed=0x7f0200b8;
        public static final int umeng_fb_write_selector=0x7f0200b9;
        public static final int umeng_socialize_action_back=0x7f0200ba;
        public static final int umeng_socialize_action_back_normal=0x7f0200bb;
        public static final int umeng_socialize_action_back_selected=0x7f0200bc;
        public static final int umeng_socialize_action_comment_normal=0x7f0200bd;
        public static final int umeng_socialize_action_comment_selected=0x7f0200be;
        public static final int umeng_socialize_action_item_bg=0x7f0200bf;
        public static final int umeng_socialize_action_like=0x7f0200c0;
        public static final int umeng_socialize_action_personal_icon=0x7f0200c1;
        public static final int umeng_socialize_action_personal_normal=0x7f0200c2;
        public static final int umeng_socialize_action_personal_selected=0x7f0200c3;
        public static final int umeng_socialize_action_share_icon=0x7f0200c4;
        public static final int umeng_socialize_action_share_normal=0x7f0200c5;
        public static final int umeng_socialize_action_share_selected=0x7f0200c6;
        public static final int umeng_socialize_action_unlike=0x7f0200c7;
        public static final int umeng_socialize_actionbar_bg=0x7f0200c8;
        public static final int umeng_socialize_at_button=0x7f0200c9;
        public static final int umeng_socialize_at_label_bg=0x7f0200ca;
        public static final int umeng_socialize_at_normal=0x7f0200cb;
        public static final int umeng_socialize_at_search_bg=0x7f0200cc;
        public static final int umeng_socialize_at_selected=0x7f0200cd;
        public static final int umeng_socialize_bind_bg=0x7f0200ce;
        public static final int umeng_socialize_bind_bt=0x7f0200cf;
        public static final int umeng_socialize_bind_select_bg=0x7f0200d0;
        public static final int umeng_socialize_button_blue=0x7f0200d1;
        public static final int umeng_socialize_button_grey=0x7f0200d2;
        public static final int umeng_socialize_button_grey_blue=0x7f0200d3;
        public static final int umeng_socialize_button_login=0x7f0200d4;
        public static final int umeng_socialize_button_login_normal=0x7f0200d5;
        public static final int umeng_socialize_button_login_pressed=0x7f0200d6;
        public static final int umeng_socialize_button_red=0x7f0200d7;
        public static final int umeng_socialize_button_red_blue=0x7f0200d8;
        public static final int umeng_socialize_button_white=0x7f0200d9;
        public static final int umeng_socialize_button_white_blue=0x7f0200da;
        public static final int umeng_socialize_checked=0x7f0200db;
        public static final int umeng_socialize_comment_bg=0x7f0200dc;
        public static final int umeng_socialize_comment_icon=0x7f0200dd;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f0200de;
        public static final int umeng_socialize_comment_normal=0x7f0200df;
        public static final int umeng_socialize_comment_selected=0x7f0200e0;
        public static final int umeng_socialize_commnet_header_bg=0x7f0200e1;
        public static final int umeng_socialize_default_avatar=0x7f0200e2;
        public static final int umeng_socialize_divider_line=0x7f0200e3;
        public static final int umeng_socialize_douban_off=0x7f0200e4;
        public static final int umeng_socialize_douban_on=0x7f0200e5;
        public static final int umeng_socialize_facebook=0x7f0200e6;
        public static final int umeng_socialize_fetch_image=0x7f0200e7;
        public static final int umeng_socialize_fetch_image_disabled=0x7f0200e8;
        public static final int umeng_socialize_fetch_location=0x7f0200e9;
        public static final int umeng_socialize_fetch_location_disabled=0x7f0200ea;
        public static final int umeng_socialize_follow_check=0x7f0200eb;
        public static final int umeng_socialize_follow_off=0x7f0200ec;
        public static final int umeng_socialize_follow_on=0x7f0200ed;
        public static final int umeng_socialize_gmail=0x7f0200ee;
        public static final int umeng_socialize_google=0x7f0200ef;
        public static final int umeng_socialize_input_bar=0x7f0200f0;
        public static final int umeng_socialize_light_bar_bg=0x7f0200f1;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f0200f2;
        public static final int umeng_socialize_location_grey=0x7f0200f3;
        public static final int umeng_socialize_location_ic=0x7f0200f4;
        public static final int umeng_socialize_location_mark=0x7f0200f5;
        public static final int umeng_socialize_location_off=0x7f0200f6;
        public static final int umeng_socialize_location_on=0x7f0200f7;
        public static final int umeng_socialize_nav_bar_bg=0x7f0200f8;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200f9;
        public static final int umeng_socialize_oauth_check=0x7f0200fa;
        public static final int umeng_socialize_oauth_check_off=0x7f0200fb;
        public static final int umeng_socialize_oauth_check_on=0x7f0200fc;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f0200fd;
        public static final int umeng_socialize_pv=0x7f0200fe;
        public static final int umeng_socialize_qq_login=0x7f0200ff;
        public static final int umeng_socialize_qq_off=0x7f020100;
        public static final int umeng_socialize_qq_on=0x7f020101;
        public static final int umeng_socialize_qzone_off=0x7f020102;
        public static final int umeng_socialize_qzone_on=0x7f020103;
        public static final int umeng_socialize_refersh=0x7f020104;
        public static final int umeng_socialize_renren_off=0x7f020105;
        public static final int umeng_socialize_renren_on=0x7f020106;
        public static final int umeng_socialize_search_icon=0x7f020107;
        public static final int umeng_socialize_shape_bt=0x7f020108;
        public static final int umeng_socialize_shape_cyan=0x7f020109;
        public static final int umeng_socialize_shape_hollow_grey=0x7f02010a;
        public static final int umeng_socialize_shape_red=0x7f02010b;
        public static final int umeng_socialize_shape_solid_black=0x7f02010c;
        public static final int umeng_socialize_shape_solid_grey=0x7f02010d;
        public static final int umeng_socialize_shape_yellow=0x7f02010e;
        public static final int umeng_socialize_share_music=0x7f02010f;
        public static final int umeng_socialize_share_pic=0x7f020110;
        public static final int umeng_socialize_share_to_button=0x7f020111;
        public static final int umeng_socialize_share_transparent_corner=0x7f020112;
        public static final int umeng_socialize_share_video=0x7f020113;
        public static final int umeng_socialize_shareboard_item_background=0x7f020114;
        public static final int umeng_socialize_sidebar_normal=0x7f020115;
        public static final int umeng_socialize_sidebar_selected=0x7f020116;
        public static final int umeng_socialize_sidebar_selector=0x7f020117;
        public static final int umeng_socialize_sina_off=0x7f020118;
        public static final int umeng_socialize_sina_on=0x7f020119;
        public static final int umeng_socialize_slate_bg=0x7f02011a;
        public static final int umeng_socialize_sms=0x7f02011b;
        public static final int umeng_socialize_switchbutton_bottom=0x7f02011c;
        public static final int umeng_socialize_switchbutton_btn_pressed=0x7f02011d;
        public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f02011e;
        public static final int umeng_socialize_switchbutton_frame=0x7f02011f;
        public static final int umeng_socialize_switchbutton_mask=0x7f020120;
        public static final int umeng_socialize_switchimage_choose=0x7f020121;
        public static final int umeng_socialize_switchimage_unchoose=0x7f020122;
        public static final int umeng_socialize_title_back_bt=0x7f020123;
        public static final int umeng_socialize_title_back_bt_normal=0x7f020124;
        public static final int umeng_socialize_title_back_bt_selected=0x7f020125;
        public static final int umeng_socialize_title_right_bt=0x7f020126;
        public static final int umeng_socialize_title_right_bt_normal=0x7f020127;
        public static final int umeng_socialize_title_right_bt_selected=0x7f020128;
        public static final int umeng_socialize_title_tab_button_left=0x7f020129;
        public static final int umeng_socialize_title_tab_button_right=0x7f02012a;
        public static final int umeng_socialize_title_tab_left_normal=0x7f02012b;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f02012c;
        public static final int umeng_socialize_title_tab_right_normal=0x7f02012d;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f02012e;
        public static final int umeng_socialize_twitter=0x7f02012f;
        public static final int umeng_socialize_tx_off=0x7f020130;
        public static final int umeng_socialize_tx_on=0x7f020131;
        public static final int umeng_socialize_ucenter_hbg=0x7f020132;
        public static final int umeng_socialize_wechat=0x7f020133;
        public static final int umeng_socialize_window_shadow_pad=0x7f020134;
        public static final int umeng_socialize_wxcircle=0x7f020135;
        public static final int umeng_socialize_x_button=0x7f020136;
        public static final int umeng_update_button_cancel_normal=0x7f020137;
        public static final int umeng_update_button_cancel_selector=0x7f020138;
        public static final int umeng_update_button_cancel_tap=0x7f020139;
        public static final int umeng_update_button_cancle_normal=0x7f02013a;
        public static final int umeng_update_button_cancle_tap=0x7f02013b;
        public static final int umeng_update_button_ok_normal=0x7f02013c;
        public static final int umeng_update_button_ok_selector=0x7f02013d;
        public static final int umeng_update_button_ok_tap=0x7f02013e;
        public static final int umeng_update_cancle_selector=0x7f02013f;
        public static final int umeng_update_dialog_bg=0x7f020140;
        public static final int umeng_update_ok_selector=0x7f020141;
        public static final int umeng_update_title_bg=0x7f020142;
        public static final int umeng_update_wifi_disable=0x7f020143;
        public static final int undo_button=0x7f020144;
        public static final int user_before_button=0x7f020145;
        public static final int user_before_button_pressed=0x7f020146;
        public static final int user_button=0x7f020147;
        public static final int user_button_pressed=0x7f020148;
        public static final int user_share_button=0x7f020149;
        public static final int weibo_photo=0x7f02014a;
        public static final int welcome=0x7f02014b;
        public static final int yellow_check=0x7f02014c;
        public static final int yellow_cicle=0x7f02014d;
        public static final int yellow_pen=0x7f02014e;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f050010;
        public static final int RelativeLayout2=0x7f050011;
        public static final int action_settings=0x7f0500de;
        public static final int adLayout=0x7f050032;
        public static final int backgroundColor=0x7f050018;
        public static final int backgroundImageView=0x7f050014;
        public static final int button1=0x7f05000a;
        public static final int button10=0x7f05002b;
        public static final int button2=0x7f05000b;
        public static final int button3=0x7f05000c;
        public static final int button4=0x7f05001c;
        public static final int button5=0x7f05002c;
        public static final int button6=0x7f05002e;
        public static final int button7=0x7f05002d;
        public static final int button8=0x7f05002f;
        public static final int button9=0x7f050030;
        public static final int buttonToFeeback=0x7f050031;
        public static final int buttonWechat=0x7f050013;
        public static final int checkImageView=0x7f050025;
        public static final int colorBackground=0x7f050015;
        public static final int detailTextView=0x7f050026;
        public static final int expandableListView1=0x7f050021;
        public static final int fullscreen=0x7f050003;
        public static final int header=0x7f050086;
        public static final int iconImageView=0x7f050029;
        public static final int imageButton1=0x7f050017;
        public static final int imageButton2=0x7f05001a;
        public static final int imageButton3=0x7f0500dd;
        public static final int imageButton4=0x7f050012;
        public static final int imageButtonCol=0x7f050009;
        public static final int imageView01=0x7f050033;
        public static final int imageView1=0x7f050006;
        public static final int imageView10=0x7f0500d7;
        public static final int imageView11=0x7f0500d8;
        public static final int imageView12=0x7f0500d9;
        public static final int imageView2=0x7f050007;
        public static final int imageView3=0x7f050027;
        public static final int imageView5=0x7f0500d2;
        public static final int imageView6=0x7f0500d3;
        public static final int imageView7=0x7f0500d4;
        public static final int imageView8=0x7f0500d5;
        public static final int imageView9=0x7f0500d6;
        public static final int layout1=0x7f05000d;
        public static final int layout_main=0x7f050024;
        public static final int left=0x7f050000;
        public static final int linearLayout1=0x7f05001b;
        public static final int listView=0x7f050066;
        public static final int listView1=0x7f05001e;
        public static final int margin=0x7f050002;
        public static final int menu_frame=0x7f05001f;
        public static final int menu_frame_two=0x7f050020;
        public static final int myViewPager1=0x7f050016;
        public static final int nameTextView=0x7f05002a;
        public static final int no_notice_background=0x7f050022;
        public static final int no_notice_textView=0x7f050023;
        public static final int potView1=0x7f05000f;
        public static final int progress_bar_parent=0x7f050095;
        public static final int pull_to_refresh_image=0x7f0500ae;
        public static final int pull_to_refresh_progress=0x7f0500ad;
        public static final int pull_to_refresh_text=0x7f0500af;
        public static final int pull_to_refresh_updated_at=0x7f0500b0;
        public static final int right=0x7f050001;
        public static final int search_text=0x7f050065;
        public static final int section=0x7f050060;
        public static final int selected_view=0x7f050004;
        public static final int slideBar=0x7f050067;
        public static final int slidingmenumain=0x7f050035;
        public static final int textView01=0x7f050034;
        public static final int textView02=0x7f0500da;
        public static final int textView03=0x7f0500db;
        public static final int textView04=0x7f0500dc;
        public static final int textView1=0x7f050005;
        public static final int textView2=0x7f050008;
        public static final int textView3=0x7f050019;
        public static final int textView6=0x7f0500d0;
        public static final int textView7=0x7f0500cf;
        public static final int textView8=0x7f0500d1;
        public static final int textView9=0x7f050028;
        public static final int title=0x7f050063;
        public static final int umeng_common_app=0x7f050036;
        public static final int umeng_common_appIcon=0x7f050037;
        public static final int umeng_common_description=0x7f05003e;
        public static final int umeng_common_notification=0x7f05003c;
        public static final int umeng_common_notification_controller=0x7f050039;
        public static final int umeng_common_progress_bar=0x7f05003f;
        public static final int umeng_common_progress_text=0x7f050038;
        public static final int umeng_common_rich_notification_cancel=0x7f05003b;
        public static final int umeng_common_rich_notification_continue=0x7f05003a;
        public static final int umeng_common_title=0x7f05003d;
        public static final int umeng_fb_back=0x7f050041;
        public static final int umeng_fb_contact_header=0x7f050040;
        public static final int umeng_fb_contact_info=0x7f050043;
        public static final int umeng_fb_contact_update_at=0x7f050044;
        public static final int umeng_fb_conversation_contact_entry=0x7f050046;
        public static final int umeng_fb_conversation_header=0x7f050045;
        public static final int umeng_fb_conversation_list_wrapper=0x7f050047;
        public static final int umeng_fb_conversation_umeng_logo=0x7f05004c;
        public static final int umeng_fb_list_reply_header=0x7f05004d;
        public static final int umeng_fb_reply_content=0x7f05004b;
        public static final int umeng_fb_reply_content_wrapper=0x7f050049;
        public static final int umeng_fb_reply_date=0x7f05004e;
        public static final int umeng_fb_reply_list=0x7f050048;
        public static final int umeng_fb_save=0x7f050042;
        public static final int umeng_fb_send=0x7f05004a;
        public static final int umeng_socialize_action_comment_im=0x7f050051;
        public static final int umeng_socialize_action_comment_tv=0x7f050052;
        public static final int umeng_socialize_action_like_tv=0x7f050056;
        public static final int umeng_socialize_action_pv_im=0x7f05005e;
        public static final int umeng_socialize_action_pv_tv=0x7f05005f;
        public static final int umeng_socialize_action_share_im=0x7f050059;
        public static final int umeng_socialize_action_share_tv=0x7f05005a;
        public static final int umeng_socialize_action_user_center_im=0x7f05005c;
        public static final int umeng_socialize_action_user_center_tv=0x7f05005d;
        public static final int umeng_socialize_alert_body=0x7f05006a;
        public static final int umeng_socialize_alert_button=0x7f05006c;
        public static final int umeng_socialize_alert_footer=0x7f05006b;
        public static final int umeng_socialize_avatar_imv=0x7f050061;
        public static final int umeng_socialize_bind_cancel=0x7f050073;
        public static final int umeng_socialize_bind_douban=0x7f050071;
        public static final int umeng_socialize_bind_no_tip=0x7f050072;
        public static final int umeng_socialize_bind_qzone=0x7f05006d;
        public static final int umeng_socialize_bind_renren=0x7f050070;
        public static final int umeng_socialize_bind_sina=0x7f05006f;
        public static final int umeng_socialize_bind_tel=0x7f05006e;
        public static final int umeng_socialize_comment_avatar=0x7f050076;
        public static final int umeng_socialize_comment_bt=0x7f050050;
        public static final int umeng_socialize_comment_item=0x7f050074;
        public static final int umeng_socialize_comment_item_content=0x7f050078;
        public static final int umeng_socialize_comment_item_has_location=0x7f05007a;
        public static final int umeng_socialize_comment_item_name=0x7f050077;
        public static final int umeng_socialize_comment_item_profile_gp=0x7f050075;
        public static final int umeng_socialize_comment_item_time=0x7f050079;
        public static final int umeng_socialize_comment_list=0x7f050084;
        public static final int umeng_socialize_comment_list_progress=0x7f050085;
        public static final int umeng_socialize_comment_more_root=0x7f05007e;
        public static final int umeng_socialize_comment_write=0x7f050083;
        public static final int umeng_socialize_content=0x7f05007f;
        public static final int umeng_socialize_divider=0x7f0500ca;
        public static final int umeng_socialize_first_area=0x7f05008a;
        public static final int umeng_socialize_first_area_title=0x7f050089;
        public static final int umeng_socialize_follow=0x7f050092;
        public static final int umeng_socialize_follow_check=0x7f050093;
        public static final int umeng_socialize_follow_layout=0x7f0500a5;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f050090;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f05008d;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f05008f;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f05008e;
        public static final int umeng_socialize_funcation_area=0x7f05004f;
        public static final int umeng_socialize_ic=0x7f0500be;
        public static final int umeng_socialize_icon=0x7f0500c7;
        public static final int umeng_socialize_info=0x7f05007d;
        public static final int umeng_socialize_like_bt=0x7f050053;
        public static final int umeng_socialize_like_bt_progress=0x7f050057;
        public static final int umeng_socialize_like_bt_show=0x7f050054;
        public static final int umeng_socialize_like_icon=0x7f050055;
        public static final int umeng_socialize_line_edit=0x7f050082;
        public static final int umeng_socialize_line_serach=0x7f050064;
        public static final int umeng_socialize_load_error=0x7f0500bc;
        public static final int umeng_socialize_location_ic=0x7f05009b;
        public static final int umeng_socialize_location_progressbar=0x7f05009c;
        public static final int umeng_socialize_loginAddr=0x7f0500c3;
        public static final int umeng_socialize_loginButton=0x7f0500c2;
        public static final int umeng_socialize_loginNm=0x7f0500c0;
        public static final int umeng_socialize_login_switch=0x7f0500c1;
        public static final int umeng_socialize_map=0x7f05007b;
        public static final int umeng_socialize_map_invisable=0x7f05007c;
        public static final int umeng_socialize_msg=0x7f0500c8;
        public static final int umeng_socialize_pb=0x7f050081;
        public static final int umeng_socialize_post_comment_bottom_area=0x7f050097;
        public static final int umeng_socialize_post_comment_edittext=0x7f05009e;
        public static final int umeng_socialize_post_comment_fetch_img=0x7f050098;
        public static final int umeng_socialize_post_comment_location=0x7f050099;
        public static final int umeng_socialize_post_comment_previewImg=0x7f05009a;
        public static final int umeng_socialize_post_comment_titlebar=0x7f050096;
        public static final int umeng_socialize_post_cws_ic=0x7f05009f;
        public static final int umeng_socialize_post_cws_selected=0x7f0500a0;
        public static final int umeng_socialize_post_fetch_image=0x7f0500a4;
        public static final int umeng_socialize_post_ws_area=0x7f05009d;
        public static final int umeng_socialize_progress=0x7f050068;
        public static final int umeng_socialize_second_area=0x7f05008c;
        public static final int umeng_socialize_second_area_title=0x7f05008b;
        public static final int umeng_socialize_share_area=0x7f0500c4;
        public static final int umeng_socialize_share_at=0x7f0500a7;
        public static final int umeng_socialize_share_bottom_area=0x7f0500a3;
        public static final int umeng_socialize_share_bt=0x7f050058;
        public static final int umeng_socialize_share_config_area=0x7f0500c6;
        public static final int umeng_socialize_share_edittext=0x7f0500ab;
        public static final int umeng_socialize_share_location=0x7f0500a6;
        public static final int umeng_socialize_share_previewImg=0x7f0500a8;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0500aa;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0500a9;
        public static final int umeng_socialize_share_root=0x7f0500a1;
        public static final int umeng_socialize_share_titlebar=0x7f0500a2;
        public static final int umeng_socialize_share_tv=0x7f0500c5;
        public static final int umeng_socialize_share_word_num=0x7f0500ac;
        public static final int umeng_socialize_shareboard_image=0x7f0500b1;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0500b2;
        public static final int umeng_socialize_spinner_img=0x7f0500b3;
        public static final int umeng_socialize_spinner_txt=0x7f0500b4;
        public static final int umeng_socialize_text=0x7f050080;
        public static final int umeng_socialize_text_view=0x7f050062;
        public static final int umeng_socialize_tipinfo=0x7f050069;
        public static final int umeng_socialize_title=0x7f050087;
        public static final int umeng_socialize_title_bar_leftBt=0x7f0500b5;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0500b6;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0500b7;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0500ba;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0500bb;
        public static final int umeng_socialize_title_middle_left=0x7f0500b8;
        public static final int umeng_socialize_title_middle_right=0x7f0500b9;
        public static final int umeng_socialize_title_tv=0x7f0500bf;
        public static final int umeng_socialize_titlebar=0x7f050091;
        public static final int umeng_socialize_toggle=0x7f0500c9;
        public static final int umeng_socialize_ucenter_info=0x7f0500bd;
        public static final int umeng_socialize_user_center_bt=0x7f05005b;
        public static final int umeng_update_content=0x7f0500cc;
        public static final int umeng_update_id_cancel=0x7f0500ce;
        public static final int umeng_update_id_ok=0x7f0500cd;
        public static final int umeng_update_wifi_indicator=0x7f0500cb;
        public static final int umeng_xp_ScrollView=0x7f050088;
        public static final int upToImageView=0x7f05001d;
        public static final int viewPager1=0x7f05000e;
        public static final int webView=0x7f050094;
    }
    public static final class layout {
        public static final int answer_adv=0x7f030000;
        public static final int answer_before_share=0x7f030001;
        public static final int answer_detail=0x7f030002;
        public static final int answer_loading=0x7f030003;
        public static final int answer_recommend=0x7f030004;
        public static final int answer_view=0x7f030005;
        public static final int head_item=0x7f030006;
        public static final int head_view=0x7f030007;
        public static final int history_item=0x7f030008;
        public static final int history_view=0x7f030009;
        public static final int listview_dialog=0x7f03000a;
        public static final int main_item=0x7f03000b;
        public static final int main_view=0x7f03000c;
        public static final int menu_frame=0x7f03000d;
        public static final int menu_frame_two=0x7f03000e;
        public static final int notice_item=0x7f03000f;
        public static final int notice_view=0x7f030010;
        public static final int popwindow=0x7f030011;
        public static final int question_item=0x7f030012;
        public static final int question_view=0x7f030013;
        public static final int set_view=0x7f030014;
        public static final int share_item=0x7f030015;
        public static final int slidingmenumain=0x7f030016;
        public static final int umeng_common_download_notification=0x7f030017;
        public static final int umeng_fb_activity_contact=0x7f030018;
        public static final int umeng_fb_activity_conversation=0x7f030019;
        public static final int umeng_fb_list_header=0x7f03001a;
        public static final int umeng_fb_list_item=0x7f03001b;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f03001c;
        public static final int umeng_socialize_actionbar=0x7f03001d;
        public static final int umeng_socialize_at_item=0x7f03001e;
        public static final int umeng_socialize_at_overlay=0x7f03001f;
        public static final int umeng_socialize_at_view=0x7f030020;
        public static final int umeng_socialize_base_alert_dialog=0x7f030021;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030022;
        public static final int umeng_socialize_bind_select_dialog=0x7f030023;
        public static final int umeng_socialize_comment_content=0x7f030024;
        public static final int umeng_socialize_comment_detail=0x7f030025;
        public static final int umeng_socialize_comment_detail_nomap=0x7f030026;
        public static final int umeng_socialize_comment_item=0x7f030027;
        public static final int umeng_socialize_comment_more=0x7f030028;
        public static final int umeng_socialize_comment_view=0x7f030029;
        public static final int umeng_socialize_composer_header=0x7f03002a;
        public static final int umeng_socialize_failed_load_page=0x7f03002b;
        public static final int umeng_socialize_full_alert_dialog=0x7f03002c;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f03002d;
        public static final int umeng_socialize_full_curtain=0x7f03002e;
        public static final int umeng_socialize_oauth_dialog=0x7f03002f;
        public static final int umeng_socialize_post_comment=0x7f030030;
        public static final int umeng_socialize_post_comment_platform=0x7f030031;
        public static final int umeng_socialize_post_share=0x7f030032;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f030033;
        public static final int umeng_socialize_shareboard_item=0x7f030034;
        public static final int umeng_socialize_simple_spinner_item=0x7f030035;
        public static final int umeng_socialize_titile_bar=0x7f030036;
        public static final int umeng_socialize_titile_bar_comment=0x7f030037;
        public static final int umeng_socialize_ucenter=0x7f030038;
        public static final int umeng_socialize_ucenter_platform_item=0x7f030039;
        public static final int umeng_update_dialog=0x7f03003a;
        public static final int user_registed_view=0x7f03003b;
        public static final int user_unregist_view=0x7f03003c;
        public static final int welcome=0x7f03003d;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        /**  应用名称  
         */
        public static final int app_name=0x7f080000;
        /**  设置界面的“设置”  
         */
        public static final int action_settings=0x7f080001;
        /**  第一个界面默认显示"Hello world"  
         */
        public static final int hello_world=0x7f080002;
        public static final int umeng_common_info_interrupt=0x7f080004;
        public static final int umeng_common_action_info_exist=0x7f080003;
        public static final int umeng_common_action_pause=0x7f080005;
        public static final int umeng_common_action_continue=0x7f080006;
        public static final int umeng_common_action_cancel=0x7f080007;
        public static final int umeng_common_download_notification_prefix=0x7f080008;
        public static final int umeng_common_network_break_alert=0x7f080009;
        public static final int umeng_common_download_failed=0x7f08000a;
        public static final int umeng_fb_title=0x7f08000e;
        public static final int umeng_fb_back=0x7f08000d;
        public static final int umeng_fb_contact_update_at=0x7f08000c;
        public static final int umeng_fb_contact_info_hint=0x7f08000b;
        public static final int umeng_fb_contact_title=0x7f08000f;
        public static final int umeng_fb_contact_info=0x7f080010;
        public static final int umeng_fb_reply_content_hint=0x7f080011;
        public static final int umeng_fb_send=0x7f080012;
        public static final int umeng_fb_reply_content_default=0x7f080013;
        public static final int umeng_fb_reply_date_default=0x7f080014;
        public static final int umeng_fb_powered_by=0x7f080015;
        public static final int umeng_fb_notification_ticker_text=0x7f080016;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f080017;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f080018;
        public static final int pull_to_refresh_pull_label=0x7f080019;
        public static final int pull_to_refresh_release_label=0x7f08001a;
        public static final int pull_to_refresh_refreshing_label=0x7f08001b;
        public static final int pull_to_refresh_tap_label=0x7f08001c;
        public static final int umeng_socialize_back=0x7f080020;
        public static final int umeng_socialize_comment=0x7f08001e;
        public static final int umeng_socialize_comment_detail=0x7f08001f;
        public static final int umeng_socialize_send=0x7f080023;
        public static final int umeng_socialize_msg_sec=0x7f080026;
        public static final int umeng_socialize_msg_min=0x7f080027;
        public static final int umeng_socialize_msg_hor=0x7f080028;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f080029;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f08002a;
        public static final int umeng_socialize_share_content=0x7f08002b;
        public static final int umeng_socialize_login_qq=0x7f08002c;
        public static final int umeng_socialize_login=0x7f08002d;
        public static final int umeng_socialize_text_unauthorize=0x7f080030;
        public static final int umeng_socialize_text_authorize=0x7f08002f;
        public static final int umeng_socialize_text_choose_account=0x7f08002e;
        public static final int umeng_socialize_text_ucenter=0x7f080031;
        public static final int umeng_socialize_text_login_fail=0x7f080032;
        public static final int umeng_socialize_text_comment_hint=0x7f080033;
        public static final int umeng_socialize_text_friend_list=0x7f080034;
        public static final int umeng_socialize_text_visitor=0x7f080035;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f080036;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f080037;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f080038;
        public static final int umeng_socialize_text_tencent_no_install=0x7f080039;
        public static final int umeng_socialize_text_waitting=0x7f08003a;
        public static final int umeng_socialize_text_waitting_weixin=0x7f08003b;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f08003c;
        public static final int umeng_socialize_text_waitting_qq=0x7f08003d;
        public static final int umeng_socialize_text_waitting_redirect=0x7f08003e;
        public static final int umeng_socialize_text_waitting_message=0x7f08003f;
        public static final int umeng_socialize_text_tencent_key=0x7f080040;
        public static final int umeng_socialize_text_sina_key=0x7f080041;
        public static final int umeng_socialize_text_qq_key=0x7f080042;
        public static final int umeng_socialize_text_qq_zone_key=0x7f080043;
        public static final int umeng_socialize_text_renren_key=0x7f080044;
        public static final int umeng_socialize_text_douban_key=0x7f080045;
        public static final int umeng_socialize_text_weixin_key=0x7f080046;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f080047;
        public static final int umeng_socialize_text_add_custom_platform=0x7f080048;
        public static final int umeng_socialize_network_break_alert=0x7f08001d;
        public static final int umeng_socialize_friends=0x7f080022;
        public static final int umeng_socialize_near_At=0x7f080021;
        public static final int umeng_socialize_tip_blacklist=0x7f080024;
        public static final int umeng_socialize_tip_loginfailed=0x7f080025;
        public static final int umeng_socialize_text_waitting_share=0x7f08004a;
        public static final int umeng_example_home_btn_plus=0x7f080049;
        public static final int UMBreak_Network=0x7f08004b;
        public static final int UMUpdateTitle=0x7f08004c;
        public static final int UMNewVersion=0x7f08004d;
        public static final int UMUpdateContent=0x7f08004e;
        public static final int UMUpdateSize=0x7f08004f;
        public static final int UMTargetSize=0x7f080050;
        public static final int UMGprsCondition=0x7f080051;
        public static final int UMUpdateNow=0x7f080052;
        public static final int UMAppUpdate=0x7f080053;
        public static final int UMNotNow=0x7f080054;
        public static final int UMToast_IsUpdating=0x7f080055;
        public static final int UMDialog_InstallAPK=0x7f080056;
        public static final int xiaomi_update_dialog_title=0x7f080057;
        public static final int xiaomi_update_dialog_message=0x7f080058;
        public static final int xiaomi_update_dialog_message_diff=0x7f080059;
        public static final int xiaomi_external_storage_unavailable=0x7f08005a;
        public static final int xiaomi_bytes_unit=0x7f08005b;
        public static final int xiaomi_kilobytes_unit=0x7f08005c;
        public static final int xiaomi_megabytes_unit=0x7f08005d;
    }
    public static final class style {
        /**  
        Base application theme, dependent on API level.
         */
        public static final int AppBaseTheme=0x7f090000;
        /**   
        Application theme.  
         */
        public static final int AppTheme=0x7f090001;
        public static final int WelcomeTheme=0x7f090002;
        public static final int SetTheme=0x7f090003;
        public static final int PopupAnimation=0x7f090004;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f090005;
        public static final int umeng_socialize_action_bar_item_im=0x7f090006;
        public static final int umeng_socialize_action_bar_item_tv=0x7f090007;
        public static final int umeng_socialize_popup_dialog_anim=0x7f090008;
        public static final int umeng_socialize_popup_dialog=0x7f090009;
        public static final int umeng_socialize_dialog_animations=0x7f09000a;
        public static final int umeng_socialize_dialog_anim_fade=0x7f09000b;
        public static final int umeng_socialize_shareboard_animation=0x7f09000c;
        public static final int Theme_UMDialog=0x7f09000d;
        public static final int Theme_UMDefault=0x7f09000e;
        public static final int umeng_socialize_divider=0x7f09000f;
        public static final int umeng_socialize_list_item=0x7f090010;
        public static final int umeng_socialize_edit_padding=0x7f090011;
    }
    public static final class styleable {
        /** SlidingMenu attributes
    	 */
        public static final int[] SlidingMenu = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#mode}
          attribute's value can be found in the {@link #SlidingMenu} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><td><code>left</code></td><td>0</td><td>左</td></tr>
          <tr><td><code>right</code></td><td>1</td><td>右</td></tr>
          <tr><td><code>left_right</code></td><td>2</td><td>左右</td></tr>
          </table>

          @attr name lzy.mrq.mrtest:mode
        */
        public static final int SlidingMenu_mode = 0;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#viewAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:viewAbove
        */
        public static final int SlidingMenu_viewAbove = 1;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#viewBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:viewBehind
        */
        public static final int SlidingMenu_viewBehind = 2;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#behindOffset}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:behindOffset
        */
        public static final int SlidingMenu_behindOffset = 3;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#behindWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:behindWidth
        */
        public static final int SlidingMenu_behindWidth = 4;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#behindScrollScale}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:behindScrollScale
        */
        public static final int SlidingMenu_behindScrollScale = 5;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#touchModeAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><td><code>margin</code></td><td>0</td><td>通过setSlidingMargin来抬升和降低Above</td></tr>
          <tr><td><code>fullscreen</code></td><td>1</td><td>通过setSlidingEnable来启动和关闭</td></tr>
          <tr><td><code>selected_view</code></td><td>2</td><td>启动setSelectedView的view来控制</td></tr>
          </table>

          @attr name lzy.mrq.mrtest:touchModeAbove
        */
        public static final int SlidingMenu_touchModeAbove = 6;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#touchModeBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><td><code>margin</code></td><td>0</td><td>触摸至滑动部分移动前区域来开闭</td></tr>
          <tr><td><code>fullscreen</code></td><td>1</td><td>触摸至整个Above来开闭</td></tr>
          </table>

          @attr name lzy.mrq.mrtest:touchModeBehind
        */
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#shadowDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:shadowDrawable
        */
        public static final int SlidingMenu_shadowDrawable = 8;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#shadowWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:shadowWidth
        */
        public static final int SlidingMenu_shadowWidth = 9;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#fadeEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:fadeEnabled
        */
        public static final int SlidingMenu_fadeEnabled = 10;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#fadeDegree}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:fadeDegree
        */
        public static final int SlidingMenu_fadeDegree = 11;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#selectorEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:selectorEnabled
        */
        public static final int SlidingMenu_selectorEnabled = 12;
        /**
          <p>This symbol is the offset where the {@link lzy.mrq.mrtest.R.attr#selectorDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.

          @attr name lzy.mrq.mrtest:selectorDrawable
        */
        public static final int SlidingMenu_selectorDrawable = 13;
    }
}
