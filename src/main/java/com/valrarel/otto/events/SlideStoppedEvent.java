package com.valrarel.otto.events;

import com.valrarel.views.SliderView;

/**
 * Posted once when a drag on a slider ends, with the value it stopped at, the slider's color and
 * its type.
 */
public class SlideStoppedEvent {
    private int value;
    private int color;
    private SliderView.SliderType type;

    public SlideStoppedEvent(int value, int color, SliderView.SliderType type) {
        this.value = value;
        this.color = color;
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public SliderView.SliderType getType() {
        return type;
    }
}
