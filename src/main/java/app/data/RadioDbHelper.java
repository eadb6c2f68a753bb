/*
 * Gives access to a prebuilt radio.db SQLite file copied from the app assets rather than built by
 * SQLiteOpenHelper. copyDatabaseFromAssets has to run before query or execute, because those open
 * that file read-write directly and share one lazily opened handle in database. The radio helpers
 * build escaped SQL strings and pass them through query and execute. toggleRadioTrend combines
 * them to add or remove a station and reports the resulting state by querying again.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.item.Trend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RadioDbHelper extends SQLiteOpenHelper {

    public final Context context;
    public SQLiteDatabase database;
    public String databasePath;

    public RadioDbHelper(Context context) {
        super(context, "radio.db", null, 1);
        this.context = context;
        // Holds the databases directory with a trailing slash, so "radio.db" can be appended to
        // form the full file path.
        databasePath = context.getDatabasePath("radio.db").getParent() + "/";
    }

    /**
     * Left empty because the schema arrives with the copied asset file, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Cursor query(String query) {
        String myPath = databasePath + "radio.db";
        Cursor cursor = null;
        try {
            // Opens the file on the first call only; later calls and execute reuse that handle.
            if (database == null) {
                database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            }
            cursor = database.rawQuery(query, null);
        } catch (Exception ex) {
        }
        // Any failure to open or run the query is caught and dropped, so callers get null and must
        // check for it.
        return cursor;
    }

    public void execute(String sql) {
        String myPath = databasePath + "radio.db";
        // Unlike in query, opening happens outside the try, so a file that can't be opened throws
        // to the caller, while errors from execSQL are ignored.
        if (database == null) {
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        try {
            database.execSQL(sql);
        } catch (Exception ex) {
        }
    }

    // Copies the bundled database from the assets on first run.
    public void copyDatabaseFromAssets() throws IOException {

        // The copy is skipped whenever the file already exists, so a changed asset never replaces
        // an installed database.
        boolean dbExist = new File(databasePath + "radio.db").exists();
        if (!dbExist) {
            // Makes sure the databases directory exists before writing the copy.
            this.getReadableDatabase();
            InputStream assetDb = context.getAssets().open("radio.db");
            String outFileName = databasePath + "radio.db";
            OutputStream myoutput = new FileOutputStream(outFileName);
            // Streams the asset in 1024-byte chunks until read reports the end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = assetDb.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }
            myoutput.flush();
            myoutput.close();
            assetDb.close();
        }

    }

    public Boolean isRadioExists(String rid) {
        // sqlEscapeString wraps the value in single quotes and doubles inner quotes, so ab'c
        // becomes 'ab''c'; a null rid becomes the text 'null'.
        final String check_query = "SELECT  * FROM radio where rid = " + DatabaseUtils.sqlEscapeString(String.valueOf(rid));
        Cursor cursor = query(check_query);
        // A null cursor means the query failed, and that case is reported as not existing.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) cursor.close();
            return false;
        }
    }

    public void deleteRadio(String rid) {
        String delete_query = "delete from radio where rid = " + DatabaseUtils.sqlEscapeString(String.valueOf(rid));
        execute(delete_query);
    }

    /**
     * Inserts the radio when no row with its id exists, otherwise deletes it; returns whether the
     * radio is stored afterwards (false when the table can't be read).
     */
    public Boolean toggleRadioTrend(Trend trend) {
        String checkTrendQuery = "select * from radio where rid = " + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getRadio().getId()));
        Cursor trendCursor = query(checkTrendQuery);
        // A failed lookup returns false without inserting or deleting anything.
        if (trendCursor == null) return false;
        if (trendCursor.getCount() == 0) {
            trendCursor.close();
            // freq is stored as an empty string, views takes the trend count, cid takes the trend
            // id, and cname repeats the radio name.
            String insertTrendQuery = "insert into radio (rid,name,url,freq,image,views,cid,cname) values (" + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getRadio().getId())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getRadio().getName())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getRadio().getRadioUrl())) + ",''," + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getRadio().getImageUrl())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getTrend().getCount())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getTrend().getId())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(trend.getRadio().getName())) + ")";
            execute(insertTrendQuery);
            // Re-checks the table, so true means the insert really stored the row; a failed insert
            // yields false.
            return isRadioExists(trend.getRadio().getId());
        } else {
            trendCursor.close();
            deleteRadio(trend.getRadio().getId());
            // After deletion this normally yields false; true would mean the row survived the
            // delete.
            return isRadioExists(trend.getRadio().getId());
        }
    }
}
