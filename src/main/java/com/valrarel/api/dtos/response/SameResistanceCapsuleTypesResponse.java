/*
 * Parses a reply whose data object wraps a capsule_types list, and gives callers a copy of that
 * list.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.CapsuleType;

import java.util.ArrayList;
import java.util.List;

public class SameResistanceCapsuleTypesResponse extends BaseResponse {

    public CapsuleTypesData data;

    public static SameResistanceCapsuleTypesResponse fromJson(String data) {
        return ValrarelApp.getGson().fromJson(data, SameResistanceCapsuleTypesResponse.class);
    }

    /**
     * Copies into a new ArrayList, so a caller's edits leave the response untouched. Both data and
     * capsule_types must be non-null, or this throws NullPointerException.
     */
    public ArrayList<CapsuleType> getCapsuleTypes()
    {
        return new ArrayList<>(this.data.capsule_types);
    }

    class CapsuleTypesData {
        List<CapsuleType> capsule_types;
    }

}
