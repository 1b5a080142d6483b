package com.tortanix.framework.ui.refundstype;

import com.tortanix.framework.ui.R;

/**
 * 显示类型
 */

public enum NativeSalesRefundsType {

    /**
     * getType matches on these codes, 0, 1 and 2. Code 0 means no local return and has no icon;
     * the other two share one icon.
     */
    TYPE_NATIVE_NONSUPPORT_SALES(0, 0, R.string.create_live_activity_native_nonsupport_sales_return),
    TYPE_NATIVE_OFFICIAL_SALES(1, R.drawable.ic_return_24_24, R.string.create_live_activity_native_official_sales_return),
    TYPE_NATIVE_MERCHANT_SALES(2, R.drawable.ic_return_24_24, R.string.create_live_activity_native_merchant_sales_return);

    private int nativeSalesReturnTypeEnu;
    private int icon;
    private int textResourcesId = 0;

    NativeSalesRefundsType(int value, int icon, int resourcesId) {
        this.nativeSalesReturnTypeEnu = value;
        this.textResourcesId = resourcesId;
        this.icon = icon;
    }

    public static int getCount() {
        return NativeSalesRefundsType.values().length;
    }

    public int getCode() {
        return nativeSalesReturnTypeEnu;
    }

    /**
     * 根据code 获取NativeSalesRefundsType
     * 找不到返回NativeSalesRefundsType.TYPE_NATIVE_MERCHANT_SALES
     *
     * @param typeValue code
     * @return NativeSalesRefundsType
     */
    public static NativeSalesRefundsType getType(int typeValue) {
        // Any unknown code, such as a negative value, falls back to the merchant type, so the
        // result is never null.
        for (NativeSalesRefundsType policy : NativeSalesRefundsType.values()) {
            if (typeValue == policy.getCode()) {
                return policy;
            }
        }

        return NativeSalesRefundsType.TYPE_NATIVE_MERCHANT_SALES;
    }

    /**
     * 找不到返回NativeSalesRefundsType.TYPE_NATIVE_MERCHANT_SALES
     *
     * @param typeValue NativeSalesRefundsType
     * @return NativeSalesRefundsType
     */
    public static NativeSalesRefundsType getType(NativeSalesRefundsType typeValue) {
        for (NativeSalesRefundsType policy : NativeSalesRefundsType.values()) {
            // typeValue must be non-null, because its code is read.
            if (typeValue.getCode() == policy.getCode()) {
                return policy;
            }
        }

        return NativeSalesRefundsType.TYPE_NATIVE_MERCHANT_SALES;
    }

    /**
     * 找不到返回 0
     *
     * @param typeValue NativeSalesRefundsType
     * @return index in values()
     */
    public static int getTypeIndex(NativeSalesRefundsType typeValue) {
        int result = 0;
        // There is no early return, so if two constants shared a code the last index would win.
        // TYPE_NATIVE_NONSUPPORT_SALES gives 0.
        for (int i = 0; i < NativeSalesRefundsType.values().length; i++) {
            if (NativeSalesRefundsType.values()[i].getCode() == typeValue.getCode()) {
                result = i;
            }
        }
        return result;
    }

    public int getNativeSalesReturnTypeEnu() {
        return nativeSalesReturnTypeEnu;
    }

    public int getIcon() {
        return icon;
    }

    public int getTextResourcesId() {
        return textResourcesId;
    }
}
