/*
 * Exports database tables to a CSV file in the current profile's storage directory and hands the
 * file to a mail-sharing intent. A caller gets a CsvWriter from create or createDefault, adds
 * tables with addTable, which buffers a header row plus one row per record in memory, then calls
 * share once at the end. share writes every buffered row, closes the streams and builds the intent
 * from the file path.
 */
package com.lib.with.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import au.com.bytecode.opencsv.CSVWriter;

import com.lib.fram.database.TableManager;
import com.lib.with.vtil.ToastHelper;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CsvExporter {

    /**
     * Created on the first factory call and reused; CsvWriter is an inner class, so each writer
     * needs this outer instance.
     */
    private static CsvExporter instance;

    private CsvExporter() {
        super();
    }


    private CsvWriter createWriter(Context context, String fileName) {
        return new CsvWriter(context, fileName);
    }


    public static CsvWriter create(Context context, String fileName) {
        if (instance == null) instance = new CsvExporter();
        return instance.createWriter(context, fileName);
    }

    public static CsvWriter createDefault(Context context) {
        if (instance == null) instance = new CsvExporter();
        // The current time's compactKey becomes the base name, and the constructor appends ".csv".
        return instance.createWriter(context, DateTimes.now().compactKey());
    }


    public class CsvWriter {

        private Context ctx;
        private FileStorage.StorageDir storage;
        private Writer writer;
        private CSVWriter csvWriter;
        private String fileName;

        private List<String[]> rows;


        private CsvWriter(Context context, String fileName) {
            this.ctx = context;
            // If any step throws, the trace is printed and later fields stay null, so addTable
            // adds nothing and share ends in the failure toast.
            try {
                this.storage = ProfileManager.getInstance(context).getProfile();
                this.fileName = fileName + ".csv";
                this.storage.hasFile(this.fileName);
                // FileOutputStream truncates any existing file of that name, and text is encoded
                // as EUC-KR.
                this.writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.storage.getFilePath(this.fileName)), "euc-kr"));
                this.csvWriter = new CSVWriter(this.writer, ',');
                this.rows = new ArrayList<String[]>();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the first matching index, or -1 when the key is absent.
         */
        private int indexOf(String[] str, String key) {

            for(int i = 0; i < str.length; i++) {

                if (str[i].equals(key)) return i;
            }
            return -1;
        }

        private String finishFile() {
            try {
                this.csvWriter.writeAll(this.rows);
                this.csvWriter.close();
                this.writer.close();
                return this.storage.getFilePath(fileName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Keys missing from columns are dropped and columns without a value stay null; for
         * example, columns {id,name} with values {name=a, age=3} give {null,"a"}.
         */
        private String[] toRow(String[] columns, ContentValues values) {
            String[] data = new String[columns.length];
            Iterator iterator = values.valueSet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                String key = entry.getKey().toString();
                Object val = entry.getValue();
                if (indexOf(columns, key) >= 0) {
                    data[indexOf(columns, key)] = val == null ? null : val.toString();
                }
            }
            return data;
        }

        public void addTable(TableManager tb) {

            String[] columns = tb.getColumns();
            ArrayList<ContentValues> table = tb.getAllValues();

            // Each table starts with its own header row, so several tables stack in one file.
            if (rows != null) {
                rows.add(columns);
                for (int i = 0; i < table.size(); i++) {
                    rows.add(toRow(columns, table.get(i)));
                }
            }
        }

        public Intent share(String subject, String failMessage) {

            // A null path means writing or closing failed.
            String path = finishFile();
            if (StringUtils.isNotEmpty(path)) {
                return new Intent(MailSender.create().createIntent(ctx, path, subject));
            } else {
                ToastHelper.getSimpleToastWithText(ctx, failMessage).show();
                return null;
            }
        }
    }

}
