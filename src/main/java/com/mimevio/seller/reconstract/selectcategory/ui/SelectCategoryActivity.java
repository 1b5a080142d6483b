/*
 * Lets the user pick categories from a grid and returns the picks to the calling screen. The
 * launching intent sets the mode. In multi-select the limit is three and there is a Done button.
 * In single-select the limit is one and the screen returns as soon as an item is picked. The
 * intent may also carry earlier picks, which are matched by CategoryId and pre-marked. Selection
 * lives in each entry's IsRecommend flag, inside the list shared by SelectCategoryManager and the
 * adapter, while numOfKindsSelected counts the marks so that taps past the limit are refused.
 */
package com.mimevio.seller.reconstract.selectcategory.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectcategory.adapter.SelectCategoryAdpater;
import com.mimevio.seller.reconstract.selectcategory.manager.SelectCategoryManager;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.activity.CreateLiveActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

import java.util.ArrayList;

/**
 * 选择品类
 */
public class SelectCategoryActivity extends BaseActivity {

    public static String EXPORT_KINDS_FOR_LIVE = "kinds";

    /**
     * Intent flag: true or absent gives multi-select with limit 3, false gives single-select with
     * limit 1.
     */
    public static final String EXPORT_CATEGORY_FROM_LIVE_OR_PRODUCT = "export_category_from_live_or_product";

    public static final String EXPORT_CATEGORY_FROM_CREATE_LIVE_DATA = "export_category_from_create_live_data";

    @InjectView(R.id.gv_allKinds)
    GridView gv_allKinds;

    @InjectView(R.id.titlebar_title_txt)
    TextView title_TV;

    @InjectView(R.id.titlebar_close_button)
    ImageButton cancle_IB;

    @InjectView(R.id.activity_selectkind)
    View activity_selectkind;

    @InjectView(R.id.titlebar_menu_finished)
    TextView rightBtn_TV;

    @InjectView(R.id.rl_headerbar_container)
    RelativeLayout rl_headerbar_container;

    ArrayList<CategoryDataItem> selectedList = new ArrayList<>();
    int maxSelect = 3;
    SelectCategoryAdpater adapter;

    /**
     * Has to match the number of flagged entries; taps adjust it by one and getSelectedKindsNum
     * recounts it from the flags.
     */
    private int numOfKindsSelected = 0;

    private ArrayList<CategoryDataItem> mSelectedCategoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_selectkind);
        ButterKnife.inject(this);

        // initData goes first because it sets the mode and the count that initView reads for the
        // Done button and the title.
        initData();
        initView();

        if(isFromLiveOrProduct){
            //开始选择品类埋点[开始选择品类]
            UmentEventUtil.onEvent(this, UmengEventType.S_PG_CHOOSECATEGORY);
        }else{
            //开始选择品类丨埋点[开始选择品类]
            UmentEventUtil.onEvent(this, UmengEventType.S_PG_AG_CC);
        }

    }

    @OnClick(R.id.titlebar_close_button)
    public void goToCreateLivePage() {
        finish();
    }

    @OnClick(R.id.titlebar_menu_finished)
    public void returnToCreateLivePage() {
        if(isFromLiveOrProduct){
            //完成|埋点[确定]
            UmentEventUtil.onEvent(this, UmengEventType.S_BTN_CHOOSECATEGORY_F_CC_CLICK);
        }

        //返回选择分类结果
        Bundle bundle = new Bundle();
        // setResult hands this intent back to the activity that started this one for a result; the
        // class named here is carried along only.
        Intent intent = new Intent(SelectCategoryActivity.this, CreateLiveActivity.class);

        bundle.putSerializable(EXPORT_KINDS_FOR_LIVE, getSelectedKindsNum());

        intent.putExtras(bundle);

        setResult(Activity.RESULT_OK, intent);
        finish();


    }

    boolean isFromLiveOrProduct;

    //初始化数据
    SelectCategoryManager mSelectCategoryManager;

    private void initData() {
        mSelectCategoryManager = new SelectCategoryManager();
        adapter = new SelectCategoryAdpater(this,mSelectCategoryManager.getCategoryDataItemList());
        gv_allKinds.setAdapter(adapter);
        // The launching intent must carry extras; a missing flag defaults to true, which gives
        // multi-select.
        isFromLiveOrProduct = getIntent().getExtras().getBoolean(EXPORT_CATEGORY_FROM_LIVE_OR_PRODUCT,true);

        if(isFromLiveOrProduct){
            maxSelect = 3;
        }else{
            maxSelect = 1;
        }

        mSelectedCategoryList = (ArrayList<CategoryDataItem>) getIntent().getExtras().getSerializable(EXPORT_CATEGORY_FROM_CREATE_LIVE_DATA);

        // Marks each loaded entry whose CategoryId equals a passed id; an id not in the loaded
        // list is ignored.
        if(mSelectedCategoryList != null && !mSelectedCategoryList.isEmpty() && mSelectedCategoryList.size() > 0){
            for(CategoryDataItem categoryDataItem : mSelectedCategoryList){
                for(int i = 0; i < mSelectCategoryManager.getCategoryDataItemList().size(); i++){
                    if(categoryDataItem.CategoryId.equals( mSelectCategoryManager.getCategoryDataItemList().get(i).CategoryId)){
                        mSelectCategoryManager.getCategoryDataItemList().get(i).IsRecommend = true;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            getTextForTitle();
        }



        gv_allKinds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if(isFromLiveOrProduct){
                    //品类列表|埋点[品类列表]
                    UmentEventUtil.onEvent(SelectCategoryActivity.this, UmengEventType.S_BTN_CATEGORY_F_CB_CLICK);
                }else{
                    //品类列表|埋点[品类列表]
                    UmentEventUtil.onEvent(SelectCategoryActivity.this, UmengEventType.S_BTN_CATEGORY_F_AG_CC_CLICK);
                }

                // Unmarking needs no check; marking is accepted only while the count is below
                // maxSelect. With maxSelect 3 and three marked, tapping a fourth shows the toast
                // and changes nothing, while tapping one of the three drops the count to 2.
                if (mSelectCategoryManager.getCategoryDataItemList().get(position).IsRecommend) {
                    mSelectCategoryManager.getCategoryDataItemList().get(position).IsRecommend = false;
                    numOfKindsSelected--;
                } else {
                    if (numOfKindsSelected >= maxSelect) {
                        GlobalUtil.showToastWithGravity(getBaseContext(), "最多只能选择" + maxSelect + "个品类", 0, 0);
                    } else {
                        mSelectCategoryManager.getCategoryDataItemList().get(position).IsRecommend = true;
                        numOfKindsSelected++;

                        //只能选择一个品类时，选中后马上返回
                        if(!isFromLiveOrProduct){
                            returnToCreateLivePage();
                        }

                    }
                }
                adapter.notifyDataSetChanged();
                getTextForTitle();
            }
        });

        // Recounts the pre-marked flags; without this the count would stay 0 and the limit would
        // ignore them.
        getSelectedKindsNum();
    }

    private void initView() {
        cancle_IB.setVisibility(View.VISIBLE);
        cancle_IB.setImageResource(R.drawable.close);
        // Single-select has no Done button; it returns through a tap, or the close button finishes
        // with no result set.
        if(isFromLiveOrProduct){
            rightBtn_TV.setVisibility(View.VISIBLE);
        }else{
            rightBtn_TV.setVisibility(View.GONE);
        }

        rightBtn_TV.setText("完成");
        getTextForTitle();
        Animation cycleWarn = AnimationUtils.loadAnimation(SelectCategoryActivity.this, R.anim.in_bottom_to_top);
        activity_selectkind.startAnimation(cycleWarn);
    }

    //统计选中的品类并返回
    private ArrayList<CategoryDataItem> getSelectedKindsNum() {
        numOfKindsSelected = 0;
        selectedList.clear();
        for (CategoryDataItem categoryDataItem : mSelectCategoryManager.getCategoryDataItemList()) {
            if (categoryDataItem.IsRecommend) {
                selectedList.add(categoryDataItem);
                numOfKindsSelected++;
            }
        }
        return selectedList;
    }

    private void getTextForTitle() {
        if(isFromLiveOrProduct){
            // For example, after two accepted taps in multi-select mode this reads 2/3.
            title_TV.setText("选择品类 " + numOfKindsSelected + "/" + maxSelect);
        }else{
            title_TV.setText("选择品类 ");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit here, whether close, Done or the single-select auto return, goes through
        // finish and so plays the same slide-down animation.
        overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);
    }
}
