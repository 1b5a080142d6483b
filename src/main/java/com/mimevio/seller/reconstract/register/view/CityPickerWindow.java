/*
 * Shows a bottom popup with two linked wheels for picking a province and then one of its cities.
 * The constructor inflates and binds the layout, builds the popup and requests the address tree
 * for the given country. When the reply arrives, the ChildNodes of the first result become the
 * province list and fill the province wheel. Turning the province wheel rebuilds the city wheel
 * from that province's children. Submint closes the popup and hands the chosen province and city
 * entities to the registered listener, while dismissal undoes the dimming that show applies to the
 * host window.
 */
package com.mimevio.seller.reconstract.register.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.adapter.BaseWheelAdapter;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.AddressModel;
import com.mimevio.seller.reconstract.register.model.AddressModel.AddressEntity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.widgets.addressWheel.view.MyOnWheelChangedListener;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerWindow implements MyOnWheelChangedListener {

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.province_wheel)
    MyWheelView provinceWheel;

    @InjectView(R.id.city_wheel)
    MyWheelView cityWheel;

    private Activity mContext = null;

    private PopupWindow popupWindow = null;

    private WindowManager.LayoutParams layoutParams = null;

    private View rootView = null;

    private String mCountryId = null;

    private String mAccessToken = null;

    /**
     * Province entities taken from the first result of the reply. It stays null until bindData
     * runs, and submint skips the listener while it is null.
     */
    private List<AddressEntity> mList = null;

    private OnAddressChangeListener mOnAddressChangeListener = null;

    /**
     * Order matters here: initView must run first, so that rootView and the wheels exist before
     * initPopupWindow wraps rootView and before requestData passes loadingLayout to the request.
     */
    public CityPickerWindow(Activity context, String accessToken, String countryId) {
        mContext = context;
        mAccessToken = accessToken;
        mCountryId = countryId;
        initView();
        initPopupWindow();
        requestData();
    }

    public void show(View v) {
        // layoutParams is the activity window's attribute object captured in initView. Setting
        // alpha to 0.6 dims the activity behind the popup until onDismiss sets it back to 1.0.
        layoutParams.alpha = 0.6f;
        mContext.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        provinceWheel.setCurrentItem(0);
    }

    private void initView() {
        // Inflated without a parent because the view is handed to the PopupWindow rather than
        // added to a view group.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.window_selection_city_layout, null);
        // Must precede the wheel calls below, since it is what fills provinceWheel and cityWheel.
        ButterKnife.inject(this, rootView);
        layoutParams = mContext.getWindow().getAttributes();
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        // Both wheels report position changes to onChanged through this object.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
    }

    private void initPopupWindow() {

        popupWindow = new PopupWindow(rootView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every dismissal, whether through cancel, submint or any other route, ends here,
                // so the dim from show is undone in one place.
                layoutParams.alpha = 1.0f;
                mContext.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    private void requestData() {
        // Only onSuccess is overridden. If it is never called, mList stays null and both wheels
        // stay empty.
        RegisterHttpManager.getRegisterCountryList(mAccessToken, mCountryId, loadingLayout, new DataCallBack() {

            @Override
            public void onSuccess(Object data) {
                // The reply object is cast to AddressModel, so a reply of any other type throws
                // ClassCastException.
                bindData((AddressModel) data);
            }
        });
    }

    private void bindData(AddressModel model) {
        // Only the first entry of Result is read, and its ChildNodes become the province list. If
        // Result held two entries, the second would be ignored.
        if (model != null && model.Result != null && !model.Result.isEmpty()) {
            AddressEntity entity = model.Result.get(0);
            mList = entity.ChildNodes;
            if (mList != null && !mList.isEmpty()) {
                provinceWheel.setViewAdapter(new WheelAdapter(mContext, mList));
                // Fills the city wheel for the current province right away, because no wheel
                // change event has fired yet.
                updateCitiy();
            }
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.submint_button)
    public void submint() {
        // The popup closes before anything is reported, so the dim is lifted even when no listener
        // is set.
        popupWindow.dismiss();

        if (mOnAddressChangeListener != null && mList != null) {
            int provinceIndex = provinceWheel.getCurrentItem();
            int cityIndex = cityWheel.getCurrentItem();
            AddressEntity entity = mList.get(provinceIndex);

            AddressEntity cityEntity = null;
            // cityEntity stays null when the province has no city at that index. For example, a
            // province with an empty ChildNodes list is reported as (province, null).
            if (entity.ChildNodes != null && cityIndex >= 0 && cityIndex < entity.ChildNodes.size()) {
                cityEntity = entity.ChildNodes.get(cityIndex);
            }
            mOnAddressChangeListener.onAddressChange(entity, cityEntity);
        }
    }

    @Override
    public void onChanged(MyWheelView wheel, int oldValue, int newValue) {
        // Only province moves need work here; the city wheel's position is read later by submint.
        if (wheel == provinceWheel) {
            updateCitiy();
        }
    }

    private void updateCitiy() {
        // Reads mList, which bindData must already have set.
        int index = provinceWheel.getCurrentItem();
        AddressEntity entity = mList.get(index);
        if (entity != null) {
            // A province without children gets an empty list attached. The city wheel then gets a
            // zero-item adapter, and submint later reports a null city.
            if (entity.ChildNodes == null) {
                entity.ChildNodes = new ArrayList<AddressEntity>();
            }
            cityWheel.setViewAdapter(new WheelAdapter(mContext, entity.ChildNodes));
            // The city wheel restarts at its first item whenever the province changes.
            cityWheel.setCurrentItem(0);
        }
    }

    public void setmOnAddressChangeListener(OnAddressChangeListener mOnAddressChangeListener) {
        this.mOnAddressChangeListener = mOnAddressChangeListener;
    }

    /**
     * Generic in the entity type. This class always passes AddressEntity values, with null as the
     * city when none applies.
     */
    public interface OnAddressChangeListener<T> {
        public void onAddressChange(T province, T city);
    }

    /**
     * Wheel adapter that labels each row with the entity's NameEN.
     */
    class WheelAdapter extends BaseWheelAdapter<AddressEntity> {

        public WheelAdapter(Context context, List<AddressEntity> list) {
            // The item count is fixed to the list size when the adapter is built, so the list must
            // be non-null. updateCitiy guarantees this for the city wheel.
            super(context, list, list.size());
        }

        @Override
        protected CharSequence getItemText(int index) {
            return getItemData(index).NameEN;
        }
    }
}
