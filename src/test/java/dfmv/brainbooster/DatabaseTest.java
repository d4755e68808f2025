/*
 * Robolectric tests of DatabaseHandler's trophy table and of getData. Each test starts from an
 * empty table, as the first assertions check.
 */
package dfmv.brainbooster;

import static org.junit.Assert.*;

import android.database.Cursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void trophiesAreUpsertedUpdatedReadAndCounted() {
        DatabaseHandler db = App.DB();
        assertEquals(0, db.getTrophyCount());
        assertTrue(db.getAlltrophy().isEmpty());
        db.addTrophy(new TrophyClass(50, "A", "a", 0, 4));
        db.addTrophy(new TrophyClass(51, "B", "b", 0, 8));
        // Adding id 50 again replaces the row: the count stays 2 and getTrophy(50) returns the new
        // values.
        db.addTrophy(new TrophyClass(50, "A2", "a2", 1, 5));
        assertEquals(2, db.getTrophyCount());
        assertTrophy(db.getTrophy(50), 50, "A2", "a2", 1, 5);
        db.updateTrophy(new TrophyClass(51, "B2", "b2", 1, 9));
        // Updating id 52, which has no row, adds nothing, so the count stays 2. Both stored rows
        // are unlocked, which gives an unlock count of 2.
        db.updateTrophy(new TrophyClass(52, "C", "c", 1, 9));
        assertEquals(2, db.getTrophyCount());
        assertEquals(2, db.getTrophyUnlockCount());
        db.updateTrophy(new TrophyClass(50, "A2", "a2", 0, 5));
        assertEquals(1, db.getTrophyUnlockCount());
        List<TrophyClass> all = db.getAlltrophy();
        assertEquals(2, all.size());
        // getAlltrophy returns the rows in id order here, 50 then 51.
        assertTrophy(all.get(0), 50, "A2", "a2", 0, 5);
        assertTrophy(all.get(1), 51, "B2", "b2", 1, 9);
    }

    private static void assertTrophy(TrophyClass t, int id, String nom, String note, int unlock, int threshold) {
        assertEquals(id, t.get_id());
        assertEquals(nom, t.get_nom());
        assertEquals(note, t.get_note());
        assertEquals(unlock, t.get_unlock());
        assertEquals(threshold, t.get_nbrDoneUnlock());
    }

    @Test
    public void getDataAnswersSuccessWithRowsOrTheError() {
        App.DB().addTrophy(new TrophyClass(50, "A", "a", 0, 4));
        // getData returns two cursors. Index 0 holds the result rows, already positioned on the
        // first one, or null when there are none or the query fails. Index 1 holds a status
        // message: "Success" or the SQLite error.
        List<Cursor> rows = App.DB().getData("SELECT nameTrophy FROM trophy");
        assertEquals("A", rows.get(0).getString(0));
        assertEquals("Success", message(rows));
        List<Cursor> none = App.DB().getData("SELECT * FROM trophy WHERE idTrophy = 7");
        assertNull(none.get(0));
        assertEquals("Success", message(none));
        List<Cursor> bad = App.DB().getData("SELECT * FROM nowhere");
        assertNull(bad.get(0));
        String error = message(bad);
        assertTrue(error, error.contains("no such table"));
    }

    private static String message(List<Cursor> result) {
        // The message cursor must be moved to its first row before reading; every non-null cursor
        // is closed afterwards.
        result.get(1).moveToFirst();
        String message = result.get(1).getString(0);
        for (Cursor c : result) if (c != null) c.close();
        return message;
    }
}
