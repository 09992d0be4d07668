/*
 * Tells the user that no device was found during setup and offers a retry that returns to the
 * version-choice screen of the wizard. A boolean extra chooses between the title from the layout
 * and a "problems connecting" title. The back icon in the toolbar is turned off, so the retry
 * button is the path forward offered here.
 */
package com.valrarel.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrarel.R;
import com.valrarel.activities.setup.wizard3.SetupChooseValrarelVersionActivity;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;

public class Setup4NoValrarelFoundActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_title)
    TypeFaceTextView tvTitle;
    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_4_no_valrarel_found);
        ButterKnife.bind(this);
        setAppTheme(root);
        setToolbar(getString(R.string.menu_title), toolbar);
        // The toolbar's left icon is disabled, so it offers no way back from this screen.
        toolbar.setLeftIconEnabled(false);

        // Defaults to false; only a true value replaces the title, otherwise the title from the
        // layout stays.
        boolean noValrarelFound = getIntent().getBooleanExtra("NO_VALRAREL_FOUND", false);


        if (noValrarelFound) {
            tvTitle.setText(R.string.setup_3_3_problems_connecting);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports this page name to the server each time the screen starts, including when the
        // user comes back to it.
        OnPageStartPostToServer("wizard_no_devices_error");
    }

    @OnClick(R.id.bt_retry_learner_mode)
    public void onViewClicked() {
        Intent intent = new Intent(Setup4NoValrarelFoundActivity.this, SetupChooseValrarelVersionActivity.class);
        // If SetupChooseValrarelVersionActivity is already in the task, the activities above it,
        // including this one, are finished instead of stacking a second wizard.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
