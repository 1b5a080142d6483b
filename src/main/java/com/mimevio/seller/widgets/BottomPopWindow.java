package com.mimevio.seller.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimevio.seller.R;

/**
 * 底部弹出的选择框：标题（默认隐藏）、拍照（id_camera）、相册（id_photo）、取消（id_cancel），
 * 三个按钮的点击交给构造时的 listener
 */
public class BottomPopWindow extends PopupWindow {

    private final LinearLayout titleView;
    private final TextView title;
    private final TextView btnCamera;
    private final TextView btnPhoto;

    public BottomPopWindow(Activity context, View.OnClickListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(0x66000000);

        titleView = new LinearLayout(context);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setVisibility(View.GONE);
        title = newButton(context, 0, "", Color.parseColor("#999999"));
        titleView.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleView);

        btnCamera = newButton(context, R.id.id_camera, "拍照", Color.parseColor("#333333"));
        btnCamera.setOnClickListener(listener);
        root.addView(btnCamera);
        btnPhoto = newButton(context, R.id.id_photo, "从相册选择", Color.parseColor("#333333"));
        btnPhoto.setOnClickListener(listener);
        root.addView(btnPhoto);
        TextView btnCancel = newButton(context, R.id.id_cancel, "取消", Color.parseColor("#666666"));
        btnCancel.setOnClickListener(listener);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        root.addView(btnCancel, cancelParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView newButton(Activity context, int id, String text, int color) {
        TextView view = new TextView(context);
        if (id != 0) {
            view.setId(id);
        }
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    public LinearLayout getTitleView() {
        return titleView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getBtn_Camera() {
        return btnCamera;
    }

    public TextView getBtn_Photo() {
        return btnPhoto;
    }
}
