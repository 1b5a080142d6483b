/*
 * Connects the emoji picker pages to a text field: picking an emoji inserts it into the EditText,
 * and the back key deletes as a keyboard delete does.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.mimevio.seller.widgets.EmoticonsGridAdapter;
import com.mimevio.seller.widgets.EmoticonsPagerAdapter;

/**
 * 表情页适配类
 */
public class EmojPagerAdapter extends EmoticonsPagerAdapter {

	public EmojPagerAdapter(Context context, final EditText inputTextView) {
		super(context, new EmoticonsGridAdapter.onEmojiconClickedListener() {
			
			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
				int start = inputTextView.getSelectionStart();
				int end = inputTextView.getSelectionEnd();
				// A negative start means the field has no cursor, so the emoji goes at the end.
				// Otherwise it replaces the selection, or is inserted at the cursor when start
				// equals end. min and max handle a selection made backwards, e.g. start 7 and end
				// 3 replace characters 3 to 7.
				if (start < 0) {
					inputTextView.append(emojicon.getEmoji());
				} else {
					inputTextView.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
				}
			}

			@Override
			public void onBackSpaceClicked() {
				// Sending a delete key-down to the field lets the EditText remove the character or
				// selection itself, the same way the soft keyboard does.
				KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
						KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
				inputTextView.dispatchKeyEvent(event);
			}
		});
	}
}
