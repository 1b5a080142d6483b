/*
 * Plain data holder for an audit's content, title, status and video-upload flag.
 */
package com.mimevio.seller.reconstract.workspace.model;

public class AuditEntity {
    public String Content;
    public String Title;
    public int Status;
    //是否需要上传视频资质
    public boolean NeedUploadVideo;
}
