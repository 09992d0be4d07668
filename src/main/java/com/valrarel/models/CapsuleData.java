/*
 * Snapshot of one capsule slot: version, remaining fragrance and manual usage percentages, digital
 * flag, title, slot, type code and device key. The single constructor sets every field, and the
 * class has getters only, with no setters.
 */
package com.valrarel.models;

import java.io.Serializable;

public class CapsuleData implements Serializable {
    private int valrarelVersion;
    /**
     * The boxed Integer fields can be null, unlike the primitive int fields, so callers must check
     * them before unboxing.
     */
    private Integer fragranceLeftPercent;
    private Integer slotManualUsagePercent;
    private boolean isDigital;
    private String title;
    private int slotId;
    private boolean userSetCapsuleManualType;
    private Integer capsuleTypeCode;
    private int deviceKey;

    /**
     * Argument order matters here. Several parameters share types (three ints, three Integers, two
     * booleans), so swapped arguments still compile and silently store wrong values.
     */
    public CapsuleData(int valrarelVersion, Integer fragranceLeftPercent, Integer slotManualUsagePercent, boolean isDigital, String title, int slotId, boolean userSetCapsuleManualType, Integer capsuleTypeCode, int deviceKey) {
        this.valrarelVersion = valrarelVersion;
        this.fragranceLeftPercent = fragranceLeftPercent;
        this.slotManualUsagePercent = slotManualUsagePercent;
        this.isDigital = isDigital;
        this.title = title;
        this.slotId = slotId;
        this.userSetCapsuleManualType = userSetCapsuleManualType;
        this.capsuleTypeCode = capsuleTypeCode;
        this.deviceKey = deviceKey;
    }

    public Integer getCapsuleTypeCode() {
        return capsuleTypeCode;
    }

    public int getDeviceKey() {
        return deviceKey;
    }

    public Integer getFragranceLeftPercent() {
        return fragranceLeftPercent;
    }

    public int getValrarelVersion() {
        return valrarelVersion;
    }

    public int getSlotId() {
        return slotId;
    }

    public Integer getSlotManualUsagePercent() {
        return slotManualUsagePercent;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDigital() {
        return isDigital;
    }

    public boolean isUserSetCapsuleManualType() {
        return userSetCapsuleManualType;
    }
}
