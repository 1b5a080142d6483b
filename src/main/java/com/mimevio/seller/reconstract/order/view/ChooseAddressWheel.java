package com.mimevio.seller.reconstract.order.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.adapter.AreaWheelAdapter;
import com.mimevio.seller.reconstract.order.adapter.BaseWheelAdapter;
import com.mimevio.seller.reconstract.order.adapter.CityWheelAdapter;
import com.mimevio.seller.reconstract.order.model.ProvinceEntity;
import com.mimevio.seller.widgets.addressWheel.listener.OnAddressChangeListener;
import com.mimevio.seller.widgets.addressWheel.view.MyOnWheelChangedListener;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with three linked wheels: province, its cities and the city's areas. The chosen
 * names go to OnAddressChangeListener when the user confirms.
 */
public class ChooseAddressWheel implements MyOnWheelChangedListener {

	private Activity mContext = null;

	private PopupWindow popupWindow = null;

	private WindowManager.LayoutParams layoutParams = null;

	private View rootView = null;

	private MyWheelView provinceWheel;

	private MyWheelView cityWheel;

	private MyWheelView districtWheel;

	private List<ProvinceEntity> mProvinces = new ArrayList<ProvinceEntity>();

	private OnAddressChangeListener mOnAddressChangeListener = null;

	public ChooseAddressWheel(Activity context) {
		mContext = context;
		initView();
		initPopupWindow();
	}

	private void initView() {
		rootView = LayoutInflater.from(mContext).inflate(R.layout.window_choose_address_layout, null);
		provinceWheel = (MyWheelView) rootView.findViewById(R.id.province_wheel);
		cityWheel = (MyWheelView) rootView.findViewById(R.id.city_wheel);
		districtWheel = (MyWheelView) rootView.findViewById(R.id.district_wheel);
		layoutParams = mContext.getWindow().getAttributes();
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		rootView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		rootView.findViewById(R.id.submint_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void initPopupWindow() {
		popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_push_bottom);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				layoutParams.alpha = 1.0f;
				mContext.getWindow().setAttributes(layoutParams);
			}
		});
	}

	public void setOnAddressChangeListener(OnAddressChangeListener listener) {
		mOnAddressChangeListener = listener;
	}

	public void setProvince(List<ProvinceEntity> provinces) {
		mProvinces = provinces != null ? provinces : new ArrayList<ProvinceEntity>();
		provinceWheel.setViewAdapter(new ProvinceWheelAdapter(mContext, mProvinces));
		provinceWheel.setCurrentItem(0);
		updateCities();
	}

	/**
	 * Selects the named province, city and area; a name not found leaves the first item.
	 */
	public void defaultValue(String province, String city, String area) {
		int p = indexOf(mProvinces, province);
		provinceWheel.setCurrentItem(p);
		updateCities();
		List<ProvinceEntity.CityEntity> cities = currentCities();
		int c = 0;
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).Name != null && cities.get(i).Name.equals(city)) {
				c = i;
			}
		}
		cityWheel.setCurrentItem(c);
		updateAreas();
		List<ProvinceEntity.AreaEntity> areas = currentAreas();
		int a = 0;
		for (int i = 0; i < areas.size(); i++) {
			if (areas.get(i).Name != null && areas.get(i).Name.equals(area)) {
				a = i;
			}
		}
		districtWheel.setCurrentItem(a);
	}

	public void show(View v) {
		layoutParams.alpha = 0.6f;
		mContext.getWindow().setAttributes(layoutParams);
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	private void submit() {
		popupWindow.dismiss();
		if (mOnAddressChangeListener != null && !mProvinces.isEmpty()) {
			ProvinceEntity province = mProvinces.get(provinceWheel.getCurrentItem());
			List<ProvinceEntity.CityEntity> cities = currentCities();
			List<ProvinceEntity.AreaEntity> areas = currentAreas();
			int c = cityWheel.getCurrentItem();
			int a = districtWheel.getCurrentItem();
			mOnAddressChangeListener.onAddressChange(province.Name,
					c >= 0 && c < cities.size() ? cities.get(c).Name : "",
					a >= 0 && a < areas.size() ? areas.get(a).Name : "");
		}
	}

	@Override
	public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheel) {
			updateCities();
		} else if (wheel == cityWheel) {
			updateAreas();
		}
	}

	private void updateCities() {
		cityWheel.setViewAdapter(new CityWheelAdapter(mContext, currentCities()));
		cityWheel.setCurrentItem(0);
		updateAreas();
	}

	private void updateAreas() {
		districtWheel.setViewAdapter(new AreaWheelAdapter(mContext, currentAreas()));
		districtWheel.setCurrentItem(0);
	}

	private List<ProvinceEntity.CityEntity> currentCities() {
		int index = provinceWheel.getCurrentItem();
		if (index >= 0 && index < mProvinces.size() && mProvinces.get(index).City != null) {
			return mProvinces.get(index).City;
		}
		return new ArrayList<ProvinceEntity.CityEntity>();
	}

	private List<ProvinceEntity.AreaEntity> currentAreas() {
		List<ProvinceEntity.CityEntity> cities = currentCities();
		int index = cityWheel.getCurrentItem();
		if (index >= 0 && index < cities.size() && cities.get(index).Area != null) {
			return cities.get(index).Area;
		}
		return new ArrayList<ProvinceEntity.AreaEntity>();
	}

	private static int indexOf(List<ProvinceEntity> list, String name) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).Name != null && list.get(i).Name.equals(name)) {
				return i;
			}
		}
		return 0;
	}

	private static class ProvinceWheelAdapter extends BaseWheelAdapter<ProvinceEntity> {

		public ProvinceWheelAdapter(Context context, List<ProvinceEntity> list) {
			super(context, list);
		}

		@Override
		protected CharSequence getItemText(int index) {
			ProvinceEntity item = getItemData(index);
			return item == null ? null : item.Name;
		}
	}
}
