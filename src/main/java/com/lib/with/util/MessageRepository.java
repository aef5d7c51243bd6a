package com.lib.with.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

public  class MessageRepository {

    private static MessageRepository instance;
    private int providerType;

    private static int TYPE_DEFAULT = 0;
    private static int TYPE_MMS = 1;
    private static int TYPE_MMS_ALT = 2;
    private static int TYPE_SMS = 3;
    private static int TYPE_LG = 7;

    private MessageRepository() {
    }

    public static MessageQuery getInstance(Context context) {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance.createQuery(context);
    }

    private MessageQuery createQuery(Context context) {
        return new MessageQuery(context);
    }

    private Message readSingle(Cursor c) {
        Message message = null;
        if (c == null) return null;
        if (c.moveToNext()) {
            message = readMessage(c);
        }
        c.close();

        return message;
    }

    private ArrayList<Message> readAll(Cursor c) {
        ArrayList<Message> list = new ArrayList();
        if (c == null) return list;
        while (c.moveToNext()) {
            list.add(readMessage(c));
        }
        c.close();

        return list;
    }

    private Message readMessage(Cursor c) {
        Message message = new Message();
        String type;
        if (providerType == TYPE_SMS) {
            message.setId(Long.parseLong(DatabaseUtil.readString(c, "_id")));
            message.setPerson(DatabaseUtil.readString(c, "person"));
            message.setSubject(DatabaseUtil.readString(c, "subject"));
            message.setBody(DatabaseUtil.readString(c, "body"));
            message.setAddress(DatabaseUtil.readString(c, "address"));
            message.setDate(DatabaseUtil.readString(c, "date"));

            type = DatabaseUtil.readString(c, "type");

        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            message.setId(Long.parseLong(DatabaseUtil.readString(c, "RootID")));
            message.setSubject(DatabaseUtil.readString(c, "Title"));
            message.setBody(DatabaseUtil.readString(c, "Display"));
            message.setAddress(DatabaseUtil.readString(c, "MDN1st"));
            message.setDate(DatabaseUtil.readString(c, "RegTime"));

            type = DatabaseUtil.readString(c, "MainType");

        } else if (providerType == TYPE_LG) {
            message.setId(Long.parseLong(DatabaseUtil.readString(c, "_id")));
            message.setBody(DatabaseUtil.readString(c, "body"));
            message.setAddress(DatabaseUtil.readString(c, "sender_origin"));
            message.setDate(DatabaseUtil.readString(c, "time"));

            type = DatabaseUtil.readString(c, "type");

        } else {
            message.setId(Long.parseLong(DatabaseUtil.readString(c, "_id")));
            try {message.setPerson(DatabaseUtil.readString(c, "person")); } catch (Exception e) { };
            try {message.setSubject(DatabaseUtil.readString(c, "subject")); } catch (Exception e) { };
            try {message.setBody(DatabaseUtil.readString(c, "body"));} catch (Exception e) { };
            try {message.setAddress(DatabaseUtil.readString(c, "address"));} catch (Exception e) { };
            try {message.setDate(DatabaseUtil.readString(c, "date"));} catch (Exception e) { };
            try {
                type = DatabaseUtil.readString(c, "type");
                message.setType(mapType(Integer.parseInt(type)));
                } catch (Exception e) { };
            return message;
        }
        message.setType(mapType(Integer.parseInt(type)));
        return message;

    }

    private String buildLimitOrder(int limit) {
        if (providerType == TYPE_SMS) {
            return "_id desc LIMIT " + limit;
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            return "RootID  desc LIMIT " + limit;
        } else {
            return "_id desc LIMIT " + limit;
        }
    }
    private String[] getProjection() {
        if (providerType == TYPE_SMS) {
            return new String[] {"_id", "person", "subject", "body", "address", "date", "type"};
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            return new String[] {"RootID", "Title", "Display", "MDN1st", "MDN2nd", "RegTime", "MainType"};
        } else {
            return null;
        }
    }
    private String[] getIdProjection() {
        if (providerType == TYPE_SMS) {
            return new String[] {"_id"};
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            return new String[] {"RootID"};
        } else {
            return new String[] {"_id"};
        }
    }
    private Uri getUri() {
        if (providerType == TYPE_SMS) {
            return Uri.parse("content://sms");
        } else if (providerType == TYPE_MMS) {
            return Uri.parse("content://com.sec.mms.provider/message");
        } else if (providerType == TYPE_MMS_ALT) {
            return Uri.parse("content://com.btb.sec.mms.provider/message");
        } else if (providerType == TYPE_LG) {
            return Uri.parse("content://com.lge.messageprovider/msg");
        } else if (providerType == TYPE_DEFAULT) {
            return Uri.parse("content://sms");
        } else {
            return null;
        }
    }
    private String buildIdSelection(long id) {
        if (providerType == TYPE_MMS) {
            return "_id = '" + id + "'";
        } else {
            return null;
        }
    }
    private String buildNewerThanSelection(String date) {
        return getDateColumn() + " > " + DateTimes.ofText(date).toMillis();
    }
    private void detectProvider() {
        if (DeviceInfoFactory.getInstance().isBrand("samsung")) {
            if (DeviceInfoFactory.getInstance().isModel("SHW-M100S")) {
                providerType = TYPE_MMS_ALT;
            } else if (DeviceInfoFactory.getInstance().isModel("SHV-E160S") || !DeviceInfoFactory.getInstance().isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                providerType = TYPE_MMS;
            } else {
                providerType = TYPE_SMS;
            }
        } else if (DeviceInfoFactory.getInstance().isBrand("lg")) {
            providerType = TYPE_LG;
        } else {
            providerType = TYPE_DEFAULT;
        }
    }

    public int mapType(int code) {
        if (providerType == TYPE_SMS) {
            if (code == 1) {
                return Message.TYPE_INCOMING;
            } else if (code == 2) {
                return Message.TYPE_OUTGOING;
            }
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            if (code == 0) {
                return Message.TYPE_INCOMING;
            } else if (code == 1) {
                return Message.TYPE_OUTGOING;
            }
        } else if (providerType == TYPE_LG) {
            if (code == 0) {
                return Message.TYPE_INCOMING;
            } else if (code == 1) {
                return Message.TYPE_OUTGOING;
            }
        } else {
            if (code == 1) {
                return Message.TYPE_INCOMING;
            } else if (code == 2) {
                return Message.TYPE_OUTGOING;
            }
        }
        return -1;
    }

    public int getReadFlag() {
        if (providerType == TYPE_SMS) {
            return 1;
        } else {
            return 0;
        }
    }
    public int getUnreadFlag() {
        if (providerType == TYPE_SMS) {
            return 2;
        } else {
            return 1;
        }
    }
    public String getDateColumn() {
        if (providerType == TYPE_SMS) {
            return "date";
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            return "RegTime";
        } else if (providerType == TYPE_LG) {
            return "time";
        }
        return "date";
    }
    public String buildAddressSelection(String address) {
        // escape single quotes so the value stays inside the SQL literal
        address = address == null ? null : address.replace("'", "''");
        if (providerType == TYPE_SMS) {
            return "address = '" + address + "'";
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            return "MDN1st = '" + address + "'";
        } else if (providerType == TYPE_LG) {
            return "sender_origin = '" + address + "'";
        } else {
            return "address = '" + address + "'";
        }
    }
    public String getTypeColumn() {
        if (providerType == TYPE_SMS) {
            return "type";
        } else if (providerType == TYPE_MMS || providerType == TYPE_MMS_ALT) {
            return "MainType";
        } else {
            return "type";
        }
    }

    public class MessageQuery {
        private Context context;
        private ContentResolver resolver;

        private MessageQuery(Context context) {
            this.context = context;
            this.resolver = context.getContentResolver();
            detectProvider();
        }

        public ArrayList<Message> getAll() {
            Cursor cursor = resolver.query(getUri(), getProjection(), null, null, null);
            return readAll(cursor);
        }
        public ArrayList<Message> getLatest(int count) {
            Cursor cursor = resolver.query(getUri(), getProjection(), null, null, buildLimitOrder(count));
            return readAll(cursor);
        }
        public Message getById(long id) {
            Cursor cursor = resolver.query(getUri(), getProjection(), buildIdSelection(id), null, buildLimitOrder(1));
            return readSingle(cursor);
        }
        public ArrayList<Message> getByAddress(String address) {
            Cursor cursor = resolver.query(getUri(), getProjection(), buildAddressSelection(address), null, null);
            return readAll(cursor);
        }
        public int countNewerThan(String date) {
            Cursor cursor = resolver.query(getUri(), getIdProjection(), buildNewerThanSelection(date), null, null);
            if (cursor != null) {
                int count = cursor.getCount();
                cursor.close();
                return count;
            }
            return -1;
        }
        public void deleteOldest(int removeCount) {
            Cursor cursor = DatabaseUtil.queryRows(context, getUri(), null, null, null, null);
            DatabaseUtil.logCursorLimit(cursor, removeCount);
            cursor.close();
        }

    }

    public static class Message {
        private long id;
        private String address;
        private String date;
        private String person;
        private String body;
        private String subject;
        private int type;

        public static int TYPE_INCOMING = 0;
        public static int TYPE_OUTGOING = 1;

        public long getId() {
            return id;
        }
        public String getBody() {
            return body;
        }
        public String getPerson() { return person; }
        public String getAddress() { return address; };
        public String getDate() {
            return date;
        }
        public String getSubject() {
            return subject;
        }
        public int getType() {
            return type;
        }

        public void setId(long id) {
            this.id = id;
        }
        public void setBody(String body) {
            this.body = body;
        }
        public void setPerson(String person) {
            this.person = person;
        }
        public void setAddress(String address) { this.address = address; };
        public void setDate(String date) {
            try {
                date = DateTimes.ofMillis(Long.parseLong(date)).toText();

            } catch (NumberFormatException ignore) {}
            this.date = date;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }
        public void setType(int type) {
            this.type = type;
        }
    }

}
