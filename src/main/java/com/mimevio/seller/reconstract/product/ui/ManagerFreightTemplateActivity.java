/*
 * Shows the seller's freight templates with a count of used and remaining slots, and opens the
 * editor for a new one. onCreate injects views, sets up the adapter, the retry button and EventBus
 * registration, then loads with the loading layout. A FreightEvent posted elsewhere triggers a
 * silent reload, and onDestroy unregisters. requestData and bindData share the adapter and
 * loadingLayout, and bindData chooses between the empty and content pages.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.product.adapter.ManagerFreightTemplateAdapter;
import com.mimevio.seller.reconstract.product.manager.FreightEvent;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.FreightPriceModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

import de.greenrobot.event.EventBus;

public class ManagerFreightTemplateActivity extends BaseActivity {

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.count_statistics)
    TextView countView;
    @InjectView(R.id.create_button)
    TextView createButton;

    private ManagerFreightTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_freight_template);
        ButterKnife.inject(this);
        initView();
        requestData(true);
    }

    public void initView() {
        adapter = new ManagerFreightTemplateAdapter(this);
        listView.setAdapter(adapter);
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                requestData(true);
            }
        });
        // This registration is paired with the unregister in onDestroy. EventBus rejects
        // registering the same object twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * With loading true, the layout shows its loading state and then either the content or a
     * failure page with the message. With loading false, as for event reloads, errors are dropped
     * silently and only bindData updates the screen.
     */
    public void requestData(final boolean loading) {
        if (loading) {
            loadingLayout.start();
        }
        ProductHttpManager.getFreightTemplates(0, new ResultCallback<FreightPriceModel>() {

            @Override
            public void onSuccess(FreightPriceModel data) {
                if (loading) {
                    loadingLayout.showContentPager();
                }
                bindData(data);

            }

            @Override
            public void onError(String message) {
                if (loading) {
                    loadingLayout.showFailedPager(message);
                }
            }
        });
    }

    public void bindData(FreightPriceModel dataModel) {
        if (dataModel == null) {
            return;
        }
        // Example: CurrentNum 3 and MaxNum 10 fill the statistics string with "3" and "7", where
        // the remaining count is MaxNum minus CurrentNum.
        countView.setText(String.format(getString(R.string.freight_statistics), String.valueOf(dataModel.CurrentNum), String.valueOf(dataModel.MaxNum - dataModel.CurrentNum)));
        // Creating is allowed only while slots remain: at 10 of 10 the button is disabled and
        // drawn in c5 instead of c9.
        createButton.setEnabled(dataModel.CurrentNum < dataModel.MaxNum);
        createButton.setTextColor(dataModel.CurrentNum < dataModel.MaxNum ? getResources().getColor(R.color.c9) : getResources().getColor(R.color.c5));
        // A null or empty list shows the empty page, after the counts above have already been set.
        if (dataModel.PatternList == null || dataModel.PatternList.isEmpty()) {
            loadingLayout.showEmptyPager();
            return;
        }
        adapter.setList(dataModel.PatternList);
        loadingLayout.showContentPager();
    }


    /**
     * EventBus calls this on the main thread for each FreightEvent, and it reloads without the
     * loading layout.
     */
    public void onEventMainThread(FreightEvent entity) {
        requestData(false);
    }


    @OnClick(R.id.create_button)
    public void creatTemplate() {
        EditTemplateActivity.open(this, null);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, ManagerFreightTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
