/*
 * Product header for a comment detail screen, showing picture, title icons, stock, spec, prices,
 * tax and shipping tag, plus a comment count and reply-all control. refresh fills the views and
 * stores the listener, comment total and reply-enabled flag, then updateMessageStatus redraws
 * count and colour from those stored fields. While attached to a window, a local broadcast can
 * change the count and flag without a full refresh.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.mine.view.YmtGridView;
import com.mimevio.seller.reconstract.msg.CommentActionEvent;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.PicturesAdapter;
import com.mimevio.seller.reconstract.msg.model.ProductInforModel;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.util.DensityHelper;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;

/**
 * 商品信息，写成一个view
 * 
 */
public class CommentProductDetailHeader extends FrameLayout implements ICommentDetailHeader<ProductInforModel.Data> {

    /**
     * Stores all four arguments before touching views, because updateMessageStatus at the end
     * reads totalMessage and sendButtonstatus. A null productEntity shows the no-data layout and
     * leaves the earlier picture list and texts in place.
     */
    @Override
    public void refresh(ProductInforModel.Data productEntity, OnInteractionListener listener, int message, boolean status) {
        this.totalMessage = message;
        this.rePlayAllListener = listener;
        this.sendButtonstatus = status;
        this.product = productEntity;
        if (null == productEntity) {
            noDataLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // picList is cleared and refilled in place rather than replaced, since the click
            // handlers read this same list object.
            picList.clear();
            picList.addAll(productEntity.getPictures());
            if (!picList.isEmpty()) {
                // Only the first picture goes into the main image; with no pictures the image
                // keeps whatever it showed before.
                YMTImageLoader.imageloader(picList.get(0), productImg);
            }
            productDesc.setImageTexts(productEntity.getWrappedTitles());
            productCount.setText("商品库存 : " + productEntity.StockNum + "件");
            // The spec row is hidden when Catalog is null or empty, though its text is still set.
            productStyle.setVisibility(TextUtils.isEmpty(productEntity.Catalog) ? View.GONE : View.VISIBLE);
            productStyle.setText("商品规格 : " + MsgUtils.getCatalog(productEntity.Catalog));
            // Zero or negative prices hide the badges; e.g. VipPrice 0 hides vipPrice.
            newGustPrice.setVisibility(productEntity.NewCustomerPrice <= 0 ? View.GONE : View.VISIBLE);
            vipPrice.setVisibility(productEntity.VipPrice <= 0 ? View.GONE : View.VISIBLE);

            // A range is shown only when MinSkuPrice is positive and differs from MaxSkuPrice;
            // e.g. min 10 and max 25 give ￥ then both formatted values joined by ~, while min 0 or
            // min equal to max shows only the formatted MaxSkuPrice.
            if (productEntity.MinSkuPrice > 0 && productEntity.MinSkuPrice != productEntity.MaxSkuPrice) {
                productPrice.setText("￥" + MsgUtils.formatMoney(productEntity.MinSkuPrice) + "~" + MsgUtils.formatMoney(productEntity.MaxSkuPrice));
            } else {
                productPrice.setText("￥" + MsgUtils.formatMoney(productEntity.MaxSkuPrice));
            }
            
            /** 设置税和运费 */
            if(productEntity.getTaxAndShipTitle() > 0){
                taxShipTag.setImageResource(productEntity.getTaxAndShipTitle());
            } else {
                taxShipTag.setImageDrawable(null);
            }
            picturesAdapter.setList(picList);
        }

        updateMessageStatus();
    }

    /**
     * Intent extra keys read by broadCastReceiver for the reply-enabled flag and the comment
     * total.
     */
    public static String         TOTAL_MESSAGE_COUNT = "TOTAL_MESSAGE_COUNT";
    public static String         SEND_BUTTON_STATUS  = "SEND_BUTTON_STATUS";

    @InjectView(R.id.product_image)
    ImageView                    productImg;
    @InjectView(R.id.product_desc)
    ImageTextView                productDesc;
    @InjectView(R.id.product_count)
    TextView                     productCount;
    @InjectView(R.id.product_style)
    TextView                     productStyle;
    @InjectView(R.id.new_gust_price)
    ImageView                    newGustPrice;
    @InjectView(R.id.vip_price)
    ImageView                    vipPrice;
    @InjectView(R.id.product_price)
    TextView                     productPrice;
    @InjectView(R.id.comment_count)
    TextView                     commentCount;
    @InjectView(R.id.product_tax_ship_tag)
    ImageView                    taxShipTag;
    @InjectView(R.id.replay_all_message)
    TextView                     replayAll;
    @InjectView(R.id.no_data_layout)
    RelativeLayout               noDataLayout;
    @InjectView(R.id.content)
    LinearLayout                 contentLayout;
    @InjectView(R.id.show_product_pic_List)
    TextView                     showProductPic;
    @InjectView(R.id.product_pics_lists)
    YmtGridView                  picGridView;
    
    PicturesAdapter              picturesAdapter;

    /**
     * Shared by the product image click, the grid item click and the adapter; refresh rewrites its
     * contents.
     */
    ArrayList<String>            picList             = new ArrayList<String>();

    /** 评论总数 */
    private int                  totalMessage;

    /** 回复按钮的状态 */
    private boolean              sendButtonstatus;
    /** 商品信息 */
    private ProductInforModel.Data product;

    /** 回复全部的监听 */
    OnInteractionListener        rePlayAllListener;

    private Activity             context             = null;
    private int                  cell                = 0                                               ;

    /**
     * Needs an Activity because init reads the window manager's display metrics; context is
     * assigned before init runs for that reason.
     */
    public CommentProductDetailHeader(Activity context) {
        super(context);
        this.context = context;
        init();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void init() {
        // Inflating must precede ButterKnife.inject, which finds the header's views by id among
        // the newly added children.
        inflate(getContext(), R.layout.product_comment_detail_header_layout, this);
        ButterKnife.inject(this, this);
        // Child views never take focus, so focus stays with this header.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // E.g. a 1080 px screen where 15 dp is 45 px gives (1080 - 45) / 2 = 517.
        cell = (dm.widthPixels - DensityHelper.dip2px(context, 15)) / 2;
        // The receiver is registered in onAttachedToWindow and removed in onDetachedFromWindow.
        picturesAdapter = new PicturesAdapter(context);
        picGridView.setAdapter(picturesAdapter);
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the browser at the tapped position; an empty list does nothing.
                if(picList != null && picList.size() > 0){
                    BrowsePicturesActivity.open(getContext(), picList, position);
                }
            }
        });
        
    }

    @OnClick(R.id.show_product_pic_List)
    public void clickshowPicList(){
        // Toggles between an expanded grid with an up arrow and a collapsed grid with a down
        // arrow, changing the label to match.
        if(picGridView.getVisibility() == View.GONE){
            showProductPic.setText("收起全部图片");
            Drawable des = context.getResources().getDrawable(R.drawable.arrow_up_icon_18x12);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is set first.
            des.setBounds(0,0,des.getMinimumWidth(),des.getMinimumHeight());
            showProductPic.setCompoundDrawables(des, null, null, null);
            picGridView.setVisibility(View.VISIBLE);
        }else{
            Drawable des = context.getResources().getDrawable(R.drawable.arrow_down_icon_18x12);
            des.setBounds(0,0,des.getMinimumWidth(),des.getMinimumHeight());
            showProductPic.setCompoundDrawables(des, null, null, null);
            showProductPic.setText("展开显示全部图片");
            picGridView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Reads only the stored totalMessage and sendButtonstatus, so callers must set those first;
     * uses color_c6 when sendButtonstatus is true and color_c5 otherwise.
     */
    public void updateMessageStatus() {
        commentCount.setText("共 " + totalMessage + " 条评论");
        replayAll.setTextColor(sendButtonstatus ? getResources().getColor(R.color.color_c6) : getResources().getColor(R.color.color_c5));
    }

    @OnClick(R.id.replay_all_message)
    public void replayAll() {
        // 统计
        UmentEventUtil.onEvent(context, UmengEventType.S_BTN_COMMENT_REPLYALL_CLICK);
        // The analytics event fires on every tap; the event reaches the listener only when reply
        // is enabled and a listener was passed to refresh, while a disabled state shows a toast
        // instead.
        if (sendButtonstatus) {
            if (rePlayAllListener != null) {
                rePlayAllListener.onInteraction(new CommentActionEvent(0));
            }
        } else {
            GlobalUtil.shortToast("没有新评论可回复哦！");
        }
    }

    /**
     * Listens on the local action ActionACTION_UPDATE_COMMENT_HEAD through BroadcastManager; runs
     * on each attach and is undone on detach.
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ActionACTION_UPDATE_COMMENT_HEAD");
        BroadcastManager.registerLocalReceiver(broadCastReceiver, intentFilter);
    }
    
    @OnClick(R.id.product_image)
    public void browsePictures(){
        // Always opens at index 0, the picture shown in productImg.
        if (picList != null && picList.size() > 0) {
            BrowsePicturesActivity.open(getContext(), picList, 0);
        }
    }

    @OnClick(R.id.product_description)
    public void showProductDetail() {
        // Does nothing until a non-null product has been given to refresh.
        if (product != null) {
            ProductUtils.openProductDetail(getContext(), product.ProductId);
        }
    }

    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to reply enabled and a count of 0; only the count text and
            // colour are redrawn, not the product fields.
            sendButtonstatus = intent.getBooleanExtra(SEND_BUTTON_STATUS, true);
            totalMessage = intent.getIntExtra(TOTAL_MESSAGE_COUNT, 0);
            updateMessageStatus();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here rather than in init means a header never attached to a window never
        // receives the broadcast.
        register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with register() in onAttachedToWindow, so the receiver does not outlive the view.
        BroadcastManager.unregisterLocalReceiver(broadCastReceiver);
    }


}
