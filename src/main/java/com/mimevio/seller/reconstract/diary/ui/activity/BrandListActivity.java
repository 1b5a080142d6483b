/*
 * Shows brands fetched through DiaryManager, sorted and grouped under one-character section rows,
 * and returns the brand the user picks or types as a Tag with ImageTagType 3. The getBrand
 * callback turns each Branch into an encoded string through getFilterList, in the form name@,@id
 * with an optional @,@alias. Names that do not start with a–z get a "~" prefix, and cached new
 * brands get a "#" prefix. Populate sorts those strings and inserts section rows on a worker
 * thread, then copies the result into mListItems and mListSectionPos and rebuilds the adapter.
 * Typing passes the text to the adapter's filter. ListFilter.publishResults reruns Populate on the
 * filtered strings. Picking a row or the new-brand header sets the result and finishes.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.BrandAdapter;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Branch;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.IndexBarView;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;
import com.tortanix.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 品牌列表页
 */
public class BrandListActivity extends Activity {

	@InjectView(R.id.iv_cancel)
	ImageView ivCancel;
	@InjectView(R.id.et_filter)
	EditText etFilter;
	@InjectView(R.id.list_view)
	PinnedHeaderListView listView;
	@InjectView(R.id.ymtll_branch_list)
	YMTLoadingLayout ymtllBranchList;
	@InjectView(R.id.add_tag)
	TextView addTag;
	@InjectView(R.id.add_new_sort)
	TextView addNewSort;
	@InjectView(R.id.branch_header)
	RelativeLayout headerLayout;
	
	/**
	 * mListItems mixes section rows such as "A" with encoded brand strings, and mListSectionPos
	 * holds the indexes of the section rows within it. Both lists are handed to BrandAdapter and
	 * IndexBarView, and Populate refills them in place.
	 */
	BrandAdapter mAdaptor;
	ArrayList<String> mListItems;
	ArrayList<Integer> mListSectionPos;
	
	/**
	 * Holds the full, unfiltered list of encoded strings built by getFilterList. ListFilter
	 * searches this list.
	 */
	private ArrayList<String> listFilter;
	/**
	 * Becomes true when the typed text exactly matches a stored brand name or a cached new brand.
	 * It decides whether the new-brand header is hidden.
	 */
	boolean isEq = false;
	DiaryDao<Branch> diaryDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_branch_layout);
		ButterKnife.inject(this);
		// The header that offers to use the typed text as a new brand stays hidden until
		// non-matching text is entered.
		headerLayout.setVisibility(View.GONE);
		// The lists are created before the request starts and are never replaced afterwards, so
		// the adapter and the click handler always see the same objects.
		mListSectionPos = new ArrayList<Integer>();
		mListItems = new ArrayList<String>();
		initView();
		initData();
		initEvent();
	}


	private void initView() {
		addNewSort.setText("使用新品牌");
	}
	
	private void initData() {
 		DiaryManager.getInstance().getBrand(new YMTApiCallback(){

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				if (data != null) {
					List<Branch> branchList = (List<Branch>)data;
					// The data is cast unchecked. Sorting and sectioning then run in Populate, off
					// the UI thread.
					new Populate().execute(getFilterList(branchList));
				}
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
			}
			
		}, ymtllBranchList);
 		
 		// The DAO is created right after the request is issued and before initEvent registers the
 		// text watcher, so it exists before any typing.
 		diaryDao = new DiaryDao<Branch>(this, Branch.class);
	}
	
	private void initEvent() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Decodes the row's string. For example, "~3M@,@12" gives TagVal "3M" and TagValId
				// "12", and "#Foo" gives TagVal "Foo" with no id. An alias in split[2] is ignored.
				String str = mListItems.get(position);
				Tag tag = new Tag();
				String[] split = str.split("@,@");
				if (str != null && split.length > 1) {
					String val = split[0];
					String idStr = split[1];
					// Strips the "~" that getFilterList adds to names not starting with a–z.
					if (val.startsWith("~")) {
						val = split[0].substring(1, val.length());
					} else {
						val = split[0];
					}
						tag.TagVal = val;
						tag.TagValId = idStr;
						tag.ImageTagType = 3;
				} else if (str.startsWith("#")) {
					tag.TagVal = str.substring(1, str.length());
					tag.ImageTagType = 3;
				}
				Intent intent = new Intent(BrandListActivity.this,EditTagActivity.class);
				intent.putExtra("tag_result", tag);
				
				// The tag travels back to the caller in the result intent. The activity then
				// closes.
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

		addNewSort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Tag tag = new Tag();
				// addTag mirrors the filter text, as set in afterTextChanged, so this tag carries
				// the user's typed name.
				tag.TagVal = addTag.getText().toString().trim();
				tag.ImageTagType = 3;
				Intent intent = new Intent(BrandListActivity.this,
						EditTagActivity.class);
				intent.putExtra("tag_result", tag);
				// Caching the name makes getFilterList list it as a "#" row next time. It also
				// lets the exact-match check in the text watcher hide the header for it.
				DataHandler.cacheData("branch_cache", tag.TagVal);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		etFilter.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				addTag.setText(s);
				// Exact lookup of the trimmed text in the local brand store.
				List<Branch> brandEq = diaryDao.queryForEq("BrandName", s.toString().trim());
				isEq = brandEq.size() > 0;
				final String str = s.toString();
				// Names the user created earlier also count as exact matches. This comparison is
				// case-sensitive and uses the untrimmed text.
				List<String> cache = DataHandler.getCache("branch_cache");
				for (String cacheItem : cache) {
					 if (TextUtils.equals(cacheItem, s.toString())) {
						isEq = true;
						break;
					}
				}
				
				// The header is offered only for non-empty text with no exact match.
				if (s.length() > 0) {
					headerLayout.setVisibility(isEq ? View.GONE:View.VISIBLE );
				} else {
					headerLayout.setVisibility(View.GONE);
				}
				
				// mAdaptor stays null until the first Populate run shows a non-empty list, so
				// typing before then filters nothing.
				if (mAdaptor != null && str != null) {
					mAdaptor.getFilter().filter(str);
				}
			}
		});
	}

	private class Populate extends AsyncTask<ArrayList<String>, Void, Void> {
		/**
		 * Results are built in lists local to the task and copied into the shared lists only in
		 * onPostExecute, on the UI thread.
		 */
		private final ArrayList<String> listItems = new ArrayList<String>();
		private final ArrayList<Integer> listSectionPos = new ArrayList<Integer>();
		@Override
		protected void onPreExecute() {
			ymtllBranchList.showLoadingView();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(ArrayList<String>... params) {
			listItems.clear();
			listSectionPos.clear();
			// Sorts a copy, so the list that was passed in, which may be listFilter itself, keeps
			// its order.
			ArrayList<String> items = new ArrayList<String>(params[0]);
			if (items.size() > 0) {
				Collections.sort(items, new SortIgnoreCase());
				String prev_section = "";
				for (String current_item : items) {
					String current_section = current_item.substring(0, 1).toUpperCase(Locale.getDefault());
					if (!prev_section.equals(current_section)) {
						listItems.add(current_section);
						listItems.add(current_item);
						// Records where the section row just added sits in listItems.
						listSectionPos.add(listItems.indexOf(current_section));
						prev_section = current_section;
					} else
						listItems.add(current_item);
				}
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			
			// A cancelled task leaves the list that is currently shown unchanged.
			if(!isCancelled()){
				mListItems.clear();
				mListItems.addAll(listItems);
				mListSectionPos.clear();
				mListSectionPos.addAll(listSectionPos);
				if(mListItems.size() <= 0){
					listView.setVisibility(View.GONE);
					ymtllBranchList.showEmptyView();
				}else{
					// Each non-empty result builds a new adapter, so mAdaptor is replaced on every
					// populate.
					setListAdaptor();
					listView.setVisibility(View.VISIBLE);
					ymtllBranchList.showContentView();
				}
			}
			super.onPostExecute(result);
		}
	}

	public class SortIgnoreCase implements Comparator<String> {
		public int compare(String s1, String s2) {
			return s1.compareToIgnoreCase(s2);
		}
	}
	/**
	 * Attaches a new BrandAdapter, a pinned header view and an index bar. All of them share
	 * mListItems and mListSectionPos, and the adapter also receives scroll events.
	 */
	private void setListAdaptor() {
		mAdaptor = new BrandAdapter(this, mListItems, mListSectionPos);
		listView.setAdapter(mAdaptor);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pinnedHeaderView = inflater.inflate(R.layout.section_row_view, listView, false );
		listView.setPinnedHeaderView( pinnedHeaderView );
		IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.index_bar_view, listView, false);
		indexBarView.setData(listView, mListItems, mListSectionPos);
		listView.setIndexBarView(indexBarView);
		listView.setOnScrollListener(mAdaptor);
	}
	
	/**
	 * The index bar is shown only when no filter text is active.
	 */
	private void setIndexBarViewVisibility(String constraint) {
		if(constraint != null && constraint.length() > 0 ){
			listView.setIndexBarVisibility(false);
		}else {
			listView.setIndexBarVisibility(true);
		}
	}
	public class ListFilter extends Filter {
		@SuppressWarnings("unchecked")
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			String constraintStr = constraint.toString().toLowerCase(Locale.getDefault());
			FilterResults result = new FilterResults();
			if (constraint != null && constraint.toString().length() > 0) {
				ArrayList<String> filterItems = new ArrayList<String>();
				synchronized (this) {
					for (String item : listFilter) {
						if (item.toLowerCase(Locale.getDefault()).contains(constraintStr)) {
							filterItems.add(item);
							if (TextUtils.equals(item, constraintStr)) {
								isEq = true;
							}
						}
					}
					result.count = filterItems.size();
					result.values = filterItems;
				}
			} else {
				// An empty constraint returns the listFilter object itself, not a copy.
				synchronized (this) {
					result.count = listFilter.size();
					result.values = listFilter;
				}
			}
			return result;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,FilterResults results) {
			ArrayList<String> filtered = (ArrayList<String>) results.values;
			setIndexBarViewVisibility(constraint.toString());
			// Re-sorts and re-sections the filtered strings, which replaces what the list shows.
			new Populate().execute(filtered);
		}
	}

	private ArrayList<String> getFilterList(List<Branch> branchList ) {
		if(listFilter == null){
			listFilter = new ArrayList<String>();
		}
		listFilter.clear();
		for (Branch branch : branchList) {
			StringBuilder builder = new StringBuilder();
			if (branch == null || StringUtil.isEmpty(branch.BrandName)) {
				continue;
			}
			// The first character of the trimmed, lowercased name decides the "~" prefix. Names
			// starting outside a–z are grouped together under "~".
			if (branch.BrandName.trim().toLowerCase(Locale.getDefault()).charAt(0) >= 'a' && branch.BrandName.trim().toLowerCase(Locale.getDefault()).charAt(0) <= 'z') {
				builder.append(branch.BrandName.trim()).append("@,@").append(branch.BrandId);
				// An alias that is the literal text "null", in any case, is treated as absent.
				if (branch.BrandAlias != null	&& !branch.BrandAlias.equalsIgnoreCase("null")) {
					builder.append("@,@").append(branch.BrandAlias);
				}
				listFilter.add(builder.toString());
			} else {
				builder.append("~").append(branch.BrandName.trim()).append("@,@").append(branch.BrandId);
				if (branch.BrandAlias != null	&& !branch.BrandAlias.equalsIgnoreCase("null")) {
					builder.append("@,@").append(branch.BrandAlias);
				}
				listFilter.add(builder.toString());
			}
		}

		// 将缓存中的新品牌添加到Filter
		List<String> tempList = new ArrayList<String>();
		// Cached new brands are appended with "#" and no id. onItemClick decodes them this way.
		List<String> cache = DataHandler.getCache("branch_cache");

		if (cache != null) {
			for (String cacheStr : cache) {
				tempList.add("#" + cacheStr);
			}
			listFilter.addAll(tempList);	
		}
		// Returns the field itself, which is why Populate sorts a copy of it.
		return listFilter;
	
	}

}
