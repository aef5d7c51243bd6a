/*
 * Wraps an XmlPullParser with helpers for reading the text of a simple element and for skipping an
 * element with all its children. A shared factory created on first use returns a new XmlReader for
 * each parser passed to create. skipElement and readElementText print parser exceptions instead of
 * throwing them, so callers see no error.
 */
package com.lib.with.util;

import org.xmlpull.v1.XmlPullParser;

public class XmlReaderFactory {
    private static XmlReaderFactory instance;

    public static XmlReader create(XmlPullParser parser){
        if(instance == null){
            instance = new XmlReaderFactory();
        }
        return instance.createReader(parser);
    }

    private XmlReaderFactory(){}

    private XmlReader createReader(XmlPullParser parser){
        return new XmlReader(parser);
    }

    public class XmlReader {
        private XmlPullParser parser;

        private XmlReader(XmlPullParser parser){
            this.parser = parser;
        }

        /**
         * Must be called with the parser on a START_TAG; otherwise the IllegalStateException is
         * caught and printed and nothing is skipped. For <a><b/></a> the depth goes 1, then 2 at
         * <b>, 1 at </b> and 0 at </a>, leaving the parser on the element's END_TAG.
         */
        public void skipElement(){
            try {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    throw new IllegalStateException();
                }
                int depth = 1;
                while (depth != 0) {
                    switch (parser.next()) {
                        case XmlPullParser.END_TAG:
                            depth--;
                            break;
                        case XmlPullParser.START_TAG:
                            depth++;
                            break;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
         }

        /**
         * The empty namespace matches only attributes with no namespace; the parser returns null
         * when the attribute is absent.
         */
        public String getAttribute(String attribute){
            return parser.getAttributeValue("", attribute);
        }

        /**
         * Expects the parser on the named START_TAG, in any namespace since null is passed, and
         * leaves it on the matching END_TAG. Example: <name>Bo</name> gives "Bo", and <name/>
         * gives "". A failed check also returns "".
         */
        public String readElementText(String tagName){
            String text = "";
            try {
                parser.require( XmlPullParser.START_TAG, null, tagName);
                if( parser.next() == XmlPullParser.TEXT){
                    text = parser.getText();
                    // Moves past the text to the end tag, and throws if anything other than
                    // whitespace or a tag follows.
                    parser.nextTag();
                }
                parser.require(XmlPullParser.END_TAG, null, tagName);
            }catch (Exception e){
                e.printStackTrace();
            }
            return text;
        }

        /**
         * Alias of skipElement.
         */
        public void skip(){
            skipElement();
        }

        /**
         * Alias of readElementText.
         */
        public String readText(String tagName){
            return readElementText(tagName);
        }
    }

}
