/*
 * Shows a searchable, sectioned list of brands and returns the chosen or newly typed brand to the
 * caller as a Tag under "tag_result". initData fetches the brands, and getFilterList encodes each
 * one as "name@,@id", adding "@,@alias" when there is an alias. Populate sorts that list off the
 * UI thread, inserts one-character section rows, and refills mListItems and mListSectionPos, which
 * the adapter and index bar share. Typing in the filter checks the database and the "branch_cache"
 * list to decide whether the "new brand" header shows, then runs the adapter's filter. A click
 * decodes the row back into a Tag and finishes.
 */
package com.mimevio.seller.reconstract.diary.ui;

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
import com.mimevio.seller.reconstract.diary.ui.activity.EditTagActivity;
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

public class BrandListActivity extends BaseActivity {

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
	 * mListItems holds the displayed rows, section rows included, and mListSectionPos holds the
	 * indexes of those section rows. The adapter and index bar receive these same instances, so
	 * they are only ever refilled in place. listFilter is the full unsorted source list.
	 */
	BrandAdapter mAdaptor;
	ArrayList<String> mListItems;
	ArrayList<Integer> mListSectionPos;
	private ArrayList<String> listFilter;
	DiaryDao<Branch> diaryDao;

	// 输入关键词是否和品牌名相等
	boolean isEq = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_branch_layout);
		ButterKnife.inject(this);
		// The header offering a new brand stays hidden until the typed text matches no known
		// brand.
		headerLayout.setVisibility(View.GONE);
		// Both lists must exist before the first Populate finishes, because its onPostExecute
		// clears and refills them.
		mListSectionPos = new ArrayList<>();
		mListItems = new ArrayList<>();

		initView();
		initData();
		initEvent();
	}

	private void initView() {
		addNewSort.setText("使用新品牌");
	}

	private void initData() {
		// The loading layout is passed along with the request. If the data is null, nothing is
		// populated, and a failure only reaches the base callback.
		DiaryManager.getInstance().getBrand(new YMTApiCallback() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				if (data != null) {
					List<Branch> branchList = (List<Branch>) data;
					new Populate().execute(getFilterList(branchList));
				}
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
			}
		}, ymtllBranchList);
		diaryDao = new DiaryDao<>(this, Branch.class);
	}

	private void initEvent() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mListItems directly, section rows included. For example,
				// "Alpha@,@12" gives TagVal "Alpha" and TagValId "12", "~9Star@,@45" gives
				// "9Star", and the cached "#Beta" gives "Beta" with no id.
				String str = mListItems.get(position);
				Tag tag = new Tag();
				// A third part, the alias, is present for some items but is ignored here.
				String[] split = str.split("@,@");

				if (str != null && split.length > 1) {
					String val = split[0];
					String idStr = split[1];
					// Strips the "~" that getFilterList puts before names not starting with a
					// letter from a to z.
					if (val.startsWith("~")) {
						val = split[0].substring(1, val.length());
					} else {
						val = split[0];
					}

					tag.TagVal = val;
					tag.TagValId = idStr;
					tag.ImageTagType = 3;
				} else {
					// 缓存的品牌
					if (str.startsWith("#")) {
						tag.TagVal = str.substring(1, str.length());
						tag.ImageTagType = 3;
					}
				}
				Intent intent = new Intent(BrandListActivity.this, EditTagActivity.class);
				// The caller receives the Tag under "tag_result" with RESULT_OK.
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
		// Uses the text mirrored into addTag and saves it under "branch_cache", so the next list
		// shows it as a "#" entry.
		addNewSort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tag tag = new Tag();
				tag.TagVal = addTag.getText().toString().trim();
				tag.ImageTagType = 3;
				Intent intent = new Intent(BrandListActivity.this, EditTagActivity.class);
				intent.putExtra("tag_result", tag);
				DataHandler.cacheData("branch_cache", tag.TagVal);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		etFilter.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors the typed text so the new-brand button can read it back.
				addTag.setText(s);
				// isEq becomes true if the DAO finds a BrandName equal to the trimmed text, or if
				// a cached name equals the untrimmed text. For example, "Alpha " matches the
				// database entry "Alpha" but not the cached "Alpha".
				List<Branch> eqList = diaryDao.queryForEq("BrandName", s.toString().trim());
				isEq = eqList.size() > 0;
				String str = s.toString();
				List<String> cacheList = DataHandler.getCache("branch_cache");
				for (String item : cacheList) {
					if (TextUtils.equals(item, s.toString())) {
						isEq = true;
						break;
					}
				}

				// The header appears only for non-empty text that has no exact match.
				if (s.length() > 0) {
					headerLayout.setVisibility(isEq ? View.GONE : View.VISIBLE);
				} else {
					headerLayout.setVisibility(View.GONE);
				}
				// Filtering waits until the first Populate has built the adapter.
				if (mAdaptor != null && str != null) {
					mAdaptor.getFilter().filter(str);
				}
			}
		});

	}

	/**
	 * Runs after every non-empty Populate and builds a fresh adapter, pinned header and index bar
	 * each time. All of them share the two list instances, and the adapter also serves as the
	 * scroll listener.
	 */
	private void setListAdaptor() {
		mAdaptor = new BrandAdapter(this, mListItems, mListSectionPos);
		listView.setAdapter(mAdaptor);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Attach Pinned header view
		View pinnedHeaderView = inflater.inflate(R.layout.section_row_view, listView, false);
		listView.setPinnedHeaderView(pinnedHeaderView);

		// Attach Index Bar view
		IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.index_bar_view, listView, false);
		indexBarView.setData(listView, mListItems, mListSectionPos);
		listView.setIndexBarView(indexBarView);
		listView.setOnScrollListener(mAdaptor);

	}

	/**
	 * The index bar is hidden while the filter text is non-empty and shown again when it is empty.
	 */
	private void setIndexBarViewVisibility(String charSequence) {

		if (charSequence != null && charSequence.length() > 0) {
			listView.setIndexBarVisibility(false);
		} else {
			listView.setIndexBarVisibility(true);
		}
	}

	/**
	 * Builds its results in private lists on the worker thread. Only onPostExecute, on the UI
	 * thread, copies them into the shared lists.
	 */
	private class Populate extends AsyncTask<ArrayList<String>, Void, Void> {
		private final ArrayList<String> newItems = new ArrayList<>();
		private final ArrayList<Integer> newSectionPos = new ArrayList<>();

		@Override
		protected void onPreExecute() {
			ymtllBranchList.showLoadingView();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(ArrayList<String>... params) {
			ArrayList<String> items = new ArrayList<>(params[0]);
			if (items.size() > 0) {
				// Sorts a copy of the caller's list. Ignoring case, '#' sorts before letters and
				// '~' after them, so cached and non-letter brands form their own sections.
				Collections.sort(items, new SortIgnoreCase());
				String prev_section = "";
				String current_section = "";
				for (String current_item : items) {
					// The section key is the uppercased first character. For example, sorted
					// ["#Beta","alpha","Avon","~9Star"] gives rows
					// ["#","#Beta","A","alpha","Avon","~","~9Star"] with section positions
					// [0,2,5].
					current_section = current_item.substring(0, 1).toUpperCase(Locale.getDefault());
					if (!prev_section.equals(current_section)) {
						newItems.add(current_section);
						newItems.add(current_item);
						newSectionPos.add(newItems.indexOf(current_section));
						prev_section = current_section;
					} else {
						newItems.add(current_item);
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A cancelled task leaves the shared lists as they were.
			if (!isCancelled()) {
				mListItems.clear();
				mListItems.addAll(newItems);
				mListSectionPos.clear();
				mListSectionPos.addAll(newSectionPos);
				// An empty result shows the loading layout's empty view in place of the list.
				if (mListItems.size() <= 0) {
					listView.setVisibility(View.GONE);
					ymtllBranchList.showEmptyView();
				} else {
					setListAdaptor();
					listView.setVisibility(View.VISIBLE);
					ymtllBranchList.showContentView();
				}
			}

			super.onPostExecute(result);
		}
	}

	public class ListFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			String prefixString = constraint.toString().toLowerCase(Locale.getDefault());

			final FilterResults results = new FilterResults();

			if (constraint != null && constraint.toString().length() > 0) {
				final ArrayList<String> filterItems = new ArrayList<String>();

				synchronized (this) {
					for (final String item : listFilter) {
						if (item.toLowerCase(Locale.getDefault()).contains(prefixString)) {
							filterItems.add(item);
							// isEq is set only when the whole stored item equals the lowercased
							// text.
							if (TextUtils.equals(item, prefixString)) {
								isEq = true;
							}
						}
					}
					results.count = filterItems.size();
					results.values = filterItems;
				}
			} else {
				synchronized (this) {
					results.count = listFilter.size();
					results.values = listFilter;
				}
			}

			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, final FilterResults results) {
			final ArrayList<String> filtered = (ArrayList<String>) results.values;
			setIndexBarViewVisibility(constraint.toString());
			new Populate().execute(filtered);
		}
	}

	/**
	 * Orders strings with String.compareToIgnoreCase, which is the order Populate's sections rely
	 * on.
	 */
	public class SortIgnoreCase implements Comparator<String> {
		@Override
		public int compare(String o1, String o2) {
			return o1.compareToIgnoreCase(o2);
		}
	}

	/**
	 * Refills the shared listFilter with API brands first, then cached new brands as "#name".
	 * Populate later sorts a copy of this list.
	 */
	private ArrayList<String> getFilterList(List<Branch> branchList) {

		if (listFilter == null) {
			listFilter = new ArrayList<String>();
		}
		listFilter.clear();

		for (Branch branch : branchList) {
			StringBuilder builder = new StringBuilder();

			// Names whose trimmed, lowercased first character lies from a to z are stored plainly,
			// and other names get a "~" prefix. For example, "Alpha" with id 12 and alias "Al"
			// becomes "Alpha@,@12@,@Al". An alias equal to "null" in any case is dropped.
			if (branch.BrandName.trim().toLowerCase(Locale.getDefault()).charAt(0) >= 'a'
					&& branch.BrandName.trim().toLowerCase(Locale.getDefault()).charAt(0) <= 'z') {
				builder.append(branch.BrandName.trim()).append("@,@").append(branch.BrandId);
				if (branch.BrandAlias != null && !branch.BrandAlias.equalsIgnoreCase("null")) {
					builder.append("@,@").append(branch.BrandAlias);
				}
				listFilter.add(builder.toString());
			} else {
				builder.append("~").append(branch.BrandName.trim()).append("@,@").append(branch.BrandId);
				if (branch.BrandAlias != null && !branch.BrandAlias.equalsIgnoreCase("null")) {
					builder.append("@,@").append(branch.BrandAlias);
				}
				listFilter.add(builder.toString());
			}

		}
		List<String> tempList = new ArrayList<>();
		List<String> cacheList = DataHandler.getCache("branch_cache");
		// With no cache, the list holds only the API brands.
		if (cacheList != null) {
			for (String item : cacheList) {
				tempList.add("#" + item);
			}
			listFilter.addAll(tempList);
		}

		return listFilter;
	}
}
