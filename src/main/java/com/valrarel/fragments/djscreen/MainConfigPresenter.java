package com.valrarel.fragments.djscreen;

import Logger.AppLogger;

import com.valrarel.enums.ValrarelMode;
import com.valrarel.models.CapsuleSpeedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns capsule speed data and user settings into per-capsule fan values. It keeps no state of its
 * own.
 */
class MainConfigPresenter {


    /**
     * distanceRatio is scaled as a percentage of maxVolume and rounded to the nearest int. For
     * example, 50 with a maxVolume of 80 gives 50 * 0.8 = 40, and 33 with 80 gives 26.4, which
     * rounds to 26.
     */
    public int getCapsuleFanVolumeRatio(float distanceRatio, float maxVolume) {
        return Math.round(distanceRatio * (maxVolume / 100f));
    }

    /**
     * Returns the fan speed of every capsule depending on the current mode
     *
     * @param deviceSlotCapsules   The actual device slot capsules with the slot number and absolute speed value.
     * @param maxSpeed             The speed given to every movable capsule in purifier mode.
     * @param currentMode          The current app mode. If in purifier, every movable capsule gets maxSpeed, otherwise its absoluteSpeed
     * @return Speed of each capsule in a list, 0 for capsules that are not movable.
     */
    @SuppressWarnings("Convert2streamapi")
    public List<Integer> getFansPercentage(List<CapsuleSpeedInfo> deviceSlotCapsules, int maxSpeed, ValrarelMode currentMode) {
        // One entry per input capsule, in input order. An empty input gives an empty list.
        List<Integer> ratioAdjustedCapsulesFanSpeed = new ArrayList<>();
        for (CapsuleSpeedInfo capsule : deviceSlotCapsules) {

            float speed = 0;
            if (capsule.isMovable()) {
                // Purifier mode ignores each capsule's own speed. Any fraction from the absolute
                // speed is truncated by the int cast.
                speed = currentMode.isPurifier() ? maxSpeed : capsule.getAbsoluteSpeed();
            }

            ratioAdjustedCapsulesFanSpeed.add((int) speed);
        }
        AppLogger.e("ratioAdjustedCapsulesFanSpeed %s", ratioAdjustedCapsulesFanSpeed);
        return ratioAdjustedCapsulesFanSpeed;
    }

    /**
     * Returns an array of every capsule corresponding relative fan speed depending on the highest speed found in the capsule set and the maximum available speed set by the user
     *
     * @param deviceSlotCapsules   The actual device slot capsules with the slot number and speed value to calculate relative speed from.
     * @param maxSpeedForAllCapsules             The maximum speed for all the capsules combined.
     * @param configSpeedSelectedByUser       The selected maximum speed set by the user.
     * @param  currentMode current app mode
     * @return Percentage of each capsule speed in an array based on max speed value.
     */
    @SuppressWarnings("Convert2streamapi")
    public List<Integer> getFansPercentageByFanSpeed(List<CapsuleSpeedInfo> deviceSlotCapsules, int maxSpeedForAllCapsules, int configSpeedSelectedByUser, ValrarelMode currentMode) {
        // This starts at -1, so the first movable capsule always becomes the maximum, even with
        // speed 0. On ties, the earliest capsule wins because the comparison is strict.
        float modeSpeed = -1;
        int maxCapsuleSlotId = -1;
        //Get max speed of the capsules configuration
        for (CapsuleSpeedInfo capsule : deviceSlotCapsules) {
            if (capsule.isMovable()) {
                float speed = capsule.getSpeed();
                if (speed > modeSpeed) {
                    modeSpeed = speed;
                    maxCapsuleSlotId = capsule.getSlotId();
                }
            }
        }

        List<Integer> ratioAdjustedCapsulesFanSpeed = new ArrayList<>();
        for (CapsuleSpeedInfo capsule : deviceSlotCapsules) {
            float speed = 0;
            // A user speed of 0 or less leaves every capsule at 0 and also keeps the ratio below
            // from dividing by zero.
            if (capsule.isMovable() && configSpeedSelectedByUser > 0) {
                //For the purifier, we put all capsules to maximum speed,
                // for the diffuser, only the fastest capsule gets the selected speed
                if (currentMode.isPurifier() || maxCapsuleSlotId == capsule.getSlotId()) {
                    speed = configSpeedSelectedByUser;
                } else {
                    if (maxSpeedForAllCapsules == 0) {
                        // With no overall maximum, speed is read as a percentage of the selected
                        // speed. For example, speed 40 and selected 60 give 24.
                        speed = ((capsule.getSpeed() * configSpeedSelectedByUser) / 100);
                    } else {
                        // Scales the absolute speed by selected / overall maximum. For example,
                        // overall 200 and selected 50 give a ratio of 4, so an absolute speed of
                        // 120 becomes 30.
                        float ratio = ((float) maxSpeedForAllCapsules / configSpeedSelectedByUser);
                        speed = capsule.getAbsoluteSpeed() / ratio;
                    }
                }
            }

            ratioAdjustedCapsulesFanSpeed.add((int) speed);
        }
        AppLogger.e("ratioAdjustedCapsulesFanSpeed %s", ratioAdjustedCapsulesFanSpeed);
        return ratioAdjustedCapsulesFanSpeed;
    }


}
