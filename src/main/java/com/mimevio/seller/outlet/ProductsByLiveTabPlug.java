/*
 * Tab descriptor that carries four counts (readyPutaway, putaway, soldout, putout) alongside its
 * two image ids, a label string id, a type string and the FragmentHolder shown as its content.
 * setAllNumber stores all four counts and then fires the tab change event once. The single setters
 * store a value without firing anything. The constants give string names for the four count kinds.
 */
package com.mimevio.seller.outlet;

import com.tortanix.framework.holder.FragmentHolder;
import com.tortanix.framework.holder.IComponentHolder;
import com.tortanix.framework.holder.ImageHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.outlet.tab.TabPlug;

public class ProductsByLiveTabPlug extends TabPlug {

	int stringId;
	FragmentHolder holder;
	int imageId;
	int imageSelectedId;
	
	/**
	 * The counts start at zero until setAllNumber or a setter stores a value.
	 */
	int soldout = 0;
	int readyPutaway = 0;
	int putaway = 0;
	int putout = 0;
	
	String type;
	String title;
	
	public int getPutout() {
		return putout;
	}

	public void setPutout(int putout) {
		this.putout = putout;
	}

	public int getPutaway() {
		return putaway;
	}

	public void setPutaway(int putaway) {
		this.putaway = putaway;
	}

	public int getSoldout() {
		return soldout;
	}

	public void setSoldout(int soldout) {
		this.soldout = soldout;
	}

	public int getReadyPutaway() {
		return readyPutaway;
	}

	public void setReadyPutaway(int readyPutaway) {
		this.readyPutaway = readyPutaway;
	}
	
	/**
	 * All four values are stored before the event fires, so a listener reading the getters sees
	 * the complete new set; calling the single setters instead leaves listeners unnotified.
	 */
	public void setAllNumber(int ReadyPutaway, int Putaway, int Soldout, int Putout){
		setReadyPutaway(ReadyPutaway);
		setPutaway(Putaway);
		setSoldout(Soldout);
		setPutout(Putout);
		fireTabPlugChangedEvent();
	}

	public ProductsByLiveTabPlug(int imageId, int imageSelectedId, int stringId, FragmentHolder holder) {
		this(imageId,imageSelectedId,stringId,holder,"");
	}
	
	/**
	 * Without a label the string id is -1, and the main constructor still passes that -1 to
	 * TextHolder.get.
	 */
	public ProductsByLiveTabPlug(int imageId, int imageSelectedId, FragmentHolder holder) {
		this(imageId,imageSelectedId,-1,holder,"");
	}
	
	public ProductsByLiveTabPlug(int imageId, int imageSelectedId, int stringId, FragmentHolder holder,String type) {
		this.imageId = imageId;
		this.imageSelectedId = imageSelectedId;
		this.holder = holder;
		this.stringId = stringId;
		this.type = type;
		// title is captured once here. getText builds its result from stringId and never reads
		// title, so setTitleText changes only this field.
		title = TextHolder.get(stringId).getText();
	}


	/**
	 * Every instance reports order 0.
	 */
	@Override
	public int getOrder() {
		return 0;
	}

	@Override
	public TextHolder getText() {
		return TextHolder.get(stringId);
	}
	
	public void setTitleText(String name) {
		title = name;
	}

	/**
	 * There is no ImageHolder icon; the tab's images are exposed as the raw ids from getImageId
	 * and getImageSelectedId.
	 */
	@Override
	public ImageHolder getIcon() {
		return null;
	}

	@Override
	public IComponentHolder getContent() {
		return holder;
	}
	
	public int getImageId(){
		return imageId;
	}
	
	public int getImageSelectedId(){
		return imageSelectedId;
	}
	
	public static final String PRODUCTS_BY_LIVE_READYPUTAWAY = "ReadyPutaway";
	public static final String PRODUCTS_BY_LIVE_PUTAWAY = "Putaway";
	public static final String PRODUCTS_BY_LIVE_SOLDOUT = "Soldout";
	public static final String PRODUCTS_BY_LIVE_PUTOUT = "Putout";
	
	public String getType(){
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
