package net.calleno.app.widget.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory for PermissionDialog's lazy adapter. The shared INSTANCE returns a new
 * PermissionAdapter on each call.
 */
final  class PermissionDialog$mAdapter$2 extends Lambda<PermissionAdapter> implements Function0<PermissionAdapter> {
    public static final PermissionDialog$mAdapter$2 INSTANCE = new PermissionDialog$mAdapter$2();

    PermissionDialog$mAdapter$2() {
        super(0);
    }

    @Override
    public final PermissionAdapter invoke() {
        return new PermissionAdapter();
    }
}
