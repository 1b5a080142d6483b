/*
 * Shows a pull-to-refresh list of contacts; tapping one shares the ChatProduct from the launching
 * intent into that contact's chat and closes the screen. onCreate reads the product, builds the
 * adapter and listeners, then makes the first request. Each request goes through ContactController
 * with the current timestamp, and the result flows into bindData. bindData appends the page, drops
 * the service contact, and stores the last row's time as the cursor for the next pull-up;
 * pull-down resets that cursor. The loading layout switches between content, empty and failed
 * states based on how many rows the adapter holds.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.ChatProduct;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.ContactAdapter;
import com.mimevio.seller.reconstract.msg.adapter.ContactFragmentAdapter;
import com.mimevio.seller.reconstract.msg.controller.ContactController;
import com.mimevio.seller.reconstract.msg.manager.WrappedPair;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

import java.util.List;

/**
 * 联系人列表界面
 */
public class ContactListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Intent extra key shared by open, which writes the product, and initParams, which reads it
     * back.
     */
    public static String PRODUCT_PARAM = "PRODUCT_PARAM";

    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView listView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private BasicAdapter<Contact> adapter = null;
    private ContactController mController = null;
    /**
     * Paging cursor sent with each request: empty asks for the newest contacts, otherwise it holds
     * the last listed contact's time.
     */
    private String timestamp = "";
    private ChatProduct product = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list_layout);
        ButterKnife.inject(this);

        initParams();
        initView();
        requestData();
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // getSerializableExtra returns null when the extra is absent, so product stays null unless
        // the screen was started through open.
        product = (ChatProduct) getIntent().getSerializableExtra(PRODUCT_PARAM);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mController = new ContactController(this);

        adapter = new ContactAdapter(this, ContactFragmentAdapter.SEARCH_CONTACT);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contact = adapter.getItem(position);
                // Shares the product to the tapped contact, then finishes, so the list is a
                // one-shot picker.
                MsgUtils.shareProductToChat(ContactListActivity.this, contact.getContactId(), product);
                finish();
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        mController.getContacts(ContactFragmentAdapter.SEARCH_CONTACT, timestamp, new ResultCallback<WrappedPair<String, List<Contact>>>() {
            @Override
            public void onSuccess(WrappedPair<String, List<Contact>> wrappedData) {
                // Stops the pull indicator on success and on error alike; otherwise the list would
                // stay in its refreshing state.
                listView.onRefreshComplete();
                bindData(wrappedData);
            }

            @Override
            public void onError(String msg) {
                listView.onRefreshComplete();
                // A failure only replaces the list with the failed page when nothing is shown yet,
                // so rows already loaded stay visible.
                if(0 == adapter.getCount()) {
                    loadingLayout.showFailedPager("联系人为空哦");
                }
            }
        });
    }

    /**
     * 绑定数据
     * @param wrappedData
     */
    private void bindData(WrappedPair<String, List<Contact>> wrappedData) {
        List<Contact> contacts = wrappedData.r;
        // When the pair's t value is null or empty, the response is taken as a fresh first page
        // and old rows are cleared before the new ones are added.
        if(TextUtils.isEmpty(wrappedData.t)) {
            adapter.clear();
        }
        // Removes at most one contact, the first whose id equals MsgUtils.getServiceId(). The
        // break right after remove keeps the for-each loop from throwing
        // ConcurrentModificationException.
        for (Contact contact : contacts) {
            if(contact.getContactId().equals(MsgUtils.getServiceId())) {
                contacts.remove(contact);
                break;
            }
        }
        adapter.addList(contacts);
        // A batch with no contacts marks the list as being on its last page.
        listView.setLastPage(contacts.isEmpty());

        nextPager();
        checkEmpty();
    }

    private void nextPager() {
        // If the adapter is empty, getLastItem gives null and timestamp keeps its previous value.
        // Otherwise a last row with time 1700 makes the next pull-up send "1700".
        Contact contact = adapter.getLastItem();
        if(null != contact) {
            timestamp = "" + contact.getTime();
        }
    }
    /**
     * 检查是否有显示空视图
     */
    public void checkEmpty() {
        if (adapter.getCount() == 0) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing the cursor makes the request fetch the newest contacts instead of continuing
        // after the last row.
        timestamp = "";
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Reuses the timestamp set by nextPager, so each pull-up continues from the current last
        // row.
        requestData();
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 打开活动
     * @param context
     * @param product
     */
    public static void open(Context context, ChatProduct product) {
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.putExtra(PRODUCT_PARAM, product);
        context.startActivity(intent);
    }
}
