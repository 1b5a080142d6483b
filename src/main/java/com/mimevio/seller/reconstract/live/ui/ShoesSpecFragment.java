package com.mimevio.seller.reconstract.live.ui;

import com.mimevio.seller.services.ISpecifService;

/**
 * 鞋子规格：同衣服规格页，只列鞋子类的规格
 */
public class ShoesSpecFragment extends GarmentSpecFragment {

    @Override
    protected String getCategoryName() {
        return ISpecifService.TYPE_SHOES_KEY;
    }
}
