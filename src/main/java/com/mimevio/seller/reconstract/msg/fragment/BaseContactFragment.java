/*
 * Shows a chat contact list in a pull-to-refresh list, and subclasses pick important or recent
 * contacts through isImportantContact. onCreateView inflates a LoadingLayout as the root view and
 * binds listView. onViewCreated then logs a page event and builds a ContactController, which
 * supplies the adapter and handles refresh and long clicks. Tapping a row opens a chat with that
 * contact. setMsgNoticView has to be called before the view is created for the controller to
 * receive the notice view, and the controller's pending requests are cancelled when the view is
 * destroyed.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.controller.ContactController;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.app.App;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 聊天联系人列表
 */
public abstract class BaseContactFragment extends Fragment {

    @InjectView(R.id.lvPullToRefresh)
    PullToRefreshListView listView;

    /**
     * Root view of the fragment, handed to the controller so it can drive the loading states.
     */
    private LoadingLayout loadingLayout = null;

    /**
     * Stays null unless setMsgNoticView ran earlier; it is passed to the controller only in init,
     * so a later call does not reach an existing controller.
     */
    private View msgNoticView = null;

    /**
     * Taken from the controller in initView; the row click listener reads contacts from it.
     */
    protected BasicAdapter<Contact> adapter = null;

    protected ContactController controller = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadingLayout = (LoadingLayout) inflater.inflate(R.layout.fragment_contact_layout, container, false);
        ButterKnife.inject(this, loadingLayout);
        return loadingLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        umengEventPager();
        init(view);
    }

    /**
     * Reports a page event whose key depends on isImportantContact: the important-messages key
     * when true, otherwise the recent-messages key.
     */
    private void umengEventPager() {
        String action = "";
        if (isImportantContact()) {
            action = UmengEventType.S_PG_IMPORTANT_MESSAGES;
        } else {
            action = UmengEventType.S_PG_RECENTLY_MESSAGES;
        }
        UmentEventUtil.onEvent(getActivity(), action);
    }

    private void init(View view) {
        ButterKnife.inject(this, view);
        App.get().inject(this);
        // The controller gets the root layout, the list and the important/recent flag, so it loads
        // and shows the matching kind of contact.
        controller = new ContactController(getActivity(), loadingLayout, listView, isImportantContact());
        controller.setMsgNoticView(msgNoticView);
        initView();
    }

    private void initView() {
        adapter = controller.getAdapter();
        listView.setAdapter(adapter);
        // The controller acts both as the refresh listener and as the long-click listener on the
        // inner ListView.
        listView.setOnRefreshListener(controller);
        listView.getRefreshableView().setOnItemLongClickListener(controller);
        // Lets the user keep scrolling the list while a refresh runs.
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is skipped, so no chat is opened for it.
                Contact contact = adapter.getItem(position);
                if (contact != null) {
                    MsgUtils.openChat(getActivity(), contact.getContactId());
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Does nothing before the view is bound; otherwise it shows the refreshing state, and the
        // library then calls the controller set as refresh listener in initView.
        if (listView != null) {
            listView.setRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        // Outstanding requests are cancelled before the view goes away, so their results do not
        // reach a destroyed list; controller is still null if no view was ever created.
        if (controller != null) {
            controller.cancelPendingRequests();
        }
        super.onDestroyView();
    }

    public void setMsgNoticView(View msgNoticView) {
        this.msgNoticView = msgNoticView;
    }

    /**
     * 是不是重要联系人
     */
    public abstract boolean isImportantContact();

}
