/*
 * Shows a list of relatives as rows with a name and a check mark, through BaseAdapter for a
 * list-style widget. getView inflates a row only when no recycled view is offered and caches its
 * two child views in a ViewHolder stored as the view's tag. It then fills in the name and sets the
 * mark from isChoosed. A relative is marked when its full name equals the active user's name held
 * by ActiveUserSingleton.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.Relative;

public class ChangeUserArrayAdapter extends BaseAdapter
{
    /**
     * Kept by reference, not copied, so changes to the caller's list appear once the widget is
     * told the data changed.
     */
    private ArrayList<Relative> mRelatives;

    public ChangeUserArrayAdapter(ArrayList<Relative> relatives)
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
        // The position is the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_user, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.imgChecked = (ImageView) convertView.findViewById(R.id.iv_user_checked);
            convertView.setTag(viewHolder);
        }
        Relative relative = mRelatives.get(position);
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvUserName.setText(relative.getFullName());
        // Both branches run on every call, so a recycled row never keeps the previous relative's
        // mark. INVISIBLE rather than GONE keeps the mark's space, so names stay aligned.
        if (isChoosed(relative))
            viewHolder.imgChecked.setVisibility(View.VISIBLE);
        else
            viewHolder.imgChecked.setVisibility(View.INVISIBLE);
        return convertView;
    }

    private boolean isChoosed(Relative relative)
    {
        // Matching is by the full-name text, so every relative whose name equals the active user's
        // name is marked.
        return relative.getFullName().equals(ActiveUserSingleton.getInstance().getUserFIO());
    }

    private class ViewHolder
    {
        TextView tvUserName;
        ImageView imgChecked;
    }

}
