/*
 * Builds one editable row per SKUEntity for a product's SKU list and writes every edit straight
 * back into that entity. getView inflates a row, binds a ViewHolder, fills it from the entity and
 * then, depending on actionType, locks or restricts the row's widgets. Text watchers keyed by a
 * type code copy price, product number and weight text into the entity, and the stock counter,
 * switches and delivery check boxes do the same through their listeners. When reserve selling is
 * open or several delivery types are enabled, extra tips are shown and recoloured from the current
 * values. mCursorIndex, shared by all rows, remembers the last touched field so a rebuilt row can
 * give it focus again, and notifyDataSetChanged clears that memory.
 */
package com.mimevio.seller.reconstract.product.sku.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.Callable;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.SampleTextWatcher;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.reconstract.product.manager.ReserveProduct;
import com.mimevio.seller.reconstract.product.model.ReserveRules;
import com.mimevio.seller.reconstract.product.sku.controller.SKUController;
import com.mimevio.seller.reconstract.product.sku.controller.SKUEntity;
import com.mimevio.seller.reconstract.product.sku.ui.SubSkuActivity;
import com.mimevio.seller.reconstract.product.view.AmountView;
import com.mimevio.seller.reconstract.product.view.H5TipDialog;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;
import com.tortanix.framework.utils.Convert;

import java.util.List;

public class SKUAdapter extends BasicAdapter<SKUEntity> {
    /**
     * Set through setIsMutilogistic before rows are built. When true, each row shows the delivery
     * check boxes and its price fields get a second price tip.
     */
    private boolean isMutilogistic = false;

    /**
     * Amount added to a typed price to form the tip text in multiLogisticPriceTips; it is also
     * shown twice in the delivery tips string.
     */
    private double priceDisparities;

    /**
     * Holds the row position and field type code of the field the user last touched. -1 in both
     * slots means no field takes focus when rows are rebuilt.
     */
    private int[] mCursorIndex = {-1, -1};// 0：last item；1：type

    /**
     * A value of 1 routes every row through SKUController.prohibitWidget with the toast listener
     * below, and 2 routes it through ProductUtils.activityLockWidget. Any other value leaves rows
     * fully editable.
     */
    private int actionType;

    /**
     * Delivery type codes from which SKUController picks the non-beihai code used for the
     * third-party check box; read only when isMutilogistic is true.
     */
    private List<Integer> defaultLogisticList;

    /**
     * SKU列表
     *
     * @param context
     * @param actionType
     */
    public SKUAdapter(Context context, int actionType) {
        super(context);
        this.actionType = actionType;
    }

    public void setIsMutilogistic(boolean data) {
        this.isMutilogistic = data;
    }

    public void setPriceDisparities(double price) {
        this.priceDisparities = price;
    }

    public void setDefaultLogisticList(List list) {
        this.defaultLogisticList = list;
    }

    /**
     * Inflates a fresh row on each call, so every listener and tag set below starts on new views.
     * The actionType locking runs after initItemView has attached its listeners.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflate(R.layout.item_product_sku_layout);
        final ViewHolder viewHolder = new ViewHolder(view);
        initItemView(viewHolder, position);
        if (actionType == 1) {
            SKUController.prohibitWidget(view, mClickProhibitListener);
        } else if (actionType == 2) {
            ProductUtils.activityLockWidget(view);
        }

        return view;
    }

    /**
     * Does nothing for a null entity, leaving the inflated row with its layout defaults.
     * initMultiLogistic must run before the price watchers, because multiLogisticPriceTips reads
     * the size of the delivery list that initMultiLogistic updates.
     */
    private void initItemView(final ViewHolder viewHolder, final int position) {
        final SKUEntity data = getItem(position);

        if (data != null) {

            initReserve(viewHolder, data);

            initMultiLogistic(viewHolder, data);
            //初始化监听
            initTextWatcher(data, viewHolder.skuPriceView, data.Price, viewHolder.priceDisparities, 1, position);
            initTextWatcher(data, viewHolder.privilegePriceView, data.NewGuestPrice, viewHolder.customDisparities,
                    3, position);
            initTextWatcher(data, viewHolder.vipPriceView, data.VipPrice, viewHolder.vipPriceDisparities, 4, position);
            initTextWatcher(data, viewHolder.productNumberView, data.ProductNumber, null, 5, position);

            initTextWatcher(data, viewHolder.weightTextView, data.Weight, null, 6, position);

            viewHolder.skuNameView.setText(data.toString());

            viewHolder.skuDetailLayout.setVisibility(data.IsForbiddenSku ? View.GONE : View.VISIBLE);
            viewHolder.prohibitSwitchView.setChecked(data.IsForbiddenSku);
            // Flips the entity flag directly and only hides or shows this row's details; the list
            // is not refreshed.
            viewHolder.prohibitSwitchView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    data.IsForbiddenSku = !data.IsForbiddenSku;
                    viewHolder.skuDetailLayout.setVisibility(data.IsForbiddenSku ? View.GONE : View.VISIBLE);
                }
            });

            // mContext must implement OnInteractionListener, or the cast throws ClassCastException
            // on click. The callback object lets the receiver later put the scanned number into
            // both the entity and the field.
            viewHolder.scanProductNumberView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((OnInteractionListener) mContext).onInteraction(new ScanProductNumberCallBack(viewHolder
                            .productNumberView, data));
                }
            });

            initStockView(viewHolder, data);

            initSubSkuParam(viewHolder, data);
        }
    }

    /**
     * Accepts counts from 0 to 1000000000. An empty stock string, or one that safeNumberValue
     * reduces to empty, starts the counter at 0; otherwise the cleaned text is parsed with
     * Long.valueOf.
     */
    private void initStockView(final ViewHolder viewHolder, final SKUEntity data) {
        viewHolder.skuStockView.setCountRange(0L, 1000000000L);
        if (TextUtils.isEmpty(data.StockNum)) {
            viewHolder.skuStockView.setDefaultCount(0L);
        } else if (!TextUtils.isEmpty(SKUController.safeNumberValue(data.StockNum))) {
            viewHolder.skuStockView.setDefaultCount(Long.valueOf(SKUController.safeNumberValue(data.StockNum)));
        } else {
            viewHolder.skuStockView.setDefaultCount(0L);
        }
        // Writes the counter's current value, not the passed count, back as text. With reserve
        // open, the tip turns c5 when the count is at most the rules' StockCount and c9 above it:
        // with StockCount 50, a count of 50 gives c5 and 51 gives c9.
        viewHolder.skuStockView.setOnChangeListener(new OnInteractionListener<Long>() {
            @Override
            public void onInteraction(Long count) {
                data.StockNum = String.valueOf(viewHolder.skuStockView.getCount());

                if (ReserveProduct.getInstance() != null && ReserveProduct.getInstance().isOpenReserve()) {
                    viewHolder.stockTipView.setTextColor(mContext.getResources().getColor(Convert.toInteger
                            (Long.valueOf(viewHolder.skuStockView.getCount())).intValue() <= ReserveProduct
                            .getInstance().getRules().StockCount ? R.color.c5 : R.color.c9));
                }
            }
        });
    }

    /**
     * Does nothing unless isMutilogistic is set, so the layout otherwise keeps its default
     * visibility.
     */
    private void initMultiLogistic(ViewHolder viewHolder, SKUEntity data) {
        if (isMutilogistic) {
            viewHolder.multiLogisticsLayout.setVisibility(View.VISIBLE);

            // With an empty delivery list the box keeps its layout default; otherwise it is
            // checked exactly when the list holds the SailProtect code.
            if (!data.getDeliveryTypes().isEmpty()) {
                viewHolder.beihaiDeliveryView
                        .setChecked(SKUController.isContainsLogistics(data.getDeliveryTypes(), DeliveryTypeEnum
                                .SailProtect.getCode()));
            }

            // Brings the entity in line with the box by adding or removing the SailProtect code to
            // match its checked state.
            if (viewHolder.beihaiDeliveryView.isChecked()) {
                data.addDelivery(DeliveryTypeEnum.SailProtect.getCode());
            } else {
                data.removeDelivery(DeliveryTypeEnum.SailProtect.getCode());
            }
            // Attached after the initial setChecked, so filling the box does not fire this
            // listener and trigger a list refresh.
            viewHolder.beihaiDeliveryView.setOnCheckedChangeListener(new LogisticListener(data, DeliveryTypeEnum
                    .SailProtect.getCode()));

            // The third-party box is labelled with the text of the code chosen from
            // defaultLogisticList, after two spaces. That code is added to the entity on every
            // bind, whether or not SailProtect is checked.
            viewHolder.thirdPartyDeliveryView.setText("  " + DeliveryTypeEnum.getByCode(SKUController
                    .getLogisticsIdExceptBeihai(defaultLogisticList)).getText());
            data.addDelivery(SKUController
                    .getLogisticsIdExceptBeihai(defaultLogisticList));

            // The tips string receives priceDisparities as text in both slots; for example, 10.0
            // appears as 10.0 twice.
            String disparitiesValue = String.valueOf(priceDisparities);
            viewHolder.priceDisparitiesTipsView.setText(mContext.getString(R.string
                    .multi_logistic_tips, disparitiesValue, disparitiesValue));
        }
    }

    /**
     * Reserve widgets are touched only when a ReserveProduct instance exists and reserve is open;
     * otherwise the reserve layout keeps its layout default.
     */
    private void initReserve(final ViewHolder viewHolder, final SKUEntity data) {

        ReserveProduct reserveProduct = ReserveProduct.getInstance();
        if (reserveProduct != null) {
            boolean isOpenReserve = reserveProduct.isOpenReserve();
            if (isOpenReserve) {

                viewHolder.reserveLayout.setVisibility(isOpenReserve ? View.VISIBLE : View.GONE);

                viewHolder.reserveSkuSwitch.setChecked(data.IsPreSale);
                // Toggling pre-sale refreshes the whole list, which rebuilds this row so the tip
                // visibility below follows the new flag and the focus memory is cleared.
                viewHolder.reserveSkuSwitch.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        data.IsPreSale = !data.IsPreSale;
                        notifyDataSetChanged();
                    }
                });

                final ReserveRules reserveRules = reserveProduct.getRules();
                // Without rules, the tips keep their layout defaults and no price colour watcher
                // is set.
                if (reserveRules != null) {

                    viewHolder.priceTipView.setVisibility(data.IsPreSale ? View.VISIBLE : View.GONE);
                    viewHolder.stockTipView.setVisibility(data.IsPreSale ? View.VISIBLE : View.GONE);

                    ReserveRules.ErrorTips errorTips = reserveRules.getErrorTips();
                    viewHolder.priceTipView.setText(errorTips.PreSalePriceWarning);
                    viewHolder.stockTipView.setText(errorTips.PreSaleStockCountWarning);

                    Callable callable = new Callable() {
                        @Override
                        public Object call() {
                            viewHolder.priceTipView.setTextColor(mContext.getResources()
                                    .getColor(reserveRules.checkPrice(Convert.toDouble(viewHolder.skuPriceView
                                            .getText()).doubleValue()) ? R.color.c5 : R.color.c9));
                            return viewHolder.skuPriceView;
                        }
                    };
                    initReserveTip(viewHolder.skuPriceView, callable);
                }
            }
        }

    }

    /**
     * Runs the callable once right away so the colour matches the current text, then again after
     * every edit. The watcher is kept under R.id.tag_id, apart from the default tag used by
     * initTextWatcher, so each setup removes only its own earlier watcher from the same field.
     */
    private void initReserveTip(final EditText editText, final Callable callable) {
        callable.call();
        TextWatcher priceTag = (TextWatcher) editText.getTag(R.id.tag_id);
        editText.removeTextChangedListener(priceTag);
        TextWatcher stockTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                callable.call();
            }
        };
        editText.addTextChangedListener(stockTextWatcher);
        editText.setTag(R.id.tag_id, stockTextWatcher);
    }

    /**
     * 初始化子商品信息
     * @param viewHolder
     * @param data
     */
    private void initSubSkuParam(ViewHolder viewHolder, final SKUEntity data) {
        // The suit row shows only when the entity has a non-empty Suit, and the click checks Suit
        // again before opening SubSkuActivity with it.
        viewHolder.suitRl.setVisibility(data.Suit == null || data.Suit.isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.suitRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.Suit != null && !data.Suit.isEmpty()) {
                    SubSkuActivity.open(mContext, data.Suit);
                }

            }
        });
    }

    /**
     * Sets the field text first, using the raw value for product number (type 5) and the
     * safeNumberValue result for the others, and only then adds the new watcher, so the initial
     * fill is not written back through it. A previous UpdateSKUListener stored in the default tag
     * is removed so watchers do not pile up on one field.
     */
    private void initTextWatcher(final SKUEntity data, EditText editText, String value, final TextView textView,
                                 final int type, final int position) {
        editText.setText(type == 5 ? value : SKUController.safeNumberValue(value));
        Object tag = editText.getTag();
        if (tag instanceof UpdateSKUListener) {
            editText.removeTextChangedListener((TextWatcher) tag);
        }
        UpdateSKUListener textWatcher;
        // In multi-logistic mode the tip is refreshed now from the entity value and handed to the
        // watcher for later edits. Otherwise the watcher gets null and never touches a tip.
        if (isMutilogistic) {
            if (textView != null) {
                multiLogisticPriceTips(textView, value, data);
            }
            textWatcher = new UpdateSKUListener(data, textView, type);
        } else {
            textWatcher = new UpdateSKUListener(data, null, type);
        }
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
        // Records the touched row and field without consuming the event, so the EditText still
        // handles the touch normally.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mCursorIndex[0] = position;
                mCursorIndex[1] = type;
                return false;
            }
        });

        // Only the field matching the remembered row and type takes focus. For example, after the
        // VIP price of row 2 is touched (position 2, type 4), a rebuild of row 2 focuses that
        // field and clears focus on the others.
        if (mCursorIndex[0] == position && mCursorIndex[1] == type) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    /**
     * The tip is visible only when safeNumberValue finds numeric content and the entity has
     * exactly two delivery types. Its text is the value plus priceDisparities: a value of 99.5
     * with priceDisparities 10 gives ¥109.5 after the label, while empty or "null" values keep the
     * old text.
     */
    private void multiLogisticPriceTips(TextView textView, String value, SKUEntity data) {
        textView.setVisibility(!TextUtils.isEmpty(SKUController.safeNumberValue(value)) && data
                .getDeliveryTypes().size() == 2 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(value) && !value.equals("null")) {
            try {
                textView.setText("贝海直邮价：¥" + (Double.valueOf(value) + priceDisparities));
            } catch (NumberFormatException e) {
                // A value that is not yet a number leaves the old text.
            }
        }
    }

    /**
     * Clearing the remembered field before the refresh means rebuilt rows take no focus from a
     * stale position.
     */
    @Override
    public void notifyDataSetChanged() {
        mCursorIndex = new int[]{-1, -1};
        super.notifyDataSetChanged();
    }

    /**
     * Click listener passed to prohibitWidget for rows in actionType 1; it only shows a short
     * toast.
     */
    private View.OnClickListener mClickProhibitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GlobalUtil.shortToast("不能编辑，只能修改库存");
        }
    };

    /**
     * Holds one row's views; ButterKnife.inject fills every annotated field in the constructor.
     */
    class ViewHolder {

        @InjectView(R.id.sku_name_view)
        TextView skuNameView;

        @InjectView(R.id.prohibit_sku_switch)
        CheckBox prohibitSwitchView;

        @InjectView(R.id.price_text_view)
        EditText skuPriceView;

        @InjectView(R.id.stock_count_view)
        AmountView skuStockView;

        @InjectView(R.id.custom_price_text_view)
        EditText privilegePriceView;

        @InjectView(R.id.vip_price_text_view)
        EditText vipPriceView;

        @InjectView(R.id.weight_text_view)
        EditText weightTextView;

        @InjectView(R.id.sku_detail_layout)
        View skuDetailLayout;

        @InjectView(R.id.scan_product_number_icon)
        View scanProductNumberView;

        @InjectView(R.id.product_number_view)
        EditText productNumberView;

        /**
         * 预约的View
         */
        @InjectView(R.id.reserve_layout)
        View reserveLayout;
        @InjectView(R.id.resever_sku_switch)
        CheckBox reserveSkuSwitch;
        @InjectView(R.id.price_error_label_view)
        TextView priceTipView;
        @InjectView(R.id.stock_error_label_view)
        TextView stockTipView;

        @InjectView(R.id.price_disparities_tips)
        TextView priceDisparitiesTipsView;

        @InjectView(R.id.beihai_delivery)
        CheckBox beihaiDeliveryView;

        @InjectView(R.id.third_party_delivery)
        CheckBox thirdPartyDeliveryView;

        @InjectView(R.id.multi_logistics_ll)
        LinearLayout multiLogisticsLayout;

        @InjectView(R.id.price_disparities)
        TextView priceDisparities;

        @InjectView(R.id.vip_price_disparities)
        TextView vipPriceDisparities;

        @InjectView(R.id.custom_price_disparities)
        TextView customDisparities;

        @InjectView(R.id.suit_rl)
        RelativeLayout suitRl;

        /**
         * Tags the root view with the holder so code holding the view can reach its fields.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        /**
         * One handler serves three icons. The product price icon shows an inline text tip, while
         * the VIP and new-guest icons open an H5TipDialog with a title and a page to load; any
         * other id does nothing.
         */
        @OnClick({R.id.product_price_tip, R.id.vip_price_tip_view, R.id.custom_price_tip_view})
        public void showPriceTip(View v) {
            int id = v.getId();
            if (id == R.id.product_price_tip) {
                SimpleTextTip.show(v, "售价即商品定价");
            } else if (id == R.id.vip_price_tip_view) {
                H5TipDialog.createBuilder(mContext).setTitle("VIP价")
                        .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop2.html")
                        .show();
            } else if (id == R.id.custom_price_tip_view) {
                H5TipDialog.createBuilder(mContext).setTitle("新客价")
                        .setUrl("http://static.seller.example/forBuyerApp/sellers/html/pop1.html")
                        .show();
            }
        }
    }

    /**
     * Copies edited text into the SKUEntity field chosen by type, then, for price types 1, 3 and 4
     * with a tip view, recomputes the tip from the new text. Type 2 writes StockNum, and codes
     * outside 1 to 6 change nothing.
     */
    class UpdateSKUListener extends SampleTextWatcher {

        private SKUEntity data = null;

        private int type = -1;

        private TextView textView;

        public UpdateSKUListener(SKUEntity data, TextView textView, int type) {
            this.data = data;
            this.type = type;
            this.textView = textView;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null editable or entity leaves the entity unchanged.
            if (s == null || data == null) {
                return;
            }
            String string = s.toString();
            if (type == 1) {
                data.Price = string;
            } else if (type == 2) {
                data.StockNum = string;
            } else if (type == 3) {
                data.NewGuestPrice = string;
            } else if (type == 4) {
                data.VipPrice = string;
            } else if (type == 5) {
                data.ProductNumber = string;
            } else if (type == 6) {
                data.Weight = string;
            }

            if ((type == 1 || type == 3 || type == 4)
                    && textView != null) {
                multiLogisticPriceTips(textView, string, data);
            }
        }
    }

    /**
     * Keeps one delivery code in the entity's list in step with a check box, then refreshes the
     * list so the price tips re-test the two-type rule and the focus memory is cleared.
     */
    class LogisticListener implements CompoundButton.OnCheckedChangeListener {

        private SKUEntity data = null;

        private int type;

        public LogisticListener(SKUEntity data, int type) {
            this.data = data;
            this.type = type;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (data != null) {
                if (isChecked) {
                    data.addDelivery(type);
                } else {
                    data.removeDelivery(type);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Handed to the context by the scan icon's click. callBack stores the scanned text in the
     * entity and, when a field is present, shows it there.
     */
    public class ScanProductNumberCallBack {
        private EditText numberTextView = null;
        private SKUEntity data = null;

        public ScanProductNumberCallBack(EditText numberTextView, SKUEntity data) {
            this.numberTextView = numberTextView;
            this.data = data;
        }

        /**
         * Sets the entity first. Setting the field text then also runs its type 5 watcher, which
         * writes the same string into ProductNumber.
         */
        public void callBack(String text) {
            data.ProductNumber = text;
            if (numberTextView != null) {
                numberTextView.setText(text);
            }
        }
    }
}
