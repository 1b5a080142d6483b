/*
 * A screen for reviewing, reordering and deleting product pictures before they are uploaded. It is
 * fed from intent extras or from the album picker. A drag-sortable thumbnail grid and a full-size
 * ViewPager show the same pictures and keep each other's selection in step. Confirming uploads the
 * list through UploadPictureController, whose callback either returns the uploaded list to the
 * caller directly or first saves it against the product id. Partial failures open a retry dialog.
 * Repeated pictures block the result. Leaving while pictures are still unuploaded asks for
 * confirmation first.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.SampleOnPageChangeListener;
import com.mimevio.seller.reconstract.common.album.ui.AlbumActivity;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.product.adapter.PreviewPictureAdapter;
import com.mimevio.seller.reconstract.product.adapter.ProductThumbnailAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.reconstract.product.view.RetryUploadPictureDialog;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.DragGridView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.StatusBarTintManager;

import java.io.Serializable;
import java.util.List;

public class ManagerPictureActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    /**
     * Request code that onActivityResult requires, together with RESULT_OK, before it reads the
     * returned picture list.
     */
    public final static int PICTURE_MANAGER_CODE = 0x123; /*select picture request code*/
    public final static String PRODUCT_ID = "PRODUCT_ID";
    public final static String PICTURE_LIST = "PICTURE_LIST";
    public final static String DELETE_PICTURE = "CAN_DELETE_PICTURE";
    public final static String CURRENT_INDEX = "CURRENT_INDEX";

    private PreviewPictureAdapter mPreviewAdapter = null;
    private ProductThumbnailAdapter mThumbnailAdater = null;
    private RetryUploadPictureDialog retryUploadPictureDialog = null;
    private UploadPictureController uploadPictureController = null;

    private List<String> mPictures = null;
    private String mProductId = null;
    /**
     * Passed to the preview adapter. It defaults to true when the extra is absent.
     */
    private boolean isDeletePicture = true;
    private int currentIndex = 0;

    @InjectView(R.id.viewPager) ViewPager viewPager;
    @InjectView(R.id.indicator_view) TextView indicatorView;
    @InjectView(R.id.confirm_button) TextView confirmButton;
    @InjectView(R.id.gridView) DragGridView gridView;
    @InjectView(R.id.repet_tip_view) View repetTipView;

    /**
     * Registered on the preview adapter so that every list change refreshes the "n/total"
     * indicator and disables confirm while no pictures remain.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {

        public void onChanged() {
            updateIndicator();
            confirmButton.setEnabled(mPreviewAdapter.getCount() != 0);
        }
    };
    
    private AbsCallBack uploadCallBack = new ResultCallback<List<String>>() {

        // Without a product id, the uploaded list goes straight to setResult. With one, it is
        // first saved to that product, and the loading dialog stays open until that request
        // answers.
        public void onSuccess(List<String> data) {
            if (TextUtils.isEmpty(mProductId)) {
                mLoadingDialog.dismiss();
                setResult(data);
            }else {
                addProductPicture(data);
            }
        }

        public void onError(String failMsg) {
            mLoadingDialog.dismiss();
            // If the filtered list is as long as the whole preview list, only the failure message
            // is toasted. Otherwise the retry dialog is shown with the filtered list.
            List<String> list = uploadPictureController.filterUploadList(mPreviewAdapter.getList());
            if (list.size() == mPreviewAdapter.getCount())
                GlobalUtil.shortToast(failMsg);
            else
                retryUploadDialog(list);
        }
        
        public void onProgress(int p) {
            // display progress .....
            mLoadingDialog.setText("已上传" + p + "%");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        StatusBarTintManager.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.activity_product_picture_manager_layout);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initParam();
        initView();
        // A missing or empty starting list sends the user straight to the album picker. A cancel
        // from there with nothing selected closes this screen in onActivityResult.
        if (mPictures == null || mPictures.isEmpty()) {
            AlbumActivity.open(this, MimevioEnvironment.getMaxUploadPicNum());
        }
    }
    
    private void initParam() {
        Intent intent = getIntent();
        mProductId = intent.getStringExtra(PRODUCT_ID);
        mPictures = intent.getStringArrayListExtra(PICTURE_LIST);
        isDeletePicture = intent.getBooleanExtra(DELETE_PICTURE, true);
        currentIndex = intent.getIntExtra(CURRENT_INDEX, 0);
    }
    
    private void initView() {
        // The controller is built with uploadCallBack, so every upload result comes back through
        // that callback.
        uploadPictureController = new UploadPictureController(uploadCallBack);
        mThumbnailAdater = new ProductThumbnailAdapter(this);
        mThumbnailAdater.addList(mPictures);
        gridView.setAdapter(mThumbnailAdater);
        gridView.setOnItemClickListener(this);
        gridView.setOnMoveListener(new DragGridView.OnMoveListener() {
            public void startMove() {}

            public void cancleMove() {}

            // After a drag, only the preview is refreshed and moved to the thumbnail adapter's
            // current index, so the pager follows the reordered grid.
            public void finishMove() {
                mPreviewAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(mThumbnailAdater.getCurrentIndex());
            }
        });

        // The preview adapter is given the thumbnail adapter's list, so the pager and the grid
        // show the same pictures.
        mPreviewAdapter = new PreviewPictureAdapter(this, isDeletePicture);
        mPreviewAdapter.registerDataSetObserver(dataSetObserver);
        mPreviewAdapter.setList(mThumbnailAdater.getList());
        viewPager.setAdapter(mPreviewAdapter);
        // Keeps two pages on each side of the current one alive, so swiping nearby pictures does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new SampleOnPageChangeListener() {
            // Keeps the grid's highlighted thumbnail in step with the page being swiped to.
            public void onPageSelected(int position) {
                updateIndicator();
                mThumbnailAdater.setCurrentItem(mThumbnailAdater.getItem(position));
            }
        });

        retryUploadPictureDialog = new RetryUploadPictureDialog(this);
        retryUploadPictureDialog.setListener(new MimevioDialog.Listener() {
            public void onClick(View view, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    confirm(); // 重试 
                }else {
                    // Skipping the retry goes on with whatever getServerList yields from the
                    // current list, exactly as if the upload had succeeded.
                    uploadCallBack.onSuccess(uploadPictureController.getServerList(mPreviewAdapter.getList()));                      
                }
            }
        });
        // Opens on the page index from the intent, which defaults to 0.
        viewPager.setCurrentItem(currentIndex);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel only closes the screen when no pictures are left, as after the initial album
        // pick. A cancel with pictures present leaves the screen unchanged.
        if (resultCode == RESULT_CANCELED && mPreviewAdapter.getCount() == 0) {
            finish();
        }else {
            if (resultCode == RESULT_OK && requestCode == PICTURE_MANAGER_CODE) {
                List<String> pictures = data.getStringArrayListExtra(PICTURE_LIST);
                // The returned selection replaces the whole list. The first page and first
                // thumbnail are selected, or an empty string when the selection is empty.
                mPreviewAdapter.clear();
                mPreviewAdapter.addList(pictures);
                viewPager.setCurrentItem(0);
                mThumbnailAdater.setCurrentItem(mPreviewAdapter.getCount() > 0 ? mPreviewAdapter.getItem(0) : "");                
            }
        }
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
       // The grid's add-picture cell opens the album with the current list and the upload limit.
       // Any other cell selects that picture and turns the pager to the same position.
       if (mThumbnailAdater.isAddPicture(position)) {
           AlbumActivity.open(this, mPreviewAdapter.getList(), MimevioEnvironment.getMaxUploadPicNum());
       }else {
           mThumbnailAdater.setCurrentItem(mThumbnailAdater.getItem(position));
           viewPager.setCurrentItem(position);
       }
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // Made non-cancelable so the user cannot dismiss it mid-upload. Only the upload or save
        // callbacks dismiss it.
        mLoadingDialog.setText("上传中...");
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
        uploadPictureController.upload(mPreviewAdapter.getList());
    }

    public void deletePicture(int postion) {
        mPreviewAdapter.remove(postion);
        int index = viewPager.getCurrentItem();
        // After removal, the page index is checked against the thumbnail's real count. For
        // example, deleting the last of three pictures while on page 2 gives index 2 against a
        // count of 2, so the grid is only refreshed. Otherwise the picture now at that index is
        // highlighted.
        if (index > -1 && index < mThumbnailAdater.getRealCount()) {
            mThumbnailAdater.setCurrentItem(mPreviewAdapter.getItem(index));
        }else {
            mThumbnailAdater.notifyDataSetChanged();
        }
        // The repeated-picture tip is re-evaluated, since deleting may have removed the
        // repetition.
        boolean isRepet = ProductUtils.isRepetPictures(mPreviewAdapter.getList());
        repetTipView.setVisibility(isRepet ? View.VISIBLE : View.GONE);
    }

    private void updateIndicator() {
        // Clamped to the count. For example, 3 pictures on page 1 show "2/3", while an empty list
        // shows "0/0" rather than "1/0".
        int indicator = Math.min(viewPager.getCurrentItem() + 1, mPreviewAdapter.getCount());
        indicatorView.setText(indicator + "/" + mPreviewAdapter.getCount());
    }

    private void setResult(List<String> data) {
        // Repeated pictures keep the screen open with the tip and a message dialog. Only a list
        // without repeats is put back into the launching intent and returned with RESULT_OK.
        boolean isRepet = ProductUtils.isRepetPictures(data);
        repetTipView.setVisibility(isRepet ? View.VISIBLE : View.GONE);
        if (isRepet) {
            String msg = "信息无法保存，不合规的部分已标识，请修改后再保存";
            MimevioDialog.createBuilder(this, 1).setMessage(msg).show();
        }else {
            Intent intent = getIntent();
            intent.putExtra(PICTURE_LIST, (Serializable)data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void retryUploadDialog(List<String> failList) {
        // Skipped once the activity is finishing, since showing a dialog then is pointless.
        if (!isFinishing()) {
            retryUploadPictureDialog.setFailPictures(failList);
            retryUploadPictureDialog.setTitle("商品图片成功上传" +  uploadPictureController.successCount + "张" +
                    ",失败" + uploadPictureController.failedCount + "张，\n是否尝试上传失败图片？");
            retryUploadPictureDialog.setSubmitName("重传失败图片");
            // The cancel label depends on the mode. Without a product id, cancelling skips the
            // failed pictures. With one, cancelling adds the product using the pictures that did
            // upload.
            retryUploadPictureDialog.setCancelName(TextUtils.isEmpty(mProductId) ? "跳过" : "直接添加商品");
            retryUploadPictureDialog.show();
        }
    }

    private void addProductPicture(final List<String> data) {
        mLoadingDialog.setText("添加商品图片");
        // On success, the list that was saved, not the server's reply object, becomes the result.
        // On failure, the message is toasted and the screen stays open for another try.
        AboutLiveRequest.saveProductPicture(mProductId, data, new DataCallBack() {
            public void onSuccess(Object obj) {
                mLoadingDialog.dismiss();
                setResult(data);
            }

            public void onFailed(String obj) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(obj);
            }
        });
    }

    /**
     * Also bound to the back button, so the hardware key and the on-screen button take the same
     * path.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // An empty filtered list means nothing is waiting to upload, so the screen closes
        // normally. Otherwise the user must confirm leaving.
        List<String> list = uploadPictureController.filterUploadList(mPreviewAdapter.getList());
        if (list.size() == 0) {
            super.onBackPressed();
        }else {
            callFinishDialog();
        }
        
    }

    private void callFinishDialog() {
        MimevioDialog.createBuilder(this, 0)
        .setTitle("是否上传已选中的图片？")
        .setCancelName("取消返回")
        .setSubmitName("确认返回")
        .setListener(new MimevioDialog.Listener() {
            public void onClick(View view, MimevioDialog.ClickType type) {
                // Only the confirm choice leaves, and it finishes without uploading or setting a
                // result. Cancel just closes the dialog.
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    finish();
                }
            }
        }).show();
    }
}
