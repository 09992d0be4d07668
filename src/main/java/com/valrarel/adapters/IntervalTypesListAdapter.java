/*
 * Shows a single-choice list of interval types, where the chosen one is marked by a check image.
 * Tapping an unmarked row calls changeEnabledInterval, which marks that type and unmarks the rest,
 * then posts the row position and type on the app bus. The list given to the constructor is kept
 * and changed in place, so the caller sees the new states.
 */
package com.valrarel.adapters;

import Logger.AppLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.models.IntervalTypeAndStateModel;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.IntervalsListItemClickedEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.TypeFaceTextView;

import java.util.List;

public class IntervalTypesListAdapter
        extends RecyclerView.Adapter<IntervalTypesListAdapter.IntervalTypeHolder> {
    private List<IntervalTypeAndStateModel> list;

    public IntervalTypesListAdapter(List<IntervalTypeAndStateModel> list) {
        this.list = list;
    }

    @Override
    public IntervalTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intervals, parent, false);
        return new IntervalTypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(IntervalTypeHolder holder, final int position) {

        holder.interval.setTextColor(ValrarelTheme.instance.getMainTextColor());
        holder.root.setBackgroundColor(ValrarelTheme.instance.getHeaderBgColor());
        holder.interval.setText(list.get(position).getName());

        boolean enabled = list.get(position).isEnabled();
        // INVISIBLE keeps the check image's space, so the row text does not shift.
        holder.iv_v.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Marks the item whose type matches and unmarks all others in one pass. If the match is
     * already marked, it returns false at once without refreshing, and the items before it have
     * already been set false by then. Example: types 1, 2, 3 with 2 marked, called with 3: 1 and 2
     * become false, 3 becomes true, and it returns true. If no item matches, all end up unmarked
     * and it still returns true.
     */
    public boolean changeEnabledInterval(int type) {

        for (IntervalTypeAndStateModel interval : list) {

            if (interval.getType() == type) {

                if (interval.isEnabled()) {
                    AppLogger.e("changeEnabledInterval - not needed");
                    return false;
                }

                interval.setEnabled(true);
            } else {
                interval.setEnabled(false);
            }
        }

        AppLogger.e("changeEnabledInterval - changed");
        notifyDataSetChanged();

        return true;
    }

    /**
     * Returns the same list object passed to the constructor, with its current states.
     */
    public List<IntervalTypeAndStateModel> getList() {
        return list;
    }

    protected class IntervalTypeHolder extends RecyclerView.ViewHolder {
        private RelativeLayout root;
        private TypeFaceTextView interval;
        private ImageView iv_v;

        protected IntervalTypeHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.item_intervals_root);
            iv_v = itemView.findViewById(R.id.iv_interval_v);
            interval = itemView.findViewById(R.id.item_intervals_type_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    IntervalTypeAndStateModel interval = list.get(position);

                    // Taps on the marked row do nothing, so the event is posted only when the
                    // choice changes.
                    if (!interval.isEnabled()) {
                        changeEnabledInterval(interval.getType());
                        AppBus.getBus().post(new IntervalsListItemClickedEvent(position, interval.getType()));
                    }
                }
            });
        }
    }
}
