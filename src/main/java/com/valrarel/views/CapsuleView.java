/*
 * Shows a capsule as a ring drawn around a name label, with an optional curved code label.
 * initView inflates the layout and binds the children with ButterKnife. Callers then set the name,
 * either directly or from a slot in the current settings, along with the code and a ring colour.
 * setRingColor builds an oval GradientDrawable sized in dp and converted through a density scale
 * that is computed once and cached.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.SettingDto;
import com.valrarel.themes.ValrarelTheme;

public class CapsuleView extends RelativeLayout {

    public String capsuleID;
    public String capsuleName;
    public int ringColor;
    @BindView(R.id.capsule_ring)
    ImageView capsuleRing;
    @BindView(R.id.tv_capsule_name)
    TextView tvCapsuleName;
    @BindView(R.id.capsuleType)
    View capsuleType;
    @BindView(R.id.ctv_capsule_code)
    CurvedTextView ctvCapsuleCode;

    public CapsuleView(Context context) {
        super(context);
        initView();
    }

    public CapsuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CapsuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_capsule_view, this);
        ButterKnife.bind(this);
    }
    public float dpToPx(float dipValue) {
        return dipValue * getScale();
    }

    /**
     * Zero marks the scale as not yet computed.
     */
    private float scale = 0;

    private float getScale() {
        if (scale == 0) {
            final float densityDpi = getResources().getDisplayMetrics().densityDpi;
            // The division is in float: a densityDpi of 480 over the default 160 gives 3, so 10 dp
            // becomes 30 px.
            this.scale = densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        }

        return scale;
    }

    public void setCapsuleCode(String code) {
        ctvCapsuleCode.setVisibility(VISIBLE);
        // The code is inserted into the R.string.no_d format string from the application's
        // resources.
        ctvCapsuleCode.setText(ValrarelApp.getSharedInstance().getString(R.string.no_d, code));
    }



    public void setCapsuleName(String capsuleName) {
        // Spaces and hyphens both become line breaks, so "Day-Time Mix" is shown on three lines.
        String capsuleNameText = capsuleName.replaceAll(" ", "\n").replaceAll("-", "\n");
        tvCapsuleName.setText(capsuleNameText);
    }

    public void setCapsuleName(int slotIndex) {
        // Reads the slot only when getData() has at least one entry. A null setting, capsule info
        // or title leaves the label unchanged.
        if(Me.getMe().getData().length>0) {
            SettingDto setting = Me.getMe().getCurrentValrarel().getSettings().get(slotIndex);
            if (setting != null && setting.getCapsule_info() != null && setting.getCapsule_info().getTitle() != null) {
                String capsuleNameText = setting.getCapsule_info().getTitle().replaceAll(" ", "\n").replaceAll("-", "\n");
                tvCapsuleName.setText(capsuleNameText);
            }
        }
    }

    public void setRingColor(int ringColor, boolean isSelected, int size) {

        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ringColor);

        shape.setShape(GradientDrawable.OVAL);

        // In both branches the fill is the theme's main background colour, which overrides the
        // ringColor fill set above. Only the 10 dp stroke differs: ring colour when selected and
        // white otherwise.
        if (isSelected) {
            shape.setStroke((int) dpToPx(10f), ringColor);
            shape.setColor(ValrarelTheme.instance.getAppMainBgColor());
        } else {
            shape.setStroke((int) dpToPx(10f), Color.WHITE);
            shape.setColor(ValrarelTheme.instance.getAppMainBgColor());
        }

        // size is in dp and converted the same way, so the oval's intrinsic size scales with
        // screen density.
        shape.setSize((int) dpToPx(size), (int) dpToPx(size));

        capsuleRing.setImageDrawable(shape);

    }
}
