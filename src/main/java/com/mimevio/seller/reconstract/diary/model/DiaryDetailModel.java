package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

/**
 * 笔记详情，Result 是笔记本身。
 */
public class DiaryDetailModel extends BaseResult<Diary> {
}
