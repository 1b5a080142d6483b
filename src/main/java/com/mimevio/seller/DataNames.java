package com.mimevio.seller;

public class DataNames {
    public static final String BIND_MOBILE = "bind_mobile";

    public static final String ACCESS_TOKEN = "data://ACCESS_TOKEN";
    public static final String EMAIL = "data://EMAIL";
    public static final String DIARY_URL = "data://DIARY_URL";
    public static final String DIARY_OBJ = "data://DIARY_OBJ";
    public static final String DIARY_ACTIVITY_OBJ = "data://DIARY_ACTIVITY_OBJ";
    public static final String DIARY_IMAGE_OBJ = "data://DIARY_IMAGE_OBJ";
    public static final String DIARY_ORDER_OBJ = "data://DIARY_ORDER_OBJ";
    /**
     * The suffix is lower case here ("order_id"), unlike most keys above, so the constant should
     * be used rather than a retyped string.
     */
    public static final String ORDER_ID = "data://order_id";
    public static final String OBJ_ID = "data://obj_id";
    public static final String COMMENT_ID = "data://comment_id";
    public static final String DIARY_REPLY_COMMENT_ID = "data://DIARY_REPLY_COMMENT_ID";
    public static final String GPU_URL = "data://gpu//url";
    public static final String USER_ID = "data://USER_ID";
    public static final String DIARY_VERSION = "data://DIARY_VERSION";
    public static final String DIARY_ID = "data://DIARY_ID";
    public static final String VP_CURRENT = "data://diary//vp//current";
    public static final String ACTIVITY_TYPE = "data://ACTIVITY_TYPE";
    public static final String FILTER_POSITION = "data://filter//position";
    public static final String COUNTRY_NAME = "data://COUNTRY_NAME";
    public static final String CATEGORY = "data://CATEGORY";
    public static final String PRODUCT_PRICE = "data://PRODUCT_PRICE";
    public static final String MAX_COUNT = "data://diary//max//count";
    public static final String DIARY_REPLY_NAME = "data://DIARY_REPLY_NAME";
    public static final String DIARY_MODE = "data://diary//mode";
    public static final String TITLE_DATA = "data://TITLE_DATA";
    public static final String IS_COVER = "data://diary//cover";
    public static final String FROM_CAMERA = "data://from//camera";
    public static final String PIC_CHECKED_LIST = "data://check//list";
    public static final String TAG_IMAGE = "data://diary//tag//image";
    public static final String TAG_POS = "data://diary//tag//pos";
    public static final String PAGE_POS = "data://diary//page//pos";
    public static final String RESULT_DATA = "data://RESULT_DATA";
    public static final String CURR_FRAME_PAGER = "data://curr_frame_pager";
    public static final String CURR_PAGE_TYPE = "data://curr_page_type";
    public static final String CURR_APPEND_PARAMS = "data://curr_append_params";
    public static final String CURR_IS_HOBBY = "data://is_hobby";
    public static final String CURR_REQUEST_CODE = "data://curr_request_code";
    public static final String CURR_ENABLE_CACHE = "data://curr_enable_cache";
    public static final String CURR_QUESTION = "data://curr_question";
    public static final String CURR_QUESTION_ID = "data://curr_question_id";
    public static final String IM_STATUS = "data://IM_STATUS";
    public static final String CURR_WEBAPP_URL = "data://curr_web_app_url";
    public static final String CURR_WEBAPP_TITLE = "data://curr_web_app_title";
    public static final String CURR_WEBAPP_SHARE_PIC = "data://curr_web_app_share_pic";
    public static final String CURR_SHOW_SHARE = "data://is_show_share";
    public static final String CURR_SHOW_YGJ = "data://is_show_ygj";
    public static final String CURR_SERIAL_ORDER = "data://curr_serial_order";
    public static final String CURR_SERIAL_PRODUCT = "data://curr_serial_product";

    /**
     * The value repeats the constant's name after the prefix.
     */
    public static final String YMT_ID = "data://YMT_ID";
    public static final String CURR_SHOW_DIARY = "data://is_show_diary";//编辑完后是否跳到日记
    public static final String CURR_SHOW_MSG = "data://is_show_msg";//编辑完后是否跳到消息

    public static final String CURR_CONTACT_ID = "data://curr_contact_id";//已读客户id

    public static final String GET_EMAIL = "data://GET_EMAIL";//注册时接受邮箱页面传递
    public static final String COUPONS_ID = "data://coup_id";//优惠券页面smsId传递
    public static final String SHOW_COMMENT_PANEL = "data://SHOW_COMMENT_PANEL";//发表评论输入框是否显示

    public static final String DIARY_IMAGE_LIST = "data://diary//image//list;";
    public static final String PROFILE = "data://profile";//个人资料
    /**
     * From here the region keys have no prefix, and their values need not match their names; for
     * example, COUNTRY_TYPE holds "city_type".
     */
    public static final String IS_CITY = "has_city";//是否点击了市
    public static final String IS_STATE = "has_state";//是否点击了省
    /**
     * STATED_ID ("state_id") and TRANS_PROVINCE_ID ("provinceid") are separate keys despite
     * sharing the same comment.
     */
    public static final String STATED_ID = "state_id";//省ID
    public static final String TRANS_COUNTRY_ID = "countryid";//国家ID
    public static final String TRANS_PROVINCE_ID = "provinceid";//省ID
    public static final String TRANS_CITY_ID = "cityid";//市ID
    public static final String COUNTRY_TYPE = "city_type";//选择国家还是市
    public static final String TRANS_COUNTRY_CODE = "country_code";//国家代码
    public static final String UNIT = "data://FREIGHT_UNIT";  //单位
    public static final String VIDEO_PATH = "data://VIDEO_PATH"; //短视频录制path
    public static final String VIDEO_THUMBNAIL_PATH = "data://VIDEO_THUMBNAIL_PATH"; //短视频录制缩略图path
    public static final String VIDEO_SIZE = "data://VIDEO_SIZE"; //短视频录制文件大小
    public static final String VIDEO_HEIGHT = "data://VIDEO_HEIGHT"; //短视频录制文件高度
    public static final String VIDEO_WIDTH = "data://VIDEO_WIDTH"; //短视频录制文件宽度
    public static final String VIDEO_TIME_LENGTH = "data://VIDEO_TIME_LENGTH"; //短视频录制文件时长
    public static final String SOUND_SETTING = "data://SOUND_SETTING";
    public static final String FREIGHT_TEMPLATE = "data://FREIGHT_TEMPLATE"; //运费模板
    public static final String FREIGHT_TEMPLATE_ID = "data://FREIGHT_TEMPLATE_ID"; //运费模板ID


    public static final String LOCAL_AUDIT_STATUS = "data://LOCAL_AUDIT_STATUS";
    public static final String USER_PROFILE = "data://user_profile";
    public static final String NOTIFICATION_SETTING = "data://notification_setting";

    /**
     * The registration keys are plain words. REGISTER_SELLID holds "sellerid", and
     * REGISTER_COUNTRY_CODE holds "live_country_code", which is distinct from TRANS_COUNTRY_CODE's
     * "country_code".
     */
    public static final String REGISTER_PHONE = "register_phone";
    public static final String REGISTER_PHONE_CODE = "register_phone_code";
    public static final String REGISTER_SUCCESS_TIME = "success_time";
    public static final String REGISTER_SELLID = "sellerid";
    public static final String REGISTER_BIND = "register_bind";
    public static final String REGISTER_COUNTRY_CODE = "live_country_code";

    public static final String REGISTER_LOGIN_BIND = "register_login_bind";

    public static final String EXPECT_DEPOSIT_ORDER_TIPS = "data://EXPECT_DEPOSIT_ORDER_TIPS";

    /**
     * Holds "city_name".
     */
    public static final String TRANS_CHOOSE_NAME = "city_name";


    /**
     * 绑定手机
     */
    public static final String SOURCE = "source";
    public static final String BIND_SUCCESS = "bind_success";
    /**
     * The value is spelled "trans_buddle_data", so a match needs this exact constant.
     */
    public static final String BUDDLE_DATA = "trans_buddle_data";
    /**
     * The only plain value in mixed case, "VerifyType".
     */
    public static final String BIND_DETAIL_TYPE = "VerifyType";
    public static final String SETTING_PHONE_NUM = "phone_num";


    public static final String AGREEMNT_SHOW_TYPE = "AGREEMNT_SHOW_TYPE";
    public static final String ACTIVATE_OVERSEAS_ACCOUNT = "activate_overseas_account";
    public static final String MOBILE = "data://MOBILE";

    public static final String USER_INFO = "user_info";

}
