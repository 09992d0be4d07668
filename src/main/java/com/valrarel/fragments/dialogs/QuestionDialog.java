/*
 * Shows a frameless yes/no dialog that takes its title from the arguments bundle and that the user
 * cannot close with back press or an outside touch. The host is captured as the listener when the
 * fragment attaches. Views are bound when the view is created and unbound when it is destroyed. OK
 * reports to the host before closing, while Cancel only closes.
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

public class QuestionDialog extends DialogFragment {

    public static final String TAG= "ConfirmationDialog";

    @BindView(R.id.bt_cancel)
    TypeFaceButton btCancel;
    @BindView(R.id.bt_ok)
    TypeFaceButton btOk;
    @BindView(R.id.tv_title)
    TypeFaceTextView tvTitle;

    /**
     * Set from the attaching Context in onAttach. The host activity must implement
     * QuestionDialogListener, or the cast there throws ClassCastException.
     */
    public QuestionDialogListener listener;
    private Unbinder unbinder;

    public interface QuestionDialogListener {
        void onOk();

    }

    /**
     * The title travels in the arguments bundle under the key "title", which onCreateView reads
     * back.
     */
    public static QuestionDialog newInstance(String title){
        QuestionDialog dialogFragment = new QuestionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, R.style.DialogTransparent);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (QuestionDialogListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_question, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvTitle.setText(getArguments().getString("title"));
        // The host is notified before dismiss, so its onOk runs while the dialog is still shown.
        btOk.setOnClickListener(v -> {
            listener.onOk();
            dismiss();
        });
        btCancel.setOnClickListener(v -> {
            dismiss();
        });

        return view;
    }
    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields. It pairs with the bind in onCreateView and throws if
        // called twice for one binding.
        unbinder.unbind();
        AppLogger.e("dialog fragment onDestroyView");
    }
}
