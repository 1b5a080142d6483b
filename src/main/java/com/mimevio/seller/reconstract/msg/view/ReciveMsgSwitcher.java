/*
 * Lets an account turn receipt of private messages on or off. The row shows only when
 * AccountService reports a sub-account. When shown, the toggle starts from the cached IM status
 * and is then corrected by a server fetch. A click on the row asks for confirmation before turning
 * receipt off, and goes straight to the update when turning it on. On success, the update sends
 * the toggle's current state to SettingManager, flips the cached IMStatus between 0 and 1, saves
 * it and resets the toggle from it.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.model.IMStatusEntity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

public class ReciveMsgSwitcher extends FrameLayout {

    @InjectView(R.id.recive_msg_switch)
    ToggleButton msgSwitch;
    Context mContext;
    /**
     * Created once in the constructor and reused for each status update.
     */
    LoadingDialog mLoadingDialog;

    /**
     * Passes defStyleAttr 0, so all setup happens in the three-argument constructor.
     */
    public ReciveMsgSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciveMsgSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.recive_msg_tip_layout, this);
        ButterKnife.inject(this, this);
        mContext = context;
        mLoadingDialog = new LoadingDialog(mContext);
        setVisibility(AccountService.getInstance().getHasSubAccount() ? VISIBLE : GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchStatus();
            }
        });
        // Status is loaded only when the row is visible. The cached value sets the toggle at once,
        // then the server result overwrites it, and a null result leaves it unchecked.
        if (getVisibility()==VISIBLE){
            msgSwitch.setChecked(AccountService.getInstance().getIMStatus());
            SettingManager.getIMStatus(new ResultCallback<IMStatusEntity>() {
                @Override
                public void onSuccess(IMStatusEntity data) {
                    msgSwitch.setChecked(data!=null&&data.getIMStatus());
                }
            });

        }
    }

    /**
     * The row click doesn't change the toggle itself; its current state picks the path. Checked
     * means the user is turning receipt off and must confirm first, unchecked goes straight to the
     * update.
     */
    public void switchStatus(){
        if (msgSwitch.isChecked()){
            colseReceiveAlert();
        }else {
            updateReciveStatus();
        }
    }

    private void colseReceiveAlert(){
        String tip = "关闭“接收私信”后，用此账号登录的手机和PC都不会再接收买家或洋管家发给您的私信，系统不会有任何新提醒，请确认是否关闭？";
        MimevioDialog.createBuilder(mContext,0)      // 弹框类型
                .setTitle("接收私信")          // 标题
                .setMessage(tip)      // 内容
                .setSubmitName("确认关闭")     // 确认按钮文字
                .setCancelName("取消")       // 取消按钮文字
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Only CONFIRM goes on to the update; any other click type leaves the
                        // status unchanged.
                        if (type== MimevioDialog.ClickType.CONFIRM){
                            updateReciveStatus();
                        }
                    }
                })
                .show();

    }

    public void updateReciveStatus(){
      // An IMStatus of -1 only shows a toast, and no request is sent.
      if (AccountService.getInstance().getUserinfo().CurrentAccountInfo.IMStatus==-1){
          GlobalUtil.shortToast("IM状态异常，请退出后重新登录");
      }else {
          mLoadingDialog.setText("处理中");
          mLoadingDialog.show();
          SettingManager.setIMStatus(msgSwitch.isChecked(), new DataCallBack(){
              @Override
              public void onSuccess(Object data) {
                  mLoadingDialog.dismiss();
                  UserInfoEntity userInfo = AccountService.getInstance().getUserinfo();
                  // The cached status is flipped locally instead of being read from the response:
                  // 0 becomes 1, and any other value, such as 1, becomes 0.
                  userInfo.CurrentAccountInfo.IMStatus = userInfo.CurrentAccountInfo.IMStatus == 0 ? 1 : 0;
                  AccountService.getInstance().saveUserinfo(userInfo);
                  // The toggle is set again from the saved status so that it matches the cache.
                  msgSwitch.setChecked(AccountService.getInstance().getIMStatus());
              }

              @Override
              public void onFailed(String failMsg) {
                  mLoadingDialog.dismiss();
                  GlobalUtil.shortToast(failMsg);
              }
          });

      }
    }


}
