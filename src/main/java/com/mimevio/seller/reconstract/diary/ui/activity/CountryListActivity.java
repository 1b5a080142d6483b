package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Country;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.web.model.WebBusItem;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 国家列表（本地缓存一天，过期再取）：点一个国家，作为国家标签（类型 1）以 "tag_result" 返回；
 * 由网页（countryList）打开时交给该网页。
 */
public class CountryListActivity extends BaseActivity {

    @InjectView(R.id.country_list)
    ListView listView;

    private final List<Country> countries = new ArrayList<Country>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_list);
        ButterKnife.inject(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = countries.get(position);
                Tag tag = new Tag(country.CountryId + "", country.CountryNameZh != null
                        ? country.CountryNameZh : country.CountryName, 1);
                Intent intent = new Intent();
                intent.putExtra("tag_result", tag);
                setResult(RESULT_OK, intent);
                // Opened by a page (bridge countryList), not for a result: the page gets the
                // country the way a chosen image reaches it.
                if (getCallingActivity() == null) {
                    EventBus.getDefault().post(new WebBusItem(BridgeEnum.countryList.getType(), tag));
                }
                finish();
            }
        });
        DiaryManager.getInstance().getCountry(new YMTApiCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                countries.clear();
                adapter.clear();
                if (data instanceof List) {
                    for (Country country : (List<Country>) data) {
                        countries.add(country);
                        adapter.add(country.CountryNameZh != null ? country.CountryNameZh : country.CountryName);
                    }
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
            }
        }, null);
    }
}
