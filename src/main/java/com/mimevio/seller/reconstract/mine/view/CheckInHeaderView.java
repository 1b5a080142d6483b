/*
 * List header for the check-in screen. Building it inflates the layout, binds the views, creates a
 * popup list of nearby addresses and starts a location request. A successful result with an
 * address fills the title, the popup list, the region line and addressEntity. An empty address or
 * an error shows a retry prompt and sets positionFail, and a tap on the header restarts location
 * only while that flag is true. Picking a popup row overwrites the title and
 * addressEntity.address. getPostionAddress hands addressEntity to callers.
 */
package com.mimevio.seller.reconstract.mine.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.MimevioLBS;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.models.AdressEntity;
import com.mimevio.seller.reconstract.mine.adapter.CheckInChooseDataAdapter;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;

/**
 * 签到模块listview的头部
 */
public class CheckInHeaderView extends LinearLayout {

    @InjectView(R.id.check_in_choose_ll)
    LinearLayout checkInChooseRl;

    @InjectView(R.id.check_in_choose_title)
    TextView checkChooseTitle;
    CheckInChooseDataAdapter checkInChoosenAdapter;
    ListView checkInChoosenListView;

    @InjectView(R.id.check_in_location_address_header)
    TextView header;

    @InjectView(R.id.check_in_location_address_nation)
    TextView nation;


    private PopupWindow dropDownMenu;
    private Context mContext;

    public boolean positionFail = false;

    /**
     * Holds the last successful result. It is null while a request is in flight or after a
     * failure.
     */
    public AdressEntity addressEntity = null;

    public CheckInHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public CheckInHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void initViews(Context c) {
        mContext = c;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.checkin_header, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(contentView, lp);
        // Views are bound by searching contentView, the layout just inflated.
        ButterKnife.inject(this, contentView);

        // initPopWindow must run before initdata. initdata sets the adapter on
        // checkInChoosenListView, and that list view is created in initPopWindow.
        initPopWindow();
        initdata();
    }


    public void initdata() {
        /**
         *初始化地址列表
         **/
        checkInChoosenAdapter = new CheckInChooseDataAdapter(mContext);

        checkInChoosenListView.setAdapter(checkInChoosenAdapter);

        startPositon();


    }


    public void startPositon() {

        header.setText("定位中...");
        // Cleared before each request so that a retry never returns the previous address.
        addressEntity = null;
        MimevioLBS.creater().setLocationCallBack(new ResultCallback<AdressEntity>() {
            @Override
            public void onSuccess(AdressEntity data) {
                // 地址如果是空的显示定位失败
                if (TextUtils.isEmpty(data.address)) {
                    // This flag lets a tap on the header start location again. A later success
                    // with an address sets it back to false.
                    positionFail = true;
                    // The retry prompt is grey text, two non-breaking spaces and blue "再试一下",
                    // rendered through Html.fromHtml.
                    header.setText(Html.fromHtml(StringUtil.addColorHTML("定位居然失败了!",
                            "#9B9B9B") + "&#160;&#160;" +
                            StringUtil.addColorHTML("再试一下", "#3590FF")));
                    nation.setVisibility(GONE);
                } else {
                    checkChooseTitle.setText(data.address);
                    // When addressList is null, the popup keeps its earlier entries.
                    if (data.addressList != null) {
                        checkInChoosenAdapter.clear();
                        checkInChoosenAdapter.addList(data.addressList);
                    }
                    header.setText("我正在");
                    nation.setVisibility(VISIBLE);
                    // For example, State "CA" and countryLongName "United States" display as "CA ,
                    // United States".
                    nation.setText(data.State + " , " + data.countryLongName);
                    addressEntity = data;
                    positionFail = false;
                }
            }

            @Override
            public void onError(String error) {
                // Errors take the same failure path as an empty address and also show the error
                // text in a toast.
                positionFail = true;
                header.setText(Html.fromHtml(StringUtil.addColorHTML("定位居然失败了!",
                        "#9B9B9B") + "&#160;&#160;" +
                        StringUtil.addColorHTML("再试一下", "#3590FF")));
                nation.setVisibility(GONE);

                GlobalUtil.shortToast(error);

            }
        }).compatLocation().location(4);

    }


    private void initPopWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dropDownView = inflater.inflate(R.layout.check_in_list_data, null);

        checkInChoosenListView = (ListView) dropDownView.findViewById(R.id.check_in_choosen_data);
        checkInChoosenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (checkInChoosenAdapter != null) {

                    // 选中子选项的内容
                    String title = checkInChoosenAdapter.getList().get(position);
                    checkChooseTitle.setText(title);
                    //将下拉框弹出状态设为隐藏
                    if (dropDownMenu != null)
                        dropDownMenu.dismiss();

                    // Only the address text changes; the other located fields keep their values.
                    if (addressEntity != null)
                        addressEntity.address = title;
                }
            }
        });
        dropDownMenu = new PopupWindow(dropDownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dropDownMenu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dropDownMenu.setAnimationStyle(R.style.top_enter_exit_anim_style);
        // A background drawable together with outside touch and focus lets a tap outside the
        // popup, or the back key, dismiss it.
        dropDownMenu.setBackgroundDrawable(new BitmapDrawable());
        dropDownMenu.setOutsideTouchable(true);
        dropDownMenu.setFocusable(true);
    }


    @OnClick(R.id.check_in_choose_ll)
    public void showDropList() {
        // 宽度为view的宽度
        dropDownMenu.setWidth(checkInChooseRl.getWidth());
        // The popup opens anchored just below the chooser row.
        dropDownMenu.showAsDropDown(checkInChooseRl);

    }


    @OnClick(R.id.check_in_location_address_header)
    public void restartPosition() {

        // 如果定位不对 重新启动定位
        if (positionFail) {
            startPositon();
        }

    }


    @OnClick(R.id.check_in_tips)
    public void CheckInTips() {
        H5TipDialog.createBuilder(mContext)
                .setTitle("为何签到？")
                .setUrl("http://staticontent.example/forBuyerApp/sellers/html/whysign.html").show();
    }


    /**
     * Returns null until a location with a non-empty address succeeds, and again while a retry is
     * running.
     */
    public AdressEntity getPostionAddress() {
        return addressEntity;
    }


}
