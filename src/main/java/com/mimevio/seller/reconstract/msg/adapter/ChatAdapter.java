/*
 * Renders a chat conversation as list rows, picking the row layout for each item from its
 * chatType: timestamps, tips, old- and new-style order cards, product cards, and text, image and
 * video messages for both From and To sides, plus a service rating card. getView sends each
 * position through switchItem to an init method that inflates a layout once, caches its views in a
 * holder stored as the view's tag, and rebinds that holder when ListView recycles the row. Image
 * and video rows size their frame from the message content. Tapping an image opens a gallery of
 * all chat images in mList, and tapping a failed send's tip retries it through ChatActivity.
 * Ratings are submitted through ChatRequest and, on success, kept in backupGradeData so a redrawn
 * rating row still shows the submitted state.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.activity.ChatActivity;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.manager.ChatRequest;
import com.mimevio.seller.reconstract.msg.model.ChatItem;
import com.mimevio.seller.reconstract.msg.model.ChatVideoEntity;
import com.mimevio.seller.reconstract.msg.model.ConformGradeResult;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.OldOrderData;
import com.mimevio.seller.reconstract.msg.model.ServiceGradeEntity;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.view.OrderProductView;
import com.mimevio.seller.reconstract.product.view.SimpleProductView;
import com.mimevio.seller.reconstract.ui.PlayVideoActivity;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.reconstract.widgets.YMTRatingBar;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliverTypeView;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.Convert;

import java.util.HashMap;
import java.util.List;

/**
 * mList, mContext and inflaterFactory used below are inherited from BasicAdapter.
 */
public class ChatAdapter extends BasicAdapter<ChatItem> {
  /**缓存用户添加的评论内容*/
  private HashMap<String, ServiceGradeEntity> backupGradeData = new HashMap<String, ServiceGradeEntity>();
  /**
   * Avatar URL loaded into the header of every From row (text, image and video); it is null until
   * setChatLogo runs.
   */
  private String fromLogoUrl;
  /**
   * Avatar URL loaded into the header of every To row (text, image and video).
   */
  private String toLogoUrl;


  public ChatAdapter(Activity context) {
    super(context);
  }

  /**
   * Rows already on screen keep their old avatars until they are bound again, for example after
   * notifyDataSetChanged.
   */
  public void setChatLogo(String fromLogoUrl, String toLogoUrl) {
    this.fromLogoUrl = fromLogoUrl;
    this.toLogoUrl = toLogoUrl;
  }

  /**
   * ListView only passes getView a convertView created for the same type, which is what lets each
   * init method cast the tag to its own holder class; chatType must therefore lie in
   * 0..CHAT_TYPE_COUNT-1.
   */
  @Override
  public int getItemViewType(int position) {
    return getItem(position).chatType;
  }

  @Override
  public int getViewTypeCount() {
    return ChatItem.CHAT_TYPE_COUNT;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // A blank view left by an earlier failure has no holder tag, so it is not reused.
    if (convertView != null && convertView.getTag() == null) {
      convertView = null;
    }
    // Any exception while binding, including a ClassCastException from an item whose data does not
    // match its chatType, is logged and replaced by an empty View, so one bad item does not break
    // the list.
    try {
      view = switchItem(position, convertView, parent);
    } catch (Exception e) {
      Log.e("ChatAdapter", "bind failed at position " + position, e);
      view = new View(mContext);
    }

    return view;
  }

  /**
   * Casts struct.data to the type each chatType carries: CHAT_TYPE_TIME and CHAT_TYPE_TIP expect a
   * String, and the text, image and video types expect a Conversation. A mismatch throws here and
   * is caught in getView.
   */
  private View switchItem(int position, View convertView, ViewGroup parent) throws Exception {
    ChatItem struct = getItem(position);
    View view;
    switch (struct.chatType) {
      case ChatItem.CHAT_TYPE_TIME:
        view = initTimeView(convertView, parent, (String) struct.data);
        break;
      case ChatItem.CHAT_TYPE_ORDER:
        view = initOrderView(convertView, parent, (OldOrderData) struct.data);
        break;
      case ChatItem.CHAT_TYPE_PRODUCT:
        view = initProductView(convertView, parent, (ChatProduct) struct.data);
        break;
      case ChatItem.CHAT_TYPE_FROM_TEXT:
        view = initFromTextView(convertView, parent, (Conversation) struct.data);
        break;
      case ChatItem.CHAT_TYPE_TO_TEXT:
        view = initToTextView(convertView, parent, (Conversation) struct.data);
        break;
      case ChatItem.CHAT_TYPE_FROM_IMAGE:
        view = initFromImageView(convertView, parent, (Conversation) struct.data);
        break;
      case ChatItem.CHAT_TYPE_TO_IMAGE:
        view = initToImageView(convertView, parent, (Conversation) struct.data);
        break;
      case ChatItem.CHAT_TYPE_TIP:
        view = initTipView(convertView, parent, (String) struct.data);
        break;
      case ChatItem.CHAT_TYPE_NEW_ORDER:
        view = initNewOrderView(convertView, parent, (OrderDataEntity) struct.data);
        break;
      case ChatItem.CHAT_TYPE_SERVICE_GRADE:
        view = initServiceGradeView(convertView, parent, (ServiceGradeEntity) struct.data);
        break;
      case ChatItem.CHAT_TYPE_FROM_VIDEO:
        view = initFromVideo(convertView, parent, (Conversation) struct.data);
        break;
      case ChatItem.CHAT_TYPE_TO_VIDEO:
        view = initToVideo(convertView, parent, (Conversation) struct.data);
        break;
      // An unknown chatType yields an untagged blank View, which getView will not reuse.
      default:
        view = new View(mContext);
    }
    return view;
  }

  /**
   * Inflates item_chat_time only when no view is recycled; otherwise it reuses the holder that
   * TimeViewHolder's constructor stored as the tag. Every init method except initServiceGradeView
   * follows this pattern.
   */
  private View initTimeView(View convertView, ViewGroup parent, String time) {
    TimeViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_time, parent, false);
      viewHolder = new TimeViewHolder(convertView);
    } else {
      viewHolder = (TimeViewHolder) convertView.getTag();
    }
    viewHolder.chatTime.setText(time);
    return convertView;
  }

  private View initTipView(View convertView, ViewGroup parent, String tip) {
    TipViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_tip, parent, false);
      viewHolder = new TipViewHolder(convertView);
    } else {
      viewHolder = (TipViewHolder) convertView.getTag();
    }

    viewHolder.chatTip.setText(tip);
    return convertView;
  }

  /**
   * A recycled row is reset first because the state branches below only ever make the progress bar
   * or fail tip visible, never hide them; without resetView a row that once failed would keep
   * showing its tip.
   */
  private View initFromTextView(View convertView, ViewGroup parent, final Conversation conversation) {
    FromTextViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_from_text, parent, false);
      viewHolder = new FromTextViewHolder(convertView);
    } else {
      viewHolder = (FromTextViewHolder) convertView.getTag();
      viewHolder.resetView();
    }

    // state 1: sending, state 2: failed
    if (conversation.state == Conversation.SEND_ING) {
      viewHolder.chatProgressBar.setVisibility(View.VISIBLE);
    } else if (conversation.state == Conversation.SEND_FAILED) {
      viewHolder.chatFailTip.setVisibility(View.VISIBLE);
      // Retry is wired only on failure: tapping the tip asks ChatActivity to resend and then
      // redraws the list.
      viewHolder.chatFailTip.setOnClickListener(new SendChatListener(conversation, ChatItem.CHAT_TYPE_FROM_TEXT));
    }

    viewHolder.sellerNameView.setText(conversation.getFromName());
    // The name line is collapsed when getFromName is null or empty.
    viewHolder.sellerNameView.setVisibility(TextUtils.isEmpty(conversation.getFromName())?View.GONE:View.VISIBLE);
    viewHolder.content.setText(conversation.Message);

    YMTImageLoader.imageloader(fromLogoUrl, viewHolder.header);

    return convertView;
  }

  /**
   * Both the frame size and the thumbnail path are derived from conversation.Message by MsgUtils,
   * while the gallery opened on tap is keyed by BigImgUrl.
   */
  private View initFromImageView(View convertView, ViewGroup parent, final Conversation conversation) {
    FromImageViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_from_image, parent, false);
      viewHolder = new FromImageViewHolder(convertView);
    } else {
      viewHolder = (FromImageViewHolder) convertView.getTag();
      viewHolder.resetView();
    }

    if (conversation.state == Conversation.SEND_ING) {
      viewHolder.chatProgressBar.setVisibility(View.VISIBLE);
    } else if (conversation.state == Conversation.SEND_FAILED) {
      viewHolder.chatFailTip.setVisibility(View.VISIBLE);
      viewHolder.chatFailTip.setOnClickListener(new SendChatListener(conversation, ChatItem.CHAT_TYPE_FROM_IMAGE));
    }

    ImageSize imageSize = MsgUtils.getImageSize(conversation.Message);
    // The params object is edited in place; the cast requires picture_layout's parent in
    // item_chat_from_image to be a LinearLayout, otherwise getView's catch turns the row blank.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.pictureView.getLayoutParams();
    params.width = imageSize.getWidth();
    params.height = imageSize.getHeight();

    String url = MsgUtils.getPath(conversation.Message);
    YMTImageLoader.imageloader(url, viewHolder.picture);
    // A new listener is set on every bind, so a recycled row opens the current message's image,
    // not the previous one's.
    viewHolder.picture.setOnClickListener(new PreviewPictureListener(conversation.BigImgUrl));

    YMTImageLoader.imageloader(fromLogoUrl, viewHolder.header);

    viewHolder.sellerNameView.setText(conversation.getFromName());
    viewHolder.sellerNameView.setVisibility(TextUtils.isEmpty(conversation.getFromName())?View.GONE:View.VISIBLE);
    return convertView;
  }



  /**
   * Message is parsed by ChatVideoEntity.from into cover URL, video URL, size and time, and those
   * drive the frame size, the cover, the time label and playback.
   */
  private View initFromVideo(View convertView, ViewGroup parent, final Conversation data){
    FromVideoViewHolder viewHolder;
    if(convertView == null){
      convertView = inflaterFactory.inflate(R.layout.item_chat_from_video,parent,false);
      viewHolder = new FromVideoViewHolder(convertView);
    } else {
      viewHolder = (FromVideoViewHolder) convertView.getTag();
      viewHolder.resetView();
    }

    if(data.state == Conversation.SEND_ING){
      viewHolder.chatProgressBar.setVisibility(View.VISIBLE);
    } else if(data.state == Conversation.SEND_FAILED){
      viewHolder.chatFailTip.setVisibility(View.VISIBLE);
      viewHolder.chatFailTip.setOnClickListener(new SendChatListener(data,ChatItem.CHAT_TYPE_FROM_VIDEO));
    }

    viewHolder.sellerNameView.setText(data.getFromName());
    viewHolder.sellerNameView.setVisibility(TextUtils.isEmpty(data.getFromName()) ? View.GONE : View.VISIBLE);

    final ChatVideoEntity videoEntity = ChatVideoEntity.from(data.Message);

    // The frame uses the video's own width and height through the two-argument getImageSize, not
    // the Message-based overload that image rows use.
    ImageSize imageSize = MsgUtils.getImageSize(videoEntity.getWidth(),videoEntity.getHeight());
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.pictureView.getLayoutParams();
    params.width = imageSize.getWidth();
    params.height = imageSize.getHeight();

    YMTImageLoader.imageloader(videoEntity.coverUrl, viewHolder.picture);
    YMTImageLoader.imageloader(fromLogoUrl, viewHolder.header);
    // videoEntity.time goes through Convert.toLong before MsgUtils.formatTime renders it for
    // timeTextView.
    viewHolder.timeTextView.setText(MsgUtils.formatTime(Convert.toLong(videoEntity.time)));

    final View coverView = viewHolder.picture;
    // The listener captures this bind's videoEntity and cover view, so a recycled row always plays
    // its current video; the cover ImageView is passed to PlayVideoActivity.open together with the
    // URLs and dimensions.
    viewHolder.playVideoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PlayVideoActivity.open((Activity) mContext,null,
        videoEntity.coverUrl,videoEntity.videoUrl,
        videoEntity.getWidth(),videoEntity.getHeight(),
        coverView);
      }
    });

    return convertView;
  }

  /**
   * Same flow as initFromVideo but for To rows: there are no send-state or name views, the header
   * uses toLogoUrl, and picture_layout's parent must be a RelativeLayout. No reset step runs on a
   * recycled row.
   */
  private View initToVideo(View convertView, ViewGroup parent, final Conversation data){
    ToVideoViewHolder viewHolder;
    if(convertView == null){
      convertView = inflaterFactory.inflate(R.layout.item_chat_to_video,parent,false);
      viewHolder = new ToVideoViewHolder(convertView);
    } else {
      viewHolder = (ToVideoViewHolder) convertView.getTag();
    }

    final ChatVideoEntity videoEntity = ChatVideoEntity.from(data.Message);

    ImageSize imageSize = MsgUtils.getImageSize(videoEntity.getWidth(),videoEntity.getHeight());
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.pictureView.getLayoutParams();
    params.width = imageSize.getWidth();
    params.height = imageSize.getHeight();

    YMTImageLoader.imageloader(videoEntity.coverUrl, viewHolder.picture);
    YMTImageLoader.imageloader(toLogoUrl, viewHolder.header);
    viewHolder.timeTextView.setText(MsgUtils.formatTime(Convert.toLong(videoEntity.time)));

    final View coverView = viewHolder.picture;
    viewHolder.playVideoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PlayVideoActivity.open((Activity) mContext,null,
            videoEntity.coverUrl,videoEntity.videoUrl,
            videoEntity.getWidth(),videoEntity.getHeight(),
            coverView);
      }
    });

    return convertView;
  }

  private View initToTextView(View convertView, ViewGroup parent, Conversation conversation) {
    ToTextViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_to_text, parent, false);
      viewHolder = new ToTextViewHolder(convertView);
    } else {
      viewHolder = (ToTextViewHolder) convertView.getTag();
    }
    String msg = conversation.Message;
    // Score messages carry [CSIMScore] markers and both tags are stripped, so
    // "[CSIMScore]5[/CSIMScore]" is shown as "5"; other messages are shown unchanged.
    if(MsgUtils.isScoreContent(msg)){
      msg = conversation.Message.replace("[/CSIMScore]","").replace("[CSIMScore]", "");
    }
    viewHolder.content.setText(msg);

    YMTImageLoader.imageloader(toLogoUrl, viewHolder.header);

    return convertView;
  }

  /**
   * Mirrors initFromImageView for To rows, with a RelativeLayout params cast, toLogoUrl for the
   * header and no progress, fail tip or name views. The picture is not cleared before the new URL
   * is loaded.
   */
  private View initToImageView(View convertView, ViewGroup parent, Conversation conversation) {
    ToImageViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_to_image, parent, false);
      viewHolder = new ToImageViewHolder(convertView);
    } else {
      viewHolder = (ToImageViewHolder) convertView.getTag();
    }

    ImageSize imageSize = MsgUtils.getImageSize(conversation.Message);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.pictureView.getLayoutParams();
    params.width = imageSize.getWidth();
    params.height = imageSize.getHeight();
    String url = MsgUtils.getPath(conversation.Message);
    YMTImageLoader.imageloader(url, viewHolder.picture);
    viewHolder.picture.setOnClickListener(new PreviewPictureListener(conversation.BigImgUrl));
    YMTImageLoader.imageloader(toLogoUrl, viewHolder.header);
    return convertView;
  }

  private View initProductView(View convertView, ViewGroup parent, ChatProduct productDataItem) {
    ProductViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_product, parent, false);
      viewHolder = new ProductViewHolder(convertView);
    } else {
      viewHolder = (ProductViewHolder) convertView.getTag();
    }
    // All product rendering is delegated to SimpleProductView.bindData.
    viewHolder.productView.bindData(productDataItem);

    return convertView;
  }

  private View initNewOrderView(View convertView, ViewGroup parent, OrderDataEntity data) {
    NewOrderViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_new_order, parent, false);
      viewHolder = new NewOrderViewHolder(convertView);
    } else {
      viewHolder = (NewOrderViewHolder) convertView.getTag();
    }

    viewHolder.orderName.setText("订单编号:" + data.OrderId);

    String orderState = OrderUtils.getBuyerOrderStatusDescription(
        data.TradingStatus,
        data.PaidInFull,
        data.Platform);
    viewHolder.orderState.setText(orderState);

    // Single-product example: TotalProductCount 3 gives "3件商品  订单应收:"; a multi-product order with
    // getMultiProductCount 2 gives "多商品订单，共2种商品  订单应收:".
    viewHolder.productCountLabel.setText(
        (data.isMultiProduct() ? ("多商品订单，共" + data.getMultiProductCount() + "种") :  data.TotalProductCount+ "件") + "商品  订单应收:");
    // With ReceivedOrderCard set, the coupon is subtracted: ExpectedTotalPayAmount 100 and
    // CouponAmount 20 show U+FFE5 followed by formatMoney of 80; without it, formatMoney of 100.
    viewHolder.price.setText("\uffe5" + (data.ReceivedOrderCard ? MsgUtils.formatMoney(data.ExpectedTotalPayAmount - data.CouponAmount)
        : MsgUtils.formatMoney(data.ExpectedTotalPayAmount)));

    // Only the first product is shown; with an empty list orderProductView is not rebound.
    if (!data.getProducts().isEmpty()) {
      viewHolder.orderProductView.bindViewData(data.getProducts().get(0));
    }

    return convertView;
  }

  /**
   * On a recycled row, reset restores priceState's text, icon and visibility, because each
   * PriceType branch below changes only one of them.
   */
  private View initOrderView(View convertView, ViewGroup parent, OldOrderData orderDataItem) {
    OrderViewHolder viewHolder;
    if (convertView == null) {
      convertView = inflaterFactory.inflate(R.layout.item_chat_order, parent, false);
      viewHolder = new OrderViewHolder(convertView);
    } else {
      viewHolder = (OrderViewHolder) convertView.getTag();
      viewHolder.reset();
    }

    YMTImageLoader.loaderRoundImage(orderDataItem.ProductPic, viewHolder.productImg);

    viewHolder.orderName.setText("订单编号:" + orderDataItem.OrderId);

    // The style line is blank when Catalog is null or empty; otherwise MsgUtils.getCatalog's
    // output follows the 商品规格: prefix.
    viewHolder.productStyle.setText(TextUtils.isEmpty(orderDataItem.Catalog) ? "" : "商品规格:" + MsgUtils.getCatalog(orderDataItem.Catalog));

    // The description may start with a tariff or shipping icon; see
    // getDescriptionWithTariffAndShipping.
    viewHolder.productDesc.setText(getDescriptionWithTariffAndShipping(orderDataItem.FreeShipping, orderDataItem.TariffType,
        orderDataItem.ProductDes));

    viewHolder.logisticsType.initDeliverType(orderDataItem.DistributionType);

    viewHolder.productCount.setText("x" + orderDataItem.ProductsNum);

    // The leave-message row is hidden when LeaveWord is empty, though its text is still set on the
    // next line.
    viewHolder.leaveLayout.setVisibility(TextUtils.isEmpty(orderDataItem.LeaveWord) ? View.GONE:View.VISIBLE);
    viewHolder.leaveMsg.setText("留言：" + orderDataItem.LeaveWord);

    // Multi-product orders take ProductCount, others ProductsNum; orderVersion1 repeats the same
    // choice for its unit price.
    int productCount = orderDataItem.IsMultiProduct ? orderDataItem.ProductCount : orderDataItem.ProductsNum;
    viewHolder.productCountLabel.setText("共"+ productCount + "件商品  应收 : ");

    String orderState = OrderUtils.getBuyerOrderStatusDescription(orderDataItem.TradingStatus,
        orderDataItem.PaidInFull,orderDataItem.Platform);
    viewHolder.orderState.setText(orderState);
    // The status color is looked up from TradingStatus alone, while the status text also depends
    // on PaidInFull and Platform.
    viewHolder.orderState.setTextColor(mContext.getResources().getColor(OrderUtils.getOrderStatusColorId(orderDataItem.TradingStatus)));

    // Branch order matters: a Platform 2 activity product shows 已享折扣 whatever its PriceType.
    // Otherwise PriceType 0 hides the label, 1 and 2 add an icon scaled by 0.8 at its start, and
    // any other value leaves the reset state.
    if (orderDataItem.Platform == 2 && orderDataItem.IsActivityProduct) {
      viewHolder.priceState.setText("已享折扣");
    }else if (orderDataItem.PriceType == 0) {
      viewHolder.priceState.setVisibility(View.GONE);
    } else if (orderDataItem.PriceType == 1) {
      viewHolder.priceState.setCompoundDrawables(
          MsgUtils.getCompoundDrawable(mContext,R.drawable.new_gust_icon, 0.8f),null, null, null);
    } else if (orderDataItem.PriceType == 2) {
      viewHolder.priceState.setCompoundDrawables(
          MsgUtils.getCompoundDrawable(mContext,R.drawable.vip_icon, 0.8f),null, null, null);
    }
    // A positive PaidAmount selects orderVersion1, which shows the paid amount and the original
    // and actual prices; zero or less falls back to orderVersion0, which shows price plus freight.
    if (orderDataItem.PaidAmount > 0) {
      orderVersion1(viewHolder, orderDataItem);
    } else {
      orderVersion0(viewHolder, orderDataItem);
    }

    return convertView;
  }

  /**
   * Only the unit price is shown. Example: Price 90 and ProductsNum 3 show formatMoney of 30 as
   * the unit price, and with Freight 10 formatMoney of 100 as the total. Math.max keeps a
   * ProductsNum of 0 from becoming the divisor.
   */
  private void orderVersion0(OrderViewHolder viewHolder, OldOrderData orderDataItem) {
    viewHolder.originalPrice.setVisibility(View.GONE);
    viewHolder.discountPrice.setVisibility(View.VISIBLE);

    String unitPrice = "\uffe5" + MsgUtils.formatMoney(orderDataItem.Price / Math.max(1, orderDataItem.ProductsNum));
    viewHolder.discountPrice.setText(unitPrice);

    String price = "\uffe5" + MsgUtils.formatMoney(orderDataItem.Price + orderDataItem.Freight);
    MsgUtils.formatPriceSpannable(mContext,price,viewHolder.price);
  }

  /**
   * discountPrice shows ActuallyPrice, originalPrice shows Price divided by the product count, and
   * the total shows PaidAmount.
   */
  private void orderVersion1(OrderViewHolder viewHolder, OldOrderData orderDataItem) {
    viewHolder.discountPrice.setVisibility(orderDataItem.PriceType == 0 ? View.GONE : View.VISIBLE);

    viewHolder.originalPrice.setVisibility(View.VISIBLE);
    // Paint.setFlags replaces the whole flag set, so passing 0 also drops anti-aliasing, which the
    // next line turns back on. Strikethrough is applied only when PriceType is non-zero, the same
    // case in which discountPrice is visible.
    viewHolder.originalPrice.getPaint().setFlags(orderDataItem.PriceType == 0 ? 0
        : Paint.STRIKE_THRU_TEXT_FLAG);
    viewHolder.originalPrice.getPaint().setAntiAlias(true);

    viewHolder.discountPrice.setText("\uffe5" + MsgUtils.formatMoney(orderDataItem.ActuallyPrice));

    int productCount = orderDataItem.IsMultiProduct ? orderDataItem.ProductCount : orderDataItem.ProductsNum;
    // Example: Price 120 on a single-product order with ProductsNum 4 shows formatMoney of 30.
    viewHolder.originalPrice.setText("\uffe5" + MsgUtils.formatMoney(orderDataItem.Price / Math.max(1, productCount)));

    String priceText = "\uffe5" + MsgUtils.formatMoney(orderDataItem.PaidAmount);
    MsgUtils.formatPriceSpannable(mContext,priceText,viewHolder.price);
  }

  /**
   * Inflates a fresh row on every call and ignores convertView, so no rating listener or star
   * state carries over from another row. If backupGradeData holds an entity under this MessageId,
   * that entity is rendered instead of the item's own, so a card submitted earlier still shows as
   * rated after the list redraws.
   */
  private View initServiceGradeView(View convertView, ViewGroup parent, ServiceGradeEntity data) {
    View itemView = inflaterFactory.inflate(R.layout.item_chat_service_grade_layout, parent, false);
    final GradeViewHolder viewHolder = new GradeViewHolder(itemView);

    ServiceGradeEntity gradeEntity;
    if (backupGradeData.containsKey(data.MessageId)) {
      gradeEntity = backupGradeData.get(data.MessageId);
    } else {
      gradeEntity = data;
    }
    viewHolder.bindData(gradeEntity);

    viewHolder.serviceGradeBar.setStar(gradeEntity.Score);

    final ServiceGradeEntity entity = gradeEntity;
    // Star changes write straight into the chosen entity and rebind the labels and submit button,
    // so the score is kept in that object until it is submitted.
    viewHolder.serviceGradeBar.setOnRatingChangeListener(new YMTRatingBar.OnRatingChangeListener() {
      @Override
      public void onRatingChange(int RatingCount) {
        entity.Score = RatingCount;
        viewHolder.bindData(entity);
      }
    });

    // Submits the entity as currently edited; backupGradeData is updated only if the request
    // succeeds.
    viewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        viewHolder.sendEvaluate(entity);
      }
    });

    return itemView;
  }

  /**
   * Prepends the eight-character placeholder "_______ " to the text. When getTariffAndShippingTip
   * returns a drawable, an ImageSpan covers the first seven characters (placeholder.length() - 1),
   * so the icon replaces the underscores and the trailing space stays as a gap before the
   * description.
   */
  public Spanned getDescriptionWithTariffAndShipping(boolean isFreeShipping, int tariffType, String content) {
    int resId = getTariffAndShippingTip(isFreeShipping,tariffType);
    // the placeholder is covered by the tariff/shipping icon
    String placeholder = "_______ ";
    String s = placeholder + content;
    SpannableString span = null;
    if (resId == -1) {
      // With no icon (-1) the placeholder is removed and the plain text is returned as a
      // SpannableString.
      s = s.replace(placeholder, "");
      span = new SpannableString(s);
    } else {
      span = new SpannableString(s);
      ImageSpan imageSpan = new ImageSpan(mContext, resId, DynamicDrawableSpan.ALIGN_BOTTOM);
      span.setSpan(imageSpan, 0, placeholder.length()-1, 24);
    }
    return span;
  }

  /**
   * Maps the two flags to an icon: (true, 0) gives mode_postage_tax, (false, 0) gives mode_tax,
   * (true, non-zero) gives mode_postage, and (false, non-zero) gives -1, meaning no icon.
   */
  public int getTariffAndShippingTip(boolean isFreeShipping, int tariffType) {
    int resId = -1;
    if (isFreeShipping && tariffType == 0) {
      resId = R.drawable.mode_postage_tax;
    } else if (tariffType == 0) {
      resId = R.drawable.mode_tax;
    } else if (isFreeShipping) {
      resId = R.drawable.mode_postage;
    }
    return resId;
  }

  /**
   * Not static, because sendEvaluate needs the adapter's mContext and backupGradeData.
   */
  class GradeViewHolder {
    @InjectView(R.id.geade_title_view) TextView geadeTitleView;
    @InjectView(R.id.tv_grade_label) TextView gradeLabel;
    @InjectView(R.id.service_grade_bar) YMTRatingBar serviceGradeBar;
    @InjectView(R.id.submit_button) TextView submitButton;

    GradeViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }


    /**
     * Once alreadyScore is true, the title switches, the submit button is hidden and the bar stops
     * taking clicks. Before that, submit is enabled only for a score above 0, so an unrated card
     * cannot be sent.
     */
    public void bindData(ServiceGradeEntity data) {
      geadeTitleView.setText(data.alreadyScore ? "我给本次服务评分" : "请给本次服务评分");
      gradeLabel.setText(MsgUtils.getLevelLabel(data.Score));
      submitButton.setVisibility(data.alreadyScore ? View.GONE: View.VISIBLE);
      submitButton.setEnabled(data.Score > 0);
      serviceGradeBar.setClickable(!data.alreadyScore);
    }

    /**
     * A loading dialog stays up while ChatRequest.sendEvaluate runs, and both callbacks dismiss
     * it.
     */
    public void sendEvaluate(final ServiceGradeEntity data) {
      final LoadingDialog loadingDialog = new LoadingDialog(mContext);
      loadingDialog.setText("评分中");
      loadingDialog.show();

      ChatRequest.sendEvaluate(data, new ResultCallback<ConformGradeResult>() {
        @Override
        public void onSuccess(ConformGradeResult result) {
          loadingDialog.dismiss();
          // On success the entity is marked rated, redrawn, cached by MessageId for later redraws,
          // and its conversation is removed through ChatDbHelper.
          data.alreadyScore = true;
          bindData(data);
          backupGradeData.put(data.MessageId, data);
          ChatDbHelper.getInstance().removeConversation(data.conversation);
        }

        @Override
        public void onError(String msg) {
          // On error the entity stays unrated and the message is toasted, so the card can be
          // submitted again.
          loadingDialog.dismiss();
          GlobalUtil.shortToast(msg);
        }
      });
    }
  }

  /**
   * The holder is stored as the row's tag, so initToVideo can reuse it for a recycled row.
   */
  static class ToVideoViewHolder {

    @InjectView(R.id.play_video_button)
    View playVideoButton;
    @InjectView(R.id.time_view)
    TextView timeTextView;
    @InjectView(R.id.header)
    FrameCircleImageView header;
    @InjectView(R.id.content)
    ImageView picture;
    @InjectView(R.id.picture_layout)
    View pictureView;

    ToVideoViewHolder(View view) {
      ButterKnife.inject(this,view);
      view.setTag(this);
    }
  }

  static class FromVideoViewHolder {

    @InjectView(R.id.chat_fail_tip)
    ImageView chatFailTip;
    @InjectView(R.id.chat_progress)
    ProgressBar chatProgressBar;
    @InjectView(R.id.play_video_button)
    View playVideoButton;
    @InjectView(R.id.time_view)
    TextView timeTextView;
    @InjectView(R.id.seller_name_view)
    TextView sellerNameView;
    @InjectView(R.id.header)
    FrameCircleImageView header;
    @InjectView(R.id.content)
    ImageView picture;
    @InjectView(R.id.picture_layout)
    View pictureView;

    FromVideoViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }

    /**
     * Hides the send-state views and clears the cover before a recycled row is rebound, so a
     * spinner, fail tip or picture from another message is not shown.
     */
    public void resetView() {
      chatFailTip.setVisibility(View.INVISIBLE);
      chatProgressBar.setVisibility(View.INVISIBLE);
      picture.setImageBitmap(null);
    }
  }


  static class ToImageViewHolder {
    @InjectView(R.id.header)
    FrameCircleImageView header;
    @InjectView(R.id.content)
    ImageView picture;
    @InjectView(R.id.picture_layout)
    View pictureView;

    ToImageViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }
  }

  static class FromImageViewHolder {
    @InjectView(R.id.header)
    FrameCircleImageView header;
    @InjectView(R.id.content)
    ImageView picture;
    @InjectView(R.id.picture_layout)
    View pictureView;
    @InjectView(R.id.chat_progress)
    ProgressBar chatProgressBar;
    @InjectView(R.id.chat_fail_tip)
    ImageView chatFailTip;
    @InjectView(R.id.seller_name_view)
    TextView sellerNameView;

    FromImageViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }

    /**
     * Same reset as the video holder: send-state views hidden and the previous picture cleared
     * before rebinding.
     */
    public void resetView() {
      chatFailTip.setVisibility(View.INVISIBLE);
      chatProgressBar.setVisibility(View.INVISIBLE);
      picture.setImageBitmap(null);
    }
  }

  static class ToTextViewHolder {
    @InjectView(R.id.header)
    FrameCircleImageView header;
    @InjectView(R.id.content)
    EmojiconTextView content;

    ToTextViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }
  }

  static class FromTextViewHolder {
    @InjectView(R.id.header)
    FrameCircleImageView header;
    @InjectView(R.id.content)
    EmojiconTextView content;
    @InjectView(R.id.chat_progress)
    ProgressBar chatProgressBar;
    @InjectView(R.id.chat_fail_tip)
    ImageView chatFailTip;
    @InjectView(R.id.seller_name_view)
    TextView sellerNameView;

    FromTextViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }

    /**
     * Only the send-state views need clearing; the name, text and avatar are overwritten on every
     * bind.
     */
    public void resetView() {
      chatFailTip.setVisibility(View.INVISIBLE);
      chatProgressBar.setVisibility(View.INVISIBLE);
    }
  }

  static class TipViewHolder {
    @InjectView(R.id.chat_tip)
    EmojiconTextView chatTip;

    TipViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }
  }

  static class OrderViewHolder {
    @InjectView(R.id.order_name) TextView orderName;
    @InjectView(R.id.order_state) TextView orderState;
    @InjectView(R.id.product_img) ImageView productImg;
    @InjectView(R.id.product_desc) TextView productDesc;
    @InjectView(R.id.product_style) TextView productStyle;
    @InjectView(R.id.logistics_type) DeliverTypeView logisticsType;
    @InjectView(R.id.original_price) TextView originalPrice;
    @InjectView(R.id.discount_price) TextView discountPrice;
    @InjectView(R.id.product_count) TextView productCount;
    @InjectView(R.id.price_state) TextView priceState;
    @InjectView(R.id.leave_msg) TextView leaveMsg;
    @InjectView(R.id.leave_layout) LinearLayout leaveLayout;
    @InjectView(R.id.product_count_label) TextView productCountLabel;
    @InjectView(R.id.price) TextView price;

    OrderViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }

    /**
     * Called only for recycled rows, from initOrderView.
     */
    public void reset() {
      priceState.setText("");
      priceState.setCompoundDrawables(null, null, null, null);
      priceState.setVisibility(View.VISIBLE);
    }
  }



  static class NewOrderViewHolder {

    @InjectView(R.id.order_name) TextView orderName;
    @InjectView(R.id.order_state) TextView orderState;
    @InjectView(R.id.product_count_label) TextView productCountLabel;
    @InjectView(R.id.price) TextView price;
    @InjectView(R.id.order_product_view) OrderProductView orderProductView;

    NewOrderViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }
  }

  static class ProductViewHolder {
    @InjectView(R.id.product_view)
    SimpleProductView productView;

    ProductViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }
  }

  static class TimeViewHolder {
    @InjectView(R.id.chat_time) TextView chatTime;
    TimeViewHolder(View view) {
      ButterKnife.inject(this, view);
      view.setTag(this);
    }
  }

  /**
   * Opens BrowsePicturesActivity over every chat image found in mList, starting at this message's
   * BigImgUrl.
   */
  private class PreviewPictureListener implements View.OnClickListener {
    private String url;

    public PreviewPictureListener(String url) {
      this.url = url;
    }

    @Override
    public void onClick(View v) {
      // The list is rebuilt on each click, so it includes messages added after the row was bound;
      // indexOf returns -1 if url is not in it.
      List<String> list = MsgUtils.getChatImages(mList);
      BrowsePicturesActivity.open(mContext, list, list.indexOf(url), v);
    }
  }

  /**
   * Retries a failed send of the given chat type.
   */
  private class SendChatListener implements View.OnClickListener {

    private Conversation conversation = null;
    private int type = 0;

    public SendChatListener(Conversation conversation, int type) {
      this.conversation = conversation;
      this.type = type;
    }

    /**
     * mContext must be a ChatActivity or the cast throws on click; notifyDataSetChanged then
     * redraws every row.
     */
    @Override public void onClick(View v) {
      ((ChatActivity) mContext).retrySend(type,conversation);
      notifyDataSetChanged();
    }
  }

}
