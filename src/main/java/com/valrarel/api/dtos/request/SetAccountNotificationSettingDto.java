/*
 * Request body that changes one notification category. The constructor places the single
 * NotificationItem into the field that matches the NotificationType and leaves the other three
 * null.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.api.dtos.subs.NotificationItem;
import com.valrarel.enums.NotificationType;

public class SetAccountNotificationSettingDto extends BaseDTO {
    public String token;
    /**
     * At most one of these four is non-null per instance, chosen by the constructor's type
     * argument.
     */
    private NotificationItem global = null;
    private NotificationItem about = null;
    private NotificationItem updates = null;
    private NotificationItem offers = null;

    public SetAccountNotificationSettingDto(String token, NotificationItem item, NotificationType type) {
        this.token = token;
        // For example, type OFFERS stores item in offers while global, about and updates stay
        // null. A null type throws NullPointerException at this switch.
        switch (type) {
            case ABOUT:
                this.about = item;
                break;
            case GLOBAL:
                this.global = item;
                break;
            case OFFERS:
                this.offers = item;
                break;
            case UPDATES:
                this.updates = item;
                break;
            // Any other enum constant leaves all four items null, so the body carries only the
            // token.
            default:
                break;
        }
    }

    /**
     * Replaces the token after construction; the chosen notification item is unchanged.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
