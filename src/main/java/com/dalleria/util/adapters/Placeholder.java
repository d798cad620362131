/*
 * Empty package-private class that declares no members.
 */
package com.dalleria.util.adapters;

class Placeholder
{
}
