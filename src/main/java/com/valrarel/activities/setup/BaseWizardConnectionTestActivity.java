package com.valrarel.activities.setup;

import com.valrarel.utilities.HelperUtils;

/**
 * Wizard screens that must know the phone reaches the server again before the next step, for
 * example right after it left the device's own Wi-Fi. The test runs on a background thread and its
 * callbacks run on the UI thread.
 */
public abstract class BaseWizardConnectionTestActivity extends BaseWizardActivity {

    /**
     * The test whose result is still awaited; null when idle. A result that belongs to another test
     * (stopped or replaced) is dropped.
     */
    private Object runningTest;

    protected boolean isConnectionTestIdle() {
        return runningTest == null;
    }

    /**
     * A failure shows the no-internet dialog, which leaves the user on this screen.
     */
    protected void runConnectionTest(Runnable onConnected) {
        runConnectionTest(onConnected, null, true);
    }

    /**
     * onFailed may be null. With showAlertOnFail false the caller handles the failure alone.
     */
    protected void runConnectionTest(Runnable onConnected, Runnable onFailed, boolean showAlertOnFail) {
        final Object test = new Object();
        runningTest = test;
        new Thread(() -> {
            final boolean connected = HelperUtils.isConnectedToInternetTestWithValrarelServer();
            runOnUiThread(() -> {
                if (runningTest != test || isFinishing()) {
                    return;
                }
                runningTest = null;
                if (connected) {
                    onConnected.run();
                } else {
                    if (showAlertOnFail) {
                        showNoInternetAlert(true, false);
                    }
                    if (onFailed != null) {
                        onFailed.run();
                    }
                }
            });
        }).start();
    }

    /**
     * The running test, if any, reports nothing.
     */
    protected void stopConnectionTest() {
        runningTest = null;
    }
}
