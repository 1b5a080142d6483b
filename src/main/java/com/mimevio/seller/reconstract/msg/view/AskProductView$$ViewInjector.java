/*
 * Binds the views and click handlers of an AskProductView to its layout. inject looks up each
 * required view by id in source, casts it into the matching field of the target, and attaches
 * debounced click listeners that forward to the target's methods. reset later clears the view
 * fields. inject must run after the layout has been inflated into source, because a missing id
 * makes the lookup fail.
 */
package com.mimevio.seller.reconstract.msg.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.view.YmtGridView;

public class AskProductView$$ViewInjector<T extends AskProductView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent, so the layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.product_cover_view, "field 'productCoverView' and method 'browsePictures'");
        target.productCoverView = finder.castView(view, R.id.product_cover_view, "field 'productCoverView'");
        // The clicked view is passed on so that browsePictures can use it as the origin view when
        // it opens the picture browser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.browsePictures(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.picture_count_view, "field 'pictureCountView'");
        target.pictureCountView = finder.castView(view, R.id.picture_count_view, "field 'pictureCountView'");
        view = finder.findRequiredView(source, R.id.product_desc_view, "field 'productDescView'");
        target.productDescView = finder.castView(view, R.id.product_desc_view, "field 'productDescView'");
        view = finder.findRequiredView(source, R.id.product_price_view, "field 'productPriceView'");
        target.productPriceView = finder.castView(view, R.id.product_price_view, "field 'productPriceView'");
        view = finder.findRequiredView(source, R.id.product_pics_view, "field 'productPicsView'");
        target.productPicsView = finder.castView(view, R.id.product_pics_view, "field 'productPicsView'");
        view = finder.findRequiredView(source, R.id.switch_picture_view, "field 'switchPictureView' and method 'switchPicture'");
        target.switchPictureView = finder.castView(view, R.id.switch_picture_view, "field 'switchPictureView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.switchPicture();
            }
        });
        // product_layout has no field, so only its click is bound, and that click opens the
        // product detail.
        view = finder.findRequiredView(source, R.id.product_layout, "method 'showProductDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showProductDetail();
            }
        });
    }

    /**
     * Only the view fields are cleared here; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.productCoverView = null;
        target.pictureCountView = null;
        target.productDescView = null;
        target.productPriceView = null;
        target.productPicsView = null;
        target.switchPictureView = null;
    }
}
