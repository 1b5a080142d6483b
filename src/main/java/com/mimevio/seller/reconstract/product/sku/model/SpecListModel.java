/*
 * Response model carrying two lists of spec names, with null-safe accessors.
 */
package com.mimevio.seller.reconstract.product.sku.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class SpecListModel extends BaseResult<SpecListModel.SpecListEntity> {

    public class SpecListEntity {
        public List<String> CommendCatalogList;
        public List<String> LastCatalogList;

        /**
         * Returns a fresh empty list when the field is null, so callers never need a null check.
         * Adding to that empty list does not change the entity.
         */
        public List<String> getWantToSpecList() {
            return CommendCatalogList == null ? new ArrayList() : CommendCatalogList;
        }

        public List<String> getUsedSpecList() {
            return LastCatalogList == null ? new ArrayList() : LastCatalogList;
        }
    }
}
