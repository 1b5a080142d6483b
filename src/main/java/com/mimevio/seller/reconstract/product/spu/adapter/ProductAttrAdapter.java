/*
 * Shows a product's attributes as list rows, one per ProductAttrEntity. getView chooses a layout
 * from ValueType and binds it. Input rows edit the value in place through a text watcher that
 * writes back into the entity's value list, while select rows only display the current value.
 * mCursorIndex, shared by all input rows, remembers which row the user last touched so that focus
 * returns to that row when the list rebinds.
 */
package com.mimevio.seller.reconstract.product.spu.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.product.spu.model.ProductAttrEntity;

import java.util.List;

public class ProductAttrAdapter extends BasicAdapter<ProductAttrEntity> {

    /**
     * -1 means no row has been touched, so no input row requests focus.
     */
    private int mCursorIndex = -1;
    public ProductAttrAdapter(Context context, List<ProductAttrEntity> lists) {
        super(context, lists);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;

        final ProductAttrEntity data = getItem(position);
        // ValueType 1 or 4 gives an editable row, and any other value gives a display-only select
        // row. A new row is inflated on every call; convertView is not reused.
        if (data.ValueType == 1 || data.ValueType == 4) {
            InputViewHolder holder = new InputViewHolder(view = inflate(R.layout.item_product_attr_input_layout));

            bindInputTypeView(holder, data, position);
        } else {
            SelectViewHolder holder = new SelectViewHolder(view = inflate(R.layout.item_product_attr_select_layout));

            bindSelectTypeView(holder, data);
        }

        return view;
    }

    private void bindInputTypeView(InputViewHolder holder, final ProductAttrEntity data, final int position) {
        holder.mustFillTip.setVisibility(data.IsRequired?View.VISIBLE:View.GONE);
        holder.attrNameView.setText(data.getKey());
        holder.attrValueView.setText(data.getValue());

        // Type 1 takes free text; type 4 takes decimal numbers.
        holder.attrValueView.setInputType(data.ValueType == 1?InputType.TYPE_CLASS_TEXT:(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));

        // A watcher left on this EditText by an earlier bind is kept in its tag and removed here,
        // so edits update only the entity bound now.
        final Object tag = holder.attrValueView.getTag();
        if (null != tag) {
            holder.attrValueView.removeTextChangedListener((TextWatcher)tag);
        }

        SimpleTextWatcher watcher = new SimpleTextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the value list at zero or one entry: it is cleared on each change and
                // refilled with the full text only when that text is non-empty.
                data.getValueList().clear();
                if (null != s && s.length() >0){
                    data.getValueList().add(s.toString());
                }
            }
        };

        holder.attrValueView.addTextChangedListener(watcher);

        holder.attrValueView.setTag(watcher);

        holder.attrValueView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets the EditText handle the touch normally, so it still gets
                // focus and the cursor.
                mCursorIndex = position;
                return false;
            }
        });

        // Keeps focus on the touched row after a rebind and drops it from every other input row.
        if (mCursorIndex == position){
            holder.attrValueView.requestFocus();
        }else{
            holder.attrValueView.clearFocus();
        }
    }

    private void bindSelectTypeView(SelectViewHolder holder, ProductAttrEntity data){
        holder.mustFillTip.setVisibility(data.IsRequired?View.VISIBLE:View.GONE);
        holder.attrNameView.setText(data.getKey());
        holder.attrValueView.setText(data.getValue());
    }
    static class InputViewHolder {
        @InjectView(R.id.attr_must_fill_tip)
        View mustFillTip;

        @InjectView(R.id.attr_name_view)
        TextView attrNameView;

        @InjectView(R.id.attr_value_view)
        EditText attrValueView;

        InputViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

    static class SelectViewHolder {
        @InjectView(R.id.attr_must_fill_tip)
        View mustFillTip;

        @InjectView(R.id.attr_name_view)
        TextView attrNameView;

        @InjectView(R.id.attr_value_view)
        TextView attrValueView;

        SelectViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
