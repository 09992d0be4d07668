/*
 * Immutable holder of a slot's speed values and its movable flag.
 */
package com.valrarel.models

class CapsuleSpeedInfo(
    val slotId: Int,
    val absoluteSpeed: Float,
    val speed: Float,
    val isMovable: Boolean,
)
