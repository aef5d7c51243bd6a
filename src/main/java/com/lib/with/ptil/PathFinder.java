/*
 * Enumerates the walks that start at the first node of kind 1 and follow the pipe board until they
 * stop. Nodes are looked up both by list position and by getIndex, so the list is expected in
 * cell-id order. Links close cells. search adds the first move with followPipe, then expand grows
 * all open paths by one cell per round. It branches on every next cell not yet visited. Stopped
 * paths whose status marks a goal or a block are collected and wrapped by build in a PathReport.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.GridPrinterFactory;
import com.lib.with.ctil.PipeGrid;
import com.lib.with.ptil.Edges.Edge;
import com.lib.with.ptil.Tilings.PairSet;
import com.lib.with.ptil.Tilings.TilePair;
import com.lib.with.ptil.Symbols.Symbol;
import com.lib.with.ptil.BoardFactory.Tile;
import com.lib.with.util.ListUtils;
import com.lib.with.util.StringUtils;
import com.lib.with.util.ListUtil;

import java.util.ArrayList;

public class PathFinder {
	
	/**
	 * A path holding more ids than this is stopped with status Way_Limit.
	 */
	public static final int MAX_STEPS = 1000;
	public static final boolean DEBUG = false;



	private PathFinder() {


	}

	
	public static PathSearch newSearch(int rows, int cols) {
		
		
		return new PathSearch(rows, cols);
		
	}

	
	public static class PathSearch {
		ArrayList<PathBuilder.Path2> results;
		ArrayList<PathBuilder.Path2> paths;
		ArrayList<Symbol> nodes;
		ArrayList<Tile> links;
		int depth;
		int rows;
		int cols;


		private PathSearch(int rows, int cols) {
			
			paths = new ArrayList<>();
			results = new ArrayList<>();
			nodes = new ArrayList<>();
			links = new ArrayList<>();
			this.rows = rows;
			this.cols = cols;
			
			
		}



		/**
		 * Null when the end cell is closed by a link or holds a node of kind 0, 2 or 3; otherwise
		 * the pipe board gives the next cells for the move from start to end under the end node's
		 * code.
		 */
		private ArrayList<Integer> candidates(int start, int end) {
			
			if(isBlocked(end)) {
			
				return null;
			}
			
			if(nodes.get(end).matchesKind(0)) 
			{
				return null;
			}
			
			if(nodes.get(end).matchesKind(2)) 
			{
				return null;
			}
			
			if(nodes.get(end).matchesKind(3)) 
			{
				return null;
			}
			

		
			return PipeGrid.getBoard(
					rows,
					cols).nextCells(start, end, nodes.get(end).getCode());
			
		}
		
		private Symbol findNode(int id) {
				
			for(int e = 0; e < nodes.size(); e++) {
				
				if(nodes.get(e).getIndex() == id) return nodes.get(e);
			}
			
			return null;
		}
		
		//a link closes its start node in direction 0 and its end node in direction 1
		private boolean isBlocked(int index) {
			
			if(links == null) return false;
			
			for(int e = 0; e < links.size(); e++) {
				
				if(links.get(e).getStartId() == index 
						&& links.get(e).getDirection() == 0) {
					
					return true;
				}
				
				if(links.get(e).getEndId() == index 
						&& links.get(e).getDirection() == 1) {
					
					return true;
				}
			}
			
			
			return false;
		}
		
		/**
		 * Gives the reason a walk stops at a cell: W when a link closes it, T for kind 0, the
		 * node's value for kinds 2 and 3, and null when the walk may go on. The checks run in that
		 * order, so a closed cell reads W whatever its kind.
		 */
		private String describe(int index) {
			
			if(isBlocked(index)) return "W";
			
			if(nodes.get(index).matchesKind(0)) return "T";
			
			if(nodes.get(index).matchesKind(2) || nodes.get(index).matchesKind(3)) return nodes.get(index).getValue();
			
			

		
			return null;
			
		}




		//follows every open path one step and recurses while new paths remain
		private void expand() {
			
			if(paths.size() > 0) {
				
				ArrayList<PathBuilder.Path2> nextPaths = new ArrayList<>();

	
				// Each open path either gets a status and stops, or spawns one copy for each
				// unvisited next cell; paths are never extended in place.
				for(int e = 0; e < paths.size(); e++) {
		
					boolean canContinue = false;
		
					String steps =  describe(paths.get(e).lastId());

					
					if(steps != null) {
						
						
						
						paths.get(e).setStatus(steps);

						
					}else {
					
					if(paths.get(e).getIds().size() > MAX_STEPS)  {
						
						paths.get(e).setStatus("Way_Limit");
					
					}else {
					
						ArrayList<Integer> edges = candidates(paths.get(e).previousId(), paths.get(e).lastId());
					
		
						
						if(edges != null && edges.size() > 0) {
							
			
							for(int z = 0; z < edges.size(); z++) {
								
								// Skipping cells already on the path prevents loops; e.g. if the
								// board offers cells 4 and 7 and the path holds 4, only the copy
								// ending at 7 is made.
								if(!paths.get(e).containsId(edges.get(z))) {
									
									canContinue = true;
									
									nextPaths.add(
											paths.get(e).copy().addStep(
													findNode(edges.get(z))));			
								
								}
							
							}
						
						
						
						}
					}
					
					}
					
					// Paths that branched are dropped here and live on as their copies; a stopped
					// path whose status contains neither G nor B, such as Way_Limit, is not
					// collected.
					if(!canContinue) {
						
						if(paths.get(e).isGoal() || paths.get(e).isBlocked()) {
	
							results.add(paths.get(e));
	
						}
				}

				}
				
		
				
				// Each round adds one recursion level; when no path branches the search ends.
				if(nextPaths.size() > 0) {

					paths = nextPaths;

					expand();
				}

			
			}
			
			
		}

		/**
		 * Seeds one path from the first kind-1 node and adds the cell that followPipe reaches from
		 * it using first; calling search again on the same object adds to the earlier results.
		 */
		public PathSearch search(ArrayList<Symbol> nodes, ArrayList<Tile> links,int first) {
			
			this.nodes = nodes;
			this.links = links;
	
			
			for(int e = 0; e < nodes.size(); e++) {
				
				if(nodes.get(e).matchesKind(1)) {
					
					
					paths.add(PathBuilder.createFactory().create(
							rows, 
							cols,
							nodes.get(e)));

					break;
				}
			}
			

			
			int second = 
					PipeGrid.getBoard(
							rows,
							cols).followPipe(paths.get(0).lastId(), first);

			
			paths.get(0).addStep(findNode(second));

			
			expand();
			
			return this;
			
		}
		
		/**
		 * The report gets its own lists, holding the same path and node objects but link copies.
		 */
		public PathReport build() {
			
			PathReport report = new PathReport(results);
			
			report.setNodes(nodes);
			report.setLinks(links);
			
			return report;
		}





		public ArrayList<PathBuilder.Path2> getResults() {
			return results;
		}




	}
	
	public static class PathReport {
		
		ArrayList<PathBuilder.Path2> paths;
		ArrayList<Symbol> nodes;
		ArrayList<Tile> links;


		public PathReport(ArrayList<PathBuilder.Path2> results) {
			
			this.paths = new ArrayList<>();
			this.nodes = new ArrayList<>();
			this.links = new ArrayList<>();
			
			this.paths.clear();

			for(int e = 0; e < results.size(); e++) {
				
				this.paths.add(results.get(e));
			}
		}


		/**
		 * Scans paths in order for the step following the earlier of the edge's two names; the
		 * first path that yields one tags the node at that id, used as a list index, with s plus
		 * the sequence number, and the scan stops.
		 */
		private boolean markNodes(ArrayList<Symbol> nodes, Edge edge, int sequence) {
			
			boolean taggedSomthing = false;
			
			for(int p = 0; p < paths.size(); p++) {
				
			
					int firstStep = paths.get(p).indexBetween(
							edge.getFirst().getName(), edge.getSecond().getName());
					
					if(firstStep >= 0) {
						
						taggedSomthing = true;
						
						
						Symbol node = nodes.get(firstStep);

						node.setSuffix(node.getSuffix() + "s" + sequence);
					}
					
					
				
	
				
				if(taggedSomthing) break;
			
			}
			
			return true;
		}
		
		/**
		 * One line per path with its ids and status, optionally followed by a grid drawn from
		 * toStrings.
		 */
		public String toText(boolean addGrid, int rows) {
			
			
			String result = "";

			
			for(int e = 0; e < paths.size(); e++) {

				result += ListUtils.getListHelper(paths).formatWithCounter("Path", e)
						+ "\t" + paths.get(e).describe() + "\n";
			
				if(addGrid) {
					
					result += GridPrinterFactory.getPrinter(
							paths.get(e).getRows(),
							paths.get(e).getCols()).buildPadded(rows, paths.get(e).toStrings()) + "\n";

				}
				
 
			}
			
			return ListUtil.ofText(result).asText();
		}
		
		/**
		 * Tags are written onto the copy() results collected here, and each tile pair p tags both
		 * of its edges with s(p+1), e.g. s1 for the first pair. Each cell then shows its suffix,
		 * or its code when untagged.
		 */
		public String format(PairSet pairSet) {
			
			ArrayList<Symbol> content = new ArrayList<>();
			
			for(int e = 0; e < nodes.size(); e++) {
				
				content.add(nodes.get(e).copy());
			}
			
			ArrayList<TilePair> tilePairs = pairSet.getPairs();

			
			for(int p = 0; p < tilePairs.size(); p++) {
				
				markNodes(content, tilePairs.get(p).getFirst(),p + 1);
				markNodes(content, tilePairs.get(p).getSecond(),p + 1);

			}
			
			ArrayList<String> steps = new ArrayList<>();
			
			for(int s = 0; s < content.size(); s++) {
				
				steps.add((StringUtils.isNotEmpty(content.get(s).getSuffix()))
						? content.get(s).getSuffix() : content.get(s).getCode());
			}
			
			// tab ends as the longest suffix length, or 0 when nothing was tagged.
			int tab = 0;
			
			for(int k = 0; k < content.size(); k++) {
				
				if(StringUtils.isNotEmpty(content.get(k).getSuffix())) {
					
					if(tab < content.get(k).getSuffix().length()) tab = content.get(k).getSuffix().length();

					
				}
		
			}
			
			// With no paths there is no board size to print, so empty text is returned.
			if(paths.size() == 0) return ListUtil.ofText("").asText();
			
			String result = GridPrinterFactory.getPrinter(
					paths.get(0).getRows(),
					paths.get(0).getCols()).buildPadded(tab,steps) + "\n";

			
			
			return ListUtil.ofText(result).asText();
		}


		public ArrayList<Symbol> getNodes() {
			
			return nodes;
		}
		
		public ArrayList<PathBuilder.Path2> getPaths() {
			
			return paths;
		}
		
		public ArrayList<Tile> getLinks() {
			
			return links;
		}
		
		/**
		 * True only when at least one path was found and every found path's status contains G.
		 */
		public boolean isValid() {
			
			if(paths.size() == 0) return false;
			
			for(int e = 0; e < paths.size(); e++) {
				
				if(!paths.get(e).isGoal()) return false;
			}
			
			return true;
		}


		/**
		 * A null argument leaves the current list unchanged.
		 */
		public void setNodes(ArrayList<Symbol> nodes) {
			
			if(nodes == null) return;
			
			this.nodes.clear();
			
			for(int e = 0; e < nodes.size(); e++) {
				
				this.nodes.add(nodes.get(e));
			}
		}


		public void setLinks(ArrayList<Tile> links) {
			
			if(links == null) return;
			
			this.links.clear();
			
			for(int e = 0; e < links.size(); e++) {
				
				this.links.add(links.get(e).copy());
			}
			
		}
		
		
		
	}
	



}
