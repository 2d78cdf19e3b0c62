/*
 * Holds one page of a paged result: its records, its position (number, first, last), its size and
 * the overall totals. It is a plain holder; nothing here computes or checks that the flags and
 * counts agree with each other or with the records.
 */
package net.calleno.app.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Page<T> implements Pagable<T> {
    private boolean empty;
    private boolean first;
    private boolean last;
    private int number;
    /**
     * Starts as an empty list, so a Page made by the constructor returns an empty list rather than
     * null; setRecords rejects null.
     */
    private List<? extends T> records = new ArrayList();
    private int size;
    private int totalElements;
    private int totalPages;

    @Override
    public boolean getEmpty() {
        return empty;
    }

    @Override
    public boolean getFirst() {
        return first;
    }

    public final boolean getLast() {
        return last;
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public List<T> getRecords() {
        // The cast only changes the static type: the same list object is returned, not a copy, so
        // changes made through it show in this Page.
        return (List<T>) records;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int getTotalElements() {
        return totalElements;
    }

    public final int getTotalPages() {
        return totalPages;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public final void setLast(boolean last) {
        this.last = last;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRecords(List<? extends T> records) {
        Intrinsics.checkNotNullParameter(records, "<set-?>");
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
