/*
 * Loads contact lists and runs per-contact actions: remark, important flag, delete and
 * do-not-disturb. Built with only an Activity, it offers the action methods alone. The full
 * constructor binds a pull-to-refresh list and requests the first page at once. For a first page,
 * getContacts starts a background read of the local database and a server request together. The
 * local result is delivered only if the server has not answered yet, and the server's contacts are
 * then written to the database. Long-press actions call the server, update the database, then
 * reload the list from local data.
 */
package com.mimevio.seller.reconstract.msg.controller;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.mimevio.seller.models.Contact;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.AbsCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.adapter.ContactAdapter;
import com.mimevio.seller.reconstract.msg.adapter.ContactFragmentAdapter;
import com.mimevio.seller.reconstract.msg.manager.ChatDbHelper;
import com.mimevio.seller.reconstract.msg.manager.WrappedPair;
import com.mimevio.seller.reconstract.msg.model.ContactsModel;
import com.mimevio.seller.reconstract.msg.model.MarkContactModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioListDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人的操作
 * <p>包括： 重要 忽略 删除  获取</p>
 */
public class ContactController implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemLongClickListener {
    /**
     * Format pattern for the toast shown when deleting fails; %s takes the contact's name.
     */
    private static final String ERROR_TIP = "删除 %s 的会话记录失败";
    /**
     * 加载窗口
     */
    private LoadingDialog loadingDialog = null;
    private ChatDbHelper mDBHelper = null;


    /**
     * Sets only the database helper and loading dialog, leaving all list fields null; get() uses
     * this form for the action methods.
     */
    public ContactController(Activity activity) {
        mDBHelper = ChatDbHelper.getInstance();
        loadingDialog = new LoadingDialog(activity);
    }

    public static ContactController get(Activity activity) {
        return new ContactController(activity);
    }

    // 联系人列表（BaseContactFragment）：最近联系人（type 0）或重要联系人（type 2），先本地后服务器
    private Activity activity;
    private LoadingLayout loadingLayout;
    private PullToRefreshListView listView;
    private int listType;
    private ContactAdapter adapter;
    /**
     * Paging cursor: empty means the first page, and after each successful load it becomes the
     * time of the adapter's last contact.
     */
    private String timestamp = "";
    private View msgNoticView;
    /**
     * Set by cancelPendingRequests; both list callbacks return early once it is true, so a
     * finished page is not touched.
     */
    private boolean cancelled;

    public ContactController(Activity activity, LoadingLayout loadingLayout, PullToRefreshListView listView,
                             boolean important) {
        this(activity);
        this.activity = activity;
        this.loadingLayout = loadingLayout;
        this.listView = listView;
        // Sets which list is shown; requestList also passes it to getContacts, where it selects
        // both the local query and the server request.
        listType = important ? ContactFragmentAdapter.IMPORTANT_CONTACT : ContactFragmentAdapter.MY_CONTACT;
        adapter = new ContactAdapter(activity, listType);
        // Shows the loading state and starts the first page from inside the constructor, so the
        // adapter must already exist here.
        loadingLayout.start();
        requestList();
    }

    /**
     * 新消息提示，加载到最新一页后隐藏
     */
    public void setMsgNoticView(View msgNoticView) {
        this.msgNoticView = msgNoticView;
    }

    public BasicAdapter<Contact> getAdapter() {
        return adapter;
    }

    /**
     * 页面销毁后不再处理返回的数据
     */
    public void cancelPendingRequests() {
        cancelled = true;
    }

    /**
     * 按本地数据库刷新列表（会话有变化时）
     */
    public void loadLocalData() {
        // Queries the database on the calling thread; the important list reads important contacts
        // and every other type reads all contacts.
        adapter.setList(listType == ContactFragmentAdapter.IMPORTANT_CONTACT ? mDBHelper.getImportantContact() : mDBHelper.getAllContacts());
        checkListEmpty();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing the cursor makes the next response a first page, so the local cache is shown
        // again and the adapter is replaced.
        timestamp = "";
        requestList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestList();
    }

    /**
     * On a first page, onSuccess can run twice, once for the local cache and once for the server.
     * Both carry the empty timestamp, so each clears the adapter first and the server's list
     * replaces the cached one. An empty page marks the list's last page, and the cursor moves to
     * the last item's time.
     */
    private void requestList() {
        getContacts(listType, timestamp, new ResultCallback<WrappedPair<String, List<Contact>>>() {
            @Override
            public void onSuccess(WrappedPair<String, List<Contact>> wrappedData) {
                if (cancelled) {
                    return;
                }
                listView.onRefreshComplete();
                if (TextUtils.isEmpty(wrappedData.t)) {
                    adapter.clear();
                    if (msgNoticView != null) {
                        msgNoticView.setVisibility(View.GONE);
                    }
                }
                adapter.addList(wrappedData.r);
                listView.setLastPage(wrappedData.r.isEmpty());
                Contact last = adapter.getLastItem();
                if (last != null) {
                    timestamp = String.valueOf(last.getTime());
                }
                checkListEmpty();
            }

            @Override
            public void onError(String message) {
                if (cancelled) {
                    return;
                }
                listView.onRefreshComplete();
                // With nothing on screen, the error replaces the list with the failure page;
                // otherwise items stay and a toast is shown.
                if (adapter.getCount() == 0) {
                    loadingLayout.showFailedPager(message);
                } else {
                    GlobalUtil.shortToast(message);
                }
            }
        });
    }

    private void checkListEmpty() {
        if (adapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    /**
     * 长按：备注、标为重要、删除、免打扰，完成后按本地数据刷新
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final Contact contact = (Contact) parent.getItemAtPosition(position);
        // Returning false leaves the long press unhandled when the position has no contact.
        if (contact == null) {
            return false;
        }
        final List<Pair<Integer, String>> list = getHandleList(contact);
        final OnInteractionListener<Contact> refresh = new OnInteractionListener<Contact>() {
            @Override
            public void onInteraction(Contact info) {
                loadLocalData();
            }
        };
        MimevioListDialog.createBuilder(activity)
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
                        // The key is the id given in getHandleList, not the row position, so a
                        // change to that order does not change which action runs.
                        int key = list.get(position).first;
                        if (key == 0) {
                            // The remark controller updates the same Contact object in place, so
                            // redrawing is enough here; the other actions reload from the database
                            // through refresh.
                            RemarkContactController.creater(contact, new OnInteractionListener<String>() {
                                @Override
                                public void onInteraction(String info) {
                                    adapter.notifyDataSetChanged();
                                }
                            }).markContact();
                        } else if (key == 1) {
                            markImportantContact(contact, refresh);
                        } else if (key == 2) {
                            deleteContact(contact, refresh);
                        } else if (key == 3) {
                            ignoreContact(contact, refresh);
                        }
                    }
                })
                .show();
        return true;
    }


    /**
     * serverDone is a one-element array so the anonymous callbacks can share a flag they can
     * write. Setting it when the server answers keeps a slower local read from overwriting fresher
     * data. Local data is read only when timestamp is empty, so later pages come only from the
     * server.
     */
    public void getContacts(final int type, final String timestamp,String searchKey, final AbsCallBack<WrappedPair<String, List<Contact>>> callBack) {
        //如果是初始化的拉取，那么就先加载本地的数据
        final boolean[] serverDone = new boolean[1];
        if (TextUtils.isEmpty(timestamp)) {
            loadLocalContacts(type, timestamp, searchKey, new ResultCallback<WrappedPair<String, List<Contact>>>() {
                @Override
                public void onSuccess(WrappedPair<String, List<Contact>> cached) {
                    if (!serverDone[0]) {
                        callBack.onSuccess(cached);
                    }
                }

                @Override
                public void onError(String message) {
                    callBack.onError(message);
                }
            });
        }
        MsgRequest.getContacts(type,searchKey, timestamp, new ResultCallback<ContactsModel>() {
            @Override
            public void onSuccess(ContactsModel data) {
                serverDone[0] = true;
                List<Contact> contacts = data.getContacts();
                // The reply carries the request's own timestamp, which requestList uses to tell a
                // first page from a later one.
                callBack.onSuccess(new WrappedPair<String, List<Contact>>(timestamp, contacts));
                //本地是否清除
                boolean clear = false;
                // The saved contacts are replaced only for a non-empty first page of the full
                // list. Important or later pages are merged into the database, and an empty reply
                // never wipes it.
                if (type == ContactFragmentAdapter.MY_CONTACT/*全部的情况*/&&TextUtils.isEmpty(timestamp)/*首次拉取的情况*/ && !contacts.isEmpty()/*不为空的情况*/) {
                    clear = true;
                }
                //更新到本地
                asyncCreateOrUpdateContacts(clear, contacts);
            }

            @Override
            public void onError(String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * Chooses the query by type, and a search with an empty key falls through to all contacts.
     * timestamp is only echoed back in the result. An empty result is never delivered, so the
     * server's reply is then the only one.
     */
    private void loadLocalContacts(final int type, final String timestamp,final String searchKey, final AbsCallBack<WrappedPair<String, List<Contact>>> callBack) {
        new AsyncTask<Integer, Void, List<Contact>>() {

            @Override
            protected List<Contact> doInBackground(Integer... params) {
                List<Contact> contacts = null;
                if (type == ContactFragmentAdapter.IMPORTANT_CONTACT) {
                    contacts = mDBHelper.getImportantContact();
                } else if (type == ContactFragmentAdapter.UNREAD_CONTACT) {
                    contacts = mDBHelper.getUnreadContact();
                }else if (type == ContactFragmentAdapter.SEARCH_CONTACT&&!TextUtils.isEmpty(searchKey)) {
                    //搜索条件存在
                    contacts = mDBHelper.searchContacts(searchKey);
                }else {
                    //如果都不是的话，其他的情况,都走全部的部分
                    contacts = mDBHelper.getAllContacts();
                }
                return contacts;
            }

            @Override
            protected void onPostExecute(List<Contact> contacts) {
                super.onPostExecute(contacts);
                // Runs on the main thread after the query; with no local contacts the caller hears
                // nothing from this path.
                if (!contacts.isEmpty()) {
                    callBack.onSuccess(new WrappedPair<String, List<Contact>>(timestamp, contacts));
                }
            }
        }.execute();
    }

    /**
     * Runs on whichever thread delivers the server callback. Clearing first drops saved contacts
     * the server no longer returns.
     */
    private void asyncCreateOrUpdateContacts(final boolean clear, final List<Contact> contacts) {
        //清除无用的联系人记录
        if (clear) {
            mDBHelper.clearContacts();
        }
        mDBHelper.createOrUpdateContacts(contacts);
    }

    /**
     * Same as the search overload with an empty key.
     */
    public void getContacts(final int type, final String timestamp, final AbsCallBack<WrappedPair<String, List<Contact>>> callBack) {
       getContacts(type, timestamp, "", callBack);
    }


    /**
     * Labels depend on the contact's current state; ids 0 to 3 are the keys that onItemLongClick
     * dispatches on.
     */
    public final List<Pair<Integer, String>> getHandleList(Contact contact) {
        List<Pair<Integer, String>> pairs = new ArrayList<>();
        pairs.add(handleEntity(0, TextUtils.isEmpty(contact.getExternField()) ? "备注" : "清除备注"));
        pairs.add(handleEntity(1, contact.isImportant() == 1 ? "标为不重要" : "标为重要"));
        pairs.add(handleEntity(2, "删除"));
        pairs.add(handleEntity(3, contact.isIgnore() ? "取消免打扰" : "免打扰"));
        return pairs;
    }

    private Pair<Integer, String> handleEntity(int id, String str) {
        return new Pair<>(id, str);
    }


    /**
     * 删除联系人（直接删除最近消息）
     *
     * @param contact      联系人
     * @param onUpdateChat 回调
     */
    public void deleteContact(final Contact contact, final OnInteractionListener<Contact> onUpdateChat) {
        loadingDialog.show();
        loadingDialog.setText("删除联系人");
        // On a confirmed result, the contact is removed from the database, the UI callback runs,
        // and its count is lowered in PushHelper. A false or missing result goes to onError.
        MsgRequest.markContact(contact.getContactId(), 3, new ResultCallback<MarkContactModel>() {
            @Override
            public void onSuccess(MarkContactModel data) {
                loadingDialog.dismiss();
                if (data != null && data.MarkResult) {
                    //操作本地记录
                    mDBHelper.removeContact(contact);
                    onUpdateChat.onInteraction(contact);
                    //同时在push服务上移除该联系人的记录
                    PushHelper.getInstance().minusCount(contact.getContactId());
                } else {
                    // The message is ignored; onError always shows ERROR_TIP filled with the
                    // contact's name.
                    onError(null);
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(String.format(ERROR_TIP, contact.getContactName()));
            }
        });
    }

    /**
     * 切换联系人的重要标记
     *
     * @param contact 联系人
     * @param onUpdate 执行
     */
    public void markImportantContact(final Contact contact, final OnInteractionListener<Contact> onUpdate) {
        markImportantContact(contact.getContactId(), contact.isImportant(), new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer data) {
                // The new flag is stored on the shared Contact and saved before the UI callback
                // runs, so loadLocalData reads the updated row.
                contact.setIsImportant(data);
                mDBHelper.createOrUpdateContact(contact);
                onUpdate.onInteraction(contact);
            }
        });
    }

    /**
     * 切换联系人的重要标记
     *
     * @param userId      用户Id
     * @param important  表明改用户是否重要 1 重要 0 不重要
     * @param onInteraction 操作完毕
     */
    public void markImportantContact(final String userId, final int important, final OnInteractionListener<Integer> onInteraction) {
        loadingDialog.show();
        loadingDialog.setText("标记联系人");
        // important 1 sends code 2 and anything else sends 1. On success the listener gets the
        // flipped value: important 1 yields 0 and 0 yields 1.
        MsgRequest.markContact(userId, important == 1 ? 2 : 1, new ResultCallback<MarkContactModel>() {
            @Override
            public void onSuccess(MarkContactModel data) {
                loadingDialog.dismiss();
                if (data != null && data.MarkResult) {
                    onInteraction.onInteraction(important == 0 ? 1 : 0);
                } else {
                    onError("标记失败");
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    /**
     * 免打扰
     *
     * @param contact 联系人信息
     * @param onUpdateInteraction 更新UI
     */
    public void ignoreContact(final Contact contact, final OnInteractionListener<Contact> onUpdateInteraction) {
        loadingDialog.show();
        loadingDialog.setText("处理中...");
        MsgRequest.ignoreContact(contact, new ResultCallback<MarkContactModel>() {

            @Override
            public void onSuccess(MarkContactModel data) {
                loadingDialog.dismiss();
                // Any success response toggles the flag, and the returned model is not read. The
                // unread count is reset and the contact saved locally before the UI is notified.
                contact.setIgnore(!contact.isIgnore());
                contact.setUnReadNum(0);
                //更新到本地
                mDBHelper.createOrUpdateContact(contact);
                onUpdateInteraction.onInteraction(contact);
                //不处于免打扰时，在push服务上移除此联系人的计数
                if (!contact.isIgnore()) {
                    PushHelper.getInstance().minusCount(contact.getContactId());
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }


}
