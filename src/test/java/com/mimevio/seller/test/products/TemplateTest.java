package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.ui.ServiceTemplateActivity;
import com.mimevio.seller.reconstract.product.ui.UpdateServiceTemplateActivity;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A buyer-notice template saved in the editor comes back in the template list. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @Test
    public void savedTemplateComesBack() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        Activity from = ProductsFlow.manage();
        UpdateServiceTemplateActivity.open(from, null, 2);
        UpdateServiceTemplateActivity editor = Robolectric.buildActivity(UpdateServiceTemplateActivity.class,
                ProductsFlow.awaitStarted(from)).setup().get();
        ((EditText) editor.findViewById(R.id.template_name)).setText("退换须知");
        // A notice needs its text: without it nothing is sent.
        editor.findViewById(R.id.confirm_button).performClick();
        assertNull(stub.find("productTemplates", "TemplateName", "退换须知"));
        ProductsFlow.await(() -> true); // lets butterknife take the next click
        ((EditText) editor.findViewById(R.id.template_des)).setText("签收7天内可退换。");
        editor.findViewById(R.id.confirm_button).performClick();
        assertTrue(ProductsFlow.await(editor::isFinishing));
        JsonObject saved = stub.find("productTemplates", "TemplateName", "退换须知");
        assertEquals(2, saved.get("ModeType").getAsInt());

        ServiceTemplateActivity.open(from, -1, 2);
        ServiceTemplateActivity list = Robolectric.buildActivity(ServiceTemplateActivity.class,
                ProductsFlow.awaitStarted(from)).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        assertTrue(ProductsFlow.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
    }
}
