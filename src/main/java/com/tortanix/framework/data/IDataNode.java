package com.tortanix.framework.data;

import java.util.Set;

/**
 * A node of parsed JSON: an object (named properties) or an array (items). Values are nodes,
 * strings, numbers or booleans; JSON null is null.
 */
public interface IDataNode {
    boolean isArray();

    Object getProperty(String name);

    Set<String> getPropertyNames();

    int getItemCount();

    Object getItem(int index);
}
