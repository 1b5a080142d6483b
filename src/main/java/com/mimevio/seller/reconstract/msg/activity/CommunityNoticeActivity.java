/*
 * Lists community notices on the general message screen, supplying its own adapter and the
 * COMMUNITY type. Tapping an item opens a diary detail or an order-show page. Opening the screen
 * and each tap log an analytics event.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.CommunityNoticeAdapter;
import com.mimevio.seller.reconstract.msg.model.GeneralMessageModel;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 买手圈消息
 */
public class CommunityNoticeActivity extends GeneralMessageActivity {
	/**
	 * Set only inside getAdapter; the item click listener reads items from it.
	 */
	private CommunityNoticeAdapter adapter=null;
	 
	@Override
	protected BasicAdapter getAdapter() {
		return adapter=new CommunityNoticeAdapter(this);
	}
	
	@Override
	protected MsgType getType() { 
		return MsgType.COMMUNITY;
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UmentEventUtil.onEvent(this, "s_pg_community_messages");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the adapter items directly, and the cast assumes every item
				// is a NoticEntity.
				openDetailPager((GeneralMessageModel.NoticEntity) adapter.getItem(position));
			}
		});
	}
	
	/**
	 * 跳转详情页面
	 * @param data
	 */
	private void openDetailPager(GeneralMessageModel.NoticEntity data){
		// The click event is logged even when the item leads nowhere.
		UmentEventUtil.onEvent(this, "s_btn_community_f_messages_click");
		
		if(data!=null&&data.NoticeContent!=null){
			// DiaryId wins when both keys exist; an item with neither key, or with null data or
			// content, opens nothing.
			if(data.NoticeContent.containsKey("DiaryId")){
				DiaryUtils.openDiaryDetail(this, data.NoticeContent.get("DiaryId") ,"");
			}
			else if(data.NoticeContent.containsKey("OrderShowId")){
				MsgUtils.openBaskOrder(this, data.NoticeContent.get("OrderShowId"));
			} 
		}
	}
	 
}
