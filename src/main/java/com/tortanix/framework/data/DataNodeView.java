package com.tortanix.framework.data;

/**
 * The values a slash-separated path selects under a node. A name steps into an object's
 * property, a number into an array's item, and "*" takes every item of an array (as the last
 * step). A path that leads nowhere gives an empty list.
 */
public class DataNodeView implements IDataView<Object> {

    private final IDataNode root;
    private final String path;

    public DataNodeView(IDataNode root, String path) {
        this.root = root;
        this.path = path;
    }

    @Override
    public IDataList<Object> getData() {
        DataList<Object> result = new DataList<Object>();
        Object current = root;
        String[] steps = path.split("/");
        for (int i = 0; i < steps.length && current != null; i++) {
            String step = steps[i];
            if (!(current instanceof IDataNode)) {
                return result;
            }
            IDataNode node = (IDataNode) current;
            if ("*".equals(step)) {
                if (node.isArray()) {
                    for (int k = 0; k < node.getItemCount(); k++) {
                        result.addItem(node.getItem(k));
                    }
                } else {
                    for (String name : node.getPropertyNames()) {
                        result.addItem(node.getProperty(name));
                    }
                }
                return result;
            }
            if (node.isArray()) {
                try {
                    int index = Integer.parseInt(step);
                    current = index >= 0 && index < node.getItemCount() ? node.getItem(index) : null;
                } catch (NumberFormatException e) {
                    current = null;
                }
            } else {
                current = node.getProperty(step);
            }
        }
        if (current != null) {
            result.addItem(current);
        }
        return result;
    }
}
