/*
 * Shows a non-cancelable dialog with an info message, an OK button that only closes it, and an
 * action button whose behavior depends on a DialogType. The info text's resource id and the type
 * travel in the argument bundle. They are read in onCreate and shape the view in onCreateView. For
 * DEMO_MODE, the action button calls the host's DialogActionListener and then closes. The host
 * context must implement DialogActionListener, or onAttach throws.
 */
package com.valrarel.fragments.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.enums.DialogType;
import com.valrarel.fragments.interfaces.DialogActionListener;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class Valrarel2ActionsDialog extends DialogFragment {

    public static final String TAG = "Moodo2ButtonsDialog";
    /**
     * Argument keys; newInstance writes only DATA_INFO and TYPE.
     */
    public static final String DATA_TITLE = "DATA_TITLE";
    public static final String DATA_INFO = "DATA_INFO";
    public static final String DATA_ACTION = "DATA_ACTION";
    public static final String TYPE = "TYPE";

    @BindView(R.id.tv_dialog_title)
    TypeFaceTextView tvDialogTitle;

    @BindView(R.id.bt_ok)
    TypeFaceButton btOk;

    @BindView(R.id.iv_action_icon)
    ImageView ivActionIcon;

    @BindView(R.id.tv_dialog_info)
    TypeFaceTextView tvDialogInfo;

    @BindView(R.id.bt_action)
    TypeFaceButton btAction;

    /**
     * Read from TYPE in onCreate; it must be non-null, because onCreateView switches on it.
     */
    DialogType dialogType;

    /**
     * String resource id for the info line, or -1 when none was given, in which case the layout's
     * own text stays.
     */
    int text_res;
    Unbinder unbinder;

    private DialogActionListener dialogActionListener;

    /**
     * actionInfo must be a string resource id, since it is later passed to setText as one; type
     * picks the behavior of the action button.
     */
    public static Valrarel2ActionsDialog newInstance(int actionInfo, DialogType type) {
        Valrarel2ActionsDialog frag = new Valrarel2ActionsDialog();
        frag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent);
        Bundle args = new Bundle();
        args.putInt(DATA_INFO, actionInfo);
        args.putSerializable(TYPE, type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_box);
        getDialog().setCanceledOnTouchOutside(false);
        // Neither an outside touch nor back cancels; only the OK or DEMO_MODE action buttons close
        // it.
        getDialog().setCancelable(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement DialogActionListener; otherwise a ClassCastException
            // carrying the context's toString is thrown before any view is built.
            dialogActionListener = (DialogActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default of -1 marks a missing id, so onCreateView can keep the layout's text.
        text_res = getArguments().getInt(DATA_INFO, -1);
        dialogType = (DialogType) getArguments().getSerializable(TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.valrarel2_buttons_dialog_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Only DEMO_MODE gets a handler and new text; for any other type the action button keeps
        // its layout text and gets no listener here.
        switch (dialogType) {
            case DEMO_MODE:
                btAction.setText(R.string.turn_ok);
                btAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called before dismiss, so the host reacts while the
                        // dialog is still attached.
                        dialogActionListener.OnActionClicked();
                        dismiss();
                    }
                });
                break;
            default:
                break;
        }
        if (text_res != -1) {
            tvDialogInfo.setText(text_res);
        }
        // OK only closes; it never notifies the listener.
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the dialog resumes, sizes the window to its content and centers it; any
        // exception is swallowed.
        try {
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        } catch (Exception e) {
        }
    }
}
