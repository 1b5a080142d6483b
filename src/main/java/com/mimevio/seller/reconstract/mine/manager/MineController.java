/*
 * Builds the scrolling list of the "mine" tab, showing either the user's diaries or buyer shows.
 * It requests pages through MineManager and pushes the list of adapter items to MineAdapter after
 * each change. refreshAdapterData resets paging, shows a loading item and starts the first request
 * for the chosen type. loadMore repeats the request for curType to append the next page. Both
 * request paths share the isLoading, isLoadMore and isLoadCompleted flags and the mMineDataSource
 * list. setmMineAdapter must be called before any request, because every path hands the list to
 * the adapter.
 */
package com.mimevio.seller.reconstract.mine.manager;

import com.mimevio.seller.reconstract.mine.adapter.MineAdapter;
import com.mimevio.seller.reconstract.mine.model.MineDiaryDataResult;
import com.mimevio.seller.reconstract.mine.model.MineShowResult;
import com.mimevio.seller.reconstract.mine.view.MineHeaderView;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MineController {

    /**
     * Set by refreshAdapterData and switched on by loadMore, so a refresh must run before the
     * first loadMore.
     */
    public MineHeaderView.MineStickyType curType;

    private MineAdapter mineAdapter;

    /**
     * isLoading is true while a request is in flight and is cleared by both callbacks, so it
     * blocks overlapping loadMore calls.
     */
    private boolean isLoading = false;
    /**
     * Marks the running request as an appended page, so an empty result shows the end footer
     * instead of the empty-state item.
     */
    private boolean isLoadMore = false;
    /**
     * Set once a page comes back empty; loadMore then does nothing until refreshAdapterData clears
     * it.
     */
    private boolean isLoadCompleted = false;
    /**
     * These placeholder items are single instances, so callbacks can remove the loading item by
     * the same reference that refreshAdapterData added.
     */
    private YMTAdapterDataItem loadEndAdapterDataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_FINISHED, "");
    private YMTAdapterDataItem loadingAdapterDataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_LOADING, "");
    private YMTAdapterDataItem showCountAdapterDataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_SHOW_COUNT, "");


    private MineManager mMineManager;
    public MineController() {
        // Uses the shared MineManager instance.
        mMineManager = MineManager.getInstance();
    }

    private List<YMTAdapterDataItem> mMineDataSource = new ArrayList<YMTAdapterDataItem>();

    private List<MineDiaryDataResult.DiaryItemEntity> mMyDiaries = new ArrayList<>();

    private YMTApiCallback mRequestCallback;

    public MineController(YMTApiCallback mRequestCallback) {
        // Keeps the callback that receives onSuccess(null) after a successful page, and builds its
        // own MineManager rather than using the shared one.
        this.mRequestCallback = mRequestCallback;
        mMineManager = new MineManager();
    }

    public void setmMineAdapter(MineAdapter mineAdapter) {
        this.mineAdapter = mineAdapter;
    }

    public void refreshAdapterData(MineHeaderView.MineStickyType type) {

        isLoadMore = false;
        isLoadCompleted = false;

        mMineDataSource.clear();
        // The loading item goes first so the adapter shows it while the request runs; the success
        // and failure callbacks remove it.
        mMineDataSource.add(0, loadingAdapterDataItem);
        mineAdapter.setmAdapterDataItemList(mMineDataSource);

        curType = type;
        switch (type) {
            case DIARY:
                mMyDiaries.clear();
                requestMyNotes();
                break;
            case SHOW:
                // Show paging starts again from page 0, and the list is cleared once more, so the
                // loading item added above is already gone from mMineDataSource when the show
                // request starts.
                page = 0;
                mMineDataSource.clear();
                requestMyShows(page);
                break;
            // Any other type is loaded as diaries.
            default:
                mMyDiaries.clear();
                requestMyNotes();
                break;
        }

    }

    public void loadMore() {
        if (!isLoadMore && !isLoading && !isLoadCompleted) {
            // Flags the request as an append; both callbacks reset it to false.
            isLoadMore = true;

            switch (curType) {
                case DIARY:
                    requestMyNotes();
                    break;
                case SHOW:
                    requestMyShows(page);
                    break;
                default:
                    requestMyNotes();
                    break;
            }
        }
    }

    /**
     * 请求我的日记
     */
    public void requestMyNotes() {
        isLoading = true;

        // The cursor is the LongTime of the last diary held, so the first page sends a null
        // MinTime. For example, a page whose last diary has LongTime X makes the next request send
        // MinTime X.
        String minTime = null;
        if (mMyDiaries != null && mMyDiaries.size() > 0) {
            minTime = mMyDiaries.get(mMyDiaries.size() - 1).LongTime;
        }

        int pageSize = 10;

        mMineManager.requestMyNotes(minTime, pageSize, new YMTApiCallback() {
            @Override
            public void onSuccess(Object result) {

                List<MineDiaryDataResult.DiaryItemEntity> dataItems = (List<MineDiaryDataResult.DiaryItemEntity>) result;
                // Only the latest page is kept here, so the next cursor works within this page
                // alone. The previous page's last diary is kept for the first-of-day marking.
                MineDiaryDataResult.DiaryItemEntity lastDiary = mMyDiaries.isEmpty() ? null : mMyDiaries.get(mMyDiaries.size() - 1);
                mMyDiaries.clear();
                if (dataItems != null) {
                    mMyDiaries.addAll(dataItems);
                }

                //特殊处理，判断是不是今天发布的第一篇日记
                specialHandleDiaryData();
                // Carries the first-of-day mark across pages. If the previous page ended on a
                // diary from a given day and the new page starts on the same "yy-MM-dd" day, the
                // new first diary is not the day's first.
                if (lastDiary != null && !mMyDiaries.isEmpty()) {
                    String lastDay = DateUtil.format(lastDiary.AddTime, "yy-MM-dd");
                    if (lastDay != null && lastDay.equals(DateUtil.format(mMyDiaries.get(0).AddTime, "yy-MM-dd"))) {
                        mMyDiaries.get(0).isFirstDiaryToday = false;
                    }
                }

                mMineDataSource.remove(loadingAdapterDataItem);

                // Each diary becomes its own VIEW_TYPE_NOTE item. These are appended after the
                // items of earlier pages, because mMineDataSource is cleared only on refresh.
                if (dataItems != null && dataItems.size() > 0) {
                    for (MineDiaryDataResult.DiaryItemEntity item : dataItems) {
                        YMTAdapterDataItem dataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_NOTE, item);
                        mMineDataSource.add(dataItem);
                    }
                } else {
                    // An empty page ends paging. Under load more it adds the "no more" footer; on
                    // the first load it adds the empty-state item for DIARY.
                    isLoadCompleted = true;
                    if (isLoadMore) {
                        //上拉加载时没有更多数据
                        loadEndAdapterDataItem.setData("没有更多日记了~");

                        mMineDataSource.add(loadEndAdapterDataItem);
                    } else {
                        //初始为0的情况
                        YMTAdapterDataItem dataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_EMPTY, MineHeaderView.MineStickyType.DIARY);
                        mMineDataSource.add(dataItem);
                    }
                }
                mineAdapter.setmAdapterDataItemList(mMineDataSource);

                isLoading = false;
                isLoadMore = false;

                // mMyDiaries holds only this page, so with a limit of ten this fires for any page
                // of ten or fewer diaries, including an empty one.
                if (mMyDiaries.size() <= 10) {
                    mRequestCallback.onSuccess(null);
                }

            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                // On failure isLoadCompleted is left unchanged, so a later loadMore can retry the
                // same cursor.
                isLoading = false;
                isLoadMore = false;

                mMineDataSource.remove(loadingAdapterDataItem);
                mineAdapter.setmAdapterDataItemList(mMineDataSource);
            }
        });

    }


    /**
     * Page size for show requests.
     */
    int pageSize = 10;

    /**
     * Index of the next show page. It is reset to 0 by refreshAdapterData and advanced by the show
     * callback.
     */
    int page = 0;

    /**
     * 请求我的秀
     */
    public void requestMyShows(final int currentage) {
        isLoading = true;

        mMineManager.requestMyNotesShow(page, pageSize, new YMTApiCallback() {

            YMTAdapterDataItem dataItem = null;

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                MineShowResult.ShowResultEntity showResult = (MineShowResult.ShowResultEntity) result;

                // For the first page the list is cleared, which drops the loading item and any
                // earlier items before the new ones are added.
                if (currentage == 0) {
                    mMineDataSource.clear();
                }
                //显示个数
                if (showResult != null && showResult.Total >= 0) {
                    // The count item is added only on page 0 and only when Total is above zero; a
                    // Total of zero shows no count.
                    if (page == 0) {
                        if (showResult.Total > 0) {
                            dataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_SHOW_COUNT, showResult.Total);
                            mMineDataSource.add(dataItem);
                        }
                    }
                }

                List<MineShowResult.ShowResultEntity.NotesShowEntity> mShows = new ArrayList<>();
                if (showResult != null && showResult.Notes != null && showResult.Notes.size() > 0) {
                    for (MineShowResult.ShowResultEntity.NotesShowEntity item : showResult.Notes) {
                        mShows.add(item);
                    }
                }

                mMineDataSource.remove(loadingAdapterDataItem);
                if (mShows != null && mShows.size() > 0) {
                    // Unlike diaries, the whole page of shows goes into a single VIEW_TYPE_SHOW
                    // item holding the list.
                    YMTAdapterDataItem dataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_SHOW, mShows);
                    mMineDataSource.add(dataItem);
                } else {
                    isLoadCompleted = true;
                    if (isLoadMore) {
                        loadEndAdapterDataItem.setData("没有更多买家秀了~");
                        mMineDataSource.add(loadEndAdapterDataItem);
                    } else {
                        YMTAdapterDataItem dataItem = new YMTAdapterDataItem(MineAdapter.VIEW_TYPE_EMPTY, MineHeaderView.MineStickyType.SHOW);
                        mMineDataSource.add(dataItem);
                    }
                }
                mineAdapter.setmAdapterDataItemList(mMineDataSource);
                isLoading = false;
                isLoadMore = false;

                if (mShows.size() <= 10) {
                    mRequestCallback.onSuccess(null);
                }

                // A non-empty page moves to the next index, so page 0 returning shows makes the
                // next loadMore request page 1. An empty page resets it to 0, but isLoadCompleted
                // blocks further loading until a refresh.
                if (mShows.size() > 0) {
                    page++;
                } else {
                    page = 0;
                }

            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                // Failure leaves page unchanged, so the next loadMore asks for the same page.
                super.onFailed(status);
                isLoading = false;
                isLoadMore = false;
                mMineDataSource.remove(loadingAdapterDataItem);

                mineAdapter.setmAdapterDataItemList(mMineDataSource);
            }
        });
    }


    /**
     * 特殊处理日记数据,判断是否为当天的第一篇日记
     */
    private void specialHandleDiaryData() {
        // Walks the diaries in list order and marks each one whose "yy-MM-dd" day differs from the
        // previous diary's. For days A, A, B the marks are true, false, true. A diary without a
        // date is unmarked and resets diaryDay to null, so the next dated diary is marked.
        String tmpDay;
        String diaryDay = null;
        for (MineDiaryDataResult.DiaryItemEntity diary : mMyDiaries) {
            tmpDay = DateUtil.format(diary.AddTime, "yy-MM-dd");
            //日期为空或者与前一篇日记的日期相同就不予标记
            if (tmpDay == null || tmpDay.equals(diaryDay)) {
                diary.isFirstDiaryToday = false;
            } else {
                diary.isFirstDiaryToday = true;
            }

            diaryDay = tmpDay;
        }

    }


}
