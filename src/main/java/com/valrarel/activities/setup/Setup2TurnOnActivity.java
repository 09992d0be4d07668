package com.valrarel.activities.setup;

import android.os.Bundle;

import com.valrarel.R;
import com.valrarel.activities.setup.newflow.SetupPrepareValrarelForConnection;
import com.valrarel.databinding.ActivitySetup2Binding;

/**
 * The wizard's start: asks the user to turn the device on. It may be the only screen of the task
 * (the callers finish theirs), and it is where Setup5ConnectingActivity and Setup7DoneActivity
 * return to with CLEAR_TOP.
 */
public class Setup2TurnOnActivity extends BaseWizardActivity {

    ActivitySetup2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetup2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAppTheme(binding.setup2Root);
        setToolbar(getString(R.string.menu_title), binding.toolbar);

        binding.nextBtn.setOnClickListener(v -> startActivity(SetupPrepareValrarelForConnection.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_step1");
    }
}
