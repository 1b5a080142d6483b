/*
 * Creates or edits a freight template from a form of name, default amount and price, and increment
 * amount and price. onCreate inflates the layout, binds views, reads intent extras and sets up the
 * form; a template extra switches to edit mode with pre-filled values and possibly a locked
 * charging type, otherwise the unit extra picks the starting unit. Charging-type touches go
 * through switchUnitType, which clears entered numbers whenever the unit actually changes. save
 * checks for empty fields, builds FreightParams and submits them; success posts a FreightEvent and
 * finishes, while server errors go to FreightErrorManager for display.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.CallBack;
import com.mimevio.seller.reconstract.product.manager.DecimalWatcher;
import com.mimevio.seller.reconstract.product.manager.FreightErrorEnum;
import com.mimevio.seller.reconstract.product.manager.FreightErrorManager;
import com.mimevio.seller.reconstract.product.manager.FreightEvent;
import com.mimevio.seller.reconstract.product.manager.FreightUnitEnum;
import com.mimevio.seller.reconstract.product.manager.ProductHttpManager;
import com.mimevio.seller.reconstract.product.model.FreightParams;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.model.FreightResultErrorEntity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EditTemplateActivity extends BaseActivity {

    @InjectView(R.id.content_view)
    View contentGroup;
    @InjectView(R.id.freight_template_name)
    FilterEditText templateName;
    @InjectView(R.id.charging_by_count)
    CheckBox chargingByCount;
    @InjectView(R.id.charging_by_weight)
    CheckBox chargingByWeight;
    @InjectView(R.id.kg_unit)
    CheckBox kgUnit;
    @InjectView(R.id.default_value)
    FilterEditText defaultValue;
    @InjectView(R.id.default_price)
    FilterEditText defaultPrice;
    @InjectView(R.id.increase_value)
    FilterEditText increaseValue;
    @InjectView(R.id.increase_price)
    FilterEditText increasePrice;
    @InjectView(R.id.default_value_suffix)
    TextView defaultValueSuffix;
    @InjectView(R.id.increase_value_suffix)
    TextView increaseValueSuffix;
    @InjectView(R.id.title)
    TextView titleView;
    @InjectView(R.id.weight_layout)
    LinearLayout weightLayout;
    @InjectView(R.id.tips_view)
    TextView tipsView;
    @InjectView(R.id.warning_view)
    TextView warningView;
    /**
     * Created at the end of initView and used for both local empty-field tips and server error
     * tips; onDestroy calls recyler on it.
     */
    FreightErrorManager instance;
    /**
     * True when a template entity came in the intent; it decides the title, the pre-fill path and
     * whether PatternId is sent.
     */
    boolean isEditMode;
    private FreightParams params;
    private double price;
    private int unit;
    private FreightPriceEntity freightEntity = null;
    /**
     * Unit code last applied by switchUnitType; -1 means none yet, so the first switch never
     * clears the fields.
     */
    public int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_freight_template_layout);
        // Injection must follow setContentView and precede initView, which reads the injected
        // views.
        ButterKnife.inject(this);
        initParam();
        initView();
    }

    public void initParam() {
        Intent intent = getIntent();
        // Keys match the two open overloads: the create overload sends no template, so
        // freightEntity stays null; the edit overload sends no price or unit, so price falls back
        // to 0.0 and unit to 0.
        this.freightEntity = (FreightPriceEntity) intent.getSerializableExtra("data://FREIGHT_TEMPLATE");
        this.price = intent.getDoubleExtra("data://PRODUCT_PRICE", 0.0d);
        this.unit = intent.getIntExtra("data://FREIGHT_UNIT", 0);
    }

    public void initView() {
        boolean kgUnitEnabled = true;
        this.isEditMode = this.freightEntity != null;
        this.titleView.setText(this.isEditMode ? "编辑运费模板" : "新建运费模板");
        // Each numeric field gets its own watcher instance from DecimalWatcher.
        this.defaultValue.addTextChangedListener(DecimalWatcher.newWatcher(2));
        this.defaultPrice.addTextChangedListener(DecimalWatcher.newWatcher(2));
        this.increaseValue.addTextChangedListener(DecimalWatcher.newWatcher(2));
        this.increasePrice.addTextChangedListener(DecimalWatcher.newWatcher(2));
        if (!this.isEditMode) {
            // In create mode a DEFAULT unit starts on count charging; any other unit is applied as
            // given, with kgUnit enabled only for KG. Example: unit POUND disables kgUnit, then
            // switchUnitType checks weight and leaves kg unchecked.
            if (this.unit == FreightUnitEnum.DEFAULT.getCode()) {
                switchUnitType(FreightUnitEnum.COUNT.getCode());
            } else {
                CheckBox checkBox = this.kgUnit;
                if (this.unit != FreightUnitEnum.KG.getCode()) {
                    kgUnitEnabled = false;
                }
                checkBox.setEnabled(kgUnitEnabled);
                switchUnitType(this.unit);
            }
        } else {
            setEditView();
        }
        // Created after the unit setup; resetView null-checks it because switchUnitType can run
        // before this line.
        this.instance = FreightErrorManager.creater(this);
    }

    @Override
    @OnClick({R.id.back_button})
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ChargingType is 1 when count is checked and 2 otherwise; Unit is COUNT, else KG when kgUnit
     * is checked, else POUND. Example: weight checked, kg unchecked gives ChargingType 2 and Unit
     * POUND. The four numeric fields are parsed only after save has confirmed none is empty.
     */
    public void buildParam() {
        this.params = new FreightParams();
        this.params.PatternName = this.templateName.getText().toString();
        if (this.isEditMode) {
            // In create mode PatternId is left at whatever FreightParams starts with.
            this.params.PatternId = this.freightEntity.PatternId;
        }
        this.params.ProductPrice = this.price;
        this.params.ChargingType = this.chargingByCount.isChecked() ? 1 : 2;
        this.params.Unit = this.chargingByCount.isChecked() ? FreightUnitEnum.COUNT.getCode() : this.kgUnit.isChecked() ? FreightUnitEnum.KG.getCode() : FreightUnitEnum.POUND.getCode();
        this.params.Inc = Double.valueOf(Double.parseDouble(this.increaseValue.getText().toString()));
        this.params.IncFreight = Double.valueOf(Double.parseDouble(this.increasePrice.getText().toString()));
        this.params.Default = Double.valueOf(Double.parseDouble(this.defaultValue.getText().toString()));
        this.params.DefaultFreight = Double.valueOf(Double.parseDouble(this.defaultPrice.getText().toString()));
    }

    public void setFreight() {
        // Nothing is sent until buildParam has created params.
        if (this.params != null) {
            this.mLoadingDialog.show();
            ProductHttpManager.setFreightTemplates(this.params, new CallBack<Object, List<FreightResultErrorEntity>>() {
                @Override
                public void onSuccess(Object o) {
                    EditTemplateActivity.this.mLoadingDialog.dismiss();
                    // Other EventBus subscribers hear that templates changed before this screen
                    // closes.
                    EventBus.getDefault().post(new FreightEvent());
                    EditTemplateActivity.this.finish();
                }

                @Override
                public void onError(List<FreightResultErrorEntity> errorTips) {
                    EditTemplateActivity.this.mLoadingDialog.dismiss();
                    // The loading dialog closes on every error, but only a non-empty list is
                    // passed on for display.
                    if (errorTips != null && !errorTips.isEmpty()) {
                        EditTemplateActivity.this.instance.aplay(errorTips);
                    }
                }
            });
        }
    }

    /**
     * Each empty field adds its own tip, and the non-short-circuit OR makes every field get
     * checked in one pass. Example: empty name and increase price add two tips and return true,
     * which stops save.
     */
    public boolean checkEmptyParams() {
        boolean hasError = TextUtils.isEmpty(this.templateName.getText().toString());
        if (hasError) {
            this.instance.addErrorTip(FreightErrorEnum.FREIGHT_PATTERN_NAME.getName(), "模板名称不能为空", FreightResultErrorEntity.LOCAL_EMPTY);
        }
        boolean hasError2 = TextUtils.isEmpty(this.defaultValue.getText().toString());
        if (hasError2) {
            this.instance.addErrorTip(FreightErrorEnum.FREIGHT_DEFAULT.getName(), "不能为空", FreightResultErrorEntity.LOCAL_EMPTY);
        }
        boolean hasError3 = hasError | hasError2;
        boolean hasError4 = TextUtils.isEmpty(this.defaultPrice.getText().toString());
        if (hasError4) {
            this.instance.addErrorTip(FreightErrorEnum.FREIGHT_DEFAULT_FREIGHT.getName(), "不能为空", FreightResultErrorEntity.LOCAL_EMPTY);
        }
        boolean hasError5 = hasError3 | hasError4;
        boolean hasError6 = TextUtils.isEmpty(this.increaseValue.getText().toString());
        if (hasError6) {
            this.instance.addErrorTip(FreightErrorEnum.FREIGHT_INC.getName(), "不能为空", FreightResultErrorEntity.LOCAL_EMPTY);
        }
        boolean hasError7 = hasError5 | hasError6;
        boolean hasError8 = TextUtils.isEmpty(this.increasePrice.getText().toString());
        if (hasError8) {
            this.instance.addErrorTip(FreightErrorEnum.FREIGHT_INC_FREIGHT.getName(), "不能为空", FreightResultErrorEntity.LOCAL_EMPTY);
        }
        return hasError7 | hasError8;
    }

    @OnTouch({R.id.charging_by_count, R.id.charging_by_weight, R.id.kg_unit})
    public boolean onChargingTypeChange(View v, MotionEvent event) {
        CheckBox chargingTypeView = (CheckBox) v;
        boolean oldCheckStatus = chargingTypeView.isChecked();
        // Switch unit only on ACTION_UP; the touch is always consumed so the checkbox doesn't toggle itself
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.charging_by_count:
                    // Tapping a box that is already checked does nothing, keeping the current unit
                    // and the entered values.
                    if (!oldCheckStatus && this.chargingByWeight.isEnabled()) {
                        switchUnitType(FreightUnitEnum.COUNT.getCode());
                    }
                    break;
                case R.id.charging_by_weight:
                    if (!oldCheckStatus && this.chargingByWeight.isEnabled()) {
                        // Choosing weight charging always starts on KG.
                        switchUnitType(FreightUnitEnum.KG.getCode());
                    }
                    break;
                case R.id.kg_unit:
                    if (!oldCheckStatus && this.kgUnit.isEnabled()) {
                        switchUnitType(FreightUnitEnum.KG.getCode());
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public void setEditView() {
        // The fields are filled before switchUnitType; since type is still -1 at that point, the
        // switch does not clear what was just set.
        this.templateName.setText(this.freightEntity.PatternName);
        this.defaultValue.setText(String.valueOf(this.freightEntity.Default));
        this.defaultPrice.setText(String.valueOf(this.freightEntity.DefaultFreight));
        this.increaseValue.setText(String.valueOf(this.freightEntity.Inc));
        this.increasePrice.setText(String.valueOf(this.freightEntity.IncFreight));
        // Locking runs before the switch, so the other charging-type box is already disabled when
        // the entity's unit is applied.
        LockUnitType(this.freightEntity.Unit, this.freightEntity.RelatedNum);
        switchUnitType(this.freightEntity.Unit);
        // RelatedNum fills the tips string as text.
        this.tipsView.setText(String.format(getString(R.string.freight_product_tips), String.valueOf(this.freightEntity.RelatedNum)));
        // Both views appear only when products use this template.
        this.tipsView.setVisibility(this.freightEntity.RelatedNum > 0 ? View.VISIBLE : View.GONE);
        this.warningView.setVisibility(this.freightEntity.RelatedNum > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * When products use the template, the other charging type is disabled: a KG template disables
     * count and greys its text, and a COUNT template disables weight. Any other unit, or a
     * RelatedNum of 0, locks nothing. Example: RelatedNum 3 with KG disables chargingByCount.
     */
    public void LockUnitType(int data, int RelatedNum) {
        if (RelatedNum > 0) {
            if (data == FreightUnitEnum.KG.getCode()) {
                this.chargingByCount.setEnabled(false);
                this.chargingByCount.setTextColor(getResources().getColor(R.color.color_c5));
            }
            if (data == FreightUnitEnum.COUNT.getCode()) {
                this.chargingByWeight.setEnabled(false);
            }
        }
    }

    /**
     * Clears the four numeric fields and the error tips; the template name is kept.
     */
    public void resetView() {
        this.defaultValue.setText("");
        this.defaultPrice.setText("");
        this.increaseValue.setText("");
        this.increasePrice.setText("");
        if (this.instance != null) {
            this.instance.reset();
        }
    }

    /**
     * Example: with type COUNT, a weight tap passes KG; KG differs from COUNT, so the fields are
     * cleared, type becomes KG, weightLayout is shown, weight and kg are checked, and both
     * suffixes take KG's text. weightLayout is hidden for DEFAULT and COUNT, and chargingByWeight
     * is checked for every code except COUNT, DEFAULT included.
     */
    public void switchUnitType(int data) {
        boolean kgUnitChecked = false;
        if (this.type == -1 || this.type == data) {
            this.type = data;
        } else {
            resetView();
            this.type = data;
        }
        this.weightLayout.setVisibility((data == FreightUnitEnum.DEFAULT.getCode() || data == FreightUnitEnum.COUNT.getCode()) ? View.GONE : View.VISIBLE);
        this.chargingByCount.setChecked(data == FreightUnitEnum.COUNT.getCode());
        this.chargingByWeight.setChecked(data != FreightUnitEnum.COUNT.getCode());
        CheckBox checkBox = this.kgUnit;
        if (data == FreightUnitEnum.KG.getCode()) {
            kgUnitChecked = true;
        }
        checkBox.setChecked(kgUnitChecked);
        this.defaultValueSuffix.setText(FreightUnitEnum.getByCode(data).getText() + "内,");
        this.increaseValueSuffix.setText(FreightUnitEnum.getByCode(data).getText() + ",");
    }

    @OnClick({R.id.save_button})
    public void save() {
        // Building and sending happen only when no required field is empty; the empty-field tips
        // are already shown.
        if (!checkEmptyParams()) {
            buildParam();
            setFreight();
        }
    }

    /**
     * Opens the screen in create mode with the starting unit and the product price.
     */
    public static void open(Context context, int unit, double price) {
        Intent intent = new Intent(context, EditTemplateActivity.class);
        intent.putExtra("data://FREIGHT_UNIT", unit);
        intent.putExtra("data://PRODUCT_PRICE", price);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; price and unit are not sent and fall back to their defaults.
     */
    public static void open(Context context, FreightPriceEntity entity) {
        Intent intent = new Intent(context, EditTemplateActivity.class);
        intent.putExtra("data://FREIGHT_TEMPLATE", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having created instance during onCreate.
        this.instance.recyler();
    }
}
