/*
 * Lets the user pick a category or type a new one, and returns it as a Tag with ImageTagType 2.
 * Categories from DiaryManager.getCategory fill a CategoryAdapter, with names from
 * "category_cache" placed in front of them. Typing searches the local DiaryDao store with a like
 * query and an exact query, adds matching cached names, and replaces the adapter's contents. The
 * header offering a new category is shown only when nothing matches exactly. Clearing the text
 * restores the full fetched list. A typed new name is cached, so it appears at the top of later
 * lists.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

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
	
	private CategoryAdapter categoryAdapter;
	/**
	 * The full list shown when the filter text is blank. It stays null until getCategory succeeds.
	 */
	private List<Category> categoryList;
	DiaryDao<Category> diaryDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_layout);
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
		diaryDao = new DiaryDao<Category>(this,Category.class);
		DiaryManager.getInstance().getCategory(new YMTApiCallback(){

			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				// The cast is unchecked, and handleData inserts into this same list object.
				handleData((List<Category>)data);
			}

			@Override
			public void onFailed(YMTAPIStatus status) {
				super.onFailed(status);
			}
			
		}, ymtLoadingLayout);
	}
	
	private void handleData(List<Category> data) {
		List<String> cache = DataHandler.getCache("category_cache");
		if (cache != null) {

			// Cached names are inserted at indexes 0 to n-1 in cache order, ahead of the fetched
			// ones. For example, cache [x, y] with data [A, B] gives [x, y, A, B]. These entries
			// have no CategoryId set.
			for (int i = 0; i < cache.size(); i++) {
				Category category = new Category();

				category.CategoryName = cache.get(i);
				data.add(i,category);
			}
		}
		
		categoryList = data;
		categoryAdapter.setCategories(categoryList);
	}

	private void initEvent() {
		addNewSort.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CategoryListActivity.this, EditTagActivity.class);
				Tag tag = new Tag();
				// addTag mirrors the filter text, so this tag carries the user's typed name.
				tag.TagVal = addTag.getText().toString().trim();
				tag.ImageTagType = 2;
				intent.putExtra("tag_result", tag);
				setResult(RESULT_OK, intent);
				List<String> cache = DataHandler.getCache("category_cache");
				if (cache == null) {
					cache = new ArrayList<String>();
				}
				// A name is cached only once. A null cache is replaced by an empty list so this
				// check still runs.
				if (!cache.contains(tag.TagVal)) {
					DataHandler.cacheData("category_cache", tag.TagVal);
				}
				
				finish();
			}
		});
		listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(CategoryListActivity.this, EditTagActivity.class);
				Tag tag = new Tag();
				tag.ImageTagType = 2;
				Category category = (Category) parent.getItemAtPosition(position);
				tag.TagVal = category.CategoryName;
				// Turns the id into a string. Cached entries keep Category's default id.
				tag.TagValId = category.CategoryId + "";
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

		etFilter.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				addTag.setText(s.toString());
				if (s.toString().trim().length() > 0) {
				   // Cached names equal to the trimmed text are added to both lists. Names
				   // containing it, ignoring case, go only to the like list. For example, the text
				   // "bag" with a cached "Bag" adds "Bag" only to category, because
				   // TextUtils.equals is case-sensitive.
				   List<Category> category = diaryDao.queryLike("CategoryName", s.toString().trim());
				   List<Category> categoryEq = diaryDao.queryForEq("CategoryName", s.toString().trim());
				   List<String> cache = DataHandler.getCache("category_cache");
				   for (String cacheItem : cache) { 
					   if (TextUtils.equals(cacheItem, s.toString().trim())) {
						   Category categoryCache = new Category();
						   categoryCache.CategoryName = cacheItem;
						   categoryEq.add(categoryCache);
						   category.add(categoryCache);
					   } else {
						   if (cacheItem.toLowerCase().contains(s.toString().trim().toLowerCase())) {
							   Category categoryCache = new Category();
							   categoryCache.CategoryName = cacheItem;
							   category.add(categoryCache);
						   }
					   }
				   }
				   categoryAdapter.setCategories(category);
				   // Any exact match, from the store or the cache, hides the header.
				   categoryHeader.setVisibility(categoryEq.size() > 0 ?  View.GONE  : View.VISIBLE);
				   // The empty view appears only when both queries and the cache found nothing.
				   if (category.size() + categoryEq.size() > 0) {
					    ymtLoadingLayout.showContentView();
					} else {
						ymtLoadingLayout.showEmptyView();
					}
				} else {
					// Blank or whitespace-only text restores the full list and hides the header.
					ymtLoadingLayout.showContentView();
					categoryHeader.setVisibility(View.GONE);
					categoryAdapter.setCategories(categoryList);
				}
			}
		});
	}

}
