/*
 * Filter bar for product reviews: a row of grade check boxes plus two tabs that each open a popup
 * list, one for whether a review has text and one for reply status. The chosen content id, status
 * id and checked grades live in fields. bulid re-renders labels and boxes, attaches the grade
 * listeners and reports the state to OnSearchListener. Callers preset state with the chained
 * setters and then call bulid; grade changes only trigger searches after that first bulid. A tab
 * tap fills the shared adapter with that tab's options, remembers the tab and shows the popup
 * under anchorView.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function : 商品评论筛选
 */
public class FilteProductEvalBar extends FrameLayout implements PopupWindow.OnDismissListener,AdapterView.OnItemClickListener {

    public static final int ALL = 0;

    public static final int CONTAIN_CONTENT =1;

    public static final int UN_CONTAIN_CONTENT=2;

    /**
     * Status values overlap the content values (UN_REPLY and CONTAIN_CONTENT are both 1), so an
     * int's meaning depends on which tab it came from.
     */
    public static final int UN_REPLY = 1;

    public static final int REPLIED = 2;


    @InjectView(R.id.eval_grade_group)
    RadioGroup gradeGroup;

    @InjectView(R.id.eval_content_label)
    TextView evalContentLabel;

    @InjectView(R.id.eval_status_label)
    TextView evalStatusLabel;

    @InjectView(R.id.anchorView)
    View anchorView;

    private PopupWindow mPopupWindow=null;
    private Adapter mAdapter = null;
    private Animation rotate = null;
    /**
     * The last tapped tab, null until one is tapped; it decides whether a list choice sets
     * contentId or statusId and which labels the adapter shows.
     */
    private View currentTabView=null;
    /**
     * Holds 1-based grade numbers, where box i maps to grade i+1; null means every box is shown
     * checked on the first bind.
     */
    private List<Integer> grades = null;
    /**
     * Defaults: reviews with text, not yet replied.
     */
    private int contentId =CONTAIN_CONTENT;
    private int statusId=UN_REPLY;
    private OnSearchListener onSearchListener;

    public interface OnSearchListener{
        void search(int contentId,int statusId, List<Integer> grades);
    }

    public FilteProductEvalBar(@NonNull Context context) {
        this(context,null);
    }

    public FilteProductEvalBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FilteProductEvalBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.filte_product_eval_bar,this);
        ButterKnife.inject(this,this);
        ListView listView = new ListView(getContext());
        listView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(new ColorDrawable(0xffdedede));
        listView.setDividerHeight(1);
        listView.setAdapter(mAdapter = new Adapter(getContext()));
        listView.setOnItemClickListener(this);
        // The popup fills the window with a translucent background, so everything but the list is
        // dimmed.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(listView);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(this);
        // A touch outside the list's bounds dismisses the popup; returning false lets the popup
        // handle the touch normally as well.
        mPopupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!CommonUtils.isPointInChildBounds((ViewGroup)v,listView,(int)event.getX(),(int)event.getY()))
                    mPopupWindow.dismiss();

                return false;
            }
        });
        // One animation serves both tabs; runRotateAnim toggles its fillAfter on each call.
        rotate = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_rotate_anim);
        rotate.setInterpolator(new LinearInterpolator());

        bindViewData();
    }

    private void bindViewData(){

        evalContentLabel.setText(contentToLabel(contentId));
        evalStatusLabel.setText(statusToLabel(statusId));

        for(int i=0;i<gradeGroup.getChildCount();i++){
            CheckBox checkBox = (CheckBox) gradeGroup.getChildAt(i);
            // The listener is removed before setChecked, so restoring state here does not call
            // bulid and search again.
            checkBox.setOnCheckedChangeListener(null);
            // Example: grades [1,3] checks the first and third boxes and unchecks the rest; null
            // checks every box.
            checkBox.setChecked(grades==null? true: grades.contains(i+1));
        }

        if(grades == null){
            // After the first bind with null, grades becomes every box's number, e.g. [1,2,3] for
            // three boxes.
            grades = getGrades();
        }
    }

    @OnClick(R.id.comment_content_filte)
    public void filteCommentContent(View v){
        mAdapter.clear();
        mAdapter.add(new Integer[]{ALL,CONTAIN_CONTENT,UN_CONTAIN_CONTENT});
        showAsDropDown(v);
    }

    @OnClick(R.id.comment_status_filte)
    public void filteCommentStatus(View v){
        mAdapter.clear();
        // Rows show in this order: all, replied, not replied.
        mAdapter.add(new Integer[]{ALL,REPLIED,UN_REPLY});
        showAsDropDown(v);
    }

    public void showAsDropDown(View v){
        currentTabView = v;
        runRotateAnim(v);
        // On API 24 and above the popup is placed at an explicit y: the anchor's top in the window
        // plus its height.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            int[] location = new int[2] ;
            anchorView.getLocationInWindow(location);
            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,0, location[1]+ anchorView.getHeight());
        }else{
            mPopupWindow.showAsDropDown(anchorView);
        }
    }
    private void runRotateAnim(View view){
        if(view != null){
            // The tab view must contain an ImageView tagged "arrow_tag".
            ImageView imageView = (ImageView) view.findViewWithTag("arrow_tag");
            // fillAfter alternates, so the opening call holds the arrow at the animation's end and
            // the dismiss call plays it again without holding.
            rotate.setFillAfter(!rotate.getFillAfter());
            imageView.startAnimation(rotate);
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, including the one after an item click, so each opening is
        // paired with one reverse run.
        runRotateAnim(currentTabView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int type =mAdapter.getItem(position);
        // Any tab other than the content tab counts as the status tab.
        if(currentTabView.getId() == R.id.comment_content_filte){
            contentId=type;
        }else{
            statusId=type;
        }
        mPopupWindow.dismiss();
        // The new choice is re-rendered and searched immediately.
        bulid();
    }

    private void search(){

        if(this.onSearchListener != null)
            this.onSearchListener.search(contentId,statusId,grades);
    }

    /**
     * Setters only store values; call bulid to apply them to the views and search.
     */
    public FilteProductEvalBar setContentId(int contentId) {
        this.contentId = contentId;
        return this;
    }

    public FilteProductEvalBar  setStatusId(int statusId) {
        this.statusId = statusId;
        return this;
    }

    public FilteProductEvalBar setGrades(List<Integer> grades) {
        this.grades = grades;
        return this;
    }

    /**
     * Reads the boxes directly; e.g. with boxes 2 and 4 checked it returns [2,4], and with none
     * checked an empty list.
     */
    public List<Integer> getGrades(){
        List<Integer> grades = new ArrayList<>();
        for(int i=0;i<gradeGroup.getChildCount();i++){
            CheckBox checkBox = (CheckBox) gradeGroup.getChildAt(i);
            if(checkBox.isChecked())
                grades.add(i+1);
        }
        return grades;
    }

    /**
     * An id outside the three content values yields an empty label.
     */
    private String contentToLabel(int id){
        String label ="";
        switch (id){
            case ALL:
                label = "全部";
                break;
            case CONTAIN_CONTENT:
                label = "有内容的评论";
                break;
            case UN_CONTAIN_CONTENT:
                label = "无内容的评论";
                break;
        }
        return label;
    }

    private String statusToLabel(int id){
        String label ="";
        switch (id){
            case ALL:
                label = "全部";
                break;
            case REPLIED:
                label = "已回复";
                break;
            case UN_REPLY:
                label = "未回复";
                break;
        }
        return label;
    }

    private void bindGradeChangeListener(){
        // One listener serves every box; any change recomputes grades from the boxes and calls
        // bulid, which detaches and reattaches it.
        CheckBox.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                grades = getGrades();
                bulid();
            }
        };
        for(int i=0;i<gradeGroup.getChildCount();i++){
            CheckBox checkBox = (CheckBox) gradeGroup.getChildAt(i);
            checkBox.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    public void bulid(){

        // bindViewData detaches the listeners before restoring box states, and
        // bindGradeChangeListener reattaches them afterwards, so only one search runs per bulid.
        bindViewData();
        bindGradeChangeListener();

        search();
    }

    public FilteProductEvalBar setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
        return this;
    }

    class Adapter extends BasicAdapter<Integer> {

        public Adapter(Context context) {
            super(context);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View view = inflate(R.layout.item_product_comment_condition_layout);
            TextView labelView = (TextView) view.findViewById(R.id.label_view);
            boolean isCheck = false;
            String label = "";
            int type = getItem(position);
            // Depends on currentTabView being set, which showAsDropDown does before the list is
            // shown.
            if(currentTabView.getId() == R.id.comment_content_filte){
                isCheck = contentId==type;
                label = contentToLabel(type);
            }else{
                isCheck =statusId==type;
                label = statusToLabel(type);
            }
            labelView.setText(label);
            // The row matching the current choice gets color c9 and a visible check mark.
            labelView.setTextColor(getResources().getColor(isCheck?R.color.c9:R.color.c7));
            ImageView imageView = (ImageView) view.findViewById(R.id.checked_view);
            imageView.setVisibility(isCheck? View.VISIBLE:View.GONE);
            return view;
        }
    }
}
