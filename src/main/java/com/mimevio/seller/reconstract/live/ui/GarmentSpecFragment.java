package com.mimevio.seller.reconstract.live.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.mimevio.seller.reconstract.live.models.SpecificationModel;
import com.mimevio.seller.services.ISpecifService;
import com.tortanix.framework.utils.UIUtil;

/**
 * 衣服规格：列出规格数据（"data://specifications"）中服装类的各规格名及其可选值
 */
public class GarmentSpecFragment extends Fragment {

    /**
     * 本页展示的商品类别名
     */
    protected String getCategoryName() {
        return ISpecifService.TYPE_GARMENT_KEY;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = UIUtil.dip2px(getActivity(), 12);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);

        SpecificationModel.Data data = getArguments() == null ? null
                : (SpecificationModel.Data) getArguments().getSerializable("data://specifications");
        if (data == null || data.DefaultCatalogs == null || data.DefaultCatalogs.CategoryCatalogs == null) {
            return scrollView;
        }
        for (SpecificationModel.CategoryCatalogs category : data.DefaultCatalogs.CategoryCatalogs) {
            if (!getCategoryName().equals(category.CategoryName) || category.Catalogs == null) {
                continue;
            }
            for (SpecificationModel.Catalogs catalog : category.Catalogs) {
                TextView name = new TextView(getActivity());
                name.setText(catalog.PropertyName);
                content.addView(name);
                StringBuilder values = new StringBuilder();
                if (catalog.Values != null) {
                    for (JsonElement value : catalog.Values) {
                        values.append(values.length() == 0 ? "" : "  ")
                                .append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
                TextView valuesView = new TextView(getActivity());
                valuesView.setText(values);
                valuesView.setPadding(0, 0, 0, padding);
                content.addView(valuesView);
            }
        }
        return scrollView;
    }
}
