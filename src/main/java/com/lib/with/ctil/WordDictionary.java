/*
 * Parses Hangul words and checks moves in a word chain. get returns a new WordPool, which builds
 * Word objects from raw text. A Word derives a stem, a normalized form and a converted head, and
 * can group a list of words into WordEntry counts by shared stem. checkChain tests a move against
 * the chain's last word and its earlier words, and checkInput tests the typed text itself; on
 * failure each shows a toast and returns false.
 */
package com.lib.with.ctil;

import android.content.Context;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class WordDictionary {

	private static WordDictionary instance;

	private WordDictionary() {

	}

	private WordPool newPool() {
		return new WordPool();
	}

	/**
	 * The shared enclosing instance is created lazily because the inner WordPool and Word classes
	 * need one; each call returns a new pool.
	 */
	public static WordPool get() {

		if(instance==null) {
			instance = new WordDictionary();
		}

		return instance.newPool();

	}

	public static class WordEntry {

		private String word;
		private String normalized;
		private int count;

		/**
		 * The stem comes from a fresh Word parse, and the entry starts with a count of one for
		 * this word.
		 */
		public WordEntry(String word) {
			this.word = word;
			this.normalized = WordDictionary.get().parse(word).getStem();
			this.count = 1;
		}

		public int getCount() { return count; }
		public String getNormalized() { return normalized; }
		public String getWord() { return word; }

		/**
		 * Increments count only when the given word's stem equals this entry's stem, so the caller
		 * can stop at the first matching entry.
		 */
		public boolean countMatch(String word) {
			if(StringUtil.isSame(WordDictionary.get().parse(word).getStem(), normalized)) {
				this.count++;
				return true;
			}
			return false;
		}


		public void setCount(int count) { this.count = count; }
		public void setNormalized(String normalized) { this.normalized = normalized; }

	}

	public class Word {

		private ArrayList<WordEntry> entries;
		private String label = "";

		private String stem = "";
		private String normalized = "";
		private String normalizedHead = "";
		private String display = "";
		private String raw;

		private ArrayList<String> list;

		/**
		 * For null or empty input, every string field except raw stays empty, and list and entries
		 * stay null.
		 */
		public Word(String word) {

			raw = word;

			if(StringUtils.isNotEmpty(raw)) {

				list = new ArrayList<>();
				// stem and normalized are the getFirst and getLast values of
				// HangulTextFactory.wrapText; normalizedHead is normalized after Hangul.syllable
				// conversion.
				stem = HangulTextFactory.wrapText(word).getFirst();
				normalized = HangulTextFactory.wrapText(word).getLast();
				normalizedHead = Hangul.syllable(normalized).convert();
				display = displayOf(normalized);

			}

		}

		/**
		 * Returns normalized alone when conversion leaves it unchanged; otherwise appends the
		 * converted form in parentheses, as normalized(head).
		 */
		private String displayOf(String normalized) {

			String normalizedHead = Hangul.syllable(normalized).convert();

			if(normalizedHead.equals(normalized)) {
				return normalized;
			}

			return normalized+"("+normalizedHead+")";

		}

		/**
		 * Groups the list by stem: each word either increments the first entry with the same stem
		 * or starts a new entry, so each entry keeps the first word seen for its stem. The entries
		 * are then sorted by count through ComparableFactory.
		 */
		private void buildEntries(ArrayList<String> list) {

			entries = new ArrayList<>();

			for(int i=0;i<list.size();i++) {
				boolean entryFound = false;
				for(int j=0;j<entries.size();j++) {
					if(entries.get(j).countMatch(list.get(i))) {
						entryFound = true;
						break;
					}
				}
				if(!entryFound) {
					entries.add(new WordEntry(list.get(i)));
				}
			}

			Collections.sort(entries, new Comparator<WordEntry>() {
				@Override
				public int compare(WordEntry a, WordEntry b) {
					return ComparableFactory.getIntPair(a.getCount(), b.getCount()).compare();
				}
			});

		}

		public String getNormalized() { return normalized; }
		public String getNormalizedHead() { return normalizedHead; }

		public String getDisplay() { return display; }

		public String getStem() { return stem; }

		public ArrayList<WordEntry> getEntries() { return entries; }

		public String getRaw() { return raw; }

		public String getLabel() { return label; }

		public ArrayList<String> getList() { return list; }

		public boolean isChanged() {
			return !StringUtil.wrap(normalized).sameAs(normalizedHead);
		}

		/**
		 * True when any element of this word's list equals one in the given list, and also
		 * whenever either list is null.
		 */
		public boolean overlaps(ArrayList<String> list) {
			if(this.list!=null&&list!=null) {
				for(int i=0;i<this.list.size();i++) {
					for(int j=0;j<list.size();j++) {
						if(StringUtil.wrap(this.list.get(i)).sameAs(list.get(j))) {
							return true;
						}
					}
				}
				return false;
			}
			return true;
		}

		public void setLabel(String label) { this.label = label; }

		/**
		 * Setting the list also rebuilds entries from it.
		 */
		public void setList(ArrayList<String> list) { this.list = list; buildEntries(list); }

	}

	public class WordPool {

		private String[] startWords = {
				"수박","장난","손목","호박","대박","세모","주먹","얼굴","이모","장갑","계단","부모","네모","표범","가방","자전거","수영복","고모","손수건","수건","태권","면장갑","꿀벌","말벌","중국집","어린이집"};
		private String[] personWords = {
				"빵집","여성","남성","메모","지방","새집","지갑","전복","어묵","털신","우박","동굴","양궁","애호박","꽃집","책가방","양복","떡집","행복","교복","학부모","합창단","유머","아이돌","모범","물수건","맛집","체육복","도토리묵","해변","찜질방","소행성","원어민","다락방","건널목","하르방"};
		private String[] abstractWords = {
				"음성","지각","물집","조각","새벽","국민","화성","물건","두뇌","비만","나방","금성","경복궁","절벽","정답","계곡","물장난","면봉","잇몸","노래방","한복","돌집","구기종목","암벽","소가죽","동갑","인간성","발장난","물범","위생장갑","외모","유민","식사권","저지방","먹자골목","발레단"};
		private String[] verbWords = {
				"변신","기억","위성","가죽","털가죽","트집","덕수궁","총각","장수말벌","소설","맥박","청각","감수성","돌하르방","문지방","음소거","민박","군복","원두막","고인돌","농민","도복","횡단","시집","문제집","광합성","백숙","현수막","용모","고무신","금은방","침낭","질의응답","조부모","인공위성","벽돌집"
		};
		private String[] institutionWords = {
				"기준","통신","시설","표준","증권","주민","선거","건설","전설","하숙","벽돌","시민","국방","충성","체지방","수도권","후각","효모","만리장성","복불복","방방곡곡","찬성","역세권","도루묵","본좌","프로그래머","저작권","토목","임기응변","농담","부싯돌","대기권","단군왕검","기갑","민주시민","폭설"
		};

		private WordPool() {}

		public String normalize(String word) {
			return new Word(word).getNormalized();
		}

		public String toDisplay(String word) {
			return new Word(word).getDisplay();
		}

		public String stemOf(final String raw) {
			return new Word(raw).getStem();
		}

		public Word parse(final String raw) {
			return new Word(raw);
		}

		/**
		 * A type of 1 or lower uses startWords; 2, 3 and 4 use personWords, abstractWords and
		 * verbWords; any higher type uses institutionWords.
		 */
		public Word randomWord(int wordType) {
			if(wordType<=1) {
				return new Word(startWords[RandomUtil.getGenerator().nextInt(startWords.length)]);
			}else if(wordType==2) {
				return new Word(personWords[RandomUtil.getGenerator().nextInt(personWords.length)]);
			}else if(wordType==3) {
				return new Word(abstractWords[RandomUtil.getGenerator().nextInt(abstractWords.length)]);
			}else if(wordType==4) {
				return new Word(verbWords[RandomUtil.getGenerator().nextInt(verbWords.length)]);
			}
			return new Word(institutionWords[RandomUtil.getGenerator().nextInt(institutionWords.length)]);
		}

		public boolean checkChain(Context context, String word, ArrayList<String> wordChain) {

			String message = "";

			// A null or empty chain accepts any word without a toast.
			if(wordChain==null||wordChain.size()==0) {
				return true;
			}

			//check if chain sequence

			Word nw = new Word(word);
			Word cw = new Word(wordChain.get(wordChain.size()-1));

			// The new word's stem must equal either the normalized form or the converted head of
			// the chain's last word.
			if(StringUtil.wrap(nw.getStem()).sameAs(cw.getNormalized())||StringUtil.wrap(nw.getStem()).sameAs(cw.getNormalizedHead())) {

				//check duplicates

				boolean wordUsed = false;

				// Repeats are found by exact raw text against every chain entry, not by stem.
				for(int i=0;i<wordChain.size()&&!wordUsed;i++) {
					if(nw.getRaw().equals(wordChain.get(i))) {
						wordUsed = true;
					}
				}

				if(wordUsed) {
					message = "이미 사용한 단어는 다시 사용할 수 없어요";
				}else {
					return true;
				}

			}else {
				message = "제시된 단어로 시작해야 해요";
			}

			// Reached only on failure, with the message for the check that failed.
			ToastHelper.getSimpleToastWithText(context, message).show();

			return false;

		}

		public boolean checkInput(Context context, String wordInput) {

			String message = "";
			boolean valid = true;

			if(!StringUtils.isNotEmpty(wordInput)) {
				message = "단어를 입력하세요";
			}else if(wordInput.length()<=1){
				message = "단어는 2글자 이상 이어야 해요";
			}else{
				// valid latches to false once any single character lacks an initial and a medial
				// per Hangul.syllable, so one failing character rejects the word.
				for(int i=0;i<wordInput.length();i++) {
					String jamo = wordInput.substring(i,i+1);
					if(valid&&Hangul.syllable(jamo).hasInitialAndMedial()) {
						valid = true;
					}else {
						valid = false;
					}
				}
				if(valid) {
					return true;
				}else {
					message = "완전한 단어가 입력되어야 해요";
				}
			}

			ToastHelper.getSimpleToastWithText(context, message).show();

			return false;

		}

	}

	


}
