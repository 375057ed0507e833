/*
 * Line of Dot views that fills from the first dot onward as a code is typed and empties backward
 * as it is erased. initDots must run first to build the dots. paintDot and clearDot then move one
 * shared index, mCurrentDot, and their boolean result says whether a dot changed.
 */
package ru.obvevex.registraturealania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.obvevex.registraturealania.utils.logger.Logger;

public class CodeLayout extends LinearLayout {

    private ArrayList<Dot> mDots = new ArrayList<>();
    private int mCodeLength;
    private AttributeSet mAttributeSet;
    private Context mContext;

    /**
     * -1 means no dot is painted, and mCodeLength means all are.
     */
    private int mCurrentDot = -1;


    public CodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttributeSet = attrs;

    }


    public void initDots(int codeLength) {
        mCodeLength = codeLength;
        // A second call starts over with new dots, none painted.
        removeAllViews();
        mDots.clear();
        mCurrentDot = -1;

        for (int i = 0; i < codeLength; i++) {
            Dot dot = new Dot(mContext, mAttributeSet);
            addView(dot);
            mDots.add(dot);
        }
    }

    /**
     * Returns false once every dot is painted and pins the index at mCodeLength so repeated calls
     * don't push it further. For length 4, calls one to four paint dots 0 to 3 and the fifth
     * returns false.
     */
    public boolean paintDot() {
        mCurrentDot++;
        if (mCurrentDot < mCodeLength) {
            mDots.get(mCurrentDot).setBackground(true);
            return true;
        }
        mCurrentDot = mCodeLength;
        return false;
    }

    public boolean clearDot() {
        Logger.d("mCurrentDot = " + mCurrentDot);
        // Steps back from the all-painted value to the last dot, so that dot is the one cleared.
        if (mCurrentDot == mCodeLength) mCurrentDot--;
        if (mCurrentDot > -1) {
            mDots.get(mCurrentDot).setBackground(false);
            mCurrentDot--;
            return true;
        }
        mCurrentDot = -1;
        return false;
    }

    /**
     * Unpaints every dot and resets the index but keeps the dots themselves.
     */
    public void clear() {
        for (int i = 0; i < mDots.size(); i++) mDots.get(i).setBackground(false);
        mCurrentDot = -1;
    }

}
