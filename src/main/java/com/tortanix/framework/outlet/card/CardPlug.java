/*
 * Factory methods wrap a view holder or a fragment holder in an anonymous CardPlug, whose
 * getComponent returns that captured holder on every call.
 */
package com.tortanix.framework.outlet.card;

import com.tortanix.framework.holder.FragmentHolder;
import com.tortanix.framework.holder.IComponentHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.outlet.Plug;

public abstract class CardPlug extends Plug implements ICardPlug {
	public static CardPlug create(final ViewHolder vh){
		return new CardPlug(){
			@Override
			public IComponentHolder getComponent() {
				return vh;
			}
		};
	}
	public static CardPlug create(final FragmentHolder fh){
		return new CardPlug(){
			@Override
			public IComponentHolder getComponent() {
				return fh;
			}
		};
	}
}
