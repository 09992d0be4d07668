/*
 * Shows a list of e-mail strings in a RecyclerView and lets the user ask for one to be removed.
 * Tapping a row's delete icon only posts an EditValrarelDeviceRemoveEmailEvent with the row's
 * position and e-mail on the app bus. The list shrinks only when a caller invokes removeAt. Both
 * removeAt and updateListItems report the new item count to the ListChangedListener before
 * notifying the RecyclerView.
 */
package com.valrarel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.EditValrarelDeviceRemoveEmailEvent;
import com.valrarel.views.TypeFaceTextView;

import java.util.ArrayList;
import java.util.List;

public class ShareDeviceEmailListAdapter extends RecyclerView.Adapter<ShareDeviceEmailListAdapter.ItemHolder> {
    /**
     * The adapter's own list of rows. updateListItems refills it instead of keeping the caller's
     * list, so later changes to that list are not seen here.
     */
    private List<String> mItemsList = new ArrayList<>();
    /**
     * Called on every removal and refill without a null check, so the constructor must receive a
     * non-null listener.
     */
    private ListChangedListener listChangedListener;

    public ShareDeviceEmailListAdapter(ListChangedListener listChangedListener) {
        this.listChangedListener = listChangedListener;
    }

    /**
     * An inner (non-static) class, so the click handler can read the outer adapter's mItemsList.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * E-mail view
         */
        TypeFaceTextView tvEmail;
        ImageView iv_delete_email;
        ItemHolder(View itemView) {
            super(itemView);

            tvEmail = itemView.findViewById(R.id.email);
            iv_delete_email = itemView.findViewById(R.id.iv_delete_email);

            iv_delete_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the row is being removed or before its
                    // position is known after a data change. Posting then would index the list
                    // with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Nothing is removed here. The event carries the index that removeAt expects
                    // together with the e-mail text.
                    AppBus.getBus().post(new EditValrarelDeviceRemoveEmailEvent(getAdapterPosition(), mItemsList.get(getAdapterPosition())));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItemsList.size();
    }

    /**
     * ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to size-1, before
     * the listener or RecyclerView is told anything.
     */
    public void removeAt(int position) {
        mItemsList.remove(position);
        listChangedListener.onListChanged(mItemsList.size());
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so their holders pick up shifted
        // positions. For example, removing index 1 of 5 leaves 4 rows and rebinds starting at
        // index 1.
        notifyItemRangeChanged(position, mItemsList.size());
    }

    public void updateListItems(List<String> pItemsList) {
        mItemsList.clear();
        mItemsList.addAll(pItemsList);
        listChangedListener.onListChanged(mItemsList.size());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String email = mItemsList.get(position);
        holder.tvEmail.setText(email);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_share_device_email, parent, false);
        return new ItemHolder(view);
    }

    public interface ListChangedListener {
        void onListChanged(int size);
    }
}
