/*
 * Models one brand, with a name, an English name, aliases, a usage count and sale flags, and
 * supplies the matching logic for brand search. accept decides whether a lowercased key appears in
 * any name or alias, and bulidSortFactor scores how well it matches. getBrandNames and
 * getBrandNamesSpan build the text shown in lists. Equality depends only on BrandId.
 */
package com.mimevio.seller.reconstract.product.brand.model;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.mimevio.seller.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌模型
 */
public class BrandEntity implements Serializable, Comparable<BrandEntity> {
    /**
     * 其他品牌的ID
     */
    public static final String OTHER_BRAND_ID = "11702";

    /**
     * Gson keeps this default when the JSON omits the id, so equals and getBrandNamesSpan have a
     * value to compare.
     */
    public String BrandId = "0";
    public String BrandName;
    public String BrandEnName;
    public boolean IsAllowed = true;
    public boolean IsRestrained;// 注册地是否限制销售
    /**
     * Usage count: bulidSortFactor adds it to the match bonus, and
     * BrandController.updateSortFactor increments it.
     */
    public long Sort;// 品牌排序
    /**
     * Private and possibly null after deserialization; read it through getAlias.
     */
    private List<BrandAlias> Alias;

    public BrandEntity() {
    }

    public BrandEntity(String name) {
        BrandName = name;
    }

    public BrandEntity(String id, String name) {
        BrandId = id;
        BrandName = name;
    }

    public static final class BrandAlias implements Serializable {
        public String AliasName;
    }

    /**
     * 计算品牌匹配法则
     */
    public long bulidSortFactor(String key) {
        // An exact match gets the larger bonus and a prefix match the smaller one, so exact
        // matches rank higher while Sort stays small. For Sort 5, an exact match gives 4294967299,
        // a prefix match 2147483652, and no match 5.
        long factor = Sort;
        // 完全匹配
        if ((!TextUtils.isEmpty(BrandName) && BrandName.equalsIgnoreCase(key))
                || (!TextUtils.isEmpty(BrandEnName) && BrandEnName.equalsIgnoreCase(key))) {
            factor = Sort + 4294967294L;
        }
        // 前缀匹配
        else if ((!TextUtils.isEmpty(BrandName) && BrandName.toLowerCase().startsWith(key))
                || (!TextUtils.isEmpty(BrandEnName) && BrandEnName.toLowerCase().startsWith(key))) {
            // startsWith compares the lowercased name with the key as given, so a key with
            // uppercase letters never matches by prefix; brandsFilter lowercases it first.
            factor = Sort + 2147483647L;
        }
        // 别名
        else if (!getAlias().isEmpty()) {
            // Aliases are checked only when neither name matched. The first alias that matches
            // exactly or by prefix decides the score, so an earlier prefix alias wins over a later
            // exact one.
            for (BrandAlias alias : getAlias()) {
                if (!TextUtils.isEmpty(alias.AliasName)) {
                    if (alias.AliasName.equalsIgnoreCase(key)) {
                        factor = Sort + 4294967294L;
                        break;
                    } else if (alias.AliasName.toLowerCase().startsWith(key)) {
                        factor = Sort + 2147483647L;
                        break;
                    }
                }
            }
        }
        return factor;
    }

    /**
     * 是否支持过滤
     */
    public boolean accept(String text) {
        // Names and aliases are trimmed and lowercased but the text is not, so the caller must
        // pass lowercase. An empty text matches any brand with a non-empty name.
        if ((!TextUtils.isEmpty(BrandName) && BrandName.trim().toLowerCase().contains(text))
                || (!TextUtils.isEmpty(BrandEnName) && BrandEnName.trim().toLowerCase().contains(text))) {
            return true;
        }
        if (!getAlias().isEmpty()) {
            for (BrandAlias alias : getAlias()) {
                if (!TextUtils.isEmpty(alias.AliasName) && alias.AliasName.trim().toLowerCase().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 中英文品牌名称
     */
    public String getBrandNames() {
        // English name first, then the name, joined by a comma: "Foo" and "Bar" give "Foo,Bar".
        // With only one set it returns that one; with neither set it returns BrandName as it is,
        // possibly null.
        String names = BrandEnName;
        if (TextUtils.isEmpty(BrandEnName)) {
            names = BrandName;
        } else if (!TextUtils.isEmpty(BrandName)) {
            names = names + "," + BrandName;
        }
        return names;
    }

    public Spanned getBrandNamesSpan(Context mContext) {
        SpannableStringBuilder stringSpan = new SpannableStringBuilder();
        // The other-brand entry shows a prompt instead of names, and the colour span runs from
        // index 10, the space, to the end.
        if (BrandId.equals(OTHER_BRAND_ID)) {
            SpannableString otherBrandSting = new SpannableString("未找到此品牌，您可以 点击选择");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4A90E2"));
            otherBrandSting.setSpan(colorSpan, 10, otherBrandSting.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringSpan.append(otherBrandSting);
        } else {
            stringSpan.append(getBrandNames());
            if (IsRestrained) {
                SpannableString restrainedSpan = new SpannableString("  |    很抱歉，您的注册地暂不支持销售该品牌。您可选择注册地的本土品牌进行售卖");
                // The image span replaces the single character at index 5, one of the spaces after
                // the bar; the colour span then covers the whole warning.
                ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.orange_tips, 1);
                restrainedSpan.setSpan(imageSpan, 5, 6, 24);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F28F25"));
                restrainedSpan.setSpan(colorSpan, 0, restrainedSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringSpan.append(restrainedSpan);
            }
        }
        return stringSpan;
    }

    /**
     * 获取别名
     */
    public List<BrandAlias> getAlias() {
        // Creates the list on first use, so callers can iterate without null checks; the field
        // itself is returned, so adding to it changes the entity.
        if (Alias == null) {
            Alias = new ArrayList<>();
        }
        return Alias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only BrandId is compared; BrandAdapter relies on this to highlight rows and
        // BrandController to find brands.
        if (o instanceof BrandEntity)
            return ((BrandEntity) o).BrandId.equals(this.BrandId);
        return false;
    }

    @Override
    public int compareTo(BrandEntity another) {
        // Orders by Sort, highest first.
        return another.Sort > Sort ? 1
                : (another.Sort < Sort ? -1 : 0);
    }

    /**
     * True when both names are null or empty, whatever the id or aliases.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(BrandName) && TextUtils.isEmpty(BrandEnName);
    }
}
