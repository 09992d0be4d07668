/*
 * Shows the user's boxes from Me in a themed RecyclerView and routes toolbar taps and row
 * selections. The list is rebuilt from Me in onResume and again after each get-boxes update from
 * the base class. A get-boxes bus response only asks the current adapter to redraw. Row selections
 * arrive as Otto events carrying an index and open the edit screen, unless the data marks demo
 * mode.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.adapters.MyMoodosListAdapter;
import com.valrarel.adapters.VerticalDividerDecoration;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.events.ValrarelSelectedEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyValrarelDevicesActivity extends BaseActiveValrarelActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rvDevicesListOfMyMoodosPg)
    RecyclerView rvMyDevices;
    @BindView(R.id.clParentMyMoodosPg)
    LinearLayout vParentRoot;
    private MyMoodosListAdapter mAdapter;
    private List<ValrarelBox> valrarelList = new ArrayList<>();
    /**
     * True only when Me's data holds exactly one box whose device key is 0; while it is true,
     * selecting a row opens nothing.
     */
    private boolean isDemoMode = false;

    private void setAppSkinColor() {
        vParentRoot.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
        setToolbar(toolbar);
    }

    /**
     * Rebuilds the whole list and creates a new adapter on every call. When Me returns null the
     * list stays empty and isDemoMode keeps its previous value.
     */
    private void setValrarelList() {
        rvMyDevices.removeAllViews();
        valrarelList.clear();
        ValrarelBox[] data = Me.getMe().getData();
        if (data != null) {
            valrarelList.addAll(Arrays.asList(data));
            isDemoMode = data.length == 1 && data[0].getDeviceKey() == 0;
        }
        mAdapter = new MyMoodosListAdapter(valrarelList);
        LinearLayoutManager llManager = new LinearLayoutManager(this.getApplicationContext());
        rvMyDevices.setLayoutManager(llManager);
        while (rvMyDevices.getItemDecorationCount() > 0) rvMyDevices.removeItemDecorationAt(0);
        rvMyDevices.addItemDecoration(new VerticalDividerDecoration(this, R.drawable.item_divider, ValrarelTheme.instance.getBorderBgColor()));
        rvMyDevices.setItemAnimator(new DefaultItemAnimator());
        rvMyDevices.setAdapter(mAdapter);
    }

    private void setToolbar(CustomToolbar toolbar) {
        toolbar.setRightIcon(R.drawable.add_device);
        toolbar.setLeftIcon(R.drawable.back_icon_dark);
        toolbar.setCenterText(getString(R.string.my_devices));
        // The activity itself receives the three toolbar item callbacks below.
        toolbar.setOnItemClickListener(this);
        toolbar.setAppSkinColors();
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_valrarel_devices_res);
        ButterKnife.bind(this);
        setAppSkinColor();
    }

    @Override
    protected void updateOnGetBoxesResponse() {
        super.updateOnGetBoxesResponse();
        setValrarelList();
    }

    @Subscribe
    public void onValrarelSelected(ValrarelSelectedEvent valrarelIndexEvent) {
        // Only the index from the event travels in the extra; the box object itself is not passed.
        if (!isDemoMode)
            startActivity(new Intent(this, EditValrarelDeviceActivity.class).putExtra("ACTIVITY_EXTRA_DATA_2", valrarelIndexEvent.getValrarelIndex()));
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // Failed responses are only logged, and the list keeps what it already shows.
        if (event.getError() != null) {
            LogIt.writeToLog("Exception");
            return;
        }

        switch (event.getType()) {
            case RequestGetBoxes:
                // Redraws from valrarelList as it stands; the list contents are refreshed by
                // setValrarelList, not here.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading Me on each resume lets the list reflect changes made while another screen was
        // on top, such as the setup flow started from the right icon.
        setValrarelList();
    }

    @Override
    public void onTBarLeftItemClick() {
        finish();
        // The same slide animation pair is used for the toolbar back icon and the system back key.
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    public void onTBarCenterItemClick() {

    }

    @Override
    public void onTBarRightItemClick() {
        startActivity(Setup2TurnOnActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports this page's name to the server each time the screen starts.
        OnPageStartPostToServer("profile_device_manager");
    }
}
