/*
 * Full-screen pager preview of a product's pictures, opened with a serialized picture list, a
 * start index, a product id and a flag that hides the delete icon. A page listener keeps position
 * and mCurPicItem on the visible page, and delete acts on that item. After confirmation the item
 * is deleted on the server when a product id is present, otherwise only locally. Either way
 * requestPicMoveToTrash broadcasts PIC_DELETE_SUCCESS with the item, which ImageManageActivity
 * listens for, and removes it from this pager.
 */
package com.mimevio.seller.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.ProductPictureItem;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.adapter.ProductImagePreviewAdapter;
import com.mimevio.seller.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductPicDetailActivity extends BaseActivity {

    @InjectView(R.id.vp_product_imgs)
    ViewPager mPics_VP;
    @InjectView(R.id.iv_img_delete)
    ImageView iv_img_delete;

    ProductImagePreviewAdapter mAdapter = null;

    /**
     * The pager's data. position and mCurPicItem must always point at the same entry in it, which
     * onPageSelected and deleteSuccess keep in step.
     */
    List<ProductPictureItem> pictureItemList;
    int position;

    ProductPictureItem mCurPicItem;
    /**
     * Product id from the intent; when it is empty, deletions stay local and never reach the
     * server.
     */
    String curPid;
    boolean isShowTrash = false;
    /**
     * Extra keys for opening this screen and for the deletion broadcast it sends.
     */
    public final static String BUNDLE_PRODUCT_PICS = "BUNDLE_PRODUCT_PICS";
    public final static String BUNDLE_PRODUCT_PICS_POS = "BUNDLE_PRODUCT_PICS_POS";
    public final static String BUNDLE_PRODUCT_PICS_PID = "BUNDLE_PRODUCT_PICS_PID";
    public final static String BUNDLE_PRODUCT_TRASH = "BUNDLE_PRODUCT_TRASH";
    public  static final String PIC_CURRENT = "PIC_CURRENT";

    public static final String PIC_DELETE_SUCCESS ="PIC_DELETE_SUCCESS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        setContentView(R.layout.activity_img_detail);
        ButterKnife.inject(this);

        // The list extra must be present and BUNDLE_PRODUCT_PICS_POS within its range, since the
        // item at that index is read right away.
        pictureItemList = (List<ProductPictureItem>) getIntent().getSerializableExtra(BUNDLE_PRODUCT_PICS);
        position = getIntent().getIntExtra(BUNDLE_PRODUCT_PICS_POS, 0);
        curPid = getIntent().getStringExtra(BUNDLE_PRODUCT_PICS_PID);
        mCurPicItem = pictureItemList.get(position);
        isShowTrash = getIntent().getBooleanExtra(BUNDLE_PRODUCT_TRASH,false);
        initDelete();
        mAdapter = new ProductImagePreviewAdapter(this, pictureItemList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPics_VP.setAdapter(mAdapter);
        mPics_VP.setCurrentItem(position);

        initViewPager();
    }

    private void initDelete(){
        // Same flag meaning as in ImageManageActivity: when set, the delete icon is hidden.
        iv_img_delete.setVisibility(isShowTrash ? View.GONE :View.VISIBLE);
    }

    private void initViewPager(){
        mPics_VP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Tracks the page the user swiped to, so a later delete removes the picture being
                // shown.
                position = pageIndex;
                mCurPicItem = pictureItemList.get(pageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_img_delete)
    public void moveToTrash(){
        // At least one picture must remain, which also keeps the list non-empty after
        // deleteSuccess.
        if(pictureItemList.size()>1){
            showDialog();
        }else {
            Toast.makeText(this, getString(R.string.product_image_lastone_del_remind), Toast.LENGTH_SHORT).show();
        }
    }

    public void showDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(ProductPicDetailActivity.this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_picture_del_confirm,null);
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        int screenWidth = d.getWidth(); // 为了适配屏幕
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The confirmation dialog is 40 pixels narrower than the screen and docked to the bottom,
        // e.g. 720 wide gives 680.
        params.width = screenWidth - 40; //获取dialog布局最外层布局根据其大小改变而改变
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.tv_pic_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void showOnePicDelDialog() {
        final Dialog dialog = new Dialog(ProductPicDetailActivity.this,R.style.load_dialog);
        View contentView = LayoutInflater.from(ProductPicDetailActivity.this).inflate(R.layout.dialog_one_picture_del_confirm, null);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tv_pic_one_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_pic_one_del_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductPicDetailActivity.this, CameraActivity.class);
                GlobalUtil.startActivity(ProductPicDetailActivity.this, intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Only the currently shown picture's id is sent.
     */
    public void doDeletePicsTask() {
        final List<String> deletePicIds = new ArrayList<String>();
        deletePicIds.add(mCurPicItem.productpicId);
        // With no product id, the item is removed locally and broadcast, then the screen closes.
        if(TextUtils.isEmpty(curPid)){
            requestPicMoveToTrash();
            finish();
            return;
        }
        AboutLiveRequest.deleteProductImages(curPid, deletePicIds, new DataCallBack() {
            @Override
            public void onFailed(String failMsg) {
                GlobalUtil.shortToast(ProductPicDetailActivity.this, failMsg);
            }

            // The local removal and broadcast run only after the server confirms; a failure leaves
            // the pager unchanged.
            @Override
            public void onSuccess(Object data) {
                requestPicMoveToTrash();
            }
        });
    }

    /**
     * Removes the item and clamps the index to the new last page. Example: with 3 pictures and
     * page 2 deleted, min(2, 1) gives 1; with page 0 deleted the index stays 0 and shows the
     * former second picture.
     */
    public void deleteSuccess(ProductPictureItem delItem){
        pictureItemList.remove(delItem);
        mAdapter.setAdapterData(pictureItemList);
        position = Math.min(position,pictureItemList.size()-1);
        mCurPicItem = pictureItemList.get(position);
        mPics_VP.setCurrentItem(position);
    }

    private void requestPicMoveToTrash(){
        // The broadcast is sent before the local removal, with the item still set as mCurPicItem.
        Intent intent=new Intent(PIC_DELETE_SUCCESS);
        intent.putExtra(PIC_CURRENT,mCurPicItem);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        deleteSuccess(mCurPicItem);
    }
}
