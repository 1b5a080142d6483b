/*
 * Cleans specification names and values for display by stripping a marker suffix, stripping a type
 * prefix, or renaming one key word.
 */
package com.mimevio.seller.util;

/**
 * 规格名称辅助类
 * 
 * 
 */
public class SpecifHelper {
    /**
     * 返回规格名真正的内容
     * 如"颜色" 返回 "颜色"
     * @param specifName 原始规格名
     * @return 规格名真正的内容
     */
    public static String getRealSpecifName(String specifName) {
        String realSpecifName = specifName;
        // A '#' at index 0 leaves the name unchanged. For "颜色#abc", the '#' is at index 2, so
        // "#abc" is removed and "颜色" is returned.
        if (null != specifName && specifName.indexOf("#") > 0) {
            String regex = "#+\\w*";
            realSpecifName = specifName.replaceFirst(regex, "");
        }
        return realSpecifName;
    }

    /**
     * 返回不带类型的规格值
     * @param originKeyValue 原始规格值
     * @return 真正的内容
     */
    public static String getSpecifKeyValueIgnoreType(String originKeyValue) {
        String replace = null;
        if (null != originKeyValue) {
            // In Java, \w matches only ASCII letters, digits and underscore, so "1@红色" becomes
            // "红色". A null input returns null.
            String regex = "\\w*@+";
            replace = originKeyValue.replaceFirst(regex, "");
        }
        return replace;
    }
    /**
     * 将规格key中的尺码替换为尺寸
     * @param oriKey
     * @return
     */
    public static  String getCompatibleSpecifKey(String oriKey){
        String key = null;
        if(null!= oriKey){
            key = oriKey.replace("尺码", "尺寸");
        }
        return key;
    }
}
