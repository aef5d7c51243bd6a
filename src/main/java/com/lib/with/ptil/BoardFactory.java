/*
 * Models tiles as start/end id pairs with a direction flag and converts lists of them to and from
 * text keys. A Board, obtained through create, joins each tile's key into a CSV list in serialize
 * and turns such keys back into tiles in deserialize, giving each rebuilt tile the board's kind.
 */
package com.lib.with.ptil;

import android.content.Context;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.ctil.ValueFactory;

import java.util.ArrayList;

public class BoardFactory {
  public static class Tile {
    public int startId;
    public int endId;
    public int kind;
    public boolean marked;
    public boolean sameType;
    public Context context;
    public int direction;

    public Tile(Context context, int kind, int startId, int endId, int direction) {
      this.context = context;
      this.startId = startId;
      this.endId = endId;
      this.direction = direction;
      this.kind = kind;
      // sameType becomes true only when both ids fall on the same row of the grid for this kind;
      // otherwise it keeps its default of false.
      if (SquareGridFactory.getGrid(kind).getRow(startId) ==
        SquareGridFactory.getGrid(kind).getRow(endId)) {
        this.sameType = true;
      }
    }

    /**
     * This form leaves kind and direction at 0, context null and sameType false, with no grid
     * lookup.
     */
    public Tile(int startId, int endId) {
      this.startId = startId;
      this.endId = endId;
    }

    public int getDirection() {
      return direction;
    }
    /**
     * Rebuilding through the full constructor recomputes sameType, but marked is not carried over
     * and starts false.
     */
    public Tile copy() {
      return new Tile(context, kind, startId, endId, direction);
    }

    public int getEndId() {
      return endId;
    }

    public int getStartId() {
      return startId;
    }

    /**
     * Example: start 3, end 7 gives "3@__7" for direction 0, and "3__@7" for any other direction
     * value.
     */
    public String toKey() {
      if (direction == 0) {
        return String.valueOf(startId) + "@__" + String.valueOf(endId);
      } else {
        return String.valueOf(startId) + "__@" + String.valueOf(endId);
      }
    }

    public boolean isMarked() {
      return marked;
    }

    /**
     * Order does not matter: a 3 to 7 tile matches both (3, 7) and (7, 3).
     */
    public boolean matches(int startId, int endId) {
      if (this.startId == startId && this.endId == endId) {
        return true;
      }
      if (this.endId == startId && this.startId == endId) {
        return true;
      }
      return false;
    }

    public boolean isSameType() {
      return sameType;
    }

    public void setDirection(int direction) {
      this.direction = direction;
    }

    /**
     * 0 becomes 1, and every other value becomes 0.
     */
    public void toggleDirection() {
      if (this.direction == 0) {
        this.direction = 1;
      } else {
        this.direction = 0;
      }
    }
  }

  public static class Board {
    int width;
    int kind;

    private Board(int width, int kind) {
      this.width = width;
      this.kind = kind;
    }

    public String serialize(ArrayList<Tile> tiles) {
      CsvFactory.CsvList csv = CsvFactory.emptyList();
      for (int i = 0; i < tiles.size(); i++) {
        csv.add(tiles.get(i).toKey());
      }
      return csv.getText();
    }

    public ArrayList<Tile> deserialize(String json) {
      ArrayList<Tile> tiles = new ArrayList<>();
      // each key is start@__end (direction 0) or start__@end (direction 1): read it as start/end/direction
      ArrayList<ValueFactory.SlashValues> values = ValueFactory.parseInts(
        json.replaceAll("(\\d+)@__(\\d+)", "$1/$2/0").replaceAll("(\\d+)__@(\\d+)", "$1/$2/1")).getElements();
      for (int i = 0; i < values.size(); i++) {
        // sameType is recomputed from the board's kind, and the context is null.
        tiles.add(new Tile(null, kind, values.get(i).firstInt(), values.get(i).secondInt(), values.get(i).thirdInt()));
      }
      return tiles;
    }
  }

  private BoardFactory() {

  }

  public static BoardFactory.Board create(int width, int kind) {
    return new BoardFactory.Board(width, kind);
  }
}
