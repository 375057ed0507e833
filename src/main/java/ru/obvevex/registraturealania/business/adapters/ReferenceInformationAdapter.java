/*
 * Shows a mixed list of section headers and reference entries (name, address, phone, extra info)
 * in a RecyclerView, using the type that each ItemTyped reports as its row's view type. For data
 * rows, which the base class marks as type 0, getItemViewType returns the item's own type.
 * onCreateDefaultViewHolder then inflates a header or entry layout from that type, and
 * onBindDefaultViewHolder casts the item at that position and fills the holder. Entry fields that
 * are null or empty are hidden with GONE, so each card shrinks to the data it has.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.items.ItemHeader;
import ru.obvevex.registraturealania.models.items.ItemReferenceInformation;
import ru.obvevex.registraturealania.models.items.ItemTyped;

public class ReferenceInformationAdapter extends BaseRecyclerViewAdapter {

    /**
     * Backing rows; the constructor replaces this initial empty list with the list it receives,
     * and both getItemViewType and binding index it by adapter position.
     */
    private ArrayList<ItemTyped> mItems = new ArrayList<>();

    /**
     * Keeps the given list itself rather than copying it.
     */
    public ReferenceInformationAdapter(ArrayList<ItemTyped> items) {
        mItems = items;
    }

    @Override
    protected List getData() {
        return mItems;
    }

    @Override
    public void setData(List data) {
        // Data must be an ArrayList of ItemTyped, or this cast throws.
        mItems = (ArrayList<ItemTyped>) data;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == ItemTyped.TYPE_HEADER) {
            ItemHeader itemHeader = (ItemHeader) mItems.get(i);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mTvHeader.setText(itemHeader.getHeaderName());
            headerViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(App.context, R.color.fragment_base_appointment_bg));
        } else if (getItemViewType(i) == ItemTyped.TYPE_ITEM) {
            // Each TYPE_ITEM item must be an ItemReferenceInformation, and each TYPE_HEADER item an
            // ItemHeader, or these casts throw.
            ItemReferenceInformation itemReferenceInformation
                    = (ItemReferenceInformation) mItems.get(i);
            ItemViewHolder referenceInformationViewHolder = (ItemViewHolder) holder;
            // Each field has both a VISIBLE and a GONE branch because a recycled holder keeps the
            // visibility from its previous row; unlike INVISIBLE, GONE removes the empty line from
            // the card.
            if (itemReferenceInformation.getName() != null && !itemReferenceInformation.getName().isEmpty()) {
                referenceInformationViewHolder.mTvName.setVisibility(View.VISIBLE);
                referenceInformationViewHolder.mTvName.setText(itemReferenceInformation.getName());
            } else {
                referenceInformationViewHolder.mTvName.setVisibility(View.GONE);
            }
            if (itemReferenceInformation.getAddress() != null && !itemReferenceInformation.getAddress().isEmpty()) {
                referenceInformationViewHolder.mTvAddress.setVisibility(View.VISIBLE);
                referenceInformationViewHolder.mTvAddress.setText(itemReferenceInformation.getAddress());
            } else {
                referenceInformationViewHolder.mTvAddress.setVisibility(View.GONE);
            }
            if (itemReferenceInformation.getAdditionalInfo() != null && !itemReferenceInformation.getAdditionalInfo().isEmpty()) {
                referenceInformationViewHolder.mTvAdditionalInfo.setVisibility(View.VISIBLE);
                referenceInformationViewHolder.mTvAdditionalInfo.setText(itemReferenceInformation.getAdditionalInfo());
            } else {
                referenceInformationViewHolder.mTvAdditionalInfo.setVisibility(View.GONE);
            }
            if (itemReferenceInformation.getPhone() != null && !itemReferenceInformation.getPhone().isEmpty()) {
                referenceInformationViewHolder.mTvPhone.setVisibility(View.VISIBLE);
                // The content_telephone label is joined to the number with no separator added, so
                // any space must come from the string resource.
                referenceInformationViewHolder.mTvPhone.setText(App.context.getString(R.string.content_telephone) + itemReferenceInformation.getPhone());
            } else {
                referenceInformationViewHolder.mTvPhone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int originalViewType = super.getItemViewType(position);
        // 0 is the base adapter's regular data item
        if (originalViewType == 0) {
            // A data row's type comes straight from the item. Only TYPE_ITEM and TYPE_HEADER get any content bound.
            return mItems.get(position).getType();
        }
        return originalViewType;
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.reference_information_adapter_content_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_HEADER inflates the reference layout, but only TYPE_ITEM has its fields
        // filled in.
        if (viewType == ItemTyped.TYPE_HEADER) {
            return new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
        } else {
            return new ItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reference_info, parent, false));
        }
    }

    /**
     * Entry row holder; its fields stay package-private so that
     * ReferenceInformationAdapter$ItemViewHolder_ViewBinding can set them during ButterKnife.bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_additional_info)
        TextView mTvAdditionalInfo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder with only the title text, bound the same way.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header)
        TextView mTvHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
