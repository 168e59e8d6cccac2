/*
 * Final class with no fields or methods of its own.
 */
package com.mivorio.dev345680.app512228;

public final class EmptyHolder2 {
}
