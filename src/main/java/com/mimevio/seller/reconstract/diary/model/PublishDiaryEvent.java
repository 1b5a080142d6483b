/*
 * Publishing status for a diary: id and state come from the constructor, while image path,
 * progress and timestamp start null or zero.
 */
package com.mimevio.seller.reconstract.diary.model;

public class PublishDiaryEvent {
    public String diaryId = null;
    public String imagePath = null;
    public int progress = 0;
    public long timeStamp;
    public int state = 0;

    public PublishDiaryEvent(String diaryId, int state) {
        this.diaryId = diaryId;
        this.state = state;
    }
}
