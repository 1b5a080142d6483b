package com.netease;

public final class R {

	public static final class style {

		public static final int AppTheme = 2131427502;
	}

	public static final class string {

		public static final int GetParam = 2131230999;
		public static final int NeedRecordAudioPermission = 2131231000;
		public static final int StartEcho = 2131231001;
		public static final int StopEcho = 2131231002;
		public static final int action_settings = 2131231016;
		public static final int app_name = 2131231072;
		public static final int init_status = 2131231130;
	}

	public static final class layout {

		public static final int activity_main = 2130968676;
	}

	public static final class id {

		public static final int container = 2131689770;
		public static final int btn = 2131690261;
		public static final int text = 2131690079;
		public static final int progress = 2131691855;
	}

	public static final class drawable {

		public static final int ic_launcher = 2130838790;
	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 2131361816;
		public static final int activity_vertical_margin = 2131361880;
	}

}
