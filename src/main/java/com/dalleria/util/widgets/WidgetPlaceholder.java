/*
 * An empty package-private class with no fields or methods.
 */
package com.dalleria.util.widgets;

class WidgetPlaceholder
{
}
