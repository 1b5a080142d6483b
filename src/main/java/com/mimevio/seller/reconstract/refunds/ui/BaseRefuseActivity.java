/*
 * Shared screen for sending a text reason with up to three credential pictures about a refund.
 * Subclasses set the title and provide submit(). init reads the refund id and routes both the text
 * watcher and the adapter's notifyDataSetChanged to checkButtonState, so submit is enabled
 * whenever there is text or at least one picture. Tapping the trailing add cell opens the
 * multi-picture selector, and tapping any other cell browses the pictures. The selector's result
 * replaces the list, capped at three. checkData is a stricter check that requires text of a
 * weighted length of at least 12.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.browse_pictures.BrowsePicturesActivity;
import com.mimevio.seller.reconstract.common.selector_pictures.SelectPictureUtils;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.refunds.adapter.CredentialsPictureAdapter;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.UnScrollGridView;
import com.tortanix.framework.ui.progress.LoadingDialog;

import java.util.List;

public abstract class BaseRefuseActivity extends BaseActivity {

    protected static final String REFUND_ID = "REFUND_ID";

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.submit)
    TextView submit;
    @InjectView(R.id.content_view)
    FilterEditText contentView;
    @InjectView(R.id.pictures)
    UnScrollGridView pictures;

    protected String refundId = null;

    /**
     * Cached text of contentView, refreshed by checkButtonState and checkData; subclasses submit
     * this value.
     */
    protected String content = null;

    protected LoadingDialog loadingDialog = null;

    protected CredentialsPictureAdapter adapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_refuse_layout);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        refundId = getIntent().getStringExtra(REFUND_ID);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // notifyDataSetChanged is overridden so that adding or clearing pictures re-evaluates the
        // submit button, just as typing does.
        adapter = new CredentialsPictureAdapter(this){
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                checkButtonState();
            }
        };

        contentView.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                checkButtonState();
            }
        });
        pictures.setAdapter(adapter);
        pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the trailing "add" cell opens the picture selector
                if (adapter.getRealCount() != adapter.getCount() && position == adapter.getRealCount()) {
                    // Passes the current picture list and a limit of 3 to the selector; its result
                    // arrives in onActivityResult.
                    SelectPictureUtils.selectorMultiPicture(BaseRefuseActivity.this, adapter.getList(), 3);
                } else {
                    BrowsePicturesActivity.open(BaseRefuseActivity.this, adapter.getList(), position, view);
                }
            }
        });
        // Runs once at start-up, so the button begins disabled while both the text and the picture
        // list are empty.
        checkButtonState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the selector's request code combined with RESULT_OK is handled, so a cancelled pick
        // leaves the current pictures in place.
        if (requestCode == SelectPictureUtils.REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pictures = data
                        .getStringArrayListExtra("select_result");
                // The adapter is cleared before adding, so a new selection replaces the old one
                // instead of appending to it. For example, five returned paths are cut down to the
                // first three.
                adapter.clear();
                if(pictures != null && pictures.size() > 3){
                    pictures = pictures.subList(0, 3);
                }

                adapter.addList(pictures);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 检查按钮状态
    ///////////////////////////////////////////////////////////////////////////
    protected void checkButtonState() {
        content = contentView.getText().toString();
        boolean isEnable;
        // Disabled only when both inputs are empty; one picture with no text, or text with no
        // pictures, is enough to enable it.
        if (adapter.getRealCount() == 0 && TextUtils.isEmpty(content)) {
            isEnable = false;
        } else {
            isEnable = true;
        }
        initButtonState(isEnable);
    }

    protected void initButtonState(boolean isEnable) {
        submit.setTextColor(getResources().getColor(isEnable ? R.color.theme_main_color : R.color.c5));
        // setClickable is what actually blocks submit clicks; the text color only shows the state.
        submit.setClickable(isEnable);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 检查数据
    ///////////////////////////////////////////////////////////////////////////
    public boolean checkData() {
        // Returns true when the content is rejected, after showing a toast. Empty text is checked
        // first, then the minimum weighted length.
        boolean isNotRight = true;
        content = contentView.getText().toString();
        if (TextUtils.isEmpty(content)) {
            GlobalUtil.shortToast("拒绝理由不能为空");
        } else if (checkMinLength(content)) {
            GlobalUtil.shortToast("拒绝理由至少12个汉字");
        } else {
            isNotRight = false;
        }
        return isNotRight;
    }

    // ASCII characters count as 1, others as 2; true if the total is below 12
    private boolean checkMinLength(String str){
        int count = 0;
        // Counting stops once count passes 12, since the result is already settled by then. For
        // example, two Chinese characters plus "abc" give 2+2+1+1+1 = 7, which is under 12 and so
        // too short; six Chinese characters reach 12 and pass.
        for(int i = 0; count <= 12 && i < str.length(); i++){
            if(str.charAt(i) < 128){
                count ++;
            }else{
                count = count + 2;
            }
        }
        return count < 12;
    }


    /**
     * The click binding sits on the abstract method, so each subclass implements only the submit
     * logic.
     */
    @OnClick(R.id.submit)
    public abstract void submit();

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        // Exists so the back_button click binding has an annotated method to call; it only
        // delegates to super.
        super.onBackPressed();
    }
}
