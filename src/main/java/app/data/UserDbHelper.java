package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import v4.g_2;

public final class UserDbHelper extends SQLiteOpenHelper {
    public UserDbHelper(Context context) {
        // Schema version 1. Raising it runs onUpgrade, which discards every stored user.
        super(context, "TUCOMODIN_DB", (SQLiteDatabase.CursorFactory) null, 1);
        g_2.e(context, "context");
    }

    /**
     * Opens and closes the database on each call. iduser fills an INTEGER PRIMARY KEY, so a
     * repeated id adds no row.
     */
    public final void saveUser(String iduser, String username, String name, String statususer) {
        g_2.e(iduser, "iduser");
        g_2.e(username, "username");
        g_2.e(name, "name");
        g_2.e(statususer, "statususer");
        ContentValues contentValues = new ContentValues();
        contentValues.put("iduser", iduser);
        contentValues.put("username", username);
        contentValues.put("name", name);
        contentValues.put("statususer", statususer);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.insert("tc_users", null, contentValues);
        writableDatabase.close();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        g_2.e(db, "db");
        db.execSQL("CREATE TABLE tc_users (iduser INTEGER PRIMARY KEY, username TEXT,name TEXT,statususer TEXT)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        g_2.e(db, "db");
        // There is no migration: the table is dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS tc_users");
        onCreate(db);
    }
}
