package com.tortanix.framework.utils;

import com.tortanix.framework.data.DataList;
import com.tortanix.framework.data.DataMap;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.data.IDataNode;
import com.tortanix.framework.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Parses JSON into data nodes and turns nodes into data-map beans.
 */
public class DataHelper {

    /**
     * The JSON object or array as a node; null when the text is not JSON.
     */
    public static IDataNode parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value instanceof JSONObject || value instanceof JSONArray ? new JsonNode(value) : null;
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * One bean of type clazz per node of the list, holding the node's properties. An array of
     * plain values becomes a DataList of them; other nested nodes stay nodes. Items that are not
     * object nodes are skipped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends DataMap> IDataList<T> getBeanList(IDataList<?> nodes, Class<T> clazz) {
        DataList<T> beans = new DataList<T>();
        for (int i = 0; i < nodes.getItemCount(); i++) {
            Object item = nodes.getItem(i);
            if (!(item instanceof IDataNode) || ((IDataNode) item).isArray()) {
                continue;
            }
            IDataNode node = (IDataNode) item;
            try {
                T bean = clazz.newInstance();
                for (String name : node.getPropertyNames()) {
                    bean.setProperty(name, toBeanValue(node.getProperty(name)));
                }
                beans.addItem(bean);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return beans;
    }

    private static Object toBeanValue(Object value) {
        if (value instanceof IDataNode && ((IDataNode) value).isArray()) {
            IDataNode array = (IDataNode) value;
            for (int i = 0; i < array.getItemCount(); i++) {
                if (array.getItem(i) instanceof IDataNode) {
                    return value;
                }
            }
            DataList<Object> list = new DataList<Object>();
            for (int i = 0; i < array.getItemCount(); i++) {
                list.addItem(array.getItem(i));
            }
            return list;
        }
        return value;
    }

    /**
     * A node over an org.json object or array.
     */
    static class JsonNode implements IDataNode {
        private final Object json;

        JsonNode(Object json) {
            this.json = json;
        }

        private static Object wrap(Object value) {
            if (value == null || value == JSONObject.NULL) {
                return null;
            }
            if (value instanceof JSONObject || value instanceof JSONArray) {
                return new JsonNode(value);
            }
            return value;
        }

        @Override
        public boolean isArray() {
            return json instanceof JSONArray;
        }

        @Override
        public Object getProperty(String name) {
            return json instanceof JSONObject ? wrap(((JSONObject) json).opt(name)) : null;
        }

        @Override
        public Set<String> getPropertyNames() {
            Set<String> names = new LinkedHashSet<String>();
            if (json instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) json).keys();
                while (keys.hasNext()) {
                    names.add(keys.next());
                }
            }
            return names;
        }

        @Override
        public int getItemCount() {
            return json instanceof JSONArray ? ((JSONArray) json).length() : 0;
        }

        @Override
        public Object getItem(int index) {
            return json instanceof JSONArray ? wrap(((JSONArray) json).opt(index)) : null;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
