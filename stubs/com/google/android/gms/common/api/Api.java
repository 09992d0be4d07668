// Stand-in for Google Play services' Api (not the real library): names one API that a
// GoogleApiClient is built with, together with the options type it takes.
package com.google.android.gms.common.api;

public final class Api<O> {

    public Api(String name) {
    }
}
