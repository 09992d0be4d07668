package com.valrarel.otto.events;

/**
 * A tap on the delete button of a shared e-mail, with the row's position and the e-mail.
 */
public class EditValrarelDeviceRemoveEmailEvent {
    private int position;
    private String email;

    public EditValrarelDeviceRemoveEmailEvent(int position, String email) {
        this.position = position;
        this.email = email;
    }

    public int getPosition() {
        return position;
    }

    public String getEmail() {
        return email;
    }
}
