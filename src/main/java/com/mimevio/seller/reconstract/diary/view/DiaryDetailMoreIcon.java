package com.mimevio.seller.reconstract.diary.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.UIPager;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Diary;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.LocalBroadcasts;

public class DiaryDetailMoreIcon extends LinearLayout implements View.OnClickListener
{

    CountView msgCount;

    @InjectView(R.id.count_view)
    @Optional
    CountView msgCountOfMore;

    @InjectView(R.id.edit_layout)
    @Optional
    LinearLayout editLayout;

    private PopupWindow popupWindow;

    private View popViews = null;

    private Diary diary = null;

    private AccountService accountController = null;

    public DiaryDetailMoreIcon(Context context) {
        super(context);
        init();
    }

    public DiaryDetailMoreIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        accountController = AccountService.getInstance();
        setOnClickListener(this);
        initViews();
        LocalBroadcasts.registerLocalReceiver(receiver, "ActionMSG_CHANGE");
    }

    private void initViews() {
        inflate(getContext(), R.layout.diary_detail_more_icon_layout, this);
        msgCount = (CountView)findViewById(R.id.msg_count);
        popViews = inflate(getContext(), R.layout.diary_detail_more_views, null);
        ButterKnife.inject(this, popViews);
        initPopWindow();
        initMsgCount();
    }

    public void initMsgCount() {// 初始化消息
        MessageCount c = PushHelper.getInstance().getMsgCount();
        if (c.TotalQty > 0) {
            msgCount.setCount(c.TotalQty);
            msgCountOfMore.setCount(c.TotalQty);
        } else if (c.getOtherTotal() > 0) {
            msgCount.showPoint();
            msgCountOfMore.showPoint();
        } else {
            msgCount.setVisibility(GONE);
            msgCountOfMore.setVisibility(GONE);
        }
    }

    public void initPopWindow() {
        popupWindow = new PopupWindow(popViews, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 点击其他界面关闭PopupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.getContentView().setOnTouchListener(new View.OnTouchListener( ) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
    }

    @OnClick(R.id.report)
    @Optional
    public void report() {
        popupWindow.dismiss();
        if (diary == null) {
            return;
        }
        if (checkLogin()) {
            DiaryManager.getInstance().reportDiary(diary.NoteId, new DataCallBack(){
                @Override
                public void onSuccess(Object data) {
                    GlobalUtil.shortToast(getContext(), "举报成功！");
                }
            });
        }
    }

    @OnClick(R.id.msg_layout)
    @Optional
    public void openMsg() {
        openPager(0);
        popupWindow.dismiss();
    }

    @OnClick(R.id.edit)
    @Optional
    public void editDiary() {
        openPager(1);
        popupWindow.dismiss();
    }

    private void openPager(int index) {
        if (checkLogin()) {
            if (index == 0) {
                UIFrameHelper.openUIFramePager(getContext(), UIPager.MSG);
            } else {// 编辑
                DiaryUtils.openPublishDiary(getContext(), diary);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(this);
            if (diary != null && accountController.isLogined() && accountController.getUserId().equals(diary.UserId)
                && !diary.isDelete) {// 此帖子是当前用户的，并且是正常的
                editLayout.setVisibility(VISIBLE);
            }
        }
    }

    private boolean checkLogin() {
        if (!accountController.isLogined()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return false;
        }
        return true;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver( ) {
        @Override
        public void onReceive(Context context, Intent intent) {
            initMsgCount();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcasts.unregisterLocalReceiver(receiver);
    }

    public void setDiary(Diary diary) {
        this.diary = diary;
    }

    public Diary getDiary() {
        return diary;
    }
}
