/*
 * Lets the user edit one box taken by position from Me's box list: rename it, flip its
 * orientation, share and unshare it, upgrade its firmware, factory reset it and remove it. User
 * actions send requests through the ClientManager singleton. Replies arrive on the Otto bus, where
 * onResponseReceived switches on the request type to redraw the screen or send a follow-up
 * request. The fields revokedPosition, isSaveOperationInitiated and finished_disconnecting_box
 * carry state from a request to its reply. The object stored in busBaseEventListener in onCreate
 * handles failures, box-list replies and error codes, and FirmwareUpdateHelper polls the box after
 * an accepted upgrade, reporting back through onIsOnline or timeoutRequests.
 */
package com.valrarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.adapters.ShareDeviceEmailListAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.DisconnectBoxDto;
import com.valrarel.api.dtos.request.FactoryResetBoxDto;
import com.valrarel.api.dtos.request.FirmwareUpgradeBoxDto;
import com.valrarel.api.dtos.request.GetBoxDto;
import com.valrarel.api.dtos.request.GetBoxSharedEmailsDto;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.SetBoxOrientationAngleDto;
import com.valrarel.api.dtos.request.SetNameDto;
import com.valrarel.api.dtos.request.ShareBoxDto;
import com.valrarel.api.dtos.request.UnShareBoxDto;
import com.valrarel.api.dtos.response.GetBoxSharedEmailsResponse;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.api.dtos.response.SetBoxOrientationAngleResponse;
import com.valrarel.api.dtos.response.ShareValrarelModelResponse;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requestHelpers.FirmwareUpdateHelper;
import com.valrarel.api.requests.DisconnectBoxRequest;
import com.valrarel.api.requests.FactoryResetBoxRequest;
import com.valrarel.api.requests.FirmwareUpgradeBoxRequest;
import com.valrarel.api.requests.GetBoxRequest;
import com.valrarel.api.requests.GetBoxSharedEmailsRequest;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.NameBoxRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.api.requests.SetBoxOrientationAngleRequest;
import com.valrarel.api.requests.ShareBoxRequest;
import com.valrarel.api.requests.UnShareBoxRequest;
import com.valrarel.databinding.ActivityEditValrarelDeviceBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DialogType;
import com.valrarel.fragments.dialogs.ConfirmationDialog;
import com.valrarel.fragments.dialogs.FotaProgressDialog;
import com.valrarel.fragments.dialogs.ValrarelAlertActionDialog;
import com.valrarel.fragments.dialogs.QuestionDialog;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.events.EditValrarelDeviceRemoveEmailEvent;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.otto.events.ResponseGetBoxesEvent;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.BatteryView;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.UiHelper;
import com.squareup.otto.Subscribe;

/**
 * Implements the helper, dialog and adapter listener interfaces, so those objects call back into
 * this screen directly.
 */
public class EditValrarelDeviceActivity extends BaseActiveValrarelActivity implements FirmwareUpdateHelper.FirmwareUpdateHelperListener, ConfirmationDialog.ConfirmationDialogListener, QuestionDialog.QuestionDialogListener, ShareDeviceEmailListAdapter.ListChangedListener {
    /**
     * Key of the boolean extra set to true on the intent that onConfirm sends to MainActivity.
     */
    public static final String FIRMWARE_UPDATE_DONE = "FIRMWARE_UPDATE_DONE";
    /**
     * Built once in onCreate with the box name as it was then. It is shown only after an accepted
     * upgrade reply, and onIsOnline or timeoutRequests dismisses it.
     */
    private FotaProgressDialog fotaProgressDialog;
    /**
     * Filled by the RequestGetSharedBoxEmails reply and shrunk one row at a time by successful
     * RequestUnShareBox replies.
     */
    private ShareDeviceEmailListAdapter shareDeviceEmailListAdapter;
    /**
     * The box being edited. It starts as an entry of Me's list and is replaced by RequestGetBox
     * replies and by updateUi. Every request on this screen reads its device key from here.
     */
    private ValrarelBox valrarelBox;
    /**
     * Read from the ACTIVITY_EXTRA_DATA_2 extra, with -1 as the default. onConfirm uses it again
     * to write the name back into Me.
     */
    private int editValrarelIndex;
    private ActivityEditValrarelDeviceBinding binding;
    @BindView(R.id.vParentRoot)
    LinearLayout vParentRoot;
    @BindView(R.id.iv_valrarel_box)
    ImageView ivValrarelBox;
    @BindView(R.id.tv_ssid_name)
    TypeFaceTextView tvSsidName;
    @BindView(R.id.tv_ssid_title)
    TypeFaceTextView tvSsidTitle;
    @BindView(R.id.batteryBackground)
    ConstraintLayout batteryBackground;
    @BindView(R.id.rv_share_valrarel_email_list)
    RecyclerView rvShareValrarelEmailList;
    /**
     * Created at field initialisation with this screen as its listener. Its register and
     * unregister calls are paired with onStart and onStop.
     */
    private FirmwareUpdateHelper firmwareUpdateHelper = new FirmwareUpdateHelper(this);
    /**
     * Set by the disconnect reply. The box-list refresh that follows ends in
     * updateOnGetBoxesResponse, which then closes the screen.
     */
    private boolean finished_disconnecting_box = false;

    @BindView(R.id.bv_battery)
    BatteryView batteryView;
    /**
     * Set by the rename reply, so that the next RequestGetBoxes reply closes the screen once Me's
     * list has been refreshed.
     */
    private boolean isSaveOperationInitiated = false;
    /**
     * Adapter row waiting for an unshare reply, or -1 when there is none. It is reset to -1 after
     * the row is removed.
     */
    private int revokedPosition = -1;
    // region Helper Methods
    @Override
    public void onBackPressed() {
        // Back does not close the screen here. It runs the same path as the left toolbar item, so
        // an empty name blocks leaving, and a valid name starts a rename whose reply chain
        // finishes the screen.
        onTBarLeftItemClick();
    }
    /**
     * Shared by the upgrade and reset error-code handling and by the upgrade timeout. Confirming
     * this dialog goes to onConfirm, which returns to MainActivity.
     */
    private void failReqDialog() {
        String msg = String.format(getResources().getString(R.string.error_fw_upgrade_req), valrarelBox.getName());
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(msg, getResources().getString(R.string.label_got_it));
        dialog.show(getSupportFragmentManager(), "ConfirmationDialog");
    }
    /**
     * Shown from onIsOnline once the helper sees the box online again after an upgrade.
     */
    private void fotaSucceededDialog() {
        String msg = String.format(getResources().getString(R.string.msg_fota_succeeded), valrarelBox.getName());
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(msg, getResources().getString(R.string.label_got_it));
        dialog.show(getSupportFragmentManager(), "ConfirmationDialog");
    }
    private void initListeners() {

        // Removal needs confirmation: only the dialog's action sends the disconnect. Its reply
        // sets finished_disconnecting_box and refetches the box list.
        binding.containerDeleteDevice.setOnClickListener(view -> ValrarelAlertActionDialog.newInstance(v -> {

            int boxId = valrarelBox.getDeviceKey();
            ClientManager.getInstance().executeRequest(new DisconnectBoxRequest(new DisconnectBoxDto(Me.getMe().getToken(), boxId).toJson()));
            LogIt.writeToLog("Delete");
        }).show(getSupportFragmentManager(), "ValrarelAlertActionDialog"));

        // Orientation has only two values, so both arrows share one listener and either arrow
        // flips the box.
        View.OnClickListener listener = v -> rotateBoxes();

        binding.ivRightArrow.setOnClickListener(listener);
        binding.ivLeftArrow.setOnClickListener(listener);

        binding.containerFirmware.setOnClickListener(v -> {
            // The row is disabled at the tap so repeated taps cannot queue several upgrade
            // requests. The RequestFirmwareUpgradeBox reply re-enables it.
            v.setClickable(false);
            ClientManager.getInstance().executeRequest(new FirmwareUpgradeBoxRequest(new FirmwareUpgradeBoxDto(Me.getMe().getToken(), valrarelBox.getDeviceKey()).toJson()));
        });
        binding.containerFactoryReset.setOnClickListener(v -> {
            // Nothing is sent here. The reset request goes out only from onOk, after the user
            // accepts this QuestionDialog.
            String msg = String.format(getResources().getString(R.string.msg_valrarel_frt_warning), valrarelBox.getName());
            QuestionDialog.newInstance(msg).show(getSupportFragmentManager(), "ConfirmationDialog");
        });
    }

    /**
     * Asks the server for a fresh copy of this box. The reply is handled under RequestGetBox in
     * onResponseReceived.
     */
    private void requestValrarelBox() {
        ClientManager.getInstance().executeRequest(new GetBoxRequest(new GetBoxDto(Me.getMe().getToken(), valrarelBox.getDeviceKey()).toJson()));
    }

    /**
     * A stored angle of 180 becomes 0, and any other stored value becomes 180.
     */
    private void rotateBoxes(){
        int newAngle = 180;
        if (valrarelBox.getBox_orientation_angle() == 180) {
            newAngle = 0;
        }

            // The request token comes from Me.getMeForLoad(), unlike the other requests on this
            // screen, which use Me.getMe().
            ClientManager.getInstance().executeRequest(new SetBoxOrientationAngleRequest(new SetBoxOrientationAngleDto(Me.getMeForLoad().getToken(),
                    valrarelBox.getDeviceKey(), newAngle).toJson()));

        // The local box and its image change right away without waiting for the reply. The reply
        // only refreshes Me's current box when it reports success.
        valrarelBox.setBox_orientation_angle(newAngle);
        valrarelBox.updateIfInverted();
        setMooboBoxImage(newAngle);
    }

    private void setBatteryAndWifiUi() {
        // Boxes below version 3 hide both the battery and Wi-Fi areas and skip the rest of this
        // method.
        if (valrarelBox.getBoxVersion() < 3) {
            batteryBackground.setVisibility(View.GONE);
            binding.containerWifi.setVisibility(View.GONE);
            return;
        }
        binding.containerWifi.setVisibility(View.VISIBLE);
        // An offline box shows N/A for both Wi-Fi and battery. An online box shows signal strength
        // and SSID, plus either the battery level or N/A, depending on isHasBattery.
        if (!valrarelBox.isOnline()) {
            tvSsidName.setVisibility(View.INVISIBLE);
            binding.ivSignalStrength.setVisibility(View.INVISIBLE);
            binding.tvWifiNa.setVisibility(View.VISIBLE);
            batteryView.setVisibility(View.GONE);
            binding.tvBatteryNa.setVisibility(View.VISIBLE);
        } else {
            binding.tvWifiNa.setVisibility(View.INVISIBLE);
            binding.ivSignalStrength.setState(valrarelBox.getWifiConnectedSignal());
            tvSsidName.setText(valrarelBox.getWifiConnectedSsid());
            tvSsidName.setVisibility(View.VISIBLE);
            binding.ivSignalStrength.setVisibility(View.VISIBLE);
            if (!valrarelBox.isHasBattery()) {
                binding.tvBatteryNa.setVisibility(View.VISIBLE);
                batteryView.setVisibility(View.INVISIBLE);
            } else {
                batteryView.setVisibility(View.VISIBLE);
                binding.tvBatteryNa.setVisibility(View.INVISIBLE);
                setBatteryPercentage(valrarelBox);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. The level and charging flag are passed
     * straight to BatteryView's chained setters.
     */
    private void setBatteryPercentage(ValrarelBox valrarelBox) {
        int battery_level_percent = valrarelBox.getBattery_level_percent();
        batteryView.setBatteryState(battery_level_percent)
                .setCharging(valrarelBox.isBatteryCharging());
    }
    private void setFirmwareAndFactoryResetUi() {
        // Boxes below version 3 hide both the firmware and reset rows and return early.
        if (valrarelBox.getBoxVersion() < 3) {
            binding.containerFirmware.setVisibility(View.GONE);
            binding.containerFactoryReset.setVisibility(View.GONE);
            return;
        }
        // Only a ready status of 1 makes the firmware row clickable and shows its arrow. Any other
        // value makes the row unclickable and shows the not-available text.
        if (valrarelBox.getFotaUpgradeReadyStatus() == 1) {
            binding.containerFirmware.setClickable(true);
            binding.tvFwVersion.setText(R.string.msg_firmware_update_available);
            binding.ivArrowFwUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.containerFirmware.setClickable(false);
            binding.tvFwVersion.setText(R.string.msg_firmware_update_not_available);
            binding.ivArrowFwUpdate.setVisibility(View.GONE);
        }
        // Offline disables and dims both rows. Online re-enables only the reset row and undims, so
        // firmware clickability still follows the status check above. For example, an online box
        // with status 0 shows an undimmed firmware row that cannot be tapped.
        if (!valrarelBox.isOnline()) {
            binding.containerFactoryReset.setClickable(false);
            binding.containerFactoryReset.setAlpha(UiHelper.boxIsOfflineAlphaValue);
            binding.containerFirmware.setClickable(false);
            binding.containerFirmware.setAlpha(UiHelper.boxIsOfflineAlphaValue);
            binding.containerWifi.setAlpha(UiHelper.boxIsOfflineAlphaValue);
            binding.batteryBackground.setAlpha(UiHelper.boxIsOfflineAlphaValue);
        } else {
            binding.containerFactoryReset.setClickable(true);
            UiHelper.removeAlpha(binding.containerFactoryReset);
            UiHelper.removeAlpha(binding.containerFirmware);
            UiHelper.removeAlpha(binding.containerWifi);
            UiHelper.removeAlpha(binding.batteryBackground);
        }
        // The title shows the box's firmware version in either branch.
        binding.tvFwVersionTitle.setText(getString(R.string.msg_valrarel_firmware_ver, valrarelBox.getBox_fw_version()));
    }
    private void setInitListRecycleView() {
        // The adapter gets this screen as its ListChangedListener, so size changes reach
        // onListChanged.
        shareDeviceEmailListAdapter = new ShareDeviceEmailListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvShareValrarelEmailList.setLayoutManager(linearLayoutManager);
        rvShareValrarelEmailList.setAdapter(this.shareDeviceEmailListAdapter);
    }
    private void setMooboBoxImage(int newAngle) {
        // An angle of 0 picks ic_edit_box_s, and every other angle picks ic_edit_box_u.
        if (newAngle == 0) {
            ivValrarelBox.setImageResource(R.drawable.ic_edit_box_s);
        } else {
            ivValrarelBox.setImageResource(R.drawable.ic_edit_box_u);
        }
    }
    /**
     * Redraws every box-dependent part of the screen from valrarelBox. It runs in onCreate, after
     * a RequestGetBox reply and from updateUi.
     */
    private void setValrarelBoxInfoOnUi() {
        setBatteryAndWifiUi();
        setMooboBoxImage(valrarelBox.getBox_orientation_angle());
        setShareUi();
        setFirmwareAndFactoryResetUi();

    }

    private void setShareUi() {
        // The share icon follows the box's online state. This can re-enable an icon that
        // onTBarRightItemClick disabled while its request is pending.
        View view = binding.toolbar.getRightIcon();
        if (!valrarelBox.isOnline()) {
            view.setClickable(false);
            view.setAlpha(UiHelper.boxIsOfflineAlphaValue);
        } else {
            view.setClickable(true);
            UiHelper.removeAlpha(view);
        }
    }

    private void setToolbar(CustomToolbar toolbar) {
        // Passing this screen as the item listener routes toolbar taps to the onTBar callbacks.
        // The left back icon triggers the save path, and the right icon starts sharing.
        toolbar.setRightButton(getString(R.string.label_save));
        toolbar.setLeftIcon(R.drawable.ic_back_up);
        toolbar.setCenterText(getString(R.string.label_edit_valrarel_box));
        toolbar.setAppSkinColors();
        toolbar.setOnItemClickListener(this);
        toolbar.setRightIcon(R.drawable.ic_share_s);
        setSupportActionBar(toolbar);
    }


    private boolean validateValrarelName() {
        // Trimming makes a name of only spaces count as empty. The same trimmed text is what the
        // rename request sends.
        return !binding.etValrarelName.getText().toString().trim().isEmpty();
    }
    // endregion

    // region Helper Override Methods
    @Override
    public void onConfirm() {
        // Any ConfirmationDialog shown here ends up in this callback. CLEAR_TOP with SINGLE_TOP
        // returns to an existing MainActivity and removes this screen from the stack. The stored
        // name comes from valrarelBox, not from the text being edited.
        Me.getMe().setValrarelDetails(editValrarelIndex, valrarelBox.getName());
        Intent newIntent = new Intent(this, MainActivity.class);
        newIntent.putExtra(FIRMWARE_UPDATE_DONE, true);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(newIntent);
    }

    @Override
    public void onOk() {
        // The reset row stays unclickable until the RequestFactoryResetBox reply turns it back on.
        binding.containerFactoryReset.setClickable(false);
        ClientManager.getInstance().executeRequest(new FactoryResetBoxRequest(new FactoryResetBoxDto(Me.getMe().getToken(), valrarelBox.getDeviceKey()).toJson()));
    }

    @Override
    public void onIsOnline() {
        // Helper callback, fired when polling finds the box online again after an upgrade.
        this.fotaProgressDialog.dismiss();
        fotaSucceededDialog();
    }
    @Override
    public void onListChanged(int newListSize) {
        // The "shared with" label is hidden whenever the adapter list becomes empty, for example
        // after removing the last email.
        if (newListSize == 0) {
            binding.tvSharedWith.setVisibility(View.INVISIBLE);
        } else {
            binding.tvSharedWith.setVisibility(View.VISIBLE);
        }
    }
    @Subscribe
    public void OnListItemDeleteEmailClicked(EditValrarelDeviceRemoveEmailEvent event) {
        // The adapter posts this event for a row's delete tap. The position is stored only when
        // the user confirms, so the reply knows which row to remove.
        ValrarelAlertActionDialog.newInstance(getString(R.string.msg_do_you_want_to_remove_move_to_share, event.getEmail()), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                revokedPosition = event.getPosition();
                int boxId = valrarelBox.getDeviceKey();
                ClientManager.getInstance().executeRequest(new UnShareBoxRequest(new UnShareBoxDto(Me.getMe().getToken(), boxId, event.getEmail()).toJson()));

            }
        }).show(getSupportFragmentManager(), "ValrarelAlertActionDialog");
    }
    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // A reply with an error stops here with a log line, so the re-enabling steps in the cases
        // below run only for replies without an error.
        if (event.getError() != null) {
            LogIt.writeToLog("Exception");
            return;
        }
        switch (event.getType()) {
            case RequestShareBox:
                ShareValrarelModelResponse shareResponse = ShareValrarelModelResponse.fromJson(event.getResponse());
                // The share sheet opens only for a successful reply with a non-empty link.
                if (shareResponse != null && shareResponse.is_success && !shareResponse.getShareLink().isEmpty()) {
                    HelperUtils.shareValrarelModel(this, shareResponse.getShareLink(), true, this.valrarelBox.getName());
                }
                // The share icon turns back on 1000 ms after any error-free share reply, whether
                // or not sharing succeeded.
                new Handler().postDelayed(() -> binding.toolbar.getRightIcon().setClickable(true), 1000);

                break;
            case RequestGetSharedBoxEmails:
                GetBoxSharedEmailsResponse getBoxSharedEmailsResponse = GetBoxSharedEmailsResponse.fromJson(event.getResponse());

                // Replaces the adapter's rows with the returned emails.
                shareDeviceEmailListAdapter.updateListItems(getBoxSharedEmailsResponse.getData());
                break;
            case RequestUnShareBox:
                BaseResponse baseResponse = BaseResponse.fromJson(event.getResponse());
                if (baseResponse != null && baseResponse.is_success) {
                    // The guard skips removal when no row position was recorded.
                    if (revokedPosition > -1) {
                        shareDeviceEmailListAdapter.removeAt(revokedPosition);
                        revokedPosition = -1;
                    }
                }
                break;
            case RequestSetName:
                // A rename reply fetches the whole box list. Because of the flag, the
                // RequestGetBoxes reply below then closes the screen.
                isSaveOperationInitiated = true;
                ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMe().getToken()).toJson()));

                break;
            case RequestSetBoxOrientationAngle:
                SetBoxOrientationAngleResponse setBoxOrientationAngleResponse=SetBoxOrientationAngleResponse.fromJson(event.getResponse());
                if (setBoxOrientationAngleResponse != null
                        && setBoxOrientationAngleResponse.is_success) {
                    // Me's current box is refreshed only on success. The local box was already
                    // flipped in rotateBoxes.
                    Me.getMe().updateCurrentValrarelBoxIfNeeded(setBoxOrientationAngleResponse.data);
                }
                break;
            case RequestDisconnectBox:
                // updateOnGetBoxesResponse checks this flag and closes the screen.
                finished_disconnecting_box=true;
                ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMe().getToken()).toJson()));
                break;
            case RequestGetBoxes:
                ValrarelBoxesResponse valrarelBoxResponse = ValrarelBoxesResponse.fromJson(event.getResponse());
                if (valrarelBoxResponse == null || valrarelBoxResponse.data == null) {
                    break;
                }

                // The new list is stored in Me before the empty check, so the wizard starts with
                // Me already holding an empty list.
                Me.getMe().setData(valrarelBoxResponse.data);
                if (valrarelBoxResponse.data.length == 0) {
                    LogIt.writeToLog("start wizard");
                    // start wizard, clearing all previous activities
                startActivity(Setup2TurnOnActivity.class);
                    // Setup2TurnOnActivity is started and every activity in this task is finished,
                    // so back cannot return here.
                    finishAffinity();
                    return;
                }
                // Only a list fetched after a rename closes the screen here. A list fetched for
                // any other reason leaves it open.
                if (isSaveOperationInitiated) {
                    LogIt.writeToLog("update all lists");
                    finish();

                }

                break;
            case RequestGetBox:
                ValrarelBoxesResponse boxResponse = ValrarelBoxesResponse.fromJson(event.getResponse());
                // Only an error-free reply with exactly one box is applied. The screen redraws
                // only when updateValrarelBox returns true.
                if (boxResponse != null && boxResponse.error_code == 0) {
                    if (boxResponse.data != null && boxResponse.data.length == 1) {
                        boolean boxUpdated = Me.getMe().updateValrarelBox(boxResponse.data[0]);
                        if (boxUpdated) {//exists - not removed
                            this.valrarelBox = boxResponse.data[0];
                            setValrarelBoxInfoOnUi();
                        }
                    }
                }
                break;
            case RequestFirmwareUpgradeBox:
                // Polling for the box coming back starts together with the progress dialog.
                // onIsOnline or timeoutRequests closes that dialog. A refused upgrade starts
                // neither; the error-code listener shows its failure dialog.
                BaseResponse upgradeResponse = BaseResponse.fromJson(event.getResponse());
                if (upgradeResponse != null && upgradeResponse.is_success) {
                    this.firmwareUpdateHelper.startQuery(this.valrarelBox.getDeviceKey());
                    this.fotaProgressDialog.show(getSupportFragmentManager(), "FotaProgressDialog");
                }
                // The firmware row is re-enabled after any error-free reply, whether the upgrade
                // was accepted or not.
                binding.containerFirmware.setClickable(true);
                break;
            case RequestFactoryResetBox:
                BaseResponse response = BaseResponse.fromJson(event.getResponse());
                if(response!=null && response.is_success) {
                    // A successful reset reply shows a one-button dialog with the box name.
                    // Confirming it goes to onConfirm.
                    String msg = String.format(getResources().getString(R.string.success_fw_upgrade_req), this.valrarelBox.getName());
                    ConfirmationDialog fragment = ConfirmationDialog.newInstance(msg, getResources().getString(R.string.label_got_it));
                    fragment.show(getSupportFragmentManager(), "ConfirmationDialog");
                }
                // The reset row is enabled again after any reply.
                binding.containerFactoryReset.setClickable(true);
                    break;

        }

    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityEditValrarelDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null && Me.getMe().getData() != null) {
            // With no extra, the index is -1.
            editValrarelIndex = extras.getInt("ACTIVITY_EXTRA_DATA_2", -1);
            // The box is picked by position in Me's list, so editValrarelIndex stays tied to that
            // list for the life of the screen.
            valrarelBox = Me.getMe().getData()[editValrarelIndex];
            // The progress dialog keeps the name the box had at this point, even after a rename.
            this.fotaProgressDialog = FotaProgressDialog.newInstance(this.valrarelBox.getName());
        } else {
            // Without extras or a loaded box list, the screen closes before any request is sent.
            finish();
            return;
        }
        // A fresh copy is requested, and the screen is drawn from the cached copy until the reply
        // arrives.
        requestValrarelBox();
        setValrarelBoxInfoOnUi();
        setToolbar(binding.toolbar);

        // The right-hand drawable acts as a clear button for the name field.
        binding.etValrarelName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_x_s, 0);
        binding.etValrarelName.setText(this.valrarelBox.getName());
        binding.etValrarelName.setDrawableClickListener(new TypeFaceEditText.DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                // Only a tap on the right drawable clears the text and refocuses the field.
                // Release events are ignored.
                if (target.equals(TypeFaceEditText.DrawableClickListener.DrawablePosition.RIGHT)) {
                    binding.etValrarelName.setText("");
                    binding.etValrarelName.requestFocus();
                }
            }

            @Override
            public void onLetGo(DrawablePosition target) {

            }
        });
        setInitListRecycleView();
        int boxId = this.valrarelBox.getDeviceKey();
        // Fetches the emails this box is shared with. The reply fills the adapter.
        ClientManager.getInstance().executeRequest(new GetBoxSharedEmailsRequest(new GetBoxSharedEmailsDto(Me.getMe().getToken(), boxId).toJson()));
        // Assigned to busBaseEventListener, a field this class does not declare, and holds the
        // handlers for failures, box lists and error codes.
        this.busBaseEventListener = new Object() {
            @Subscribe
            public void onRequestFailed(RequestFailEvent requestFailEvent) {
                // Every failed request shows the no-internet alert.
                showNoInternetAlert();
            }

            @Subscribe
            public void onResponseGetBoxes(ResponseGetBoxesEvent responseGetBoxesEvent) {
                Logger.AppLogger.e("onResponseGetBoxes");
                ValrarelBoxesResponse response = ValrarelBoxesResponse.fromJson(responseGetBoxesEvent.getResponse());
                if (response != null) {
                    // Me's data is replaced even when the list is null, before the empty check
                    // runs.
                    Me.getMe().setData(response.data);

                    // A null or empty list sends the user to the setup wizard. Any other list goes
                    // to updateOnGetBoxesResponse.
                    if (response.data == null || response.data.length == 0) {
                        Logger.AppLogger.e("boxesResponse != null && boxesResponse.data.length == 0");
                        Logger.AppLogger.e("start wizard");

                        // start wizard, clearing all previous activities
                        startActivity(Setup2TurnOnActivity.class);
                        finishAffinity();
                    } else if (response.data.length > 0) {
                        updateOnGetBoxesResponse();
                    }
                }
            }

            @Subscribe
            public void onResponseWithErrorCodeReceived(ResponseErrorCodeEvent evt) {
                Logger.AppLogger.e("onResponseWithErrorCodeReceived" + toString());
                int errorCode = evt.getError_code();
                // Error code 26 is ignored entirely.
                if (errorCode == 26) {
                    return;
                }
                // Codes 401 and 402 log the user out, whatever the request was.
                if (errorCode == 401 || errorCode == 402) {
                    logOut();
                    return;
                }
                // Upgrade and reset errors always show the failure dialog. This check comes before
                // the 3/4 check, so an upgrade error with code 3 shows the dialog rather than
                // refetching.
                if (
                    (evt.getRequestType().equals(RequestType.RequestFirmwareUpgradeBox))
                        ||
                        evt.getRequestType().equals(RequestType.RequestFactoryResetBox)
                ) {
                    failReqDialog();
                    return;
                }
                // Errors from RequestCheckPassword are dropped without any dialog.
                if (evt.getRequestType().equals(RequestType.RequestCheckPassword)) {
                    return;
                }
                if (errorCode == 3 || errorCode == 4) {
                    Logger.AppLogger.e("error_code==3 || error_code==4  : " + errorCode);
                    // Codes 3 and 4 refetch the box list instead of showing a message.
                    ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMe().getToken()).toJson()));
                    return;
                }
                // A positive resource id from the code mapping gives a localized message.
                // Otherwise the server's reason text is shown.
                int msgResId = HelperUtils.getErrorStringResByKeyword(errorCode);
                if (msgResId > 0)
                    showCustomDialog(msgResId, DialogType.ERROR);
                else
                    showCustomDialog(evt.getErrorReason(), DialogType.ERROR);
            }
        };
        // Click listeners are attached last, after valrarelBox and the adapter exist, since their
        // handlers read both.
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posts this page name to the server each time the screen starts.
        OnPageStartPostToServer("profile_device_editor");
        this.firmwareUpdateHelper.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The helper stays registered only while the screen is started.
        this.firmwareUpdateHelper.unregister();
    }

    @Override
    public void onTBarCenterItemClick() {
    }

    @Override
    public void onTBarLeftItemClick() {
        // An empty or blank name shows a toast and sends nothing.
        if (!validateValrarelName()) {
            showToast(R.string.hint_emptyValrarelName);
            return;
        }
        // The device key is read from valrarelBox, so the rename goes to the box this screen shows.
        int valrarelDeviceKey = valrarelBox.getDeviceKey();
        ClientManager.getInstance().executeRequest(new NameBoxRequest(new SetNameDto(Me.getMe().getToken(), valrarelDeviceKey, binding.etValrarelName.getText().toString().trim()).toJson()));
    }

    @Override
    public void onTBarRightItemClick() {
        // The share icon is disabled until the reply re-enables it one second later.
        binding.toolbar.getRightIcon().setClickable(false);

        int boxId = this.valrarelBox.getDeviceKey();
        ClientManager.getInstance().executeRequest(new ShareBoxRequest(new ShareBoxDto(Me.getMe().getToken(), boxId).toJson()));
    }

    @Override
    public void timeoutRequests() {
        // When upgrade polling times out, the progress dialog closes and the same failure dialog
        // as a refused request appears.
        this.fotaProgressDialog.dismiss();
        failReqDialog();

    }
    // endregion

    @Override
    protected void updateOnGetBoxesResponse() {
        // After the parent's handling, the screen closes when a disconnect has finished or when
        // Me's refreshed list no longer has this box's device key.
        super.updateOnGetBoxesResponse();
        Logger.AppLogger.e("updateOnGetBoxesResponse()");
        if (finished_disconnecting_box)
        {
            finish();
        }
        if(Me.getMe().findValrarelByDeviceKey(valrarelBox.getDeviceKey())==null)//box is no longer in the list
        {
            finish();
        }
    }

    @Override
    protected void updateUi(String favoriteId, ValrarelBox currentBox, ValrarelBox otherBox) {
        // Only updates for this box are applied, with currentBox preferred over otherBox.
        // Anything else is ignored.
        if (currentBox!=null && valrarelBox.getDeviceKey().equals(currentBox.getDeviceKey()))
        {
            valrarelBox=currentBox;
        }
        else if (otherBox!=null && valrarelBox.getDeviceKey().equals(otherBox.getDeviceKey()))
        {
            valrarelBox=otherBox;
        }
        else
            return;//not this box
        // Applies the same updateIfInverted step as rotateBoxes before the screen is redrawn.
        valrarelBox.updateIfInverted();
        setValrarelBoxInfoOnUi();
    }


}
