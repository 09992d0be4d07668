/*
 * Static helpers the screens share: unit and color conversion, HTML parsing, resource lookup by
 * name, connectivity probes, weekday and time zone values, and building a share intent. Several
 * read resources through ValrarelApp.getSharedInstance(), so they need the application instance.
 * The three network checks block the calling thread until they finish.
 */
package com.valrarel.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.os.ConfigurationCompat;

import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.datamanagment.Me;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HelperUtils {

    public static int dpToPixel(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension multiplies by the display density and the cast truncates, so 10 dp at
        // density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static boolean IsStringNullOrEmpty(String value){
        return value == null || value.isEmpty();
    }

    public static Spanned fromHtml(String html){
        Spanned result;
        // From API 24 the flag form is used; below that, the one-argument form, which parses the
        // same legacy way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    private static String getErrorCodeStringKey(int errorCode) {
        // Locale.ENGLISH keeps the digits ASCII under any device locale, so code 42 always yields
        // "error_42".
        return String.format(Locale.ENGLISH, ConstUtils.Response.error_code_format_str, errorCode);
    }

    public static Point getRealSizeOfDeviceInPixels(WindowManager manager) {
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        // getRealSize reports the whole display, including the areas taken by system bars, rather
        // than the app window's size.
        display.getRealSize(size);
        return size;
    }

    public static boolean isConnectedToInternet()
    {
        try {
            // A TCP connect to port 80 with a 4500 ms timeout; any IOException, such as a failed
            // lookup, timeout or refusal, is logged and gives false. On the main thread Android
            // throws NetworkOnMainThreadException, which is not an IOException and so is not
            // caught here.
            Socket soc = new Socket();
            InetSocketAddress socketAddress = new InetSocketAddress("api.scentbox.example", 80);
            soc.connect(socketAddress, 4500);
            soc.close();
            return true;
        } catch (IOException e) {
            Logger.AppLogger.logException(e);
        }
        return false;
    }

    public static boolean isConnectedToInternetTestWithValrarelServer() {
        try {
            // The system property valrarel.internet.host names another host to look up.
            InetAddress ip = InetAddress.getByName(System.getProperty("valrarel.internet.host", "api.scentbox.example"));
            Logger.AppLogger.logError("isConnectedToInternetTestWithValrarelServer " + ip.getHostAddress());
            return true;
        } catch (IOException e) {
            Logger.AppLogger.logException(e);
        }
        return false;
    }

    public static boolean isServerOnline() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Runs one ping process and waits for it to end. Exit code 0 gives true, and any other
            // code, a failed start or an interrupt gives false.
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
            return (ipProcess.waitFor() == 0);
        } catch (IOException e) {
            Logger.AppLogger.logException(e);
        } catch (InterruptedException e) {
            Logger.AppLogger.logException(e);
        }
        return false;
    }

    public static boolean isBetween(int value, int low, int high){
        // Half-open range: low is included and high is not, so isBetween(5, 0, 5) is false and
        // isBetween(0, 0, 5) is true.
        return (value >= low && value < high);
    }

    public static int getErrorStringResByKeyword(int errorCode){
        String packageName = ValrarelApp.getSharedInstance().getPackageName();
        int resource_id = ValrarelApp.getSharedInstance().getResources().getIdentifier(getErrorCodeStringKey(errorCode), "string", packageName);
        // Returns -1 when the resource is missing, unlike getStringResByKeyword, so callers check
        // for -1 before passing the id to getString.
        if (resource_id == 0){ // 0 means no resource found
            return -1;
        }
        return resource_id;
    }

    public static int getStringResByKeyword(String key){
        String packageName = ValrarelApp.getSharedInstance().getPackageName();
        int resource_id = ValrarelApp.getSharedInstance().getResources().getIdentifier(key, "string", packageName);
        if (resource_id == 0){ // 0 means no resource found
            // A missing key falls back to the network_unknown_error string, so the caller gets an
            // id it can use.
            return R.string.network_unknown_error;
        }
        return resource_id;
    }

    public static boolean isEn() {
        // Reads the first locale of the system configuration, not the app's, and compares only the
        // language code.
        return (ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())).get(0).getLanguage().equals("en");
    }

    public static int parseColor(String color) {
        // Any exception, including one from a null or malformed input, falls back to the fixed
        // default color below.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
        }
        return Color.parseColor("#3c3c3c");
    }

    public static int contrastColor(int colorIntensity) {
        // A weighted sum scaled to the range 0 to 1, with alpha ignored. White gives 1.0 and
        // returns black, while gray 128,128,128 gives about 0.502 and returns white.
        double luminance = (0.299 * Color.red(colorIntensity) + 0.587 * Color.green(colorIntensity) + 0.114 * Color.blue(colorIntensity)) / 255;
        return luminance > 0.7 ? Color.BLACK : Color.WHITE;
    }

    public static String dayToString(int day) {

        // 1 to 7 map to Sunday through Saturday, the same numbering as Calendar.DAY_OF_WEEK; any
        // other value returns an empty string.
        switch (day) {
            case 1:
                return ValrarelApp.getSharedInstance().getString(R.string.Sunday);

            case 2:
                return ValrarelApp.getSharedInstance().getString(R.string.Monday);

            case 3:
                return ValrarelApp.getSharedInstance().getString(R.string.Tuesday);

            case 4:
                return ValrarelApp.getSharedInstance().getString(R.string.Wednesday);

            case 5:
                return ValrarelApp.getSharedInstance().getString(R.string.Thursday);

            case 6:
                return ValrarelApp.getSharedInstance().getString(R.string.Friday);

            case 7:
                return ValrarelApp.getSharedInstance().getString(R.string.Saturday);


        }
        return "";
    }

    public static long getGMTOffsetInMinute(){

        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = mCalendar.getTimeZone();
        int mGMTOffset = mTimeZone.getRawOffset();
        // The DST amount is added only while the current instant is in daylight time, so the
        // result changes across a DST switch. Values west of UTC are negative, and
        // TimeUnit.convert drops any sub-minute remainder.
        if (mTimeZone.inDaylightTime(mCalendar.getTime())){
            mGMTOffset += mTimeZone.getDSTSavings();
        }
        // offsetMinutes holds minutes. Example: raw offset 2h plus 1h daylight saving is
        // 10800000 ms, which gives 180.
        long offsetMinutes = TimeUnit.MINUTES.convert(mGMTOffset, TimeUnit.MILLISECONDS);
        LogIt.writeToLog(String.format("GMT offset is %s min", offsetMinutes));
        return offsetMinutes;

    }

    public static void shareValrarelModel(final Activity activity, String url, boolean isDeviceShare, String model) {
        String addInfo ;
        if (isDeviceShare) {
            addInfo = ConstUtils.ShareValrarelMessageStrings.device_share_msg_1;
        } else {
            addInfo = ConstUtils.ShareValrarelMessageStrings.favorite_share_msg_1;
        }
        addInfo += " " + "\"" + model + "\" ";
        if (isDeviceShare) {
            addInfo += ConstUtils.ShareValrarelMessageStrings.device_share_msg_2;
        } else {
            addInfo += ConstUtils.ShareValrarelMessageStrings.favorite_share_msg_2;
        }
        addInfo += " " + url;
        // For a favorite share of model Lavender, the text after the email is: wants to share
        // their favorite Valrarel fragrance "Lavender" with you., a line break, then Use the
        // following link to proceed: and the url. Me.getMe() is called twice here, for the leading
        // name text and for the email in angle brackets.
        String text = Me.getMe().toString() + " <" + Me.getMe().getEmail() + "> " + addInfo;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Valrarel");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sendIntent, "Choose app"));
    }
}
