package com.mimevio.seller.test.products;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.reconstract.product.spu.ui.ProductAttrActivity;
import com.mimevio.seller.reconstract.product.spu.ui.SPUListActivity;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * Once brand and category are on the form, its attributes are matched to an SPU; the
 * required one must be filled, and a template of the SPU fills them all.
 */
@RunWith(RobolectricTestRunner.class)
public class SpuTemplateTest {

    @Test
    public void templateFillsTheAttributes() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        CreateProductActivity page = ProductsFlow.bagForm(stub);

        page.findViewById(R.id.match_spu_view).performClick();
        Intent toAttrs = ProductsFlow.awaitStarted(page);
        ProductAttrActivity attrs = Robolectric.buildActivity(ProductAttrActivity.class, toAttrs).setup().get();
        // 材质 is required.
        attrs.findViewById(R.id.confirm_button).performClick();
        assertEquals("请填写必填项！", ShadowToast.getTextOfLatestToast());

        View attrRoot = attrs.getWindow().getDecorView();
        assertTrue(ProductsFlow.shows(attrRoot, "必填项") && ProductsFlow.findText(attrRoot, "属性必填填写提示") == null);
        ProductsFlow.tap(attrs.findViewById(R.id.open_spu_view));
        Intent toTemplates = shadowOf(attrs).getNextStartedActivityForResult().intent;
        SPUListActivity templates = Robolectric.buildActivity(SPUListActivity.class, toTemplates).setup().get();
        assertTrue(ProductsFlow.await(() -> OldLiveProductTest.click(templates.getWindow().getDecorView(), " Coachella 经典双肩包")));
        templates.findViewById(R.id.confirm_button).performClick();
        ProductsFlow.await(() -> true); // the "save the match?" question
        OldLiveProductTest.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(templates.isFinishing());
        // Robolectric files this request under the attribute page's own request code (50), so the
        // list's answer is handed over directly, as the platform would under 837.
        Method handOver = ProductAttrActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        handOver.setAccessible(true);
        handOver.invoke(attrs, SPUListActivity.PAGE_CODE, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());

        // The dialog's button left butterknife's clicks off until its (now detached) view runs again.
        ProductsFlow.enableClicks();
        attrs.findViewById(R.id.confirm_button).performClick();
        assertTrue(attrs.isFinishing());
        ProductAttrResult result = (ProductAttrResult) shadowOf(attrs).getResultIntent().getSerializableExtra("data://RESULT_DATA");
        assertEquals(9001, result.SpuId);
        assertEquals("Coachella 经典双肩包", result.SpuName);
        for (ProductAttrEntity attr : result.getAttrList()) {
            assertEquals(1, attr.getValueList().size());
        }
        assertEquals("尼龙", result.getAttrList().get(0).getValue());
    }
}
