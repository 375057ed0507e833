/*
 * Lists relatives as rows that show only their full names, through BaseAdapter. A row view is
 * inflated only when no recycled one is given. Its ViewHolder binds the name label through
 * ButterKnife and is stored in the view's tag, so later calls reuse it without another lookup.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.models.Relative;

public class ChooseUserAdapter extends BaseAdapter
{
    private ArrayList<Relative> mRelatives;

    public ChooseUserAdapter(ArrayList<Relative> relatives)
    {
        this.mRelatives = relatives;
    }

    @Override
    public int getCount()
    {
        return mRelatives.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mRelatives.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position is also the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actv_users, parent, false);

            // The tag is set right after inflation, so the getTag cast below always finds a
            // ViewHolder.
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mTvUserName.setText(mRelatives.get(position).getFullName());
        return convertView;
    }


    /**
     * Public, with a field that is not private, because the binding class in the same package
     * writes mTvUserName directly.
     */
    public class ViewHolder
    {

        @BindView(R.id.tv_user_name)
        TextView mTvUserName;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
