/*
 * Mutable singly linked list node holding a nullable value and a nullable next node.
 */
package app.core2;

import javax.annotation.CheckForNull;

public final class LinkedNode {
    @CheckForNull
    public Object value;
    @CheckForNull
    public LinkedNode next;
}
