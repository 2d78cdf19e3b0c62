/*
 * Singleton placeholder: the private constructor leaves EMPTY as the only instance.
 */
package net.calleno.app.network.model;

/**
 * Stands for the data of a successful response that carried none.
 */
public final class Empty {
    public static final Empty EMPTY = new Empty();

    private Empty() {
    }
}
