/*
 * Shows a right-aligned row of operation buttons for one live entry. initOperationView stores the
 * entry and asks LiveItemStateButtonViewController to build its list of button types. It then
 * rebuilds the row with one TextView per type, carrying the type's id and text and the type itself
 * as its tag. One shared click listener reads that tag back. Depending on the type and the entry's
 * ActivityState or CanReplay, it records an event through UmentEventUtil and opens the add
 * product, edit live or create replay screen, or shows a toast.
 */
package com.mimevio.seller.reconstract.live.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.create_replay_live.ui.CreateRePlayActivity;
import com.mimevio.seller.reconstract.live.manager.LiveItemStateButtonViewController;
import com.mimevio.seller.reconstract.live.models.LiveOperationBtnViewType;
import com.mimevio.seller.reconstract.live.models.LivesModel;
import com.mimevio.seller.ui.activity.AddProductActivity;
import com.mimevio.seller.ui.activity.CreateLiveActivity;
import com.mimevio.seller.util.ActivityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

public class LiveItemStateButtonView extends LinearLayout {
    Context mContext;
    LivesModel.LiveEntity liveItem;
    LiveItemStateButtonViewController liveItemStateButtonViewController;
    int opeartionButtonMargin = 0;
    /**
     * Holds a dimension resource id, not a size; setTextInfo resolves it to pixels.
     */
    int textSize = R.dimen.text_size_f12;
    OpeartionButtonOnClickListener opeartionButtonOnClickListener = new OpeartionButtonOnClickListener();


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LiveItemStateButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The one and two argument constructors chain to this one, so initView runs once for any
        // of them.
        initView();
    }

    public LiveItemStateButtonView(Context context) {
        this(context, null);
    }

    public LiveItemStateButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        mContext = getContext();
        setGravity(Gravity.RIGHT);
        liveItemStateButtonViewController = new LiveItemStateButtonViewController();
        initAttributeValue();
    }

    public void initAttributeValue() {
        opeartionButtonMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_4);
    }

    /**
     * 初始化直播条目的底部操作栏
     *
     * @param liveItem 直播数据实体对象
     */
    public void initOperationView(LivesModel.LiveEntity liveItem) {
        this.liveItem = liveItem;
        // The controller must be refreshed with the new entry before assembleButtons reads
        // getOperationBtnList.
        liveItemStateButtonViewController.toBuilderOperationBottonViewData(liveItem);
        assembleButtons();
    }

    /**
     * 动态设置直播相关操作热点
     */
    private void assembleButtons() {
        // Clearing first makes repeated calls replace the buttons instead of appending to them.
        removeAllViews();
        for (LiveOperationBtnViewType type : liveItemStateButtonViewController.getOperationBtnList()) {
            TextView tv = new TextView(mContext);
            setTextInfo(tv, type);
            // One listener instance serves every button; it identifies the button by its tag, not
            // by its id.
            tv.setOnClickListener(opeartionButtonOnClickListener);
            addView(tv);
        }
    }

    private void setTextInfo(TextView tv, LiveOperationBtnViewType type) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each button gets an 8dp left margin, which spaces the buttons apart while the row stays
        // flush right.
        lp.setMargins(UIUtil.dip2px(mContext,8), 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setId(type.getResourcesId());
        tv.setTag(type);
        tv.setText(mContext.getResources().getText(type.getTypeString()));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(UIUtil.dip2px(mContext, 8), UIUtil.dip2px(mContext, 4), UIUtil.dip2px(mContext, 8), UIUtil.dip2px(mContext, 4));
        // The size is passed as raw pixels because getDimensionPixelSize has already scaled it for
        // the screen.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(textSize));
        // Types are compared by typeIndex; only the add product button gets the buy_button_bg
        // style.
        if (type.getTypeIndex() == LiveOperationBtnViewType.TO_ADD_PRODUCT.getTypeIndex()){
            tv.setBackgroundResource(R.drawable.buy_button_bg);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_c12));
        }else {
            tv.setBackgroundResource(R.drawable.order_button_bg_delite);
            tv.setTextColor(mContext.getResources().getColor(R.color.c9));
        }
    }

    class OpeartionButtonOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag was set in setTextInfo and holds the button's LiveOperationBtnViewType.
            LiveOperationBtnViewType btnType = (LiveOperationBtnViewType) v.getTag();

            switch (btnType) {
                case TO_ADD_PRODUCT:
                    // States -1 and 0 record different events, and other states record none, but
                    // every state still opens AddProductActivity.
                    if (liveItem.ActivityState == -1) {
                        UmentEventUtil.onEvent(v.getContext(), "s_btn_addgoods_f_ll_click");
                    }else if (liveItem.ActivityState == 0) {
                        UmentEventUtil.onEvent(v.getContext(), UmengEventType.S_BTN_ADDGOODS1_F_LL_CLICK);
                    }
                    AddProductActivity.open(mContext, liveItem);
                    break;
                case TO_EDIT_LIVE:
                    // Editing is only offered for state -1; in any other state the tap does
                    // nothing.
                    if (liveItem.ActivityState == -1) {
                        UmentEventUtil.onEvent(mContext,"s_btn_edit_f_ll_click");
                        Bundle extras = new Bundle();
                        extras.putSerializable("extras://curr_live_info", liveItem.toLiveInfoGeneric());
                        extras.putBoolean("extras://is_update", true);
                        // mContext must be an Activity for this cast, and the result returns to
                        // that activity under request code 3860.
                        ActivityHelper.startActivityForResult((Activity) mContext, CreateLiveActivity.class, 3860, extras);
                    }
                    break;
                case TO_CREATE_REAPLAY_LIVE:
                    // When CanReplay is false, the user only gets a toast and no screen opens.
                    if (liveItem.CanReplay){
                        UmentEventUtil.onEvent(mContext,"s_btn_relive_f_ll_click");
                        CreateRePlayActivity.open(mContext, liveItem);
                    }else {
                        GlobalUtil.shortToast(mContext, "哈尼，已经过了可以回播的时间了哦！");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
