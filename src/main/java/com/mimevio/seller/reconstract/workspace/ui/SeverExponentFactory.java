/*
 * One page of a pager: fetches data for its type and a 7- or 30-day range, draws it as lines in a
 * graph, and fills values, a sort rank and trend icons for the point the graph selects. The type
 * comes from the argument bundle in onCreate; views are bound in onViewCreated, which then sets up
 * listeners and issues the first request. Each request goes through requestData, whose callback
 * stores a non-null result in mExponentResult, and later taps on the graph re-read that stored
 * result through bindData instead of fetching again.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.view.TabEntity;
import com.mimevio.seller.reconstract.mine.view.dsrview.Line;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.product.view.CommodityTabBar;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.workspace.manager.WorkspaceRequest;
import com.mimevio.seller.reconstract.workspace.model.ServerExponentData;
import com.mimevio.seller.reconstract.workspace.model.ServiceExponentResult;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;

import java.util.List;

/**
 * 服务指数页面分页
 */
public class SeverExponentFactory extends Fragment implements
        CommodityTabBar.OnClickTabListener {
    /**
     * Bundle key under which newInstance stores the page type and onCreate reads it back.
     */
    private static final String TYPE_PARAM = "param_type";
    @InjectView(R.id.tab_bar)
    CommodityTabBar                   tabBar;
    @InjectView(R.id.tv_area_mean)
    TextView                          tvAreaMean;
    @InjectView(R.id.tv_global_mean)
    TextView                          tvGlobalMean;
    @InjectView(R.id.tv_mine_score)
    TextView                          tvMineScore;
    @InjectView(R.id.lineGraphView)
    LineGraph                         lineGraphView;
    @InjectView(R.id.iv_server_level)
    ImageView                         ivServerLevel;
    @InjectView(R.id.tv_top_sort)
    TextView                          tvTopSort;
    @InjectView(R.id.tv_untop_sort)
    View                              tvUnTopSort;
    @InjectView(R.id.iv_compare_trend)
    ImageView                         ivCompareTrend;
    @InjectView(R.id.tv_compare_value)
    TextView                          tvCompareValue;
    @InjectView(R.id.iv_change_trend)
    ImageView                         ivChangeTrend;
    @InjectView(R.id.tv_change_value)
    TextView                          tvChangeValue;
    @InjectView(R.id.loadingView)
    LoadingLayout                     loadingView;

    /**
     * Page type sent with each request; stays 0 when the fragment has no arguments.
     */
    private int                       type            = 0;
    /**
     * Range sent with each request, set from the tab the user picks; starts at 7.
     */
    private int                       rangeType       = 7;
    /**
     * Last non-null result; onError uses it to choose between the failure page and keeping the old
     * content.
     */
    private ServiceExponentResult    mExponentResult = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param type 服务指数类型
     * @return A new instance of fragment SeverExponentFactory.
     */
    public static SeverExponentFactory newInstance(int type) {
        // Passing the type through arguments lets it survive the system recreating the fragment,
        // since only the no-argument constructor is used then.
        SeverExponentFactory fragment = new SeverExponentFactory();
        Bundle args = new Bundle();
        args.putInt(TYPE_PARAM, type);
        fragment.setArguments(args);
        return fragment;
    }

    public SeverExponentFactory() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_PARAM, 0);
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sever_exponent_factory_layout,
                container, false);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        // Reset to 7 because the fragment object can outlive its view in the pager; a rebuilt view
        // requests the 7-day range again.
        rangeType = 7;
        initView();
        requestData();
    }

    private void initView() {
        tabBar.setOnClickTabListener(this);
        tabBar.addTabView(new TabEntity(7, "过去7天"),
                new TabEntity(30, "过去30天"));

        lineGraphView.setRangeValue(0, 5);
        // The graph reports a newly selected point index, and bindData redraws the text and icons
        // for that index from the stored result without a new request.
        lineGraphView.setOnIndexChangeListener(new OnInteractionListener<Integer>() {
            @Override
            public void onInteraction(Integer idx) {
                bindData(idx);
            }
        });

        // Retry re-runs the same request with the current type and range.
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    public void onClickTab(int type) {
        rangeType = type;
        requestData();
    }

    private void requestData() {
        // Shows the loading state before the async call; the callback replaces it with content,
        // failure or empty.
        loadingView.start();
        WorkspaceRequest.getServiceExponent(this.type, rangeType,
                new ResultCallback<ServiceExponentResult>() {
                    @Override
                    public void onSuccess(ServiceExponentResult result) {
                        // A null field means the view was destroyed and reset cleared the bindings
                        // before the response arrived, so the result is dropped.
                        if (loadingView == null) {
                            return;
                        }
                        loadingView.showContentPager();
                        bindPageData(result);
                    }

                    @Override
                    public void onError(String error) {
                        if (loadingView == null) {
                            return;
                        }
                        // With no earlier result there is nothing to show, so the failure page
                        // with the message appears; otherwise the old content stays visible.
                        if(mExponentResult == null){
                            loadingView.showFailedPager(error);
                        } else {
                            loadingView.showContentPager();
                        }
                    }
                });
    }

    private void bindPageData(ServiceExponentResult result) {
        // A null result changes nothing, leaving the content page shown with any earlier data.
        if (result != null) {
            mExponentResult = result;
            List<Line> lineList = result.getLines();
            if (lineList != null && !lineList.isEmpty()) {
                // Selects the last point of the first line: a line of 7 points gives index 6.
                int idx = lineList.get(0).getSize() - 1;
                lineGraphView.setCurrentIndex(idx);
                lineGraphView.setLines(lineList);
                bindData(idx);
            } else {
                // A result without lines is still stored, but the empty page is shown.
                loadingView.showEmptyPager();
            }
        }
    }

    private void bindData(int idx) {
        if (mExponentResult != null) {
            // When this yields null the views keep their previous values.
            ServerExponentData data = mExponentResult.indexofData(idx);
            if (data != null) {
                tvAreaMean.setText(WorkUtils.format(data.AreaPoint));
                tvGlobalMean.setText(WorkUtils.format(data.GlobalPoint));
                tvMineScore.setText(WorkUtils.format(data.MyPoint));

                ServerExponentData.SortEntity sortEntity = data.Sort;
                if (sortEntity != null) {
                    int level = sortEntity.getSortIcon();
                    ivServerLevel.setBackgroundResource(level);

                    // A result of -1 hides the icon with INVISIBLE, keeping its space in the
                    // layout, and skips setting a background.
                    int compareTrend = sortEntity.getTrendIcon(sortEntity.AreaCompare);
                    ivCompareTrend.setVisibility(compareTrend == -1 ? View.INVISIBLE : View.VISIBLE);
                    if(compareTrend != -1){
                        ivCompareTrend.setBackgroundResource(compareTrend);
                    }

                    int changeTrend = sortEntity.getTrendIcon(sortEntity.Change);
                    ivChangeTrend.setVisibility(changeTrend == -1 ? View.INVISIBLE : View.VISIBLE);
                    if(changeTrend != -1){
                        ivChangeTrend.setBackgroundResource(changeTrend);
                    }

                    tvTopSort.setText(WorkUtils.getWrappedSort(sortEntity.AreaSort));
                    // A rank of 0 hides the rank text but keeps its space and shows the
                    // alternative view in its place; any other rank does the opposite, removing
                    // the alternative from layout with GONE.
                    tvTopSort.setVisibility(sortEntity.AreaSort != 0 ? View.VISIBLE: View.INVISIBLE);
                    tvUnTopSort.setVisibility(sortEntity.AreaSort != 0 ? View.GONE: View.VISIBLE);

                    tvCompareValue.setText(WorkUtils.getServerWrappedRate(sortEntity.AreaCompare));
                    // Colour by sign: above 0 uses c9, exactly 0 uses c5, and below 0 uses a fixed
                    // literal colour; for example -0.2 gives the literal.
                    tvCompareValue
                            .setTextColor(sortEntity.AreaCompare >= 0 ?
                                    (sortEntity.AreaCompare == 0 ? getResources().getColor(R.color.c5) : getResources().getColor(R.color.c9)) : 0xff61bc24);
                    // The change value is formatted and coloured by the same sign rule as the area
                    // comparison.
                    tvChangeValue.setText(WorkUtils.getServerWrappedRate(sortEntity.Change));
                    tvChangeValue
                            .setTextColor(sortEntity.Change >= 0 ?
                                    (sortEntity.Change == 0 ? getResources().getColor(R.color.c5) : getResources().getColor(R.color.c9))  : 0xff61bc24);
                }
            }
        }
    }

    @OnClick(R.id.tv_change_tip)
    public void showTip(View v){
        String msg = "环比变化：反应当天与前一天的变化，环比变化=（所选当日数据-前一日数据）/前一日数据。";
        SimpleTextTip.show(v, msg);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so callbacks still pending find loadingView null and stop.
        ButterKnife.reset(this);
    }

}
