/*
 * Carries a valrarel index plus, depending on the constructor, either a ValrarelBox or a name
 * string. The one not supplied stays null.
 */
package com.valrarel.otto.events;

import com.valrarel.models.ValrarelBox;

public class ValrarelSelectedEvent {
    int valrarelIndex;
    ValrarelBox valrarelBox;
    String moddoName;


    /**
     * Index only: getValrarelBox and getValrarelName both return null.
     */
    public ValrarelSelectedEvent(int valrarelIndex) {
        this.valrarelIndex = valrarelIndex;
    }

    public ValrarelBox getValrarelBox() {
        return valrarelBox;
    }

    public int getValrarelIndex() {
        return valrarelIndex;
    }

    /**
     * Returns moddoName, which only the string constructor sets.
     */
    public String getValrarelName() {
        return moddoName;
    }

    public ValrarelSelectedEvent(int valrarelIndex, String moddoName) {

        this.valrarelIndex = valrarelIndex;
        this.moddoName = moddoName;
    }

    public ValrarelSelectedEvent(int valrarelIndex, ValrarelBox valrarelBox) {
        this.valrarelIndex = valrarelIndex;
        this.valrarelBox = valrarelBox;
    }
}
