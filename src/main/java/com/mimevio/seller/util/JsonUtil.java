package com.mimevio.seller.util;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 序列化工具，与框架的 JsonUtil 相同，另可按元素类型解析列表
 */
public class JsonUtil extends com.tortanix.framework.utils.JsonUtil {

    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        return fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> List<T> fromJsonToList(JsonArray jsonArray, Class<T> clazz) {
        return fromJsonToList(jsonArray.toString(), clazz);
    }
}
