/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.gift.helper;

public class UnusedPlaceholder {
}
