/*
 * Shows a filterable list of categories and returns the one the user picks, or a newly typed name,
 * to the caller as a Tag result. Server categories come from DiaryManager, with names from the
 * local category_cache put in front of them. Typing in the filter box queries DiaryDao and the
 * cache for partial and exact matches. When nothing matches exactly, a header offers the typed
 * text as a new entry. Both ways of picking put a Tag with ImageTagType 2 under tag_result, set
 * RESULT_OK and finish.
 */
package com.mimevio.seller.reconstract.diary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.adapter.CategoryAdapter;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.diaryutils.DataHandler;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.Category;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类目列表
 * 
 */
public class CategoryListActivity extends BaseActivity {

	@InjectView(R.id.iv_cancel)
	ImageView ivCancel;
	@InjectView(R.id.et_filter)
	EditText etFilter;
	@InjectView(R.id.list_category)
	ListView listCategory;
	@InjectView(R.id.ymtll_category_list)
	YMTLoadingLayout ymtLoadingLayout;
	@InjectView(R.id.add_tag)
	TextView addTag;
	@InjectView(R.id.add_new_sort)
	TextView addNewSort;
	@InjectView(R.id.category_header)
	RelativeLayout categoryHeader;

	/**
	 * The full unfiltered list from the last successful load, restored when the filter is cleared;
	 * it is null until the request succeeds.
	 */
	private List<Category> categoryList;
	private CategoryAdapter categoryAdapter;
	DiaryDao<Category> diaryDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_layout);
		// Views must be bound before initView and initEvent use them. initData runs last because
		// its callback fills the adapter created in initView.
		ButterKnife.inject(this);
		initView();
		initEvent();
		initData();
	}

	private void initView() {
		categoryHeader.setVisibility(View.GONE);
		categoryAdapter = new CategoryAdapter(this);
		listCategory.setAdapter(categoryAdapter);
	}

	private void initData() {
		diaryDao = new DiaryDao<Category>(this, Category.class);
		// On failure nothing is handed to the adapter, so the list stays empty.
		DiaryManager.getInstance().getCategory(new YMTApiCallback() {
			@Override
			public void onSuccess(Object object) {
				super.onSuccess(object);
				handleData((List<Category>) object);
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
			}

		}, this.ymtLoadingLayout);
	}

	private void handleData(List<Category> category){
		// Cached names are inserted at the front in cache order: with cache [a, b] and server [x],
		// the list becomes [a, b, x]. The server's list object is itself changed and kept.
		List<String> cacheCategories = DataHandler.getCache("category_cache");
		if(cacheCategories != null){
			for (int i = 0; i < cacheCategories.size(); i++) {
				Category cc = new Category();
				cc.CategoryName = cacheCategories.get(i);
				category.add(i, cc);
			} 
		}
		this.categoryList = category;
		categoryAdapter.setCategories(categoryList);
	}
	
	private void initEvent() {
		addNewSort.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CategoryListActivity.this, EditTagActivity.class);
				Tag tag = new Tag();
				// addTag mirrors the raw filter text, so this is the typed text, trimmed.
				tag.TagVal = addTag.getText().toString().trim();
				tag.ImageTagType = 2;
				intent.putExtra("tag_result", tag);
				setResult(Activity.RESULT_OK, intent);
				
				List<String> cacheCategories = DataHandler.getCache("category_cache");
				if(cacheCategories == null){
					cacheCategories = new ArrayList<String>();
				}
				// A name is cached only if getCache did not already return it. With no cache yet,
				// the empty list lets any name through.
				if(!cacheCategories.contains(tag.TagVal)){
					DataHandler.cacheData("category_cache", tag.TagVal);
				}
				finish();
			}
		});

		listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CategoryListActivity.this, EditTagActivity.class);
				Tag tag = new Tag();
				tag.ImageTagType = 2;
				Category c = (Category) parent.getItemAtPosition(position);
				tag.TagVal = c.CategoryName;
				tag.TagValId = c.CategoryId + "";

				intent.putExtra("tag_result", tag);
				setResult(Activity.RESULT_OK, intent);
				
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

		etFilter.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				addTag.setText(s.toString());
				// Blank or all-space text restores the full list and hides the header. Otherwise,
				// local partial and exact matches are gathered.
				if (s.toString().trim().length() > 0) {
					List<Category> list = diaryDao.queryLike("CategoryName", s.toString().trim());
					List<Category> sames = diaryDao.queryForEq("CategoryName", s.toString().trim());
					List<String> cacheCategories = DataHandler.getCache("category_cache");
					if(cacheCategories != null){
						// A cached name equal to the query counts as both an exact and a partial
						// match. Any other cached name goes only into the partial list, and only
						// if it passes a case-insensitive contains test. So for the query "tea", a
						// cached "Green Tea" is listed, while a cached "tea" also hides the
						// header.
						for(String cc:cacheCategories){
							if(TextUtils.equals(cc, s.toString().trim())){
								Category cci = new Category();
								cci.CategoryName = cc;
								sames.add(cci);
								list.add(cci);
								continue ;
							}
							if(cc.toLowerCase().contains(s.toString().trim().toLowerCase())){
								Category cci = new Category();
								cci.CategoryName = cc;
								list.add(cci);
							}
						}
					}
					
					categoryAdapter.setCategories(list);
					// The header offering the typed text as a new category shows only when neither
					// the database nor the cache holds an exact match.
					categoryHeader.setVisibility(sames.size() > 0 ? View.GONE : View.VISIBLE);

					// The sum is only tested against zero: any hit shows the content view, and no
					// hit shows the empty view.
					if ((list.size() + sames.size()) > 0) {
						ymtLoadingLayout.showContentView();
					} else {
						ymtLoadingLayout.showEmptyView();
					}
				} else {
					ymtLoadingLayout.showContentView();
					categoryHeader.setVisibility(View.GONE);
					categoryAdapter.setCategories(categoryList);
				}
			}
		});
	}
}
