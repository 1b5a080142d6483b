/*
 * Diary page container built on the default one. preLoad fetches the diary detail for
 * webParams.noteId and noteVersion and posts it as sticky message 1110, and onResume fetches it
 * again after a login change. For note detail pages, it also writes a back log in finish and sends
 * a click event in onBackPressed before delegating to the base class.
 */
package com.mimevio.seller.reconstract.common.web.builder;

import android.text.TextUtils;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.web.model.WebPageType;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.DiaryDetailModel;
import com.mimevio.seller.reconstract.ylog.YLogNote;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.web.manager.LoginStatusManager;

public class DiaryWebContainer extends DefaultWebContainer {

    /**
     * Tracks login state across resumes; hasChangeLogin() decides whether onResume reloads the
     * detail.
     */
    private LoginStatusManager loginStatus = new LoginStatusManager();

    public DiaryWebContainer(ContainerAdapter adapter) {
        super(adapter);
    }

    @Override
    public AbstractWebContainer preLoad() {

        //提前获取日记详情并传递给详情页
        getDiaryDetail();

        return this;
    }


    @Override
    public AbstractWebContainer onResume() {
        super.onResume();

        if (this.loginStatus.hasChangeLogin()) {
            preLoad();
        }

        return this;
    }


    @Override
    public AbstractWebContainer finish() {
        // The back log is written only for note detail pages that have a noteId, before the base
        // finish pops the activity.
        if (adapter.params.pageType == WebPageType.noteDetail) {
            //日记详情页返回日志
            if (!TextUtils.isEmpty(adapter.webParams.noteId)) {
                YLogNote.newLog().detailBack(adapter.webParams.noteId);
            }
        }


        return super.finish();
    }


    @Override
    public AbstractWebContainer destroy() {
        super.destroy();
        return this;
    }

    @Override
    public AbstractWebContainer onBackPressed() {
        // Only noteDetail pages with a noteId send the click event; every page then gets the base
        // back handling.
        switch (adapter.params.pageType) {
            case noteDetail:
                if (!TextUtils.isEmpty(adapter.webParams.noteId)) {
                    // The back log itself is written by finish().
                    UmentEventUtil.onEvent(context, "b_btn_back_f_q_j_x_q_click");
                }
                break;
        }

        return super.onBackPressed();
    }


    private void getDiaryDetail() {
        // On success, the result is stored on the adapter and posted. On failure, 1110 is posted
        // with null, so a receiver of 1110 gets a message either way, and null marks a failed
        // load.
        DiaryManager.getInstance()
                .getDiaryDetail(adapter.webParams.noteId, adapter.webParams.noteVersion, new
                        DataCallBack() {

                            @Override
                            public void onSuccess(Object data) {
                                adapter.diaryDetail = (DiaryDetailModel) data;
                                sendMsg(1110, data);
                            }

                            @Override
                            public void onFailed(String failMsg) {
                                super.onFailed(failMsg);
                                sendMsg(1110, null);
                            }
                        });
    }


}
