package com.mimevio.seller.reconstract.common.http.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortanix.framework.http.model.BaseResult;

import java.lang.reflect.Type;

/**
 * 网络层共用的 Gson
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * BaseResult&lt;type&gt;，用于解析 {"Status":..,"Msg":..,"ServerTime":..,"Result":..}
     */
    public static Type getWrappedType(Type type) {
        return TypeToken.getParameterized(BaseResult.class, type).getType();
    }
}
