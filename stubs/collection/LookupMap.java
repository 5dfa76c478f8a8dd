package collection;

// Stand-in for a collection library's map, over HashMap.
public class LookupMap<K, V> extends BaseLookupMap<K, V> {
}
