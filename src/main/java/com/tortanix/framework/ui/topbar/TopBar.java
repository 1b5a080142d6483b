/*
 * Hosts a three-slot title bar whose left, center and right containers are filled from lists that
 * callers populate first. The set...View methods queue views and skip duplicates, and views only
 * reach the screen through create() or build(). Both of those add a default LeftView and
 * CenterView when the left or center list is empty. create() runs once until reset() clears the
 * lists and containers, while build() can be repeated. Title and style calls act on the first left
 * and center view in the lists.
 */
package com.tortanix.framework.ui.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tortanix.framework.ui.R;

import java.util.ArrayList;
import java.util.List;

public class TopBar extends RelativeLayout {
    private Context context;
    private LinearLayout leftContainer;
    private LinearLayout centerContainer;
    private LinearLayout rightContainer;

    private List<View> leftViews;
    private List<TopCenterView> centerViews;
    private List<View> rightViews;

    /**
     * Guards create() so repeated calls do not rebuild the containers. Only reset() sets it back
     * to false.
     */
    private boolean hasCreated;

    /**
     * Divider line, shown by showLine() and setGrayStyle() and hidden by setWhiteStyle().
     */
    private View v_top_line;

    public TopBar(Context context) {
        super(context);
        init(context);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.inc_top_bar, this);
        // Starts opaque white, the same colour setGrayStyle() applies.
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        leftContainer = (LinearLayout) v.findViewById(R.id.ll_left_container);
        centerContainer = (LinearLayout) v.findViewById(R.id.ll_center_container);
        rightContainer = (LinearLayout) v.findViewById(R.id.ll_right_container);
        v_top_line = v.findViewById(R.id.v_top_line);

        leftViews = new ArrayList<View>();
        centerViews = new ArrayList<TopCenterView>();
        rightViews = new ArrayList<View>();

    }

    /**
     * Despite the name, this appends to a list instead of replacing. A view that is already queued
     * is ignored, and nothing appears until create() or build().
     */
    public void setLeftView(TopLeftView leftView) {
        if (!leftViews.contains(leftView)) {
            leftViews.add(leftView);
        }
    }

    public void setCenterView(TopCenterView centerView) {
        if (!centerViews.contains(centerView)) {
            centerViews.add(centerView);
        }
    }

    public void setRightView(View rightView) {
        if (!rightViews.contains(rightView)) {
            rightViews.add(rightView);
        }
    }

    /**
     * Returns null unless the size is greater than index. Example: with two queued views, index 1
     * returns the second and index 2 returns null.
     */
    public TopLeftView getLeftView(int index) {
        return (leftViews.size() != 0 && leftViews.size() >= index + 1) ? (TopLeftView) leftViews.toArray()[index] : null;

    }

    public TopCenterView getCenterView(int index) {
        return (centerViews.size() != 0 && centerViews.size() >= index + 1) ? (TopCenterView) centerViews.toArray()[index] : null;

    }

    /**
     * Right views are held as plain Views, so besides the bounds check this also returns null for
     * an entry that is not a TopRightView.
     */
    public TopRightView getRightView(int index) {
        return (rightViews.size() != 0 && rightViews.size() >= index + 1 && rightViews.get(index) instanceof TopRightView) ? (TopRightView) rightViews.get(index) : null;
    }


    /**
     * 设置标题
     */
    public void setTitle(int msgid) {
        setTitle(getResources().getString(msgid));
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Only the first center view receives the title. When no center view is queued, the call
        // does nothing.
        TopCenterView centerView = getCenterView(0);
        if (centerView != null) {
            centerView.setTitle(title);
        }
    }

    public void setSubTitle(int msgid) {
        TopCenterView centerView = getCenterView(0);
        if (centerView != null) {
            centerView.setSubTitle(msgid);
        }
    }

    public void setSubTitle(String title) {
        TopCenterView centerView = getCenterView(0);
        if (centerView != null) {
            centerView.setSubTitle(title);
        }
    }

    /**
     * Returns the bar to its empty state, so new views can be queued and create() will run again.
     */
    public void reset() {
        hasCreated = false;
        leftViews.clear();
        centerViews.clear();
        rightViews.clear();

        leftContainer.removeAllViews();
        centerContainer.removeAllViews();
        rightContainer.removeAllViews();

    }

    public void create() {
        if (!hasCreated) {
            // Clearing first drops any children that build() already placed, so create() does not
            // add a view that still has a parent, which addView would reject.
            leftContainer.removeAllViews();
            centerContainer.removeAllViews();
            rightContainer.removeAllViews();
            // Each empty slot gets a default: a back button on the left and a CenterView in the
            // middle. The right slot gets no default.
            if (leftViews.size() == 0) {
                leftViews.add(new LeftView(context));
            }
            if (centerViews.size() == 0) {
                centerViews.add(new CenterView(context));
            }
            for (View leftView : leftViews) {
                leftContainer.addView(leftView);
            }
            for (TopCenterView centerView : centerViews) {
                centerContainer.addView(centerView);
            }
            for (View rightView : rightViews) {
                rightContainer.addView(rightView);
            }
            hasCreated = true;
        }
    }

    public void createWithTitle(String title) {
        create();
        setTitle(title);
    }

    /**
     * Works like createWithTitle and also shows the divider. The title is set after create() so a
     * default center view already exists to receive it.
     */
    public void createWithLine(String title) {
        create();
        setTitle(title);
        showLine();
    }

    public void createWithTitle(int titleId) {
        createWithTitle(getResources().getString(titleId));
    }

    public void showLine() {
        if (v_top_line != null) {
            v_top_line.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike create(), this has no hasCreated guard and does not clear the containers. Each queued
     * view is removed and re-added, so repeated calls keep one copy of each and append them in
     * list order.
     */
    public void build() {
        if (leftViews.size() == 0) {
            leftViews.add(new LeftView(context));
        }
        if (centerViews.size() == 0) {
            centerViews.add(new CenterView(context));
        }
        for (View leftView : leftViews) {
            leftContainer.removeView(leftView);
            leftContainer.addView(leftView);
        }
        for (TopCenterView centerView : centerViews) {
            centerContainer.removeView(centerView);
            centerContainer.addView(centerView);
        }
        for (View rightView : rightViews) {
            rightContainer.removeView(rightView);
            rightContainer.addView(rightView);
        }
    }

    /**
     * Sets an opaque white background, the plain back icon, and a visible title and divider. It
     * reads index 0 of the left and center lists, so it expects create() or build() to have filled
     * them.
     */
    public void setGrayStyle() {
        this.setBackgroundColor(Color.parseColor("#FFFFFF"));
        getLeftView(0).setGrayStyle();
        getCenterView(0).setVisibility(VISIBLE);
        v_top_line.setVisibility(VISIBLE);
    }

    public void setWhiteStyle() {
        // Makes the background fully transparent and hides the title and divider so content behind
        // the bar shows through, while the back icon switches to its white style.
        this.setBackgroundColor(Color.parseColor("#00000000"));
        getLeftView(0).setWhiteStyle();
        getCenterView(0).setVisibility(INVISIBLE);
        v_top_line.setVisibility(INVISIBLE);
    }

    public void setOnLongClickEvent(final WebView webView) {
        // The listener returns false, so a long press on the bar is not consumed.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (webView == null) {

                }
                return false;
            }
        });
    }
}
