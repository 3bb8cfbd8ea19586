/*
 * Keeps key-value pairs in insertion order in a doubly linked list of immutable nodes, with linear
 * lookup by key and no replacement of existing values. Every iterator handed out is registered in
 * a weak map, and removeNode calls each registered iterator's onRemove before unlinking the node,
 * so the iterator can still follow the node's prev and next links to move its position. Ascending
 * and descending iterators stop at the end node fixed when they were created. The additions
 * iterator follows live next links, so it also reaches nodes appended later. Iterators no longer
 * referenced elsewhere can drop out of the weak map on their own.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Связный список пар ключ-значение, который можно изменять во время перебора:
 * открытые итераторы получают уведомление об удалении элементов.
 */
public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    // голова списка
    Node<K, V> head;
    // хвост списка
    private Node<K, V> tail;
    // открытые итераторы, которым сообщается об удалении элементов
    private WeakHashMap<RemoveListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    // число элементов
    private int size = 0;

    // ищем узел с заданным ключом
    protected Node<K, V> find(K k) {
        // Walks from head, calling the stored key's equals; returns null when no node matches or
        // the list is empty.
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * Итератор, который видит элементы, добавленные во время перебора,
     * и пропускает удалённые.
     * */
    private class IteratorWithAdditions implements Iterator<Map.Entry<K, V>>, RemoveListener<K, V> {

        /**
         * While true, next() starts from whatever node is head at that moment, which also covers
         * the case where the first node was removed.
         */
        private boolean beginning = true;
        private Node<K, V> current;

        IteratorWithAdditions() {
        }

        @Override
        public void onRemove(Node<K, V> node) {
            // Runs before the node is unlinked, so current.prev is still valid; stepping back
            // makes the next call return the removed node's successor. If the removed node was the
            // head, current becomes null and iteration restarts at the new head.
            if (node == current) {
                current = current.prev;
                beginning = current == null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beginning) {
                beginning = false;
                current = head;
            } else {
                // Returns null instead of throwing once past the tail.
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public boolean hasNext() {
            if (beginning) {
                return head != null;
            }
            // Reads current.next live, so a node appended after the last returned one is still
            // reported.
            return current != null && current.next != null;
        }
    }

    /**
     * Перебирает элементы от головы к хвосту; элементы, добавленные после создания итератора,
     * не учитываются, удалённые пропускаются.
     * */
    static class AscendingIterator<K, V> extends NodeIterator<K, V> {

        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }

        @Override
        Node<K, V> backward(Node<K, V> node) {
            return node.prev;
        }
    }

    private static class DescendingIterator<K, V> extends NodeIterator<K, V> {

        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * next is the node to return next and end is the last node to return; forward and backward set
     * the direction, so subclasses only choose prev or next links.
     */
    private abstract static class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemoveListener<K, V> {
        // узел, который будет возвращён следующим
        Node<K, V> next;
        // последний узел перебора
        Node<K, V> end;

        NodeIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            this.end = expectedEnd;
            this.next = start;
        }

        private Node<K, V> nextNode() {
            // end is null when the list was empty at creation or the last remaining node was
            // removed. Reaching end stops the walk, so nodes added beyond the original end are
            // never visited.
            if ((next == end || end == null)) {
                return null;
            }
            return forward(next);
        }

        @Override
        public void onRemove(Node<K, V> entry) {
            // Example with A, B, C ascending: after returning A, next is B and end is C. Removing
            // C moves end back to B; removing B instead advances next to C. Removing a node that
            // is both next and end ends the iteration.
            if (end == entry && entry == next) {
                end = null;
                next = null;
            }
            if (end == entry) {
                end = backward(end);
            }
            if (next == entry) {
                next = nextNode();
            }
        }

        abstract Node<K, V> forward(Node<K, V> node);

        abstract Node<K, V> backward(Node<K, V> node);

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            // Returns null when exhausted rather than throwing NoSuchElementException.
            Node<K, V> result = next;
            next = nextNode();
            return result;
        }
    }

    // узел списка
    static class Node<K, V> implements Map.Entry<K, V> {
        // предыдущий узел
        Node<K, V> prev;
        // следующий узел
        Node<K, V> next;

        /* содержимое объекта*/
        final K key;
        final V value;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            // A value can only change by removing the key and adding it again.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node) obj;
            // Equal only to another Node with equal key and value. A null key or value in this
            // node can make this method and hashCode throw NullPointerException.
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hash codes, the Map.Entry hash formula for non-null parts.
            return key.hashCode() ^ value.hashCode();
        }
    }

    // получает уведомление перед удалением узла
    interface RemoveListener<K, V> {
        void onRemove(Node<K, V> node);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        // The weak map compares iterators by identity; Boolean.FALSE is only a placeholder value.
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        // Starts at tail and stops at head, walking prev links.
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    public Map.Entry<K, V> getEldest() {
        return head;
    }

    public Map.Entry<K, V> getNewest() {
        return tail;
    }

    public int size() {
        return size;
    }

    /**
     * Appends without checking for an existing key; putIfAbsent does that check before calling it.
     */
    protected Node<K, V> addNode(K key, V value) {
        Node<K, V> newNode = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = newNode;
            tail = head;
            return newNode;
        }

        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    public V putIfAbsent(K key, V v) {
        // если ключ уже есть, возвращаем его значение
        Node<K, V> current = find(key);
        // The existing value is kept, not replaced. Insertion also returns null, so a stored null
        // value looks the same as a new insert.
        if (current != null) {
            return current.value;
        }
        addNode(key, v);
        return null;
    }

    public V removeNode(K key) {
        Node<K, V> entry = find(key);
        if (entry == null) return null;
        size--;

        // Listeners run while the node is still linked, so their prev and next moves still see its
        // neighbours.
        if (!iterators.isEmpty()) {
            for (RemoveListener<K, V> mIterator : iterators.keySet()) {
                mIterator.onRemove(entry);
            }
        }

        if (entry.prev != null) {
            entry.prev.next = entry.next;
        } else {
            head = entry.next;
        }

        if (entry.next != null) {
            entry.next.prev = entry.prev;
        } else {
            tail = entry.prev;
        }

        // Clearing the links means a caller holding the removed entry can no longer walk into the
        // list from it.
        entry.prev = null;
        entry.next = null;
        return entry.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
          IterableLinkedMap map = (IterableLinkedMap) obj;
        // Entries are compared pairwise in order, so the same pairs in a different order are
        // unequal.
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        // оба итератора должны закончиться одновременно
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // Summing entry hashes ignores order, so maps that are equal under the order-sensitive
        // equals get equal hashes.
        int result = 0;
        for (Map.Entry<K, V> entry : this) {
            result += entry.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        // Produces, for example, [a=1, b=2]. Each call, like equals and hashCode, registers one
        // more iterator in the weak map.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
