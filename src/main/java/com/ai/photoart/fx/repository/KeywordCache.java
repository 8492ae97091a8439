package com.ai.photoart.fx.repository;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.material.model.MaterialCategory;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class KeywordCache {

    private static final String TAG = StringDecoder.decode("", "");

    private final HashMap<MaterialCategory, String> keywordByCategory;
    private final HashMap<String, List<String>> resultsByKey;

    private PhotoTaskRepository manager;

    private static KeywordCache instance;

    public static KeywordCache getInstance() {
        if (instance == null) {
            synchronized (KeywordCache.class) {
                if (instance == null) {
                    instance = new KeywordCache();
                }
            }
        }
        return instance;
    }

    public KeywordCache() {
        keywordByCategory = new HashMap<>();
        resultsByKey = new HashMap<>();
        manager = PhotoTaskRepository.getInstance();
    }

    private List cacheResults(MaterialCategory categoryId, String keyword, List results) throws Exception {
        if (results != null && !results.isEmpty()) {
            String key = categoryId + StringDecoder.decode("", "") + keyword;
            resultsByKey.put(key, results);
        }
        return results;
    }

    public void clear() {
        resultsByKey.clear();
    }

    public Observable<List<String>> searchKeyword(String keyword, String businessType, MaterialCategory categoryId) {
        keywordByCategory.put(categoryId, keyword);
        return
                manager.searchKeywords(keyword, businessType)
                .map(r -> cacheResults(categoryId, keyword, r));
    }

    public String getKeyword(MaterialCategory categoryId) {
        return keywordByCategory.get(categoryId);
    }

    public List<String> getCachedResults(String keyword, MaterialCategory categoryId) {
        String key = categoryId + StringDecoder.decode("", "") + keyword;
        return resultsByKey.get(key);
    }
}
