package dfmv.brainbooster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-table SQLite helper for trophies. The file name and schema version go to SQLiteOpenHelper
 * through the constructor.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "BrainBooster";

    // Trophy table name
    private static final String TABLE_TROPHY = "trophy";

    // Trophy Table Columns names
    private static final String KEY_TROPHY_ID = "idTrophy";
    private static final String KEY_TROPHY_NAME = "nameTrophy";
    private static final String KEY_TROPHY_NOTE = "noteTrophy";
    private static final String KEY_TROPHY_UNLOCK = "unlockTrophy";
    private static final String KEY_TROPHY_NBR_FOR_UNLOCK = "nbrforunlock";

    /**
     * idTrophy is INTEGER PRIMARY KEY, so it aliases the SQLite rowid, and a second insert with
     * the same id conflicts. addTrophy relies on that conflict.
     */
    private static final String CREATE_TABLE_TROPHY = "CREATE TABLE " + TABLE_TROPHY
            + "(" + KEY_TROPHY_ID + " INTEGER PRIMARY KEY,"
            + KEY_TROPHY_NAME + " TEXT,"
            + KEY_TROPHY_NOTE + " TEXT,"
            + KEY_TROPHY_UNLOCK + " INTEGER,"
            + KEY_TROPHY_NBR_FOR_UNLOCK + " INTEGER"
            + ")";

    public DatabaseHandler(Context context) {
        // No cursor factory is passed, so queries return the default SQLite cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file does not exist yet. onUpgrade is empty, so raising
        // DATABASE_VERSION alone leaves an existing schema unchanged.
        db.execSQL(CREATE_TABLE_TROPHY);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reads the one row with the given id. The id is bound as a selection argument, not
     * concatenated into the SQL.
     */
    public TrophyClass getTrophy(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_TROPHY, new String[] { KEY_TROPHY_ID,
                        KEY_TROPHY_NAME, KEY_TROPHY_NOTE,KEY_TROPHY_UNLOCK, KEY_TROPHY_NBR_FOR_UNLOCK }, KEY_TROPHY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        try{
            // An id with no row gives an empty trophy (id 0), which the success screen only
            // celebrates with fireworks.
            if (cursor != null && !cursor.moveToFirst()) {
                return new TrophyClass();
            }

            TrophyClass trophyClass = new TrophyClass(cursor.getInt(cursor.getColumnIndex(KEY_TROPHY_ID)),
                    cursor.getString(cursor.getColumnIndex(KEY_TROPHY_NAME)),
                    cursor.getString(cursor.getColumnIndex(KEY_TROPHY_NOTE)),
                    cursor.getInt(cursor.getColumnIndex(KEY_TROPHY_UNLOCK)),
                    cursor.getInt(cursor.getColumnIndex(KEY_TROPHY_NBR_FOR_UNLOCK))
                    );
            return trophyClass;
        }finally {
            // The cursor is closed on every path, including when reading a column throws.
            cursor.close();
        }
    }

    // Getting All trophy
    List<TrophyClass> getAlltrophy() {
        // An empty table gives an empty list, never null.
        List<TrophyClass> trophyList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TROPHY;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    TrophyClass trophy = new TrophyClass();
                    trophy.set_id(cursor.getInt(cursor.getColumnIndex(KEY_TROPHY_ID)));
                    trophy.set_nom(cursor.getString(cursor.getColumnIndex(KEY_TROPHY_NAME)));
                    trophy.set_note(cursor.getString(cursor.getColumnIndex(KEY_TROPHY_NOTE)));
                    trophy.set_unlock(cursor.getInt(cursor.getColumnIndex(KEY_TROPHY_UNLOCK)));
                    trophy.set_nbrDoneUnlock(cursor.getInt(cursor.getColumnIndex(KEY_TROPHY_NBR_FOR_UNLOCK)));
                    // Adding trophy to list
                    trophyList.add(trophy);
                } while (cursor.moveToNext());
            }

        }finally {
            cursor.close();
        }

        // return trophy list
        return trophyList;
    }

    // Adding new trophy
    public void addTrophy(TrophyClass trophy) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TROPHY_ID, trophy.get_id()); // Trophy ID
        values.put(KEY_TROPHY_NAME, trophy.get_nom()); // Trophy Name
        values.put(KEY_TROPHY_NOTE, trophy.get_note()); // Trophy notes
        values.put(KEY_TROPHY_UNLOCK, trophy.get_unlock());// 0 locked, 1 unlocked
        values.put(KEY_TROPHY_NBR_FOR_UNLOCK, trophy.get_nbrDoneUnlock());// nombre d'exercice a faire pour le debloquer

        // With CONFLICT_IGNORE, an existing id makes insertWithOnConflict return -1 instead of
        // throwing. The update below then overwrites that row, so addTrophy acts as an upsert
        // keyed on idTrophy.
        int id=(int)db.insertWithOnConflict(TABLE_TROPHY, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        if(id == -1){
            //si l'id est déjà connue
            db.update(TABLE_TROPHY,
                    values,
                    KEY_TROPHY_ID + " = ?",
                    new String[] { String.valueOf(trophy.get_id()) });
        }
        // Later calls reopen the connection through getWritableDatabase().
        db.close(); // Closing database connection
    }

    /**
     * Rewrites every column of the row with a matching id. No row is created if the id is absent.
     */
    public void updateTrophy(TrophyClass trophy) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TROPHY_ID, trophy.get_id()); // Trophy ID
        values.put(KEY_TROPHY_NAME, trophy.get_nom()); // Trophy Name
        values.put(KEY_TROPHY_NOTE, trophy.get_note()); // Trophy notes
        values.put(KEY_TROPHY_UNLOCK, trophy.get_unlock());// 0 locked, 1 unlocked
        values.put(KEY_TROPHY_NBR_FOR_UNLOCK, trophy.get_nbrDoneUnlock());// nombre d'exercice a faire pour le debloquer


        // updating row
        db.update(TABLE_TROPHY,
                values,
                KEY_TROPHY_ID + " = ?",
                new String[] { String.valueOf(trophy.get_id()) });
        // Every call shows the unlocked-trophy message, whatever get_unlock() holds.
        App.succes(App.getContext().getString(R.string.tropheeDebloquee)+ " " +trophy.get_nom());
    }

    /**
     * Counts by loading all rows and reading the cursor size, so an empty table gives 0.
     */
    public int getTrophyCount() {
        String countQuery = "SELECT  * FROM " + TABLE_TROPHY;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int getTrophyUnlockCount() {
        // The column has INTEGER affinity, so the text literal '1' is compared as the number 1 and
        // matches rows stored as unlocked.
        String countQuery = "SELECT  * FROM " + TABLE_TROPHY + " WHERE unlockTrophy = '1'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    //méthode pour executer des requete sql
    public ArrayList<Cursor> getData(String Query){
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase();
        // Index 0 of the returned list holds the query cursor, or stays null when the query fails
        // or returns no rows. Index 1 is a one-column "message" cursor holding "Success" or the
        // exception text. The caller owns both cursors.
        String[] columns = new String[] { "message" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<>(2);
        MatrixCursor Cursor2= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);
        try{
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery(Query, null);
            //add value to cursor2
            Cursor2.addRow(new Object[] { "Success" });
            alc.set(1,Cursor2);
            // Only a non-empty result is handed back, already positioned on its first row; an empty
            // one is closed.
            if (null != c && c.getCount() > 0) {
                alc.set(0,c);
                c.moveToFirst();
            } else if (c != null) {
                c.close();
            }
            return alc ;
        }
        catch(SQLException sqlEx){
            Log.d("printing exception", sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[] { ""+sqlEx.getMessage() });
            alc.set(1,Cursor2);
            return alc;
        }
        catch(Exception ex){
            Log.d("printing exception", ex.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[] { ""+ex.getMessage() });
            alc.set(1,Cursor2);
            return alc;
        }
    }

}
