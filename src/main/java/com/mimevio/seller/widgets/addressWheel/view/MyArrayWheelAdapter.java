package com.mimevio.seller.widgets.addressWheel.view;

import android.content.Context;

/**
 * The simple Array wheel adapter
 * 
 * @param <T>
 *            the element type
 */
public class MyArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	// items
	private T items[];

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 * @param items
	 *            the items
	 */
	public MyArrayWheelAdapter(Context context, T items[]) {
		super(context);
		// The array is stored by reference, not copied.
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Out-of-range indexes return null rather than throwing.
		if (index >= 0 && index < items.length) {
			T item = items[index];
			// CharSequence items are returned unchanged, so styled text keeps its spans.
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
