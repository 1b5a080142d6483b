/*
 * Shows a paged, pull-to-refresh list of contacts of one type, optionally filtered by a search
 * key. search stores the key and schedules displayPager, which resets paging and loads the first
 * page. Later pages follow from pull-up or from reaching the last row, using the last row's time
 * as the cursor. A request id and a single-flight flag decide which responses get bound. Long
 * press opens a dialog of actions carried out through ContactController, and a tap opens a chat.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.ContactAdapter;
import com.mimevio.seller.reconstract.msg.adapter.ContactFragmentAdapter;
import com.mimevio.seller.reconstract.msg.controller.ContactController;
import com.mimevio.seller.reconstract.msg.controller.RemarkContactController;
import com.mimevio.seller.reconstract.msg.manager.WrappedPair;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioListDialog;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

/**
 * Implements OnRefreshListener2, so the list widget calls onPullDownToRefresh and
 * onPullUpToRefresh directly. The views exist only after onViewCreated injects them, so every
 * method that touches them needs the view created.
 */
public class ContactListFactory extends Fragment implements PullToRefreshBase.OnRefreshListener2{

    /**
     * Argument key under which newInstance stores the contact type that initParam reads back.
     */
    public static final String CONTACT_TYPE = "CONTACT_TYPE";

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView listView;

    /**
     * The contact type from the arguments. It is also passed to the adapter and to every
     * getContacts call, and it is compared with SEARCH_CONTACT to turn off long press.
     */
    private int mType;
    /**
     * Stays null until search is called; after that it is sent with every request.
     */
    private String mKey;
    private ContactAdapter mAdapter = null;
    private ContactController mController = null;

    /**
     * Guard for requestData that is false while a request is outstanding. displayPager forces it
     * back to true, so a fresh load is not blocked by the request it abandons.
     */
    private boolean canLoadMore = true;
    private String mTimestamp = "";//分页加载时最后一个 Item 的时间戳。
    /**
     * Incremented by each displayPager. A callback whose captured id differs from this belongs to
     * an abandoned load, and it returns without touching the list or the guard.
     */
    private int mRequestId = 0;
    /**
     * Set when the delayed display ran before the fragment was added; onViewCreated consumes it
     * and schedules the display again.
     */
    private boolean pendingDisplay = false;

    //fragment 未添加时延迟后重试显示
    private Handler mHandler = new Handler();
    /**
     * Loads the first page after 41 ms; if the fragment is not attached then, the load waits for
     * onViewCreated. This lets search() be called before the fragment is attached.
     */
    public void postDisplayPager() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(isAdded()) {
                    displayPager();
                } else {
                    pendingDisplay = true;
                }
            }
        }, 41l);
    }
    /**
     * Reopening the guard and bumping the request id must happen before onPullDownToRefresh.
     * Otherwise a pending request would block the new one, or its late response would be bound
     * over the new data. Needs the injected views.
     */
    public void displayPager() {
        canLoadMore = true;
        mRequestId++;
        loadingLayout.start();
        onPullDownToRefresh(listView);
    }

    /**
     * Stores the type in the arguments, so it is still there when the fragment manager recreates
     * the fragment.
     */
    public static ContactListFactory newInstance(int type) {
        ContactListFactory fragment = new ContactListFactory();

        Bundle bundle = new Bundle();
        bundle.putInt(CONTACT_TYPE, type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initView, which configures the injected list and loading
        // layout.
        ButterKnife.inject(this, view);
        initParam();
        initView();
        // A display requested before attachment is scheduled again rather than run here, so it
        // passes the delayed isAdded check once more.
        if (pendingDisplay) {
            pendingDisplay = false;
            postDisplayPager();
        }
    }

    private void initParam() {
        mType = getArguments().getInt(CONTACT_TYPE);
    }

    private void initView() {
        mController = new ContactController(getActivity());
        mAdapter = new ContactAdapter(getActivity(), mType);
        listView.setAdapter(mAdapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);

        //长按事件
        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //类型 3 不支持长按
                if(mType == ContactFragmentAdapter.SEARCH_CONTACT) {
                    return false;
                }
                Contact data = mAdapter.getItem(position);
                longClickHandle(data);
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a chat also sets the contact's unread count to 0 locally and redraws the
                // list.
                Contact data  = mAdapter.getItem(position);
                MsgUtils.openChat(getActivity(), data.getContactId());
                data.setUnReadNum(0);
                mAdapter.notifyDataSetChanged();
            }
        });
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loads the next page only while the list is not marked as last; requestData's
                // guard drops the call if a request is already running.
                if(!listView.isLastPage()) {
                    requestData();
                }
            }
        });
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request with the current cursor, key and type.
                requestData();
            }
        });
    }

    /**
     * 长按列表Item处理。
     * @param contact
     */
    private void longClickHandle(final Contact contact) {
        if(contact != null) {
            // The dialog shows each pair's second value as its text; a tap passes the chosen
            // pair's first value to longHandle as the action key.
            final List<Pair<Integer, String>> list = mController.getHandleList(contact);
            MimevioListDialog.createBuilder(getActivity())
                    .setTitle(contact.getContactName())
                    .setData(list, new MimevioListDialog.OnFetchDataHandler<Pair<Integer, String>>() {
                        @Override
                        public String onFetchData(Pair<Integer, String> data) {
                            return data.second;
                        }
                    })
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            final Pair<Integer, String> data = list.get(position);
                            longHandle(contact, data.first);
                        }
                    })
                    .show();
        }
    }

    /**
     * 长按事件处理
     * @param contact
     * @param key
     */
    private void longHandle(final Contact contact, int key) {
        // Key 0 goes to RemarkContactController, 1 to markImportantContact, 2 to deleteContact and
        // 3 to ignoreContact; any other key does nothing. Only deletion changes the row count, so
        // only its callback rechecks the empty pager.
        if(key == 0) {
            RemarkContactController.creater(contact, new OnInteractionListener<String>() {
                @Override
                public void onInteraction(String info) {
                    mAdapter.notifyDataSetChanged();
                }
            }).markContact();

        } else if(key == 1) {
            mController.markImportantContact(contact, new OnInteractionListener<Contact>() {
                @Override
                public void onInteraction(Contact info) {
                    mAdapter.notifyDataSetChanged();
                }
            });

        } else if(key == 2) {
            mController.deleteContact(contact, new OnInteractionListener<Contact>() {
                @Override
                public void onInteraction(Contact info) {
                    // Removes the contact handed back by the controller and switches to the empty
                    // pager if that was the last row.
                    mAdapter.remove(info);
                    checkEmptyPager();
                }
            });

        } else if(key == 3) {
            mController.ignoreContact(contact, new OnInteractionListener<Contact>() {
                @Override
                public void onInteraction(Contact info) {
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // An empty cursor makes the next request fetch the newest page.
        mTimestamp = "";//加载最新数据，传递默认时间戳””
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Continues from the cursor that nextPager left after the previous page.
        requestData();
    }

    /**
     * 加载列表数据。
     */
    private void requestData() {
        // Only one request runs at a time. A call made while one is pending is dropped, not
        // queued. Both callbacks reopen the guard; responses to requests sent before the last
        // displayPager are ignored.
        if(canLoadMore == Boolean.TRUE) {
            canLoadMore = Boolean.FALSE;
            // Captured now so that both callbacks can compare it with mRequestId when they run.
            final int requestId = mRequestId;
            mController.getContacts(mType, mTimestamp, mKey, new ResultCallback<WrappedPair<String, List<Contact>>>() {
                @Override
                public void onSuccess(WrappedPair<String, List<Contact>> wrappedData) {
                    if(requestId != mRequestId) {
                        return;
                    }
                    canLoadMore = Boolean.TRUE;
                    listView.onRefreshComplete();
                    bindData(wrappedData);
                }

                @Override
                public void onError(String msg) {
                    if(requestId != mRequestId) {
                        return;
                    }
                    canLoadMore = Boolean.TRUE;
                    listView.onRefreshComplete();
                    GlobalUtil.shortToast(msg);

                    // A failure while rows are shown only toasts; the failure pager appears only
                    // when the adapter is empty.
                    if(mAdapter.getCount() == 0) {
                        loadingLayout.showFailedPager(msg);
                    }
                }
            });
        }
    }

    /**
     * 绑定列表数据。
     * @param wrappedData 数据源。
     */
    private void bindData(WrappedPair<String, List<Contact>> wrappedData) {
        List<Contact> contacts = wrappedData.r;
        // An empty t in the response marks a first page. The list scrolls to the top, old rows are
        // cleared, and a host activity that implements OnInteractionListener receives the new
        // contacts.
        if(TextUtils.isEmpty(wrappedData.t)) {
            //刷新最新数据。
            listView.getRefreshableView().setSelection(0);
            mAdapter.clear();

            if(getActivity() instanceof OnInteractionListener) {
                ((OnInteractionListener) getActivity()).onInteraction(contacts);
            }
        }
        mAdapter.addList(contacts);
        // An empty page marks the list as last, which stops loads from onLastItemVisible until a
        // later bound page has rows.
        listView.setLastPage(contacts.isEmpty());
        checkEmptyPager();
        // Must run after addList so the cursor comes from the newly appended last row.
        nextPager();
    }

    /**
     * 检查列表是否为空布局。
     */
    private void checkEmptyPager() {
        if(mAdapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    /**
     * 获取下一页的分页参数。
     */
    private void nextPager() {
        // For example, a last contact with time 1700 makes the next request send "1700". With no
        // rows the cursor keeps its previous value.
        Contact contact = mAdapter.getLastItem();
        if(contact != null) {
            mTimestamp = String.valueOf(contact.getTime());
        }
    }

    /**
     * 重置分页参数，从第一页获取实时数据。
     * @param key 搜索关键字
     */
    public void search(String key) {
        // The key is only stored here. It is sent by the first-page load that postDisplayPager
        // schedules and by every later page.
        mKey = key;
        postDisplayPager();
    }

    /**
     *  刷新对应的列表项。
     * @param data 更新的数据，如果存在，返回true， 否则返回false.
     */
    public boolean updateContact(Contact data) {
        // Delegates to the adapter created in initView, so this needs onViewCreated to have run.
        return mAdapter.updateContact(data);
    }
}
