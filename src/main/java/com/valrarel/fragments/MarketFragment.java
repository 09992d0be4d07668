package com.valrarel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.valrarel.ValrarelApp;
import com.valrarel.api.ClientManager;
import com.valrarel.databinding.FragmentMarketBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.otto.events.OnBackPressedEvent;
import com.valrarel.utilities.ConstUtils;
import com.squareup.otto.Subscribe;

/**
 * The shop tab: the store web page, signed in with the account's token and its crc. Back on this
 * tab steps back in the page history; with none left it leaves the app like the other tabs.
 */
public class MarketFragment extends BaseFragment {

    private FragmentMarketBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMarketBinding.inflate(inflater, container, false);
        binding.marketRootView.setBackgroundColor(mAppTheme.getAppMainBgColor());
        binding.wvStorePage.getSettings().setJavaScriptEnabled(true);
        binding.wvStorePage.getSettings().setDomStorageEnabled(true);
        // Links open inside the tab instead of in a browser.
        binding.wvStorePage.setWebViewClient(new WebViewClient());
        binding.wvStorePage.loadUrl(getStoreUrl());
        return binding.getRoot();
    }

    private String getStoreUrl() {
        String link = ValrarelApp.IsInDebugMode ? ConstUtils.VALRAREL_WEB_LINK_DEV : ConstUtils.VALRAREL_WEB_LINK;
        return String.format(link, Me.getMe().getToken(), Me.getMe().getTokenCrc());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ClientManager.getInstance().executeAppPageVisit(ConstUtils.PageNames.main_store);
        }
    }

    @Subscribe
    public void onBackPressed(OnBackPressedEvent event) {
        if (binding != null && binding.wvStorePage.canGoBack()) {
            binding.wvStorePage.goBack();
        } else if (getActivity() != null) {
            Me.getMe().resetMe();
            getActivity().finish();
        }
    }
}
