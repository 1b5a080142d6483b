/*
 * Lets a chat input bar switch between the soft keyboard, an emoji pager and a picture panel
 * without leaving the activity. Opening a panel hides the keyboard under
 * SOFT_INPUT_ADJUST_NOTHING, so the window keeps its size and the panel, sized to the measured
 * keyboard height, fills the freed space. Switching back shows the keyboard first, and only after
 * a short delay hides the panels and restores SOFT_INPUT_ADJUST_RESIZE. onGlobalLayout measures
 * the keyboard from the decor view and then unregisters itself, and opening a panel or the
 * keyboard first notifies the optional OnPanelEventListener.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.EmojPagerAdapter;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.tortanix.framework.utils.SharedUtil;

/*
 * 多layout之间切换。来支持表情、图片选择而不用切换activity
 */
public class MultiInputPanel extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    @InjectView(R.id.input_edit_text)
    EmojiconEditText inputEditText;
    @InjectView(R.id.show_picture_panel)
    ImageView showPicturePanel;
    @InjectView(R.id.switch_keybord_emojicon)
    CheckBox switchKeyEmoj;
    @InjectView(R.id.send_button)
    TextView sendButton;
    @InjectView(R.id.emoj_view_pager)
    ViewPager emojViewPager;
    @InjectView(R.id.emoj_page_indicator)
    CirclePageIndicator emojPageIndicator;
    @InjectView(R.id.picture_layout)
    View pictureLayout;
    @InjectView(R.id.emoj_layout)
    View emojLayout;

    private View mRootView = null;
    private Context mContext = null;
    /**
     * Holds -1 until a keyboard has been measured. The measured value is also the height given to
     * both panels.
     */
    private int mKeyBoardHeight = -1;
    /**
     * Preference key under which the measured keyboard height is saved.
     */
    private final String KEYBOARD_HEIGHT = "keyboard_height";

    public MultiInputPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MultiInputPanel(Context context) {
        this(context, null);
    }

    public MultiInputPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        mContext = getContext();
        inflate(mContext, R.layout.multi_input_panel_layout, this);
        ButterKnife.inject(this, this);

        // The context is cast to Activity here and in updateInputMethod, so the panel must be
        // created with an Activity context or construction throws ClassCastException.
        mRootView = ((Activity) mContext).getWindow().getDecorView();
        // Keeps three pages on each side of the current emoji page alive in the pager.
        emojViewPager.setOffscreenPageLimit(3);
        emojViewPager.setAdapter(new EmojPagerAdapter(mContext, inputEditText));
        emojPageIndicator.setViewPager(emojViewPager);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        // Keyboard height is the decor height, minus the status bar, minus the visible frame. For
        // example, decor 1920, status bar 60 and a visible frame from top 60 to bottom 1100 give
        // 1860 - 1040 = 820.
        int screenHeight = mRootView.getHeight() - CommonUtils.getStatusBarHeight(mContext);
        int keyboardHeight = screenHeight - (r.bottom - r.top);
        // With the initial -1, integer division gives 0, so any positive height is accepted. Once
        // a height is accepted the listener removes itself, so it measures only once per
        // registration.
        if (keyboardHeight > mKeyBoardHeight / 2) {
            mKeyBoardHeight = keyboardHeight;
            updatePanelHeight();
            SharedUtil.newInstance(mContext).set(KEYBOARD_HEIGHT, Integer.valueOf(mKeyBoardHeight));
            ViewTreeObserver obs = mRootView.getViewTreeObserver();
            // removeOnGlobalLayoutListener exists from API 16 on, and older releases only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                obs.removeOnGlobalLayoutListener(this);
            } else {
                obs.removeGlobalOnLayoutListener(this);
            }
        }
    }

    @OnTouch(R.id.input_edit_text)
    public boolean touchEditBoard(View v, MotionEvent event) {
        // Only the initial press switches to the keyboard, and it unchecks the emoji toggle so the
        // toggle's state matches. Returning false leaves the touch to the edit text.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switchKeyEmoj.setChecked(false);
            showInputMethod();
        }
        return false;
    }

    @OnClick(R.id.show_picture_panel)
    public void showPicturePanel() {
        showInputPanel(R.id.picture_layout);
    }

    @OnClick(R.id.switch_keybord_emojicon)
    public void switchKeyEmoj(View v) {
        // Checked means the emoji panel was requested, and unchecking returns to the keyboard.
        if (switchKeyEmoj.isChecked()) {
            showInputPanel(R.id.emoj_layout);
        } else {
            showInputMethod();
        }
    }

    private void showInputPanel(int layoutId) {
        bindOpenEvent();
        // The adjust mode is switched before the keyboard is hidden, so the window does not resize
        // when the keyboard goes away and the panel takes its place.
        updateInputMethod(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        MsgUtils.hideInputMethod(mContext, inputEditText);
        // Only the container whose id matches is shown and the other is hidden, so at most one
        // panel is visible.
        emojLayout.setVisibility(layoutId == emojLayout.getId() ? View.VISIBLE : View.GONE);
        pictureLayout.setVisibility(layoutId == pictureLayout.getId() ? View.VISIBLE : View.GONE);
    }

    private void showInputMethod() {
        bindOpenEvent();
        inputEditText.requestFocus();
        MsgUtils.showInputMethod(mContext, inputEditText);

        // 稍后收起面板并恢复输入法的调整模式
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputPanel();
                updateInputMethod(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 100);

    }

    /**
     * Returns true only when neither panel was visible before the call, and false when it closed
     * one, so a caller can tell whether there was a panel to dismiss.
     */
    public boolean hideInputPanel() {
        boolean isShowPanel = pictureLayout.getVisibility() == View.VISIBLE
                || emojLayout.getVisibility() == View.VISIBLE;
        pictureLayout.setVisibility(View.GONE);
        emojLayout.setVisibility(View.GONE);
        return !isShowPanel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the child controls change: the send button and edit text are enabled or disabled,
        // while the two toggles just stop taking clicks.
        sendButton.setEnabled(enabled);
        showPicturePanel.setClickable(enabled);
        switchKeyEmoj.setClickable(enabled);
        inputEditText.setEnabled(enabled);
    }

    /**
     * Resets the bar fully: emoji toggle off, no focus, panels and keyboard hidden, and resize
     * mode restored.
     */
    public void closeInput() {
        switchKeyEmoj.setChecked(false);
        inputEditText.clearFocus();
        hideInputPanel();
        MsgUtils.hideInputMethod(mContext, inputEditText);
        updateInputMethod(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void updatePanelHeight() {
        ViewGroup.LayoutParams params = pictureLayout.getLayoutParams();
        // Null layout params are skipped, and an equal height is left alone to avoid a needless
        // relayout.
        if (params != null && params.height != mKeyBoardHeight) {
            params.height = mKeyBoardHeight;
            pictureLayout.setLayoutParams(params);
        }

        params = emojLayout.getLayoutParams();
        if (params != null && params.height != mKeyBoardHeight) {
            params.height = mKeyBoardHeight;
            emojLayout.setLayoutParams(params);
        }
    }

    private void updateInputMethod(int softInputStatus) {
        Activity context = (Activity) mContext;
        // A finishing activity is left untouched. Otherwise the window attributes are rewritten
        // only when the mode actually changes.
        if (context.isFinishing()) return;
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        if (params.softInputMode != softInputStatus) {
            params.softInputMode = softInputStatus;
            context.getWindow().setAttributes(params);
        }
    }

    private void bindOpenEvent() {
        // The listener is optional, and with none set the switches happen without notification.
        if (onPanelEventListener != null) {
            onPanelEventListener.onPanelOpened();
        }
    }

    private OnPanelEventListener onPanelEventListener;

    public void setOnPanelEventListener(OnPanelEventListener onPanelEventListener) {
        this.onPanelEventListener = onPanelEventListener;
    }

    public interface OnPanelEventListener {
        void onPanelOpened();
    }

}
