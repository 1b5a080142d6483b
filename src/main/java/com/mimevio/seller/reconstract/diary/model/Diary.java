package com.mimevio.seller.reconstract.diary.model;

import com.mimevio.seller.reconstract.diary.longnotes.model.SpecialTopicInfo;
import com.mimevio.seller.reconstract.diary.video.model.MediaInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 笔记。发布时整个对象作为JSON提交；草稿表里也以JSON保存。
 * NoteType: 1 图文, 3 长文, 4 视频。
 */
public class Diary implements Serializable {

    public String NoteId;
    public String NoteVersion;
    public int NoteType;
    public int NoteSource;
    public String SellerNewsId;

    public int UserId;
    public String UserName;
    public int UserType;

    public String Imei;
    public String Ip;
    public String CkId;
    public String OsVer;
    public String Os;

    public String Position;
    public String Content;
    public List<TagImage> TagImages;
    public boolean isDelete;

    public NoteInfo NoteInfo;
    public SpecialTopicInfo SpecialTopicInfo;
    public MediaInfo MediaInfo;

    /** 本地状态：草稿保存时间（草稿表主键），是否草稿，是否在编辑已发布的笔记 */
    public long saveTime;
    public boolean isDraft;
    public boolean isUpdateDiary;

    /**
     * 长文的正文摘要：第一段文字。
     */
    public String getSubContent() {
        if (SpecialTopicInfo != null && SpecialTopicInfo.SpecialDetail != null) {
            for (SpecialTopicInfo.SpecialDetail detail : SpecialTopicInfo.SpecialDetail) {
                if (detail.DType == 0 && detail.DValue != null) {
                    return detail.DValue;
                }
            }
        }
        return "";
    }

    /**
     * 图片数：长文数图片段，其它数TagImages。
     */
    public int getPicCount() {
        if (NoteType == 3) {
            int count = 0;
            if (SpecialTopicInfo != null && SpecialTopicInfo.SpecialDetail != null) {
                for (SpecialTopicInfo.SpecialDetail detail : SpecialTopicInfo.SpecialDetail) {
                    if (detail.DType == 1) {
                        count++;
                    }
                }
            }
            return count;
        }
        return NoteInfo != null && NoteInfo.TagImages != null ? NoteInfo.TagImages.size() : 0;
    }

    /**
     * 草稿封面：长文取封面图，视频取视频封面，图文取封面位置上的图片。
     */
    public String getDraftCover() {
        if (NoteType == 3) {
            return SpecialTopicInfo != null ? SpecialTopicInfo.CoverPic : null;
        }
        if (NoteType == 4 && MediaInfo != null) {
            return MediaInfo.CoverPicUrl;
        }
        if (NoteInfo == null || NoteInfo.TagImages == null || NoteInfo.TagImages.isEmpty()) {
            return null;
        }
        int cursor = NoteInfo.CoverCursor;
        if (cursor < 0 || cursor >= NoteInfo.TagImages.size()) {
            cursor = 0;
        }
        return NoteInfo.TagImages.get(cursor).Pic;
    }
}
