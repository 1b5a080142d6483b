/*
 * Splits the People emoji set into pages of 23 and builds a fresh GridView page for each position,
 * wiring every page's grid adapter to the same click listener. Pages are added to and removed from
 * the ViewPager directly, and the inflated layout doubles as the page key.
 */
package com.mimevio.seller.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;
import com.mimevio.seller.R;

import java.util.ArrayList;

public class EmoticonsPagerAdapter extends PagerAdapter {
	private static final int NO_OF_EMOTICONS_PER_PAGE = 23;
	Emojicon[] allEmojicons = People.DATA;
	Context mContext;
	EmoticonsGridAdapter.onEmojiconClickedListener mListener;

	public EmoticonsPagerAdapter(Context c,
			EmoticonsGridAdapter.onEmojiconClickedListener listener) {
		mContext = c;
		mListener = listener;
	}

	/**
	 * Rounds up so a partial last page is kept; for example 100 emojis give 100 / 23 = 4.35, so 5
	 * pages.
	 */
	@Override
	public int getCount() {
		// each page will have 23 icons
		return (int) Math.ceil(allEmojicons.length
				/ (double) NO_OF_EMOTICONS_PER_PAGE);
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(R.layout.emoticons_grid, null);
		// Page 4 starts at index 92; the loop also stops at the array end, so with 100 emojis that
		// page holds 8, and its grid shows 9 cells including backspace.
		int initialPosition = position * NO_OF_EMOTICONS_PER_PAGE;
		ArrayList<Emojicon> emoticonsInAPage = new ArrayList<Emojicon>();
		for (int i = initialPosition; i < initialPosition
				+ NO_OF_EMOTICONS_PER_PAGE && i < allEmojicons.length; i++) {
			emoticonsInAPage.add(allEmojicons[i]);
		}

		final GridView grid = (GridView) layout.findViewById(R.id.emoticons_grid);

		EmoticonsGridAdapter adapter = new EmoticonsGridAdapter(mContext,
				emoticonsInAPage, mListener);
		grid.setAdapter(adapter);
		((ViewPager) collection).addView(layout);
		return layout;
	}

	@Override
	public void destroyItem(View container, int position, Object view) {
		((ViewPager) container).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the inflated layout itself.
		return view == object;
	}
}
