/*
 * Empty package-private class with no fields, methods or declared constructors.
 */
package com.dalleria.util.adapters;

class PlaceholderHolder {
}
