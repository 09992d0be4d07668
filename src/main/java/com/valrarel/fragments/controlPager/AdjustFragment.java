/*
 * Shows four capsule sliders for the current box and keeps them in step with the app's event bus.
 * onCreateView binds the views, builds slidersArray in a fixed order, and fills each slider from
 * the current box's capsule settings after that slider's next layout pass. SliderChangedEvent
 * moves the slider whose color matches the event to a step from 0 to 4. SlideStoppedEvent is
 * passed on as another bus event, and ValrarelSelectedEvent reloads the sliders from the newly
 * current settings. The views must be bound before slidersArray is built, because initSlidersArray
 * reads the bound fields.
 */
package com.valrarel.fragments.controlPager;

import Logger.AppLogger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrarel.R;
import com.valrarel.datamanagment.Me;
import com.valrarel.fragments.BaseFragment;
import com.valrarel.models.SettingDto;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.EditBoxEvent;
import com.valrarel.otto.events.ValrarelSelectedEvent;
import com.valrarel.otto.events.SetFanSpeedsEvent;
import com.valrarel.otto.events.SlideStoppedEvent;
import com.valrarel.otto.events.SliderChangedEvent;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.SliderView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AdjustFragment extends BaseFragment {

    @BindView(R.id.capsule1Seekbar)
    SliderView capsule1Slider;
    @BindView(R.id.capsule2Seekbar)
    SliderView capsule2Slider;
    @BindView(R.id.capsule3Seekbar)
    SliderView capsule3Slider;
    @BindView(R.id.capsule4Seekbar)
    SliderView capsule4Slider;

    /**
     * Slider order shared by the color lookup, isValueSelected and setUpSliders; the capsule at
     * position i of the settings list goes to the slider at position i.
     */
    ArrayList<SliderView> slidersArray = new ArrayList<>();

    /**
     * Scans the first four sliders and returns the first one whose color equals the given one, or
     * null if none does; it assumes the array has been built.
     */
    private SliderView findSliderByColor(int color) {
        for (int i = 0; i < 4; i++) {
            if (slidersArray.get(i).getColor() == color) {
                return slidersArray.get(i);
            }
        }
        return null;
    }

    private void initSlidersArray() {
        // Clearing first matters because this runs in both onCreateView and onStart; without it
        // the list would grow to eight entries and the later copies would be ignored by the fixed
        // four-slot checks.
        slidersArray.clear();
        capsule1Slider.setIndex(0);
        capsule2Slider.setIndex(1);
        // The third and fourth sliders get indices 3 and 2, so a slider's index is not always its
        // position in slidersArray.
        capsule3Slider.setIndex(3);
        capsule4Slider.setIndex(2);
        slidersArray.add(capsule1Slider);
        slidersArray.add(capsule2Slider);
        slidersArray.add(capsule3Slider);
        slidersArray.add(capsule4Slider);
    }

    /**
     * Every slider gets the theme's text color for its plus and minus marks, but only enabled
     * sliders get the highlight color.
     */
    private void updateAppSkin() {
        for (SliderView s : slidersArray) {
            s.setPlusMinusColor(mAppTheme.getMainTextColor());
            if (s.isEnabled()) {
                s.setBarHighlightColor();
            }
        }
    }

    @Subscribe
    public void SlideStopped(SlideStoppedEvent event) {
        LogIt.writeToLog("" + event.getValue());
        // MAIN_CONFIG sliders ask for the fan speeds to be set; any other slider type posts an
        // edit event instead, and both carry an empty string.
        if (event.getType().equals(SliderView.SliderType.MAIN_CONFIG)) {
            AppBus.getBus().post(new SetFanSpeedsEvent(""));
        } else {
            AppBus.getBus().post(new EditBoxEvent(""));
        }
    }

    @Subscribe
    public void SliderChanged(SliderChangedEvent event) {
        LogIt.writeToLog(event.toString());
        SliderView slider = findSliderByColor(event.getColor());
        if (slider != null) {
            // The percent is bucketed by 25 and shifted up by one, with the two ends pinned: 0
            // gives 0, 24 gives 1, 30 gives 2, 75 and 99 give 4, and 100 gives 4 instead of the 5
            // the formula would give.
            int progress = 1 + (event.getValue() / 25);
            if (event.getValue() == 100) {
                progress = 4;
            }
            if (event.getValue() == 0) {
                progress = 0;
            }
            slider.setValue(progress);
        }
    }


    /**
     * Returns the current box's settings only when getData() is non-empty, and null otherwise;
     * every caller here checks for null before setting up sliders.
     */
    public List<SettingDto> getCapsules() {
        if (Me.getMe().getData().length > 0) {
            return Me.getMe().getCurrentValrarel().getSettings();
        }
        return null;
    }

    public ArrayList<SliderView> getSliders() {
        return slidersArray;
    }

    /**
     * True as soon as any of the four sliders has progress above zero, checked in list order.
     */
    public boolean isValueSelected() {
        if (slidersArray.get(0).getProgress() > 0) {
            return true;
        } else if (slidersArray.get(1).getProgress() > 0) {
            return true;
        } else if (slidersArray.get(2).getProgress() > 0) {
            return true;
        } else if (slidersArray.get(3).getProgress() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adjust, container, false);
        ButterKnife.bind(this, view);
        // Must run after binding, since it reads the slider fields filled by ButterKnife.
        initSlidersArray();
        List<SettingDto> capsules = getCapsules();
        if (capsules != null) {
            setUpSliders(capsules);
        }
        updateAppSkin();
        AppLogger.logError("AdjustFragment onCreateView");
        return view;
    }

    @Subscribe
    public void onValrarelSelected(ValrarelSelectedEvent event) {
        // Reapplies the settings of the box that is now current to the sliders that already exist;
        // each call queues a new set of one-shot layout listeners.
        List<SettingDto> capsules = getCapsules();
        if (capsules != null) {
            setUpSliders(capsules);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logError("AdjustFragment onStart");
        // Rebuilds the list from the bound fields in the same order, so it stays correct when the
        // fragment restarts without recreating its view.
        initSlidersArray();
    }

    public void resetSeekbars() {
    }

    public void setUpSliders(List<SettingDto> capsules) {

        AppLogger.logError("setUpSliders");
        // Stops at the shorter of the two lists, so extra settings are ignored and extra sliders
        // keep their current state.
        for (int i = 0; i < capsules.size() && i < slidersArray.size(); i++) {
            final SliderView slider = slidersArray.get(i);
            final int capsuleIndex = i;
            // Setup waits for the slider's next global layout, so the slider has been laid out
            // before its color and progress are applied.
            slider.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the setup runs once per setUpSliders
                    // call and not on every later layout.
                    slider.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A capsule counts as present only when both its title and its color are
                    // non-null; otherwise the slider gets the disabled colors.
                    if (capsules.get(capsuleIndex).getCapsule_info().getTitle() != null &&
                            capsules.get(capsuleIndex).getCapsule_info().getColor() != null) {
                        // setEnabledListener is off while enabled state, colors and progress are
                        // applied, and is turned back on in both branches.
                        slider.setEnabledListener(false);
                        if (capsules.get(capsuleIndex).isFanSliderMovable()) {
                            slider.setEnabled(true);
                        } else {
                            slider.setEnabled(false);
                        }

                        slider.setColor(HelperUtils.parseColor(capsules.get(capsuleIndex).getCapsule_info().getColor()));
                        slider.setBarHighlightColor(HelperUtils.parseColor(capsules.get(capsuleIndex).getCapsule_info().getColor()));

                        // The slider progress is taken from the capsule's absolute fan speed
                        // percent.
                        slider.setProgress(capsules.get(capsuleIndex).getFanSpeedAbsolutePercent());
                        slider.setEnabledListener(true);
                    } else {
                        slider.setDisabledColors();
                        slider.setEnabledListener(true);
                    }
                }
            });

        }
    }
}
