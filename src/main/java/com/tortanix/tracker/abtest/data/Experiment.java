package com.tortanix.tracker.abtest.data;

import java.util.HashMap;
import java.util.Map;

/**
 * One A/B experiment: id, name, detail and the parameters of its test group.
 */
public class Experiment {
    private int id;
    private String name;
    private String detail;
    private final Map<String, String> params = new HashMap<String, String>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * The parameter's value, or defaultValue when the experiment has none.
     */
    public String getParam(String key, String defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : value;
    }
}
