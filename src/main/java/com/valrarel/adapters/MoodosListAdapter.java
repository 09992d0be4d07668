/*
 * Lists the user's valrarel boxes in rows showing name, wifi signal, mode and battery, followed by
 * a final "add new" row, and keeps the index of a selected box. Whenever a list is installed, by
 * the constructor or by update(List, ValrarelBox), a blank box named with the localized add_new
 * string is appended, so real boxes occupy indexes 0 to size-2. Tapping a box row selects it and
 * posts ValrarelSelectedEvent; tapping the last row posts AddNewValrarelFromListEvent instead.
 * Rows for offline boxes are dimmed with UiHelper's offline alpha.
 */
package com.valrarel.adapters;

import Logger.AppLogger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.databinding.ValrarelListRowBinding;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.AddNewValrarelFromListEvent;
import com.valrarel.otto.events.ValrarelSelectedEvent;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.UiHelper;

import java.util.List;

import androidx.core.content.ContextCompat;

public class MoodosListAdapter extends  RecyclerView.Adapter<MoodosListAdapter.ValrarelHolder>{
    private List<ValrarelBox> moodosList;
    /**
     * Index of the selected box. It starts from the position the caller passes in.
     */
    private int selectedPosition=0 ;

    /**
     * The list passed in is used directly and gains the add row at its end, so the caller's list
     * changes as well.
     */
    public MoodosListAdapter(List<ValrarelBox> moodosList, int currentValrarelPositionFromHome) {
        this.moodosList = moodosList;
        this.moodosList.add(getAddNew());
        this.selectedPosition = currentValrarelPositionFromHome;
        AppLogger.e("creating MoodosListAdapter with current_position= "+currentValrarelPositionFromHome);

    }

    /**
     * Shows the battery gauge with level and charging state only when the box reports it should.
     * Otherwise the gauge is made INVISIBLE, which keeps its layout space.
     */
    private void configureItemBatteryDisplay(ValrarelBox box,final ValrarelHolder holder){
        if (box.shouldShowBatteryStatus()) {
            holder.binding.batteryView.setVisibility(View.VISIBLE);
            holder.binding.batteryView.setBatteryState(box.getBattery_level_percent())
                    .setCharging(box.isBatteryCharging());

            // An offline box dims the gauge; an online box clears any dimming left over from a
            // recycled row.
            if (box.getBoxStatus().isOffline()) {
                holder.binding.batteryView.setAlpha(UiHelper.boxIsOfflineAlphaValue);
            } else {
                UiHelper.removeAlpha(holder.binding.batteryView);
            }
        } else {
            holder.binding.batteryView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the diffuser icon when the box is in diffuser mode and the breeze icon for every other
     * mode.
     */
    private void configureItemValrarelModeDisplay(ValrarelBox box,final ValrarelHolder holder){

        // Set VISIBLE again on each bind, because binding the add row sets it GONE and holders are
        // recycled.
        holder.binding.ivMode.setVisibility(View.VISIBLE);
        if (box.getBoxMode().isDiffuser()) {
            holder.binding.ivMode.setImageResource(R.drawable.moodos_status_diffuser_icn);

        } else {
            holder.binding.ivMode.setImageResource(R.drawable.moodos_status_breeze_icn);
        }

        if (box.getBoxStatus().isOffline()) {
            holder.binding.ivMode.setAlpha(UiHelper.boxIsOfflineAlphaValue);
        } else {
            UiHelper.removeAlpha(holder.binding.ivMode);
        }

    }

    /**
     * A fresh ValrarelBox that carries only the localized name; it stands as the last row.
     */
    private ValrarelBox getAddNew(){
        ValrarelBox box = new ValrarelBox();
        box.setName(ValrarelApp.getSharedInstance().getString(R.string.add_new));
        return box;

    }
    public class ValrarelHolder extends RecyclerView.ViewHolder {
         private ValrarelListRowBinding binding;

        public ValrarelHolder( ValrarelListRowBinding binding) {
            super(binding.getRoot());


            this.binding = binding;

            itemView.setOnClickListener((v) -> {
                // Any position before the last one is a box row; the last one is the add row.
                if(getAdapterPosition() < moodosList.size()-1){
                    selectedPosition = getAdapterPosition();
                    AppBus.getBus().post(new ValrarelSelectedEvent(getAdapterPosition(),moodosList.get(getAdapterPosition()).getName()));
                    notifyDataSetChanged();
                }else{
                    AppBus.getBus().post(new AddNewValrarelFromListEvent());
                }

                            });
        }
    }

    @Override
    public ValrarelHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ValrarelListRowBinding binding =  ValrarelListRowBinding.inflate(LayoutInflater.from(parent.getContext())
                ,parent,
                false);

         return new ValrarelHolder(binding);
    }


    @Override
    public void onBindViewHolder(final ValrarelHolder holder, final int position) {
        Context context = holder.binding.getRoot().getContext();
        final ValrarelBox box = moodosList.get(position);
                // Box rows turn the signal, mode and battery views back on. The add-row branch
                // hides those three views and uses the second row background color.
                if(position<moodosList.size()-1){
                    if (box.getBoxStatus().isOffline()) {
                        holder.binding.valrarelName.setAlpha(UiHelper.boxIsOfflineAlphaValue);

                    } else {
                        UiHelper.removeAlpha(holder.binding.valrarelName);
                    }
                    // An empty name is shown as the null_name_substitute string.
                    String nameText = box.getName().isEmpty()? ValrarelApp.getSharedInstance().getString(R.string.null_name_substitute) : box.getName();
                    holder.binding.valrarelName.setText(nameText);
                    signalImageChooser(holder.binding.ivWifiSignal,box);
                    configureItemValrarelModeDisplay(box,holder);
                    configureItemBatteryDisplay(box,holder);
                 holder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.moodos_list_row_bg_1));

                }else{
                 holder.binding.batteryView.setVisibility(View.GONE);
                 holder.binding.ivWifiSignal.setVisibility(View.GONE);
                 holder.binding.ivMode.setVisibility(View.GONE);
                 // Clears any dimming a recycled offline row may have left on the name.
                 UiHelper.removeAlpha(holder.binding.valrarelName);
                 holder.binding.valrarelName.setText(box.getName());
                 holder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.moodos_list_row_bg_2));

                }
        }

    private void signalImageChooser(ImageViewState signalView,ValrarelBox box) {

        signalView.setState(box.getWifiConnectedSignal());
        // Set VISIBLE on each bind because binding the add row hides this view.
        signalView.setVisibility(View.VISIBLE);
        if (box.getBoxStatus().isOffline()) {
            signalView.setAlpha(UiHelper.boxIsOfflineAlphaValue);
        } else {
            UiHelper.removeAlpha(signalView);
        }

    }
    /**
     * Replaces the entry at selectedPosition with the given box and redraws only that row.
     */
    public void update(ValrarelBox box) {
        moodosList.set(selectedPosition, box);
        notifyItemChanged(selectedPosition);
    }

    /**
     * indexOf relies on ValrarelBox.equals. If the box is not found, the old index is kept.
     */
    public void update(List<ValrarelBox> newList, ValrarelBox selected) {
        int positionOfSelected = newList.indexOf(selected);
        if(positionOfSelected>-1){
            selectedPosition = positionOfSelected;
        }
        // The new list replaces the old one and gets its own add row appended; this changes the
        // passed list as well.
        moodosList = newList;
        moodosList.add(getAddNew());
        notifyDataSetChanged();
    }

    /**
     * Matches by device key among the box rows only, skipping the add row at the end. A match is
     * replaced in place; otherwise the box is inserted just before the add row. Example: three
     * boxes plus the add row give size 4; the new box goes to index 3, size becomes 5, and
     * notifyItemInserted(3) reports it.
     */
    public void updateBox(ValrarelBox box) {
        for(int i = 0; i < moodosList.size()-1; i++){
            if (moodosList.get(i).getDeviceKey().equals(box.getDeviceKey())) {
                moodosList.set(i, box);
                notifyItemChanged(i);
                return;
            }
        }
        moodosList.add(moodosList.size()-1, box);
        notifyItemInserted(moodosList.size()-2);

    }

    @Override
    public int getItemCount() {
        return moodosList.size();
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
