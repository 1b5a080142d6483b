/*
 * Edits the list of tags for a diary post and hands it back to the caller. The current tags arrive
 * in extra_data and fill tagList, which an added-tags WrapTagView displays. Once the custom tags
 * load, activity and recommended WrapTagViews add to the same list, and a search screen adds to it
 * through onActivityResult. activitySet and recommendSet hold the TagValIds of chosen type 4 and
 * type 7 tags so those views can mark them. Deleting a tag from the added view updates those sets.
 * save returns tagList, while cancel and back ask before discarding changes.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.CustomTagItem;
import com.mimevio.seller.reconstract.diary.model.CustomTagResult;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.WrapTagView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Description:添加标签Activity
 */
public class AddTagActivity extends BaseActivity {

    public static int requestCode = 3;//请求码

    /**
     * Request code for the search screen, checked in onActivityResult.
     */
    public static int REQUEST_CODE = 0x01;
    @InjectView(R.id.iv_cancel)
    TextView ivCancel; //取消
    @InjectView(R.id.et_filter)
    TextView etFilter; //点击搜索标签
    @InjectView(R.id.btn_save)
    TextView btnSave; //保存
    @InjectView(R.id.tag_scroll)
    ScrollView tagScroll;  //标签滚动区域
    @InjectView(R.id.loading_layout)
    YMTLoadingLayout loadingLayout;  //加载动画
    @InjectView(R.id.linear_container)
    LinearLayout linearContainer;  //线性容器

    private WrapTagView addedWrapView; //用户添加的标签
    private WrapTagView reCommendWrapTagView; //推荐标签View
    private WrapTagView activityWrapTagView; //活动标签View
    private List<Tag> tagList = new ArrayList<>(); //发图界面中所有标签
    private HashSet<String> recommendSet = new HashSet<>(); //推荐标签集合，主要记录哪些标签被选中的
    private HashSet<String> activitySet = new HashSet<>(); //活动标签集合
    int screenW; //屏幕宽度

    /**
     * Set once from the incoming list; showAlert uses it to decide what counts as an unsaved
     * change.
     */
    public boolean hasData = false; //是否有标签数据
    /**
     * Set by every add or delete and never reset.
     */
    public boolean isChangTag = false; //标签是否改变

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_add_tag);
        ButterKnife.inject(this);
        initParams();
        initView();
        initData();
        initEvent();
    }

    private void initParams() {
        screenW = DeviceUtil.getScreenWidth(this);
        // A missing extra becomes an empty list, so later adds still have a list to append to.
        tagList = (List<Tag>) getIntent().getSerializableExtra("extra_data");

        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        hasData = tagList.size() > 0 ? true : false;

    }

    private void initView() {
        // Search stays disabled until the custom tags have loaded and initFlow has built
        // addedWrapView, which onActivityResult refreshes.
        etFilter.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode parameter hides the static field, so the code delivered with the result
        // is compared.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                Tag resultTag = (Tag) data.getSerializableExtra("search_result");
                // A searched tag is only added when DataHandler.overOrContain returns false for it
                // against tagList.
                if (!DataHandler.overOrContain(resultTag, tagList)) {
                    isChangTag = true;
                    tagList.add(resultTag);
                    addedWrapView.notifyDataChanged();
                }
            }
        }
    }

    private void initData() {

        //显示推荐标签等
        DiaryManager.getInstance().getCustomTag(new YMTApiCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CustomTagResult result = ((CustomTagItem) data).Result;
                // A null Result leaves the tag area hidden and search disabled.
                if (null != result) {
                    initFlow(result);
                    tagScroll.setVisibility(View.VISIBLE);
                    etFilter.setEnabled(true);
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
            }

        }, loadingLayout);

        //公共标签
        try {
            // These three requests are sent with plain callbacks and no loading layout, and their
            // results are not used here. Any exception is only printed.
            DiaryManager.getInstance().getCategory(new YMTApiCallback(), null);
            DiaryManager.getInstance().getCountry(new YMTApiCallback(), null);
            DiaryManager.getInstance().getBrand(new YMTApiCallback(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initFlow(CustomTagResult result) {
        //初始化三个WrapTagView
        initTag();
        // The added view must exist before the activity and recommended views, because their
        // addTag refreshes it. The views stack in the container in this order: added, activity,
        // recommended.
        initAddedFlow();
        initActivityFlow(result);
        initRecommendFlow(result);
    }

    private void initTag() {
        //此时是用户已经选择的标签，就需要把已选的标签记下
        for (Tag tag : tagList) {
            // Only types 4 and 7 are recorded; a tag of any other type, such as 3, goes in neither
            // set.
            if (tag.ImageTagType == 4) {
                activitySet.add(tag.TagValId);
            } else if (tag.ImageTagType == 7) {
                recommendSet.add(tag.TagValId);
            }
        }
    }


    private void initAddedFlow() {
        addedWrapView = new WrapTagView(this) {

            @Override
            public void deleteTag(final Tag tag) {
                //删除标签（被选中的状态要同时改变）
                if (tag.ImageTagType == 4) {
                    activitySet.remove(tag.TagValId);
                    if (activityWrapTagView != null) {
                        activityWrapTagView.notifyChange(activitySet);
                    }
                }

                if (tag.ImageTagType == 7) {
                    recommendSet.remove(tag.TagValId);
                    if (reCommendWrapTagView != null) {
                        reCommendWrapTagView.notifyChange(recommendSet);
                    }
                }

                isChangTag = true;
            }
        };

        addedWrapView.setTitle("已添加标签");
        addedWrapView.initResultLayout(tagList);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearContainer.addView(addedWrapView, params);
    }

    private void initRecommendFlow(CustomTagResult result) {

        // The view is built only when recommended tags were sent, so reCommendWrapTagView can stay
        // null.
        if (DataHandler.collectionNotEmpty(result.CustomTags)) {
            reCommendWrapTagView = new WrapTagView(this) {

                @Override
                public boolean addTag(Tag tag) {
                    boolean canAdd = true;
                    // Returns false and changes nothing when overOrContain rejects the tag.
                    // Otherwise it appends the tag to the shared tagList, refreshes the added view
                    // and returns true.
                    if (DataHandler.overOrContain(tag, tagList)) {
                        canAdd = false;
                    } else {
                        isChangTag = true;
                        tagList.add(tag);
                        addedWrapView.notifyDataChanged();
                    }
                    return canAdd;
                }

            };
            reCommendWrapTagView.setTitle("推荐标签");
            // The shared set is passed, so tags chosen before this screen opened show as selected.
            reCommendWrapTagView.setSelect(recommendSet);
            reCommendWrapTagView.initTagLayout(result.CustomTags);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearContainer.addView(reCommendWrapTagView, params);

        }
    }

    private void initActivityFlow(CustomTagResult result) {

        if (DataHandler.collectionNotEmpty(result.ActivityTags)) {
            activityWrapTagView = new WrapTagView(this) {

                @Override
                public boolean addTag(Tag tag) {

                    boolean canAdd = true;
                    // Same add rule as the recommended view, applied to the same shared tagList.
                    if (DataHandler.overOrContain(tag, tagList)) {
                        canAdd = false;
                    } else {
                        isChangTag = true;
                        tagList.add(tag);
                        addedWrapView.notifyDataChanged();
                    }
                    return canAdd;
                }

            };
            activityWrapTagView.setTitle("活动标签(参与活动有机会中奖)");
            activityWrapTagView.setSelect(activitySet);
            activityWrapTagView.initTagLayout(result.ActivityTags);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearContainer.addView(activityWrapTagView, params);
        }
    }

    private void initEvent() {
        etFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddTagActivity.this, SearchCustomTagActivity.class);
                // The chosen tag comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @OnClick(R.id.iv_cancel)
    public void finishActivity() {
        showAlert();
    }

    @OnClick(R.id.btn_save)
    public void save() {
        Intent intent = new Intent(this, PublishDiaryActivity.class);
        // The intent only carries data back through setResult. extra_data is left out when tagList
        // is empty.
        if (DataHandler.collectionNotEmpty(tagList)) {
            intent.putExtra("extra_data", (Serializable) tagList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        showAlert();
    }

    private void showAlert() {
        // Asks only when something would be lost: the screen opened with tags and they changed, or
        // it opened empty and now has some. Opened with two tags and one deleted, it asks. Opened
        // empty with one tag added then deleted, tagList is empty, so it finishes at once.
        if ((isChangTag && hasData) || (!hasData && tagList.size() > 0)) {
            MimevioDialog.createBuilder(AddTagActivity.this).setMessage(getString(R.string.cancel_add_tag)).setCancelName(getString(R.string.click_err)).setSubmitName(getString(R.string.confirm_abandon))
                    .setListener(new MimevioDialog.Listener() {
                        @Override
                        public void onClick(View v, MimevioDialog.ClickType type) {
                            // Only the confirm button closes; the other button leaves the screen
                            // open.
                            if (type == MimevioDialog.ClickType.CONFIRM) {
                                finish();
                            }
                        }
                    }).show();
        }else {
            finish();
        }
    }
}
