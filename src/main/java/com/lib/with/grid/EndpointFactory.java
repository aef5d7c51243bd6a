package com.lib.with.grid;

public class EndpointFactory {

    private EndpointFactory() {
    }

    // one end of a link: the label shown on the cell and the text it matches by
    public static class Cell {
        String label;
        String text;

        public Cell(String label, String text) {
            this.label = label;
            this.text = text;
        }

        public String getLabel() {
            return this.label;
        }

        public String getText() {
            return this.text;
        }
    }
}
