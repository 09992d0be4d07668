package com.valrarel.notifications.gcm;

/**
 * Empty marker type without members.
 */
public abstract class BaseGcmMarker {
}
