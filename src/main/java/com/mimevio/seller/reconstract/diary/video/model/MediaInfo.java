/*
 * Serializable holder for an uploaded medium's URL, its cover picture URL and its local file path.
 */
package com.mimevio.seller.reconstract.diary.video.model;

import java.io.Serializable;

public class MediaInfo implements Serializable{
    public String MediaUrl;
    public String CoverPicUrl;
    public String localPath;//上传时的本地Path
}
