package com.mimevio.seller.reconstract.msg.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.msg.adapter.MessageAdapter;
import com.mimevio.seller.reconstract.msg.model.MessagesModel;
import com.mimevio.seller.reconstract.msg.view.ReciveMsgTipView;
import com.mimevio.seller.reconstract.ui.BaseFragment;

/**
 * 消息中心：消息分类列表（UIFrame 的 MSG 页签，也由 MsgActivity 承载）。点击分类打开其类型的页面，
 * 未读数随 "ActionMSG_CHANGE" 广播刷新。
 */
public class MsgFragment extends BaseFragment {

    private ReciveMsgTipView reciveMsgTipView;

    private ListView listView;

    private MessageAdapter mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_msg_layout, container, false);
        reciveMsgTipView = (ReciveMsgTipView) rootView.findViewById(R.id.recive_msg_tip);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new MessageAdapter(getActivity());
        mAdapter.setList(MessagesModel.getMessages());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessagesModel.MessageEntity data = mAdapter.getItem(position);
                // Types without a page of their own give no intent.
                Intent intent = data.type.getIntent(getActivity());
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });
        reciveMsgTipView.show(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ActionMSG_CHANGE");
        BroadcastManager.registerLocalReceiver(receiver, filter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastManager.unregisterLocalReceiver(receiver);
    }
}
