/*
 * Builds two kinds of boards: SquareBoard is n by n and RectGrid is rows by cols. Both number
 * squares row by row as row*width+col and name the eight ways by clock positions: 0 up, 3 right, 6
 * down, 9 left, 1 up-right, 5 down-right, 7 down-left, 11 up-left. Both board types are inner
 * classes, so the static getters create one shared factory object lazily and use it as the
 * enclosing object for every board they make. SquareBoard finds ways, steps and paths by index
 * arithmetic. RectGrid builds rays square by square with bounds checks and derives directions and
 * paths from those rays. Neither board keeps any state beyond its dimensions.
 */
package com.lib.with.ctil;

import com.lib.with.util.MatcherFactory.IntMatcher;
import com.lib.with.util.Logger2;

import java.util.ArrayList;

//a board has squares and rays, square has 8(4) rays, rays many squares on it

public
class
RayBoardFactory
{
/**
 * Shared enclosing object for the inner board classes; it is created on the first getBoard or
 * getGrid call and never replaced.
 */
private static RayBoardFactory instance;

private RayBoardFactory(){}
private SquareBoard newBoard(int sizeOfABoard) {return new SquareBoard(sizeOfABoard);}
private RectGrid newGrid(int row, int col) {return new RectGrid(row, col);}

/**
 * Every call returns a new SquareBoard; only the factory object is reused. sizeOfABoard is not
 * checked, so zero or negative sizes reach the board unchanged.
 */
public static
SquareBoard getBoard(int sizeOfABoard) {
    if(instance==null) instance = new RayBoardFactory();
    return instance.newBoard(sizeOfABoard);
}

/**
 * Same lazy pattern as getBoard; each call gives a fresh RectGrid with the given rows and columns.
 */
public static
RectGrid getGrid(int row, int col) {
    if(instance==null) instance = new RayBoardFactory();
    return instance.newGrid(row, col);
}



public
class
SquareBoard
{
/**
 * Side length; valid indices run from 0 to size*size-1, row by row.
 */
private int size;
private SquareBoard(int size){this.size = size;}
    private
    void
    printGap(int grixNow, int gapTime, int way0_3_6_9__1_5_7_11) {
       // A fresh board of the same size gives the same nextIndex result as this one, because
       // nextIndex reads only size. Targets off the board (-1) are not logged.
       SquareBoard b = getBoard(this.size);
       int grix = b.nextIndex(way0_3_6_9__1_5_7_11, grixNow, gapTime);
       if(grix>=0)
       Logger2.error("grix: "+grixNow, arrowOf(way0_3_6_9__1_5_7_11), " gap: "+gapTime, grix);
    }

    private
    void
    addGap(int way0_3_6_9__1_5_7_11, int grixNow, int gapTime, ArrayList<Integer> newRayOn) {
        // Only targets that land on the board are appended, so the caller's list grows by zero or
        // one per call.
        int grix = nextIndex(way0_3_6_9__1_5_7_11, grixNow, gapTime);
        if(grix>=0) newRayOn.add(grix);
    }

    public
    void
    printDirections()
    {
        // Reference square for the log. With size 5 it is 12, the middle square at row 2, col 2.
        // For i equal to aim, directionOf gives -1 and the arrow is empty.
        int aim = (size*size)/2;
        for(int i=0; i<size*size; i++){
            Logger2.error(i, aim, arrowOf(directionOf(i, aim)));
        }
    }

    public
    void
    printGaps()
    {
        for(int grixNow=0; grixNow<size*size; grixNow++){
            for(int gap=1; gap<size; gap++){
                printGap(grixNow, gap, 0);
                printGap(grixNow, gap, 1);
                printGap(grixNow, gap, 3);
                printGap(grixNow, gap, 5);
                printGap(grixNow, gap, 6);
                printGap(grixNow, gap, 7);
                printGap(grixNow, gap, 9);
                printGap(grixNow, gap, 11);
            }
        }
    }

public int getSize() { return this.size; }
public int colOf(int index) { return index%size; }
public int rowOf(int index) { return index/size; }
public int indexOf(int row, int col) { return row*size+col; }
/**
 * These public aliases forward their arguments unchanged to nextIndex, directionOf and isLine.
 */
public int indexIfInRange(int way, int grixNow, int step) { return nextIndex(way, grixNow, step); }
public int getDirection(int srcIndex, int destIndex) { return directionOf(srcIndex, destIndex); }
public boolean isConnected(int grixNow, int grixOther) { return isLine(grixNow, grixOther); }
/*
  return the arrow of a way, or "" for an unknown way
*/
public
String
arrowOf(int way_0_3_6_9__1_5_7_11)
{
    // ↑   →  ↓  ←  ↖   ↗  ↘  ↙
    //0   3  6   9  11  1  5   7
    String arrow = "";
    if(way_0_3_6_9__1_5_7_11 == 0) arrow = "↑";
    else
    if(way_0_3_6_9__1_5_7_11 == 3) arrow = "→";
    else
    if(way_0_3_6_9__1_5_7_11 == 6) arrow = "↓";
    else
    if(way_0_3_6_9__1_5_7_11 == 9) arrow = "←";
    else
    if(way_0_3_6_9__1_5_7_11 == 1) arrow = "↗";
    else
    if(way_0_3_6_9__1_5_7_11 == 5) arrow = "↘";
    else
    if(way_0_3_6_9__1_5_7_11 == 7) arrow = "↙";
    else
    if(way_0_3_6_9__1_5_7_11 == 11) arrow = "↖";
    return arrow;
}

/*
  return int 0 3 6 9 1 5 7 11, or -1 if not on one line
*/
public
int
directionOf(int srcIndex, int destIndex)
{
    // Stays -1 when the two squares coincide or share no row, column or diagonal.
    int direction = -1;
    int srcRow = rowOf(srcIndex);
    int srcCol = colOf(srcIndex);
    int destRow = rowOf(destIndex);
    int destCol = colOf(destIndex);

    if(srcCol==destCol) {
        // Row numbers grow downward, so a destination with a smaller row lies up (way 0).
        if(srcRow > destRow) direction = 0;
        else if(srcRow < destRow) direction = 6;
    }
    else
    if(srcRow==destRow) {
        if(srcCol > destCol) direction = 9;
        else if(srcCol < destCol) direction = 3;
    }
    else
    if(Math.abs(srcCol%size-destCol%size) == Math.abs(srcRow%size-destRow%size)) {
        if(srcRow > destRow && srcCol < destCol) direction = 1;
        else if(srcRow < destRow && srcCol < destCol)  direction = 5;
        else if(srcRow < destRow && srcCol > destCol) direction = 7;
        else if(srcRow > destRow && srcCol > destCol) direction = 11;
    }

    return direction;
}

public
int
nextIndex(int way_0_3_6_9__1_5_7_11, int grixNow, int step)
{
    // Keeps -1 unless the move lands on the board.
    int grix = -1;
    int way0_3_6_9__1_5_7_11 = way_0_3_6_9__1_5_7_11;
    int grixOn = grixNow;
    int row = rowOf(grixOn);
    int col = colOf(grixOn);

        if(way0_3_6_9__1_5_7_11==0) { // ↑
            // Each branch checks the row and/or column bound before moving, so a step never wraps
            // across a row edge. Example with size 5: index 4 moving right by 1 fails
            // col+step<size instead of landing on 5.
            if(row-step >= 0) grixOn  = grixOn - size*step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==3) { // →
            if(col+step < size) grixOn = grixOn + step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==6) { // ↓
            if(row+step < size) grixOn = grixOn + size*step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==9) { // ←
            if(col-step >= 0) grixOn = grixOn - step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==1) { // ↗
            if(row-step >= 0 && col+step < size) grixOn = grixOn - size*step + step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==5) { // ↘
            if(row+step < size && col+step < size) grixOn = grixOn + size*step + step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==7) { // ↙
            if(row+step < size && col-step >= 0) grixOn = grixOn + size*step - step;
            else grixOn = -1;
        }
        else
        if(way0_3_6_9__1_5_7_11==11) { // ↖
            if(row-step >= 0 && col-step >= 0) grixOn = grixOn - size*step - step;
            else grixOn = -1;
        }
        // An unknown way leaves grixOn at grixNow, so the start index comes back when it is on the
        // board. Branches that set -1 fail this check and return -1.
        if(grixOn >= 0 && grixOn < size*size) grix = grixOn;

        return grix;
}



/*
  squares from srcIndex to destIndex, both included, along one of the ways:
     11   0   1
       \  |  /
     9 ----- 3
       /  |  \
     7   6   5
*/
public
ArrayList<Integer>
pathTo(int srcIndex, int destIndex)
{
    ArrayList<Integer> indices = new ArrayList();

    // A found way means dest is reached from src by a fixed index change per step, so the loops
    // below walk by pure arithmetic without bounds checks.
    int way0_3_6_9__1_5_7_11 = directionOf(srcIndex, destIndex);

    int base = srcIndex;
    {
        int tmp = base;
        // Each loop adds the squares before dest, and dest is added after the loop. Example with
        // size 5 from 12 to 4 (way 1, change -4): the loop adds 12 and 8, stops at 4, then adds 4,
        // giving [12, 8, 4].
        if(way0_3_6_9__1_5_7_11==0) { // ↑
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp-size;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==3) { // →
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp + 1;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==6) { // ↓
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp + size;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==9) { // ←
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp - 1;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==1) { // ↗
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp - size +1;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==5) { // ↘
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp + size + 1;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==7) { // ↙
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp + size - 1;
            }
        }
        else
        if(way0_3_6_9__1_5_7_11==11) { // ↖
            while(tmp!=destIndex) {
                indices.add(tmp);
                tmp = tmp - size - 1;
            }
        }
        else {
            // No way was found. If src equals dest the list holds just that square; otherwise it
            // stays empty.
            if(tmp==destIndex) indices.add(destIndex);
            return indices;
        }

        if(tmp==destIndex) indices.add(destIndex);
    }

    return indices;
}



public
ArrayList<Integer>
findGaps(int grixNow, int gapTime)
{
    // Results follow the way order 0, 3, 6, 9, 1, 5, 7, 11 and skip targets off the board. Example
    // with size 5, grixNow 0 and gapTime 2: right gives 2, down gives 10 and down-right gives 12,
    // so the result is [2, 10, 12].
    ArrayList<Integer> newRayOn = new ArrayList();
    int way0_3_6_9__1_5_7_11 = 0;
    way0_3_6_9__1_5_7_11 = 0;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 3;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 6;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 9;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 1;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 5;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 7;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);
    way0_3_6_9__1_5_7_11 = 11;
    addGap(way0_3_6_9__1_5_7_11, grixNow, gapTime, newRayOn);

    return newRayOn;
}

// the shape 11   0  1
//           9 ----- 3
//           7   6   5
public
boolean
isLine(int grixNow, int grixOther)
{
    // directionOf returns either -1 or one of the eight listed ways. The result is therefore true
    // for two distinct squares on a shared row, column or diagonal, and false for the same square.
    int way0_3_6_9__1_5_7_11 = directionOf(grixNow, grixOther);
    if(IntMatcher.of(way0_3_6_9__1_5_7_11).isOneOf(0, 3, 6, 9, 1, 5, 7, 11)){
        return true;
    }

    return false;
}
} // end class SquareBoard





public
class
RectGrid{
/**
 * Grid dimensions; index = row*cols + col, so cols, not rows, sets where a row ends.
 */
private int rows, cols;
    public RectGrid(int rows, int cols){this.rows=rows; this.cols=cols;}
    private int colOf(int index) { return index%cols; }
    private int indexOf(int r, int c) { return r*cols+c; }
    private int rowOf(int index) { return index/cols; }
    public ArrayList<Integer> indicesAt(int grixNow, int way) { return ray(grixNow, way); }
    public int directionBetween(int grixFrom, int grixTo) { return directionOf(grixFrom, grixTo); }

    /**
     * Linear search along the ray; the cost grows with the distance from the start to the edge.
     */
    private boolean inRay(int from, int index, int way_0_3_6_9__1_5_7_11)
    {
        ArrayList<Integer> rayOn = ray(from, way_0_3_6_9__1_5_7_11);
        for(int i = 0; i<rayOn.size(); ++i){
            // rayOn.get(i) is unboxed to int here, so the values are compared as numbers.
            if(rayOn.get(i)==index) return true;
        }

        return false;
    }
    private boolean inBounds(int row, int col) { return (row>=0 && row<rows && col>=0 && col<cols); }
    public
    ArrayList<Integer>
    ray(int grixNow, int way_0_3_6_9__1_5_7_11)
    {
        // Collects squares from grixNow outward to the grid edge, nearest first, with the start
        // left out. An unknown way gives an empty list. Example with 3 rows and 4 cols, grixNow 5
        // (row 1, col 1), way 3: [6, 7].
        ArrayList<Integer> rayOnAll = new ArrayList();
        int row = rowOf(grixNow);
        int col = colOf(grixNow);
        int grixOn;
        int r, c;
        // Every branch starts one step away from grixNow and stops at the first square outside the
        // grid.
        if(way_0_3_6_9__1_5_7_11==0) {
            r = row-1;
            while(inBounds(r, col)){
                grixOn = indexOf(r, col);
                rayOnAll.add(grixOn);
                r--;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==3){
            c = col+1;
            while(inBounds(row, c)){
                grixOn = indexOf(row, c);
                rayOnAll.add(grixOn);
                c++;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==6){
            r = row+1;
            while(inBounds(r, col)){
                grixOn = indexOf(r, col);
                rayOnAll.add(grixOn);
                r++;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==9){
            c = col-1;
            while(inBounds(row, c)){
                grixOn = indexOf(row, c);
                rayOnAll.add(grixOn);
                c--;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==1){
            r = row-1; c = col+1;
            while(inBounds(r, c)){
                grixOn = indexOf(r, c);
                rayOnAll.add(grixOn);
                r--;
                c++;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==5){
            r = row+1; c = col+1;
            while(inBounds(r, c)){
                grixOn = indexOf(r, c);
                rayOnAll.add(grixOn);
                r++;
                c++;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==7){
            r = row+1; c = col-1;
            while(inBounds(r, c)){
                grixOn = indexOf(r, c);
                rayOnAll.add(grixOn);
                r++;
                c--;
            }
        }
        else if(way_0_3_6_9__1_5_7_11==11){
            r = row-1; c = col-1;
            while(inBounds(r, c)){
                grixOn = indexOf(r, c);
                rayOnAll.add(grixOn);
                r--;
                c--;
            }
        }

        return rayOnAll;
    }

// free way to grix: grixFrom, then its ray up to grixTo
public
ArrayList<Integer>
pathTo(int grixFrom, int grixTo) 
{
// Example on a 3 by 4 grid from 5 to 7: [5, 6, 7]. If the two squares are not aligned, direction
// -1 gives an empty ray, so only grixFrom is returned.
ArrayList<Integer> indices = new ArrayList();
    int direction = directionOf(grixFrom, grixTo);
    ArrayList<Integer> ray = ray(grixFrom, direction);
    
    indices.add(grixFrom);
    for(int i = 0;i<ray.size();++i) {
        indices.add(ray.get(i));
        // The Integer is unboxed, so the comparison is numeric. Stopping here keeps squares beyond
        // grixTo out of the path.
        if(ray.get(i) == grixTo) {
               break; 
        }
    }
    return indices;
} 


public
ArrayList<Integer>
orthogonalNeighbors(int grixNow)
{
    // Order is up, right, down, left; a corner square yields 2 neighbors and an edge square yields
    // 3.
    ArrayList<Integer> neighbors = new ArrayList();
    int row = rowOf(grixNow);
    int col = colOf(grixNow);

 // 0, 3, 6, 9
    int r = row-1; int c = col; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row; c = col+1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row+1; c = col; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row; c = col-1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    return neighbors; 
}

public
ArrayList<Integer>
allNeighbors(int grixNow)
{
    // Same four squares as orthogonalNeighbors, then the four diagonals in way order 1, 5, 7, 11.
    // A corner yields 3 neighbors and an interior square yields 8.
    ArrayList<Integer> neighbors = new ArrayList();
    int row = rowOf(grixNow);
    int col = colOf(grixNow);

// 0, 3, 6, 9, 1, 5, 7, 11: one step on each way
    int r = row-1; int c = col;   
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row; c = col+1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row+1; c = col; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row; c = col-1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row-1; c = col+1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row+1; c = col+1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row+1; c = col-1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));

    r = row-1; c = col-1; 
    if(inBounds(r, c)) neighbors.add(indexOf(r, c));
    
    return neighbors; 
}


public
String
describe(int grix, int way_0_3_6_9__1_5_7_11)
{
    // The ray for the given way is turned into text by IntListFactory and appended after the index
    // and the way number.
    return "grixNow: "+grix+"   way0_3_6_9__1_5_7_11: "+way_0_3_6_9__1_5_7_11+"   "+IntListFactory.wrapIntList(ray(grix, way_0_3_6_9__1_5_7_11)).getText();
}

public
int
directionOf(int grixFrom, int grixTo)
{
    int direction = -1;
    // Negative indices return -1 before any ray is built.
    if(grixFrom < 0 || grixTo < 0) return direction;
    
    // Builds up to eight rays, one per way tried, and the first match wins. The same square is
    // never on its own ray because rays leave out the start, so that case returns -1.
    if(inRay(grixFrom, grixTo, 0)) direction = 0;
    else if(inRay(grixFrom, grixTo, 3)) direction = 3;
    else if(inRay(grixFrom, grixTo, 6)) direction = 6;
    else if(inRay(grixFrom, grixTo, 9)) direction = 9;
    else if(inRay(grixFrom, grixTo, 1)) direction = 1;
    else if(inRay(grixFrom, grixTo, 5)) direction = 5;
    else if(inRay(grixFrom, grixTo, 7)) direction = 7;
    else if(inRay(grixFrom, grixTo, 11)) direction = 11;

    return direction;
}

/*
  return the arrow of a way, or "" for an unknown way
*/
public
String
arrowOf(int way_0_3_6_9__1_5_7_11)
{
    // ↑   →  ↓  ←  ↖   ↗  ↘  ↙
    //0   3  6   9  11  1  5   7
    String arrow = "";
    // Gives an empty string for any value outside the eight ways, including the -1 that
    // directionOf returns.
    if(way_0_3_6_9__1_5_7_11 == 0) arrow = "↑";
    else
    if(way_0_3_6_9__1_5_7_11 == 3) arrow = "→";
    else
    if(way_0_3_6_9__1_5_7_11 == 6) arrow = "↓";
    else
    if(way_0_3_6_9__1_5_7_11 == 9) arrow = "←";
    else
    if(way_0_3_6_9__1_5_7_11 == 1) arrow = "↗"; // right up , right top 
    else
    if(way_0_3_6_9__1_5_7_11 == 5) arrow = "↘";
    else
    if(way_0_3_6_9__1_5_7_11 == 7) arrow = "↙";
    else
    if(way_0_3_6_9__1_5_7_11 == 11) arrow = "↖";
    return arrow;
}

} //end class RectGrid
} //end class
