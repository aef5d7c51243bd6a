package com.solvetro.score;

// The score of the stage being played: its points, the gold it earned, and whether it was won.
public class StageScore {

	//singleton
	private static StageScore instance;

	int points;
	int letters;
	int gold;
	boolean byDefault;

	private StageScore(){ }

	public static StageScore get(){
		if(instance == null){
			instance = new StageScore();
		}
		return instance;
	}

	// a new stage: the points it starts with and the letters of its answer
	public void reset(int points, int letters){
		this.points = points;
		this.letters = letters;
		this.gold = 0;
		this.byDefault = false;
	}

	// one right letter
	public void addPoint(){
		points++;
	}

	public int getPoints(){
		return points;
	}

	public void setPoints(int points){
		this.points = points;
	}

	// the points given by the answer's speed; by default when there is no record to compare with
	public StageScore setSpeed(int speed){
		this.points = speed;
		return this;
	}

	public void setDefault(boolean byDefault){
		this.byDefault = byDefault;
	}

	// the gold the stage earned
	public void setBonus(int gold){
		this.gold = gold;
	}

	public int getGold(){
		return gold;
	}

	// 1 when the stage was won (every letter right), else 0
	public int getResult(){
		return (points > 0 && points >= letters) ? 1 : 0;
	}

	public String getScore(){
		return "" + points;
	}
}
