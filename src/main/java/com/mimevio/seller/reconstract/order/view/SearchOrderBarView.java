/*
 * Provides an order search bar made of a text input, a button that submits the text, and a
 * checkbox that opens a drop-down list of search types. The chosen type is kept in currentType,
 * starting at ORDER_ID. When a search is submitted by the button or the Enter key, the chosen type
 * and the typed text are passed to the registered OnOrderSearchListener. The popup's dismiss
 * callback unchecks the checkbox, so closing the list by any route clears it.
 */
package com.mimevio.seller.reconstract.order.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.OrderSearchType;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.widgets.EditTextClear;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchOrderBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    @InjectView(R.id.order_search_type)
    CheckBox orderSearchType;
    @InjectView(R.id.search_input)
    EditTextClear orderSearchInput;

    private PopupWindow popupWindow;
    private View popupWindowView = null;
    ListView orderTypes;

    private List<OrderSearchType> types = new ArrayList<>();

    private OrderSearchType currentType = OrderSearchType.ORDER_ID;
    private OnOrderSearchListener orderSearchListener = null;


    /**
     * Each row is inflated fresh. The row matching currentType is drawn selected, and the last row
     * hides its divider line.
     */
    private BasicAdapter adapter = new BasicAdapter<OrderSearchType>() {
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = SearchOrderBarView.inflate(SearchOrderBarView.this.getContext(), R.layout.search_order_type_item_layout, null);

            TextView label = (TextView) view.findViewById(R.id.label);

            OrderSearchType type = getItem(i);
            label.setText(type.name);

            if (type.equals(currentType)) {
                label.setSelected(true);
            }

            if (i == getCount() - 1) {
                view.findViewById(R.id.line).setVisibility(View.GONE);
            }

            return view;
        }
    };

    public SearchOrderBarView(Context context) {
        this(context, null);
    }

    public SearchOrderBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchOrderBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters. Fields must be bound before initView sets the input's key listener, types
     * must be filled before initView hands them to the adapter, and initView must build the popup
     * content before initPopWindow wraps it.
     */
    private void init() {
        inflate(getContext(), R.layout.search_order_bar_layout, this);
        ButterKnife.inject(this, this);

        buildTypes();

        initView();

        initPopWindow();

    }

    private void initView() {
        popupWindowView = inflate(getContext(), R.layout.order_search_type_layout, null);
        orderTypes = (ListView) popupWindowView.findViewById(R.id.order_types);

        adapter.addList(types);

        orderTypes.setAdapter(adapter);
        orderTypes.setOnItemClickListener(this);

        orderSearchInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter starts a search, so one press submits once; returning
                // true consumes that event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchOrder();
                    return true;
                }
                return false;
            }
        });

    }

    public void initPopWindow() {
        // The popup is focusable and touchable outside, with a background set, so a tap outside it
        // dismisses it.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderSearchType.setChecked(false);
            }
        });

    }

    @OnClick(R.id.order_search)
    public void searchOrder() {

        // Does nothing until a listener is registered, and an empty input only shows a toast.
        // Otherwise the keyboard is hidden, which needs the view's context to be an Activity; then
        // the listener is called and a click event is logged.
        if (orderSearchListener != null) {
            String searchKey = orderSearchInput.getText().toString();
            if (TextUtils.isEmpty(searchKey)) {
                GlobalUtil.shortToast("搜索关键字不能为空哦");
            } else {
                //隐藏键盘
                UIUtil.hideKeyBoard((Activity) getContext());

                orderSearchListener.onSearchOrder(searchKey, currentType);

                UmentEventUtil.onEvent(getContext(), UmengEventType.S_BTN_SEARCH_F_SEARCH_CLICK);

            }
        }

    }

    @OnClick(R.id.order_search_type)
    public void chooseSearchType() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The offsets line the popup up with the bar's padded content. With 10px of left
            // padding and 8px of bottom padding, it opens 10px to the right of the bar's
            // bottom-left corner and 8px above it.
            popupWindow.showAsDropDown(this, this.getPaddingLeft(), - this.getPaddingBottom());

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The tapped row's position picks the new type, and the checkbox label follows it.
        // Dismissing the popup also unchecks the box through the dismiss listener.
        currentType = (OrderSearchType) adapter.getItem(i);
        orderSearchType.setText(currentType.name);

        popupWindow.dismiss();
    }

    /**
     * Ignores null and any type already in the list, so each type appears at most once.
     */
    private void addTypeItem(OrderSearchType type) {
        if (type != null && !types.contains(type)) {
            types.add(type);
        }
    }

    private void buildTypes() {
        // Adds every OrderSearchType constant in declaration order; init calls this once, before
        // the adapter is filled.
        types.addAll(Arrays.asList(OrderSearchType.values()));
    }

    public void setOnOrderSearchListener(OnOrderSearchListener orderSearchListener) {
        this.orderSearchListener = orderSearchListener;
    }

    public interface OnOrderSearchListener {
        void onSearchOrder(String searchKey, OrderSearchType searchType);
    }
}
