package com.mimevio.seller.reconstract.widgets.actionbar_more;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.share.ShareManager;
import com.mimevio.seller.reconstract.mine.ui.activity.MineCardActivity;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.tortanix.framework.web.bridge.params.JTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标题栏右侧的“更多”按钮：点击弹出 setActionItems 设置的各项。
 * 消息、首页、洋管家、分享主页、名片有默认动作，addActionListeners 可替换。
 */
public class ActionBarMoreView extends FrameLayout {

    /**
     * 可点击的按钮区域
     */
    protected View container;
    /**
     * 按钮背景（白色图标时显示的半透明圆底）
     */
    protected View vMoreBg;
    protected ImageView moreIcon;
    /**
     * 网页标题栏的首页图标配置与所在日记，供网页中的子类使用
     */
    protected JTitleBar.IconEntity tabHome;
    protected String noteId;

    private final List<ABItemSourceEnum> actionItems = new ArrayList<>();
    private final Map<ABItemSourceEnum, OnClickListener> listeners = new HashMap<>();
    private PopupWindow popupWindow;

    public ActionBarMoreView(Context context) {
        this(context, null);
    }

    public ActionBarMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = dp(30);
        vMoreBg = new View(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0x4D000000);
        vMoreBg.setBackgroundDrawable(bg);
        addView(vMoreBg, new LayoutParams(size, size, Gravity.CENTER));
        moreIcon = new ImageView(context);
        moreIcon.setImageResource(R.drawable.icon_live_end_white_more_34x34);
        addView(moreIcon, new LayoutParams(size, size, Gravity.CENTER));
        container = this;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        setDefaultListeners();
    }

    private void setDefaultListeners() {
        listeners.put(ABItemSourceEnum.MSG, new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIFrameHelper.openMsg(getContext());
            }
        });
        listeners.put(ABItemSourceEnum.HOME, new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIFrameHelper.openUIFramePager(getContext());
            }
        });
        listeners.put(ABItemSourceEnum.YGJ, new OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgUtils.openYmtService(getContext());
            }
        });
        listeners.put(ABItemSourceEnum.SHARE_HOME, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.shareSelleHome(getContext());
            }
        });
        listeners.put(ABItemSourceEnum.CARD, new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCardActivity.open(getContext());
            }
        });
    }

    /**
     * 菜单中的项，按列表顺序显示
     */
    public void setActionItems(List<ABItemSourceEnum> items) {
        actionItems.clear();
        if (items != null) {
            actionItems.addAll(items);
        }
    }

    /**
     * 点击 item 时执行 listener（替换默认动作）
     */
    public void addActionListeners(ABItemSourceEnum item, OnClickListener listener) {
        listeners.put(item, listener);
    }

    /**
     * 白色图标，用在透明标题栏上
     */
    public void setWhiteIconStyle() {
        moreIcon.clearColorFilter();
        vMoreBg.setVisibility(VISIBLE);
    }

    /**
     * 灰色图标，用在白色标题栏上
     */
    public void setGrayIconStyle() {
        moreIcon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        vMoreBg.setVisibility(INVISIBLE);
    }

    private void showMenu() {
        if (actionItems.isEmpty()) {
            return;
        }
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6333333);
        bg.setCornerRadius(dp(4));
        menu.setBackgroundDrawable(bg);
        MessageCount messageCount = PushHelper.getInstance().getMessageCount();
        for (final ABItemSourceEnum item : actionItems) {
            ActionBarItemView itemView = new ActionBarItemView(getContext());
            itemView.bindActionDataEnumType(item);
            if (item == ABItemSourceEnum.HOME && tabHome != null && !TextUtils.isEmpty(tabHome.title)) {
                itemView.bindActionData(item.getIcon(), tabHome.title);
            }
            if (item == ABItemSourceEnum.MSG && messageCount != null) {
                if (messageCount.TotalQty > 0) {
                    itemView.msgCount_CV.setCount(messageCount.TotalQty);
                } else if (messageCount.getOtherTotal() > 0) {
                    itemView.msgCount_CV.showPoint();
                } else {
                    itemView.msgCount_CV.setVisibility(GONE);
                }
            } else {
                itemView.msgCount_CV.setVisibility(GONE);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    OnClickListener listener = listeners.get(item);
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            menu.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        onMenuCreated(menu);
        popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(this);
    }

    /**
     * 子类在菜单中追加自己的项；点击这些项后调用 dismissMenu
     */
    protected void onMenuCreated(LinearLayout menu) {
    }

    protected void dismissMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 已登录返回 true；未登录时转到登录页并返回 false
     */
    protected boolean checkLogin() {
        if (AccountService.getInstance().isLogined()) {
            return true;
        }
        AccountService.getInstance().goLogin(getContext(), false);
        return false;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
