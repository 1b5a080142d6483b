package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.adapter.ManagerFreightTemplateAdapter;
import com.mimevio.seller.reconstract.product.adapter.SelectFreightTemplateAdapter;
import com.mimevio.seller.reconstract.product.ui.ChooseFreightTemplateActivity;
import com.mimevio.seller.reconstract.product.ui.CreateProductActivity;
import com.mimevio.seller.reconstract.product.ui.EditTemplateActivity;
import com.mimevio.seller.reconstract.product.ui.ManagerFreightTemplateActivity;
import com.mimevio.seller.reconstract.product.view.ProductFreightView;
import com.mimevio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Pick a freight template on the publish form; manage the seller's freight templates. */
@RunWith(RobolectricTestRunner.class)
public class FreightTemplateTest {

    @Test
    public void theChosenTemplateFillsThePublishForm() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        JsonObject remote = stub.find("freightPatterns", "PatternId", "501").deepCopy();
        remote.addProperty("PatternId", 502);
        remote.addProperty("PatternName", "偏远加收");
        stub.list("freightPatterns").add(remote);
        CreateProductActivity form = ProductsFlow.form();
        ProductFreightView freight = (ProductFreightView) form.findViewById(R.id.ProductFreightView);
        freight.setDeliveryId(false, 1); // what the delivery choice sets
        View standard = freight.findViewById(R.id.freight_layout);
        standard.findViewById(R.id.custom_freight_view).performClick();
        standard.findViewById(R.id.freight_template_layout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        while (!ChooseFreightTemplateActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(form).getNextStartedActivityForResult();
        }
        assertEquals(67, started.requestCode);
        Intent open = started.intent;

        ChooseFreightTemplateActivity chooser = Robolectric.buildActivity(ChooseFreightTemplateActivity.class, open).setup().get();
        SelectFreightTemplateAdapter rows = ProductsFlow.get(chooser, "adapter");
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 2));
        // Nothing is chosen yet: confirm only asks for one.
        ProductsFlow.tap(chooser.findViewById(R.id.confirm_button));
        assertEquals("请选择运费模板", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        // Every template has its row; the second is taken.
        ListView list = chooser.findViewById(R.id.listView);
        assertEquals(2, list.getChildCount());
        ProductsFlow.tap(list.getChildAt(1).findViewById(R.id.choose_freight));
        ProductsFlow.tap(chooser.findViewById(R.id.confirm_button));
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("偏远加收(按件计费)", ((TextView) standard.findViewById(R.id.freight_text_view)).getText().toString());
    }

    @Test
    public void createsAndRenamesATemplateAndTheListFollows() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        ManagerFreightTemplateActivity manager = Robolectric.buildActivity(ManagerFreightTemplateActivity.class).setup().get();
        ManagerFreightTemplateAdapter rows = ProductsFlow.get(manager, "adapter");
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 1));

        // 新建: the empty form is refused before anything is sent.
        manager.findViewById(R.id.create_button).performClick();
        EditTemplateActivity create = Robolectric.buildActivity(EditTemplateActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        create.findViewById(R.id.save_button).performClick();
        ProductsFlow.await(() -> true);
        assertFalse(create.isFinishing());
        assertTrue(stub.requests("AddFreightPattern").isEmpty());
        View form = create.findViewById(R.id.content_view);
        assertTrue(ProductsFlow.shows(form.findViewWithTag("模板名称"), "模板名称不能为空"));
        assertTrue(ProductsFlow.shows(form.findViewWithTag("默认运费"), "不能为空"));
        assertFalse(ProductsFlow.shows(create.getWindow().getDecorView(), "内容"));
        assertFalse(ProductsFlow.shows(create.getWindow().getDecorView(), "警告"));

        fill(create, "满件计费", "1", "10", "1", "5");
        create.findViewById(R.id.save_button).performClick();
        assertTrue(ProductsFlow.await(create::isFinishing));
        JsonObject saved = stub.find("freightPatterns", "PatternName", "满件计费");
        assertEquals(1, saved.get("ChargingType").getAsInt());
        assertEquals(10.0, saved.get("DefaultFreight").getAsDouble(), 0);
        assertTrue(ProductsFlow.await(() -> rows.getCount() == 2));

        // 编辑 on the new row: the renamed template is stored under the same id.
        rows.getView(1, null, (ListView) manager.findViewById(R.id.listView)).findViewById(R.id.edit_button).performClick();
        EditTemplateActivity edit = Robolectric.buildActivity(EditTemplateActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.freight_template_name)).setText("满件计费2");
        edit.findViewById(R.id.save_button).performClick();
        assertTrue(ProductsFlow.await(edit::isFinishing));
        assertEquals(saved.get("PatternId"), stub.find("freightPatterns", "PatternName", "满件计费2").get("PatternId"));
    }

    @Test
    public void theFirstTemplateReplacesTheEmptyPage() throws Exception {
        StubServer stub = ProductsFlow.loggedIn();
        stub.list("freightPatterns").remove(stub.find("freightPatterns", "PatternId", "501"));
        ManagerFreightTemplateActivity manager = Robolectric.buildActivity(ManagerFreightTemplateActivity.class).setup().get();
        View root = manager.getWindow().getDecorView();
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(root, "暂无数据")));

        // 新建 from the empty page: once saved, the list shows the new template instead of 暂无数据.
        ProductsFlow.tap(manager.findViewById(R.id.create_button));
        ActivityController<EditTemplateActivity> create = Robolectric.buildActivity(EditTemplateActivity.class,
                ProductsFlow.awaitStarted(manager)).setup();
        fill(create.get(), "满件计费", "1", "10", "1", "5");
        ProductsFlow.tap(create.get().findViewById(R.id.save_button));
        assertTrue(ProductsFlow.await(create.get()::isFinishing));
        create.pause().stop().destroy(); // the finished screen goes, as on a phone
        assertTrue(ProductsFlow.await(() -> ProductsFlow.findText(root, "满件计费") != null));
        assertFalse(ProductsFlow.shows(root, "暂无数据"));
    }

    private static void fill(EditTemplateActivity page, String name, String first, String firstPrice, String inc, String incPrice) {
        ((EditText) page.findViewById(R.id.freight_template_name)).setText(name);
        ((EditText) page.findViewById(R.id.default_value)).setText(first);
        ((EditText) page.findViewById(R.id.default_price)).setText(firstPrice);
        ((EditText) page.findViewById(R.id.increase_value)).setText(inc);
        ((EditText) page.findViewById(R.id.increase_price)).setText(incPrice);
    }
}
