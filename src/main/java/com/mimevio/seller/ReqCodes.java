package com.mimevio.seller;

/**
 * 请求码
 *
 */
public class ReqCodes {

    /**
     * Integer request codes, each distinct: 0x04 is 4, 0xFC is 252, 0xF5 is 245.
     */
    public static final int MINE_BACKGROUD_CAMERA = 0x04; // 背景头图
    public static final int SHOPPING_ADDRESS_CODE = 0xFC;//收货地址
    public static final int AVERT_TAKE_PICTURE = 0xF5; // 图片上传拍照

}
