/*
 * Groups int constants for capsule codes under a source-only annotation, which is discarded at
 * compile time.
 */
package com.valrarel.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CapsuleCode {
    int AUTOMATIC = -1;
    int EMPTY = 0;
    int NOT_RECOGNIZED = 1;
    int AIR_CAPSULE = 91;
}
