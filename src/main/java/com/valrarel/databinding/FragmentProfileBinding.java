/*
 * Binds the profile screen layout, whose root is a NestedScrollView. That root holds buttons for
 * the profile actions, an editable name field, an email label, a round profile image and a smart
 * home section. inflate builds R.layout.fragment_profile and delegates to bind. bind looks up 21
 * ids one after another and stops at the first one missing, so a layout must contain all of them
 * with the expected classes. Once bind returns, every public field refers to a live view of that
 * one hierarchy. vProfileRoot and getRoot give back the same root object.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Shares its object with vProfileRoot, and bind casts it from the root view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and the thirteen bt fields after it all hold TypeFaceButton. Each one is found by
   * its own id, so renaming an id in the layout also changes the field name and its lookup.
   */
  @NonNull
  public final TypeFaceButton btProfileAboutValrarel;

  @NonNull
  public final TypeFaceButton btProfileChangePassword;

  @NonNull
  public final TypeFaceButton btProfileDeleteAccount;

  @NonNull
  public final TypeFaceButton btProfileFaq;

  @NonNull
  public final TypeFaceButton btProfileLogOut;

  @NonNull
  public final TypeFaceButton btProfileMyDevices;

  @NonNull
  public final TypeFaceButton btProfileOnlineChat;

  @NonNull
  public final TypeFaceButton btProfilePrivacyPolicy;

  @NonNull
  public final TypeFaceButton btProfileSetupWizard;

  @NonNull
  public final TypeFaceButton btProfileSmartAmazonAlexa;

  @NonNull
  public final TypeFaceButton btProfileSmartGoogleHome;

  @NonNull
  public final TypeFaceButton btProfileTerms;

  @NonNull
  public final TypeFaceButton btProfileVoiceAmazonAlexa;

  @NonNull
  public final TypeFaceButton btProfileVoiceGoogleHome;

  /**
   * A CoordinatorLayout nested inside the scroll root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A TypeFaceEditText, so the name shown here can be edited in place rather than only displayed.
   */
  @NonNull
  public final TypeFaceEditText etProfileName;

  /**
   * CircleImageView comes from an external library, and bind expects the view with this id to be
   * of that exact type.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout smartHomeLayout;

  /**
   * Declared as a TypeFaceTextView, so it is a display label, unlike the editable name field.
   */
  @NonNull
  public final TypeFaceTextView tvProfileEmail;

  /**
   * Holds a TypeFaceButton even though its name starts with tv. The layout must declare the view
   * with this id as a TypeFaceButton, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TypeFaceButton tvProfileNotifications;

  @NonNull
  public final TypeFaceTextView tvSmartHome;

  /**
   * Found by casting the root, not by searching for an id, because findChildViewById only looks
   * below the root.
   */
  @NonNull
  public final NestedScrollView vProfileRoot;

  /**
   * Only bind calls this constructor. Its parameters follow the same alphabetical order as the
   * fields, so a new view needs a matching parameter, assignment and argument in bind.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TypeFaceButton btProfileAboutValrarel, @NonNull TypeFaceButton btProfileChangePassword,
      @NonNull TypeFaceButton btProfileDeleteAccount, @NonNull TypeFaceButton btProfileFaq,
      @NonNull TypeFaceButton btProfileLogOut, @NonNull TypeFaceButton btProfileMyDevices,
      @NonNull TypeFaceButton btProfileOnlineChat, @NonNull TypeFaceButton btProfilePrivacyPolicy,
      @NonNull TypeFaceButton btProfileSetupWizard, @NonNull TypeFaceButton btProfileSmartAmazonAlexa,
      @NonNull TypeFaceButton btProfileSmartGoogleHome, @NonNull TypeFaceButton btProfileTerms,
      @NonNull TypeFaceButton btProfileVoiceAmazonAlexa,
      @NonNull TypeFaceButton btProfileVoiceGoogleHome, @NonNull CoordinatorLayout coordinator,
      @NonNull TypeFaceEditText etProfileName, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout smartHomeLayout, @NonNull TypeFaceTextView tvProfileEmail,
      @NonNull TypeFaceButton tvProfileNotifications, @NonNull TypeFaceTextView tvSmartHome,
      @NonNull NestedScrollView vProfileRoot) {
    this.rootView = rootView;
    this.btProfileAboutValrarel = btProfileAboutValrarel;
    this.btProfileChangePassword = btProfileChangePassword;
    this.btProfileDeleteAccount = btProfileDeleteAccount;
    this.btProfileFaq = btProfileFaq;
    this.btProfileLogOut = btProfileLogOut;
    this.btProfileMyDevices = btProfileMyDevices;
    this.btProfileOnlineChat = btProfileOnlineChat;
    this.btProfilePrivacyPolicy = btProfilePrivacyPolicy;
    this.btProfileSetupWizard = btProfileSetupWizard;
    this.btProfileSmartAmazonAlexa = btProfileSmartAmazonAlexa;
    this.btProfileSmartGoogleHome = btProfileSmartGoogleHome;
    this.btProfileTerms = btProfileTerms;
    this.btProfileVoiceAmazonAlexa = btProfileVoiceAmazonAlexa;
    this.btProfileVoiceGoogleHome = btProfileVoiceGoogleHome;
    this.coordinator = coordinator;
    this.etProfileName = etProfileName;
    this.profileImage = profileImage;
    this.smartHomeLayout = smartHomeLayout;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileNotifications = tvProfileNotifications;
    this.tvSmartHome = tvSmartHome;
    this.vProfileRoot = vProfileRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Gives back the same object as vProfileRoot.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in this method's hands. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. If several views are missing, the message
      // names the first one in this sequence, not every missing one.
      id = R.id.btProfileAboutValrarel;
      // The type of each result is taken from its variable, so a view with the right id but the
      // wrong class throws ClassCastException rather than being reported as missing.
      TypeFaceButton btProfileAboutValrarel = ViewBindings.findChildViewById(rootView, id);
      if (btProfileAboutValrarel == null) {
        break missingId;
      }

      id = R.id.btProfileChangePassword;
      TypeFaceButton btProfileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btProfileChangePassword == null) {
        break missingId;
      }

      id = R.id.btProfileDeleteAccount;
      TypeFaceButton btProfileDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btProfileDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btProfileFaq;
      TypeFaceButton btProfileFaq = ViewBindings.findChildViewById(rootView, id);
      if (btProfileFaq == null) {
        break missingId;
      }

      id = R.id.btProfileLogOut;
      TypeFaceButton btProfileLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btProfileLogOut == null) {
        break missingId;
      }

      id = R.id.btProfileMyDevices;
      TypeFaceButton btProfileMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (btProfileMyDevices == null) {
        break missingId;
      }

      id = R.id.btProfileOnlineChat;
      TypeFaceButton btProfileOnlineChat = ViewBindings.findChildViewById(rootView, id);
      if (btProfileOnlineChat == null) {
        break missingId;
      }

      id = R.id.btProfilePrivacyPolicy;
      TypeFaceButton btProfilePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btProfilePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btProfileSetupWizard;
      TypeFaceButton btProfileSetupWizard = ViewBindings.findChildViewById(rootView, id);
      if (btProfileSetupWizard == null) {
        break missingId;
      }

      id = R.id.btProfileSmartAmazonAlexa;
      TypeFaceButton btProfileSmartAmazonAlexa = ViewBindings.findChildViewById(rootView, id);
      if (btProfileSmartAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.btProfileSmartGoogleHome;
      TypeFaceButton btProfileSmartGoogleHome = ViewBindings.findChildViewById(rootView, id);
      if (btProfileSmartGoogleHome == null) {
        break missingId;
      }

      id = R.id.btProfileTerms;
      TypeFaceButton btProfileTerms = ViewBindings.findChildViewById(rootView, id);
      if (btProfileTerms == null) {
        break missingId;
      }

      id = R.id.btProfileVoiceAmazonAlexa;
      TypeFaceButton btProfileVoiceAmazonAlexa = ViewBindings.findChildViewById(rootView, id);
      if (btProfileVoiceAmazonAlexa == null) {
        break missingId;
      }

      id = R.id.btProfileVoiceGoogleHome;
      TypeFaceButton btProfileVoiceGoogleHome = ViewBindings.findChildViewById(rootView, id);
      if (btProfileVoiceGoogleHome == null) {
        break missingId;
      }

      // This lookup searches the whole subtree, so the coordinator may sit at any depth below the
      // scroll root.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      TypeFaceEditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.smartHomeLayout;
      LinearLayout smartHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartHomeLayout == null) {
        break missingId;
      }

      id = R.id.tvProfileEmail;
      TypeFaceTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      // Looked up with the TypeFaceButton type, which matches the field's declared class.
      id = R.id.tvProfileNotifications;
      TypeFaceButton tvProfileNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNotifications == null) {
        break missingId;
      }

      id = R.id.tvSmartHome;
      TypeFaceTextView tvSmartHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartHome == null) {
        break missingId;
      }

      // The cast comes only after all 21 lookups succeed. A root that is not a NestedScrollView
      // therefore passes every id check and then fails here.
      NestedScrollView vProfileRoot = (NestedScrollView) rootView;

      // rootView is cast a second time for the private root field. Both fields end up pointing at
      // one object.
      return new FragmentProfileBinding((NestedScrollView) rootView, btProfileAboutValrarel,
          btProfileChangePassword, btProfileDeleteAccount, btProfileFaq, btProfileLogOut,
          btProfileMyDevices, btProfileOnlineChat, btProfilePrivacyPolicy, btProfileSetupWizard,
          btProfileSmartAmazonAlexa, btProfileSmartGoogleHome, btProfileTerms,
          btProfileVoiceAmazonAlexa, btProfileVoiceGoogleHome, coordinator, etProfileName,
          profileImage, smartHomeLayout, tvProfileEmail, tvProfileNotifications, tvSmartHome,
          vProfileRoot);
    }
    // id still holds the value set just before the failed lookup, which is the id that caused the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
