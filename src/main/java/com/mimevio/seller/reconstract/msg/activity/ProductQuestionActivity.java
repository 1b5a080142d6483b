/*
 * Shows buyers' questions about one product, which arrives as a CommentSessionModel.Entity in the
 * intent extra SOURCE, with a three-way filter and pull-up paging. onCreate reads the entity,
 * wires the views and loads the first page. Each load goes through requestData, which sends the
 * current state filter and the longLastBuyerReplyTime cursor to MsgRequest.getProductQAList;
 * bindData appends the page and moves the cursor to the last item. A filter change calls reset,
 * which clears the list, zeroes the cursor and bumps requestGeneration so that replies still in
 * flight for the old filter are dropped.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.YMTImageLoader;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgEvent;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.adapter.ProductQuestionAdapter;
import com.mimevio.seller.reconstract.msg.model.CommentSessionModel;
import com.mimevio.seller.reconstract.msg.model.ProductQuestionEntity;
import com.mimevio.seller.reconstract.msg.model.ProductQuestionModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.ImageTextView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.lv_animations.appearance.simple.AlphaInAnimationAdapter;

import de.greenrobot.event.EventBus;

/**
 * 商品问答详情
 */
public class ProductQuestionActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Intent extra key: open writes the entity under it and initParam reads it back.
     */
    public static String SOURCE = "SOURCE_ID";
    @InjectView(R.id.pull_to_refresh_list)
    PullToRefreshListView listView;
    @InjectView(R.id.title_view)
    TextView titleView;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.product_image)
    ImageView productImage;
    @InjectView(R.id.content)
    ImageTextView content;
    /**
     * Null when the extra is absent; then initView sets nothing up and requestData sends nothing.
     */
    CommentSessionModel.Entity source;
    private ProductQuestionAdapter mAdapter;
    private AlphaInAnimationAdapter mAnimationAdapter;
    /**
     * Paging cursor sent with every request: the LongLastBuyerReplyTime of the last loaded item,
     * or 0 to start from the beginning.
     */
    private long longLastBuyerReplyTime = 0;
    /**
     * Every request asks for page 1 with this size; the cursor, not the page number, moves through
     * the list.
     */
    private final int pageSize = 20;
    private int state = 0;// 0 全部 1 未回答 2 未读
    /**
     * Incremented by reset() so that responses to requests made before a filter change are ignored.
     */
    private int requestGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_question_layout);
        // Must follow setContentView so the views exist, and precede initView, which uses them.
        ButterKnife.inject(this);
        initParam();
        initView();
        requestData(true);
    }

    public void initParam() {
        source = (CommentSessionModel.Entity) getIntent().getSerializableExtra(SOURCE);
    }

    private void initView() {
        if (source != null) {
            YMTImageLoader.imageloader(source.picUrl, productImage);
            content.setText(source.content);
            mAdapter = new ProductQuestionAdapter(this);
            mAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
            // The alpha animation adapter wraps mAdapter and needs the inner ListView to animate
            // rows; the list displays the wrapper while data goes into mAdapter.
            mAnimationAdapter.setAbsListView(listView.getRefreshableView());
            listView.setAdapter(mAnimationAdapter);
            listView.setOnRefreshListener(this);
            listView.setScrollingWhileRefreshingEnabled(true);
            loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData(true);
                }
            });
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // When the group is cleared, checkedId is -1 and the lookup finds no button;
                    // the isChecked test keeps only a button that is really checked.
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);
                    if (rb != null && rb.isChecked()) {
                        // Radio ids all, un_reply and un_read map to states 0, 1 and 2; any other
                        // id leaves state as it was but still resets and reloads.
                        switch (checkedId) {
                            case R.id.all:
                                state = 0;
                                break;
                            case R.id.un_reply:
                                state = 1;
                                break;
                            case R.id.un_read:
                                state = 2;
                                break;
                        }
                        // reset must run first so the new request captures the raised generation
                        // and a zero cursor. Example: a request made with generation 0 is in
                        // flight, and the user switches filter, raising it to 1; the old reply
                        // compares 0 with 1 and is ignored.
                        reset();
                        requestData(false);
                    }
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the question read locally and redraws the list before opening
                    // AskDetailActivity with the product's objectId and the question's CommentId.
                    ProductQuestionEntity entity = (ProductQuestionEntity) mAdapter.getItem(position);
                    entity.IsRead = true;
                    mAdapter.notifyDataSetChanged();
                    AskDetailActivity.open(ProductQuestionActivity.this, source.objectId, entity.CommentId);
                }
            });
        }
    }

    public void requestData(final boolean isAnim) {
        if (source != null) {
            if (isAnim) {
                loadingLayout.start();
            }
            // Captured per request; both callbacks compare it with the field to tell whether a
            // filter change has happened since.
            final int generation = requestGeneration;
            MsgRequest.getProductQAList(source.objectId, 1, pageSize, longLastBuyerReplyTime, state, new ResultCallback<ProductQuestionModel>() {
                @Override
                public void onSuccess(ProductQuestionModel data) {
                    // Runs before the generation check, so the pull indicator stops even when the
                    // reply is stale.
                    listView.onRefreshComplete();
                    if (generation != requestGeneration) {
                        return;
                    }
                    bindData(data);
                }

                @Override
                public void onError(String msg) {
                    listView.onRefreshComplete();
                    if (generation != requestGeneration) {
                        return;
                    }
                    loadingLayout.showFailedPager(msg);
                    GlobalUtil.shortToast(msg);
                }
            });
        }
    }

    public void bindData(ProductQuestionModel data) {
        if (data != null) {
            // The title shows the server's TotalCount in parentheses.
            titleView.setText("商品问答(" + data.TotalCount + ")");
            // addList appends, so earlier pages stay in the list.
            mAdapter.addList(data.QaCommentList);
            if (mAdapter.getCount() > 0) {
                // Example: after two full pages the adapter holds 40 items, and the 40th item's
                // LongLastBuyerReplyTime is sent on the next pull-up. An empty page leaves the
                // cursor unchanged.
                longLastBuyerReplyTime = ((ProductQuestionEntity) mAdapter.getItem(mAdapter.getCount() - 1)).LongLastBuyerReplyTime;
            }
            // Only a null or empty page marks the last page; a short page that is not empty still
            // allows another pull-up.
            listView.setLastPage(data.QaCommentList == null || data.QaCommentList.isEmpty());
            checkEmpty();
        }
    }

    /**
     * Shows the content pager when the adapter has rows and the empty pager otherwise; does
     * nothing if the adapter was never created.
     */
    public void checkEmpty() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                loadingLayout.showContentPager();
            } else {
                loadingLayout.showEmptyPager();
            }
        }
    }

    /**
     * The generation is raised before the list is cleared, so any reply arriving after this point
     * is ignored.
     */
    private void reset() {
        longLastBuyerReplyTime = 0;
        requestGeneration++;
        mAdapter.clear();
    }

    /**
     * Pull-down does nothing; data is loaded only by pull-up, a filter change or retry.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestData(false);
    }

    /**
     * Both the back_button click, through the injector, and the system back key come here; after
     * the default handling it posts MsgEvent(0, "") on the default EventBus.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new MsgEvent(0, ""));
    }

    /**
     * Passes the entity as a Serializable extra under SOURCE.
     */
    public static void open(Activity context, CommentSessionModel.Entity source) {
        Intent intent = new Intent(context, ProductQuestionActivity.class);
        intent.putExtra(SOURCE, source);
        context.startActivity(intent);
    }
}
