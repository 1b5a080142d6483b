/*
 * Builds a chainable list dialog: the constructor inflates a layout holding a title and a
 * ListView, gives the list an inner adapter, and then wraps that view in a Dialog sized to 75% of
 * the screen width. The setters change the dialog, title or adapter data and return the same
 * instance, so calls can be chained before show(). Each row is drawn either as text on the default
 * item layout, using OnFetchDataHandler or toString, or on a caller's layout that
 * OnViewCreatedHandler fills. A tapped row is passed to the caller's listener and then closes the
 * dialog.
 */
package com.mimevio.seller.reconstract.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.tortanix.framework.utils.UIUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @类名 : MimevioListDialog.java
 */
public class MimevioListDialog {

    // 1.基本视图
    private LayoutInflater inflaterFactory = null;
    /**
     * Inflated in initView and set as the dialog's content in initDialog, so initView must run
     * first.
     */
    private View rootView = null;

    private TextView titleView = null;
    private ListView listView = null;

    // 2.数据Adapter
    private ListAdapter mListAdapter = null;

    // 3.对话窗口
    protected Context mContext = null;
    /**
     * Created in the constructor, which lets every setter and show() use it at once.
     */
    protected Dialog mDialog = null;
    protected Window mWindow = null;

    // 4,自定义item视图
    @LayoutRes
    private int itemListId = R.layout.item_list_dialog_layout;
    /**
     * Used only when itemListId is not the default layout; getView calls it without a check in
     * that branch, so it must be set along with a custom layout.
     */
    private OnViewCreatedHandler mOnViewCreatedHandler = null;

    // 5.自定义 数据显示文本控制
    private OnFetchDataHandler mOnFetchDataHandler = null;

    /**
     * Private, so instances come only from createBuilder.
     */
    private MimevioListDialog(Context mContext) {
        super();
        this.mContext = mContext;
        init();
    }

    public static MimevioListDialog createBuilder(Context mContext) {
        return new MimevioListDialog(mContext);
    }

    public MimevioListDialog show() {
        // An Activity that is finishing gets no dialog window; any other Context always shows it.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                mDialog.show();
            }
        } else {
            mDialog.show();
        }

        return this;
    }

    /**
     * The order matters: initDialog hands rootView, which initView creates, to the Dialog.
     */
    private void init() {
        initView();
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.dialog_style);
        mDialog.setContentView(rootView);
        mDialog.setOnDismissListener(null);

        mWindow = mDialog.getWindow();
        mWindow.setWindowAnimations(R.style.centerInCenterOutStyle);
        // For example, a 1080 px wide screen gives 810 px; the height wraps its content.
        int width = (int) (UIUtil.getScreenWidth(mContext) * 0.75);
        mWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        inflaterFactory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // It is inflated with no parent, so the size the window gets from setLayout in initDialog
        // governs the dialog.
        rootView = inflaterFactory.inflate(R.layout.ymt_list_dialog_layout, null);
        titleView = (TextView) UIUtils.getView(rootView, R.id.titleView);
        listView = (ListView) UIUtils.getView(rootView, R.id.listView);

        mListAdapter = new ListAdapter(mContext);
        listView.setAdapter(mListAdapter);
    }

    public MimevioListDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public MimevioListDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public MimevioListDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Appends each argument as its own item, so addItemData("a", "b") adds two rows; a call with
     * one non-array argument goes to the single-Object overload.
     */
    public MimevioListDialog addItemData(Object... data) {
        mListAdapter.addList(Arrays.asList(data));
        return this;
    }

    public MimevioListDialog addItemData(Object data) {
        mListAdapter.add(data);
        return this;
    }

    /**
     * Only the data changes; the text handler, item layout and view handler stay as earlier calls
     * left them.
     */
    public MimevioListDialog setData(List data) {
        mListAdapter.setList(data);
        return this;
    }

    public MimevioListDialog setData(List data, OnFetchDataHandler mOnFetchDataHandler) {
        this.mOnFetchDataHandler = mOnFetchDataHandler;
        mListAdapter.setList(data);
        return this;
    }

    /**
     * The layout id and handler are stored before the list changes because getView reads both
     * whenever the rows are redrawn.
     */
    public MimevioListDialog setData(List data, int itemListId, OnViewCreatedHandler mOnViewCreatedHandler) {
        this.itemListId = itemListId;
        this.mOnViewCreatedHandler = mOnViewCreatedHandler;

        mListAdapter.setList(data);
        return this;
    }

    public MimevioListDialog setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener runs before the dismiss, while the dialog is still
                // showing.
                onItemClickListener.onItemClick(parent, view, position, id);
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * A non-static inner class, so every getView reads the dialog's current itemListId and
     * handlers.
     */
    private class ListAdapter extends BasicAdapter {

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused and a fresh row is inflated each time, so rows from
            // different layouts never get mixed up when itemListId changes.
            convertView = inflate(itemListId);
            Object data = getItem(position);
            if (itemListId == R.layout.item_list_dialog_layout) {
                // The default item layout's root is cast straight to TextView, so that layout has
                // to be a bare TextView.
                TextView listItemView = (TextView) convertView;
                listItemView.setText(mOnFetchDataHandler == null ? data.toString() : mOnFetchDataHandler.onFetchData(data));
            } else {
                mOnViewCreatedHandler.onViewCreated(convertView, data);
            }

            // Only the last row gets the rounded-bottom background; with 3 items that is position
            // 2.
            if (position == getCount() - 1) {
                convertView.setBackgroundResource(R.drawable.comm_button_left_right_bottom_around);
            }

            return convertView;
        }

    }

    /**
     * The field holding this is raw, so onFetchData gets each list item as-is, without a type
     * check.
     */
    public interface OnFetchDataHandler<T> {
        String onFetchData(T data);
    }

    public interface OnViewCreatedHandler {
        void onViewCreated(View convertView, Object data);
    }
}
