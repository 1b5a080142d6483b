/*
 * Builds the shoe specification tab: it registers a tab plug in the specification container outlet
 * and shows each specification group from the injected service as a row holding a grid of entries.
 * Tapping an entry toggles its selection, the last grid cell opens a dialog to add an entry, and a
 * long press offers to delete one. Selections live per group in allCheckedEntity and are flattened
 * into checkedEntities as "key@a,b" strings, which a second list displays. onCreate builds the
 * binders that onAttach then binds, and run loads a product's values into both the service and the
 * selection map.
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

public class ShoesSpecifCase extends Case<Fragment> {

    /**
     * Tab plug created in onCreate; run makes it the active plug of the container.
     */
    ITabPlug self;

    @Inject
    ISpecifService specifService;

    PlainListViewBinder plvBinder;
    PlainListViewBinder plvCheckedBinder;
    /**
     * Group key to the selected real entry names of that group. Insertion order fixes the row
     * order of the checked list. A null value means the group's list was cleared by onDetach and
     * is recreated when the row is bound again.
     */
    public LinkedHashMap<String, DataList<String>> allCheckedEntity = new LinkedHashMap<String, DataList<String>>();
    /**
     * Derived rows of the form "key@a,b", rebuilt wholesale from allCheckedEntity and bound to the
     * checked list in onAttach.
     */
    public DataList<String> checkedEntities = new DataList<String>();

    public ShoesSpecifCase(ICase<?> parent) {
        super(parent);
    }

    /**
     * Clears and refills checkedEntities inside one batch change. Example: {"Size": [38, 39],
     * "Color": []} yields "Size@38,39" and "Color@". A group whose list is null still yields a row
     * with nothing after the '@'.
     */
    private void onCheckedEntitiesDataChanged() {

        checkedEntities.beginBatchChange();
        checkedEntities.removeAllItems();
        for (String entityName : allCheckedEntity.keySet()) {
            DataList<String> entities = allCheckedEntity.get(entityName);
            String strEntities = "";
            if (entities != null) {
                for (int i = 0; i < entities.getItemCount(); i++) {
                    // A comma goes before every name except the first, so there is no leading or
                    // trailing comma.
                    strEntities = strEntities
                            + (strEntities.length() == 0 ? entities.getItem(i) : "," + entities.getItem(i));
                }
            }
            checkedEntities.addItem(entityName + "@" + strEntities);
        }
        checkedEntities.endBatchChange();
    }

    @Override
    public void onCreate() {
        // Tab with unchecked and checked icons, the shoes label, and this case's fragment layout.
        self = new SpecifTabPlug(R.drawable.specif_tab_uncheck, R.drawable.specif_tab_checked, R.string.tab_name_shoes,
                FragmentHolder.create(R.layout.case_shoes_specif, this));
        getOutlet("outlet://specification-container").addPlug(self);
        plvBinder = new PlainListViewBinder(new IItemBinder() {

            @Override
            public View onCreateItemView(View convertView, Object item, final IContainerBinder container) {

                // The group key is the row title and the group values feed the grid.
                final SpecifsGather specifGather = (SpecifsGather) item;
                if (convertView == null) {
                    convertView =
                            ViewHolder
                                    .create(getAttachedObject().getActivity(), R.layout.item_specifs)
                                    .getView();
                }

                if (convertView != null) {
                    TextView tvSpecifName = ViewHolder.get(convertView, R.id.tvSpecifName).getView();
                    tvSpecifName.setText(specifGather.getGatherKey());
                    GridView gvSpecifItems = ViewHolder.get(convertView, R.id.gvSpecifs).getView();
                    gvSpecifItems.setSelector(android.R.color.transparent);
                    // A new grid binder and new handlers are made on every row bind, so a recycled
                    // row view always acts on the group it currently shows.
                    final GridViewBinder gvBinder = new GridViewBinder(new IItemBinder() {

                        @Override
                        public View onCreateItemView(View convertView, Object item, IContainerBinder container) {
                            String specifEntity = (String) item;
                            // Grid items are raw entries. Display and selection use the real name
                            // from SpecifHelper, while service calls receive the raw entry.
                            final String specifEntityName = SpecifHelper.getRealSpecifName(specifEntity);

                            if (convertView == null) {
                                convertView =
                                        ViewHolder
                                                .create(getAttachedObject().getActivity(), R.layout.item_specif_entity)
                                                .getView();
                            }
                            if (convertView != null) {
                                BoderTextView tvSpecifEntity =
                                        ViewHolder
                                                .get(convertView, R.id.tvSpecifItemName)
                                                .getView();
                                tvSpecifEntity.setText(specifEntityName);

                                // Margins are in pixels, since setMargins takes pixel values.
                                RelativeLayout.LayoutParams params =
                                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.MATCH_PARENT);
                                params.setMargins(5, 20, 5, 20);
                                tvSpecifEntity.setLayoutParams(params);

                                // Grey background marks an entry selected in this group. A missing
                                // list shows the default color.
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
                    gvBinder.getItemLongClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {

                        @Override
                        public void process(Object sender, final ItemEventArgs itemArgs) {
                            // 添加项不能点击；系统提供的规格项不能删除
                            if (itemArgs.getIndex() != gvBinder.getDataSource().getItemCount() - 1) {
                                DialogHolder.create(null, TextHolder.get("确定要删除自定义规格?"), TextHolder
                                        .get(R.string.alert_dialog_ok),
                                        new IEventHandler<EventArgs>() {
                                            @Override
                                            public void process(Object sender, EventArgs args) {
                                                String entityName = (String) itemArgs.getItem();
                                                DataList<String> entitiesChecked =
                                                        allCheckedEntity.get(specifGather.getGatherKey());
                                                // Runs on confirm. Default entries only get a toast.
                                                // Any other entry is first dropped from the
                                                // selection, then deleted from the service under its
                                                // raw name.
                                                if (specifService.isShoesDefSpecif(specifGather.getGatherKey(),
                                                        entityName)) {
                                                    GlobalUtil.shortToast(App.get(), "系统默认规格不能删除");
                                                }
                                                else {
                                                    String realEntityName = SpecifHelper.getRealSpecifName(entityName);
                                                    if (entitiesChecked != null && entitiesChecked.hasItem(realEntityName)) {
                                                        entitiesChecked.removeItem(realEntityName);
                                                        // The summary is rebuilt only when a selected entry
                                                        // was actually removed.
                                                        onCheckedEntitiesDataChanged();
                                                    }

                                                    specifService.delShoesSpecif(specifGather.getGatherKey(),
                                                            entityName);
                                                }

                                            }
                                        },
                                        TextHolder.get(R.string.alert_dialog_cancel), null).show(getAttachedObject()
                                        .getActivity());
                            }
                        }
                    });
                    gvBinder.getItemClickedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {

                        @Override
                        public void process(Object sender, ItemEventArgs args) {
                            String entity = (String) args.getItem();
                            String realEntity = SpecifHelper.getRealSpecifName(entity);

                            // The last cell opens an input dialog. Its confirm handler receives
                            // the dialog's ViewHolder as sender, and that is where the EditText is
                            // looked up.
                            if (args.getIndex() == gvBinder.getDataSource().getItemCount() - 1) {
                                DialogHolder.create(null,
                                        ViewHolder.create(getAttachedObject().getActivity(), R.layout.item_specif_editbox),
                                        TextHolder.get(R.string.alert_dialog_ok),
                                        new IEventHandler<EventArgs>() {
                                            @Override
                                            public void process(Object sender, EventArgs args) {
                                                EditText etSpecifName =
                                                        ViewHolder.get(((ViewHolder) sender).getView(), R.id.etSpecifName).getView();
                                                String name = etSpecifName.getText().toString();
                                                // After trimming, a name made only of spaces counts
                                                // as empty and is rejected.
                                                name = name.trim();
                                                if (name != null && name.length() == 0) {
                                                    GlobalUtil.shortToast(App.get(), "规格名不能为空");
                                                }
                                                else if (name.length() > 4) {
                                                    GlobalUtil.shortToast(App.get(), "规格名不能超过4个字符");
                                                }
                                                else if (name.indexOf(',') != -1 || name.indexOf(':') != -1
                                                        || name.indexOf('@') != -1) {
                                                    GlobalUtil.shortToast(App.get(), "规格名不能包含特殊字符");
                                                }
                                                else if (specifService.isShoesSpecif(specifGather.getGatherKey(), name)) {
                                                    GlobalUtil.shortToast(App.get(), "规格名不能使用和默认规格相同的名字");
                                                }
                                                else {
                                                    specifService.addShoesSpecif(specifGather.getGatherKey(), name);
                                                }
                                            }
                                        },
                                        TextHolder.get(R.string.alert_dialog_cancel), null).show(getAttachedObject().getActivity());
                            }
                            else {
                                // The list was put in place when this row was bound. A tap adds
                                // the real name if it is absent and removes it if present.
                                DataList<String> entitiesChecked =
                                        allCheckedEntity.get(specifGather.getGatherKey());
                                if (!entitiesChecked.hasItem(realEntity)) {
                                    entitiesChecked.addItem(realEntity);
                                }
                                else {
                                    entitiesChecked.removeItem(realEntity);
                                }

                                // Redraws the grid so the highlight follows the toggle, then
                                // refreshes the summary rows.
                                gvBinder.getAdapter().notifyDataSetChanged();
                                onCheckedEntitiesDataChanged();
                            }
                        }
                    });
                    // The grid is bound only after its handlers are attached.
                    gvBinder.bind(gvSpecifItems, specifGather.getGatherValues());

                    // Creates the group's selection list on first bind, or after onDetach nulled
                    // it. The summary is refreshed so the group appears as "key@".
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

                // "Size@38,39" splits to ["Size", "38,39"]. "Color@" splits to just ["Color"]
                // because split drops trailing empty strings, hence the length check below.
                String[] entities = ((String) item).split("@");
                if (convertView == null) {
                    convertView =
                            ViewHolder
                                    .create(getAttachedObject().getActivity(),
                                            R.layout.item_checked_specif).getView();
                }
                if (convertView != null && entities != null) {
                    TextView tvSpecifName = ViewHolder.get(convertView, R.id.tvCheckedSpecifName).getView();
                    TextView tvEntities = ViewHolder.get(convertView, R.id.tvCheckedEntities).getView();
                    tvSpecifName.setText(entities[0]);

                    if (entities.length > 1) {
                        tvEntities.setText(entities[1]);
                    }
                    else {
                        tvEntities.setText("");
                    }

                    // Forces the entries text to redraw and re-measure, since its length changes
                    // between rebinds.
                    tvEntities.postInvalidate();
                    tvEntities.requestLayout();
                }

                return convertView;
            }
        });
    }

    @Override
    public void onAttach(Fragment target) {
        // Both lists are looked up in the attached fragment's layout.
        PlainListView plvSpecifs =
                ViewHolder.get(getAttachedObject(), R.id.plvSpecifs).getView();
        // Groups come from the service. The checked list is bound to checkedEntities, so later
        // rebuilds of that list show up there.
        plvBinder.bind(plvSpecifs, specifService.getShoesSpecifs());

        PlainListView plvCheckedEntity =
                ViewHolder.get(getAttachedObject(), R.id.plvCheckEntity).getView();
        // Binding to the same DataList instance is what lets onCheckedEntitiesDataChanged update
        // this list without rebinding.
        plvCheckedBinder.bind(plvCheckedEntity, checkedEntities);
    }

    @Override
    public void onDetach(Fragment target) {
        // Only values on existing keys are replaced, which is not a structural change to an
        // insertion-ordered LinkedHashMap, so iterating keySet does not fail. Keys survive, so
        // group order is kept.
        for (String key : allCheckedEntity.keySet()) {
            allCheckedEntity.put(key, null);
        }
    }

    @Override
    public void run(Object... args) {
        // Brings this tab to the front whenever the case runs.
        getOutlet("outlet://specification-container").setActivePlug(self);
        // With at least one argument, the product's stored values are loaded.
        if (args.length > 0) {

            // Every product value not yet known to the service for its key is added, so the grids
            // can show and highlight it.
            for (String key : specifService.getProductSpecifKeyValues().keySet()) {
                DataList<String> values = specifService.getProductSpecifKeyValues().get(key);
                // Each value is checked one by one, so values the service already has are skipped
                // rather than added twice.
                for (int i = 0; i < values.getItemCount(); i++) {
                    if (!specifService.isShoesSpecif(key, values.getItem(i))) {
                        specifService.addShoesSpecif(key, values.getItem(i));
                    }
                }
            }

            // The selection map is replaced by the product's map. putAll stores the same DataList
            // references, so later toggles change those lists directly.
            allCheckedEntity.clear();
            allCheckedEntity.putAll(specifService.getProductSpecifKeyValues());
            // Rebuilds the summary rows so the checked list matches the loaded product at once.
            onCheckedEntitiesDataChanged();

            // The adapter is null until onAttach has bound the list. When it exists, the rows
            // redraw so the highlights match the loaded selection.
            if (plvBinder.getAdapter() != null) {
                plvBinder.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
