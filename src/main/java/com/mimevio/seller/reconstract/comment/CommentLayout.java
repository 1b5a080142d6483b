/*
 * A comment input bar that inflates its own layout, binds its child views and adds an emoticon
 * picker shown in a PopupWindow sized to the soft keyboard. setParentLayout must be called first:
 * it supplies the popup's anchor and installs a layout listener that measures the keyboard from
 * the visible window frame. That listener sets isKeyBoardVisible and keyboardHeight, stores the
 * first measured height in SharedPreferences, resizes the placeholder row and dismisses the popup
 * when the keyboard drops. switchKeyboard opens the popup only while the keyboard is up.
 * sendComment hands non-empty text to a SendCommentTaskCallback, and callers read the anonymity
 * flag through isAnonymous.
 */
package com.mimevio.seller.reconstract.comment;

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
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.viewpagerindicator.CirclePageIndicator;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.diaryutils.SharedPreferencesUtil;
import com.mimevio.seller.reconstract.widgets.MagicTextLengthWatcher;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.EmoticonsGridAdapter;
import com.mimevio.seller.widgets.EmoticonsPagerAdapter;

/**
 * 评论操作部分
 */
public class CommentLayout extends LinearLayout implements EmoticonsGridAdapter.onEmojiconClickedListener
{

    /**
     * These six fields stay null until initCustomViews binds them against the inflated layout.
     */
    @InjectView(R.id.iv_keyboard_switch)
    ImageView mKeyboardSwitchIV;

    @InjectView(R.id.et_comment_content)
    EmojiconEditText mContentET;

    @InjectView(R.id.tv_comment_post)
    TextView mPostTV;

    @InjectView(R.id.ll_comment_operation)
    LinearLayout mCommentOperationLL;

    @InjectView(R.id.iv_comment_anonymous)
    ImageView anonymousIV;

    /**
     * Placeholder row whose height is set to keyboardHeight; the popup's dismiss listener hides
     * it.
     */
    @InjectView(R.id.ll_fake_for_emoticons)
    LinearLayout mFakeImoticonsLL;

    private InputMethodManager inputManager;
    private PopupWindow mPopupWindow;
    private SendCommentTaskCallback mSendCommentTaskCallback;

    private LinearLayout mEmoticonsRootLL;
    private View mEmoticonsView;
    /**
     * True until the first keyboard reading above 100 px; only that reading sets the popup height
     * directly.
     */
    private boolean isFirstSet = true;
    /**
     * Starts at R.dimen.keyboard_height when that exceeds 100 px, otherwise 0, and then follows
     * every keyboard reading above 100 px.
     */
    private int keyboardHeight;
    private OnLayoutChangeListener mEditTextLayoutListener;
    private Context mContext;
    /**
     * Set by the layout listener; switchKeyboard shows the popup only while this is true.
     */
    private boolean isKeyBoardVisible;
    /**
     * False unless setAutoHideKeyboard(true) is called, so by default sending leaves the keyboard
     * open.
     */
    private boolean autoHideKeyboard;
    boolean isAnonymous = false;

    public CommentLayout(Context context)
    {
        super(context);
        initCustomViews(context);
    }

    public CommentLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initCustomViews(context);
    }

    /**
     * Popup anchor and measurement source; while it is null, switchKeyboard can only dismiss.
     */
    private View parentLayout;

    public void setParentLayout(View parentL)
    {
        parentLayout = parentL;
        checkKeyboardHeight(parentLayout);
    }

    /**
     * 初始化
     * 
     * @param c
     */
    private void initCustomViews(Context c)
    {
        mContext = c;
        // Inflated with no parent, so the bar's layout params are given explicitly in addView
        // below.
        mEmoticonsRootLL =
                (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.comment_input_layout, null);
        // Binding must come before the next lines, which all use bound fields such as mContentET
        // and mFakeImoticonsLL.
        ButterKnife.inject(this, mEmoticonsRootLL);

        inputManager = (InputMethodManager) mContentET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mEmoticonsView = LayoutInflater.from(mContext).inflate(R.layout.emoticons_popup, null);
        addView(mEmoticonsRootLL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // getDimension returns pixels as a float, and the cast drops the fraction.
        float popUpheight = getResources().getDimension(R.dimen.keyboard_height);
        changeEmotionsKeyboardHeight((int) popUpheight);
        setupCommentOperateView();
        // Must run after the height is set, because the popup is created with the current
        // keyboardHeight, which is 0 if the dimension was 100 px or less.
        setupEmoticonsContentView();
    }

    /**
     * 改变表情键盘高度
     * 
     * @param height
     */
    private void changeEmotionsKeyboardHeight(int height)
    {
        // Values of 100 px or less are ignored. For example, 80 leaves the old height in place,
        // while 700 resizes the placeholder to 700.
        if (height > 100)
        {
            keyboardHeight = height;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, keyboardHeight);
            mFakeImoticonsLL.setLayoutParams(params);
        }
    }

    /**
     * 配置评论操作部分
     */
    private void setupCommentOperateView()
    {
        // Tapping the text box closes the emoticon popup if it is open.
        mContentET.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (mPopupWindow.isShowing())
                {
                    mPopupWindow.dismiss();
                }
            }
        });

        mContentET.addTextChangedListener(new MagicTextLengthWatcher(120));
    }

    /**
     * 表情部分
     */
    private void setupEmoticonsContentView()
    {
        CirclePageIndicator circlePageIndicator =
                (CirclePageIndicator) mEmoticonsView.findViewById(R.id.cpi_comment_emoticons);
        ViewPager pager = (ViewPager) mEmoticonsView.findViewById(R.id.emoticons_pager);
        // Keeps three pages on each side of the current emoticon page alive.
        pager.setOffscreenPageLimit(3);
        // Passes this as the listener, so emoticon and backspace taps reach onEmojiconClicked and
        // onBackSpaceClicked.
        EmoticonsPagerAdapter adapter = new EmoticonsPagerAdapter(mContext, this);
        pager.setAdapter(adapter);
        circlePageIndicator.setViewPager(pager);

        // Created non-focusable, so the text box keeps input focus while the popup shows.
        mPopupWindow = new PopupWindow(mEmoticonsView, LayoutParams.MATCH_PARENT, keyboardHeight, false);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                mFakeImoticonsLL.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 切换键盘
     */
    @OnClick(R.id.iv_keyboard_switch)
    public void switchKeyboard()
    {
        // If the popup is open, it is closed. With no anchor it cannot be shown, so the dismiss
        // branch also covers that case.
        if (mPopupWindow.isShowing() || parentLayout == null)
        {
            mPopupWindow.dismiss();
        } else
        {
            // keyboardHeight may have changed since the popup was created, so its height is
            // refreshed before showing.
            mPopupWindow.setHeight(keyboardHeight);
            // When the keyboard is hidden, nothing is shown and the icon below stays the emotion
            // icon.
            if (isKeyBoardVisible)
            {
                mFakeImoticonsLL.setVisibility(View.GONE);
                mPopupWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);
            }

        }
        // The icon follows the final state: the keyboard icon while the popup is showing, the
        // emotion icon otherwise.
        mKeyboardSwitchIV
                .setImageResource(mPopupWindow.isShowing() ? R.drawable.comment_key : R.drawable.comment_emotion);
    }

    @OnClick(R.id.iv_comment_anonymous)
    public void switchAnonymous()
    {
        isAnonymous = !isAnonymous;
        updateAnonymousImg();
    }

    private void updateAnonymousImg()
    {
        // Picks the checkbox image from the flag; hideCommentLayout(true) also calls this after
        // resetting the flag.
        int imageRes = isAnonymous ? R.drawable.ic_checkbox_selected : R.drawable.general_toggle_button_bg_v2;
        anonymousIV.setImageResource(imageRes);
    }

    /**
     * 发送评论
     */
    @OnClick(R.id.tv_comment_post)
    public void sendComment()
    {
        // Empty input shows a toast and returns before the keyboard or the callback is touched.
        if (TextUtils.isEmpty(mContentET.getText()))
        {
            GlobalUtil.shortToast(mContext, "输入不可为空");
            return;
        }

        // 隐藏键盘
        if (autoHideKeyboard)
        {
            if (inputManager.isActive())
            {
                inputManager.hideSoftInputFromWindow(mEmoticonsRootLL.getWindowToken(), 0);
            }
        }
       

        // With no callback set, the text is silently not sent; the text is never cleared here,
        // only by hideCommentLayout(true).
        if (mSendCommentTaskCallback != null)
        {
            mSendCommentTaskCallback.dispatchSendContentTask(mContentET.getText().toString());
        }

    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon)
    {
        // getSelectionStart is -1 when the field has no cursor, and the emoji is then appended at
        // the end.
        int start = mContentET.getSelectionStart();
        int end = mContentET.getSelectionEnd();
        if (start < 0)
        {
            mContentET.append(emojicon.getEmoji());
        } else
        {
            // min and max handle a reversed selection: start 5 and end 2 replaces characters 2 to
            // 5 with the emoji.
            mContentET.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    @Override
    public void onBackSpaceClicked()
    {
        // Sends a synthetic DEL key-down, so the text box deletes as it would for the hardware
        // delete key.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        mContentET.dispatchKeyEvent(event);

    }

    /**
     * The height difference from the previous layout pass, used to detect the keyboard closing.
     */
    int previousHeightDiffrence = 0;

    private void checkKeyboardHeight(final View parentLayout)
    {
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {

                    @Override
                    public void onGlobalLayout()
                    {

                        Rect r = new Rect();
                        // The visible frame excludes the area covered by the soft keyboard.
                        parentLayout.getWindowVisibleDisplayFrame(r);

                        int screenHeight = parentLayout.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device
                        // button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int heightDifference = screenHeight - r.bottom;

                        // A drop of more than 50 px counts as the keyboard closing. For example, a
                        // previous reading of 700 and a new one of 0 give 700, so the popup is
                        // dismissed.
                        if (previousHeightDiffrence - heightDifference > 50)
                        {
                            // 软键盘隐藏
                            mPopupWindow.dismiss();
                        }
                        previousHeightDiffrence = heightDifference;
                        // Example: root height 1920 and r.bottom 1220 give 700, which is above
                        // 100, so the keyboard counts as visible.
                        if (heightDifference > 100)
                        {
                            isKeyBoardVisible = true;
                            // Only the first reading in this instance is saved, and only if no
                            // height is stored yet, so a stored value survives across instances.
                            if (isFirstSet && SharedPreferencesUtil.getInt(KEYBOARD_HEIGHT, 0) == 0)
                            {
                                SharedPreferencesUtil.saveInt(KEYBOARD_HEIGHT, heightDifference);
                            }
                            changeEmotionsKeyboardHeight(heightDifference);
                            if (isFirstSet) // 第一次设置
                            {
                                isFirstSet = false;
                                // Later readings reach the popup only through switchKeyboard's
                                // setHeight(keyboardHeight).
                                mPopupWindow.setHeight(heightDifference);
                            }

                        } else
                        {
                            isKeyBoardVisible = false;
                        }

                    }
                });

    }

    public void showCommentLayout()
    {
        setVisibility(View.VISIBLE);
        // Focus and the soft keyboard are requested 400 ms after the bar is made visible.
        mContentET.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                mContentET.requestFocus();
                inputManager.showSoftInput(mContentET, 0);
                
            }
        }, 400);
    }

    public void hideCommentLayout(boolean clearCache)
    {
        // Passing true discards the draft and resets anonymity; passing false keeps both for the
        // next show.
        if (clearCache)
        {
            mContentET.setText("");
            isAnonymous = false;
            updateAnonymousImg();
        }
        setVisibility(View.GONE);
        // View layout-change listeners exist only from Honeycomb on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            // After hiding, the listener stays detached until setOnLayoutChangeListener is called
            // again.
            mContentET.removeOnLayoutChangeListener(mEditTextLayoutListener);
        }
        if (inputManager.isActive())
        {
            inputManager.hideSoftInputFromWindow(mEmoticonsRootLL.getWindowToken(), 0);
        }
    }

    public int getCustomeHeight()
    {
        // Returns the larger of the measured operation row and 105 dp, plus the keyboard height.
        // At density 2 with a 150 px row and 700 stored: max(150, 210) + 700 = 910.
        return Math.max(mCommentOperationLL.getMeasuredHeight(), (int) (105 * DeviceUtil.getScreenDensity(mContext)))
                + getKeyboardHeight();
    }

    private int getKeyboardHeight()
    {

        // The stored first measurement wins; the current keyboardHeight is used only when nothing
        // is stored.
        return SharedPreferencesUtil.getInt(KEYBOARD_HEIGHT, keyboardHeight);
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener listener)
    {
        if (mContentET != null)
        {
            // Kept so hideCommentLayout can remove the same listener instance.
            mEditTextLayoutListener = listener;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                mContentET.addOnLayoutChangeListener(mEditTextLayoutListener);
            }
        }
    }

    public void setSendCommentCallback(SendCommentTaskCallback callback)
    {
        this.mSendCommentTaskCallback = callback;
    }

    public boolean isAnonymous()
    {
        return isAnonymous;
    }

    public interface SendCommentTaskCallback
    {
        void dispatchSendContentTask(String content);
    }

    /**
     * One preference key is shared by the save in the layout listener and the read in
     * getKeyboardHeight.
     */
    public static final String KEYBOARD_HEIGHT = "keyboard_height_seller";

    public EditText getmContentET()
    {
        return mContentET;
    }

    public void setAutoHideKeyboard(boolean autoHideKeyboard)
    {
        this.autoHideKeyboard = autoHideKeyboard;
    }

}
