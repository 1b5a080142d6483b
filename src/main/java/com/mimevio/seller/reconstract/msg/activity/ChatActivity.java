/*
 * Runs a chat screen with one contact: it reads the contact id, an optional question and an
 * optional order or product card from the launching Intent, then builds a ChatController for
 * sending and a ChatDataController for loading history. Loaded conversations come back through a
 * ResultCallback and are bound into the shared ChatAdapter. Pull-to-refresh, matching push
 * broadcasts and returning to the foreground each trigger another load. Pickers for pictures,
 * products, orders, phrases and video return through onActivityResult and are sent from there.
 * initParams must run before initViews, because initViews hands contactId and the serialized
 * attachment to the new controllers.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.AppLifecycleMonitor;
import com.mimevio.seller.reconstract.common.CallBack;
import com.mimevio.seller.reconstract.common.CallHandler;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.YmtRecordVideo;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.live.manager.YmtVideoUploader;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.ChatAdapter;
import com.mimevio.seller.reconstract.msg.controller.ChatController;
import com.mimevio.seller.reconstract.msg.controller.ChatDataController;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.Attach;
import com.mimevio.seller.reconstract.msg.model.ChatItem;
import com.mimevio.seller.reconstract.msg.model.ChatModel;
import com.mimevio.seller.reconstract.msg.model.ChatVideoEntity;
import com.mimevio.seller.reconstract.msg.model.Conversation;
import com.mimevio.seller.reconstract.msg.model.OldOrderData;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.reconstract.msg.model.SendChatResult;
import com.mimevio.seller.reconstract.msg.model.Session;
import com.mimevio.seller.reconstract.msg.view.ChatActionMore;
import com.mimevio.seller.reconstract.msg.view.MultiInputPanel;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.ui.activity.BuyerOrderListActivity;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.ui.ProductListActivity;
import com.mimevio.seller.reconstract.product.view.ProductShareDialog;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.TouchInterceptor;
import com.mimevio.seller.reconstract.ylog.YLoggerFactory;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.JsonUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends BaseActivity implements AppLifecycleMonitor.AppFrontBackSwitchListener {
    @InjectView(R.id.TouchInterceptor)
    TouchInterceptor touchInterceptor;
    @InjectView(R.id.chat_list)
    PullToRefreshListView listView;
    @InjectView(R.id.title_View)
    TextView titleView;
    @InjectView(R.id.busy_tip_view)
    TextView busyTipView;
    @InjectView(R.id.input_edit_text)
    EmojiconEditText inputEditText;
    @InjectView(R.id.multi_input_panel)
    MultiInputPanel multiInputPanel;
    @InjectView(R.id.history_order)
    View historyOrder;
    @InjectView(R.id.more_button)
    View moreButton;
    @InjectView(R.id.open_products_button)
    View openProductsButton;
    @InjectView(R.id.phrase_picker)
    View phrasePicker;
    @InjectView(R.id.open_video_button)
    View recordVideoButton;

    /**
     * Request codes that onActivityResult uses to tell the returning pickers apart; gallery and
     * video results use codes from SelectPictureUtils and YmtRecordVideo instead.
     */
    private static final int TAKE_PICTURE_CODE = 1;
    private static final int TAKE_PRODUCT_CODE = 899;
    private static final int TAKE_ORDER_CODE = 900;
    private static final int TAKE_PHRASE_CODE = 35;

    private String contactId = null;
    private String contactName = null;

    private String attach = null; //订单，商品， 商品组合序列化的字符串信息
    private String question = null;
    private String questionId = null;
    public static final String IS_FROM_SHARE = "IS_FROM_SHARE";
    private boolean isFromShare = false;

    private ChatAdapter chatAdapter = null;
    private ChatController chatController = null;
    private ChatDataController dataController = null;

    /**
     * Path the camera writes its photo to; it is set before launching the camera and survives
     * activity recreation through onSaveInstanceState, so the result can still find the file.
     */
    private String imagePath = null;
    /**
     * Mirrors the session's IsImportant flag; 1 makes the more-menu offer to remove the mark.
     */
    private int isImportant = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(true);
        setContentView(R.layout.activity_chat_list_layout);
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, UmengEventType.S_PG_DIALOG_BOX);
        createPage("sixinxiangqingye", "sixinxiangqingye");
        // Restores the camera target path so a photo taken while the activity was recreated can
        // still be sent on return.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
        }
        initParams(getIntent());
        initViews();
        AppLifecycleMonitor.getInstance().addAppFrontBackSwitchListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onDestroy() {
        AppLifecycleMonitor.getInstance().removeAppActiveChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity re-reads the new Intent and rebuilds both controllers and the adapter,
        // so the screen switches to the new contact.
        initParams(intent);
        initViews();
    }

    private void initParams(Intent intent) {
        this.contactId = intent.getStringExtra("data://curr_contact_id");
        // contactName stays at its previous value when the contact isn't in the local database;
        // bindSessionView may overwrite it later.
        Contact contact = ChatDbHelper.getInstance().getContact(this.contactId);
        if (contact != null) {
            this.contactName = contact.getContactName();
        }
        this.questionId = intent.getStringExtra("data://curr_question_id");
        this.question = intent.getStringExtra("data://curr_question");
        isFromShare = intent.getBooleanExtra(IS_FROM_SHARE, false);
        Attach attachMsg = null;
        String serialOrder = intent.getStringExtra("data://curr_serial_order");
        // The literal string "null" is treated the same as a missing extra.
        if (!TextUtils.isEmpty(serialOrder) && !"null".equals(serialOrder)) {
            attachMsg = new Attach();
            // 1: order card
            attachMsg.Type = 1;
            if (MimevioEnvironment.isOpenNewOrderCard()) {
                attachMsg.Content = serialOrder;
            } else {
                attachMsg.Content = MsgUtils.newOrder2OldOrder(serialOrder);
            }
        }

        String serialProduct = intent.getStringExtra("data://curr_serial_product");
        // A product card is checked after the order card, so when both extras are present the
        // product replaces the order.
        if (!TextUtils.isEmpty(serialProduct) && !"null".equals(serialProduct)) {
            attachMsg = new Attach();
            // 5: product card
            attachMsg.Type = 5;
            attachMsg.Content = serialProduct;
        }

        // Reset first so a new Intent without a card doesn't reuse the previous one; the single
        // card is wrapped in a list before it is turned into JSON.
        this.attach = null;
        if (attachMsg != null) {
            List<Attach> attachs = new ArrayList<>();
            attachs.add(attachMsg);
            this.attach = JsonUtil.toJson(attachs);
        }
    }

    private void initViews() {
        chatAdapter = new ChatAdapter(this);
        chatController = new ChatController(this, contactId);
        chatController.setAdapter(chatAdapter);
        chatController.setAttach(this.attach);
        chatController.setQuestion(questionId, question);
        //dataController
        dataController = new ChatDataController(this, contactId);
        dataController.setCallBack(new ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> data) {
                listView.onRefreshComplete();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                listView.onRefreshComplete();
                GlobalUtil.shortToast(msg);
            }
        });
        titleView.setText(TextUtils.isEmpty(contactName) ? "会话" : contactName);
        inputEditText.setFilters(new InputFilter[]{new LengthFilter(1000)});

        // The service contact and temporarily logged-in accounts both get a reduced screen: the
        // four extra actions are hidden and tapping a card opens nothing.
        boolean isYmtService = contactId.equals(MsgUtils.getServiceId()) || getAccount().isTempLogined();
        historyOrder.setVisibility(isYmtService ? View.GONE : View.VISIBLE);
        openProductsButton.setVisibility(isYmtService ? View.GONE : View.VISIBLE);
        phrasePicker.setVisibility(isYmtService ? View.GONE : View.VISIBLE);
        moreButton.setVisibility(isYmtService ? View.GONE : View.VISIBLE);

        recordVideoButton.setVisibility(MimevioEnvironment.canSendVideoChat() ? View.VISIBLE : View.GONE);
        // More actions and the input panel stay disabled until bindViewData receives a chat
        // session from the data controller.
        moreButton.setClickable(false);
        multiInputPanel.setEnabled(false);
        multiInputPanel.setOnPanelEventListener(new MultiInputPanel.OnPanelEventListener() {
            @Override
            public void onPanelOpened() {
                scrollBottom();
            }
        });
        // Any touch on the intercepted area closes the input panel; returning false lets the touch
        // continue to the views underneath.
        touchInterceptor.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                multiInputPanel.closeInput();
                return false;
            }
        });
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return copyText((ChatItem) chatAdapter.getItem(position));
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling the list asks the data controller for more history; onRefreshComplete in
                // the callback ends the spinner on both success and error.
                dataController.request();
            }
        });
        listView.setAdapter(chatAdapter);
        final boolean isYmtServiceFinal = isYmtService;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!isYmtServiceFinal) {
                    ChatItem chatItem = (ChatItem) chatAdapter.getItem(position);
                    openAttachCard(chatItem);
                }
            }
        });
        // Initial load; results arrive through the ResultCallback registered above.
        dataController.request();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so chatController exists and already holds the attachment that the
        // share dialog reads its product from.
        toShare();
    }

    private void toShare() {
        if (isFromShare) {
            ProductShareDialog.builder(this)
                    .bindData(chatController.getAttachProduct())
                    .setCallBack(new OnInteractionListener<String>() {
                        @Override
                        public void onInteraction(String title) {
                            // The title chosen in the dialog is sent as a text message through the
                            // controller that holds the product attachment.
                            sendText(title);
                        }
                    }).show();
        }
    }

    private void bindData(List<Conversation> list) {
        if (list != null) {
            Session session = dataController.getSession();
            // Session-level state (busy flag, online flag, logos) is refreshed on every load,
            // before the rows are bound.
            bindViewData(dataController.getChatSession());
            long timestamp = dataController.getTimestamp();
            // A timestamp of 0 marks a fresh load, so counting starts at 0; otherwise start is the
            // row count before binding.
            int start = timestamp == 0 ? 0 : chatAdapter.getCount();
            chatController.bindData(list, session, timestamp);
            // selection is the number of rows this bind added: with 20 rows and a nonzero
            // timestamp, growing to 35 gives start 20 and selection 15. With timestamp 0 it is the
            // whole count, aimed at the bottom of the list.
            int selection = chatAdapter.getCount() - start;
            listView.getRefreshableView().setSelection(selection);
        }
    }

    private void bindViewData(ChatModel chatSession) {
        if (chatSession != null) {
            bindSessionView(chatSession.Session);
            // Typing and sending are disabled while the session is marked busy.
            multiInputPanel.setEnabled(!chatSession.IsBusy);
            moreButton.setClickable(true);
            String tip = "占线中,客服" + chatSession.BusyCsName + "正在与当前客户聊天";
            boolean allowServiceTip = contactId.equals(MsgUtils.getServiceId());
            // When the other side is offline the busy text is replaced by the environment's
            // offline message and the tip background is changed.
            if (!chatSession.YangOnline) {
                tip = MimevioEnvironment.getIMOnlineMsg();
                busyTipView.setBackgroundColor(0x55646464);
            }
            busyTipView.setText(tip);
            // The tip is shown only for the service contact, and only when the session is busy or
            // offline.
            busyTipView.setVisibility(!allowServiceTip || (!chatSession.IsBusy && chatSession.YangOnline
                    ) ? View.GONE : View.VISIBLE);
        }
    }

    public void bindSessionView(Session session) {
        if (session != null) {
            this.isImportant = session.IsImportant;
            // The title and contactName both become the session's ToLoginId; orderHistory later
            // passes contactName to the buyer order list.
            titleView.setText(this.contactName = session.ToLoginId);
            chatAdapter.setChatLogo(session.FromLogoUrl, session.ToLogoUrl);
        }
    }

    public boolean copyText(ChatItem chatItem) {
        // only text-based items (types 3 and 4) can be copied
        if (chatItem.chatType == ChatItem.CHAT_TYPE_FROM_TEXT || chatItem.chatType == ChatItem.CHAT_TYPE_TO_TEXT) {
            Conversation conversation = (Conversation) chatItem.data;
            MsgUtils.copy(this, conversation.Message);
            GlobalUtil.shortToast("已复制到粘贴板");
        }
        // Always returns false, so the long press is never reported as handled, even after
        // copying.
        return false;
    }

    private void openAttachCard(ChatItem chatItem) {
        // 5: product card; 1: old order card; 8: new order card
        if (chatItem.chatType == ChatItem.CHAT_TYPE_PRODUCT) {
            ChatProduct chatProduct = (ChatProduct) chatItem.data;
            ProductUtils.openProductDetail(this, chatProduct.productId);
        } else if (chatItem.chatType == ChatItem.CHAT_TYPE_ORDER || chatItem.chatType == ChatItem.CHAT_TYPE_NEW_ORDER) {
            String orderId = null;
            if (chatItem.chatType == ChatItem.CHAT_TYPE_ORDER) {
                OldOrderData orderData = (OldOrderData) chatItem.data;
                orderId = orderData.OrderId;
            } else {
                OrderDataEntity orderData = (OrderDataEntity) chatItem.data;
                orderId = orderData.OrderId;
            }
            OrderDetailActivity.open(this, orderId);
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_ORDER_F_D_B_CLICK);
        }
    }

    public void sendText(String text) {
        this.chatController.sendTextConversation(text);
    }

    public void sendImage(String filePath) {
        this.chatController.sendImageConversation(filePath);
    }

    public void retrySend(int chatType, Conversation conversation) {
        // The post time is reset to now before resending. Only the three outgoing types are
        // retried; any other type is ignored.
        conversation.LongPostTime = MimevioTime.getCurrentTime();
        // 3: text, 6: image, 10: video
        if (chatType == ChatItem.CHAT_TYPE_FROM_TEXT) {
            this.chatController.sendTextConversation(conversation, null);
        } else if (chatType == ChatItem.CHAT_TYPE_FROM_IMAGE) {
            this.chatController.sendImageConversation(conversation);
        } else if (chatType == ChatItem.CHAT_TYPE_FROM_VIDEO) {
            this.chatController.sendVideoConversation(conversation);
        }
    }

    /**
     * 底部
     */
    public void scrollBottom() {
        // Counts rows of the inner ListView, which may include header rows added by the
        // pull-to-refresh wrapper; the last position is count - 1.
        int count = listView.getRefreshableView().getCount();
        if (count > 0) {
            listView.getRefreshableView().setSelection(count - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored; each branch reads the extra that its own picker
        // returns.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PICTURE_CODE) {
                sendImage(imagePath);
            } else if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {
                List<String> imagePaths = data.getStringArrayListExtra("select_result");
                if (imagePaths != null && !imagePaths.isEmpty()) {
                    // Each selected picture is sent as its own image message; empty paths are
                    // skipped.
                    for (String imagePath : imagePaths) {
                        if (!TextUtils.isEmpty(imagePath)) {
                            sendImage(imagePath);
                        }
                    }
                } else {
                    GlobalUtil.shortToast("图片地址为空");
                }
            } else if (requestCode == TAKE_PRODUCT_CODE) {
                final List<ChatProduct> products = MsgUtils.toChatProduct((List) data.getSerializableExtra
                        ("PRODUCT_LIST"));
                // The attachment is set and the text sent only inside the callback, after the
                // product prices have been corrected for this contact.
                MsgUtils.correctProductPrice(this.contactId, new CallHandler() {
                    @Override
                    public void handle() {
                        attach = MsgUtils.getProductPackage(products);
                        chatController.setAttach(attach);
                        sendText("商品分享");
                    }
                }, products.toArray(new ChatProduct[products.size()]));
            } else if (requestCode == TAKE_ORDER_CODE) {
                OrderDataEntity orderData = (OrderDataEntity) data.getSerializableExtra("ORDER_DATA");
                // setAttach must come before sendText so that the share text goes out with the
                // order card attached.
                attach = MsgUtils.getOrderPackage(orderData);
                this.chatController.setAttach(attach);
                sendText("订单分享");
            } else if (requestCode == TAKE_PHRASE_CODE) {
                String content = data.getStringExtra("data://RESULT_DATA");
                // A chosen phrase only fills the input box; the user still has to press send.
                inputEditText.setText(content);
            } else if (requestCode == YmtRecordVideo.QUPAI_RECORD_REQUEST) {
                String path = data.getStringExtra("output_path");
                sendVideo(path);
            }
        }
    }

    private void sendVideo(final String videoPath) {
        // The video is sent only after the upload succeeds; the two returned strings and the local
        // path are packed into the message by ChatVideoEntity.
        YmtVideoUploader.from(this).upload(videoPath, new ResultCallback<Pair<String, String>>() {
            @Override
            public void onSuccess(Pair<String, String> data) {
                String video = ChatVideoEntity.from(videoPath, data);
                chatController.sendVideoConversation(video);
            }
        });
    }

    @OnClick(R.id.send_button)
    void clickSendButton() {
        // Leading and trailing whitespace is dropped, so input made only of spaces counts as
        // empty.
        String content = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            GlobalUtil.shortToast("发送的消息不能为空哦！");
        } else {
            // The non-cancelable dialog blocks input until either callback dismisses it.
            mLoadingDialog.setText("消息发送中");
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
            chatController.sendTextConversation(content, new CallBack<SendChatResult, List<String>>() {
                @Override
                public void onSuccess(SendChatResult sendChatResult) {
                    mLoadingDialog.dismiss();
                    inputEditText.setText("");
                }

                @Override
                public void onError(List<String> words) {
                    mLoadingDialog.dismiss();
                    // On failure the input keeps its text and the returned words are handed to the
                    // edit text for marking.
                    inputEditText.bindSensitiveWords(words);
                }
            });
            // The click is logged right after the send starts, whatever its outcome.
            Map<String, String> params = new HashMap<>();
            params.put("buyer_id", contactId);
            YLoggerFactory.clickEvent("fasong", params, "sixinxiangqingye");
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_SEND_F_D_B_CLICK);
        }
    }

    @OnClick(R.id.more_button)
    public void moreAction(View view) {
        ChatActionMore.from(view)
                .setMarkLabel(isImportant == 1 ? "取消标记" : "标为重要")
                .setListener(new OnInteractionListener<Integer>() {
                    @Override
                    public void onInteraction(Integer markType) {
                        // Menu choice 1 reports the contact; any other choice toggles the
                        // important mark, and isImportant takes the status returned by the
                        // controller.
                        if (markType == 1) {
                            chatController.reportAD();
                        } else {
                            chatController.markImportantContact(new OnInteractionListener<Integer>() {
                                @Override
                                public void onInteraction(Integer status) {
                                    isImportant = status;
                                }
                            });
                        }
                    }
                }).show();
    }

    @OnClick(R.id.history_order)
    public void orderHistory() {
        BuyerOrderListActivity.open(this, contactName, TAKE_ORDER_CODE);
    }

    @OnClick(R.id.open_products_button)
    public void openProducts() {
        ProductListActivity.open(this, TAKE_PRODUCT_CODE);
    }

    @OnClick(R.id.open_video_button)
    public void openRecordVideo() {
        YmtRecordVideo.startChatRecord(this);
    }

    @OnClick(R.id.open_camera_button)
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name uses the current time in milliseconds, so each photo gets its own path
        // under the image root.
        imagePath = MsgUtils.getImageRootPath() + System.currentTimeMillis() + ".jpg";
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        startActivityForResult(takePictureIntent, TAKE_PICTURE_CODE);
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_TAKEPICS_F_D_B_CLICK);
    }

    @OnClick(R.id.open_grallery_button)
    public void openGrallery() {
        // The result arrives in onActivityResult under SelectPictureUtils.REQUEST_IMAGE.
        SelectPictureUtils.selectorMultiPicture(this, null, 9);
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_ALBUM_F_D_B_CLICK);
    }

    @OnClick(R.id.phrase_picker)
    public void showPicturePanel() {
        // The input panel is closed before the phrase screen opens.
        multiInputPanel.closeInput();
        ChatPhraseActivity.open(this, TAKE_PHRASE_CODE);
    }

    @Override
    protected String[] listReceiveActions() {
        // Only broadcasts with the CHAT action name reach onMessageReceive.
        return new String[]{MsgType.CHAT.name()};
    }

    @Override
    protected void onMessageReceive(String action, String msg, Serializable obj) {
        super.onMessageReceive(action, msg, obj);
        PushEntity pushEntity = (PushEntity) obj;
        // Only pushes addressed to this contact reload the conversation; a null object or another
        // contact is ignored.
        if (pushEntity != null && contactId.equals(pushEntity.toUserId)) {
            dataController.restart();
        }
    }

    @Override
    public void onFrontBackSwitch(int frontBackflag) {
        // 1: app came back to the foreground
        if (frontBackflag == 1) {
            // Reloads only when no message is being sent and this activity is the current one, so
            // a send in progress isn't interrupted.
            if (!chatController.isSendingMsg && ActivityManager.currentActivity() == this) {
                dataController.restart();
            }
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // The activity closes only when hideInputPanel returns true; otherwise the press is used
        // up by the input panel.
        if (multiInputPanel.hideInputPanel()) {
            notifyContactChange();
            AppLifecycleMonitor.getInstance().removeAppActiveChangeListener(this);
            super.onBackPressed();
        }
    }


    public void notifyContactChange() {
        // Broadcasts this contact's id under the CHAT action through LocalBroadcastManager, so
        // only receivers in this app see it.
        Intent intent = new Intent(MsgType.CHAT.name());
        intent.putExtra("data://obj_id", contactId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
