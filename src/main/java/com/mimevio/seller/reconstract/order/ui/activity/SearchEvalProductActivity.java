/*
 * Screen where the user types a keyword and sees the matching products from
 * ProductHttpManager.getEvalProduct in a vertical list. onCreate inflates the layout, binds the
 * views with ButterKnife, and then initView sets up the list, the adapter and the listeners. Each
 * search or retry goes through requsetData, which shows the loading state; on reply it gives the
 * keyword and the list to the adapter and shows the content, empty or failure page. keyWord is
 * shared state: the search listener stores it and the retry button reuses the last stored value.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.DividerItemDecoration;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.order.adapter.SearchEvalProductAdapter;
import com.mimevio.seller.reconstract.order.model.EvalProductResultEntity;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchEvalProductActivity extends BaseActivity {
    @InjectView(R.id.search_bar)
    SearchView searchBar;

    @InjectView(R.id.recycleView)
    RecyclerView recyclerView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private SearchEvalProductAdapter mAdapter;

    private String keyWord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_eval_product_layout);
        // Views must be bound after setContentView and before initView, because initView
        // dereferences every injected field.
        ButterKnife.inject(this);
        initView();
    }

    private void initView(){
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 0);
        dividerItemDecoration.setDivider(R.color.c3, 1);
        recyclerView.addItemDecoration(dividerItemDecoration);

        mAdapter = new SearchEvalProductAdapter(this);
        recyclerView.setAdapter(mAdapter);

        searchBar.setTextWatcher(false);
        searchBar.canClosePage(false);
        searchBar.setSearchListener(new SearchView.SearchListener() {
            @Override
            public void search(String key) {
                // Kept in the field so that a retry from the loading layout repeats the last
                // search without needing a new key.
                keyWord = key;
                requsetData();
            }
        });
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requsetData();
            }
        });
    }

    private void requsetData(){
        loadingLayout.start();
        ProductHttpManager.getEvalProduct(keyWord, new ResultCallback<EvalProductResultEntity>() {
            @Override
            public void onSuccess(EvalProductResultEntity data) {
                // The keyword is read from the field when the reply arrives and is given to the
                // adapter together with the results.
                mAdapter.setKeyWord(keyWord);
                mAdapter.setList(data.ProIDNameList);

                // Emptiness is checked after setList, so the page matches the new list; for
                // example, a keyword with zero matches shows the empty pager.
                if(mAdapter.isEmpty()) {
                    loadingLayout.showEmptyPager();
                }else {
                    loadingLayout.showContentPager();
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    /**
     * Serves both as the system back action and as the click handler of the on-screen back button,
     * so the two behave alike.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * contentId and statusId equal to -1 are left out of the extras, while the dates and grades
     * are always put. grades is cast to ArrayList, so the caller must pass an ArrayList instance.
     */
    public static void open(Context context, String startDate, String endDate, int contentId,int statusId, List<Integer> grades) {
        Intent intent = new Intent(context, SearchEvalProductActivity.class);
        if (contentId != -1) {
            intent.putExtra("CONTENT_ID", contentId);
        }
        if (statusId != -1) {
            intent.putExtra("STATUS_ID", statusId);
        }
        intent.putExtra("START_DATE", startDate);
        intent.putExtra("END_DATE", endDate);
        intent.putIntegerArrayListExtra("GRADES", (ArrayList<Integer>) grades);
        context.startActivity(intent);
    }
}
