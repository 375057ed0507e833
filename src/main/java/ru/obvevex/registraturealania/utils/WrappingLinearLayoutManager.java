/*
 * Linear layout manager that sizes the RecyclerView to its content by measuring every adapter
 * item. onMeasure calls measureScrapChild for each position, which writes the item's size, margins
 * included, into the shared two-slot array. Sizes along the orientation are summed, the cross size
 * comes from the first item, and EXACTLY specs replace the result. Vertical scrolling is turned
 * off, so the list is laid out at full height.
 */
package ru.obvevex.registraturealania.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrappingLinearLayoutManager extends LinearLayoutManager {
    private int[] mMeasuredDimension = new int[2];

    public WrappingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // Every item is fetched and measured on each pass, so the cost grows with the item count.
        // An empty adapter gives 0 by 0 unless a spec is EXACTLY.
        final int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (this.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                measureScrapChild(recycler,
                        i,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        heightSpec,
                        mMeasuredDimension);
                width += mMeasuredDimension[0];
                if (i == 0)
                    height = mMeasuredDimension[1];
            } else {
                measureScrapChild(recycler,
                        i,
                        widthSpec,
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
                // Example: three items 48 px tall, each with 8 px top and bottom margins, add 64
                // each, for a total height of 192.
                height += mMeasuredDimension[1];
                if (i == 0)
                    width = mMeasuredDimension[0];
            }
        }
        // Under AT_MOST or UNSPECIFIED the summed size is used unchanged.
        if (widthMode == View.MeasureSpec.EXACTLY)
            width = widthSize;
        if (heightMode == View.MeasureSpec.EXACTLY)
            height = heightSize;

        setMeasuredDimension(width, height);
    }

    /**
     * Slot 0 gets the width and slot 1 the height, each including the item's margins. A view that
     * cannot be fetched, or one that is GONE, gives zeros and so adds nothing.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = null;
        try {
            view = recycler.getViewForPosition(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null && view.getVisibility() != View.GONE) {
            final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            super.measureChildWithMargins(view, 0, 0);
            // Padding and item decorations are taken out of the parent spec, so the child's layout
            // width and height are resolved against the space that remains.
            final int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    getPaddingLeft() + getPaddingRight()
                            + getLeftDecorationWidth(view) + getRightDecorationWidth(view),
                    p.width);
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    getPaddingTop() + getPaddingBottom()
                            + getTopDecorationHeight(view) + getBottomDecorationHeight(view),
                    p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
            measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
            // The measured view goes back to the recycler so it can be reused during layout.
            recycler.recycleView(view);
        } else {
            measuredDimension[0] = 0;
            measuredDimension[1] = 0;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
