/*
 * Keeps the signed-in user's session in one process-wide instance: account details, the auth
 * token, the array of boxes (data) with a deep-copied working set (tempData), grouped and flat
 * favorites, capsule and interval types, and which box is selected. getMe and getMeForLoad create
 * that instance lazily, and the no-arg constructor seeds token, device UUID and the saved device
 * key from SPAppSettings. The selected box is tracked both by valrarelIndex and by
 * current_valrarel_device_key; setValrarelDetails sets both and persists the key, while lookups
 * such as getCurrentValrarel go by key. Several setters also save their value through
 * SPAppSettings. writeToParcel and the Parcel constructor must read and write fields in the same
 * order.
 */
package com.valrarel.datamanagment;

import com.facebook.login.LoginManager;
import Logger.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.activities.LoginActivity;
import com.valrarel.activities.SplashScreenActivity;
import com.valrarel.api.dtos.response.FavoritesResponse;
import com.valrarel.api.dtos.subs.AccountDataItem;
import com.valrarel.api.dtos.subs.DeviceItem;
import com.valrarel.api.dtos.subs.WifiRegulationData;
import com.valrarel.models.CapsuleType;
import com.valrarel.models.CapsuleTypesList;
import com.valrarel.models.FavoriteGroup;
import com.valrarel.models.IntervalType;
import com.valrarel.models.ValrarelBox;
import com.valrarel.utilities.HelperUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Me implements Parcelable {
    /**
     * The shared instance. getMe and getMeForLoad create it when null, and setMe replaces it.
     */
    private static transient Me me;

    private String token;
    private String tokenCrc;
    private String id;
    private String profilePicUrl;
    private String firstName;
    private String lastName;
    private String email;
    private int demoTimeoutSeconds;
    private String ap_session_id;
    private boolean showDemoMode;
    private String valrarelName;
    /**
     * Position in data of the selected box. It can drift from current_valrarel_device_key, because
     * setValrarelIndex and the fallback in getCurrentValrarel change only the index.
     */
    private int valrarelIndex = 0;
    private String appVersion;
    private String currentFavoriteId;
    private String prev_valrarelName;
    private boolean shouldOpenInbox;
    private String cloudIp;
    private String deviceUuid;
    private boolean appStarted;
    private int prev_valrarelIndex = 0;
    private boolean isDemoAccount;
    private boolean hasDemoAccountVideo;
    private int fotaUpgradeInitWaitSeconds;
    private int fotaUpgradeOnlineCheckFrequenctSeconds;
    private int fotaUpgradeTimeoutSeconds;
    /**
     * Device key of the selected box. It is loaded from SPAppSettings at construction, saved again
     * by setValrarelDetails, and used by the key-based lookups.
     */
    private int current_valrarel_device_key;
    private int deviceKey;
    private DeviceItem device;

    public WifiRegulationData getWifiRegulationData() {
        return wifiRegulationData;
    }

    public void setWifiRegulationData(WifiRegulationData wifiRegulationData) {
        this.wifiRegulationData = wifiRegulationData;
    }

    private WifiRegulationData wifiRegulationData;
    private CapsuleTypesList capsuleTypes;
    /**
     * Parcelable requires this static field; createFromParcel hands the parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<Me> CREATOR =
            new Parcelable.Creator<Me>() {

                @Override
                public Me createFromParcel(Parcel in) {
                    return new Me(in);
                }

                @Override
                public Me[] newArray(int size) {
                    return new Me[size];
                }
            };

    /**
     * The user's boxes. Null means not loaded, and getData() then sends the user to the splash
     * screen.
     */
    private ValrarelBox[] data;

    /**
     * Independent copy of data built by a JSON round trip in setTempData and copied back by
     * setTempToData.
     */
    private ValrarelBox[] tempData;

    /**
     * Groups are addressed by list position in getGroupFavorites(int) and isGroupFavoritesEmpty.
     * They are matched against a box's base settings in getFavoritesForBox.
     */
    private List<FavoriteGroup> groupFavorites;

    /**
     * Flat favorites list returned by getFavorites and searched by id in both getFavoritesById
     * overloads.
     */
    private List<FavoritesResponse> boxFavorites;

    /**
     * Maps an interval type code to a string keyword for getCurrentValrarelIntervalString.
     */
    private List<IntervalType> intervalTypes;


    /**
     * Needs the ValrarelApp shared instance and SPAppSettings to be ready. data is left null, so
     * getData() redirects until setData is called. setToken and setDeviceUuid save back the same
     * values just read from preferences.
     */
    public Me() {
        appVersion = "0.1";
        showDemoMode = false;
        appStarted = false;
        valrarelIndex = 0;
        valrarelName = ValrarelApp.getSharedInstance().getString(R.string.valrarel);
        shouldOpenInbox = false;
        current_valrarel_device_key = SPAppSettings.getSharedInstance().getCurrentDeviceKey();
        groupFavorites = new ArrayList<>();
        boxFavorites = new ArrayList<>();
        intervalTypes = new ArrayList<>();
        wifiRegulationData = new WifiRegulationData(-1);
        setToken(SPAppSettings.getSharedInstance().getToken());
        setDeviceUuid(SPAppSettings.getSharedInstance().getDeviceUuid());
    }

    /**
     * Mirror of writeToParcel: every read must match the type and position of the corresponding
     * write. Fields that are not written (cloudIp, showDemoMode, appStarted, shouldOpenInbox,
     * hasDemoAccountVideo and the three FOTA values) come back as false, 0 or null.
     */
    private Me(Parcel in) {
        token = in.readString();
        tokenCrc = in.readString();
        id = in.readString();
        profilePicUrl = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        // readBooleanArray fills an array whose length must match the written one, which is a
        // single element.
        boolean[] bools = new boolean[1];
        in.readBooleanArray(bools);
        isDemoAccount = bools[0];
        demoTimeoutSeconds = in.readInt();
        ap_session_id = in.readString();
        valrarelName = in.readString();
        prev_valrarelName = in.readString();
        appVersion = in.readString();
        currentFavoriteId = in.readString();
        deviceUuid = in.readString();
        valrarelIndex = in.readInt();
        prev_valrarelIndex = in.readInt();
        current_valrarel_device_key = in.readInt();
        deviceKey = in.readInt();
        wifiRegulationData = (WifiRegulationData) in.readSerializable();
        capsuleTypes = (CapsuleTypesList) in.readSerializable();
        device = (DeviceItem) in.readSerializable();
        // writeToParcel puts a count before each typed array, and writeTypedArray adds its own
        // length, which readTypedArray reads. A count above zero is the array length to allocate.
        int dataLength = in.readInt();  // count written before the typed array
        // Example: a null array is written as 0 then -1, and an empty array as 0 then 0. Both take
        // the else branch and leave data null, so an empty array comes back as null.
        if (dataLength > 0) {
            data = new ValrarelBox[dataLength];
            in.readTypedArray(data, ValrarelBox.CREATOR);
        } else {
            in.readInt();  // skip the length written by writeTypedArray
        }
        int tempDataLength = in.readInt();  // count written before the typed array
        if (tempDataLength > 0) {
            tempData = new ValrarelBox[tempDataLength];
            in.readTypedArray(tempData, ValrarelBox.CREATOR);
        } else {
            in.readInt();  // skip the length written by writeTypedArray
        }
        // The three lists are read in the same order writeToParcel writes them.
        groupFavorites = new ArrayList<>();
        in.readList(groupFavorites, null);
        boxFavorites = new ArrayList<>();
        in.readList(boxFavorites, null);
        intervalTypes = new ArrayList<>();
        in.readList(intervalTypes, null);
    }

    /**
     * Unlike getMe(), this never reads or sets ValrarelApp.meInitialized, so it cannot trigger the
     * restart to the splash screen.
     */
    public static Me getMeForLoad() {
        if (me == null) {
            me = new Me();
        }
        return me;
    }
    @Override
    public String toString() {
        String fullname = String.format("%s %s", firstName, lastName);
        // Example: "Ann" and "Lee" give "Ann Lee", while "Ann" with a null or empty last name
        // gives just "Ann" instead of "Ann " or "Ann null".
        if (lastName == null || lastName.isEmpty()) {
            fullname = firstName;
        }
        return fullname;
    }

    /**
     * A null instance while ValrarelApp.meInitialized is already true means the process was recreated
     * and the in-memory state was lost. The user is then sent back to the splash screen before a
     * fresh Me is built.
     */
    public static Me getMe() {
        if (me == null) {
            if (ValrarelApp.meInitialized) {
                // Me was already initialized but got wiped out, so the app is restarted.
                Me.tearDownAppIfNecessary();
            }
            // A fresh instance is still built and returned after the teardown has started.
            // meInitialized is set only here, so any later null instance counts as lost state.
            me = new Me();
            ValrarelApp.meInitialized = true;
        }
        return me;
    }

    private static void tearDownAppIfNecessary() {
        // Restarts only when a current activity exists and it is not the splash or login screen
        // and its simple class name does not start with "Setup". The clear-task flags drop the
        // back stack, and the current activity is then finished.
        if (ValrarelApp.getSharedInstance().getActivity() != null &&
                !(ValrarelApp.getSharedInstance().getActivity() instanceof SplashScreenActivity) &&
                !(ValrarelApp.getSharedInstance().getActivity() instanceof LoginActivity) &&
                !ValrarelApp.getSharedInstance().getActivity().getClass().getSimpleName().startsWith("Setup")) {
            ValrarelApp.getSharedInstance().getActivity().startActivity(new Intent(ValrarelApp.getSharedInstance().getActivity(), SplashScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            ValrarelApp.getSharedInstance().getActivity().finish();
        }
    }

    /**
     * Checks only the static field and never creates an instance, unlike getMe and getMeForLoad.
     */
    public static boolean isMeInitialized() {
        return me != null;
    }

    /**
     * Passing null makes the next getMe treat the state as lost if ValrarelApp.meInitialized is
     * already true.
     */
    public static void setMe(Me me) {
        Me.me = me;
    }

    /**
     * Needs capsuleTypes to be set, either by setCapsuleTypes or from a parcel. It is null after
     * the no-arg constructor.
     */
    public CapsuleType getCapsule(int type) {
        return capsuleTypes.getTypeByCode(type);
    }

    /**
     * Saves an empty token to preferences, logs out of Facebook only when a current Facebook token
     * exists, and drops the boxes so getData() will redirect. It then clears the stored app
     * objects. Names, favorites and the instance itself stay in place.
     */
    public void clearMe() {
        setToken("");
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            AppLogger.e("clearMe() facebook token exists, logging out");
            LoginManager.getInstance().logOut();
        } else {
            AppLogger.e("clearMe() facebook token doesnt exist");
        }
        nullifyData();
        SPAppSettings.getSharedInstance().cleanAppObjects();
    }

    /**
     * Removes the favorite with this id from the favorites of that group; the group itself stays,
     * even when it becomes empty (see isGroupFavoritesEmpty).
     */
    public void deleteGroupFavoriteById(int group, String favoriteId) {
        // An out-of-range group yields a new unconnected empty list, so nothing is removed.
        // Otherwise this is the group's own list, and only the first entry with a matching id is
        // removed.
        List<FavoritesResponse> favorites = getGroupFavorites(group);
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).getId().equals(favoriteId)) {
                favorites.remove(i);
                return;
            }
        }
    }

    /**
     * Returns the ValrarelBox with the given device key.
     *
     * @param deviceKey - device key of the ValrarelBox
     * @return ValrarelBox instance if found based on device key. Otherwise, null will be returned.
     */
    public ValrarelBox findValrarelByDeviceKey(int deviceKey) {
        // getData() is called for its splash redirect when boxes are missing; the loop then reads
        // the field. The first box whose key matches is returned.
        if (getData() != null) {
            for (int i = 0; i < data.length; i++) {
                if (data[i].getDeviceKey() == deviceKey) {
                    return data[i];
                }
            }
        }
        return null;
    }

    /**
     * Same search as the public overload, keyed by the saved current_valrarel_device_key.
     */
    private ValrarelBox findValrarelByDeviceKey() {
        if (getData() != null) {
            for (int i = 0; i < data.length; i++) {
                if (data[i].getDeviceKey() == current_valrarel_device_key) {
                    return data[i];
                }
            }
        }
        return null;
    }

    /**
     * Reads the field directly, so unlike the lookups above it never triggers the splash redirect.
     * setData relies on this right after assigning a new array.
     */
    private int findValrarelPositionInDataArrayByDeviceKey() {
        if (data == null) {
            return -1;
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i].getDeviceKey() == current_valrarel_device_key) {
                return i;
            }
        }
        return -1;
    }

    public String getAp_session_id() {
        return ap_session_id;
    }
    public String getAppVersion() {
        return appVersion;
    }
    public CapsuleTypesList getCapsuleTypes() { return capsuleTypes; }
    public String getCloudIp() {
        return cloudIp;
    }
    /**
     * When the saved device key matches no box, this falls back to the first box and resets
     * valrarelIndex to 0. current_valrarel_device_key is left as it was. Returns null when there are no
     * boxes.
     */
    public ValrarelBox getCurrentValrarel() {
        // Called only for its redirect side effect; the result is ignored and the field is read
        // below.
        getData();
        ValrarelBox currentBox = findValrarelByDeviceKey();
        if (currentBox != null) {
            return currentBox;
        } else if (data != null && data.length > 0) {
            valrarelIndex = 0; // fall back to the first box
            return data[0];
        } else {
            return null;
        }
    }
    /**
     * Returns a string resource id. The current box must exist, since it is dereferenced twice.
     * The result is Never when the box has no interval or when its type code has no entry in
     * intervalTypes; otherwise the first matching entry's keyword is resolved to a resource.
     */
    public int getCurrentValrarelIntervalString() {
        int currentIntervalType = getCurrentValrarel().getInterval_type();
        int defaultString = R.string.Never;
        if (!getCurrentValrarel().isInterval()) {
            return defaultString;
        }

        for (IntervalType interval : intervalTypes) {
            if (interval.getType() == currentIntervalType) {
                return HelperUtils.getStringResByKeyword(interval.getKeyword());
            }
        }

        return defaultString;
    }
    public int getDeviceKey() {
        // Returns the current box's key, not the deviceKey field. The current box must exist.
        return getCurrentValrarel().getDeviceKey();
    }
    public String getCurrentFavoriteId() {
        return currentFavoriteId;
    }

    public List<ValrarelBox> getValrarelBoxes() {
        // Boxes must be loaded, because Arrays.asList cannot wrap a null array. The new list can
        // be resized freely, but its elements are the same objects held in data.
        return new ArrayList<>(Arrays.asList(getData()));
    }

    public ValrarelBox[] getData() {
        // Starts the splash screen with a cleared task and finishes the current activity whenever
        // data is null, unless the activity's simple name starts with "Setup". Splash and login
        // are not excluded here, unlike in tearDownAppIfNecessary. It still returns null
        // afterwards, so callers must check.
        if (data == null && ValrarelApp.getSharedInstance().getActivity() != null && !ValrarelApp.getSharedInstance().getActivity().getClass().getSimpleName().startsWith("Setup")) {
            ValrarelApp.getSharedInstance().getActivity().startActivity(new Intent(ValrarelApp.getSharedInstance().getActivity(), SplashScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            ValrarelApp.getSharedInstance().getActivity().finish();

        }
        return data;
    }
    public int getDemoTimeoutSeconds() {
        return demoTimeoutSeconds;
    }
    public DeviceItem getDevice() {
        return device;
    }
    public String getDeviceUuid() {
        return deviceUuid;
    }
    public String getEmail() {
        return email;
    }
    public List<FavoritesResponse> getFavorites() {
        return boxFavorites;
    }

    /**
     * The box is chosen by valrarelIndex, not by device key. A group matches when its config equals
     * the box's base settings. Returns null when no group matches.
     */
    public List<FavoritesResponse> getFavoritesForBox() {
        int activeBoxIndex = getValrarelIndex();
        // Reads the field directly, so data must be non-null and valrarelIndex must be in range.
        ValrarelBox box = data[activeBoxIndex];
        for (FavoriteGroup groupFav : groupFavorites) {
            if (groupFav.getConfig() != null &&
                    groupFav.getConfig().equals(box.getBaseSettings())) {
                return groupFav.getFavorites();
            }
        }
        return null;
    }

    /**
     * The id match ignores case. The matched entry's position is set to its index in the list.
     * foundIndex is needed because favoritesResponse still holds the last item after a loop with no
     * match.
     */
    public FavoritesResponse getFavoritesById(String id) {
        int foundIndex = -1;
        List<FavoritesResponse> list = getFavorites();
        FavoritesResponse favoritesResponse = null;
        for (int i = 0; i < list.size(); i++) {
            favoritesResponse = list.get(i);
            if (favoritesResponse.getId().equalsIgnoreCase(id)) {
                foundIndex = i;
                favoritesResponse.setPosition(i);
                break;
            }
        }
        if (foundIndex == -1) {
            return null;
        }
        return favoritesResponse;
    }

    /**
     * Same search as the id overload, using the box's applied favorite id. setPosition changes the
     * shared list entry.
     */
    public FavoritesResponse getFavoritesById(ValrarelBox box) {
        int foundIndex = -1;
        List<FavoritesResponse> list = getFavorites();
        FavoritesResponse favoritesResponse = null;
        for (int i = 0; i < list.size(); i++) {
            favoritesResponse = list.get(i);
            if (favoritesResponse.getId().equalsIgnoreCase(box.getFavorite_id_applied())) {
                foundIndex = i;
                favoritesResponse.setPosition(i);
                break;
            }
        }
        if (foundIndex == -1) {
            return null;
        }
        return favoritesResponse;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getFotaUpgradeInitWaitSeconds() {
        return fotaUpgradeInitWaitSeconds;
    }
    public int getFotaUpgradeOnlineCheckFrequenctSeconds() {
        return fotaUpgradeOnlineCheckFrequenctSeconds;
    }
    public int getFotaUpgradeTimeoutSeconds() {
        return fotaUpgradeTimeoutSeconds;
    }

    public List<FavoritesResponse> getGroupFavorites(int group) {
        List<FavoritesResponse> list = new ArrayList<>();
        // group must not be negative: a negative value passes the size check and then makes get
        // throw. A match returns the group's own list, so changes to it are visible in the group.
        if (groupFavorites != null && groupFavorites.size() > group) {
            return groupFavorites.get(group).getFavorites();
        }
        return list;
    }

    public List<FavoriteGroup> getGroupFavorites() {
        return groupFavorites;
    }

    public boolean getHasDemoAccountVideo() { return hasDemoAccountVideo; }

    public String getId() {
        return id;
    }

    public List<IntervalType> getIntervalTypes() { return intervalTypes; }

    public boolean getIsDemoAccount() {
        return isDemoAccount;
    }

    public String getLastName() {
        return lastName;
    }

    public int getValrarelIndex() {
        return valrarelIndex;
    }
    public String getValrarelName() {
        return valrarelName;
    }
    public int getPrev_valrarelIndex() {
        return prev_valrarelIndex;
    }
    public String getPrev_valrarelName() {
        return prev_valrarelName;
    }
    public String getProfilePicUrl() {
        return profilePicUrl;
    }
    public ValrarelBox[] getTempData() {
        return tempData;
    }

    public String getToken() {
        return token;
    }
    public String getTokenCrc() { return tokenCrc; }
    public boolean isAppStarted() {
        return appStarted;
    }
    /**
     * Also removes the group when it is empty, so later groups shift down. Example: with groups
     * [A, B, C] and B empty, calling this with 1 removes B and C becomes index 1.
     */
    public boolean isGroupFavoritesEmpty(int group) {
        if (groupFavorites.get(group).getFavorites().isEmpty()) {
            groupFavorites.remove(group);
            return true;
        }
        return false;
    }

    public boolean isShouldOpenInbox() {
        return shouldOpenInbox;
    }

    public boolean isShowDemoMode() {
        return showDemoMode;
    }

    public boolean isShuffleSettingsExists() {
        // The checks short-circuit from left to right. getCurrentValrarel is resolved again for
        // each check, and a non-null favorite id is needed for isEmpty.
        return getCurrentValrarel() != null && getCurrentValrarel().isShuffle() && getCurrentValrarel().getShuffleSettings() != null && !getCurrentValrarel().getShuffleSettings().getFavoriteId().isEmpty();
    }

    public void nullifyData() {
        // Afterwards getData() redirects to the splash screen. tempData is left as it was.
        data = null;
    }

    public void resetMe() {
        // Needs at least one loaded box, since index 0 is read without a guard, unlike
        // resetValrarelDetails.
        setValrarelDetails(0, getData()[0].getName());
    }
    /**
     * valrarelIndex is reset even when there are no boxes. The name and device key change only when a
     * first box exists.
     */
    public void resetValrarelDetails() {
        valrarelIndex = 0;
        if (data != null && data.length > 0)
            setValrarelDetails(0, data[0].getName());
    }
    /**
     * The whole name goes into firstName and lastName is blanked, so toString shows the name
     * alone. FOTA and settings must be non-null. The full item is also saved to preferences.
     */
    public void setAccountData(AccountDataItem accountData) {
        setEmail(accountData.email);
        setFirstName(accountData.name);
        setLastName("");
        setIsDemoAccount(accountData.is_demo_account);
        setDemoTimeoutSeconds(accountData.demo_account_timeout_seconds);
        setHasDemoAccountVideo(accountData.has_demo_account_video);
        setFotaUpgradeInitWaitSeconds(accountData.FOTA.fota_upgrade_init_wait_seconds);
        setFotaUpgradeOnlineCheckFrequenctSeconds(accountData.FOTA.fota_upgrade_online_check_frequency_seconds);
        setFotaUpgradeTimeoutSeconds(accountData.FOTA.fota_upgrade_timeout_seconds);
        setProfilePicUrl(accountData.settings.image_url);
        setId("");
        setCloudIp(accountData.cloud_ip);
        SPAppSettings.getSharedInstance().saveAppObject(accountData, SPAppSettings.AppObjects.accountData);


    }
    public void setAp_session_id(String ap_session_id) {
        this.ap_session_id = ap_session_id;
    }
    public void setAppStarted(boolean appStarted) {
        this.appStarted = appStarted;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    /**
     * Also saves the list to preferences, so it survives beyond this instance.
     */
    public void setCapsuleTypes(CapsuleTypesList capsuleTypes) {
        this.capsuleTypes = capsuleTypes;

        SPAppSettings.getSharedInstance().saveAppObject(capsuleTypes, SPAppSettings.AppObjects.capsuleTypes);
    }
    public void setCloudIp(String cloudIp) {
        this.cloudIp = cloudIp;
    }
    public void setCurrentFavoriteId(String currentFavoriteId) {
        this.currentFavoriteId = currentFavoriteId;
    }

    /**
     * data is assigned first because findValrarelPositionInDataArrayByDeviceKey reads the field. The
     * selection stays on the box with the saved device key if it is still in the new array,
     * otherwise it moves to the first box. A null or empty array leaves the selection unchanged.
     */
    public void setData(ValrarelBox[] data) {
        this.data = data;
        // Example: boxes with keys [5, 9] and a saved key of 9 give pos 1, selecting the second
        // box. With a saved key of 7, pos is -1, the first box is selected, and key 5 is saved.
        int pos = findValrarelPositionInDataArrayByDeviceKey();
        if (data != null && data.length > 0) {
            if (pos != -1) {
                setValrarelDetails(pos, data[pos].getName());
            } else {
                setValrarelDetails(0, data[0].getName());
            }
        }
    }
    public void setDemoTimeoutSeconds(int demoTimeoutSeconds) {
        this.demoTimeoutSeconds = demoTimeoutSeconds;
    }

    public void setDeviceUuid(String uuid) {
        // Saves to preferences on every call, even when the value is unchanged.
        deviceUuid = uuid;
        SPAppSettings.getSharedInstance().saveDeviceUuid(uuid);
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public void setFacebookData(Bundle bundle) {
        // Reads fixed bundle keys; a missing key leaves its field null.
        setEmail(bundle.getString("EMAIL"));
        setFirstName(bundle.getString("first_name"));
        setLastName(bundle.getString("last_name"));
        setProfilePicUrl(bundle.getString("image_uri"));
        setId(bundle.getString("fb_id"));
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setFotaUpgradeInitWaitSeconds(int fotaUpgradeInitWaitSeconds) {
        this.fotaUpgradeInitWaitSeconds = fotaUpgradeInitWaitSeconds;
    }
    public void setFotaUpgradeOnlineCheckFrequenctSeconds(int fotaUpgradeOnlineCheckFrequenctSeconds) {
        this.fotaUpgradeOnlineCheckFrequenctSeconds = fotaUpgradeOnlineCheckFrequenctSeconds;
    }
    public void setFotaUpgradeTimeoutSeconds(int fotaUpgradeTimeoutSeconds) {
        this.fotaUpgradeTimeoutSeconds = fotaUpgradeTimeoutSeconds;
    }
    public void setGoogleData(GoogleSignInAccount account) {
        setEmail(account.getEmail());
        setFirstName(account.getGivenName());
        setLastName(account.getFamilyName());
        // Needs the account to have a photo URL, because toString is called on it.
        setProfilePicUrl(account.getPhotoUrl().toString());
        setId(account.getId());
    }
    public void setGroupFavorites(ArrayList<FavoriteGroup> groups) {
        // The groups are saved to preferences along with the in-memory assignment.
        groupFavorites = groups;
        SPAppSettings.getSharedInstance().saveAppObject(groups, SPAppSettings.AppObjects.groupFavourites);
    }
    public void setHasDemoAccountVideo(boolean hasDemoAccountVideo) {
        this.hasDemoAccountVideo = hasDemoAccountVideo;
    }
    public void setId(String id) {
        this.id = id;
    }

    public void setIntervalTypes(List<IntervalType> intervalTypes) {
        this.intervalTypes = intervalTypes;

        // Also saves the list to preferences.
        SPAppSettings.getSharedInstance().saveAppObject(intervalTypes, SPAppSettings.AppObjects.intervalTypes);
    }

    public void setIsDemoAccount(boolean isDemoAccount) {
        this.isDemoAccount = isDemoAccount;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setListFavorites(ArrayList<FavoritesResponse> favorites) {
        // Only the in-memory list is replaced; unlike group favorites, nothing is saved to
        // preferences.
        boxFavorites = favorites;
    }

    /**
     * Index and name are stored before the bounds check. An out-of-range index still changes them
     * but leaves the saved key alone and returns null. Example: with two boxes, index 2 is stored
     * and null is returned. data must be non-null.
     */
    public ValrarelBox setValrarelDetails(int valrarelIndex, String valrarelName) {
          this.valrarelIndex = valrarelIndex;
        this.valrarelName = valrarelName;
        if (valrarelIndex < 0 || valrarelIndex >= data.length) {
            return null;
        }
        current_valrarel_device_key = data[valrarelIndex].getDeviceKey();
        SPAppSettings.getSharedInstance().saveCurrentDeviceKey(current_valrarel_device_key);

        return data[valrarelIndex];
    }
    public void setValrarelIndex(int valrarelIndex) {
        // Changes only the index, not the saved key, so getCurrentValrarel may still resolve to a
        // different box.
        this.valrarelIndex = valrarelIndex;
    }

    public void setMyDevice(DeviceItem myDevice) {
        this.device = myDevice;
    }

    public void setPrev_valrarelIndex(int prev_valrarelIndex) {
        this.prev_valrarelIndex = prev_valrarelIndex;
    }
    public void setPrev_valrarelName(String prev_valrarelName) {
        this.prev_valrarelName = prev_valrarelName;
    }
    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }
    /**
     * Sets whether the inbox page should be opened.
     *
     * @param should_open_inbox - if the inbox page should be opened.
     */
    public void setShouldOpenInbox(boolean should_open_inbox) {
        this.shouldOpenInbox = should_open_inbox;
    }
    public void setShowDemoMode(boolean showDemoMode) {
        this.showDemoMode = showDemoMode;
    }
    public void setTempData() {
        ArrayList<ValrarelBox> list = new ArrayList<>();
        // The JSON round trip gives tempData its own box objects, so later edits to data do not
        // reach it. data must be non-null.
        for (int i = 0; i < data.length; i++) {
            list.add(ValrarelBox.fromJson(data[i].toJson()));
        }
        tempData = list.toArray(new ValrarelBox[data.length]);
    }
    public void setTempToData() {
        ArrayList<ValrarelBox> list = new ArrayList<>();
        // Rebuilds data as fresh copies of tempData. The selection is not recomputed, unlike in
        // setData.
        for (int i = 0; i < tempData.length; i++) {
            list.add(ValrarelBox.fromJson(tempData[i].toJson()));
        }
        data = list.toArray(new ValrarelBox[tempData.length]);
    }
    public void setToken(String token) {
        // Every call also writes to preferences; clearMe uses this to store an empty token.
        this.token = token;
        saveToken(this.token);
    }
    public void setTokenCrc(String tokenCrc) {
        this.tokenCrc = tokenCrc;
        saveTokenCrc(this.tokenCrc);
    }
    private void saveToken(String token) {
        SPAppSettings.getSharedInstance().saveToken(token);
    }

    private void saveTokenCrc(String tokenCrc) {
        SPAppSettings.getSharedInstance().saveTokenCrc(tokenCrc);
    }

    public void updateValrarelBoxFromPush(ValrarelBox valrarelBox) {
        if (data != null) {
            for (ValrarelBox box: data) {
                // Updates the first box with an equal key in place. tempData is rebuilt after the
                // loop even when no box matched.
                if (box.getDeviceKey().equals(valrarelBox.getDeviceKey())) {
                AppLogger.e("updating valrarel box");
                box.update(valrarelBox);
                    break;
                }
            }
            setTempData();
        }
    }

    public boolean updateValrarelBox(ValrarelBox valrarelBox) {
        for (int i = 0; i < data.length; i++) {
            if (data[i].getDeviceKey().equals(valrarelBox.getDeviceKey())) {
                // The given object is adjusted by updateIfInverted and then replaces the slot
                // itself. tempData is not refreshed, and data must be non-null.
                valrarelBox.updateIfInverted();
                data[i] = valrarelBox;
                return true;
            }
        }
        return false;
    }

    public void updateCurrentValrarelBoxFromPush(ValrarelBox currentValrarelBox, ValrarelBox pushValrarelBox) {
        if (data != null) {
            // Updates the box that was passed in, not a lookup in data. The null check on data
            // only decides whether this runs and whether tempData is rebuilt.
            currentValrarelBox.update(pushValrarelBox);
            setTempData();
        }
    }

    public ValrarelBox updateCurrentValrarelBoxIfNeeded(ValrarelBox pushedValrarelBox) {
        ValrarelBox currentValrarel = getCurrentValrarel();
        // Only a push for the box resolved by device key is applied. tempData is not rebuilt here.
        if (currentValrarel != null && currentValrarel.getDeviceKey().equals(pushedValrarelBox.getDeviceKey())) {
                currentValrarel.update(pushedValrarelBox);
                return currentValrarel;
        } else {
            return null;
        }
    }

    /**
     * The box is picked by valrarelIndex, which can differ from the box getCurrentValrarel() resolves by
     * device key.
     */
    public void updateCurrentValrarel(ValrarelBox valrarelBox) {
        if (getData() != null && getData().length > 0) {
            // Reads getData() several times, so a missing array may trigger the splash redirect
            // more than once before the guard fails.
            ValrarelBox dataItem = getData()[getValrarelIndex()];
            dataItem.update(valrarelBox);
        }
    }

    public void updateCurrentValrarelInterval(ValrarelBox valrarelBox) {
        if (getData() != null && getData().length > 0) {
            // Resolves the box by device key, unlike updateCurrentValrarel, which indexes by
            // valrarelIndex.
            ValrarelBox currentValrarel = getCurrentValrarel();
            currentValrarel.updateInterval(valrarelBox);
        }

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match the Parcel constructor exactly; a new field needs a
        // matching read there.
        dest.writeString(token);
        dest.writeString(tokenCrc);
        dest.writeString(id);
        dest.writeString(profilePicUrl);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        boolean[] boolsToParcelable = new boolean[1];
        boolsToParcelable[0] = isDemoAccount;
        dest.writeBooleanArray(boolsToParcelable);
        dest.writeInt(demoTimeoutSeconds);
        dest.writeString(ap_session_id);
        dest.writeString(valrarelName);
        dest.writeString(prev_valrarelName);
        dest.writeString(appVersion);
        dest.writeString(currentFavoriteId);
        dest.writeString(deviceUuid);
        dest.writeInt(valrarelIndex);
        dest.writeInt(prev_valrarelIndex);
        dest.writeInt(current_valrarel_device_key);
        dest.writeInt(deviceKey);
        dest.writeSerializable(wifiRegulationData);
        dest.writeSerializable(capsuleTypes);
        dest.writeSerializable(device);
        // The count lets the reader decide whether to allocate an array before readTypedArray,
        // which needs a pre-sized destination.
        dest.writeInt((data == null) ? 0 : data.length);
        dest.writeTypedArray(data, flags);
        dest.writeInt((tempData == null) ? 0 : tempData.length);
        dest.writeTypedArray(tempData, flags);
        dest.writeList(groupFavorites);
        dest.writeList(boxFavorites);
        dest.writeList(intervalTypes);
    }

}
