/*
 * Declares an empty class with no fields or methods.
 */
package com.valrarel.models;

public class ShcedulerAndIntervalModel {
}
