/*
 * Empty package-private class with no members or behaviour.
 */
package com.ck.plugin.permission;

class PermissionMarker {}
