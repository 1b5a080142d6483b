// Stand-in for ShareSDK OneKeyShare's GridPlatfomtAdapter: the share panel's cells, one GridPlatformItemView per item.
package cn.sharesdk.onekeyshare.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class GridPlatfomtAdapter extends BaseAdapter {

    private final Context context;
    private final List<Object> items;

    public GridPlatfomtAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridPlatformItemView view = convertView instanceof GridPlatformItemView
                ? (GridPlatformItemView) convertView : new GridPlatformItemView(context);
        view.bind(items.get(position));
        return view;
    }
}
