/*
 * Lists the user's saved favorites, read from Me, as pie-chart cards followed by one extra entry,
 * and tracks which card is highlighted. The constructor fills the list once and highlights the
 * favorite whose id matches the current valrarel's applied favorite. refreshFavoritesList rebuilds
 * the list from Me with a caller-given highlight. Tapping a chart moves the highlight, and taps on
 * either a chart or the add overlay post a FamilySelectedEvent with the tapped position on AppBus.
 * The favorites field and familyList hold the same list object, so clear() empties both.
 */
package com.valrarel.adapters;

import Logger.AppLogger;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.valrarel.R;
import com.valrarel.api.dtos.response.FavoritesResponse;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.Family;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.FamilySelectedEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.TypeFaceTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class MoodosFamilysAdapter extends RecyclerView.Adapter<MoodosFamilysAdapter.FamilyHolder> {
    /**
     * Backing list that both initFavoritesAndSetPosition and getFavorites fill and return;
     * familyList points at this same object.
     */
    private List<Family> favorites = new ArrayList<>();
    private List<Family> familyList;
    /**
     * Index into familyList of the highlighted card. It stays 0, the first card, when no stored
     * favorite matches the applied id.
     */
    private int selectedPosition =0;
    /**
     * Pixel size given to every card's chart container; the name label below it gets the same
     * width.
     */
    private int width;
    private int height;

    public MoodosFamilysAdapter(int width, int height) {
        this.width=width;
        this.height=height;
        // Fills the list and sets selectedPosition from the applied favorite in a single pass.
        familyList = initFavoritesAndSetPosition();
    }

    // Clean all elements of the recycler
    public void clear() {
        familyList.clear();
        notifyDataSetChanged();
    }



    /**
     * Clears the shared list in place and refills it from Me's stored favorites in stored order,
     * then appends a Family built with the no-argument constructor as the last row. A null store
     * yields a list holding only that last row. Because the same object is reused, anything
     * holding the earlier reference sees the new contents.
     */
    public List<Family> getFavorites(){
        favorites.clear();
            List<FavoritesResponse> dbFavorites = Me.getMe().getFavorites();
            if(dbFavorites!=null) {
                for (int i = 0; i < dbFavorites.size(); i++) {
                    Family family ;
                        family = new Family(dbFavorites.get(i).getTitle(),
                                dbFavorites.get(i).getSettings(),dbFavorites.get(i).getId());

                    favorites.add(family);
                }
            }
        favorites.add(new Family());

        return favorites;
    }

    @Override
    public int getItemCount() {
        return familyList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Appends to the list without clearing it; the constructor calls it while the list is still
     * empty. It also records the index of the favorite whose id equals the applied id: for
     * example, favorites [A, B, C] with B applied give selectedPosition 1. When nothing matches,
     * the position keeps its old value.
     */
    public List<Family> initFavoritesAndSetPosition(){
            List<FavoritesResponse> dbFavorites = Me.getMe().getFavorites();
            if(dbFavorites!=null) {
                final String id_applied = Me.getMe().getCurrentValrarel().getFavorite_id_applied();
                for(int i=0;i<dbFavorites.size();i++) {
                    Family family = new Family(dbFavorites.get(i).getTitle(),
                                dbFavorites.get(i).getSettings(),
                                dbFavorites.get(i).getId());
                    favorites.add(family);
                    // If the applied id is null, equals simply returns false and no card is chosen
                    // here.
                    if( family.getId().equals(id_applied)){
                        selectedPosition = i;
                    }
                }
            }
        favorites.add(new Family());
        return favorites;
    }

    @Override
    public FamilyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_family_item,parent,false);
        return new FamilyHolder(itemView);
    }

    /**
     * Rebuilds the list from Me and sets the highlight to the given index. An index outside the
     * new list leaves no card highlighted, because no bound position equals it.
     */
    public void refreshFavoritesList(int selected_position){
        this.selectedPosition = selected_position;
        familyList = getFavorites();
        notifyDataSetChanged();
    }


    public void setSelectedPosition( int selected_position) {
        AppLogger.e("moodos family adapter selected pos:" +selected_position);
        this.selectedPosition=selected_position;
        notifyDataSetChanged();
    }

    /**
     * Runs on every bind, so recycled holders always get this adapter's fixed card size.
     */
    private void resizeViews(FamilyHolder holder){
        holder.familyChartContainer.setLayoutParams(new LinearLayout.LayoutParams( width,height));
        holder.familyName.setLayoutParams(new LinearLayout.LayoutParams( width,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onBindViewHolder(FamilyHolder holder, final int position) {
        Family family = familyList.get(position);
            holder.familyName.setText(family.getName());
        holder.chart.setData(family.getData());

        holder.chart.setUsePercentValues(true);
        holder.chart.setDescription(null);
        holder.chart.getLegend().setEnabled(false);
        holder.chart.setRotationEnabled(false);
        holder.chart.setDrawHoleEnabled(false);

        holder.chart.setTouchEnabled(true);


        // A row whose id is "-1" is drawn as the add entry. The chart becomes INVISIBLE, so it
        // keeps its space, and only the add icon and its click overlay are shown.
        if( family.getId().equals("-1")){
            holder.chart.setVisibility(View.INVISIBLE);
            holder.vClickableChart.setVisibility(View.GONE);
            holder.ivAddFamily.setVisibility(View.VISIBLE);
            holder.vClickableAdd.setVisibility(View.VISIBLE);
        }else{
            holder.chart.setVisibility(View.VISIBLE);
            holder.vClickableChart.setVisibility(View.VISIBLE);
            holder.ivAddFamily.setVisibility(View.GONE);
            holder.vClickableAdd.setVisibility(View.GONE);
        }

        // The add entry is never highlighted, even when selectedPosition points at it.
        if(selectedPosition==position&& ! family.getId().equals("-1")){
            AppLogger.e("selectedPosition == position");
            holder.familyName.setTextColor(ContextCompat.getColor(holder.familyName.getContext(), R.color.white));
            holder.familyChartContainer.setBackground(ValrarelTheme.instance.getAppSelectedSubBgColor());
        }else{
            holder.familyName.setTextColor(ContextCompat.getColor(holder.familyName.getContext(),R.color.mood_o_card_color));
            holder.familyChartContainer.setBackgroundColor(ValrarelTheme.instance.getAppSubBgColor());
        }

        holder.ivAddFamily.setColorFilter(ValrarelTheme.instance.getMainTextColor(), PorterDuff.Mode.SRC_ATOP);

        resizeViews(holder);
    }

    /**
     * Holds one card's views and two overlapping click areas, the chart overlay and the add
     * overlay; onBindViewHolder shows only one of them at a time.
     */
    public class FamilyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TypeFaceTextView familyName;
        public PieChart chart;
        public ImageView ivAddFamily;
        public LinearLayout familyContainer;
        public LinearLayout selector;
        public LinearLayout familyChartContainer;
        public View vClickableAdd;
        public View vClickableChart;


    public FamilyHolder(View view) {
            super(view);
            familyName = (TypeFaceTextView) view.findViewById(R.id.custom_family_item_TV_title);
            chart = (PieChart) view.findViewById(R.id.chart);
            vClickableChart = view.findViewById(R.id.v_clickable_chart);
            familyContainer = (LinearLayout) view.findViewById(R.id.custom_family_item_LL_container);
            selector = (LinearLayout) view.findViewById(R.id.selector);
            familyChartContainer = (LinearLayout) view.findViewById(R.id.chart_container);
            ivAddFamily = (ImageView) view.findViewById(R.id.iv_add_family);
            vClickableAdd = view.findViewById(R.id.v_clickable_add);

            // A chart tap moves the highlight to this card, rebinds every row so the old highlight
            // clears, and announces the new position on AppBus.
            vClickableChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = getAdapterPosition();

                    AppLogger.e("MoodosFamily adapter clicked position: " + selectedPosition);
                    notifyDataSetChanged();
                    AppBus.getBus().post(new FamilySelectedEvent(selectedPosition));
                }
            });

            vClickableAdd.setOnClickListener(this);
        }

        /**
         * Handles taps on the add overlay. It posts the position but leaves selectedPosition
         * unchanged, so the highlight stays on the current favorite.
         */
        @Override
        public void onClick(View v) {
            AppBus.getBus().post(new FamilySelectedEvent(getAdapterPosition()));
        }
    }
}
