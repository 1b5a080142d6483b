/*
 * Response type for specification constants: Data leads through DefaultCatalogs to a list of
 * categories, each naming a category and listing its properties.
 */
package com.mimevio.seller.reconstract.live.models;

import com.google.gson.JsonArray;
import com.tortanix.framework.http.model.BaseResult;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"ClassHandlesServiceCall", "unused"})
public class SpecificationModel extends BaseResult<SpecificationModel.Data> {

    public class Data implements Serializable {
       public DefaultCatalogs DefaultCatalogs;
    }

    public class DefaultCatalogs {
        public List<CategoryCatalogs> CategoryCatalogs;
    }

    public class CategoryCatalogs {
        public List<Catalogs> Catalogs;
        public String CategoryName;
    }

    public class Catalogs {
        /**
         * The values stay as a raw Gson JsonArray, so their element type is decided by whoever
         * reads them.
         */
        public JsonArray Values;
        public String PropertyName;
    }
}
