package com.mimevio.seller.ui.setting.model;

import java.io.Serializable;
import java.util.List;

/**
 * Shop settings (GetShopSettingInfo): cover picture, module switches and the coupon shared with the shop.
 */
public class ShopSettingEntity implements Serializable {

    public String ShopPic;

    public List<ModuleSwitch> Modules;

    public boolean CouponSwitch;

    public List<CouponModel> CouponList;

    /**
     * Text of the coupon currently shared with the shop, empty when none is set.
     */
    public String getSelectCouponDes() {
        if (CouponList != null) {
            for (CouponModel m : CouponList) {
                if (m.IsCurrentSet) {
                    return "满" + m.MinOrderAmount + "减" + m.CouponValue;
                }
            }
        }
        return "";
    }

    public static class ModuleSwitch implements Serializable {
        public int SwitchType;
        public boolean SwitchValue;
        public String SwitchName;
        public String SwitchDesc;
    }

    public static class CouponModel implements Serializable, Cloneable {
        public String CouponCfgID;
        public boolean IsCurrentSet;
        public int CouponValue;
        public int MinOrderAmount;
        public int ReceiveLimit;
        public String Validate;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
