/*
 * Inflates long_note_delete_view into this layout and forwards taps on its delete text to
 * deleteClick, which each subclass supplies.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;

public abstract class LongNoteDeleteView extends LinearLayout {

	@InjectView(R.id.tv_long_note_delete)
	TextView delete;
	private View contentView;

	public LongNoteDeleteView(Context context) {
		super(context);
		initViews();
	}

	public LongNoteDeleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Injection must come before setOnClickListener, because delete is null until
	 * ButterKnife.inject runs.
	 */
	protected void initViews() {
		contentView = inflate(getContext(), R.layout.long_note_delete_view, this);
		ButterKnife.inject(this);

		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				deleteClick();
			}
		});
	}

	public abstract void deleteClick();
}
