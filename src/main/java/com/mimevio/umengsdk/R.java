package com.mimevio.umengsdk;

public final class R {
	public static final class anim {
		public static final int umeng_fb_slide_in_from_left = 2131034172;
		public static final int umeng_fb_slide_in_from_right = 2131034173;
		public static final int umeng_fb_slide_out_from_left = 2131034174;
		public static final int umeng_fb_slide_out_from_right = 2131034175;
	}

	public static final class color {
		public static final int umeng_fb_color_btn_normal = 2131624248;
		public static final int umeng_fb_color_btn_pressed = 2131624249;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131361816;
	}

	public static final class drawable {
		public static final int umeng_common_gradient_green = 2130839314;
		public static final int umeng_common_gradient_orange = 2130839315;
		public static final int umeng_common_gradient_red = 2130839316;
		public static final int umeng_fb_arrow_right = 2130839317;
		public static final int umeng_fb_back_normal = 2130839318;
		public static final int umeng_fb_back_selected = 2130839319;
		public static final int umeng_fb_back_selector = 2130839320;
		public static final int umeng_fb_bar_bg = 2130839321;
		public static final int umeng_fb_btn_bg_selector = 2130839322;
		public static final int umeng_fb_conversation_bg = 2130839323;
		public static final int umeng_fb_gradient_green = 2130839324;
		public static final int umeng_fb_gradient_orange = 2130839325;
		public static final int umeng_fb_gray_frame = 2130839326;
		public static final int umeng_fb_list_item = 2130839327;
		public static final int umeng_fb_list_item_pressed = 2130839328;
		public static final int umeng_fb_list_item_selector = 2130839329;
		public static final int umeng_fb_logo = 2130839330;
		public static final int umeng_fb_point_new = 2130839331;
		public static final int umeng_fb_point_normal = 2130839332;
		public static final int umeng_fb_reply_left_bg = 2130839333;
		public static final int umeng_fb_reply_right_bg = 2130839334;
		public static final int umeng_fb_see_list_normal = 2130839335;
		public static final int umeng_fb_see_list_pressed = 2130839336;
		public static final int umeng_fb_see_list_selector = 2130839337;
		public static final int umeng_fb_statusbar_icon = 2130839338;
		public static final int umeng_fb_submit_selector = 2130839339;
		public static final int umeng_fb_tick_normal = 2130839340;
		public static final int umeng_fb_tick_selected = 2130839341;
		public static final int umeng_fb_tick_selector = 2130839342;
		public static final int umeng_fb_top_banner = 2130839343;
		public static final int umeng_fb_user_bubble = 2130839344;
		public static final int umeng_fb_write_normal = 2130839345;
		public static final int umeng_fb_write_pressed = 2130839346;
		public static final int umeng_fb_write_selector = 2130839347;
		public static final int umeng_update_btn_check_off_focused_holo_light = 2130839348;
		public static final int umeng_update_btn_check_off_holo_light = 2130839349;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130839350;
		public static final int umeng_update_btn_check_on_focused_holo_light = 2130839351;
		public static final int umeng_update_btn_check_on_holo_light = 2130839352;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130839353;
		public static final int umeng_update_button_cancel_bg_focused = 2130839354;
		public static final int umeng_update_button_cancel_bg_normal = 2130839355;
		public static final int umeng_update_button_cancel_bg_selector = 2130839356;
		public static final int umeng_update_button_cancel_bg_tap = 2130839357;
		public static final int umeng_update_button_check_selector = 2130839358;
		public static final int umeng_update_button_close_bg_selector = 2130839359;
		public static final int umeng_update_button_ok_bg_focused = 2130839360;
		public static final int umeng_update_button_ok_bg_normal = 2130839361;
		public static final int umeng_update_button_ok_bg_selector = 2130839362;
		public static final int umeng_update_button_ok_bg_tap = 2130839363;
		public static final int umeng_update_close_bg_normal = 2130839364;
		public static final int umeng_update_close_bg_tap = 2130839365;
		public static final int umeng_update_dialog_bg = 2130839366;
		public static final int umeng_update_title_bg = 2130839367;
		public static final int umeng_update_wifi_disable = 2130839368;
	}

	public static final class id {
		public static final int umeng_common_icon_view = 2131691810;
		public static final int umeng_common_notification = 2131691814;
		public static final int umeng_common_notification_controller = 2131691811;
		public static final int umeng_common_progress_bar = 2131691817;
		public static final int umeng_common_progress_text = 2131691816;
		public static final int umeng_common_rich_notification_cancel = 2131691813;
		public static final int umeng_common_rich_notification_continue = 2131691812;
		public static final int umeng_common_title = 2131691815;
		public static final int umeng_fb_back = 2131691819;
		public static final int umeng_fb_contact_header = 2131691818;
		public static final int umeng_fb_contact_info = 2131691821;
		public static final int umeng_fb_contact_update_at = 2131691822;
		public static final int umeng_fb_conversation_contact_entry = 2131691824;
		public static final int umeng_fb_conversation_header = 2131691823;
		public static final int umeng_fb_conversation_list_wrapper = 2131691825;
		public static final int umeng_fb_conversation_umeng_logo = 2131691830;
		public static final int umeng_fb_list_reply_header = 2131691831;
		public static final int umeng_fb_reply_content = 2131691829;
		public static final int umeng_fb_reply_content_wrapper = 2131691827;
		public static final int umeng_fb_reply_date = 2131691832;
		public static final int umeng_fb_reply_list = 2131691826;
		public static final int umeng_fb_save = 2131691820;
		public static final int umeng_fb_send = 2131691828;
		public static final int umeng_update_content = 2131691835;
		public static final int umeng_update_id_cancel = 2131691838;
		public static final int umeng_update_id_check = 2131691836;
		public static final int umeng_update_id_close = 2131691834;
		public static final int umeng_update_id_ignore = 2131691839;
		public static final int umeng_update_id_ok = 2131691837;
		public static final int umeng_update_wifi_indicator = 2131691833;
	}

	public static final class layout {
		public static final int umeng_common_download_notification = 2130969280;
		public static final int umeng_fb_activity_contact = 2130969281;
		public static final int umeng_fb_activity_conversation = 2130969282;
		public static final int umeng_fb_list_header = 2130969283;
		public static final int umeng_fb_list_item = 2130969284;
		public static final int umeng_fb_new_reply_alert_dialog = 2130969285;
		public static final int umeng_update_dialog = 2130969286;
	}

	public static final class string {
		public static final int UMAppUpdate = 2131230966;
		public static final int UMBreak_Network = 2131230967;
		public static final int UMDialog_InstallAPK = 2131230968;
		public static final int UMGprsCondition = 2131230969;
		public static final int UMIgnore = 2131230970;
		public static final int UMNewVersion = 2131230971;
		public static final int UMNotNow = 2131230972;
		public static final int UMTargetSize = 2131230973;
		public static final int UMToast_IsUpdating = 2131230974;
		public static final int UMUpdateCheck = 2131231003;
		public static final int UMUpdateContent = 2131230975;
		public static final int UMUpdateNow = 2131230976;
		public static final int UMUpdateSize = 2131230977;
		public static final int UMUpdateTitle = 2131230978;
		public static final int umeng_common_action_cancel = 2131230982;
		public static final int umeng_common_action_continue = 2131230983;
		public static final int umeng_common_action_info_exist = 2131230984;
		public static final int umeng_common_action_pause = 2131230985;
		public static final int umeng_common_download_failed = 2131230986;
		public static final int umeng_common_download_finish = 2131230987;
		public static final int umeng_common_download_notification_prefix = 2131230988;
		public static final int umeng_common_icon = 2131231263;
		public static final int umeng_common_info_interrupt = 2131230989;
		public static final int umeng_common_network_break_alert = 2131230990;
		public static final int umeng_common_patch_finish = 2131230991;
		public static final int umeng_common_pause_notification_prefix = 2131230992;
		public static final int umeng_common_silent_download_finish = 2131230993;
		public static final int umeng_common_start_download_notification = 2131230994;
		public static final int umeng_common_start_patch_notification = 2131230995;
		public static final int umeng_fb_back = 2131230956;
		public static final int umeng_fb_contact_info = 2131230957;
		public static final int umeng_fb_contact_info_hint = 2131230958;
		public static final int umeng_fb_contact_title = 2131230996;
		public static final int umeng_fb_contact_update_at = 2131230959;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230997;
		public static final int umeng_fb_notification_content_formatter_single_msg = 2131230998;
		public static final int umeng_fb_notification_ticker_text = 2131230960;
		public static final int umeng_fb_powered_by = 2131231264;
		public static final int umeng_fb_reply_content_default = 2131230961;
		public static final int umeng_fb_reply_content_hint = 2131230962;
		public static final int umeng_fb_reply_date_default = 2131230963;
		public static final int umeng_fb_send = 2131230964;
		public static final int umeng_fb_title = 2131230965;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131427340;
	}
}
