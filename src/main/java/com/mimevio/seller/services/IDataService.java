package com.mimevio.seller.services;

import com.mimevio.seller.models.LiveInfoGeneric;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.tortanix.framework.service.IService;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求远程数据接口服务
 */
public interface IDataService extends IService {

    /***
     * 查询商品规格
     */
    public void getProductSpecifs(String productId);

    /***
     * 新增、修改商品规格
     */
    public void updateProductSpecifs(String productId, List<String> allSpecifs);

    /***
     * 发起直播
     * 
     * @param liveContent
     *            直播内容
     * @param beginTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @param categoryDataItemList
     *            品类
     * @param delType
     *            物流方式
     */
    public void createLive(String countryId, String mallId, String currPosition, ArrayList<String> brands,
            String mallName, String mallPreviewUrl, String liveContent, String beginTime, String endTime,
            ArrayList<CategoryDataItem> categoryDataItemList, int delType);

    /***
     * 更新直播信息
     */
    public void updateLiveInfo(String countryId, LiveInfoGeneric liveInfo, int chooseDeliveryType, String startTime,
            String endTime);

    /***
     * 请求修改待上架商品信息
     * 
     * @param product
     *            商品信息
     * @param brand
     *            品牌信息
     * @param categoryDataItem
     *            单个品类信息
     * @param catalogs
     *            规格
     */
    public void getModifyReadyPutawayProductInfo(Product product, BrandDataItem brand,
            CategoryDataItem categoryDataItem, List<String> catalogs);

}
