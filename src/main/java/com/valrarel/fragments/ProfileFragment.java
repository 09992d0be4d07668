/*
 * Profile settings screen: onCreateView binds the layout's views with ButterKnife, then setUiData
 * fills them from the Me singleton and installs listeners, and onSettingItemClicked routes each
 * settings tap to an activity, a browser link or a dialog. Renaming goes through a right-side
 * drawable on the name field that sends a SetAccountRequest; the reply arrives in the @Subscribe
 * handler, which then stores the new name in Me. Becoming visible refreshes the UI, requests
 * notification totals and reports a page visit, while becoming hidden cancels any pending demo
 * logout. deepChangeViewsColor recolors the whole view tree from mAppTheme.
 */
package com.valrarel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.activities.ChangePasswordActivity;
import com.valrarel.activities.EnterNewEmailActivity;
import com.valrarel.activities.MainActivity;
import com.valrarel.activities.MyValrarelDevicesActivity;
import com.valrarel.activities.NotificationsSettingsActivity;
import com.valrarel.activities.TermsActivity;
import com.valrarel.activities.WebContentActivity;
import com.valrarel.activities.setup.Setup2TurnOnActivity;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetPushNoticationTotalsDto;
import com.valrarel.api.dtos.request.LogoutDto;
import com.valrarel.api.dtos.request.SetAccountDto;
import com.valrarel.api.dtos.request.SetDeviceSettingsDto;
import com.valrarel.api.dtos.response.SetAccountResponse;
import com.valrarel.api.dtos.subs.AccountDataItem;
import com.valrarel.api.requests.GetPushNoticationTotalsRequest;
import com.valrarel.api.requests.LogOutRequest;
import com.valrarel.api.requests.SetAccountRequest;
import com.valrarel.api.requests.SetDeviceSettingsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.fragments.dialogs.ValrarelAlertActionDialog;
import com.valrarel.fragments.dialogs.ValrarelDeleteAccountDialog;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

public class ProfileFragment extends BaseFragment {

	private Unbinder unbinder;

	@BindView(R.id.profileImage) de.hdodenhof.circleimageview.CircleImageView profileImage;
	@BindView(R.id.vProfileRoot) NestedScrollView vProfileRoot;
	@BindView(R.id.etProfileName) TypeFaceEditText etProfileName;
	@BindView(R.id.tvProfileEmail) TypeFaceTextView tvProfileEmail;
	@BindView(R.id.btProfileLogOut) TypeFaceButton btProfileLogout;
	@BindView(R.id.tvSmartHome) TypeFaceTextView tvSmartHome;
	@BindView(R.id.smartHomeLayout) LinearLayout smartHomeLayout;

	/**
	 * Created with no Looper argument, so it posts to the thread that constructed the fragment.
	 * Its only queued work is the delayed demo logout, so clearing all of its callbacks cancels
	 * exactly that.
	 */
	private Handler logoutTimer = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_profile, container, false);

		// Must run before setUiData, which reads every bound field.
		unbinder = ButterKnife.bind(this, root);

		setUiData();

		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields and removes the click listeners, so any code that touches a view
		// field after this point sees null.
		unbinder.unbind();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the activity started with EMAIL_UPDATE_REQUEST refreshes
		// the label. The new address is read from Me, not from the result Intent.
		if (requestCode == ConstUtils.Requests.EMAIL_UPDATE_REQUEST && resultCode == Activity.RESULT_OK) {
			tvProfileEmail.setText(Me.getMe().getEmail());
		}
	}

	/**
	 * One handler serves all fifteen IDs; the generated binding wraps each one in a
	 * DebouncingOnClickListener that forwards here.
	 */
	@OnClick({R.id.btProfileChangePassword, R.id.btProfileMyDevices, R.id.btProfileLogOut, R.id.btProfileVoiceAmazonAlexa,
			  R.id.btProfileSmartAmazonAlexa, R.id.btProfileVoiceGoogleHome, R.id.btProfileSmartGoogleHome,
			  R.id.btProfileTerms, R.id.btProfileSetupWizard, R.id.btProfileOnlineChat,
			  R.id.btProfileFaq, R.id.btProfileAboutValrarel, R.id.btProfilePrivacyPolicy,
			  R.id.tvProfileNotifications, R.id.btProfileDeleteAccount})
	public void onSettingItemClicked(View view) {
		switch (view.getId()) {
			case R.id.btProfileChangePassword:
				startActivity(ChangePasswordActivity.class);
				break;
			case R.id.btProfileLogOut:
				// For demo accounts the touch listener installed in setUiData consumes every
				// event, so this guard only stops a click reaching this case some other way.
				if (Me.getMe().getIsDemoAccount()) {
					return;
				}
				logoutAction();
				break;

			case R.id.btProfileMyDevices:
				startActivity(MyValrarelDevicesActivity.class);
				break;

			case R.id.btProfileVoiceAmazonAlexa:
				// The four assistant cases differ only in the URL; each hands it to whatever app
				// handles ACTION_VIEW for that link.
				Intent openAlexaLink = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://alexa.amazon.com/spa/index.html#skills/dp/B07RXQVDZR"));
				startActivity(openAlexaLink);
				break;

			case R.id.btProfileSmartAmazonAlexa:
				Intent openAlexaLinkNext = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://alexa.amazon.com/spa/index.html#skills/dp/B07PDWPH9V"));
				startActivity(openAlexaLinkNext);
				break;

			case R.id.btProfileVoiceGoogleHome:
				Intent openGoogleLink = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://assistant.google.com/services/a/uid/0000008857c0e047"));
				startActivity(openGoogleLink);
				break;

			case R.id.btProfileSmartGoogleHome:
				Intent openGoogleLinkNext = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://assistant.google.com/services/a/uid/00000034e87d6a51"));
				startActivity(openGoogleLinkNext);
				break;

			case R.id.btProfilePrivacyPolicy:
				// ACTIVITY_EXTRA_DATA picks the page in WebContentActivity: 1 for the FAQ, 2 for
				// about, 3 for the privacy policy.
				startActivity(new Intent(getActivity(), WebContentActivity.class)
						.putExtra("ACTIVITY_EXTRA_DATA", 3));
				break;

			case R.id.btProfileTerms:
				// Unlike the web pages, TermsActivity receives a boolean under the same extra key.
				startActivity(new Intent(getActivity(), TermsActivity.class)
						.putExtra("ACTIVITY_EXTRA_DATA", false));
				break;

			case R.id.btProfileSetupWizard:
				startActivity(Setup2TurnOnActivity.class);
				break;

			case R.id.btProfileOnlineChat:
				// Puts the current session token into the support URL's token query parameter and
				// opens it with ACTION_VIEW.
				String tokenUrl = String.format("https://support.vendor.example/login?token=%s", Me.getMe().getToken());
				Intent openSupportPage = new Intent(Intent.ACTION_VIEW, Uri.parse(tokenUrl));
				startActivity(openSupportPage);
				break;
			case R.id.btProfileFaq:
				startActivity(new Intent(getActivity(), WebContentActivity.class)
						.putExtra("ACTIVITY_EXTRA_DATA", 1));
				break;
			case R.id.btProfileAboutValrarel:
				startActivity(new Intent(getActivity(), WebContentActivity.class)
						.putExtra("ACTIVITY_EXTRA_DATA", 2));
				break;

			case R.id.tvProfileNotifications:
				startActivity(NotificationsSettingsActivity.class);
				break;

			case R.id.btProfileDeleteAccount:
				// Shown on the child fragment manager, so the dialog belongs to this fragment
				// rather than to the activity.
				ValrarelDeleteAccountDialog.newInstance().show(getChildFragmentManager(), "ValrarelDeleteAccountDialog");
				break;
		}
	}

	/**
	 * Runs from onCreateView and again each time the page becomes visible. It reapplies
	 * visibility, text and colors every time; setOnClickListener and setOnTouchListener replace
	 * earlier listeners rather than adding more.
	 */
	private void setUiData() {
		// The smart-home heading and its block are shown only when HelperUtils.isEn() is true.
		if (HelperUtils.isEn()) {
			tvSmartHome.setVisibility(View.VISIBLE);
			smartHomeLayout.setVisibility(View.VISIBLE);
		} else {
			tvSmartHome.setVisibility(View.GONE);
			smartHomeLayout.setVisibility(View.GONE);
		}
		// The name starts read-only; a tap on the right drawable toggles between viewing and
		// editing.
		etProfileName.setViewEnabled(false);
		etProfileName.setDrawableClickListener(new TypeFaceEditText.DrawableClickListener() {
			@Override
			public void onClick(DrawablePosition target) {
				// Only the right drawable acts. In edit mode it saves and locks the field;
				// otherwise it unlocks the field and opens the keyboard. The field is locked even
				// when nothing is sent.
				if (target.equals(DrawablePosition.RIGHT)) {
					if (etProfileName.isEnabled()) {
						// The trim is used only for this emptiness test: "   " sends nothing,
						// while " Ann " is sent with its spaces.
						if (!etProfileName.getText().toString().trim().isEmpty()) {
							// Asynchronous; the reply is handled by onResponseReceived under
							// RequestSetAccount.
							ClientManager.getInstance().executeRequest(new SetAccountRequest(new SetAccountDto(Me.getMe().getToken(),
									etProfileName.getText().toString(), "").toJson()));
						}
						etProfileName.setViewEnabled(false);
						hideKeyboard(etProfileName);
					} else {
						etProfileName.setViewEnabled(true);
						showKeyboard(etProfileName);
					}
				}
			}

			@Override
			public void onLetGo(DrawablePosition target) {

			}
		});

		// Opens the email editor with the current address, and its result comes back through
		// onActivityResult. A name edit that is in progress is locked without being sent.
		tvProfileEmail.setOnClickListener(view -> {
			Intent intent = new Intent(getActivity(), EnterNewEmailActivity.class);
			intent.putExtra("EMAIL", Me.getMe().getEmail());
			startActivityForResult(intent, ConstUtils.Requests.EMAIL_UPDATE_REQUEST);
			if (etProfileName.isEnabled()) {
				etProfileName.setViewEnabled(false);
			}
		});

		// The displayed name is whatever Me.toString() returns.
		etProfileName.setText(Me.getMe().toString());
		tvProfileEmail.setText(Me.getMe().getEmail());

		if (Me.getMe().getIsDemoAccount()) {
			// demo accounts log out only after holding the button for ten seconds
			btProfileLogout.setOnTouchListener((view, motionEvent) -> {
				// ACTION_DOWN schedules logoutAction after 10000 ms; an UP or CANCEL before then
				// removes it. The timer only opens the confirmation dialog, not the logout itself.
				// Because the listener returns true, the button's own press state is never set, so
				// it is set by hand here.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					btProfileLogout.setPressed(true);
					logoutTimer.postDelayed(() -> logoutAction(), 10000);

				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					btProfileLogout.setPressed(false);
					logoutTimer.removeCallbacksAndMessages(null);
				}
				return true;
			});
		}

		// Runs last, after all texts are set, and recolors the whole tree under the scroll root.
		deepChangeViewsColor(vProfileRoot);
	}

	/**
	 * Depth-first walk over vg's children; for each child only the first matching instanceof
	 * branch runs. Text views, edit texts and buttons get the main text color, except the logout
	 * and delete buttons, which keep their own colors.
	 */
	public void deepChangeViewsColor(ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v instanceof TypeFaceTextView) {
				((TypeFaceTextView) v).setTextColor(mAppTheme.getMainTextColor());
			} else if (v instanceof TypeFaceEditText) {
				((TypeFaceEditText) v).setTextColor(mAppTheme.getMainTextColor());
			} else if (v instanceof TypeFaceButton) {
				if (v.getId() != R.id.btProfileLogOut && v.getId() != R.id.btProfileDeleteAccount)
					((TypeFaceButton) v).setTextColor(mAppTheme.getMainTextColor());
			} else if (v instanceof ViewGroup) {
				if (v instanceof LinearLayout) {
					// Precondition: any LinearLayout here that has a background must use a
					// LayerDrawable with a GradientDrawable layer whose id is myGradient, or this
					// cast or the setStroke call throws.
					LayerDrawable shape = (LayerDrawable) v.getBackground();
					if (shape != null) {
						GradientDrawable gradientDrawable = (GradientDrawable) shape.findDrawableByLayerId(R.id.myGradient);
						// setStroke takes its width in pixels, so the border is 3 px on every
						// screen density.
						gradientDrawable.setStroke(3, mAppTheme.getBorderBgColor());
						gradientDrawable.setColor(mAppTheme.getAppSubBgColor());
					}

					// When a divider is set it must be an InsetDrawable; it is tinted with the
					// border color through SRC_ATOP.
					InsetDrawable dividerDrawable = (InsetDrawable) ((LinearLayout) v).getDividerDrawable();
					if (dividerDrawable != null)
						dividerDrawable.setColorFilter(mAppTheme.getBorderBgColor(), PorterDuff.Mode.SRC_ATOP);
				}
				// Runs for every ViewGroup, LinearLayouts included, after their own background has
				// been themed.
				deepChangeViewsColor((ViewGroup) v); // recursive call
			}
		}
	}


	/**
	 * With no view (before onCreateView or after onDestroyView) neither branch runs. Shown: zeroes
	 * the toolbar inbox count, rebuilds the UI, requests notification totals and reports the
	 * "main_profile" visit. Hidden: cancels a pending demo logout and disables the toolbar status.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.AppLogger.e("setUserVisibleHint isVisibleToUser " + isVisibleToUser);
		if (isVisibleToUser && getView() != null) {
			setInboxStatusInActivityToolbar(0);
			setUiData();
			// The reply is not handled in this class: the bus handler's switch handles only
			// RequestSetAccount.
			ClientManager.getInstance().executeRequest(new GetPushNoticationTotalsRequest(new GetPushNoticationTotalsDto(Me.getMe().getToken()
			).toJson()));

			ClientManager.getInstance().executeAppPageVisit("main_profile");

		} else if (getView() != null) {
			logoutTimer.removeCallbacksAndMessages(null);
			disableInboxStatusInActivityToolbar();
		}
	}

	@Subscribe
	public void onResponseReceived(ResponseBusEvent event) {
		// A transport error is only logged; a response that the base class flags as having errors
		// is dropped silently.
		if (event.getError() != null) {
			LogIt.writeToLog("Exception");
			return;
		}
		if (super.responseHasErrors(event.getResponse())) {
			return;
		}
		switch (event.getType()) {
			case RequestSetAccount:
				SetAccountResponse response = SetAccountResponse.fromJson(event.getResponse());
				// Me is updated only when result is "success" and data is true. The new item
				// copies the email label and the stored picture URL, so those values are carried
				// into setAccountData along with the new name.
				if (response.result.equals("success")) {
					if (response.data) {
						AccountDataItem accountDataItem = new AccountDataItem();
						accountDataItem.name = etProfileName.getText().toString();
						accountDataItem.email = tvProfileEmail.getText().toString();
						accountDataItem.settings.image_url = Me.getMe().getProfilePicUrl();
						Me.getMe().setAccountData(accountDataItem);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The host must be a MainActivity, or this cast throws; a detached fragment gets null and
		// is skipped.
		MainActivity mainActivity = (MainActivity) getActivity();
		// After the activity was stopped, the visible page replays setUserVisibleHint(true) so the
		// refresh runs as if freshly shown, and it clears the flag so this happens once.
		if (mainActivity != null && mainActivity.isActivity_stopped() && getUserVisibleHint()) {
			Logger.AppLogger.e("mainActivity != null && mainActivity.isActivity_stopped()");
			mainActivity.setActivity_stopped(false);
			setUserVisibleHint(true);
		}
	}

	/**
	 * Shows a confirmation dialog; on confirm it measures the real screen size and issues a
	 * SetDeviceSettingsRequest (token, false, width, height) and then a LogOutRequest, both built
	 * with the same current token.
	 */
	private void logoutAction() {
		ValrarelAlertActionDialog.newInstance(R.string.logout_title,
				R.string.are_you_sure_you_want_to_logout,
				R.drawable.logout, v ->
		{
			// getActivity() must be non-null when the user confirms.
			Point windowSizeInPixels = HelperUtils.getRealSizeOfDeviceInPixels(getActivity().getWindowManager());
			int deviceWidth = windowSizeInPixels.x;
			int deviceHeight = windowSizeInPixels.y;
			ClientManager.getInstance().executeRequest(new SetDeviceSettingsRequest(new SetDeviceSettingsDto(Me.getMe().getToken(), false,
					deviceWidth, deviceHeight).toJson()));
			ClientManager.getInstance().executeRequest(new LogOutRequest(new LogoutDto(Me.getMe().getToken()).toJson()));
		}).show(getChildFragmentManager(), "ValrarelAlertActionDialog");
	}

	/**
	 * Forwards the count to the host toolbar; when detached, nothing happens.
	 */
	private void setInboxStatusInActivityToolbar(int messages) {
		MainActivity mainActivity = (MainActivity) getActivity();
		if (mainActivity != null) {
			mainActivity.setProfileMessagesStatus(messages);
		}
	}

	private void disableInboxStatusInActivityToolbar() {
		MainActivity mainActivity = (MainActivity) getActivity();
		if (mainActivity != null) {
			mainActivity.disableProfileMessagesStatus();
		}
	}
}
