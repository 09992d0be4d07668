/*
 * Shows a confirm/cancel alert whose title, confirm label and icon are optional values in the
 * arguments bundle, with a click callback held on the instance. Each newInstance overload decides
 * which keys go into the bundle. onCreateDialog inflates the layout, binds its views, applies only
 * the keys that are present and wraps the view in an AlertDialog. Confirm dismisses and then
 * forwards the click, Cancel only dismisses, and onResume sizes the window to its content and
 * centres it.
 */
package com.valrarel.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class ValrarelAlertActionDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "ValrarelAlertActionDialog";
    /**
     * DATA_TITLE holds a string resource id and DATA_STRING_TITLE a literal title. onCreateDialog
     * checks the resource id first.
     */
    public static final String DATA_TITLE = "DATA_TITLE";
    public static final String DATA_STRING_TITLE = "DATA_STRING_TITLE";

    /**
     * Resource id for the confirm button's text. When it is absent, the layout's label stays.
     */
    public static final String DATA_ACTION = "DATA_ACTION";
    /**
     * Drawable resource id for the action icon. When it is absent, the layout's image stays.
     */
    public static final String DATA_ICON = "DATA_ICON";


    /**
     * Package-private so the binder class in this package can assign it.
     */
    @BindView(R.id.bt_delete_confirm)
    TypeFaceButton btDeleteConfirm;
    @BindView(R.id.bt_delete_cancel)
    TypeFaceButton btDeleteCancel;
    @BindView(R.id.tv_dialog_title)
    TypeFaceTextView tvDialogTitle;
    @BindView(R.id.iv_action_icon)
    ImageView ivActionIcon;


    /**
     * Each instance keeps its own listener, set by the newInstance call that created it. It is
     * kept outside the arguments bundle.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * This overload sets no listener, so a confirm click only dismisses the dialog.
     */
    public static ValrarelAlertActionDialog newInstance() {
        ValrarelAlertActionDialog dialogFragment = new ValrarelAlertActionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, 0);
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * The listener receives the confirm button's click after the dialog is dismissed. The bundle
     * stays empty, so the layout's own title, label and icon show.
     */
    public static ValrarelAlertActionDialog newInstance(View.OnClickListener onClickListener) {
        ValrarelAlertActionDialog dialogFragment = new ValrarelAlertActionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, 0);
        dialogFragment.mOnClickListener = onClickListener;
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public static ValrarelAlertActionDialog newInstance(int titleRes, View.OnClickListener onClickListener) {
        ValrarelAlertActionDialog dialogFragment = new ValrarelAlertActionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, 0);
        dialogFragment.mOnClickListener = onClickListener;
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_TITLE, titleRes);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public static ValrarelAlertActionDialog newInstance(String title, View.OnClickListener onClickListener) {
        ValrarelAlertActionDialog dialogFragment = new ValrarelAlertActionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, 0);
        dialogFragment.mOnClickListener = onClickListener;
        Bundle bundle = new Bundle();
        bundle.putString(DATA_STRING_TITLE, title);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    public static ValrarelAlertActionDialog newInstance(int titleRes, int actionRes, View.OnClickListener onClickListener) {
        ValrarelAlertActionDialog dialogFragment = new ValrarelAlertActionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, 0);
        dialogFragment.mOnClickListener = onClickListener;
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_TITLE, titleRes);
        bundle.putInt(DATA_ACTION, actionRes);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Stores all three resource ids, so onCreateDialog sets the title, confirm label and icon. The
     * shorter overloads leave the missing keys out, and those parts keep the layout's defaults.
     */
    public static ValrarelAlertActionDialog newInstance(int titleRes, int actionRes, int icon, View.OnClickListener onClickListener) {
        ValrarelAlertActionDialog dialogFragment = new ValrarelAlertActionDialog();
        dialogFragment.setStyle(STYLE_NO_FRAME, 0);
        dialogFragment.mOnClickListener = onClickListener;
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_TITLE, titleRes);
        bundle.putInt(DATA_ACTION, actionRes);
        bundle.putInt(DATA_ICON, icon);
        dialogFragment.setArguments(bundle);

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
        this.getDialog().setCancelable(false);

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Used only by the confirm button. The dialog is dismissed before the listener runs, and v is
     * the confirm button passed straight through.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, 0);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_system_alert_action_view, null);

        // Views are bound inside onCreateDialog because the layout is inflated here and handed to
        // the AlertDialog rather than returned from onCreateView.
        ButterKnife.bind(this, view);

        // Absent keys read as -1, so each branch below applies a value only when its key was put.
        // For example, newInstance("Remove?", l) leaves DATA_TITLE absent, so title is -1 and the
        // string title is used instead.
        int title = getArguments().getInt(DATA_TITLE, -1);

        if (title > -1) {
            tvDialogTitle.setText(title);
        } else {
            String stringTitle = getArguments().getString(DATA_STRING_TITLE);
            // With neither title key, the layout's own title text stays.
            if (stringTitle != null)
                tvDialogTitle.setText(stringTitle);

        }

        int action = getArguments().getInt(DATA_ACTION, -1);
        if (action > -1) {
            btDeleteConfirm.setText(action);
        }

        int icon = getArguments().getInt(DATA_ICON, -1);
        if (icon > -1) {
            ivActionIcon.setImageResource(icon);
        }

        btDeleteConfirm.setOnClickListener(this);

        // Cancel dismisses without calling mOnClickListener.
        btDeleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The DialogTransparent theme goes to the builder, and the bound layout becomes the whole
        // content of the AlertDialog.
        return new AlertDialog.Builder(getActivity(), R.style.DialogTransparent).setView(view)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception, such as a null activity or dialog, is swallowed, leaving the window's
        // size and gravity as they were.
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // WRAP_CONTENT in both directions sizes the window to the inflated layout, and the
            // gravity centres it on screen.
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);

        } catch (Exception e) {

        }
    }
}
