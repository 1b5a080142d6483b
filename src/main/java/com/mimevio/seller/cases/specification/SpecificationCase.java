/*
 * Runs the product specification screen, which holds a garment sub-case and a shoes sub-case in a
 * tab outlet. When an activity attaches, it sets up the title bar and tabs. If a current product
 * id is stored in the app data set, it also asks the data service for that product's
 * specifications. Replies come back as messages; their handlers pick which sub-case to run or
 * report the result. The confirm button either sends every chosen value combination to the server
 * for an existing product, or broadcasts the active sub-case's checked entities and closes the
 * activity.
 */
package com.mimevio.seller.cases.specification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.outlet.SpecifTabPlug;
import com.mimevio.seller.services.IDataService;
import com.mimevio.seller.services.ISpecifService;
import com.mimevio.seller.ui.activity.AbsCaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.app.App;
import com.tortanix.framework.app.Case;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.holder.DialogHolder;
import com.tortanix.framework.holder.FragmentTabHolder;
import com.tortanix.framework.holder.ProgressDialogHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.message.IMessageHandler;
import com.tortanix.framework.message.Message;
import com.tortanix.framework.outlet.tab.FragmentTabOutlet;
import com.tortanix.framework.outlet.tab.ITabPlug;
import com.tortanix.framework.service.IMessageService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SpecificationCase extends Case<AbsCaseActivity> {

	@Inject
	Resources resources;
	@Inject
	IMessageService messageService;
	@Inject
	ISpecifService specifService;
	@Inject
	IDataService dataService;
	/**
	 * Created again in each onAttach. It is shown before each data service request and cancelled
	 * by both message handlers when the reply arrives.
	 */
	ProgressDialogHolder pdhLoading;

	public SpecificationCase(String name) {
		super(name);
	}

	public SpecificationCase() {
	}

	@Override
	public void onCreate() {
		// The outlet is only registered here; onAttach binds it to the activity's tab holder.
		addOutlet("outlet://specification-container",
				new FragmentTabOutlet());
		
		 addCase(new GarmentSpecifCase(this));
		 addCase(new ShoesSpecifCase(this));

		// Reply to getProductSpecifs: a non-null payload is the specification string, and null
		// means the load failed.
		messageService.addHandler("msg://product_specifs_loaded",
				new IMessageHandler() {

					@Override
					public void process(Object sender, Message msg) {
						// The handlers are registered once in onCreate, so replies that arrive
						// while no activity is attached are dropped.
						if (isAttached()) {
							pdhLoading.cancel();
							if (msg.getData() != null) {
								specifService
										.parseProductSpecifs((String) msg.getData());
								// With no parsed type, the garment case runs through the
								// no-argument run. A type equal to "鞋子" (ignoring case) runs the
								// shoes case, and any other type runs the garment case, both with
								// run(true).
								if (specifService.getProductSpecifType() == null) {
									getCase(GarmentSpecifCase.class
											.getName()).run();
								} else if (specifService
										.getProductSpecifType().equalsIgnoreCase(
												"鞋子")) {
									getCase(ShoesSpecifCase.class.getName())
											.run(true);
								} else {
									getCase(GarmentSpecifCase.class
											.getName()).run(true);
								}
							} else {
								GlobalUtil.shortToast(getAttachedObject(),
										"获取商品规格失败");
							}
						}
					}

				});

		// Reply to updateProductSpecifs: a null payload means success, and any string is an error
		// message to show.
		messageService.addHandler("msg://update_product_specifs",
				new IMessageHandler() {

					@Override
					public void process(Object sender, Message msg) {
						if (isAttached()) {
							pdhLoading.cancel();
							String message = (String) msg.getData();
							if (message != null) {
								// An empty error string is replaced by a default text, so the
								// dialog never shows a blank message.
								if (message.length() <= 0) {
									message = "更新商品规格失败";
								}

								DialogHolder
										.create(null, null,
												TextHolder.get(message),
												TextHolder.get("重试"),
												new IEventHandler<EventArgs>() {

													@Override
													public void process(
															Object sender,
															EventArgs args) {
														// Retry reads the product id again and resends the
														// combinations built from the currently active
														// sub-case.
														String productId = (String) App
																.get()
																.getDataSet()
																.getData(
																		"data://curr_product_id");
														pdhLoading.show(getAttachedObject());
														dataService
																.updateProductSpecifs(
																		productId,
																		getCurrCatalogs());
													}
												},
												TextHolder
														.get(R.string.alert_dialog_cancel),
												null).show(getAttachedObject());
							} else {
								GlobalUtil.shortToast(getAttachedObject(),
										"更新商品规格成功!");
								getAttachedObject().finish();
							}
						}
					}

				});
	}

	@Override
	public void onAttach(AbsCaseActivity target) {

		pdhLoading = ProgressDialogHolder.create(null, null,
				TextHolder.get(R.string.loading), null, null, null, null, true);

		// Views are looked up through this weak reference, which the tab indicator callback also
		// captures instead of the activity itself.
		final WeakReference<AbsCaseActivity> refTarget = new WeakReference<AbsCaseActivity>(
				target);

		TextView titlebar_title_text = (TextView) ViewHolder
				.get(refTarget.get(), R.id.titlebar_title_text).getView();
		titlebar_title_text.setText(TextHolder.get(R.string.specification)
				.getText());

		ImageButton titlebar_back_button = (ImageButton) ViewHolder.get(
				refTarget.get(), R.id.titlebar_back_button).getView();
		titlebar_back_button.setVisibility(View.VISIBLE);
		titlebar_back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		TextView titlebar_right_button3_text = (TextView) ViewHolder.get(
				refTarget.get(), R.id.titlebar_right_button3_text).getView();
		titlebar_right_button3_text.setVisibility(View.VISIBLE);
		titlebar_right_button3_text.setText(TextHolder.get(
				R.string.titlebar_menu_specification_ok).getText());
		titlebar_right_button3_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (App.get().getDataSet()
						.getData("data://curr_product_id") != null) {
					String productId = (String) App.get().getDataSet()
							.getData("data://curr_product_id");
					pdhLoading.show(getAttachedObject());
					dataService.updateProductSpecifs(productId,
							getCurrCatalogs());
				} else {
					// With no product id, the choice goes back through messages: the checked
					// entities go out twice and the type label is stored, then the activity
					// closes. Any active case other than the garment one is cast to the shoes
					// case.
					if (getActiveCase() == getCase(GarmentSpecifCase.class
							.getName())) {
						messageService.send(
								this,
								"msg://specification_choosen",
								((GarmentSpecifCase) getActiveCase()).checkedEntities);
						App.get()
								.getDataSet()
								.setData("data://curr_specification_type",
										"服装");

						// This message's sender argument carries the combination list from
						// getCurrCatalogs, not this listener.
						messageService
								.send(getCurrCatalogs(),
										"msg://specification_choosen_edit_productsbylive",
										((GarmentSpecifCase) getActiveCase()).checkedEntities);
						App.get()
								.getDataSet()
								.setData("data://curr_specification_type",
										"服装");
					} else {
						messageService.send(this,
								"msg://specification_choosen",
								((ShoesSpecifCase) getActiveCase()).checkedEntities);
						App.get()
								.getDataSet()
								.setData("data://curr_specification_type",
										"鞋子");

						messageService
								.send(getCurrCatalogs(),
										"msg://specification_choosen_edit_productsbylive",
										((ShoesSpecifCase) getActiveCase()).checkedEntities);
						App.get()
								.getDataSet()
								.setData("data://curr_specification_type",
										"鞋子");
					}

					getAttachedObject().finish();
				}
			}
		});

		FragmentTabHolder holder = FragmentTabHolder.get(refTarget.get(),
				R.id.realtabcontent);
		holder.setOnCreateTabIndicatorHandler(new FragmentTabHolder.OnCreateTabIndicatorHandler() {

			public View onCreateTabIndicator(ITabPlug tabPlug) {

				SpecifTabPlug plug = (SpecifTabPlug) tabPlug;
				StateListDrawable sd = new StateListDrawable();
				// The selected state must be added before the wildcard, because StateListDrawable
				// uses the first matching entry and the wildcard matches every state.
				sd.addState(new int[] { android.R.attr.state_selected },
						resources.getDrawable(plug.getImageSelectedId()));
				sd.addState(StateSet.WILD_CARD,
						resources.getDrawable(plug.getImageId()));

				TextView tv = new TextView((Context) refTarget.get());

				tv.setBackgroundDrawable(sd);
				tv.setText(plug.getText().getText());
				tv.setGravity(Gravity.CENTER);
				tv.setTextAppearance((Context) refTarget.get(),
						R.style.SpecificationTabTextStyle);
				tv.setShadowLayer(0.01f, 0, 1, 0x00FFFFFF);

				return tv;
			}
		});

		// Binds the outlet created in onCreate to the tab holder prepared above.
		FragmentTabOutlet outlet = (FragmentTabOutlet) getOutlet("outlet://specification-container");
		outlet.attach(holder);

		// 编辑规格
		if (App.get().getDataSet().getData("data://curr_product_id") != null) {
			String productId = (String) App.get().getDataSet()
					.getData("data://curr_product_id");
			pdhLoading.show(getAttachedObject());
			dataService.getProductSpecifs(productId);
		}
	}

	@Override
	public void onShow() {
	}

	/**
	 * Returns one string for each combination of the active sub-case's checked values: the type
	 * label, "@", then key:value pairs joined by commas in the map's key order.
	 */
	private List<String> getCurrCatalogs() {
		List<String> result = new ArrayList<String>();
		LinkedHashMap<String, DataList<String>> allCheckedEntity;
		String currSpecifType;
		if (getActiveCase() == getCase(GarmentSpecifCase.class.getName())) {
			allCheckedEntity = ((GarmentSpecifCase) getActiveCase()).allCheckedEntity;
			currSpecifType = "服装";
		} else {
			allCheckedEntity = ((ShoesSpecifCase) getActiveCase()).allCheckedEntity;
			currSpecifType = "鞋子";
		}

		List<List<String>> allKeyValues = new ArrayList<List<String>>();

		for (Iterator<String> it = allCheckedEntity.keySet().iterator(); it
				.hasNext();) {
			String key = it.next();
			List<String> keyValues = new ArrayList<String>();
			DataList<String> values = allCheckedEntity.get(key);
			for (int i = 0; i < values.getItemCount(); i++) {
				keyValues.add(key + ":" + values.getItem(i));
			}
			if (values.getItemCount() > 0) // 只有有选择的规格才算
				allKeyValues.add(keyValues);
		}

		// The combination count is the product of the list sizes. If no key has values, the loop
		// below still runs once but builds an empty string, which is skipped, so the result is
		// empty.
		int totalCount = 1;
		for (int i = 0; i < allKeyValues.size(); i++) {
			totalCount *= allKeyValues.get(i).size();
		}

		int[] indexs = new int[allKeyValues.size()];
		// Each j is read as a mixed-radix number whose first digit changes fastest. With color
		// {red, blue} and size {S, M, L}, totalCount is 6. For j = 3 the indices are (3/1)%2 = 1
		// and (3/2)%3 = 1, giving color:blue,size:M.
		for (int j = 0; j < totalCount; j++) {
			int lastCount = 1;
			for (int k = 0; k < allKeyValues.size(); k++) {
				indexs[k] = (j / lastCount) % allKeyValues.get(k).size();
				lastCount *= allKeyValues.get(k).size();
			}

			String combinationkeyValue = "";
			for (int l = 0; l < allKeyValues.size(); l++) {
				combinationkeyValue += combinationkeyValue
						.length() == 0 ? allKeyValues.get(l).get(indexs[l])
						: ("," + allKeyValues.get(l).get(indexs[l]));
			}

			if (combinationkeyValue.length() != 0) {
				combinationkeyValue = (currSpecifType + "@" + combinationkeyValue);
				result.add(combinationkeyValue);
			}
		}

		return result;
	}
}
