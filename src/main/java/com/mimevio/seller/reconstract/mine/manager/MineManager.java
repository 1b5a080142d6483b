/*
 * Wraps the two list endpoints used by MineController: the user's diary notes and the buyer shows
 * that match the current seller. Each method sends a GET through YmtRequest, unwraps the Result
 * field of the parsed reply and passes it to the caller's callback. Failures go through the base
 * onFailed first and are then forwarded. getInstance creates a shared instance lazily, though
 * instances can also be made directly.
 */
package com.mimevio.seller.reconstract.mine.manager;

import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.mine.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.mine.model.MineShowResult;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求我的日记、买家秀
 */
public class MineManager {

    public static MineManager mMineManager;

    public static MineManager getInstance() {

        if (mMineManager == null) {
            mMineManager = new MineManager();
        }

        return mMineManager;
    }

    public void requestMyNotes(String minTime, int limit, final YMTApiCallback callback) {
        Map<String, String> paras = new HashMap<String, String>();
        // MinTime is the paging cursor and is null on the first page.
        paras.put("MinTime", minTime);
        paras.put("Limit", String.valueOf(limit));
        YmtRequest.get("api/Feed/GetUserHomePageNoteList", paras, MineDiaryDataResult.class, new YMTApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Hands the caller the raw Result list, cast to diary entities, which
                // MineController casts back on success.
                List<MineDiaryDataResult.DiaryItemEntity> diaries = (List) ((MineDiaryDataResult) result).Result;
                callback.onSuccess(diaries);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                callback.onFailed(status);
            }
        });
    }

    public void requestMyNotesShow(int page, int pageSize, final YMTApiCallback callback) {
        String sellerId = AccountService.getInstance().getUserId();
        Map<String, String> param = new HashMap<String, String>();
        // Filter and sort types are fixed codes, and SearchValue is the current user's id, so only
        // that seller's shows are listed.
        param.put("page", "" + page);
        param.put("PageSize", "" + pageSize);
        param.put("FilterFieldType", "18");
        param.put("SearchValue", sellerId);
        param.put("SortFieldType", "1");
        YmtRequest.get("api/Search/GetBuyerNoteShowList", param, MineShowResult.class, new YMTApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // Passes on only the ShowResultEntity, which carries Total and the Notes list.
                MineShowResult.ShowResultEntity showResult = ((MineShowResult) result).Result;
                callback.onSuccess(showResult);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                callback.onFailed(status);
            }
        });
    }

}
