/*
 * Hosts a ReceivedCommentFragment and shows a new-comment notice bubble driven by the two actions
 * that listReceiveActions returns. onMessageReceive reads the comment count from PushHelper, then
 * shows the bubble with that count or hides it. Tapping the bubble, or receiving a new intent,
 * hides it and records a click event.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.fragment.ReceivedCommentFragment;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.io.Serializable;

/**
 * 评论消息
 */
public class CommentActivity extends BaseActivity {
    @InjectView(R.id.comment_message_notic)
    public TextView               commentMessageNotic; // 新消息提示
    private ReceivedCommentFragment currentFragment = null; // 当前正在显示的Fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_layout);
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, UmengEventType.S_PG_COMMENTS);
        init();
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        currentFragment = new ReceivedCommentFragment();
        // Each onCreate replaces whatever is in R.id.content with a new fragment instance.
        fragmentTransaction.replace(R.id.content, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected String[] listReceiveActions() {
        return new String[]{MsgType.COMMENT.name(),
                "ActionMSG_CHANGE"};
    }

    @Override
    protected void onMessageReceive(String action, String message, Serializable data) {
        // Messages are ignored while the notice view is unbound.
        if (commentMessageNotic == null) {
            return;
        }
        MessageCount messageCount = PushHelper.getInstance().getMessageCount();
        int count = messageCount.CommentQty;

        // A comment push always updates the bubble. A change action updates it only while it is
        // already visible, so a change can refresh or hide an existing bubble but never show a
        // hidden one; for example, ActionMSG_CHANGE with a count of 3 and a hidden bubble does
        // nothing.
        if (MsgType.COMMENT.name().equals(action) //Push
            || ("ActionMSG_CHANGE".equals(action) && commentMessageNotic.getVisibility() == View.VISIBLE)) {
            if (count > 0) {//最新消息提示
                MsgUtils.showAnimation(this, commentMessageNotic);
                // A count of 3 sets the text to "3条新消息".
                commentMessageNotic.setText(count + "条新消息");
            } else {
                hideBubbles();
            }
        }
    }

    @OnClick({R.id.comment_message_notic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_message_notic://消息提示
                hideBubbles();
                // 友盟打点
                UmentEventUtil.onEvent(this, UmengEventType.S_BTN_NEW_MESSAGES_F_C_R_CLICK);
                break;
        }
    }


    public void hideBubbles() {
        MsgUtils.hideAnimation(this, commentMessageNotic);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // performClick runs the bubble's click listener, so a new intent hides the bubble and also
        // records the same click event as a real tap.
        commentMessageNotic.performClick();//模拟点击事件
    }

    @OnClick(R.id.titlebar_back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
