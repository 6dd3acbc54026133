package com.veldedor.ailinli.wxapi;

import java.util.Map;

/**
 * Result map of an Alipay payV2 call: resultStatus ("9000" paid, "8000" processing, "6001"
 * cancelled, "4000" failed), result and memo.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
