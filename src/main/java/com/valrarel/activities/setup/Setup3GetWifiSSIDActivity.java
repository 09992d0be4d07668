/*
 * Collects a Wi-Fi network name and, depending on the wizard version read from the launching
 * intent, either hands the name to a separate password screen or takes the password here. For
 * versions other than 3 it starts Setup3GetWifiPasswordActivity and passes that screen's result
 * code back to its own caller. For version 3 it shows a "password required" checkbox, builds a
 * SetupWifiDto, stores it in the shared app settings and finishes with RESULT_OK. ButterKnife is
 * bound after the content view is set, so the next button reaches onViewClicked.
 */
package com.valrarel.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.dtos.request.SetupWifiDto;
import com.valrarel.databinding.ActivitySetup3EnterSsidBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.views.TypeFaceEditText;

import Logger.AppLogger;

public class Setup3GetWifiSSIDActivity extends BaseWizardActivity {

    ActivitySetup3EnterSsidBinding binding;
    private int wizardVersion;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the password screen started in onViewClicked, and its result code is
        // passed up unchanged; request code 4 always finishes with RESULT_OK, whatever result came
        // back.
        if (requestCode == 2) {
            setResult(resultCode);
            finish();
        } else if (requestCode == 4) {
            setResult(RESULT_OK);
            finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetup3EnterSsidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setAppTheme(binding.setup3Root);
        setToolbar(getString(R.string.menu_title), binding.toolbar);

        // Defaults to 1 when the extra is absent; only the value 3 changes the layout and the path
        // taken by the next button.
        wizardVersion = getIntent().getIntExtra("WIZARD_VERSION", 1);

        if (wizardVersion == 3) {
            binding.label24SupportedOnly.setVisibility(View.GONE);
            binding.labelCaseSensitiveName.setVisibility(View.GONE);

            binding.containerCheckboxPasswordRequired.setVisibility(View.VISIBLE);
            // Each toggle clears the password, so text typed and then hidden by unchecking never
            // reaches the DTO.
            binding.checkboxPasswordRequired.setOnCheckedChangeListener((buttonView, isChecked) -> {
                binding.inputNetworkPassword.setText("");
                binding.inputNetworkPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            });
            // The listener is attached first, so if this call changes the state it runs the
            // listener and shows the password field.
            binding.checkboxPasswordRequired.setChecked(true);
        }


        binding.inputNetworkPassword.setDrawableClickListener(new TypeFaceEditText.DrawableClickListener() {

            @Override
            public void onLetGo(TypeFaceEditText.DrawableClickListener.DrawablePosition target) {
                // A null transformation means the password is shown in clear, so each tap on the
                // drawable flips between masked and plain text.
                if (binding.inputNetworkPassword.getTransformationMethod() == null)
                    binding.inputNetworkPassword.setTransformationMethod(new PasswordTransformationMethod());
                else
                    binding.inputNetworkPassword.setTransformationMethod(null);
                // Puts the cursor back at the end of the text after the display mode changes.
                binding.inputNetworkPassword.setSelection(binding.inputNetworkPassword.length());
            }

            @Override
            public void onClick(TypeFaceEditText.DrawableClickListener.DrawablePosition target) {
            }
        });

        binding.inputNetworkName.beginEmptyValidation();
        binding.inputNetworkPassword.beginEmptyValidation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnPageStartPostToServer("wizard_input_ssid");
    }

    @OnClick(R.id.nextBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.nextBtn) {
            boolean nameEmpty = binding.inputNetworkName.validateAndCheckIfEmpty();
            // true when no password is required or a password was entered
            boolean passwordOk = binding.checkboxPasswordRequired.isChecked() ? !binding.inputNetworkPassword.validateAndCheckIfEmpty() : true;
            if (!nameEmpty && passwordOk) {
                // Double quotes are removed from the name, so a typed "Home" becomes Home.
                String ssid = binding.inputNetworkName.getText().toString().replaceAll("\"", "");
                String password = binding.inputNetworkPassword.getText().toString();

                if (wizardVersion != 3) {
                    Intent intent = new Intent(Setup3GetWifiSSIDActivity.this,
                            Setup3GetWifiPasswordActivity.class);
                    intent.putExtra("WIFI_SSID", ssid);
                    // The result of this request comes back as request code 2, and
                    // onActivityResult forwards it and finishes this screen.
                    startActivityForResult(intent, 2);

                    overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left);
                } else {
                    // The password is replaced by asterisks so it never appears in the log.
                    AppLogger.e("Network data received: '%s':'%s'", ssid, "***");
                    SetupWifiDto dto = new SetupWifiDto(Me.getMe().getToken(), -1, ssid, password);

                    // The network data is stored locally here and is not sent anywhere by this
                    // screen.
                    SPAppSettings.getSharedInstance().saveWifiSetupDTO(dto);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
}
