/*
 * Shows a live stream's products in three paged tabs (on sale, sold out, paused), each a
 * ManageInteractiveProductFragment built with the live status. onCreate reads the live id and
 * status from the intent, builds the pager and tabs, then registers on EventBus. Page changes,
 * search input, bus events and a successful resume request all end in displayPager, which tells
 * the fragment at currentPosition to refresh. The fragments can read the search text and live id
 * back through getSearchkey and getLiveId. The live status decides which of the sort and add
 * controls show and whether sort opens a screen or only a tip.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.live.interactivelive.adapter.InteractiveLiveProductAdapter;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveHttpManager;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveProductEvent;
import com.mimevio.seller.reconstract.live.interactivelive.manager.InteractiveLiveUtils;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveProductTabType;
import com.mimevio.seller.reconstract.live.interactivelive.manager.LiveStreamStatus;
import com.mimevio.seller.reconstract.live.interactivelive.models.InteractiveLiveTabBean;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ManageInteractiveProductActivity extends BaseActivity implements OnInteractionListener<InteractiveLiveTabBean> ,SearchProductView.SearchListener{


    /**
     * Both constants are intent extra keys shared by open and initParams; the key text differs
     * from the constant name and must stay identical on both sides.
     */
    public static final String LIVE_ENTITY_ID = "LIVE_ENTITY";
    public static final String LIVE_STATUS = "LIVE_STATUS";
    @InjectView(R.id.back_button)
    ImageButton backButton;
    @InjectView(R.id.product_tab)
    SmartTabLayout productTab;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.order_manager_view)
    LinearLayout orderManagerView;
    @InjectView(R.id.searchView)
    SearchProductView searchProductView;
    @InjectView(R.id.add_product)
    TextView addProduct;
    @InjectView(R.id.sort_button)
    TextView sortButton;

    /**
     * Index of the selected page; starts at 0 and changes only in onPageSelected.
     */
    private int currentPosition = 0;


    InteractiveLiveProductAdapter pageAdapter;
    //直播Id
    String activityId = "";

    int liveStatus;

    /**
     * Empty until search is called; fragments read it through getSearchkey when they refresh.
     */
    String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_interactive_live_product_layout);
        // Must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.inject(this);
        initParams();
        initView();
        // Registered last, because incoming events call displayPager, which needs pageAdapter from
        // initView.
        EventBus.getDefault().register(this);
    }

    public void initParams(){
        Intent intent=getIntent();
        activityId=intent.getStringExtra(LIVE_ENTITY_ID);
        // Falls back to 0 when the extra is missing.
        liveStatus=intent.getIntExtra(LIVE_STATUS,0);
    }

    public void initView(){
        // Fragment order fixes the tab order, and createTabView labels each position through
        // InteractiveLiveUtils.getTab, so the two must agree.
        pageAdapter = new InteractiveLiveProductAdapter(
                getSupportFragmentManager(),
                ManageInteractiveProductFragment.newInstance(LiveProductTabType.PUT_AWAY,liveStatus),
                ManageInteractiveProductFragment.newInstance(LiveProductTabType.SOLD_OUT,liveStatus),
                ManageInteractiveProductFragment.newInstance(LiveProductTabType.PAUSE_SELLE,liveStatus));
        viewPager.setAdapter(pageAdapter);
        // With a limit equal to the page count (3 here), every page stays alive, so switching tabs
        // does not rebuild fragments.
        viewPager.setOffscreenPageLimit(pageAdapter.getCount());
        initTabViews();
        productTab.setViewPager(viewPager);
        // onPageSelected stores the new index before displayPager, so the refresh reaches the page
        // just shown.
        productTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPosition=position;
                displayPager();
            }
        });
        searchProductView.setSearchListener(this);
        setSortButton();
        initAddButton();
    }


    public void setSortButton(){
        // READY or NOT_STARTED gets the dark icon, ONGOING keeps the button visible in grey so a
        // tap shows the tip, and every other status, PAUSED included, hides it.
        if(liveStatus==LiveStreamStatus.READY||liveStatus==LiveStreamStatus.NOT_STARTED){
            sortButton.setTextColor(getResources().getColor(R.color.c6));
            InteractiveLiveUtils.setCompoundDrawableTop(this,R.drawable.sort_black,sortButton);

        }else  if(liveStatus==LiveStreamStatus.ONGOING){
            sortButton.setTextColor(getResources().getColor(R.color.cc));
            InteractiveLiveUtils.setCompoundDrawableTop(this,R.drawable.sort_gray,sortButton);

        }else{
            sortButton.setVisibility(View.GONE);
        }

    }

    public void initAddButton(){
        // Add is offered in four statuses, READY, NOT_STARTED, ONGOING and PAUSED; any other
        // status hides it.
        if(liveStatus==LiveStreamStatus.READY||liveStatus==LiveStreamStatus.NOT_STARTED||liveStatus==LiveStreamStatus.ONGOING||liveStatus==LiveStreamStatus.PAUSED){
            addProduct.setVisibility(View.VISIBLE);
        }else{
            addProduct.setVisibility(View.GONE);
        }
    }

    public String getSearchkey(){
        return searchKey;
    }

    public String getLiveId(){
        return activityId;
    }

    private void initTabViews() {
        productTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

                TextView textView = new TextView(ManageInteractiveProductActivity.this);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.c7));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                LiveProductTabType tab = InteractiveLiveUtils.getTab(position);
                textView.setText(tab.getName());
                // The tab type is kept as the tag so onInteraction can pick the right count from
                // the view itself, not from its position.
                textView.setTag(tab);
                return textView;
            }
        });
    }

    @Override
    public void onInteraction(InteractiveLiveTabBean bean) {

        // A null bean leaves labels unchanged. Each label is rebuilt from tab.getName(), so
        // repeated calls do not stack suffixes; an on-sale count of 5 gives the name followed by
        // "(5)". The cast relies on createTabView returning a TextView.
        if(bean!=null){
            for (int i = 0; i < pageAdapter.getCount(); i++) {
                TextView textView= (TextView) productTab.getTabAt(i);
                LiveProductTabType tab=(LiveProductTabType)textView.getTag();
                if(tab.getIndex()==LiveProductTabType.PUT_AWAY.getIndex()){
                    textView.setText(tab.getName()+"("+bean.getOnsaleCount()+")");
                }else if(tab.getIndex()==LiveProductTabType.SOLD_OUT.getIndex()){
                    textView.setText(tab.getName()+"("+bean.getSoldOutCount()+")");
                }else if(tab.getIndex()==LiveProductTabType.PAUSE_SELLE.getIndex()){
                    textView.setText(tab.getName()+"("+bean.getSuspendCount()+")");
                }
            }
        }


    }
    /**
     * The cast holds because initView fills every page with a ManageInteractiveProductFragment.
     */
    private void displayPager(){
        ((ManageInteractiveProductFragment)pageAdapter.getItem(currentPosition)).displayPager();
    }


    @OnClick(R.id.add_product)
    public void addProduct() {
        AttachProductActivity.open(this,activityId);
    }

    @OnClick(R.id.sort_button)
    public void sortProduct(View view) {
        // Once the live is ONGOING or PAUSED, a tip saying the feature is off appears to the right
        // of the tapped view; otherwise the sort screen opens for this live id.
        if(liveStatus==LiveStreamStatus.ONGOING||liveStatus==LiveStreamStatus.PAUSED){
            String content = "直播已开始，该功能关闭";
            SimpleTextTip.creater(this)
                    .setTipText(content)
                    .setGravity(Gravity.RIGHT)
                    .show(view);
        }else{
            InteractiveProductSortActivity.open(this,activityId);
        }

    }


    @Override
    public void search(String key) {
        // The key is stored before the refresh so the fragment sees the new text.
        searchKey=key;
        displayPager();
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // Posts type 0 before the screen closes. The bus registration from onCreate is undone
        // here and again in onDestroy.
        EventBus.getDefault().post(new InteractiveLiveEvent(0));
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Entry point for callers; the id and status it stores are the values initParams reads back.
     */
    public static void open(Context context ,String liveEntityId,int liveStatus){
        Intent intent = new Intent(context, ManageInteractiveProductActivity.class);
        intent.putExtra(LIVE_ENTITY_ID,liveEntityId);
        intent.putExtra(LIVE_STATUS,liveStatus);
        context.startActivity(intent);
    }


    /**
     * EventBus delivers this on the main thread. Type 0 refreshes the current page, type 7 carries
     * a Product in data and resumes its sale, and any other type is ignored.
     */
    public void onEventMainThread(InteractiveLiveProductEvent event) {
        if (event.type == 0) {
            displayPager();
        }else  if (event.type == 7) {
            Product product=(Product)event.data;
            startSell(product.ProductId);
        }
    }

    public void startSell(String productid){
        // A one-item list, because resumeLiveProduct takes a list of ids.
        ArrayList<String> productIds=new ArrayList<String>();
        productIds.add(productid);
        InteractiveHttpManager.resumeLiveProduct(productIds, activityId, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // After a successful resume, only the current page is refreshed; on failure the
                // message is shown as a short toast.
                displayPager();
            }

            @Override
            public void onError(String message) {
                GlobalUtil.shortToast(message);
            }
        });

    }

}
