package storage;

/**
 * Options of one disk-cache read or write. The callers use the defaults only, so it carries no
 * settings of its own.
 */
public class StorageOptions {
}
