/*
 * GridView that, when expanded, measures itself tall enough for all its content instead of the
 * height its parent offers. It then stores that height in its layout params. Unexpanded, it
 * measures like a plain GridView.
 */
package ru.obvevex.registraturealania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class StaticGridView extends GridView {

    /**
     * Off by default, so nothing changes until setExpanded(true) is called.
     */
    boolean expanded = false;

    public StaticGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StaticGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticGridView(Context context) {
        super(context);
    }


    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // HACK! TAKE THAT ANDROID!
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // View.MEASURED_SIZE_MASK represents the largest height possible.

            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // Writes the full measured height into the layout params so later layout passes keep
            // that height rather than the parent's.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Takes effect on the next measure pass because nothing here requests a new layout.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
