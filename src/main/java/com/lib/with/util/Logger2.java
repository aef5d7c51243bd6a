/*
 * Writes messages to Android Log at five levels, splitting long text into chunks whose tags carry
 * a running chunk number. Each static entry point lazily creates the shared instance and builds a
 * LogWriter, whose constructor does all the work, so the returned object is only a by-product. The
 * list variants log each element through its own varargs call. The static delaySeconds is shared
 * by every writer, raised on older platforms, and a delay of that length is requested before each
 * chunk is logged.
 */
package com.lib.with.util;

import android.os.Build;
import android.util.Log;

import com.lib.fram.database.NoticeRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Logger2 {

    private static final int LEVEL_ERROR = 0;
    private static final int LEVEL_INFO = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_WARN = 3;
    private static final int LEVEL_TRACE = 4;

    private static Logger2 instance;

    /**
     * Seconds handed to DelayedTask before each Log call; on SDK M or older the constructors
     * overwrite it with 0.01 or 0.02, and the new value stays for every later writer.
     */
    private static double delaySeconds = 0.002;

    private Logger2() {
    }


    public static LogWriter debug(Object... args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newDebug(args);
    }

    public static LogWriter trace(Object... args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newTrace(args);
    }


    public static LogWriter errorList(ArrayList<?> args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newErrorList(args);
    }

    public static LogWriter error(Object... args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newError(args);
    }


    public static LogWriter warnList(ArrayList<?> args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newWarnList(args);
    }


    public static LogWriter warn(Object... args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newWarn(args);
    }


    public static LogWriter info(Object... args) {

        if(instance == null) {

            instance = new Logger2();
        }

        return instance.newInfo(args);
    }

    private LogWriter newDebug(Object... args) {


        return new LogWriter(LEVEL_DEBUG, args);

    }

    private LogWriter newTrace(Object... args) {


        return new LogWriter(LEVEL_TRACE, args);

    }


    private LogWriter newError(Object... args) {


        return new LogWriter(LEVEL_ERROR, args);

    }

    private LogWriter newErrorList(ArrayList<?> args) {


        return new LogWriter(LEVEL_ERROR, args);

    }


    private LogWriter newWarn(Object... args) {


        return new LogWriter(LEVEL_WARN, args);

    }

    private LogWriter newWarnList(ArrayList<?> args) {


        return new LogWriter(LEVEL_WARN, args);

    }

    private LogWriter newInfo(Object... args) {


        return new LogWriter(LEVEL_INFO, args);

    }


    public class LogWriter {

        private String tagPrefix;

        /**
         * Suffix of the log tag, starting at 1 and increasing by one for each further chunk of the
         * same message.
         */
        private int chunkIndex = 1;

        private final static String SEPARATOR = ",";

        /**
         * The unqualified error, info, debug, warn and trace calls resolve to the outer static
         * methods, so each element becomes its own LogWriter with its own chunk numbering; an
         * element that is itself a list is joined with commas there.
         */
        private LogWriter(int logLevel, ArrayList<?> args) {

            if(DeviceInfoFactory.getInstance().getSdkVersion() <= Build.VERSION_CODES.M)
                delaySeconds = 0.01;

            // each element is logged on its own
            for(int i=0; i< args.size(); i++) {

                if(logLevel == LEVEL_ERROR)
                    error(args.get(i));
                else if(logLevel == LEVEL_INFO)
                    info(args.get(i));
                else if(logLevel == LEVEL_DEBUG)
                    debug(args.get(i));
                else if(logLevel == LEVEL_WARN)
                    warn(args.get(i));
                else if(logLevel == LEVEL_TRACE)
                    trace(args.get(i));

            }

        }

        private LogWriter(int logLevel, Object... args) {

            if(DeviceInfoFactory.getInstance().getSdkVersion() <= Build.VERSION_CODES.M)
                delaySeconds = 0.02;

            tagPrefix = "UL-------";


            ArrayList<String> strings = toStrings(args);

            String logText = "";

            // Warn and trace messages separate items with tabs; the other levels use two spaces.
            if(logLevel == LEVEL_WARN || logLevel == LEVEL_TRACE) {
                logText = joinTabbed(strings);
            } else {
                logText = joinSpaced(strings);
            }



            logChunks(logLevel, logText);
        }


        /**
         * A list becomes one comma-joined string, so [1, 2, 3] gives "1,2,3". A NoticeRecord adds
         * one "key:value" item per value that is neither null nor empty, and any error while
         * reading it is swallowed, so it may add nothing. Everything else goes through
         * String.valueOf, so null becomes "null".
         */
        private ArrayList<String> toStrings(Object[] args) {

            ArrayList<String> strings = new ArrayList<>();


            for(Object object : args) {

                if(object instanceof ArrayList) {

                    ArrayList list = (ArrayList)object;

                    String arrayText = "";

                    for (int i = 0; i < list.size(); i++) {

                        if (i == 0)
                            arrayText = "" + arrayText + list.get(i);
                        else
                            arrayText = arrayText + SEPARATOR + list.get(i);
                    }

                    strings.add(arrayText);

                } else if(object instanceof NoticeRecord) {

                    NoticeRecord dbRecord = (NoticeRecord)object;

                    String recordText = "";


                    try {
                        Set<Map.Entry<String, Object>> s = dbRecord.getValues().valueSet();
                        Iterator itr = s.iterator();
                        while(itr.hasNext())
                        {
                            Map.Entry me = (Map.Entry)itr.next();

                            if(me.getValue() != null && StringUtils.isNotEmpty(me.getValue().toString())) {
                                recordText = me.getKey() + ":" + me.getValue();

                                strings.add(recordText);
                            }

                        }

                    } catch (Exception e) {

                    }



                } else {

                    strings.add(String.valueOf(object));

                }
            }

            return strings;
        }

        /**
         * Starts with a tab and puts two spaces after every item: ["a", "b"] gives "\ta  b  ".
         */
        private String joinSpaced(ArrayList<String> list) {

            String logText = "\t";
            for(int i=0; i<list.size();i++) {

                logText = logText + list.get(i) + "  ";
            }

            return logText;
        }


        /**
         * Same leading tab, with a tab after every item: ["a", "b"] gives "\ta\tb\t".
         */
        private String joinTabbed(ArrayList<String> list) {

            String logText = "\t";
            for(int i=0; i<list.size();i++) {

                logText = logText + list.get(i) + "\t";
            }

            return logText;
        }


        /**
         * Cuts the text into 3500-character pieces: 8000 characters log as 3500 under suffix 1,
         * 3500 under suffix 2 and the last 1000 under suffix 3; text of 3500 characters or fewer
         * goes out as one entry.
         */
        private void logChunks(int logLevel, String logText) {

            int maxLogSize = 3500;

            while (logText.length() > maxLogSize) {

                logAt(logLevel, logText.substring(0, maxLogSize));

                logText = logText.substring(maxLogSize);
                chunkIndex++;
            }

            logAt(logLevel, logText);

        }

        /**
         * Warn goes to the error stream and trace to the debug stream, so they differ from error
         * and debug only in their separators.
         */
        private void logAt(int logLevel, String logText) {

            DelayedTaskFactory.DelayedTask task = DelayedTaskFactory.create();
            task.delay(delaySeconds);

            if(logLevel == LEVEL_ERROR) {
                Log.e(tagPrefix+chunkIndex, logText);

            } else if(logLevel == LEVEL_INFO) {
                Log.i(tagPrefix+chunkIndex, logText);

            } else if(logLevel == LEVEL_DEBUG) {
                Log.d(tagPrefix+chunkIndex, logText);

            } else if(logLevel == LEVEL_WARN) {
                Log.e(tagPrefix+chunkIndex, logText);

            } else if(logLevel == LEVEL_TRACE) {
                Log.d(tagPrefix+chunkIndex, logText);

            }

        }

    }
}
