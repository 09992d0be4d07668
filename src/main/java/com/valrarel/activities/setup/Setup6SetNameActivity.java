/*
 * Handles the wizard's naming step. It pre-fills the device name passed in from the connecting
 * step, and when Done is tapped with a non-empty name it runs an internet connection test. The
 * name request is sent only once that test passes, and the server's reply opens the final step.
 * While the test runs the screen is dimmed and disabled. A failed test is retried once after 30 s,
 * and a second failure re-enables the screen and shows the no-internet alert.
 */
package com.valrarel.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SetNameDto;
import com.valrarel.api.dtos.subs.ValrarelBasicInfo;
import com.valrarel.api.requests.NameBoxRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.LogIt;
import com.valrarel.utilities.ScreenTimeoutTask;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;
import com.squareup.otto.Subscribe;

public class Setup6SetNameActivity extends BaseWizardConnectionTestActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.setup_root)
    LinearLayout setupRoot;
    @BindView(R.id.inputValrarelName)
    TypeFaceEditText inputValrarelName;

    private ValrarelBasicInfo boxInfo;
    /**
     * With 2 tries, the first failure leaves 1 and schedules a retry in 30 s. The second failure
     * reaches 0 and shows the alert.
     */
    private int triesLeft = 2;

    /**
     * Posts the delayed retry. onDestroy removes every pending callback so that a retry does not
     * run after the activity is gone.
     */
    private final Handler retryHandler = new Handler();


    private void initiateConnectionTestForResult() {
        Logger.AppLogger.log("Running connection test");
        setScreenEnabled(false);
        // Passes the success and failure callbacks as method references. The screen stays disabled
        // until a response, an error or the final failure re-enables it.
        runConnectionTest(this::onConnectionVerified, this::onConnectionTestFailed, false);
    }

    private void setScreenEnabled(boolean enabled) {
        // A disabled screen is drawn at 0.8 alpha as a visual cue, and input and toolbar clicks
        // are turned off.
        setupRoot.setAlpha(enabled ? 1 : .8f);
        inputValrarelName.setEnabled(enabled);
        toolbar.setEnabled(enabled);
    }

    private void onConnectionTestFailed() {
        triesLeft--;
        if (triesLeft == 0) {
            Logger.AppLogger.log("Internet connection failed, prompting logout");
            setScreenEnabled(true);
            showNoInternetAlert(false, true);
        } else {
            Logger.AppLogger.log("Internet connection failed, retrying in 30 secs");
            retryHandler.postDelayed(this::initiateConnectionTestForResult, 30 * 1000);
        }
    }

    public void onConnectionVerified() {
        Logger.AppLogger.log("Internet connection verified");
        // Reads the name at the moment the test passes, not when Done was tapped. The input is
        // disabled in between, so the text cannot change.
        String valrarelName = inputValrarelName.getText().toString();
        LogIt.writeToLog("Save box name  " + valrarelName);
        ClientManager.getInstance().executeRequest(new NameBoxRequest(new SetNameDto(Me.getMe().getToken(), boxInfo.getDevice_key(), valrarelName).toJson()));
    }

    ////////////////////////////////////// Lifecycle ////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup6_set_name);
        ButterKnife.bind(this);
        setAppTheme(setupRoot);
        setToolbar(getString(R.string.setting_network), toolbar);
        toolbar.setRightButtonForWizard(R.string.done);
        toolbar.setLeftIconEnabled(false);
        // Requires the VALRAREL_BOX extra that Setup5ConnectingActivity sets. Without it
        // boxInfo is null and the next line fails.
        boxInfo = getIntent().getParcelableExtra("VALRAREL_BOX");
        inputValrarelName.setText(boxInfo.getName());
        inputValrarelName.beginEmptyValidation();
        ScreenTimeoutTask.getInstance().stopTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_valrarel_naming");
    }

    @Override
    protected void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
     * API Calls
     */

    @Subscribe
    public void onResponseReceived(ResponseBusEvent responseBusEvent) {
        if (responseBusEvent.getError() != null) {
            LogIt.writeToLog("Exception");
            setScreenEnabled(true);
            return;
        }
        switch (responseBusEvent.getType()) {
            case RequestSetName: {
                // The VER_2 extra defaults to 1 when absent and is forwarded unchanged to the
                // final step.
                int secVer = getIntent().getIntExtra("VER_2", 1);
                Intent intent = new Intent(this, Setup7DoneActivity.class);
                intent.putExtra("VER_2", secVer);
                startActivity(intent);
                // This activity is not finished, so the screen is re-enabled for when the user
                // comes back to it.
                setScreenEnabled(true);
                break;
            }
        }
    }

    ////////////////////////////////////// Callbacks ////////////////////////////////////////

    @Override
    public void onTBarRightItemClick() {
        // The connection test starts only when the check returns false. Otherwise nothing is sent.
        if (!inputValrarelName.validateAndCheckIfEmpty()) {
            initiateConnectionTestForResult();
        }
    }
}
