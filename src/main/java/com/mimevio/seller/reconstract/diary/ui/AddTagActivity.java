/*
 * Lets the user build a list of diary tags, starting from any list passed in the "extra_data"
 * extra, and returns the final list through the same extra. A server call fills two chip layouts,
 * activity tags and recommended tags. Tapping a chip appends it to tagList and marks it selected
 * by TagValId. The added-tags layout shows tagList with a delete control on each tag, and deleting
 * also clears that chip's selection. Tags returned from a search screen are appended as well, and
 * the list is capped at 20 tags. Cancel and back ask for confirmation only when the list was
 * actually changed.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.TagAdapter;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.CustomTagItem;
import com.mimevio.seller.reconstract.diary.model.CustomTagResult;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.FlowLayout;
import com.mimevio.seller.reconstract.diary.view.TagFlowLayout;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 *
 * 添加标签
 **/
public class AddTagActivity extends BaseActivity {
    public static int requestCode = 3;

    @InjectView(R.id.iv_cancel)
    TextView ivCancel;
    @InjectView(R.id.et_filter)
    TextView etFilter;
    @InjectView(R.id.btn_save)
    TextView btnSave;
    @InjectView(R.id.added_tv)
    TextView addedTv;
    @InjectView(R.id.activity_tv)
    TextView activityTv;
    @InjectView(R.id.recommend_tv)
    TextView recommendTv;
    @InjectView(R.id.tag_scroll)
    ScrollView tagScroll;
    @InjectView(R.id.activity_tag_layout)
    TagFlowLayout activityTagLayout;
    @InjectView(R.id.recommend_tag_layout)
    TagFlowLayout recommendTagLayout;
    @InjectView(R.id.added_tag_layout)
    TagFlowLayout addedTagLayout;
    @InjectView(R.id.loading_layout)
    YMTLoadingLayout loadingLayout;
    @InjectView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Current tags, the single source for the added-tags adapter; every add or remove below is
     * followed by notifyDataChanged on mAddedTagAdapter.
     */
    private List<Tag> tagList = new ArrayList<Tag>();
    /**
     * TagValIds of tags in tagList with ImageTagType 7, passed to
     * mRecommendTagAdapter.setSelectedList to mark which recommended chips appear selected.
     */
    private HashSet<String> mRecommendSelect = new HashSet<String>();
    /**
     * TagValIds of tags in tagList with ImageTagType 4, used the same way for the activity chips.
     */
    private HashSet<String> mActivitySelect = new HashSet<String>();
    private TagAdapter<Tag> mAddedTagAdapter;
    private TagAdapter<Tag> mActivityTagAdapter;
    private TagAdapter<Tag> mRecommendTagAdapter;
    int screenW;
    /**
     * onActivityResult reads a search result only when the request code equals this value.
     */
    public static int REQUEST_CODE = 1;
    private MimevioDialog alertDialog;
    /**
     * Fixed in initParams from the incoming list; showAlert uses it to decide whether a change
     * must be confirmed.
     */
    public boolean hasData = false;//传进来的是否有数据
    public boolean isChangTag = false;//是否更改tag


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagBarTint(false);
        setContentView(R.layout.activity_layout_add_tag);
        // Must follow setContentView so the ids resolve, and precede initView and initData, which
        // dereference etFilter, tagScroll and loadingLayout.
        ButterKnife.inject(this);
        initParams();
        initView();
        initData();
        initEvent();
    }

    private void initParams() {
        screenW = DeviceUtil.getScreenWidth(this);
        // Null when the caller sent no extra; the cast is unchecked, so a wrong element type would
        // only fail when a Tag is read.
        tagList = (List<Tag>)getIntent().getSerializableExtra("extra_data");
        if(tagList == null){
            tagList = new ArrayList<Tag>();
        }
        hasData = tagList.size() > 0;
    }

    private void initView() {
        alertDialog = new MimevioDialog(this);
        // Stays disabled until the tag request succeeds with a non-null Result.
        etFilter.setEnabled(false);
    }

    private void initData() {
        //获取标签
        DiaryManager.getInstance().getCustomTag(new YMTApiCallback() {
            @Override public void onSuccess(Object data) {
                super.onSuccess(data);
                // When Result is null, the chip layouts are never built, tagScroll keeps its
                // layout-defined visibility and etFilter stays disabled; the failure path below
                // does nothing beyond the default callback.
                CustomTagResult result = ((CustomTagItem) data).Result;
                if (result != null) {
                    initFlow(result);
                    tagScroll.setVisibility(View.VISIBLE);
                    etFilter.setEnabled(true);
                }
            }
            @Override public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
            }
        }, loadingLayout);
        //获取分类、国家、品牌
        try{
            DiaryManager.getInstance().getCategory(new YMTApiCallback(), null);
            DiaryManager.getInstance().getCountry(new YMTApiCallback(), null);
            DiaryManager.getInstance().getBrand(new YMTApiCallback(), null);
        }catch(final Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 初始化标签
     */
    private void initFlow(CustomTagResult result) {
        // initTag must run first so the selection sets hold the incoming tags before the activity
        // and recommend adapters call setSelectedList. The added adapter is built last, but it is
        // only touched from click handlers, which fire after all three adapters exist.
        initTag();
        initActivityFlow(result);
        initRecommendFlow(result);
        initAddedFlow();
    }

    /**
     * 改变提示
     */
    public void changeHint(){
        // The hint is visible only while tagList is empty.
        tvHint.setVisibility(tagList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 已选的活动标签和推荐标签加入set中
     */
    private void initTag(){
        // Only types 4 and 7 have chip layouts; tags of any other type stay in tagList without a
        // selection entry.
        for(Tag tag : tagList){
            if(tag.ImageTagType == 4){
                mActivitySelect.add(tag.TagValId);
            }else if(tag.ImageTagType == 7){
                mRecommendSelect.add(tag.TagValId);
            }
        }
    }

    /**
     * 已添加的标签
     */
    private void initAddedFlow() {
        mAddedTagAdapter = new TagAdapter<Tag>(tagList) {

            @Override public View getView(FlowLayout parent, final int position, final Tag customTag) {
                View view = LayoutInflater.from(AddTagActivity.this).inflate(R.layout.item_flow_tag_layout, parent, false);
                TextView tv_tag_val = (TextView) view.findViewById(R.id.tv_tag_val);
                view.findViewById(R.id.iv_delete_tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is reread from tagList at click time and removed by the index
                        // this view was built with, so that index must still match tagList.
                        Tag customTag = tagList.get(position);
                        // Removing the id from the set and re-applying it to the adapter unselects
                        // the chip. For example, deleting an activity tag with TagValId "a" drops
                        // "a" from mActivitySelect, and its activity chip turns unselected.
                        if(customTag.ImageTagType == 4){
                            mActivitySelect.remove(customTag.TagValId);
                            mActivityTagAdapter.setSelectedList(mActivitySelect);
                        }
                        if(customTag.ImageTagType == 7){
                            mRecommendSelect.remove(customTag.TagValId);
                            mRecommendTagAdapter.setSelectedList(mRecommendSelect);
                        }
                        tagList.remove(position);
                        mAddedTagAdapter.notifyDataChanged();
                        isChangTag = true;//点击了x
                    }
                });
                tv_tag_val.setText(customTag.TagVal);
                return view;
            }
        };
        addedTagLayout.setDeleteView(true);
        addedTagLayout.setAdapter(mAddedTagAdapter);
    }

    /**
     * 推荐标签
     */
    private void initRecommendFlow(final CustomTagResult result) {
        mRecommendTagAdapter = new TagAdapter<Tag>() {
            @Override public View getView(FlowLayout parent, int position, Tag customTag) {
                TextView textView = (TextView) LayoutInflater.from(AddTagActivity.this).inflate(R.layout.item_custom_tag_layout, parent, false);
                textView.setText(customTag.TagVal);
                return textView;
            }
        };
        // Chip positions index into result.CustomTags, which is why the click handler reads the
        // same list by position.
        mRecommendTagAdapter.setmTagDatas(result.CustomTags);
        recommendTagLayout.setAdapter(mRecommendTagAdapter);
        recommendTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Equality, not >=, enforces the cap. At 19 tags a tap adds the twentieth; at 20
                // tags further taps only show the hint toast.
                if(tagList.size() == 20){
                    GlobalUtil.shortToast(AddTagActivity.this, getString(R.string.custom_tag_hint));
                }else{
                    List<Tag> recommendTags = result.CustomTags;
                    Tag customTag = recommendTags.get(position);
                    // A tap on a chip that is already in tagList does nothing, so repeated taps
                    // neither duplicate it nor toggle it off.
                    if(!checkTag(customTag)){
                        tagList.add(customTag);
                        mRecommendSelect.add(customTag.TagValId);
                        mRecommendTagAdapter.setSelectedList(mRecommendSelect);
                        mAddedTagAdapter.notifyDataChanged();
                        isChangTag = true;//添加了推荐标签
                    }
                }
                return false;
            }
        });
        // Pre-selects the chips for recommended tags that were passed in with the intent.
        mRecommendTagAdapter.setSelectedList(mRecommendSelect);
    }

    /**
     * 活动标签
     */
    private void initActivityFlow(final CustomTagResult result) {
        mActivityTagAdapter = new TagAdapter<Tag>() {
            @Override public View getView(FlowLayout parent, int position, Tag customTag) {
                TextView textView = (TextView) LayoutInflater.from(AddTagActivity.this).inflate(R.layout.item_custom_tag_layout, parent, false);
                textView.setText(customTag.TagVal);
                return textView;
            }
        };
        mActivityTagAdapter.setmTagDatas(result.ActivityTags);
        activityTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(tagList.size() == 20){
                    GlobalUtil.shortToast(AddTagActivity.this, getString(R.string.custom_tag_hint));
                }else{
                    List<Tag> activityTags = result.ActivityTags;
                    // Same cap and duplicate rules as the recommended chips, with positions
                    // indexing into result.ActivityTags.
                    Tag customTag = activityTags.get(position);
                    if(!checkTag(customTag)){
                        tagList.add(customTag);
                        mActivitySelect.add(customTag.TagValId);
                        mActivityTagAdapter.setSelectedList(mActivitySelect);
                        mAddedTagAdapter.notifyDataChanged();
                        isChangTag = true;//添加了活动标签
                    }
                }
                return false;
            }
        });
        activityTagLayout.setAdapter(mActivityTagAdapter);
        // Pre-selects the chips for activity tags that were passed in with the intent.
        mActivityTagAdapter.setSelectedList(mActivitySelect);
    }

    /**
     * 检测该标签是否已添加过
     */
    private boolean checkTag(Tag customTag){
        // Two tags match in either of two cases. In the first, both TagValIds are null and their
        // trimmed TagVal texts are equal, e.g. "red " and "red". In the second, TextUtils.equals
        // finds the TagValIds equal and the ImageTagType values are the same. Id "12" with type 7
        // and id "12" with type 4 are therefore distinct tags.
        for(Tag sumTag : tagList){
            if((sumTag.TagValId == null && customTag.TagValId == null && TextUtils.equals(sumTag.TagVal.trim(), customTag.TagVal.trim()))
                    || (TextUtils.equals(sumTag.TagValId,customTag.TagValId) && sumTag.ImageTagType == customTag.ImageTagType)){
                return true;
            }
        }
        return false;
    }

    private void initEvent() {
        etFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only CONFIRM finishes the activity, with no result set; the other button leaves the
        // screen open with its edits.
        alertDialog.setOnClickListener(new MimevioDialog.OnClickButtonListener() {
            @Override public void onClick(View v, MimevioDialog.ClickType type) {
                if (type == MimevioDialog.ClickType.CONFIRM)
                    finish();
            }
        });
    }

    /**
     * Cancel and back both go through showAlert, so they share the same confirmation rule.
     */
    @OnClick(R.id.iv_cancel)  public void finishActivity(){
        showAlert();
    }

    @OnClick(R.id.btn_save)  public void save(){
        // The intent only carries result data back to the caller. With an empty list, RESULT_OK is
        // returned with no "extra_data" at all, so the caller must treat a missing extra as no
        // tags.
        Intent intent = new Intent(this,PublishDiaryActivity.class);
        if(DataHandler.collectionNotEmpty(tagList)){
            intent.putExtra("extra_data", (Serializable) tagList);
        }
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        showAlert();
    }

    private void showAlert(){
        // && binds tighter than ||, so the prompt shows in two cases. One is when tags were passed
        // in and the user changed them. The other is when none were passed in and the list is now
        // non-empty. Starting empty, adding one tag and deleting it leaves size 0, so the screen
        // closes without asking.
        if(isChangTag && hasData || (!hasData && tagList.size() > 0)){
            alertDialog.setTitle(getString(R.string.cancel_add_tag));
            alertDialog.setCancelName(getString(R.string.click_err));
            alertDialog.setSubmitName(getString(R.string.confirm_abandon));
            alertDialog.show(ivCancel);
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null){
            Tag resultTag = (Tag) data.getSerializableExtra("search_result");
            // A search result is capped and de-duplicated like a chip tap but is not added to
            // either selection set, so a matching activity or recommended chip does not turn
            // selected.
            if(tagList.size() == 20){
                GlobalUtil.shortToast(this, getString(R.string.custom_tag_hint));
            }else if(!checkTag(resultTag)){
                tagList.add(resultTag);
                mAddedTagAdapter.notifyDataChanged();
                isChangTag = true;//添加了搜索标签
            }
        }
    }
}
