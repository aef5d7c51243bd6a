/*
 * Models a row-major grid of cells for tracing flow through pipe pieces drawn as box-drawing
 * characters. A cell index is row*columns+column. direction() gives a clock-face code for how one
 * index lies from another (0 up, 3 right, 6 down, 9 left, 1/5/7/11 diagonals), and neighbor()
 * steps one cell along such a code. nextCells() combines the two to find where flow entering a
 * piece goes next, while followPipe and firstBrokenIndex use them to extend or check a path. Board
 * is an inner class, so getBoard lazily creates one shared PipeGrid that owns every Board.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class PipeGrid {	

	private static PipeGrid instance;		
	/**
	 * Arrow glyphs returned by directionArrow, one for each of the eight direction codes.
	 */
	public static final String UP_ARROW = "\u2191";
	public static final String DOWN_ARROW = "\u2193";
	public static final String RIGHT_ARROW = "\u2192";
	public static final String LEFT_ARROW = "\u2190";
	public static final String UP_RIGHT_ARROW = "\u2197";
	public static final String DOWN_RIGHT_ARROW = "\u2198";
	public static final String DOWN_LEFT_ARROW = "\u2199";
	public static final String UP_LEFT_ARROW = "\u2196";
	/**
	 * Pipe pieces recognised by nextCells; the four T pieces and the cross are the ones isJunction
	 * accepts.
	 */
	public static final String HEAVY_VERTICAL = "\u2503";
	public static final String HEAVY_HORIZONTAL = "\u2501";
	public static final String UP_RIGHT_CORNER = "\u2517";
	public static final String DOWN_RIGHT_CORNER = "\u250F";
	public static final String DOWN_LEFT_CORNER = "\u2513";
	public static final String UP_LEFT_CORNER = "\u251B";
	public static final String VERTICAL_RIGHT_T = "\u2523";
	public static final String UP_HORIZONTAL_T = "\u253B";
	public static final String VERTICAL_LEFT_T = "\u252B";
	public static final String DOWN_HORIZONTAL_T = "\u2533";
	public static final String CROSS = "\u254B";

	private PipeGrid() {}

	private Board createBoard(int rows, int columns) {
		return new Board(rows, columns);
	}

	public static Board getBoard(int rows, int columns) {
		if(instance==null) {
			instance = new PipeGrid();
		}		
		return instance.createBoard(rows, columns);
	}

	public class Board {

		/**
		 * row, column and toCoords divide by columns, so a Board with zero columns makes them
		 * throw ArithmeticException.
		 */
		int rows;
		int columns;

		private Board(int rows, int columns) {
			this.rows = rows;
			this.columns = columns;
		}

		/**
		 * Cells in one column give a zero denominator and so an infinite slope, which direction()
		 * uses to detect up and down.
		 */
		private double slope(int[] p1, int[] p2) {
			return (p2[1] - p1[1]) / (double) (p2[0] - p1[0]);
		}

		/**
		 * Returns i2 only if it lies in the expected row, else -1. This rejects a sideways or
		 * diagonal step that wrapped past the left or right edge into another row.
		 */
		private int sameRow(int i2, int row1) {
			return row1 != row(i2) ? -1 : i2;
		}

		/**
		 * Maps an index to (column, -row), so y grows upward and a slope of 1 means up-right or
		 * down-left; with 4 columns, index 6 becomes (2, -1).
		 */
		private int[] toCoords(int i) {
			int x = i % columns;
			int y = -(i / columns);
			return new int[] { x, y };
		}

		public int column(int i1) {
			return i1 % columns;
		}

		public int toIndex(int row, int column) {
			return row * columns + column;
		}

		// Cells that the flow coming from i1 into i2 reaches next through the pipe piece at i2.
		public ArrayList<Integer> nextCells(int i1, int i2, String pipe) {
			// The entry direction is direction(i1, i2), the way the flow travels. Each piece
			// accepts only directions that arrive at one of its open sides; any other direction,
			// or an unrecognised piece, gives an empty list. Exits off the board come back from
			// neighbor as -1 and are still added. Example on 4 columns: i1=1, i2=5 with
			// UP_RIGHT_CORNER travels down (6), so the exit is to the right, at neighbor(5, 3)=6.
			int index = -1;
			ArrayList<Integer> indexes = new ArrayList<>();

			// Directions around a cell C:
			// 11 0 1
			//  9 C 3
			//  7 6 5

			// Direction x y
			// 0 = 0 1
			// 1 = 1 1
			// 3 = 1 0
			// 5 = 1 -1
			// 6 = 0 -1
			// 7 = -1 -1
			// 9 = -1 0
			// 11 = -1 1
			if(StringUtil.isSame(pipe, HEAVY_VERTICAL)) {
				int dir = direction(i1, i2);
				if(dir==6) {
					index = neighbor(i2, 6);
				} else {
					if(dir==0) {
						index = neighbor(i2, 0);
					} else {
						return indexes;
					}
				}
			} else {
				if(StringUtil.isSame(pipe,HEAVY_HORIZONTAL)) {
					int dir = direction(i1, i2);
					if(dir==3) {
						index = neighbor(i2, 3);
					} else {
						if(dir==9) {
							index = neighbor(i2, 9);
						} else {
							return indexes;
						}
					}
				} else {
					if(StringUtil.isSame(pipe, UP_RIGHT_CORNER)) {
						int dir = direction(i1, i2);
						if(dir==6) {
							index = neighbor(i2, 3);
						} else {
							if(dir==9) {
								index = neighbor(i2, 0);
							} else {
								return indexes;
							}
						}
					} else {
						if(StringUtil.isSame(pipe,DOWN_RIGHT_CORNER)) {
							int dir = direction(i1, i2);
							if(dir==9) {
								index = neighbor(i2, 6);
							} else {
								if(dir==0) {
									index = neighbor(i2, 3);
								} else {
									return indexes;
								}
							}

						} else {
							if(StringUtil.isSame(pipe,DOWN_LEFT_CORNER)) {
								int dir = direction(i1, i2);
								if(dir==0) {
									index = neighbor(i2, 9);
								} else {
									if(dir==3) {
										index = neighbor(i2, 6);
									} else {
										return indexes;
									}
								}
							} else {
								if(StringUtil.isSame(pipe,UP_LEFT_CORNER)) {
									int dir = direction(i1, i2);
									if(dir==6) {
										index = neighbor(i2, 9);
									} else {
										if(dir==3) {
											index = neighbor(i2, 0);
										} else {
											return indexes;
										}
									}

								} else {
									// A T or the cross sends flow out of every open side except
									// the one it came in through. For example, VERTICAL_RIGHT_T
									// entered while travelling down (6) yields right and then
									// down.
									if (StringUtil.isSame(pipe,VERTICAL_RIGHT_T)) {
										int dir = direction(i1, i2);
										if(dir==6) {
											index = neighbor(i2, 3);
											indexes.add(index);
											index = neighbor(i2, 6);
										} else {
											if(dir==0) {
												index = neighbor(i2, 0);
												indexes.add(index);
												index = neighbor(i2, 3);
											} else {
												if(dir==9) {
													index = neighbor(i2, 0);
													indexes.add(index);
													index = neighbor(i2, 6);
												} else {
													return indexes;
												}
											}
										}
									} else {
										if (StringUtil.isSame(pipe,DOWN_HORIZONTAL_T)) {
											int dir = direction(i1, i2);
											if(dir==9) {
												index = neighbor(i2, 6);
												indexes.add(index);
												index = neighbor(i2, 9);
											} else {
												if(dir==0) {
													index = neighbor(i2, 3);
													indexes.add(index);
													index = neighbor(i2, 9);
												} else {
													if(dir==3) {
														index = neighbor(i2, 3);
														indexes.add(index);
														index = neighbor(i2, 6);
													} else {
														return indexes;
													}
												}
											}
										} else {
											if (StringUtil.isSame(pipe,VERTICAL_LEFT_T)) {
												int dir = direction(i1, i2);
												if(dir==3) {
													index = neighbor(i2, 0);
													indexes.add(index);
													index = neighbor(i2, 6);
												} else {
													if(dir==6) {
														index = neighbor(i2, 6);
														indexes.add(index);
														index = neighbor(i2, 9);
													} else {
														if(dir==0) {
															index = neighbor(i2, 0);
															indexes.add(index);
															index = neighbor(i2, 9);
														} else {
															return indexes;
														}
													}
												}
											} else {
												if (StringUtil.isSame(pipe,UP_HORIZONTAL_T)) {
													int dir = direction(i1, i2);
													if(dir==9) {
														index = neighbor(i2, 0);
														indexes.add(index);
														index = neighbor(i2, 9);
													} else {
														if(dir==6) {
															index = neighbor(i2, 3);
															indexes.add(index);
															index = neighbor(i2, 9);
														} else {
															if(dir==3) {
																index = neighbor(i2, 0);
																indexes.add(index);
																index = neighbor(i2, 3);
															} else {
																return indexes;
															}
														}
													}
												} 
												else {
													if (StringUtil.isSame(pipe,CROSS)) {
														int dir = direction(i1, i2);
														if(dir==3) {
															index = neighbor(i2, 0);
															indexes.add(index);
															index = neighbor(i2, 3);
															indexes.add(index);
															index = neighbor(i2, 6);
														} else {
															if(dir==6) {
																index = neighbor(i2, 3);
																indexes.add(index);
																index = neighbor(i2, 6);
																indexes.add(index);
																index = neighbor(i2, 9);
															} else {
																if(dir==9) {
																	index = neighbor(i2, 0);
																	indexes.add(index);
																	index = neighbor(i2, 6);
																	indexes.add(index);
																	index = neighbor(i2, 9);
																} else {
																	if(dir==0) {
																		index = neighbor(i2, 3);
																		indexes.add(index);
																		index = neighbor(i2, 0);
																		indexes.add(index);
																		index = neighbor(i2, 9);
																	} else {
																		return indexes;
																	}
																}
															}
														}
													} else {
														return indexes;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}		
			// Adds the single or final exit chosen above. Junction branches have already added
			// their other exits, so a T yields two entries and the cross three.
			indexes.add(index);
			return indexes;
		}

		/**
		 * Returns the index one step from i2 in a clock-face direction. It returns -1 when the
		 * step leaves the board or the code is not one of the eight directions. Up and down rely
		 * only on the final inBounds check, while sideways and diagonal steps also pass through
		 * sameRow to catch row wrapping. On 4 columns, neighbor(7, 3) computes 8, which is in row
		 * 2 rather than 1, so the result is -1.
		 */
		public int neighbor(int i2, int dir) {
			int neighbor = -1;
			int row2 = row(i2);
			int column2 = column(i2);
			if(dir==0) {
				neighbor = toIndex(row2-1, column2);
			} else {
				if(dir==6) {
					neighbor = toIndex(row2+1, column2);
				} else {
					if(dir==3) {
						neighbor = sameRow(toIndex(row2, column2+1), row2);
					} else {
						if(dir==9) {
							neighbor = sameRow(toIndex(row2, column2-1), row2);
						} else {
							if(dir==1) {
								neighbor = sameRow(toIndex(row2-1, column2+1), row2-1);
							} else {
								if(dir==5) {
									neighbor = sameRow(toIndex(row2+1, column2+1), row2+1);
								} else {
									if(dir==7) {
										neighbor = sameRow(toIndex(row2+1, column2-1), row2+1);
									} else {
										if(dir==11) {
											neighbor = sameRow(toIndex(row2-1, column2-1), row2-1);
										}
									}
								}
							}							
						}
					}
				}
			}
			return inBounds(rows, neighbor) ? neighbor : -1;
		} 

		/**
		 * Continues straight on: one step beyond i2 in the direction leading from i1 to i2. It
		 * gives -1 when the two are not in line, are the same cell, or the step leaves the board.
		 */
		public int followPipe(int i1, int i2) {
			int dir = direction(i1, i2);
			return neighbor(i2, dir);
		}

		/**
		 * Returns the position of the first consecutive pair that is not a single up, down, left
		 * or right step, or -1 if there is none. Diagonal pairs fail at once. Non-negative pairs
		 * that are farther apart or not in line fail because neighbor does not return the next
		 * index. On 4 columns, [0, 1, 5] gives -1 and [0, 2] gives 0, and lists shorter than two
		 * give -1.
		 */
		public int firstBrokenIndex(ArrayList<Integer> indexes) {
			for(int i=0; i<indexes.size(); i++) {
				if(i!=indexes.size()-1) {
					int dir = direction(indexes.get(i), indexes.get(i+1));
					if(dir==1||dir==5||dir==7||dir==11) {
						return i;
					}
					if(neighbor(indexes.get(i), dir)!=indexes.get(i+1)) {
						return i;
					}
				}
			}
			return -1;
		}

		public int row(int i1) {
			return i1 / columns;
		}

		/**
		 * Uses the slope and which index is smaller, so the cells need only be in line, not
		 * adjacent. With 4 columns, i1=5 at (1,-1) and i2=2 at (2,0) give slope 1 with i1>i2,
		 * hence 1 (up-right). A negative index or cells not on a straight or diagonal line give
		 * -1.
		 */
		public int direction(int i1, int i2) {
			int direction = -1;
			if(i1<0||i2<0) {
				return -1;
			}
			int[] p1 = toCoords(i1);
			int[] p2 = toCoords(i2);
			// Checked before any slope is taken, since the same point would give 0/0.
			if(i1==i2) {
				return -2;
			}
			//7
			if(slope(p1, p2)==1&&i1<i2) {
				direction = 7;
			} else {
				if(slope(p1, p2)==1%columns&&i1>i2) {
					//1
					direction = 1;
				} else {
					if(slope(p1, p2)==-1&&i1>i2) {
						//11
						direction = 11;
					} else {
						if(slope(p1, p2)==-1&&i1<i2) {
							//5
							direction = 5;
						} else {
							if(slope(p1, p2)==0&&i1<i2) {
								//3
								direction = 3;
							} else {
								if(slope(p1, p2)==0&&i1>i2) {
									//9
									direction = 9;
								} else {
									if(Double.isInfinite(slope(p1, p2))&&i1<i2) {
										//6
										direction = 6;
									} else {
										if(Double.isInfinite(slope(p1, p2))&&i1>i2) {
											//0
											direction = 0;
										}
									}
								}
							}
						}
					}
				}
			}
			return direction;
		}



		/**
		 * Codes other than the eight directions, including -1 and -2, map to an empty string.
		 */
		public String directionArrow(int dir) {
			if(dir==0) {
				return UP_ARROW;
			} else {
				if(dir==3) {
					return RIGHT_ARROW;
				} else {
					if(dir==6) {
						return DOWN_ARROW;
					} else {
						if(dir==9) {
							return LEFT_ARROW;
						} else {
							if(dir==1) {
								return UP_RIGHT_ARROW;
							} else {
								if(dir==5) {
									return DOWN_RIGHT_ARROW;
								} else {
									if(dir==7) {
										return DOWN_LEFT_ARROW;
									} else {
										if(dir==11) {
											return UP_LEFT_ARROW;
										}
									}
								}
							}
						}
					}
				}
			}
			return "";
		}

		/**
		 * Checks against the rows argument rather than the field; neighbor passes the board's own
		 * rows.
		 */
		public boolean inBounds(int rows1, int i) {
			return i>=0&&i<rows1*columns;
		}

		/**
		 * True for exactly the pieces for which nextCells can return more than one exit.
		 */
		public boolean isJunction(String pipe) {
			if(StringUtil.isSame(pipe, VERTICAL_RIGHT_T)) {
				return true;
			} else {
				if (StringUtil.isSame(pipe,UP_HORIZONTAL_T)) {
					return true;
				}
				else {
					if (StringUtil.isSame(pipe,VERTICAL_LEFT_T)) {
						return true;
					}
					else {
						if (StringUtil.isSame(pipe,DOWN_HORIZONTAL_T)) {
							return true;
						}
						else {
							if (StringUtil.isSame(pipe,CROSS)) {
								return true;
							}
						}
					}
				}
			}
			return false;
		}
	}
}
