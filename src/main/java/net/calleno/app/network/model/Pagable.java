/*
 * Exposes one page of records with its number, size, total count and first/empty flags.
 */
package net.calleno.app.network.model;

import java.util.List;

public interface Pagable<T> {
    boolean getEmpty();

    boolean getFirst();

    int getNumber();

    List<T> getRecords();

    int getSize();

    int getTotalElements();
}
