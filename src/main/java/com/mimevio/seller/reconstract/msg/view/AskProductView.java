/*
 * Shows the product a chat is asking about: a cover image, picture count, description, price and a
 * picture grid. It requests the product info from the server by id and fills the views when the
 * reply arrives. The productId constructor builds the views and starts loading, while the XML
 * constructors only build the views, so callers using them must call loadData themselves. Clicks
 * open the picture browser from the cover or a grid cell, toggle the grid, or open the product
 * detail page with the stored id.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.mine.view.YmtGridView;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.adapter.PicturesAdapter;
import com.mimevio.seller.reconstract.msg.model.AskProductResult;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 咨询的商品信息
 */
public class AskProductView extends FrameLayout {

    @InjectView(R.id.product_cover_view)
    ImageView productCoverView;

    @InjectView(R.id.picture_count_view)
    TextView pictureCountView;

    @InjectView(R.id.product_desc_view)
    TextView productDescView;

    @InjectView(R.id.product_price_view)
    TextView productPriceView;

    @InjectView(R.id.product_pics_view)
    YmtGridView productPicsView;

    @InjectView(R.id.switch_picture_view)
    TextView switchPictureView;

    /**
     * Holds the picture URLs of the loaded product. It feeds the grid and is the list handed to
     * the picture browser, and it stays empty until bindData runs.
     */
    private PicturesAdapter mAdapter;

    /**
     * Used by showProductDetail; it stays null for views built from XML until loadData is called.
     */
    private String mProductId;

    public AskProductView(@NonNull Context context, String productId) {
        super(context);
        mProductId = productId;

        initView();
        loadData(productId);
    }

    public AskProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AskProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_ask_product_layout, this);
        // Injection has to follow inflate so that the ids exist in this view's tree.
        ButterKnife.inject(this, this);

        mAdapter = new PicturesAdapter(getContext());

        productPicsView.setAdapter(mAdapter);
        productPicsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the browser over the whole picture list, starting at the tapped position.
                BrowsePicturesActivity.open(getContext(), mAdapter.getList(), position, view);
            }
        });
    }

    public void loadData(String productId) {
        // The request runs asynchronously, so the views keep their previous content until
        // onSuccess delivers data; only the success path is handled here.
        mProductId = productId;

        Map<String, String> params = new HashMap<>();
        params.put("ProductId", mProductId);
        MimevioRequest.get("api/Product/GetProductInfo", params, new ResultCallback<AskProductResult>() {
            @Override
            public void onSuccess(AskProductResult data) {
                bindData(data);
            }
        });

    }

    private void bindData(AskProductResult data) {
        if (data != null) {
            mAdapter.setList(data.getPictures());

            // The first picture doubles as the cover; when there are no pictures, the cover image
            // is left as it was.
            if (!mAdapter.isEmpty()) {
                String cover = mAdapter.getItem(0);
                YMTImageLoader.imageloader(cover, productCoverView);
            }

            // The count is the adapter's size after setList, so 3 pictures show "3".
            pictureCountView.setText(String.valueOf(mAdapter.getCount()));
            productDescView.setText(data.ProductDesc);
            productPriceView.setText(data.getWrappedPrice());
        }
    }

    @OnClick(R.id.switch_picture_view)
    public void switchPicture() {
        // Flips the grid between shown and gone, and sets the label and arrow to the action the
        // next tap will perform. When the grid was visible, it is hidden and the down arrow with
        // the show-all text appears.
        boolean isShown = productPicsView.getVisibility() == View.VISIBLE;
        productPicsView.setVisibility(isShown ? View.GONE : View.VISIBLE);

        Drawable arrow = MsgUtils.getCompoundDrawable(getContext(), isShown ? R.drawable.arrow_down_icon_18x12 : R.drawable.arrow_up_icon_18x12);
        switchPictureView.setText(isShown ? "显示全部图片" : "收起全部图片");
        switchPictureView.setCompoundDrawables(arrow, null, null, null);
    }

    @OnClick(R.id.product_cover_view)
    public void browsePictures(View v) {
        // Browsing always starts at the first picture, which matches the cover that bindData took
        // from position 0.
        BrowsePicturesActivity.open(getContext(), mAdapter.getList(), 0, v);
    }

    @OnClick(R.id.product_layout)
    public void showProductDetail() {
        ProductUtils.openProductDetail(getContext(), mProductId);
    }
}
