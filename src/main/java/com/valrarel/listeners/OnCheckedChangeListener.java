/*
 * Reports a toggle change for one notification type at one destination, together with its new
 * checked state.
 */
package com.valrarel.listeners;

import com.valrarel.enums.NotificationDestinationType;
import com.valrarel.enums.NotificationType;

public interface OnCheckedChangeListener {

    void OnCheckedChange(NotificationType type,NotificationDestinationType destination,boolean isChecked);
}
