/*
 * Shows a product's pictures in a grid, lets the user switch into a select mode, and deletes the
 * chosen pictures after a confirmation dialog. Pictures come either from a URL list passed in the
 * launch intent (native client) or from a server request by product id; both paths fill
 * imageModelList and hand it to the adapter. In native mode a deletion only edits the local lists,
 * while in server mode it sends the selected picture ids and then reloads. A local broadcast
 * receiver is registered in initView and unregistered in onDestroy. It reacts to added pictures,
 * trash-icon state and deletions made in the preview screen, and onDestroy broadcasts the final
 * URL list with the product id.
 */
package com.mimevio.seller.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.ProductPictureItem;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.LiveProductPicturesModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.adapter.ImageManageAdapter;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片管理页
 */
public class ImageManageActivity extends BaseActivity {

    /**
     * Keys for the launch intent's extras, read in onCreate and initView.
     */
    protected static final String EXTRAS_IS_NATIVE_CLIENT = "EXTRAS_IS_NATIVE_CLIENT";
    protected static final String EXTRAS_IS_NATIVE_PIC_LIST = "EXTRAS_IS_NATIVE_PIC_LIST";
    protected static final String EXTRAS_PRODUCTID = "EXTRAS_PRODUCTID";
    protected static final int REQUEST_PIC_LIST = 1;

    /**
     * True while the grid is in normal mode, false while pictures can be selected for deletion;
     * flipped only by changeAdapterStatus.
     */
    public boolean isNormalStatus = true;
    public boolean isNativeClient = false;

    @InjectView(R.id.gv_images)
    GridView mImagesGV;
    @InjectView(R.id.iv_move_to_trash)
    ImageView mTrashIV;
    @InjectView(R.id.titlebar_title_right)
    TextView mStatusTV;

    ImageManageAdapter mImageAdapter;
    Product mProduct;
    /**
     * The list shown by the adapter; every refresh clears and refills this same instance and
     * passes it to setImageModelList.
     */
    List<ProductPictureItem> imageModelList = new ArrayList<>();
    List<String> deletePicIds = new ArrayList<String>();
    /**
     * Holds picture URLs in native mode only; deletions and broadcast additions edit it before the
     * grid is rebuilt from it.
     */
    List<String> nativePicList = new ArrayList<String>();
    /**
     * When set, the title-bar toggle is hidden and the adapter is built with the same flag.
     */
    boolean isShowTrash = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        setContentView(R.layout.activity_image_manage);
        ButterKnife.inject(this);
        mProduct = new Product();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        String productId = getIntent().getExtras().getString(EXTRAS_PRODUCTID);
        isNativeClient = getIntent().getExtras().getBoolean(EXTRAS_IS_NATIVE_CLIENT, false);
        isShowTrash = getIntent().getExtras().getBoolean("data://from_putaway");
        mProduct.ProductId = productId;
        initView();
    }

    private void initView() {
        mStatusTV.setVisibility(isShowTrash ? View.GONE : View.VISIBLE);
        mImageAdapter = new ImageManageAdapter(ImageManageActivity.this, mProduct,isShowTrash);
        mImagesGV.setAdapter(mImageAdapter);
        // Native mode reads the URL list from the intent instead of calling the server, so no
        // picture ids exist in that mode.
        if (isNativeClient) {
            nativePicList = getIntent().getExtras().getStringArrayList(EXTRAS_IS_NATIVE_PIC_LIST);
            nativeClientRefresh(nativePicList);
        } else {
            this.requestProductImages();
        }

        // Registered once per creation, after the adapter exists, because the receiver writes to
        // the adapter and the lists.
        IntentFilter intentFilter = new IntentFilter("mimevio.action_ADD_PRODUCTPICS");
        intentFilter.addAction("update_trash_status");
        intentFilter.addAction(ProductPicDetailActivity.PIC_DELETE_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,intentFilter);

    }



    @OnClick(R.id.titlebar_back_button)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.titlebar_title_right)
    public void changeAdapterStatus() {
        // Each call flips the mode. Going back to normal also clears any selection so the grid
        // does not keep checked pictures; going into select mode shows the trash icon.
        isNormalStatus = !isNormalStatus;
        if (isNormalStatus) {
            mStatusTV.setText(getString(R.string.image_manage_select));
            mTrashIV.setVisibility(View.GONE);
            if (mImageAdapter.getSelectedPics()!=null && mImageAdapter.getSelectedPics().size()>0) {
                mImageAdapter.resetImageStatus();
            }
        } else {
            mStatusTV.setText(getString(R.string.image_manage_cancel));
            mTrashIV.setVisibility(View.VISIBLE);
        }
        // The mode is pushed to the adapter after the selection reset, and notifyDataSetChanged
        // redraws the grid in the new mode.
        mImageAdapter.setAdapterMode(isNormalStatus);
        mImageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_move_to_trash)
    public void movePicToTrash() {
        // Does nothing when no picture is selected.
        if(mImageAdapter.getSelectedPics() == null || mImageAdapter.getSelectedPics().size() <= 0) {
            return;
        }
        // Selecting every picture cannot use the normal delete path. Example: 1 of 1 selected
        // opens the upload-or-cancel dialog, 3 of 3 shows a toast, and 2 of 3 opens the delete
        // confirmation.
        if(mImageAdapter.getSelectedPics().size() == imageModelList.size()){
            if (imageModelList.size() == 1) {//最后一张图片
                showOnePicDelDialog();
            }else {
                Toast.makeText(this, "不能删除所有图片", Toast.LENGTH_LONG).show();
            }
        }else {
            showDialog();
        }
    }

    /**
     * Rebuilds the grid items from URLs alone; each item gets only productpicUrl, with no id.
     */
    private void nativeClientRefresh(List<String> nativePicList) {
        imageModelList.clear();
        for (int i = 0; i < nativePicList.size(); i++) {
            ProductPictureItem productPictureItem = new ProductPictureItem();
            productPictureItem.productpicUrl = nativePicList.get(i);
            imageModelList.add(productPictureItem);
        }
        mImageAdapter.setImageModelList(imageModelList);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * Asynchronous: the list is replaced only when the response has a non-null Result with a
     * non-null picture list, otherwise the grid keeps its current items; a failure only shows the
     * message.
     */
    private void requestProductImages() {
        AboutLiveRequest.getProductPictures(mProduct.ProductId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                LiveProductPicturesModel model = (LiveProductPicturesModel) data;
                if (model != null && model.Result != null) {
                    List<ProductPictureItem> list = model.Result.productpics;
                    if (list != null) {
                        imageModelList.clear();
                        imageModelList.addAll(list);
                        mImageAdapter.setImageModelList(imageModelList);
                    }
                }
            }

            @Override
            public void onFailed(String failMsg) {
                GlobalUtil.shortToast(ImageManageActivity.this, failMsg);
            }
        });
    }

    public void showDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(ImageManageActivity.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_picture_del_confirm,null);
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        int screenWidth = d.getWidth(); // 为了适配屏幕
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is made 40 pixels narrower than the screen and placed at the bottom, e.g.
        // 1080 wide gives 1040. Attributes are set after show() on the dialog's window.
        params.width = screenWidth - 40; //获取dialog布局最外层布局根据其大小改变而改变
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.tv_pic_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(ImageManageActivity.this, "s_btn_delete_f_mg_pics_click");
                doDeletePicsTask();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_pic_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offered when the only picture is selected; both buttons call changeAdapterStatus, which
     * toggles the grid back out of select mode.
     */
    public void showOnePicDelDialog() {
        final Dialog dialog = new Dialog(ImageManageActivity.this,R.style.load_dialog);
        View contentView = LayoutInflater.from(ImageManageActivity.this).inflate(R.layout.dialog_one_picture_del_confirm, null);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tv_pic_one_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAdapterStatus();
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_pic_one_del_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(ImageManageActivity.this, "s_btn_add_f_mg_pics_click");
                Intent intent = new Intent(ImageManageActivity.this, CameraActivity.class);
                // The camera screen receives the product held by the adapter under the
                // "curr_product" extra.
                intent.putExtra("curr_product",mImageAdapter.getmProduct());
                GlobalUtil.startActivity(ImageManageActivity.this,intent);
                changeAdapterStatus();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Works on the adapter's current selection; deletePicIds is cleared first so ids from a
     * previous run are not sent again.
     */
    public void doDeletePicsTask() {
        deletePicIds.clear();
        List<ProductPictureItem> tmpPics = mImageAdapter.getSelectedPics();
        if (tmpPics != null && tmpPics.size() > 0) {
            if (isNativeClient) {
                for (ProductPictureItem temp : tmpPics) {
                    // Native mode deletes locally: URLs are removed from nativePicList and the
                    // selected items from imageModelList, then the grid is redrawn with no server
                    // call.
                    nativePicList.remove(temp.productpicUrl);
                }
                imageModelList.removeAll(tmpPics);
                mImageAdapter.setImageModelList(imageModelList);
                mImageAdapter.notifyDataSetChanged();
            } else {
                // One analytics event is sent per selected picture, and its id is collected for a
                // single batch request.
                for (ProductPictureItem temp : tmpPics) {
                    UmentEventUtil.onEvent(ImageManageActivity.this, "s_btn_delete_f_s_pics_click");
                    deletePicIds.add(temp.productpicId);
                }
                AboutLiveRequest.deleteProductImages(mProduct.ProductId, deletePicIds, new DataCallBack() {
                    @Override
                    public void onFailed(String failMsg) {
                        GlobalUtil.shortToast(ImageManageActivity.this, failMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // On success the selection is cleared and the list is reloaded from the
                        // server, so the grid shows the server's state. On failure only a toast
                        // appears and the selection stays.
                        super.onSuccess(data);
                        mImageAdapter.resetImageStatus();
                        requestProductImages();
                    }
                });
            }
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // URLs are copied in grid order into an array that stays empty when there are no pictures,
        // and sent before the receiver is unregistered.
        String[] pictures=new String[imageModelList.size()];
        for(int i=0;i<imageModelList.size();i++){
            pictures[i] = imageModelList.get(i).productpicUrl;
        }
        Intent intent = new Intent("mimevio.action_PRODUCT_PICS_CHANGED");
        intent.putExtra("extra_id", mProduct.ProductId);
        intent.putExtra("extra_data", pictures);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the picture-added broadcast in two steps. In native mode the received URLs
            // are appended and the grid rebuilt. Then, in either mode, a non-empty id that matches
            // this product also triggers a server reload.
            if (intent.getAction().equals("mimevio.action_ADD_PRODUCTPICS")) {
                String id = intent.getStringExtra("extra_id");
                String[] pictures=intent.getStringArrayExtra("extra_data");
                if (isNativeClient) {
                    for(int i=0;i<pictures.length;i++){
                        nativePicList.add(pictures[i]);
                    }
                    nativeClientRefresh(nativePicList);
                }
                if (StringUtil.isEmpty(id) || !StringUtil.equals(mProduct.ProductId, id)) {
                    return;
                }
                requestProductImages();
            }else if("update_trash_status".equals(intent.getAction())){
                // A missing extra defaults to true, which shows the normal trash icon.
                boolean isNowNormalStatus = intent.getBooleanExtra("trash_status_normal",true);
                int id=isNowNormalStatus?R.drawable.trash_normal:R.drawable.trash_selected;
                mTrashIV.setImageResource(id);
            }else if(ProductPicDetailActivity.PIC_DELETE_SUCCESS.equals(intent.getAction())){
                // The preview screen sends the deleted item in the PIC_CURRENT extra; it is
                // matched here by URL.
                ProductPictureItem delItem = (ProductPictureItem)intent.getSerializableExtra(ProductPicDetailActivity.PIC_CURRENT);
                processDeletedPic(delItem);
            }
        }
    };

    // Removes the picture with the same URL as the one deleted in the preview
    public void processDeletedPic(ProductPictureItem delItem){
        int shoudDelItemPos = -1;
        if (delItem != null && !imageModelList.isEmpty()) {
            for (int i = 0; i < imageModelList.size(); i++) {
                // The loop does not stop early, so if a URL occurs more than once only the last
                // occurrence is removed.
                if (delItem.productpicUrl.equals(imageModelList.get(i).productpicUrl)) {
                    shoudDelItemPos = i;
                }
            }
        }
        if (shoudDelItemPos >= 0) {
            imageModelList.remove(shoudDelItemPos);
        }
        // The adapter is given the list even when no entry matched.
        mImageAdapter.setImageModelList(imageModelList);
    }
}
