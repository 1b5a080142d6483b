/*
 * Product search screen with a keyword box, a collapsible filter panel and two tabs, selling and
 * warehouse, each shown as a freshly created list fragment. Typing a keyword checks the filter
 * checkbox, and its listener makes the panel visible. When the panel reports chosen params through
 * onInteraction, the panel is hidden, the keyword is copied into those params and the current
 * fragment is refreshed. currentFragment is the state shared by tab switching, filtering and
 * result forwarding, and it is first set during onCreate by selecting the selling tab. Back closes
 * an open panel before leaving the screen.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.product.manager.Action;
import com.mimevio.seller.reconstract.product.manager.ObtainProductParams;
import com.mimevio.seller.reconstract.product.view.ProductFilterView;
import com.mimevio.seller.reconstract.ui.BaseActivity;

public class ProductFilterActivity extends BaseActivity implements OnInteractionListener<ObtainProductParams> {

    @InjectView(R.id.product_filter_view)
    ProductFilterView productFilterView;
    @InjectView(R.id.filter_check_view)
    CheckBox filterCheckView;
    @InjectView(R.id.filter_key_view)
    EditText filterKeyView;

    @InjectView(R.id.selling_check_view)
    RadioButton sellingCheckView;
    @InjectView(R.id.warehouse_check_view)
    RadioButton warehouseCheckView;

    /**
     * Replaced on every tab click. onInteraction and onActivityResult rely on it being non-null,
     * which the initial onClickTab in initView ensures.
     */
    private ProductWarehouseFragment currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_filter_layout);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        productFilterView.setOnInteractionListener(this);

        // Any edit to the keyword opens the filter panel through the checkbox listener below.
        filterKeyView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCheckView.setChecked(true);
            }
        });

        // The checkbox is the single switch for panel visibility. Code that closes the panel
        // unchecks it rather than hiding the view directly.
        filterCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                productFilterView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Opens on the selling tab so that a fragment exists before any interaction.
        onClickTab(sellingCheckView);
    }

    @OnClick({R.id.selling_check_view, R.id.warehouse_check_view})
    public void onClickTab(View v) {
        int currentId = v.getId();
        sellingCheckView.setChecked(currentId == R.id.selling_check_view);
        warehouseCheckView.setChecked(currentId == R.id.warehouse_check_view);

        // 1: 销售中, 2: 仓库中
        int tabType = currentId == R.id.selling_check_view ? Action.SELLING_TAB : Action.WAREHOUSE_TAB;

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();

        currentFragment = ProductWarehouseFragment.instance(tabType);
        fragmentTransaction.replace(R.id.container, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onInteraction(ObtainProductParams productParams) {
        filterCheckView.setChecked(false);
        productParams.ProductName = filterKeyView.getText().toString();
        currentFragment.refresh(productParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        if (productFilterView.isShown()) {
            filterCheckView.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, ProductFilterActivity.class));
    }
}
