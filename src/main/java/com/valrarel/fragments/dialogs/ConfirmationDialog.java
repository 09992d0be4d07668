/*
 * Shows a non-cancelable dialog with a title and a single confirm button, whose texts are passed
 * in through the argument bundle. Pressing the button dismisses the dialog and then calls
 * onConfirm on the host context, which must implement ConfirmationDialogListener.
 */
package com.valrarel.fragments.dialogs;

import Logger.AppLogger;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class ConfirmationDialog extends DialogFragment {

    public interface ConfirmationDialogListener {
        void onConfirm();
    }

    public static final String TAG = "ConfirmationDialog";

    /**
     * Assigned in onAttach by casting the context; the confirm click calls it without a null
     * check.
     */
    public ConfirmationDialogListener listener;

    @BindView(R.id.tv_title)
    TypeFaceTextView tvTitle;

    @BindView(R.id.bt_confirmation)
    TypeFaceButton btConfirmation;

    private Unbinder unbinder;

    /**
     * The texts are stored as arguments so they come back when the fragment is recreated; a null
     * title or button text shows as empty.
     */
    public static ConfirmationDialog newInstance(String title, String buttonText) {
        ConfirmationDialog frag = new ConfirmationDialog();
        frag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("btnText", buttonText);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bottom_dialog_box);
        // Neither an outside touch nor back cancels, so the confirm button is the only way out
        // offered here.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the listener throws a plain ClassCastException here.
        listener = (ConfirmationDialogListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirmation_dialog_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(getArguments().getString("title"));
        btConfirmation.setText(getArguments().getString("btnText"));

        // dismiss runs before the callback, so onConfirm is called while the dialog is already
        // closing.
        btConfirmation.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        AppLogger.debug("dialog fragment onDestroyView");
    }
}
