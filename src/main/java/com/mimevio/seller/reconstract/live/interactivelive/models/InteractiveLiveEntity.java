/*
 * Serializable record of one live session, as listed in LiveListModel. Equality and hashing use Id
 * alone, so entities with the same Id match whatever their other fields hold.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

import android.text.TextUtils;

import java.io.Serializable;

public class InteractiveLiveEntity implements Serializable {

    public String Id;
    public String UserId;
    public String GroupId;
    public String LiveTitle;
    public String LiveDesc;
    public String LiveCover;
    public String LiveAddress;
    public double Latitude;
    public double Longitude;
    public String StartTime;
    public String EndTime;
    public String PreVideoUrl;
    public int PreVideoHeight;
    public int PreVideoWidth;
    public int PreVideoLength;
    public String PreVideoPic;
    public int LiveStatus;
    public String StopReson;
    public int LikeNum;
    public int ViewNum;
    public int LiveProductNum;
    public String HistoryPlayUrl;
    public String PlayUrl;
    public String PushUrl;
    public String LiveStatusText;
    public String SellerName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof InteractiveLiveEntity) {
            // Uses instanceof, so a subclass instance with the same Id is also equal. Two entities
            // whose Id is null both compare equal.
            return TextUtils.equals(((InteractiveLiveEntity) obj).Id, this.Id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null Id hashes to 0.
        return Id == null ? 0 : Id.hashCode();
    }

}
