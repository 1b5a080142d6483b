/*
 * Shows a list of European countries and opens the mall selection screen for the country tapped.
 * onCreateView inflates the layout, binds the list and calls init. Init builds the adapter, hands
 * it to a controller and starts the country request behind a progress dialog. The request's
 * callback hides that dialog. On failure it offers a retry that repeats the request, or a cancel
 * that finishes the host activity.
 */
package com.mimevio.seller.reconstract.selectlivemall.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.base.BaseSellerFragment;
import com.mimevio.seller.reconstract.selectlivemall.adapter.SelectEuroCountryAdapter;
import com.mimevio.seller.reconstract.selectlivemall.manager.SelectEuroCountryController;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectEuropeStateDataItem;
import com.tortanix.framework.app.App;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.holder.DialogHolder;
import com.tortanix.framework.holder.ProgressDialogHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;

public class SelectEuroCountryFragment extends BaseSellerFragment {

    @InjectView(R.id.lv_select_euro_country)
    ListView lvSelectEuroCountry;

    private View vSelectEuroCountry;
    private SelectEuroCountryController mSelectEuroCountryController;
    private SelectEuroCountryAdapter mSelectEuroCountryAdapter;

    /**
     * Each request replaces this field with a fresh callback, so it holds only the latest one.
     */
    private YMTApiCallback europeStateCallback;
    /**
     * Created in init before the first request, since the request and both callback branches show
     * or cancel it.
     */
    ProgressDialogHolder pdhLoading;

    public SelectEuroCountryFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vSelectEuroCountry = inflater.inflate(R.layout.fragment_select_euro_country, container, false);
        // Binding must come before init, which reads lvSelectEuroCountry; without it the list
        // field would still be null.
        ButterKnife.inject(this, vSelectEuroCountry);
        App.get().inject(this);
        init();
        return vSelectEuroCountry;
    }

    private void init(){
        pdhLoading = ProgressDialogHolder.create(null, null, TextHolder.get(R.string.waiting_tip), null, null, null, null, true);

        mSelectEuroCountryAdapter = new SelectEuroCountryAdapter(getActivity());
        lvSelectEuroCountry.setAdapter(mSelectEuroCountryAdapter);

        // The controller gets the same adapter the list shows; the callback below never touches
        // the adapter itself.
        mSelectEuroCountryController = new SelectEuroCountryController(mSelectEuroCountryAdapter);
        requestEuropeState(mSelectEuroCountryController);

        lvSelectEuroCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YMTAdapterDataItem yMTAdapterDataItem = (YMTAdapterDataItem) mSelectEuroCountryAdapter.getItem(position);
                // Only rows of the country-info view type react; other row types, and rows whose
                // data is null, are ignored.
                if (yMTAdapterDataItem.getViewType() == SelectEuroCountryAdapter.VIEW_TYPE_SELECT_EUROCOUNTRY_INFO){
                    SelectEuropeStateDataItem selectEuropeStateDataItem = (SelectEuropeStateDataItem) yMTAdapterDataItem.getData();
                    if (selectEuropeStateDataItem != null){
                        String countryId = selectEuropeStateDataItem.CountryId;

                        SelectMallFragment mSelectMallFragment = SelectMallFragment.newInstance(countryId);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // Replaces whatever the activity's container holds with the mall screen
                        // for this countryId; the transaction is not added to the back stack.
                        ft.replace(R.id.fl_shopping_address_container, mSelectMallFragment);
                        ft.commit();
                    }
                }
            }
        });
    }


    /**
     * Builds a new callback on every call and stores it in europeStateCallback before returning
     * it.
     */
    public YMTApiCallback getEuropeStateCallback() {
        europeStateCallback = new YMTApiCallback() {
            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                pdhLoading.cancel();
                DialogHolder.create(null, null, TextHolder.get(status.Msg),
                        TextHolder.get(R.string.alert_dialog_retry),
                        new IEventHandler<EventArgs>() {
                            @Override
                            public void process(Object sender, EventArgs e) {
                                // Retry shows the loading dialog and sends the request again
                                // through the same controller with a fresh callback.
                                pdhLoading.show(getActivity());
                                requestEuropeState(mSelectEuroCountryController);
                            }
                        },
                        TextHolder.get(R.string.alert_dialog_cancel),
                        new IEventHandler<EventArgs>() {
                            @Override
                            public void process(Object sender, EventArgs e) {
                                // Cancel closes the whole host activity, not only this fragment.
                                getActivity().finish();
                            }
                        }
                ).show(getActivity());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Success only dismisses the loading dialog; nothing in this class reads the
                // returned data.
                pdhLoading.cancel();
            }
        };
        return europeStateCallback;
    }

    public void requestEuropeState(SelectEuroCountryController mSelectEuroCountryController){
        // The dialog is shown before the request starts, and whichever callback branch runs
        // dismisses it.
        pdhLoading.show(getActivity());
        mSelectEuroCountryController.getEuropeState(getEuropeStateCallback());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list reference; a later onCreateView binds again and repeats init,
        // including a new request.
        ButterKnife.reset(this);
    }

}
