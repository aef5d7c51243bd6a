/*
 * Enumerates combinations of edge pairs. Tiling.build copies the given tiles and edges and forms
 * one TilePair for each unordered pair of distinct edges. For a depth of 1 to 5 it then tries
 * every ordered choice of that many pairs. A PairSet is kept only when it holds no two equivalent
 * pairs and covers no set kept earlier. Equivalence ignores order at both levels: a pair matches
 * its swapped form, and each edge matches its reversed form.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.CsvFactory;

import java.util.ArrayList;

public class Tilings {
	private Tilings() {}
	
	public static Tiling create() {
		return new Tiling();
	}
	
	public static class PairSet{
		
		ArrayList<Tilings.TilePair> pairs;
		
		public PairSet() {
			pairs = new ArrayList<Tilings.TilePair>();
		}
		
		public PairSet addPair(Tilings.TilePair pair) {
			this.pairs.add(pair);
			return this;
		}

		public PairSet copy() {
			Tilings.PairSet newPairSet = new Tilings.PairSet();
			for(int i = 0; i < this.pairs.size(); i++) {
				newPairSet.addPair(this.pairs.get(i).copy());
			}
			return newPairSet;
		}
		
		public String keyString() {
			CsvFactory.CsvList strgList = CsvFactory.emptyList();
			for(int i = 0; i < pairs.size(); i++) {
				strgList.add(pairs.get(i).key());
			}
			return strgList.getText();
		}
		
		public String renderAll() {
			CsvFactory.CsvList strgList = CsvFactory.emptyList();
			for(int i = 0; i < pairs.size(); i++) {
				strgList.add(pairs.get(i).render());
			}
			return strgList.getText();
		}
		
		public ArrayList<Tilings.TilePair> getPairs(){
			return this.pairs;
		}
		
		/**
		 * True when every pair here has an equivalent pair in the argument, so an empty set is
		 * covered by anything. Once one pair fails to match, isCovered stays false for the rest of
		 * the loop.
		 */
		public boolean isCoveredBy(Tilings.PairSet pairSet) {
			
			boolean isCovered = true;
			for(int i = 0; i < this.pairs.size(); i++) {
				boolean match = false; 
				for(int j = 0; j < pairSet.getPairs().size(); j++) {
					if(this.pairs.get(i).equivalentTo(pairSet.getPairs().get(j))) {
						match = true;
					}
				}
				if(isCovered && match) {
					isCovered = true;
				} else {
					isCovered = false;
				}
			}
			
			return isCovered;
		}
		
		/**
		 * Compares every two distinct positions, so a set built with the same pair twice counts as
		 * redundant.
		 */
		public boolean hasRedundancy() {
			for(int i = 0; i < this.pairs.size(); i++) {
				for(int j = 0; j < this.pairs.size(); j++) {
					if(i != j && this.pairs.get(i).equivalentTo(pairs.get(j))) {
						return true;
					}
				}
			}
			return false;
		}
	}
	
	public static class Tiling{
		ArrayList<Tiles.Tile> tiles;
		ArrayList<Edges.Edge> edges;
		
		int depth;
		/**
		 * Both lists grow across calls to build, because build never clears them.
		 */
		ArrayList<Tilings.TilePair> pairs = new ArrayList<Tilings.TilePair>();
		ArrayList<Tilings.PairSet> sets = new ArrayList<Tilings.PairSet>();
		
		private Tiling() {
			
		}
		
		private boolean containsPair(Tilings.TilePair tilePair) {
			for(int i = 0; i < this.pairs.size(); i++) {
				if(this.pairs.get(i).equivalentTo(tilePair)) {
					return true;
				}
			}
			return false;
		}
		
		private boolean isRedundant(Tilings.PairSet newPairSet) {
			// check if the set itself has redundancy
			if(newPairSet.hasRedundancy()) {
				return true;
			}
			// check if any existing set is covered by the new set
			for(int i = 0; i < this.sets.size(); i++) {
				// Within one build all sets have the same size, so a new set with no repeats
				// covers a kept set only when it holds the same pairs in another order.
				if(this.sets.get(i).isCoveredBy(newPairSet)){
					return true;
				}
			}
			return false;
		}
		
		public Tiling build(ArrayList<Tiles.Tile> tiles, ArrayList<Edges.Edge> edges, int depth) {
			this.depth = depth;
			// copy tiles
			this.tiles = new ArrayList<Tiles.Tile>();
			for(int i = 0; i < tiles.size(); i++) {
				this.tiles.add(tiles.get(i).copy());
			}
			// copy edges
			this.edges = new ArrayList<Edges.Edge>();
			for(int i = 0; i < edges.size(); i++) {
				this.edges.add(edges.get(i).copy());
			}
			
			// Pairs reference the caller's Edge objects rather than the copies in this.edges.
			// Since (i, j) and (j, i) are equivalent, only the first is kept, so n distinct edges
			// give at most n(n-1)/2 pairs.
			for(int i = 0; i < edges.size(); i++) {
				for(int j = 0; j < edges.size(); j++) {
					if(i != j) {
						Tilings.TilePair candidate = new Tilings.TilePair(edges.get(i), edges.get(j));
						if(!this.containsPair(candidate)) { 
							this.pairs.add(candidate);
						}
					}
				}
			}
			
			// Depth d tries pairs.size() to the power d ordered choices, and each one is checked
			// against all kept sets; any depth outside 1 to 5 leaves sets empty. Example at depth
			// 2 with pairs P0 and P1: (0,0) and (1,1) repeat a pair, (0,1) is kept, and (1,0) is
			// rejected because the kept set {P0, P1} is covered by it.
			if(depth == 1) {
				// At depth 1 every pair survives, because the pairs are already distinct.
				for(int i = 0; i < this.pairs.size(); i++) {
					Tilings.PairSet pairSet = new Tilings.PairSet();
					pairSet.addPair(this.pairs.get(i));
					if(!this.isRedundant(pairSet)) {
						this.sets.add(pairSet);
					}
				}
			} else if(depth == 2) {
				for(int i = 0; i < this.pairs.size(); i++) {
					for(int j = 0; j < this.pairs.size(); j++) {
						Tilings.PairSet pairSet = new Tilings.PairSet();
						pairSet.addPair(this.pairs.get(i));
						pairSet.addPair(this.pairs.get(j));
						if(!this.isRedundant(pairSet)) {
							this.sets.add(pairSet);
						}
					}
				}
			} else if(depth == 3) {
				for(int i = 0; i < this.pairs.size(); i++) {
					for(int j = 0; j < this.pairs.size(); j++) {
						for(int k = 0; k < this.pairs.size(); k++) {
							Tilings.PairSet pairSet = new Tilings.PairSet();
							pairSet.addPair(this.pairs.get(i));
							pairSet.addPair(this.pairs.get(j));
							pairSet.addPair(this.pairs.get(k));
							if(!this.isRedundant(pairSet)) {
								this.sets.add(pairSet);
							}
						}
					}
				}
			} else if(depth == 4) {
				for(int i = 0; i < this.pairs.size(); i++) {
					for(int j = 0; j < this.pairs.size(); j++) {
						for(int k = 0; k < this.pairs.size(); k++) {
							for(int l = 0; l < this.pairs.size(); l++) {
								Tilings.PairSet pairSet = new Tilings.PairSet();
								pairSet.addPair(this.pairs.get(i));
								pairSet.addPair(this.pairs.get(j));
								pairSet.addPair(this.pairs.get(k));
								pairSet.addPair(this.pairs.get(l));
								if(!this.isRedundant(pairSet)) {
									this.sets.add(pairSet);
								}
							}
						}
					}
				}
			} else if(depth == 5) {
				for(int i = 0; i < this.pairs.size(); i++) {
					for(int j = 0; j < this.pairs.size(); j++) {
						for(int k = 0; k < this.pairs.size(); k++) {
							for(int l = 0; l < this.pairs.size(); l++) {
								for(int m = 0; m < this.pairs.size(); m++) {
									Tilings.PairSet pairSet = new Tilings.PairSet();
									pairSet.addPair(this.pairs.get(i));
									pairSet.addPair(this.pairs.get(j));
									pairSet.addPair(this.pairs.get(k));
									pairSet.addPair(this.pairs.get(l));
									pairSet.addPair(this.pairs.get(m));
									if(!this.isRedundant(pairSet)) {
										this.sets.add(pairSet);
									}
								}
							}
						}
					}
				}
			}
			return this;
		}
		
		public ArrayList<Tilings.TilePair> getPairs(){
			return this.pairs;
		}
		
		public ArrayList<Tilings.PairSet> getSets(){
			return this.sets;
		}
	}
	
	public static class TilePair{
		int orientation;
		boolean marked;
		Edges.Edge first;
		Edges.Edge second;
		
		public TilePair(Edges.Edge first, Edges.Edge second) {
			this.first = first;
			this.second = second;
		}
		
		public int getOrientation() {
			return this.orientation;
		}
		
		/**
		 * The copy shares both Edge objects and keeps the orientation.
		 */
		public Tilings.TilePair copy() {
			Tilings.TilePair pair = new Tilings.TilePair(this.first, this.second);
			pair.setOrientation(this.orientation);
			return pair;
		}
		
		/**
		 * The key ignores flags and orientation: edges A to B and 1 to C give "AB_n1C".
		 */
		public String key() {
			return this.first.render(false) + "_" + this.second.render(false);
		}
		
		public String render() {
			if(this.orientation == 0) {
				return  this.first.render(false) + "@--" + this.second.render(false);
			} 
			return  this.first.render(false) + "--@" + this.second.render(false);
		}
		
		public Edges.Edge getSecond() {
			return this.second;
		}
		
		public Edges.Edge getFirst() {
			return this.first;
		}
		
		public boolean isMarked() {
			return this.marked;
		}
		
		public boolean hasSpecial() {
			return this.first.hasSpecialTile() || this.second.hasSpecialTile();
		}
		
		/**
		 * Matches when the edges line up in the same or swapped order, with each edge compared by
		 * Edge.equivalentTo.
		 */
		public boolean equivalentTo(Tilings.TilePair pair) {
			if(this.first.equivalentTo(pair.getFirst()) && this.second.equivalentTo(pair.getSecond())) {
				return true;
			}
			if(this.first.equivalentTo(pair.getSecond()) && this.second.equivalentTo(pair.getFirst())) {
				return true;
			}
			return false;
		}
		
		public void setOrientation(int orientation) {
			this.orientation = orientation;
		}
		
		public void setMarked(boolean marked) {
			this.marked = marked;
		}
		
		public void setSecond(Edges.Edge second) {
			this.second = second;
		}
		
		public void setFirst(Edges.Edge first) {
			this.first = first;
		}
	}
}
