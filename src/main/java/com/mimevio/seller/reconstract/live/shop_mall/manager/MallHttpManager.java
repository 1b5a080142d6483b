/*
 * Issues the two requests behind market selection: the markets a seller has used in a country, and
 * the list of European countries. The first passes the raw callback straight to MimevioRequest.
 * The second turns a parsed EuropeCountryDataResult into its Result list before calling the
 * caller's callback.
 */
package com.mimevio.seller.reconstract.live.shop_mall.manager;

import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.MimevioRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.shop_mall.model.EuropeCountryDataResult;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.YmtRequest;

import java.util.HashMap;
import java.util.Map;

public class MallHttpManager {
    /**
     * 获取市场
     *
     * @param countryId 国家id
     * @param callback  回调
     */
    public static void getHistoryMarkets(String countryId,  ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("SellerId", AccountService.getInstance().getUserId());
        params.put("CountryId", countryId);
        MimevioRequest.get("api/Activity/ListHistoryMarkets", params, callback);
    }


    /**
     * 获取支持欧洲去的国家列表
     *
     * @param loadingLayout loadingLayout
     * @param callback callback
     */
    public static void getEuropeCountry(LoadingLayout loadingLayout,final DataCallBack callback){


        DataCallBack dataCallBack = new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only non-null data is forwarded, and the wrapper overrides only onSuccess, so
                // the caller gets no call at all when data is null.
                if(data!=null){
                    EuropeCountryDataResult result = (EuropeCountryDataResult) data;
                    callback.onSuccess(result.Result);
                }
            }
        };
        // Without a LoadingLayout the request goes through YmtRequest; otherwise the layout's
        // doGet performs it.
        if(loadingLayout==null){
            YmtRequest.get("api/activity/ListMarketEuroCountry", null, EuropeCountryDataResult.class, dataCallBack);
        }else{
            loadingLayout.doGet("api/activity/ListMarketEuroCountry", null, EuropeCountryDataResult.class, dataCallBack);
        }


    }
}
