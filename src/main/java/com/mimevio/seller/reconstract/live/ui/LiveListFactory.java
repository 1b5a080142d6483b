/*
 * Base fragment for one product tab of a live activity. newInstance picks a subclass by
 * LiveTabType and stores the tab type and the LiveEntity in the arguments. When the view is
 * created, initParam reads them back, initView puts a LiveDetailListAdapter behind an alpha-in
 * animation adapter in a pull-to-refresh list, and requestData fetches product pages through
 * AboutLiveRequest.queryLiveProducts using the host activity's keyword. bindData clears the rows
 * on page 1, appends the new rows and sends the tab counts in LiveTabBean to the host's
 * OnInteractionListener. Subclasses get each page through dataProcessingHook, and LiveEvents
 * update rows or counts in place.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.models.LiveTabBean;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.LiveEvent;
import com.mimevio.seller.reconstract.live.LiveTabType;
import com.mimevio.seller.reconstract.live.adapter.LiveDetailListAdapter;
import com.mimevio.seller.reconstract.live.models.LiveEntity;
import com.mimevio.seller.reconstract.live.models.LiveTabModel;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.lv_animations.appearance.AnimationAdapter;
import com.tortanix.framework.ui.lv_animations.appearance.simple.AlphaInAnimationAdapter;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.SharedUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public  class LiveListFactory extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>{

    /**
     * Argument keys: the tab type is stored by its enum name, and the live as a Serializable.
     */
    public static final String LIVE_TAB_DATA = "LIVE_TAB_DATA";
    public static final String LIVE_DATA = "LIVE_DATA";

    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private AnimationAdapter mAnimationAdapter;
    protected LoadingDialog loadingDialog = null;

    protected LiveTabType liveTabType = LiveTabType.OTHER;
    protected boolean isReplay = false;
    protected String liveId = null;
    protected LiveEntity liveInfo = null;
    protected  LiveDetailListAdapter adapter = null;

    protected OnInteractionListener<LiveTabBean> onInteractionListener = null;
    protected LiveTabBean mLiveTabBean = null;
    protected FrameLayout mHeaderContiner = null;

    /**
     * Next page to fetch, starting at 1. It is reset in onViewCreated, on pull-down and by
     * refreshData, and it advances only after a successful bind.
     */
    protected int currentPageIndex = 1;
    private int pageSize = 10;

    /**
     * Maps ReadyPutaway, Putaway, Putout and Soldout to their subclasses. Storing the enum name
     * lets getTitle and initParam rebuild the type with valueOf.
     */
    public static LiveListFactory newInstance(LiveTabType tabType, LiveEntity live) {
        LiveListFactory fragment = null;
        if (tabType == LiveTabType.ReadyPutaway) {
            fragment = new ReadyPutawayListFragment();
        } else if (tabType == LiveTabType.Putaway) {
            fragment = new PutawayListFragment();
        } else if (tabType == LiveTabType.Putout) {
            fragment = new PutoutListFragment();
        } else if (tabType == LiveTabType.Soldout) {
            fragment = new SoldoutListFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString(LIVE_TAB_DATA, tabType.name());
        bundle.putSerializable(LIVE_DATA, live);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement OnInteractionListener leaves the listener null; the cast
        // does not check the type argument.
        if(activity instanceof OnInteractionListener) {
            onInteractionListener = (OnInteractionListener<LiveTabBean>) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list_layout, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Reset here as well because the fragment instance can outlive its view, and the field
        // would otherwise keep its advanced value.
        currentPageIndex = 1;
        // Order matters: initView needs liveInfo and liveTabType from initParam, and requestData
        // needs the adapter and liveId from both earlier steps.
        initParam();
        initView();
        requestData(true);
    }

    /**
     * 标签名，取自 newInstance 存入的标签类型，页面创建前即可读
     */
    public String getTitle() {
        return LiveTabType.valueOf(getArguments().getString(LIVE_TAB_DATA)).title;
    }

    private  void initParam() {
        Bundle bundle = getArguments();
        String tab = bundle.getString(LiveListFactory.LIVE_TAB_DATA);
        liveTabType = LiveTabType.valueOf(tab);

         // LIVE_DATA must hold a LiveEntity, because its flag and id are read straight away.
         liveInfo = (LiveEntity) bundle.getSerializable(LiveListFactory.LIVE_DATA);
         isReplay = liveInfo.IsReplay;
         liveId = liveInfo.ActivityId;
    }

    private void initView() {
        // Added as an empty list header here; subclasses reach it through the protected field.
        mHeaderContiner = new FrameLayout(getActivity());

        adapter = new LiveDetailListAdapter(getActivity(), liveInfo, liveTabType);
        adapter.setSaleNumberVisibility(View.VISIBLE);
        mAnimationAdapter = new AlphaInAnimationAdapter(adapter);
        // Rows are shown through the animation wrapper, while every data change goes to the inner
        // adapter.
        mAnimationAdapter.setAbsListView(listView.getRefreshableView());

        listView.getRefreshableView().addHeaderView(mHeaderContiner);
        listView.setAdapter(mAnimationAdapter);
        listView.setOnRefreshListener(this);
        listView.setScrollingWhileRefreshingEnabled(true);
        // Marked as the last page until bindData sees the first response.
        listView.setLastPage(true);

        loadingDialog = new LoadingDialog(getActivity());
    }


    private void requestData(boolean isAnim) {
        // The host activity must be a LiveDetailActivity; its current keyword filters every page
        // request.
        String keyWord = ((LiveDetailActivity)getActivity()).getKeyWord();

        // The LoadingLayout goes to the request only for the first load and for refreshData(true);
        // pull-driven loads pass null.
        AboutLiveRequest.queryLiveProducts(isAnim ? loadingLayout : null
                , liveId, pageSize, currentPageIndex, liveTabType.value, keyWord, new DataCallBack() {
            @Override
            public void onSuccess(Object o) {
                listView.onRefreshComplete();
                bindData((LiveTabModel) o);
            }

            @Override
            public void onFailed(String msg) {
                listView.onRefreshComplete();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mAnimationAdapter.reset();
        currentPageIndex = 1;
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestData(false);
    }

    private void bindData(LiveTabModel model) {
        // The response is dropped when the model or Result is null or loadingLayout is unset,
        // leaving currentPageIndex unchanged.
        if (model != null && model.Result != null && loadingLayout != null) {
            if (currentPageIndex == 1) {
                adapter.clear();
            }
            // mLiveTabBean is kept so that the LiveEvent handlers can adjust the counts later; the
            // host gets the counts with every page.
            onInteractionListener.onInteraction(mLiveTabBean =  model.Result);
            adapter.addList(model.Result.arrayShangouProductInLists);
            dataProcessingHook(model.Result.arrayShangouProductInLists);
            // Paging ends only at an empty or missing page. For example, with 20 products and
            // pageSize 10, pages 1 and 2 are full and page 3 returns nothing, so the list is
            // marked last only after page 3.
            listView.setLastPage(model.Result.arrayShangouProductInLists == null
                    || model.Result.arrayShangouProductInLists.size() == 0 ? true : false);
            checkEmptyPager();
            currentPageIndex++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads from page 1; any other result is ignored.
        if(resultCode == Activity.RESULT_OK ) {
            if(requestCode == 383) {
                onPullDownToRefresh(listView);
            }else if(requestCode == 1652)  {
                onPullDownToRefresh(listView);
            }
        }
    }

    /**
     * Type 1 redraws the rows, and types 2 and 3 carry a Product that replaces its row. Types 4
     * and 5 add one to the ready-putaway or putaway count and act only once a page has bound
     * mLiveTabBean. A null event or type -1 is ignored.
     */
    public void onEventMainThread(LiveEvent liveEvent) {
        if(liveEvent != null && liveEvent.type != -1) {
            if(liveEvent.type == 1) {
                adapter.notifyDataSetChanged();
            }else if(liveEvent.type == 2) {

                Product product =  (Product) liveEvent.getObject();
                // On the Soldout tab, a product that is back in stock leaves the list, and one
                // count moves from soldout to putaway before the host is told.
                if(liveTabType == LiveTabType.Soldout
                        && product!= null && product.StockNum > 0) {
                    adapter.remove(product);
                    mLiveTabBean.setSoldout(mLiveTabBean.getSoldout() -1);
                    mLiveTabBean.setPutaway(mLiveTabBean.getPutaway()+1);
                    onInteractionListener.onInteraction(mLiveTabBean);
                }else {
                    adapter.replaceProduct(product);
                }
            }else if(liveEvent.type == 3) {
                Product product =  (Product) liveEvent.getObject();
                adapter.replaceProduct(product);
            }else if(liveEvent.type == 4 && mLiveTabBean != null) {
                mLiveTabBean.setReadyPutaway(mLiveTabBean.getReadyPutaway() + 1);
                onInteractionListener.onInteraction(mLiveTabBean);
            } else if(liveEvent.type == 5 && mLiveTabBean != null) {
                mLiveTabBean.setPutaway(mLiveTabBean.getPutaway() + 1);
                onInteractionListener.onInteraction(mLiveTabBean);
            }
        }
    }

    public  void checkEmptyPager() {
        if (adapter.getCount() > 0) {
            loadingLayout.showContentPager();
        } else {
            loadingLayout.showEmptyPager();
        }
    }

    /**
     * Returns true as soon as any row is checked; an empty list or one with no checked row gives
     * false.
     */
    public boolean canBatchPutaway() {
        boolean canPutaway = false;
        for (Product product : adapter.getList()) {
            canPutaway = product.isChecked;
            if (canPutaway) {
                break;
            }
        }
        return canPutaway;
    }

    /**
     * Empty here; it is called after each page is appended, with that page's rows, which may be
     * null.
     */
    public void dataProcessingHook(List<Product> list) {

    }

    /**
     * Does the same reset as a pull-down, but lets the caller decide whether the LoadingLayout
     * animates.
     */
    public void refreshData(boolean isAnim) {
        mAnimationAdapter.reset();
        currentPageIndex = 1;
        requestData(isAnim);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each view lifetime registers once.
        EventBus.getDefault().unregister(this);
    }

    public SharedUtil getSharedPrefrense() {
        return SharedUtil.newInstance(getActivity());
    }
}
