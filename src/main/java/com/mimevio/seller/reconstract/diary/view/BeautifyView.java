/*
 * Builds the bottom editing panel of the picture editor: it inflates its layout, fills a
 * horizontal filter list and a sticker list, and switches toolbar panels when a bottom tab is
 * tapped. Tab taps are posted as an EventType on the default EventBus. Filter and sticker taps
 * become calls on the hosting BeautifyActivity, which must therefore be this view's context. Tab 2
 * also starts a sticker version check whose result replaces the sticker list.
 */
package com.mimevio.seller.reconstract.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.FilterAdapter;
import com.mimevio.seller.reconstract.diary.adapter.WaterMarkAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.MarkDownload;
import com.mimevio.seller.reconstract.diary.model.EventType;
import com.mimevio.seller.reconstract.diary.model.WaterMark;
import com.mimevio.seller.reconstract.diary.ui.activity.BeautifyActivity;
import com.mimevio.seller.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

/**
 * 图片编辑界面
 */
public class BeautifyView extends RelativeLayout {
    @InjectView(R.id.list_filter)
    HListView listFilter;
    @InjectView(R.id.list_water_mark)
    HListView listWaterMark;
    @InjectView(R.id.tv_tag_hint)
    TextView tvTagHint;
    @InjectView(R.id.tag_layout)
    RelativeLayout tagLayout;
    @InjectView(R.id.toolbar_area)
    RelativeLayout toolbarArea;
    @InjectView(R.id.bottom_view)
    BottomTabView bottomView;

    /**
     * Index of the tab whose toolbar panel is showing; because it starts at 0, a first tap on tab
     * 0 changes no panel.
     */
    private int lastPosition = 0;

    private FilterAdapter filterAdapter;
    private WaterMarkAdapter markAdapter;
    private int screenW = DeviceUtil.getScreenWidth(getContext());

    /**
     * The other two constructors delegate here, so inflation and binding run once whichever
     * constructor is used.
     */
    public BeautifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BeautifyView(Context context) {
        this(context, null);
    }

    public BeautifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        inflate(getContext(), R.layout.process_img_bottom_layout, this);
        // Inflation must come first, since the injector looks up the child views that inflate has
        // just added to this layout.
        ButterKnife.inject(this);

        //滤镜列表
        filterAdapter = new FilterAdapter(getContext());
        listFilter.setAdapter(filterAdapter);

        markAdapter = new WaterMarkAdapter(getContext());
        // The sticker list starts with whatever MarkDownload.getMarks() returns; checkMark may
        // replace it later.
        markAdapter.setList(MarkDownload.getMarks());
        listWaterMark.setAdapter(markAdapter);

        initEvent();
    }

    private void initEvent() {
        bottomView.setOnChoice(new BottomTabView.PositionClick() {

            @Override
            public void position(int position) {
                // Panels and the version check change only for a new tab other than tab 3. Tab 3
                // and repeated taps still post the event below, so listeners see every tap.
                if (position != lastPosition && position != 3) {
                    showView(position);
                    checkMark(position);
                    lastPosition = position;
                }
                EventBus.getDefault().post(new EventType(position));
            }
        });

        //滤镜点击
        listFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filterAdapter.setSelected(position);
                ((BeautifyActivity) getContext()).setFilter(position);
            }
        });

        //贴纸点击
        listWaterMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection moves only when the activity reports that the sticker was added.
                boolean added = ((BeautifyActivity) getContext()).addSticker(position);
                if (added) {
                    markAdapter.setSelect(position);
                }
            }
        });
    }

    /**
     * 检测贴纸版本
     *
     * @param pos
     */
    public void checkMark(int pos) {
        // Only tab 2 starts a check; unZipFinish then replaces the adapter's list with the
        // unpacked marks.
        if (pos == 2) {
            MarkDownload markDownload = new MarkDownload(getContext()) {

                @Override public void unZipFinish(List<WaterMark> waterMarks) {
                    markAdapter.setList(waterMarks);
                }
            };
            markDownload.checkMarkVersion();
        }
    }

    /**
     * Tab index equals child index in toolbarArea. Child i is animated in when i equals position
     * and every other child is hidden, so a position past the last child hides them all.
     */
    private void showView(int position) {

        int childCount = toolbarArea.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = toolbarArea.getChildAt(i);
            if (i == position) {
                translateBottom(child);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    private void translateBottom(View inView) {
        if (inView != null) {
            Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.dt_in_from_right);
            // The 300 ms set here overrides any duration given in the animation resource.
            animationIn.setDuration(300);
            animationIn.setRepeatMode(Animation.ABSOLUTE);
            inView.startAnimation(animationIn);
            inView.setVisibility(VISIBLE);
        }
    }

    /**
     * 滤镜滚动到某一位置
     *
     * @param filterPosition
     */
    public void scrollPosition(int filterPosition) {
        // Marks the given filter as selected and scrolls to it, so the list matches a filter
        // chosen elsewhere.
        filterAdapter.setSelected(filterPosition);
        listFilter.smoothScrollToPosition(filterPosition);
    }
}
