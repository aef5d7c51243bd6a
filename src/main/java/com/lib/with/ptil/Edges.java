/*
 * Connects tiles in pairs and renders each connection as text. EdgeBuilder reads each tile's
 * labels as the names of neighbouring tiles. It builds one Edge per label and appends it to the
 * caller's list, unless an edge joining the same two names in either direction is already there.
 * Edges are compared by tile names rather than by object identity, and the flag only changes
 * rendering when the first tile is a black tile.
 */
package com.lib.with.ptil;

import java.util.ArrayList;

public class Edges {
	
	private Edges() {}
	
	public static Edges.EdgeBuilder create() {
		return new Edges.EdgeBuilder();
	}
	
	public static class Edge{
		/**
		 * Changed only through setFlagged or copy; render reads it to decide whether to put an
		 * underscore between the two tile names.
		 */
		boolean flagged;
		Tiles.Tile first;
		Tiles.Tile second;
		
		public Edge(Tiles.Tile first, Tiles.Tile second) {
			this.first = first;
			this.second = second;
		}
		
		// numeric tile names get an "n" prefix
		private String formatTile(Tiles.Tile tile) {
			// Integer.parseInt normalises the name, so "007" renders as "n7" and "-3" as "n-3",
			// while a non-numeric name such as "B" comes back unchanged.
			try {
				return "n" + Integer.parseInt(tile.getName());
			} catch(NumberFormatException e) {
				return tile.getName();
			}
		}
		
		/**
		 * The copy shares both Tile objects and carries over the flag.
		 */
		public Edges.Edge copy() {
			Edges.Edge newEdge = new Edges.Edge(this.first, this.second);
			newEdge.setFlagged(this.flagged);
			return newEdge;
		}
		
		public Tiles.Tile getSecond() {
			return this.second;
		}
		
		public Tiles.Tile getFirst() {
			return this.first;
		}
		
		public String render(boolean withPrefixes) {
			// Example: a flagged edge from B to 4, rendered with prefixes, gives "B_n4".
			// Unflagged, without prefixes, or with a non-black first tile, the same edge gives
			// "Bn4".
			if(withPrefixes && this.flagged && this.first.isBlackTile()) {
				return  this.formatTile(this.first) + "_" + this.formatTile(this.second);
			}
			return  this.formatTile(this.first) + this.formatTile(this.second);
		}
		
		public boolean isFlagged() {
			return this.flagged;
		}
		
		public boolean matchesFirstLabel(String label) {
			if(this.first.hasName(label)) {
				return true;
			}
			return false;
		}
		
		public boolean matchesUnflagged(String first, String second) {
			if(this.matchesLabels(first, second) && !this.isFlagged()) {
				return true;
			}
			return false;
		}
		
		public boolean hasSpecialTile() {
			return this.first.isGreyTile() || this.first.isBlackTile() || this.second.isGreyTile() ||this.second.isBlackTile();
		}
		
		/**
		 * Order-insensitive: an edge from A to B is equivalent to one from B to A.
		 */
		public boolean equivalentTo(Edges.Edge edge) {
			if(this.first.hasSameName(edge.getFirst()) && this.second.hasSameName(edge.getSecond())) {
				return true;
			}
			if(this.first.hasSameName(edge.getSecond()) && this.second.hasSameName(edge.getFirst())) {
				return true;
			}
			return false;
		}
		
		public boolean matchesTiles(Tiles.Tile first, Tiles.Tile second) {
			if(this.first.hasSameName(first) && this.second.hasSameName(second)) {
				return true;
			}
			if(this.first.hasSameName(second) && this.second.hasSameName(first)) {
				return true;
			}
			return false;
		}
		
		public boolean matchesLabels(String first, String second) {
			if(this.first.hasName(first) && this.second.hasName(second)) {
				return true;
			}
			if(this.first.hasName(second) && this.second.hasName(first)) {
				return true;
			}
			return false;
		}
		
		public void setFlagged(boolean flag) {
			this.flagged = flag;
		}
	}
	
	public static class EdgeBuilder {
		private EdgeBuilder() {}
		
		private boolean containsEquivalent(ArrayList<Edges.Edge> edges, Edges.Edge newEdge) {
			for(int i = 0; i < edges.size(); i++) {
				if(edges.get(i).equivalentTo(newEdge)) {
					return true;
				}
			}
			return false;
		}
		
		public void addEdges(ArrayList<Edges.Edge> edges, ArrayList<Tiles.Tile> tiles) {
			// Both ends are looked up by name, so the first tile in the list with a matching name
			// is used, and a label that names no tile gives findByName's null as the second end.
			// Example: A labelled B and B labelled A add only the edge A to B, and a repeated call
			// adds nothing already present.
			for(int i = 0; i < tiles.size(); i++) {
				Tiles.TileUtil util = Tiles.create();
				ArrayList<String> labels = tiles.get(i).getLabels();
				for(int j = 0; j < labels.size(); j++) {
					Edges.Edge newEdge = new Edges.Edge(util.findByName(tiles, tiles.get(i).getName()), util.findByName(tiles, labels.get(j)));
					if(!this.containsEquivalent(edges, newEdge)) {
						edges.add(newEdge);
					}
				}
			}
		}
		
		public Edges.EdgeBuilder chain() {
			return this;
		}
	}
}
