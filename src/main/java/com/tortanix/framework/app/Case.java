package com.tortanix.framework.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.tortanix.framework.data.DataSet;
import com.tortanix.framework.outlet.IOutlet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the cases. A case is created once (create: its @Inject fields are filled, then
 * onCreate, where it adds its outlets and child cases), then attached to and detached from its
 * screen object any number of times (onAttach, onDetach); show calls onShow. Outlets and data
 * are looked up in the case and then up its parents. A case is named by its class name unless
 * given a name.
 */
public abstract class Case<T> implements ICase<T> {

    private final String name;
    private ICase<?> parent;
    private T attachedObject;
    private boolean created = false;
    private ICase<?> activeCase;
    private final Map<String, IOutlet> outlets = new LinkedHashMap<String, IOutlet>();
    private final Map<String, ICase<?>> cases = new LinkedHashMap<String, ICase<?>>();
    private final DataSet dataSet = new CaseDataSet(this);

    public Case() {
        this.name = getClass().getName();
    }

    public Case(String name) {
        this.name = name == null ? getClass().getName() : name;
    }

    public Case(ICase<?> parent) {
        this();
        this.parent = parent;
    }

    public abstract void onCreate();

    public void onAttach(T target) {
    }

    public void onDetach(T target) {
    }

    public void onShow() {
    }

    @Override
    public void run(Object... args) {
    }

    /**
     * Fills the @Inject fields and runs onCreate, once.
     */
    public void create() {
        if (!created) {
            created = true;
            App.get().inject(this);
            onCreate();
        }
    }

    public void attach(T target) {
        create();
        attachedObject = target;
        onAttach(target);
    }

    public void detach() {
        T target = attachedObject;
        if (target != null) {
            onDetach(target);
        }
        attachedObject = null;
    }

    public void show() {
        onShow();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ICase<?> getParent() {
        return parent;
    }

    @Override
    public T getAttachedObject() {
        return attachedObject;
    }

    @Override
    public boolean isAttached() {
        return attachedObject != null;
    }

    @Override
    public DataSet getDataSet() {
        return dataSet;
    }

    /**
     * The activity of the attached object (itself, or a fragment's activity), else the parent's.
     */
    public Activity getActivity() {
        if (attachedObject instanceof Activity) {
            return (Activity) attachedObject;
        }
        if (attachedObject instanceof Fragment && ((Fragment) attachedObject).getActivity() != null) {
            return ((Fragment) attachedObject).getActivity();
        }
        return parent instanceof Case ? ((Case<?>) parent).getActivity() : null;
    }

    public void addOutlet(String outletName, IOutlet outlet) {
        outlets.put(outletName, outlet);
    }

    /**
     * The outlet of that name here or in the nearest parent that has one; null if none.
     */
    public IOutlet getOutlet(String outletName) {
        IOutlet outlet = outlets.get(outletName);
        if (outlet == null && parent instanceof Case) {
            outlet = ((Case<?>) parent).getOutlet(outletName);
        }
        return outlet;
    }

    /**
     * Adds a child case (created at once); the first child becomes the active one.
     */
    public void addCase(Case<?> kase) {
        if (kase.parent == null) {
            kase.parent = this;
        }
        cases.put(kase.getName(), kase);
        kase.create();
        if (activeCase == null) {
            activeCase = kase;
        }
    }

    public ICase<?> getCase(String caseName) {
        return cases.get(caseName);
    }

    @Override
    public void setActiveCase(ICase<?> kase) {
        activeCase = kase;
    }

    @Override
    public ICase<?> getActiveCase() {
        return activeCase;
    }
}
