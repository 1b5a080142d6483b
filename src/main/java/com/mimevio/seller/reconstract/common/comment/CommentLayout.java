/*
 * A bottom comment bar built from an inflated input layout: a text box that accepts emoji, a send
 * button, an anonymity toggle and a switch between the soft keyboard and an emoji panel. The emoji
 * panel is a PopupWindow shown over the parent view at keyboard height. A placeholder view inside
 * the bar reserves that same height. A global layout listener on the parent view estimates
 * keyboard height from the visible window frame. It stores the first measured height in shared
 * preferences and closes the panel when the keyboard drops. A send passes the text to a
 * SendCommentTaskCallback, which CommentController implements.
 */
package com.mimevio.seller.reconstract.common.comment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.widgets.CirclePageIndicator;
import com.mimevio.seller.reconstract.widgets.MagicTextLengthWatcher;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.EmoticonsGridAdapter;
import com.mimevio.seller.widgets.EmoticonsPagerAdapter;
import com.tortanix.framework.utils.SharedUtil;

/**
 * 类描述:自定义评论视图
 */
public class CommentLayout extends LinearLayout implements EmoticonsGridAdapter.onEmojiconClickedListener {

    @InjectView(R.id.et_comment_content)
    EmojiconEditText mContentET;
    @InjectView(R.id.iv_comment_anonymous)
    ImageView anonymousIV;
    @InjectView(R.id.tv_comment_post)
    TextView mPostTV;
    @InjectView(R.id.iv_keyboard_switch)
    ImageView mKeyboardSwitchIV;
    @InjectView(R.id.ll_comment_operation)
    LinearLayout mCommentOperationLL;

    @InjectView(R.id.ll_fake_for_emoticons)
    LinearLayout mFakeImoticonsLL;

    private Context mContext;
    private LinearLayout mEmoticonsRootLL;
    private InputMethodManager inputManager;
    private OnLayoutChangeListener mEditTextLayoutListener;
    private View mEmoticonsView;
    private PopupWindow mPopupWindow;
    private View parentLayout;

    /**
     * Shared preferences key for the first measured keyboard height; getKeyboardHeight reads it
     * back.
     */
    public final static String KEYBOARD_HEIGHT = "keyboard_height_seller";
    private boolean isKeyBoardVisible;
    /**
     * Per instance: only the first keyboard measurement of this layout resizes the popup.
     */
    private boolean isFirstSet = true;
    private boolean autoHideKeyboard;//消息发送后会否自动隐藏键盘(默认false)

    public CommentLayout(Context context) {
        super(context);
        initCustomViews(context);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomViews(context);
    }

    public void setParentLayout(View parentL) {
        parentLayout = parentL;
        // Keyboard detection starts only once a parent view is set; before that isKeyBoardVisible
        // stays false, so switchKeyboard never shows the panel.
        checkKeyboardHeight(parentLayout);
    }

    private void initCustomViews(Context c) {
        mContext = c;
        mEmoticonsRootLL = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.comment_input_layout, null);
        // Must run before the next line, which reads mContentET from the injected views.
        ButterKnife.inject(this, mEmoticonsRootLL);
        inputManager = (InputMethodManager) mContentET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mEmoticonsView = LayoutInflater.from(mContext).inflate(R.layout.content_emoj_layout, null);

        // 添加到此layout内部
        addView(mEmoticonsRootLL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float popUpheight = getResources().getDimension(R.dimen.keyboard_height);
        // Sets keyboardHeight before setupEmoticonsContentView creates the popup with it. If the
        // dimension is 100 or less, keyboardHeight stays 0 until a real keyboard is measured.
        changeEmotionsKeyboardHeight((int) popUpheight);

        // set up
        setupCommentOperateView();
        setupEmoticonsContentView();
    }

    private int keyboardHeight;

    /**
     * 设置展示表情键盘高度
     *
     * @param height
     */
    private void changeEmotionsKeyboardHeight(int height) {
        // Heights of 100 pixels or less are ignored, and the previous height is kept.
        if (height > 100) {
            keyboardHeight = height;
            LinearLayout.LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, keyboardHeight);
            mFakeImoticonsLL.setLayoutParams(params);
        }
    }

    private void setupCommentOperateView() {

        mContentET.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box while the emoji panel is open closes the panel.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        mContentET.addTextChangedListener(new MagicTextLengthWatcher(120));
    }

    private void setupEmoticonsContentView() {
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) mEmoticonsView.findViewById(R.id.emoj_page_indicator);
        ViewPager pager = (ViewPager) mEmoticonsView.findViewById(R.id.emoj_view_pager);
        pager.setOffscreenPageLimit(3);
        EmoticonsPagerAdapter adapter = new EmoticonsPagerAdapter(mContext, this);
        pager.setAdapter(adapter);
        circlePageIndicator.setViewPager(pager);

        // A non-focusable popup leaves input focus with the text box, so emoji taps edit it
        // directly.
        mPopupWindow = new PopupWindow(mEmoticonsView,
                ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight, false);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mFakeImoticonsLL.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_keyboard_switch)
    public void switchKeyboard() {

        // Opens the panel only when it is closed, a parent exists and the keyboard is up; in every
        // other case, the else branch dismisses it.
        if (!mPopupWindow.isShowing() && parentLayout != null) {
            mPopupWindow.setHeight(keyboardHeight);
            // 仅在软键盘显示时弹出表情面板
            if (isKeyBoardVisible) {
                mFakeImoticonsLL.setVisibility(View.GONE);
                mPopupWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);
            }
        } else {
            mPopupWindow.dismiss();
        }
        // The icon follows the resulting state: a keyboard icon while the panel is open, an emoji
        // icon otherwise.
        mKeyboardSwitchIV.setImageResource(mPopupWindow.isShowing() ? R.drawable.common_key_icon
                : R.drawable.common_emotion_icon);
    }

    boolean isAnonymous = false;

    @OnClick(R.id.iv_comment_anonymous)
    public void switchAnonymous() {
        isAnonymous = !isAnonymous;
        updateAnonymousImg();
    }

    private void updateAnonymousImg() {
        // Also called from hideCommentLayout to reset the image when the flag is cleared.
        int resId = isAnonymous ? R.drawable.ic_checkbox_selected : R.drawable.general_toggle_button_bg_v2;
        anonymousIV.setImageResource(resId);
    }

    @OnClick(R.id.tv_comment_post)
    public void sendComment() {
        // Empty input only shows a toast; nothing is sent.
        if (TextUtils.isEmpty(mContentET.getText())) {
            GlobalUtil.shortToast("输入不可为空");
        } else {
            // Hides the keyboard only when setAutoHideKeyboard(true) was called; the bar itself
            // stays visible until the callback hides it.
            if (autoHideKeyboard && inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(mEmoticonsRootLL.getWindowToken(), 0);
            }
            if (mSendCommentTaskCallback != null) {
                mSendCommentTaskCallback.dispatchSendContentTask(mContentET.getText().toString());
            }
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        int start = mContentET.getSelectionStart();
        int end = mContentET.getSelectionEnd();
        // Without a selection the emoji is appended; otherwise it replaces the selected range. min
        // and max handle a selection made backwards.
        if (start < 0) {
            mContentET.append(emojicon.getEmoji());
        } else {
            mContentET.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    @Override
    public void onBackSpaceClicked() {
        // Sends a synthetic delete key press to the text box, so the box itself removes the
        // character before the cursor.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0,
                0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mContentET.dispatchKeyEvent(event);
    }

    int previousHeightDiffrence = 0;

    private void checkKeyboardHeight(final View parentLayout) {
        parentLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        parentLayout.getWindowVisibleDisplayFrame(r);

                        int screenHeight = parentLayout.getRootView()
                                .getHeight();
                        // Pixels of the root view below the visible frame, which is taken as the
                        // keyboard height.
                        int heightDifference = screenHeight - r.bottom;

                        // 软键盘收起时关闭表情面板
                        if (previousHeightDiffrence - heightDifference > 50) {
                            mPopupWindow.dismiss();
                        }

                        previousHeightDiffrence = heightDifference;

                        // Differences of 100 pixels or less count as no keyboard.
                        if (heightDifference > 100) {
                            isKeyBoardVisible = true;

                            // Stores a height only if none has been saved yet, so the first
                            // measured value persists across later sessions.
                            if (isFirstSet
                                    && SharedUtil.newInstance(MimevioApplication.instance())
                                    .getInt(KEYBOARD_HEIGHT, 0) == 0) {
                                SharedUtil.newInstance(MimevioApplication.instance()).set(
                                        KEYBOARD_HEIGHT, heightDifference);
                            }

                            // Every measurement above 100 resizes the placeholder, but the popup
                            // is resized only on the first one; switchKeyboard applies
                            // keyboardHeight again when it opens the panel.
                            changeEmotionsKeyboardHeight(heightDifference);
                            if (isFirstSet) {
                                isFirstSet = false;
                                mPopupWindow.setHeight(heightDifference);
                            }

                        } else {
                            isKeyBoardVisible = false;
                        }
                    }
                });
    }

    public void showCommentLayout() {
        setVisibility(View.VISIBLE);
        // Focus and the keyboard request run 400 ms after the bar becomes visible.
        mContentET.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContentET.requestFocus(); // poping up software keyboard
                inputManager.showSoftInput(mContentET, 0);
            }
        }, 400);
    }

    public void hideCommentLayout(boolean clearCache) {
        // With clearCache false, the text and the anonymity choice survive for the next show.
        if (clearCache) {
            mContentET.setText("");
            isAnonymous = false;
            updateAnonymousImg();
        }
        setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Removes the listener installed through setOnLayoutChangeListener.
            mContentET.removeOnLayoutChangeListener(mEditTextLayoutListener);
        }
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(mEmoticonsRootLL.getWindowToken(), 0);
        }
    }

    /**
     * 在listview等可滑动视图被点击的某个view需要显示在输入框上方的场景中使用
     *
     * @return 覆盖整个评论布局的高度
     */
    public int getCustomeHeight() {
        // The bar's height is at least 105 dp. Example: density 3 gives 315 pixels; a stored
        // keyboard height of 800 makes the result 1115.
        return Math.max(mCommentOperationLL.getMeasuredHeight(), (int) (105.0F * DeviceUtil.getScreenDensity(mContext)))
                + getKeyboardHeight();
    }

    private int getKeyboardHeight() {
        // Uses the stored height when present, and falls back to the last height measured by this
        // instance.
        return SharedUtil.newInstance(MimevioApplication.instance()).getInt(CommentLayout.KEYBOARD_HEIGHT, keyboardHeight);
    }

    /**
     * Attaches the listener to the text box rather than to this layout, and keeps a reference so
     * hideCommentLayout can remove it.
     */
    public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        if (mContentET != null) {
            mEditTextLayoutListener = listener;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mContentET.addOnLayoutChangeListener(mEditTextLayoutListener);
            }
        }
    }

    private SendCommentTaskCallback mSendCommentTaskCallback;

    public interface SendCommentTaskCallback {
        public void dispatchSendContentTask(String str);
    }

    public void setSendCommentCallback(SendCommentTaskCallback callback) {
        mSendCommentTaskCallback = callback;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public EmojiconEditText getmContentET() {
        return mContentET;
    }

    /**
     * 设置点击发送按钮后会否自动隐藏键盘 默认false
     *
     * @param autoHideKeyboard
     */
    public void setAutoHideKeyboard(boolean autoHideKeyboard) {
        this.autoHideKeyboard = autoHideKeyboard;
    }
}
