/*
 * Serializable capsule type record, parsed from JSON through the app's shared Gson instance. Its
 * getters substitute defaults for a missing code, color or title. setCode and setTitle return
 * this, so those two calls can be chained.
 */
package com.valrarel.models;

import com.valrarel.ValrarelApp;

import java.io.Serializable;
import java.util.Locale;

public class CapsuleType implements Serializable {

    private String id;
    private Integer code;
    private String color;
    private String title;
    private Integer resistance;
    private Boolean deleted;
    private Integer updated;
    private Integer created;
    /**
     * is_digital has only a getter and is left out of toString.
     */
    private Boolean is_digital;

    /**
     * Leaves code null, so getCode reports -1 for objects built this way.
     */
    public CapsuleType(String title, String color) {
        this.color = color;
        this.title = title;
    }

    /**
     * Uses the shared Gson from ValrarelApp, which fills fields by matching JSON keys to field
     * names such as is_digital.
     */
    public static CapsuleType fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, CapsuleType.class);
    }

    public CapsuleType() {
    }

    public Integer getCode() {
        // A null code becomes -1, and callers comparing codes see -1 as an ordinary value.
        return code == null ? -1 : code;
    }

    public String getColor() {
        // A missing color falls back to a fixed grey hex string.
        return color == null ? "#c3c3c3" : color;
    }

    public Integer getCreated() {
        return created;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getFormatCode() {
        // Zero-pads the raw field to at least three digits, so 7 gives "007" and 1234 stays
        // "1234". Unlike getCode, it does not substitute -1 for null.
        return String.format(Locale.ENGLISH,"%03d", code);
    }

    public String getId() {
        return id;
    }

    public Boolean getIs_digital() {
        return is_digital;
    }

    public Integer getResistance() {
        return resistance;
    }

    public String getTitle() {
        // A null title falls back to the literal "Unknown".
        return title == null ? "Unknown" : title;
    }

    public Integer getUpdated() {
        return updated;
    }

    public CapsuleType setCode(Integer code) {
        this.code = code;
        return this;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResistance(Integer resistance) {
        this.resistance = resistance;
    }

    public CapsuleType setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setUpdated(Integer updated) {
        this.updated = updated;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so nulls appear as null instead of the getter defaults.
        // is_digital is not included.
        return "CapsuleType{" +
                "id='" + id + '\'' +
                ", code=" + code +
                ", color='" + color + '\'' +
                ", title='" + title + '\'' +
                ", resistance=" + resistance +
                ", deleted=" + deleted +
                ", updated=" + updated +
                ", created=" + created +
                '}';
    }
}
