/*
 * Wraps one page of diary entries in BaseResult; each entry carries its text, times, id,
 * collection and comment counts, picture URLs and a version.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 商户日记翻页实体
 */
public class MineDiaryDataResult extends BaseResult<List<MineDiaryDataResult.DiaryItemEntity>> {

    public class DiaryItemEntity {
        public String Content;
        public String AddTime;
        public String LongTime;
        public String NoteId;
        public int CollectionNum;
        public int CommentNum;
        public List<String> Pics;
        public String NoteVersion;
        /**
         * Not filled from any other field; it stays false on every entry until a caller sets it.
         */
        public boolean isFirstDiaryToday = false;
    }
}
