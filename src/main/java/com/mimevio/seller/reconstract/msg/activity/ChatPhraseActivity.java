/*
 * Shows phrase categories in a flow view and the phrases of the chosen category in a list, then
 * returns the picked phrase to the activity that started it. onCreate injects the views, builds
 * both adapters and their click handlers, then requests the data. The response fills only the
 * category adapter. Picking a category loads its ReplyList into the phrase adapter. Both adapters
 * read currentPhraseClass and currentPhrase when they redraw. Changing category disables the save
 * button and tapping a phrase enables it. The category area starts collapsed to a short maximum
 * height and toggles to a taller one when the bar is tapped.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.msg.MsgRequest;
import com.mimevio.seller.reconstract.msg.model.ChatPhraseResult;
import com.mimevio.seller.reconstract.msg.model.PhraseClassEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LimitHeightScrollView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.DeviceUtil;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.widget.IPlainAdapterView;
import com.tortanix.framework.widget.PlainFlowView;

/**
 * 常用语
 */
public class ChatPhraseActivity extends BaseActivity {

    @InjectView(R.id.phraseListView)
    ListView                  phraseListView;     // 常用语列表
    @InjectView(R.id.expend_arrow_view)
    ImageView                 expendArrowView;    // 收缩箭头
    @InjectView(R.id.expend_layout)
    RelativeLayout            expendLayout;       // 收缩栏
    @InjectView(R.id.phrase_class_view)
    PlainFlowView             phraseClassView;
    @InjectView(R.id.phrase_class_scroll_view)
    LimitHeightScrollView     phraseClassScrollView;
    @InjectView(R.id.loading_layout)
    LoadingLayout             loadingLayout;      // 加载layout
    @InjectView(R.id.save_button)
    TextView                  saveButton;         // 保存按钮

    /**
     * Tracks whether the category area is expanded; it chooses the maximum height and whether the
     * area accepts touch scrolling.
     */
    private boolean           isExpand      = false;
    /**
     * Maximum heights for the collapsed and expanded category area, from DeviceUtil.dip2px of 70
     * and 180.
     */
    private int               simpleHeight  = DeviceUtil.dip2px(70);
    private int               maxHeight     = DeviceUtil.dip2px(180);
    private String            currentPhrase = null; // 当前选中常用语
    private PhraseClassEntity currentPhraseClass;   // 当前所选的常用语分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_phrase_layout);
        ButterKnife.inject(this);
        initView();
        requestData();
    }

    private void initView() {
        phraseClassScrollView.setMaxHeight(simpleHeight);
        phraseClassScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so while the area is collapsed the user
                // cannot scroll it. When it is expanded this returns false and normal scrolling
                // applies.
                return !isExpand;
            }
        });

        final BasicAdapter<String> phraseAdapter = new BasicAdapter<String>(this) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                CheckBox checkBox = (CheckBox) inflate(R.layout.item_chat_phrase_layout);
                String data = getItem(position);
                // This is a reference comparison. A row counts as selected only when it is the
                // same String object that the item click stored, which always comes from this
                // adapter's list.
                boolean isChecked = currentPhrase == data;
                // The selected phrase may show up to 15 lines; every other row is limited to 2.
                checkBox.setMaxLines(isChecked ? 15 : 2);
                checkBox.setChecked(isChecked);
                checkBox.setText(data);
                return checkBox;
            }
        };
        final BasicAdapter<PhraseClassEntity> classAdapter = new BasicAdapter<PhraseClassEntity>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RadioButton radioButton = (RadioButton) inflate(R.layout.item_phrase_class_layout);
                PhraseClassEntity data = getItem(position);
                radioButton.setText(data.ReplyCategoryName);
                // Also a reference match against the category entity stored by the flow view's
                // item click.
                radioButton.setChecked(data == currentPhraseClass);
                return radioButton;
            }

        };

        phraseListView.setAdapter(phraseAdapter);
        phraseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPhrase = phraseAdapter.getItem(position);
                // Redrawing removes the check and long line limit from the previous row and
                // applies them to the tapped one.
                phraseAdapter.notifyDataSetChanged();
                saveButton.setEnabled(true);
            }
        });

        phraseClassView.setOnItemClickListener(new IPlainAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(IPlainAdapterView parent, View view, int index) {
                currentPhraseClass = classAdapter.getItem(index);
                classAdapter.notifyDataSetChanged();
                // Switching category replaces the phrase list, scrolls back to the top and clears
                // the chosen phrase, so save stays disabled until a phrase in the new list is
                // tapped.
                phraseAdapter.setList(currentPhraseClass.ReplyList);
                phraseListView.setSelection(0);
                currentPhrase = null;
                saveButton.setEnabled(false);
            }
        });
        phraseClassView.setAdapter(classAdapter);

        // Retry simply runs requestData again, which restarts the loading state.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    // 请求数据
    private void requestData() {
        loadingLayout.start();
        MsgRequest.getChatPhrases(new ResultCallback<ChatPhraseResult>() {
            @Override
            public void onSuccess(ChatPhraseResult data) {
                // A null result, a missing ReplyData or an empty list all show the empty page. The
                // phrase list remains empty because only a category click fills it.
                if (data == null || data.ReplyData == null || data.ReplyData.isEmpty()) {
                    loadingLayout.showEmptyPager();
                } else {
                    loadingLayout.showContentPager();
                    // The category adapter is a local variable in initView, so it is fetched back
                    // from the flow view by cast; this requires that initView has already set it.
                    BasicAdapter<PhraseClassEntity> adapter = (BasicAdapter<PhraseClassEntity>) phraseClassView.getAdapter();
                    adapter.setList(data.ReplyData);
                }
            }

            @Override
            public void onError(String msg) {
                loadingLayout.showFailedPager(msg);
            }
        });
    }

    // 展开
    @OnClick(R.id.expend_layout)
    public void onExpend(View v) {
        isExpand = !isExpand;
        // Scrolling to the top before the height changes means that collapsing from 180 dp to 70
        // dp leaves the first rows of categories in view.
        phraseClassScrollView.scrollTo(0, 0);
        phraseClassScrollView.setMaxHeight(isExpand ? maxHeight : simpleHeight);
        // Asks for a new layout so that the changed maximum height takes effect.
        phraseClassScrollView.requestLayout();
        expendArrowView.setBackgroundResource(isExpand ? R.drawable.arrow_up_gray : R.drawable.arrow_down_gray);
    }

    // 保存
    @OnClick(R.id.save_button)
    public void save(View v) {
        // isEmpty is true for null, meaning no phrase is picked or the category just changed, and
        // also for an empty phrase, so both cases show the toast instead of returning.
        if (TextUtils.isEmpty(currentPhrase)) {
            GlobalUtil.shortToast("请选择话术");
        } else {
            setResult();
            finish();
        }
    }

    // 传递结果数据
    private void setResult() {
        Intent intent = getIntent();
        intent.putExtra("data://RESULT_DATA", currentPhrase);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Each finish call, including the one after a successful save, plays the slide-down exit
        // animation.
        super.finish();
        overridePendingTransition(R.anim.out_immobile, R.anim.out_top_to_bottom);
    }

    public static void open(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, ChatPhraseActivity.class), requestCode);
        context.overridePendingTransition(R.anim.in_bottom_to_top, R.anim.out_immobile);
    }
}
