/*
 * Lists the user's favorites as small pie-chart tiles for choosing one, with a "no favorite" tile
 * at index 0 in front of them. Each constructor rebuilds the list from Me and preselects the tile
 * whose id equals an applied favorite id. That id comes either from the current valrarel or from
 * the caller. A null or empty id leaves tile 0 selected. Tapping a tile only moves the selection
 * inside the adapter; callers read the choice through getSelectedPosition or
 * getSelectedFamilyMember.
 */
package com.valrarel.adapters;

import Logger.AppLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.valrarel.R;
import com.valrarel.api.dtos.response.FavoritesResponse;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.Family;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.TypeFaceTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class MoodosFamilysInSchedulesAdapter extends RecyclerView.Adapter<MoodosFamilysInSchedulesAdapter.FamilyHolder> {
    private List<Family> familyList;
    /**
     * Index into familyList. Because of the leading placeholder, each favorite sits one position
     * higher than in Me's stored list.
     */
    private int selectedPosition =0;

    private int width;
    private int height;



    /**
     * Preselects the favorite applied on the current valrarel.
     */
    public MoodosFamilysInSchedulesAdapter() {
        familyList = getFavorites();
        final String id_applied = Me.getMe().getCurrentValrarel().getFavorite_id_applied();
        // Returning early leaves selectedPosition at 0, the placeholder tile.
        if (id_applied == null || id_applied.isEmpty()) {
            return;
            }
            // Example: favorites [A, B] give familyList [placeholder, A, B], and an applied id
            // equal to B's id gives selectedPosition 2.
            for(int i=0;i<familyList.size();i++) {
                if( familyList.get(i).getId().equals(id_applied)){
                    selectedPosition = i;
                    break;
                }
            }

    }
    /**
     * Performs the same lookup as the no-argument constructor, but against the id passed in
     * instead of the current valrarel's applied id.
     */
    public MoodosFamilysInSchedulesAdapter(String id_applied) {
        familyList = getFavorites();
        if(id_applied==null || id_applied.isEmpty()){
            return;
        }
        for(int i=0;i<familyList.size();i++) {
            if( familyList.get(i).getId().equals(id_applied)){
                AppLogger.e(familyList.get(i)+"  "+id_applied);
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Builds a new list on each call: first a Family made from an empty string, then one Family
     * per stored favorite in stored order. A null store leaves only the placeholder.
     */
    private List<Family> getFavorites(){
        List<Family> list = new ArrayList<>();
            List<FavoritesResponse> dbFavorites = Me.getMe().getFavorites();
            list.add(new Family(""));
            if(dbFavorites!=null) {
                for (FavoritesResponse favorite : dbFavorites) {
                    Family family;
                    family = new Family(favorite.getTitle(),
                            favorite.getSettings(), favorite.getId());

                    list.add(family);
                }
            }
           return list;
    }

    @Override
    public int getItemCount() {
        return familyList.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * With selectedPosition at 0 this returns the leading placeholder rather than a stored
     * favorite.
     */
    public Family getSelectedFamilyMember(){
        return familyList.get(selectedPosition);
    }

    @Override
    public FamilyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_family_mini_item,parent,false);
        return new FamilyHolder(itemView);
    }

    public void setSelectedPosition( int selected_position) {
        this.selectedPosition=selected_position;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(FamilyHolder holder, final int position) {
        // The highlight applies at any position, including the placeholder at 0.
        if(position==selectedPosition){
            holder.familyName.setTextColor(ContextCompat.getColor(holder.familyName.getContext(), R.color.white));
            holder.selection_container.setBackgroundResource(ValrarelTheme.instance.getAppSelectedFamilyBackgroundDrawable());
        }else{
            holder.familyName.setTextColor(ContextCompat.getColor(holder.familyName.getContext(), R.color.mood_o_card_color));
            holder.selection_container.setBackgroundColor(ValrarelTheme.instance.getAppSubBgColor());

        }
        // Position 0 is the placeholder tile: it hides the name and chart and shows the
        // no-favorite label in the theme's main text color.
        if (position>0) {
            holder.no_favorite.setVisibility(View.GONE);
            holder.familyName.setVisibility(View.VISIBLE);
            Family family = familyList.get(position);
            holder.familyName.setText(family.getName());

            holder.chart.setData(family.getData());
            holder.chart.setUsePercentValues(true);
            holder.chart.setDescription(null);
            holder.chart.getLegend().setEnabled(false);
            holder.chart.setRotationEnabled(false);
            holder.chart.setDrawHoleEnabled(false);
            // Charts in these tiles are display-only.
            holder.chart.setTouchEnabled(false);

            // A favorite whose id is "-1" shows its name but no chart.
            if( family.getId().equals("-1")){
                holder.chart.setVisibility(View.GONE);
            }else{
                holder.chart.setVisibility(View.VISIBLE);
            }
        }else{
            holder.familyName.setVisibility(View.GONE);
            holder.chart.setVisibility(View.GONE);
            holder.no_favorite.setVisibility(View.VISIBLE);
            holder.no_favorite.setTextColor(ValrarelTheme.instance.getMainTextColor());
        }


    }



    public class FamilyHolder extends RecyclerView.ViewHolder {
        public TypeFaceTextView familyName;
        public TypeFaceTextView no_favorite;
        public PieChart chart;
        public RelativeLayout familyContainer;
        public LinearLayout selection_container;



        public FamilyHolder(View view) {
            super(view);
            no_favorite = (TypeFaceTextView) view.findViewById(R.id.custom_family_item_TV_no_favorite);
            familyName = (TypeFaceTextView) view.findViewById(R.id.custom_family_item_TV_title);
            chart = (PieChart) view.findViewById(R.id.chart);
            familyContainer = (RelativeLayout) view.findViewById(R.id.custom_family_item_LL_container);
            selection_container = (LinearLayout) view.findViewById(R.id.selection_container);

            // A tap anywhere on the tile makes this row the selection and redraws; no bus event is
            // posted.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoodosFamilysInSchedulesAdapter.this.setSelectedPosition(getAdapterPosition());
                    notifyDataSetChanged();
                }
            });



        }


    }


}
