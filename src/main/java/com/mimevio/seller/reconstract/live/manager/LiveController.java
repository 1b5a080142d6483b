/*
 * Drives the create, update and close requests for a live session behind one modal loading dialog.
 * create and update first validate the params and show the dialog. They upload the cover image
 * only when it is not already an http or https URL. The upload puts the returned URL into the
 * params and continues to createLive or updateLive, chosen by a type flag. Each request path
 * dismisses the dialog when it finishes, toasts the outcome and reports to the caller's
 * DataCallBack. closeLiveing instead posts a LiveEvent and finishes the hosting Activity.
 */
package com.mimevio.seller.reconstract.live.manager;

import android.app.Activity;
import android.content.Context;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.models.CreateLiveResult;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveParams;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import de.greenrobot.event.EventBus;

public class LiveController {

    private Context mContext = null;
    private LoadingDialog mLoadingDialog = null;

    /**
     * Touching outside does not dismiss the dialog, so it stays up until a request callback
     * dismisses it.
     */
    private LiveController(Context context) {
        this.mContext = context;
        mLoadingDialog = new LoadingDialog(context);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public static LiveController creater(Context context) {
        return new LiveController(context);
    }

    /**
     * 创建直播
     */
    public void create(LiveParams liveParams, DataCallBack callBack) {
        //1.检测上传参数
        if (LiveUtils.checkParams(liveParams)) {
            // A true result from checkParams stops here: no dialog is shown and the callback is
            // never called.
            return;
        }
        //2,并上传图片
        mLoadingDialog.show();
        if (!(liveParams.ActivityCover.startsWith("http://") || liveParams.ActivityCover.startsWith("https://"))) {
            uploadMallPicture(liveParams, 0, callBack);
        } else {
            createLive(liveParams, callBack);
        }

    }

    /**
     * Called directly or after the upload; either way the dialog is already showing, and this
     * method dismisses it.
     */
    public void createLive(LiveParams liveParams, final DataCallBack callBack) {
        //创建直播
        AboutLiveRequest.createLive(liveParams, new ResultCallback<CreateLiveResult>() {
            @Override
            public void onSuccess(CreateLiveResult data) {
                mLoadingDialog.dismiss();
                // When the server flags sensitive words, they are handed to SensitiveVerifyView
                // and the server message is toasted. In that case the caller's callback is not
                // called at all.
                if (data.containSensitive()) {//校验敏感词汇
                    SensitiveVerifyView.bindSensitiveWords(data.SensitiveWordList);
                    GlobalUtil.shortToast(data.Msg);
                } else {
                    GlobalUtil.shortToast("创建直播成功！");
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
                callBack.onFailed(msg);
            }
        });
    }

    /**
     * 更新直播
     */
    public void update(LiveParams liveParams, DataCallBack callBack) {
        //1.检测上传参数
        if (LiveUtils.checkParams(liveParams)) {
            return;
        }
        //2,并上传图片
        mLoadingDialog.show();
        // String.valueOf turns a null cover into the text "null", which matches neither prefix, so
        // a null cover goes to upload.
        if (!(String.valueOf(liveParams.ActivityCover).startsWith("http://") || String.valueOf(liveParams.ActivityCover).startsWith("https://"))) {
            // Type 1 routes the upload result to updateLive.
            uploadMallPicture(liveParams, 1, callBack);
        } else {
            updateLive(liveParams, callBack);
        }

    }

    public void updateLive(LiveParams liveParams, final DataCallBack callBack) {
        //更新直播
        AboutLiveRequest.updateLive(liveParams, new ResultCallback<LiveEntity>() {
            @Override
            public void onSuccess(LiveEntity data) {
                mLoadingDialog.dismiss();
                // As in createLive, a sensitive-word result ends here without calling the
                // callback.
                if (data.containSensitive()) {//校验敏感词汇
                    SensitiveVerifyView.bindSensitiveWords(data.SensitiveWordList);
                    GlobalUtil.shortToast(data.Msg);
                } else {
                    GlobalUtil.shortToast("保存成功");
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
                callBack.onFailed(msg);
            }
        });
    }


    /**
     * 上传直播主播图
     */
    public void uploadMallPicture(final LiveParams liveParams, final int type, final DataCallBack callBack) {
        // The dialog shown by create or update stays up through the upload and the chained
        // request.
        AboutLiveRequest.uploadMallPictureFile(liveParams.ActivityCover, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Writes into the caller's LiveParams object, so afterwards it holds the remote
                // URL.
                liveParams.ActivityCover = data;
                // 0 means create; any other value, not only 1, means update.
                if (type == 0) {
                    createLive(liveParams, callBack);
                } else {
                    updateLive(liveParams, callBack);
                }
            }

            @Override
            public void onError(String msg) {
                // An upload failure ends the flow; neither the create nor the update request is
                // sent.
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
                callBack.onFailed(msg);
            }
        });
    }


    /**
     * 关闭直播
     */
    public void closeLiveing(final String liveId) {
        mLoadingDialog.show();
        AboutLiveRequest.closeLiveing(liveId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("直播成功结束");
                // Event type 1 tells the list which live id was closed. Then mContext is cast to
                // Activity and finished, so this controller must be built with an Activity context
                // or the cast throws.
                EventBus.getDefault().post(new LiveEvent(1, liveId));//通知列表关闭
                ((Activity) mContext).finish();
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                // On failure the dialog closes but the Activity stays open.
                GlobalUtil.shortToast(failMsg);
            }
        });
    }

}
