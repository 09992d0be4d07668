/*
 * Opens the web page carried by a notification payload in a JavaScript-enabled WebView and titles
 * the toolbar from that payload. Both onCreate and onNewIntent read the payload and the
 * FROM_NOTIFICATION flag, and they load the URL only when its scheme is http or https. Links
 * tapped inside the page follow the same rule. Back and the toolbar arrow both go through
 * onTBarLeftItemClick. When the screen was opened from a notification before the app started, that
 * method opens MessageActivity with the same payload instead of only closing.
 */
package com.valrarel.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.datamanagment.Me;
import com.valrarel.notifications.gcm.payload.NotificationMessagePayload;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.views.CustomToolbar;

public class WebContentNotificationActivity extends BaseNotificationActivity
{

    @BindView(R.id.termsRoot)
    LinearLayout termsRoot;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.terms_webview)
    WebView webView;
    private NotificationMessagePayload notificationMessage;
    /**
     * Taken from the FROM_NOTIFICATION extra, which defaults to false, and passed on to
     * MessageActivity.
     */
    boolean fromNotification;

    private void setWebClient()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        Logger.AppLogger.e("setWebClient");
        webView.setWebViewClient(new WebViewClient()
        {
            // The newer request-based overload and the older string overload both forward the URL
            // to the same helper, so behaviour matches across API levels.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                Logger.AppLogger.e("shouldOverrideUrlLoading(WebView view, WebResourceRequest request)");
                return shouldOverrideUrlLoading(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Logger.AppLogger.e("shouldOverrideUrlLoading(WebView view, String url) ");
                return shouldOverrideUrlLoading(url);
            }

            // Returns true for every URL, so the WebView never navigates on its own. An http or
            // https link is loaded into this same view, and any other scheme, such as mailto or
            // tel, is dropped.
            private boolean shouldOverrideUrlLoading(String url)
            {
                Logger.AppLogger.e("shouldOverrideUrlLoading() URL : " + url);
                if (isWebUrl(url))
                {
                    webView.loadUrl(url);
                }

                return true;
            }
        });
    }

    /**
     * A null URL gives false. Schemes are compared without regard to case, so "HTTPS" passes,
     * while a relative or schemeless string has a null scheme and fails.
     */
    private static boolean isWebUrl(String url)
    {
        if (url == null)
        {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onBackPressed()
    {
        // Routes back through the toolbar handler so both exits take the same path.
        onTBarLeftItemClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);
        Logger.AppLogger.e("WebContentNotificationActivity onCreate");
        setAppTheme(termsRoot);
        notificationMessage = getIntent().getParcelableExtra("NOTIFICATION_MESSAGE");
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
        // A payload without a title shows "Valrarel".
        setToolbar(notificationMessage.getTitle() == null ? "Valrarel" : notificationMessage.getTitle(), toolbar);
        toolbar.setLeftIconEnabled(false);
        toolbar.setLeftIcon(R.drawable.leftarrow_png);

        webView.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
        setWebClient();
        // A missing or non-web URL leaves the WebView empty with only the title shown.
        if (isWebUrl(notificationMessage.getUrl())){
            Logger.AppLogger.e(notificationMessage.getUrl());
            webView.loadUrl(notificationMessage.getUrl());
        }
    }


    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Logger.AppLogger.e("onNewIntent");
        // The activity is reused for a new notification, so the flag and payload are replaced and
        // the title is updated with setCenterText without rebuilding the toolbar.
        fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false);
        notificationMessage = intent.getParcelableExtra("NOTIFICATION_MESSAGE");
        toolbar.setCenterText(notificationMessage.getTitle() == null ? "Valrarel" : notificationMessage.getTitle());
        if (isWebUrl(notificationMessage.getUrl())){
            webView.loadUrl(notificationMessage.getUrl());
        }
    }

    @Override
    public void onTBarLeftItemClick()
    {
        // The redirect happens only when the screen came from a notification and the app has not
        // been started; in every other case the activity just closes.
        if (fromNotification && !Me.getMe().isAppStarted()){
            Intent intent = new Intent(this,MessageActivity.class);
            intent.putExtra("NOTIFICATION_MESSAGE",notificationMessage);
            intent.putExtra("FROM_NOTIFICATION",fromNotification);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }
}
