/*
 * Searches permutations of string elements for one that a caller-supplied validator accepts. It
 * uses the same swap recursion as a plain permutation generator, but can stop early. The validator
 * sees each full arrangement. A result of zero or more saves that arrangement's prefix up to that
 * index as the solution and ends further descent. STOP_CODE ends the search with no solution, and
 * any other negative value continues. Set the validator with withValidator before calling solve.
 */
package com.lib.with.util;

import com.lib.with.ctil.TextHelper;

import java.util.ArrayList;

public class SolverFactory {
    public static final int STOP_CODE = -100;

    private SolverFactory() {
    }

    public static BacktrackingSolver ofCount(int count) {
        return new BacktrackingSolver(count);
    }

    public static BacktrackingSolver ofString(String string) {
        return new BacktrackingSolver(string);
    }

    public static BacktrackingSolver ofList(ArrayList<String> elements) {
        return new BacktrackingSolver(elements);
    }

    /**
     * 순열을 차례로 검사하는 백트래킹 탐색기
     * validator 반환값이 0 이상이면 그 인덱스까지를 해답으로 저장하고, STOP_CODE 이면 탐색을 중단한다
     */
    public static class BacktrackingSolver {
        String[] elements;
        String[] solution;
        int result;
        Validator validator;

        public interface Validator {
            int validate(String[] elements);
        }

        private BacktrackingSolver(int count) {
            this.elements = new String[count];
            for (int i = 0; i < count; i++)
                this.elements[i] = i + "";
        }

        private BacktrackingSolver(String string) {
            this.elements = new String[string.length()];
            for (int i = 0; i < TextHelper.getTextOps(string).getCharacters().size(); i++)
                this.elements[i] = TextHelper.getTextOps(string).getCharacter(i);
        }

        private BacktrackingSolver(ArrayList<String> elements) {
            this.elements = new String[elements.size()];
            for (int i = 0; i < elements.size(); i++)
                this.elements[i] = elements.get(i);
        }

        private int validate(String[] elements) {
            if (validator != null)
                return validator.validate(elements);
            // Without a validator every arrangement scores -1, which neither saves a solution nor
            // stops, so all n! arrangements are visited.
            return -1;
        }

        private boolean isSolved() {
            if (solution != null) {
                for (int j = 0; j < solution.length; j++)
                    if (solution[j] != elements[j])
                        return false;
                return true;
            }
            return false;
        }

        // get permutation of [begin..end]
        private void search(String[] array, int begin, int end) {
            if (begin == end) {
                result = validate(array);
                if (result >= 0) {
                    // A result r keeps elements 0 to r. For example, for the arrangement [a,c,b]
                    // and a result of 1, the solution is [a,c].
                    solution = new String[result + 1];
                    for (int j = 0; j < result + 1; j++)
                        solution[j] = array[j];
                } else {
                    // A negative result leaves no solution, so the search goes on unless the value
                    // is STOP_CODE.
                    solution = null;
                }
            } else {
                for (int i = begin; i <= end; i++) {
                    array = swap(array, begin, i);
                    // if there's a solution,stop evaluating permutations immediately
                    if (solution == null && result != STOP_CODE)
                        search(array, begin + 1, end);
                    // The swap back runs even after a solution is found or a stop is signalled, so
                    // elements is back in its original order when solve returns.
                    array = swap(array, begin, i);
                }
            }
        }

        private String[] swap(String[] array, int i, int j) {
            String t = array[i];
            array[i] = array[j];
            array[j] = t;
            return array;
        }

        // registers the validator that checks each permutation
        public BacktrackingSolver withValidator(Validator validator) {
            // Replaces any earlier validator and returns this for chaining.
            this.validator = validator;
            return this;
        }

        /**
         * @return this
         */
        public BacktrackingSolver solve() {
            solution = null;
            // The search rearranges elements in place. An empty list never reaches a leaf, so the
            // validator is not called; a single element is validated once.
            search(elements, 0, elements.length - 1);
            return this;
        }
    }
}
