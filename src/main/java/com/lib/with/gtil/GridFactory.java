/*
 * Computes screen rectangles for a rows-by-columns grid of layout cells spanning the screen width.
 * The two static creators differ only in mode. MODE_FIXED_COLUMNS fits the rows into a given total
 * height, while MODE_FIXED_ROWS makes cell height follow cell width and uses the height argument
 * as a top offset. A GridLayout is configured with the chained setPadding and setMargin, then
 * turned into cells by computeCells, which reads those settings when it is called.
 */
package com.lib.with.gtil;

import display.Screen;
import layout.Layouts.Layout;

public class GridFactory
{
    private static GridFactory instance;

    // fixed-size methods of grid

    public static final int
        MODE_FIXED_ROWS = 0,
        MODE_FIXED_COLUMNS = 1;

    private GridFactory(){}

    private GridLayout newGrid(int mode, int rows, int columns, int height)
    {
        return new GridLayout(mode, rows, columns, height);
    }

    private GridLayout newGridFixed(int mode, int rows, int columns, int rowHeight)
    {
        return new GridLayout(mode, rows, columns, rowHeight);
    }

    public static GridLayout createGrid(int rows, int columns, int height)
    {
        if(instance == null)
        {
            instance = new GridFactory();
        }

        return instance.newGrid(MODE_FIXED_COLUMNS, rows, columns, height);
    }

    /**
     * rowHeight is stored in the same height field as createGrid's height; in MODE_FIXED_ROWS
     * computeCells adds it to every cell's y position.
     */
    public static GridLayout createGridFixed(int rows, int columns, int rowHeight)
    {
        if(instance == null)
        {
            instance = new GridFactory();
        }

        return instance.newGridFixed(MODE_FIXED_ROWS, rows, columns, rowHeight);
    }

    public static class LayoutCell
    {
        public Layout cell;

        /**
         * Wraps a Layout of the given size placed at (x, y).
         */
        public LayoutCell(int width, int height, int x, int y)
        {
            cell = new Layout(width, height).setPosition(x, y);
        }
    }

    public class GridLayout
    {
        private LayoutCell[][] cells;
        /**
         * width is copied from Screen.width when the GridLayout is built, so later changes to
         * Screen.width are not picked up.
         */
        private int
            width = Screen.width,
            mode,
            rows,
            columns,
            scale;

        private int height, marginLeft, marginTop, marginRight, marginBottom;
        private int paddingLeft, paddingRight, paddingTop, paddingBottom;

        private GridLayout(int mode, int rows, int columns, int height)
        {
            this.mode = mode;
            this.rows = rows;
            this.columns = columns;
            this.height = height;
        }

        /**
         * Allocates a new array on every call; if mode is neither constant, the array comes back
         * with every entry null.
         */
        public LayoutCell[][] computeCells()
        {
            // initialize dimensions

            double
                cellIncrementX, cellIncrementY,
                currentX, currentY;

            cells = new LayoutCell[rows][columns];

            // cell height follows cell width

            if(mode == MODE_FIXED_ROWS)
            {
                // With scale 100 a cell's inner height equals its inner width. Example: width
                // 1000, no padding, 4 columns and margins of 10 give an increment of 250 both
                // ways. That makes 230 by 230 cells, the first at x 10, y height + 10.
                scale = 100;
                cellIncrementX = (double)(width - paddingLeft - paddingRight) / columns;
                cellIncrementY = (cellIncrementX - marginLeft - marginRight) * scale / 100. + marginTop + marginBottom;

                // y is rows

                for(int y = 0; y < cells.length; y++)
                {
                    // Each position is computed from the doubles and truncated on its own, so
                    // rounding does not build up along a row or column.
                    currentY = (double)height + paddingTop + y * cellIncrementY;
                    for(int x = 0; x < cells[y].length; x++)
                    {
                        currentX = paddingLeft + x * cellIncrementX;
                        cells[y][x] = new LayoutCell((int) cellIncrementX - marginLeft - marginRight,
                                (int) cellIncrementY - marginTop - marginBottom,
                                (int) currentX + marginLeft,
                                (int) currentY + marginTop);
                    }
                }
            }

            // cells fit into width and height

            else if(mode == MODE_FIXED_COLUMNS)
            {
                cellIncrementX = (double)(width - paddingLeft - paddingRight) / columns;
                // Example: height 600, no padding and 3 rows give an increment of 200; margins of
                // 10 then leave cells 180 high at y 10, 210 and 410.
                cellIncrementY = (double)(height - paddingTop - paddingBottom) / rows;

                // y is rows

                for(int y = 0; y < cells.length; y++)
                {
                    currentY = (double)paddingTop + y * cellIncrementY;
                    for(int x = 0; x < cells[y].length; x++)
                    {
                        currentX = paddingLeft + x * cellIncrementX;
                        // The increment is truncated before margins are subtracted, so fractional
                        // cell widths and heights round down.
                        cells[y][x] = new LayoutCell((int) cellIncrementX - marginLeft - marginRight,
                                (int) cellIncrementY - marginTop - marginBottom,
                                (int) currentX + marginLeft,
                                (int) currentY + marginTop);
                    }
                }
            }

            return cells;
        }

        /**
         * Takes effect at the next computeCells; returns this so the setters can be chained.
         */
        public GridLayout setPadding(int left, int top, int right, int bottom)
        {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;

            return this;
        }

        public GridLayout setMargin(int left, int top, int right, int bottom)
        {
            marginLeft = left;
            marginTop = top;
            marginRight = right;
            marginBottom = bottom;

            return this;
        }
    }
}
