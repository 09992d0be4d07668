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
        // Uses the toolbar itself as source, because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public CustomToolbar_ViewBinding(CustomToolbar target, View source) {
        this.target = target;
        target.leftText = Utils.c(source, R.id.left_txt, "field 'leftText'", TypeFaceButton.class);
        target.root = Utils.c(source, R.id.root, "field 'root'", LinearLayout.class);
        target.leftIcon = Utils.c(source, R.id.left_icon, "field 'leftIcon'", ImageButton.class);
        target.centerText = Utils.c(source, R.id.center_txt, "field 'centerText'", TypeFaceTextView.class);
        target.centerView = Utils.c(source, R.id.center_view, "field 'centerView'", TypeFaceEditText.class);
        target.rightIcon = Utils.c(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.rightButton = Utils.c(source, R.id.rigth_txt, "field 'rightButton'", TypeFaceButton.class);
        target.centerLogo = Utils.c(source, R.id.cetner_logo, "field 'centerLogo'", ImageView.class);
        target.bottomImage = Utils.c(source, R.id.center_sub_text, "field 'bottomImage'", ImageView.class);
        target.bottomSubTitle = Utils.c(source, R.id.center_sub_txt, "field 'bottomSubTitle'", TypeFaceTextView.class);
        target.vCenterParent = Utils.c(source, R.id.center_layout, "field 'vCenterParent'", RelativeLayout.class);
        target.leftLayout = Utils.c(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
        target.rightLayout = Utils.c(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
        target.leftTvAndIcon = Utils.c(source, R.id.left_content, "field 'leftTvAndIcon'", TypeFaceTextView.class);
        target.rightText = Utils.c(source, R.id.rightTxt, "field 'rightText'", TextView.class);
        target.rightTextContainer = Utils.c(source, R.id.rightTxtLayout, "field 'rightTextContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        CustomToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, CustomToolbar methods other than setEnabled throw on these null fields.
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
