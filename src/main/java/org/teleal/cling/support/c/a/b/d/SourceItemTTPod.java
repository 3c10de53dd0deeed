/*
 * A base source entry with no fields or behaviour of its own.
 */
package org.teleal.cling.support.c.a.b.d;

public final class SourceItemTTPod extends SourceItemBase {
}
