/*
 * Converts the gap between two counts, book minus page, into a score from 0 to 100 using fixed
 * thresholds, keeping only the latest result.
 */
package com.lib.with.ctil;

public class ScorerFactory {
	
	
	private static ScorerFactory instance;
	private ScorerFactory(){}
	
	private Scorer create() {
		return new Scorer();
	}
	public static Scorer getInstance(){
		if (instance == null)
			instance = new ScorerFactory();
		return instance.create();		
	}
	public class Scorer{

		private int score;
		
		private Scorer(){}
		
		public int getScore() {
			return score;
		}
		/**
		 * Checks thresholds from the largest down, so the first one met sets the score; book 1250
		 * and page 700 give 550, which scores 92. Gaps under 10, including negative ones, score 0.
		 */
		public void update(int book, int page) {
			if (book - page >= 3000){
				score = 100;
			}else if (book - page >= 1000){
				score = 99;
			}else if (book - page >= 800){
				score = 98;
			}else if (book - page >= 600){
				score = 96;
			}else if (book - page >= 400){
				score = 92;
			}else if (book - page >= 300){
				score = 86;
			}else if (book - page >= 200){
				score = 75;
			}else if (book - page >= 100){
				score = 50;
			}else if (book - page >= 50){
				score = 25;
			}else if (book - page >= 10){
				score = 1;
			}else{
				score = 0;
			}
		}
		
	}
}
