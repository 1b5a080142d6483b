/*
 * Raw response wrapper that adds a string-to-string configs map.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.Map;

public class DiaryLimit extends BaseResult {
    public Map<String, String> configs;
}
