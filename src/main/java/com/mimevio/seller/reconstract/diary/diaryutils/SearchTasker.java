/*
 * Watches a text field and, on each change, searches the local brand, country and category tables
 * for the typed text in a background AsyncTask. It turns the matches into Tag objects and hands
 * them to postResult on the main thread. All tasks share the three DiaryDao instances built once
 * in the constructor. Each QueryTask also reports whether any table held an exact match, which a
 * subclass receives by overriding postResult.
 */
package com.mimevio.seller.reconstract.diary.diaryutils;

import android.os.AsyncTask;

import com.mimevio.seller.MimevioApplication;
import com.mimevio.seller.reconstract.diary.dao.DiaryDao;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.diary.model.Branch;
import com.mimevio.seller.reconstract.diary.model.Category;
import com.mimevio.seller.reconstract.diary.model.Country;
import com.mimevio.seller.reconstract.diary.model.Tag;

import java.util.LinkedList;
import java.util.List;

public class SearchTasker extends SimpleTextWatcher {

    private DiaryDao<Branch> branchDiaryDao;
    private DiaryDao<Country> countryDiaryDao;
    private DiaryDao<Category> categoryDiaryDao;
    private List<Tag> filterList=new LinkedList<>();

    /**
     * The null checks always succeed on a new object, so each SearchTasker creates its own three
     * DAOs over the application context.
     */
    public SearchTasker() {
        if (branchDiaryDao == null) {
            branchDiaryDao = new DiaryDao<Branch>(MimevioApplication.instance(), Branch.class);
        }
        if (countryDiaryDao == null) {
            countryDiaryDao = new DiaryDao<Country>(MimevioApplication.instance(), Country.class);
        }
        if (categoryDiaryDao == null) {
            categoryDiaryDao = new DiaryDao<Category>(MimevioApplication.instance(), Category.class);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Each change starts a new query task; each task collects its results in its own list.
        filterList.clear();

        synchronized (SearchTasker.class) {
            new QueryTask().execute(s.toString());

        }
    }

    public class QueryTask extends AsyncTask {
        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs the two in order, so
         * each result carries its own query's match flag.
         */
        boolean isEq=false;
        @Override
        protected List<Tag> doInBackground(Object[] params) {
            // The whole current text, passed unchanged to every like and equality query.
            String condition = (String) params[0];
            List<Tag> filterList = new LinkedList<Tag>();
            List<Country> countryList = countryDiaryDao.queryLike("CountryName", condition);
            List<Country> countryList_zh = countryDiaryDao.queryLike("CountryNameZh", condition);
            List<Country> countryListEq_zh = countryDiaryDao.queryForEq("CountryNameZh", condition);//是否完全匹配


            List<Country> countryListEq = countryDiaryDao.queryForEq("CountryName", condition);//是否完全匹配
            List<Branch> branchList = branchDiaryDao.queryLike("BrandName", condition);
            List<Category> categoryList = categoryDiaryDao.queryLike("CategoryName", condition);
            //是否完全匹配
            List<Branch> branchListEq = branchDiaryDao.queryForEq("BrandName", condition);
            List<Category> categoryListEq = categoryDiaryDao.queryForEq("CategoryName", condition);
            // True when the text equals a brand name, a category name, or a country name in either
            // language field; the like results do not affect it.
            isEq=(branchListEq.size()+countryListEq.size()+categoryListEq.size()+countryListEq_zh.size()>0);
            // 标签类型：1 国家，2 分类，3 品牌
            for (Branch branch : branchList) {
                Tag filterTag = new Tag(branch.BrandId+"", branch.BrandName, 3);
                filterList.add(filterTag);
            }
            for (Country country : countryList) {
                Tag filterTag = new Tag(country.CountryId + "", country.CountryName, 1);
                filterList.add(filterTag);
            }
            for (Country country : countryList_zh) {
                Tag filterTag = new Tag(country.CountryId + "", country.CountryNameZh, 1);
                filterList.add(filterTag);
            }
            for (Category category : categoryList) {
                Tag filterTag = new Tag(category.CategoryId + "", category.CategoryName, 2);
                filterList.add(filterTag);
            }

            // Result order is brands, then countries by CountryName, then countries by
            // CountryNameZh, then categories, each id turned into a string for Tag.
            return filterList;
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // With the raw AsyncTask type the result arrives as Object and is cast back; a null
            // result becomes an empty list, so postResult never gets null.
            List<Tag> tagList = (List<Tag>) o;
            if (tagList == null) {
                tagList = new LinkedList<Tag>();
            }
           postResult(isEq,tagList);
        }
    }
    /**
     * Empty by default; subclasses override it to receive, on the main thread, the exact-match
     * flag and tag list of each finished query.
     */
    public  void  postResult(boolean isEq,List<Tag> tagList){}
}
