/*
 * Screen that lists size-chart templates, lets the user check one, and can add a new template from
 * a picked picture. onCreate reads the previously chosen id, builds the adapter and loads the
 * list, and the adapter then marks that id as checked. Adding runs clickCreate, the picture
 * picker, onActivityResult, the name dialog, uploadImage and createSizeTemplate in that order.
 * mLoadingDialog is shown from the upload onward and dismissed on the create step's success or on
 * any failure. confirm hands the checked entity back to the caller under TEMPLATE_DATA.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.product.adapter.ProductSizeAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.ProductNoticeResult;
import com.mimevio.seller.reconstract.product.model.TemplateResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.InputDialog;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

/**
 *
 *         尺码表选择界面
 */
public class ProductSizeActivity extends BaseActivity {

    /**
     * Intent extra key for the id of the template to pre-check; open writes it and initParam reads
     * it.
     */
    public static final String ATTR_ID = "ATTR_ID";
    /**
     * Request code whose result carries an edited template under TEMPLATE_DATA, which
     * onActivityResult passes to the adapter's updateTemplate.
     */
    public static final int UPDATE_TEMPLATE_CODE = 50;

    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private ProductSizeAdapter mAdapter;

    /**
     * -1 means no previous selection; it also stays -1 when the launching intent lacks ATTR_ID.
     */
    private int mPrevId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_size_spec_layout);
        // Injection has to follow setContentView so the ids resolve, and precede initView, which
        // uses listView and loadingLayout.
        ButterKnife.inject(this);
        initParam();
        initView();
        requestData();
    }

    private void initParam() {
        mPrevId = getIntent().getIntExtra(ATTR_ID, -1);
    }

    private void initView() {
        // The loading dialog spans both the upload and create requests and is set not cancelable,
        // so it stays up until a callback dismisses it.
        mLoadingDialog.setCancelable(false);
        mAdapter = new ProductSizeAdapter(this);
        listView.setAdapter(mAdapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the failed pager reruns the whole load, including restarting the
                // loading state.
                requestData();
            }
        });
    }

    private void requestData() {
        loadingLayout.start();
        ProductHttpManager.getSellerProductNotice(1, new ResultCallback<ProductNoticeResult>() {
            @Override
            public void onSuccess(ProductNoticeResult data) {
                if (data != null) {
                    mAdapter.setList(data.TemplateList);
                }
                // Checking runs even when data is null, so the intent's id is applied to whatever
                // list the adapter already holds.
                mAdapter.checked(mPrevId);
                checkEmptyPager();
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    /**
     * Chooses the empty or content pager from the adapter's item count after a load.
     */
    private void checkEmptyPager() {
        if (mAdapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @OnClick(R.id.create_button)
    public void clickCreate() {
        // Caps the list at 20 templates: with 19 shown, picking goes ahead; with 20, only a toast
        // appears. The count is the adapter's local list.
        if (mAdapter.getCount() < 20) {
            SelectPictureUtils.selectPicture(this, true);
        } else {
            GlobalUtil.shortToast("尺码表模板不能超过20个");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {
                // Picked paths arrive in the select_result string list; a missing or empty list
                // skips the name dialog.
                List<String> pictures = data.getStringArrayListExtra("select_result");
                if (pictures != null && !pictures.isEmpty()) {
                    inputTemplateName(pictures);
                }
            } else if (requestCode == UPDATE_TEMPLATE_CODE) {
                ProductNoticeEntity tempalte = (ProductNoticeEntity) data.getSerializableExtra("TEMPLATE_DATA");
                mAdapter.updateTemplate(tempalte);
            }
        }
    }

    private void inputTemplateName(final List<String> pictures) {
        // The name is limited to 20 characters, and the picked pictures are captured here for use
        // once the dialog is confirmed.
        InputDialog.createBuilder(this).setHint("输入模版名称").setMaxLength(20).setLines(2, 4).setCall(new Call<String, Boolean>() {
            @Override
            public Boolean call(String v) {
                // Returns true for a blank name after trimming and shows a toast in that case: "
                // " gives true, while "S" gives false.
                boolean bool = TextUtils.isEmpty(v.trim());
                if (bool) {
                    GlobalUtil.shortToast("模版名称不能为空");
                }
                return bool;
            }
        }).setTitle("设置模版名称").setTitleGravity(Gravity.LEFT).setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM) {
                    uploadImage((String) getData(), pictures);
                }
            }
        }).show();
    }

    private void uploadImage(final String name, List<String> pictures) {
        mLoadingDialog.show();
        mLoadingDialog.setText("上传中...");
        // Uploads all picked pictures to the given endpoint, but only the first returned URL
        // becomes the template image. Progress rewrites the dialog text; for example, 45 makes it
        // end in 45%.
        UploadPictureController.creater().setUploadImageApi("api/UploadImgs/Upload").upload(pictures, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                createSizeTemplate(name, list.get(0));
            }

            @Override
            public void onProgress(int progress) {
                mLoadingDialog.setText("已上传" + progress + "%");
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void createSizeTemplate(String name, String url) {
        mLoadingDialog.setText("正在加载...");
        final ProductNoticeEntity entity = new ProductNoticeEntity(name, url);
        // The new entity is inserted at the top of the list only after the server accepts it, and
        // it then takes the server's TemplateId.
        ProductHttpManager.modifSellerProductNotice(1, 1, entity, new ResultCallback<TemplateResult>() {
            @Override
            public void onSuccess(TemplateResult data) {
                mLoadingDialog.dismiss();
                mAdapter.add(0, entity);
                entity.TemplateId = data.TemplateId;
                // Switches to the content pager in case the list was empty, and showing the empty
                // pager, before this add.
                loadingLayout.showContentPager();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        ProductNoticeEntity data = mAdapter.getChecked();
        // The launching intent is reused as the result, so its ATTR_ID extra travels back
        // alongside TEMPLATE_DATA.
        Intent intent = getIntent();
        intent.putExtra("TEMPLATE_DATA", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Starts the screen for a result, with id as the template to pre-check. The caller gets
     * confirm's intent in onActivityResult under requestCode.
     */
    public static void open(Activity context, int id, int requestCode) {
        Intent intent = new Intent(context, ProductSizeActivity.class);
        intent.putExtra(ATTR_ID, id);
        context.startActivityForResult(intent, requestCode);
    }
}
