/*
 * Empty abstract class with no fields or methods; it supplies only a type.
 */
package com.valrarel.fragments;

public abstract class BaseFragmentMarker 
{
}
