/*
 * Empty abstract type with no members; it cannot be instantiated directly.
 */
package com.valrarel.wifi;

public abstract class WifiApStateHolder
{
}
