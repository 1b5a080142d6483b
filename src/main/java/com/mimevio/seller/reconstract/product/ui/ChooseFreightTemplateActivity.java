/*
 * Lets the user pick one freight template and returns it to the caller. open starts the activity
 * for a result with a preselected template id and a price. onCreate reads both, wires the adapter
 * and pull-to-refresh, registers on EventBus and loads the list with the loading pager.
 * requestData's callback ends any refresh and passes the model to bindData, which fills the list
 * and preselects the id, or shows the empty pager. A FreightEvent reloads without the loading
 * pager. confirm adds the selected item to the launching intent, sets it as the result and
 * finishes.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.adapter.SelectFreightTemplateAdapter;
import com.mimevio.seller.reconstract.product.manager.FreightEvent;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.FreightPriceModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 选择运费模板
 */

public class ChooseFreightTemplateActivity extends BaseActivity implements
	PullToRefreshBase.OnRefreshListener {

    @InjectView(R.id.freight_pulltorefresh)
    PullToRefreshScrollView pullToRefreshScrollView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Id of the template to preselect. It is 0 when the launching intent lacks the extra.
     */
    private int selectId;
    private SelectFreightTemplateAdapter adapter;
    /**
     * Only forwarded to EditTemplateActivity.open when the user creates a template.
     */
    private double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_choose_freight_template);
	// Must run before initView, because initView uses listView and pullToRefreshScrollView, which
	// stay null until bound.
	ButterKnife.inject(this);
	this.initParams();
	this.initView();
	this.requestData(true);
    }

    public void initParams() {
	Intent intent = getIntent();
	this.selectId = intent.getIntExtra("data://FREIGHT_TEMPLATE_ID", 0);
	this.price = intent.getDoubleExtra("data://PRODUCT_PRICE", 0);
    }

    public void initView() {
	adapter = new SelectFreightTemplateAdapter(this);
	listView.setAdapter(adapter);
	pullToRefreshScrollView.setScrollingWhileRefreshingEnabled(true);
	pullToRefreshScrollView.setOnRefreshListener(this);
	// Paired with unregister in onDestroy. While registered, each FreightEvent reaches
	// onEventMainThread.
	EventBus.getDefault().register(this);
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
	// With nothing selected, a toast is shown and the activity stays open.
	if (adapter.getSelectItem() == null) {
	    GlobalUtil.shortToast("请选择运费模板");
	} else {
	    setResult();
	}
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
	super.onBackPressed();
    }

    /**
     * loading is true for the first load and pull-to-refresh, and false for event-driven reloads.
     * The flag decides whether the loading and failed pagers are shown.
     */
    public void requestData(final boolean loading) {
	if (loading) {
	    loadingLayout.start();
	}
	ProductHttpManager.getFreightTemplates(0, new ResultCallback<FreightPriceModel>() {
	    @Override
	    public void onSuccess(FreightPriceModel data) {
		// Called on both success and error, so the pull indicator stops however the request was
		// started.
		pullToRefreshScrollView.onRefreshComplete();
		// Event-triggered reloads pass false; bindData still shows the content pager when there is
		// data.
		if (loading)
		    loadingLayout.showContentPager();
		bindData(data);
	    }

	    @Override
	    public void onError(String msg) {
		pullToRefreshScrollView.onRefreshComplete();
		GlobalUtil.shortToast(msg);
		// A failed silent reload only shows the toast, and the list already displayed stays in
		// place.
		if (loading) {
		    loadingLayout.showFailedPager(msg);
		}
	    }
	});
    }

    public void setResult() {
	// Reuses the launching intent, so the result carries the original template id and price extras
	// plus the selected item.
	Intent intent = getIntent();
	intent.putExtra("data://RESULT_DATA", adapter.getSelectItem());
	setResult(Activity.RESULT_OK, intent);
	finish();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
	requestData(true);
    }

    public void bindData(FreightPriceModel data) {
	if (data != null && data.PatternList != null && !data.PatternList.isEmpty()) {
	    adapter.setList(data.PatternList);
	    // Runs after setList, so the id is matched against the newly loaded items.
	    adapter.setSelect(selectId);
	    loadingLayout.showContentPager();
	} else {
	    loadingLayout.showEmptyPager();
	}
    }

    public static void open(Activity context, int selectId, double price, int requestCode) {
	Intent intent = new Intent(context, ChooseFreightTemplateActivity.class);
	intent.putExtra("data://FREIGHT_TEMPLATE_ID", selectId);
	intent.putExtra("data://PRODUCT_PRICE", price);
	context.startActivityForResult(intent, requestCode);
    }

    /**
     * EventBus delivers this method on the main thread, so requestData may touch views directly.
     */
    public void onEventMainThread(FreightEvent entity) {
	requestData(false);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.create_template)
    public void creatTemplate() {
	// Passes 0 and the price received through initParams.
	EditTemplateActivity.open(this, 0, price);
    }
}
