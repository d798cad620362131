/*
 * Declares a package-private class with no fields or methods.
 */
package com.dalleria;

class UnusedStub
{
}
