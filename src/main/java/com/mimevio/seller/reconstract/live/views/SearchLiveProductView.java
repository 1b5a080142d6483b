/*
 * A horizontal search bar for live products that switches between an editable input and a
 * finished-search label, driving a shared LiveProductSearchController. Touching the input puts the
 * controller in InitSearch. Enter or the search key with non-empty text stores the name and
 * switches to StartSearch. Cancel, the finished-label delete icon and a tap on the label move the
 * controller to CancelSearch, Default or back to InitSearch. Text edits are forwarded to
 * textChangeListener except while the controller is in SearchFinish. setControll and
 * setOnTextChangeListener must be called before the user types or touches the field, because the
 * handlers use both directly.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.live.manager.LiveProductSearchController;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 搜索直播商品 搜索页面
 */
public class SearchLiveProductView extends LinearLayout {


    @InjectView(R.id.input_search_live_product_view)
    FilterEditText inputTextView;
    @InjectView(R.id.delete_input)
    ImageView deleteInput;
    @InjectView(R.id.cancel_search_live_product)
    TextView cancelSearch;
    @InjectView(R.id.search_finish_layout)
    LinearLayout searchFinishLayout;
    @InjectView(R.id.search_finish_layout_view)
    TextView searchFinishView;



    private Context mContext;

    public LiveProductSearchController controller;


    public SearchLiveProductChangeListener textChangeListener;

    public interface SearchLiveProductChangeListener{
        void onTextChange(String tag);
    }



    public SearchLiveProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SearchLiveProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.live_product_search_bar_layout, this);
        ButterKnife.inject(this, v);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        inputTextView.setMaxLength(20);
        inputTextView.setOnKeyListener(onKeyListener);
        inputTextView.addTextChangedListener(sampleTextWatcher);
        // The keyboard starts hidden; in this view it is shown only when initSearch runs.
        MsgUtils.hideInputMethod(mContext, inputTextView);
    }

    private OnKeyListener onKeyListener = new OnKeyListener(){
        public boolean onKey(View v,int keyCode,KeyEvent event){
            boolean ret =false;
            // The key is handled only on release, so one press of Enter starts one search rather
            // than one for the press and one for the release. Empty text is not consumed, which
            // leaves the key to the field's default handling.
            if (( keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_UP) {
                if(!TextUtils.isEmpty(inputTextView.getText().toString())) {
                    controller.setProductName(inputTextView.getText().toString());
                    controller.changeSearchState(LiveProductSearchController.SearchMode.StartSearch);
                    ret = true;
                }
            }
            return ret ;
        }
    };



    private SampleTextWatcher sampleTextWatcher = new SampleTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            // Edits are skipped in SearchFinish, so a setText made before the mode changes, as in
            // searchLayoutClick, neither toggles the delete icon nor reaches the listener.
            if(controller.getSearchMode()!=LiveProductSearchController.SearchMode.SearchFinish){
                String text = inputTextView.getText().toString();
                boolean clearEmpty =  TextUtils.isEmpty(text);
                deleteInput.setVisibility(clearEmpty ? View.GONE : View.VISIBLE);
                textChangeListener.onTextChange(text);
            }

        }
    };


    @OnClick(R.id.delete_input)
    public void deleteInput() {
        inputTextView.setText("");
    }



    @OnTouch(R.id.input_search_live_product_view)
    public boolean showInput(View v , MotionEvent event) {
        //用户点击输入栏时为开始搜索状态
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN enters the search state, so one gesture calls initSearch once.
            // Returning false leaves the rest of the touch to the field.
            initSearch();
        }
        return false;
    }

    /**
     * Reached both from a touch on the field and from searchLayoutClick, so reopening from the
     * finished label lands in the same InitSearch state as a fresh tap.
     */
    public void initSearch() {
        UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_ZBXQ_SEARCH_CLIICK);   //搜索框点击
        MsgUtils.showInputMethod(mContext, inputTextView);
        controller.changeSearchState(LiveProductSearchController.SearchMode.InitSearch);
        cancelSearch.setVisibility(View.VISIBLE);
    }

    /**
     *  搜索状态转默认
     */
    @OnClick(R.id.search_finish_layout_delete)
    public void  resetToDefault(){
        // The controller's name is cleared first, so a later cancelSearch takes its empty branch
        // and does not bring the finished label back.
        controller.setProductName("");
        searchFinishLayout.setVisibility(View.GONE);
        inputTextView.setText("");
        inputTextView.setVisibility(VISIBLE);
        inputTextView.requestFocus();
        controller.changeSearchState(LiveProductSearchController.SearchMode.Default);//搜索栏设置默认状态
    }

    /**
     *  搜索完成状态
     */
    @OnClick({R.id.search_finish_layout_view , R.id.search_fr_layout})
    public void searchLayoutClick(){
        searchFinishLayout.setVisibility(View.GONE);
        inputTextView.setVisibility(View.VISIBLE);
        // Restores the last searched name with the cursor at its end. The delete icon is set by
        // hand because the watcher may skip this setText while the mode is still SearchFinish.
        inputTextView.setText(controller.getProductName());
        inputTextView.setSelection(controller.getProductName().length());
        deleteInput.setVisibility(TextUtils.isEmpty(inputTextView.getText().toString()) ? GONE : VISIBLE);
        inputTextView.requestFocus();
        initSearch();
    }


    /**
     *  取消搜索
     */
    @OnClick(R.id.cancel_search_live_product)
    public void cancelSearch(){//结束搜索操作
        controller.changeSearchState(LiveProductSearchController.SearchMode.CancelSearch);
        MsgUtils.hideInputMethod(mContext, inputTextView);
        deleteInput.setVisibility(GONE);

        // With no stored name, the bar returns to an empty input. Otherwise the input becomes
        // INVISIBLE, keeping its space, and the finished label is shown again, so cancelling an
        // edit keeps the earlier search on screen.
        if(TextUtils.isEmpty(controller.getProductName())){
            cancelSearch.setVisibility(GONE);
            inputTextView.setText("");
            inputTextView.clearFocus();
        }else{
            cancelSearch.setVisibility(GONE);
            inputTextView.clearFocus();
            inputTextView.setVisibility(INVISIBLE);
            searchFinishLayout.setVisibility(VISIBLE);
        }

    }


    /**
     *  搜索商品完结状态
     */
    public void searchFinish(){
        // Swaps the input for the finished label holding the controller's name. The input becomes
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        deleteInput.setVisibility(GONE);
        searchFinishLayout.setVisibility(VISIBLE);
        searchFinishView.setText(controller.getProductName());
        inputTextView.setVisibility(INVISIBLE);
    }

    public void startSearchState(){
        // Hides the keyboard and the cancel text once searching starts; the input keeps its text.
        MsgUtils.hideInputMethod(mContext, inputTextView);
        cancelSearch.setVisibility(GONE);
    }


    public void setControll(LiveProductSearchController controll){
        this.controller= controll;
    }

    public void setOnTextChangeListener(SearchLiveProductChangeListener listener){
        this.textChangeListener = listener;
    }

    public void hideKeyBoard() {
        MsgUtils.hideInputMethod(mContext, inputTextView);
    }


}
