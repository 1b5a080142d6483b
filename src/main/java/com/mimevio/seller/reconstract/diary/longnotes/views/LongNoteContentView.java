/*
 * Wraps one editable text block of a long note. It inflates long_note_content_view, injects
 * editContent and keeps the bound LongNoteContentEntity's content in step with every edit.
 * bindData attaches an entity, stamps its position and loads its text. Subclasses get
 * onEditContentClick with that position on each touch down. The first focus gain shows the soft
 * keyboard once, and requestEditFocus gives the field focus 200 ms later.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.longnotes.model.LongNoteContentEntity;

public abstract class LongNoteContentView extends LinearLayout {

	@InjectView(R.id.ed_long_note_cotent)
	EditText editContent;

	private View contentView;
	/**
	 * Cleared after the first focus gain, so the keyboard is forced open only once per view.
	 */
	private boolean touchFlag = true;
	private LongNoteContentEntity entity;

	public LongNoteContentView(Context context) {
		super(context);
		initViews();
	}

	public LongNoteContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	protected void initViews() {
		contentView = inflate(getContext(), R.layout.long_note_content_view, this);
		ButterKnife.inject(this);
		
		editContent.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(editContent != null && hasFocus && touchFlag){
					editContent.setText(editContent.getText());
					showKeyboard(editContent);
					touchFlag = false;
				}
			}
		});

		editContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Edits made before bindData, or while the entity is null, are not stored
				// anywhere.
				if(entity != null)
					entity.content = s.toString();
			}
		});

		editContent.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN 
						&& entity != null){
					onEditContentClick(entity.position);
				}
				// Returning false lets the EditText still handle the touch, so the cursor and
				// focus work as usual.
				return false;
			}
		});
	}
	
	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		final boolean requestFoucsResult = super.requestFocus(direction, previouslyFocusedRect);
		if(editContent != null)
			editContent.onWindowFocusChanged(requestFoucsResult);
		return requestFoucsResult;
	}

	private void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public void bindData(int position, LongNoteContentEntity entity) {
		this.entity = entity;
		if(this.entity != null)
			this.entity.position = position;
		// Null or empty content both give an empty field; otherwise the cursor moves to the end of
		// the text.
		if(entity != null && entity.content != null && !entity.content.equals("")){
			editContent.setText(entity.content);
			editContent.setSelection(entity.content.length());
		}else
			editContent.setText("");
		// Every bind ends with the field unfocused, so the next focus gain comes from a touch or
		// from requestEditFocus.
		editContent.clearFocus();
	}
	
	public void requestEditFocus(){
		// Runs 200 ms later on this view's message queue and does nothing if editContent is null.
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(editContent != null){
					editContent.requestFocus();
					editContent.onWindowFocusChanged(true);
				}
			}
		}, 200);
	}
	
	public EditText getInputView(){
		return editContent;
	}
	
	public abstract void onEditContentClick(int position);
}
