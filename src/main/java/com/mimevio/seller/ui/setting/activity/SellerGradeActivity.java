/*
 * Shows the seller's current grade in a list header and each grade level's description as a row,
 * loaded through SettingManager.getSellerGrade. init builds the adapter and header, wires retry
 * and pull-down refresh, then starts a load with the spinner. Each successful load rewrites the
 * header and replaces the rows through bindData. The inner Adapter turns each
 * SellerGradeTextEntity into a row with its name and description.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.ui.setting.model.SellerGradeResult;
import com.mimevio.seller.ui.setting.model.SellerGradeTextEntity;
import com.mimevio.seller.util.GlobalUtil;

public class SellerGradeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @InjectView(R.id.seller_grade)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    Adapter adapter;

    /**
     * Header labels, set by initHeader rather than by injection, since the header view is inflated
     * apart from the activity layout.
     */
    TextView titleView;
    TextView descView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_grade);
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        adapter = new Adapter(this);
        // Header views must exist before bindData runs, since it writes the header's title and
        // description, and before the adapter is set, since platforms before 4.4 refuse a header
        // added after it.
        initHeader();
        listView.setAdapter(adapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);

        requestData(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        listView.onRefreshComplete();
    }

    private void initHeader() {
        // Inflated with no parent, then added as the list's header so it scrolls with the rows,
        // above the first one.
        View headerView = View.inflate(this, R.layout.grade_header, null);
        listView.getRefreshableView().addHeaderView(headerView);
        titleView = (TextView) headerView.findViewById(R.id.title_view);
        descView = (TextView) headerView.findViewById(R.id.desc_view);
    }

    /**
     * loading true drives the loading layout through spinner, then content or failed page. false
     * is the pull-down path: only the list's indicator is stopped, and an error leaves the current
     * page in place apart from a toast.
     */
    public void requestData(final boolean loading) {
        if (loading) {
            loadingLayout.start();
        }
        SettingManager.getSellerGrade(new ResultCallback<SellerGradeResult>() {
            @Override
            public void onSuccess(SellerGradeResult data) {
                // A null result counts as failure: a spinner load shows the failed page with a
                // fixed data-error message, and a pull-down refresh just stops.
                if (data == null) {
                    listView.onRefreshComplete();
                    if (loading) {
                        loadingLayout.showFailedPager("数据异常");
                    }
                    return;
                }
                if (loading) {
                    loadingLayout.showContentPager();
                }
                listView.onRefreshComplete();
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                listView.onRefreshComplete();
                if (loading) {
                    loadingLayout.showFailedPager(msg);
                }
            }
        });
    }

    public void bindData(SellerGradeResult data) {
        // The header title is a fixed prefix followed by LevelName; the rows come from
        // LevelDescList and replace what the adapter held.
        titleView.setText("您当前的买手等级：" + data.LevelName);
        descView.setText(data.Desc);
        adapter.setList(data.LevelDescList);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the screen with no extras; everything shown is fetched after it opens.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SellerGradeActivity.class);
        context.startActivity(intent);
    }

    class Adapter extends BasicAdapter<SellerGradeTextEntity> {

        public Adapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and injects a new ViewHolder into it, so the returned
            // view always carries this position's data.
            View view = inflate(R.layout.item_sellergrade_display_text_layout);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.bindData((SellerGradeTextEntity) getItem(position));
            return view;
        }

        class ViewHolder {
            @InjectView(R.id.title_view)
            TextView titleView;
            @InjectView(R.id.desc_view)
            TextView descView;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

            void bindData(SellerGradeTextEntity data) {
                // A null entry leaves the row showing the layout's own text.
                if (data == null) {
                    return;
                }
                titleView.setText(data.LevelName);
                descView.setText(data.LevelDesc);
            }
        }
    }
}
