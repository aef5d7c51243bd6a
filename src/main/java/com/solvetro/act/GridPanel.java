/*
 * Builds the grid of cell views for one round and fills them from cell data. setup must run first:
 * it creates one view builder per row and column, each looked up by an id name built from the
 * column count and a grid index. The list it builds is what bindItems styles by position and what
 * findCell hit-tests, and a listener can be held for cell selection.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.lib.with.vtil.ColorPalettes;
import com.solvetro.event.GameEvents;
import com.solvetro.game.BoardFactory;
import com.lib.view.views.ViewParams;
import com.lib.with.util.ResourceHelperFactory;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

/**
 * 多宫格Grid面板控制 - Grid Panel Controller
 *
 * 本类负责游戏中网格/宫格面板的初始化和内容显示。
 *
 * 核心功能：
 * 1. 根据游戏数据(EventFlow)的行列数初始化多个Grid单元
 * 2. 根据单元数据设置Grid的内容(文字、颜色、图像等)
 * 3. 提供触摸坐标到单元格索引的转换
 *
 * 设计模式：Builder模式
 */
public class GridPanel {
    private GridPanel() {}

    public static Builder create(Context cont, ViewGroup parent) {
        return new Builder(cont, parent);
    }

    /**
     * Grid面板构建器类 - 继承自ViewParams，用于管理网格的构建
     *
     * 该类管理：
     * 1. 网格监听器
     * 2. 单元视图列表，每个元素代表一个Grid位置
     */
    public static class Builder extends ViewParams {
        /** Grid事件监听器 */
        GridListener listener;

        /** 网格单元集合，存储所有Grid位置的AnimatedViewBuilder */
        ArrayList<ViewAnimationFactory.AnimatedViewBuilder> cells;

        /**
         * Grid事件监听器接口
         */
        public interface GridListener {
            void onCellSelected(int groupIdx, int rowIdx, int colIdx);
        }

        /**
         * 私有构造函数 - Builder模式的创建入口
         *
         * @param ctx 应用上下文
         * @param parent 包含所有Grid元素的父容器视图
         */
        private Builder(Context ctx, ViewGroup parent) {
            // Inflates the shared game_body layout; the cell views are created later by setup.
            super(ctx, parent, R.layout.game_body);
        }

        /**
         * 通知监听者(若已设置)
         */
        private void notifyCellSelected(int groupIdx, int rowIdx, int colIdx) {
            if (listener != null) {
                listener.onCellSelected(groupIdx, rowIdx, colIdx);
            }
        }

        /**
         * 保存监听器，并根据游戏数据的行列数创建Grid单元
         *
         * @param flow 游戏数据对象，包含网格的行列信息
         * @param ls Grid事件监听器
         */
        public Builder setup(GameEvents.EventFlow flow, GridListener ls) {
            this.listener = ls;
            // Rebuilt on every call, so a second setup drops the views from the previous layout.
            cells = new ArrayList<>();

            // 遍历所有行和列，创建对应的Grid单元
            for (int row = 0; row < flow.getTypeIndex(); row++) {
                for (int col = 0; col < flow.getTypeCount(); col++) {
                    // 获取当前坐标在Grid中的索引位置
                    int idx = SquareGridFactory.getGrid(flow.getTypeCount()).indexOf(row, col);

                    // idx用于定位XML中定义的Grid元素
                    cells.add(ViewAnimationFactory.createBuilderForLayout(context, parent,
                            ResourceHelperFactory.getHelper(context).getViewId("groGrid" + flow.getTypeCount() + idx)));
                }
            }
            return this;
        }

        /**
         * 根据Cell数据列表绑定Grid内容
         *
         * @param cells Cell数据列表，每个元素包含对应格子的显示属性
         */
        public void bindItems(ArrayList<BoardFactory.Cell> cells) {
            // The parameter shadows the field: cells here is the data and this.cells the views,
            // matched by position, so the data list must be no longer than the view list built by
            // setup.
            for (int idx = 0; idx < cells.size(); idx++) {
                String fontIdxStr = "";
                // 分组号为0时显示空文字，否则显示分组号
                if (cells.get(idx).getGroup() == 0) {
                    this.cells.get(idx).setTextViewText(fontIdxStr);
                } else {
                    fontIdxStr += "" + cells.get(idx).getGroup();
                    this.cells.get(idx).setTextViewText(fontIdxStr);
                }
                // 颜色：高亮时为红色，否则为深蓝色
                if (cells.get(idx).isHighlighted()) {
                    this.cells.get(idx).setButtonTextColor(ColorPalettes.colorResolver().getColor(context, R.color.red));
                } else {
                    this.cells.get(idx).setButtonTextColor(ColorPalettes.colorResolver().getColor(context, R.color.blue_dark));
                }

                // The remaining values from the data cell are passed straight to the matching view
                // setters.
                this.cells.get(idx).setTextValue(cells.get(idx).getLabel());
                this.cells.get(idx).setLayoutBackground(cells.get(idx).getWayBackIcon());
                this.cells.get(idx).setTextSizeInt(cells.get(idx).getKindIcon());
                this.cells.get(idx).setTextBackground(cells.get(idx).getGridCenterIcon());
                this.cells.get(idx).setBackground(cells.get(idx).getSyllableIcon());
            }
        }

        /**
         * 预留方法，当前不做任何处理
         *
         * @return 自身，支持链式调用
         */
        public Builder configure(int groupIdx, int rowIdx, int colIdx,
                                 int leftIdx, int topIdx) {
            return this;
        }

        /**
         * 根据触摸坐标查找被触摸到的Grid单元格索引
         *
         * @param x 触摸点的X坐标
         * @param y 触摸点的Y坐标
         * @return 被触摸的Grid单元格索引，未找到返回-1
         */
        public int findCell(int x, int y) {
            // 遍历所有Grid单元，检查点击坐标是否在某个单元范围内
            for (int i = 0; i < cells.size(); i++) {
                // The first view containing the point wins, in the order setup added them; an
                // empty list also gives -1.
                if (cells.get(i).isPointInside(x, y)) {
                    return i;  // 返回对应的Grid单元索引
                }
            }
            return -1;  // 点击点未在任何Grid范围内
        }
    }
}
