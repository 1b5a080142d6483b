/*
 * Shows one product entry of a long note, with its cover image, country flag, title, price and
 * country, plus a delete button that reports the entry's list position to the subclass. initViews
 * inflates the layout and injects the child views once per instance. bindData fills them from a
 * DiaryProductEntity and may be called again to rebind.
 */
package com.mimevio.seller.reconstract.diary.longnotes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.diary.model.DiaryProductEntity;

public abstract class LongNoteProductView extends LinearLayout{

    @InjectView(R.id.btn_long_note_list_delete)
    ImageView delete;
    @InjectView(R.id.iv_long_note_product_pic)
    ImageView pic;
	@InjectView(R.id.tv_long_note_product_name)
    TextView productName;
    @InjectView(R.id.tv_long_note_price)
    TextView productPrice;
    @InjectView(R.id.tv_long_note_country_name)
    TextView productCountry;

    @InjectView(R.id.fciv_long_note_country_flag)
    ImageView flag;
    
	private View contentView;
	private int position;
	private DiaryProductEntity mProduct;
	
	public LongNoteProductView(Context context) {
		super(context);
		initViews();
	}
	
	public LongNoteProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	protected void initViews() {
		contentView = inflate(getContext(), R.layout.long_note_product_view, this);
		ButterKnife.inject(this);
		delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the value from the latest non-null bindData call, or 0 if none has
                // happened.
                deleteItem(position);
            }

        });
	}
	
	/**
     * bind data
     * @param position
     * @param pro
     */
	public void bindData(int position, DiaryProductEntity pro) {
	    // A null product is ignored, and the position, the stored product and every displayed
	    // value stay as they were from the previous bind.
	    if(pro != null) {
	        this.position = position;
	        this.mProduct = pro;

	        YMTImageLoader.imageloader(mProduct.getProductCover(), pic);
	        YMTImageLoader.imageloader(mProduct.Flag, flag);
	        productName.setText(mProduct.Title);
	        // Price and country are turned into text with String.valueOf before they are
	        // displayed.
	        productPrice.setText(String.valueOf(mProduct.MaxCatalogPrice));
	        productCountry.setText(String.valueOf(mProduct.Country));
	    }
	}
	
	/**
	 * 删除item 回调
	 * @param position
	 */
	public abstract void deleteItem(int position);
}
