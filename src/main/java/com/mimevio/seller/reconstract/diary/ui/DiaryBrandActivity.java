/*
 * Shows a searchable list of brands in alphabetic sections and returns the chosen brand as a Tag
 * result. initData fetches the brands, and getFilterList encodes each one as name@,@id into
 * listFilter. A Populate task then sorts a copy, puts one-character section headers between the
 * entries in mListItems and records each header's index in mListSectionPos. Its onPostExecute
 * swaps those lists in and builds a fresh BrandAdapter with the pinned header and the index bar.
 * Typing runs the adapter's filter, and ListFilter's matches feed another Populate. A click parses
 * the entry back into a Tag under tag_result and finishes.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.BrandAdapter;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.DiaryBrand;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.IndexBarView;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 晒单品牌选择
 */
public class DiaryBrandActivity extends BaseActivity {

    @InjectView(R.id.iv_cancel)
    ImageView ivCancel;

    @InjectView(R.id.et_filter)
    EditText etFilter;
    @InjectView(R.id.list_view)
    PinnedHeaderListView listView;

    @InjectView(R.id.ymtll_branch_list)
    YMTLoadingLayout ymtllBranchList;

    /**
     * Recreated by setListAdaptor after each Populate, so it always wraps the current mListItems
     * and mListSectionPos.
     */
    BrandAdapter mAdaptor;

    ArrayList<String> mListItems;

    /**
     * Index of each section header inside mListItems; for the example above this is [0, 3].
     */
    ArrayList<Integer> mListSectionPos;
    /**
     * Unsorted encoded entries from the latest load. getFilterList rebuilds it in place and
     * ListFilter searches it.
     */
    private ArrayList<String> listFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_diary_layout);
        ButterKnife.inject(this);
        // Both lists start empty; a Populate replaces them once the brands arrive.
        mListSectionPos = new ArrayList<Integer>();
        mListItems = new ArrayList<String>();
        initData();
        initEvent();
    }

    private void initEvent()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String item = mListItems.get(position);
                Tag tag = new Tag();
                // Splitting on the separator yields the name, the id and an optional third part.
                String[] split = item.split("@,@");
                if(item != null && split != null && split.length > 1) {
                    String val = split[0];
                    String idStr = split[1];
                    // A leading ~ only serves to sort non-letter names last, so it is stripped. A
                    // third part other than the text null is appended after a slash, so
                    // ~3M@,@5@,@Pro gives 3M/Pro with id 5.
                    if(split.length > 2){
                        if(val.startsWith("~")){
                            if(split[2].equalsIgnoreCase("null")){
                                val = split[0].substring(1,val.length());

                            }else{
                                val = split[0].substring(1,val.length()) + "/" + split[2];
                            }
                        }else{
                            if(split[2].equalsIgnoreCase("null")){
                                val = split[0];
                            }else{
                                val =  split[0] + "/" + split[2];
                            }
                        }
                    }else {
                        if(val.startsWith("~")){
                            val = split[0].substring(1,val.length());
                        }else{
                            val = split[0];
                        }
                    }
                    tag.TagVal = val;
                    tag.TagValId = idStr;
                    tag.ImageTagType = 3;
                } else if (item.startsWith("#")) {
                    tag.TagVal = item.substring(1, item.length());
                    tag.ImageTagType = 3;
                }
                Intent intent = new Intent();
                intent.putExtra("tag_result", tag);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        // Each edit runs the adapter's filter with the full text. Until the first load has created
        // mAdaptor, typing does nothing.
        etFilter.addTextChangedListener(new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable ch)
            {
                String text = ch.toString();
                if (mAdaptor != null)
                {
                    if (text != null)
                    {
                        mAdaptor.getFilter().filter(text);
                    }
                }

            }
        });

        super.onPostCreate(savedInstanceState);
    }

    private void setListAdaptor()
    {
        // A new adapter for every load keeps list positions aligned with the mListItems that
        // onItemClick reads.
        mAdaptor = new BrandAdapter(this, mListItems, mListSectionPos);
        listView.setAdapter(mAdaptor);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against listView for its layout params but not attached, since attachToRoot is
        // false; the list then takes the view over.
        View pinnedHeaderView = inflater.inflate(R.layout.section_row_view, listView, false);
        listView.setPinnedHeaderView(pinnedHeaderView);

        IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.index_bar_view, listView, false);
        // The index bar gets the same lists as the adapter, so its letters map to the header
        // positions.
        indexBarView.setData(listView, mListItems, mListSectionPos);
        listView.setIndexBarView(indexBarView);

        listView.setOnScrollListener(mAdaptor);
    }

    private void setIndexBarViewVisibility(String constraint)
    {

        // The index bar is hidden while a non-empty filter is active and shown again for an empty
        // or null constraint.
        if (constraint != null && constraint.length() > 0)
        {
            listView.setIndexBarVisibility(false);
        }
        else
        {
            listView.setIndexBarVisibility(true);
        }
    }

    private void initData()
    {
        // On success the brands are encoded and then sorted off the main thread. A null result or
        // a failure leaves the list unpopulated.
        DiaryManager.getInstance().getDiaryBrand(new YMTApiCallback(){
            @Override
            public void onSuccess(Object data)
            {
                super.onSuccess(data);
                if(data != null){
                    List<DiaryBrand> branchList = (List<DiaryBrand>) data;
                    new Populate().execute(getFilterList(branchList));
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
            }
        }, ymtllBranchList);
    }

    private ArrayList<String> getFilterList(List<DiaryBrand> branchList) {

        if(listFilter == null){
            listFilter = new ArrayList<String>();
        }
        // Clearing the reused list makes each load replace, not extend, the entries that
        // ListFilter searches.
        listFilter.clear();
        for(DiaryBrand branch : branchList){
            StringBuilder builder = new StringBuilder();
            // Names whose trimmed, lowercased first character lies from a to z are kept as they
            // are; all others get a ~ prefix. compareToIgnoreCase orders ~ after every letter, so
            // 3M becomes ~3M@,@5 and lands in a final ~ section.
            if(branch.BrandName.trim().toLowerCase(Locale.getDefault()).charAt(0) >= 'a' && branch.BrandName.trim().toLowerCase(Locale.getDefault()).charAt(0) <= 'z'){
                builder.append(branch.BrandName.trim()).append("@,@"
                ).append(branch.BrandId);
                listFilter.add(builder.toString());
            }else{
                builder.append("~").append(branch.BrandName.trim()).append("@,@"
                ).append(branch.BrandId);
                listFilter.add(builder.toString());
            }
        }
        return listFilter;
    }

    public class SortIgnoreCase implements Comparator<String> {
        @Override
        public int compare(String s1, String s2) {
            // Case-insensitive order keeps apple and Avon next to each other under A.
            return s1.compareToIgnoreCase(s2);
        }
    }

    public class ListFilter extends Filter
    {

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {

            String constraintStr = constraint.toString().toLowerCase(Locale.getDefault());
            FilterResults result = new FilterResults();

            if (constraint != null && constraint.toString().length() > 0)
            {

                ArrayList<String> filterItems = new ArrayList<String>();

                synchronized (this)
                {

                    for (String item : listFilter){
                        if (item.toLowerCase(Locale.getDefault()).contains(constraintStr)){
                            filterItems.add(item);
                        }

                    }

                    result.count = filterItems.size();
                    result.values = filterItems;
                }
            }
            else
            {

                synchronized (this)
                {

                    // An empty constraint returns listFilter itself; Populate copies it before
                    // sorting.
                    result.count = listFilter.size();
                    result.values = listFilter;
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {

            ArrayList<String> filtered = (ArrayList<String>) results.values;
            // The index bar's visibility follows the constraint. The matches are then sorted and
            // split into sections again by a new Populate.
            setIndexBarViewVisibility(constraint.toString());
            new Populate().execute(filtered);
        }

    }
    private class Populate extends AsyncTask<ArrayList<String>, Void, Void>
    {
        private final ArrayList<String> newListItems = new ArrayList<String>();
        private final ArrayList<Integer> newListSectionPos = new ArrayList<Integer>();

        protected void onPreExecute()
        {
            ymtllBranchList.showLoadingView();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(ArrayList<String>... params)
        {
            ArrayList<String> items = new ArrayList<String>(params[0]);
            if (items.size() > 0)
            {
                // Sorts a copy of the passed list, so listFilter keeps its own order.
                Collections.sort(items, new SortIgnoreCase());
                String prev_section = "";
                for (String current_item : items)
                {
                    // The section is the uppercased first character, so apple and Avon both map to
                    // A and every ~ entry shares the ~ section.
                    String current_section = current_item.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (!prev_section.equals(current_section))
                    {
                        newListItems.add(current_section);
                        newListItems.add(current_item);
                        // indexOf finds the header just added, because encoded entries always
                        // contain the separator and never equal a one-character header.
                        newListSectionPos.add(newListItems.indexOf(current_section));
                        prev_section = current_section;
                    }
                    else
                    {
                        newListItems.add(current_item);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            // A cancelled task leaves the current lists and adapter untouched.
            if (!isCancelled())
            {
                mListItems = newListItems;
                mListSectionPos = newListSectionPos;
                // With no entries, for example when a filter matches nothing, the list is hidden
                // and the empty view is shown.
                if (mListItems.size() <= 0 ){
                    listView.setVisibility(View.GONE);
                    ymtllBranchList.showEmptyView();
                }else{
                    setListAdaptor();
                    listView.setVisibility(View.VISIBLE);
                    ymtllBranchList.showContentView();
                }
            }
            super.onPostExecute(result);

        }
    }

}
