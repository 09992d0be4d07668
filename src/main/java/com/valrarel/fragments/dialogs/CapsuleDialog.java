/*
 * Shows a cancelable dialog for one capsule slot where the user can reset its manual usage or
 * choose a replacement capsule type; both choices go back to the host context through
 * CapsuleDialogListener. The CapsuleData travels in the argument bundle and is read back in
 * onCreate. In onCreateView it decides which buttons are shown and what the name line says. For a
 * replacement, the dialog either uses the capsule types already held by Me or sends a request
 * through ClientManager. That reply comes back as a ResponseBusEvent on AppBus, which the dialog
 * hears only between onStart and onStop.
 */
package com.valrarel.fragments.dialogs;

import Logger.AppLogger;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetSameResistanceCapsuleTypesDto;
import com.valrarel.api.dtos.response.SameResistanceCapsuleTypesResponse;
import com.valrarel.api.requests.GetSameResistanceCapsuleTypesRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.CapsuleData;
import com.valrarel.models.CapsuleType;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CapsuleDialog extends DialogFragment {
    public static final String TAG = "CapsuleDialog";

    @BindView(R.id.bt_resetUsage)
    TypeFaceButton btResetUsage;

    @BindView(R.id.bt_change_capsule)
    TypeFaceButton btChangeCapsule;

    @BindView(R.id.tv_name)
    TypeFaceTextView tvName;

    @BindView(R.id.v_margin)
    View vMargin;

    private Unbinder unbinder;
    /**
     * Read from the "DATA" argument in onCreate; onCreateView and onViewClick use it without a
     * null check, so the dialog has to be built through newInstance.
     */
    private CapsuleData capsuleData;
    /**
     * The host context, cast in onAttach; it receives reset requests and the list of types to pick
     * a replacement from.
     */
    private CapsuleDialogListener setCapsuleListener;

    /**
     * Applies the frameless transparent style and stores the data as a Serializable under "DATA",
     * so it is restored when the framework recreates the fragment.
     */
    public static CapsuleDialog newInstance(CapsuleData data) {
        CapsuleDialog frag = new CapsuleDialog();
        frag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent);
        Bundle args = new Bundle();
        args.putSerializable("DATA", data);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Reached from two paths: the version-3 branch in onViewClick and a matching bus response. In
     * both cases the listener gets the data before the dialog closes.
     */
    private void startChooseCapsuleTypeActivity(ArrayList<CapsuleType> types) {
        setCapsuleListener.OnSetCapsuleClicked(capsuleData, types);
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before super, once the dialog exists; touching outside or pressing back cancels
        // this dialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
        getDialog().setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement CapsuleDialogListener; any other context fails here with a
            // ClassCastException carrying the context's toString, before any view is built.
            setCapsuleListener = (CapsuleDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        capsuleData = (CapsuleData) getArguments().getSerializable("DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.capsule_dialog_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // At version 3 and above the change button is always hidden. Digital capsules show the
        // fragrance left, so title "Rose" with 40 gives "Rose 40%" (%% prints a literal percent
        // sign). They also swap the reset button for the visible margin view.
        if (capsuleData.getValrarelVersion() >= 3) {
            btChangeCapsule.setVisibility(View.GONE);

            if (capsuleData.isDigital()) {
                tvName.setText(String.format("%s %s%%",
                        capsuleData.getTitle(), capsuleData.getFragranceLeftPercent()));
                btResetUsage.setVisibility(View.GONE);
                vMargin.setVisibility(View.VISIBLE);
            } else {
                // The null check comes first, so the comparison with 100 only runs on a present
                // value; reset is hidden only at exactly 100, and the title gets the percentage
                // only when one is set.
                if (capsuleData.getSlotManualUsagePercent() != null) {
                    if (capsuleData.getSlotManualUsagePercent() == 100) {
                        btResetUsage.setVisibility(View.GONE);
                    }
                    tvName.setText(String.format("%s %s%%",
                            capsuleData.getTitle(), capsuleData.getSlotManualUsagePercent()));
                } else {
                    tvName.setText(capsuleData.getTitle());
                }
            }
        } else {
            // Below version 3 both buttons stay visible, except that a usage of exactly 100 hides
            // reset; for example "Mint" with 75 reads "Mint 75%".
            if (capsuleData.getSlotManualUsagePercent() != null) {
                tvName.setText(String.format("%s %s%%",
                        capsuleData.getTitle(), capsuleData.getSlotManualUsagePercent()));
                if (capsuleData.getSlotManualUsagePercent() == 100) {
                    btResetUsage.setVisibility(View.GONE);
                }
            } else {
                tvName.setText(capsuleData.getTitle());
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the views are destroyed; it must run only once
        // per onCreateView binding.
        unbinder.unbind();
    }

    /**
     * Treats any GetSameResistanceCapsuleTypes response posted while registered as the answer to
     * its own request. Other request types are ignored, and on an error it only logs and leaves
     * the dialog open.
     */
    @Subscribe
    public void onResponseReceived(ResponseBusEvent response) {
        if (response.getError() != null) {
            AppLogger.error(response.getError().getValue());
        } else {
            if (response.getType() == RequestType.GetSameResistanceCapsuleTypes) {
                SameResistanceCapsuleTypesResponse sameResistanceResponse =
                        SameResistanceCapsuleTypesResponse.fromJson(response.getResponse());
                startChooseCapsuleTypeActivity(sameResistanceResponse.getCapsuleTypes());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each time the dialog resumes, sizes the window to its content and centers it; any
            // exception, such as a missing activity or dialog, is swallowed.
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so a response that arrives while the dialog is
        // stopped is not seen.
        AppBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregister failures are ignored, so stopping never throws from here.
            AppBus.getBus().unregister(this);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.bt_resetUsage, R.id.b_close, R.id.bt_change_capsule})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.b_close:
                dismiss();
                break;
            case R.id.bt_resetUsage:
                setCapsuleListener.resetUsagePercent(capsuleData);
                break;
            case R.id.bt_change_capsule:
                // Version 3 skips the network and offers every capsule type cached on Me, cast to
                // ArrayList. Other versions ask the server for types matching this slot, using the
                // token, device key and slot id.
                if (capsuleData.getValrarelVersion() == 3) {
                    startChooseCapsuleTypeActivity((ArrayList<CapsuleType>) Me.getMe().getCapsuleTypes().getCapsuleTypes());
                    return;
                }

                String requestJson = new GetSameResistanceCapsuleTypesDto(
                        Me.getMe().getToken(),
                        capsuleData.getDeviceKey(),
                        capsuleData.getSlotId())
                        .toJson();
                GetSameResistanceCapsuleTypesRequest request = new GetSameResistanceCapsuleTypesRequest(requestJson);
                // The answer arrives later through onResponseReceived; until then the dialog stays
                // open.
                ClientManager.getInstance().executeRequest(request);

                break;
        }
    }

    /**
     * Implemented by the host. onViewClick does not dismiss after resetUsagePercent, but it always
     * dismisses right after OnSetCapsuleClicked.
     */
    public interface CapsuleDialogListener {
        void resetUsagePercent(CapsuleData capsuleData);

        void OnSetCapsuleClicked(CapsuleData data, ArrayList<CapsuleType> types);
    }

}
