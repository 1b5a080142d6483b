/*
 * Lets the user choose values for one attribute from its offered choices and returns them as a new
 * SPUAttrEntity with the same Id and Key. Kind 2 is single-check: the confirm button is hidden, a
 * tap that leaves one value returns at once, and back returns whatever is checked. Other kinds
 * check many values and return on confirm; back then asks first only when the checks differ from
 * the original values.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.product.spu.adapter.SpuAttrAdapter;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.SPUAttrEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

import java.util.ArrayList;
import java.util.List;

public class SPUAttrActivity extends BaseActivity {

	static public final int PAGE_CODE = 49;
	static public final String PRODUCT_ATTR = "PRODUCT_ATTR";

	private ProductAttrEntity mAttrEntity;
	private boolean canSingleCheck;

	private SpuAttrAdapter mAdapter;

	@InjectView(R.id.listView)
	ListView listView;
	@InjectView(R.id.title_view)
	TextView titleView;
	@InjectView(R.id.confirm_button)
	TextView confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.activity_spuattr_list_layout);
		ButterKnife.inject(this);
		initView();

	}

	private void initView() {

		Intent intent = getIntent();
		mAttrEntity = (ProductAttrEntity) intent
				.getSerializableExtra(PRODUCT_ATTR);

		canSingleCheck = mAttrEntity.ValueType == 2;

		titleView.setText(mAttrEntity.getKey());
		confirmButton.setVisibility(canSingleCheck ? View.GONE : View.VISIBLE);

		mAdapter = new SpuAttrAdapter(this, mAttrEntity.ValueRanges, canSingleCheck);
		// Pre-checks the attribute's current values.
		mAdapter.addChecked(mAttrEntity.Value);
		listView.setAdapter(mAdapter);

		listView.setOnItemClickListener(mAdapter);
		mAdapter.setCall(new OnInteractionListener<ArrayList<String>>() {
			
			@Override
			public void onInteraction(ArrayList<String> data) {
				// Tapping the checked value in single-check mode empties the list, so nothing is
				// returned then.
				if (canSingleCheck && !data.isEmpty()) {
					setResult(data);
				}
			}
		});
	}

	@OnClick(R.id.confirm_button)
	public void confirm() {
		setResult(mAdapter.getCheckedList());
	}

	public void setResult(ArrayList<String> data) {
		Intent intent = getIntent();
		// The adapter's live checked list is passed in, and the launching intent is reused for the
		// result.
		SPUAttrEntity entity = new SPUAttrEntity(mAttrEntity.Id, mAttrEntity.Key, data);
		intent.putExtra("data://RESULT_DATA", entity);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {

		// In single-check mode back still returns a result, even an empty list if the user cleared
		// the pick.
		if (canSingleCheck) {
			setResult(mAdapter.getCheckedList());
		} else if (hasDataChange()) {
			confrimBack();
		} else {
			super.onBackPressed();
		}
	}

	private void confrimBack() {
		MimevioDialog.createBuilder(this).setTitle("洋码头")
				.setMessage("是否放弃已更改内容？")
				.setListener(new MimevioDialog.Listener() {
					@Override
					public void onClick(View v, MimevioDialog.ClickType type) {
						// Any other choice keeps the screen open.
						if (type == MimevioDialog.ClickType.CONFIRM) {
							finish();
						}
					}
				}).show();
	}

	private boolean hasDataChange() {
		List<String> list = mAdapter.getCheckedList();

		// Same size with every checked value in the original means unchanged, so [A,B] against
		// checked [B,A] is no change while checked [A] is a change.
		if (list.size() == mAttrEntity.getValueList().size()) {
			for (String v : list) {
				if (!mAttrEntity.getValueList().contains(v)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	static public void open(Activity context, ProductAttrEntity data) {
		Intent intent = new Intent(context, SPUAttrActivity.class);
		intent.putExtra(PRODUCT_ATTR, data);
		context.startActivityForResult(intent, PAGE_CODE);
	}
}
