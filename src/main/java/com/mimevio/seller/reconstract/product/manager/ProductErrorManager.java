/*
 * Keeps a list of per-field error tips for a product form and shows them in tip TextViews found by
 * tag inside contentGroup. A single instance is built by creater from an Activity; its views are
 * injected, and initView hooks listeners on the inputs so that filling or checking a field removes
 * the matching tip types. aplay replaces the whole tip list, renders each entity, scrolls to the
 * first shown tip and passes the collected sensitive words to SensitiveVerifyView. addErrorTip,
 * removeErrorTip and clearErrorTip change one entity in that shared list, then call notifyChanged
 * to re-render only that field's tip view. recyler drops the references so that the next creater
 * call builds a fresh instance.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Call;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.product.model.ProductErrorEntity;
import com.mimevio.seller.reconstract.product.model.ProductErrorEntity.TipEntity;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import static com.mimevio.seller.reconstract.product.manager.ProductErrorEnum.*;

public class ProductErrorManager {
    /**
     * These two layouts are containers, not text fields. initView finds the freight text field
     * inside each one by id.
     */
    @InjectView(R.id.freight_layout)
    LinearLayout freightLayout;
    @InjectView(R.id.beihai_freight_layout)
    LinearLayout beihaiFreightLayout;
    /**
     * Root that getTipView searches with findViewWithTag. The tags are the names from
     * ProductErrorEnum.
     */
    @InjectView(R.id.content_layout)
    View contentGroup;
    @InjectView(R.id.product_name_view)
    FilterEditText productNameView;
    @InjectView(R.id.single_sku_setting)
    CheckBox singleSkuSetting;
    @InjectView(R.id.multi_sku_setting)
    CheckBox multiSkuSetting;
    @InjectView(R.id.brand_name_view)
    TextView brandView;
    @InjectView(R.id.category_name_view)
    TextView categoryView;
    @InjectView(R.id.fill_desc_state_view)
    TextView descStateView;
    @InjectView(R.id.price_text_view)
    EditText priceTextView;
    @InjectView(R.id.sku_state_view)
    TextView skuStateView;
    @InjectView(R.id.delivery_text_view)
    TextView deliveryTextView;
    @InjectView(R.id.price_disparities_value)
    EditText priceValueDisparities;
    @InjectView(R.id.timing_putaway_date_view)
    TextView timingPutawayDateView;
    @InjectView(R.id.timing_putaway_check_view)
    RadioButton timingPutawayCheckView;
    @InjectView(R.id.multi_logistics_check_view)
    CheckBox multiLogicCheckView;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Live tip list. aplay replaces it with the caller's list, and every add, remove and lookup
     * works on whichever list it holds at that moment.
     */
    private List<ProductErrorEntity> mTipList = new ArrayList<ProductErrorEntity>();
    /**
     * Separator that getTipSpanned places between tips, never after the last one.
     */
    private String CRLF = "\n";
    /**
     * Single shared instance: creater sets it, buidler reads it and recyler clears it.
     */
    private static ProductErrorManager instance;
    /**
     * Set by the paste menu callback and read by the title text watcher, which resets it, so a
     * paste flagged as too long raises the paste tip on exactly one text change.
     */
    private boolean isPaste = false;
    private Activity context;

    private ProductErrorManager(Activity context) {
        this.context = context;
        // Views must be injected before initView runs, because initView dereferences them to
        // attach listeners.
        ButterKnife.inject(this, context);
        initView();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Once it exists, later
     * calls return it and ignore the Activity they pass.
     */
    public static final synchronized ProductErrorManager creater(Activity context) {
        if (instance == null) {
            instance = new ProductErrorManager(context);
        }
        return instance;
    }

    /**
     * Returns null before the first creater call and again after recyler.
     */
    public static final ProductErrorManager buidler() {
        return instance;
    }

    private void initView() {
        final ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // FilterEditText calls this with the id of the chosen context-menu item. isPaste is set
        // only for the paste item when field text plus clipboard text measures over 60. For
        // example, 50 in the field plus 15 on the clipboard gives 65, so isPaste becomes true and
        // is returned.
        productNameView.setOnMenuItemCall(new Call<Integer, Boolean>() {
            @Override
            public Boolean call(Integer arg) {
                int length = LengthFilter.getLength(productNameView.getText().toString() + clip.getText());
                isPaste = (arg == android.R.id.paste && length > 60);
                return isPaste;
            }
        });
        productNameView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Title tip types work as follows: type 1 is dropped once any text exists, type 3
                // enforces the minimum of 10, and type 2 is the paste notice. At length 0, type 1
                // stays and type 3 is added. At length 8, type 1 is removed and type 3 added. At
                // length 12, both are removed.
                int length = com.mimevio.seller.reconstract.common.LengthFilter.getLength(s);
                //非空提示
                if (length > 0)
                    removeErrorTip(PRODUCT_TITLE_TAG.getName(), 1);
                //长度限制提示
                if (length < 10)
                    addErrorTip(PRODUCT_TITLE_TAG.getName(), "商品名称字数不得少于5个汉字或10个字符", 3);
                else
                    removeErrorTip(PRODUCT_TITLE_TAG.getName(), 3);
                //粘贴限制提示
                if (length > 0 && length <= 60) {
                    // A length from 1 to 60 clears an earlier paste notice. This check runs before
                    // isPaste, so a paste flagged in the same change still adds type 2 below.
                    removeErrorTip(PRODUCT_TITLE_TAG.getName(), 2);
                }
                if (isPaste) {
                    addErrorTip(PRODUCT_TITLE_TAG.getName(), "超过限制的字数不予以显示", 2);
                    isPaste = false;
                }

            }
        });
        productNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the title field hides only the paste notice; the other title tips stay.
                if (!hasFocus && v == productNameView) {
                    removeErrorTip(PRODUCT_TITLE_TAG.getName(), 2);
                }
            }
        });

        brandView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears type 1 and restores the c4 hint colour that specialHanding switched to
                // c9. Emptying the field again adds no tip back.
                if (!TextUtils.isEmpty(brandView.getText())) {
                    removeErrorTip(PRODUCT_BRAND_TAG.getName(), 1);
                    brandView.setHintTextColor(context.getResources().getColor(R.color.c4));
                }
            }
        });
        categoryView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(categoryView.getText())) {
                    removeErrorTip(PRODUCT_CATEGORY_TAG.getName(), 1);
                    categoryView.setHintTextColor(context.getResources().getColor(R.color.c4));
                }
            }
        });
        descStateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(descStateView.getText())) {
                    removeErrorTip(PRODUCT_DESC_TAG.getName(), 1);
                    // Uses the text colour rather than the hint colour, matching what
                    // specialHanding changes for the description view.
                    descStateView.setTextColor(context.getResources().getColor(R.color.c4));
                }
            }
        });
        priceTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(priceTextView.getText())) {
                    removeErrorTip(PRODUCT_PRICE_TAG.getName(), 1);
                }
            }
        });
        skuStateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(skuStateView.getText())) {
                    removeErrorTip(PRODUCT_SKU_TAG.getName(), 1);
                    skuStateView.setHintTextColor(context.getResources().getColor(R.color.c4));
                }
            }
        });
        deliveryTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(deliveryTextView.getText())) {
                    removeErrorTip(PRODUCT_DELIVERY_TAG.getName(), 1);
                    deliveryTextView.setHintTextColor(context.getResources().getColor(R.color.c4));
                }
            }
        });
        priceValueDisparities.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(priceValueDisparities.getText())) {
                    removeErrorTip(PRODUCT_MLFB_TAG.getName(), 1);
                }
            }
        });
        timingPutawayDateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The timing tip type 1 is cleared in two cases: when a date is shown here, and
                // when the timing option is unchecked in the next listener.
                if (!TextUtils.isEmpty(timingPutawayDateView.getText())) {
                    removeErrorTip(PRODUCT_TIMING_TAG.getName(), 1);
                }
            }
        });
        timingPutawayCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    removeErrorTip(PRODUCT_TIMING_TAG.getName(), 1);
                }
            }
        });
        multiLogicCheckView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking multi-logistics clears the same type 5 delivery tip that applyLogicTip
                // adds and removes.
                if (isChecked) {
                    removeErrorTip(PRODUCT_DELIVERY_TAG.getName(), 5);
                }
            }
        });
        // One listener is shared by both SKU checkboxes. It reads both states, so checking either
        // one clears the SKU type tip.
        CompoundButton.OnCheckedChangeListener skuTypeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (singleSkuSetting.isChecked() || multiSkuSetting.isChecked()) {
                    removeErrorTip(PRODUCT_SKU_TYPE_TAG.getName(), 1);
                }
            }
        };
        singleSkuSetting.setOnCheckedChangeListener(skuTypeListener);
        multiSkuSetting.setOnCheckedChangeListener(skuTypeListener);


        // The same id is looked up inside each freight layout separately, which gives two distinct
        // text fields with separate tags.
        final TextView freightTextView = (TextView) UIUtils.getView(freightLayout, R.id.freight_text_view);
        freightTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(freightTextView.getText())) {
                    removeErrorTip(PRODUCT_FREIGHT_TAG.getName(), 1);
                }
            }
        });

        final TextView beihaiFreightTextView = (TextView) UIUtils.getView(beihaiFreightLayout, R.id.freight_text_view);
        beihaiFreightTextView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(beihaiFreightTextView.getText())) {
                    removeErrorTip(PRODUCT_BEIHAIFREIGHT_TAG.getName(), 1);
                }
            }
        });
    }

    /**
     * The caller's list is kept as the live list, not copied, so later addErrorTip and
     * removeErrorTip calls change it. reset clears the list held before; when tipList is that
     * same list, it is detached first so its entries survive for the loop below.
     */
    public ProductErrorManager aplay(List<ProductErrorEntity> tipList) {
        if (mTipList == tipList) {
            mTipList = new ArrayList<ProductErrorEntity>();
        }
        reset();
        mTipList = tipList;
        // The first entity whose tag resolves to a view decides where the scroll view moves.
        // Entities without a tip view are passed over for this.
        View targetView = null;
        List<String> sensitiveWords = new ArrayList<String>();
        for (ProductErrorEntity entity : tipList) {
            // Sensitive words from all entities are merged into one list and bound once after the
            // loop, even when that list is empty.
            if (entity.isSensitive())
                sensitiveWords.addAll(entity.getSensitives());
            TextView tipView = getTipView(entity.FieldName);
            if (targetView == null)
                targetView = tipView;
            renderer(tipView, entity);
            specialHanding(entity);
        }
        if (targetView != null)
            UIUtils.scrollTo(scrollView, (View) targetView.getParent());
        SensitiveVerifyView.bindSensitiveWords(sensitiveWords);
        return this;
    }

    private void renderer(TextView tipView, ProductErrorEntity data) {
        // Does nothing when the field has no tip view in the layout. An entity with more than one
        // tip gets 4dp of extra line spacing. Visibility follows data.isEmpty, so an entity whose
        // tips were all removed is hidden but stays in the list.
        if (data != null && tipView != null) {
            if (data.getErrorList().size() > 1)
                tipView.setLineSpacing(DeviceUtil.dip2px(4.0f), 1.0f);
            else
                tipView.setLineSpacing(0.0f, 1.0f);
            tipView.setText(getTipSpanned(data.getErrorList()));
            tipView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Only type 1 tips on these five fields change a colour, to c9; the text watchers in initView
     * switch it back to c4 once the field has text. Other fields and tip types leave colours
     * alone.
     */
    private void specialHanding(ProductErrorEntity data) {

        if (data.FieldName.equals(PRODUCT_BRAND_TAG.getName())) {
            TipEntity tip = data.getTipEntity(1);
            if (tip != null)
                brandView.setHintTextColor(context.getResources().getColor(R.color.c9));
        } else if (data.FieldName.equals(PRODUCT_CATEGORY_TAG.getName())) {
            TipEntity tip = data.getTipEntity(1);
            if (tip != null)
                categoryView.setHintTextColor(context.getResources().getColor(R.color.c9));
        } else if (data.FieldName.equals(PRODUCT_DESC_TAG.getName())) {
            TipEntity tip = data.getTipEntity(1);
            if (tip != null)
                descStateView.setTextColor(context.getResources().getColor(R.color.c9));
        } else if (data.FieldName.equals(PRODUCT_DELIVERY_TAG.getName())) {
            TipEntity tip = data.getTipEntity(1);
            if (tip != null)
                deliveryTextView.setHintTextColor(context.getResources().getColor(R.color.c9));
        } else if (data.FieldName.equals(PRODUCT_SKU_TAG.getName())) {
            TipEntity tip = data.getTipEntity(1);
            if (tip != null)
                skuStateView.setHintTextColor(context.getResources().getColor(R.color.c9));
        }
    }

    /**
     * 物流设置提示
     *
     * @param bool 为 true 时移除提示，否则添加提示
     * @param tip  提示内容
     */
    public void applyLogicTip(boolean bool, String tip) {
        if (bool) {
            removeErrorTip(PRODUCT_DELIVERY_TAG.getName(), 5);
        } else {
            // Goes through addErrorTip, so the delivery entity is created if the list has none
            // yet.
            addErrorTip(PRODUCT_DELIVERY_TAG.getName(), tip, 5);
        }
    }

    /**
     * Each tip becomes one line, with its own colour span covering its text and its trailing
     * separator. For tips "ab" and "cde", the first label is "ab\n" spanning 0 to 3, and the
     * second is "cde" spanning 3 to 6. A color of 0 picks the first colour constant; any other
     * value picks the second.
     */
    private Spanned getTipSpanned(List<TipEntity> list) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        int startIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            TipEntity tipEntity = list.get(i);
            String label = tipEntity.ErrorMsg;
            label += i < list.size() - 1 ? CRLF : "";
            spanBuilder.append(label);
            int endIndex = startIndex + label.length();
            try {
                spanBuilder.setSpan(new ForegroundColorSpan(tipEntity.color == 0 ? 0xffcc3333 : 0xfff28f25), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startIndex = endIndex;
        }
        return spanBuilder;
    }

    /**
     * reset all tip
     */
    private void reset() {
        // Hides and empties the tag view for every name in ProductErrorEnum, including fields with
        // no entity, then empties the list currently held.
        for (ProductErrorEnum tag : ProductErrorEnum.values()) {
            TextView tipView = getTipView(tag.getName());
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
                tipView.setText("");
            }
        }
        mTipList.clear();
    }

    private TextView getTipView(String tag) {
        // Returns null when no view under contentGroup carries the tag. renderer and aplay both
        // check for that.
        return (TextView) contentGroup.findViewWithTag(tag);
    }


    public void setSpotPicture(List<String> list) {
        // Clears type 1 only when at least one picture is given; a null or empty list leaves the
        // tip in place.
        if (list != null && list.size() > 0)
            removeErrorTip(PRODUCT_PICTURE_TAG.getName(), 1);
    }


    public void notifyChanged(String key) {
        // addErrorTip adds the entity before calling this, and removeErrorTip and clearErrorTip
        // call it only after finding one, so data is present on those paths.
        ProductErrorEntity data = getErrorEntity(key);
        TextView tipView = getTipView(data.FieldName);
        renderer(tipView, data);
    }

    public ProductErrorManager addErrorTip(String key, String value, int type) {
        ProductErrorEntity data = getErrorEntity(key);
        // The first tip for a key creates its entity in the live list. Later tips for that key go
        // through the entity's own addErrorTip.
        if (data == null)
            mTipList.add(new ProductErrorEntity(key, value, type));
        else
            data.addErrorTip(value, type);
        notifyChanged(key);
        return this;
    }

    /**
     * Same as the three-argument form but passes color through. getTipSpanned reads color to pick
     * the span colour.
     */
    public ProductErrorManager addErrorTip(String key, String value, int type, int color) {
        ProductErrorEntity data = getErrorEntity(key);
        if (data == null)
            mTipList.add(new ProductErrorEntity(key, value, type, color));
        else
            data.addErrorTip(value, type, color);
        notifyChanged(key);
        return this;
    }


    /**
     * Unknown keys are ignored and nothing is rendered. Several types can be removed in one call.
     * The entity stays in the list even after its last tip is removed, and renderer then hides its
     * view.
     */
    public ProductErrorManager removeErrorTip(String key, Integer... types) {
        ProductErrorEntity data = getErrorEntity(key);
        if (data != null) {
            data.removeErrorTip(types);
            notifyChanged(key);
        }
        return this;
    }

    public ProductErrorManager clearErrorTip(String key) {
        ProductErrorEntity data = getErrorEntity(key);
        if (data != null) {
            // Empties the entity's tip list in place through getErrorList and keeps the entity
            // itself.
            data.getErrorList().clear();
            notifyChanged(key);
        }
        return this;
    }


    private ProductErrorEntity getErrorEntity(String key) {
        ProductErrorEntity userData = null;
        // Linear search that returns the first entity with this field name, or null. key must be
        // non-null, because equals is called on it.
        for (ProductErrorEntity pe : mTipList) {
            if (key.equals(pe.FieldName)) {
                userData = pe;
                break;
            }
        }
        return userData;
    }

    /**
     * Static entry point that does nothing when no instance exists.
     */
    public static void _recyler() {
        if (instance != null)
            instance.recyler();
    }

    /**
     * After this call the object is detached from its views, list and Activity, and instance is
     * null, so creater must run again before any further use.
     */
    public void recyler() {
        contentGroup = null;
        productNameView = null;
        singleSkuSetting = null;
        multiSkuSetting = null;
        brandView = null;
        descStateView = null;
        priceTextView = null;
        skuStateView = null;
        deliveryTextView = null;
        priceValueDisparities = null;
        timingPutawayDateView = null;
        timingPutawayCheckView = null;
        multiLogicCheckView = null;
        categoryView = null;
        mTipList = null;
        CRLF = null;
        scrollView = null;
        context = null;
        instance = null;
    }


}
