/*
 * Shows the box's local setup page in a WebView and hands off to SetupCheckAppSessionActivity once
 * the page reports completion. After each page load it injects two scripts. One watches the
 * 'progressDone' element and calls goBack on the Java object exposed as "Android" once that
 * element is no longer hidden. The other enlarges the ssid and pass inputs. The check screen is
 * started for request 2, and its result is passed to this screen's caller before closing.
 */
package com.valrarel.activities.setup.newflow;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.activities.setup.BaseWizardActivity;
import com.valrarel.views.CustomToolbar;

import Logger.AppLogger;

public class SetupValrarelBrowserActivity extends BaseWizardActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.webview)
    WebView webview;


    @BindView(R.id.root)
    LinearLayout root;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.e("onActivityResult");
        // Forwards the check screen's outcome, such as SETUP_WIFI_CONNECTION_FAILED, to whichever
        // screen opened this one.
        if (requestCode == 2)
        {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sp_webview_activity);

        ButterKnife.bind(this);

        setAppTheme(root);

        setToolbar(getString(R.string.sp_new_title_wizard),toolbar);

        AppLogger.e("onCreate");

        final Bundle extras = getIntent().getExtras();
        // Without extras there is no URL to load, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }

        // Needed both by the setup page and by the scripts injected in onPageFinished.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(extras.getString("ACTIVITY_EXTRA_DATA"));
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient()
                                 {
                                     @Override
                                     public void onPageFinished(WebView view, String url)
                                     {
                                         // Runs after every finished load, so each page load
                                         // injects both scripts again.
                                         super.onPageFinished(view, url);

                                         /**
                                          * observer that calls Android.goBack() once the
                                          * 'progressDone' element is shown
                                          **/
                                         webview.loadUrl("javascript:(function () { " +
                                                 "var targetNode = document.getElementById('progressDone');" +
                                                 "var observer = new MutationObserver(function(){" +
                                                 "if(targetNode.style.display !='none' ){observer.disconnect();Android.goBack();  }" +
                                                 "});" +
                                                 "observer.observe(targetNode,  { attributes: true, childList: true });" +
                                                 "})()");

                                         /**
                                          * to make the box bigger
                                          */
                                         webview.loadUrl("javascript:(function () { " +
                                                 "document.getElementById(\"ssid\").style.margin=\"1.1em\";" +
                                                 "document.getElementById(\"pass\").style.margin=\"1.1em\";" +
                                                 "document.getElementById(\"ssid\").style.fontSize=\"14px\";" +
                                                 "document.getElementById(\"pass\").style.fontSize=\"14px\";" +

                                                 "})()");
                                     }
                                 }
        );

        // The name must match the "Android" object the injected observer calls; only methods
        // marked @JavascriptInterface are reachable from the page.
        webview.addJavascriptInterface(new ValrarelJSInterface(), "Android");
    }

    /**
     * Back navigation is disabled on this screen
     */
    @Override
    public void onBackPressed()
    {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class ValrarelJSInterface {

        @JavascriptInterface
        public void goBack() {
            // Called from page script on the WebView's JavaScript thread; the observer disconnects
            // first, so one page load triggers a single hand-off, and request 2 ties the result to
            // onActivityResult.
            final Intent intent = new Intent(SetupValrarelBrowserActivity.this, SetupCheckAppSessionActivity.class);
            startActivityForResult(intent, 2);
        }

    }

}
