package com.mimevio.seller.reconstract.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.util.LocalBroadcasts;

/**
 * Title-bar "more" button with a popup holding a message entry and a sub-title entry. The unread
 * badge refreshes on each "ActionMSG_CHANGE" local broadcast. The receiver is unregistered when
 * the view is detached.
 */
public class WebMoreView extends LinearLayout {

    private Context mContext;
    private PopupWindow popupWindow;
    private View popWindowView;
    private boolean isPopOpen = false;
    private BroadcastReceiver mLocalBroadCastReceiver;
    private CountView mPWMsgCount_CV;
    @InjectView(R.id.tv_productlist_titlebar_msg_point_tip)
    TextView pointTip_TV;
    private TextView tvSubView;
    private  YmtRefreshWebView webView;
    private PageRequestParams pageParams;

    public WebMoreView(Context context) {
        super(context);
        initViews(context);
    }

    public WebMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context c) {
        mContext = c;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.inc_web_more_view, null);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Injection binds pointTip_TV from rootView, which updateUnreadMsgCount below depends on.
        ButterKnife.inject(this, rootView);
        addView(rootView, rlp);


        // pop view
        initPopWindow();
        tvSubView = (TextView) ButterKnife.findById(popWindowView, R.id.tv_web_more_sub_title);
        mPWMsgCount_CV = (CountView) ButterKnife.findById(popWindowView,R.id.cv_pw_productlist_titlebar_msg_count);
        ButterKnife.findById(popWindowView, R.id.rl_pw_productlist_titlebar_msg).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (AccountService.getInstance().isLogined()) {
                            UIFrameHelper.openUIFramePager(mContext, UIPager.MSG);
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }

                        // isPopOpen is cleared alongside dismiss so the next tap on "more" opens
                        // the popup again.
                        isPopOpen = false;
                        popupWindow.dismiss();
                    }
                });


        // 广播接收器，处理消息
        mLocalBroadCastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                updateUnreadMsgCount();
            }
        };

        // Shows the current count at once instead of waiting for the first broadcast.
        updateUnreadMsgCount();

        // 注册广播接收器
        LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver, "ActionMSG_CHANGE");

    }

    @SuppressWarnings("deprecation")
    public void updateUnreadMsgCount() {
        // TotalQty takes priority and is shown as a number. Other counts alone show only a dot. A
        // null MessageCount leaves both views unchanged.
        int redPointCount = 0;

        MessageCount messageCount = PushHelper.getInstance().getMsgCount();
        if (messageCount != null) {
            redPointCount = messageCount.getOtherTotal();
            if (messageCount.TotalQty <= 0 && redPointCount <= 0) {
                pointTip_TV.setVisibility(View.GONE);
                mPWMsgCount_CV.setCount(0);
            } else {
                pointTip_TV.setVisibility(View.VISIBLE);
                if (messageCount.TotalQty > 0) {
                    mPWMsgCount_CV.setCount(messageCount.TotalQty);
                } else if (redPointCount > 0) {
                    mPWMsgCount_CV.showPoint();
                }
            }
        }

    }

    @OnClick(R.id.ll_productlist_titlebar_more)
    public void showMorePopWindow() {
        // The flag mirrors the popup state. Every dismiss path must reset it, or the next tap only
        // flips the flag.
        isPopOpen = !isPopOpen;
        if (isPopOpen) {
            popupWindow.showAsDropDown(this);
        } else {
            popupWindow.dismiss();
        }
    }
    LinearLayout ll_web_more_sub_title;

    /**
     * This must be called after construction, since the sub-title row and its text view come from
     * the popup. params must be non-null.
     */
    public void initSubItem(YmtRefreshWebView wv,PageRequestParams params){
        ll_web_more_sub_title.setVisibility(View.INVISIBLE);
        tvSubView.setText(params.getBackTitle());
        ll_web_more_sub_title.setVisibility(View.VISIBLE);
        webView = wv;
        pageParams=params;
    }
    public void initPopWindow() {
        popWindowView = LayoutInflater.from(mContext).inflate(R.layout.inc_web_more_view_item, null);
        ll_web_more_sub_title = (LinearLayout) popWindowView .findViewById(R.id.ll_web_more_sub_title);
        ll_web_more_sub_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                closePopWindow();
            }
        });
        popupWindow = new PopupWindow(popWindowView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); //让其宽和高适应内容的尺寸
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Outside touches and Back dismiss the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.getContentView().setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                closePopWindow();
                return false;
            }
        });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 反注册广播接收器
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
    }

    private void closePopWindow() {
        popupWindow.dismiss();
        isPopOpen = false;
    }
}
