/*
 * An empty abstract class with no members, which can only serve as a base type.
 */
package com.valrarel.utilities;

public abstract class UtilityBase
{
}
