/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ck.module.account;

class Placeholder {
}
