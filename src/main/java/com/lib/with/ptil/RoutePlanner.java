/*
 * Tries out route settings over a set of tiles and edges and logs what each one yields. RouteState
 * holds the tiles (nodes) and edges (links), plus two result lists: solutions, every path that
 * ends in a grey or black tile, and cities, the subset of those with no leaf tile in their
 * history. RouteSearcher changes which edges are flagged, then calls buildState. buildState runs a
 * fresh SearchTree search from the first tile and wraps the terminal paths it finds, or returns
 * null when it finds none. The log methods print the surviving states and their paths through
 * Logger.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.test.Logger;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.Combinations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RoutePlanner {
  private RoutePlanner() {

  }

  public static RoutePlanner.RouteSearcher create() {
    return new RoutePlanner.RouteSearcher();
  }
  /**
   * One route setting together with the search results found under it.
   */
  public static class RouteState {
    ArrayList<Tiles.Tile> nodes = new ArrayList<>();
    ArrayList<Edges.Edge> links = new ArrayList<>();
    ArrayList<SearchTree.SearchNode> cities = new ArrayList<>();
    ArrayList<SearchTree.SearchNode> solutions = new ArrayList<>();
    /**
     * depth is only stored here and read or written through its getter and setter.
     */
    int depth;

    public RouteState(int depth) {
      this.depth = depth;
    }

    /**
     * Each tile and edge goes in through its own copy(), so setting flags on these lists does not
     * reach the lists the caller passed in.
     */
    public RouteState(int depth, ArrayList<Tiles.Tile> nodes, ArrayList<Edges.Edge> links) {
      this.depth = depth;
      this.nodes.clear();
      for (int i = 0; i < nodes.size(); i++) {
        this.nodes.add(nodes.get(i).copy());
      }
      this.links.clear();
      for (int i = 0; i < links.size(); i++) {
        this.links.add(links.get(i).copy());
      }
    }

    public void addNode(int width, int height, String tileName, String... tileLabels) {
      nodes.add(new Tiles.Tile(width, height, tileName, tileLabels));
    }

    public void attachNode(Tiles.Tile tile) {
      nodes.add(tile);
    }

    public void addCity(SearchTree.SearchNode node) {
      cities.add(node);
    }

    public void addSolution(SearchTree.SearchNode node) {
      solutions.add(node);
    }

    public ArrayList<Tiles.Tile> getNodes() {
      return nodes;
    }

    public ArrayList<SearchTree.SearchNode> getCities() {
      return cities;
    }

    public int countCities() {
      return cities.size();
    }

    public void applyConstraints() {
      Edges.create().addEdges(links, nodes);
    }

    /**
     * Nodes are ordered by history length, as ComparableFactory's int pair compares them; true
     * sorts solutions and false sorts cities.
     */
    public void sort(boolean searchForSolutions) {
      if (searchForSolutions) {
        Collections.sort(solutions, new Comparator<SearchTree.SearchNode>() {
          @Override
          public int compare(SearchTree.SearchNode s1, SearchTree.SearchNode s2) {
            return ComparableFactory.getIntPair(s1.getHistory().size(), s2.getHistory().size()).compare();
          }
        });
      } else {
        Collections.sort(cities, new Comparator<SearchTree.SearchNode>() {
          @Override
          public int compare(SearchTree.SearchNode s1, SearchTree.SearchNode s2) {
            return ComparableFactory.getIntPair(s1.getHistory().size(), s2.getHistory().size()).compare();
          }
        });
      }
    }

    /**
     * Nodes and links are copied through the constructor, but the new state's cities and solutions
     * hold the same SearchNode objects as this one.
     */
    public RouteState copy() {
      RouteState rs = new RouteState(depth, nodes, links);
      for (int i = 0; i < cities.size(); i++) {
        rs.addCity(cities.get(i));
      }
      for (int i = 0; i < solutions.size(); i++) {
        rs.addSolution(solutions.get(i));
      }
      return rs;
    }

    /**
     * Looks only at the final tile of the last city; with no cities both checks give false.
     */
    public boolean isComplete() {
      return isLastCityFinal() || isLastCityClosed();
    }

    public boolean isLastCityClosed() {
      if (cities.size() > 0 && cities.get(cities.size() - 1).getLast().isBlackTile()) {
        return true;
      } else {
        return false;
      }
    }

    public boolean isLastCityFinal() {
      if (cities.size() > 0 && cities.get(cities.size() - 1).getLast().isGreyTile()) {
        return true;
      } else {
        return false;
      }
    }

    /**
     * An empty list gives false rather than true; otherwise every city's last tile must be grey
     * (solved) or black (blocked).
     */
    public boolean allCitiesComplete() {
      if (cities.size() == 0) {
        return false;
      }
      for (int i = 0; i < cities.size(); i++) {
          if (cities.get(i).isLastSolved() || cities.get(i).isLastBlocked()) {
          } else {
            return false;
          }
      }
      return true;
    }

    /**
     * Stricter than allCitiesComplete: every city must end in a grey tile, so a single blocked
     * city makes this false.
     */
    public boolean allCitiesSolved() {
      if (cities.size() == 0) {
        return false;
      }
      for (int i = 0; i < cities.size(); i++) {
        if (cities.get(i).isLastSolved()) {
        } else {
          return false;
        }
      }
      return true;
    }

    public ArrayList<Edges.Edge> getLinks() {
      return links;
    }

    /**
     * generatePaths sets flags on this copied list, leaving this state's own links as they are.
     */
    public ArrayList<Edges.Edge> copyLinks() {
      ArrayList<Edges.Edge> copy = new ArrayList<>();
      for (int i = 0; i < links.size(); i++) {
        copy.add(links.get(i).copy());
      }
      return copy;
    }

    public int getDepth() {
      return depth;
    }

    public void setDepth(int depth) {
      this.depth = depth;
    }

    public String serializeNodes() {
      return Tiles.create().serialize(nodes);
    }

    public String serializeLinks(boolean withCities) {
      CsvFactory.CsvList csv = CsvFactory.emptyList();
      for (int i = 0; i < links.size(); i++) {
        csv.add(links.get(i).render(withCities));
      }
      return csv.getText();
    }

    /**
     * Writes one serialized history per line; with two nodes the result is their two histories
     * joined by a single newline, since dropRight(1) removes the trailing one. true reads
     * solutions, false reads cities.
     */
    public String describe(boolean optimalSolutionsOnly) {
      String result = "";
      ArrayList<SearchTree.SearchNode> solutions = new ArrayList<>();
      if (optimalSolutionsOnly) {
        solutions = getSolutions();
      } else {
        solutions = getCities();
      }
      for (int i = 0; i < solutions.size(); i++) {
        result += solutions.get(i).serializeHistory() + "\n";
      }
      return TextHelper.getTextOps(result).dropRight(1);
    }

    /**
     * Renders the last city's rule set, or "" when there are no cities.
     */
    public String lastCityKey() {
      if (cities.size() > 0) {
        return cities.get(cities.size() - 1).getRules().renderAll();
      }
      return "";
    }

    public ArrayList<SearchTree.SearchNode> getCandidates(boolean optimal) {
      if (optimal) {
        return getSolutions();
      } else {
        return getCities();
      }
    }

    public ArrayList<SearchTree.SearchNode> getSolutions() {
      return solutions;
    }
  }

  /**
   * Builds RouteState variants by changing flags on edges, and logs them.
   */
  public static class RouteSearcher {
    private RouteSearcher() {

    }
    /**
     * Link 0 is never changed. Each boolean array from Combinations.of(n - 1) sets the flag of
     * link index + 1, so with three links the array {true, false} flags link 1 and unflags link 2.
     * The flags are set in place on linkConfig's own links, and after the loop they keep the last
     * combination. Each result still holds its own snapshot, because buildState copies the links
     * into every SearchNode and into the new RouteState.
     */
    private ArrayList<RouteState> expandRoadBlocks(RouteState linkConfig, boolean completeOnly, boolean showOutput) {
      ArrayList<RouteState> result = new ArrayList<>();
      ArrayList<boolean[]> roadBlockCombinations = Combinations.of(linkConfig.getLinks().size() - 1).generate();
      if (showOutput) {
        Logger.debug("Road block 경우의 수: " + roadBlockCombinations.size());
      }
      for (int i = 0; i < roadBlockCombinations.size(); i++) {
        int roadBlockIndex = 0;
        boolean[] roadBlocks = roadBlockCombinations.get(i);
        while (roadBlockIndex < roadBlocks.length) {
          linkConfig.getLinks().get(roadBlockIndex + 1).setFlagged(roadBlocks[roadBlockIndex]);
          roadBlockIndex++;
        }
        if (showOutput) {
          Logger.debug(linkConfig.serializeLinks(true));
        }

        // A null result means the search found no terminal path, and that combination is dropped.
        RouteState paths = buildState(linkConfig.getNodes(), linkConfig.getLinks(), null);
        if (paths != null) {
          if (completeOnly) {
            if (paths.allCitiesComplete()) {
              result.add(paths);
            }
          } else {
            result.add(paths);
          }
        }
      }
      return result;
    }

    /**
     * nodes must not be empty, because the search starts from nodes.get(0). Every terminal path
     * goes into solutions; those with no leaf tile in their history (hasRoadBlock false) also go
     * into cities. The new state starts at depth 0.
     */
    private RouteState buildState(ArrayList<Tiles.Tile> nodes, ArrayList<Edges.Edge> links, Tilings.PairSet rules) {
      ArrayList<SearchTree.SearchNode> solutions = SearchTree.create()
          .search(nodes, links, rules)
          .getSolutions();
      if (solutions.size() == 0) {
        return null;
      }
      RouteState paths = new RouteState(0, nodes, links);
      for (int i1 = 0; i1 < solutions.size(); i1++) {
        paths.addSolution(solutions.get(i1));
        if (!solutions.get(i1).hasRoadBlock()) {
          paths.addCity(solutions.get(i1));
        }
      }
      return paths;
    }

    /**
     * Keeps only states whose cities are all complete, passing solvedOnly as the flag that turns
     * on per-combination output. It then logs every state, and after that only those in which
     * every city is solved.
     */
    public void logCities(RouteState cityState, boolean isTable, boolean solvedOnly) {
      ArrayList<RouteState> cityPaths = expandRoadBlocks(cityState, true, solvedOnly);
      ArrayList<RouteState> solvedPaths = new ArrayList<>();
      for (int i = 0; i < cityPaths.size(); i++) {
        if (cityPaths.get(i).allCitiesSolved()) {
          solvedPaths.add(cityPaths.get(i));
        }
      }

      Logger.debug("==> City All: " + cityPaths.size());
      for (int i = 0; i < cityPaths.size(); i++) {
        Logger.error("city: " + (i+1) + "/" + cityPaths.size(), cityPaths.get(i).serializeLinks(true));
        Logger.error(cityPaths.get(i).describe(false));
      }
      Logger.debug("==> City Good: " + solvedPaths.size());
      for (int i = 0; i < solvedPaths.size(); i++) {
        Logger.error("city: " + (i+1) + "/" + solvedPaths.size(), solvedPaths.get(i).serializeLinks(true));
        Logger.error(solvedPaths.get(i).describe(false));
      }
    }

    /**
     * One array from Combinations.of comes per pair count. For pair pi, true sets orientation 0
     * and flags the pair's first edge; false sets orientation 1 and flags its second edge. Example
     * with two pairs and {true, false}: pair 0 gets orientation 0 with its first edge flagged, and
     * pair 1 gets orientation 1 with its second edge flagged. Both edges of every pair must have
     * an equivalent in pathState's links, because the value findEdge returns is used directly.
     */
    public ArrayList<RouteState> generatePaths(RouteState pathState, Tilings.PairSet pileTilings, boolean completeOnly) {
      ArrayList<RouteState> result = new ArrayList<>();
      ArrayList<boolean[]> pileCombinations = Combinations.of(pileTilings.getPairs().size()).generate();
      for (int i = 0; i < pileCombinations.size(); i++) {
        boolean[] pileBlocks = pileCombinations.get(i);
        ArrayList<Edges.Edge> pileLinks = pathState.copyLinks();
        for (int pi = 0; pi < pileBlocks.length; pi++) {
          Tilings.TilePair pair = pileTilings.getPairs().get(pi);
          if (pileBlocks[pi]) {
            pair.setOrientation(0);
            findEdge(pileLinks, pair.getFirst()).setFlagged(true);
            findEdge(pileLinks, pair.getSecond()).setFlagged(findEdge(pileLinks, pair.getSecond()).isFlagged());
          } else {
            pair.setOrientation(1);
            findEdge(pileLinks, pair.getFirst()).setFlagged(findEdge(pileLinks, pair.getFirst()).isFlagged());
            findEdge(pileLinks, pair.getSecond()).setFlagged(true);
          }
        }
        // The pair objects in pileTilings are changed in place, but every SearchNode copies the
        // rule set, so each result keeps the orientations of its own combination.
        RouteState paths = buildState(pathState.getNodes(), pileLinks, pileTilings);
        if (paths != null && (!completeOnly || paths.allCitiesComplete())) {
          result.add(paths);
        }
      }
      return result;
    }

    public void logAllCities(RouteState cityState, boolean isTable, boolean solvedOnly) {
      // isTable is passed as completeOnly, and solvedOnly as the flag that turns on
      // per-combination output.
      ArrayList<RouteState> cityPaths = expandRoadBlocks(cityState, isTable, solvedOnly);

      Logger.debug("==> City All: " + cityPaths.size());
      for (int i = 0; i < cityPaths.size(); i++) {
        Logger.error("city: " + (i+1) + "/" + cityPaths.size(), cityPaths.get(i).serializeLinks(true));
        Logger.error(cityPaths.get(i).describe(false));
      }
    }

    /**
     * isTable picks both which list is sorted and which list is counted and described, solutions
     * or cities; nothing is logged unless solvable is true and the search found at least one
     * terminal path.
     */
    public void logPaths(RouteState pathState, boolean isTable, boolean solvable) {
      RouteState paths = buildState(pathState.getNodes(), pathState.getLinks(), null);
      if (paths != null) {
        paths.sort(isTable);
        ArrayList<SearchTree.SearchNode> logPaths = paths.getCandidates(isTable);
        if (solvable) {
          Logger.debug("PathAll: " + logPaths.size() + "  PathFind: " + paths.countCities());
          Logger.debug(paths.describe(isTable));
        }
      }
    }

    /**
     * Returns the first link that equivalentTo accepts, or null when none does.
     */
    public Edges.Edge findEdge(ArrayList<Edges.Edge> links, Edges.Edge target) {
      for (int i = 0; i < links.size(); i++) {
        if (links.get(i).equivalentTo(target)) {
          return links.get(i);
        }
      }
      return null;
    }
  }
}
