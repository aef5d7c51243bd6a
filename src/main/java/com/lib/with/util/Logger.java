/*
 * Writes messages to Android's Log at debug, info or error level, either directly or through a
 * LogBuilder that gathers "key: value" pairs into one line. The static helpers turn any primitive
 * or string into text with String.valueOf and tag it with the runtime class name of the given
 * Context. LogBuilder is an inner class, so the static factories create one Logger on first use
 * and reuse it as the enclosing instance. Each builder keeps its own message, tag and enabled
 * flag; except for the one made by newBuilder, it writes only when debug, info or error is called.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class Logger {
    private static Logger instance;

    private Logger() {
    }

    /**
     * The message starts with every extra of the intent; see the Intent constructor.
     */
    public static LogBuilder builderFromIntent(Intent intent) {
        if (instance == null)
            instance = new Logger();
        return instance.createBuilderFromIntent(intent);
    }

    public static LogBuilder builderFromString(String debugFlag, boolean isEnabled) {
        if (instance == null)
            instance = new Logger();
        return instance.createBuilderFromString(debugFlag, isEnabled);
    }

    /**
     * Uses the boolean constructor, which writes an error-level line as soon as the builder is
     * built.
     */
    public static LogBuilder newBuilder() {
        if (instance == null)
            instance = new Logger();
        return instance.createBuilder(true);
    }

    public static void debug(Context context, double message) {
        Logger.logDebug(context, String.valueOf(message));
    }

    public static void debug(Context context, float message) {
        Logger.logDebug(context, String.valueOf(message));
    }

    public static void debug(Context context, int message) {
        Logger.logDebug(context, String.valueOf(message));
    }

    public static void debug(Context context, long message) {
        Logger.logDebug(context, String.valueOf(message));
    }

    /**
     * String.valueOf turns a null message into "null" before it reaches Log.
     */
    public static void debug(Context context, String message) {
        Logger.logDebug(context, String.valueOf(message));
    }

    public static void debug(Context context, boolean message) {
        Logger.logDebug(context, String.valueOf(message));
    }

    public static void error(Context context, double message) {
        Logger.logError(context, String.valueOf(message));
    }

    public static void error(Context context, float message) {
        Logger.logError(context, String.valueOf(message));
    }

    public static void error(Context context, int message) {
        Logger.logError(context, String.valueOf(message));
    }

    public static void error(Context context, long message) {
        Logger.logError(context, String.valueOf(message));
    }

    public static void error(Context context, String message) {
        Logger.logError(context, String.valueOf(message));
    }

    public static void error(Context context, boolean message) {
        Logger.logError(context, String.valueOf(message));
    }

    private LogBuilder createEmptyBuilder() {
        return new LogBuilder();
    }

    private LogBuilder createBuilderFromIntent(Intent intent) {
        return new LogBuilder(intent);
    }

    private LogBuilder createBuilderFromString(String debugFlag, boolean isEnabled) {
        return new LogBuilder(debugFlag, isEnabled);
    }

    private LogBuilder createBuilder(boolean b) {
        return new LogBuilder(b);
    }

    public static void info(Context context, double message) {
        Logger.logInfo(context, String.valueOf(message));
    }

    public static void info(Context context, float message) {
        Logger.logInfo(context, String.valueOf(message));
    }

    public static void info(Context context, int message) {
        Logger.logInfo(context, String.valueOf(message));
    }

    public static void info(Context context, long message) {
        Logger.logInfo(context, String.valueOf(message));
    }

    public static void info(Context context, String message) {
        Logger.logInfo(context, String.valueOf(message));
    }

    public static void info(Context context, boolean message) {
        Logger.logInfo(context, String.valueOf(message));
    }

    /**
     * The tag is the fully qualified class name of the context object; a null context throws
     * NullPointerException.
     */
    private static void logDebug(Context context, String message) {
        Log.d(context.getClass().getName(), String.valueOf(message));
    }

    private static void logError(Context context, String message) {
        Log.e(context.getClass().getName(), String.valueOf(message));
    }

    /**
     * Unlike the private helpers, this passes the message to Log.i unchanged.
     */
    public static void logInfo(Context context, String message) {
        Log.i(context.getClass().getName(), message);
    }

    public static LogBuilder emptyBuilder() {
        if (instance == null)
            instance = new Logger();
        return instance.createEmptyBuilder();
    }

    /**
     * The message grows as "key: value" entries separated by ", "; first records that no entry has
     * been added yet. With no tag, output goes under the tag Mcu, and while enabled is false,
     * debug, info and error write nothing.
     */
    public class LogBuilder {
        private boolean enabled;
        private boolean first;
        private String message;
        private final String separator;
        private String tag;

        private LogBuilder() {
            this.message = "";
            this.separator = " ==> ";
            this.first = true;
            this.enabled = true;
        }

        /**
         * Each extra is appended through add, and String.valueOf turns a null value into "null".
         * An intent with no extras leaves the message as the text "null". The enabled flag stays
         * true.
         */
        private LogBuilder(Intent intent) {
            this.message = "";
            this.separator = " ==> ";
            this.first = true;
            this.enabled = true;
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    add(key, String.valueOf(extras.get(key)));
                }
                return;
            }
            this.message = "null";
        }

        /**
         * For "com.app.Main@1a2b" the tag becomes "Main". Text without "@" leaves the tag unset,
         * so output falls back to Mcu. The enabled flag is taken from isEnabled.
         */
        private LogBuilder(String debugFlag, boolean isEnabled) {
            this.message = "";
            this.separator = " ==> ";
            this.first = true;
            this.enabled = true;
            // Use the simple class name from an "package.Class@hash" style string as the tag
            if (StringUtils.isNotEmpty(debugFlag)) {
                ArrayList<String> sepDebugAlt = ListUtil.wrap(debugFlag).split("@");
                if (sepDebugAlt != null && sepDebugAlt.size() > 1) {
                    ArrayList<String> dotted = ListUtil.wrap(sepDebugAlt.get(0)).split("\\.");
                    if (dotted != null && dotted.size() > 0) {
                        this.tag = dotted.get(dotted.size() - 1);
                    }
                }
            }
            this.enabled = isEnabled;
        }

        /**
         * The argument is not read. The tag has not been assigned yet, so whether it logs tag and
         * message or a dash rule under Mcu depends on how StringUtils.isNotEmpty treats an unset
         * tag.
         */
        private LogBuilder(boolean b) {
            String logTag;
            String logText;
            this.message = "";
            this.separator = " ==> ";
            this.first = true;
            this.enabled = true;
            if (StringUtils.isNotEmpty(this.tag)) {
                logTag = this.tag;
                logText = this.message;
            } else {
                logTag = "Mcu";
                logText = "-----------------------------------";
            }
            Log.e(logTag, logText);
        }

        /**
         * Rebuilds the whole message on each call: add("a", 1) then add("b", true) gives "a: 1, b:
         * true". It returns this so calls can chain.
         */
        private LogBuilder appendEntry(String key, String value) {
            StringBuilder stringBuilder;
            if (this.first) {
                this.first = false;
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.message);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.message);
                stringBuilder.append(", ");
            }
            stringBuilder.append(key);
            stringBuilder.append(": ");
            stringBuilder.append(value);
            this.message = stringBuilder.toString();
            return this;
        }

        public LogBuilder add(String key, double value) {
            return appendEntry(key, String.valueOf(value));
        }

        public LogBuilder add(String key, float value) {
            return appendEntry(key, String.valueOf(value));
        }

        public LogBuilder add(String key, int value) {
            return appendEntry(key, String.valueOf(value));
        }

        public LogBuilder add(String key, long value) {
            return appendEntry(key, String.valueOf(value));
        }

        public LogBuilder add(String key, String value) {
            return appendEntry(key, value);
        }

        public LogBuilder add(String key, boolean value) {
            return appendEntry(key, String.valueOf(value));
        }

        /**
         * Replaces the message and drops earlier entries, but leaves first alone. Called before
         * any add, setPrefix("Net").add("code", 200) gives "Net ==> code: 200". Called after an
         * add, the next entry is preceded by ", ".
         */
        public LogBuilder setPrefix(String prefix) {
            this.message = prefix + " ==> ";
            return this;
        }

        /**
         * The message is not cleared after writing, so a later call repeats the earlier entries.
         */
        public void debug() {
            if (this.enabled) {
                if (StringUtils.isNotEmpty(this.tag)) {
                    Log.d(this.tag, this.message);
                    return;
                }
                Log.d("Mcu", this.message);
            }
        }

        public void error() {
            if (this.enabled) {
                if (StringUtils.isNotEmpty(this.tag)) {
                    Log.e(this.tag, this.message);
                    return;
                }
                Log.e("Mcu", this.message);
            }
        }

        /**
         * Returns the text whether or not the builder is enabled.
         */
        public String getMessage() {
            return this.message;
        }

        public void info() {
            if (this.enabled) {
                if (StringUtils.isNotEmpty(this.tag)) {
                    Log.i(this.tag, this.message);
                    return;
                }
                Log.i("Mcu", this.message);
            }
        }
    }
}
