/*
 * Drives a RecyclerView of seller evaluations as a flat list of typed rows. Each
 * RecyclerView_ItemData carries a type that getItemViewType returns. onCreateViewHolder inflates
 * an order, product or evaluation layout, or builds a plain divider view, for that type, and
 * onBindViewHolder sends data rows to a bind method that casts the row's data to the matching
 * entity. The pageType fixed at construction (BY_ORDER or BY_PRODUCT) decides which fields product
 * and evaluation rows show. A reply button opens an input dialog, sends the reply and, on success,
 * writes it into the entity and redraws the list.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.DynamicLayout;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.model.BaseProductEvalEntity;
import com.mimevio.seller.reconstract.order.model.EvalEntity;
import com.mimevio.seller.reconstract.order.model.OrderEvalEntity;
import com.mimevio.seller.reconstract.order.model.RecyclerView_ItemData;
import com.mimevio.seller.reconstract.order.model.WrapEvalEntity;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.widgets.InputDialog;
import com.mimevio.seller.reconstract.widgets.YMTRatingBar;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商家评价RecyclerView Adapter
 */
public class OrderProductEvalAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecyclerView_ItemData> mList = new ArrayList<>();
    private LayoutInflater inflaterFactory = null;
    /**
     * Overwritten in the constructor with 10dp in pixels; it is the divider height, the short
     * line's side margins and the pull-up of an appended evaluation.
     */
    private int padding = 10;

    public static final int BY_ORDER = 0; //按照订单
    public static final int BY_PRODUCT = 1; //按照商品

    /**
     * These values must match the type stored in each RecyclerView_ItemData, because
     * getItemViewType returns that field unchanged.
     */
    public static final int ORDER_VIEW_TYPE = 0;
    public static final int PRODUCT_VIEW_TYPE = 1;
    public static final int EVAL_VIEW_TYPE = 3;
    public static final int SEPARATOR_VIEW_TYPE = 4; //分隔条
    public static final int EVAL_LINE_VIEW_TYPE = 5; //评论下的线
    public static final int LINE_VIEW_TYPE = 6; //长线

    /**
     * Compared against BY_ORDER and BY_PRODUCT in the bind methods to switch between showing specs
     * or buyer details and counts or scores.
     */
    private int pageType; //页面的显示方式，按订单还是按商品分类

    public OrderProductEvalAdapter(Context context, int pageType) {
        this.context = context;
        this.pageType = pageType;
        this.inflaterFactory = LayoutInflater.from(context);
        this.padding = DeviceUtil.dip2px(10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view;
        switch (viewType) {
            case ORDER_VIEW_TYPE: //订单
                view = this.inflater(R.layout.item_eval_order_layout, parent);
                holder = new ViewHolder(view);
                break;
            case PRODUCT_VIEW_TYPE: //商品
                view = this.inflater(R.layout.item_eval_product_layout, parent);
                holder = new ViewHolder(view);
                break;
            case EVAL_VIEW_TYPE: //评论布局
                view = this.inflater(R.layout.item_wrap_eval_layout, parent);
                holder = new ViewHolder(view);
                break;
            case SEPARATOR_VIEW_TYPE: //分隔条
                view = new View(context);
                view.setBackgroundResource(R.color.c1);
                // Full-width block, padding pixels tall, that separates groups.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, padding));
                holder = new ViewHolder(view);
                break;
            case EVAL_LINE_VIEW_TYPE:
                view = new View(context);
                view.setBackgroundResource(R.color.c3);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1);
                // One-pixel line indented by padding on both sides, drawn under evaluations;
                // LINE_VIEW_TYPE below is the same line without margins.
                lp.leftMargin = lp.rightMargin = padding;
                view.setLayoutParams(lp);
                holder = new ViewHolder(view);
                break;
            case LINE_VIEW_TYPE:
                view = new View(context);
                view.setBackgroundResource(R.color.c3);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1));
                holder = new ViewHolder(view);
                break;
            default:
                view = new View(context);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        View convertView = viewHolder.getItemView();
        switch (getItemViewType(position)) {
            case ORDER_VIEW_TYPE: //绑定订单数据
                bindOrderData(convertView, position);
                break;
            case PRODUCT_VIEW_TYPE://绑定商品数据
                bindProductData(convertView, position);
                break;
            case EVAL_VIEW_TYPE://绑定评论布局
                bindWrapEvalData(convertView, position);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定订单评论数据
     *
     * @param convertView 列表子View
     * @param position    位置索引
     */
    private void bindOrderData(View convertView, int position) {
        // The cast relies on ORDER rows holding an OrderEvalEntity; with null data nothing is
        // reset, so a recycled view keeps its previous values.
        final OrderEvalEntity data = (OrderEvalEntity) mList.get(position).getData();
        if (data != null) {
            //订单编号
            TextView orderIdView = (TextView) convertView.findViewById(R.id.order_id_view);
            orderIdView.setText("订单编号:" + data.OrderId);
            //买家用户名(点击打开聊天窗口)
            TextView buyerNameView = (TextView) convertView.findViewById(R.id.buyer_name_view);
            buyerNameView.setText(data.BuyerName);
            // A new listener is set on every bind, so a click always opens the chat for the buyer
            // of the row now shown.
            buyerNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开聊天窗口
                    MsgUtils.openChat(context, data.BuyerId);
                }
            });
            //绑定物流评分
            YMTRatingBar logisRateBar = (YMTRatingBar) convertView.findViewById(R.id.logis_rate_bar);
            logisRateBar.setStar(data.LogisticsScore);
            //绑定服务评分
            YMTRatingBar serveRateBar = (YMTRatingBar) convertView.findViewById(R.id.serve_rate_bar);
            serveRateBar.setStar(data.ServiceScore);
        }
    }

    /**
     * 绑定商品评论数据
     *
     * @param convertView 列表子View
     * @param position    子View索引位置
     */
    private void bindProductData(View convertView, int position) {
        final BaseProductEvalEntity data = (BaseProductEvalEntity) mList.get(position).getData();
        if (data != null) {
            //商品图片
            final ImageView productCoverView = (ImageView) convertView.findViewById(R.id.product_cover_view);
            YMTImageLoader.imageloader(data.ProductImg, productCoverView);
            productCoverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowsePicturesActivity.open(context, data.ProductImg, v);
                }
            });
            //商品名称
            final TextView productDescView = (TextView) convertView.findViewById(R.id.product_desc_view);
            productDescView.setText(data.ProductName);
            //商品SKU
            TextView productSkuView = (TextView) convertView.findViewById(R.id.product_sku_view);
            // By order the row shows the SKU spec, or "无" when it is empty; by product it shows
            // the total count of evaluations.
            if (pageType == BY_ORDER) { //按订单
                productSkuView.setText("商品规格:" + (TextUtils.isEmpty(data.CatalogDesc) ? "无" : data.CatalogDesc));//商品规格
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {//按商品
                productSkuView.setText("共" + data.Total + "条评价"); //共多少条评价
            }

            //根据不同的显示方式，显示评分
            final TextView gradeScoreView = (TextView) convertView.findViewById(R.id.grade_score);
            // The numeric score label appears only in product mode, while the star bar below is
            // filled in both modes.
            if (pageType == BY_PRODUCT) { //按商品分类
                gradeScoreView.setVisibility(View.VISIBLE);
                gradeScoreView.setText(data.Score + "分");
            } else {
                gradeScoreView.setVisibility(View.GONE);
            }
            //商品评分
            YMTRatingBar productRateBar = (YMTRatingBar) convertView.findViewById(R.id.product_rate_bar);
            productRateBar.setStar(data.Score);
        }
    }

    /**
     * 绑定包装评论数据
     *
     * @param convertView 列表子View
     * @param position    子View索引
     */
    private void bindWrapEvalData(View convertView, int position) {
        final WrapEvalEntity wrapEval = (WrapEvalEntity) mList.get(position).getData();
        if (wrapEval != null) {
            final EvalEntity firstEval = wrapEval.FirstEval;
            final EvalEntity appendEval = wrapEval.AppendEval;
            //初次评论布局
            View evalLayout = convertView.findViewById(R.id.eval_product_layout);
            // Grade label, buyer name and star bar show only in product mode; in order mode the
            // buyer appears on the order row instead.
            int rateVisibility = (pageType == BY_PRODUCT) ? View.VISIBLE : View.GONE; //是否显示评分
            evalLayout.findViewById(R.id.grade_label).setVisibility(rateVisibility);
            TextView buyerNameView = (TextView) evalLayout.findViewById(R.id.buyer_name_view);
            buyerNameView.setVisibility(rateVisibility);
            //初次评论控制评分的显示
            YMTRatingBar productRateBar = (YMTRatingBar) evalLayout.findViewById(R.id.product_rate_bar);
            productRateBar.setVisibility(rateVisibility);
            if (pageType == BY_PRODUCT) {
                productRateBar.setStar(wrapEval.Score);
                buyerNameView.setText(wrapEval.BuyerName);//买家名称
                buyerNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开聊天窗口
                        MsgUtils.openChat(context, wrapEval.BuyerId);
                    }
                });
            }
            //是否显示初次评论下的回复按钮
            boolean isShowReplyButton = (appendEval == null) && TextUtils.isEmpty(firstEval.ReplyContent);
            bindEvalData(evalLayout, firstEval, isShowReplyButton, false);
            //追加评价布局
            final View appendEvalLayout = convertView.findViewById(R.id.append_eval_layout);
            appendEvalLayout.setVisibility((appendEval == null) ? View.GONE : View.VISIBLE); //为null，表示无追加评价
            if (appendEval != null) {
                // The cast assumes the appended block sits in a LinearLayout; params are created
                // if missing, and the negative top margin pulls the block up by padding.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) appendEvalLayout.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                params.topMargin = -padding;
                appendEvalLayout.setLayoutParams(params);
                // The appended evaluation's button depends only on its own reply.
                isShowReplyButton = TextUtils.isEmpty(appendEval.ReplyContent);
                bindEvalData(appendEvalLayout, appendEval, isShowReplyButton, true);
            }
        }
    }

    /**
     * 绑定评论数据
     *
     * @param convertView     列表子View
     * @param data            评论数据
     * @param isShowReplyBtn  是否显示回复评论按钮
     * @param isAppend        是否为追加评价
     */
    private void bindEvalData(View convertView, final EvalEntity data, boolean isShowReplyBtn, boolean isAppend) {
        //追加评价Tag标志
        View appendEvalTagView = convertView.findViewById(R.id.append_eval_tag_view);
        appendEvalTagView.setVisibility(isAppend ? View.VISIBLE : View.GONE);
        //评论日期
        TextView commentDateView = (TextView) convertView.findViewById(R.id.eval_date_view);
        commentDateView.setText(data.EvalTime);
        final TextView contentView = (TextView) convertView.findViewById(R.id.eval_content_view); //评论内容
        // Reset to three lines on every bind, because a recycled view may have been expanded to 30
        // by the show-all button.
        contentView.setMaxLines(3);
        contentView.setText(data.EvalContent);
        contentView.setVisibility(TextUtils.isEmpty(data.EvalContent) ? View.GONE : View.VISIBLE);
        //显示全文
        final View showAllContentButton = convertView.findViewById(R.id.show_all_content_button);
        // Expanding hides the button itself and raises the limit to 30 lines.
        showAllContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                contentView.setMaxLines(30);
            }
        });
        //判断评论内容是否大于3行
        contentView.post(new Runnable() {
            @Override
            public void run() {
                DynamicLayout dynamicLayout = new DynamicLayout(contentView.getText(), contentView.getPaint(), contentView.getWidth(),
                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                int lineCount = dynamicLayout.getLineCount();
                showAllContentButton.setVisibility(lineCount > 3 ? View.VISIBLE : View.GONE);
            }
        });
        //显示评论图片
        GridView imageGridView = (GridView) convertView.findViewById(R.id.image_grid_view);
        // A new image adapter on each bind; getEvalImgs must not return null, since isEmpty is
        // called on it next.
        imageGridView.setAdapter(new CommentImageAdapter(context, data.getEvalImgs()));
        imageGridView.setVisibility(data.getEvalImgs().isEmpty() ? View.GONE : View.VISIBLE);
        //是否已经回复过
        final boolean isReplied = !TextUtils.isEmpty(data.ReplyContent);
        //评论的回复布局
        View replyEvalLayout = convertView.findViewById(R.id.reply_eval_layout);
        replyEvalLayout.setVisibility(isReplied ? View.VISIBLE : View.GONE);
        //回复评论按钮(注意：初次评论和追加评论都有回复按钮，但只能回复一次)
        View replyEvalButton = convertView.findViewById(R.id.reply_eval_button);
        replyEvalButton.setVisibility(isShowReplyBtn ? View.VISIBLE : View.GONE);
        replyEvalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //回复评论
                inputReplyContent(data);
            }
        });
        //回复评论日期
        TextView replyDateView = (TextView) convertView.findViewById(R.id.reply_date_view);
        replyDateView.setText(data.ReplyTime);
        //回复评论内容
        TextView replyContentView = (TextView) convertView.findViewById(R.id.reply_content_view);
        // The prefix is wrapped in color markup and the reply text is appended before
        // Html.fromHtml, so markup inside the reply text is rendered as well.
        replyContentView.setText(Html.fromHtml(StringUtil.addColorHTML("买手回复 : ",
                "#000000") + data.ReplyContent));
    }

    /**
     * 输入回复评论框
     *
     * @param data 评论数据
     */
    public void inputReplyContent(final EvalEntity data) {
        // Dialog of four to six input lines that closes only through its buttons; on confirm the
        // entered text is sent with replyEval.
        InputDialog.createBuilder(context).setHint("输入回复内容")
                .setLines(4, 6)
                .setCall(new Call<String, Boolean>() {
                    @Override
                    public Boolean call(String v) {
                        // Returns true for input that is blank after trimming, with a toast, and
                        // false otherwise.
                        boolean isEmpty = TextUtils.isEmpty(v.trim());
                        if (isEmpty) {
                            GlobalUtil.shortToast("回复内容不能为空");
                        }
                        return isEmpty;
                    }
                })
                .setTitle("回复评论").setTitleGravity(Gravity.LEFT).setCanceledOnTouchOutside(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            // The listener's getData supplies the text that was entered.
                            String content = (String) getData();
                            replyEval(content, data);
                        }
                    }
                }).show();
    }

    /**
     * 提交回复评论
     *
     * @param content 回复内容
     * @param data    评论数据
     */
    private void replyEval(final String content, final EvalEntity data) {
        // The blocking progress dialog is dismissed on both success and error.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        ProductHttpManager.replyEval(data.EvalId, content, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                loadingDialog.dismiss();
                // The entity is changed in place and the whole list is redrawn, so the bind
                // methods now show the reply block and hide the reply button.
                data.ReplyContent = content;//回复内容
                data.ReplyTime = result.ServerTime;
                notifyDataSetChanged(); //刷新列表
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from the row data.
        RecyclerView_ItemData itemData = mList.get(position);
        return itemData.type;
    }

    private View inflater(@LayoutRes int layoutId, ViewGroup parent) {
        return inflaterFactory.inflate(layoutId, parent, false);
    }

    /**
     * 添加数据
     *
     * @param list 列表数据
     */
    public void addList(List<RecyclerView_ItemData> list) {
        // Null is ignored. New rows are announced as an inserted range starting at the old size:
        // with 5 rows and 3 added, positions 5 to 7.
        if (list != null) {
            int oriSize = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(oriSize, list.size());
        }
    }

    /**
     * 添加单笔数据
     *
     * @param datas 数据
     */
    public void add(RecyclerView_ItemData... datas) {
        // Same as addList for varargs rows; calling it with no arguments inserts nothing.
        if (datas != null) {
            int oriSize = mList.size();
            mList.addAll(Arrays.asList(datas));
            notifyItemRangeInserted(oriSize, datas.length);
        }
    }

    /**
     * 清空所有数据
     */
    public void clearAllData() {
        // Removes every row and redraws the list.
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 列表数据为空
     *
     * @return 列表为空时返回true
     */
    public boolean isEmpty() {
        return mList == null || mList.isEmpty();
    }

    /**
     * Only exposes itemView; the bind methods look up child views with findViewById on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 获取ViewHolder对应的Item View
         *
         * @return Item View
         */
        public View getItemView() {
            return this.itemView;
        }
    }
}
