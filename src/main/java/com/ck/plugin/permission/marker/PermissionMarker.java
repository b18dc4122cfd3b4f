package com.ck.plugin.permission.marker;

/**
 * Marker interface.
 */
interface PermissionMarker {
}
