/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalleria.util.giftools;

class GifUtil {

}
