/*
 * Shows a one-button alert whose message is either a string resource id or a literal string, and
 * whose title, button label and icon depend on a DialogType. The button can take an optional
 * listener. newInstance puts the message and type in the arguments bundle, and prepareDialog
 * attaches the listener and style. onCreate reads the bundle into fields, and onCreateView binds
 * the views and applies the type and message. The dialog cannot be closed by back press or an
 * outside touch.
 */
package com.valrarel.fragments.dialogs;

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
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.enums.DialogType;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class ValrarelAlertSimpleDialog extends DialogFragment  {
    public interface SimpleAlertDialogListener{
        void onOkClicked();
    }

    public static final String TAG = "ValrarelAlertSimpleDialog";
    public static final String TAG_REQUEST_FAIL = "TAGRequestFail";
    public static final String DATA_TITLE = "DATA_TITLE";
    /**
     * DATA_MESSAGE and DATA_INFO are the same key, so both overloads write the message to one
     * slot. The type of the stored value tells onCreate which form was given.
     */
    public static final String DATA_MESSAGE = "DATA_INFO";
    public static final String DATA_INFO = "DATA_INFO";

    public static final String TYPE = "TYPE";
    public static final String DATA_ACTION = "DATA_ACTION";

    @BindView(R.id.bt_ok)
    TypeFaceButton btOk;
    @BindView(R.id.tv_dialog_title)
    TypeFaceTextView tvDialogTitle;
    @BindView(R.id.tv_dialog_info)
    TypeFaceTextView tvDialogInfo;
    @BindView(R.id.iv_action_icon)
    ImageView ivActionIcon;

    Unbinder unbinder;

    int text_res;
    String text_message;
    DialogType dialogType;

    /**
     * When set, it replaces the default OK action of dismissing.
     */
    private SimpleAlertDialogListener simpleAlertDialogListener;

    /**
     * The int is a string resource id shown as the message.
     */
    public static ValrarelAlertSimpleDialog newInstance(int res, DialogType type, SimpleAlertDialogListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt(DATA_INFO, res);
        bundle.putSerializable(TYPE, type);
        return prepareDialog(bundle, listener);
    }

    private static ValrarelAlertSimpleDialog prepareDialog(Bundle bundle, SimpleAlertDialogListener listener) {
        ValrarelAlertSimpleDialog dialogFragment = new ValrarelAlertSimpleDialog();
        dialogFragment.setOnClickListener(listener);
        dialogFragment.setStyle(STYLE_NO_FRAME, R.style.DialogTransparent);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Takes a literal message. The type must be non-null, since onCreateView switches on it.
     */
    public static ValrarelAlertSimpleDialog newInstance(String message, DialogType type, SimpleAlertDialogListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA_INFO, message);
        bundle.putSerializable(TYPE, type);
        return prepareDialog(bundle, listener);
    }

    private void setOnClickListener(SimpleAlertDialogListener listener){
        simpleAlertDialogListener = listener;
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
        this.setCancelable(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one of these two reads finds a value of the expected type, and the other gets its
        // default. For newInstance("Failed", ERROR, null), text_res is -1 and text_message is
        // "Failed". For a resource id, text_res holds the id and text_message is "".
        text_res = getArguments().getInt(DATA_INFO, -1);
        text_message = getArguments().getString(DATA_INFO, "");
        dialogType = (DialogType) getArguments().getSerializable(TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert_simple, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Types without a case here keep the layout's title, label and icon.
        switch (dialogType) {

            case EXIT:
                btOk.setText(R.string.label_exit);
                // falls through: an exit dialog also gets the error title
            case ERROR:
                tvDialogTitle.setText(R.string.error_title);
                break;

            // The success variant hides the title and shows the v_sign drawable in the icon view.
            case SHARE_REDEEM_SUCCESS:
                tvDialogTitle.setVisibility(View.GONE);
                ivActionIcon.setImageResource(R.drawable.v_sign);
                break;

        }



        // -1 is the default from onCreate, meaning the message came as a string.
        if (text_res != -1)
            tvDialogInfo.setText(text_res);
        else
            tvDialogInfo.setText(text_message);

        // With a listener, OK calls onOkClicked and does not dismiss, so the listener must close
        // the dialog itself. Without one, OK only dismisses.
        btOk.setOnClickListener((simpleAlertDialogListener != null) ? v -> simpleAlertDialogListener.onOkClicked() : v -> dismiss());

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Failures such as a null activity or dialog are ignored, and the window keeps its size
        // and gravity.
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
