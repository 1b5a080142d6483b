/*
 * Looks up tagged data in its own set first. On a null result it asks the owning case's parent's
 * data set, or the application's data set when the case has no parent.
 */
package com.tortanix.framework.app;

import com.tortanix.framework.data.DataSet;

public class CaseDataSet extends DataSet {

    // 数据集所有者
    ICase<?> kase;

    public CaseDataSet(ICase<?> kase) {
        this.kase = kase;
    }

    protected IApplication getApplication() {
        return App.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(String tag) {
        Object ret = super.getData(tag);
        if (ret == null) {
            // no object with tag
            if (kase.getParent() == null) {
                ret = (T) getApplication().getDataSet().getData(tag);
            } else {
                ret = (T) kase.getParent().getDataSet().getData(tag);
            }
        }
        return (T) ret;
    }
}
