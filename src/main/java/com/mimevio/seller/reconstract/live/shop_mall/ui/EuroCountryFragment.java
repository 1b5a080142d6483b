/*
 * Shows the countries fetched for European sellers, and when one is picked it replaces itself with
 * a MallFragment for that country id in the same container. Views are bound in onCreateView.
 * onViewCreated sets up the adapter and listeners before requestData runs, and onDestroyView
 * clears the bindings.
 */
package com.mimevio.seller.reconstract.live.shop_mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.shop_mall.adapter.EuroCountryAdapter;
import com.mimevio.seller.reconstract.live.shop_mall.manager.MallHttpManager;
import com.mimevio.seller.reconstract.live.shop_mall.model.EuropeCountryEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.List;

/**
 * 欧洲国家选择
 */
public class EuroCountryFragment extends Fragment implements AdapterView.OnItemClickListener {
    @InjectView(R.id.euro_country_list_view)
    ListView euroCountryListView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private EuroCountryAdapter countryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_euro_country_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // initView must run first because the request callback writes into countryAdapter.
        initView();
        requestData();
    }

    private void initView() {
        countryAdapter = new EuroCountryAdapter(getActivity());
        euroCountryListView.setAdapter(countryAdapter);
        euroCountryListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EuropeCountryEntity data = countryAdapter.getItem(position);
        MallFragment mallFragment = MallFragment.newInstance(data.CountryId);
        // The transaction is not added to the back stack, so this fragment is dropped rather than
        // kept to return to.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.mall_container, mallFragment);
        ft.commit();
    }


    /**
     * 请求国家数据
     */
    public void requestData() {
        MallHttpManager.getEuropeCountry(loadingLayout, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // data is the Result list that MallHttpManager.getEuropeCountry forwards. A null
                // or empty list shows the empty page, and the list is still handed to the adapter.
                List<EuropeCountryEntity> countrys = (List<EuropeCountryEntity>) data;
                if (countrys == null || countrys.isEmpty()) {
                    loadingLayout.showEmptyPager();
                }

                countryAdapter.setList(countrys);
            }
        });
    }


    @OnClick(R.id.back_button)
    public void onBackPressed() {
        // Closes the whole host activity, then records the close event.
        getActivity().finish();
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_CLOSE_F_MALL_CLICK);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they no longer point at the destroyed view hierarchy.
        ButterKnife.reset(this);
    }
}
