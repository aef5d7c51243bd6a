/*
 * Searches paths over tiles, starting from the first tile and moving only along edges that are not
 * flagged. Each SearchNode is one path: its history of visited tiles, plus its own copies of the
 * candidate tiles, the edges and the rule set. SearchTreeBuilder expands every open path by one
 * tile per round. A path moves to done when it has no move left, or as a padded copy when a move
 * would revisit a tile. Rounds go on until no path can grow or the length passes MAX_DEPTH.
 * getSolutions then keeps the finished paths that end in a grey or black tile.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.CsvFactory;

import java.util.ArrayList;

public class SearchTree {
  /**
   * History length past which the search stops and throws away every finished path.
   */
  public static final int MAX_DEPTH = 1000;

  private SearchTree() {

  }
  public static SearchTreeBuilder create() {
    return new SearchTreeBuilder();
  }

  public static class SearchNode {
    ArrayList<Tiles.Tile> history = new ArrayList<>();
    ArrayList<Tiles.Tile> candidates = new ArrayList<>();
    ArrayList<Edges.Edge> constraints = new ArrayList<>();
    Tilings.PairSet rules;

    /**
     * history starts empty, so push must run before getLast, expand or any check on the last tile.
     */
    public SearchNode(ArrayList<Tiles.Tile> candidates,
                      ArrayList<Edges.Edge> links,
                      Tilings.PairSet rules) {
      if (rules != null) {
        this.rules = rules.copy();
      }
      this.candidates = new ArrayList<>();
      for (int i = 0; i < candidates.size(); i++) {
        this.candidates.add(candidates.get(i).copy());
      }
      this.constraints = new ArrayList<>();
      for (int i = 0; i < links.size(); i++) {
        this.constraints.add(links.get(i).copy());
      }
    }

    public SearchNode push(Tiles.Tile node) {
      history.add(node);
      return this;
    }

    /**
     * Adds ten leaf tiles from Tiles.create().createLeaf() instead of the revisited tile; this
     * makes hasRoadBlock true, so buildState keeps the path out of cities.
     */
    public SearchNode padHistory(Tiles.Tile node) {
      for (int i = 0; i < 10; i++) {
        this.history.add(Tiles.create().createLeaf());
      }
      return this;
    }

    /**
     * Candidates, constraints and rules are copied again through the constructor, but the new
     * history list holds the same tile objects.
     */
    public SearchNode copy() {
      SearchNode node = new SearchNode(candidates, constraints, rules);
      ArrayList<Tiles.Tile> historyCopy = new ArrayList<>();
      for (int i = 0; i < history.size(); i++) {
        historyCopy.add(history.get(i));
      }
      node.setHistory(historyCopy);
      return node;
    }

    public ArrayList<Tiles.Tile> getHistory() {
      return history;
    }

    public ArrayList<Tiles.Tile> getCandidates() {
      return candidates;
    }

    public ArrayList<Edges.Edge> getConstraints() {
      return constraints;
    }

    public Tilings.PairSet getRules() {
      return rules;
    }
    public boolean isLastBlocked() {
      return getLast().isBlackTile();
    }

    public boolean isTerminal() {
      return isLastSolved() || isLastBlocked();
    }

    public boolean isLastSolved() {
      return getLast().isGreyTile();
    }
    public String serializeHistory() {
      CsvFactory.CsvList csv = CsvFactory.emptyList();
      for (int i = 0; i < history.size(); i++) {
        csv.add(history.get(i).getName());
      }
      return csv.getText();
    }

    /*
      마지막 노드에서 제약 조건이 허용하는 연결로 옮겨갈
      다음 후보 Nodes를 계산한다. 직전 노드는 제외한다.
     */
    public ArrayList<Tiles.Tile> expand() {
      ArrayList<Tiles.Tile> result = new ArrayList<>();
      String lastName = getLast().getName();
      // The last tile's labels name the tiles it may lead to; when the last name is not among the
      // candidates the result stays empty.
      ArrayList<String> tileNames = findRules(lastName);
      if (tileNames != null) {
        for (int i = 0; i < tileNames.size(); i++) {
          for (int j = 0; j < constraints.size(); j++) {
            if (constraints.get(j).matchesUnflagged(lastName, tileNames.get(i))) {
              if (!isPrevious(findNode(tileNames.get(i)))) {
                result.add(findNode(tileNames.get(i)));
              }
              // Stops at the first unflagged edge that fits, so each label adds its tile at most
              // once.
              break;
            }
          }
        }
      }
      return result;
    }

    public Tiles.Tile findNode(String tileName) {
      for (int i = 0; i < candidates.size(); i++) {
        if (candidates.get(i).hasName(tileName)) {
          return candidates.get(i);
        }
      }
      return null;
    }

    public Tiles.Tile getLast() {
      return history.get(history.size() - 1);
    }

    public Tiles.Tile getSecondLast() {
      return history.get(history.size() - 2);
    }

    /**
     * Returns the labels of the first candidate with that name, or null when there is none.
     */
    public ArrayList<String> findRules(String from) {
      for (int i = 0; i < candidates.size(); i++) {
        if (candidates.get(i).hasName(from)) {
          return candidates.get(i).getLabels();
        }
      }
      return null;
    }

    public boolean containsNode(Tiles.Tile node) {
      for (int i = 0; i < history.size(); i++) {
        if (history.get(i).hasSameName(node)) {
          return true;
        }
      }
      return false;
    }

    public boolean hasRoadBlock() {
      for (int i = 0; i < history.size(); i++) {
        if (history.get(i).isLeafTile()) {
          return true;
        }
      }
      return false;
    }

    /**
     * Compares only with the second-to-last tile, so only an immediate step back is excluded; a
     * longer cycle is caught by containsNode in expandFrontier.
     */
    public boolean isPrevious(Tiles.Tile n) {
      if (history.size() > 1) {
        if (history.get(history.size() - 2).hasSameName(n)) {
          return true;
        }
      }
      return false;
    }

    public void setHistory(ArrayList<Tiles.Tile> history) {
      this.history = history;
    }

    public void setCandidates(ArrayList<Tiles.Tile> candidates) {
      this.candidates = candidates;
    }

    public void setConstraints(ArrayList<Edges.Edge> constraints) {
      this.constraints = constraints;
    }
  }


  public static class SearchTreeBuilder {
    /**
     * open holds the paths still growing; done collects the finished ones across all rounds.
     */
    ArrayList<SearchNode> open = new ArrayList<>();
    ArrayList<SearchNode> done = new ArrayList<>();
    private SearchTreeBuilder() {

    }

    /**
     * Recurses once per round, up to MAX_DEPTH deep. When no path grows, open still holds the last
     * round's paths, which were all moved to done.
     */
    private void expandFrontier() {
      if (open.size() > 0) {
        ArrayList<SearchNode> frontier = new ArrayList<>();
        for (int i = 0; i < open.size(); i++) {
          ArrayList<Tiles.Tile> nodes = open.get(i).expand();
          if (nodes != null && nodes.size() != 0) {
            for (int j = 0; j < nodes.size(); j++) {
              if (open.get(i).containsNode(nodes.get(j))) {
                done.add(open.get(i)
                    .copy()
                    .padHistory(nodes.get(j)));
              } else {
                frontier.add(open.get(i)
                    .copy()
                    .push(nodes.get(j)));
              }
            }
          } else {
            done.add(open.get(i));
          }
        }
        if (frontier.size() > 0) {
          open = frontier;
          // All frontier paths have the same length, starting at 1 and growing by one each round,
          // so checking the first is enough. Example: at history size 1001 done is cleared,
          // getSolutions returns nothing, and buildState returns null.
          if (frontier.get(0).getHistory().size() > MAX_DEPTH) {
            done.clear();
          } else {
            expandFrontier();
          }
        }
      }
    }

    /**
     * tiles must not be empty. open is never reset, so each builder serves one search, as
     * buildState does by creating a new one each time.
     */
    public SearchTreeBuilder search(ArrayList<Tiles.Tile> tiles, ArrayList<Edges.Edge> links, Tilings.PairSet rules) {
      open.add(new SearchNode(tiles, links, rules).push(tiles.get(0)));
      expandFrontier();
      return this;
    }

    public ArrayList<SearchNode> getFinished() {
      return done;
    }

    /**
     * Keeps only done paths whose last tile is grey (solved) or black (blocked).
     */
    public ArrayList<SearchNode> getSolutions() {
      ArrayList<SearchNode> nodes = new ArrayList<>();
      for (int i = 0; i < done.size(); i++) {
        if (done.get(i).isLastSolved() || done.get(i).isLastBlocked()) {
          nodes.add(done.get(i));
        }
      }
      return nodes;
    }
  }
}
