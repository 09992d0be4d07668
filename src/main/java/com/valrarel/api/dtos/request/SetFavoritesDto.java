/*
 * Request body for a favorite that holds token, id, title, visibility, fan settings, shared
 * emails, device_key and a deleted flag behind getters and setters. The fields are reference or
 * boxed types, so each stays null until its setter runs. It overrides toJson to serialize through
 * ValrarelApp.getGson().
 */
package com.valrarel.api.dtos.request;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.models.FansDto;

import java.util.List;

public class SetFavoritesDto extends BaseDTO {
    private String token;
    /**
     * Boxed Boolean, so an unset visibility stays null rather than false; getPublic and setPublic
     * are its accessors.
     */
    private Boolean isPublic;
    private List<FansDto> settings=null;
    private List<String> sharedToEmails = null;
    private String id;
    private String title;
    /**
     * The field is named device_key, while its accessors are getDeviceKey and setDeviceKey.
     */
    private Integer device_key;
    /**
     * Boxed, so it stays null when setDeleted is never called.
     */
    private Boolean deleted;

    public Boolean getDeleted() {
        return deleted;
    }

    public Integer getDeviceKey() {
        return device_key;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the boxed value, which is null if setPublic was never called.
     */
    public Boolean getPublic() {
        return isPublic;
    }

    public List<FansDto> getSettings() {
        return settings;
    }

    public List<String> getSharedToEmails() {
        return sharedToEmails;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }


    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeviceKey(Integer device_key) {
        this.device_key = device_key;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The parameter aPublic is written to the isPublic field.
     */
    public void setPublic(Boolean aPublic) {
        isPublic = aPublic;
    }

    /**
     * Stores the list reference as given, without copying.
     */
    public void setSettings(List<FansDto> settings) {
        this.settings = settings;
    }

    /**
     * Stores the email list reference as given, without copying.
     */
    public void setSharedToEmails(List<String> sharedToEmails) {
        this.sharedToEmails = sharedToEmails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toJson() {
        return ValrarelApp.getGson().toJson(this);
    }
}
