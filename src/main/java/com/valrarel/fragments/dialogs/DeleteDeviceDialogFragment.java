/*
 * Inflates the delete-device layout into a dialog with a transparent window background that an
 * outside touch does not dismiss. The window is centered on screen. The click handler only reads
 * the id of the clicked view.
 */
package com.valrarel.fragments.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.valrarel.R;

public class DeleteDeviceDialogFragment extends DialogFragment implements View.OnClickListener {

    Button btCancel;
    Button btLogout;
    private int dialogType;
    private String deviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delete_device_dialog, container, false);

        // The gravity set here is replaced below, because the attributes are rewritten with
        // CENTER, so the window ends up centered.
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // The attributes are read, changed and written back, since changing the returned object
        // alone does not re-apply it to the window.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
