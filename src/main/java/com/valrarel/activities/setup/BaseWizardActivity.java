package com.valrarel.activities.setup;

import com.valrarel.activities.LocationActivity;

/**
 * Base of the setup wizard screens. From BaseActivity they get the theme, toolbar, page-visit post,
 * the bus registration between onStart and onStop and the no-internet alert; from LocationActivity
 * checkLocation, which the Wi-Fi steps need before they can read the network name.
 */
public abstract class BaseWizardActivity extends LocationActivity {
}
