/*
 * Plain data holder for one trophy row, with a getter and a setter per field and no checks on the
 * values.
 */
package dfmv.brainbooster;

/**
 * One trophy row: its id, name, note, unlock state (0 locked, 1 unlocked) and the number of done
 * exercises that unlocks it.
 */
public class TrophyClass {

    private int _id;
    private String _nom;
    private String _note;
    private int _unlock;
    private int _nbrDoneUnlock;

    /**
     * Leaves every field at its default, 0 or null, for the caller to fill through the setters.
     */
    public TrophyClass() {
    }

    /**
     * Arguments are stored as given, in the order id, name, note, unlock state, unlock threshold.
     */
    public TrophyClass(int id, String nom, String note, int unlock, int nbrDoneUnlock) {
        this._id = id;
        this._nom = nom;
        this._note = note;
        this._unlock = unlock;
        this._nbrDoneUnlock = nbrDoneUnlock;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String get_nom() {
        return _nom;
    }

    public void set_nom(String nom) {
        this._nom = nom;
    }

    public String get_note() {
        return _note;
    }

    public void set_note(String note) {
        this._note = note;
    }

    public int get_unlock() {
        return _unlock;
    }

    public void set_unlock(int unlock) {
        this._unlock = unlock;
    }

    public int get_nbrDoneUnlock() {
        return _nbrDoneUnlock;
    }

    public void set_nbrDoneUnlock(int nbrDoneUnlock) {
        this._nbrDoneUnlock = nbrDoneUnlock;
    }
}
