/*
 * Keeps the seller's garment and shoe specification catalogues, and turns a product's catalog
 * strings into value lists for each category, sorted by catalogue order. Default categories come
 * from JSON through setDefaultSpecif. User additions live in two Settings stores as '#'-joined
 * strings. onRefreshAllGarmentSpecifs and onRefreshAllShoesSpecif merge defaults and additions
 * into the lists that getGarmentSpecifs and getShoesSpecifs return. Change handlers chain these
 * steps: a Settings change reloads the customized list, and a change to a customized or default
 * list rebuilds the merged list. setDefaultSpecif has to run before the merged lists, the default
 * checks and the sorting have anything to work with.
 */
package com.mimevio.seller.services;

import android.content.Context;

import com.mimevio.seller.models.Product;
import com.mimevio.seller.models.SpecifsGather;
import com.mimevio.seller.util.SpecifHelper;
import com.tortanix.framework.data.DataChangedEventArgs;
import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.DataListView;
import com.tortanix.framework.data.DataMap;
import com.tortanix.framework.data.DataNodeView;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.data.IDataMutableList;
import com.tortanix.framework.data.IDataNode;
import com.tortanix.framework.data.IDataView;
import com.tortanix.framework.data.Settings;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.utils.Convert;
import com.tortanix.framework.utils.DataHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class SpecifService implements ISpecifService {

	/**
	 * Settings key whose value is the '#'-joined list of category names; each name is itself a key
	 * holding that category's '#'-joined entity names, e.g. SPECIFICATION_TYPE = "Size#Color" and
	 * Size = "S#M".
	 */
	private final String SPECIFICATION_TYPE = "SPECIFICATION_TYPE";
	/**
	 * Names of the two Settings stores opened in the constructor, one per product kind.
	 */
	private final String GARMENT_DATABASE_NAME = "garment_specif";
	private final String SHOES_DATABASE_NAME = "shoes_specif";

	Settings customizedGarmentSettings;
	Settings customizedShoesSettings;
	/**
	 * Parsed form of the Settings stores, cleared and refilled by onInitCustomizedGarmentSpecifs
	 * and onInitCustomizedShoesSpecifs.
	 */
	DataList<SpecifsGather> customizedGarmentSpecifs;
	DataList<SpecifsGather> customizedShoesSpecifs;
	/**
	 * Defaults from the last setDefaultSpecif call; these fields stay null until that call.
	 */
	IDataList<SpecifsGather> defGarmentSpecifs;
	IDataList<SpecifsGather> defShoesSpecifs;
	/**
	 * Merged defaults plus customized values. The same list objects are cleared and refilled, so
	 * the references handed out by the getters keep showing current data.
	 */
	DataList<SpecifsGather> allGarmentSpecifs;
	DataList<SpecifsGather> allShoesSpecifs;

	/**
	 * Maps each product category to its distinct values, with categories in first-seen order;
	 * splitProductSpecifs fills it.
	 */
	LinkedHashMap<String, DataList<String>> productSpecifsMap = new LinkedHashMap<String, DataList<String>>();
	/**
	 * Items of the last parseProductSpecifs call, used by getSpecifIdOfProduct to map a chosen
	 * value string back to its CatalogId.
	 */
	IDataList<ProductSpecif> oriProductSpecifs = null;
	/**
	 * Text before '@' in the first product item; the sort comparator reads it to choose garment or
	 * shoe ordering.
	 */
	String specifType = null;

	/**
	 * Counterpart of productSpecifsMap for Product.CatalogModels input, filled by
	 * parseSpecificsOfProductToMap.
	 */
	Map<String, List<String>> currSpecificsOfProductMap = new LinkedHashMap<>();
	List<Product.CatalogModels> currSpecificsOfProduct = null;
	String currSpecificTypeOfProduct;

	public SpecifService(Context context) {
		super();
		// 从Setting中初始化自定义尺码、颜色等数据
		customizedGarmentSettings = new Settings(context, GARMENT_DATABASE_NAME);
		customizedShoesSettings = new Settings(context, SHOES_DATABASE_NAME);
		customizedGarmentSpecifs = new DataList<SpecifsGather>();
		customizedShoesSpecifs = new DataList<SpecifsGather>();
		allGarmentSpecifs = new DataList<SpecifsGather>();
		allShoesSpecifs = new DataList<SpecifsGather>();

		// 服装规格配置文件，首次加载到customizeSpecifs
		onInitCustomizedGarmentSpecifs();
		onInitCustomizedShoesSpecifs();

		// Handlers are attached only after the first load, so that load does not start a merge.
		// The merge reads the default lists, which stay null until setDefaultSpecif.
		customizedGarmentSettings.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
			@Override
			public void process(Object sender, DataChangedEventArgs args) {
				onInitCustomizedGarmentSpecifs();
			}
		});

		customizedShoesSettings.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
			@Override
			public void process(Object sender, DataChangedEventArgs args) {
				onInitCustomizedShoesSpecifs();
			}
		});

		// 任一改变都要重新刷新allSpecifs
		customizedGarmentSpecifs.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
			@Override
			public void process(Object sender, DataChangedEventArgs args) {
				onRefreshAllGarmentSpecifs();
			}
		});
		customizedShoesSpecifs.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
			@Override
			public void process(Object sender, DataChangedEventArgs args) {
				onRefreshAllShoesSpecif();
			}
		});
	}

	// 首先初始化customizedSpecifs
	private void onInitCustomizedGarmentSpecifs() {
		// A null type list means nothing was saved, so the current customized list is left as it
		// is.
		String specifTypes = customizedGarmentSettings.getStringProperty(SPECIFICATION_TYPE, null);
		if (specifTypes != null) {
			// The clear and the refill are grouped in one batch, so listeners see a single change
			// for the whole reload.
			customizedGarmentSpecifs.beginBatchChange();
			customizedGarmentSpecifs.removeAllItems();
			String[] types = specifTypes.split("#"); // 分类的名称
			for (String typename : types) { // 初始化分类
				SpecifsGather gather = new SpecifsGather();
				gather.setGatherKey(typename); // 分类的名称录入
				// A category listed without its own entity key still becomes a gather, but no
				// values are set on it.
				String specifsEntityNames = customizedGarmentSettings.getStringProperty(typename, null); // 实体名称列表
				if (specifsEntityNames != null) {
					String[] entityNames = specifsEntityNames.split("#");
					DataList<String> entitys = new DataList<>();
					for (String entityName : entityNames) { // 实体名称初始化
						entitys.addItem(entityName);
					}
					gather.setGatherValues(entitys);
				}
				customizedGarmentSpecifs.addItem(gather);
			}
			customizedGarmentSpecifs.endBatchChange();
		}
	}

	/**
	 * Same parsing as onInitCustomizedGarmentSpecifs, reading the shoes store into
	 * customizedShoesSpecifs.
	 */
	private void onInitCustomizedShoesSpecifs() {
		String specifTypes = customizedShoesSettings.getStringProperty(SPECIFICATION_TYPE, null);
		if (specifTypes != null) {
			customizedShoesSpecifs.beginBatchChange();
			customizedShoesSpecifs.removeAllItems();
			String[] types = specifTypes.split("#"); // 分类的名称
			for (String typename : types) { // 初始化分类
				SpecifsGather gather = new SpecifsGather();
				gather.setGatherKey(typename); // 分类的名称录入
				String specifsEntityNames = customizedShoesSettings.getStringProperty(typename, null); // 实体名称列表
				if (specifsEntityNames != null) {
					String[] entityNames = specifsEntityNames.split("#");
					DataList<String> entitys = new DataList<>();
					for (String entityName : entityNames) { // 实体名称初始化
						entitys.addItem(entityName);
					}
					gather.setGatherValues(entitys);
				}
				customizedShoesSpecifs.addItem(gather);
			}
			customizedShoesSpecifs.endBatchChange();
		}
	}

	@Override
	public void setDefaultSpecif(String specifs) {
		// Null or blank input leaves the current defaults in place.
		if (specifs == null || specifs.trim().length() == 0)
			return;
		String compatibleSpecifString = SpecifHelper.getCompatibleSpecifKey(specifs);
		IDataNode dataNode = DataHelper.parseJson(compatibleSpecifString);
		if (dataNode != null) {
			// Expected shape: CategoryCatalogs holds nodes that each have a CategoryName and a
			// Catalogs list. Each Catalogs entry becomes a SpecifsGather bean.
			IDataNode specifGathers = (IDataNode) dataNode.getProperty("CategoryCatalogs");
			if (specifGathers != null) {
				for (int i = 0; i < specifGathers.getItemCount(); i++) { // 遍历服装和鞋子两个分类
					IDataNode gather = (IDataNode) specifGathers.getItem(i);
					String gatherName = (String) gather.getProperty("CategoryName");
					// Only the categories named 服装 and 鞋子 are used, and other names are skipped.
					// Each match replaces the default list, attaches a handler to the new list,
					// and rebuilds the merged list at once.
					if (gatherName.equals("服装")) {
						defGarmentSpecifs = DataHelper.getBeanList(new DataNodeView(gather, "Catalogs/*").getData(), SpecifsGather.class);
						defGarmentSpecifs.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
							@Override
							public void process(Object sender, DataChangedEventArgs args) {
								onRefreshAllGarmentSpecifs();
							}
						});
						onRefreshAllGarmentSpecifs();
					} else if (gatherName.equals("鞋子")) {
						defShoesSpecifs = DataHelper.getBeanList(new DataNodeView(gather, "Catalogs/*").getData(), SpecifsGather.class);
						defShoesSpecifs.addDataChangedHandler(new IEventHandler<DataChangedEventArgs>() {
							@Override
							public void process(Object sender, DataChangedEventArgs args) {
								onRefreshAllShoesSpecif();
							}
						});
						onRefreshAllShoesSpecif();
					}
				}
			}
		}
	}

	/**
	 * Rebuilds allGarmentSpecifs in three passes. First it copies each default gather, then it
	 * appends "自定义" to each, then it inserts every matching customized value just before that last
	 * entry. Example: defaults Size=[S, M] and customized Size=[XXL] give Size=[S, M, XXL, 自定义]. A
	 * customized category whose key matches no default key exactly is left out.
	 */
	private void onRefreshAllGarmentSpecifs() {
		allGarmentSpecifs.beginBatchChange();
		allGarmentSpecifs.removeAllItems();
		for (int x = 0; x < defGarmentSpecifs.getItemCount(); x++) {// 初始化
			SpecifsGather gather = new SpecifsGather();
			SpecifsGather oriGather = defGarmentSpecifs.getItem(x);
			gather.setGatherKey(oriGather.getGatherKey());
			// Values are copied into a new list so the appended entries do not alter
			// defGarmentSpecifs, which isGarmentDefSpecif reads.
			DataList<String> entitys = new DataList<String>();
			for (int i = 0; i < oriGather.getGatherValues().getItemCount(); i++) {
				entitys.addItem(oriGather.getGatherValues().getItem(i));
			}
			gather.setGatherValues(entitys);
			allGarmentSpecifs.addItem(gather);
		}
		for (int k = 0; k < allGarmentSpecifs.getItemCount(); k++) {
			allGarmentSpecifs.getItem(k).getGatherValues().addItem("自定义");
		}
		for (int y = 0; y < customizedGarmentSpecifs.getItemCount(); y++) {
			SpecifsGather customizedGather = customizedGarmentSpecifs.getItem(y);
			for (int z = 0; z < allGarmentSpecifs.getItemCount(); z++) {
				SpecifsGather allGather = allGarmentSpecifs.getItem(z);
				if (customizedGather.getGatherKey().equals(allGather.getGatherKey())) {// 匹配成功，相加
					IDataMutableList<String> entityOfAll = allGather.getGatherValues();
					IDataMutableList<String> entityOfCustomized = customizedGather.getGatherValues();
					if (entityOfAll != null && entityOfCustomized != null) {
						entityOfAll.beginBatchChange();
						for (int k = 0; k < entityOfCustomized.getItemCount(); k++) {
							// Inserting at getItemCount() - 1 keeps "自定义" last and keeps
							// customized values in stored order; each insert pushes the marker
							// back one place.
							entityOfAll.insertItem(entityOfAll.getItemCount() - 1, entityOfCustomized.getItem(k));
						}
						entityOfAll.endBatchChange();
					}
				}
			}
		}
		allGarmentSpecifs.endBatchChange();
	}

	/**
	 * Same merge as onRefreshAllGarmentSpecifs, built from defShoesSpecifs and
	 * customizedShoesSpecifs into allShoesSpecifs.
	 */
	private void onRefreshAllShoesSpecif() {
		allShoesSpecifs.beginBatchChange();
		allShoesSpecifs.removeAllItems();
		for (int x = 0; x < defShoesSpecifs.getItemCount(); x++) {// 初始化
			SpecifsGather gather = new SpecifsGather();
			SpecifsGather oriGather = defShoesSpecifs.getItem(x);
			gather.setGatherKey(oriGather.getGatherKey());
			DataList<String> entitys = new DataList<String>();
			for (int i = 0; i < oriGather.getGatherValues().getItemCount(); i++) {
				entitys.addItem(oriGather.getGatherValues().getItem(i));
			}
			gather.setGatherValues(entitys);
			allShoesSpecifs.addItem(gather);
		}
		for (int k = 0; k < allShoesSpecifs.getItemCount(); k++) {
			allShoesSpecifs.getItem(k).getGatherValues().addItem("自定义");
		}
		for (int y = 0; y < customizedShoesSpecifs.getItemCount(); y++) {
			SpecifsGather customizedGather = customizedShoesSpecifs.getItem(y);
			for (int z = 0; z < allShoesSpecifs.getItemCount(); z++) {
				SpecifsGather allGather = allShoesSpecifs.getItem(z);
				if (customizedGather.getGatherKey().equals(allGather.getGatherKey())) {// 匹配成功，相加
					IDataMutableList<String> entityOfAll = allGather.getGatherValues();
					IDataMutableList<String> entityOfCustomized = customizedGather.getGatherValues();
					if (entityOfAll != null && entityOfCustomized != null) {
						entityOfAll.beginBatchChange();
						for (int i = 0; i < entityOfCustomized.getItemCount(); i++) {
							entityOfAll.insertItem(entityOfAll.getItemCount() - 1, entityOfCustomized.getItem(i));
						}
						entityOfAll.endBatchChange();
					}
				}
			}
		}
		allShoesSpecifs.endBatchChange();
	}

	@Override
	public void addGarmentSpecif(String gatherKey , String valueEntity) {
		// Null arguments are ignored. Only the Settings store is written here; the customized and
		// merged lists are rebuilt from it by the settings change handler attached in the
		// constructor.
		if (gatherKey == null || valueEntity == null)
			return;// 空参数
		// Both setProperty calls sit in one batch, so the type list and the entity list change
		// together.
		customizedGarmentSettings.beginBatchChange();
		String gatherNames = customizedGarmentSettings.getStringProperty(SPECIFICATION_TYPE, null); // 所有的多分类名
		if (gatherNames == null)
			customizedGarmentSettings.setProperty(SPECIFICATION_TYPE, gatherKey); // 只有唯一的分类
		else { 
			String[] types = gatherNames.split("#");
			boolean found = false;
			// Category names are compared exactly, so "size" and "Size" would be stored as two
			// categories.
			for (String type : types) {
				if (type.equals(gatherKey)){
					found = true;
				}
			}
			if (!found)
				customizedGarmentSettings.setProperty(SPECIFICATION_TYPE, gatherNames + "#" + gatherKey);
		}
		// 下面做实体添加操作	
		String oriEntitys = customizedGarmentSettings.getStringProperty(gatherKey, null);
		// Values are appended with no duplicate check, so adding M to "S#M" stores "S#M#M".
		customizedGarmentSettings.setProperty(gatherKey, oriEntitys != null ? oriEntitys+"#"+valueEntity : valueEntity);
		customizedGarmentSettings.endBatchChange();
	}

	@Override
	public void addShoesSpecif(String gatherName, String entityName) {
		// Same steps as addGarmentSpecif, writing to the shoes store.
		if (gatherName == null || entityName == null)
			return;// 空参数
		customizedShoesSettings.beginBatchChange();
		String gatherNames = customizedShoesSettings.getStringProperty(SPECIFICATION_TYPE, null); // 所有的多分类名
		if (gatherNames == null)
			customizedShoesSettings.setProperty(SPECIFICATION_TYPE, gatherName); // 只有唯一的分类
		else { // 已经存在多分类了
			String[] types = gatherNames.split("#");
			boolean found = false;
			for (String type : types) {
				if (type.equals(gatherName))
					found = true;
			}
			if (!found)
				customizedShoesSettings.setProperty(SPECIFICATION_TYPE, gatherNames + "#" + gatherName);
		}
		// 下面做实体添加操作	
		String oriEntitys = customizedShoesSettings.getStringProperty(gatherName, null);
		customizedShoesSettings.setProperty(gatherName, oriEntitys != null ? oriEntitys+"#"+entityName : entityName);
		customizedShoesSettings.endBatchChange();
	}

	@Override
	public void delGarmentSpecif(String gatherName, String entityName) {
		// 删除该分类中的该实体
		String entitys = customizedGarmentSettings.getStringProperty(gatherName, null);
		if (entitys == null)
			return;
		// Removes the first stored occurrence of the entity together with any '#' before it, and
		// only where a '#' or the start comes before it and a word boundary follows. For example,
		// deleting "M" from "S#M#XL" gives "S#XL", and deleting "X" from "XL#X" skips the "X"
		// inside "XL" and leaves "XL".
		String entitysModified = entitys.replaceFirst("#*(?<![^#])" + Pattern.quote(entityName) + "\\b", "")
										.replaceFirst("^#*","");
		// Removing the only entity leaves an empty string, so the key is set to null instead. The
		// category name stays in SPECIFICATION_TYPE. When the first of several entities is
		// removed, as with "M" from "M#XL", the first pass gives "#XL" and the second pass strips
		// the leading '#' to give "XL". If the entity is not found, the same string is written
		// back.
		if (entitysModified.length()==0)
			customizedGarmentSettings.setProperty(gatherName, null);
		else
			customizedGarmentSettings.setProperty(gatherName, entitysModified);
	}

	@Override
	public void delShoesSpecif(String gatherName, String entityName) {
		// 删除该分类中的该实体
		String entitys = customizedShoesSettings.getStringProperty(gatherName, null);
		if (entitys == null)
			return;
		// Same removal pattern and leading-'#' cleanup as delGarmentSpecif, applied to the shoes
		// store.
		String entitysModified = entitys.replaceFirst("#*(?<![^#])" + Pattern.quote(entityName) + "\\b", "")
										.replaceFirst("^#*","");
		if (entitysModified.length()==0)
			customizedShoesSettings.setProperty(gatherName, null);
		else
			customizedShoesSettings.setProperty(gatherName, entitysModified);
	}

	/**
	 * Returns the live merged list rather than a copy, so callers see every rebuild.
	 */
	@Override
	public IDataList<SpecifsGather> getGarmentSpecifs() {
		// 返回服装的数据集合
		return allGarmentSpecifs;
	}

	@Override
	public IDataList<SpecifsGather> getShoesSpecifs() {
		// 返回鞋子的数据集合
		return allShoesSpecifs;
	}

	@Override
	public boolean isGarmentDefSpecif(String gatherName, String name) {// 判断该项是默认的还是个人的
		// 判断该规格实体是否在默认集中存在
		for (int i = 0; i < defGarmentSpecifs.getItemCount(); i++) {
			// The category matches case-insensitively. Stored and given names both pass through
			// getRealSpecifName and are then compared case-insensitively. Only defaults are
			// searched, so a customized value matches only if a default has the same name.
			if (gatherName.equalsIgnoreCase(defGarmentSpecifs.getItem(i).getGatherKey())) {// 找到对应分类
				IDataList<String> specifValues = defGarmentSpecifs.getItem(i).getGatherValues();
				for (int j = 0; j < specifValues.getItemCount(); j++) {
					String value = SpecifHelper.getRealSpecifName(specifValues.getItem(j));
					String realname = SpecifHelper.getRealSpecifName(name);
					if (realname.equalsIgnoreCase(value))
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isShoesDefSpecif(String gatherName, String name) {// 判断该项是默认的还是个人的
		// Same check as isGarmentDefSpecif, run against defShoesSpecifs.
		for (int i = 0; i < defShoesSpecifs.getItemCount(); i++) {
			if (gatherName.equalsIgnoreCase(defShoesSpecifs.getItem(i).getGatherKey())) {// 找到对应分类
				IDataList<String> specifValues = defShoesSpecifs.getItem(i).getGatherValues();
				for (int j = 0; j < specifValues.getItemCount(); j++) {
					String value = SpecifHelper.getRealSpecifName(specifValues.getItem(j));
					String realname = SpecifHelper.getRealSpecifName(name);
					if (realname.equalsIgnoreCase(value))
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isGarmentSpecif(String specifGatherKey, String name) {
		// Like isGarmentDefSpecif, but over the merged list, so customized values and the appended
		// "自定义" entry also count.
		for (int i = 0; i < allGarmentSpecifs.getItemCount(); i++) {
			if (specifGatherKey.equalsIgnoreCase(allGarmentSpecifs.getItem(i).getGatherKey())) {// 找到对应分类
				IDataList<String> specifValues = allGarmentSpecifs.getItem(i).getGatherValues();
				for (int j = 0; j < specifValues.getItemCount(); j++) {
					String value = SpecifHelper.getRealSpecifName(specifValues.getItem(j));
					String realname = SpecifHelper.getRealSpecifName(name);
					if (realname.equalsIgnoreCase(value))
						return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isShoesSpecif(String specifGatherKey, String name) {
		// Same check as isGarmentSpecif, run over allShoesSpecifs.
		for (int i = 0; i < allShoesSpecifs.getItemCount(); i++) {
			if (specifGatherKey.equalsIgnoreCase(allShoesSpecifs.getItem(i).getGatherKey())) {// 找到对应分类
				IDataList<String> specifValues = allShoesSpecifs.getItem(i).getGatherValues();
				for (int j = 0; j < specifValues.getItemCount(); j++) {
					String value = SpecifHelper.getRealSpecifName(specifValues.getItem(j));
					String realname = SpecifHelper.getRealSpecifName(name);
					if (realname.equalsIgnoreCase(value))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Get the specific keys and values of a given product.
	 */
	@Override
	public void splitProductSpecifs(IDataList<ProductSpecif> orderSpecifs) {// 按照自定义的顺序和规范显示出来。
		// Results of any earlier call are dropped; the map is rebuilt from orderSpecifs alone.
		productSpecifsMap.clear();
		for (int i = 0; i < orderSpecifs.getItemCount(); i++) {
			String oriSpecifValue = orderSpecifs.getItem(i).getSpecifVaule();
			// Items with no value, or with the literal text "null", are skipped.
			if (oriSpecifValue == null || oriSpecifValue.equalsIgnoreCase("null")) {
				continue;
			}
			// Only index 0 sets specifType: the text before its first '@', or null when there is
			// no '@'.
			if (i == 0) {
				specifType = oriSpecifValue.indexOf("@") > -1 ? oriSpecifValue.substring(0, oriSpecifValue.indexOf("@")) : null;
			}
			// The value without its type part is split on ',' into key:value pairs, e.g.
			// "Color:Red,Size:M" gives Color→Red and Size→M. Pieces without ':' are dropped, and
			// anything after a second ':' is ignored.
			String[] splitSpecifValues = SpecifHelper.getSpecifKeyValueIgnoreType(oriSpecifValue).split(",");
			for (int j = 0; j < splitSpecifValues.length; j++) {
				// 可能存在不支持的规格类型，用;
				String[] entityKeyValue = splitSpecifValues[j].split(":");
				if (entityKeyValue.length >= 2) {
					if (productSpecifsMap.get(entityKeyValue[0]) == null) {// 存在新分类
						productSpecifsMap.put(entityKeyValue[0], new DataList<String>());
					}
					DataList<String> values = productSpecifsMap.get(entityKeyValue[0]);
					// Each value is kept once per key, in first-seen order, before sorting.
					if (!values.hasItem(entityKeyValue[1]))
						values.addItem(entityKeyValue[1]);
				}
			}
			// This loop sits inside the item loop, so every key's list is sorted again after each
			// item is read.
			for (final String key : productSpecifsMap.keySet()) {
				DataList<String> values = productSpecifsMap.get(key);
				final DataListView<String> realValues = new DataListView<String>(values, null, new IDataView.IOrder<String>() {
					// Orders two values by their index in the merged category list whose key
					// matches this map key case-insensitively, checking each stored entry through
					// getRealSpecifName. Found values come before unfound ones. Two unfound
					// values, or a key with no category, compare equal. Example: with Size=[S, M,
					// L, 自定义] and product values [L, XXL, S], the indexes are L=2, S=0 and XXL=-1,
					// giving S, L, XXL.
					private int sortBySrcIndex(String lhs, String rhs, IDataList<SpecifsGather> allSrc) {
						int result = 0; // let it be if we can't find things
						IDataMutableList<String> originValues = null;
						for (int j = 0; j < allSrc.getItemCount(); j++) {
							if (key.equalsIgnoreCase(allSrc.getItem(j).getGatherKey())) {
								originValues = allSrc.getItem(j).getGatherValues();
								break;
							}
						}

						if (originValues != null) {
							int lhsIndex = -1, rhsIndex = -1;
							for (int k = 0; k < originValues.getItemCount(); k++) {
								if (SpecifHelper.getRealSpecifName(originValues.getItem(k)).equalsIgnoreCase(lhs))
									lhsIndex = k;
								if (SpecifHelper.getRealSpecifName(originValues.getItem(k)).equalsIgnoreCase(rhs))
									rhsIndex = k;
							}
							// If exactly one index is -1, that value sorts last: the result is 1
							// when lhs is missing and -1 when rhs is. Otherwise the index
							// difference decides, e.g. M(1) against S(0) gives 1.
							result = (lhsIndex == -1) != (rhsIndex == -1) ? (lhsIndex == -1 ? 1 : -1) : lhsIndex - rhsIndex;
						}

						return result;
					}

					@Override
					public int compare(String lhs, String rhs) {
						// A specifType of 服装 or 衣服 selects the garment list and 鞋子 the shoes list.
						// Any other type, or null, makes every pair compare equal.
						if ("服装".equalsIgnoreCase(specifType) || "衣服".equalsIgnoreCase(specifType)) {
							return sortBySrcIndex(lhs, rhs, getGarmentSpecifs());
						} else if ("鞋子".equalsIgnoreCase(specifType)) {
							return sortBySrcIndex(lhs, rhs, getShoesSpecifs());
						} else {
							return 0; // let it be
						}
					}
				});

				// The sorted data replaces the unsorted list under the same key.
				productSpecifsMap.put(key, (DataList<String>) realValues.getData());
			}
		}
	}

	@Override
	public void parseProductSpecifs(String json) {
		oriProductSpecifs = null;
		IDataNode root = DataHelper.parseJson(json);
		// Each node under Result/Catalogs becomes a ProductSpecif, read through its CatalogId and
		// Catalog properties.
		oriProductSpecifs = DataHelper.getBeanList(new DataNodeView(root, "Result/Catalogs/*").getData(),
				SpecifService.ProductSpecif.class);
		productSpecifsMap.clear();
		splitProductSpecifs(oriProductSpecifs);
	}

	@Override
	public String getProductSpecifType() {
		return specifType;
	}

	@Override
	public Map<String, DataList<String>> getProductSpecifKeyValues() {
		// Returns the live map, which each parse clears and refills.
		return productSpecifsMap;
	}

	@Override
	public DataList<String> getProductSpecifKeys() {
		// Keys are copied into a new list in the map's first-seen order, so the returned list is
		// separate from the map.
		List<String> list = new ArrayList<String>(productSpecifsMap.keySet());
		DataList<String> keys = new DataList<String>(list);
		return keys;
	}

	@Override
	public String getSpecifIdOfProduct(String specifKeyValue) {
		// An empty specifKeyValue means the product has no specifications, so the first item's
		// CatalogId is returned. Otherwise the first item whose value, without its type part,
		// equals specifKeyValue exactly and case-sensitively wins, e.g. "Color:Red,Size:M". The
		// result is null when nothing matches or nothing has been parsed.
		if (oriProductSpecifs != null) {
			if ((productSpecifsMap.keySet() == null && oriProductSpecifs.getItemCount() == 1)
					|| specifKeyValue.length() == 0)// 没有规格
				return oriProductSpecifs.getItem(0).getSpecifKey();

			for (int i = 0; i < oriProductSpecifs.getItemCount(); i++) {

				ProductSpecif orderSpecif = oriProductSpecifs.getItem(i);
				if (SpecifHelper.getSpecifKeyValueIgnoreType(orderSpecif.getSpecifVaule()).equals(specifKeyValue)) {
					return orderSpecif.getSpecifKey();
				}
			}
		}
		return null;
	}

	@Override
	public DataList<String> getProductSpecifValues(String key) {
		// Returns null for a key that is not in the map.
		return productSpecifsMap.get(key);
	}

	@Override
	public Class<?>[] getDependencyServices() {
		return null;
	}

	/**
	 * Start method. You may start some code like timer here.
	 */
	@Override
	public void start() {

	}

	/**
	 * Stop method. You should stop the code started in start or within the service whenever necessary.
	 */
	@Override
	public void stop() {

	}

	/**
	 * Check whether the service can stop
	 */
	@Override
	public boolean canStop() {
		// start and stop do no work, so stopping is always allowed.
		return true;
	}

	/**
	 * Map-backed row of product specification data. CatalogId is the id that getSpecifIdOfProduct
	 * returns, and Catalog is the catalog string, with an optional type before '@', that the
	 * parsers split.
	 */
	public static class ProductSpecif extends DataMap<String, Object> {
		public static final String SPECIF_KEY = "CatalogId";
		public static final String SPECIF_VAULE = "Catalog";

		public String getSpecifKey() {
			return Convert.toString(getProperty(SPECIF_KEY));
		}

		public String getSpecifVaule() {
			return Convert.toString(getProperty(SPECIF_VAULE));
		}

	}

	@Override
	public void parseSpecificsOfProductToMap(List<Product.CatalogModels> specificsOfProduct) {
		// Resets the type and the map, and keeps a reference to the given list in
		// currSpecificsOfProduct.
		currSpecificsOfProductMap.clear();
		currSpecificTypeOfProduct = null;
		currSpecificsOfProduct = specificsOfProduct;
		boolean specificTypeGot = false;
		for (Product.CatalogModels specificItem : specificsOfProduct) {
			String catalogValue = specificItem.getCatalog();
			if (catalogValue == null || catalogValue.equalsIgnoreCase("null")) {
				continue;
			}
			// The type comes from the first item that is not skipped: the text before its first
			// '@', or null when there is no '@'. Later items never change it.
			if (!specificTypeGot) {
				if (catalogValue.indexOf("@") > -1)
					currSpecificTypeOfProduct = catalogValue.substring(0, catalogValue.indexOf("@"));
				specificTypeGot = true;
			}
			// Same key:value splitting as splitProductSpecifs, collected into ArrayLists.
			String[] catalogValueArray = SpecifHelper.getSpecifKeyValueIgnoreType(catalogValue).split(",");
			for (int j = 0; j < catalogValueArray.length; j++) {
				// 可能存在不支持的规格类型，用;
				String[] entityKeyValue = catalogValueArray[j].split(":");
				if (entityKeyValue.length >= 2) {
					if (currSpecificsOfProductMap.get(entityKeyValue[0]) == null) {// 存在新分类
						currSpecificsOfProductMap.put(entityKeyValue[0], new ArrayList<String>());
					}
					List<String> values = currSpecificsOfProductMap.get(entityKeyValue[0]);
					if (!values.contains(entityKeyValue[1]))
						values.add(entityKeyValue[1]);
				}
			}
		}

		// Sorting runs once, after all items are collected.
		sortSpecificsOfProductMap();
	}

	/**
	 * Same ordering as the comparator in splitProductSpecifs, but keyed on
	 * currSpecificTypeOfProduct. Each list is wrapped in a new DataList and sorted through
	 * DataListView, and the sorted base list is put back under its key.
	 */
	private void sortSpecificsOfProductMap() {
		for (final String key : currSpecificsOfProductMap.keySet()) {
			DataList<String> values = new DataList<>(currSpecificsOfProductMap.get(key));
			final DataListView<String> realValues = new DataListView<String>(values, null, new IDataView.IOrder<String>() {
				private int sortBySrcIndex(String lhs, String rhs, IDataList<SpecifsGather> allSrc) {
					int result = 0; // let it be if we can't find things
					IDataMutableList<String> originValues = null;
					for (int j = 0; j < allSrc.getItemCount(); j++) {
						if (key.equalsIgnoreCase(allSrc.getItem(j).getGatherKey())) {
							originValues = allSrc.getItem(j).getGatherValues();
							break;
						}
					}

					if (originValues != null) {
						int lhsIndex = -1, rhsIndex = -1;
						for (int k = 0; k < originValues.getItemCount(); k++) {
							if (SpecifHelper.getRealSpecifName(originValues.getItem(k)).equalsIgnoreCase(lhs))
								lhsIndex = k;
							if (SpecifHelper.getRealSpecifName(originValues.getItem(k)).equalsIgnoreCase(rhs))
								rhsIndex = k;
						}
						result = (lhsIndex == -1) != (rhsIndex == -1) ? (lhsIndex == -1 ? 1 : -1) : lhsIndex - rhsIndex;
					}

					return result;
				}

				@Override
				public int compare(String lhs, String rhs) {
					if ("服装".equalsIgnoreCase(currSpecificTypeOfProduct) || "衣服".equalsIgnoreCase(currSpecificTypeOfProduct)) {
						return sortBySrcIndex(lhs, rhs, getGarmentSpecifs());
					} else if ("鞋子".equalsIgnoreCase(currSpecificTypeOfProduct)) {
						return sortBySrcIndex(lhs, rhs, getShoesSpecifs());
					} else {
						return 0; // let it be
					}
				}
			});

			List<String> sorted = ((DataList<String>) realValues.getData()).getBaseList();
			// A put on an existing key is not a structural change to a LinkedHashMap, so replacing
			// values while iterating keySet does not break the iteration.
			currSpecificsOfProductMap.put(key, sorted);
		}
	}

	@Override
	public Map<String, List<String>> getSpecificsOfProductMap() {
		// Returns the live map, which each parseSpecificsOfProductToMap call clears and refills.
		return currSpecificsOfProductMap;
	}

}
