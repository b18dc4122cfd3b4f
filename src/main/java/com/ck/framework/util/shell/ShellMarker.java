/*
 * Declares an empty package-private class with no members of its own.
 */
package com.ck.framework.util.shell;

class ShellMarker {
}
