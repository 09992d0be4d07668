/*
 * Binds SliderView's minus, plus and slider fields to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.valrarel.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class SliderView_ViewBinding implements Unbinder {
    private SliderView target;

    public SliderView_ViewBinding(SliderView target) {
        this(target, target);
    }

    public SliderView_ViewBinding(SliderView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.minus = Utils.findRequiredViewAsType(source, R.id.minus_btn, "field 'minus'", ImageView.class);
        target.plus = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plus'", ImageView.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", CustomSeekBar.class);
    }

    @Override
    public void unbind() {
        SliderView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minus = null;
        target.plus = null;
        target.slider = null;
    }
}
