/*
 * Shows a bottom dialog listing logistics options. A caller creates it with newInstance, supplies
 * entries through setDataList and a listener, then calls show(Activity), which also stores the
 * context used for the adapter. onCreateView inflates and binds the layout, and initData gives the
 * current list to the adapter. Row taps go to the adapter, which tracks the selection. Confirm
 * reports the adapter's selected logistics id to the listener, cancel does nothing more, and both
 * dismiss the dialog.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.adapter.LogisticsAdapter;
import com.mimevio.seller.reconstract.product.model.LogisticsEntity;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物流Fragment
 */

public class ChooseLogisticsFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    /**
     * 数据源
     */
    List<LogisticsEntity> dateList = new ArrayList<LogisticsEntity>();

    /**
     * Assigned only in show(Activity), before the fragment is added, so it is set by the time
     * onCreateView builds the adapter.
     */
    private Context mContext;

    /**
     * Kept so the onShow listener can resize the inflated root once it has been laid out.
     */
    View mainContent;
    private LogisticsAdapter logisticsAdapter;

    public interface OnSelectLogisticsListener {
        void onSelectLogistics(int logisticsId);
    }

    public OnSelectLogisticsListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Set in onCreate so the style is in place before onCreateDialog builds the dialog.
	setStyle(DialogFragment.STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	mainContent = inflater.inflate(R.layout.fragment_dialog_choose_logistics, container, false);
	ButterKnife.inject(this, mainContent);
	initData();
	return mainContent;
    }

    /**
     * Runs once per created view. The adapter gets whatever list dateList holds at this moment.
     */
    public void initData() {
	logisticsAdapter = new LogisticsAdapter(mContext);
	listView.setAdapter(logisticsAdapter);
	listView.setOnItemClickListener(this);
	logisticsAdapter.setList(dateList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
	Dialog dialog = super.onCreateDialog(savedInstanceState);
	// A tap outside the dialog dismisses it.
	dialog.setCanceledOnTouchOutside(true);
	Window window = dialog.getWindow();
	setWindowStyle(window);
	dialog.setOnShowListener(new DialogInterface.OnShowListener() {
	    @Override
	    public void onShow(DialogInterface dialog) {
		// onShow runs after layout, so getHeight returns the measured height. That height is
		// pinned, and the width is set to the screen width.
		ViewGroup.LayoutParams layoutParams = mainContent.getLayoutParams();
		layoutParams.height = mainContent.getHeight();
		layoutParams.width = DeviceUtil.getScreenWidth(getActivity());//应该设置为屏幕的宽度
		mainContent.setLayoutParams(layoutParams);
	    }
	});
	return dialog;
    }

    private void setWindowStyle(Window window) {
	WindowManager.LayoutParams windowparams = window.getAttributes();
	windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
	windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	window.setGravity(Gravity.BOTTOM);
	// Done in onCreateDialog, which runs before any content is set, as requestFeature requires.
	window.requestFeature(Window.FEATURE_NO_TITLE);
	// An empty BitmapDrawable replaces the default window background, so only the layout's own
	// background shows.
	window.setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(Activity context) {
	mContext = context;
	// The class's simple name serves as the fragment tag.
	this.show(context.getFragmentManager(), this.getClass().getSimpleName());
    }

    public static ChooseLogisticsFragment newInstance() {
	ChooseLogisticsFragment fragment = new ChooseLogisticsFragment();

	return fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// The adapter exists only after onCreateView, hence the null check.
	if (logisticsAdapter != null) {
	    logisticsAdapter.onItemClick(position);
	}
    }

    @Override
    public void onDestroyView() {
	super.onDestroyView();
	// Clears the bound listView once the view hierarchy is destroyed.
	ButterKnife.reset(this);
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void chooseView(View view) {
	switch (view.getId()) {
	    // Cancel only falls through to dismiss.
	    case R.id.cancel_button:
		break;
	    case R.id.confirm_button:
		if (listener != null) {
		    // The listener is optional. Without one, confirm just dismisses the dialog.
		    listener.onSelectLogistics(logisticsAdapter.getSelectLogisticsId());
		}
		break;
	}
	dismiss();
    }

    /**
     * 设置数据
     */
    public void setDataList(List<LogisticsEntity> dateList) {
	// Replaces the held reference. A list set after initData has run is not passed to the adapter
	// by this class.
	this.dateList = dateList;
    }

    /**
     * 设置选择后的监听
     */
    public void setSelectOnLogisticsListener(OnSelectLogisticsListener listener) {
	// Called by the confirm button with the adapter's selected id.
	this.listener = listener;
    }

}
