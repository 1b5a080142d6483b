/*
 * Flattens a Product into the JSONObject of request parameters that describes it. The wrapper
 * holds the product and a one-shot operation type. Callers set that type with setOperateType
 * before calling getJSONObject, which copies it into the output and then resets it to 0. Optional
 * parts such as brand, category, SPU attributes and video are added only when present, and several
 * of them go in as serialized JSON strings rather than nested objects. Any exception while
 * building is printed and swallowed, so the caller gets whatever keys were added up to that point.
 */
package com.mimevio.seller.reconstract.product.manager;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;
import com.mimevio.seller.reconstract.product.model.DescriptionEntity;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.model.ProductNoticeEntity;
import com.mimevio.seller.reconstract.product.model.ProductVideo;
import com.mimevio.seller.reconstract.product.sku.controller.ProductSKUEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrResult;
import com.mimevio.seller.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductParams {

    /**
     * The product whose fields are read on every getJSONObject call; only the reference is stored,
     * so changes made to the product later show up in the next result.
     */
    private Product product = null;
    /**
     * Operation type sent as OperateType; it is 0 whenever no type has been set since the last
     * build.
     */
    private int operateType = 0;

    public ProductParams(Product product) {
        this.product = product;
    }

    public void setOperateType(int ot) {
        this.operateType = ot;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Builds a fresh object on each call. Brand, Category, PropertyModel and ProductVideo are
     * stored as JSON text through toString, while DescriptionModel, ProductPics, DeliveryModels
     * and DeliveryTypes are nested JSON values, so the receiver has to parse the text fields
     * separately.
     */
    public JSONObject getJSONObject() {
        JSONObject params = new JSONObject();
        try {
            params.put("ActivityId", product.ActivityId);
            params.put("ProductId", product.ProductId);
            params.put("Title", product.Title);
            BrandEntity brandEntity = product.getBrand();
            if (brandEntity != null) {
                JSONObject brandJSONObject = new JSONObject();
                brandJSONObject.put("BrandId", brandEntity.BrandId);
                brandJSONObject.put("BrandName", brandEntity.getBrandNames());
                params.put("Brand", brandJSONObject.toString());
            }

            CategoryBean categoryEntity = product.getCategory();
            if (categoryEntity != null) {
                JSONObject categoryJSONObject = new JSONObject();
                categoryJSONObject.put("CategoryId", categoryEntity.CategoryId);
                categoryJSONObject.put("CategoryName", categoryEntity.CategoryName);
                categoryJSONObject.put("MasterCategoryId", categoryEntity.MasterCategoryId);
                categoryJSONObject.put("MasterCategoryName", categoryEntity.MasterCategoryName);
                categoryJSONObject.put("FirstCategoryId", categoryEntity.FirstCategoryId);
                categoryJSONObject.put("FirstCategoryName", categoryEntity.FirstCategoryName);
                params.put("Category", categoryJSONObject.toString());
            }

            params.put("ProductPics", new JSONArray(product.getPictures()));

            DescriptionEntity descEntity = product.DescriptionModel;
            if (descEntity != null) {
                JSONObject descJSONObject = new JSONObject();
                descJSONObject.put("Text", descEntity.Text);
                descJSONObject.put("PicList", new JSONArray(descEntity.getPictures()));
                params.put("DescriptionModel", descJSONObject);
            }

            ProductNoticeEntity productSize = product.SizeChart;
            if (productSize != null) {
                params.put("SizeChart", productSize.TemplateId);
            }

            ProductNoticeEntity buyerNotice = product.BuyerTips;
            if (buyerNotice != null) {
                params.put("BuyerTips", buyerNotice.TemplateId);
            }

            ProductNoticeEntity buyerService = product.BuyerService;
            if (buyerService != null) {
                params.put("BuyerService", buyerService.TemplateId);
            }

            ProductNoticeEntity declaration = product.Declaration;
            // Unlike SizeChart, BuyerTips and BuyerService, which are left out when missing,
            // Declaration is always sent, with 0 when the product has none.
            if (declaration == null) {
                params.put("Declaration", 0);
            } else {
                params.put("Declaration", declaration.TemplateId);
            }
            // Json toString
            ProductSKUEntity skuEntity = product.getProductSKUEntity();
            // The SKU block is omitted entirely when empty; when present it is serialized through
            // JsonUtil rather than built field by field like the other parts.
            if (!skuEntity.isEmpty()) {
                params.put("ProductSku", JsonUtil.toJson(skuEntity));
            }

            ProductAttrResult productAttr = product.productAttrResult;
            if (productAttr != null) {
                params.put("SpuId", productAttr.SpuId);
                params.put("SpuName", productAttr.SpuName);
                // spu属性
                JSONArray attrArray = new JSONArray();
                // Each attribute becomes an object with PropertyId, Key, Value and ValueType, with
                // Value wrapped as a JSON array; an empty attribute list still adds PropertyModel
                // as the text "[]".
                for (ProductAttrEntity entity : productAttr
                        .getAttrList()) {
                    JSONObject attrObject = new JSONObject();
                    attrObject.put("PropertyId", entity.Id);
                    attrObject.put("Key", entity.Key);
                    attrObject.put("Value", new JSONArray(entity.Value));
                    attrObject.put("ValueType", entity.ValueType);
                    attrArray.put(attrObject);
                }
                params.put("PropertyModel", attrArray.toString());
            }

            // One entry per freight option keeps its delivery type, and PatternId is added only
            // for chosen options. For example, two options where only the second is chosen give
            // [{DelType:a},{DelType:b,PatternId:p}]. The array is attached further down as
            // DeliveryModels.
            JSONArray freightArray = new JSONArray();
            for (FreightPriceEntity entity : product
                    .getFreightList()) {
                JSONObject freightObject = new JSONObject();
                freightObject.put("DelType", entity.DelType);
                if (entity.Choosed) {
                    freightObject.put("PatternId", entity.PatternId);
                }
                freightArray.put(freightObject);
            }

            ProductVideo productVideo = product.ProductVideo;
            if (productVideo != null) {
                JSONObject productVideoJSONObject = new JSONObject();
                productVideoJSONObject.put("VideoUrl", productVideo.VideoUrl);
                productVideoJSONObject.put("VideoLength", productVideo.VideoLength);
                productVideoJSONObject.put("VideoPic", productVideo.VideoPic);
                productVideoJSONObject.put("VideoWidth", productVideo.VideoWidth);
                productVideoJSONObject.put("VideoHeight", productVideo.VideoHeight);
                productVideoJSONObject.put("VideoSize", productVideo.VideoSize);
                params.put("ProductVideo", productVideoJSONObject.toString());
            }

            // 重量单位固定传 2
            params.put("WeightUnit", 2);
            params.put("Weight", product.Weight);
            params.put("DeliveryModels", freightArray);

            // Price and ProductPrice both carry product.Price.
            params.put("Price", product.Price);
            params.put("ProductPrice", product.Price);
            params.put("VipPrice", product.VipPrice);
            params.put("NewCustomerPrice", product.NewCustomerPrice);

            params.put("StockNum", product.StockNum);// 商品库存
            params.put("ProductNumber", product.ProductNumber);
            params.put("NoticeRisk", product.NoticeRisk);
            params.put("TariffType", product.TariffType);

            params.put("DelType", product.DelType);
            params.put("NoReasonReturn", product.NoReasonReturn);
            params.put("AutoLongSale", product.AutoLongSale);
            params.put("OnSaleType", product.OnSaleType);
            params.put("StartTime", product.StartTime);
            params.put("DelaySevenDay", product.DelaySevenDay);
            params.put("IsNew", product.IsNew);
            params.put("IsTop", product.IsTop);
            params.put("IsPreSale", product.IsPreSale);

            params.put("MultiLogistics", product.MultiLogistics);
            params.put("FlightBalance", product.FlightBalance);

            // 发货方式
            params.put("DeliveryTypes", new JSONArray(product.DeliveryTypes));

            // For example, after setOperateType(3) the next build sends OperateType 3, and any
            // later build sends 0 until the type is set again.
            params.put("OperateType", operateType);
        } catch (Exception e) {
            // A failure midway leaves params partly filled, but it is still returned. The operate
            // type is still reset, because the reset runs after the catch.
            e.printStackTrace();
        }
        // 操作类型只对本次生成的参数生效
        operateType = 0;
        return params;
    }

    @Override
    public int hashCode() {
        // The hash follows the wrapped product, so two wrappers of the same product hash alike;
        // with no product it falls back to the identity hash.
        return product != null ? product.hashCode() : super.hashCode();
    }

}
