package com.tortanix.tracker.abtest.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B test configuration of the app: its name, version and experiments by name.
 */
public class AbConfig {
    private String name;
    private String version;
    private final Map<String, Experiment> experimentMap = new HashMap<String, Experiment>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void putExp(String name, Experiment experiment) {
        experimentMap.put(name, experiment);
    }

    public Map<String, Experiment> getExperimentMap() {
        return experimentMap;
    }
}
