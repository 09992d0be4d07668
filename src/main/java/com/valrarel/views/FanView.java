/*
 * Tile for one capsule slot that draws a fan-power ring tinted in the capsule colour, with a label
 * that shows either the capsule name or its fragrance percentage. The layout is inflated once
 * through data binding and also bound with ButterKnife, each supplying different views.
 * setPowerValue maps a raw power number to a FanPower level and redraws;
 * setCapsuleDisplayInformation stores the percentage, picks the visible label and redraws, and
 * below 20% the drawn level is capped at the lowest ring.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.databinding.CustomFanViewBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.SettingDto;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;

public class FanView extends RelativeLayout {
  @BindView(R.id.ivFanState)
  ImageViewState ivFanState;
  @BindView(R.id.capsule_name)
  TextView tvCapsuleName;
  @BindView(R.id.ivCircleBase)
  ImageView ivCircleBase;
  @BindView(R.id.tv_capsule_percent)
  TypeFaceTextView tvCapsulePercent;
  @BindView(R.id.ll_capsule_info)
  View llCapsuleInfo;

  private CustomFanViewBinding binding;
  /**
   * Raw value from setPowerValue; fanPower holds its mapped level and is null until the first
   * call.
   */
  private int power;
  private FanPower fanPower;
  private int index;
  /**
   * Last fragrance percentage, or null when unknown; read by adjustPowerToFragrancePercent.
   */
  Integer percentage;

  public enum FanPower {
    OFF,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
  }

  public FanView(Context context) {
    super(context);
    initView();
  }

  public FanView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public FanView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  // Below 20% fragrance, any running fan is reduced to the lowest power.
  private FanPower adjustPowerToFragrancePercent(FanPower fanPower) {
    // A null percentage means no cap. Example: FOUR at 15% returns ONE, at 20% stays FOUR; OFF
    // always stays OFF.
    if (fanPower != FanPower.OFF && percentage != null && percentage < 20) {
      return FanPower.ONE;
    }
    return fanPower;
  }

  private void initView() {
    // The generated binding inflates and attaches the layout; ButterKnife.bind then finds its
    // other views in the same tree.
    binding = CustomFanViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

    ButterKnife.bind(this);

    ivCircleBase.setImageResource(R.drawable.circle_base);
  }

  private void setFanPower(FanPower fanPower) {
    // Draws from the field, not the parameter, and does nothing until setPowerValue has set a
    // level.
    if (this.fanPower == null) return;

    switch (adjustPowerToFragrancePercent(this.fanPower)) {
      case FIVE:
        ivFanState.setImageResource(R.drawable.circle_power_five);
        break;
      case FOUR:
        ivFanState.setImageResource(R.drawable.circle_power_four);
        break;
      case THREE:
        ivFanState.setImageResource(R.drawable.circle_power_three);
        break;
      case TWO:
        ivFanState.setImageResource(R.drawable.circle_power_two);
        break;
      case ONE:
        ivFanState.setImageResource(R.drawable.circle_power_one);
        break;
      case OFF:
        // OFF clears the image instead of drawing a ring.
        ivFanState.setImageDrawable(null);
        break;
      default:
        ivFanState.setImageResource(android.R.color.transparent);
        break;
    }

    postInvalidate();
  }

  private void setTextColor(int color) {
    // Labels get HelperUtils.contrastColor of the capsule colour, not the colour itself.
    color = HelperUtils.contrastColor(color);
    tvCapsulePercent.setTextColor(color);
    tvCapsuleName.setTextColor(color);
  }

  public FanPower getFanPower() {
    return fanPower;
  }

  public int getIndex() {
    return index;
  }

  public Integer getPercentage() {
    return percentage;
  }

  public int getPowerValue() {
    return power;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public void setCapsuleActive(boolean capsuleActive) {
    binding.vCapsuleBg.setSelected(capsuleActive);
  }

  // Tints the fan icon with the capsule color, or hides it when there is no color.
  public FanView setCapsuleColor(String capsuleColor) {
    if (capsuleColor != null) {
      int color;
      ivFanState.setVisibility(VISIBLE);
      color = HelperUtils.parseColor(capsuleColor);
      // SRC_ATOP keeps the icon's shape and alpha while replacing its colours with the capsule
      // colour.
      ivFanState.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      setTextColor(color);
    } else {
      ivFanState.setVisibility(INVISIBLE);
    }
    // Returns this so calls can be chained.
    return this;
  }

  public void setCapsuleDisplayInformation(boolean capsuleActive,
                                           Integer fragrancePercentage,
                                           boolean isFragranceVisible) {
    percentage = fragrancePercentage;

    // Null shows the fragrance_percent_unknown text instead of a number.
    tvCapsulePercent.setText(
        fragrancePercentage != null
            ? getContext().getString(R.string.percent_format, fragrancePercentage)
            : getContext().getString(R.string.fragrance_percent_unknown));

    // Below 20% the percentage label replaces the name; null or 20 and up shows the name.
    if (fragrancePercentage != null && fragrancePercentage < 20) {
      setCapsulePercentageVisible();
    } else {
      setCapsuleNameVisible();
    }

    // Redraws after percentage is stored, so the 20% cap reflects the new value.
    setFanPower(fanPower);
  }

  public void setCapsuleName(String name) {
    tvCapsuleName.setText(name);
  }

  public void setCapsuleNameVisible() {
    tvCapsulePercent.setVisibility(INVISIBLE);
    tvCapsuleName.setVisibility(VISIBLE);
  }

  public void setCapsulePercentageVisible() {
    tvCapsuleName.setVisibility(INVISIBLE);
    tvCapsulePercent.setVisibility(VISIBLE);
  }

  public void setOnFanClickListener(View.OnClickListener listener) {
    llCapsuleInfo.setOnClickListener(listener);
  }

  public void setOnLongClick(View.OnLongClickListener listener) {
    llCapsuleInfo.setOnLongClickListener(listener);
  }

  public void setPowerValue(int powerValue) {
    power = powerValue;
    LogIt.writeToLog("@@ FanView @@ setPowerValue >> " + powerValue);
    // 0 to 4 map to ONE to FIVE; any other value, such as -1 or 5, means OFF. Example: 2 gives
    // THREE.
    switch (power) {
      case 0:
        fanPower = FanPower.ONE;
        break;
      case 1:
        fanPower = FanPower.TWO;
        break;
      case 2:
        fanPower = FanPower.THREE;
        break;
      case 3:
        fanPower = FanPower.FOUR;
        break;
      case 4:
        fanPower = FanPower.FIVE;
        break;
      default:
        fanPower = FanPower.OFF;
        break;
    }

    setFanPower(fanPower);
  }

  public void setTvCapsuleName(int index) {
    // The index is stored and the name looked up only when Me.getMe().getData() is non-empty.
    int length = Me.getMe().getData().length;

    if (length > 0) {
      this.index = index;

      SettingDto setting = Me.getMe().getCurrentValrarel().getSettings().get(index);

      // The name is left unchanged if the setting, its capsule info or its title is null.
      if (setting != null) {
        if (setting.getCapsule_info() != null) {
          if (setting.getCapsule_info().getTitle() != null) {
            setCapsuleName(setting.getCapsule_info().getTitle());
          }
        }
      }
    }
  }
}
