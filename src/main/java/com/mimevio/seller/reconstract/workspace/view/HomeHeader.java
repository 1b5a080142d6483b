/*
 * Workspace header that shows the seller's avatar, level badge, name and level text from
 * AccountService. Construction inflates home_head_layout into the view, binds views and click
 * handlers through ButterKnife, and fills them once with bindData; bindData is public, so callers
 * can refresh later. While attached to a window, the view is registered on the default EventBus
 * and swaps the avatar when a type 1 event arrives. Click handlers open the profile, customer
 * service, the buyer school page or a dialog that explains levels.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.mine.manager.SellerLevelType;
import com.mimevio.seller.reconstract.msg.activity.ChatQuestionActivity;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.ui.setting.activity.ProfileActivity;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class HomeHeader extends FrameLayout {
    @InjectView(R.id.iv_header)
    FrameCircleImageView ivHeader;

    @InjectView(R.id.iv_grade)
    ImageView ivGrade;

    @InjectView(R.id.tv_seller_name)
    TextView tvSellerName;


    @InjectView(R.id.tv_seller_grade)
    TextView tvSellerGrade;


    @InjectView(R.id.seller_grade_layout)
    View sellerGradeLayout;


    /**
     * Both constructors take an AttributeSet. The two-argument one, used by layout inflation,
     * passes a default style of 0.
     */
    public HomeHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come before ButterKnife.inject, which looks up the child views inside
        // this view and throws if one is missing. bindData then depends on those fields.
        inflate(context, R.layout.home_head_layout, this);
        ButterKnife.inject(this, this);
        // Registration happens in onAttachedToWindow and is undone in onDetachedFromWindow.
        bindData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }


    public void bindData() {
        AccountService account = AccountService.getInstance();
        com.mimevio.seller.reconstract.base.utils.YMTImageLoader.imageloader(account.getIcon(), ivHeader);
        // The level code from the account's seller info maps to a SellerLevelType. An unknown code
        // yields UnKnown, which hides the badge instead of loading an icon.
        SellerLevelType levelType = SellerLevelType.getSellerLevel(account.getUserinfo().SellerInfo.LevelType);
        if (levelType != SellerLevelType.UnKnown) {
            com.mimevio.seller.reconstract.base.utils.YMTImageLoader.imageloader("drawable://" + levelType.icon, ivGrade);
        }
        ivGrade.setVisibility(levelType == SellerLevelType.UnKnown ? View.GONE : View.VISIBLE);
        tvSellerName.setText(account.getName());
        tvSellerGrade.setText(account.getLevel());
        // The whole grade area is hidden when the level text is null or empty.
        sellerGradeLayout.setVisibility(TextUtils.isEmpty(account.getLevel()) ? View.GONE : View.VISIBLE);

    }

    /**
     * 打开个人资料页
     */
    @OnClick({R.id.head_layout, R.id.seller_infor_layout})
    void openMinePage() {
        ProfileActivity.open(getContext());
    }

    /**
     * 打开客服页面
     */
    @OnClick(R.id.service_view)
    void openCsPage() {
        getContext().startActivity(new Intent(getContext(), ChatQuestionActivity.class));
        // Records an analytics click event after starting the customer service screen.
        UmentEventUtil.onEvent(getContext(), "workspace_YGJ_click");

    }

    /**
     * 打开买手学院
     */
    @OnClick(R.id.buyer_school)
    void openSellerCard() {
        WebPageLoader.openWebPage(getContext(), MimevioEnvironment.getSettingSchoolUrl(), "买手学院");
    }

    @OnClick(R.id.seller_grade_tip)
    void sellerGradeTip(View view) {
        H5TipDialog.createBuilder(getContext())
                .setTitle("买手等级")
                .setUrl("http://staticontent.example/forBuyerApp/sellers/html/sellerLevel.html")
                .show();
    }

    /**
     * EventBus calls methods with this name on the main thread, so the views can be changed
     * directly. Events of other types are ignored.
     */
    public void onEventMainThread(YMTEvent<String> event) {
        if (event == null) {
            return;
        }
        switch (event.type) {
            // 头像更新
            case 1:
                YMTImageLoader.imageloader(event.data, ivHeader);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow.
        EventBus.getDefault().unregister(this);
    }
}
