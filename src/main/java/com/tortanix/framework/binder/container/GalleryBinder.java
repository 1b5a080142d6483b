/*
 * Binds a Gallery to a data list and keeps an optional index indicator in step with it. The
 * indicator is set only by the three-argument bind. The constructor registers two handlers:
 * selection events push the selected index to the indicator, and data-changed events push the
 * adapter's count. onBind also pushes the data source's item count once binding completes.
 */
package com.tortanix.framework.binder.container;

import android.widget.Gallery;

import com.tortanix.framework.binder.IItemBinder;
import com.tortanix.framework.data.IDataList;
import com.tortanix.framework.event.EventArgs;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.event.ItemEventArgs;
import com.tortanix.framework.widget.IIndexIndicator;

import java.lang.ref.WeakReference;

public class GalleryBinder extends AdapterViewBinder<Gallery> {
    /**
     * Weak so the binder does not keep the indicator alive. It stays null until the three-argument
     * bind runs, and every use checks both the reference and its target.
     */
    WeakReference<IIndexIndicator> refIndicator = null;

    public GalleryBinder(IItemBinder itemBinder) {
        super(itemBinder);

        getItemSelectedEvent().addEventHandler(new IEventHandler<ItemEventArgs>() {
            @Override
            public void process(Object sender, ItemEventArgs e) {
                if (refIndicator != null && refIndicator.get() != null)
                    refIndicator.get().setCurrentIndex(e.getIndex());
            }
        });

        getDataChangedEvent().addEventHandler(new IEventHandler<EventArgs>() {
            @Override
            public void process(Object sender, EventArgs e) {
                if (refIndicator != null && refIndicator.get() != null)
                    refIndicator.get().setCount(getAdapter().getCount());
            }
        });


    }

    @Override
    public void onBind(Gallery view, IDataList<?> dataSource) {
        super.onBind(view, dataSource);
        if (refIndicator != null && refIndicator.get() != null)
            refIndicator.get().setCount(dataSource.getItemCount());
    }


    public void bind(Gallery view, IDataList<?> dataSource, IIndexIndicator indicator) {
        // Assigned before the two-argument bind call, so the indicator is already in place for
        // whatever that call triggers.
        this.refIndicator = new WeakReference<IIndexIndicator>(indicator);
        this.bind(view, dataSource);
    }
}
