/*
 * Shows a progress dialog for a named device that neither an outside touch nor back can cancel, so
 * whatever shows it must also dismiss it. The device name is passed in the argument bundle and put
 * into the fota_progress_msg string resource when the view is built.
 */
package com.valrarel.fragments.dialogs;

import Logger.AppLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public class FotaProgressDialog extends DialogFragment {

    public static final String TAG = "FotaProgressDialog";

    /**
     * Bound but not changed here; its look comes entirely from the layout.
     */
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;

    @BindView(R.id.tv_progress_msg)
    TypeFaceTextView tvProgress;

    private Unbinder unbinder;

    public static FotaProgressDialog newInstance(String deviceName) {
        FotaProgressDialog frag = new FotaProgressDialog();
        frag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent);
        Bundle args = new Bundle();
        args.putString("deviceName", deviceName);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bottom_dialog_box);
        getDialog().setCanceledOnTouchOutside(false);
        // Both cancel paths are off, so only dismiss closes this dialog.
        getDialog().setCancelable(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fota_progress_dialog_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The resource string is the format pattern and the device name its argument; a pattern
        // with one %s and the name "Kitchen" puts "Kitchen" there, and a null name prints as
        // "null".
        String msg = String.format(getResources().getString(R.string.fota_progress_msg), getArguments().getString("deviceName"));
        tvProgress.setText(msg);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both bound views; this must run once per binding.
        unbinder.unbind();
        AppLogger.debug("dialog fragment onDestroyView");
    }

}
