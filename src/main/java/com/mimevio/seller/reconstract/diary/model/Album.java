package com.mimevio.seller.reconstract.diary.model;

import java.util.List;

/**
 * 相册（一个图片文件夹），按文件夹路径判断相同。
 */
public class Album implements java.io.Serializable {

    private String title;
    private String albumUri;
    private List<PhotoItem> photos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoItem> photos) {
        this.photos = photos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Album)) {
            return false;
        }
        String other = ((Album) o).albumUri;
        return albumUri == null ? other == null : albumUri.equals(other);
    }

    @Override
    public int hashCode() {
        return albumUri == null ? 0 : albumUri.hashCode();
    }
}
