/*
 * Screen that lists the seller's entries in a pull-to-refresh list, loaded ten at a time and keyed
 * by the id of the last loaded entry. Every request sends lastId. A pull down, a new intent or a
 * DynamicEvent of type 1 resets lastId to 0 so that the next response replaces the list, while a
 * pull up appends to it. After each response, lastId moves to the last item's SellerNewsId and the
 * loading layout switches between its empty and content views. Rows moving to the scrap heap have
 * their picture cleared.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.create_new.DynamicEvent;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.workspace.adapter.ManageDynamicAdapter;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.ManageDynamic;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.lv_animations.appearance.simple.AlphaInAnimationAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ManageDynamicActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,AbsListView.RecyclerListener{
	@InjectView(R.id.dynamic_list) PullToRefreshListView refreshListView;
	@InjectView(R.id.loading_layout) LoadingLayout loadingLayout;
	private AlphaInAnimationAdapter mAnimationAdapter = null;
		
	private ManageDynamicAdapter adapter;
	private WorkspaceRequest request;

	/**
	 * Paging cursor: 0 asks for the first page; otherwise it holds the SellerNewsId of the last
	 * item loaded.
	 */
	private int lastId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_dynimic_layout);
		ButterKnife.inject(this);
		EventBus.getDefault().register(this);
		init();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent reloads the list from the first page.
		onPullDownToRefresh(refreshListView);
	}
	
	private void init(){
		initView();
		requestDynamicData();
	}

	private void initView() {
		request = new WorkspaceRequest();
		adapter = new ManageDynamicAdapter(this);
		mAnimationAdapter = new AlphaInAnimationAdapter(adapter);
		mAnimationAdapter.setAbsListView(refreshListView.getRefreshableView());
		refreshListView.setAdapter(mAnimationAdapter);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setScrollingWhileRefreshingEnabled(true);
		// Makes onMovedToScrapHeap run for each row the list recycles.
		refreshListView.getRefreshableView().setRecyclerListener(this);
		// The loading view stays until a response reaches checkEmptyPager; if a response's data is
		// null, bindData does nothing, so this view remains.
		loadingLayout.showLoadingPager();
	}
	
	/**
	 * EventBus calls this on the main thread; only events of type 1 reload the list from the first
	 * page.
	 */
	public void onEventMainThread(DynamicEvent event){
		if(event!=null && event.type == 1){
			onPullDownToRefresh(refreshListView);
		}
	}
	
	private void requestDynamicData(){
		// The page size of 10 must match the size check in bindData that decides whether more
		// pages exist.
		request.getDynamicList(10,lastId, new DataCallBack() {
			@Override
			public void onSuccess(Object data) {
				refreshListView.onRefreshComplete();
				bindData((ManageDynamic)data);
			}
			
			@Override
			public void onFailed(String msg) {
				refreshListView.onRefreshComplete();
				GlobalUtil.shortToast(msg);
				checkEmptyPager();
			}
		});
	}
	
	private void bindData(ManageDynamic data){
		if(data != null){
			List<ManageDynamic.DynamicEntity> list = data.Result;
			// A lastId of 0 marks a first-page response, so the old rows are dropped before the
			// new ones are added.
			if(lastId == 0){
				adapter.clear();
			}
			adapter.addList(list);
			// A null or short page marks the last page: 7 items disables further pull-up, while
			// exactly 10 leaves it on, even when no more entries exist.
			refreshListView.setLastPage(list==null||list.size()<10);
			nextPager();
			checkEmptyPager();
		}
	}
	
	private void nextPager(){
		// If the adapter is empty, lastId keeps its previous value.
		ManageDynamic.DynamicEntity entity = adapter.getLastItem();
		if(entity!=null){
			// For example, if the last row's SellerNewsId is 532, the next pull up sends 532 as
			// lastId.
			lastId = entity.SellerNewsId;
		}
	}
	
	private void checkEmptyPager() {
		if (adapter.getCount() == 0) {
			loadingLayout.showEmptyPager();
		} else {
			loadingLayout.showContentPager();
		}
	}

    @Override
    public void onMovedToScrapHeap(View view) {
    	// Clears the row's picture before the row is reused; any exception is printed and ignored
    	// so that recycling carries on.
    	ImageView imageView = (ImageView) view.findViewById(R.id.dynamic_picture_view);
    	try {
        imageView.setBackgroundDrawable(null);
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
           Bitmap bitmap = imageView.getDrawingCache();
           if(bitmap != null && !bitmap.isRecycled()){
        	   bitmap.recycle();
           }
		} catch (Exception e) {
			e.printStackTrace();
		}
   }
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Resetting lastId before the request makes bindData clear the adapter, and resetting the
		// animation adapter lets the reloaded rows fade in again.
		lastId = 0;
		mAnimationAdapter.reset();
		requestDynamicData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		requestDynamicData();
	}
	
	/**
	 * This handles both the system back key and the back_button, which the generated injector
	 * wires to this method.
	 */
	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed(){
		super.onBackPressed();
		// The activity also unregisters in onDestroy, so leaving through back unregisters it
		// twice.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
