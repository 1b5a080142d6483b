/*
 * Maps numeric delivery codes to a display label and a drawable resource id. getByCode scans the
 * constants in declaration order and returns the first one whose code matches, falling back to
 * Unknown. Default and Unknown carry empty text and icon 0, and their codes are not positive, so
 * DeliverTypeView hides itself for them.
 */
package com.tortanix.framework.ui.deliverytype;

import com.tortanix.framework.ui.R;

public enum DeliveryTypeEnum {

    /**
     * An icon of 0 is not a valid resource id, so these two entries have no drawable.
     */
    Default(-1, "", 0),
    Unknown(0, "", 0),
    China(1, "进口贸易", R.drawable.ic_delivery_home),
    US(2, "第三方直邮", R.drawable.ic_beihai_direct_mail_tip),
    SailProtect(3, "贝海直邮", R.drawable.ic_beihai_bonded_tip),
    BondedDelivery(4, "第三方保税", R.drawable.ic_others_bonded_tip),
    XloboBondedDelivery(5, "贝海保税", R.drawable.ic_beihai_bonded_tax),
    AuthenticatedDirectDelivery(6, "认证直邮", R.drawable.ic_delivery_verified),
    PackageDelivery(7, "拼邮", R.drawable.ic_delivery_package),
    VirtualDelivery(8, "虚拟发货", R.drawable.virtual_delivery);

    private final int code;
    private final String text;
    private final int icon;

    private DeliveryTypeEnum(int code, String text, int icon) {
        this.code = code;
        this.text = text;
        this.icon = icon;
    }

    public static DeliveryTypeEnum getByCode(int code) {
        for (DeliveryTypeEnum dte : DeliveryTypeEnum.values()) {
            if (dte.getCode() == code)
                return dte;
        }
        return DeliveryTypeEnum.Unknown;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
