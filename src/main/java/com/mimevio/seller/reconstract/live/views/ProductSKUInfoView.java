/*
 * Lists a product's SKU options as one small text row per option name. setSKUInfoData clears the
 * old rows and, for a non-empty list, initViews asks getParsedCatalog for a name-to-values map.
 * doParseTask splits each catalog string into name:value pairs and gathers the values for each
 * name in sorted sets, and getParsedCatalog joins each set into one string. Rows follow HashMap
 * key order, so their order is not fixed.
 */
package com.mimevio.seller.reconstract.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class ProductSKUInfoView extends LinearLayout {

  Context mContext;
  /**
   * Format pattern filled with the option name first, then its joined values.
   */
  String skuInfo = "商品%s：%s";

  public ProductSKUInfoView(Context context) {
    super(context);
    mContext = context;
    setOrientation(VERTICAL);
  }

  public ProductSKUInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    setOrientation(VERTICAL);
  }

  public void setSKUInfoData(List<Product.Catalog> catalogs) {
    // Cleared first, so a null or empty list leaves no stale rows.
    removeAllViews();

    if (catalogs == null || catalogs.size() == 0)
      return;

    initViews(catalogs);

  }

  public void initViews(List<Product.Catalog> catalogs) {
    HashMap<String, String> skuInfos = getParsedCatalog(catalogs);

    for (String key : skuInfos.keySet()) {
      //动态生成TextView
      TextView textView = new TextView(mContext);
      textView.setText(String.format(skuInfo, key, skuInfos.get(key)));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      textView.setTextColor(mContext.getResources().getColor(R.color.c6));
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      addView(textView, lp);
    }

  }

  public HashMap<String, String> getParsedCatalog(List<Product.Catalog> oriCatalogs) {
    HashMap<String, TreeSet<String>> tmpCatalogs = new HashMap<String, TreeSet<String>>();
    HashMap<String, String> catalogs = new HashMap<String,String>();

    for (Product.Catalog catalog : oriCatalogs) {
      // A malformed catalog throws inside doParseTask and is skipped, but any pairs it added
      // before failing remain.
      try {
        doParseTask(catalog.Catalog, tmpCatalogs);
      } catch (Exception e) {
      }
    }
    for (String key : tmpCatalogs.keySet()) {
      StringBuffer combinedValueSB = new StringBuffer();
      for (String value : tmpCatalogs.get(key)) {
        combinedValueSB.append(value).append(", ");
      }
      // Drops the comma of the final ", " and keeps its space: {Blue, Red} builds "Blue, Red, "
      // and ends as "Blue, Red ".
      combinedValueSB.deleteCharAt(combinedValueSB.length()-2);
      catalogs.put(key, combinedValueSB.toString());
    }

    return catalogs;
  }

  /**
   * The greedy ".*@+" strips everything up to the last '@', so id@Color:Red,Size:L leaves
   * Color:Red,Size:L, which then splits into two pairs.
   */
  public void doParseTask(String oriStr, HashMap<String, TreeSet<String>> tmpCatalogs) {
    //去除@及之前的前缀
    String[] splits = oriStr.replaceFirst(".*@+", "").split(",");

    // Each comma part must hold a colon; a part like Size with none throws on [1], which ends this
    // catalog. Text after a second colon is dropped.
    for (int i = 0; i < splits.length; i++) {
     //重复过滤
      String key = splits[i].split(":")[0];
      String value = splits[i].split(":")[1];

      // The TreeSet keeps one sorted copy of each value, so Red seen in two catalogs appears once.
      if(!tmpCatalogs.containsKey(key)){
        TreeSet<String> uniqueValue = new TreeSet<String>();
        uniqueValue.add(value);
        tmpCatalogs.put(key,uniqueValue);
      }else {
        tmpCatalogs.get(key).add(value);
      }
    }

  }
}
