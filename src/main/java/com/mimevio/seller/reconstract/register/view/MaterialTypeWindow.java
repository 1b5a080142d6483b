/*
 * Shows a bottom popup with one wheel of AuthTypeEntity entries and reports the chosen entry. The
 * caller supplies the full list through setCardList. Each show call takes a type code, keeps only
 * the entries whose VerifyFileType equals it, and installs a fresh adapter over that subset.
 * Submint closes the popup and passes the selected entity to the OnInteractionListener, and
 * dismissal restores the dimmed activity window.
 */
package com.mimevio.seller.reconstract.register.view;

import android.app.Activity;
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
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.order.adapter.BaseWheelAdapter;
import com.mimevio.seller.reconstract.register.model.AuthTypeEntity;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

import java.util.ArrayList;
import java.util.List;

public class MaterialTypeWindow {

    @InjectView(R.id.wheel_view)
    MyWheelView wheelView;

    private Activity mContext = null;

    private PopupWindow popupWindow = null;

    private WindowManager.LayoutParams layoutParams = null;

    private View rootView = null;

    private WheelAdapter adapter = null;

    private List<AuthTypeEntity> cardList = null;

    private OnInteractionListener mOnInteractionListener = null;

    /**
     * -1 means no type has been chosen, and bindSwitch does nothing until show supplies another
     * code.
     */
    private int type = -1;

    public MaterialTypeWindow(Activity context) {
        mContext = context;
        initView();
        initPopupWindow();
    }

    public void show(View v, int type) {
        this.type = type;
        // Runs before the popup opens so the wheel already shows the filtered list. setCardList
        // must be called before show, or the wheel keeps whatever adapter it had.
        bindSwitch();
        layoutParams.alpha = 0.6f;
        mContext.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.window_selection_material_type_layout, null);
        ButterKnife.inject(this, rootView);
        layoutParams = mContext.getWindow().getAttributes();
        wheelView.setVisibleItems(7);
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
                layoutParams.alpha = 1.0f;
                mContext.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    private void bindSwitch() {
        // Example: with entries whose VerifyFileType values are 1, 2 and 1, a type of 1 puts the
        // first and third entries on the wheel, in that order.
        if (cardList != null && type != -1) {
            List<AuthTypeEntity> temp = new ArrayList<AuthTypeEntity>();
            for (AuthTypeEntity entity : cardList) {
                if (entity.VerifyFileType == type) {
                    temp.add(entity);
                }
            }
            // A new adapter is built on every show because WheelAdapter fixes its item count at
            // construction.
            adapter = new WheelAdapter(temp);
            wheelView.setViewAdapter(adapter);
            wheelView.setCurrentItem(0);
        }
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    @OnClick(R.id.submint_button)
    public void submint() {
        popupWindow.dismiss();

        // The check covers only the full list, not the filtered subset.
        if (cardList == null || cardList.isEmpty()) {
            return;
        }

        // Any exception from the lookup or the listener is printed and swallowed, so submint never
        // propagates it.
        try {
            AuthTypeEntity data = adapter.getItemData(wheelView.getCurrentItem());
            // A null item from the adapter is not reported.
            if (mOnInteractionListener != null && data != null) {
                mOnInteractionListener.onInteraction(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCardList(List<AuthTypeEntity> cardList) {
        this.cardList = cardList;
    }

    public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
        mOnInteractionListener = onInteractionListener;
    }

    class WheelAdapter extends BaseWheelAdapter<AuthTypeEntity> {

        public WheelAdapter(List<AuthTypeEntity> list) {
            // Uses the outer window's mContext. The item count is fixed to the list size given
            // here.
            super(mContext, list, list.size());
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Each row is labelled with the entity's CardTypeName.
            return getItemData(index).CardTypeName;
        }

    }
}
