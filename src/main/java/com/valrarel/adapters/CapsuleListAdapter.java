/*
 * Shows capsule types as coloured checkbox rows, with at most one row checked at a time. The
 * checked row is tracked only by selectedPosition: the constructor seeds it, each row click
 * replaces it, and getSelectedItem reads the list entry at that index.
 */
package com.valrarel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.models.CapsuleType;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.TypeFaceCheckBox;

import java.util.List;

public class CapsuleListAdapter extends RecyclerView.Adapter<CapsuleListAdapter.ViewHolder> {
    private List<CapsuleType> list;
    /**
     * Index of the checked row; getSelectedItem expects it to be a valid index into list.
     */
    private int selectedPosition;

    public CapsuleListAdapter(List<CapsuleType> list, int selectedPosition) {
        this.list = list;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public CapsuleType getSelectedItem() {
        return list.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.container.setBackgroundColor(HelperUtils.parseColor(list.get(position).getColor()));
        // The check state comes from selectedPosition and not from the checkbox, so a recycled
        // view does not carry over a previous row's check.
        holder.capsule.setChecked(selectedPosition == position);
        holder.capsule.setText(list.get(position).getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_capsule_list_item, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        TypeFaceCheckBox capsule;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            capsule = (TypeFaceCheckBox) itemView.findViewById(R.id.capsule);
            itemView.setOnClickListener(v -> {
                int previousPosition = selectedPosition;
                // Both the old and the new row are rebound so the old one unchecks and the clicked
                // one checks. For example, moving from row 2 to row 5 refreshes just those two
                // rows.
                selectedPosition = getAdapterPosition();
                notifyItemChanged(previousPosition);
                notifyItemChanged(selectedPosition);
            });
        }
    }
}
