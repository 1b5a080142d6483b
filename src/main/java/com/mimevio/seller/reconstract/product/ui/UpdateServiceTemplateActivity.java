/*
 * Lets a seller create or edit a service template (a name, a description and up to five pictures,
 * or a single picture with no description for type 4) and hands the result back to the caller.
 * open starts the screen for a result, passing the type and, for editing, the existing entity;
 * initParams derives action 1 (new) when no entity arrives or 2 (edit) when one does, and initView
 * sets the title and fills the form from those. Chosen pictures are uploaded through
 * UploadPictureController and the returned URLs are stored in the adapter. confirmModify validates
 * the form, asks for confirmation when editing, copies the form into the entity and submits it; on
 * success the entity goes back as the result, and an edit also posts a ProductEvent.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.product.adapter.ServiceTemplatePicListAdapter;
import com.mimevio.seller.reconstract.product.manager.ProductEvent;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.manager.UploadPictureController;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.TemplateResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Description: 更新模板
 */
public class UpdateServiceTemplateActivity extends BaseActivity {

    @InjectView(R.id.title)
    TextView title;

    @InjectView(R.id.template_name)
    FilterEditText templateName;

    @InjectView(R.id.pic_list)
    ListView picList;

    @InjectView(R.id.template_des)
    EditText templateDes;


    /**
     * Request code passed to startActivityForResult in open, so the caller can match this screen's
     * result.
     */
    public static final int UPDATE_SERVICE_TEMPLATE = 2090;
    /**
     * Extra key used both for the entity passed in for editing and for the saved entity returned
     * in setResult.
     */
    public static final String UPDATE_SERVICE_ENTITY = "UPDATE_SERVICE_ENTITY";
    public static final String UPDATE_SERVICE_TYPE = "UPDATE_PRODUCT_SERVICE_TYPE" ;

    /**
     * Holds the picture URLs shown in the list; its size drives the picture limits and the type 4
     * check.
     */
    private ServiceTemplatePicListAdapter mAdapter;
    /**
     * Stays null in add mode until updateItem creates it on confirm.
     */
    private ProductNoticeEntity entity = null;
    private int serviceType = -1 ; //模板类型：2 买手须知，3 买手介绍，4 报关信息
    private int action = -1 ; //1 新增，2 编辑

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_service_template_layout);
        ButterKnife.inject(this);
        // Must run before initView, which branches on action and serviceType and reads entity.
        initParams();
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        mAdapter = new ServiceTemplatePicListAdapter(this);
        picList.setAdapter(mAdapter);
        // A type other than 2, 3 or 4 matches no branch and leaves the title as the layout sets
        // it.
        if (action == 1 && serviceType == 2){
            title.setText("新增买手须知模板");
        }else if(action == 2 && serviceType == 2){
            title.setText("编辑买手须知模板");
        }else if (action == 1 && serviceType == 3){
            title.setText("新增买手介绍模板");
        }else if(action == 2 && serviceType == 3){
            title.setText("编辑买手介绍模板");
        }else if (action == 1 && serviceType == 4){
            title.setText("新增报关信息模板");
            // Type 4 caps the name at 60 characters and hides the description, which confirmModify
            // then does not require.
            templateName.setMaxLength(60);
            templateDes.setVisibility(View.GONE);
        }else if(action == 2 && serviceType == 4){
            title.setText("编辑报关信息模板");
            templateName.setMaxLength(60);
            templateDes.setVisibility(View.GONE);
        }
        // Action 2 is only set when an entity was passed in, so entity is non-null here.
        if (action == 2){ //如果为编辑模式  给相关View注入值
            templateName.setText(entity.TemplateName);
            templateDes.setText(entity.TemplateDesc);
            mAdapter.setList(entity.getPics());
        }
    }

    /**
     * 初始化参数
     */
    private void initParams(){
        Intent intent = getIntent();
        // Defaults to -1 when the caller omits the type; updateServiceTemplate then refuses to
        // submit.
        serviceType = intent.getIntExtra(UPDATE_SERVICE_TYPE, -1) ;
        entity = (ProductNoticeEntity)intent.getSerializableExtra(UPDATE_SERVICE_ENTITY);
        if(entity == null){
            action = 1;
        }else{
            action = 2;
        }
    }

    @OnClick(R.id.confirm_button)
    public void confirmModify(){
        // Checks run in order and stop at the first failure, e.g. type 4 with a name but no
        // picture shows the picture prompt.
        if(TextUtils.isEmpty(templateName.getText())){
            GlobalUtil.shortToast("请输入模板名称");
        }else if(TextUtils.isEmpty(templateDes.getText()) && serviceType!=4){
            GlobalUtil.shortToast("请输入模板描述");
        }else if (serviceType == 4 && mAdapter.isEmpty()){  // 如果是报关信息，至少需要一张图片
            GlobalUtil.shortToast("请选择图片");
        } else{ //如果当前模板为编辑模式，先提醒用户是否确认修改
            // A new template is submitted at once; an edit waits for the dialog, and any click
            // other than confirm leaves the template unchanged.
            if (action == 1){
                updateItem(); //更新entity信息
                updateServiceTemplate(); //提交entity 新增与编辑共用该接口
            }else{
                MimevioDialog.createBuilder(UpdateServiceTemplateActivity.this).setTitle("确认修改")
                        .setMessage("模板内容更改后，所有应用该模板的商品信息都将发生改变，确认修改吗")
                        .setListener(new MimevioDialog.Listener() {
                            @Override
                            public void onClick(View v, MimevioDialog.ClickType type) {
                                if (type == MimevioDialog.ClickType.CONFIRM) {
                                    updateItem(); //更新entity信息
                                    updateServiceTemplate(); //提交entity 新增与编辑共用该接口
                                }
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 点击上传
     */
    @OnClick(R.id.upload_button)
    public void uploadImage(){
        // Type 4 allows exactly one picture, so the picker opens only while the list is empty.
        if (serviceType == 4){
            if (mAdapter.isEmpty()){
                // -1 tells the upload callback to append the new URLs rather than replace a
                // selected item.
                mAdapter.setSelectPosition(-1);
                SelectPictureUtils.selectPicture(UpdateServiceTemplateActivity.this, true);
            }else{
                GlobalUtil.shortToast("最多只能添加一张图片哦");
            }
        }else{
            if(mAdapter.getList().size() >= 5){
                GlobalUtil.shortToast("最多只能添加五张图片哦");
            }else{
                mAdapter.setSelectPosition(-1);
                // Asks only for the remaining slots, e.g. with three pictures already added the
                // picker allows two more.
                SelectPictureUtils.selectorMultiPicture(UpdateServiceTemplateActivity.this, null, 5 - mAdapter.getList().size());
            }
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 从相册选择的图片.
            if (data != null && requestCode == SelectPictureUtils.REQUEST_IMAGE) {
                // The picker returns the chosen local image paths under this key; a null or empty
                // list triggers no upload.
                List<String> list = data.getStringArrayListExtra("select_result");
                if (list != null && !list.isEmpty()) {
                    uploadImage(list);
                }
            }
        }
    }

    private void uploadImage(List<String> list){
        mLoadingDialog.show();
        mLoadingDialog.setText("上传中...");
        UploadPictureController.creater().upload(list, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                mLoadingDialog.dismiss();
                if (result != null && !result.isEmpty()){
                    // With no selected item all URLs are appended; otherwise only the first URL
                    // replaces the selected entry.
                    if (mAdapter.getSelectPosition() == -1) {
                        mAdapter.addList(result);
                    } else {
                        String remoteUrl = result.get(0);
                        mAdapter.updateSelectItem(remoteUrl);
                    }
                }
            }

            @Override
            public void onError(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }

            @Override
            public void onProgress(int num) {
                // num is shown as a percentage of upload progress.
                mLoadingDialog.setText("已上传" + num + "%");
            }
        });

    }

    /**
     * 返回模板结果并关闭界面
     */
    private void setResult(){
        // Reuses the launching intent, so the type extra goes back to the caller alongside the
        // saved entity.
        Intent intent = getIntent();
        intent.putExtra(UPDATE_SERVICE_ENTITY, entity);
        setResult(RESULT_OK, intent);
        //如果为编辑模式 发送EventBus 通知应用该模板的View 更新信息
        if (action == 2){
            // Only edits are broadcast, so other screens that show this template can refresh; a
            // new template has no such screens yet.
            EventBus.getDefault().post(new ProductEvent(serviceType, entity));
        }
        finish();
    }

    /**
     * 提交修改
     */
    private void updateServiceTemplate(){
        // Guards against a missing type or an entity that updateItem has not filled; nothing is
        // sent and no dialog appears.
        if (serviceType == -1 || action == -1 || entity == null){
            return;
        }
        mLoadingDialog.show();
        mLoadingDialog.setText("处理中...");
        ProductHttpManager.modifSellerProductNotice(serviceType, action, entity, new ResultCallback<TemplateResult>() {
            @Override
            public void onSuccess(TemplateResult data) {
                mLoadingDialog.dismiss();
                if (action == 1){
                    // A new template carries the -1 set in updateItem until the server's id
                    // replaces it here.
                    entity.TemplateId = data.TemplateId;
                }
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
     * Creates the entity in add mode, then overwrites name, description and pictures from the
     * current form in both modes.
     */
    public void updateItem(){
        if (this.entity == null){
            this.entity = new ProductNoticeEntity();
            // -1 marks a template that has no server id yet.
            this.entity.TemplateId = -1;
        }
        this.entity.TemplateName = templateName.getText().toString();
        // For type 4 the hidden description field is still read, so it keeps whatever text it
        // held.
        this.entity.TemplateDesc = templateDes.getText().toString();
        this.entity.Pics = mAdapter.getList();
    }

    /**
     * 打开模板编辑界面
     * @param actvity
     * @param content
     */
    public static void open(Activity actvity, ProductNoticeEntity content, int type){
        Intent intent = new Intent(actvity, UpdateServiceTemplateActivity.class);
        intent.putExtra(UPDATE_SERVICE_TYPE, type);
        // Passing null content opens the screen in add mode, since initParams derives the action
        // from this extra.
        if (content != null){ //如果是编辑模板 把模板内容传递过去
            intent.putExtra(UPDATE_SERVICE_ENTITY, content);
        }
        actvity.startActivityForResult(intent, UPDATE_SERVICE_TEMPLATE);
    }
}
