package adspace.moreinteraction.lowutils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most maxSize entries and drops the least recently used one beyond that.
 */
public class RevLRU<K, V> {
    private final LinkedHashMap<K, V> mMap;

    public RevLRU(final int maxSize) {
        mMap = new LinkedHashMap<K, V>(maxSize, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }

    public synchronized V get(K key) {
        return mMap.get(key);
    }

    public synchronized V remove(K key) {
        return mMap.remove(key);
    }
}
