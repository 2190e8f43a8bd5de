package com.facebook.imagepipeline.testing;

/**
 * Specialized priority queue implementation which computes the delays between enqueued elements,
 * as presented to and from the public interface, in an efficient manner that does not require
 * numerous invocations to update delays.
 *
 * @param <T> the type of elements held in this queue
 */
public class DeltaQueue<T> {
  private static class Node<T> {
    public final T value;

    public long delay;

    public Node<T> next = null;

    public Node(T value, long delay) {
      this.value = value;
      this.delay = delay;
    }
  }

  private Node<T> head = null;
  private int size;

  public boolean isEmpty() {
    return head == null;
  }

  public boolean isNotEmpty() {
    return !isEmpty();
  }

  /**
   * Call only when isNotEmpty(), because head is dereferenced without a check.
   */
  public T next() {
    return head.value;
  }

  public long delay() {
    return head.delay;
  }

  /**
   * Each node's delay is relative to the node before it, and the head's delay is relative to now.
   * For example, with +5 A and +3 B in the queue (due at 5 and 8), add(6, C) walks past A (6-5=1),
   * stops before B (1<3), and stores C as +1 and B as +2. Using <= puts new entries after existing
   * ones with an equal due time.
   */
  public void add(long delay, T value) {
    Node<T> w = new Node<T>(value, delay);
    Node<T> p = head;
    Node<T> q = null;
    while (p != null && p.delay <= w.delay) {
      w.delay -= p.delay;
      q = p;
      p = p.next;
    }
    if (q == null) {
      head = w;
    } else {
      q.next = w;
    }
    if (p != null) {
      p.delay -= w.delay;
      w.next = p;
    }
    size++;
  }

  /**
   * Decrements the delay of the head element by the given quantity and returns any excess delay to
   * be consumed before popping.
   *
   * @return the amount of wait time not yet accounted, which should be subtracted between each
   *         call until this value is 0.
   */
  public long tick(long quantity) {
    if (head == null) {
      // There's nothing in the queue.
      return 0;
    } else if (head.delay >= quantity) {
      // There is something in the queue, and it doesn't expire yet.
      head.delay -= quantity;
      return 0;
    } else {
      // There is something in the queue, and it is ready to expire/be popped.
      long excess = quantity - head.delay;
      head.delay = 0;
      return excess;
    }
  }

  /**
   * Pops the head element.
   *
   * @throws IllegalStateException if this is called with an active delay
   *         ({@code head.delay > 0}).
   */
  public T pop() {
    // Only a head whose delay was brought to 0, for example by tick(), can be popped. On an empty
    // queue, head is null and this throws NullPointerException.
    if (head.delay > 0) {
      throw new IllegalStateException("cannot pop the head element when it has a non-zero delay");
    } else {
      T value = head.value;
      head = head.next;
      size--;
      return value;
    }
  }

  /**
   * Removes the selected object from the queue and updates any affected elements with new delays.
   *
   * @param object the object to remove from the queue
   * @return whether or not the given value was found in the queue.
   */
  public boolean remove(T object) {
    Node<T> h = head;
    Node<T> q = null;

    // Matches by reference with !=, not equals().
    while (h != null && h.value != object) {
      q = h;
      h = h.next;
    }

    if (h == null) {
      return false;
    } else if (h.next != null) {
      // Folds the removed delay into the successor so later entries stay due at the same time. For
      // example, with +5 A, +1 C and +2 B, removing C leaves B at +3.
      h.next.delay += h.delay;
    }
    if (q == null) {
      head = h.next;
    } else {
      q.next = h.next;
    }
    size--;
    return true;
  }

  public int size() {
    return size;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    b.append(getClass().getSimpleName()).append("[");
    for (Node<T> h = head; h != null; h = h.next) {
      if (h != head) {
        b.append(", ");
      }
      // The "+" shows that each printed delay is relative to the previous entry.
      b.append("+").append(h.delay).append(": ").append(h.value);
    }
    return b.append("]").toString();
  }
}
