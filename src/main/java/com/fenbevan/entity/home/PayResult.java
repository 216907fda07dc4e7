/*
 * Reads the two keys it needs from the raw result map once, in the constructor, and exposes them
 * read-only.
 */
package com.fenbevan.entity.home;

import java.util.Map;

/**
 * Result of an Alipay payV2 call, read from the map it returns. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, and a missing key leaves its own field null because
        // Map.get returns null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
