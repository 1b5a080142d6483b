package com.mimevio.seller.reconstract.msg.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.ui.setting.activity.SettingActivity;
import com.tortanix.framework.utils.SharedUtil;

/**
 * 接收私信提示
 * 
 */
public class ReciveMsgTipView extends FrameLayout {

    private Context mContext = null;
    /** 公共保存文件工具类 */
    private SharedUtil sharedUtil = null;
    @InjectView(R.id.close_recive_tip_textview)
    TextView tipTextView;
    @InjectView(R.id.close_recive_tip_button)
    ImageButton closeButton;

    public ReciveMsgTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public ReciveMsgTipView(Context context, AttributeSet attr, int defAttr) {
        super(context, attr, defAttr);
        this.mContext = context;
        initView(context);
    }

    /**
     * Inflate before inject so the ids can be found; sharedUtil is created here because
     * closeReciveTip and show both read it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.recive_msg_tip_layout, this);
        ButterKnife.inject(this, this);
        sharedUtil = SharedUtil.newInstance(context);
    }

    @OnClick(R.id.close_recive_tip_button)
    public void closeReciveTip() {
        setVisibility(View.GONE);
        sharedUtil.set("data://IM_STATUS", false);
    }

    /**
     * 根据当前是否开启接收消息和是否是IM来控制提示信息的显示与否
     * 
     * @param isIMAccount
     */
    public void show(boolean isIMAccount) {
        // Without a sub-account the bar keeps its current visibility. IM on, tip not dismissed and
        // isIMAccount true shows the hint with a close button; IM on otherwise hides the bar; IM
        // off always shows the turned-off notice without a close button.
        boolean hasSubAccount = AccountService.getInstance().getHasSubAccount();
        // Defaults to true, so the hint shows until the user first dismisses it.
        boolean showTip = sharedUtil.getBoolean("data://IM_STATUS", true);
        boolean loginIMStatus = AccountService.getInstance().getIMStatus();
        if (hasSubAccount) {
            if (loginIMStatus) {
                if (showTip && isIMAccount) {
                    setVisibility(View.VISIBLE);
                    tipTextView.setText("如果不想接收私信,可在设置中关闭哦。");
                    closeButton.setVisibility(View.VISIBLE);
                }else{
                    setVisibility(View.GONE);
                }
            } else {
                setVisibility(View.VISIBLE);
                tipTextView.setText("您的账号已关闭接收私信，如需打开，点击修改设置 >>");
                closeButton.setVisibility(View.GONE);
            }

        }

    }

    @OnClick(R.id.close_recive_tip_rl)
    public void goSetting() {
        // Opens settings only while the close button is hidden, as in the turned-off notice;
        // otherwise the tap is ignored.
        if (closeButton.getVisibility() == View.GONE) {
            Intent intent = new Intent(mContext, SettingActivity.class);
            mContext.startActivity(intent);
        }
    }
}
