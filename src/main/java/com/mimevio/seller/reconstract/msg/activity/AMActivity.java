/*
 * Shows a customer manager's profile: avatar, description, chat ID and QR code. The data comes
 * from an AmEntity passed in the Intent, or, when none was passed, from MsgRequest.getAmInfor.
 * onCreate inflates the layout, injects, and runs initParams and initView before loading anything,
 * because bindData and the LoadingLayout calls use the injected views. A long press on the QR
 * image copies its cached file to the image folder. The goto button launches a specific app and
 * then copies the chat ID.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.model.AmEntity;
import com.mimevio.seller.reconstract.msg.model.AmResult;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.FileUtil;

import java.io.File;

public class AMActivity extends BaseActivity {

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.head_viiew)
    FrameCircleImageView headViiew;
    @InjectView(R.id.desc_view)
    TextView descView;
    @InjectView(R.id.wechat_id_view)
    TextView wechatIdView;
    @InjectView(R.id.qr_code_view)
    ImageView qrCodeView;

    /**
     * Set from the Intent extra or after a successful request; gotoWechat reads WeChart from it.
     */
    AmEntity mAmEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_layout);
        ButterKnife.inject(this);
        initParams();
        initView();
        // A passed-in entity is shown without any network call; only a missing one triggers the
        // request.
        if(null == mAmEntity){
            requestData();
        }else{
            bindData(mAmEntity);
        }
    }

    private void initParams(){
        // The key must match the one used in open(); the result is null when no extra was put.
        mAmEntity = (AmEntity)getIntent().getSerializableExtra("data://RESULT_DATA");
    }

    private void initView(){
        loadingLayout.setEmptyText("没有找到客户经理");
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    private void requestData(){
        loadingLayout.start();
        MsgRequest.getAmInfor(new ResultCallback<AmResult>() {
            @Override
            public void onSuccess(AmResult data) {
                // A null response or ExistAM false shows the empty page. Otherwise mAmEntity is
                // assigned before binding, so later button handlers can use it.
                if(null != data && data.ExistAM){
                    loadingLayout.showContentPager();
                    bindData(mAmEntity = data.AM);
                }else{
                    loadingLayout.showEmptyPager();
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(final AmEntity data){
        // Guards against a null entity.
        if(data == null){ return; }
        YMTImageLoader.imageloader(data.Logo, headViiew);
        YMTImageLoader.imageloader(data.WeChartQR, qrCodeView);
        descView.setText(data.Content);
        wechatIdView.setText("微信号："+data.WeChart);
        // The listener captures this entity, so a long press saves the QR of the data that was
        // bound.
        qrCodeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveORtoLocal(data);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * Looks up the file that ImageLoader's disk cache holds for the WeChartQR URL. This works only
     * after the QR image has been loaded and cached; if there is no cached file, nothing happens
     * and no toast is shown.
     */
    private void saveORtoLocal(AmEntity data) {
        try {
            DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
            //get file by url
            File file = diskCache.get(data.WeChartQR);
            if (null != file) {
                // The copy is named after the cache file plus ".jpg"; for example, cache file
                // "abc" becomes "abc.jpg" under the image root path.
                File dest = new File(MsgUtils.getImageRootPath() + file.getName() + ".jpg");
                //save to local position
                if (!FileUtil.copy(file, dest)) {
                    GlobalUtil.shortToast("二维码保存失败");
                    return;
                }
                // 图片通知图库更新
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(dest)));
                GlobalUtil.shortToast("二维码保存成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            GlobalUtil.shortToast("二维码保存失败");
        }
    }

    @OnClick(R.id.goto_wechat)
    void gotoWechat(){
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);

        // resolveActivity returns null when no installed app provides the named component, so the
        // toast replaces the launch.
        if (intent.resolveActivity(getPackageManager()) == null) {
            GlobalUtil.shortToast("您没有安装微信");
        } else {
            try {
                startActivity(intent);
                // The ID is copied only after startActivity returns; if the launch throws, the
                // catch shows the failure toast and nothing is copied.
                MsgUtils.copy(this, mAmEntity.WeChart);
                GlobalUtil.shortToast("已复制微信号");
            } catch (Exception e) {
                GlobalUtil.shortToast("打开微信失败");
            }
        }
    }


    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // Overridden here only so @OnClick can bind the back button to it.
        super.onBackPressed();
    }

    /**
     * data may be null, in which case the activity fetches the profile itself.
     */
    public static void open(Context context, AmEntity data){
        Intent intent = new Intent(context, AMActivity.class);
        intent.putExtra("data://RESULT_DATA", data);
        context.startActivity(intent);
    }
}
