/*
 * Uppercases the first character and keeps the rest unchanged; an empty string throws.
 */
@file:JvmName("StringExtensions")

package com.valrarel.utilities

fun String.capitalizeSentence(): String {
    return "${this[0].uppercaseChar()}${subSequence(1, length)}"
}
