/*
 * Shows a bottom-anchored popup with a grid of share platforms over an Activity, dimming the
 * Activity window while it is open. show stores the list and context, then initView inflates the
 * layout, sizes the columns, styles the popup, wires item clicks and attaches the adapter before
 * the popup is displayed. The dimming set in show is undone by the dismiss listener. A tap on an
 * item dismisses the popup first and then hands that item's platform object to the registered
 * listener.
 */
package cn.sharesdk.onekeyshare.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.sharesdk.onekeyshare.R;

import java.util.List;

public class GridPlatformWindow extends PopupWindow {

    GridView gridView;

    View contentView;

    GridPlatfomtAdapter gridPlatfomtAdapter;

    List<Object> platformList;

    GridPlatformOnItemClickListnner gridPlatformOnItemClickListnner;

    Context mContext;

    public GridPlatformWindow() {

    }

    public interface GridPlatformOnItemClickListnner {
        void Onclick(View v, Object platform);
    }

    public void setGridPlatformOnItemClickListnner(GridPlatformOnItemClickListnner gridPlatformOnItemClickListnner) {
        this.gridPlatformOnItemClickListnner = gridPlatformOnItemClickListnner;
    }

    /**
     * The context must be an Activity, since both the dimming and the anchor view cast it; a plain
     * Context throws ClassCastException here.
     */
    public void show(Context context, List<Object> platformList) {
        this.platformList = platformList;
        mContext = context;
        initView();
        // Sets the host window to 0.4 alpha; the dismiss listener set in initPopWindowStyle
        // restores it to 1.
        backgroundAlpha(0.4f);
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.platform_gridview_layout, null);
        setContentView(contentView);
        gridView = (GridView) contentView.findViewById(R.id.platform_gridView);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Columns match the item count up to four, e.g. 2 platforms give 2 columns, while 7 give 4
        // columns over two rows; an empty list gives 0.
        int numColumns = platformList.size();
        numColumns = Math.min(4, numColumns);
        gridView.setNumColumns(numColumns);
        initPopWindowStyle();
        initGridPlatformView();
    }

    private void initPopWindowStyle() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popwin_saveorder_anim_style);
        setFocusable(true);
        setOutsideTouchable(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        initEvent();
    }

    private void initEvent() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first runs the dismiss listener, which restores the window alpha,
                // before the callback runs.
                dismiss();
                // The cast relies on the adapter producing GridPlatformItemView rows; that view's
                // platformObject is what the listener receives.
                GridPlatformItemView gridPlatformItemView = (GridPlatformItemView) view;
                if (gridPlatformOnItemClickListnner != null) {
                    gridPlatformOnItemClickListnner.Onclick(gridPlatformItemView, gridPlatformItemView.platformObject);
                }
            }
        });
    }

    private void initGridPlatformView() {
        gridPlatfomtAdapter = new GridPlatfomtAdapter(mContext, platformList);
        gridView.setAdapter(gridPlatfomtAdapter);
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
