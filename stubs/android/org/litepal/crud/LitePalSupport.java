/*
 * Stand-in for LitePal 2.x (org.litepal.crud.LitePalSupport).
 * The app calls none of its members; LitePal.saveAll stores the beans.
 */
package org.litepal.crud;

/**
 * Base class of a model stored in its own table (see TableStore for the mapping).
 */
public class LitePalSupport {
}
