/*
 * Reads phone-number rows from the Android contacts provider and turns them into Contact objects.
 * One lazily created ContactManager holds a query mode and a ready state. Every clause, projection
 * and URI builder returns null until setMode has run, and the ContactQuery constructor calls it,
 * so creating any query object leaves the manager ready. Each find method first re-applies its own
 * mode to the shared manager, builds projection, selection and sort strings from it, and queries
 * the ContentResolver. readFirst or readAll then map the rows through readContact and close the
 * cursor.
 */
package com.lib.with.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

public class ContactManager {
    /**
     * MIME type strings for contact data rows, assigned in the static block; within this class
     * only MIME_PHONE is read, by mimeTypeClause.
     */
    public static String MIME_CONTACT_MISC;
    public static String MIME_EMAIL;
    public static String MIME_EVENT;
    public static String MIME_GROUP_MEMBERSHIP;
    public static String MIME_IM;
    public static String MIME_NAME;
    public static String MIME_NICKNAME;
    public static String MIME_NOTE;
    public static String MIME_ORGANIZATION;
    public static String MIME_PHONE;
    public static String MIME_PHOTO;
    public static String MIME_POSTAL_ADDRESS;
    public static String MIME_WEBSITE;
    /**
     * The mode picks the four-column projection or the display-name-only one, and decides which
     * fields readContact fills.
     */
    private static final int MODE_FULL = 0;
    private static final int MODE_NAME_ONLY = 1;
    /**
     * The state field starts at 0, the same value as STATE_INIT; setMode moves it to STATE_READY
     * and nothing in this class moves it back.
     */
    private static int STATE_INIT = 0;
    private static int STATE_READY = 1;
    /**
     * Shared by every ContactQuery, so a mode applied by one query object is seen by all others
     * until another one changes it.
     */
    private static ContactManager instance;
    private Uri contentUri;
    private String[] fullProjection;
    private int mode;
    private String[] nameProjection;
    private int state;

    /**
     * Plain value holder for one row; fields that are not read in the current mode keep their
     * defaults of 0 or null.
     */
    public static class Contact {
        private String accountName;
        private String accountType;
        private long contactId;
        private long dataId;
        private String displayName;
        private String data;
        private String photoUri;
        private long rawContactId;

        public String getAccountName() {
            return this.accountName;
        }

        public String getAccountType() {
            return this.accountType;
        }

        public long getContactId() {
            return this.contactId;
        }

        public long getDataId() {
            return this.dataId;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public String getData() {
            return this.data;
        }

        public String getPhotoUri() {
            return this.photoUri;
        }

        public long getRawContactId() {
            return this.rawContactId;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setContactId(long contactId) {
            this.contactId = contactId;
        }

        public void setDataId(long dataId) {
            this.dataId = dataId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setPhotoUri(String photoUri) {
            this.photoUri = photoUri;
        }

        public void setRawContactId(long rawContactId) {
            this.rawContactId = rawContactId;
        }
    }

    /**
     * Bound to one Context and one mode. The mode is copied here so each find method can restore
     * it on the shared manager before building its query.
     */
    public class ContactQuery {
        private Context context;
        private ContentResolver resolver;
        private int mode;

        private ContactQuery(Context context, int mode) {
            this.context = context;
            this.resolver = context.getContentResolver();
            this.mode = mode;
            // Puts the manager in READY state; before this the builders below return null.
            ContactManager.this.setMode(mode);
        }

        /**
         * Queries the content URI with no projection, selection or sort, passes the cursor and the
         * limit to DatabaseUtil.logCursorLimit, then closes the cursor.
         */
        public void processCursor(int limit) {
            Cursor cursor = DatabaseUtil.queryRows(this.context, ContactManager.this.contentUri(), null, null, null, null);
            DatabaseUtil.logCursorLimit(cursor, limit);
            cursor.close();
        }

        public Contact findById(long id) {
            ContactManager.this.setMode(this.mode);
            // limitClause is passed as the sort order, so the provider orders by "contact_id LIMIT
            // 1" and at most one row comes back; for id 42 the selection is contact_id = '42'.
            Cursor resolverQuery = this.resolver.query(ContactManager.this.contentUri(), ContactManager.this.projection(), ContactManager.this.contactIdClause(id), null, ContactManager.this.limitClause(1));
            return ContactManager.this.readFirst(resolverQuery);
        }

        public Contact findByDataValue(String dataClause) {
            ContactManager.this.setMode(this.mode);
            // Exact match on data1; "555" gives data1 = '555'. readFirst yields null when nothing
            // matches.
            Cursor resolverQuery = this.resolver.query(ContactManager.this.contentUri(), ContactManager.this.projection(), ContactManager.this.dataClause(dataClause), null, ContactManager.this.limitClause(1));
            return ContactManager.this.readFirst(resolverQuery);
        }

        /**
         * Does not call setMode, so the projection follows whichever mode was last applied to the
         * shared manager. Returns -1 when the resolver gives no cursor and 0 for a cursor with no
         * rows.
         */
        public int count() {
            Cursor resolverQuery = this.resolver.query(ContactManager.this.contentUri(), ContactManager.this.projection(), ContactManager.this.mimeTypeClause(), null, null);
            if (resolverQuery != null) {
                int count = resolverQuery.getCount();
                resolverQuery.close();
                return count;
            }
            return -1;
        }

        public ArrayList<Contact> findAll() {
            ContactManager.this.setMode(this.mode);
            // Keeps only phone MIME-type rows and sorts them by display_name.
            Cursor resolverQuery = this.resolver.query(ContactManager.this.contentUri(), ContactManager.this.projection(), ContactManager.this.mimeTypeClause(), null, ContactManager.this.sortOrder());
            return ContactManager.this.readAll(resolverQuery);
        }

        /**
         * Substring match: "Ann" becomes display_name like '%Ann%' and also hits "Jo Ann". The
         * selection holds only the name condition, with no MIME-type filter.
         */
        public ArrayList<Contact> findByName(String nameClause) {
            ContactManager.this.setMode(this.mode);
            Cursor resolverQuery = this.resolver.query(ContactManager.this.contentUri(), ContactManager.this.projection(), ContactManager.this.nameClause(nameClause), null, ContactManager.this.sortOrder());
            return ContactManager.this.readAll(resolverQuery);
        }
    }

    /**
     * On phone rows of the contacts provider, data1 holds the number. All queries go to the phone
     * content URI set here.
     */
    private ContactManager() {
        this.fullProjection = new String[]{"contact_id", "data1", "display_name", "photo_uri"};
        this.nameProjection = new String[]{"display_name"};
        this.contentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    }

    private ContactQuery createQuery(Context context) {
        // The default query reads all four columns.
        return new ContactQuery(context, MODE_FULL);
    }

    private ContactQuery createQuery(Context context, int mode) {
        return new ContactQuery(context, mode);
    }

    /**
     * Returns null for a null cursor or one with no rows; otherwise it maps only the first row.
     * Any non-null cursor is closed before returning.
     */
    private Contact readFirst(Cursor cursor) {
        Contact contact = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                contact = readContact(cursor);
            }
            cursor.close();
        }
        return contact;
    }

    /**
     * Never returns null: a null cursor gives an empty list. Each row becomes one Contact, in
     * cursor order.
     */
    private ArrayList<Contact> readAll(Cursor cursor) {
        ArrayList<Contact> contacts = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(readContact(cursor));
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * Returns an empty Contact when the manager is not READY. In MODE_NAME_ONLY only the display
     * name is set. In full mode the fields are filled in order; an exception from any read or from
     * Long.parseLong is printed, and the Contact comes back with only the fields set before it.
     */
    private Contact readContact(Cursor cursor) {
        Contact contact = new Contact();
        if (this.state == STATE_READY) {
            try {
                if (this.mode == MODE_NAME_ONLY) {
                    contact.setDisplayName(DatabaseUtil.readString(cursor, "display_name"));
                } else {
                    contact.setContactId(Long.parseLong(DatabaseUtil.readString(cursor, "contact_id")));
                    contact.setAccountName(DatabaseUtil.readString(cursor, "account_name"));
                    contact.setAccountType(DatabaseUtil.readString(cursor, "account_type"));
                    contact.setData(DatabaseUtil.readString(cursor, "data1"));
                    contact.setDisplayName(DatabaseUtil.readString(cursor, "display_name"));
                    contact.setPhotoUri(DatabaseUtil.readString(cursor, "photo_uri"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contact;
    }

    /**
     * Used in the sortOrder argument: 1 yields "contact_id LIMIT 1". Returns null before READY,
     * which leaves the provider's default order and no limit.
     */
    private String limitClause(int limitLength) {
        if (this.state == STATE_READY)
            return "contact_id LIMIT " + limitLength;
        return null;
    }

    private String sortedLimitClause(int limitLength) {
        if (this.state == STATE_READY)
            return "contact_id DESC LIMIT " + limitLength;
        return null;
    }

    private String sortOrder() {
        if (this.state == STATE_READY)
            return "display_name";
        return null;
    }

    /**
     * Returns null before READY, which asks the provider for all columns.
     */
    private String[] projection() {
        if (this.state == STATE_READY) {
            if (this.mode == MODE_NAME_ONLY) {
                return this.nameProjection;
            }
            return this.fullProjection;
        }
        return null;
    }

    /**
     * Returns null until setMode has run.
     */
    private Uri contentUri() {
        if (this.state == STATE_READY)
            return this.contentUri;
        return null;
    }

    /**
     * Compares contact_id with the id as a quoted literal; 7 gives contact_id = '7'.
     */
    private String contactIdClause(long contactId) {
        if (this.state == STATE_READY)
            return "contact_id = '" + contactId + "'";
        return null;
    }

    /**
     * sqlEscapeString wraps the pattern in single quotes and doubles any quote inside it, so
     * O'Neil becomes '%O''Neil%'.
     */
    private String nameClause(String namePart) {
        if (this.state == STATE_READY)
            return "display_name like " + DatabaseUtils.sqlEscapeString("%" + namePart + "%");
        return null;
    }

    /**
     * The only place that sets state to READY. It also switches the mode for every query that
     * shares this manager.
     */
    private void setMode(int mode) {
        this.mode = mode;
        this.state = STATE_READY;
    }

    /**
     * Creates the shared manager on first use and returns a full-mode query for the context.
     */
    public static ContactQuery getQuery(Context context) {
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance.createQuery(context);
    }

    public static ContactQuery getNameQuery(Context context) {
        if (instance == null) {
            instance = new ContactManager();
        }
        // The returned query reads only display names; its contacts keep a contactId of 0.
        return instance.createQuery(context, MODE_NAME_ONLY);
    }

    /**
     * Yields mimetype = 'vnd.android.cursor.item/phone_v2', reading MIME_PHONE at call time.
     */
    public String mimeTypeClause() {
        if (this.state == STATE_READY)
            return "mimetype = '" + MIME_PHONE + "'";
        return null;
    }

    /**
     * String.valueOf turns a null argument into the text "null", which the escaping then quotes,
     * so null matches the string null rather than SQL NULL.
     */
    public String dataClause(String query) {
        if (this.state == STATE_READY)
            return "data1 = " + DatabaseUtils.sqlEscapeString(String.valueOf(query));
        return null;
    }

    static {
        // These run once at class load, before any method of the class can be used.
        MIME_NICKNAME = "vnd.android.cursor.item/nickname";
        MIME_WEBSITE = "vnd.android.cursor.item/website";
        MIME_POSTAL_ADDRESS = "vnd.android.cursor.item/postal-address_v2";
        MIME_PHOTO = "vnd.android.cursor.item/photo";
        MIME_EVENT = "vnd.android.cursor.item/contact_event";
        MIME_NOTE = "vnd.android.cursor.item/note";
        MIME_PHONE = "vnd.android.cursor.item/phone_v2";
        MIME_IM = "vnd.android.cursor.item/im";
        MIME_GROUP_MEMBERSHIP = "vnd.android.cursor.item/group_membership";
        MIME_ORGANIZATION = "vnd.android.cursor.item/organization";
        MIME_EMAIL = "vnd.android.cursor.item/email_v2";
        MIME_NAME = "vnd.android.cursor.item/name";
        MIME_CONTACT_MISC = "vnd.com.google.cursor.item/contact_misc";
    }
}
