/*
 * Predicate that decides whether an item passes, as when ReflectionUtils collects methods.
 */
package utils.reflection;

public interface CollectionFilter<T> {

	boolean accept(T item);
}
