/*
 * Creates and manages the version-1 "AddtoFav" SQLite database, which holds one FragmentFavorite
 * table of saved radios with an integer key and text id, name, stream URL and image columns.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteDbHelper extends SQLiteOpenHelper {

    public FavoriteDbHelper(Context context) {
        super(context, "AddtoFav", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE FragmentFavorite(id INTEGER PRIMARY KEY," + "radioidid TEXT,radioname TEXT,radiourlurl TEXT" + ",radioimage TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table first, so stored favorites are discarded before the
        // same empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS FragmentFavorite");
        db.execSQL("CREATE TABLE FragmentFavorite(id INTEGER PRIMARY KEY," + "radioidid TEXT,radioname TEXT,radiourlurl TEXT" + ",radioimage TEXT)");

    }
}
