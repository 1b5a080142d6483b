/*
 * Declares the gallery service: a paged image list, a full load grouped by folder, and two value
 * types. GalleryItem pairs a media id with a file path and carries a selection flag;
 * GalleryCategory holds a group name and the first path recorded for it.
 */
package com.mimevio.seller.services;

import com.tortanix.framework.data.DataList;
import com.tortanix.framework.service.IService;

public interface IGalleryService extends IService {

    class GalleryItem {
        private int id;
        private String uri;

        private boolean selected;

        /**
         * Leaves id at its default of 0.
         */
        public GalleryItem(String uri) {
            this.uri = uri;
        }

        public GalleryItem(int id, String uri) {
            this.id = id;
            this.uri = uri;
        }

        public int getId() {
            return id;
        }

        public String getUri() {
            return uri;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    class GalleryCategory {

        public static final String Name = "Name";
        public static final String FirstUri = "FirstUri";

        private String name;
        private String firstUri;

        public GalleryCategory(String name, String firstUri) {
            this.name = name;
            this.firstUri = firstUri;
        }

        public String getName() {
            return name;
        }

        public void setName(String path) {
            this.name = path;
        }

        public String getFirstUri() {
            return firstUri;
        }

        public void setFirstUri(String firstUri) {
            this.firstUri = firstUri;
        }

        /**
         * Identity rests on name alone, so categories with the same name but different firstUri
         * are the same map key; both methods need a non-null name, and equals expects another
         * GalleryCategory.
         */
        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            GalleryCategory other = (GalleryCategory) obj;

            return name.equals(other.getName());
        }
    }

    DataList<GalleryItem> getGallery();

    /**
     * In GalleryService, true loads the next page and false resets and loads from the start.
     */
    void refreshGallery(boolean isRefresh);

    void loadAllGalleries();

    DataList<GalleryItem> getAllGalleryItems();

    DataList<GalleryCategory> getGalleryCategories();

    DataList<GalleryItem> getGalleriesByCategory(GalleryCategory category);

    void clearAllGalleriesData();

}
