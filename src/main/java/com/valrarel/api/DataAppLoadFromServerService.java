/*
 * Runs the startup data load for the signed-in user by sending server requests and chaining the
 * next ones as responses arrive on the Otto bus. startRequests sends the device-settings and
 * account requests. The account response leads to the terms check, and agreed terms either end a
 * signup with a success event or start four loads: boxes, capsule types, interval types and
 * favorite groups. Each of those four counts into requestsDone, and at four the favorites list is
 * requested, whose response posts the final event. Results are stored on the Me.getMeForLoad()
 * object, and failures become toasts or DataLoadFromServerServiceEvent posts.
 */
package com.valrarel.api;

import Logger.AppLogger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Binder;
import android.os.IBinder;
import android.view.WindowManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.valrarel.SPAppSettings;
import com.valrarel.api.dtos.request.AccountDto;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.GetCapsuleTypesDto;
import com.valrarel.api.dtos.request.GetDeviceSettingsDto;
import com.valrarel.api.dtos.request.GetFavoritesDto;
import com.valrarel.api.dtos.request.GetGroupFavoritesDto;
import com.valrarel.api.dtos.request.GetIntervalTypesDto;
import com.valrarel.api.dtos.request.GetTermsDto;
import com.valrarel.api.dtos.request.SetDeviceSettingsDto;
import com.valrarel.api.dtos.response.CapsuleTypeResponse;
import com.valrarel.api.dtos.response.FavoritesGroupResponse;
import com.valrarel.api.dtos.response.FavoritesListResponse;
import com.valrarel.api.dtos.response.GetAccountResponse;
import com.valrarel.api.dtos.response.GetDeviceSettingsResponse;
import com.valrarel.api.dtos.response.GetIntervalTypesResponse;
import com.valrarel.api.dtos.response.IsTermsAgreedResponse;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.api.dtos.subs.AccountDataItem;
import com.valrarel.api.requests.CheckTermsRequest;
import com.valrarel.api.requests.GetAccountRequest;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.GetCapsuleTypesRequest;
import com.valrarel.api.requests.GetDeviceSettingsRequest;
import com.valrarel.api.requests.GetFavoritesGroupRequest;
import com.valrarel.api.requests.GetFavoritesRequest;
import com.valrarel.api.requests.GetIntervalTypesRequest;
import com.valrarel.api.requests.SetDeviceSettingsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DataLoadServiceEventType;
import com.valrarel.enums.LoadType;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.DataLoadFromServerServiceEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.HelperUtils;
import com.squareup.otto.Subscribe;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A bound service: callers reach this instance through LocalBinder, and its progress is reported
 * back over AppBus rather than through return values.
 */
public class DataAppLoadFromServerService extends BaseAppLoadService {
    /**
     * One binder serves every bind, and each bind hands out this same service instance.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Counts finished loads in the current round, 0 up to requestsSize; compareAndSet at the end
     * of onResponseReceived both tests and resets it, so reaching 4 fires the favorites request
     * once.
     */
    private AtomicInteger requestsDone = new AtomicInteger(0);
    // Number of load responses needed before the favorites list is requested
    private final int requestsSize = 4;
    @Override
    public IBinder onBind(Intent intent) {
        // The intent is not looked at; every client gets the same binder.
        return mBinder;
    }

    @Override
    public void startRequests() {
        // Reset first so counts left from an earlier round cannot add to this one and fire the
        // favorites request early.
        requestsDone.set(0);
        // Both requests go out at once and their responses may come back in either order; each is
        // handled on its own in onResponseReceived.
        ClientManager.getInstance().executeRequest(new GetDeviceSettingsRequest(new GetDeviceSettingsDto(Me.getMeForLoad().getToken()).toJson()));
        ClientManager.getInstance().executeRequest(new GetAccountRequest(new AccountDto(Me.getMeForLoad().getToken()).toJson()));
    }

    /**
     * Otto calls this for every ResponseBusEvent posted while the service is registered, whichever
     * class sent the request.
     */
    @Subscribe
    public void onResponseReceived(final ResponseBusEvent response) {
        // An error skips the switch and the counter check below, so that branch of the chain stops
        // here.
        if (response.getError() != null) {
            showToast(response.getError().getValue());
            return;
        }

        // Request types with no case here skip straight to the counter check.
        switch (response.getType()) {
            case RequestGetAccount:
                try {
                    GetAccountResponse getAccountResponse = GetAccountResponse.fromJson(response.getResponse());
                    // Only error_code 0 counts as success: the account data is stored, then the
                    // terms check is chained; any other code posts the invalid event carrying the
                    // server's reason.
                    if (getAccountResponse.error_code == 0) {
                        AccountDataItem accountDataItem = getAccountResponse.data;
                        Me.getMeForLoad().setAccountData(accountDataItem);
                        ClientManager.getInstance().executeRequest(new CheckTermsRequest(new GetTermsDto(Me.getMeForLoad().getToken()).toJson()));
                    }else {
                        AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_ACCOUNT_INVALID, getAccountResponse.reason));
                    }
                } catch (Exception e) {
                    showToast(ErrorType.SERVER_ERROR.getValue());
                }
                break;
            case RequestCheckTerms:
                IsTermsAgreedResponse checkTermsResponse = IsTermsAgreedResponse.fromJson(response.getResponse());
                // The agreed flag is saved whether it is true or false, before the branch below
                // reads it.
                SPAppSettings.getSharedInstance().saveAgreed(checkTermsResponse.data);
                if (checkTermsResponse.data) {
                    // A signup stops at the terms check and posts success; the four loads and the
                    // favorites list are not requested on this path.
                    if (loadType == LoadType.SIGNUP) {
                        AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_CHECK_TERMS_SUCCESS));
                    } else {
                        // These four responses each add one to requestsDone, and the favorites
                        // list waits for all four.
                        ClientManager.getInstance().executeRequest(new GetBoxesRequest(new GetBoxesDto(Me.getMeForLoad().getToken()).toJson()));
                        ClientManager.getInstance().executeRequest(new GetCapsuleTypesRequest(new GetCapsuleTypesDto(Me.getMeForLoad().getToken()).toJson()));
                        ClientManager.getInstance().executeRequest(new GetIntervalTypesRequest(new GetIntervalTypesDto(Me.getMeForLoad().getToken()).toJson()));
                        ClientManager.getInstance().executeRequest(new GetFavoritesGroupRequest(new GetGroupFavoritesDto(Me.getMeForLoad().getToken()).toJson()));
                    }
                }else {
                    AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_CHECK_TERMS_INVALID));
                }
                break;
            case RequestGetBoxes:
                ValrarelBoxesResponse boxesResponse = ValrarelBoxesResponse.fromJson(response.getResponse());
                // The boxes array is stored even when it is empty, but only a non-empty array
                // counts toward the four.
                if (boxesResponse != null && boxesResponse.data!= null) {
                    Me.getMeForLoad().setData(boxesResponse.data);
                    // With 0 boxes the invalid event is posted and the count stays short of 4,
                    // e.g. 3 once the other loads are in, so the favorites request is never sent
                    // for this round.
                    if (boxesResponse.data.length > 0) {
                        requestsDone.incrementAndGet();
                    } else {
                        AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_BOXES_INVALID));
                    }
                } else {
                    AppLogger.e("else RequestGetBoxes");
                    AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_BOXES_INVALID));
                } break;
            case RequestGetCapsuleTypes:
                CapsuleTypeResponse capsuleTypeResponse = CapsuleTypeResponse.fromJson(response.getResponse());
                Me.getMeForLoad().setCapsuleTypes(capsuleTypeResponse.data);
                // Capsule types count as done whatever the array holds.
                requestsDone.incrementAndGet();
                break;
            case RequestGetIntervalTypes:
                AppLogger.e("onResponseReceived RequestGetIntervalTypes");
                GetIntervalTypesResponse getIntervalTypesResponse = GetIntervalTypesResponse.fromJson(response.getResponse());
                Me.getMeForLoad().setIntervalTypes(getIntervalTypesResponse.data);
                requestsDone.incrementAndGet();
                break;
            case RequestGetFavoritesGroup:
                FavoritesGroupResponse favoritesGroupResponse = FavoritesGroupResponse.fromJson(response.getResponse());
                Me.getMeForLoad().setGroupFavorites(favoritesGroupResponse.getData());
                requestsDone.incrementAndGet();
                break;
            case RequestGetDeviceSettings:
                GetDeviceSettingsResponse deviceSettingsResponse = GetDeviceSettingsResponse.fromJson(response.getResponse());
                if (deviceSettingsResponse != null && deviceSettingsResponse.data != null) {
                    // The Firebase token comes back asynchronously: this listener runs after
                    // onResponseReceived has returned, so the counter check below does not wait
                    // for it.
                    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            AppLogger.d(task.getException());
                            return;
                        }
                        // An empty token is kept if the result is null, and it is still saved and
                        // the settings still sent.
                        String token = "";
                        // Get new Instance ID token
                        InstanceIdResult instanceIdResult = task.getResult();
                        if (instanceIdResult != null) {
                            token = instanceIdResult.getToken();
                            AppLogger.e("firebase token %s", token);
                        }
                        SPAppSettings.getSharedInstance().savePushToken(token);
                        // Takes the device's real screen size in pixels from the window manager of
                        // the base context.
                        Point size = HelperUtils.getRealSizeOfDeviceInPixels((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE));
                        int width = size.x;
                        int height = size.y;

                        // Sends the session token, true, and the screen width and height from the
                        // lines above.
                        ClientManager.getInstance().executeRequest(new SetDeviceSettingsRequest(new SetDeviceSettingsDto(Me.getMeForLoad().getToken(),true,width, height).toJson()));
                    });
                } else {
                    // Returns without reaching the counter check.
                    return;
                }
                break;
            case RequestSetDeviceSettings:
                // The reply to the settings update is only logged.
                AppLogger.e(response.getResponse());
                break;
            case RequestGetFavorites:
                FavoritesListResponse favoritesListResponse = FavoritesListResponse.fromJson(response.getResponse());
                Me.getMeForLoad().setListFavorites(favoritesListResponse.getData());
                // Posted once the favorites list is stored, ending the load chain.
                AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_FAVORITES));
              break;
        }
        // Runs after every response that gets here. When the four loads have all counted, the
        // count goes back to 0 and the favorites list is requested, once for those four.
        if (requestsDone.compareAndSet(requestsSize, 0)) {
            // Sends the session token along with the device key held on the Me object.
            ClientManager.getInstance().executeRequest(new GetFavoritesRequest(new GetFavoritesDto(Me.getMeForLoad().getToken(), Me.getMeForLoad().getDeviceKey()).toJson()));
        }
    }

    /**
     * Lets callers in the same process reach the running service and call startRequests on it
     * directly.
     */
    public class LocalBinder extends Binder {
        public DataAppLoadFromServerService getService() {
            return DataAppLoadFromServerService.this;
        }
    }
}
