/*
 * Two-tab header that inflates its layout, binds the tab item views, gives each a label with a
 * count of zero and highlights the selected tab. A click on a tab logs an analytics event, stores
 * the tab in the static curSelectedType, refreshes the highlight and then tells the registered
 * listener. Callers can later push new tab data through updateViewState, which also reapplies the
 * highlight.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.model.TabDataItem;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * <p/>
 * 我的Header中的Tab View
 * <p/>
 */
public class MineHeaderView extends LinearLayout{

    @InjectView(R.id.mine_diary)
    MineHeaderItemView mineDiary;
    @InjectView(R.id.mine_show)
    MineHeaderItemView mineShow;

    /**
     * Static, so the selection is shared by every MineHeaderView instance and outlives each one;
     * every construction resets it to DIARY in initDatas.
     */
    public static MineStickyType curSelectedType = MineStickyType.DIARY;

    private Context mContext;
    OnTabItemClickListener onTabItemClickListener;


    public MineHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public MineHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public void initViews(Context context){
        mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_mine_header_view, null);

        addView(contentView);
        ButterKnife.inject(this, contentView);

        // Must run after inject, because it dereferences the bound tab fields.
        initDatas();
        updateViewState();
    }

    public void initDatas(){
        mineDiary.setHeaderData(new TabDataItem("笔记", 0));
        mineShow.setHeaderData(new TabDataItem("买家秀", 0));
        curSelectedType = MineStickyType.DIARY;
    }

    public void setOnNoteItemClickListener(OnTabItemClickListener onNoteItemClickListener) {
        this.onTabItemClickListener = onNoteItemClickListener;
    }

    @OnClick({R.id.mine_diary, R.id.mine_show})
    public void itemSelected(MineHeaderItemView headerItemView) {
        // An id matching neither tab leaves curSelectedType unchanged, but the highlight is still
        // refreshed and the listener still notified with the old type.
        switch (headerItemView.getId())
        {
            case R.id.mine_diary:
                UmentEventUtil.onEvent(mContext, "s_tab_note_f_myhome_click");
                curSelectedType = MineStickyType.DIARY;
                break;
            case R.id.mine_show:
                UmentEventUtil.onEvent(mContext, "s_tab_buyershow_f_myhome_click");
                curSelectedType = MineStickyType.SHOW;
                break;
            default:
                break;
        }
        updateChildViewState(curSelectedType);
        // The listener is optional; with none set, only the highlight changes.
        if (onTabItemClickListener != null) {
            onTabItemClickListener.onItemClicked(curSelectedType);
        }
    }

    public void updateViewState(){
        updateChildViewState(curSelectedType);
    }

    /**
     * The highlight follows curSelectedType, not the given type; type only picks which tab
     * receives itemData, so updating SHOW data while DIARY is selected keeps DIARY highlighted.
     */
    public void updateViewState(MineStickyType type, TabDataItem itemData){
        updateChildViewState(curSelectedType);
        switch (type) {
            case DIARY:
                mineDiary.setHeaderData(itemData);
                break;
            case SHOW:
                mineShow.setHeaderData(itemData);
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one tab ends up marked selected; any type other than SHOW highlights the diary tab.
     */
    public void updateChildViewState(MineStickyType type) {
        switch (type) {
            case DIARY:
                mineDiary.setIsSelected(true);
                mineShow.setIsSelected(false);
                break;
            case SHOW:
                mineDiary.setIsSelected(false);
                mineShow.setIsSelected(true);
                break;
            default:
                mineDiary.setIsSelected(true);
                mineShow.setIsSelected(false);
                break;
        }
    }

    /**
     * 定义Tab的类型
     */
    public enum MineStickyType {
        DIARY, SHOW
    }

    /**
     * Tab回调
     */
    public interface OnTabItemClickListener {
        void onItemClicked(MineStickyType clickedType);
    }

}
