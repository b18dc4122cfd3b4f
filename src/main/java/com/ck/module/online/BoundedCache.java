/*
 * Holds key-value pairs in a HashMap. get and remove return null for absent keys.
 */
package com.ck.module.online;

import java.util.HashMap;
import java.util.Map;

public class BoundedCache<K, V> {

	private Map<K, V> map = new HashMap<K, V>();

	public V get(K key) {
		if (map.containsKey(key)) {
			return map.get(key);
		}
		return null;
	}

	public void clear() {
		map.clear();
	}

	// Drops every entry once more than 3000 are held.
	public void put(K key, V value) {
		map.put(key, value);
		// The new entry is cleared along with the others. For example, the 3001st distinct key
		// empties the map, so a get for it right afterwards returns null.
		if (map.size() > 3000) {
			clear();
		}
	}

	public V remove(K key) {
		if (!map.isEmpty() && map.containsKey(key)) {
			return map.remove(key);
		}
		return null;
	}

	/**
	 * Returns the backing map itself, so puts made through it skip the size check.
	 */
	public HashMap<K, V> asMap() {
		return (HashMap<K, V>) map;
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	public int size() {
		return map.size();
	}

}
