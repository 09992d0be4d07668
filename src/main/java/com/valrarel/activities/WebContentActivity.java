/*
 * Shows one of three server-provided HTML pages, chosen by an int extra: FAQ, about or privacy
 * policy. onCreate picks the toolbar header, the content request and a page name for
 * OnPageStartPostToServer, then sends the request. onResponseReceived renders the reply with the
 * white-text style, the same way the terms screen does.
 */
package com.valrarel.activities;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetValrarelContentDto;
import com.valrarel.api.dtos.response.ValrarelContentResponse;
import com.valrarel.api.requests.BaseRequest;
import com.valrarel.api.requests.GetValrarelAboutRequest;
import com.valrarel.api.requests.GetValrarelFAQRequest;
import com.valrarel.api.requests.GetValrarelPrivacyRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.views.CustomToolbar;
import com.squareup.otto.Subscribe;

public class WebContentActivity extends BaseActiveValrarelActivity
{
    @BindView(R.id.termsRoot)
    LinearLayout termsRoot;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.terms_webview)
    WebView termsWebView;


    /**
     * Replaces the default exit animation with the from_left/to_right pair used by the other
     * screens.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left, R.anim.to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);
        ButterKnife.bind(this);

        // Stays -1 when there are no extras or the key is absent.
        int contentPage = -1;

        if (getIntent().getExtras() != null)
        {
            contentPage = getIntent().getExtras().getInt("ACTIVITY_EXTRA_DATA", -1);
        }

        int header = -1;
        BaseRequest request = null;

        setAppTheme(termsRoot);

        // Mapping: 1 is FAQ, 2 is about, 3 is privacy policy.
        switch (contentPage)
        {
            case 1: // faq
                header = R.string.faq_header;
                request = new GetValrarelFAQRequest(new GetValrarelContentDto(Me.getMe().getToken()).toJson());
                OnPageStartPostToServer("main_faq");
                break;
            case 2: // about
                header = R.string.about_header;
                request = new GetValrarelAboutRequest(new GetValrarelContentDto(Me.getMe().getToken()).toJson());
                OnPageStartPostToServer("main_about");
                break;
            case 3: // privacy policy
                request = new GetValrarelPrivacyRequest(new GetValrarelContentDto(Me.getMe().getToken()).toJson());
                header = R.string.privacy_header;
                OnPageStartPostToServer("main_privacy_policy");
                break;
        }


        setToolbar(header, toolbar);
        toolbar.setLeftIconEnabled(false);
        toolbar.setLeftIcon(R.drawable.leftarrow_png);

        termsWebView.setBackgroundColor(ValrarelTheme.instance.getAppMainBgColor());
        ClientManager.getInstance().executeRequest(request);


    }

    @Override
    public void onTBarLeftItemClick()
    {
        super.onTBarLeftItemClick();
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent responseEvent)
    {
        if (responseEvent.getError() != null)
        {
            showToast(responseEvent.getError().getValue());
            return;
        }

        // The three reply types share one rendering path because each screen sends only one
        // content request.
        switch (responseEvent.getType())
        {
            case RequestGetAboutValrarel:
            case RequestGetPrivacyPolicy:
            case RequestGetFaq:
                ValrarelContentResponse termsResponse = ValrarelContentResponse.fromJson(responseEvent.getResponse());
                // Base64 without padding, matching the "base64" encoding argument of loadData, and
                // UTF-8 bytes as declared in the MIME type.
                String encodedContent = Base64.encodeToString((ConstUtils.WEB_CONTENT_WHITE_TEXT_STYLE + termsResponse.data.html).getBytes(), Base64.NO_PADDING);
                termsWebView.loadData(encodedContent, "text/html; charset=utf-8", "base64");
                // Sets the body text to white through a JavaScript URL after the page data is
                // loaded.
                termsWebView.loadUrl("javascript:document.body.style.color = '#FFFFFF';");
                break;
        }
    }


}
