package com.valrarel.otto;

import com.squareup.otto.Bus;

/**
 * The app's single event bus. Otto's default bus only accepts register, unregister and post on the
 * main thread; every poster here runs there (request tasks post from onPostExecute).
 */
public class AppBus {
    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
