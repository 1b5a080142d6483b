/*
 * Builds the garment tab of the specification screen and tracks which specification entities the
 * user has checked. onCreate registers the tab plug and builds two list binders, onAttach binds
 * them to the fragment's views, and run activates the tab and, when given arguments, loads checked
 * state from the product's specifications. The first list shows one row per specification group,
 * each with a grid of entities ending in an "add" cell; tapping an entity toggles it in
 * allCheckedEntity. onCheckedEntitiesDataChanged then flattens that map into checkedEntities as
 * "key@a,b" strings, which the second list splits back for display.
 */
package com.mimevio.seller.cases.specification;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.SpecifsGather;
import com.mimevio.seller.outlet.SpecifTabPlug;
import com.mimevio.seller.services.ISpecifService;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.SpecifHelper;
import com.mimevio.seller.widgets.BoderTextView;
import com.tortanix.framework.app.App;
import com.tortanix.framework.app.Case;
import com.tortanix.framework.app.ICase;
import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.binder.container.GridViewBinder;
import com.tortanix.framework.binder.container.PlainListViewBinder;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.event.ItemEventArgs;
import com.tortanix.framework.holder.DialogHolder;
import com.tortanix.framework.holder.FragmentHolder;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.holder.ViewHolder;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.outlet.tab.ITabPlug;
import com.tortanix.framework.widget.PlainListView;

import java.util.LinkedHashMap;

public class GarmentSpecifCase extends Case<Fragment> {
    
    /**
     * One row per SpecifsGather from the service, each with its own nested grid binder; bound in
     * onAttach.
     */
    PlainListViewBinder plvBinder;
    /**
     * Renders the flattened strings in checkedEntities; it has no click handling.
     */
    PlainListViewBinder plvCheckedBinder;
    /**
     * Tab plug created in onCreate; run activates it again each time the case runs.
     */
    ITabPlug self;
    
    /**
     * Group key mapped to the real names checked in that group. A LinkedHashMap keeps summary rows
     * in key insertion order. Entries are created when a group row is first rendered, replaced as
     * a whole in run, and set to null in onDetach.
     */
    public LinkedHashMap<String, DataList<String>> allCheckedEntity = new LinkedHashMap<String, DataList<String>>();
    /**
     * Derived from allCheckedEntity and refilled only by onCheckedEntitiesDataChanged; edits made
     * here directly are lost on the next rebuild.
     */
    public DataList<String> checkedEntities = new DataList<String>();
    
    /**
     * Supplies the garment and product specifications and the add, delete and lookup checks used
     * by the handlers below.
     */
    @Inject
    ISpecifService specifService;

    public GarmentSpecifCase(ICase<?> parent) {
        super(parent);
    }
    
    // Rebuilds the summary list; each entry has the form "gatherKey@entity1,entity2,..."
    private void onCheckedEntitiesDataChanged() {
        // The clear and refill happen between beginBatchChange and endBatchChange, so
        // endBatchChange must always follow to close the batch.
        checkedEntities.beginBatchChange();
        checkedEntities.removeAllItems();

        for (String gatherKey : allCheckedEntity.keySet()) {
            DataList<String> entities = allCheckedEntity.get(gatherKey);
            // A null list, as left by onDetach, yields an empty string, so its group still gets a
            // row of the form "key@".
            String strEntities = "";
            if (entities != null) {
                for (int i = 0; i < entities.getItemCount(); i++) {
                    // Joins with commas and no leading comma: checked ["S","M"] gives "S,M", and
                    // the row becomes "Size@S,M".
                    strEntities += (strEntities.length() == 0 ? entities.getItem(i) : "," + entities.getItem(i));
                }
            }
            checkedEntities.addItem(gatherKey + "@" + strEntities);
        }
        checkedEntities.endBatchChange();
    }

    @Override
    public void onCreate() {
        self = new SpecifTabPlug(R.drawable.specif_tab_uncheck, R.drawable.specif_tab_checked,
                R.string.tab_name_garment, FragmentHolder.create(R.layout.case_garment_specif, this));
        getOutlet("outlet://specification-container").addPlug(self);
        getOutlet("outlet://specification-container").setActivePlug(self);
        
        plvBinder = new PlainListViewBinder(new IItemBinder() {
            
            @Override
            public View onCreateItemView(View convertView, Object item, final IContainerBinder container) {
                // Each item is a SpecifsGather from getGarmentSpecifs, as bound in onAttach.
                final SpecifsGather specifGather = (SpecifsGather)item;
                
                if (convertView == null) {
                    convertView = ViewHolder.create(getAttachedObject().getActivity(), R.layout.item_specifs).getView();
                }
                if (convertView != null) {
                    TextView tvSpecifName = (TextView)ViewHolder.get(convertView, R.id.tvSpecifName).getView();
                    tvSpecifName.setText(specifGather.getGatherKey());
                    
                    // The grid binder and its handlers are rebuilt on every call, so the handlers
                    // capture this row's specifGather and gvBinder even when the row view is
                    // reused.
                    GridView gvSpecifItems = (GridView)ViewHolder.get(convertView, R.id.gvSpecifs).getView();
                    gvSpecifItems.setSelector(android.R.color.transparent);
                    final GridViewBinder gvBinder = new GridViewBinder(new IItemBinder() {
                        @Override
                        public View onCreateItemView(View convertView, Object item, final IContainerBinder container) {
                            String specifEntity = (String)item;
                            // Checked state is kept under the real name from getRealSpecifName,
                            // while the service calls in the long-press handler receive the raw
                            // grid string.
                            final String specifEntityName = SpecifHelper.getRealSpecifName(specifEntity);
                            
                            if (convertView == null) {
                                convertView = ViewHolder.create(getAttachedObject().getActivity(), R.layout.item_specif_entity).getView();
                            }
                            if (convertView != null) {
                                BoderTextView tvSpecifEntity = (BoderTextView)ViewHolder.get(convertView, R.id.tvSpecifItemName).getView();
                                tvSpecifEntity.setText(specifEntityName);
                                
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
                                // Fills the cell with fixed margins of 5 pixels left and right and
                                // 20 top and bottom.
                                params.setMargins(5, 20, 5, 20);
                                tvSpecifEntity.setLayoutParams(params);
                                
                                // A cell is shaded grey only if its real name is in this group's
                                // checked list; otherwise it gets the default colour, which resets
                                // recycled cells.
                                DataList<String> entitiesChecked = allCheckedEntity.get(specifGather.getGatherKey());
                                if (entitiesChecked != null && entitiesChecked.hasItem(specifEntityName)) {
                                    tvSpecifEntity.setBackgroundColor(Color.parseColor("#CCCCCC"));
                                }
                                else {
                                    tvSpecifEntity.setBackgroundColor(BoderTextView.DEFAULT_BACK_COLOR);
                                }
                            }
                            return convertView;
                        }
                    });
                    // The last grid item is the "add" entry; long-pressing any other item offers deletion
                    gvBinder.getItemLongClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {
                        @Override
                        public void process(Object sender, final ItemEventArgs itemArgs) {
                            // The index is compared with the grid's current size, so the "add"
                            // cell is recognised even after items are added or removed.
                            if (itemArgs.getIndex() != gvBinder.getDataSource().getItemCount() - 1) {
                                DialogHolder.create(null, TextHolder.get("确定要删除自定义规格?"), TextHolder.get(R.string.alert_dialog_ok), new IEventHandler<EventArgs>() {
                                    @Override
                                    public void process(Object sender, EventArgs args) {
                                        // itemArgs is final so the dialog callback still sees the
                                        // long-pressed item when OK is tapped.
                                        final String entityName = (String)itemArgs.getItem();
                                        final String entityRealName = SpecifHelper.getRealSpecifName(entityName);
                                        DataList<String> entitiesChecked = allCheckedEntity.get(specifGather.getGatherKey());
                                        
                                        // Entities the service marks as default for this group are
                                        // refused with a toast and left untouched.
                                        if (specifService.isGarmentDefSpecif(specifGather.getGatherKey(), entityName)) {
                                            GlobalUtil.shortToast(App.get(), "系统默认规格不能删除");
                                        }
                                        else {
                                            // The entity is dropped from the checked list and the
                                            // summary rebuilt before the service deletes it, so it
                                            // leaves no summary entry.
                                            if (entitiesChecked != null && entitiesChecked.hasItem(entityRealName)) {
                                                entitiesChecked.removeItem(entityRealName);
                                                onCheckedEntitiesDataChanged();
                                            }
                                            
                                            specifService.delGarmentSpecif(specifGather.getGatherKey(), entityName);
                                        }
                                        
                                    }
                                    
                                }, TextHolder.get(R.string.alert_dialog_cancel), null).show(getAttachedObject().getActivity());
                            }
                        }
                    });
                    gvBinder.getItemClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {

                        @Override
                        public void process(Object sender, ItemEventArgs args) {
                            String specifEntity = (String)args.getItem();
                            final String specifEntityName = SpecifHelper.getRealSpecifName(specifEntity);

                            // A tap on the last cell opens a dialog with an edit box instead of
                            // toggling.
                            if (args.getIndex() == gvBinder.getDataSource().getItemCount() - 1) {
                                DialogHolder.create(null, ViewHolder.create(getAttachedObject().getActivity(), R.layout.item_specif_editbox),
                                                        TextHolder.get(R.string.alert_dialog_ok), new IEventHandler<EventArgs>() {
                                                            @Override
                                                            public void process(Object sender, EventArgs args) {
                                                                // The sender is cast to the ViewHolder that was
                                                                // passed to the dialog, which holds the edit box
                                                                // layout.
                                                                EditText etSpecifName = (EditText)ViewHolder.get(((ViewHolder)sender).getView(), 
                                                                                R.id.etSpecifName).getView(); 
                                                                String name = etSpecifName.getText().toString();
                                                                
                                                                // Trimmed before every check, so "  XL " is
                                                                // validated and saved as "XL", and input of only
                                                                // spaces counts as empty.
                                                                name = name.trim();
                                                                if (name != null && name.length() == 0) {
                                                                    GlobalUtil.shortToast(App.get(), "规格名不能为空");
                                                                }
                                                                // ',', ':' and '@' are used as separators in the stored format
                                                                else if (name.indexOf(',') != -1 || name.indexOf(':') != -1 || name.indexOf('@') != -1) {
                                                                    GlobalUtil.shortToast(App.get(), "规格名不能包含特殊字符");
                                                                }
                                                                else if (name.length() > 4) {
                                                                    GlobalUtil.shortToast(App.get(), "规格名不能超过4个字符");
                                                                }
                                                                else if (specifService.isGarmentSpecif(specifGather.getGatherKey(), name)) {
                                                                    GlobalUtil.shortToast(App.get(), "不能使用相同的规格名字");
                                                                }
                                                                else {
                                                                    // A valid name is only stored through the service;
                                                                    // it is not added to the checked list.
                                                                    specifService.addGarmentSpecif(specifGather.getGatherKey(), name);
                                                                }
                                                            } 
                                                            
                                                        }, TextHolder.get(R.string.alert_dialog_cancel), null).show(getAttachedObject().getActivity());
                            }
                            else {
                                // Toggle: with ["S"] checked, tapping "M" gives ["S","M"], and
                                // tapping it again gives ["S"]. The list is expected to exist from
                                // when the row was rendered.
                                DataList<String> entitiesChecked = allCheckedEntity.get(specifGather.getGatherKey());
                               
                                if (!entitiesChecked.hasItem(specifEntityName)) {
                                    entitiesChecked.addItem(specifEntityName);
                                }
                                else {
                                    entitiesChecked.removeItem(specifEntityName);
                                }

                                // Redraws the grid so the cell colours match the new checked
                                // state; the summary list is then rebuilt separately.
                                gvBinder.getAdapter().notifyDataSetChanged();
                                
                                onCheckedEntitiesDataChanged();
                            }
                        }});
                    
                    // Binds the grid to this group's values. The last one is the "add" cell that
                    // the click and long-press handlers look for.
                    gvBinder.bind(gvSpecifItems, specifGather.getGatherValues());          

                    // The first render of a group creates its empty checked list and adds a "key@"
                    // summary row. Lists already present, including those loaded by run, are kept.
                    if (allCheckedEntity.get(specifGather.getGatherKey()) == null) {
                        allCheckedEntity.put(specifGather.getGatherKey(), new DataList<String>());

                        onCheckedEntitiesDataChanged();
                    }
                }
                return convertView;
            }
        });
        
        plvCheckedBinder = new PlainListViewBinder(new IItemBinder() {
            
            @Override
            public View onCreateItemView(View convertView, Object item, IContainerBinder container) {
                // "Size@S,M" splits to ["Size","S,M"]. "Size@" splits to ["Size"] because
                // String.split drops trailing empty strings, which is why the length is checked
                // below.
                String[] entities = ((String)item).split("@");
                
                if (convertView == null) {
                    convertView = ViewHolder.create(getAttachedObject().getActivity(), R.layout.item_checked_specif).getView();
                }
                if (convertView != null && entities != null) {
                    TextView tvSpecifName = (TextView)ViewHolder.get(convertView, R.id.tvCheckedSpecifName).getView();
                    TextView tvEntities = (TextView)ViewHolder.get(convertView, R.id.tvCheckedEntities).getView();
                    
                    // The group name always comes from the first part; the entity text is cleared
                    // when absent so a reused view shows no stale entities.
                    tvSpecifName.setText(entities[0]);
                    if (entities.length > 1) {
                        tvEntities.setText(entities[1]);
                    }
                    else {
                        tvEntities.setText("");
                    }
                   
                    // The entity text can change length when a view is reused, so the view is
                    // redrawn and laid out again.
                    tvEntities.postInvalidate();
                    tvEntities.requestLayout();
                }
                
                return convertView;
            }
        });
    }

    @Override
    public void onAttach(Fragment target) {
        // Both list views are looked up in the attached fragment, whose layout comes from the
        // FragmentHolder created in onCreate.
        PlainListView plvSpecifs = (PlainListView)ViewHolder.get(getAttachedObject(), R.id.plvSpecifs).getView();
        plvBinder.bind(plvSpecifs, specifService.getGarmentSpecifs());
        
        PlainListView plvCheckedEntity = (PlainListView)ViewHolder.get(getAttachedObject(), R.id.plvCheckEntity).getView();
        // Bound to checkedEntities itself, so rebuilding that list is what updates the summary on
        // screen.
        plvCheckedBinder.bind(plvCheckedEntity, checkedEntities);
    }

    @Override
    public void onDetach(Fragment target) {
        // Only values are replaced under existing keys, so the key set is not changed structurally
        // and iterating it raises no ConcurrentModificationException. Row rendering later puts a
        // fresh list back for any key left null.
        for (String key : allCheckedEntity.keySet()) {
            allCheckedEntity.put(key, null);
        }
    }

    @Override
    public void run(Object... args) {
        // The tab is activated on every run, with or without arguments.
        getOutlet("outlet://specification-container").setActivePlug(self);
        
        // Only the presence of arguments matters; their values are not read.
        if (args.length > 0) {
            for (String key : specifService.getProductSpecifKeyValues().keySet()) {
                DataList<String> values = specifService.getProductSpecifKeyValues().get(key);
                
                for (int i = 0; i < values.getItemCount(); i++) {
                    // Product values missing from the garment specifications are added first, so
                    // every checked value also has a grid cell.
                    if (!specifService.isGarmentSpecif(key, values.getItem(i))) {
                        specifService.addGarmentSpecif(key, values.getItem(i));
                    }
                }
            }
            
            // putAll copies the map's entries, so the DataList values stored here are the ones
            // held by the map the service returned, and toggles change those lists.
            allCheckedEntity.clear();
            allCheckedEntity.putAll(specifService.getProductSpecifKeyValues());
            
            onCheckedEntitiesDataChanged();

            // Rows are redrawn so grid shading reflects the newly loaded checked state.
            plvBinder.getAdapter().notifyDataSetChanged();
        }
    }
    
    
}
