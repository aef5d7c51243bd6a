/*
 * Prints log lines to standard output through static methods that each build a LogWriter, whose
 * constructor does all the formatting and printing. The mode set by the method picks the separator
 * between parts and, for the list variants, which static method each element goes back through.
 * Plain arguments are flattened into strings: lists joined by commas, NoticeRecord values turned
 * into key:value pairs, and other objects passed through String.valueOf. The joined line is
 * printed in chunks of at most 3500 characters.
 */
package com.lib.with.test;

import com.lib.fram.database.NoticeRecord;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class Logger {
	/**
	 * These values choose the separator and the routing of list elements, and writeCh uses them to
	 * pick a branch.
	 */
	private static final int 	MODE_DEBUG = 0,
								MODE_INFO = 1,
								MODE_WARN = 2,
								MODE_ERROR = 3,
								MODE_FATAL = 4;
	private Logger() {
	
	}
	
	private LogWriter newWarn(Object... datas) {
		return new LogWriter(MODE_WARN, datas);
	}
	private LogWriter newFatal(Object... datas) {
		return new LogWriter(MODE_FATAL, datas);
	}
	
	private LogWriter newDebug(Object... datas) {
		return new LogWriter(MODE_DEBUG, datas);
	}
	private LogWriter newDebugList(ArrayList<?> datas) {
		return new LogWriter(MODE_DEBUG, datas);
	}
	private LogWriter newError(Object... datas) {
		return new LogWriter(MODE_ERROR, datas);
	}

	private LogWriter newErrorList(ArrayList<?> datas) {
		return new LogWriter(MODE_ERROR, datas);
	}
	
	private LogWriter newInfo(Object... datas) {
		return new LogWriter(MODE_INFO, datas);
	}
	
	public class LogWriter {
		private static final String SEP = ",";
		private int counter = 1;
		// prints long text in pieces of at most 3500 characters
		private void writeChunk(int mode,String log) {
			// A 8000 character line prints as pieces of 3500, 3500 and 1000 characters.
			while(log.length() > 3500) {
				writeCh(mode,log.substring(0, 3500));
				log = log.substring(3500);
				counter++;
			}
			writeCh(mode,log);
		}
		/**
		 * Each of the five modes prints to System.out in the same way, and an unknown mode prints
		 * nothing.
		 */
		private void writeCh(int mode,String ch) {
			if(MODE_DEBUG == mode) {
				System.out.println(ch);
			}else if(MODE_INFO == mode) {
				System.out.println(ch);
			}else if(MODE_WARN == mode) {
				System.out.println(ch);
			}else if(MODE_ERROR == mode) {
				System.out.println(ch);
			}else if(MODE_FATAL == mode) {
				System.out.println(ch);
			}
		}
		/**
		 * Used for the varargs methods, where a single ArrayList argument arrives as one element
		 * and is joined with commas.
		 */
		private LogWriter(int mode,Object... datas){
			ArrayList<String> tmp = new ArrayList<String>();
			for(Object obj : datas) {
				if (obj instanceof ArrayList<?>) {
					ArrayList<?> arr = (ArrayList<?>)obj;
					String res = "";
					for(int i = 0;i < arr.size();i++) {
						// The separator goes only between elements, so [1, 2, 3] gives "1,2,3" and
						// an empty list gives an empty part.
						res = (i == 0 ? res : res + SEP) + arr.get(i);
					}
					tmp.add(res);
				}else if (obj instanceof NoticeRecord) {
					NoticeRecord n = (NoticeRecord)obj;
					try {
						// Only entries whose value is non-null and has non-empty text are kept,
						// and any exception while reading stops the record quietly, keeping the
						// pairs already added.
						for (Map.Entry entry : n.getValues().valueSet()) {
							if(entry.getValue() != null && StringUtils.isNotEmpty(entry.getValue().toString())) {
								tmp.add((String)entry.getKey() + ":" + entry.getValue());
							}
						}
					} catch (Exception e) {}
				}else {
					tmp.add(String.valueOf(obj));
				}
			}
			String rr = "";
			// Each part is followed by its separator, so error("a", "b") prints "a\tb\t" and
			// debug("a", "b") prints "a  b  ".
			if(mode == MODE_ERROR || mode == MODE_FATAL) {
				for(int i = 0;i < tmp.size();i++) {
					rr = rr + tmp.get(i) + "\t";
				}
			}else {
				for(int i = 0;i < tmp.size();i++) {
					rr = rr + tmp.get(i) + "  ";
				}
			}
			writeChunk(mode, rr);
		}
		/**
		 * Each element goes back through the matching static method, so each element prints as its
		 * own line, and this LogWriter prints nothing itself.
		 */
		private LogWriter(int mode,ArrayList<?> datas){
			for(int i = 0;i < datas.size();i++) {
				if (mode == MODE_DEBUG) {
					debug(datas.get(i));
				}else if (mode == MODE_INFO) {
					info(datas.get(i));
				}else if (mode == MODE_WARN) {
					warn(datas.get(i));
				}else if (mode == MODE_ERROR) {
					error(datas.get(i));
				}else if (mode == MODE_FATAL) {
					fatal(datas.get(i));
				}
			}
		}
	}
	/**
	 * Created on the first call to any static method and shared afterwards.
	 */
	private static Logger instance;
	
	public static LogWriter warn(Object... datas) {
		if(instance == null) instance = new Logger();
		return instance.newWarn(datas);
	}
	public static LogWriter fatal(Object... datas) {
		if(instance == null) instance = new Logger();
		return instance.newFatal(datas);
	}
	public static LogWriter debug(Object... datas) {
		if(instance == null) instance = new Logger();
		return instance.newDebug(datas);
	}

	public static LogWriter debugList(ArrayList<?> datas) {
		if(instance == null) instance = new Logger();
		return instance.newDebugList(datas);
	}

	public static LogWriter error(Object... datas) {
		if(instance == null) instance = new Logger();
		return instance.newError(datas);
	}

	public static LogWriter errorList(ArrayList<?> datas) {
		if(instance == null) instance = new Logger();
		return instance.newErrorList(datas);
	}
	public static LogWriter info(Object... datas) {
		if(instance == null) instance = new Logger();
		return instance.newInfo(datas);
	}
	
}
