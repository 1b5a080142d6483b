package com.mimevio.seller.services;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tortanix.framework.data.DataList;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.service.IAsyncTaskService;
import com.tortanix.framework.service.IMessageService;
import com.tortanix.framework.service.IUITaskService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryService implements IGalleryService {

    /**
     * Page size; a page with fewer rows than this marks the gallery as complete.
     */
    final int COUNT_PER_REFRESH = 40;
    /**
     * Paged list shown to listeners; pages are added by setGalleryData on the UI thread, and a
     * reset call empties it.
     */
    DataList<GalleryItem> gallery = new DataList<>();
    /**
     * Set once a short page arrives; after that, paging calls do nothing until a reset clears the
     * flag.
     */
    boolean isCompleted = false;
    /**
     * Bumped on each restart; a page loaded for an older version is dropped.
     */
    volatile int loadVersion = 0;
    /**
     * True while a page is loading, so a second paging call waits for it instead of reusing its
     * offset.
     */
    volatile boolean isLoading = false;
    /**
     * Used only for its ContentResolver, to query the media store.
     */
    Context context;

    public GalleryService(Context context) {
        this.context = context;
    }

    @Override
    public DataList<GalleryItem> getGallery() {
        return gallery;
    }

    @Inject
    IMessageService messageService;

    @Inject
    IUITaskService uiTaskService;

    private void setGalleryData(final DataList<GalleryItem> galleryToMerge, final boolean isRefresh) {
        // The version is captured when the merge is scheduled and checked again on the UI thread,
        // so a reset between those two points discards this page.
        final int version = loadVersion;
        uiTaskService.run(new Runnable() {
            @Override
            public void run() {
                if (version != loadVersion) {
                    return;
                }
                // isLoading is cleared only here, after the merge, so the next page's offset,
                // taken from gallery's size, already counts these items.
                isLoading = false;
                gallery.beginBatchChange();
                // A reset load (isRefresh false) replaces the contents; a paging load appends.
                if (!isRefresh) {
                    gallery.removeAllItems();
                }
                for (int i = 0; i < galleryToMerge.getItemCount(); i++) {
                    gallery.addItem(galleryToMerge.getItem(i));
                }
                gallery.endBatchChange();
            }
        });
    }

    @Inject
    IAsyncTaskService asyncService;
    /**
     * Only the file path and the id are read for each image.
     */
    final String[] columns = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID
    };
    /**
     * Newest first; refreshGallery appends a LIMIT/OFFSET clause to this sort string to read one
     * page.
     */
    final String orderBy = MediaStore.Images.Media.DATE_ADDED + " desc";

    @Override
    public void refreshGallery(final boolean isRefresh) {
        // isRefresh false means a reset. Raising the version under the lock makes any page still
        // loading discard itself, and clearing isLoading lets the new load start at once.
        if (!isRefresh) {
            synchronized (this) {
                loadVersion++;
                isLoading = false;
            }
            isCompleted = false;
            gallery.beginBatchChange();
            gallery.removeAllItems();
            gallery.endBatchChange();
        }

        if (!isCompleted && !isLoading) {
            isLoading = true;
            final int version = loadVersion;

            Runnable task = new Runnable() {

                @Override
                public void run() {
                    // The offset is the list size when the task runs; with 80 items the sort
                    // string becomes "date_added desc Limit 40 OFFSET 80".
                    String query = orderBy + " Limit " + COUNT_PER_REFRESH + " OFFSET " + gallery.getItemCount();
                    Cursor cursor =
                            context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                                    null, null, query);

                    if (cursor != null) {
                        // 获得内容索引
                        int idindex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        int pathindex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                        int count = cursor.getCount();

                        // Fewer than 40 rows means the end was reached; the version check keeps a
                        // stale page from marking a newer load complete.
                        if (count < COUNT_PER_REFRESH && version == loadVersion) {
                            isCompleted = true;
                        }

                        DataList<GalleryItem> galleryToMerge = new DataList<>();
                        for (int i = 0; i < count; i++) {
                            cursor.moveToPosition(i);

                            int id = cursor.getInt(idindex);
                            String uri = cursor.getString(pathindex);
                            galleryToMerge.addItem(new GalleryItem(id, uri));
                        }
                        cursor.close();

                        // Checked under the same lock the reset uses, so a reset cannot slip in
                        // between this check and scheduling the merge.
                        synchronized (GalleryService.this) {
                            if (version == loadVersion) {
                                setGalleryData(galleryToMerge, isRefresh);
                            }
                        }

                        // Sent even for a discarded stale page; isRefresh tells listeners whether
                        // it was a paging load or a reset load.
                        messageService.send(null, "msg://gallery_itmes_loaded", isRefresh);
                    } else {
                        // With no cursor nothing is merged, so only isLoading is cleared, and only
                        // if no reset happened meanwhile.
                        synchronized (GalleryService.this) {
                            if (version == loadVersion) {
                                isLoading = false;
                            }
                        }
                    }

                }
            };

            asyncService.run(task);
        }

    }

    /**
     * Filled only by loadAllGalleries on its background task; null before that and after
     * clearAllGalleriesData.
     */
    List<GalleryItem> allGalleryItems;
    Map<GalleryCategory, List<GalleryItem>> allGalleryItemsByCategory;

    /**
     * Keys compare by folder name only, so the first GalleryCategory built for a name stays the
     * key and its firstUri stays that first, newest image; later items with the same name are
     * appended to its list.
     */
    private void addGalleryItemByCategory(GalleryCategory currCategory, GalleryItem currItem) {
        if (allGalleryItemsByCategory == null) {
            allGalleryItemsByCategory = new HashMap<>();
        }

        List<GalleryItem> galleriesByCategory;
        if (allGalleryItemsByCategory.containsKey(currCategory)) {
            galleriesByCategory = allGalleryItemsByCategory.get(currCategory);

        } else {
            galleriesByCategory = new ArrayList<>();
            allGalleryItemsByCategory.put(currCategory, galleriesByCategory);
        }

        galleriesByCategory.add(currItem);
    }

    @Override
    public void loadAllGalleries() {

        Runnable galleriesReg = new Runnable() {

            @Override
            public void run() {
                Cursor cursor =
                        context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                                null, orderBy);

                if (cursor != null) {
                    // 获得内容索引
                    int idindex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int pathindex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                    int count = cursor.getCount();

                    for (int i = 0; i < count; i++) {
                        cursor.moveToPosition(i);

                        int id = cursor.getInt(idindex);
                        String uri = cursor.getString(pathindex);

                        GalleryItem currItem = new GalleryItem(id, uri);
                        // Existing lists are kept, so repeated calls add to them until
                        // clearAllGalleriesData runs.
                        if (allGalleryItems == null) {
                            allGalleryItems = new ArrayList<>();
                        }
                        allGalleryItems.add(currItem);

                        // 按照类别分类
                        File uriF = new File(uri);
                        // Items are grouped by the name of the file's parent folder, e.g.
                        // .../DCIM/Camera/a.jpg goes under "Camera"; folders with the same name on
                        // different paths share one group.
                        GalleryCategory currCategory = new GalleryCategory(uriF.getParentFile().getName(), uri);
                        addGalleryItemByCategory(currCategory, currItem);
                    }

                    cursor.close();

                    // Sent only when the query returned a cursor.
                    messageService.send(null, "msg://gallery_all_itmes_loaded");
                }
            }
        };

        asyncService.run(galleriesReg);
    }

    @Override
    public DataList<GalleryItem> getAllGalleryItems() {
        return allGalleryItems != null ? new DataList<GalleryItem>(allGalleryItems) : new DataList<GalleryItem>();
    }

    @Override
    public DataList<GalleryCategory> getGalleryCategories() {
        // Categories come from a HashMap key set, so their order is not defined.
        return allGalleryItemsByCategory != null ? new DataList<GalleryCategory>(new ArrayList<>(
                allGalleryItemsByCategory.keySet())) : new DataList<GalleryCategory>();

    }

    @Override
    public DataList<GalleryItem> getGalleriesByCategory(GalleryCategory category) {
        return allGalleryItemsByCategory != null ? new DataList<GalleryItem>(allGalleryItemsByCategory.get(category))
                : new DataList<GalleryItem>();
    }

    @Override
    public void clearAllGalleriesData() {
        // Both collections are emptied and set to null, so the getters return empty lists until
        // loadAllGalleries runs again.
        if (allGalleryItemsByCategory != null) {
            allGalleryItemsByCategory.clear();
            allGalleryItemsByCategory = null;
        }
        if (allGalleryItems != null) {
            allGalleryItems.clear();
            allGalleryItems = null;
        }
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean canStop() {
        return true;
    }

}
