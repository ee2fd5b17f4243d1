/*
 * Empty public class with no members or behavior of its own.
 */
package com.albelio;

public final class PlaceholderClass
{
}
