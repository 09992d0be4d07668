/*
 * Shows a non-cancelable confirmation for deleting the user's account, built from an inflated
 * layout with bound views and no arguments. Cancel dismisses. Confirm disables itself and hands a
 * delete-account request, carrying the current user's token as JSON, to the shared client manager.
 * Views are unbound in onDestroyView, and the destroy callbacks are logged.
 */
package com.valrarel.fragments.dialogs;

import Logger.AppLogger;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.DeleteAccountDto;
import com.valrarel.api.requests.DeleteAccountRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class ValrarelDeleteAccountDialog extends DialogFragment {

    public static final String TAG = "ValrarelDeleteAccountDialog";

    @BindView(R.id.tv_info)
    TypeFaceTextView tvInfo;
    @BindView(R.id.tv_dialog_title)
    TypeFaceTextView tvDialogTitle;
    @BindView(R.id.bt_delete_confirm)
    TypeFaceButton btDeleteConfirm;
    @BindView(R.id.bt_delete_cancel)
    TypeFaceButton btDeleteCancel;

    private Unbinder unbinder;

    /**
     * No arguments bundle is set. The dialog needs no input, since the token comes from Me at
     * click time.
     */
    public static ValrarelDeleteAccountDialog newInstance() {
        ValrarelDeleteAccountDialog dialogFragment = new ValrarelDeleteAccountDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, R.style.DialogTransparent);

        return dialogFragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
        this.getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_account_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        btDeleteCancel.setOnClickListener(v -> dismiss());

        // Disabling the button first stops repeated taps from sending more requests. Nothing in
        // this class enables it again or dismisses the dialog after the request is handed off.
        btDeleteConfirm.setOnClickListener(v -> {
            btDeleteConfirm.setEnabled(false);

            // The token is read when the button is clicked, wrapped in a DeleteAccountDto and
            // turned into JSON for DeleteAccountRequest. The response is not handled here.
            ClientManager.getInstance().executeRequest(
                    new DeleteAccountRequest (
                            new DeleteAccountDto(Me.getMe().getToken()).toJson()));


        });

        return view;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.e("dialog fragment onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, and the bound view fields are null afterwards.
        unbinder.unbind();
        AppLogger.e("dialog fragment onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception is ignored, so a missing activity or dialog leaves the window unchanged.
        // Otherwise the window wraps its content and is centred.
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);

        } catch (Exception e) {
        }

    }


}
