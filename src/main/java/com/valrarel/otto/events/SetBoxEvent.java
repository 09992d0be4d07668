package com.valrarel.otto.events;

/**
 * Asks for the current box settings to be sent to the server. Carries no data.
 */
public class SetBoxEvent {
}
