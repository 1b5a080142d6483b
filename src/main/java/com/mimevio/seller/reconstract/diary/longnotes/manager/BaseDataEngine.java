/*
 * Base for engines that keep an adapter's item list and a side index of item positions in step.
 * Subclasses add, delete and update items through the protected helpers, which forward to the
 * adapter and do nothing when it is null. dataSequence records, per data id, that item's current
 * index; the public move and swap methods reorder the adapter and then rewrite every recorded
 * index the move shifted. dependentData holds extra per-adapter-type values, and cleanData empties
 * all three stores together.
 */
package com.mimevio.seller.reconstract.diary.longnotes.manager;

import android.util.SparseIntArray;

import com.tortanix.framework.ui.base.YMTAdapterDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据引擎基类，提供对数据的操作接口
 */

public abstract class BaseDataEngine<T extends YMTBaseAdapter> {

    protected T adapter;
    /**
     * Keys are data ids and values are indexes in the adapter list; ids that were never recorded
     * have no position.
     */
    protected SparseIntArray dataSequence = new SparseIntArray();

    /**
     * The outer key is the adapter type as a string, so type 2 is stored under "2"; the inner map
     * holds named values for that type.
     */
    Map<String, HashMap<String, Object>> dependentData = new HashMap<>();

    public BaseDataEngine(T adapter) {
        this.adapter = adapter;
    }


    protected abstract boolean parseData(Object obj, boolean isUpdate);

    /**
     * Creates the inner map on the first value for a type; a repeated key for the same type
     * overwrites the earlier value.
     */
    protected void addDependentParam(int adapterType, String strKey, Object data) {
        if (dependentData != null) {
            HashMap<String, Object> datas = dependentData.get("" + adapterType);
            if (datas != null) {
                datas.put(strKey, data);
            } else {
                HashMap<String, Object> temp = new HashMap<String, Object>();
                temp.put(strKey, data);
                dependentData.put("" + adapterType, temp);
            }
        }
    }

    protected HashMap<String, Object> getDependentParam(int adapterType) {
        // Returns null when nothing was added for this type since the last cleanData.
        return dependentData == null ? null : dependentData.get("" + adapterType);
    }

    private void cleanDependentParams() {
        if (dependentData != null) {
            dependentData.clear();
        }
    }

    protected void insertData(YMTAdapterDataItem dataItem) {
        if (adapter != null) {
            adapter.addMoreAdapterDataItem(dataItem);
        }
    }

    protected void insertData(int position, YMTAdapterDataItem dataItem) {
        if (adapter != null) {
            adapter.addMoreAdapterDataItem(position, dataItem);
        }
    }

    protected void insertData(List<YMTAdapterDataItem> dataItems) {
        if (adapter != null) {
            adapter.addMoreAdapterDataItemList(dataItems);
        }
    }

    /**
     * Each element becomes its own item of the given type, appended one at a time; a null or empty
     * list adds nothing.
     */
    protected void insertDataByCompose(List datas, int adapterType) {
        if (datas != null && !datas.isEmpty()) {
            for (Object data : datas) {
                YMTAdapterDataItem dataItem = new YMTAdapterDataItem(adapterType, data);
                insertData(dataItem);
            }
        }
    }

    protected void deleteDataByAdapterType(int adapterType) {
        if (adapter != null) {
            adapter.deleteAdapterDataByType(adapterType);
        }
    }

    protected void deleteData(int position) {
        if (adapter != null) {
            adapter.deleteAdapterDataItem(position);
        }
    }

    protected void deleteDataInRange(int begin, int end) {
        if (adapter != null) {
            adapter.deleteAdapterDataItem(begin, end);
        }
    }

    protected YMTAdapterDataItem getCurrentLastOneDataItem() {
        // Null when there is no adapter or it holds no items; otherwise the item at index count
        // minus one.
        return (adapter != null && adapter.getCount() > 0) ? adapter.getItem(getDataListSize() - 1) : null;
    }

    /**
     * 清空数据
     */
    public void cleanData() {
        if (adapter != null) {
            adapter.deleteAllData();
        }
        // The position index and dependent values are cleared even without an adapter, so stale
        // positions do not outlive the items they describe.
        clearAllDataSequence();
        cleanDependentParams();
    }

    /**
     * 更新数据
     */
    protected void updateData(int position, YMTAdapterDataItem data) {
        if (adapter != null) {
            adapter.updateAdapterDataItem(position, data);
        }
    }

    /**
     * 交换数据位置
     */
    public void swapDataPosition(int one, int two) {
        if (adapter != null) {
            adapter.swapAdapterDataList(one, two);
            // Rewrites recorded positions: with ids 7 at 1 and 9 at 4, swapping 1 and 4 leaves 7
            // at 4 and 9 at 1. The flags change at most one entry per position, so if two ids
            // recorded the same index only the first in key order is rewritten.
            if (dataSequence != null && dataSequence.size() > 0) {
                boolean isOneSwap = false;
                boolean isTwoSwap = false;
                for (int i = 0; i < dataSequence.size(); i++) {
                    if (!isOneSwap && dataSequence.valueAt(i) == one) {
                        dataSequence.put(dataSequence.keyAt(i), two);
                        isOneSwap = true;
                    } else if (!isTwoSwap && dataSequence.valueAt(i) == two) {
                        dataSequence.put(dataSequence.keyAt(i), one);
                        isTwoSwap = true;
                    }
                }
            }
        }
    }

    /**
     * 将数据移动到顶部
     */
    public void moveDataToTop(int postion) {
        // Entries before the moved position shift down by one. Moving 3 to the top turns recorded
        // 0, 1, 2 into 1, 2, 3; the entry at 3 itself becomes 0.
        if (adapter != null && (postion >= 0 && postion < adapter.getCount())) {
            adapter.moveAdapterDataToTop(postion);
            // put on an existing key only replaces its value, so the SparseIntArray keeps its
            // order and index-based iteration stays valid while entries are rewritten.
            for (int i = 0; i < dataSequence.size(); i++) {
                if (dataSequence.valueAt(i) == postion) {
                    dataSequence.put(dataSequence.keyAt(i), 0);
                } else if (dataSequence.valueAt(i) < postion) {
                    dataSequence.put(dataSequence.keyAt(i), dataSequence.valueAt(i) + 1);
                }
            }
        }
    }

    /**
     * 将数据移动到底部
     */
    public void moveDataToBottom(int postion) {
        // Positions outside 0 to count minus one do nothing. With five items, moving 1 to the
        // bottom records the moved entry at 4, shifts recorded 2, 3 and 4 down to 1, 2 and 3, and
        // leaves 0 as it is.
        if (adapter != null && (postion >= 0 && postion < adapter.getCount())) {
            adapter.moveAdapterDataToBottom(postion);
            for (int i = 0; i < dataSequence.size(); i++) {
                if (dataSequence.valueAt(i) == postion) {
                    dataSequence.put(dataSequence.keyAt(i), adapter.getCount() - 1);
                } else if (dataSequence.valueAt(i) > postion) {
                    dataSequence.put(dataSequence.keyAt(i), dataSequence.valueAt(i) - 1);
                }
            }
        }
    }

    /**
     * 将数据移动到指定位置
     */
    public void moveDataToSpecPos(int currentPos, int destPos) {
        // destPos may equal the item count, one past the last index, while currentPos must be an
        // existing index; equal positions do nothing.
        if (adapter != null && currentPos != destPos
                && (currentPos >= 0 && currentPos < adapter.getCount())
                && (destPos >= 0 && destPos <= adapter.getCount())) {
            adapter.moveAdapterDataToSpecPos(currentPos, destPos);
            boolean isFromUpToDown = currentPos > destPos;
            // The moved entry takes destPos (the last index when destPos is getCount()). Moving up,
            // entries from destPos up to currentPos shift by +1; moving down, entries after
            // currentPos up to destPos shift by -1.
            for (int i = 0; i < dataSequence.size(); i++) {
                // Moving 4 to 1 records the moved entry at 1 and shifts recorded 1, 2 and 3 to 2,
                // 3 and 4. With five items, moving 1 to 5 records it at min(5, 4) = 4 and shifts
                // recorded 2, 3 and 4 to 1, 2 and 3.
                if (isFromUpToDown) {
                    if (dataSequence.valueAt(i) == currentPos) {
                        dataSequence.put(dataSequence.keyAt(i), destPos);
                    } else if (dataSequence.valueAt(i) < currentPos && dataSequence.valueAt(i) >= destPos) {
                        dataSequence.put(dataSequence.keyAt(i), dataSequence.valueAt(i) + 1);
                    }
                } else {
                    if (dataSequence.valueAt(i) == currentPos) {
                        dataSequence.put(dataSequence.keyAt(i), Math.min(destPos, adapter.getCount() - 1));
                    } else if (dataSequence.valueAt(i) > currentPos && dataSequence.valueAt(i) <= destPos) {
                        dataSequence.put(dataSequence.keyAt(i), dataSequence.valueAt(i) - 1);
                    }
                }
            }
        }
    }

    /**
     * 更新数据序列的信息（记录每条数据的在数据列表中位置）
     *
     * @param dataId     数据id
     * @param sequenceId 数据位置
     */
    protected void updateDataSequence(int dataId, int sequenceId) {
        // Replaces any position already recorded for this id; the move and swap methods keep
        // positions current only for ids recorded here.
        dataSequence.put(dataId, sequenceId);
    }

    /**
     * 获取数据在数据列表中的位置，没有记录时返回-1
     *
     * @param dataId 数据id
     */
    protected int getDataSequence(int dataId) {
        return dataSequence.get(dataId, -1);
    }

    /**
     * 清除数据的位置信息
     */
    protected void clearAllDataSequence() {
        dataSequence.clear();
    }

    /**
     * 获取数据列表的总数量
     */
    protected int getDataListSize() {
        // Zero when there is no adapter.
        return adapter != null ? adapter.getCount() : 0;
    }
}
