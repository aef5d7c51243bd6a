/*
 * Maps a score to one of three tiers and a matching congratulation label; each forScore call
 * returns a new message around the lazily created factory.
 */
package com.solvetro.score;

public class MessageFactory {
	
	//singleton
	private static MessageFactory instance;
	private MessageFactory(){}
	
	private MessageFactory.ScoreMessage create(int score){
		return new ScoreMessage(score);
	};
	
	public static MessageFactory.ScoreMessage forScore(int score){
		if(instance == null){
			instance = new MessageFactory();
		}
		return instance.create(score);
	}

	public class ScoreMessage {
		int score;
		
		private ScoreMessage(int score){
			this.score = score;
		}
		
		public int getLevel() {
			// Boundaries are inclusive: 0 to 33 is tier 1, 34 to 66 is tier 2 and above 66 is tier
			// 3, while negative scores fall in tier 1; for example, 50 gives tier 2, which is
			// "Great Job" or "Great".
			if(score <= 33){
				return 1;
			}else if(score <= 66){
				return 2;
			}else{
				return 3;
			}
		}

		public String getTitle() {
			int level = getLevel();
			String message = "";
			if(level == 3){
				message = "Excellent";
			}else if(level == 2){
				message = "Great Job";
			}else{
				message = "Good Job";
			}
			return message;
		}		
		
		public String getShortTitle() {
			int level = getLevel();
			String message = "";
			if(level == 3){
				message = "Excellent";
			}else if(level == 2){
				message = "Great";
			}else{
				message = "Good";
			}
			return message;
		}
	}
}
