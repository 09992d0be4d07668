/*
 * Adds a box refresh on top of BaseActivity: each return of the app to the foreground sends a
 * get-boxes request with the stored token, and BaseActivity's bus listener handles the response.
 * Going to the background only logs.
 */
package com.valrarel.activities;

import Logger.AppLogger;

import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.datamanagment.Me;

/**
 * Base activity for all activities which can getBoxes from server
 */

public abstract class BaseActiveValrarelActivity extends BaseActivity {
    public BaseActiveValrarelActivity() {
        super();
    }

    @Override
    public void onBackground() {
        AppLogger.Default.e("onBackground");
    }

    @Override
    public void onForeground() {
        AppLogger.Default.e("onForeground");
        GetBoxesDto getBoxesDto = new GetBoxesDto(Me.getMe().getToken());
        ClientManager.getInstance().executeRequest(new GetBoxesRequest(getBoxesDto.toJson()));
    }
}
