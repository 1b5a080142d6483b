/*
 * Backs one grid page of emoji cells: each given emojicon gets a cell showing its glyph, and one
 * extra cell after them acts as backspace. Taps are forwarded to the listener, which may be null,
 * in which case they do nothing.
 */
package com.mimevio.seller.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.mimevio.seller.R;

import java.util.ArrayList;

public class EmoticonsGridAdapter extends BaseAdapter {
	Context mContext;
	private ArrayList<Emojicon> paths;
	onEmojiconClickedListener mListener;

	public EmoticonsGridAdapter(Context mContext, ArrayList<Emojicon> paths,
			onEmojiconClickedListener listener) {
		this.mContext = mContext;
		this.paths = paths;
		this.mListener = listener;

	}

	@Override
	public View getView(int i, View contextView, ViewGroup arg2) {

		View v = contextView;

		// Cells are recycled, so both branches below reset the text, background and click
		// listener; otherwise a recycled backspace cell would keep its delete icon.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.emoticons_item, null);
		}

		EmojiconTextView emojicon = (EmojiconTextView) v
				.findViewById(R.id.emojicon_icon);
		// the extra last cell is the backspace key
		if (i == paths.size()) {
			emojicon.setText("");
			emojicon.setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.sym_keyboard_delete_holo_dark));
			emojicon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onBackSpaceClicked();
					}
				}
			});
		} else {
			// getItem is only reached for i below paths.size(); at i equal to the size paths.get
			// would throw, which is why the backspace case is tested first.
			final Emojicon emoji = getItem(i);
			emojicon.setBackgroundDrawable(null);
			emojicon.setText(emoji.getEmoji());
			emojicon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onEmojiconClicked(emoji);
					}
				}
			});
		}

		return v;
	}

	@Override
	public int getCount() {
		// One more than the emoji count, for the backspace cell; an empty list still yields a
		// single backspace cell.
		return paths.size() + 1;
	}

	@Override
	public Emojicon getItem(int i) {
		return paths.get(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Receives taps from the grid: onEmojiconClicked with the tapped emojicon, onBackSpaceClicked
	 * for the trailing cell.
	 */
	public interface onEmojiconClickedListener {

		void onEmojiconClicked(Emojicon emojicon);

		void onBackSpaceClicked();
	}
}
