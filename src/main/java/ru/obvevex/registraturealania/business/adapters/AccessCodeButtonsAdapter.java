/*
 * Supplies a twelve-cell PIN keypad to a grid-style AdapterView. getView inflates a key only when
 * no recycled view is given, labels it from its position, and sends a tap to one of three Callback
 * methods using the same position test. Positions 9 and 11 are the two non-digit keys, and every
 * other position is mapped to a digit by getNumber, so a key's label and the number it reports
 * always agree.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ru.obvevex.registraturealania.R;

/**
 * The PIN keypad: twelve keys in keypad order, 1-9, cancel, 0 and delete. A key press goes to the
 * Callback.
 */
public class AccessCodeButtonsAdapter extends BaseAdapter
{
    /**
     * These three positions are the last three cells. Every position used here must stay within
     * 0..11, because getCount returns 12.
     */
    private static final int POSITION_CANCEL = 9;
    private static final int POSITION_ZERO = 10;
    private static final int POSITION_DELETE = 11;

    public interface Callback
    {
        void onNumberPressed(int number);

        void onCancelPressed();

        void onDeletePressed();
    }

    private Callback mCallback;

    public AccessCodeButtonsAdapter(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public int getCount()
    {
        // The count is fixed at twelve: nine digits plus cancel, zero and delete. Adding a key
        // means changing this count and the position constants together.
        return 12;
    }

    @Override
    public Object getItem(int position)
    {
        // The item is the position itself; the adapter stores no key data.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_access_code_button, parent, false);
        }
        // The key view is looked up on every call, recycled views included, because no view holder
        // is kept.
        TextView button = (TextView) convertView.findViewById(R.id.btn_access_code);
        if (position == POSITION_CANCEL)
        {
            button.setText(R.string.access_code_buttons_adpter_btn_cancel);
        }
        else if (position == POSITION_DELETE)
        {
            button.setText(R.string.access_code_buttons_adpter_btn_delete);
        }
        else
        {
            // For example, position 4 shows "5" and position 10 shows "0".
            button.setText(String.valueOf(getNumber(position)));
        }
        // The listener is set on every call, as a recycled key may stand at another position.
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (position == POSITION_CANCEL)
                {
                    mCallback.onCancelPressed();
                }
                else if (position == POSITION_DELETE)
                {
                    mCallback.onDeletePressed();
                }
                else
                {
                    // This reports the same digit the label shows; position 0, for example, sends
                    // 1.
                    mCallback.onNumberPressed(getNumber(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Positions 0-8 are the keys 1-9; position 10 is the key 0.
     */
    private int getNumber(int position)
    {
        // The zero check comes first, because position 10 plus 1 would give 11.
        return position == POSITION_ZERO ? 0 : position + 1;
    }
}
