/*
 * Shows the favorites of one favorite group as a grid of square pie-chart tiles, built from the
 * group at mGroupIndex in Me's group favorites. getFavorites rebuilds the favorites list in place,
 * and familyList always points to that same list; the constructor and updateFavorites strip the
 * empty Family it appends at the end. Tile taps become bus events rather than being handled here.
 * Deleting takes two steps: deleteFavorite greys the tile and sends the request, and
 * deleteFavoriteByIndex or deleteFavoriteById later removes the row.
 */
package com.valrarel.adapters;

import Logger.AppLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SetFavoritesDto;
import com.valrarel.api.dtos.response.FavoritesResponse;
import com.valrarel.api.requests.DeleteFavoriteRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.Family;
import com.valrarel.models.FansDto;
import com.valrarel.models.FavoriteGroup;
import com.valrarel.models.SettingDto;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.GroupFavoriteDeleteEvent;
import com.valrarel.otto.events.GroupFavoriteEditEvent;
import com.valrarel.otto.events.GroupFavoriteShareEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.TypeFaceTextView;

import java.util.ArrayList;
import java.util.List;

public class GroupFamilyAdapter
        extends RecyclerView.Adapter<GroupFamilyAdapter.GroupFamilyHolder> {

    /**
     * Same object as favorites once constructed, holding only real favorites because the trailing
     * placeholder has been removed.
     */
    private List<Family> familyList;

    private List<Family> favorites = new ArrayList<>();
    /**
     * Index into Me's group favorites; it stays 0 until setGroupIndex or updateFavorites runs, so
     * the constructor always loads group 0.
     */
    private int mGroupIndex;

    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Row most recently passed to deleteFavorite; it is -1 until the first call, and
     * deleteFavoriteByIndex does nothing while it is -1.
     */
    private int deleteIndex = -1;

    /**
     * Tile size in pixels; the constructor gives both the same value, so tiles are square.
     */
    private int width, height;

    public GroupFamilyAdapter(int size) {

        this.width = size;
        this.height = size;
        // getFavorites ends with an empty Family placeholder, and dropping the last entry leaves
        // only the group's favorites. With no group favorites at all, the list holds just the
        // placeholder and ends up empty.
        familyList = getFavorites();
        familyList.remove(familyList.size() - 1);
    }

    @Override
    public GroupFamilyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_family_grid, parent, false);

        return new GroupFamilyHolder(v);
    }

    @Override
    public void onBindViewHolder(GroupFamilyHolder holder, final int position) {
        final Family family = familyList.get(position);

        holder.familyName.setText(family.getName());
        holder.chart.setData(family.getData());
        // Percent values make each slice show its share of the whole; rotation and touch are
        // turned off, so the chart does not react to gestures.
        holder.chart.setUsePercentValues(true);
        holder.chart.setDescription(null);
        holder.chart.getLegend().setEnabled(false); //removes the legend
        holder.chart.setRotationEnabled(false);

        holder.chart.setDrawHoleEnabled(false);
        holder.chart.setTouchEnabled(false);


        if (selectedPosition == position) {
            holder.familyChartContainer.setBackground(ValrarelTheme.instance.getAppSelectedSubBgColor());
        } else {
            holder.familyChartContainer.setBackgroundColor(ValrarelTheme.instance.getAppSubBgColor());
        }
        holder.familyName.setTextColor(ValrarelTheme.instance.getMainTextColor());

        // A tile disabled by deleteFavorite shows the overlay until removeAt clears the flag; the
        // else branch matters because holders are reused between rows.
        if (family.isDisabled()) {
            holder.vDisableOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.vDisableOverlay.setVisibility(View.GONE);
        }

        // Layout params are set again on every bind, since a recycled holder may come from any
        // tile.
        resizeViews(holder);

    }

    private void resizeViews(GroupFamilyHolder holder) {
        // Width and height come from the constructor, in pixels, and the padding is a fixed 20 on
        // each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        holder.familyChartContainer.setLayoutParams(params);
        holder.familyContainer.setPadding(20,20,20,20);
    }

    /**
     * Starts deleting the favorite at position without removing its row: the tile is flagged
     * disabled and shows the overlay until deleteFavoriteByIndex or deleteFavoriteById removes it.
     * The id and title are read from Me's list at the same position, which lines up because
     * getFavorites builds rows in that list's order.
     */
    public void deleteFavorite(int position) {

        deleteIndex = position;

        GroupFamilyAdapter.this.familyList.get(position).setDisabled(true);
        notifyDataSetChanged();

        SetFavoritesDto data = new SetFavoritesDto();
        List<FansDto> fansArray = new ArrayList<>();

        // The request carries four fan settings, for slots 0 to 3, each at speed 0.0 and marked
        // active.
        for (int i = 0; i < 4; i++) {
            FansDto fansDto = new FansDto();
            fansDto.setSlotId(i);
            fansDto.setFanSpeed(0.0);
            fansDto.setFanActive(true);
            fansArray.add(fansDto);
        }

        data.setId(Me.getMe().getGroupFavorites().get(mGroupIndex).getFavorites().get(position).getId());
        data.setTitle(Me.getMe().getGroupFavorites().get(mGroupIndex).getFavorites().get(position).getTitle());
        data.setToken(Me.getMe().getToken());
        data.setSettings(fansArray);
        data.setDeviceKey(Me.getMe().getDeviceKey());
        data.setDeleted(true);

        LogIt.writeToLog(data.toJson());

        DeleteFavoriteRequest deleteFavoriteRequest = new DeleteFavoriteRequest(data.toJson());
        ClientManager.getInstance().executeRequest(deleteFavoriteRequest);
    }

    /**
     * Finds the first row whose id matches and removes it from Me's group and from the grid. It
     * returns mGroupIndex if that group is now empty, so the caller can react to the emptied
     * group. It returns -1 if the group still has favorites or if no row matches.
     */
    public int deleteFavoriteById(String id) {
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getId().equals(id)) {
                Me.getMe().deleteGroupFavoriteById(mGroupIndex, favorites.get(i).getId());
                removeAt(i);
                if (Me.getMe().isGroupFavoritesEmpty(mGroupIndex)) {
                    return mGroupIndex;
                }
                return -1;
            }
        }
        return -1;
    }

    /**
     * Holds one tile's views; every view given a listener here shares the single onClick below.
     */
    public class GroupFamilyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public PieChart chart;
        public TypeFaceTextView familyName;
        public LinearLayout familyContainer, familyChartContainer;
        public ImageView share, delete;
        public View vDisableOverlay;

        public GroupFamilyHolder(View itemView) {
            super(itemView);

            vDisableOverlay = itemView.findViewById(R.id.v_disable_overlay);

            familyName = itemView.findViewById(R.id.familyName);
            chart = itemView.findViewById(R.id.pieChart);
            familyContainer = itemView.findViewById(R.id.familyContainer);
            familyChartContainer = itemView.findViewById(R.id.familyChartContainer);

            itemView.findViewById(R.id.view_bottom).setOnClickListener(this);
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
            itemView.findViewById(R.id.tv_share).setOnClickListener(this);

            chart.setOnClickListener(this);
            familyName.setOnClickListener(this);

            share = itemView.findViewById(R.id.ib_share);
            delete = itemView.findViewById(R.id.ib_delete);

            share.setOnClickListener(this);
            delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // Icon and label fall through to the same branch. The NO_POSITION check skips taps
                // on a row that is being removed or is not yet laid out. Only the row and group
                // index are posted, and whoever receives the event decides whether to call
                // deleteFavorite.
                case R.id.ib_delete:

                case R.id.tv_delete:

                    AppLogger.e("delete clicked");
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    AppBus.getBus().post(new GroupFavoriteDeleteEvent(getAdapterPosition(),mGroupIndex));
                    break;

                case R.id.ib_share:

                case R.id.tv_share:

                    AppLogger.e("share clicked");
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // Reads the favorite from Me's list at the tile's position, which relies on
                    // rows being in that list's order.
                    FavoritesResponse favToShare = Me.getMe().getGroupFavorites().get(mGroupIndex).getFavorites().get(getAdapterPosition());
                    String favoriteId = favToShare.getId();
                    String favTitle = favToShare.getTitle();

                    AppBus.getBus().post(new GroupFavoriteShareEvent(favoriteId, favTitle));
                    break;

                case R.id.view_bottom:
                    // The tile's remaining control opens the toolbar's edit mode for this favorite.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // The id is taken from favorites, which is the same list as familyList.
                    AppBus.getBus().post(new GroupFavoriteEditEvent(favorites.get(getAdapterPosition()).getId(), mGroupIndex));
            }
        }
    }

    /**
     * Clears the disabled flag before dropping the row, then reports the removal and the shift of
     * the rows after it. Because favorites and familyList are one list, a single remove updates
     * both.
     */
    public void removeAt(int position) {

        familyList.get(position).setDisabled(false);
        favorites.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, favorites.size());
    }


    /**
     * Clears and refills favorites in place, so anything holding the list, familyList included,
     * sees the change at once. Each favorite of the current group becomes a Family, and every one
     * gets the same result of areCapsulesCurrentlyInstalledInValrarelBox, computed once. An empty
     * Family is always appended last; with no groups at all, only that placeholder remains.
     */
    public List<Family> getFavorites() {
        favorites.clear();
        List<FavoritesResponse> favList = null;

        if (Me.getMe().getGroupFavorites() != null && !Me.getMe().getGroupFavorites().isEmpty()) {
            favList = Me.getMe().getGroupFavorites().get(mGroupIndex).getFavorites();
        }

        if (favList != null) {
            boolean isCapsulesCurrentlyInstalledInValrarelBox = areCapsulesCurrentlyInstalledInValrarelBox(mGroupIndex);
            for (int i = 0; i < favList.size(); i++) {
                Family f = new Family(favList.get(i).getTitle(), favList.get(i).getSettings(), favList.get(i).getId(), isCapsulesCurrentlyInstalledInValrarelBox);
                favorites.add(f);
            }
        }
        favorites.add(new Family());
        return favorites;
    }

    /**
     * Returns true only if the group contains the capsule type code of every setting on the
     * current device, and a device with no settings gives true. Example: settings with codes A and
     * B and a group holding only A return false when the loop reaches B.
     */
    private boolean areCapsulesCurrentlyInstalledInValrarelBox(int groupIndex) {

        List<SettingDto> CurrentInstalledCapsulesList = Me.getMe().getCurrentValrarel().getSettings();
        AppLogger.e("CurrentInstalledCapsulesList.size() " + CurrentInstalledCapsulesList.size());

        FavoriteGroup currentFavoriteGroup = Me.getMe().getGroupFavorites().get(groupIndex);

        for (int i = 0; i < CurrentInstalledCapsulesList.size(); i++) {
            if (!currentFavoriteGroup.containsCode(CurrentInstalledCapsulesList.get(i).getCapsule_type_code())) {
                return false;
            }
        }
        return true;
    }

    public int getDeleteIndex() {
        return deleteIndex;
    }

    /**
     * Finishes the two-step delete by removing the row last passed to deleteFavorite, if there has
     * been one.
     */
    public void deleteFavoriteByIndex() {
        if (deleteIndex > -1) {
            removeAt(deleteIndex);
        }
    }

    /**
     * Switches to group pos. The removal is reported with the old size before getFavorites clears
     * the shared list. The new rows, with the placeholder removed, are then reported as inserted.
     */
    public void updateFavorites(int pos) {
        mGroupIndex = pos;
        notifyItemRangeRemoved(0, familyList.size());
        familyList = getFavorites();
        familyList.remove(familyList.size() - 1);
        notifyItemRangeInserted(0, familyList.size());
    }

    @Override
    public int getItemCount() {
        return familyList.size();
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    /**
     * Only changes the index; the rows are not reloaded until updateFavorites or getFavorites
     * runs.
     */
    public void setGroupIndex(int pos) {
        mGroupIndex = pos;
    }
}
