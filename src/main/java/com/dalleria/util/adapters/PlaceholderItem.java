/*
 * Empty package-private class that declares no fields or methods.
 */
package com.dalleria.util.adapters;

class PlaceholderItem {
}
