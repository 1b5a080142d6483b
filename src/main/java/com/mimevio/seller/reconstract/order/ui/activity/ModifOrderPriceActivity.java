/*
 * Lets a seller change an order's signed discount and its freight, and previews the resulting
 * payable total. open passes the order and a mode. Mode 0 sets nothing up, mode 1 edits both the
 * amount and the freight, and any other nonzero mode edits freight only. Each watched edit or
 * radio change calls updatePriceStatus, which recomputes the total from the unchanged original
 * order and enables the button only for a positive result. modifPrice sends the sign type, the
 * amount text and the freight text. On success, notifyChanged posts the recomputed totals over
 * EventBus and closes the screen.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.order.OrderEvent;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.model.ModifOrderPriceResult;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.product.manager.DecimalWatcher;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.reconstract.workspace.utils.WorkUtils;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

public class ModifOrderPriceActivity extends BaseActivity {

	public static final String ORDER_DATA = "ORDER_DATA";
	public static final String MODIFY_TYPE = "MODIFY_TYPE";

	/**
	 * The original order values; they are never modified and serve as the base for every
	 * difference.
	 */
	private OrderDataEntity mOrderData;

	@InjectView(R.id.modif_price_button)
	TextView modifPriceButton;

	@InjectView(R.id.order_rich_text_view)
	TextView orderRichTextView;

	@InjectView(R.id.payable_price_view)
	TextView payablePriceView;

	@InjectView(R.id.minus_view)
	RadioButton minusView;

	@InjectView(R.id.plus_view)
	RadioButton plusView;

	@InjectView(R.id.diff_type_group)
	RadioGroup diffTypeGroup;

	@InjectView(R.id.diff_amount_view)
	FilterEditText diffAmountView;

	@InjectView(R.id.diff_freight_view)
	FilterEditText freightView;

	@InjectView(R.id.modify_price_ll)
	LinearLayout modifyPriceLL;

	@InjectView(R.id.tips_view)
	TextView tipsView;

	@InjectView(R.id.title)
	TextView titleView;

	/**
	 * 0 leaves the screen unset, 1 edits amount and freight, and any other nonzero value edits
	 * freight only with the tips view shown.
	 */
	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modif_order_price_layout);
		ButterKnife.inject(this);

		initParam();
		initView();
	}

	private void initParam() {
		Intent intent = getIntent();
		// Required whenever type is nonzero, since initView and updatePriceStatus dereference it.
		mOrderData = (OrderDataEntity) intent.getSerializableExtra(ORDER_DATA);
		type = intent.getIntExtra(MODIFY_TYPE, 0);
	}

	private void initView() {
		if (type != 0) {
			payablePriceView.setText("￥" + mOrderData.TotalReceivableAmount);
			orderRichTextView.setText("订单编号：" + mOrderData.OrderId + "   下单时间： " + mOrderData.OrderTime);

			// The decimal watcher is attached before the initial text, so the prefilled freight
			// also passes through it.
			freightView.addTextChangedListener(DecimalWatcher.newWatcher(2));
			freightView.setText(String.valueOf(mOrderData.FreightPrice));
			// The recompute watcher is added after setText, so prefilling the freight does not
			// trigger updatePriceStatus.
			freightView.addTextChangedListener(new SimpleTextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					updatePriceStatus();

				}
			});

			if (type == 1) {
				titleView.setText("调整金额");

				modifyPriceLL.setVisibility(View.VISIBLE);
				tipsView.setVisibility(View.GONE);

				// A positive discount checks plus, and zero or a negative discount checks minus.
				// Together with the abs below, the sign moves into the radio group; for example,
				// Discount -5 checks minus and shows 5.0.
				diffTypeGroup.check(mOrderData.Discount > 0 ? plusView.getId() : minusView.getId());

				diffAmountView.addTextChangedListener(DecimalWatcher.newWatcher(2));
				diffAmountView.addTextChangedListener(new SimpleTextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
						updatePriceStatus();

					}
				});

				// This setText runs after the watchers are attached, so it triggers the first
				// preview. Example: total 100, discount -5, freight 10 gives 105 - 5 + 0 = 100.
				diffAmountView.setText("" + Math.abs(mOrderData.Discount));

				// The listener is registered after check, so the initial selection does not
				// trigger an extra recompute.
				diffTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						updatePriceStatus();
					}
				});
			} else {
				// This branch adds no amount watcher and no radio listener, so only freight edits
				// update the preview.
				tipsView.setVisibility(View.VISIBLE);
				titleView.setText("调整运费");
				// The hidden amount keeps the order's discount, so only the freight changes.
				diffTypeGroup.check(mOrderData.Discount > 0 ? plusView.getId() : minusView.getId());
				diffAmountView.setText("" + Math.abs(mOrderData.Discount));
			}

		}
	}

	private void updatePriceStatus() {
		if (type != 0) {
			double curFreight = ConvertUtil.convertStrinToDouble(freightView.getText().toString());
			// Removes the old discount, which is signed, to get the price before any adjustment.
			double basePrice = mOrderData.TotalReceivableAmount - mOrderData.Discount;

			// Plus maps to 1; anything else maps to 2, and the amount is negated.
			int valuateType = plusView.isChecked() ? 1 : 2;
			double diffAmount = ConvertUtil.convertStrinToDouble(diffAmountView.getText().toString());
			if (valuateType != 1) {
				diffAmount = -diffAmount;
			}

			// Example: total 100, discount -5, freight 10. Picking minus 8 with freight 12 gives
			// 105 - 8 + 2 = 99.
			double payablePrice = basePrice + diffAmount + (curFreight - mOrderData.FreightPrice);
			payablePriceView.setText("￥" + WorkUtils.formatPrice(payablePrice));
			// A total of zero or below disables submission.
			modifPriceButton.setEnabled(payablePrice > 0);
		}
	}

	@OnClick(R.id.modif_price_button)
	public void modifPrice() {
		// The amount is sent as unsigned text; the sign travels as valuateType 1 or 2.
		final String diffAmount = diffAmountView.getText().toString();
		int valuateType = plusView.isChecked() ? 1 : 2;

		String freight = freightView.getText().toString();

		// The dialog stays up until one of the callbacks dismisses it.
		mLoadingDialog.setText("修改价格");
		mLoadingDialog.show();

		OrderRequest.modifOrderPrice(mOrderData.OrderId, valuateType, diffAmount, freight,
				new ResultCallback<ModifOrderPriceResult>() {

					@Override
					public void onSuccess(ModifOrderPriceResult data) {
						mLoadingDialog.dismiss();
						GlobalUtil.shortToast("修改成功");

						// The amount text is captured before the request, but the radio and
						// freight are read again when notifyChanged runs.
						notifyChanged(diffAmount);

					}

					@Override
					public void onError(String errorMessage) {
						mLoadingDialog.dismiss();
						GlobalUtil.shortToast(errorMessage);

					}

				});
	}

	/**
	 * Rebuilds the new totals locally from the inputs; the server's returned result is not used.
	 */
	private void notifyChanged(final String diffAmount) {
		ModifOrderPriceResult data = new ModifOrderPriceResult();
		int valuationType = plusView.isChecked() ? 1 : 2;
		// Restores the sign, for example minus with 8 gives -8.
		data.Discount = ConvertUtil.convertStrinToDouble(diffAmount) * (valuationType == 1 ? 1 : -1);

		double curFreight = ConvertUtil.convertStrinToDouble(freightView.getText().toString());
		// This uses the same formula as the preview, so the posted total matches what was shown.
		data.TotalReceivableAmount = mOrderData.TotalReceivableAmount - mOrderData.Discount + data.Discount
				- mOrderData.FreightPrice + curFreight;
		// Applies the same delta to the expected pay amount. Example: 120 + 5 - 8 - 10 + 12 = 119
		// for the old discount -5 changed to -8 and freight 10 changed to 12.
		data.ExpectedTotalPayAmount = mOrderData.ExpectedTotalPayAmount - mOrderData.Discount + data.Discount
				+ (-mOrderData.FreightPrice) + curFreight;
		data.FreightPrice = ConvertUtil.convertStrinToDouble(freightView.getText().toString());
		// The order id lets subscribers update the matching order; finish then closes the screen.
		EventBus.getDefault().post(
				new OrderEvent<ModifOrderPriceResult>(OrderEvent.MODIF_ORDER_PRICE, data, mOrderData.OrderId));
		finish();
	}

	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * A type of 0 opens a screen that initView leaves unset.
	 */
	public static void open(Context context, OrderDataEntity data, int type) {
		Intent intent = new Intent(context, ModifOrderPriceActivity.class);
		intent.putExtra(ORDER_DATA, data);
		intent.putExtra(MODIFY_TYPE, type);
		context.startActivity(intent);
	}
}
