/*
 * Generic envelope for server answers: success, msg and code describe the outcome, and data holds
 * the payload whose type is fixed by the API method's declared Observable.
 */
package com.veldedor.ailinli.global.Model;

/**
 * Envelope of every server answer: success, msg, code and the payload in data.
 */
public class Response<T> {
    /**
     * The flag screens branch on, as ReplayFragment.showNotices does before reading data.
     */
    private boolean success;
    private String msg;
    private int code;
    /**
     * Can be null even on success, so readers check it, as ReplayFragment does.
     */
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
