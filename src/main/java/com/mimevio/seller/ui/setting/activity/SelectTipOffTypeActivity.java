/*
 * Lets the user pick one tip-off type from a list loaded through SettingManager and returns it to
 * the caller as an activity result. open starts the screen for a result with TIP_OFF_TYPE_CODE.
 * onCreate wires the list and loads with the full-screen spinner, pull-down reloads without it,
 * and a tapped row ends the screen through chooseType.
 */
package com.mimevio.seller.ui.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.adapter.SelectTipOffTypeAdapter;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.TipOffTypeModel;
import com.mimevio.seller.util.GlobalUtil;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SelectTipOffTypeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    // Request code the caller's onActivityResult should match; TIP_OFF_TYPE is the extra that
    // holds the chosen model.
    public static int TIP_OFF_TYPE_CODE = 21281;
    public static String TIP_OFF_TYPE = "TIP_OFF_TYPE";

    SelectTipOffTypeAdapter adapter;

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tip_off_select_type_layout);
        ButterKnife.inject(this);
        initView();
        requestData(true);
    }

    private void initView() {
        adapter = new SelectTipOffTypeAdapter(this);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setAdapter(adapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header views in the position, so they are
                // subtracted to index the adapter; with one header, position 1 maps to item 0.
                TipOffTypeModel data = adapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount());
                chooseType(data);
            }
        });
    }

    // isAnim true shows the loading layout's spinner first (first load and retry); false is the
    // pull-down path, where the list's own indicator is already showing.
    public void requestData(final boolean isAnim) {
        if (isAnim) {
            loadingLayout.start();
        }
        SettingManager.getTipOffTypeList(new ResultCallback<List<TipOffTypeModel>>() {
            @Override
            public void onSuccess(List<TipOffTypeModel> data) {
                listView.onRefreshComplete();
                // A null list stops the refresh and leaves the adapter as it was. A load that
                // showed the spinner then shows the empty or content page.
                if (data != null) {
                    bindData(data);
                } else if (isAnim) {
                    if (adapter.isEmpty()) {
                        loadingLayout.showEmptyPager();
                    } else {
                        loadingLayout.showContentPager();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                listView.onRefreshComplete();
                // Unlike success, a failure replaces the page with the failed pager even on a
                // pull-down refresh; its retry then reloads with the spinner.
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    private void bindData(List<TipOffTypeModel> data) {
        // The new list replaces the adapter content; an empty list then shows the empty pager, and
        // anything else shows the content.
        adapter.setList(data);
        if (adapter.isEmpty()) {
            loadingLayout.showEmptyPager();
        } else {
            loadingLayout.showContentPager();
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up has nothing to load, so the indicator is stopped at once.
        listView.onRefreshComplete();
    }

    public void chooseType(TipOffTypeModel data) {
        // The launching intent itself is reused as the result, so its extras go back along with
        // TIP_OFF_TYPE holding the chosen model.
        Intent intent = getIntent();
        intent.putExtra(TIP_OFF_TYPE, data);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    public static void open(Activity context) {
        Intent intent = new Intent(context, SelectTipOffTypeActivity.class);
        context.startActivityForResult(intent, TIP_OFF_TYPE_CODE);
    }
}
