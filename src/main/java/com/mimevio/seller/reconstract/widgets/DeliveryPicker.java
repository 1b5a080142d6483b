/*
 * A bottom popup with a wheel for picking a delivery method, fed by a fetched list that static
 * fields cache for ten minutes across all pickers. Callers call newInstance, chain setDefaultId,
 * setCallback, setAccreditList and fromLive, then call builder and finally show. builder inflates
 * the view, builds the popup, and binds either the cached list or freshly requested data. bindData
 * copies the list, filters it by the accredit ids, may append an extra entry, and preselects the
 * default id.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.live.AboutLiveRequest;
import com.mimevio.seller.reconstract.live.models.DeliveryEntity;
import com.mimevio.seller.reconstract.live.models.SellerDelivery;
import com.mimevio.seller.reconstract.order.adapter.BaseWheelAdapter;
import com.mimevio.seller.util.MimevioTime;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPicker {

    private Activity mContext = null;
    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;
    private View rootView = null;
    /**
     * Shared by every instance, so one fetch serves later pickers until it expires; mExpiraTime
     * records when it was fetched.
     */
    private static List<DeliveryEntity> mList = null;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private WheelAdapter mWheelAdapter;
    @InjectView(R.id.delivery_wheel)
    MyWheelView deliveryWheel;
    /**
     * 600000 ms, ten minutes, the cache lifetime.
     */
    private final int INTERVAL_TIME = 10 * 60 * 1000;
    private static long mExpiraTime;
    public boolean isFromLive = false;

    /**
     * -1 selects nothing unless some entry has that id.
     */
    private int mDefaultId = -1;
    /**
     * Allowed delivery ids; null means no filtering.
     */
    private List<Integer> mAccreditList;


    private OnClickDeliveryListener mCallback = null;

    private DeliveryPicker(Activity context) {
        mContext = context;
    }

    public static DeliveryPicker newInstance(Activity context) {
        return new DeliveryPicker(context);
    }

    public DeliveryPicker setDefaultId(int defaultId) {
        mDefaultId = defaultId;
        return this;
    }

    public DeliveryPicker setCallback(OnClickDeliveryListener onDeliveryListener)
    {
        mCallback = onDeliveryListener;
        return this;
    }

    public DeliveryPicker setAccreditList(List<Integer> accredits) {
        mAccreditList = accredits;
        // Rebinds at once if the view exists and data is cached; otherwise the list takes effect
        // at the next bindData.
        if(deliveryWheel != null && mList != null && !mList.isEmpty())
            bindData();
        return this;
    }


    /**
     * 是否为开播界面进入
     * @return
     */
    public DeliveryPicker fromLive() {
        isFromLive = true;
        return this;
    }

    public DeliveryPicker builder() {
            // initView must come before initPopupWindow, which wraps rootView, and both must come
            // before binding, which needs deliveryWheel and loadingLayout.
            initView();
            initPopupWindow();
            // The cache is used only if it is non-empty and at most ten minutes old: fetched 9
            // minutes earlier, it binds directly; fetched 11 minutes earlier, the data is
            // requested again.
            if(mList != null && !mList.isEmpty() && MimevioTime.getCurrentTime() - mExpiraTime <= INTERVAL_TIME) {
                loadingLayout.showContentPager();
                bindData();
            } else {
                requestData();
            }
            return this;
    }

    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.delivery_type_wheel_layout, null);
        ButterKnife.inject(this, rootView);
        layoutParams = mContext.getWindow().getAttributes();
        // The wheel shows seven rows at a time.
        deliveryWheel.setVisibleItems(7);
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                mContext.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }


    private void requestData() {

        AboutLiveRequest.getSellerDeliverys(loadingLayout, new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                SellerDelivery sellerDelivery = (SellerDelivery) object;
                // An empty list shows the failed page and leaves any earlier cache as it was.
                if(object == null || sellerDelivery.getDeliveryList().isEmpty())
                    loadingLayout.showFailedPager("没有数据哦！！");
                else {
                    // The timestamp is taken when the data arrives, so the ten-minute window
                    // starts here.
                    mExpiraTime = MimevioTime.getCurrentTime();
                    mList = sellerDelivery.getDeliveryList();
                    bindData();
                }
            }
        });
    }

    private void bindData() {

        // Works on a copy, so the filtering and the extra entry never change the shared cache.
        List<DeliveryEntity> list = new ArrayList<>(mList);

        clearDirtyData(list);

        if(isFromLive) {
            // Appended last with id 0, so it sits at the end of the wheel.
            list.add(new DeliveryEntity(0, "暂不选择"));
        }

        mWheelAdapter = new WheelAdapter(mContext, list);
        deliveryWheel.setViewAdapter(mWheelAdapter);
        deliveryWheel.requestLayout();
        // Also fires the callback for the default entry when one is found.
        setCurrentItem(mDefaultId);
    }

    private void clearDirtyData(List<DeliveryEntity> target) {
        if(mAccreditList != null) {
            // Iterates the cached list and removes from the copy, so removal never disturbs the
            // loop; with accredits [1, 3] and entries 1, 2 and 3, entry 2 is dropped.
            for(DeliveryEntity e : mList) {
                if(mAccreditList.indexOf(e.deliveryId) == -1) {
                    target.remove(e);
                }
            }
        }
    }


    /**
     * 选择器弹出
     *
     * @param v
     */
    public void show(View v) {
        // Dims the activity window to 0.6 alpha; the dismiss listener restores it to 1.
        layoutParams.alpha = 0.6f;
        mContext.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void setCurrentItem(int deliveryId) {
        int index = mWheelAdapter.indexOf(deliveryId);
        if (index != -1) {
            deliveryWheel.setCurrentItem(index);
            if(mCallback != null) {
                mCallback.onDeliveryTypeChange(mWheelAdapter.getItemData(index));
            }
        }
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // Without an adapter, meaning before any data is bound, confirm does nothing and the popup
        // stays open.
        if (mWheelAdapter != null) {
            int position = deliveryWheel.getCurrentItem();
            if (mCallback != null && position != -1) {
                DeliveryEntity item = mWheelAdapter.getItemData(position);
                // Storing the choice makes it the preselected entry on later bindData calls.
                mDefaultId = item.deliveryId;
                mCallback.onDeliveryTypeChange(item);
            }
            cancel();
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }


    public void setOnClickDeliveryListener(OnClickDeliveryListener listener) {
        mCallback = listener;
    }
    //============================================ inner Adapter ===============================//
    class WheelAdapter extends BaseWheelAdapter<DeliveryEntity> {

        public WheelAdapter(Context context, List<DeliveryEntity> list) {
            super(context,list, list.size());
        }

        @Override
        protected CharSequence getItemText(int index) {

            DeliveryEntity item = getItemData(index);
            return item.deliveryName;
        }



        public int indexOf(int deliveryId) {
            return DeliveryPicker.indexOf(mList, deliveryId);
        }
    }


//========================================interface================================================//

    /**
     * 配送方式选择回调
     */
    public interface OnClickDeliveryListener {
        void onDeliveryTypeChange(DeliveryEntity deliveryEntity);
    }

    //=========================================工具===============================================//
    public static int indexOf(List<DeliveryEntity> list, int deliveryId) {
        // Linear search that returns the index of the first matching deliveryId, or -1 if there is
        // none; the list must be non-null.
        int size = list.size();

        for(int j = 0; j < size ; j++) {
            DeliveryEntity item = list.get(j);
            if(item.deliveryId == deliveryId) {
                return j;
            }
        }

        return -1;
    }
}
