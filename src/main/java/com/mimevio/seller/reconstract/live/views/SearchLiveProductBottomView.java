/*
 * A LinearLayout below the search bar that shows a "search" prompt for the typed product name and
 * the current user's search history. Typed text arrives through onTextChange, the
 * SearchLiveProductView listener callback. Tapping the prompt or a history chip hands the name to
 * the LiveProductSearchController and asks it to start searching. History is loaded from shared
 * storage in init and prepended without duplicates on searchFinish. It is written back on each
 * insert or clear, under a key that ends with the current user id. setController must be called
 * before any search or history tap, since both use the controller directly.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.live.adapter.SearchLiveProductHistoryAdapter;
import com.mimevio.seller.reconstract.live.manager.LiveProductSearchController;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.StringUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.List;

/**
 * 直播搜索商品
 */
public class SearchLiveProductBottomView extends LinearLayout implements IPlainAdapterView.OnItemClickListener, SearchLiveProductView.SearchLiveProductChangeListener {


    @InjectView(R.id.live_product_search_history)
    PlainFlowView searchHistoryView;
    @InjectView(R.id.search_product_name)
    TextView searchProdutNameView;

    @InjectView(R.id.search_history_layout)
    LinearLayout historyLayout;
    @InjectView(R.id.search_product_hint_layout)
    LinearLayout hintLayout;

    LiveProductSearchController controller;

    private Context mContex;
    List<String> searchHistoryData;

    /**
     * Holds the last text from onTextChange or a tapped history chip; while it is empty,
     * startSearch does nothing.
     */
    private String productName ="";


    SearchLiveProductHistoryAdapter historyAdapter;



    public SearchLiveProductBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContex = context;
        init();
    }

    public SearchLiveProductBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContex = context;
        init();
    }

    /**
     * Inflates into this view, binds the fields, then seeds the adapter from the stored list for
     * the current user. When that list is empty, the history row is INVISIBLE, so it keeps its
     * space in the layout.
     */
    public void init(){
        View v =  inflate(getContext(), R.layout.live_product_search_bottom_view,this);
        ButterKnife.inject(this, v);
        searchHistoryData = SharedUtil.newInstance(mContex).getList("data://live//search//product//history"+ AccountService.getInstance().getUserId());
        historyAdapter = new SearchLiveProductHistoryAdapter(mContex);
        searchHistoryView.setAdapter(historyAdapter);
        searchHistoryView.setOnItemClickListener(this);
        historyAdapter.addList(searchHistoryData);
        historyLayout.setVisibility(searchHistoryData.size()>0?VISIBLE:INVISIBLE);
    }

    @Override
    public void onItemClick(IPlainAdapterView parent, View view, int position) {
        // A tapped chip replaces the current name and searches at once without going through
        // onTextChange, so the prompt text is not refreshed here.
        productName = historyAdapter.getItem(position);
        startSearch();
    }

    /**
     * Inserts tag at the front unless an equal entry already exists. A duplicate returns before
     * the visibility and storage updates, leaving the order as it was. Example: history [b, a]
     * plus "a" stays [b, a]; plus "c" becomes [c, b, a] and is saved.
     */
    public void saveToHistory(String tag){
        if(historyAdapter.getCount()==0){
            historyAdapter.add(0,tag);
        }else{
            for(int i=0 ; i < historyAdapter.getCount() ; i++){
                if(tag.equals(historyAdapter.getItem(i))) {
                    return;
                }
            }
            historyAdapter.add(0,tag);
        }
        historyLayout.setVisibility(historyAdapter.getCount()>0?VISIBLE:INVISIBLE);
        SharedUtil.newInstance(mContex).set("data://live//search//product//history" + AccountService.getInstance().getUserId(),historyAdapter.getList());
    }

    /**
     * Empties the adapter and stores the now-empty list under the same per-user key, so the next
     * init also loads nothing.
     */
    public void clearHistory(){
        historyAdapter.clear();
        historyLayout.setVisibility(INVISIBLE);
        SharedUtil.newInstance(mContex).set("data://live//search//product//history" + AccountService.getInstance().getUserId(), historyAdapter.getList());
    }


    @OnClick(R.id.clear_search_live_product_history)
    public void showClearHistoryDialog() {
        MimevioDialog.createBuilder(mContex, 0)
                .setMessage("确定删除全部历史记录吗？")
                .setCanceledOnTouchOutside(false)
                .setSubmitName(mContex.getResources().getString(R.string.alert_dialog_ok))
                .setOnClickListener(new MimevioDialog.OnClickButtonListener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        // Only CONFIRM clears the history; any other click type falls through the
                        // switch and changes nothing here.
                        switch (type) {
                            case CONFIRM:
                                clearHistory();
                                break;
                        }
                    }
                })
                .show();
    }

    public void setController(LiveProductSearchController controller) {
        this.controller = controller;
    }


    @Override
    public void onTextChange(String text) {
        this.productName = text;
        // The prompt row is GONE for empty text. Otherwise the label quotes the text, colored
        // #CC3333 through HTML markup that Html.fromHtml parses.
        hintLayout.setVisibility(TextUtils.isEmpty(text)?GONE:VISIBLE);
        searchProdutNameView.setText(Html.fromHtml("搜索  \"" + StringUtil.addColorHTML(text, "#CC3333")+ "\""));
    }

    @OnClick(R.id.search_product_name)
    public void startSearch(){
        // An empty name is ignored; otherwise the name is stored on the controller before the
        // state change, so the controller has it when StartSearch begins.
        if(!TextUtils.isEmpty(productName)){
            controller.setProductName(productName);
            controller.changeSearchState(LiveProductSearchController.SearchMode.StartSearch);
        }
    }

    public void searchFinish(){
        // Records the controller's current name in history, then refreshes the prompt with that
        // same name.
        saveToHistory(controller.getProductName());
        onTextChange(controller.getProductName());
    }

    public void initSearch() {
        // Syncs the prompt with whatever name the controller already holds, without touching
        // history.
        onTextChange(controller.getProductName());
    }



}
