/*
 * Generates every ordering of a set of string elements by swapping them in place recursively. Each
 * ordering is stored as a copy in results and logged as one concatenated line. The elements come
 * from a count (giving "0" up to size-1), from the characters TextHelper yields for a string, or
 * from a list. All permutations are computed inside the constructor, so creating the object costs
 * n! steps and holds n! arrays.
 */
package com.lib.with.util;

import com.lib.with.ctil.TextHelper;
import com.lib.with.test.Logger;

import java.util.ArrayList;

public class PermutationFactory {
    private static PermutationFactory instance;

    private PermutationFactory() {
    }

    private Permutation createFromSize(int size) {
        return new Permutation(size);
    }

    private Permutation createFromString(String string) {
        return new Permutation(string);
    }

    private Permutation createFromList(ArrayList<String> elements) {
        return new Permutation(elements);
    }

    public static Permutation ofSize(int size) {
        if (instance == null)
            instance = new PermutationFactory();
        return instance.createFromSize(size);
    }

    public static Permutation ofString(String string) {
        if (instance == null)
            instance = new PermutationFactory();
        return instance.createFromString(string);
    }

    public static Permutation ofList(ArrayList<String> elements) {
        if (instance == null)
            instance = new PermutationFactory();
        return instance.createFromList(elements);
    }

    public class Permutation {
        String[] elements;
        ArrayList<String[]> results = new ArrayList<>();

        private Permutation(int size) {
            this.elements = new String[size];
            for (int i = 0; i < size; i++)
                this.elements[i] = i + "";
            // With size 3, results holds six arrays in this order: 012, 021, 102, 120, 210, 201.
            // Size 1 gives one result. Size 0 gives none, because start 0 never equals end -1 and
            // the loop has no range.
            permute(elements, 0, elements.length - 1);
        }

        private Permutation(String string) {
            this.elements = new String[string.length()];
            for (int i = 0; i < TextHelper.getTextOps(string).getCharacters().size(); i++)
                this.elements[i] = TextHelper.getTextOps(string).getCharacter(i);
            permute(elements, 0, elements.length - 1);
        }

        private Permutation(ArrayList<String> elements) {
            this.elements = new String[elements.size()];
            for (int i = 0; i < elements.size(); i++)
                this.elements[i] = elements.get(i);
            permute(this.elements, 0, this.elements.length - 1);
        }

        private void permute(String[] array, int start, int end) {
            if (start == end) {
                String values = "";
                for (int i = 0; i < array.length; i++)
                    values += array[i];
                Logger.debug(values);
                // The clone is required because the same array is swapped back and forth
                // throughout the recursion. Storing the array itself would make every entry show
                // its final arrangement.
                results.add(array.clone());
            } else {
                for (int i = start; i <= end; i++) {
                    array = swap(array, start, i);
                    permute(array, start + 1, end);
                    // Swapping back restores the order, so the next i at this level starts from
                    // the same arrangement this call received.
                    array = swap(array, start, i);
                }
            }
        }

        private String[] swap(String[] array, int i, int j) {
            // The swap changes the passed array and returns that same array.
            String t = array[i];
            array[i] = array[j];
            array[j] = t;
            return array;
        }

        public ArrayList<String[]> getResults() {
            return results;
        }
    }
}
