/*
 * Wraps a page of notes in BaseResult: a Total count plus a Notes list. Each note holds an id,
 * text, pictures, a favourite flag, the author's id and logo, comment and collection counts, and a
 * version. NotesShowEntity is a non-static class inside ShowResultEntity, so each note instance
 * needs an enclosing ShowResultEntity.
 */
package com.mimevio.seller.reconstract.mine.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

public class MineShowResult extends BaseResult<MineShowResult.ShowResultEntity> {

    public class ShowResultEntity{
        /**
         * Total is a separate value from the response and is not computed from Notes, so it can
         * differ from Notes.size().
         */
        public int Total;
        public class NotesShowEntity{
            /**
             * NoteId
             */
            public String NoteId;
            /**
             * Content
             */
            public String Content;
            /**
             * Pics
             */
            public List<String> Pics;
            /**
             * IsFavorite
             */
            public boolean IsFavorite;
            /**
             * UserId
             */
            public int UserId;
            /**
             * UserLogo
             */
            public String UserLogo;
            /**
             * CommentNum
             */
            public int CommentNum;
            /**
             * CollectionNum
             */
            public int CollectionNum;
            /**
             * NoteVersion
             */
            public String NoteVersion;
        }
        public List<NotesShowEntity> Notes;
    }
}
