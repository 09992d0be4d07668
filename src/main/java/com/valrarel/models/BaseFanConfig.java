/*
 * Serializable holder that pairs a capsule type code with a slot ID. Camel-case and underscore
 * accessor spellings read and write the same two fields.
 */
package com.valrarel.models;

import java.io.Serializable;

/** A model only containing the CT code and slot ID. */
public class BaseFanConfig implements Serializable {

  private Integer capsule_type_code;
  private Integer slot_id;

  public Integer getCapsuleTypeCode() {
    return capsule_type_code;
  }

  /**
   * Both getter spellings return the same field. slot_id has no underscore setter, only setSlotId.
   */
  public Integer getCapsule_type_code() {
    return capsule_type_code;
  }

  public Integer getSlotId() {
    return slot_id;
  }

  public Integer getSlot_id() {
    return slot_id;
  }

  public void setCapsuleTypeCode(Integer capsule_type_code) {
    this.capsule_type_code = capsule_type_code;
  }

  public void setCapsule_type_code(Integer capsule_type_code) {
    this.capsule_type_code = capsule_type_code;
  }

  public void setSlotId(Integer slot_id) {
    this.slot_id = slot_id;
  }

  public BaseFanConfig() {}

  /**
   * Copies the slot and code from the given SettingDto, so a null argument throws
   * NullPointerException.
   */
  public BaseFanConfig(SettingDto settingDto) {
    this.slot_id = settingDto.getSlotId();
    this.capsule_type_code = settingDto.getCapsuleTypeCode();
  }
}
