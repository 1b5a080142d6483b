/*
 * Shows and clears freight template validation errors on a form held by one Activity. aplay takes
 * the error entities and uses each entity's FieldName to find a tip TextView by tag inside
 * contentGroup. It writes the messages into that view and marks the matching input with a red
 * border. addErrorTip, removeErrorTip and clearErrorTip edit the same mTipList and re-render
 * through notifyChanged, while text watchers drop error code 1 once a field has text. The instance
 * is static, so recyler must run before a new Activity can get its own manager.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.product.model.FreightResultErrorEntity;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 运费错误码
 */
public class FreightErrorManager {

	/**
	 * Shared across callers; creater returns this same object, bound to the first Activity, until
	 * recyler sets it back to null.
	 */
	private static FreightErrorManager instance;
	private Activity context;

	@InjectView(R.id.content_view)
	View contentGroup;
	@InjectView(R.id.freight_template_name)
	FilterEditText templateName;
	@InjectView(R.id.default_value)
	FilterEditText defaultValue;
	@InjectView(R.id.default_price)
	FilterEditText defaultPrice;
	@InjectView(R.id.increase_value)
	FilterEditText increaseValue;
	@InjectView(R.id.increase_price)
	FilterEditText increasePrice;

	/**
	 * Holds the entities currently shown; each is looked up by FieldName, which is matched against
	 * FreightErrorEnum getName values and tip view tags.
	 */
	private List<FreightResultErrorEntity> mTipList = new ArrayList<FreightResultErrorEntity>();
	private String CRLF = "\n";

	private FreightErrorManager(Activity context) {
		this.context = context;
		// Injection must happen before initView, which registers watchers on the injected fields.
		ButterKnife.inject(this, context);
		initView();
	}

	public static final synchronized FreightErrorManager creater(Activity context) {
		if (instance == null) {
			instance = new FreightErrorManager(context);
		}
		return instance;
	}

	private void initView() {

		// Each watcher removes code 1 for its field once the field is non-empty; erasing the text
		// does not add the error back.
		templateName.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(templateName.getText().toString())) {
					removeErrorTip(FreightErrorEnum.FREIGHT_PATTERN_NAME.getName(), 1);
				}
			}
		});

		defaultValue.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(defaultValue.getText().toString())) {
					removeErrorTip(FreightErrorEnum.FREIGHT_DEFAULT.getName(), 1);
				}
			}
		});

		defaultPrice.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(defaultPrice.getText().toString())) {
					removeErrorTip(FreightErrorEnum.FREIGHT_DEFAULT_FREIGHT.getName(), 1);
				}
			}
		});

		increaseValue.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(increaseValue.getText().toString())) {
					removeErrorTip(FreightErrorEnum.FREIGHT_INC.getName(), 1);
				}
			}
		});

		increasePrice.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(increasePrice.getText().toString())) {
					removeErrorTip(FreightErrorEnum.FREIGHT_INC_FREIGHT.getName(), 1);
				}
			}
		});
	}

	/**
	 * 绑定enities
	 */
	public FreightErrorManager aplay(List<FreightResultErrorEntity> tipList) {
		// reset clears the list held so far. When that same list object is passed again, it is
		// detached first so its entries survive for the loop below.
		if (mTipList == tipList) {
			mTipList = new ArrayList<FreightResultErrorEntity>();
		}
		reset();

		mTipList = tipList;
		List<String> antiwords = new ArrayList<String>();
		// Sensitive words from every entity are gathered and handed over in one call after the
		// loop.
		for (FreightResultErrorEntity entity : tipList) {
			if (entity.isSensitive()) {
				antiwords.addAll(entity.getSensitives());
			}

			TextView tipView = getTipView(entity.FieldName);

			renderer(tipView, entity);

			// The red border is applied only when isLocalEmpty is false; the tip text is rendered
			// either way.
			if (!entity.isLocalEmpty()) {
				specialHandleTips(entity.FieldName, false);
			}

		}

		SensitiveVerifyView.bindSensitiveWords(antiwords);
		return this;
	}

	//绑定TextView
	private void renderer(TextView tipView, FreightResultErrorEntity data) {
		if (data == null || tipView == null) return;
		tipView.setLineSpacing(0, 1);
		tipView.setText(getTipSpanned(data.getErrorList()));
		// An entity whose isEmpty is true hides its tip view, so the text disappears along with
		// the errors.
		tipView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void specialHandleTips(String key, boolean clear) {
		// When clear is true the normal c3_c12 shape is restored, and when false the red one is
		// set; a key matching no enum label changes nothing.
		int temp = R.drawable.c3_c12_rectangle_shape;
		if (!TextUtils.isEmpty(key)) {
			if (key.equals(FreightErrorEnum.FREIGHT_DEFAULT.getName())) {
				this.defaultValue.setBackgroundResource(clear ? temp : R.drawable.red_white_rectangle_shape);
			} else if (key.equals(FreightErrorEnum.FREIGHT_DEFAULT_FREIGHT.getName())) {
				this.defaultPrice.setBackgroundResource(clear ? temp : R.drawable.red_white_rectangle_shape);
			} else if (key.equals(FreightErrorEnum.FREIGHT_INC.getName())) {
				this.increaseValue.setBackgroundResource(clear ? temp : R.drawable.red_white_rectangle_shape);
			} else if (key.equals(FreightErrorEnum.FREIGHT_INC_FREIGHT.getName())) {
				this.increasePrice.setBackgroundResource(clear ? temp : R.drawable.red_white_rectangle_shape);
			} else if (key.equals(FreightErrorEnum.FREIGHT_PATTERN_NAME.getName())) {
				this.templateName.setBackgroundResource(clear ? temp : R.drawable.red_white_rectangle_shape);
			}
		}
	}

	//错误码Spanned串
	private Spanned getTipSpanned(List<FreightResultErrorEntity.ErrorEntity> list) {
		SpannableStringBuilder spable4 = new SpannableStringBuilder();
		int start = 0;
		for (int i = 0; i < list.size(); i++) {
			FreightResultErrorEntity.ErrorEntity tipEntity = list.get(i);
			// Messages are joined with line breaks and no trailing one: ["A", "B"] gives "A\nB",
			// and an empty list gives empty text.
			String value = tipEntity.ErrorMsg + ((i < list.size() - 1) ? CRLF : "");
			spable4.append(value);
			int end = start + value.length();
			start = end;
		}
		return spable4;
	}

	//重置
	public void reset() {
		// Tip views are hidden for every enum label, not only for the entities in the list.
		for (FreightErrorEnum type : FreightErrorEnum.values()) {
			final TextView tipView = getTipView(type.getName());
			if (tipView != null) {
				tipView.setVisibility(View.GONE);
				tipView.setText("");
			}
		}

		mTipList.clear();
	}

	private TextView getTipView(String tag) {
		// Returns null when no view has the tag, which renderer treats as nothing to draw.
		return (TextView) contentGroup.findViewWithTag(tag);
	}

	public void notifyChanged(String key) {
		// Expects key to already have an entity in mTipList; addErrorTip ensures this by adding
		// one first.
		FreightResultErrorEntity data = getErrorEntity(key);

		TextView tipView = getTipView(data.FieldName);

		renderer(tipView, data);

		if (!data.isLocalEmpty()) {
			specialHandleTips(data.FieldName, false);
		}
	}

	// 新增Error
	public FreightErrorManager addErrorTip(String key, String errorTip, int errorCode) {
		FreightResultErrorEntity data = getErrorEntity(key);

		// The first error on a key creates a new entity; errorCode is used only when an entity
		// already exists.
		if (data == null) {
			mTipList.add(new FreightResultErrorEntity(key, errorTip));
		} else {
			data.addErrorTip(errorTip, errorCode);
		}

		notifyChanged(key);

		return this;
	}

	// 移除
	public FreightErrorManager removeErrorTip(String key, Integer... errorCode) {
		FreightResultErrorEntity data = getErrorEntity(key);

		// The border is reset before removal, only if the entity has local errors and
		// ProductUtils.Contains(1, errorCode) holds; 1 is the code the text watchers send.
		if (data != null && !data.isLocalEmpty() && ProductUtils.Contains(1, errorCode)) {
			specialHandleTips(data.FieldName, true);
		}

		if (data != null) {
			data.removeErrorTip(errorCode);
			notifyChanged(key);
		}

		return this;
	}

	// 清除
	public FreightErrorManager clearErrorTip(String key) {
		FreightResultErrorEntity data = getErrorEntity(key);

		if (data != null && !data.isLocalEmpty()) {
			specialHandleTips(data.FieldName, true);
		}

		if (data != null) {
			// The entity's error list is emptied in place, then notifyChanged re-renders its tip
			// from that empty list.
			data.getErrorList().clear();
			notifyChanged(key);
		}

		return this;
	}

	private FreightResultErrorEntity getErrorEntity(String key) {
		for (FreightResultErrorEntity entity : mTipList) {
			if (key.equals(entity.FieldName)) {
				return entity;
			}
		}

		return null;
	}

	// 释放资源
	public void recyler() {
		// Clearing the static instance lets the next creater call build a manager for a new
		// Activity; the fields are nulled so the old Activity and its views are not kept.
		mTipList = null;
		CRLF = null;

		templateName = null;
		defaultValue = null;
		defaultPrice = null;
		increaseValue = null;
		increasePrice = null;

		context = null;
		contentGroup = null;
		instance = null;
	}
}
