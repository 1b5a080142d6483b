/*
 * Maps integer status codes to a label, an optional description and an icon. from turns a code
 * into a constant and falls back to Unknow. getSpannable returns the description, or an empty
 * string when there is none; PendingSign and Alarm override it to return colored text instead.
 * getIconId picks the light icon for Approved and Alarm and the dark icon for every other status.
 */
package com.mimevio.seller.reconstract.workspace.model;

import android.support.annotation.DrawableRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.mimevio.seller.R;

public enum PSP_StatusEnum{
    Unknow(-1,"未知状态"),
    SubStandard(10,"未达标","您还未达到码头优选的买手标准"),
    PendingSign(11,"待签约"){
        @Override
        public CharSequence getSpannable() {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF5474AF);
            CharSequence spannable ="您已入围码头优选计划";
            spannable = new SpannableString(spannable);
            ((SpannableString)spannable).setSpan(colorSpan,4,spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannable;
        }
    },
    Audit(20,"待审核","您的申请已提交，正在审核中，请耐心等待"),
    Approved(21,"正常运营","距离下一次考核仅剩s%天"),
    Rejected(22,"审核驳回","您的审核已驳回"),
    Alarm(30,"首次月审不达标"){
        @Override
        public CharSequence getSpannable() {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFcc3333);
            CharSequence spannable = "本次考核您未达标，下月仍未达标，将去除优选资格";
            spannable = new SpannableString(spannable);
            ((SpannableString)spannable).setSpan(colorSpan,0,spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannable;
        }
    },
    Exit(40,"清退","码头优选资格已清退"),
    ;

    /**
     * The -1 initializer is always overwritten, because both constructors assign type.
     */
    int type = -1;
    String label;
    String desc;
    /**
     * Leaves desc null, so the base getSpannable returns an empty string for these constants.
     */
    PSP_StatusEnum(int type,String label){
        this.type = type;
        this.label = label;
    }
    PSP_StatusEnum(int type,String label,String desc){
       this(type,label);
       this.desc = desc;
    }

    public String getLabel() {
        return label;
    }

    public CharSequence getSpannable() {
        // TextUtils.isEmpty treats both null and "" as empty, so this never returns null.
        return TextUtils.isEmpty(desc)?"":desc;
    }

    @DrawableRes
    public int getIconId() {
        @DrawableRes int resId = R.drawable.psp_status_dark_icon;
        // Identity comparison is enough, since each enum constant exists only once.
        if(this==Approved||this==Alarm){
            resId = R.drawable.psp_status_light_icon;
        }
        return resId;
    }

    /**
     * Scans values() in declaration order and stops at the first match. For example, from(21)
     * returns Approved, while an unlisted code such as 99 keeps the Unknow default; from(-1) also
     * yields Unknow, by its own match.
     */
    public static PSP_StatusEnum from(int type){
        PSP_StatusEnum pspType = Unknow;
        for(PSP_StatusEnum e:PSP_StatusEnum.values()){
            if(type == e.type){
                pspType = e;
                break;
            }
        }
        return pspType;
    }
}
