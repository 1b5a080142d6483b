/*
 * Lets a seller pick a market. It loads the seller's markets through MallController, shows up to
 * 20 history markets in a flow view, and filters the list as the search key changes. The typed
 * text can also be taken as a custom market. Every choice ends in setResult, which returns the
 * MallEntity and the country id to the host activity with RESULT_OK and finishes it. newInstance
 * supplies the country id before the fragment is added, and initView creates the controller and
 * adapters, so it must run before requestData.
 */
package com.mimevio.seller.reconstract.live.shop_mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.LiveUtils;
import com.mimevio.seller.reconstract.live.shop_mall.adapter.MallHistoryAdapter;
import com.mimevio.seller.reconstract.live.shop_mall.adapter.MatchingMallAdapter;
import com.mimevio.seller.reconstract.live.shop_mall.manager.MallController;
import com.mimevio.seller.reconstract.live.shop_mall.model.MallEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SearchView;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

import java.util.List;

/**
 * 选择摊位
 */
public class MallFragment extends Fragment implements AdapterView.OnItemClickListener, IPlainAdapterView.OnItemClickListener {
    /**
     * Intent extra keys under which setResult returns the country id and the chosen MallEntity.
     */
    public static final String MALL_COUNTRY_ID = "MALL_COUNTRY_ID";
    public static final String MALL_DATA = "MALL_DATA";
    @InjectView(R.id.search_mall_key_view)
    SearchView searchMallKeyView;
    @InjectView(R.id.mall_history_flow_view)
    PlainFlowView mallHistoryFlowView;
    @InjectView(R.id.mall_history_loading_view)
    LoadingLayout mallHistoryLoadingView;
    @InjectView(R.id.custom_mall_text_view)
    TextView customMallTextView;
    @InjectView(R.id.matching_mall_list_view)
    ListView matchingMallListView;
    @InjectView(R.id.filter_live_mall_layout)
    LinearLayout filterLiveMallLayout;
    /**
     * Holds the loaded market list that bindData and searchBrand read.
     */
    private MallController mallController;
    private MatchingMallAdapter matchingMallAdapter;
    private MallHistoryAdapter mallHistoryAdapter;
    /**
     * Set only by newInstance; sent with the market request and returned with the result.
     */
    private String countryId;
    private LoadingDialog loadingDialog = null;

    public MallFragment() {

    }

    public static MallFragment newInstance(String countryId) {
        MallFragment selectMallFragment = new MallFragment();
        selectMallFragment.countryId = countryId;
        return selectMallFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_mall_layout, container, false);
        ButterKnife.inject(this, view);
        // Logs the page event each time the view is created.
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_PG_MALL);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        initView();
        requestData();
    }

    private void initView() {
        // A new controller is made for each view, so it starts with an empty market list until
        // requestData reports.
        mallController = new MallController();
        loadingDialog = new LoadingDialog(getActivity());
        // Outside touches do not close the loading dialog; the request callbacks dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        mallHistoryAdapter = new MallHistoryAdapter(getActivity());
        mallHistoryFlowView.setAdapter(mallHistoryAdapter);
        // The flow view calls the IPlainAdapterView overload of onItemClick and the list view
        // below calls the AdapterView one, so each handler reads its own adapter.
        mallHistoryFlowView.setOnItemClickListener(this);

        matchingMallAdapter = new MatchingMallAdapter(getActivity());
        matchingMallListView.setAdapter(matchingMallAdapter);
        matchingMallListView.setOnItemClickListener(this);


        searchMallKeyView.setSearchListener(new SearchView.SearchListener() {
            @Override
            public void search(String key) {
                searchBrand(key);
            }
        });


    }

    private void requestData() {
        // Shown before the request; the cache callback can dismiss it before the network answers.
        loadingDialog.show();
        // onSuccess may run twice, first from the cache and then from the network, so bindData
        // must cope with repeat calls. If the cache succeeded and the network then fails, onFailed
        // still offers a retry, unless a cached market was picked and the screen has gone.
        mallController.getAllMalls(countryId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                bindData();
            }

            @Override
            public void onFailed(String failMsg) {
                loadingDialog.dismiss();
                // Once the fragment is detached, getActivity returns null, so the retry dialog is
                // shown only while the fragment is added.
                if (isAdded()) {
                    retry();
                }
            }
        });
    }

    /**
     * bind数据
     */
    private void bindData() {
        // Rebuilt from the controller on every success, so the network call's history replaces the
        // cached history.
        List<MallEntity> malls = mallController.getHistoryMalls();
        if (malls.isEmpty()) {
            mallHistoryLoadingView.showEmptyPager();
        } else {
            mallHistoryLoadingView.showContentPager();
            mallHistoryAdapter.setList(malls);
        }
    }

    /**
     * 市场过滤
     *
     * @param key 关键字
     */
    private void searchBrand(String key) {
        // With key "mall", every market whose name contains "mall" is listed. An empty key gives
        // an empty list and hides the result layout, while customMallTextView still shows the raw
        // key so it can be used as a custom market.
        List<MallEntity> brands = mallController.mallsFilter(key);
        // Clearing first replaces the previous matches instead of adding to them.
        matchingMallAdapter.clear();
        matchingMallAdapter.addList(brands);

        filterLiveMallLayout.setVisibility(TextUtils.isEmpty(key) ? View.GONE : View.VISIBLE);

        customMallTextView.setText(key);
    }

    /**
     * 启用自定义市场
     */
    @OnClick(R.id.use_custom_mall_view)
    public void useCustomMall() {
        // The trimmed search text becomes a new MallEntity with CreateType "1" and no MarketId; an
        // empty field still yields an entity with an empty name.
        String customBrandName = searchMallKeyView.getText().toString().trim();
        MallEntity brand = new MallEntity(customBrandName);

        setResult(brand);

    }

    /**
     * 选择匹配的市场
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes matchingMallAdapter, which searchBrand filled with the current matches.
        setResult(matchingMallAdapter.getItem(position));
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_L_M_F_MALL_CLICK);
    }

    @Override
    public void onItemClick(IPlainAdapterView parent, View view, int index) {
        // index indexes mallHistoryAdapter, which bindData filled with history markets.
        setResult(mallHistoryAdapter.getItem(index));
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_USUAL_F_MALL_CLICK);
    }

    /**
     * 设置结果
     *
     * @param data 结果
     */
    public void setResult(MallEntity data) {
        Intent intent = new Intent();
        // MallEntity goes into the intent as a Serializable extra, together with the country id
        // this fragment was created with.
        intent.putExtra(MALL_DATA, data);
        intent.putExtra(MALL_COUNTRY_ID, countryId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        // The keyboard is hidden before finish, while the search view is still attached.
        LiveUtils.hideSoftInput(getActivity(), searchMallKeyView);
        getActivity().finish();
    }

    private void retry() {
        // Confirming repeats the whole requestData flow, including the loading dialog and the pass
        // over the cache; other click types do nothing here.
        new MimevioDialog(getActivity(), 0)
                .setTitle("获取扫货地数据失败，是否重试")
                .setSubmitName("重试").setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    requestData();
                }
            }
        }).show();
    }


    @OnClick(R.id.close_button)
    public void onBackPressed() {
        LiveUtils.hideSoftInput(getActivity(), searchMallKeyView);
        getActivity().finish();
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_CLOSE_F_MALL_CLICK);
    }

}
