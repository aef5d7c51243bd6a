/*
 * Reads whole text files or streams into memory and writes a string to a file, with a chosen
 * charset that falls back to UTF-8 when null or empty. Each static factory lazily creates the
 * shared instance and returns a new TextReader or TextWriter. A reader does all its reading in the
 * constructor, so getContent and getLines only return what was gathered; a writer opens its file
 * in the constructor and writes once.
 */
package com.lib.with.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class TextFileHelper {

    private static TextFileHelper instance;

    private TextFileHelper() {};

    private TextReader newReader(File file, String charset) {

        return new TextReader(file, charset);
    }

    private TextReader newStreamReader(InputStream stream) {

        return new TextReader(stream);
    }

    private TextWriter newWriter(File file, String charset) {

        return new TextWriter(file, charset);
    }

    public static TextReader openReader(File file, String charset) {

        if(instance == null) {

            instance = new TextFileHelper();
        }

        return instance.newReader(file, charset);
    }

    public static TextReader openStreamReader(InputStream stream) {

        if(instance == null) {

            instance = new TextFileHelper();
        }

        return instance.newStreamReader(stream);


    }

    public static TextReader openReaderUtf8(File file) {

        if(instance == null) {

            instance = new TextFileHelper();
        }

        return instance.newReader(file, "UTF-8");
    }

    public static TextWriter openWriter(File file, String charset) {

        if(instance == null) {

            instance = new TextFileHelper();
        }

        return instance.newWriter(file, charset);
    }

    public static TextWriter openWriterUtf8(File file) {

        if(instance == null) {

            instance = new TextFileHelper();
        }

        return instance.newWriter(file, "UTF-8");
    }


    public class TextReader {

        private StringBuilder content;

        private ArrayList<String> lines;


        /**
         * Any failure, such as a missing file or an unknown charset, is printed and leaves content
         * and lines null.
         */
        private TextReader(File file, String charset) {

            BufferedReader reader;

            if(charset == null || charset.length() == 0) {

                charset = "UTF-8";
            }

            try {

                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));

                readLines(reader);

                reader.close();
            } catch (Exception e) {

                e.printStackTrace();
            }


        }

        /**
         * Decodes with the platform default charset and closes the stream on both success and
         * failure.
         */
        private TextReader(InputStream stream) {

            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

            try{

                readLines(reader);

                reader.close();
                stream.close();

            } catch(Exception e) {

                e.printStackTrace();

                try {
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }


        /**
         * Null when reading failed before any buffer was created.
         */
        public String getContent() {

            if(content != null)
                return content.toString();
            else
                return null;

        }

        public ArrayList<String> getLines() {

            return lines;
        }

        /**
         * Resets both buffers, then ends every line with "\n" whatever its source ending: "a\r\nb"
         * becomes content "a\nb\n" and lines ["a\n", "b\n"].
         */
        public void readLines(BufferedReader reader) throws Exception {

            content = new StringBuilder();

            lines = new ArrayList<>();

            String line;

            while((line = reader.readLine()) != null) {

                content.append(line +"\n");

                lines.add(line+"\n");

            }

        }

    }

    public class TextWriter {

        private BufferedWriter writer;

        /**
         * FileOutputStream opens without append, so the file is truncated here, before writeText
         * runs; a failure leaves writer null.
         */
        private TextWriter(File file, String charset) {


            if(charset == null || charset.length() == 0) {

                charset = "UTF-8";
            }

            try {

                writer = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file), charset)
                );

            } catch (Exception e) {

                e.printStackTrace();

            }

        }


        /**
         * Closes the writer after the first write, so one TextWriter serves one call; a later call
         * fails on the closed stream and returns false.
         */
        public boolean writeText(String content) {

            if(writer == null) {

                return false;
            }

            try {

                writer.write(content);

                writer.close();

                return true;

            } catch (Exception e) {

                e.printStackTrace();

                try {

                    writer.close();

                } catch (IOException e1) {

                    e1.printStackTrace();
                }
            }

            return false;

        }

    }

}
