/*
 * Fills the Me.getMeForLoad() data in a fixed sequence and reports progress on the app bus. A
 * client in the same process binds, gets the instance through LocalBinder, and calls start to
 * register on the bus before calling startRequests. Without that registration, replies never reach
 * onResponseReceived. startRequests copies four cached JSON objects into Me, then sends the
 * device-settings and boxes requests, which may run concurrently. Device settings lead to a
 * push-token save and a SetDeviceSettings request. Boxes lead to either a favorites request or an
 * invalid event, and favorites end with a RESPONSE_GET_FAVORITES event.
 */
package com.valrarel.api;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Binder;
import android.os.IBinder;
import android.view.WindowManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrarel.SPAppSettings;
import com.valrarel.api.dtos.request.GetBoxesDto;
import com.valrarel.api.dtos.request.GetDeviceSettingsDto;
import com.valrarel.api.dtos.request.GetFavoritesDto;
import com.valrarel.api.dtos.request.SetDeviceSettingsDto;
import com.valrarel.api.dtos.response.FavoritesListResponse;
import com.valrarel.api.dtos.response.GetDeviceSettingsResponse;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.api.dtos.subs.AccountDataItem;
import com.valrarel.api.requests.GetBoxesRequest;
import com.valrarel.api.requests.GetDeviceSettingsRequest;
import com.valrarel.api.requests.GetFavoritesRequest;
import com.valrarel.api.requests.SetDeviceSettingsRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.DataLoadServiceEventType;
import com.valrarel.models.CapsuleTypesList;
import com.valrarel.models.FavoriteGroup;
import com.valrarel.models.IntervalType;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.DataLoadFromServerServiceEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.utilities.HelperUtils;

import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads data from the device.
 */
public class DataAppLoadFromDeviceService extends BaseAppLoadService {
    /**
     * Returned for every bind. It only hands back this service object, so callers in the same
     * process call its methods directly.
     */
    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class LocalBinder extends Binder {
        public DataAppLoadFromDeviceService getService() {
            return DataAppLoadFromDeviceService.this;
        }
    }

    /**
     * Every ResponseBusEvent posted while this service is registered arrives here. Types without a
     * case, such as the SetDeviceSettings reply, fall through the switch and are ignored.
     */
    @Subscribe
    public void onResponseReceived(ResponseBusEvent responseEvent) {
        // Show toast about error
        if (responseEvent.getError() != null) {
            showToast(responseEvent.getError().getValue());
            // Returning here posts no DataLoadFromServerServiceEvent, so the load sequence stops
            // at the failed step.
            return;
        }

        // Working with data...
        switch (responseEvent.getType()) {
            // 1 load
            case RequestGetDeviceSettings:
                GetDeviceSettingsResponse deviceSettingsResponse = GetDeviceSettingsResponse.fromJson(responseEvent.getResponse());
                // Without data, no push-token or screen-size work happens, and nothing is posted
                // on the bus for this step.
                if (deviceSettingsResponse != null && deviceSettingsResponse.data != null)
                {
                    // The instance-ID lookup is asynchronous. The rest of this step runs later in
                    // the completion listener, after the switch has returned.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(task -> {
                                // On failure the exception is only logged, and neither the push
                                // token nor SetDeviceSettings is sent.
                                if (!task.isSuccessful()) {
                                    Timber.d(task.getException());
                                    return;
                                }

                                // Get new Instance ID token
                                String token = "";
                                InstanceIdResult instanceIdResult = task.getResult();
                                if (instanceIdResult != null) {
                                    token = instanceIdResult.getToken();
                                    Timber.e("firebase token %s", token);
                                }
                                // If the result was null, the empty string is saved as the push
                                // token.
                                SPAppSettings.getSharedInstance().savePushToken(token);

                                // Get real screen size in pixels and send request to api
                                WindowManager windowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
                                Point size = HelperUtils.getRealSizeOfDeviceInPixels(windowManager);
                                int widthPixels = size.x;
                                int heightPixels = size.y;

                                // The token is read from Me.getMeForLoad() when the Firebase
                                // result arrives, not when the settings response was handled.
                                ClientManager.getInstance().executeRequest(
                                        new SetDeviceSettingsRequest(new SetDeviceSettingsDto(
                                                Me.getMeForLoad().getToken(),
                                                true,
                                                widthPixels,
                                                heightPixels
                                        ).toJson()));
                            });

                }
                break;

            // 2 load
            case RequestGetBoxes:
                ValrarelBoxesResponse valrarelBoxesResponse = ValrarelBoxesResponse.fromJson(responseEvent.getResponse());
                if (valrarelBoxesResponse != null && valrarelBoxesResponse.data != null) {
                    // Me stores the array before the length check, so it holds the boxes even when
                    // the array is empty.
                    Me.getMeForLoad().setData(valrarelBoxesResponse.data);
                    // An empty array is treated like a missing one. With zero boxes, the favorites
                    // request is never sent and RESPONSE_GET_BOXES_INVALID is posted instead.
                    if (valrarelBoxesResponse.data.length > 0) {
                        ClientManager.getInstance().executeRequest(
                                new GetFavoritesRequest(new GetFavoritesDto(
                                        Me.getMeForLoad().getToken(),
                                        Me.getMeForLoad().getDeviceKey()
                                ).toJson()));
                    } else {
                        AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_BOXES_INVALID));
                    }
                } else {
                    Timber.e("else RequestGetBoxes");
                    AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_BOXES_INVALID));
                }
                break;

            // 3 load
            case RequestGetFavorites:
                FavoritesListResponse favoritesResponse = FavoritesListResponse.fromJson(responseEvent.getResponse());
                // This is the final step of the boxes branch: the favorites replace Me's list, and
                // RESPONSE_GET_FAVORITES is posted for listeners.
                Me.getMeForLoad().setListFavorites(favoritesResponse.getData());
                AppBus.getBus().post(new DataLoadFromServerServiceEvent(DataLoadServiceEventType.RESPONSE_GET_FAVORITES));
                break;
        }
    }

    /**
     * Loads the stored app objects, then requests device settings and boxes.
     */
    @Override
    public void startRequests() {
        // The four cached objects are parsed on the calling thread before either request is sent,
        // so Me holds them before any response can arrive.
        Gson gson = new Gson();
        // 0 load accountData
        String accountDataJsonString = SPAppSettings.getSharedInstance().getAppObject(SPAppSettings.AppObjects.accountData);
        AccountDataItem accountDataJsonItem = gson.fromJson(accountDataJsonString, AccountDataItem.class);
        Me.getMeForLoad().setAccountData(accountDataJsonItem);
        // 0 load capsule types
        String capsuleTypesJsonString = SPAppSettings.getSharedInstance().getAppObject(SPAppSettings.AppObjects.capsuleTypes);
        CapsuleTypesList capsuleTypesList = gson.fromJson(capsuleTypesJsonString, CapsuleTypesList.class);
        Me.getMeForLoad().setCapsuleTypes(capsuleTypesList);
        // 0 load interval types
        String intervalTypesJsonString = SPAppSettings.getSharedInstance().getAppObject(SPAppSettings.AppObjects.intervalTypes);
        // The anonymous TypeToken subclass keeps the generic element type that List.class would
        // lose to erasure. This lets Gson build IntervalType objects instead of generic maps.
        Type intervalsListType = new TypeToken<List<IntervalType>>() {
        }.getType();
        List<IntervalType> intervalTypesList = gson.fromJson(intervalTypesJsonString, intervalsListType);
        Me.getMeForLoad().setIntervalTypes(intervalTypesList);
        // 0 load group favorites
        String groupFavsJsonString = SPAppSettings.getSharedInstance().getAppObject(SPAppSettings.AppObjects.groupFavourites);
        Type groupFavsType = new TypeToken<ArrayList<FavoriteGroup>>() {
        }.getType();
        ArrayList<FavoriteGroup> groupFavs = gson.fromJson(groupFavsJsonString, groupFavsType);
        Me.getMeForLoad().setGroupFavorites(groupFavs);

        // 0 load device settings
        ClientManager.getInstance().executeRequest(
                new GetDeviceSettingsRequest(new GetDeviceSettingsDto(Me.getMeForLoad().getToken()).toJson()));

        // 0 load Boxes
        ClientManager.getInstance().executeRequest(
                new GetBoxesRequest(new GetBoxesDto(Me.getMeForLoad().getToken()).toJson()));
    }
}
