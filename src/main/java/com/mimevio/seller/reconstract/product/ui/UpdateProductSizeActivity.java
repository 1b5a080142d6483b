/*
 * Edits a size-table template passed in through open: it shows the template's name and image, lets
 * the user pick and upload a new picture, and saves after a confirmation dialog. mProductNotice is
 * the shared state: it is read from the intent, its Pics is replaced on upload, its TemplateName
 * is set on save, and it is then sent to the server. After a successful save the edited entity
 * goes back with RESULT_OK, and an UPDATE_PRODUCT_SIZE ProductEvent is posted on the default
 * EventBus.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.product.manager.ProductEvent;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.TemplateResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UpdateProductSizeActivity extends BaseActivity{

    @InjectView(R.id.name_view)
    EditText nameView;
    @InjectView(R.id.image_view)
    ImageView imageView;

    /**
     * Private key; only open writes this extra and only initParam reads it.
     */
    private static final String TEMPLATE_DATA = "TEMPLATE_DATA";

    private ProductNoticeEntity mProductNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_product_size_layout);
        ButterKnife.inject(this);
        initParam();
        bindViewData();
    }

    private void initParam(){
        mProductNotice = (ProductNoticeEntity)getIntent().getSerializableExtra(TEMPLATE_DATA);
    }

    private void bindViewData(){
        // Without an entity the fields stay blank, and saveTemplate returns without sending
        // anything.
        if (mProductNotice != null){
            nameView.setText(mProductNotice.TemplateName);
            // The image loads asynchronously, and the bitmap is set only when loading completes.
            YMTImageLoader.imageloader(mProductNotice.getImage(),new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imageView.setImageBitmap(loadedImage);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data!=null) {
            // Only image-picker results are handled; "select_result" holds the chosen file paths.
            if (requestCode == SelectPictureUtils.REQUEST_IMAGE){
                List<String> picPaths = data.getStringArrayListExtra("select_result");
                if (picPaths!=null && !picPaths.isEmpty()){
                    uploadImage(picPaths);
                }
            }
        }

    }
    private void uploadImage(List<String> pics){
        // The same dialog stays open for the whole upload, and onProgress updates its text.
        mLoadingDialog.show();
        mLoadingDialog.setText("上传中...");
        UploadPictureController.creater().upload(pics, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                mLoadingDialog.dismiss();
                // An uploaded list replaces Pics as a whole, then bindViewData redraws the name
                // and image; an empty or null list keeps the old pictures.
                if (list != null && !list.isEmpty() && mProductNotice != null){
                    mProductNotice.Pics = list;
                    bindViewData();
                }
            }

            @Override
            public void onError(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }

            @Override
            public void onProgress(int percent) {
                // For example, a percent of 40 shows "已上传40%".
                mLoadingDialog.setText("已上传" + percent + "%");
            }
        });
    }
    @OnClick(R.id.image_view)
    public void imagePicker() {
        SelectPictureUtils.selectPicture(this,true);
    }

    @OnClick(R.id.save_button)
    public void saveTemplate(){
        String nameText = nameView.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty and is rejected.
        if (TextUtils.isEmpty(nameText)){
            GlobalUtil.shortToast("模板名称不能为空");
            return;
        }
        if (mProductNotice == null){
            return;
        }
        // The name is stored before the dialog, so it stays on the entity even if the user does
        // not confirm, though nothing is sent.
        mProductNotice.TemplateName = nameText;
        MimevioDialog.createBuilder(this).setTitle("确认修改")
                .setMessage("模板内容更改后，所有应用该模板的商品尺码表信息都将发生改变，确认修改吗")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType type) {
                        // Only CONFIRM leads to the request; any other click type does nothing
                        // here.
                        if (type == MimevioDialog.ClickType.CONFIRM){
                            modifProductSize();
                        }
                    }
                }).show();

    }

    private void modifProductSize(){
        mLoadingDialog.show();
        mLoadingDialog.setText("处理中...");
        // On success the dialog closes and the result is returned. On failure the message is shown
        // and the screen stays open, so the user can try again.
        ProductHttpManager.modifSellerProductNotice(1, 2, mProductNotice, new ResultCallback<TemplateResult>() {
            @Override
            public void onSuccess(TemplateResult data) {
                mLoadingDialog.dismiss();
                setResult();
            }
            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * The launching intent is reused with TEMPLATE_DATA replaced by the edited entity. The event
     * is posted before finish, so listeners receive the same entity that goes back to the caller.
     */
    private void setResult(){
        Intent intent = getIntent();
        intent.putExtra(TEMPLATE_DATA,mProductNotice);
        setResult(Activity.RESULT_OK,intent);
        EventBus.getDefault().post(new ProductEvent(ProductEvent.UPDATE_PRODUCT_SIZE,mProductNotice));
        finish();
    }
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The caller chooses requestCode, so it can tell this result apart in its own
     * onActivityResult.
     */
    public static void open(Activity context,ProductNoticeEntity data,int requestCode){
        Intent intent = new Intent(context,UpdateProductSizeActivity.class);
        intent.putExtra(TEMPLATE_DATA,data);

        context.startActivityForResult(intent,requestCode);
    }
}
