package ru.obvevex.registraturealania.widget.items;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The circle of a wizard step, holding the step number or the done mark. Its fill colour is set
 * with setBackground(int).
 */
public class CircleLayout extends FrameLayout {

    /**
     * This is the only constructor, so the view can be created from XML layouts but not with new
     * CircleLayout(context).
     */
    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the background with a circle of the given colour int (not a resource id).
     */
    public void setBackground(int color) {
        // This overload takes a colour int. The last line passes a Drawable, which calls
        // View.setBackground and not this method again.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
    }
}
