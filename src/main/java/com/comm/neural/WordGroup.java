package com.comm.neural;

public class WordGroup {

	private String key;
	private String category;
	private String label;
	private String words;

	public WordGroup(String key, String category, String label, String words) {
		this.key = key;
		this.category = category;
		this.label = label;
		this.words = words;
	}

	public String getKey() {
		return key;
	}

	public String getWords() {
		return words;
	}
}
