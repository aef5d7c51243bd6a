/*
 * Describes four entity kinds that can be pulled out of a message, and scores how well a message
 * fits each one. Each constant carries a fixed key, category, label, comma word list and example,
 * plus a mutable result and score. Because enum constants are shared, findByKey and listAll reset
 * those two before handing constants out, and matchText then adds to the score and sets the
 * result. EntityResolver runs matchText on every kind and ranks them by getScore.
 */
package com.comm.neural;

import android.content.Context;

import com.lib.with.ctil.ValueFactory;
import com.lib.with.util.DateTimes;
import com.lib.with.util.ListUtil;
import com.lib.with.util.PhoneNumberHelper;
import com.lib.with.util.StringUtils;
import com.lib.with.util.Statistics;

import java.util.ArrayList;

public enum EntityKind {

	EN_Phone("EN_Phone", "Default", "전화번호", "", "value : 010-1234-5678", "",0.0, "", "", "", "", ""),
	EN_DateHangul("EN_DateHangul", "Default", "날짜한글", "오늘,내일,어제,모레",
			"value : 2013-01-17 13:10:59", "",0.0, "", "", "", "", ""),
	EN_Date("EN_Date", "Default", "날짜년월일", "", "value : 2013-01-17", "",0.0, "", "", "", "", ""),
	EN_Time("EN_Time", "Default", "시간24", "", "value : 13:10", "",0.0, "", "", "", "", "");
	
	private EntityKind(String key, String category, String label,
			String wordList, String example, String result, double score, String... words) {
		this.key = key;
		this.category = category;
		this.label = label;
		this.wordList = wordList;
		this.example = example;
		this.result = result;
		this.score = score;
		// The trailing varargs become keywords. Every constant here passes five empty strings, and
		// matchText reads the word list instead.
		this.keywords = ListUtil.listOf(words).toList();
	}
	

	private ArrayList<String> keywords;
	private String key;
	private String category;
	private String label;
	private String wordList;
	private String example;
	private String result;
	private double score;
	public static final double PARTIAL_WEIGHT = 0.1;
	public static final double MATCH_WEIGHT = 1.0;
	public static final String BAD_WORD = "BadWord";
	public static void init(Context context) {
	}
	public static EntityKind findByKey(String key) {

		for (EntityKind item : EntityKind.values()) {
			if (item.key.equals(key)) {
				clearResult(item);
				return item;
			}
		}
		
		return null;
	}

	public static ArrayList<EntityKind> listAll() {
		ArrayList<EntityKind> list = new ArrayList<EntityKind>();
		for (EntityKind item : EntityKind.values()) {
			clearResult(item);
			list.add(item);
		}
		return list;
	}
	private static void clearResult(EntityKind item) {
		item.setResult(null);
		item.setScore(0.0);
	}
	public EntityKind matchText(String message) {
		
		double partial = EntityKind.PARTIAL_WEIGHT;
		ArrayList<String> parts = getWords();
		// Each non-blank word found in the message adds 1.0, and the first blank word stops the
		// loop. For EN_DateHangul a message containing 내일 scores 1.0 here.
		for (int i = 0; i < getWords().size(); i++) {
			if(StringUtils.hasText(parts.get(i))){
			if (message.contains(parts.get(i))) {
				this.score += EntityKind.MATCH_WEIGHT;
			}
			}else{
				break;
			}
		}
		// The relative-day words set the result from today and return at once, so they end with
		// only the word score: 내일 gives tomorrow with a score of 1.0. Otherwise DateParser
		// decides, adding 1.1 when it yields text.
		if(this == EN_DateHangul){
			if(message.contains("오늘")){
			
				this.result = DateTimes.now().toDateText();
				return this;
			}
			if(message.contains("내일")){
				
				this.result = DateTimes.now().dateOffsetDays(1);
				return this;
			}
			if(message.contains("어제")){
				
				this.result = DateTimes.now().dateOffsetDays(-1);
				return this;
			}
			if(message.contains("모레")){
				
				this.result = DateTimes.now().dateOffsetDays(2);
				return this;
			}
			setResult(DateParser.getInstance(message).resolveDate());
			if(!StringUtils.hasText(this.result)){
				return this;
			}
			this.score += EntityKind.MATCH_WEIGHT;
			this.score += partial;
		}else if(this == EN_Date){
			// A message that DateTimes recognises as a date adds 1.0 plus two partial weights, 1.2
			// in all, and the result is its normalised text.
			if(!DateTimes.ofText(message).hasCalendar()){
				return this;
			}
			this.score += EntityKind.MATCH_WEIGHT;
			this.score += partial;  
			this.result = DateTimes.ofText(message).toText();
			this.score += partial;

		}else if(this == EN_Phone){
			try {
				// Tokens are skipped when they read as dates, are not global numbers, or are
				// global but shorter than nine characters. Each remaining token adds 1.1 and sets
				// the result from the whole message, so two such tokens give 2.2. An exception
				// ends the scan but keeps what was already added.
				ArrayList<String> phones = ListUtil.splitter(message).split(" ");
				for (int i = 0; i < phones.size(); i++) {
					if (DateTimes.ofText(phones.get(i)).hasCalendar()) {
						continue;
					}
					if (PhoneNumberHelper.getPhoneFromString(phones.get(i)).isGlobal()) {
						if (phones.get(i).length() < 9) {
							continue;
						}
					}else{
						continue;
					}
					this.result = PhoneNumberHelper.getPhoneFromString(message).getRawNumber();
					this.score += EntityKind.MATCH_WEIGHT;
					this.score += partial;
					
		
				}
			} catch (Exception e) {
				
			}

		}else if(this == EN_Time){
			// Only a message of exactly five characters in "HH:MM" form matches, with hour 0 to 23
			// and minute 0 to 59. "13:10" adds 1.1, and the result is today's date at 13:10:00.
			if(StringUtils.hasText(message)){
				if(message.length() == 5){
					ArrayList<String> split = ListUtil.splitter(message).split(":");
					if(split.size() == 2){
						
						try {
							if(Integer.parseInt(split.get(0)) >=0 && Integer.parseInt(split.get(0)) < 24){
								if(Integer.parseInt(split.get(1)) >=0 && Integer.parseInt(split.get(1)) < 60){
									this.score += EntityKind.MATCH_WEIGHT;
									this.score += partial;
									this.result = DateTimes.ofText(DateTimes.now().toDateText() + " " + message+":00").toText();
								}
							}
						} catch (Exception e) {
						e.printStackTrace();
						}
					}
	
				}
			}
		
		}
		

		return this;
	}
	public ArrayList<String> getKeywords() {
		return keywords;
	}

	public double getScore() {
		// Rounds to one decimal and stores the rounded value, so sums such as 1.0 + 0.1 + 0.1
		// compare equal in EntityResolver's tie checks.
		this.score = Statistics.of(score).roundTo(1);
		return score;
	}

	public String getLabel() {
		return label;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Parsed again from the comma list on each call; matchText calls it on every loop step.
	 */
	public ArrayList<String> getWords() {
		return ValueFactory.parseStrings(wordList).toList();
	}

	public String getExample() {
		return example;
	}

	public String getCategory() {
		return category;
	}

	public String getResult() {
		return result;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
