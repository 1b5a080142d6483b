package com.mimevio.seller.test.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectbrand.ui.SelectBrandActivity;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.mimevio.seller.reconstract.selectcategory.ui.SelectCategoryActivity;
import com.mimevio.seller.ui.activity.CreateLiveActivity;
import com.mimevio.seller.widgets.CreateLiveSelectedBrandsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The brand and category multi-pickers of the older create-live screen. Brands come from the
 * seller's own (GetUserBrandList) and from the platform's common brands (GetCommonBrands), found by
 * typing; categories from the app's category list, at most three.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPickersTest {

    @SuppressWarnings("unchecked")
    @Test
    public void brandsAndCategoriesArePicked() throws Exception {
        ProductsFlow.loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateLiveActivity.class)
                .putExtra(CreateLiveActivity.EXTRAS_IS_WORKSPACE, true);
        CreateLiveActivity live = Robolectric.buildActivity(CreateLiveActivity.class, open).setup().get();

        ((CreateLiveSelectedBrandsView) live.findViewById(R.id.select_band_publish_live_contain_brand_selected))
                .getUseNewItemView().performClick();
        Intent toBrands = shadowOf(live).getNextStartedActivityForResult().intent;
        SelectBrandActivity brands = Robolectric.buildActivity(SelectBrandActivity.class, toBrands).setup().get();
        // The seller's own brand is offered at once; a common brand of the platform is found by typing.
        View history = brands.findViewById(R.id.plain_flow_select_brand_history_content);
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(history, "Coachella")));
        EditText input = brands.findViewById(R.id.et_select_brand_add_brand);
        // The used brands lie under the search box, not beside it.
        int[] at = new int[2];
        history.getLocationOnScreen(at);
        int historyTop = at[1];
        input.getLocationOnScreen(at);
        assertTrue(historyTop >= at[1] + input.getHeight());
        ProductsFlow.tap(ProductsFlow.findText(history, "Coachella"));
        input.setText("蓝");
        ListView matches = brands.findViewById(R.id.lv_select_brand_search_matching_content);
        assertTrue(ProductsFlow.await(() -> ProductsFlow.shows(matches, "蓝湾")));
        // The row's touch area (rlItem) takes the tap.
        ProductsFlow.tap(matches.getChildAt(0).findViewById(R.id.rlItem));
        assertTrue(ProductsFlow.shows(brands.getWindow().getDecorView(), brands.getString(R.string.tv_select_brand_title) + " 2/5"));
        ProductsFlow.tap(brands.findViewById(R.id.titlebar_menu_finished));

        List<BrandDataItem> picked = (List<BrandDataItem>) shadowOf(brands).getResultIntent()
                .getSerializableExtra(SelectBrandActivity.EXPORT_BRANDS_FOR_LIVE);
        assertEquals("Coachella", picked.get(0).BrandName);
        assertEquals("蓝湾", picked.get(1).BrandName);

        ((CreateLiveSelectedBrandsView) live.findViewById(R.id.select_band_publish_live_contain_category_selected))
                .getUseNewItemView().performClick();
        Intent toKinds = shadowOf(live).getNextStartedActivityForResult().intent;
        SelectCategoryActivity kinds = Robolectric.buildActivity(SelectCategoryActivity.class, toKinds).setup().get();
        GridView grid = kinds.findViewById(R.id.gv_allKinds);
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
        }
        // A fourth is refused; tapping a chosen one again drops it.
        assertEquals("最多只能选择3个品类", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 1, 1);
        kinds.findViewById(R.id.titlebar_menu_finished).performClick();

        List<CategoryDataItem> chosen = (List<CategoryDataItem>) shadowOf(kinds).getResultIntent()
                .getSerializableExtra(SelectCategoryActivity.EXPORT_KINDS_FOR_LIVE);
        assertEquals(2, chosen.size());
        assertEquals("女装", chosen.get(0).CategoryName);
        assertEquals("箱包", chosen.get(1).CategoryName);
    }
}
