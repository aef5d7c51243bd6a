package com.lib.grid.joint;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordListFactory2;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class WordFinder {
	private static WordFinder instance=null;
	private WordFinder() {
		
	}
	private WordSearch createSearch(int width, int height) {
		return new WordSearch(width,height);
	}
	
	public static WordSearch of(int width, int height) {
		if(instance==null)
			instance = new WordFinder();
		
		return instance.createSearch(width, height);
	}
	
	/**
	 * Builds chains of words where each next word starts with the last letter of the previous one,
	 * and collects the chains that reach their target word count.
	 */
	public class WordSearch {
		ArrayList<WordChain> frontier=new ArrayList<WordChain>();
		ArrayList<WordChain> results=new ArrayList<WordChain>();
		int startHops;
		int limit;
		ArrayList<String> rootParts;
		String root;
		int maxResults=1000;
		int width,height;
		private WordSearch(int width, int height) {
			this.width = width;
			this.height = height;
		}
		
		/**
		 * Works one level at a time. Chains that fail extend are dropped, complete ones go to
		 * results and the rest form the next level. Recursion ends at the first level with no
		 * surviving chains.
		 */
		private void expand() { // when it finds a match it adds it to results, otherwise adds it to next
			if(frontier.size()==0)
				return;
			ArrayList<WordChain> next=new ArrayList<WordChain>();
			
			// pull next level of results	
			for(int i=0;i<frontier.size();i++) { 
				// A fresh PathSearch is built from root for every frontier chain and filtered by
				// the last letter of that chain's last word.
				ArrayList<String> items = PathFinder.of(this.width, this.height)
						.init(root, limit).filter(TextHelper.getTextOps(frontier.get(i).last()).last());
				
				// for each frontier get the next items, see if each one matches
				for(int z=0;z<items.size();z++) {
					// extend changes the word list, so each branch works on its own copy.
					WordChain n=frontier.get(i).copy();
					if(n.extend(items.get(z))) { // match
						if(n.isComplete()) { // finished
							results.add(n); // add after finished
						}else { // not finished yet
							next.add(n);
						}
					}	
				}
			}
			
			// if added items to the list expand again, otherwise return
			if(next.size()>0) {
				frontier=next;
				// continue expand
				this.expand();
			}
		}
		
		/**
		 * steps is the target word count, with the root part counting as the first word.
		 * backAndForth also seeds chains aiming at steps+1 and steps-1 words.
		 */
		public WordSearch search(String root, int steps,int limit,boolean backAndForth) {
			this.root=root;
			this.startHops=steps;
			this.limit=limit;
			this.rootParts=CsvFactory.fromString(root).getItems();
			// one chain per root part at the starting hops
			for(int i=0;i<this.rootParts.size();i++) {
				this.frontier.add(new WordChain(steps,limit,this.rootParts.get(i)));
			}	
			if(backAndForth) {
				// one more than starting hops
				for(int i=0;i<this.rootParts.size();i++) {
					this.frontier.add(new WordChain(steps+1,limit,this.rootParts.get(i)));
				}
				// less than starting hops
				for(int i=0;i<this.rootParts.size();i++) {
					this.frontier.add(new WordChain(steps-1,limit,this.rootParts.get(i)));
				}
			}
			
			
			this.expand();
			return this;
		}
		
		/**
		 * Keeps at most maxResults by dropping the earliest added entries: 1200 results lose their
		 * first 200. The internal list itself is trimmed and returned.
		 */
		public ArrayList<WordChain> takeResults(){
			if(this.results.size()>this.maxResults) {
				int size=this.results.size();
				// remove first
				for(int i=0;i<size-this.maxResults;i++) {
					this.results.remove(0);
				}
			}
			return this.results;
		}
	}
	
	public static class WordChain {
		ArrayList<String> words=new ArrayList<String>();
		int wordTarget;
		int limit;
		public WordChain(int target,int limit,String root) {
			this.wordTarget=target;
			this.limit=limit;
			// A null or empty root gives an empty chain, which copy relies on before setting its
			// own list.
			if(StringUtils.hasText(root))
				words.add(root);
		}

		
		/**
		 * A duplicate returns false without being added. A chain over the limit also returns
		 * false, but the word stays appended, so callers must discard that chain.
		 */
		public boolean extend(String next) {
			// there is an element here already
			if(StringUtil.listContains(words,next)) {
				return false;
			}
			
			this.words.add(next);
			
			// With 7 letters over 3 words this gives 7-3+1 = 5.
			int stops=WordListFactory2.wordList(words).letters().size()-words.size()+1;
			// reject the chain once its stops exceed the limit
			if(stops>this.limit) return false;
			
			return true;
		}
		
		public WordChain copy() {
			WordChain n=new WordChain(this.wordTarget,this.limit,null);
			ArrayList<String> newList=new ArrayList<String>();
			for(int i=0;i<words.size();i++) newList.add(words.get(i));
			n.setWords(newList);			
			return n;
		}
		
		/**
		 * Counts one character less for every word after the first. For example, lengths 3, 4 and
		 * 2 give 3+4+2-2 = 7.
		 */
		public int charLength() {
			int sum=0;
			for(int i=0;i<words.size();i++) {
				sum+=(words.get(i).length());
				if(i!=0) sum-=1;
			}
			return sum;
		}
		
		public String text() {
			return CsvFactory.fromList(words).getText();
		}
		public ArrayList<String> getWords() {
			return words;
		}
		public String first() {
			return words.get(0);
		}
		public String last() {
			return words.get(words.size()-1);
		}
		/**
		 * Exact match only: a chain that grows past its target never counts as complete.
		 */
		public boolean isComplete() { // target word count reached
			if(this.wordTarget==this.words.size()) return true;
			return false;
		}
		public void setWords(ArrayList<String> words) {
			this.words = words;
		}
		
	}
}
