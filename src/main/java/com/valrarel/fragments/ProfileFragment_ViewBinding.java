/*
 * Wires ProfileFragment to its layout: the constructor finds each required view in the inflated
 * root, fills the fragment's seven bound fields, and gives each of the fifteen clickable IDs a
 * DebouncingOnClickListener that forwards to onSettingItemClicked. Each clickable view is also
 * kept here so that unbind can detach its listener. unbind works only once: it clears target
 * first, then nulls the fragment's fields and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.valrarel.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the already-unbound check.
   */
  private ProfileFragment target;

  /**
   * Each view field below exists only so that unbind can remove that view's listener. The field
   * names do not always match the IDs; the constructor shows each pairing.
   */
  private View viewProfileLogout;

  private View viewChangePassword;

  private View viewMyValrarelDevices;

  private View viewProfileAlexaNo;

  private View viewProfileGoogleNo;

  private View viewProfileAlexaYes;

  private View viewProfileGoogleYes;

  private View viewProfilePrivacy;

  private View viewProfileSetupGuide;

  private View viewProfileContactSupport;

  private View viewProfileHelp;

  private View viewProfileRateUs;

  private View viewProfileTerms;

  private View viewProfileNotifications;

  private View viewDeleteAccount;

  /**
   * findRequiredView and findRequiredViewAsType throw when source lacks the ID or the view has the
   * wrong type. The quoted description names the field or method in that error message.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view in turn.
    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.vProfileRoot = Utils.findRequiredViewAsType(source, R.id.vProfileRoot, "field 'vProfileRoot'", NestedScrollView.class);
    target.etProfileName = Utils.findRequiredViewAsType(source, R.id.etProfileName, "field 'etProfileName'", TypeFaceEditText.class);
    target.tvProfileEmail = Utils.findRequiredViewAsType(source, R.id.tvProfileEmail, "field 'tvProfileEmail'", TypeFaceTextView.class);
    // The logout ID is both a bound field and a click target, so the view is found once, cast into
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.btProfileLogOut, "field 'btProfileLogout' and method 'onSettingItemClicked'");
    target.btProfileLogout = Utils.castView(view, R.id.btProfileLogOut, "field 'btProfileLogout'", TypeFaceButton.class);
    viewProfileLogout = view;
    // Filters rapid repeated clicks before forwarding to the fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    target.tvSmartHome = Utils.findRequiredViewAsType(source, R.id.tvSmartHome, "field 'tvSmartHome'", TypeFaceTextView.class);
    target.smartHomeLayout = Utils.findRequiredViewAsType(source, R.id.smartHomeLayout, "field 'smartHomeLayout'", LinearLayout.class);
    // IDs from here on are click-only, so the view is kept only in this class, never in a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.btProfileChangePassword, "method 'onSettingItemClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileMyDevices, "method 'onSettingItemClicked'");
    viewMyValrarelDevices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    // viewProfileAlexaNo holds btProfileVoiceAmazonAlexa; the next three assignments pair the
    // other assistant buttons the same way.
    view = Utils.findRequiredView(source, R.id.btProfileVoiceAmazonAlexa, "method 'onSettingItemClicked'");
    viewProfileAlexaNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileVoiceGoogleHome, "method 'onSettingItemClicked'");
    viewProfileGoogleNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileSmartAmazonAlexa, "method 'onSettingItemClicked'");
    viewProfileAlexaYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileSmartGoogleHome, "method 'onSettingItemClicked'");
    viewProfileGoogleYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfilePrivacyPolicy, "method 'onSettingItemClicked'");
    viewProfilePrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileSetupWizard, "method 'onSettingItemClicked'");
    viewProfileSetupGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileOnlineChat, "method 'onSettingItemClicked'");
    viewProfileContactSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileFaq, "method 'onSettingItemClicked'");
    viewProfileHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    // viewProfileRateUs holds btProfileAboutValrarel.
    view = Utils.findRequiredView(source, R.id.btProfileAboutValrarel, "method 'onSettingItemClicked'");
    viewProfileRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileTerms, "method 'onSettingItemClicked'");
    viewProfileTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    // tvProfileNotifications is found as a plain View, so its type is not checked.
    view = Utils.findRequiredView(source, R.id.tvProfileNotifications, "method 'onSettingItemClicked'");
    viewProfileNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProfileDeleteAccount, "method 'onSettingItemClicked'");
    viewDeleteAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingItemClicked(clickedView);
      }
    });
  }

  /**
   * Called from ProfileFragment.onDestroyView.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails here, before any state is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so every later call sees the bindings as already released.
    this.target = null;

    // The fragment's view fields become null, and any later access to them throws
    // NullPointerException.
    target.profileImage = null;
    target.vProfileRoot = null;
    target.etProfileName = null;
    target.tvProfileEmail = null;
    target.btProfileLogout = null;
    target.tvSmartHome = null;
    target.smartHomeLayout = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    viewProfileLogout.setOnClickListener(null);
    viewProfileLogout = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewMyValrarelDevices.setOnClickListener(null);
    viewMyValrarelDevices = null;
    viewProfileAlexaNo.setOnClickListener(null);
    viewProfileAlexaNo = null;
    viewProfileGoogleNo.setOnClickListener(null);
    viewProfileGoogleNo = null;
    viewProfileAlexaYes.setOnClickListener(null);
    viewProfileAlexaYes = null;
    viewProfileGoogleYes.setOnClickListener(null);
    viewProfileGoogleYes = null;
    viewProfilePrivacy.setOnClickListener(null);
    viewProfilePrivacy = null;
    viewProfileSetupGuide.setOnClickListener(null);
    viewProfileSetupGuide = null;
    viewProfileContactSupport.setOnClickListener(null);
    viewProfileContactSupport = null;
    viewProfileHelp.setOnClickListener(null);
    viewProfileHelp = null;
    viewProfileRateUs.setOnClickListener(null);
    viewProfileRateUs = null;
    viewProfileTerms.setOnClickListener(null);
    viewProfileTerms = null;
    viewProfileNotifications.setOnClickListener(null);
    viewProfileNotifications = null;
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
  }
}
