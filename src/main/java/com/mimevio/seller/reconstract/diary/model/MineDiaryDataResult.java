/*
 * Response wrapper listing diary items with time, content, id, picture URLs, and comment and
 * collection counts.
 */
package com.mimevio.seller.reconstract.diary.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class MineDiaryDataResult extends BaseResult<List<MineDiaryDataResult.DiaryItemEntity>> {

    public static class DiaryItemEntity {
        public String AddTime;
        public String Content;
        public String NoteId;
        public String LongTime;
        public List<String> Pics;
        public int CommentNum;

        public int CollectionNum;

        public String NoteVersion;

        /**
         * Starts false; no code in this class sets it.
         */
        public boolean isFirstDiaryToday = false;
    }
}
