/*
 * Mutable set of values for creating or editing a live. InteractiveLiveUtils.checkParams requires
 * the title, description, cover, preview video URL, address, start time and end time, and checks
 * nothing else.
 */
package com.mimevio.seller.reconstract.live.interactivelive.models;

public class InteractiveLiveParams {
    public String UserId;
    public String LiveId;
    public String GroupId;
    public String LiveTitle;
    public String LiveDesc;
    public String LiveCover;
    public String LiveAddress;
    public String Location;
    public String AddTime;
    public String StartTime;
    public double Latitude;
    public double Longitude;
    public String EndTime;
    public String PreVideoUrl;
    public int PreVideoHeight;
    public int PreVideoWidth;
    public long PreVideoLength;
    public String PreVideoPic;
}
