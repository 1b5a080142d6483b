/*
 * Connects one live room to its TIM group chat. The constructor registers the object as a global
 * message listener and opens the group conversation; build() reopens it and loads recent history,
 * while onNewMessages delivers live traffic. Both paths go through foreachMessages, which drops
 * unwanted elements, handles room system notices and pairs text elements with the message's custom
 * protocol entity before calling the ChatRoomListener. Delivery continues until removeMsgListener
 * is called. Static helpers create the room's group, optionally after an IM login.
 */
package com.mimevio.seller.reconstract.txlive;

import android.text.TextUtils;

import com.live.im.SimpleUserEntity;
import com.live.utils.FrequeController;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.mimevio.seller.reconstract.common.YmtLogger;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.util.GlobalUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class LiveChatRoomManager implements TIMMessageListener {

    private TIMConversation mGroupConversation;

    private String mRoomId;

    /**
     * One gate shared by history and live messages, asked for each element that passes the filters
     * in foreachMessages.
     */
    private FrequeController mMsgFreque;

    /**
     * Elements sent by this user id are skipped, so the user's own messages are not passed on.
     */
    private String mUserId;

    private ChatRoomListener mChatRoomListener;

    /**
     * Maps heartbeat debug ids to their arrival time in milliseconds, stored as text. The map is
     * logged when it reaches ten entries and once more on removeMsgListener.
     */
    private Map<String, String> tempMap = new HashMap<>();

    public LiveChatRoomManager(String roomId, ChatRoomListener listener) {
        mRoomId = roomId;
        mChatRoomListener = listener;
        mUserId = AccountService.getInstance().getPrimaUserId();
        //添加消息监听器
        TIMManager.getInstance().addMessageListener(this);
        mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mRoomId);

        mMsgFreque = new FrequeController();
        mMsgFreque.init(30, 1);
    }

    public void build(){
        mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mRoomId);
        getRoamMessage();
    }

    public void silenceMember(String identifier){
        // 2147483647L is Integer.MAX_VALUE, passed as the silence duration. Either outcome only
        // shows a toast, and the error toast carries the SDK's text.
        TIMGroupManager.getInstance().modifyGroupMemberInfoSetSilence(mRoomId, identifier, 2147483647L, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                GlobalUtil.shortToast(s);
            }

            @Override
            public void onSuccess() {
                GlobalUtil.shortToast("禁言成功");
            }
        });
    }

    /**
     * On failure only the error text reaches the callback; the SDK error code is dropped.
     */
    public static void createGroup(final AbsCallBack<String> callBack){
        TIMGroupManager.getInstance().createAVChatroomGroup("TVShow", new TIMValueCallBack<String>() {

            @Override
            public void onError(int i, String s) {
                callBack.onError(s);
            }

            @Override
            public void onSuccess(String groupId) {
                callBack.onSuccess(groupId);
            }
        });

    }

    //先登录im，再创建群
    public static void loginCreateGroup(final AbsCallBack<String> callBack){
        TXIMManager.login(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(s);

            }

            @Override
            public void onSuccess() {

                createGroup(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String groupId) {
                        callBack.onSuccess(groupId);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }

                    @Override
                    public void onResponse(Response response) throws Exception {
                        super.onResponse(response);
                        TXIMManager.logout();
                    }
                });
            }
        });
    }


    //加载历史消息
    public void getRoamMessage(){
        if(mGroupConversation !=null){
            // Asks for up to 100 messages with no anchor message. Errors are ignored, and results
            // are treated as history.
            mGroupConversation.getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override//获取消息失败
                public void onError(int code, String desc){

                }

                @Override//获取消息成功
                public void onSuccess(List<TIMMessage> msgList) {
                    foreachMessages(msgList,true);
                }

            });
        }
    }


    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        foreachMessages(msgs,false);
        // Returning false leaves the messages unconsumed, so other registered listeners still get
        // them.
        return false;
    }




    /**
     * isRomeMsg is true for history and false for live messages. It decides whether system notices
     * are acted on and which text handler runs.
     */
    private void foreachMessages(List<TIMMessage> msgs,boolean isRomeMsg){
        if (msgs == null|| msgs.isEmpty()) return;
        if(mGroupConversation!=null){

            mGroupConversation.setReadMessage(msgs.get(0));

        }

        for (TIMMessage msg : msgs) {
            String sendId = msg.getSender();
            TIMConversation c = msg.getConversation();

            // Read once per message; text in a message without a custom element carrying a userId
            // is ignored.
            ProtocolEntity customProtocol = getCustomProtocol(msg);

            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                TIMElemType type = elem.getType();

                // Skips the element when this user sent it, when it is a custom element
                // (getCustomProtocol handles those), or when it comes from a group conversation
                // for another room.
                if (elem == null
                        || sendId.equals(mUserId)
                        || type == TIMElemType.Custom
                        || (c != null
                        && c.getPeer() != null
                        && TIMConversationType.Group == c.getType()
                        && !mRoomId.equals(c.getPeer()))) continue;
                //系统消息
                if (type == TIMElemType.GroupSystem) {
                    TIMGroupSystemElem e = (TIMGroupSystemElem) elem;
                    // Only live notices are acted on, so replayed history never repeats them.
                    // BizType 600 passes BizData to the listener, and 901 records BizData.DebugId
                    // through heartBeatMonitor.
                    if (TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO == e.getSubtype()&&!isRomeMsg) {
                        WrapSystemProtocol protocol = WrapSystemProtocol.from(e.getUserData());
                        if(protocol!=null&&protocol.BizData!=null){
                            if(protocol.BizType==600 && mChatRoomListener != null){
                                mChatRoomListener.onUpdateLiveInfor(protocol.BizData);
                            }else if(protocol.BizType==901){
                                heartBeatMonitor(protocol.BizData.DebugId);
                            }
                        }
                    }
                }

                if (!mMsgFreque.canTrigger()) {

                    // Ends only this message's element loop; the next message asks the gate again.
                    break;
                }
                //文本消息
                if (type == TIMElemType.Text && customProtocol != null) {
                    // The sender comes from the custom element and the body from the text element,
                    // which is parsed as a TextMsg and copied into the entity.
                    ProtocolEntity.TextMsg msgContent = ProtocolEntity.TextMsg.from(((TIMTextElem) elem).getText());
                    customProtocol.msg = msgContent.msg;

                    if(isRomeMsg)
                    handleChatMsg(customProtocol);
                    else{
                        handleTextMsg(customProtocol);
                    }

                }
            }
        }
    }

    /**
     * A repeated debug id overwrites its entry. With nine ids stored, a tenth brings the size to
     * 10, so roomId is added, the map is logged and then cleared.
     */
    private void heartBeatMonitor(String debugId){
        tempMap.put(debugId,System.currentTimeMillis()+"");
        if(tempMap.size()>= 10 ){
            tempMap.put("roomId", mRoomId);
            YmtLogger.liveImEvent(tempMap);
            if(tempMap.size()>=10)
            tempMap.clear();
        }
        
    }

    /**
     * 自定义消息
     */
    private ProtocolEntity getCustomProtocol(TIMMessage message) {
        // Returns the first custom element whose parsed entity has a non-empty userId, otherwise
        // null.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem != null && elem instanceof TIMCustomElem) {
                TIMCustomElem element = (TIMCustomElem) elem;
                ProtocolEntity entity = ProtocolEntity.from(element.getData());
                if (entity != null && !TextUtils.isEmpty(entity.userId)) {
                    return entity;
                }
            }
        }

        return null;
    }

    /**
     * 文本消息
     */
    private void handleTextMsg(ProtocolEntity data) {
        try {

            // Live messages pass on only for actions 1 through 8, and other actions are dropped.
            // Any exception from reading the message or from the listener is printed and
            // swallowed.
            if (data.getAction() == 2 || data.getAction() == 3 || data.getAction() == 4
                    || data.getAction() == 6 || data.getAction() == 7 || data.getAction() == 8
                    || data.getAction() == 1 || data.getAction() == 5)

                mChatRoomListener.onReceiveMsg(data.getAction(), data.getUser(), data.getMsg(String.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleChatMsg(ProtocolEntity data){
         // History replays only action 1 messages, and only while a listener is set.
         if (data.getAction() == 1 && mChatRoomListener != null) {
            mChatRoomListener.onReceiveMsg(data.getAction(), data.getUser(), data.getMsg(String.class));
        }
    }




    public interface ChatRoomListener {
        void onUpdateLiveInfor(WrapSystemProtocol.LiveInforEntity liveInforEntity);
        void onReceiveMsg(int action, SimpleUserEntity simpleUserEntity, String msg);
    }


    public void removeMsgListener(){
        // Clearing the listener first leaves later message handling with nothing to call. The
        // remaining heartbeat entries, always fewer than ten, are logged without the roomId key.
        mChatRoomListener = null;
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().deleteConversation(TIMConversationType.Group,mRoomId);
        YmtLogger.liveImEvent(tempMap);

    }

}
