/*
 * A node in a circular doubly linked int list; a new node links to itself.
 */
package robot;

final class LinkedIntNode {

    final int key;

    LinkedIntNode prev = this;
    LinkedIntNode next = this;

    LinkedIntNode() {

        this.key = -1;
    }

    LinkedIntNode(int key) {

        this.key = key;
    }
}
