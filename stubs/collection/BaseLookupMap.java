package collection;

import java.util.HashMap;

// Stand-in for a collection library's base map, over HashMap.
public class BaseLookupMap<K, V> extends HashMap<K, V> {
}
