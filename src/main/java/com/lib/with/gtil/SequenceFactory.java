/*
 * Generates groups of random, sorted sets of cell indexes on a columns-by-rows grid. SequenceGroup
 * first makes one SequenceGenerator per cell, each barred from a different value, in random order,
 * then appends cluster - 1 copies of that list. removeConflicts has each generator draw its own
 * set and redraw until no other generated set equals it. A generator's values stay null until
 * generate runs, and the formatting and point methods read them.
 */
package com.lib.with.gtil;

import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import display.TupleFactory.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class SequenceFactory
{
    //use singleton to generate sequence

    private static SequenceFactory instance;

    private SequenceFactory(){}

    private SequenceGroup create(int columns, int rows, int cluster, int length)
    {
        return new SequenceGroup(columns, rows, cluster, length);
    }

    public static SequenceGroup createSequence(int columns, int rows, int cluster, int length)
    {
        if(instance == null)
        {
            instance = new SequenceFactory();
        }

        return instance.create(columns, rows, cluster, length);
    }

    // instance of Sequence

    public class SequenceGroup
    {
        private ArrayList<SequenceGenerator> items;
        private RandomUtil.RandomGenerator random;
        private int total;

        private SequenceGroup(int columns, int rows, int cluster, int length)
        {
            // The loop keeps drawing until total generators exist, each excluding a value that no
            // earlier one excludes.
            total = columns * rows;
            items = new ArrayList<>();

            random = RandomUtil.getGenerator();

            while(items.size() < total)
            {
                int trial = random.nextIntBelow(total);
                if(isUnique(trial))
                {
                    items.add(new SequenceGenerator(columns, rows, trial, length));
                }
            }

            // copy, don't generate

            for(int i = 0; i < cluster - 1; i++)
            {
                // Copies carry only the grid size, exclusion and count. So columns 3, rows 2 and
                // cluster 2 give 12 generators, each exclusion appearing twice, while cluster 0 or
                // 1 adds none.
                for(int j = 0; j < total; j ++)
                {
                    items.add(items.get(j).copy());
                }
            }
        }

        /**
         * Skips the generator at index and any generator whose values are still null because
         * generate has not run.
         */
        private boolean hasConflict(ArrayList<Integer> trial, int index)
        {
            for(int i = 0; i < items.size(); i ++)
            {
                if(i != index && items.get(i).getValues() != null)
                {
                    if(items.get(i).matches(trial))
                    {
                        return true;
                    }
                }
            }

            return false;
        }

        private boolean isUnique(int trial)
        {
            for(int i = 0; i < items.size(); i ++)
            {
                if(trial == items.get(i).excluded)
                {
                    return false;
                }
            }

            return true;
        }

        /**
         * On the first call later items still have null values, so each item is compared only with
         * those generated before it; the do-while ends only once a set comes up that equals no
         * other.
         */
        public SequenceGroup removeConflicts()
        {
            for(int i = 0; i < items.size(); i ++)
            {
                ArrayList<Integer> new_values;

                do
                {
                    new_values = items.get(i).generate();
                }while(hasConflict(new_values, i));
            }

            return this;
        }

        public ArrayList<SequenceGenerator> getItems()
        {
            return items;
        }
    }

    // sub-Object

    public static class SequenceGenerator
    {
        private ArrayList<Integer> values;
        private int
            columns, rows, cell_count,
            valueCount;

        private RandomUtil.RandomGenerator random;
        /**
         * Read by SequenceGroup.isUnique to keep exclusions distinct among the first total
         * generators.
         */
        public int excluded;

        public SequenceGenerator(int columns, int rows, int exclude, int valueCount)
        {
            this.columns = columns;
            this.rows = rows;
            cell_count = columns * rows;
            excluded = exclude;
            this.valueCount = valueCount;

            // create instance of random generator, then simply generate and access values

            random = RandomUtil.getGenerator();
        }

        public SequenceGenerator copy()
        {
            return new SequenceGenerator(columns, rows, excluded, valueCount);
        }

        /**
         * Replaces values with a fresh list, draws until valueCount distinct values other than
         * excluded are held, then sorts them ascending. The loop can finish only if valueCount is
         * at most cell_count - 1.
         */
        public ArrayList<Integer> generate()
        {
            values = new ArrayList<>();

            while(values.size() < valueCount)
            {
                int trial = nextRandom();

                // don't save redundant values

                if(isNew(trial))
                {
                    values.add(trial);
                }
            }

            // sort the results

            Collections.sort(values);

            return values;
        }

        /**
         * Null until generate has run; toPoints, formatAll and matches read it directly.
         */
        public ArrayList<Integer> getValues()
        {
            return values;
        }

        public ArrayList<Tuple> toPoints()
        {
            ArrayList<Tuple> tuple = new ArrayList<>();

            for(int i = 0; i < values.size(); i ++)
            {
                // Splits each value into value / columns and value % columns; with 4 columns,
                // value 9 gives (2, 1).
                tuple.add(new Tuple(values.get(i)/columns, values.get(i)%columns));
            }

            return tuple;
        }

        // format values as comma-separated entries

        public String formatAll(String settings)
        {
            // Example: columns 4, values [1, 9] and settings s yield 0/1/s,2/1/s. No comma follows
            // the last entry, and empty values give an empty string.
            String formatted = "";
            for(int i = 0; i < values.size(); i ++)
            {
                if(i == values.size() - 1)
                {
                    formatted += (values.get(i)/columns) + "/" + (values.get(i)%columns) + "/" + settings;
                }
                else
                {
                    formatted += (values.get(i)/columns) + "/" + (values.get(i)%columns) + "/" + settings + ",";
                }
            }

            return formatted;
        }

        public String formatWith(String settings)
        {
            // Appends settings only when StringUtil.hasText accepts it.
            if(StringUtil.hasText(settings))
            {
                return (excluded/columns) + "/" + (excluded%columns) + "/" + settings;
            }
            else return (excluded/columns) + "/" + (excluded%columns);
        }

        public int nextRandom()
        {
            int trial;

            // Redraws while the draw equals excluded.
            do
            {
                trial = random.nextIntBelow(cell_count);
            }while(trial == excluded);

            return trial;
        }

        public boolean matches(ArrayList<Integer> sequence)
        {
            // Compares index by index over this generator's values, so sequence must be at least
            // that long; two equal-length sorted lists match only when identical.
            for(int i = 0; i < values.size(); i ++)
            {
                if(!Objects.equals(values.get(i), sequence.get(i)))
                {
                    return false;
                }
            }

            return true;
        }

        public boolean isNew(int value)
        {
            for(int i = 0; i < values.size(); i ++)
            {
                // value == values.get(i) unboxes the Integer, so the comparison is numeric.
                if(value == values.get(i))
                {
                    return false;
                }
            }

            return true;
        }
    }
}
