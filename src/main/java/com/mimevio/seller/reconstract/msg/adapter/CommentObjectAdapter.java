/*
 * Feeds a ListView with rows of four kinds, chosen by the type stored in each CommentObjectStruct:
 * a header for a dynamic post or a product, comment rows, and a load-more row. getView routes
 * every position through switchItem, which builds or recycles the matching view and fills it from
 * the item's data. Comment rows show who wrote to whom, using a self label for the current user.
 * On another user's comment, the user can ignore it through MsgRequest or, on product threads,
 * open a chat with a named user. Results flow back through notifyDataSetChanged, PushHelper,
 * EventBus and the optional OnInteractionListener.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.CommentActionEvent;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.reconstract.msg.MsgEvent;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.CommentObjectStruct;
import com.mimevio.seller.reconstract.msg.model.CommentsEntity;
import com.mimevio.seller.reconstract.msg.model.DynamicInforModel;
import com.mimevio.seller.reconstract.msg.model.IgnoreCommentModel;
import com.mimevio.seller.reconstract.msg.model.ProductInforModel;
import com.mimevio.seller.reconstract.msg.view.CommentDynamicDetailHeader;
import com.mimevio.seller.reconstract.msg.view.CommentProductDetailHeader;
import com.mimevio.seller.reconstract.msg.view.ICommentDetailHeader;
import com.mimevio.seller.reconstract.widgets.FrameCircleImageView;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class CommentObjectAdapter extends BasicAdapter<CommentObjectStruct> {

    private LayoutInflater layoutInflater = null;

    /**
     * Id of the signed-in user, read once in the constructor. Comparing it with comment user ids
     * decides whether a row shows the self label, the ignore action and the chat links.
     */
    private String mineId = null;

    /**
     * Id of the commented object, sent with each ignore request and carried in the MsgEvent posted
     * after a successful ignore.
     */
    private String id = null;

    /**
     * Kind of object the thread belongs to. PRODUCT turns on the chat spans in titles and selects
     * which analytics event an ignore logs.
     */
    private CommentObjectType type = CommentObjectType.OTHER;

    private Activity mContext = null;

    /**
     * One loading dialog shared by all ignore clicks; it is shown before each request and
     * dismissed in both callbacks.
     */
    private LoadingDialog dialog = null;

    /**
     * Click handler for one row's ignore label. It keeps the entity it was created for, so the
     * success callback marks that exact object as ignored.
     */
    private class OnClickIgnoreCommentListener implements View.OnClickListener {

        private CommentsEntity commentsEntity = null;

        public OnClickIgnoreCommentListener(CommentsEntity commentsEntity) {
            this.commentsEntity = commentsEntity;
        }

        @Override
        public void onClick(View v) {
            dialog.show();
            dialog.setText("忽略评论");
            // The request runs asynchronously, and umengEvent below fires as soon as it is sent,
            // whatever the outcome.
            MsgRequest.ignoreComment(commentsEntity.commentId, id, type,
                    new DataCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            dialog.dismiss();
                            IgnoreCommentModel model = (IgnoreCommentModel) data;
                            // Only a non-null model whose Result reports IgnoreResult true counts
                            // as success. Anything else goes to onFailed, which closes the dialog
                            // and toasts the failure text.
                            if (model != null && model.Result != null
                                    && model.Result.IgnoreResult) {
                                // Setting isIgnore to 1 and refreshing redraws the row with the
                                // ignored label instead of the clickable link. The comment count
                                // held by PushHelper then drops by one, and a MsgEvent tells
                                // subscribers about this object.
                                commentsEntity.isIgnore = 1;
                                notifyDataSetChanged();
                                PushHelper.getInstance().minusCount(
                                        MsgType.COMMENT, 1);
                                EventBus.getDefault().post(
                                        new MsgEvent(0, id)
                                );
                            } else {
                                onFailed("忽略评论失败！");
                            }
                        }

                        @Override
                        public void onFailed(String failMsg) {
                            dialog.dismiss();
                            GlobalUtil.shortToast(failMsg);
                        }
                    });
            umengEvent();
        }
    }

    /**
     * Needs an Activity for the inflater, the loading dialog and opening chats. The current user
     * id is captured here once, so this adapter does not see a later change of signed-in user.
     */
    public CommentObjectAdapter(Activity context, String id,
                                CommentObjectType type) {
        mContext = context;
        this.id = id;
        this.type = type;
        layoutInflater = context.getLayoutInflater();
        mineId = AccountService.getInstance().getUserId();
        dialog = new LoadingDialog(context);
    }

    /**
     * Optional and may be null. The click paths check it before use, and it is handed unchanged to
     * header views on each refresh.
     */
    OnInteractionListener listener;

    public void setOnInteractionListener(OnInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception while building a row, such as a cast failing because struct.data does not
     * match its type, yields an empty View instead of crashing the list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            view = switchItem(position, convertView, parent);
        } catch (Exception e) {
            view = new View(mContext);
        }
        return view;
    }

    private View switchItem(int position, View convertView, ViewGroup parent)
            throws Exception {
        CommentObjectStruct struct = getItem(position);

        // type 0 is a comment row, type 3 is the load-more row
        if (struct.type == CommentObjectType.DYNAMIC.getKey()) {
            return initDynamicItem(convertView,
                    (DynamicInforModel.Data) struct.data);
        } else if (struct.type == CommentObjectType.PRODUCT.getKey()) {
            return initProductItem(convertView,
                    (ProductInforModel.Data) struct.data);
        } else if (struct.type == CommentObjectStruct.COMMENT_DATA) {
            return initCommentItem(convertView, parent,
                    (CommentsEntity) struct.data, position);
        } else if (struct.type == CommentObjectStruct.LOAD_MORE) {
            return initLoadMoreItem(convertView, parent);
        } else {
            // Types outside the four handled cases render as an empty View.
            return new View(mContext);
        }
    }

    /**
     * Header state set through initHeadStatus and passed to every header refresh; changes show
     * only when the header row is next rebound.
     */
    private int totalMessage;
    private boolean sendButtonStatus;

    /**
     * The view is cast to ICommentDetailHeader for refresh, so a recycled convertView must be a
     * header. ListView only passes back views of the same item view type, which keeps this true.
     */
    private View initDynamicItem(View convertView,
                                 DynamicInforModel.Data dynamicEntity) {
        if (convertView == null) {
            convertView = new CommentDynamicDetailHeader(mContext);
        }
        ((ICommentDetailHeader) convertView).refresh(dynamicEntity, listener, totalMessage, sendButtonStatus);
        return convertView;
    }

    private View initProductItem(View convertView,
                                 ProductInforModel.Data productEntity) {
        if (convertView == null) {
            convertView = new CommentProductDetailHeader(mContext);
        }
        ((ICommentDetailHeader) convertView).refresh(productEntity, listener, totalMessage, sendButtonStatus);
        return convertView;
    }

    private View initCommentItem(View convertView, ViewGroup parent,
                                 final CommentsEntity commentsEntity, int position) {
        ViewHolder viewHolder = null;
        // A recycled view is reused only if its tag is a ViewHolder, which the ViewHolder
        // constructor sets; otherwise a fresh row is inflated.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = layoutInflater.inflate(
                    R.layout.comments_entity_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Clearing first matters because the lines below set the ignore link, its listener and
            // the title drawable only in some cases. Without it, a recycled row could keep another
            // comment's ignore link.
            viewHolder.resetView();
        }
        viewHolder.commentDate.setText(commentsEntity.getFormatDate());
        viewHolder.commentContent.setText(commentsEntity.content);

        // Own comments get no ignore label at all. For other users' comments, isIgnore 0 shows a
        // clickable link plus a marker drawable on the title, and 1 and 2 show fixed status texts.
        // Any other value leaves the label blank.
        if (!commentsEntity.userId.equals(mineId)) {
            if (commentsEntity.isIgnore == 0) {
                viewHolder.commentIgnore.setText(Html
                        .fromHtml("<font color='#cc3333'><u>忽略</u></font>"));
                viewHolder.commentIgnore
                        .setOnClickListener(new OnClickIgnoreCommentListener(
                                commentsEntity));
                Drawable drawable = MsgUtils.getCompoundDrawable(mContext, R.drawable.circle_sel);
                viewHolder.commentTitle.setCompoundDrawables(drawable, null, null, null);
            } else if (commentsEntity.isIgnore == 1) {
                viewHolder.commentIgnore.setText("已忽略");
            } else if (commentsEntity.isIgnore == 2) {
                viewHolder.commentIgnore.setText("已回复");
            }
        }
        YMTImageLoader.imageloader(commentsEntity.userLogo, viewHolder.userAvatar);
        // A new listener is set on every bind, replacing the recycled one. It reads item 0 as the
        // thread header and acts only on product threads for someone else's comment. It then
        // notifies the listener with CommentActionEvent(1), opens a chat about that product and
        // logs the analytics event.
        viewHolder.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentObjectStruct struct = getItem(0);
                if (struct.data != null
                        && struct.data instanceof ProductInforModel.Data) {
                    if (!mineId.equals(commentsEntity.userId)) {
                        if (listener != null) {
                            listener.onInteraction(new CommentActionEvent(1));
                        }
                        ProductInforModel.Data product = (ProductInforModel.Data) struct.data;
                        MsgUtils.openChat(mContext, commentsEntity.userId,
                                new ChatProduct(product));
                        UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_BUYER_F_G_D_CLICK);
                    }
                }
            }
        });
        viewHolder.commentTitle.setText(getSpan(commentsEntity));
        // LinkMovementMethod lets the OpenChatSpan ranges in the title receive taps.
        viewHolder.commentTitle.setMovementMethod(LinkMovementMethod
                .getInstance());
        // setMovementMethod makes the TextView focusable, so focus is switched off again
        // afterwards.
        viewHolder.commentTitle.setFocusable(false);
        // Hides the divider under the final row: with 5 items, only position 4 gets GONE.
        viewHolder.line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Inflates a new load-more row on every call, without using convertView.
     */
    private View initLoadMoreItem(View convertView, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.load_more_layout, parent, false);
    }

    /**
     * The struct's type is used directly as the view type. Since getViewTypeCount returns 4, every
     * type value must lie in 0 to 3 for ListView recycling.
     */
    @Override
    public int getItemViewType(int position) {
        CommentObjectStruct struct = getItem(position);
        return struct.type;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Turns the HTML prefix into styled text and, on product threads only, makes the author and
     * addressee names tappable. Each span covers the first occurrence of the name. For author Ann
     * replying to Bo the text is "Ann @ Bo:", so Ann gets range 0 to 3 and Bo gets 6 to 8. A name
     * that is not found gets no span.
     */
    private SpannableString getSpan(CommentsEntity commentsEntity) {
        SpannableString spanableInfo = new SpannableString(
                Html.fromHtml(getReplyPrefix(commentsEntity)));
        if (type == CommentObjectType.PRODUCT) {
            String temp = spanableInfo.toString();
            // Concatenating with an empty string turns a null name into the text null before the
            // search.
            int index = temp.indexOf("" + commentsEntity.userName);
            if (index != -1) {
                spanableInfo.setSpan(new OpenChatSpan(commentsEntity.userId),
                        index, index + commentsEntity.userName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = temp.indexOf("" + commentsEntity.toUserName);
            if (index != -1) {
                spanableInfo.setSpan(new OpenChatSpan(commentsEntity.toUserId),
                        index, index + commentsEntity.toUserName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spanableInfo;
    }

    /**
     * Tappable name range in a comment title; id is the user the name belongs to.
     */
    private class OpenChatSpan extends ClickableSpan {
        private String id = null;

        public OpenChatSpan(String id) {
            this.id = id;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super skips the default link colour and underline, so the colour set by
            // the font tag stays.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Same header check as the avatar click: nothing happens unless item 0 holds product
            // data. Inside it, every tap notifies the listener and logs the analytics event. A
            // chat opens only for a real other user, meaning an id that is not null, not "0" and
            // not the current user.
            CommentObjectStruct struct = getItem(0);
            if (struct.data != null
                    && struct.data instanceof ProductInforModel.Data) {

                if (listener != null) {
                    listener.onInteraction(new CommentActionEvent(1));
                }

                if (id != null && !"0".equals(id) && !id.equals(mineId)) {
                    ProductInforModel.Data product = (ProductInforModel.Data) struct.data;
                    MsgUtils.openChat(mContext, id, new ChatProduct(product));
                }
                UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_BUYER_F_G_D_CLICK);
            }
        }
    }

    /**
     * Builds the "author @ addressee:" prefix as HTML, replacing the current user's name with the
     * self label. Without a real addressee (empty or "0") it is just the author. With one, me to
     * other gives self @ addressee, other to me gives author @ self, and other to other gives
     * author @ addressee. Me to me falls to the last branch and shows the author name alone.
     * Example: user 7 viewing a reply from 5 to 7 gets prefix1 + " @ " + self label + ":".
     */
    private String getReplyPrefix(CommentsEntity commentsEntity) {
        String prefix = null;
        String prefix1 = getColorSpan(commentsEntity.userName, "#5474af");
        String prefix2 = getColorSpan("我", "#383838");
        String prefix3 = getColorSpan(" @ ", "#9b9b9b");
        if (!TextUtils.isEmpty(commentsEntity.toUserId)
                && !commentsEntity.toUserId.equals("0")) {
            if (commentsEntity.userId.equals(mineId)
                    && !commentsEntity.toUserId.equals(mineId)) {
                prefix = prefix2
                        + prefix3
                        + getColorSpan(commentsEntity.toUserName, "#5474af");
            } else if (!commentsEntity.userId.equals(mineId)
                    && commentsEntity.toUserId.equals(mineId)) {
                prefix = prefix1 + prefix3 + prefix2;
            } else if (!commentsEntity.userId.equals(mineId)
                    && !commentsEntity.toUserId.equals(mineId)) {
                prefix = prefix1
                        + prefix3
                        + getColorSpan(commentsEntity.toUserName, "#5474af");
            } else {
                prefix = prefix1;
            }
        } else {
            if (commentsEntity.userId.equals(mineId)) {
                prefix = prefix2;
            } else {
                prefix = prefix1;
            }
        }
        return prefix + ":";
    }

    /**
     * Wraps text in a font tag of the given colour. String.valueOf turns null into the text null,
     * and htmlEncode escapes the text, so a name containing markup characters shows literally
     * instead of altering the HTML.
     */
    private String getColorSpan(String text, String color) {
        return "<font color='" + color + "'>" + TextUtils.htmlEncode(String.valueOf(text)) + "</font>";
    }

    /**
     * Chooses the ignore analytics event by thread type: product threads log one event, every
     * other type logs the second.
     */
    private void umengEvent() {
        String eventType = null;
        if (CommentObjectType.PRODUCT == type) {
            eventType = UmengEventType.S_BTN_IGNORE_COMMENTS_F_G_D_CLICK;
        } else {
            eventType = UmengEventType.S_BTN_IGNORE_COMMENTS_F_M_D_CLICK;
        }
        UmentEventUtil.onEvent(mContext, eventType);
    }

    /**
     * Only stores the values; the caller has to trigger a redraw for the header to show them. A
     * null sendButtonStatus throws when unboxed into the boolean field.
     */
    public void initHeadStatus(int totalMessage, Boolean sendButtonStatus) {
        this.totalMessage = totalMessage;
        this.sendButtonStatus = sendButtonStatus;
    }

    /**
     * Holds a comment row's views. The ButterKnife injector fills the fields from the row, and the
     * constructor tags the row with this holder so initCommentItem can recognise it when recycled.
     */
    public class ViewHolder {

        @InjectView(R.id.comment_user_avatar)
        FrameCircleImageView userAvatar;
        @InjectView(R.id.comment_title)
        TextView commentTitle;
        @InjectView(R.id.comment_date)
        TextView commentDate;
        @InjectView(R.id.comment_content)
        EmojiconTextView commentContent;
        @InjectView(R.id.comment_ignore)
        TextView commentIgnore;
        @InjectView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        /**
         * Undoes every state that initCommentItem sets conditionally or per row, so a recycled row
         * starts blank: the texts, the title drawable, the ignore click handler and the divider
         * visibility.
         */
        private void resetView() {
            commentTitle.setText("");
            commentTitle.setCompoundDrawables(null, null, null, null);
            commentDate.setText("");
            commentContent.setText("");
            commentIgnore.setText("");
            commentIgnore.setOnClickListener(null);
            line.setVisibility(View.VISIBLE);
        }
    }
}
