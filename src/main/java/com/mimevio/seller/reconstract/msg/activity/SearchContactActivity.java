/*
 * Contact search screen: hosts a ContactListFactory fragment in SEARCH_CONTACT mode and forwards
 * each query from the SearchView to it. While the activity lives, a local receiver listens for
 * CHAT broadcasts, reloads the named contact from ChatDbHelper and hands it to the fragment so its
 * row updates. The receiver is registered at the end of onCreate and unregistered in onDestroy.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.adapter.ContactFragmentAdapter;
import com.mimevio.seller.reconstract.msg.fragment.ContactListFactory;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.SearchView;

/**
 * 联系人搜索界面
 */
public class SearchContactActivity extends BaseActivity implements SearchView.SearchListener {

    @InjectView(R.id.search_view)
    SearchView searchView;
    ContactListFactory mContactListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact_layout);
        ButterKnife.inject(this);
        searchView.setSearchListener(this);
        searchView.setTextWatcher(false);
        searchView.canClosePage(false);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The mode constant selects the search behaviour of the contact list.
        mContactListFragment = ContactListFactory.newInstance(ContactFragmentAdapter.SEARCH_CONTACT);
        fragmentTransaction.replace(R.id.container, mContactListFragment);
        // commitAllowingStateLoss does not throw if the state was already saved; the transaction
        // runs later, so postDisplayPager is called on the new instance before it is attached.
        fragmentTransaction.commitAllowingStateLoss();
        mContactListFragment.postDisplayPager();
        register();
    }

    @Override
    public void search(String key) {
        // The key is passed on unchanged; filtering is done by the fragment.
        mContactListFragment.search(key);
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MsgType.CHAT.name());
        BroadcastManager.registerLocalReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register; without it the receiver would keep getting broadcasts and holding
        // this destroyed activity.
        BroadcastManager.unregisterLocalReceiver(mReceiver);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String toUserId = intent.getStringExtra("data://obj_id");
            if (!TextUtils.isEmpty(toUserId) && mContactListFragment != null) {
                Contact contact = ChatDbHelper.getInstance().getContact(toUserId);
                mContactListFragment.updateContact(contact);
            }
        }
    };

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the screen with no extras.
     */
    public static void open(Activity context) {
        context.startActivity(new Intent(context, SearchContactActivity.class));
    }
}
