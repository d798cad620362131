/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package com.dalleria;

public final class EmptyFinalStub
{
	
}
