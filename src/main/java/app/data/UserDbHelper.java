/*
 * Opens a local SQLite database at schema version 1 with one table, tc_users, and inserts user
 * rows into it. onCreate builds the table when the file is first opened, and a version increase
 * drops and recreates it.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UserDbHelper extends SQLiteOpenHelper {
    public UserDbHelper(Context context) {
        super(context, "TUCOMODIN_DB", (SQLiteDatabase.CursorFactory) null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void saveUser(String iduser, String username, String name, String statususer) {
        Intrinsics.checkNotNullParameter(iduser, "iduser");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(statususer, "statususer");
        ContentValues contentValues = new ContentValues();
        contentValues.put("iduser", iduser);
        contentValues.put("username", username);
        contentValues.put("name", name);
        contentValues.put("statususer", statususer);
        // getWritableDatabase triggers onCreate on first use, and the handle is closed right after
        // the single insert.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // iduser is the primary key, so saving the same iduser twice makes insert return -1. That
        // result is ignored, and the first row stays as it was.
        writableDatabase.insert("tc_users", null, contentValues);
        writableDatabase.close();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE tc_users (iduser INTEGER PRIMARY KEY, username TEXT,name TEXT,statususer TEXT)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Dropping the table discards every saved user before onCreate recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS tc_users");
        onCreate(db);
    }
}
