/*
 * Lets the user pick a brand from a sorted list with pinned one-letter section headers, an index
 * bar and a text filter. Each fetched brand is encoded as key letter + name + "@,@" + id in
 * listFilter. Populate sorts these strings on a worker thread, puts a header before each new first
 * letter and records the header positions, then swaps the lists in on the main thread and builds a
 * new adapter. Filtering runs Populate again on the matching strings. Tapping a brand row turns
 * its string into a Tag, posts it on EventBus and closes the screen.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.app.Activity;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.web.BridgeEnum;
import com.mimevio.seller.reconstract.diary.adapter.BrandAdapter;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.manager.DiaryManager;
import com.mimevio.seller.reconstract.diary.model.DiaryBrand;
import com.mimevio.seller.reconstract.diary.model.Tag;
import com.mimevio.seller.reconstract.diary.view.IndexBarView;
import com.mimevio.seller.reconstract.diary.view.PinnedHeaderListView;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.loading_layout.YMTLoadingLayout;
import com.tortanix.framework.web.model.WebBusItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

public class DiaryBrandActivity extends Activity {

  @InjectView(R.id.iv_cancel)
  ImageView ivCancel;
  @InjectView(R.id.et_filter)
  EditText etFilter;
  @InjectView(R.id.list_view)
  PinnedHeaderListView listView;

  BrandAdapter mAdaptor;
  /**
   * mListItems holds header rows and brand rows in display order; mListSectionPos holds the
   * indexes of the header rows. Each Populate run replaces both lists.
   */
  ArrayList<Integer> mListSectionPos;
  ArrayList<String> mListItems;
  /**
   * Every encoded brand from the fetch, unsorted; getFilterList refills it and ListFilter searches
   * it.
   */
  private ArrayList<String> listFilter;
  @InjectView(R.id.ymtll_branch_list)
  YMTLoadingLayout ymtllBranchList;

  private HashSet<String> set = new HashSet<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_brand_diary_layout);
    ButterKnife.inject(this);
    mListSectionPos = new ArrayList<Integer>();
    mListItems = new ArrayList<String>();
    initData();
    initEvent();
  }


  private void initEvent() {
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mListItems, header rows included. A header such as "A" has no
        // separator, splits into one part, and the tap is ignored.
        String filter = mListItems.get(position);
        String[] labs = filter.split("@,@");
        Tag tag = new Tag();
        if (labs.length > 1) {
          // The row is key letter + name: the name is all that follows the key.
          tag.TagVal = labs[0].substring(1);
          // For "NNike@,@12", labs is ["NNike", "12"], so TagVal is "Nike" and TagValId is "12".
          tag.TagValId = labs[1];
          tag.ImageTagType = 3;
          // The page that asked (bridge noteBrand) gets the brand the way a chosen image reaches it.
          EventBus.getDefault().post(new WebBusItem(BridgeEnum.noteBrand.getType(), tag));
          finish();
        }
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
  protected void onPostCreate(Bundle savedInstanceState) {
    etFilter.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String editStr = s.toString();
        // Filtering starts only once an adapter exists, which is after the first non-empty
        // Populate; empty text is passed on too.
        if (mAdaptor != null && editStr != null) {
          mAdaptor.getFilter().filter(editStr);
        }
      }
    });
    super.onPostCreate(savedInstanceState);
  }


  /**
   * Runs after every non-empty Populate, so each run builds a new adapter, pinned header and index
   * bar over the lists just swapped in. The adapter is also set as the list's scroll listener.
   */
  private void setListAdaptor() {
    mAdaptor = new BrandAdapter(this, mListItems, mListSectionPos);
    listView.setAdapter(mAdaptor);

    LayoutInflater inflater =
        (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
    View pinnedHeaderView = inflater.inflate(R.layout.section_row_view, listView, false);
    listView.setPinnedHeaderView(pinnedHeaderView);

    IndexBarView indexBarView = (IndexBarView) inflater.inflate(R.layout.index_bar_view, listView, false);
    indexBarView.setData(listView, mListItems, mListSectionPos);
    listView.setIndexBarView(indexBarView);
    listView.setOnScrollListener(mAdaptor);
  }

  /**
   * Hides the index bar while filter text is present and shows it again when the text is empty.
   */
  private void setIndexBarViewVisibility(String text) {
    if (text != null && text.length() > 0)
      listView.setIndexBarVisibility(false);
    else
      listView.setIndexBarVisibility(true);
  }

  private void initData() {
    // ymtllBranchList is passed to the request along with the callback; a null result or a failure
    // never starts Populate.
    DiaryManager.getInstance().getDiaryBrand(new YMTApiCallback() {
      @Override
      public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (obj != null) {
          List<DiaryBrand> result = (List<DiaryBrand>) obj;
          new Populate().execute(getFilterList(result));
        }
      }

      @Override
      public void onFailed(YMTAPIStatus status) {
        super.onFailed(status);
      }

    }, ymtllBranchList);
  }

  private ArrayList<String> getFilterList(List<DiaryBrand> result) {
    if (listFilter == null) {
      listFilter = new ArrayList<String>();
    }
    listFilter.clear();
    for (DiaryBrand brand : result) {
      StringBuilder brandListBuilder = new StringBuilder();
      brandListBuilder.append(TextUtils.isEmpty(brand.Key) ? "Z" : brand.Key)
          .append(brand.BrandName.trim())
          .append("@,@").append(brand.BrandId);
      listFilter.add(brandListBuilder.toString());
    }
    return listFilter;
  }

  public class SortIgnoreCase implements Comparator<String> {
    public int compare(String o1, String o2) {
      // Comparing whole strings orders rows by key letter first, then by name.
      return o1.compareToIgnoreCase(o2);
    }
  }

  private class Populate extends AsyncTask<ArrayList<String>, Void, Void> {
    // Built on the worker into new lists; onPostExecute swaps them in on the main thread, so the
    // adapter never reads lists that are being refilled.
    private final ArrayList<String> items = new ArrayList<String>();
    private final ArrayList<Integer> sectionPos = new ArrayList<Integer>();

    @Override
    protected void onPreExecute() {
      ymtllBranchList.showLoadingView();
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(ArrayList<String>... params) {
      // The input is copied because it can be listFilter itself, which ListFilter searches;
      // sorting the copy leaves that list in its original order.
      ArrayList<String> filterList = new ArrayList<String>(params[0]);
      if (filterList.size() > 0) {
        Collections.sort(filterList, new SortIgnoreCase());

        // Starts as "", so the first item always opens a section.
        String prev_section = "";
        String current_section;
        for (String current_item : filterList) {
          current_section =
              current_item.substring(0, 1).toUpperCase(Locale.getDefault());
          if (!prev_section.equals(current_section)) {
            // Section
            items.add(current_section);

            // Item
            items.add(current_item);

            // Example: sorted ["ANike@,@1", "BAdidas@,@2", "BBoss@,@3"] gives items ["A",
            // "ANike@,@1", "B", "BAdidas@,@2", "BBoss@,@3"] and sectionPos [0, 2].
            sectionPos.add(items.indexOf(current_section));

            prev_section = current_section;
          } else {
            // Item
            items.add(current_item);
          }
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      // A cancelled run leaves the shown lists unchanged.
      if (!isCancelled()) {
        mListItems = items;
        mListSectionPos = sectionPos;
        // If there are no brands, or no filter matches, the list is hidden and the empty view is
        // shown; a later non-empty run shows the list again.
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
      String filterString = constraint.toString().toLowerCase(Locale.getDefault());

      FilterResults results = new FilterResults();
      if (constraint != null && constraint.toString().length() > 0) {
        ArrayList<String> filterList = new ArrayList<String>();

        synchronized (this) {
          for (String filterableString : listFilter) {
            // Case-insensitive substring match over the whole encoded string, so the key and the
            // id can match as well as the name; "12" matches "NNike@,@12".
            if (filterableString.toLowerCase(Locale.getDefault()).contains(filterString)) {
              filterList.add(filterableString);
            }
          }

          results.values = filterList;
          results.count = filterList.size();
        }
      } else {
        synchronized (this) {
          // Empty text returns every brand. listFilter itself is passed on, and Populate copies it
          // before sorting.
          results.values = listFilter;
          results.count = listFilter.size();
        }
      }

      return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      ArrayList<String> filteredObjects = (ArrayList<String>) results.values;
      setIndexBarViewVisibility(constraint.toString());

      // Rebuilds the sections, their positions and the adapter from the matches.
      new Populate().execute(filteredObjects);
    }
  }
}
