/*
 * Shows or hides a banner about expected-deposit orders. The owner must call checkStatus. It
 * returns early if the user has closed the banner, which sets a stored flag to false, or if
 * notifications are off. Otherwise it fetches the push-message settings and shows or hides the
 * view from the EXPECT_DEPOSIT entry. Closing hides the view and stores false so later checks stop
 * early; tapping the banner opens message settings.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.ui.setting.activity.MessageSettingActivity;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.PushMessage;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.SharedUtil;

import java.util.List;

/**
 * 预期待支付订单提示
 */
public class ExpectDepositTipView extends FrameLayout {


    /**
     * Kept so goSetting can open the settings screen from this view's context.
     */
    private Context  mContext;

    private SharedUtil sharedUtil = null;

    public ExpectDepositTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * Used for XML inflation and delegates with defStyleAttr 0, so initView still runs.
     */
    public ExpectDepositTipView(Context context,AttributeSet attrs){
        this(context,attrs,0);
        mContext = context;
    }

    /**
     * 初始化视图
     */
    private void initView(Context context){
        inflate(context, R.layout.expect_deposit_order_tips_layout,this);
        ButterKnife.inject(this,this);
        // sharedUtil is created only here, so closeTip and checkStatus depend on initView having
        // run first.
        sharedUtil = SharedUtil.newInstance(context);
    }

    /**
     * 关闭按钮的点击事件
     */
    @OnClick(R.id.close_button)
    public void closeTip(){
        setVisibility(GONE);

        sharedUtil.set("data://EXPECT_DEPOSIT_ORDER_TIPS", false);
    }

    /**
     * 检查开关状态
     */
    public void checkStatus(){
        // Defaults to true, so the banner can appear until the user closes it once.
        if(!sharedUtil.getBoolean("data://EXPECT_DEPOSIT_ORDER_TIPS", true)){
            return;
        }

        if(!MsgUtils.isNotificationOpened()){
            return;
        }

        // The result arrives later through the callback; an empty or null list leaves visibility
        // unchanged.
        SettingManager.getMsgNotificationStatus(new ResultCallback<List<PushMessage>>() {
            @Override
            public void onSuccess(List<PushMessage> data) {
                if(data == null || data.isEmpty()){
                    return;
                }

                bindData(data);
            }

            @Override
            public void onError(String msg) {
                // Failures only show a toast; visibility is not changed.
                GlobalUtil.shortToast(msg);
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindData(List<PushMessage> data){
        for (PushMessage message : data) {
            // Each matching entry is applied in turn, so if several match, the last one decides;
            // Action 0 hides and any other value shows.
            if(message.PushType == MsgType.EXPECT_DEPOSIT.getKey()){

                // 0 关闭 1 开启
                setVisibility(message.Action == 0? GONE : VISIBLE);
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.expect_deposit_order_tips_rl)
    public void goSetting(){
        MessageSettingActivity.open(mContext);
    }
}
