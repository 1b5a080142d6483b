package com.mimevio.seller.reconstract.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.CountryDetail;
import com.mimevio.seller.reconstract.register.model.CountryListModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker. Options come in the bundle "trans_buddle_data" ("city_type" = the list type
 * asked for, "source"); the list is fetched with RegisterHttpManager.getCountryList. The picked
 * country goes back with RESULT_OK as "city_name", "country_code" and "countryid".
 */
public class SelectedCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.city_list)
    ListView listView;

    private final List<CountryDetail> countries = new ArrayList<>();

    private ArrayAdapter<String> adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_city);
        ButterKnife.inject(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        Bundle bundle = getIntent().getBundleExtra("trans_buddle_data");
        int cityType = bundle == null ? 1 : bundle.getInt("city_type", 1);
        int source = bundle == null ? 0 : bundle.getInt("source", 0);
        loadCountries(cityType, source);
    }

    private void loadCountries(int cityType, int source) {
        mLoadingDialog.show();
        RegisterHttpManager.getCountryList(null, null, cityType, source, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                CountryListModel model = (CountryListModel) data;
                if (model == null || model.Result == null) {
                    return;
                }
                countries.clear();
                countries.addAll(model.Result);
                adapter.clear();
                for (CountryDetail country : countries) {
                    adapter.add(country.NameCn + " +" + country.Code);
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CountryDetail country = countries.get(position);
        Intent data = new Intent();
        data.putExtra("city_name", country.NameCn);
        data.putExtra("country_code", country.Code);
        data.putExtra("countryid", String.valueOf(country.Id));
        setResult(RESULT_OK, data);
        finish();
    }
}
