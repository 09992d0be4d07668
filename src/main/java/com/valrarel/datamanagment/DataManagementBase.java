/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.valrarel.datamanagment;

public abstract class DataManagementBase {
}
