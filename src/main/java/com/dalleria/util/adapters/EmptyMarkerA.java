/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalleria.util.adapters;

class EmptyMarkerA {

}
