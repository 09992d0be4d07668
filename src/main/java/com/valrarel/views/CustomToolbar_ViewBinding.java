/*
 * Binds each of CustomToolbar's sixteen view fields to the view with the matching id inside a
 * source view, and clears them again on unbind. The constructor fails if any id is absent or its
 * view has the wrong type, so the layout must contain all sixteen views. A non-null target marks
 * the bindings as live, which lets unbind run only once.
 */
package com.valrarel.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class CustomToolbar_ViewBinding implements Unbinder {
    private CustomToolbar target;

    @UiThread
    public CustomToolbar_ViewBinding(CustomToolbar target) {
        // The toolbar is its own source, since its views are inflated into it.
        this(target, target);
    }

    @UiThread
    public CustomToolbar_ViewBinding(CustomToolbar target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or its view is not of the given class; the
        // quoted description names the field in that error.
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_bt_toolbar_action, "field 'leftText'", TypeFaceButton.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_ib_toolbar_action, "field 'leftIcon'", ImageButton.class);
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_tv_screen_title, "field 'centerText'", TypeFaceTextView.class);
        target.centerView = Utils.findRequiredViewAsType(source, R.id.center_et_screen_title, "field 'centerView'", TypeFaceEditText.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_iv_back_action, "field 'rightIcon'", ImageView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", TypeFaceButton.class);
        target.centerLogo = Utils.findRequiredViewAsType(source, R.id.center_logo, "field 'centerLogo'", ImageView.class);
        target.bottomImage = Utils.findRequiredViewAsType(source, R.id.bottom_logo, "field 'bottomImage'", ImageView.class);
        target.bottomSubTitle = Utils.findRequiredViewAsType(source, R.id.bottom_sub_title, "field 'bottomSubTitle'", TypeFaceTextView.class);
        target.vCenterParent = Utils.findRequiredViewAsType(source, R.id.v_center_parent, "field 'vCenterParent'", RelativeLayout.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        target.leftTvAndIcon = Utils.findRequiredViewAsType(source, R.id.left_tv_and_icon, "field 'leftTvAndIcon'", TypeFaceTextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.rightTextContainer = Utils.findRequiredViewAsType(source, R.id.right_text_container, "field 'rightTextContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling this.target first makes a second unbind throw instead of
        // clearing twice.
        CustomToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the toolbar's view fields are null; setEnabled is the toolbar
        // method that checks for that before using them.
        target.leftText = null;
        target.root = null;
        target.leftIcon = null;
        target.centerText = null;
        target.centerView = null;
        target.rightIcon = null;
        target.rightButton = null;
        target.centerLogo = null;
        target.bottomImage = null;
        target.bottomSubTitle = null;
        target.vCenterParent = null;
        target.leftLayout= null;
        target.rightLayout = null;
        target.leftTvAndIcon = null;
        target.rightText = null;
        target.rightTextContainer = null;
    }
}
