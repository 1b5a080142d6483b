package com.mimevio.seller.reconstract.register.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;

/**
 * Entry to the customer-service chat on the registration screens, which run before the login is
 * saved. bind() signs the seller in temporarily (AccountService.tempLogin) so the chat can use the
 * seller's id and token, and hides the view when there is no service contact. refresh() shows the
 * contact's unread count; a tap opens the chat.
 */
public class YmtServiceView extends LinearLayout implements View.OnClickListener {

    private TextView countView = null;

    private String serviceId = null;

    public YmtServiceView(Context context) {
        this(context, null);
    }

    public YmtServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TextView labelView = new TextView(context);
        labelView.setText("联系客服");
        addView(labelView);
        countView = new TextView(context);
        countView.setVisibility(GONE);
        addView(countView);
        setOnClickListener(this);
        setVisibility(GONE);
    }

    public void bind(String userId, String accessToken, String serviceId) {
        this.serviceId = serviceId;
        AccountService accountService = AccountService.getInstance();
        if (!accountService.isLogined()) {
            accountService.tempLogin(userId, accessToken);
        }
        setVisibility(TextUtils.isEmpty(serviceId) ? GONE : VISIBLE);
        refresh();
    }

    public void refresh() {
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        Contact contact = ChatDbHelper.getInstance().getContact(serviceId);
        int unread = contact == null ? 0 : contact.getUnReadNum();
        countView.setText(" (" + unread + ")");
        countView.setVisibility(unread > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        MsgUtils.openChat(getContext(), serviceId);
    }
}
