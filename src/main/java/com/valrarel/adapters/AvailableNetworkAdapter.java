/*
 * Binds a list of available networks into rows that show each network's name and a signal icon
 * chosen from its strength. One caller-supplied click listener is attached to every row view as it
 * is inflated, and getItem lets the listener's owner map a clicked row back to its data.
 */
package com.valrarel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.api.dtos.subs.AvailableNetworkData;
import com.valrarel.views.TypeFaceTextView;

import java.util.List;

public class AvailableNetworkAdapter extends RecyclerView.Adapter<AvailableNetworkAdapter.ViewHolder> {
    /**
     * Held by reference, so later changes to the caller's list need a notify call before they
     * show.
     */
    private List<AvailableNetworkData> list;
    private View.OnClickListener onClickListener;

    public AvailableNetworkAdapter(List<AvailableNetworkData> list) {
        this.list = list;
    }

    public AvailableNetworkData getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Call this before rows are created: onCreateViewHolder reads the listener once per inflated
     * view, so views that already exist keep whatever listener was set at that time.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AvailableNetworkData networkData = list.get(position);
        holder.tvNetworkName.setText(networkData.getName());

        int signalDrawable;

        // Only two strengths get their own icon: high uses the _4_ drawable, medium the _3_
        // drawable, and any other value falls through to the _2_ drawable.
        switch (networkData.getStrength()) {
            case high:
                signalDrawable = R.drawable.ic_wi_fi_signal_4_50_75_100;
                break;

            case medium:
                signalDrawable = R.drawable.ic_wi_fi_signal_3_50_75_100;
                break;

            default:
                signalDrawable = R.drawable.ic_wi_fi_signal_2_50_75_100;
                break;
        }

        holder.ivNetworkStrength.setImageResource(signalDrawable);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_available_networks_item, parent, false);
        v.setOnClickListener(onClickListener);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TypeFaceTextView tvNetworkName;
        ImageView ivNetworkStrength;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNetworkName = (TypeFaceTextView) itemView.findViewById(R.id.tvNetworkName);
            ivNetworkStrength = (ImageView) itemView.findViewById(R.id.ivNetworkStrength);
        }
    }
}
