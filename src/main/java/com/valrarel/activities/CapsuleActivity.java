/*
 * Lets the user pick the capsule type for one slot of the current box. The slot comes in as the
 * "DATA" extra and the type list as "DATA_LIST". An "any" entry with code -1 is added first, EMPTY
 * and NOT_RECOGNIZED types are dropped, and a manually set type is preselected. Save sends a
 * SetSlotCapsuleTypeRequest; a successful response event sets RESULT_OK and closes the screen.
 */
package com.valrarel.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.adapters.CapsuleListAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SetSlotCapsuleTypeDto;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requests.SetSlotCapsuleTypeRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.CapsuleCode;
import com.valrarel.models.CapsuleData;
import com.valrarel.models.CapsuleType;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CapsuleActivity extends BaseActiveValrarelActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.rvCapsules)
    RecyclerView rvCapsules;

    private CapsuleListAdapter capsuleListAdapter;
    private CapsuleData capsuleData;
    private ValrarelBox valrarelBox;
    private ArrayList<CapsuleType> capsuleTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule);
        ButterKnife.bind(this);
        setToolbar(toolbar);

        // Both extras are required; initAdapter iterates capsuleTypeList and reads capsuleData
        // without null checks.
        capsuleData = (CapsuleData) getIntent().getSerializableExtra("DATA");
        capsuleTypeList = (ArrayList<CapsuleType>) getIntent().getSerializableExtra("DATA_LIST");
        valrarelBox = Me.getMe().getCurrentValrarel();
        initAdapter();
    }

    /**
     * Example: types with codes 3, EMPTY and 5 and a manual type of 5 give the list [any, 3, 5]
     * with position 2 selected.
     */
    private void initAdapter() {
        List<CapsuleType> capsuleTypeListAfterAny = new ArrayList<>();
        CapsuleType any = new CapsuleType().setTitle(getString(R.string.capsule_any)).setCode(-1);
        capsuleTypeListAfterAny.add(0, any);
        for (CapsuleType capsuleType : capsuleTypeList) {
            if (capsuleType.getCode() != CapsuleCode.EMPTY && capsuleType.getCode() != CapsuleCode.NOT_RECOGNIZED) {
                capsuleTypeListAfterAny.add(capsuleType);
            }
        }
        // Stays 0, the "any" entry, when no manual type is set or no entry matches.
        int positionToSelect = 0;
        if (capsuleData.isUserSetCapsuleManualType()) {
            for (int i = 0; i < capsuleTypeListAfterAny.size(); i++) {
                // intValue() compares the numbers rather than the Integer objects.
                if (capsuleTypeListAfterAny.get(i).getCode().intValue() == capsuleData.getCapsuleTypeCode().intValue()) {
                    positionToSelect = i;
                    break;
                }
            }
        }
        capsuleListAdapter = new CapsuleListAdapter(capsuleTypeListAfterAny, positionToSelect);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvCapsules.setLayoutManager(llm);
        rvCapsules.setAdapter(capsuleListAdapter);
    }

    /**
     * Save on the right and a text label on the left, with no back arrow; clicks go to the
     * onTBar... methods.
     */
    private void setToolbar(CustomToolbar toolbar) {
        toolbar.setRightButton(getString(R.string.save));
        toolbar.setLeftText(getString(R.string.countries_select_current_country));
        toolbar.setAppSkinColors();
        toolbar.setOnItemClickListener(this);
        setSupportActionBar(toolbar);
    }


    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // Responses carrying an error, and every type other than RequestSetSlotCapsuleType, are
        // ignored.
        if (event.getError() != null) {
            return;
        }
        switch (event.getType()) {
            case RequestSetSlotCapsuleType: {
                BaseResponse response = BaseResponse.fromJson(event.getResponse());
                // A failed save is only logged, so the screen stays open for another try.
                if (response.is_success) {
                    Logger.AppLogger.e("response RequestSetSlotCapsuleType success");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Logger.AppLogger.e("response RequestSetSlotCapsuleType fail");
                }
                break;
            }
        }
    }

    @Override
    public void onTBarRightItemClick() {
        // Sends the token, the current box's device key, the slot id and the selected code;
        // choosing "any" sends -1.
        SetSlotCapsuleTypeDto dto = new SetSlotCapsuleTypeDto(Me.getMe().getToken(),
                valrarelBox.getDeviceKey(),
                capsuleData.getSlotId(),
                capsuleListAdapter.getSelectedItem().getCode());
        ClientManager.getInstance().executeRequest(new SetSlotCapsuleTypeRequest(dto));
    }
}
