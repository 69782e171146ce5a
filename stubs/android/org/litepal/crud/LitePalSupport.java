/*
 * Stand-in for LitePal 2.x (org.litepal.crud.LitePalSupport).
 * Only the members the app calls exist: save().
 */
package org.litepal.crud;

/**
 * Base class of a model stored in its own table (see TableStore for the mapping).
 */
public class LitePalSupport {

    /**
     * The row id once saved (0 before).
     */
    protected long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row when it was saved or loaded before.
     * Returns false when the database refused it.
     */
    public boolean save() {
        return TableStore.save(this);
    }
}
