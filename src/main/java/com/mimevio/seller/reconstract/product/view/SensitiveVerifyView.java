/*
 * An edit text that colours every occurrence of a sensitive word red as the text changes, and
 * swaps its background to a red shape while any such word is present. The word set is static and
 * shared by all instances. bindSensitiveWords adds to it and sends a local broadcast. Each
 * attached instance registers a receiver in onAttachedToWindow and reruns its text watcher on that
 * broadcast, so text already on screen is re-marked. Each pass clears the old colour spans, marks
 * the matches and then chooses the background, in that order.
 */
package com.mimevio.seller.reconstract.product.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.mimevio.seller.R;
import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 敏感词验证
 */
public class SensitiveVerifyView extends FilterEditText {
    private static final String POST_INVALIDATE_VIEW = "POST_INVALIDATE_VIEW";
    /**
     * 敏感词数据
     */
    private static Set<String> mSensitiveWords = Collections.synchronizedSet(new HashSet<String>());

    /**
     * The background from inflation is kept so it can be restored once the text no longer contains
     * a sensitive word.
     */
    private Drawable mBackgroundDrawable = null;

    public SensitiveVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SensitiveVerifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView(){

        mBackgroundDrawable = getBackground();
        addTextChangedListener(mTextWatcher);
    }


    private TextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Old spans are removed first so that text that has stopped matching loses its red
            // colour.
            clearRedAppreance(editable);
            markRedAppreance(editable);
            markBackgroundAppreance();
        }
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reruns the full clear, mark and background pass on the current text after new words
            // arrive.
            mTextWatcher.afterTextChanged(getText());
        }
    };

    public void markRedAppreance(Editable spannableBuilder){
        if(spannableBuilder != null) {
            // Matching ignores case because both the content and each word are lowercased before
            // comparison.
            String content = spannableBuilder.toString().toLowerCase();
            synchronized (mSensitiveWords) {
            for (String word : mSensitiveWords) {
                word = word.toLowerCase();
                // Empty words are skipped. Otherwise indexOf would match at fromIndex forever.
                if (word.length() > 0 && content.contains(word)) {
                    int fromIndex = 0;
                    while (true) {
                        int startIndex = content.indexOf(word, fromIndex);
                        // Each search resumes after the previous match, so occurrences are marked
                        // without overlap. Example: "abab" with "ab" marks 0–2 and then 2–4, and
                        // the next indexOf returns -1, which ends the loop.
                        fromIndex = startIndex + word.length();
                        if (checkBounds(startIndex, fromIndex))
                            spannableBuilder.setSpan(new ForegroundColorSpan(0xFFCC3333), startIndex, fromIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        else break;
                    }
                }
            }
            }
        }
    }

    public void markBackgroundAppreance(){
        // Uses the case-sensitive isContains check. The red shape is applied only when an original
        // background was captured.
        if(isContains() && mBackgroundDrawable != null) {
            ViewCompat.setBackground(this, getResources().getDrawable(R.drawable.red_gray_rectangle_shape));
        } else {
            ViewCompat.setBackground(this, mBackgroundDrawable);
        }
    }

    public void clearRedAppreance(Editable spannableBuilder){
        String content = spannableBuilder.toString();
        // Removes every ForegroundColorSpan over the whole text, including any that this class did
        // not add.
        ForegroundColorSpan[] spans = spannableBuilder.getSpans(0, content.length(), ForegroundColorSpan.class);
        if( spans != null) {
            for (ForegroundColorSpan span : spans) {
                spannableBuilder.removeSpan(span);
            }
        }
    }

    private boolean checkBounds(int startIndex, int fromIndex){
        // -1 means there are no more matches. The end index must also fall within the current text
        // length.
        return startIndex != -1 && fromIndex <= getText().toString().length();
    }

    public static void bindSensitiveWords(List<String> sensitiveWords){
        // The set drops duplicates. The broadcast reaches only views attached at that moment, and
        // views attached later pick up the words on their next edit.
        mSensitiveWords.addAll(sensitiveWords);

        Intent intent = new Intent(POST_INVALIDATE_VIEW);
        LocalBroadcastManager.getInstance(MimevioApplication.instance()).sendBroadcast(intent);
    }

    /**
     * Case-sensitive substring test against every word, returning false for null text.
     */
    public static boolean isContains(String text){
        boolean contains = false;
        if(text != null) {
            synchronized (mSensitiveWords) {
            for (String word : mSensitiveWords) {
                if (text.contains(word)) {
                    contains = true;
                    break;
                }
            }
            }
        }
        return contains;
    }

    public boolean isContains(){
        String content = getText().toString();
        return isContains(content);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach pairs with unregistering on detach, so only views that are on
        // screen listen.
        IntentFilter intentFilter = new IntentFilter(POST_INVALIDATE_VIEW);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the receiver that onAttachedToWindow registered.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
}
