/*
 * Edits a product's shipping-fee choice for up to two delivery types, each in its own container: a
 * standard one and a beihai one. Each container owns a ViewHolder, stored in its tag, that tracks
 * a delivery type, the chosen freight entity and a free/custom radio choice. Clicking the template
 * row opens ChooseFreightTemplateActivity with request code 67 or 68. The host must route the
 * result back through callHandler, which picks the holder by the same codes. setCallable must be
 * called before any template click, and getFreightes collects the final entities.
 */
package com.mimevio.seller.reconstract.product.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.Callable;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.product.model.FreightPriceEntity;
import com.mimevio.seller.reconstract.product.ui.ChooseFreightTemplateActivity;
import com.tortanix.framework.ui.deliverytype.DeliveryTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ProductFreightView extends FrameLayout {

    @InjectView(R.id.delivery_text_view)
    TextView deliveryTextView;
    @InjectView(R.id.freight_layout)
    LinearLayout freightLayout;
    @InjectView(R.id.beihai_freight_layout)
    LinearLayout beihaiFreightLayout;
    /**
     * Delivery type code that routes an entity to the beihai container in bindFreightTemplate. The
     * beihai container is bound to this code from construction.
     */
    private int beihaiTypeId = DeliveryTypeEnum.SailProtect.getCode();

    /**
     * Last id given to setDeliveryId; it stays -1 until that is called.
     */
    private int deliveryId = -1;
    /**
     * Supplies the minimum price passed to the template chooser. It is read on every template
     * click without a null check.
     */
    private Callable<CallEntity> callable = null;

    public ProductFreightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductFreightView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.product_freight_tax_layout, this);
        ButterKnife.inject(this, this);

        // Creating the holder stores it in freightLayout's tag. The returned instance isn't kept,
        // because later methods read the holder back from the tag.
        createViewHolder(freightLayout);
        // The beihai container is bound to the SailProtect type at once, so its holder has a
        // delivery type even while hidden.
        aplay(beihaiTypeId, beihaiFreightLayout);

        // Each container's error tip view gets a distinct string tag from resources, so the two
        // tips can be told apart by tag.
        freightLayout.findViewById(R.id.error_tip_view)
                .setTag(getResources().getString(R.string.product_freight_tag));
        beihaiFreightLayout.findViewById(R.id.error_tip_view)
                .setTag(getResources().getString(R.string.product_beihaifreight_tag));
    }

    /**
     * isMuilt decides whether the beihai container is visible. The id is then bound to the
     * standard container, and changing from an earlier non-empty id resets that holder to free
     * shipping.
     */
    public void setDeliveryId(boolean isMuilt, int id) {
        deliveryId = id;
        beihaiFreightLayout.setVisibility(isMuilt ? View.VISIBLE : View.GONE);

        aplay(deliveryId, freightLayout);
    }

    public void aplay(int delType, View layout) {
        ViewHolder holder = createViewHolder(layout);
        holder.bindData(delType);
    }

    private ViewHolder createViewHolder(View layout) {
        // The ViewHolder constructor tags the container with itself. A second call for the same
        // layout therefore returns that same holder instead of injecting again.
        ViewHolder holder = layout.getTag() == null ? new ViewHolder(layout) : (ViewHolder) layout.getTag();
        return holder;
    }

    public void callHandler(int type, Intent intent) {
        // request code 67 belongs to the standard freight layout, anything else to the beihai one
        Object obj = type == 67 ? freightLayout.getTag() :
                beihaiFreightLayout.getTag();
        // Nothing happens when the chosen container has no holder or the intent is null. A null
        // extra is ignored by bindData as well.
        if (obj != null && intent != null) {
            // When the returned entity has a non-zero PatternId, bindData selects the custom
            // option and shows the template name.
            FreightPriceEntity priceEntity = (FreightPriceEntity) intent.getSerializableExtra(
                    "data://RESULT_DATA");
            ViewHolder holder = (ViewHolder) obj;
            holder.bindData(priceEntity);
        }
    }

    /**
     * A null or empty list leaves both containers unchanged.
     */
    public void bindFreightTemplate(List<FreightPriceEntity> freightEntities) {
        if (freightEntities == null || freightEntities.isEmpty())
            return;
        for (FreightPriceEntity freightPriceEntity : freightEntities) {
            ViewHolder holder;
            // An entity goes to the beihai container only when its type is SailProtect and the
            // list has more than one entry. A list holding a single SailProtect entry binds it to
            // the standard container instead, and the beihai container stays as it was.
            if (freightPriceEntity.DelType == beihaiTypeId && freightEntities.size() > 1) {
                holder = (ViewHolder) beihaiFreightLayout.getTag();
                beihaiFreightLayout.setVisibility(View.VISIBLE);
            } else
                holder = (ViewHolder) freightLayout.getTag();

            if (holder != null)
                holder.bindData(freightPriceEntity);
        }
    }

    /**
     * Builds a new list on each call from the holders' current state, with the standard container
     * first.
     */
    public List<FreightPriceEntity> getFreightes() {
        List<FreightPriceEntity> list = new ArrayList<>();
        ViewHolder holder = (ViewHolder) freightLayout.getTag();
        FreightPriceEntity entity;
        // A container with no delivery type (0 or -1) contributes nothing. Otherwise its entity,
        // created on demand, is stamped with the current type and with Choosed true when the
        // custom option is checked.
        if (!holder.isDeliEmpty()) {
            entity = holder.getFreightData();
            entity.Choosed = holder.isCheckedTemplate();
            list.add(entity);
        }

        holder = (ViewHolder) beihaiFreightLayout.getTag();
        // The beihai entry also requires isShown, which is false when this container or any
        // ancestor isn't visible or the view isn't attached to a window. So a hidden beihai
        // container is left out even though its type is set from construction.
        if (!holder.isDeliEmpty() && beihaiFreightLayout.isShown()) {
            entity = holder.getFreightData();
            entity.Choosed = holder.isCheckedTemplate();
            list.add(entity);
        }
        return list;
    }

    /**
     * One holder per container. It listens to its own radio group and template row, and keeps the
     * delivery type, the bound entity and the container it was injected into.
     */
    class ViewHolder implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        @InjectView(R.id.freight_label_view)
        TextView freightLabelView;
        @InjectView(R.id.freightRadioGroup)
        RadioGroup freightGroup;
        @InjectView(R.id.custom_freight_view)
        RadioButton customFreightView;
        @InjectView(R.id.freight_text_view)
        TextView freightTextView;
        @InjectView(R.id.freight_template_layout)
        View templateLayout;
        @InjectView(R.id.custom_template_tip)
        View customTemplateTip;

        private FreightPriceEntity data;
        /**
         * Both 0 and -1 count as no delivery type; see isDeliEmpty.
         */
        private int deliveryId = 0;
        /**
         * The container this holder was injected into; onClick uses it to choose the request code.
         */
        private View parent;

        ViewHolder(View view) {
            parent = view;
            ButterKnife.inject(this, view);
            // createViewHolder, callHandler, bindFreightTemplate and getFreightes all find the
            // holder through this tag.
            view.setTag(this);
            freightGroup.setOnCheckedChangeListener(this);
            templateLayout.setOnClickListener(this);
            // Runs while deliveryId is 0, so free shipping is forced, and the template tip shows
            // when templates are allowed.
            updateTemplateStatus();
        }

        public void bindData(FreightPriceEntity data) {
            if (data != null) {
                this.data = data;
                // The entity's type is adopted only when no type is set yet. An existing type is
                // kept, and getFreightData later overwrites the entity's DelType with it.
                if (isDeliEmpty())
                    deliveryId = data.DelType;
                // A non-zero PatternId shows the template name with its charging text and selects
                // the custom option. PatternId 0 keeps the current radio state unless
                // updateTemplateStatus forces free shipping.
                if (data.PatternId != 0) {
                    String chargingText = data.getChargingText();
                    freightTextView.setText(data.PatternName + "(" + chargingText + ")");
                    freightGroup.check(R.id.custom_freight_view);
                }
                // Rebinding with the same type skips the reset branch, so the entity just stored
                // survives.
                bindData(deliveryId);
            }
        }

        public void bindData(int id) {
            // Switching from one set type to a different one drops the bound entity and returns to
            // free shipping. The first assignment from an empty type doesn't reset.
            if (!isDeliEmpty() && id != deliveryId) {
                freightGroup.check(R.id.exempt_freight_view);
                reset();
            }
            deliveryId = id;
            DeliveryTypeEnum deliEnum = DeliveryTypeEnum.getByCode(id);
            freightLabelView.setText(deliEnum.getText() + "邮费设置");
            updateTemplateStatus();
        }

        private void updateTemplateStatus() {
            // Template permission is read from the account singleton on every update.
            boolean isAllowTemplate = AccountService.getInstance().isAllowFreightTemplate();
            // The tip is visible only when templates are allowed and no type is set. The custom
            // option is colored c4 without a type and c6 with one, and is hidden entirely when
            // templates aren't allowed.
            customTemplateTip.setVisibility(isAllowTemplate && isDeliEmpty() ? VISIBLE : GONE);
            customFreightView.setTextColor(getResources().getColor
                    (isDeliEmpty() ? R.color.c4 : R.color.c6));
            customFreightView.setVisibility(isAllowTemplate ? VISIBLE : GONE);
            // Without permission or a type, free shipping is forced. When this changes the
            // selection, onCheckedChanged also hides the template row.
            if (!isAllowTemplate || isDeliEmpty())
                freightGroup.check(R.id.exempt_freight_view);
        }

        public void reset() {
            // Clears the entity and the template text; the radio selection is left to the caller.
            data = null;
            freightTextView.setText("");
        }

        @Override
        public void onClick(View view) {
            // Assumes the view's context is an Activity; any other context type fails this cast.
            Activity activity = (Activity) getContext();
            // request code 67 for the standard freight layout, 68 for the beihai one
            int reqCode = parent.getId() == R.id.freight_layout ? 67 : 68;
            // -1 is sent when no entity is bound, as before any template has been picked.
            int patternId = -1;
            if (data != null)
                patternId = data.PatternId;
            // setCallable must have run before this click; the callable supplies the minimum price
            // the chooser receives.
            ProductFreightView.CallEntity entity = ProductFreightView.this.callable.call();
            ChooseFreightTemplateActivity.open(activity, patternId, entity.minPrice, reqCode);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
            // Picking custom with no delivery type shows the tip and reverts to free. The revert
            // fires this listener again with the free id, which hides the template row.
            if (checkedId == R.id.custom_freight_view && isDeliEmpty()) {
                customTemplateTip.setVisibility(VISIBLE);
                radioGroup.check(R.id.exempt_freight_view);
            } else
                templateLayout.setVisibility(checkedId == R.id.custom_freight_view ? VISIBLE : GONE);
        }

        /**
         * getFreightes uses this to set each entity's Choosed flag.
         */
        public boolean isCheckedTemplate() {
            return freightGroup.getCheckedRadioButtonId() == R.id.custom_freight_view;
        }

        public boolean isDeliEmpty() {
            return deliveryId == 0 || deliveryId == -1;
        }

        /**
         * Creates an entity for the current type when none is bound, and always stamps DelType
         * with the holder's type. An entity picked under another type is therefore returned under
         * this holder's type.
         */
        public FreightPriceEntity getFreightData() {
            if (data == null)
                data = new FreightPriceEntity(deliveryId);
            data.DelType = deliveryId;
            return data;
        }
    }

    /**
     * Value returned by the callable on each template click; only minPrice is read here.
     */
    public static final class CallEntity {
        public double minPrice;
        public int unit;

        public CallEntity(double minPrice) {
            this.minPrice = minPrice;
        }
    }

    public void setCallable(Callable<CallEntity> callable) {
        this.callable = callable;
    }
}
