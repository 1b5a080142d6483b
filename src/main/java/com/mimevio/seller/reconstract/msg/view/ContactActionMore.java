/*
 * Drop-down popup under an anchor view that offers two contact choices, my team or all contacts.
 * The choice is reported to a listener as code 0 or 1, and then the popup closes. Build it with
 * from, set the listener, then call show.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.OnInteractionListener;

public class ContactActionMore {

    private PopupWindow mPopupWindow;

    private Activity context;

    private View anchor;

    private View mContentView;

    private OnInteractionListener<Integer> listener;

    private ContactActionMore(View anchor) {
        context = CommonUtils.canForActivity(anchor.getContext());
        this.anchor = anchor;

        initPopWindow();
    }

    public void initPopWindow() {
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_contact_actions_layout, null);
        ButterKnife.inject(this, mContentView);

        // The popup is focusable and allows outside touches, and the background drawable is what
        // lets a touch outside or a back press dismiss it.
        mPopupWindow = new PopupWindow(mContentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_scale_style);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick(R.id.my_team_button)
    public void myTeam() {
        // The listener runs before dismiss, so it must be set through setListener before the popup
        // is shown.
        listener.onInteraction(0);
        mPopupWindow.dismiss();
    }

    @OnClick(R.id.all_contact_button)
    public void allContact() {
        listener.onInteraction(1);
        mPopupWindow.dismiss();
    }

    public void show() {
        mPopupWindow.showAsDropDown(anchor);
    }

    public static ContactActionMore from(View v) {
        return new ContactActionMore(v);
    }

    public ContactActionMore setListener(OnInteractionListener<Integer> listener) {
        this.listener = listener;
        return this;
    }
}
