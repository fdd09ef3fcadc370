// Stand-in for the biz layer's local failure, carrying an Error.
package com.huawei.hwmbiz.exception;

public class BizException extends RuntimeException {
    private final Error error;

    public BizException(Error error) {
        super(error.getMessage());
        this.error = error;
    }

    public Error getError() {
        return error;
    }

    @Override
    public String toString() {
        return "BizException{code=" + error.getCode() + ", message=" + error.getMessage() + "}";
    }
}
