/*
 * Shows one picture entry of a long note: the image scaled to the screen width, a delete button,
 * and an optional caption field whose text is copied back into the bound LongNotePicEntity as it
 * changes. initViews inflates the layout, injects the child views and wires their listeners once
 * per instance. bindData then attaches an entry, its list position and a diary ID, and can be
 * called again to rebind. Subclasses receive the delete and input-touch callbacks with the
 * position from the latest bindData call, which is 0 until the first bind.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.diaryutils.DiaryUtils;
import com.mimevio.seller.reconstract.diary.diaryutils.ImageUtils;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNotePicEntity;
import com.mimevio.seller.reconstract.diary.longnotes.util.TextLimitWatcher;
import com.mimevio.seller.reconstract.ylog.LongNoteNativePoint;
import com.mimevio.seller.util.DeviceUtil;

public abstract class LongNotePicView extends LinearLayout {

    @InjectView(R.id.iv_long_note_list_pic)
    ImageView pic;
    @InjectView(R.id.btn_long_note_list_delete)
    ImageView btnDelete;
    @InjectView(R.id.iv_long_note_pic_describe)
    ImageView addDescribe;
    @InjectView(R.id.et_long_note_pic_describe)
    EditText picDescribe;

    private View contentView;
    private LongNotePicEntity picEntity;
    private int position;
    private TextLimitWatcher textLengthWatcher;
    private String diaryId;

    public LongNotePicView(Context context) {
        super(context);
        initViews();
    }

    public LongNotePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    protected void initViews() {
        contentView = inflate(getContext(), R.layout.long_note_pic_view, this);
        ButterKnife.inject(this);
        // The caption field gets a TextLimitWatcher built with 50, and MyTextWatcher is added to
        // it as an extra watcher rather than registered on the field directly.
        textLengthWatcher = new TextLimitWatcher(50, picDescribe);
        textLengthWatcher.addExtraTextWatcher(new MyTextWatcher());
        picDescribe.addTextChangedListener(textLengthWatcher);
        btnDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position stored by the latest bindData, not one captured here, so a
                // rebound view reports its current slot.
                deleteItem(LongNotePicView.this.position);
            }

        });

        picDescribe.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (picDescribe != null) {
                    // touchFlag starts true and is cleared here, so this re-set of the text and
                    // the keyboard request happen only on the first focus gain of this instance.
                    if (hasFocus && touchFlag) {
                        Editable text = picDescribe.getText();
                        picDescribe.setText(text);
                        showKeyboard(picDescribe);
                        touchFlag = false;
                    }
                }
            }

        });

        addDescribe.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (picEntity != null) {
                    // Marks the entry so later bindData calls keep the caption field visible even
                    // while its text is empty.
                    picEntity.hasClickAddDescribe = true;
                }
                picDescribe.setVisibility(View.VISIBLE);
                picDescribe.requestFocus();
                onViewInputTouch(position);
                showKeyboard(picDescribe);

                // event watch
                LongNoteNativePoint.getInstance().addPhotoDescribe(diaryId);
            }
        });

        picDescribe.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onViewInputTouch(position);
                    // event watch
                    LongNoteNativePoint.getInstance().addPhotoDescribe(diaryId);
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // for focus and cursor placement.
                return false;
            }
        });
    }

    private boolean touchFlag = true;

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // After the normal focus request, the caption field is passed the result as if its window
        // focus had changed.
        boolean ret = super.requestFocus(direction, previouslyFocusedRect);
        if (picDescribe != null) {
            picDescribe.onWindowFocusChanged(ret);
        }
        return ret;
    }

    private void showKeyboard(View view) {
        Context context = getContext();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // picEntity is null until the first bindData, so edits made before that are not
            // stored.
            if (picEntity != null) {
                picEntity.picDescribe = s.toString();
            }
        }
    }

    public void bindData(String diaryId, LongNotePicEntity picEntity, int position) {
        this.diaryId = diaryId;
        this.picEntity = picEntity;
        this.position = position;
        if (!TextUtils.isEmpty(picEntity.pic)) {
            int width = DeviceUtil.getScreenWidth(getContext()) - DeviceUtil.dip2px(20.0F);
            String picPath = DiaryUtils.getFullPath(picEntity.pic);
            if (picPath.startsWith("file://")) {
                ImageSize iamgeSize = ImageUtils.getImageSize(picEntity.pic);
                pic.getLayoutParams().height = (int) ((0.0f + width) / (0.0f + iamgeSize.getWidth())
                        * iamgeSize.getHeight());
            } else {
                pic.getLayoutParams().height = DiaryUtils.getHeight(picEntity.pic, width);
            }
            YMTImageLoader.imageloader(picPath, pic);
        }

        // Before the add-caption button was pressed, an empty caption hides the field and a
        // non-empty one is shown with the cursor at its end. After it was pressed, the field stays
        // visible and shows the caption or an empty string.
        if (!picEntity.hasClickAddDescribe) {
            if (picEntity.picDescribe == null || picEntity.picDescribe.equals("")) {
                picDescribe.setText("");
                picDescribe.setVisibility(View.GONE);
            } else {
                picDescribe.setVisibility(View.VISIBLE);
                picDescribe.setText(picEntity.picDescribe);
                picDescribe.setSelection(picEntity.picDescribe.length());
            }
        } else {
            String text = "";
            if (picEntity.picDescribe != null && !picEntity.picDescribe.equals("")) {
                text = picEntity.picDescribe;
            }

            picDescribe.setVisibility(View.VISIBLE);
            picDescribe.setText(text);
            picDescribe.setSelection(text.length());
        }
    }

    /**
     * 回调
     * 
     * @param position
     */
    public abstract void deleteItem(int position);

    public abstract void onViewInputTouch(int position);
}
