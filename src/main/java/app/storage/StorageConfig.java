package app.storage;

/**
 * Names the encrypted key asset that AssetReader decrypts.
 */
public class StorageConfig {
    // 密钥文件名，文件在assets文件夹
    public static final String PRIVATE_KEY_FILE = "private_key.dat";
}
