/*
 * Declares an empty final class with no members.
 */
package com.mivorio.dev345680.app512228;

public final class EmptyHolder {}
