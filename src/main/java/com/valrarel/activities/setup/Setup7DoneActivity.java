package com.valrarel.activities.setup;

import android.content.Intent;
import android.os.Bundle;

import com.valrarel.R;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.databinding.ActivitySetup7Binding;

/**
 * Last wizard step: the device is named. Done reloads the account's data from the splash screen in
 * a fresh task, which then opens the main screen with the new device; "add device" restarts the
 * wizard.
 */
public class Setup7DoneActivity extends BaseWizardActivity {

    ActivitySetup7Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetup7Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAppTheme(binding.setup7Root);
        setToolbar(getString(R.string.setting_network), binding.toolbar);
        // The device is already added, so there is no step to go back to.
        binding.toolbar.setLeftIconEnabled(false);

        binding.nextBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        binding.tvAddDevice.setOnClickListener(v -> {
            // Returns to the wizard's start below in the task and closes the steps above it.
            Intent intent = new Intent(this, Setup2TurnOnActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_all_set");
    }
}
