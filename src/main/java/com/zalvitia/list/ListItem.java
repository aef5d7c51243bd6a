/*
 * Plain mutable record for one list row: a tag, rank, score, extra string and two display texts,
 * each with a getter and a setter that do no checks. Fields never set stay null or 0.
 */
package com.zalvitia.list;

public class ListItem{
	
	String tag;
	int rank;
	int score;
	String extra;
	String primaryText;
	String secondaryText;
	public String getTag() {
		return tag;
	}
	public int getRank() {
		return rank;
	}
	public int getScore() {
		return score;
	}
	public String getExtra() {
		return extra;
	}
	public String getSecondaryText() {
		return secondaryText;
	}
	public String getPrimaryText() {
		return primaryText;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setSecondaryText(String secondaryText) {
		this.secondaryText = secondaryText;
	}
	public void setPrimaryText(String primaryText) {
		this.primaryText = primaryText;
	}

}
