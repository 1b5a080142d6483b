/*
 * Shows contact lists in a tabbed pager and keeps them in step with incoming chat broadcasts.
 * onCreate binds views, builds the pager, registers a local receiver for the CHAT action and logs
 * a page event; onDestroy unregisters the receiver. Each chat broadcast looks up the sender's
 * contact and asks the visible page to update it. If that page does not take it and the contact
 * has unread messages, a new-message tip appears. Selecting a page, tapping the tip or a contact
 * interaction callback hides the tip, and the first two also make the visible page redisplay.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.adapter.ContactFragmentAdapter;
import com.mimevio.seller.reconstract.msg.fragment.ContactListFactory;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.model.PushEntity;
import com.mimevio.seller.reconstract.msg.view.ContactActionMore;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

/**
 * 消息/联系人列表
 * 
 * 
 */
public class ContactActivity extends BaseActivity implements OnInteractionListener<List<Contact>> {
	@InjectView(R.id.smart_bar)
	SmartTabLayout smartBar;

	@InjectView(R.id.viewPager)
	ViewPager viewPager;

	@InjectView(R.id.new_msg_tip)
	View newMsgTip;

	@InjectView(R.id.guide_layer)
	ImageView guideLayer;

	/**
	 * Supplies the pages; getCurrentFragment reads the visible one from it.
	 */
	ContactFragmentAdapter mPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_layout);
		ButterKnife.inject(this);
		initView();
		register();
		UmentEventUtil.onEvent(this, UmengEventType.S_PG_MESSAGES);
	}

	private void initView() {

		mPagerAdapter = new ContactFragmentAdapter(getSupportFragmentManager());

		viewPager.setAdapter(mPagerAdapter);
		viewPager.setOffscreenPageLimit(1);
		smartBar.setViewPager(viewPager);
		// Page changes go through the tab strip's listener, so each newly selected page redisplays
		// and the tip is hidden.
		smartBar.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				display();
			}

		});

		// Displays the first page once at startup, since ViewPager fires no selection event for
		// the initial page.
		display();
	}

	@OnClick(R.id.new_msg_tip)
	public void display() {
		hideNewMsgTip();
		ContactListFactory fragment = getCurrentFragment();
		fragment.postDisplayPager();
	}

	@OnClick(R.id.team_button)
	public void myTeam(View v) {
		ContactActionMore.from(v).setListener(new OnInteractionListener<Integer>() {

			@Override
			public void onInteraction(Integer type) {
				// Action 1 opens contact search; any other value opens the team online-status
				// screen.
				if (type == 1) {
					SearchContactActivity.open(ContactActivity.this);
				} else {
					TeamOnLineStatusActivity.open(ContactActivity.this);
				}
			}
		}).show();
	}

	@Override
	public void onInteraction(List<Contact> contacts) {
		hideNewMsgTip();
	}

	public ContactListFactory getCurrentFragment() {
		// Needs mPagerAdapter, so it is valid only after initView has run.
		int currentPosition = viewPager.getCurrentItem();
		return mPagerAdapter.getItem(currentPosition);
	}

	private void hideNewMsgTip() {
		// isShown is true only while the tip and all its ancestors are visible and attached, so an
		// already hidden tip is left alone.
		if (newMsgTip.isShown()) {
			newMsgTip.setVisibility(View.GONE);
		}
	}

	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts whose action is the CHAT type's name reach mReceiver.
		intentFilter.addAction(MsgType.CHAT.name());
		BroadcastManager.registerLocalReceiver(mReceiver, intentFilter);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			updateContact(intent);
		}
	};

	private void updateContact(Intent intent) {
		// Broadcasts that arrive while the activity is finishing are ignored.
		if (intent != null && !isFinishing()) {
			String toUserId = intent.getStringExtra("data://obj_id");
			PushEntity data = (PushEntity) intent.getSerializableExtra("bc_intent_data");
			// The obj_id extra takes priority; the push entity's toUserId fills in only when that
			// extra is null or empty.
			if (data != null && TextUtils.isEmpty(toUserId)) {
				toUserId = data.toUserId;
			}
			Contact contact = ChatDbHelper.getInstance().getContact(toUserId);
			ContactListFactory fragment = getCurrentFragment();
			if (contact != null && fragment != null) {
				// The tip shows when the page's updateContact returns false and there are unread
				// messages: unread 3 and not updated shows it, while unread 0 never does.
				if (!fragment.updateContact(contact) && contact.getUnReadNum() > 0) {
					newMsgTip.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with register in onCreate so the local receiver does not outlive the activity.
		BroadcastManager.unregisterLocalReceiver(mReceiver);
	}

	@OnClick(R.id.back_button)
	public void onBackPressed() {
		super.onBackPressed();
	}

}
