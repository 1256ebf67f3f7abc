/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.app.gift.adapter;

class Placeholder {}
