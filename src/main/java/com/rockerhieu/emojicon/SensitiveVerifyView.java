/*
 * An EditText that colours every occurrence of words from a shared set red and switches its
 * background while any of them is present. After each edit, the text watcher removes all
 * ForegroundColorSpans and re-marks matches case-insensitively. It then swaps between the
 * background saved at construction and a highlight drawable. The word set is static and
 * synchronized, so words bound through one view apply to every instance.
 */
package com.rockerhieu.emojicon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.example.emojicon.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SensitiveVerifyView extends EditText {

	private Drawable mBackgroundDrawable=null;
    
	//敏感词库
	private static Set<String> mSensitiveWords = Collections.synchronizedSet(new HashSet<String>());
	
	public SensitiveVerifyView(Context context) {
		super(context);
		initView();
	}
	public SensitiveVerifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SensitiveVerifyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private TextWatcher mTextWatcher = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void afterTextChanged(Editable s) {

			//清除文字的红色外观
			clearRedAppreance(s);

			//标记红色外观
			markRedAppreance(s);
		
			//标记背景的外观
			markBackgroundAppreance();
		}
	};


	/**
	 * The background is captured before the watcher is registered, so it is the look that
	 * markBackgroundAppreance restores.
	 */
	private void initView(){
		//保存背景
		mBackgroundDrawable = getBackground();

		
		//注册文本监听变化
		this.addTextChangedListener(mTextWatcher);
	}

	public void markRedAppreance(Editable spannableBuilder) {
		if(spannableBuilder!=null){
			
			String text = spannableBuilder.toString().toLowerCase();
			
			for (String sensitiveWord : mSensitiveWords) {
				sensitiveWord = sensitiveWord.toLowerCase();
				if(sensitiveWord.length() > 0 && text.contains(sensitiveWord)){
					//细致查找
					int startPos = 0;
					int endPos = 0;
					// Arguments are evaluated left to right, so endPos gets the match index first
					// and startPos then becomes its end. For text "abcab" and word "ab" the spans
					// are [0,2) and [3,5); the next search from 5 returns -1 and ends the loop.
					while( checkBounds((endPos = text.indexOf(sensitiveWord,startPos)) , startPos = (sensitiveWord.length()+endPos)) ){
						spannableBuilder.setSpan(new ForegroundColorSpan(0xFFFF0000), endPos , startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
	}

	public void markBackgroundAppreance(){
		// With no word present, or with no background at construction, the saved drawable is put
		// back.
		if(isContains() && mBackgroundDrawable != null){
			setBackgroundDrawable(getResources().getDrawable(R.drawable.red_gray_rectangle_shape));
		}else{
			setBackgroundDrawable(mBackgroundDrawable);
		}
	}

	
	private void clearRedAppreance(Editable spannableBuilder) {
		String string = spannableBuilder.toString();
		// Removes every ForegroundColorSpan over the whole text, not only the ones this class
		// added.
		ForegroundColorSpan[] oldNewSpans = spannableBuilder.getSpans(0,string.length(), ForegroundColorSpan.class);
		if (oldNewSpans != null) {
			for (ForegroundColorSpan span : oldNewSpans) {
				spannableBuilder.removeSpan(span);
			}
		}
	}

	//检查索引边界
	private boolean checkBounds(int endPos,int startPos){
		
		//一般性检查
		if(endPos == -1){
			return false;
		}
		
		//边界检查
		if(startPos > getText().toString().length()){
			return false;
		}
		
		return true;
	}

	public void bindSensitiveWords(List<String> sensitiveWords){
		if(sensitiveWords!=null){
			mSensitiveWords.addAll(sensitiveWords);
			// Re-runs the watcher so text typed before the words arrived is marked at once.
			mTextWatcher.afterTextChanged(getText());
		}
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Re-applies highlighting to the current text whenever a broadcast arrives.
			mTextWatcher.afterTextChanged(getText());
		}
	};
	
	public static boolean isContains(String source){
		boolean flag = false;
		if( null != source ){
			for (String sensitiveWord : mSensitiveWords) {
				// Matches case-sensitively against the raw words, and an empty word in the set
				// matches any non-null string.
				if(source.contains(sensitiveWord)){
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
	
	public boolean isContains(){
		String source = getText().toString();
		return isContains( source );
	}
	
}
