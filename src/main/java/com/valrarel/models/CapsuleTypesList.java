package com.valrarel.models;

import java.io.Serializable;
import java.util.List;

public class CapsuleTypesList implements Serializable {

    List<CapsuleType> capsule_types;



    public List<CapsuleType> getCapsuleTypes() {
        return capsule_types;
    }

    /**
     * Linear search that returns the first match or null; a null code or list throws.
     */
    public CapsuleType getTypeByCode(Integer code) {

        for (int index = 0; index < capsule_types.size(); ++index) {
            // Compares int values rather than Integer references; getCode's -1 default keeps a
            // null code from throwing.
            if (capsule_types.get(index).getCode().intValue() == code.intValue()) {
                return capsule_types.get(index);
            }
        }
        return null;
    }

    public void setCapsuleTypes(List<CapsuleType> capsule_types) {
        this.capsule_types = capsule_types;
    }
}
