/*
 * Lets the user pick up to a given number of local images from a grid, narrowed by category
 * through an end-side drawer, and returns the chosen image paths to the caller. onCreate reads the
 * extras, builds the binders for the grid and for the horizontal strip of picked images, and
 * registers handlers for two gallery-loaded messages. onAttach then finds the views, wires the
 * clicks, shows a loading dialog and asks the gallery service to load everything. When the
 * all-items message arrives, the grid is bound to every item and the drawer list is rebuilt as an
 * "all" row followed by each category. Selection lives both in each GalleryItem's selected flag
 * and in giSelects, and every toggle updates the two together.
 */
package com.mimevio.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.services.IGalleryService;
import com.mimevio.seller.util.DensityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.ImageUtils;
import com.tortanix.framework.app.App;
import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.binder.ItemBinder;
import com.tortanix.framework.binder.ViewBinder;
import com.tortanix.framework.binder.container.GridViewBinder;
import com.tortanix.framework.binder.container.HorPlainListViewBinder;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.event.ItemEventArgs;
import com.tortanix.framework.holder.ProgressDialogHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.message.IMessageHandler;
import com.tortanix.framework.message.Message;
import com.tortanix.framework.service.IImageService;
import com.tortanix.framework.service.IMessageService;
import com.tortanix.framework.utils.SystemHelper;
import com.tortanix.framework.widget.HorPlainListView;
import com.tortanix.framework.widget.IPlainAdapterView;

import java.util.ArrayList;

/**
 * 图库界面
 */
public class DcimActivity extends BaseActivity {
    /**
     * The caller passes the maximum number of images here; if it is absent, getInt gives 0, and
     * with no extras at all the field stays 0, so no image can be selected.
     */
    public static final String EXTRAS_CAN_SELECTED_COUNT = "extras://can_selected_count";// 可选择图片数量
    /**
     * The result intent carries an ArrayList<String> of the picked items' URIs under this key, in
     * the order they were picked.
     */
    public static final String EXTRAS_SELECTED_PATH = "extras://selected_path";// 返回的路径信息
    private GalleryCategoryAdapter adapter;
    private DrawerLayout dlDcimContainer;
    private ListView lvDcimCategories;
    @Inject
    IImageService imageService;
    @Inject
    IGalleryService galleryService;
    @Inject
    IMessageService messageService;

    GridView gvGallery;
    GridViewBinder gvBinder;

    Button btnOkay;
    HorPlainListView hplvSelects;
    HorPlainListViewBinder hplvBinder;
    /**
     * Width in pixels of each square grid cell, one third of the screen width; for example, a
     * 1080-pixel-wide screen gives 360-pixel cells.
     */
    int thumbnailWidth;
    int canSelectedCount;

    /**
     * Picked items in the order they were picked; the horizontal strip shows this list and the OK
     * button turns it into the result.
     */
    DataList<IGalleryService.GalleryItem> giSelects;

    ProgressDialogHolder pdhLoading;

    private boolean isCheckSize = false; // 是否检查图片尺寸

    /**
     * Static so that instances can tell who registered the message handlers last: onCreate clears
     * and re-registers them and takes ownership, and onDestroy only removes them while it is still
     * the owner. An older instance destroyed after a newer one is created therefore leaves the
     * newer one's handlers in place.
     */
    private static DcimActivity handlersOwner; // 当前注册消息处理的实例

    //定义两类
    final int VIEW_TYPE_ALL = 0;//全部
    final int VIEW_TYPE_DATA = 1;//其他数据
    /**
     * Returned by getViewTypeCount; the two view types 0 and 1 must stay below this count.
     */
    final int VIEW_TYPE_MAX = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcim);
        // Injection must run before onCreate(), which uses messageService, and before onAttach,
        // which uses galleryService.
        App.get().inject(this);
        // The handlers are registered in onCreate before onAttach starts the load, so they are in
        // place when the loaded messages arrive.
        onCreate();
        onAttach();
    }

    private void onCreate() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            canSelectedCount = bundle.getInt(EXTRAS_CAN_SELECTED_COUNT);
            isCheckSize = bundle.getBoolean("data://IS_CHECK_SIZE", false);
        }

        thumbnailWidth = SystemHelper.getScreenWidth(DcimActivity.this) / 3;

        giSelects = new DataList<>();

        // Binder for the strip of picked images: each cell is a 60dp square ImageView, cropped to
        // fill, that loads the item's file.
        hplvBinder = new HorPlainListViewBinder(
                new IItemBinder() {
                    @Override
                    public View onCreateItemView(View convertView, Object item,
                                                 IContainerBinder container) {

                        if (convertView == null) {
                            convertView = new ImageView(DcimActivity.this);
                            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            LinearLayout.LayoutParams params =
                                    new LinearLayout.LayoutParams(DensityHelper.dip2px(App.get(), 60),
                                            DensityHelper.dip2px(App.get(), 60));
                            // These margins are raw pixels, not dp.
                            params.setMargins(5, 5, 5, 5);
                            convertView.setLayoutParams(params);
                        }

                        IGalleryService.GalleryItem gi = (IGalleryService.GalleryItem) item;
                        ImageView ivSelected = ((ImageView) convertView);
                        // getUri is used as a file system path, so it is prefixed with the file
                        // scheme for the loader.
                        YMTImageLoader.imageloader("file://" + gi.getUri(), ivSelected);

                        return convertView;
                    }
                });

        // Binder for one grid cell. It is used by the grid itself and also called directly to
        // redraw a single cell after its selection changes.
        IItemBinder binder = new IItemBinder() {
            @Override
            public View onCreateItemView(View convertView, final Object item,
                                         IContainerBinder container) {
                IGalleryService.GalleryItem imageItem = (IGalleryService.GalleryItem) item;

                if (convertView == null) {
                    convertView = ViewHolder.create(DcimActivity.this,R.layout.item_grid_gallery).getView();
                    convertView.setLayoutParams(new AbsListView.LayoutParams(thumbnailWidth, thumbnailWidth));
                }
                ImageView ivThumbnail = (ImageView) ViewHolder.get(convertView, R.id.ivThumbnail).getView();
                final ImageView ivflag = (ImageView) ViewHolder.get(convertView, R.id.ivflag).getView();
                YMTImageLoader.imageloader("file://" + imageItem.getUri(), ivThumbnail);
                if (imageItem.isSelected()) {
                    ivflag.setVisibility(View.VISIBLE);
                    // setAlpha(int) takes 0 to 255, so 100 dims a selected thumbnail to about 39%
                    // opacity while the flag icon is shown.
                    ivThumbnail.setAlpha(100);
                } else {
                    ivflag.setVisibility(View.GONE);
                    ivThumbnail.setAlpha(255);

                }
                return convertView;
            }
        };
        gvBinder = new GridViewBinder(binder);
        gvBinder.getItemClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {
            @Override
            public void process(Object sender, ItemEventArgs args) {
                IGalleryService.GalleryItem gi = (IGalleryService.GalleryItem) args.getItem();

                // The size check runs only when an item is about to be selected, so an already
                // selected item can always be deselected.
                if (isCheckSize && !gi.isSelected() && !ImageUtils.checkImageSize(gi.getUri(), 600)) {
                    GlobalUtil.shortToast(DcimActivity.this,
                            "商品图片尺寸不能小于600x600，请重新选择");
                    return;
                }
                // Deselecting is always allowed, but adding is allowed only while fewer than
                // canSelectedCount items are picked. With a limit of 3 and two picked, a third
                // click adds one; any further click on an unselected item then does nothing.
                if (gi.isSelected() || giSelects.getItemCount() < canSelectedCount) {
                    gi.setSelected(!gi.isSelected());
                    if (gi.isSelected())
                        giSelects.addItem(gi);
                    else
                        giSelects.removeItem(gi);

                    // The label shows picked over allowed, for example "完成(2/3)".
                    btnOkay.setText("完成(" + giSelects.getItemCount() + "/"
                            + canSelectedCount + ")");
                    // Redraws only the clicked cell by passing its current view back through the
                    // item binder, rather than rebinding the whole grid.
                    gvBinder.getItemBinder().onCreateItemView(gvBinder.getViewOf(gi),
                            gi, gvBinder);
                }
            }
        });
        // Any handlers left by an earlier instance are cleared before this instance registers its
        // own and takes ownership.
        messageService.removeAllHandlers("msg://gallery_itmes_loaded");
        handlersOwner = this;
        messageService.addHandler("msg://gallery_itmes_loaded", new IMessageHandler() {
            @Override
            public void process(Object sender, Message msg) {
                pdhLoading.cancel();

                // The message data is a Boolean; the grid is rebound to the gallery only when it
                // is false, but the loading dialog is cancelled either way.
                boolean isRefresh = (Boolean) msg.getData();
                if (!isRefresh) {
                    gvBinder.bind(gvGallery,
                            galleryService.getGallery());
                }
            }
        });
        messageService.removeAllHandlers("msg://gallery_all_itmes_loaded");
        // On the full load, the grid is bound to all items and the drawer's category list is
        // rebuilt.
        messageService.addHandler("msg://gallery_all_itmes_loaded", new IMessageHandler() {
            @Override
            public void process(Object sender, Message msg) {
                pdhLoading.cancel();

                gvBinder.bind(gvGallery,
                        galleryService.getAllGalleryItems());
                onRefreshCompleted(galleryService.getGalleryCategories());
            }
        });

    }

    private void onAttach() {
        // The dialog is created here but cancelled by the message handlers that onCreate
        // registered earlier.
        pdhLoading = ProgressDialogHolder.create(null, null, TextHolder.get(R.string.loading), null, null, null, null, true);
        TextView titlebar_title_text = ViewHolder.get(this, R.id.titlebar_title_text).getView();
        titlebar_title_text.setText(TextHolder.get(R.string.dcimActivity_select_picture).getText());

        //back button
        ImageButton titlebar_back_button = ViewHolder.get(this, R.id.titlebar_back_button).getView();
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //category
        TextView titlebar_right_button3_text = ViewHolder.get(this, R.id.titlebar_right_button3_text).getView();
        titlebar_right_button3_text.setVisibility(View.VISIBLE);
        titlebar_right_button3_text.setText(TextHolder.get(R.string.titlebar_menu_dcim_category).getText());
        titlebar_right_button3_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's third button toggles the category drawer on the end edge.
                if (dlDcimContainer.isDrawerOpen(Gravity.END)) {
                    dlDcimContainer.closeDrawer(Gravity.END);
                } else {
                    dlDcimContainer.openDrawer(Gravity.END);
                }
            }
        });

        // dlDcimContainer is assigned after the category listener above is set; the listener only
        // reads it when clicked, and by then it is assigned.
        dlDcimContainer = ViewHolder.get(this, R.id.dlDcimContainer).getView();
        lvDcimCategories = ViewHolder.get(this, R.id.lvDcimCategories).getView();
        gvGallery = ViewHolder.get(this, R.id.gvGallery).getView();
        hplvSelects = ViewHolder.get(this, R.id.hplvSelects).getView();

        // Tapping a thumbnail in the strip deselects it: it clears the item's flag, removes it by
        // index, updates the label and redraws its grid cell.
        hplvSelects.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(IPlainAdapterView parent, View view, int index) {

                IGalleryService.GalleryItem gi = giSelects.getItem(index);
                gi.setSelected(false);
                giSelects.removeItemAt(index);
                btnOkay.setText("完成(" + giSelects.getItemCount() + "/"
                        + canSelectedCount + ")");
                gvBinder.getItemBinder().onCreateItemView(gvBinder.getViewOf(gi),
                        gi, gvBinder);
            }
        });
        // The strip is bound to the same giSelects list that the grid's click handler adds to and
        // removes from.
        hplvBinder.bind(hplvSelects, giSelects);

        // btnOkay is assigned after the grid click handler that sets its text is registered; that
        // handler runs only on user clicks, after this point.
        btnOkay = ViewHolder.get(this, R.id.btnOkay).getView();
        btnOkay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The paths are built from giSelects in the order they were picked; with nothing
                // picked, the result is still RESULT_OK with an empty list.
                ArrayList<String> selectsPath = new ArrayList<>();
                for (int i = 0; i < giSelects.getItemCount(); i++)
                    selectsPath.add(giSelects.getItem(i).getUri());

                Intent data = new Intent();
                data.putStringArrayListExtra(
                        EXTRAS_SELECTED_PATH,
                        selectsPath);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The dialog is shown before the load starts, so a handler's cancel always has something
        // to close.
        pdhLoading.show(DcimActivity.this);
        galleryService.loadAllGalleries();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The gallery data is cleared on every destroy, whether or not this instance owns the
        // handlers.
        galleryService.clearAllGalleriesData();
        // Handlers are removed only by the instance that registered them last; see handlersOwner.
        if (handlersOwner == this) {
            messageService.removeAllHandlers("msg://gallery_itmes_loaded");
            messageService.removeAllHandlers("msg://gallery_all_itmes_loaded");
            handlersOwner = null;
        }
    }

    /**
     * Rows for the drawer list: an Integer 0 that marks the "all" row, then each GalleryCategory.
     * The same list object is kept across refreshes, so the adapter keeps pointing at it.
     */
    private DataList<Object> displayDataSource;

    private void onRefreshCompleted(DataList<IGalleryService.GalleryCategory> galleryCategoryList) {
        if (displayDataSource == null)
            displayDataSource = new DataList<>();

        // The clear and the re-adds are grouped into one batch change.
        displayDataSource.beginBatchChange();
        displayDataSource.removeAllItems();
        int length = galleryCategoryList.getItemCount();
        // With no categories the list stays empty, with no "all" row; with two categories A and B
        // it becomes [0, A, B].
        if (length > 0) {
            displayDataSource.addItem(0);

            for (int i = 0; i < length; i++) {
                displayDataSource.addItem(galleryCategoryList.getItem(i));
            }
        }
        displayDataSource.endBatchChange();
        // The adapter is created once around displayDataSource; later refreshes refill that same
        // list and only notify.
        if (adapter == null) {
            adapter = new GalleryCategoryAdapter(displayDataSource);
            lvDcimCategories.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    class GalleryCategoryAdapter extends BaseAdapter {
        DataList<Object> dataSource;

        public GalleryCategoryAdapter(DataList<Object> dataSource) {
            this.dataSource = dataSource;
        }

        @Override
        public int getCount() {
            return dataSource.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return dataSource.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The Integer marker, or any other row that is not a GalleryCategory, gets VIEW_TYPE_ALL;
         * category rows get VIEW_TYPE_DATA.
         */
        @Override
        public int getItemViewType(int position) {

            boolean isTotal = false;
            Object item = getItem(position);
            if (item instanceof Integer) {
                isTotal = true;
            } else
                isTotal = !(item instanceof IGalleryService.GalleryCategory);

            return isTotal ? VIEW_TYPE_ALL : VIEW_TYPE_DATA;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_MAX;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            final Object item = getItem(position);
            switch (viewType) {
                case VIEW_TYPE_ALL:
                    // A new click listener is set on every getView so that a reused row view
                    // captures its current item.
                    convertView = getTotalItemBinder().onCreateItemView(convertView, item, parent);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The "all" row rebinds the grid to every item and closes the drawer.
                            gvBinder.bind(gvGallery,
                                    galleryService.getAllGalleryItems());
                            dlDcimContainer.closeDrawer(Gravity.END);
                        }
                    });
                    break;
                case VIEW_TYPE_DATA:
                    convertView = getDataItemBinder().onCreateItemView(convertView, item, parent);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IGalleryService.GalleryCategory galleryCategory = (IGalleryService.GalleryCategory) item;
                            gvBinder.bind(gvGallery,
                                    galleryService.getGalleriesByCategory(galleryCategory));
                            dlDcimContainer.closeDrawer(Gravity.END);
                        }
                    });
                    break;

            }
            return convertView;
        }
    }

    private ItemBinder totalItemBinder;

    /**
     * Created lazily on first use and shared by every "all" row; its setter writes the fixed label
     * "全部".
     */
    private ItemBinder getTotalItemBinder() {
        if (totalItemBinder == null) {
            totalItemBinder = new ItemBinder(R.layout.item_dcim_category,
                    new int[]{R.id.tvGalleryCategoryName},
                    new String[]{"全部"});

            totalItemBinder.addSetter(new ViewBinder.Setter() {
                @Override
                public boolean onSet(View view, String viewProp, Object obj, String key, Object val, View parent, IContainerBinder container) {
                    boolean isSet = false;
                    if (view.getId() == R.id.tvGalleryCategoryName) {
                        TextView tvGalleryCategoryName = ViewHolder.get(view, R.id.tvGalleryCategoryName).getView();
                        tvGalleryCategoryName.setText("全部");
                        isSet = true;
                    }
                    return isSet;
                }
            });
        }
        return totalItemBinder;
    }

    private ItemBinder dataItemBinder;

    /**
     * Created lazily and shared by every category row; it maps the name and first-image views to
     * the "Name" and "FirstUri" keys, and its setter fills both.
     */
    private ItemBinder getDataItemBinder() {

        if (dataItemBinder == null) {
            dataItemBinder = new ItemBinder(R.layout.item_dcim_category,
                    new int[]{R.id.tvGalleryCategoryName, R.id.ivGalleryCategoryFirstImage},
                    new String[]{"Name", "FirstUri"});
            dataItemBinder.addSetter(new ViewBinder.Setter() {
                @Override
                public boolean onSet(View view, String viewProp, Object obj, String key, Object val, View parent, IContainerBinder container) {
                    boolean isSet = false;

                    if (view.getId() == R.id.tvGalleryCategoryName) {
                        IGalleryService.GalleryCategory galleryCategory = (IGalleryService.GalleryCategory) obj;
                        TextView tvGalleryCategoryName = ViewHolder.get(view, R.id.tvGalleryCategoryName).getView();
                        // The count is fetched from the gallery service on each bind; a category
                        // named Camera with 12 items shows "Camera(12)".
                        tvGalleryCategoryName.setText(galleryCategory.getName() + "(" +
                                galleryService.getGalleriesByCategory(galleryCategory).getItemCount() + ")");
                        isSet = true;
                    } else if (view.getId() == R.id.ivGalleryCategoryFirstImage) {
                        IGalleryService.GalleryCategory galleryCategory = (IGalleryService.GalleryCategory) obj;
                        ImageView ivGalleryCategoryFirstImage = ViewHolder.get(view, R.id.ivGalleryCategoryFirstImage).getView();
                        // The category's first image is loaded as a local file, as the grid cells
                        // are.
                        YMTImageLoader.imageloader("file://" + galleryCategory.getFirstUri(), ivGalleryCategoryFirstImage);
                        isSet = true;
                    }
                    return isSet;
                }
            });
        }
        return dataItemBinder;

    }
}
