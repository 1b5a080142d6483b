/*
 * Shows chat entries as sender and content rows, and can trim its stored list so it does not grow
 * without limit.
 */
package com.mimevio.seller.reconstract.txlive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.im.TCChatEntity;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;

public class ChatRoomAdapter extends BasicAdapter<TCChatEntity> {

    public ChatRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflate(R.layout.listview_msg_item);
        TextView chatTextView=(TextView)view.findViewById(R.id.sendcontext);
        TCChatEntity entity=getItem(position);
        chatTextView.setText(entity.getSenderName()+" : "+entity.getContext());
        return view;
    }

    //将缓存的超过200条消息清空 只保留最后的150条数据
    public synchronized void checkArrayBound(){
        // Trimming starts only above 200 entries and then removes from index 0 until 150 remain,
        // so with 201 entries, 51 are removed. The method is synchronized on the adapter, so
        // concurrent calls to it do not interleave.
        if(mList.size()> 200){
            while (mList.size()> 150){
                mList.remove(0);

            }
        }
    }
}
