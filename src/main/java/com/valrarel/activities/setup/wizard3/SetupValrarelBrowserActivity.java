/*
 * Displays the device's web setup page in a WebView and watches it for completion. The page
 * address comes from the ACTIVITY_EXTRA_DATA extra. After each page load, injected scripts restyle
 * the SSID and password fields and observe the progressDone element, calling into
 * ValrarelJSInterface once that element is shown. The interface opens the app-session check under
 * request code 2, and its result is forwarded to this activity's caller before finishing.
 */
package com.valrarel.activities.setup.wizard3;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.activities.setup.newflow.SetupCheckAppSessionActivity;
import com.valrarel.views.CustomToolbar;

import Logger.AppLogger;

public class SetupValrarelBrowserActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_valrarel_browser);
        ButterKnife.bind(this);

        setAppTheme(root);
        setToolbar(getString(R.string.setup_tab_title_wifi), toolbar);

        AppLogger.e("onCreate");

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no address to load, so the screen closes at once.
        if (bundle == null) {
            finish();
            return;
        }

        // JavaScript is enabled first, because the page and the scripts injected after each load
        // both need it.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(bundle.getString("ACTIVITY_EXTRA_DATA"));
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            // Runs after every finished page load, so the observer and style scripts are injected
            // again on each page. The observer reacts only to later changes of progressDone, not
            // to its state when injected, and the scripts expect elements with the ids
            // progressDone, ssid and pass.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Calls back into the app once the page shows its 'progressDone' element
                webview.loadUrl("javascript:(function () { " +
                        "var targetNode = document.getElementById('progressDone');" +
                        "var observer = new MutationObserver(function(){" +
                        "if(targetNode.style.display !='none' ){" +
                        "Android.goBack();" +
                        "  " +
                        "}});" +
                        "observer.observe(targetNode,  { attributes: true, childList: true });})()");
                // Adjusts spacing and font size of the page's input fields
                webview.loadUrl("javascript:(function () { " +
                        "document.getElementById(\"ssid\").style.margin=\"1.1em\";" +
                        "document.getElementById(\"pass\").style.margin=\"1.1em\";" +
                        "document.getElementById(\"ssid\").style.fontSize=\"14px\";" +
                        "document.getElementById(\"pass\").style.fontSize=\"14px\";" +
                        "})()");
            }
        });
        // Exposes the interface to page scripts under the name Android, which the observer script
        // calls as Android.goBack().
        webview.addJavascriptInterface(new ValrarelJSInterface(), "Android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Back navigation is disabled while the device is being set up
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.e("onActivityResult");
        if (requestCode == 2) {
            setResult(resultCode);
            finish();
        }
    }

    class ValrarelJSInterface {
        /**
         * Atomic because WebView calls interface methods on its own background thread rather than
         * on the UI thread.
         */
        private final AtomicBoolean sessionCheckStarted = new AtomicBoolean(false);

        @JavascriptInterface
        public void goBack() {
            // The observer can fire on every attribute change while progressDone stays visible,
            // so only the first call starts a session check.
            if (!sessionCheckStarted.compareAndSet(false, true)) {
                return;
            }
            Intent intent = new Intent(SetupValrarelBrowserActivity.this, SetupCheckAppSessionActivity.class);
            // The result comes back under request code 2 and is forwarded in onActivityResult.
            startActivityForResult(intent, 2);
        }
    }
}
