package com.mimevio.seller.test.products;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.manager.LogisticsProduct;
import com.mimevio.seller.reconstract.product.manager.ProductOpTemplate;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** On the publish form: the category's delivery rules and pre-sale rules come from the backend. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAndPreSaleTest {

    @Test
    public void theCategoryDecidesPreSaleAndDelivery() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        CreateProductActivity page = ProductsFlow.bagForm(stub);
        RadioButton reserve = page.findViewById(R.id.reserve_check_view);
        TextView reserveTip = page.findViewById(R.id.reserve_tip_view);
        assertTrue(ProductsFlow.await(reserve::isEnabled)); // the seller may sell on pre-sale

        // A bag may not be sold on pre-sale.
        touch(reserve);
        assertTrue(ProductsFlow.await(() -> "该品类的商品不能设置为预订".contentEquals(reserveTip.getText())));
        assertFalse(reserve.isChecked());

        // A T恤 (女装) may.
        page.findViewById(R.id.category_button).performClick();
        shadowOf(page).receiveResult(ProductsFlow.awaitStarted(page), RESULT_OK, new Intent().putExtra("PRODUCT_CATEGORY", tee()));
        touch(reserve);
        assertTrue(ProductsFlow.await(reserve::isChecked));
        assertEquals("此商品可发布成预订商品", reserveTip.getText().toString());
        assertEquals("10", stub.requests("GetPreSaleRules").get(1).param("SecondCategoryId"));

        // 女装 above 2000 ships by direct mail only, so 进口贸易 is marked on the form.
        assertTrue(LogisticsProduct.getInstance().isInitAvailable());
        page.findViewById(R.id.single_sku_setting).performClick();
        ProductOpTemplate template = ProductsFlow.get(page, "mProductOpTemplate");
        template.setDeliveryType(1); // what the delivery choice (进口贸易) sets
        EditText price = page.findViewById(R.id.price_text_view);
        View deliveryTip = page.findViewById(R.id.content_layout).findViewWithTag("配送方式");
        price.setText("."); // a price on its way to ".5"
        price.setText("100");
        assertFalse(deliveryTip.isShown());
        price.setText("2500");
        assertTrue(ProductsFlow.shows(deliveryTip, "价格需在0.0~2000.0才能使用进口贸易"));
        // The delivery chooser offers 进口贸易 no more at this price.
        ProductsFlow.tap(page.findViewById(R.id.delivery_text_view));
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View domestic = (View) ProductsFlow.findText(chooser, "进口贸易").getParent();
        assertTrue(ProductsFlow.shows(domestic, "当前商品的价格或者品类不满足使用该物流的条件"));
        assertFalse(((View) ProductsFlow.findText(chooser, "第三方直邮").getParent()).findViewById(R.id.logistic_limit).isShown());
    }

    /** T恤 under 女装 (10), as the category picker hands it back. */
    private static CategoryBean tee() {
        CategoryBean tee = new CategoryBean("T恤");
        tee.CategoryId = 1011;
        tee.MasterCategoryId = 10;
        tee.FirstCategoryId = 10;
        tee.SupportSizeTable = true;
        return tee;
    }

    private static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
