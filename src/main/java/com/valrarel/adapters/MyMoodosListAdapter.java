/*
 * Lists the user's valrarel boxes as accessory rows with a fixed image and a display name. Tapping
 * a non-demo row posts ValrarelSelectedEvent with the row's position and its box; taps on demo
 * boxes do nothing.
 */
package com.valrarel.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.ValrarelSelectedEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.TypeFaceTextView;

import java.util.List;

public class MyMoodosListAdapter extends RecyclerView.Adapter<MyMoodosListAdapter.MyValrarelHolder> {
    private List<ValrarelBox> moodosList;

    /**
     * Keeps a reference to the given list; unlike the other box list, no extra row is appended
     * here.
     */
    public MyMoodosListAdapter(List<ValrarelBox> moodosList ) {
        this.moodosList = moodosList;

    }


    public class MyValrarelHolder extends RecyclerView.ViewHolder{
        public TypeFaceTextView valrarelName;
        public TypeFaceTextView valrarelSerial;
        public ImageView valrarelImage;

        public MyValrarelHolder(View view) {
            super(view);
            valrarelImage = (ImageView) view.findViewById(R.id.custom_accessory_item_IV_image);
            // Every row shows the same image, set once when the holder is created rather than on
            // each bind.
            valrarelImage.setImageResource(R.drawable.android_my_valrarel);
            valrarelName = (TypeFaceTextView) view.findViewById(R.id.custom_accessory_item_TV_title);
            valrarelSerial = (TypeFaceTextView) view.findViewById(R.id.custom_accessory_item_TV_serial);


            // Demo boxes are filtered out here, so only real boxes reach ValrarelSelectedEvent
            // subscribers.
            view.setOnClickListener((v) -> {
                ValrarelBox box = moodosList.get(getAdapterPosition());
               if (!box.isDemo()) {
                    AppBus.getBus().post(new ValrarelSelectedEvent(getAdapterPosition(),box));
               }
            });
        }


    }

    @Override
    public MyValrarelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_accessory_item,parent,false);
        return new MyValrarelHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyValrarelHolder holder, int position) {
        ValrarelBox box = moodosList.get(position);
        // When the box has no name, the owner's email is used as its label.
        String name = null != box.getName()? box.getName(): box.getOwnerEmail();
        holder.valrarelName.setTextColor(ValrarelTheme.instance.getMainTextColor());
        // An empty label from either source is replaced by the null_name_substitute string.
        name =name.isEmpty() ? ValrarelApp.getSharedInstance().getString(R.string.null_name_substitute) : name;
        holder.valrarelName.setText(name);

    }

    @Override
    public int getItemCount() {
        return moodosList.size();
    }
 



}
