/*
 * Image view exposing one of seven custom drawable states chosen by an integer, so a selector
 * drawable can swap art per state. The integer comes from the image_state XML attribute or from
 * setState, and onCreateDrawableState turns it into the matching state attribute.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valrarel.R;

public class ImageViewState extends AppCompatImageView {

  private static final int[] IMAGE_STATE_DEFAULT = {R.attr.image_state_default};
  private static final int[] IMAGE_STATE0 = {R.attr.image_state0};
  private static final int[] IMAGE_STATE1 = {R.attr.image_state1};
  private static final int[] IMAGE_STATE2 = {R.attr.image_state2};
  private static final int[] IMAGE_STATE3 = {R.attr.image_state3};
  private static final int[] IMAGE_STATE4 = {R.attr.image_state4};
  private static final int[] IMAGE_STATE5 = {R.attr.image_state5};

  /**
   * Only 0 to 5 have their own state; any other value selects image_state_default.
   */
  private int state;

  /**
   * Skips attribute reading, so state starts at 0 and image_state0 applies.
   */
  public ImageViewState(Context context) {
    super(context);
  }

  public ImageViewState(Context context, AttributeSet attrs) {
    super(context, attrs);
    getAttr(context, attrs);
  }

  public ImageViewState(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    getAttr(context, attrs);
  }

  private void getAttr(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageState);

    // -1 when the attribute is absent, which selects image_state_default.
    state = a.getInteger(R.styleable.ImageState_image_state, -1);
    a.recycle();
  }

  public int getState() {
    return state;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot, since exactly one custom state is merged in every case.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    switch (state) {
      case 0:
        mergeDrawableStates(drawableState, IMAGE_STATE0);
        break;
      case 1:
        mergeDrawableStates(drawableState, IMAGE_STATE1);
        break;
      case 2:
        mergeDrawableStates(drawableState, IMAGE_STATE2);
        break;
      case 3:
        mergeDrawableStates(drawableState, IMAGE_STATE3);
        break;
      case 4:
        mergeDrawableStates(drawableState, IMAGE_STATE4);
        break;
      case 5:
        mergeDrawableStates(drawableState, IMAGE_STATE5);
        break;
      default:
        mergeDrawableStates(drawableState, IMAGE_STATE_DEFAULT);
        break;
    }

    return drawableState;
  }

  public void setState(int state) {
    // Makes the view visible and stores the value at once, but refreshes the drawable 70 ms later
    // on the UI thread; getState sees the new value before the drawable changes.
    setVisibility(View.VISIBLE);
    this.state = state;
    postDelayed(new Runnable() {
      @Override
      public void run() {
        refreshDrawableState();
      }
    }, 70);
  }
}
