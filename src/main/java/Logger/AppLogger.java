package Logger;

import timber.log.Timber;

/**
 * The app's one logger, over Timber. Messages with arguments are formatted the way Timber formats
 * them (String.format); a message without arguments is logged as is. Nothing is printed until a
 * Timber tree is planted (ValrarelApp plants one at start).
 */
public class AppLogger {

    /**
     * Lets callers write AppLogger.Default.e(...); it logs through the same static methods.
     */
    public static final AppLogger Default = new AppLogger();

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }

    public static void logError(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logDebug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void write(String message) {
        Timber.i(message);
    }

    public static void log(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }
}
