/*
 * Lets a seller turn push notifications on or off, both as a whole and for each message category.
 * The master switch is stored locally per user id and decides whether the category list shows and
 * whether the server is asked for category states. The sound switch is stored locally only, and
 * the other five categories are stored on the server. Every touch is consumed, so no toggle flips
 * by itself: a category toggle changes only after setMsgNotification succeeds, and server state
 * arrives through getNotificationStatus and bindData.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.PushMessage;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.util.List;

/**
 * 消息设置页面
 */
public class MessageSettingActivity extends BaseActivity {
    /**主开关*/
    @InjectView(R.id.new_msg_notification)
    ToggleButton settingView;
    
    /**接受订单提醒消息*/
    @InjectView(R.id.receive_order)
    ToggleButton orderSwitch;
    
    /**接收互动消息*/
    @InjectView(R.id.receive_interaction)
    ToggleButton interactionSwitch;
 
    /**接收退款提醒消息*/
    @InjectView(R.id.receive_refund)
    ToggleButton refundSwitch;

    /**接收未付款提醒*/
    @InjectView(R.id.expect_deposit)
    ToggleButton expectDepositSwitch;
    
    /***声音开关**/
    @InjectView(R.id.sound_settings)
    ToggleButton soundSwitch;
    
    /**社区消息*/
    @InjectView(R.id.community_message)
    ToggleButton communitySwitch;
    
    @InjectView(R.id.message_setting_list)
    LinearLayout messageSettingList;
    @InjectView(R.id.message_setting_tips)
    TextView messageTipView;
    
    /**消息开关*/
    public boolean messageSwitch = true;
    
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.inject(this);
        // ButterKnife.inject must come after setContentView so the ids exist, and before init,
        // which uses the bound views.
        init();
    }
    
    public void init() {
        // The key joins a prefix and the current user id, so each account on the device keeps its
        // own master switch; it defaults to on.
        messageSwitch = SharedUtil.newInstance(this).getBoolean("data://notification_setting"+AccountService.getInstance().getUserId(), true);
        // The sound switch shows the saved value, on by default as PushHelper reads it.
        soundSwitch.setChecked(SharedUtil.newInstance(this).getBoolean("data://SOUND_SETTING", true));
        // messageSwitch is read first because getNotificationStatus only asks the server when it
        // is true.
        getNotificationStatus();
        checkViewStatus();
    }
    
    /**
     * Syncs the master toggle, list and tip to messageSwitch: on shows the list and hides an empty
     * tip, off hides the list and shows the warning text.
     */
    public void checkViewStatus() {
        settingView.setChecked(messageSwitch);
        messageSettingList.setVisibility(messageSwitch ? View.VISIBLE : View.GONE);
        messageTipView.setText(messageSwitch ? "" : "关闭后，在该设备上将不能收到任何通知推送");
        messageTipView.setVisibility(messageSwitch ? View.GONE : View.VISIBLE);
    }
    
    @OnTouch(R.id.new_msg_notification)
    public boolean onSettingChanged(View view,MotionEvent motionEvent) {
        ToggleButton toggleButton=(ToggleButton)view;
        // Only the finger lift acts; down and move events skip this block and are swallowed by the
        // return true.
        if(motionEvent.getAction()==android.view.MotionEvent.ACTION_UP){
            // The consumed touch has not flipped the button, so the new value is the opposite of
            // its shown state: shown checked (true) gives messageSwitch false.
            messageSwitch=!toggleButton.isChecked();
            SharedUtil.newInstance(this).set("data://notification_setting"+AccountService.getInstance().getUserId(), messageSwitch);
            checkViewStatus();
            // Turning the switch back on reloads the category states from the server; turning it
            // off makes this call do nothing.
            getNotificationStatus();
        }
        // Returning true keeps the ToggleButton from toggling itself; checkViewStatus sets its
        // state instead.
        return true;
    }
    
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    /**
     * Handles the six category toggles and picks the case by view id. The sound toggle is saved
     * locally at once. Each other toggle maps to a MsgType and goes to the server, and it keeps
     * its shown state until the server answers.
     */
    @OnTouch({R.id.receive_order,R.id.receive_refund,R.id.receive_interaction,R.id.expect_deposit,R.id.sound_settings,R.id.community_message})
    public boolean setStatus(View view,MotionEvent motionEvent){
        final ToggleButton toggleButton=(ToggleButton)view;
        if(motionEvent.getAction()==android.view.MotionEvent.ACTION_UP){
            // Stays null for the sound toggle, which is how that case skips the server call below.
            MsgType msgType=null;
            switch(view.getId()){
                case R.id.receive_order:
                	msgType=MsgType.ORDER_ACCEPT;
                    break;
                case R.id.receive_refund:
                	msgType=MsgType.ORDER_NOTICE;
                    break;   
                case R.id.receive_interaction:
                	msgType=MsgType.COMMENT;
                    break;     
                case R.id.community_message:
                	msgType=MsgType.COMMUNITY;
                    break;
                case R.id.expect_deposit:
                    msgType = MsgType.EXPECT_DEPOSIT;
                    break;
                case R.id.sound_settings:
                    // isChecked is still the state before the tap, because the touch was consumed.
                    setSoundSetting(toggleButton.isChecked());
                    break;
            }
            if(msgType!=null){
                // Passes the state as it was shown before the tap; setMsgNotification sends it and
                // flips the view only on success.
                setMsgNotification(msgType.getKey(), toggleButton.isChecked());
            }
        }
        return true;
    }
    
    private void setSoundSetting(boolean currentStatus) {
        // Flips the toggle by hand, e.g. shown on (true) becomes off, then saves the new value
        // under a key without a user id, so the sound setting is shared by all accounts on the
        // device.
        soundSwitch.setChecked(!currentStatus);
        SharedUtil.newInstance(this).set("data://SOUND_SETTING", soundSwitch.isChecked());
    }
    
    /**设置消息通知开关*/
    public void setMsgNotification(final int msgType, final boolean status) {
        // The loading dialog covers the request and is dismissed in both callbacks.
        mLoadingDialog.show();
        // status is the state before the tap: true sends 0 and false sends 1 as the setting value.
        SettingManager.setMsgNotification(msgType, status ? 0 : 1, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // The toggle changes only here: one shown on (status true) is set off. On error it
                // keeps its old state and a toast shows the message.
                setViewStatus(msgType, !status);
            }
            
            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }
    
    /**获取消息通知开关状态*/
    public void getNotificationStatus() {
        // With the master switch off nothing is fetched, so the category toggles keep whatever
        // state they had.
        if(messageSwitch) {
            mLoadingDialog.show();
            SettingManager.getMsgNotificationStatus(new ResultCallback<List<PushMessage>>() {
                @Override
                public void onSuccess(List<PushMessage> data) {
                    mLoadingDialog.dismiss();
                    bindData(data);
                }
                
                @Override
                public void onError(String msg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }
    
    public void bindData(List<PushMessage> datas) {
        // A null or empty list leaves every toggle untouched.
        if(datas == null || datas.isEmpty()) return;
        for(PushMessage pushMessage : datas) {
            // Action 1 means checked and any other value unchecks; a PushType with no matching
            // toggle is ignored by setViewStatus.
            setViewStatus(pushMessage.PushType, pushMessage.Action == 1);
        }
    }
    
    /**
     * Maps a MsgType key to its toggle and sets it, and unknown keys change nothing. Both the
     * server's state and confirmed changes go through here.
     */
    public void setViewStatus(int msgType, boolean status) {
        //接受订单提醒
        if(msgType == MsgType.ORDER_ACCEPT.getKey()) {
            orderSwitch.setChecked(status);
        }
        //接收互动消息
        else if(msgType == MsgType.COMMENT.getKey()) {
            interactionSwitch.setChecked(status);
        }
        //退款提醒消息
        else if(msgType == MsgType.ORDER_NOTICE.getKey()) {
            refundSwitch.setChecked(status);
        }
        //社区消息
        else if(msgType == MsgType.COMMUNITY.getKey()) {
            communitySwitch.setChecked(status);
        }
        else if(msgType == MsgType.EXPECT_DEPOSIT.getKey()){
            expectDepositSwitch.setChecked(status);
        }
        
    }
    
    /**
     * Starts this screen from the given Context; it puts no extras in the Intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MessageSettingActivity.class);
        context.startActivity(intent);
    }
}
